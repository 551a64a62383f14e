/*
 * Gets a local File for a picked image Uri, adds up the sizes of the internal and external cache
 * directories into a readable string, and empties both directories. Picked content Uris are copied
 * into the internal cache, so clearAllCache also removes those copies.
 */
package com.selrevan.shop.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

/**
 * 文件工具：相册 Uri 转文件、缓存大小与清除
 */
public class SystemFileUtil {

    /**
     * file:// 直接取路径，content:// 复制到缓存目录后返回
     */
    public static File getFileByUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // The timestamp keeps repeated picks from overwriting each other; the .jpg suffix is fixed
        // whatever the content is.
        File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } catch (Exception e) {
            CommonUtil.loge("getFileByUri", e.toString());
            // A partly written or empty copy is removed and null is returned, so callers must
            // check for null.
            file.delete();
            return null;
        }
        return file;
    }

    /**
     * 内部与外部缓存目录的总大小，如 "12.50K"、"3.20M"
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        DecimalFormat format = new DecimalFormat("0.00");
        // Example: 3,355,443 bytes is 3276.8 KB, which is not below 1024, so it becomes 3.20M.
        double kb = size / 1024.0;
        if (kb < 1024) {
            return format.format(kb) + "K";
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return format.format(mb) + "M";
        }
        return format.format(mb / 1024) + "G";
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        // A missing directory counts as 0, including a null external cache dir when external
        // storage is unavailable.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Subdirectories are emptied first because File.delete removes only empty
                // directories; the cache roots themselves are kept.
                if (f.isDirectory()) {
                    deleteDir(f);
                }
                f.delete();
            }
        }
    }
}
