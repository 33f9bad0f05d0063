// A plain stand-in: the NetEase QR scanner SDK is not served, and a camera scanner is a device.
// launchScan opens the stand-in CaptureActivity (the code is typed in) and keeps the callback
// here until that activity delivers the result.
package com.netease.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.scan.ui.CaptureActivity;

public class QrScan {

    private static QrScan instance;
    private static IScanModuleCallBack sCallBack;

    private QrScan() {
    }

    public static QrScan getInstance() {
        if (instance == null) {
            instance = new QrScan();
        }
        return instance;
    }

    public void launchScan(Context context, IScanModuleCallBack callBack) {
        sCallBack = callBack;
        Intent intent = new Intent(context, CaptureActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // for CaptureActivity: the callback of the last launchScan, handed over once
    public static IScanModuleCallBack takeCallBack() {
        IScanModuleCallBack callBack = sCallBack;
        sCallBack = null;
        return callBack;
    }
}
