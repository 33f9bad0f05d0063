/*
 * Runs runtime permission checks through one shared instance that remembers the callback of the
 * latest request. checkPermissions answers at once when the device is below API 23 or every
 * permission is already granted; otherwise it asks only for the missing ones under REQUEST_CODE.
 * The activity must forward its onRequestPermissionsResult here, and pass is reported only if
 * every returned result is granted. A second checkPermissions before the answer arrives replaces
 * the stored callback, so the first caller is never told.
 */
package com.fenrofen.clothhallapp.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限: 全部已授权(或API<23)直接 passPermissons(), 否则申请, 结果全部授权 passPermissons() 否则 forbitPermissons()
 */
public class PermissionsUtils {

    private static final int REQUEST_CODE = 100;
    private static PermissionsUtils instance;
    private IPermissionsResult mPermissionsResult;

    private PermissionsUtils() {
    }

    public static PermissionsUtils getInstance() {
        if (instance == null) {
            instance = new PermissionsUtils();
        }
        return instance;
    }

    public void checkPermissions(Activity context, String[] permissions, IPermissionsResult permissionsResult) {
        mPermissionsResult = permissionsResult;
        // Below API 23 permissions are granted at install time, so there is nothing to request.
        if (Build.VERSION.SDK_INT < 23) {
            permissionsResult.passPermissons();
            return;
        }
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            permissionsResult.passPermissons();
        } else {
            ActivityCompat.requestPermissions(context, denied.toArray(new String[denied.size()]), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(Activity context, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || mPermissionsResult == null) {
            return;
        }
        // An empty result array, which occurs when the request is interrupted, counts as a
        // refusal.
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        IPermissionsResult permissionsResult = mPermissionsResult;
        // Cleared before calling back, so a repeated delivery cannot fire the same callback twice
        // and the callback itself may start a new check.
        mPermissionsResult = null;
        if (allGranted) {
            permissionsResult.passPermissons();
        } else {
            permissionsResult.forbitPermissons();
        }
    }

    public interface IPermissionsResult {
        void passPermissons();

        void forbitPermissons();
    }
}
