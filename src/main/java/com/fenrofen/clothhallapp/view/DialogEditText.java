/*
 * Dialog with one text field and cancel and confirm buttons. Cancel only closes it; confirm closes
 * it and hands the trimmed text to the listener set by showDialog, which builds and configures the
 * dialog without showing it.
 */
package com.fenrofen.clothhallapp.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.fenrofen.clothhallapp.R;

/**
 * 输入文字(如暂停原因)的对话框, 确定时把输入内容交给监听
 */
public class DialogEditText extends Dialog {

    private EditText etDialogContent;
    private OnGetEditTextValueListener listener;

    public DialogEditText(Context context) {
        super(context, R.style.PublicDialog);
        setContentView(R.layout.dialog_edit_text);
        etDialogContent = (EditText) findViewById(R.id.etDialogContent);
        findViewById(R.id.btnDialogCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btnDialogConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first so the listener can open another dialog without this one still
                // on screen. An empty entry is delivered as "" rather than rejected.
                dismiss();
                if (listener != null) {
                    listener.onGet(etDialogContent.getText().toString().trim());
                }
            }
        });
    }

    /**
     * 创建对话框(不显示, 调用者再 show())
     *
     * @param cancelable 点对话框外面是否关闭
     */
    public static DialogEditText showDialog(Context context, OnGetEditTextValueListener listener, boolean cancelable) {
        DialogEditText dialog = new DialogEditText(context);
        // Set after construction; the confirm handler reads the field at click time, so this late
        // assignment still takes effect.
        dialog.listener = listener;
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    public interface OnGetEditTextValueListener {
        void onGet(String value);
    }
}
