/*
 * Launches the app's two image sources: the Matisse gallery picker and the system camera. openImg
 * returns its selection through the activity's onActivityResult under the caller's request code.
 * takePhoto first gets a target file from createImageFile and passes its Uri to the camera as
 * EXTRA_OUTPUT. It returns that Uri, so the caller must keep it to find the saved photo.
 */
package com.selrevan.shop.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.selrevan.shop.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;

public class ChoiceUtils {

    /*******
     * 打开相册
     *********/
    public static void openImg(Activity context, int size, int requestCode) {
        Matisse.from(context)
                .choose(MimeType.ofImage())//只显示照片
                .countable(true)//true:选中后显示数字;false:选中后显示对号
                .maxSelectable(size)//最大选择数量
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)//缩放比例
                .imageEngine(new GlideEngine())//图片加载方式
                .theme(R.style.Matisse_Dracula)//暗色主题
                .forResult(requestCode);//请求码
    }

    /*******
     * 打开相机
     *********/
    public static Uri takePhoto(Activity context, int requestCode) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no app handles the capture intent, and then nothing is
        // launched.
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
            // 创建用于保存照片的文件
            File photoFile = createImageFile(context);
            // 如果文件成功创建......
            if (photoFile != null) {
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(context, "com.selrevan.shop.fileProvider", photoFile);
                } else {
                    uri = Uri.fromFile(photoFile);
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                context.startActivityForResult(takePictureIntent, requestCode);
                return uri;
            }
        }
        // Null means no camera app was found or no storage directory was available.
        return null;
    }

    /*********
     * 创建拍照产生图片保存文件
     **********/
    private static File createImageFile(Activity context) {
        // Gets the app-specific external DCIM directory, which is null when external storage is
        // unavailable.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DCIM);
        if (dir == null) {
            return null;
        }
        // Builds a name from the current milliseconds, such as SELREVAN1700000000000.png. The File
        // object is only a path here, and the camera app writes the content.
        return new File(dir, "SELREVAN" + System.currentTimeMillis() + ".png");
    }
}
