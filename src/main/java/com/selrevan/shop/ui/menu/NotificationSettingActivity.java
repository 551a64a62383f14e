/*
 * Settings screen that turns push messages on or off with a switch. On load it checks whether the
 * system allows this app's notifications; if not, a dialog offers to open the system settings, and
 * declining it turns messages off. Otherwise the switch, label, icon and push service are set from
 * the stored MyApplication.acceptMessage flag. Switching changes the flag and resumes or stops the
 * push service together, so these four stay in step.
 */
package com.selrevan.shop.ui.menu;

import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.selrevan.shop.MyApplication;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.pop.ShowPopWin;
import com.selrevan.shop.utils.NotificationUtil;
import com.suke.widget.SwitchButton;

/**
 * 功能: 通知设置
 */
public class NotificationSettingActivity extends BaseActivity {


    @BindView(R.id.iv_no)
    ImageView ivNo;
    @BindView(R.id.tv_is_off)
    TextView tvIsOff;
    @BindView(R.id.sb_open_msg)
    SwitchButton sbOpenMsg;
    /**
     * Created in initViews; checkNotify uses it to show and hide the permission dialog.
     */
    private ShowPopWin myDialog;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_notification_setting;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles(getString(R.string.tx_notification_setting));
        myDialog = new ShowPopWin(this);
        sbOpenMsg.setOnCheckedChangeListener((view, isChecked) -> {
            // A switch state that already equals the stored flag is ignored, so no flag write or
            // push call is repeated.
            if (MyApplication.acceptMessage != isChecked) {
                if (isChecked) {
                    // Turning on while system notifications are blocked only shows the permission
                    // dialog; the flag and push service stay as they were.
                    if (!NotificationUtil.checkNotifySetting(NotificationSettingActivity.this)) {
                        checkNotify();
                    } else {
                        MyApplication.setAcceptMessage(isChecked);
                        tvIsOff.setText(getString(R.string.tx_notice_open));
                        ivNo.setImageResource(R.mipmap.iv_no_notification_on);
                        JPushInterface.resumePush(getApplicationContext());
                        // Resuming also installs a default notification builder with DEFAULT_ALL,
                        // giving shown pushes the system default sound, vibration and lights.
                        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(NotificationSettingActivity.this);
                        builder.notificationDefaults = Notification.DEFAULT_ALL;
                        JPushInterface.setDefaultPushNotificationBuilder(builder);
                    }
                } else {
                    MyApplication.setAcceptMessage(isChecked);
                    tvIsOff.setText(getString(R.string.tx_notice_off));
                    ivNo.setImageResource(R.mipmap.iv_no_notification);
                    JPushInterface.stopPush(getApplicationContext());
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // The system permission is checked first; when it is blocked, the stored flag is not read
        // and the dialog decides the state.
        if (!NotificationUtil.checkNotifySetting(mContext)) {
            checkNotify();
        } else {
            if (MyApplication.acceptMessage) {
                sbOpenMsg.setChecked(true);
                tvIsOff.setText(getString(R.string.tx_notice_open));
                ivNo.setImageResource(R.mipmap.iv_no_notification_on);
                JPushInterface.resumePush(getApplicationContext());
            } else {
                sbOpenMsg.setChecked(false);
                tvIsOff.setText(getString(R.string.tx_notice_off));
                ivNo.setImageResource(R.mipmap.iv_no_notification);
                JPushInterface.stopPush(getApplicationContext());
            }
        }
    }

    /**
     * Shows a cancel/confirm dialog; confirm opens the system notification settings for this app,
     * cancel turns messages fully off.
     */
    public void checkNotify() {
        myDialog.showPopMessage(getString(R.string.tx_tzqx), getString(R.string.tx_sfkqqx), getString(R.string.cancel), getString(R.string.confirm), new ShowPopWin.OnThingClickInterface() {
            @Override
            public void getSure() {

                myDialog.hidePopWin();
                try {
                    //这里需要注意不同的用户手机系统可能会有不同
                    Intent localIntent = new Intent();
                    // Package name and uid are passed under both the platform extra keys and the
                    // app_package/app_uid keys, so the settings screen can read whichever set the
                    // system uses.
                    localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    localIntent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                    localIntent.putExtra("android.intent.extra.CHANNEL_ID", getApplicationInfo().uid);
                    localIntent.putExtra("app_package", getPackageName());
                    localIntent.putExtra("app_uid", getApplicationInfo().uid);
                    startActivity(localIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    //出现异常跳转至设置
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            }

            @Override
            public void getCancle() {
                // Declining resets switch, flag, label, icon and push service to off, matching
                // what loadData shows for a disabled flag.
                myDialog.hidePopWin();
                sbOpenMsg.setChecked(false);
                MyApplication.setAcceptMessage(false);
                tvIsOff.setText(getString(R.string.tx_notice_off));
                ivNo.setImageResource(R.mipmap.iv_no_notification);
                JPushInterface.stopPush(getApplicationContext());
            }
        });
    }


}
