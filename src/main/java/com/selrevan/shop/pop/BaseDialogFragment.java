/*
 * Base for dialog fragments whose subclasses supply the layout, window size, gravity, animation
 * and two setup hooks. The lifecycle drives them in order. onAttach keeps the context, onCreate
 * sets a frameless style, and onCreateView inflates getLayout(). onViewCreated then runs initData
 * before initView, and onStart applies the window settings each time the dialog starts.
 */
package com.selrevan.shop.pop;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selrevan.shop.R;

/**
 * 继承耽于DialogFragment的基类
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is created, for the style to take effect.
        setStyle(STYLE_NO_FRAME, R.style.BaseDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Data is set up before views, so initView can rely on what initData prepared.
        initData();
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialog();
    }

    protected void initDialog() {
        // No dialog (e.g. when shown as an embedded fragment) means there is no window to size.
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.setWindowAnimations(getAnim());
        window.setLayout(getWidth(), getHeight());
        window.setGravity(getGravity());
    }

    /**
     * Removes this fragment in its own transaction, committed even after state is saved, and then
     * shows it. Any exception is printed and swallowed, so a failed show leaves no dialog and no
     * crash.
     */
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(this).commitAllowingStateLoss();
            super.show(manager, tag);
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    protected abstract int getLayout();

    protected abstract int getWidth();

    protected abstract int getHeight();

    protected abstract int getGravity();

    protected abstract int getAnim();

    protected abstract void initData();

    protected abstract void initView();
}
