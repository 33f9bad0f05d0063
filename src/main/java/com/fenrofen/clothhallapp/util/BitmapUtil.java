/*
 * Turns a local image path into a Base64 JPEG string for upload, in two stages. readBitmap decodes
 * only the bounds first, then decodes again with a power-of-two sample size to save memory.
 * getBase64 then scales the result down exactly to MAX_SIDE on its longer side, compresses it and
 * encodes it without line breaks. Both methods return null when the file cannot be decoded.
 */
package com.fenrofen.clothhallapp.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 本地图片: 读成Bitmap, 压缩后转Base64(上传用)
 */
public class BitmapUtil {

    //长边最大像素
    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;

    /**
     * 读本地图片(按长边不超过MAX_SIDE的比例采样), 读不了返回null
     */
    public static Bitmap readBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        // This finds the largest power of two that still leaves the long side at least MAX_SIDE. A
        // 4000 px side gives 2 (4000/2=2000 ≥ 1280, 4000/4=1000 < 1280). A file that cannot be
        // decoded leaves the bounds at -1, so the loop is skipped and the second decode returns
        // null.
        while (side / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 图片缩到长边不超过MAX_SIDE, JPEG压缩, Base64(不换行); 读不了返回null
     */
    public static String getBase64(String path) {
        Bitmap bitmap = readBitmap(path);
        if (bitmap == null) {
            return null;
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Sampling stops above MAX_SIDE, so an exact scale is still needed here: a 2000x1500
        // sample becomes 1280x960.
        if (side > MAX_SIDE) {
            float scale = (float) MAX_SIDE / side;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            // createScaledBitmap may return the same instance, and that instance must not be
            // recycled before it is compressed.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        bitmap.recycle();
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
