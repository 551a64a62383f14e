/*
 * Binds store entries to the tack_out_item layout: a rounded image fetched from the API's image
 * base URL, the average score placed into a localized template, and the store name and description
 * as plain text.
 */
package com.selrevan.shop.ui.home;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.takeaway.data.ApiServiceFactory;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class TackOutAdapter extends BaseQuickAdapter<TackOutBean.DataBean, BaseViewHolder> {
    public TackOutAdapter(@Nullable List<TackOutBean.DataBean> data) {
        super(R.layout.tack_out_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TackOutBean.DataBean item) {
        // The image path is appended straight to ImageBaseUrl, so it is expected to be relative to
        // that base.
        ImageLoad.loadRound(getContext(), ApiServiceFactory.ImageBaseUrl + item.getImgPath(),(ImageView)helper.getView(R.id.iv_store));
        // The score is turned into a string before formatting, so the template takes a string
        // placeholder.
        helper.setText(R.id.tv_grades, String.format(getContext().getString(R.string.tx_score),String.valueOf(item.getScoreAvg())));
        helper.setText(R.id.tv_store_name,item.getName());
        helper.setText(R.id.tv_store_info,item.getDesc());

    }
}
