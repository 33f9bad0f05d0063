/*
 * Shows one bitmap in a dialog styled by R.style.PhotoShowDialog; the image and the layout around
 * it share a single listener, so a tap on either one dismisses the dialog.
 */
package com.fenrofen.clothhallapp.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.fenrofen.clothhallapp.R;

/**
 * 全屏查看大图, 点击关闭
 */
public class DialogPhotoShow extends Dialog {

    public DialogPhotoShow(Context context, Bitmap bitmap) {
        super(context, R.style.PhotoShowDialog);
        setContentView(R.layout.dialog_photo_show);
        ImageView imgBigPhoto = (ImageView) findViewById(R.id.imgBigPhoto);
        imgBigPhoto.setImageBitmap(bitmap);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        imgBigPhoto.setOnClickListener(close);
        findViewById(R.id.layoutPhotoShow).setOnClickListener(close);
    }

    /**
     * Only builds the dialog; the caller must still call show().
     */
    public static DialogPhotoShow createBigPhoto(Context context, Bitmap bitmap) {
        return new DialogPhotoShow(context, bitmap);
    }
}
