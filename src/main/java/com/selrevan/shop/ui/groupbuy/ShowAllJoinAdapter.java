/*
 * Lists the open group-buy teams for a product, one row per team. Each row shows the first
 * participant, how many people are still needed and a live countdown to close_time. The row's
 * button reads "invite friend" when the logged-in account is already in the team, and "join"
 * otherwise. Invite opens the team's success page by its spellgroup_sn. Join opens a CommonDialog;
 * its positive button calls the activity's togobuy, and its negative button clears the activity's
 * SpellGroup_sn.
 */
package com.selrevan.shop.ui.groupbuy;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.CommonDialog;
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.utils.JumpTo;
import com.selrevan.shop.view.SimpleCountDownTimer;

import java.util.List;

public class ShowAllJoinAdapter extends BaseQuickAdapter<GroupBuyGoodsInfoBean.DatasBean.GoodsInfoBean.SpellgroupListBean, BaseViewHolder> {
    /**
     * Host activity, held so dialog callbacks can start checkout and reset its SpellGroup_sn.
     */
    GroupBuyProductDetailsActivity context;
    private String left_num = "";
    private String member_id = "";

    public ShowAllJoinAdapter(List<GroupBuyGoodsInfoBean.DatasBean.GoodsInfoBean.SpellgroupListBean> data, GroupBuyProductDetailsActivity activity) {
        super(R.layout.groupbuy_show_join_list_item, data);
        context = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBuyGoodsInfoBean.DatasBean.GoodsInfoBean.SpellgroupListBean item) {
        // Assumes each team has at least one participant; index 0 supplies the row's avatar and
        // name.
        ImageLoad.loadRound(getContext(), item.getParticipant_info().get(0).getAvatar(), (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name, item.getParticipant_info().get(0).getMember_name());
        // A team of max_num 1 uses the need_num_success wording; other sizes use need_num, both
        // filled with left_num.
        if (item.getMax_num() == 1) {
            helper.setText(R.id.tv_num, String.format(getContext().getString(R.string.need_num_success), String.valueOf(item.getLeft_num())));
        } else {
            helper.setText(R.id.tv_num, String.format(getContext().getString(R.string.need_num), String.valueOf(item.getLeft_num())));
        }

        TextView tv_time = helper.getView(R.id.tv_time);
        // close_time is in seconds and is scaled to milliseconds before subtracting now. For
        // example, close_time 100 and now 40,000 ms give 60,000 ms left. Each bind cancels the
        // row's earlier timer and starts a new one.
        if (tv_time.getTag() instanceof SimpleCountDownTimer) {
            ((SimpleCountDownTimer) tv_time.getTag()).cancel();
        }
        SimpleCountDownTimer simpleCountDownTimer = new SimpleCountDownTimer(Long.valueOf(item.getClose_time()) * 1000 - System.currentTimeMillis(), tv_time);
        simpleCountDownTimer.start();
        tv_time.setTag(simpleCountDownTimer);
        Button join = helper.getView(R.id.bt_join);

        // Compares every participant's member_id with the logged-in account's id. The first match
        // sets the invite label and stops the loop; each miss before it sets the join label again.
        for (int i = 0; i < item.getParticipant_info().size(); i++) {
            if (item.getParticipant_info().get(i).getMember_id().equals(AccountManager.getInstance().getId())) {
                join.setText(R.string.invite_friend);
                member_id = item.getParticipant_info().get(i).getMember_id();
                break;
            } else {
                join.setText(R.string.join);
            }

        }

        join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch is chosen from the button's current label, so the label set during
                // binding decides the action.
                if (join.getText().toString().equals(context.getString(R.string.invite_friend))) {
                    JumpTo.payGroupSuccess(getContext(), item.getSpellgroup_sn());
                } else {
                    if (item.getMax_num() == 1) {
                        // The ", " is appended to the format pattern itself, so with left_num 2
                        // the dialog gets the formatted count followed by a comma and a space.
                        left_num = String.format(context.getString(R.string.need_num_success) + ", ", String.valueOf(item.getLeft_num()));
                    } else {
                        left_num = String.format(context.getString(R.string.need_num) + ", ", String.valueOf(item.getLeft_num()));
                    }
                    CommonDialog dialog = new CommonDialog(getContext());
                    // The dialog's remaining time uses the same seconds-to-milliseconds conversion
                    // as the row timer, computed at click time.
                    dialog.setNum(left_num)
                            .setTime(Long.valueOf(item.getClose_time()) * 1000 - System.currentTimeMillis())
                            .setParticipantList(item.getParticipant_info())
                            .setSingle(true)
                            .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                                @Override
                                public void onPositiveClick() {
                                    dialog.dismiss();
                                    context.togobuy(item.getSpellgroup_sn());
                                }

                                @Override
                                public void onNegtiveClick() {
                                    dialog.dismiss();
                                    // Cancelling clears the activity's pending team number so a
                                    // later purchase is not tied to this team.
                                    context.SpellGroup_sn = "";
                                }
                            }).show();
                }
            }
        });

    }
}
