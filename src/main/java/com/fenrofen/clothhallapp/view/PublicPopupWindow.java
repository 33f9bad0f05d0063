/*
 * Shows a bottom sheet with camera, album and cancel entries. Only cancel closes the sheet by
 * itself; camera and album run whatever listeners the caller sets and do nothing until then.
 */
package com.fenrofen.clothhallapp.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenrofen.clothhallapp.R;

/**
 * 底部弹出的 拍照 / 相册 选择
 */
public class PublicPopupWindow extends PopupWindow {

    private TextView tvPopCamera;
    private TextView tvPopAlbum;

    public PublicPopupWindow(Activity activity) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_public, null);
        tvPopCamera = (TextView) view.findViewById(R.id.tvPopCamera);
        tvPopAlbum = (TextView) view.findViewById(R.id.tvPopAlbum);
        view.findViewById(R.id.tvPopCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        // The sheet is full width with wrap-content height, and being focusable and
        // outside-touchable means the back key and outside taps close it.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // 设置背景后点外面才能关闭
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    //拍照
    public void setCameraListener(View.OnClickListener listener) {
        // The listener is set as given, without a dismiss, so the caller must close the popup
        // itself if it should go away after the choice.
        tvPopCamera.setOnClickListener(listener);
    }

    //相册
    public void setAlbumListener(View.OnClickListener listener) {
        tvPopAlbum.setOnClickListener(listener);
    }
}
