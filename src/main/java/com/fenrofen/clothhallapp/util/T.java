/*
 * Shows a message as a short Toast through a single Toast call.
 */
package com.fenrofen.clothhallapp.util;

import android.content.Context;
import android.widget.Toast;

//Toast提示
public class T {

    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
