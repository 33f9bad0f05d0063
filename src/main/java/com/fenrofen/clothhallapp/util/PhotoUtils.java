/*
 * Starts the camera or the gallery from a Fragment and turns the result into a local file path.
 * CamearAndAlbum keeps the file the camera should write and the request code used, so the same
 * instance must receive the matching onActivityForResult. A gallery pick is copied into a new file
 * in the upload directory. Files in both cases are named IMG_ plus the current millisecond time
 * with a .jpg suffix.
 */
package com.fenrofen.clothhallapp.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照 / 相册选图
 */
public class PhotoUtils {

    //与 http/UpdateManager、清单里的 FileProvider 相同
    private static final String FILE_PROVIDER_AUTHORITY = "com.example.clothhallapp.fileprovider";

    /**
     * 打开相机或相册, 在 onActivityResult 里用 onActivityForResult 取回本地图片路径
     */
    public static class CamearAndAlbum {

        private Context mContext;
        //拍照输出的文件
        private File mCameraFile;
        /**
         * Stays -1 until a camera request is made, so no real request code matches before then.
         */
        private int mCameraRequestCode = -1;

        public CamearAndAlbum(Context context) {
            this.mContext = context;
        }

        //拍照, 照片存到应用的图片目录
        public void openCamera(Fragment fragment, int requestCode) {
            mCameraFile = newPhotoFile();
            mCameraRequestCode = requestCode;
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(mContext, FILE_PROVIDER_AUTHORITY, mCameraFile);
            } else {
                uri = Uri.fromFile(mCameraFile);
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Lets the camera app write the photo through the URI.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            fragment.startActivityForResult(intent, requestCode);
        }

        //从相册选图
        public void openAlbum(Fragment fragment, int requestCode) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            fragment.startActivityForResult(intent, requestCode);
        }

        /**
         * 返回图片的本地路径: 拍照返回拍的文件; 相册把选中的图片复制到应用的图片目录; 没有图片返回null
         */
        public String onActivityForResult(Context context, int requestCode, Intent data) {
            // The camera file is used once. If this object was recreated, mCameraFile is null and
            // a camera result falls through to the gallery branch below.
            if (mCameraFile != null && requestCode == mCameraRequestCode) {
                File file = mCameraFile;
                mCameraFile = null;
                // A cancelled capture leaves the file missing or empty, which is reported as null.
                return file.exists() && file.length() > 0 ? file.getAbsolutePath() : null;
            }
            if (data == null || data.getData() == null) {
                return null;
            }
            // The picked image is copied because a content URI may not map to a readable path; the
            // copy keeps the .jpg name whatever the source format is.
            File file = newPhotoFile();
            InputStream in = null;
            OutputStream out = null;
            try {
                in = context.getContentResolver().openInputStream(data.getData());
                if (in == null) {
                    return null;
                }
                out = new FileOutputStream(file);
                byte[] buf = new byte[8192];
                int len;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                return file.getAbsolutePath();
            } catch (IOException | SecurityException e) {
                L.e(e.toString());
                // Deletes the partial copy so that no truncated file remains.
                file.delete();
                return null;
            } finally {
                closeQuietly(in);
                closeQuietly(out);
            }
        }
    }

    // 应用图片目录里的新文件
    private static File newPhotoFile() {
        return new File(FileHelper.createUploadDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Close failures are swallowed so that cleanup in finally never replaces the method's result
     * with an exception.
     */
    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }
}
