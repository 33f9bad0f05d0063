package com.fenrofen.clothhallapp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.fenrofen.clothhallapp.activity.WelcomeActivity;
import com.fenrofen.clothhallapp.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app for a person (README): the backend replacement, then WelcomeActivity under
 * Robolectric, which stands in for the phone. It opens each screen the app starts, in turn, and
 * saves a picture of each into screens/. -Dapp.login=none|store|factory picks the seed login the
 * app finds saved at its start.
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
        Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        for (int i = 1; screen != null; i++) {
            Intent[] next = new Intent[1];
            long settle = System.currentTimeMillis() + 3000;
            waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                    || System.currentTimeMillis() > settle);
            save(screen, new File(dir, i + "-" + screen.getClass().getSimpleName() + ".png"));
            screen = next[0] == null ? null : Robolectric.buildActivity(
                    Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();
        }
    }

    private static void save(Activity screen, File file) throws Exception {
        View decor = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
