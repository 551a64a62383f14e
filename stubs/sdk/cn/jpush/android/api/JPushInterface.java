// Stand-in for the JPush SDK (not served; the real one needs its native library and the JPush
// servers). Pushes only come from those servers, so every call here is accepted and nothing is
// received here (the device stand-in plays the pushes); init registers the device as the SDK does,
// telling the app's receiver its registration id.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import java.util.Set;

public class JPushInterface {

    public static void init(Context context) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        context.sendBroadcast(new Intent("cn.jpush.android.intent.REGISTRATION").setPackage(context.getPackageName())
                .addCategory(context.getPackageName())
                .putExtra("cn.jpush.android.REGISTRATION_ID", Integer.toHexString((context.getPackageName() + device).hashCode())));
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void stopPush(Context context) {
    }

    public static void resumePush(Context context) {
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
    }

    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
    }
}
