/*
 * Builds a loading dialog with its own style and layout that ignores touches outside it;
 * createDialog only constructs it, and dismiss() tolerates being called when the dialog is not on
 * screen.
 */
package com.fenrofen.clothhallapp.view;

import android.app.Dialog;
import android.content.Context;

import com.fenrofen.clothhallapp.R;

/**
 * 加载中对话框
 */
public class MyProgressDialog extends Dialog {

    public MyProgressDialog(Context context) {
        super(context, R.style.ProgressDialogStyle);
        setContentView(R.layout.dialog_progress);
        setCanceledOnTouchOutside(false);
    }

    //创建(不显示)
    public static MyProgressDialog createDialog(Context context) {
        return new MyProgressDialog(context);
    }

    /**
     * 没显示过、已经关闭、或页面已经销毁时调用都不出错
     */
    @Override
    public void dismiss() {
        // Returning early skips super.dismiss() for a dialog that was never shown or is already
        // closed.
        if (!isShowing()) {
            return;
        }
        try {
            super.dismiss();
        } catch (IllegalArgumentException e) {
            // 窗口已经不在(页面已销毁)
        }
    }
}
