/*
 * Gives every titled page a shared frame. onCreate registers the page in ActivityManage and
 * applies the saved language. It then places the subclass layout in a content area under a hidden
 * title bar, binds views with ButterKnife, and calls initViews and then loadData. Subclasses can
 * therefore use bound views in initViews, and onDestroy undoes both the binding and the
 * registration. Shortcuts cover toasts, the shared loading dialog, status bar styling, a
 * connectivity check and starting pages with an optional Bundle.
 */
package com.selrevan.shop.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selrevan.shop.R;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.ChangeLauguageUtils;
import com.selrevan.shop.utils.LoadingUtil;
import com.selrevan.shop.utils.StatusBarUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity 基类：页面布局放在带标题栏的 activity_base 里，标题栏在 setTitles 后才显示
 */
public abstract class BaseActivity extends AppCompatActivity {
    public Activity mContext;
    private Unbinder unbinder;
    private RelativeLayout rlBaseTitle;
    private TextView tvBaseTitle;

    protected abstract int getActivityLayoutId();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void loadData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityManage.getInstance().addActivity(this);
        // AccountManager is initialised before its locale is read on the next line.
        AccountManager.init();
        //设置语言
        ChangeLauguageUtils.changeAppLanguage(this, AccountManager.getInstance().getLocale());
        setContentView(R.layout.activity_base);
        rlBaseTitle = (RelativeLayout) findViewById(R.id.rl_base_title);
        tvBaseTitle = (TextView) findViewById(R.id.tv_base_title);
        ImageView ivBaseBack = (ImageView) findViewById(R.id.iv_base_back);
        ivBaseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title bar stays hidden until a subclass calls setTitles.
        rlBaseTitle.setVisibility(View.GONE);
        // With attachToRoot set to true, the subclass layout goes inside fl_base_content, so the
        // title bar and back button stay above it.
        LayoutInflater.from(this).inflate(getActivityLayoutId(), (FrameLayout) findViewById(R.id.fl_base_content), true);
        // Binding must come after the inflate; otherwise the @BindView fields in the subclass
        // layout would not be found.
        unbinder = ButterKnife.bind(this);
        initViews(savedInstanceState);
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Clears the bound view fields before the page leaves the stack.
        unbinder.unbind();
        ActivityManage.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public void setTitles(String title) {
        rlBaseTitle.setVisibility(View.VISIBLE);
        tvBaseTitle.setText(title);
    }

    public void setStatusBarColor(int color) {
        StatusBarUtils.setColor(this, color);
    }

    public void setTransparent() {
        StatusBarUtils.setTransparent(this);
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void toast(Integer code, String msg) {
        toast(msg);
    }

    public void showLoading() {
        LoadingUtil.showLoading(this);
    }

    public void showLoading(String message) {
        LoadingUtil.showLoading(this, message);
    }

    public void hideLoading() {
        LoadingUtil.hideLoading();
    }

    public boolean isNetWork() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return info != null && info.isConnected();
    }

    public void log(String msg) {
        Log.d(getClass().getSimpleName(), msg);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle just starts the page with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, requestCode, null);
    }

    public void startActivityForResult(Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }
}
