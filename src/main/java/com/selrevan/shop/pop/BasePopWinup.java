/*
 * Base for pop-ups built from an Activity. Although it extends PopupWindow, what is shown is a
 * separate inner PopupWindow, mPopupWindow, wrapping the inflated layout. The show overrides
 * forward to it. The constructor runs getLayoutById, initView, initPopWin, initData and initEvent
 * in that order, so subclass hooks see the view and, from initData on, the inner window. This
 * version sizes the inner window to match parent and adds no focus or touch settings.
 */
package com.selrevan.shop.pop;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.selrevan.shop.utils.CommonUtil;

public abstract class BasePopWinup extends PopupWindow {

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public void setPopupWindow(PopupWindow mPopupWindow) {
        this.mPopupWindow = mPopupWindow;
    }

    public View getmPopView() {
        return mPopView;
    }

    public void setmPopView(View mPopView) {
        this.mPopView = mPopView;
    }

    public Activity getmContext() {
        return mContext;
    }

    public void setmContext(Activity mContext) {
        this.mContext = mContext;
    }
    /**
     * Static, so one flag is shared by every instance. Each show call here sets it to false.
     */
    public static boolean cIsUpOrDownAnimation;

    public PopupWindow mPopupWindow;
    private Activity mContext;
    protected View mPopView;

    protected INextListener mINextListener; //下一步的接口

    //初始化ID
    public abstract void initView();

    //监听事件
    public abstract void initEvent();

    //初始化数据
    public abstract void initData();

    //返回布局id
    public abstract int getLayoutById();

    /**
     * The abstract hooks run inside the super constructor, before a subclass's own fields are
     * assigned. A hook must not read subclass fields set in the subclass constructor.
     */
    public BasePopWinup(final Activity mContext) {
        super();
        this.mContext=mContext;
        mPopView=LayoutInflater.from(mContext).inflate(getLayoutById(), null);
        initView();
        initPopWin();
        initData();
        initEvent();

    }

    public void setViewByInflate(int layoutId) {

        // Only the field changes. The inner window keeps the view it was built with unless
        // initPopWin runs again.
        mPopView=LayoutInflater.from(mContext).inflate(layoutId, null);

    }


    /**
     * 初始化popwindow
     *
     */
    public void initPopWin() {

        mPopupWindow = new PopupWindow(mPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    /**
     * popwinup的事件监听
     */
    private void  initPopWinEvent() {
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        cIsUpOrDownAnimation=false;
        try {
            // Showing on a finishing or destroyed activity is skipped. Other show failures are
            // logged rather than thrown.
            if(mContext!=null && !mContext.isFinishing() &&!mContext.isDestroyed() ){
                mPopupWindow.showAtLocation(parent, gravity, x, y);
            }
        }catch (Exception e){
            CommonUtil.loge("===",e.toString());
        }

    }


    /**
     * 下拉显示popwinup
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        cIsUpOrDownAnimation = false;
        int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.N) {
            Rect bounds = new Rect();
            anchor.getGlobalVisibleRect(bounds);
            // On API 24 and up the height is forced to the space below the anchor's visible
            // bottom, e.g. a 1920 px screen with the anchor ending at 300 gives 1620.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - bounds.bottom;
            mPopupWindow.setHeight(height);
            mPopupWindow.showAsDropDown(anchor, xoff, yoff);
        } else {
            mPopupWindow.showAsDropDown(anchor, xoff, yoff);
        }

    }


    //隐藏弹出框
    public void hidePopWin(){
        // A null or already hidden window is left alone, so calling this twice is harmless.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }

    }


    /**
     * @ps:点击下一步接口
     */
    public interface INextListener {
        void onNextClick();
    }



}
