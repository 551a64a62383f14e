/*
 * Runs an update check as soon as it is constructed: it sends the installed versionName to the
 * version endpoint, parses the reply into Version and compares version numbers segment by segment.
 * The result is stored in the first_update preferences file and posted as a MessageEvent before
 * any popup or toast is shown. Automatic checks stay silent unless an update exists; manual checks
 * also report that the app is current and show request errors.
 */
package com.selrevan.shop.view;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.selrevan.shop.R;
import com.selrevan.shop.bean.MessageEvent;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.ui.menu.UpLoadVersionPopWin;
import com.selrevan.shop.ui.menu.Version;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.SharePreferencesHelper;
import com.selrevan.shop.utils.ShowCodeUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 检查 app 升级：服务器版本比当前新时弹出升级窗口；isAuto 为 false（手动检查）时，已是最新也提示
 */
public class ExamineUpdate {

    public ExamineUpdate(final FragmentActivity activity, final boolean isAuto) {
        final String current = getVersionName(activity);
        NetWorkRequest.getInstance().get().url(UrlConfig.getVersion).addParams2("version", current)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object datas) {
                        // The reply can arrive after the screen has begun closing; then nothing is
                        // stored, posted or shown.
                        if (activity.isFinishing()) return;
                        Version version = JSON.parseObject(String.valueOf(datas), Version.class);
                        // A missing body or missing datas counts as no update, so the isnonew
                        // event is still sent.
                        boolean newer = version != null && version.getDatas() != null && isNewer(version.getDatas().getVersion(), current);
                        // 红点：Main 与 Menu 收 isnew/isnonew 事件，Menu 创建时读 first_update.isnew
                        MessageEvent event = new MessageEvent();
                        event.setType(newer ? "isnew" : "isnonew");
                        // Stored before the event is posted so a screen created afterward reads
                        // the same state the event carried.
                        new SharePreferencesHelper(activity, "first_update").put("isnew", event.getType());
                        EventBus.getDefault().post(event);
                        if (newer) {
                            new UpLoadVersionPopWin(activity).showPopMessage(version);
                        } else if (!isAuto) {
                            CommonUtil.showToast(activity, activity.getString(R.string.tx_latest_version));
                        }
                    }

                    @Override
                    public void onErrors(Integer code, String message) {
                        // Errors never change the stored flag or post an event; automatic checks
                        // drop them silently.
                        if (!isAuto && !activity.isFinishing()) {
                            CommonUtil.showToast(activity, ShowCodeUtils.getErrorMessage(activity, code, message));
                        }
                    }
                });
    }

    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // With an empty name, current splits into one empty segment, which parse reads as 0.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 按点分的数字逐段比较，如 "1.2.10" 比 "1.2.9" 新
     */
    private static boolean isNewer(String latest, String current) {
        if (latest == null) return false;
        String[] a = latest.split("\\.");
        String[] b = current.split("\\.");
        // Missing trailing segments count as 0, so "1.2" equals "1.2.0" and is not newer; "1.3"
        // against "1.2.9" is decided at the second segment, 3 > 2.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) return x > y;
        }
        return false;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            // Non-numeric segments such as "beta" read as 0.
            return 0;
        }
    }
}
