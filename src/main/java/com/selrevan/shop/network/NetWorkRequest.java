/*
 * Fluent front end over OkhttpUtils. Callers set a url, parameters, optional files and a method,
 * then execute sends the request and turns the server's JSON envelope into onDataScuess or
 * onErrors on a DataCallback. Envelopes are recognised by a code key (200 is success) or an
 * error_code key (0 is success); the GET branch also handles a success key, HTML pages and unkeyed
 * JSON. A failed code envelope with login "0" goes to toshow instead of the callback, and toshow
 * may put up the offline dialog through showAllowingStateLoss.
 */
package com.selrevan.shop.network;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selrevan.shop.R;
import com.selrevan.shop.base.ActivityManage;
import com.selrevan.shop.pop.OfflineDialogFragment;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.Constant;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One shared instance holds url, params, files and type between calls. Params are dropped once a
 * request is sent; each call site sets url and type again.
 */
public class NetWorkRequest {

    /**
     * Created on the first getInstance call; every caller after that shares this one object and
     * all of its fields.
     */
    private static NetWorkRequest INSTANCE;

    /**
     * 1 selects POST and 2 selects GET. execute treats any value other than 1, including the
     * initial 0, as GET.
     */
    private int type;
    /**
     * Null until the first addParams call; execute sets it back to null after dispatch, so the
     * next request starts with no parameters.
     */
    private ArrayMap<String, String> params;
    private String url;
    /**
     * Unlike params, the file list is not reset by execute. It is cleared only when a POST
     * completes, in either onError or onResponse.
     */
    private List<FileInput.FileInputs> files = new ArrayList<>();

    public static NetWorkRequest getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new NetWorkRequest();
        }
        return INSTANCE;
    }

    public NetWorkRequest url(String url) {
        this.url = url;
        return this;
    }

    /**
     * Adds to the current request's map. Repeating a key replaces its value.
     */
    public NetWorkRequest addParams(String key, String value) {
        // The map is created on first use, so pairs added through several calls accumulate until
        // execute.
        if (params == null) {
            params = new ArrayMap<>();
        }
        params.put(key, value);
        return this;
    }

    /**
     * Always starts a new map, so any pairs added earlier for this request are discarded and only
     * this one is sent.
     */
    public NetWorkRequest addParams2(String key, String value) {
        params = new ArrayMap<>();
        params.put(key, value);
        return this;
    }

    public NetWorkRequest addParams(ArrayMap params) {
        if (this.params == null) {
            this.params = new ArrayMap<>();
        }
        // Keeps the caller's map object itself, so later addParams calls put their pairs into that
        // same map.
        this.params = params;
        return this;
    }

    public NetWorkRequest addFile(String key, String filename, File file) {
        files.add(new FileInput.FileInputs(key, filename, file));
        return this;
    }

    public NetWorkRequest addFile(List<FileInput.FileInputs> files) {
        // Adopts the caller's list object, so the clear done after a POST empties the caller's
        // list as well.
        this.files = files;
        return this;
    }

    public NetWorkRequest post() {
        type = 1;
        return this;
    }

    public NetWorkRequest get() {
        type = 2;
        return this;
    }

    /**
     * Routes on type: 1 sends a POST with params and files, and any other value sends a GET with
     * params only. Each branch gives the body string to its own StringCallback, and those
     * callbacks parse the envelope in slightly different ways.
     */
    public void execute(RequestCallBack.DataCallback dataCallback) {
        if (type == 1) {
            OkhttpUtils.post()
                    .url(url)
                    .addParams(params)
                    .addFile(files)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            super.onError(request, e);
                            // Files are cleared on failure too, so a retry has to add them again.
                            if (NetWorkRequest.this.files != null && NetWorkRequest.this.files.size() > 0) {
                                NetWorkRequest.this.files.clear();
                            }
                            CommonUtil.loge("Exception POST", e.toString());
                            // OKHTTP_ERROR reports a transport failure. JSON_ERROR below reports a
                            // body that is not valid JSON.
                            dataCallback.onErrors(Constant.OKHTTP_ERROR, e.toString());
                        }

                        @Override
                        public void onResponse(String s) {
                            try {
                                if (NetWorkRequest.this.files != null && NetWorkRequest.this.files.size() > 0) {
                                    NetWorkRequest.this.files.clear();
                                }
                                // A body that is not valid JSON jumps to the JSONException catch
                                // and is reported as JSON_ERROR with a null message. The files
                                // have already been cleared by then.
                                JSONObject json = new JSONObject(s);
                                CommonUtil.loge("onResponse POST", s);

                                // In this POST branch, a body with neither code nor error_code
                                // reaches no callback at all.
                                if (json.has("code")) {
                                    if (json.optInt("code") == 200) {
                                        dataCallback.onDataScuess(json);
                                    } else {
                                        // optString gives an empty string for a missing key, so
                                        // only an explicit "0" takes the expired-login path, and
                                        // that path calls neither callback method.
                                        String login = json.optString("login");
                                        if (login != null && login.equals("0")) {
                                            // 登录过期
                                            toshow(json.optString("auth_code"));
                                        } else {
                                            // The message comes from datas.error first, then
                                            // datas.message, then the localized fallback. Without
                                            // a datas object, the top-level error_code and message
                                            // are used instead. For example, {"code":500} with no
                                            // datas and no error_code makes getInt throw and ends
                                            // as JSON_ERROR.
                                            JSONObject datas = json.optJSONObject("datas");
                                            if (datas == null) {
                                                dataCallback.onErrors(json.getInt("error_code"), json.optString("message"));
                                            } else {
                                                if (datas.has("error")) {
                                                    dataCallback.onErrors(json.getInt("code"), datas.optString("error"));
                                                } else if (datas.has("message")) {
                                                    dataCallback.onErrors(json.getInt("code"), datas.optString("message"));
                                                } else {
                                                    // With no current activity, the message is
                                                    // null, as in the JSONException catch below.
                                                    Activity current = ActivityManage.getInstance().getCurrentActivity();
                                                    dataCallback.onErrors(json.getInt("code"), current != null ? current.getString(R.string.tx_czsb) : null);
                                                }
                                            }
                                        }

                                    }
                                } else if (json.has("error_code")) {
                                    // 0 is success; any other value resolves its message the same
                                    // way as the code envelope but reports error_code as the code.
                                    if (json.optInt("error_code") == 0) {
                                        dataCallback.onDataScuess(json);
                                    } else {
                                        JSONObject datas = json.optJSONObject("datas");
                                        if (datas == null) {
                                            dataCallback.onErrors(json.getInt("error_code"), json.optString("message"));
                                        } else {
                                            if (datas.has("error")) {
                                                dataCallback.onErrors(json.getInt("error_code"), datas.optString("error"));
                                            } else if (datas.has("message")) {
                                                dataCallback.onErrors(json.getInt("error_code"), datas.optString("message"));
                                            } else {
                                                Activity current = ActivityManage.getInstance().getCurrentActivity();
                                                dataCallback.onErrors(json.getInt("error_code"), current != null ? current.getString(R.string.tx_czsb) : null);
                                            }
                                        }
                                    }
                                }

                            } catch (JSONException e) {
                                CommonUtil.loge("JSONException post", e.toString());
                                // Also reached when getInt finds no such integer key in the error
                                // branches above.
                                dataCallback.onErrors(Constant.JSON_ERROR, null);
                            }
                        }
                    });
        } else {
            OkhttpUtils.get()
                    .url(url)
                    .addParams(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            super.onError(request, e);
                            CommonUtil.loge("Exception GET", e.toString());
                            dataCallback.onErrors(Constant.OKHTTP_ERROR, e.toString());
                        }

                        @Override
                        public void onResponse(String s) {
                            try {

                                CommonUtil.loge("onResponse GET", s);
                                // An HTML page is passed to onDataScuess as the raw String, not a
                                // JSONObject, so receivers must check the type of what they get.
                                if (s.contains("<!DOCTYPE html>")) {
                                    dataCallback.onDataScuess(s);
                                } else {
                                    JSONObject json = new JSONObject(s);
                                    if (json.has("code")) {
                                        if (json.optInt("code") == 200) {
                                            dataCallback.onDataScuess(json);
                                        } else {
                                            String login = json.optString("login");
                                            if (login != null && login.equals("0")) {
                                                // 登录过期
                                                toshow(json.optString("auth_code"));
                                            } else {
                                                // When datas is missing or is not an object,
                                                // optJSONObject returns null and datas.has throws.
                                                // The catch below then reports the datas text, which
                                                // is empty if the key is missing.
                                                try {
                                                    JSONObject datas = json.optJSONObject("datas");
                                                    if (datas.has("error")) {
                                                        dataCallback.onErrors(json.getInt("code"), datas.optString("error"));
                                                    } else if (datas.has("message")) {
                                                        dataCallback.onErrors(json.getInt("code"), datas.optString("message"));
                                                    } else {
                                                        Activity current = ActivityManage.getInstance().getCurrentActivity();
                                                        dataCallback.onErrors(json.getInt("code"), current != null ? current.getString(R.string.tx_czsb) : null);
                                                    }
                                                } catch (Exception e) {
                                                    // datas 不是对象时直接返回其文本
                                                    try {
                                                        dataCallback.onErrors(json.getInt("code"), json.optString("datas"));
                                                    } catch (Exception e1) {
                                                        dataCallback.onErrors(json.getInt("code"), ActivityManage.getInstance().getCurrentActivity().getString(R.string.tx_czsb));
                                                    }
                                                }
                                            }


                                        }
                                    } else if (json.has("error_code")) {
                                        if (json.optInt("error_code") == 0) {
                                            dataCallback.onDataScuess(json);
                                        } else {
                                            JSONObject datas = json.optJSONObject("datas");
                                            if (datas == null) {
                                                dataCallback.onErrors(json.getInt("error_code"), json.optString("message"));
                                            } else {
                                                if (datas.has("error")) {
                                                    dataCallback.onErrors(json.getInt("error_code"), datas.optString("error"));
                                                } else if (datas.has("message")) {
                                                    dataCallback.onErrors(json.getInt("error_code"), datas.optString("message"));
                                                } else {
                                                    Activity current = ActivityManage.getInstance().getCurrentActivity();
                                                    dataCallback.onErrors(json.getInt("error_code"), current != null ? current.getString(R.string.tx_czsb) : null);
                                                }
                                            }
                                        }
                                    } else if (json.has("success")) {
                                        // A success value other than the text "true" produces no
                                        // callback.
                                        if (json.optString("success").equals("true")) {
                                            dataCallback.onDataScuess(json);
                                        }
                                    } else {
                                        // A JSON body with none of the recognised keys counts as
                                        // success here, unlike in the POST branch.
                                        dataCallback.onDataScuess(json);
                                    }
                                }
                            } catch (JSONException e) {
                                CommonUtil.loge("JSONException get", e.toString());
                                dataCallback.onErrors(Constant.JSON_ERROR, null);
                            }
                        }
                    });
        }
        // Only params is reset; url, type and any GET-side files stay on the shared instance for
        // the next caller.
        params = null;

    }

    /**
     * Handles an expired login. With no saved account it only clears the token. Otherwise it needs
     * a current or fallback activity, the resumed flag still true and a non-empty token before it
     * builds the dialog.
     */
    private void toshow(final String infor) {
        if (TextUtils.isEmpty(AccountManager.getInstance().getAccount())) {
            AccountManager.getInstance().setToken("");
            return;
        }
        Activity activity = ActivityManage.getInstance().getCurrentActivity();
        if (activity == null) {
            activity = ActivityManage.getInstance().getCurrentActivity2();

        }
        if (activity == null) {
            return;
        }
        // The resumed flag acts as a guard: it is set false when the dialog is shown and true
        // again only on a dialog click, so several failing responses in a row produce a single
        // dialog.
        if (!ActivityManage.getInstance().getResumed()) {
            return;
        }
        if (!TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            // An activity that is not an AppCompatActivity gets no dialog, and the resumed flag is
            // left true.
            if (activity instanceof AppCompatActivity) {
                ActivityManage.getInstance().setResumed(false);
                int type = 2;
                // An auth_code of "token_offline" selects dialog type 1; any other text, including
                // the empty string from a missing key, selects 2.
                if (infor.equals("token_offline")) {
                    type = 1;
                }
                final OfflineDialogFragment offlineDialogFragment = new OfflineDialogFragment();
                offlineDialogFragment.setdatas(type);
                offlineDialogFragment.setOnDialogListener(new OfflineDialogFragment.OnDialogListener() {
                    @Override
                    public void onDialogClick() {
                        ActivityManage.getInstance().setResumed(true);
                        offlineDialogFragment.dismiss();
                        offlineDialogFragment.onDestroy();
                    }
                });
                showAllowingStateLoss(
                        ((AppCompatActivity) activity).
                                getSupportFragmentManager(),
                        offlineDialogFragment,
                        "OfflineDialogFragment");
            }
        }
    }

    /**
     * 通过反射设置 DialogFragment 的显示状态，再以 commitAllowingStateLoss 添加
     */
    public void showAllowingStateLoss(FragmentManager manager, OfflineDialogFragment dialogFragment, String tag) {

        try {
            // These private flags are the ones DialogFragment sets when it shows itself, and
            // setting them here makes the fragment treat itself as shown. If a field lookup fails,
            // the stack trace is printed and the transaction below still runs.
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(dialogFragment, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Field showByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            showByMe.setAccessible(true);
            showByMe.set(dialogFragment, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(dialogFragment, tag);
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state. The cost is that the addition is lost if that saved state is later restored.
        ft.commitAllowingStateLoss();
    }
}
