/*
 * Shows a list of strings, one per item_text row, and reports the tapped row's adapter position
 * through OnclickInterface.
 */
package com.selrevan.shop.ui.location;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;

import java.util.List;

/**
 * 附近筛选弹窗的选项列表，点击回调所选位置
 */
public class PopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private OnclickInterface onclickInterface;

    public PopAdapter(List<String> data) {
        super(R.layout.item_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.textView, item);
        // A fresh listener is set on every bind, so a recycled row always carries the one for its
        // latest item. The position is read at tap time, so moves made after binding are
        // reflected.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before setOnclickInterface is called are ignored.
                if (onclickInterface != null) {
                    onclickInterface.getPostion(helper.getAdapterPosition());
                }
            }
        });
    }

    public void setOnclickInterface(OnclickInterface onclickInterface) {
        this.onclickInterface = onclickInterface;
    }

    public interface OnclickInterface {
        void getPostion(int postion);
    }
}
