// A plain stand-in: the NetEase QR scanner SDK is not served, and a camera scanner is a device.
// Receives the code typed into the stand-in CaptureActivity; context is that activity.
package com.netease.scan;

import android.content.Context;

public interface IScanModuleCallBack {
    void OnReceiveDecodeResult(Context context, String result);
}
