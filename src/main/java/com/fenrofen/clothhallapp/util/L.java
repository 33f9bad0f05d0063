/*
 * Sends every message to Log.e under one app-wide tag.
 */
package com.fenrofen.clothhallapp.util;

import android.util.Log;

//日志
public class L {
    private static final String TAG = "ClothHallApp";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
