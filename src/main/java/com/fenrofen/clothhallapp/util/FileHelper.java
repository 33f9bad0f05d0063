/*
 * Returns the app's upload directory for photos. It prefers the app-specific external pictures
 * directory, falls back to the internal cache directory, and creates the directory when it is
 * missing.
 */
package com.fenrofen.clothhallapp.util;

import android.content.Context;
import android.os.Environment;

import com.fenrofen.clothhallapp.application.MyApplication;

import java.io.File;

//应用的文件目录
public class FileHelper {

    /**
     * 创建拍照/压缩图片用的目录(应用自己的外部文件目录, 没有外部存储时用缓存目录), 返回该目录
     */
    public static File createUploadDir() {
        Context context = MyApplication.getInstance();
        File root = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is not mounted.
        if (root == null) {
            root = context.getCacheDir();
        }
        File dir = new File(root, "upload");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
