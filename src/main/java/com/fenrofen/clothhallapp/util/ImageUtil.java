/*
 * Shows a full-size image from a URL. The given progress dialog is shown first, the image is
 * fetched through the shared ImageLoader, and every outcome dismisses the progress. On success the
 * bitmap goes to DialogPhotoShow.createBigPhoto, whose dialog is shown. A failure shows a short
 * toast, and a cancel does nothing more.
 */
package com.fenrofen.clothhallapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.fenrofen.clothhallapp.view.DialogPhotoShow;
import com.fenrofen.clothhallapp.view.MyProgressDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 点缩略图查看大图: 显示加载框, 下载图片后全屏显示
 */
public class ImageUtil {

    public static void loadImage(String url, final MyProgressDialog progress, final Context context) {
        progress.show();
        ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Dismissed before the photo dialog appears, so the two are never on screen
                // together.
                progress.dismiss();
                DialogPhotoShow.createBigPhoto(context, loadedImage).show();
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                progress.dismiss();
                T.showShort(context, "图片加载失败");
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                progress.dismiss();
            }
        });
    }
}
