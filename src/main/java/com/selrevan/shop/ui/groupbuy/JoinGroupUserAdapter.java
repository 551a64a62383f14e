/*
 * Binds each participant of a successful group buy to one row of the join_group_user layout. The
 * row shows the member name as text and the avatar, loaded through ImageLoad into the row's
 * ImageView.
 */
package com.selrevan.shop.ui.groupbuy;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class JoinGroupUserAdapter extends BaseQuickAdapter<GroupBuySuccessBean.DatasBean.ParticipantInfoBeanX, BaseViewHolder> {
    public JoinGroupUserAdapter(List<GroupBuySuccessBean.DatasBean.ParticipantInfoBeanX> data) {
        super(R.layout.join_group_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBuySuccessBean.DatasBean.ParticipantInfoBeanX item) {
        helper.setText(R.id.tv_name, item.getMember_name());
        // The avatar view is fetched through the holder's cache, so a recycled row reuses its
        // ImageView.
        ImageLoad.load(getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
    }
}
