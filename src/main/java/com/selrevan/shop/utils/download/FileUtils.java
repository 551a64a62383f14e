/*
 * Copies an already-downloaded video into the shared public Movies folder under the same file
 * name, then asks the media scanner to index the copy so gallery apps can list it.
 */
package com.selrevan.shop.utils.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.selrevan.shop.utils.CommonUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Android 10 以下把下载好的视频复制到公共 Movies 目录，并通知媒体库
 */
public class FileUtils {

    public static void saveVideo(Context context, File file) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        dir.mkdirs();
        // Same name as the source, so an existing file with that name is overwritten.
        File target = new File(dir, file.getName());
        try (InputStream in = new FileInputStream(file);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } catch (Exception e) {
            CommonUtil.loge("saveVideo", e.toString());
            // On a failed copy the partial target is deleted and no scan broadcast is sent.
            target.delete();
            return;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)));
    }
}
