/*
 * Drives UpdateManager.checkUpdate from a ModuleActivity, giving it a version record parsed with
 * Gson, and answers the dialog it shows twice. The negative button must run the callback passed as
 * the third argument. The positive button must replace the offer with another dialog, then start
 * an ACTION_VIEW intent carrying the APK MIME type. Robolectric's ShadowDialog supplies the most
 * recently shown dialog for each step.
 */
package com.fenrofen.clothhallapp.http;

import android.app.AlertDialog;
import android.content.Intent;

import com.fenrofen.clothhallapp.AppTestBase;
import com.fenrofen.clothhallapp.activity.ModuleActivity;
import com.fenrofen.clothhallapp.model.AppVersion;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

/** J2: a newer version is offered; "later" goes on with the start, "update" downloads the APK from the server and installs it. */
@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest extends AppTestBase {

    @Test
    public void offeredUpdateIsDeferredOrDownloadedAndInstalled() {
        ModuleActivity host = open(ModuleActivity.class, new Intent());
        AppVersion newer = new Gson().fromJson("{\"version\":2,\"name\":\"1.1\",\"isForceUpdate\":false,"
                + "\"apkAddress\":\"http://api.example/files/app/clothhall-1.0.apk\"}", AppVersion.class);
        // A one-element array lets the lambda set the flag, since captured locals must be
        // effectively final.
        boolean[] later = {false};

        new UpdateManager(host).checkUpdate(true, newer, () -> later[0] = true);
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        notice.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> later[0]);

        new UpdateManager(host).checkUpdate(true, newer, () -> { });
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !offer.isShowing());
        // A different latest dialog shows the offer was replaced by another dialog, not just
        // closed.
        assertNotSame(offer, ShadowDialog.getLatestDialog());
        Intent[] install = new Intent[1];
        // getNextStartedActivity removes intents as it returns them, so the assignment keeps the
        // first one found while the wait repeats.
        waitFor(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        // The Android MIME type for APK files.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
    }
}
