/*
 * Builds a confirmation dialog with a message and two buttons. showDialog fills in the message and
 * the outside-touch behaviour, and the two setters swap a button's default dismiss-only listener
 * for the caller's.
 */
package com.fenrofen.clothhallapp.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenrofen.clothhallapp.R;

/**
 * 通用确认对话框: 提示文字 + 取消 / 确定。
 * setNegativeListener 是"确定"按钮, setCancleListener 是"取消"按钮。
 */
public class DialogPublic extends Dialog {

    private TextView tvDialogMessage;
    private Button btnDialogCancel;
    private Button btnDialogConfirm;

    public DialogPublic(Context context) {
        super(context, R.style.PublicDialog);
        setContentView(R.layout.dialog_public);
        tvDialogMessage = (TextView) findViewById(R.id.tvDialogMessage);
        btnDialogCancel = (Button) findViewById(R.id.btnDialogCancel);
        btnDialogConfirm = (Button) findViewById(R.id.btnDialogConfirm);
        // 没设置监听时按钮只关闭对话框
        View.OnClickListener dismissListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        btnDialogCancel.setOnClickListener(dismissListener);
        // Both buttons start with the same dismiss-only listener. A setter replaces that listener
        // rather than adding to it, so a caller's listener must call dismiss() itself if the
        // dialog should close.
        btnDialogConfirm.setOnClickListener(dismissListener);
    }

    /**
     * 创建对话框(不显示, 调用者再 show())
     *
     * @param cancelable 点对话框外面是否关闭
     */
    public static DialogPublic showDialog(Context context, String message, boolean cancelable) {
        DialogPublic dialog = new DialogPublic(context);
        dialog.tvDialogMessage.setText(message);
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    //确定按钮
    public void setNegativeListener(View.OnClickListener listener) {
        // Passing null removes the click listener, so the button then does nothing, not even
        // dismiss.
        btnDialogConfirm.setOnClickListener(listener);
    }

    //取消按钮
    public void setCancleListener(View.OnClickListener listener) {
        btnDialogCancel.setOnClickListener(listener);
    }
}
