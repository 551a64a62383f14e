/*
 * Language picker listing English, Khmer and Chinese. The marked row comes from the saved
 * NOW_LANGUAGE preference, or from the current locale when none is saved. Tapping a row saves the
 * code locally and in AccountManager, re-marks the list, then reports it to two services; only the
 * first service's success restarts the app at MainActivity.
 */
package com.selrevan.shop.ui.menu;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selrevan.shop.MainActivity;
import com.selrevan.shop.MyApplication;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.takeaway.impl.MyCallback;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.BaseConstant;
import com.selrevan.shop.utils.ChangeLauguageUtils;
import com.selrevan.shop.utils.SharePreferencesHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class SelectLanguageActivity extends BaseActivity {
    private RecyclerView recyclerView;
    /**
     * Order is fixed as en, km, zh_cn; the code below selects rows by these indices.
     */
    private List<SelectLanguageBean> datalist;
    private SelectLanguageAdapter adapter;
    public SharePreferencesHelper sharePreferencesHelper;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_select_language;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        setTitles(getString(R.string.changeLauguage));

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Preferences file APP_LANGUAGE holds the chosen code under NOW_LANGUAGE.
        sharePreferencesHelper = new SharePreferencesHelper(this, "APP_LANGUAGE");
        datalist = new ArrayList<>();
        SelectLanguageBean bean = new SelectLanguageBean();
        bean.setTitle("English");
        bean.setShow(false);
        bean.setContent("en");
        datalist.add(bean);

        SelectLanguageBean bean2 = new SelectLanguageBean();
        bean2.setTitle("ភាសារខ្មែរ");
        bean2.setShow(false);
        bean2.setContent("km");
        datalist.add(bean2);

        SelectLanguageBean bean3 = new SelectLanguageBean();
        bean3.setTitle("中文");
        bean3.setShow(false);
        bean3.setContent("zh_cn");
        datalist.add(bean3);

        if (sharePreferencesHelper.contain("NOW_LANGUAGE")) {
            // A saved value other than zh_cn, en or km leaves every row unmarked.
            if (String.valueOf(sharePreferencesHelper.getSharePreference("NOW_LANGUAGE", "")).equals("zh_cn")) {
                datalist.get(2).setShow(true);
            } else if (String.valueOf(sharePreferencesHelper.getSharePreference("NOW_LANGUAGE", "")).equals("en")) {
                datalist.get(0).setShow(true);
            } else if (String.valueOf(sharePreferencesHelper.getSharePreference("NOW_LANGUAGE", "")).equals("km")) {
                datalist.get(1).setShow(true);
            }
        } else {
            // Compares against the two-letter codes "en" and "zh"; any other current language,
            // Khmer included, marks the Khmer row.
            if (ChangeLauguageUtils.getCurrLanguage(this).equals(Locale.ENGLISH.getLanguage())) {//英语
                datalist.get(0).setShow(true);
            } else if (ChangeLauguageUtils.getCurrLanguage(this).equals(Locale.CHINESE.getLanguage())) {//中文
                datalist.get(2).setShow(true);
            } else {
                datalist.get(1).setShow(true);
            }
        }

        adapter = new SelectLanguageAdapter(datalist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The choice is saved before either request, so it survives a failed request.
                sharePreferencesHelper.put("NOW_LANGUAGE", datalist.get(position).getContent());

                AccountManager.getInstance().setRemoteLanguage(datalist.get(position).getContent());
                // Leaves exactly one row marked; notifyDataSetChanged then redraws all rows to
                // show it.
                for (int i = 0; i < datalist.size(); i++) {
                    if (i == position) {
                        datalist.get(position).setShow(true);
                    } else {
                        datalist.get(i).setShow(false);
                    }
                }
                adapter.notifyDataSetChanged();
                // Both reports run independently with the same code; the second converts it before
                // sending.
                saveLanguageChanged(datalist.get(position).getContent());
                saveLanguageChangedWM(datalist.get(position).getContent());
            }
        });

    }


    /**
     * 更改语言类型接口
     */
    public void saveLanguageChanged(String language) {
        // The global language is switched at once, before the server answers.
        BaseConstant.CURRENTLANGUAGE = language;
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("member_id", AccountManager.getInstance().getId());
        // member_role and type are fixed at 1, and the code goes out as both language_type and
        // lang_type.
        param.put("member_role", "1");
        param.put("type", "1");
        param.put("language_type", language);
        param.put("lang_type", language);
        NetWorkRequest.getInstance()
                .post()
                .url(UrlConfig.selectLanguage)
                .addParams(param)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object data) {
                        // A null recyclerView ends the callback without setting the global flag or
                        // restarting.
                        if (recyclerView == null) {
                            return;
                        }
                        // Set only after success, so a failed request leaves the flag and the
                        // current screens unchanged.
                        BaseConstant.isLangTypeChange = true;

                        Intent intent = new Intent(SelectLanguageActivity.this, MainActivity.class);
                        // CLEAR_TASK with NEW_TASK finishes every activity in the task and starts
                        // MainActivity as its new root, so back does not return here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void onErrors(Integer code, String errorMgs) {
                    }
                });

    }

    public void saveLanguageChangedWM(String language) {
        String lang = language;

        // Only Chinese is renamed: zh_cn is sent as zh, while en and km pass unchanged.
        if (lang.equals("zh_cn")) {
            lang = "zh";
        }

        // The device's ANDROID_ID is sent as the alias along with the locale.
        String deviceID = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("locale", lang);
        param.put("alias", deviceID);
        // The Retrofit call is enqueued, so it runs off the UI thread and this method returns at
        // once.
        MyApplication.getRetrofit().saveLanguageChangedWM(lang, deviceID).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccessResponse(Call<String> call, Response<String> response) {

            }

            @Override
            public void onFailureResponse(Call<String> call, Throwable t) {

            }
        });
    }

    @Override
    protected void loadData() {

    }

}
