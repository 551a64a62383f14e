/*
 * Gathers stateless static helpers used across screens: screen sizes, toasts, network checks,
 * money text, masking, RSA encryption, keyboard and hint tweaks, an animation, an SSL prompt and
 * saving media to shared storage. The only shared value is the constant public key. The
 * picture-saving and existence checks agree on file names through getGalleryDir plus name and
 * ".jpg", and checkForward and saveImageToGallery2 report through showToast.
 */
package com.selrevan.shop.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.webkit.SslErrorHandler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selrevan.shop.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 通用工具：尺寸换算、提示、格式化、文件与相册、键盘等
 */
public class CommonUtil {
    /**
     * 外卖登录接口加密用的 RSA 公钥（X.509，Base64）
     */
    private static final String RSA_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDc/ExkcxfKRkwJZ3U0QbYCQbkp4GjUWv+kguuR2FKBfWwvMB07d6KKYW/uIRoHl0clTCir+PI6o5hDPLVrb9Cy2wbjf+oUnmNC5nrEqe129xbufWloL6R9viUTqtRkVGk8nlN1xmlBtuSPbKeym1IMKNU2/pW2s0qLPxMA85hTywIDAQAB";

    public static void loge(String tag, String msg) {
        // String.valueOf turns a null msg into the text "null" before it is logged.
        Log.e(tag, String.valueOf(msg));
    }

    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 10dp at density 2.75
        // gives 27.5 + 0.5 = 28px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name; an id of 0 means it wasn't
        // found, and the method returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 屏幕居中的提示
     */
    public static void showToastCust(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 居中提示，success 为 true 时带成功图标，否则带失败图标
     */
    public static void showToastCustTF(Context context, String msg, boolean success) {
        TextView textView = new TextView(context);
        textView.setText(msg);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.toast_tf_bg);
        // The icon goes in the top drawable slot, above the text; the TextView is built fresh on
        // each call, so no layout file is involved.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, success ? R.drawable.toast_success : R.drawable.toast_fail, 0, 0);
        Toast toast = new Toast(context);
        toast.setView(textView);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 无网络时提示并返回 false
     */
    public static boolean checkForward(Context context) {
        // getActiveNetworkInfo returns null when no network is active, which is treated the same
        // as not connected.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            showToast(context, context.getString(R.string.tx_qjcwl));
            return false;
        }
        return true;
    }

    /**
     * 保留两位小数的文本，如 3.5 -> "3.50"
     */
    public static String haveTwoDouble(double d) {
        // BigDecimal.valueOf uses the double's shortest decimal text, so 2.675 rounds HALF_UP to
        // "2.68" rather than the "2.67" that new BigDecimal(2.675) would give; toPlainString
        // avoids exponent form.
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static double haveTwoDouble2(double d) {
        // Same rounding, but back to a double, so trailing zeros are lost: 3.5 stays 3.5.
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 价格去掉末尾多余的 0，如 "12.50" -> "12.5"，"8.00" -> "8"
     */
    public static String getNum(String num) {
        try {
            // null or any text BigDecimal can't parse is returned as is; toPlainString keeps a
            // value like "100" from showing as "1E+2" after stripping.
            return new BigDecimal(num).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return num;
        }
    }

    /**
     * 手机号或邮箱中间部分用 * 遮住
     */
    public static String splitPhoneoEmail(String s) {
        if (s == null) {
            return "";
        }
        int at = s.indexOf('@');
        // For an email only the part before '@' is masked; requiring at > 0 makes a leading '@'
        // count as no email.
        int end = at > 0 ? at : s.length();
        int keep = Math.min(3, end / 3);
        StringBuilder sb = new StringBuilder(s.substring(0, keep));
        for (int i = keep; i < end - keep; i++) {
            sb.append('*');
        }
        return sb.append(s.substring(Math.max(keep, end - keep))).toString();
    }

    public static String encryptRSAToString(String text) {
        try {
            // The key is rebuilt from the Base64 constant on every call; null text, or input too
            // long for one RSA block, makes a call throw, and the method then returns an empty
            // string.
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(RSA_PUBLIC_KEY, Base64.NO_WRAP)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            loge("encryptRSAToString", e.toString());
            return "";
        }
    }

    public static String getIMEI(Context context) {
        // Reads Settings.Secure.ANDROID_ID, which on Android 8 and later differs per app signing
        // key.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isAppInstall(Context context, String packageName) {
        try {
            // Only NameNotFoundException maps to false; the package is looked up with no extra
            // flags.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the field's window token, so it has no effect while the EditText is not attached to
        // a window.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void setEditTextHintWithSize(EditText editText, String hint, int sizeSp) {
        SpannableString ss = new SpannableString(hint);
        // true makes sizeSp a device-independent size rather than pixels; the span covers the
        // whole hint, so typed text keeps its normal size.
        ss.setSpan(new AbsoluteSizeSpan(sizeSp, true), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }

    /**
     * 按钮呼吸动画
     */
    public static Animation scaleAnimation() {
        // Scales from 100% to 110% about the view's centre; with REVERSE and INFINITE it grows for
        // 600 ms, shrinks for 600 ms and repeats until cleared.
        ScaleAnimation animation = new ScaleAnimation(1f, 1.1f, 1f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(600);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        return animation;
    }

    /**
     * 网页证书错误时询问是否继续
     */
    public static void onReceivedSslError(Context context, final SslErrorHandler handler) {
        // Not cancelable, so the handler waits until the user picks proceed or cancel.
        new AlertDialog.Builder(context)
                .setMessage(R.string.tx_ssl_error)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.proceed();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                })
                .setCancelable(false)
                .show();
    }

    public static void LoadImgToBackground(Context context, String url, View view) {
        // Glide loads into the view's background instead of an ImageView source; on failure the
        // background is left as it was.
        Glide.with(context).load(url).into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            protected void onResourceCleared(Drawable placeholder) {
                // Restores the placeholder when Glide clears the request, so a reused view does
                // not keep the old image.
                view.setBackground(placeholder);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                view.setBackground(resource);
            }
        });
    }

    /**
     * 网址最后一段作文件名
     */
    public static String getFileNameByUrl(String url) {
        // getPath excludes query and fragment, so ".../a/b.jpg?x=1" gives "b.jpg"; when the URI
        // has no path, the whole url is returned.
        String path = Uri.parse(url).getPath();
        return path == null ? url : path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * 网址最后一段去掉扩展名，作为相册里的图片名
     */
    public static String getNameNoID(String url) {
        String name = getFileNameByUrl(url);
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a name like ".jpg" whole, and "b.tar.gz" becomes "b.tar".
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * 相册（Pictures 目录）里是否已有这张图
     */
    public static boolean isFileExists(Context context, String name) {
        // Builds the same name plus ".jpg" in the same directory as saveImageToGallery2, so the
        // two agree on which image is already saved.
        return new File(getGalleryDir(), name + ".jpg").exists();
    }

    /**
     * 把图片保存到相册并提示
     */
    public static void saveImageToGallery2(Activity activity, Bitmap bitmap, String name) {
        try {
            File file = new File(getGalleryDir(), name + ".jpg");
            // JPEG at quality 100 overwrites any file of the same name; try-with-resources closes
            // the stream before the media scan starts.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }
            // The scan makes the new file show up in gallery apps; any exception before this, such
            // as missing storage access, ends in the failure toast.
            MediaScannerConnection.scanFile(activity, new String[]{file.getPath()}, null, null);
            showToast(activity, activity.getString(R.string.tx_save_image_success));
        } catch (Exception e) {
            showToast(activity, activity.getString(R.string.tx_bcsbqshcs));
        }
    }

    /**
     * Android 10 起把私有目录里的视频复制到公共的 Movies 目录
     */
    public static void copyPrivateVideoToCommen(Context context, String path, String name) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
        Uri uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        // A null uri means the MediaStore insert failed, and nothing is copied.
        if (uri == null) {
            return;
        }
        try (InputStream in = new FileInputStream(path);
             OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // Copies in 8 KB chunks; on any failure the half-written entry is deleted so no broken
            // video stays in the media store.
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } catch (Exception e) {
            loge("copyPrivateVideoToCommen", e.toString());
            context.getContentResolver().delete(uri, null, null);
        }
    }

    private static File getGalleryDir() {
        // Creates the public Pictures directory when it is missing, before any file is built
        // inside it.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
