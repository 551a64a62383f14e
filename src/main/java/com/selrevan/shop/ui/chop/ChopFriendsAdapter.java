/*
 * Fills one row per helper who cut the price, showing the helper's name, avatar and cut amount. It
 * also shows a new-user badge when the helper's flag is "1".
 */
package com.selrevan.shop.ui.chop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class ChopFriendsAdapter extends BaseQuickAdapter<ChopFriendsBean.DatasBean.HelpCutLogBean, BaseViewHolder> {
    public ChopFriendsAdapter(List<ChopFriendsBean.DatasBean.HelpCutLogBean> data) {
        super(R.layout.item_chop_friends, data);
    }


    @Override
    protected void convert(BaseViewHolder helper,  ChopFriendsBean.DatasBean.HelpCutLogBean item) {

        helper.setText(R.id.tv_name,
                item.getCuh_help_member_name()
        );
        // The amount is shown as a negative figure with the currency glued on; for example, a cut
        // of "2.5" displays "-2.5USD".
        helper.setText(R.id.tv_usd,
                "-"+item.getCuh_cut_price()+"USD"
        );

        ImageLoad.load(getContext(),
                item.getMember_avatar(),
                (ImageView) helper.getView(R.id.cv_adv));

        TextView tvNewUse = helper.getView(R.id.tv_newuse);
        //是否是新用户 1=是
        if (item.getCuh_is_new().equals("1")){
            tvNewUse.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the badge's space, so rows stay aligned whether or
            // not the badge shows.
            tvNewUse.setVisibility(View.INVISIBLE);
        }

    }
}
