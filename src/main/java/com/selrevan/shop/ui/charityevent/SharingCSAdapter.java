/*
 * Binds share-ranking rows. The rank shown comes from the row's adapter position, not from the
 * item: the first three rows show a rank image and later rows show the number. Backgrounds
 * alternate between even and odd positions. The avatar, member name and share count come from the
 * item.
 */
package com.selrevan.shop.ui.charityevent;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class SharingCSAdapter extends BaseQuickAdapter<CharityDataBean.DatasBean.ShareRankingsBean, BaseViewHolder> {
    public SharingCSAdapter(List<CharityDataBean.DatasBean.ShareRankingsBean> data) {
        super(R.layout.item_sharing, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CharityDataBean.DatasBean.ShareRankingsBean item) {

        ImageView iv_pm = (ImageView) helper.getView(R.id.iv_pm);
        TextView tv_pm = (TextView) helper.getView(R.id.tv_pm);
        LinearLayout ll_main = (LinearLayout) helper.getView(R.id.ll_main);
        // Because rank follows position, the rank shown matches list order.
        int position = helper.getAdapterPosition();
        if (position % 2 == 0) {
            ll_main.setBackgroundColor(Color.parseColor("#f5f5f5"));
        } else {
            ll_main.setBackgroundColor(Color.parseColor("#fff0cd"));
        }
        // Position 3 shows the text "4", while positions 0, 1 and 2 show the one, two and three
        // images. Both branches set visibility on both views because rows are recycled.
        if (position > 2) {
            tv_pm.setVisibility(View.VISIBLE);
            iv_pm.setVisibility(View.GONE);
            tv_pm.setText((position + 1) + "");
        } else {
            tv_pm.setVisibility(View.GONE);
            iv_pm.setVisibility(View.VISIBLE);
            if (position == 0) {
                iv_pm.setImageResource(R.mipmap.iv_pm_one);
            } else if (position == 1) {
                iv_pm.setImageResource(R.mipmap.iv_pm_two);
            } else if (position == 2) {
                iv_pm.setImageResource(R.mipmap.iv_pm_three);
            }
        }

        ImageLoad.load(getContext(), item.getMember_avatar(), (ImageView) helper.getView(R.id.iv_adv));
        helper.setText(R.id.tv_name, item.getMember_name());
        helper.setText(R.id.tv_cs, item.getShare_num());
    }
}
