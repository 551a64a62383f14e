/*
 * Downsamples an image file by powers of two and rewrites it as a JPEG in the cache directory,
 * then passes the result to the callback. All work runs on the calling thread. A file that can't
 * be decoded or written falls back to the original file, so each call with a non-null file ends in
 * exactly one onSuccess call, while a null file gets none.
 */
package com.selrevan.shop.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 上传前压缩图片：长边缩到 1280 像素以内，按 JPEG 80% 质量写入缓存目录
 */
public class LuBanImage {
    private static final int MAX_SIDE = 1280;

    public interface OnThingClickInterface {
        void onSuccess(File file);
    }

    public static void compression(Context context, File file, OnThingClickInterface onThingClickInterface) {
        // SystemFileUtil.getFileByUri gives null when the picked image can't be copied.
        if (file == null) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only width and height and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sampleSize = 1;
        // E.g. 4000x3000: 4000/1 = 4000 and 4000/2 = 2000 are over 1280, 4000/4 = 1000 is not, so
        // sampleSize 4 gives about 1000x750; a file that isn't an image leaves outWidth at -1, and
        // the loop stops at 1.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            CommonUtil.loge("LuBanImage", "cannot decode " + file);
            onThingClickInterface.onSuccess(file);
            return;
        }
        // The timestamp keeps repeated calls from overwriting each other's output, unless two run
        // in the same millisecond.
        File outFile = new File(context.getCacheDir(), "luban_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(outFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        } catch (Exception e) {
            CommonUtil.loge("LuBanImage", e.toString());
            onThingClickInterface.onSuccess(file);
            return;
        }
        onThingClickInterface.onSuccess(outFile);
    }
}
