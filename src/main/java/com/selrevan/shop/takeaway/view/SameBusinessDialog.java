/*
 * Lists NearByBusinessInfo rows in a dialog, each with its name and an image loaded from
 * ApiServiceFactory.ImageBaseUrl joined with mini_imgPath. Tapping a row closes the dialog and
 * then passes both the position and the tapped item to OnDialogClickListener; the bottom button
 * only closes it. Rows come only from setData, so a dialog shown before setData lists nothing.
 */
package com.selrevan.shop.takeaway.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.takeaway.bean.home.NearByBusinessInfo;
import com.selrevan.shop.takeaway.data.ApiServiceFactory;
import com.selrevan.shop.utils.ImageLoad;

import java.util.ArrayList;

/**
 * 店铺休息时的提示框，列出附近同类商家，点其中一家回调
 */
public class SameBusinessDialog extends Dialog {
    private final BaseQuickAdapter<NearByBusinessInfo, BaseViewHolder> adapter;

    public SameBusinessDialog(Context context, final OnDialogClickListener onDialogClickListener) {
        super(context);
        setContentView(R.layout.dialog_same_business);
        ((TextView) findViewById(R.id.tv_same_title)).setText(R.string.same_business_tips);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_same_business);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BaseQuickAdapter<NearByBusinessInfo, BaseViewHolder>(R.layout.item_same_business) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, NearByBusinessInfo item) {
                helper.setText(R.id.tv_same_business_name, item.name);
                // The URL is built by plain string concatenation, so mini_imgPath has to be
                // relative to ImageBaseUrl.
                ImageLoad.load(getContext(), ApiServiceFactory.ImageBaseUrl + item.mini_imgPath,
                        (ImageView) helper.getView(R.id.iv_same_business));
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Dismisses before the callback, so the dialog closes even when the listener is
                // null or throws.
                dismiss();
                if (onDialogClickListener != null) {
                    // adapter is read at click time, after the constructor has assigned it.
                    onDialogClickListener.onDialogClick(position, adapter.getItem(position));
                }
            }
        });
        recyclerView.setAdapter(adapter);
        TextView tvClose = (TextView) findViewById(R.id.tv_same_close);
        // The button shows the confirm string but only dismisses; no callback fires from it.
        tvClose.setText(R.string.confirm);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setData(ArrayList<NearByBusinessInfo> list) {
        adapter.setList(list);
    }

    public interface OnDialogClickListener {
        void onDialogClick(int type, NearByBusinessInfo bean);
    }
}
