/*
 * Writes plain text to the system clipboard under the label "text", and reads back the first clip
 * item as a string.
 */
package com.selrevan.shop.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪贴板读写
 */
public class CopyUtil {

    public static void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void clearClipboard(Context context) {
        // Clears by writing an empty clip, so the clipboard still holds an entry afterwards.
        copyText(context, "");
    }

    public static String getCopy(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm.getPrimaryClip();
        // Returns "" when the clipboard is empty or its first item holds no text, e.g. only a URI
        // or an intent.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }
}
