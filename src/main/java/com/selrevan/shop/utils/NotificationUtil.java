/*
 * Reads the app's notification switch and, through a confirm/cancel popup, can send the user to
 * the system notification settings page for this package.
 */
package com.selrevan.shop.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.selrevan.shop.R;
import com.selrevan.shop.pop.ShowPopWin;

/**
 * 系统通知权限：检查是否开启，未开启时询问并打开系统的通知设置
 */
public class NotificationUtil {

    public static boolean checkNotifySetting(Context context) {
        // Reflects the user's app-level notification switch as reported by
        // NotificationManagerCompat.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void checkNotify(final Activity activity) {
        // Final so both callbacks can close the same popup they were attached to.
        final ShowPopWin popWin = new ShowPopWin(activity);
        popWin.showPopMessage(activity.getString(R.string.tx_tzqx), activity.getString(R.string.tx_sfkqqx),
                activity.getString(R.string.cancel), activity.getString(R.string.confirm), new ShowPopWin.OnThingClickInterface() {
                    @Override
                    public void getSure() {
                        // Hidden before starting the settings screen, so the popup is gone when
                        // the user comes back.
                        popWin.hidePopWin();
                        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        // EXTRA_APP_PACKAGE tells the settings screen which app's notification
                        // page to open.
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                        activity.startActivity(intent);
                    }

                    @Override
                    public void getCancle() {
                        popWin.hidePopWin();
                    }
                });
    }
}
