/*
 * Watches the decor view's visible frame on each global layout and reports a keyboard change when
 * the height moves by more than 200 pixels from the last recorded height. The first layout only
 * records the baseline. setListener builds the watcher and attaches the callback, and the instance
 * is kept alive by the layout listener registered on the view tree.
 */
package com.selrevan.shop.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘弹出与收起：根布局可见高度变化超过 200 像素即视为键盘变化
 */
public class SoftKeyBoardListener {
    private final View rootView;
    /**
     * Last height taken as settled; 0 means no layout has been seen yet.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // Smaller changes are ignored and do not move the baseline; e.g. baseline 2000 and
                // visible 1200 reports show with 800 and makes 1200 the baseline, after which
                // going back to 2000 reports hide with 800.
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > 200) {
                    onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // Assigned right after construction, before the layout callback can run on the main thread
        // when this is called from that thread.
        new SoftKeyBoardListener(activity).onSoftKeyBoardChangeListener = listener;
    }
}
