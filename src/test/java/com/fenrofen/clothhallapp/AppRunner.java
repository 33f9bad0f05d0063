package com.fenrofen.clothhallapp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.Window;

import com.fenrofen.clothhallapp.activity.WelcomeActivity;
import com.fenrofen.clothhallapp.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app for a person (README): the backend replacement, then WelcomeActivity under
 * Robolectric, which stands in for the phone. It opens each screen the app starts, in turn, and
 * saves a picture of each into screens/, with the dialog it shows, if any (e.g. the update offer).
 * -Dapp.login=none|store|factory picks the seed login the app finds saved at its start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner extends AppTestBase {

    @Test
    public void run() throws Exception {
        String login = System.getProperty("app.login", "none");
        if (!login.equals("none")) {
            SPUtils.put(app, "UserSpRole", login);
            SPUtils.put(app, "UserName", login.equals("store") ? "13800000001" : "13900000000");
            SPUtils.put(app, "UserPassword", "123456");
        }
        // the person grants what the start screen asks for
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = new File("screens");
        dir.mkdirs();
        int shown = 0;
        Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        for (int i = 1; screen != null; i++) {
            Intent[] next = new Intent[1];
            long settle = System.currentTimeMillis() + 3000;
            waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                    || System.currentTimeMillis() > settle);
            String name = i + "-" + screen.getClass().getSimpleName();
            save(screen.getWindow(), new File(dir, name + ".png"));
            // the screen's last dialog, if still open, or if the app hands over to the system with it open
            // (the forced update's download closes its dialog after starting the install)
            boolean handedOver = next[0] != null && next[0].getComponent() == null;
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            Dialog dialog = dialogs.size() > shown ? dialogs.get(dialogs.size() - 1) : null;
            if (dialog != null && (dialog.isShowing() || handedOver)) {
                save(dialog.getWindow(), new File(dir, name + "-dialog.png"));
            }
            shown = dialogs.size();
            screen = next[0] == null || handedOver ? null : Robolectric.buildActivity(
                    Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();
        }
    }

    private static void save(Window window, File file) throws Exception {
        View decor = window.getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
