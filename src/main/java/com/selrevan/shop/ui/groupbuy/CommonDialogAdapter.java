/*
 * Binds the participants of one team into join_group_user rows for the join dialog, each showing
 * the member's name and avatar.
 */
package com.selrevan.shop.ui.groupbuy;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class CommonDialogAdapter extends BaseQuickAdapter<GroupBuyGoodsInfoBean.DatasBean.GoodsInfoBean.SpellgroupListBean.ParticipantInfoBean, BaseViewHolder> {


    public CommonDialogAdapter(@Nullable List<GroupBuyGoodsInfoBean.DatasBean.GoodsInfoBean.SpellgroupListBean.ParticipantInfoBean> data) {
        super(R.layout.join_group_user, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GroupBuyGoodsInfoBean.DatasBean.GoodsInfoBean.SpellgroupListBean.ParticipantInfoBean item) {
        // Logs the member name on every bind before filling the row.
        CommonUtil.loge("caonim",item.getMember_name());
        helper.setText(R.id.tv_name, item.getMember_name());
        ImageLoad.load(getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
    }
}
