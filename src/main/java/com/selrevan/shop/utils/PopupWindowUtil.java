/*
 * Shows list popups below an anchor view: area codes with an adapter from the caller, or filter
 * titles with a PopAdapter built here. Both build a RecyclerView layout and pass it to show(),
 * which first dismisses whatever the shared instance is showing. This keeps at most one popup from
 * this class visible at a time. dismissPopWindow closes the current one.
 */
package com.selrevan.shop.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevan.shop.R;
import com.selrevan.shop.ui.location.PopAdapter;
import com.selrevan.shop.ui.login.AreaCodeAdapter;

import java.util.List;

/**
 * 下拉列表弹窗（国家区号、附近筛选），同一时间只显示一个
 */
public class PopupWindowUtil {
    /**
     * Created eagerly; popupWindow is state shared by every caller, so opening from any screen
     * replaces the previous popup.
     */
    private static final PopupWindowUtil mInstance = new PopupWindowUtil();
    private PopupWindow popupWindow;

    public static PopupWindowUtil getmInstance() {
        return mInstance;
    }

    /**
     * 在 anchor 下方显示国家区号列表
     */
    public void showChoiceAreaPopupwindow(Activity activity, View anchor, AreaCodeAdapter adapter) {
        // Inflated with a null parent, so the popup size set in show() decides the width and
        // height.
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_area_code, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_area);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        show(view, anchor);
    }

    /**
     * 在 anchor 下方显示筛选项，点击回调所选位置
     */
    public void setNearbottomPop(Context context, View anchor, List<String> titles, PopAdapter.OnclickInterface onclickInterface) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_near_bottom, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_near_pop);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        PopAdapter adapter = new PopAdapter(titles);
        adapter.setOnclickInterface(onclickInterface);
        recyclerView.setAdapter(adapter);
        show(view, anchor);
    }

    public void dismissPopWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Cleared even when the popup is already hidden, so one closed by an outside tap is not
        // kept referenced.
        popupWindow = null;
    }

    private void show(View view, View anchor) {
        dismissPopWindow();
        // Full width, content height, and focusable as the last argument, so the popup receives
        // key events and the back key closes it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set along with setOutsideTouchable so that a touch outside
        // dismisses the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
    }
}
