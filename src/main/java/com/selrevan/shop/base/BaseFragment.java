/*
 * Base for fragments. onCreateView inflates the view from getLayoutId and binds it, onViewCreated
 * runs initViews and then loadData once the view exists, and onDestroyView releases the binding.
 * The host activity is kept in context from onAttach, and the helpers for toasts, loading, network
 * checks and starting pages all go through it.
 */
package com.selrevan.shop.base;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selrevan.shop.utils.LoadingUtil;
import com.selrevan.shop.utils.StatusBarUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：onCreateView 填充 getLayoutId 并绑定视图，视图建好后 initViews 再 loadData
 */
public abstract class BaseFragment extends Fragment {
    protected FragmentActivity context;
    protected View rootView;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void loadData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // context stays null until the fragment is attached, so the helpers cannot work before
        // onAttach.
        this.context = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(savedInstanceState);
        loadData();
    }

    @Override
    public void onDestroyView() {
        // Unbinding here, not in onDestroy, frees view references while the fragment may live on
        // without a view.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Closes the host activity, not just this fragment.
     */
    public void finish() {
        context.finish();
    }

    public void setTransparent() {
        StatusBarUtils.setTransparent(context);
    }

    public void toast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void toast(Integer code, String msg) {
        toast(msg);
    }

    public void showLoading() {
        LoadingUtil.showLoading(context);
    }

    public void hideLoading() {
        LoadingUtil.hideLoading();
    }

    public boolean isNetWork() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Null network info means offline.
        return info != null && info.isConnected();
    }

    public void log(String msg) {
        Log.d(getClass().getSimpleName(), msg);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // Extras are added only when bundle is non-null.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
