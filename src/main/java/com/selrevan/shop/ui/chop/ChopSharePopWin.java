/*
 * Shows a centred popup for a bargain ("chop") activity in one of three modes, each chosen by a
 * showPopMessage overload that records type and chop_id and toggles which views are visible. The
 * show methods use view fields that initView fills in, so initView must run before any of them.
 * The main button reads type: modes 1 and 2 open ChopListActivity, and any other value builds a
 * share intent and then reports the share to the server through addShare. The close icon hides the
 * popup and starts MainActivity.
 */
package com.selrevan.shop.ui.chop;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.selrevan.shop.MainActivity;
import com.selrevan.shop.MyApplication;
import com.selrevan.shop.R;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.pop.BasePopWinup;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.utils.TraceUtils;
import com.selrevan.shop.view.CircleImageView;

public class ChopSharePopWin extends BasePopWinup {

    private Button btn_get;
    private CircleImageView iv_img;
    private TextView tv_GetFreeQualifications;
    private TextView tv_chop_price, tv_discount, tv_symbol;
    private TextView tv_remain_price;
    private ProgressBar progress_bar_healthy;
    //2砍价失败的/别人看一砍;3.自己第一砍给朋友分享
    private int type;
    private LinearLayout ll_bfbs;
    private RelativeLayout rl_chop_user;
    /**
     * order_sn is set only by the CutHelpInfoBean overload. Before that call it is null and goes
     * into the share URL as the text "null".
     */
    private String chop_id,order_sn;
    /**
     * Set only by the CutHelpInfoBean overload and sent by addShare, so it is null until that
     * overload has run.
     */
    private String goods_id;

    @Override
    public void initView() {
        tv_GetFreeQualifications = mPopView.findViewById(R.id.tv_get_free_qualifications);
        rl_chop_user = mPopView.findViewById(R.id.rl_user_chop);
        ll_bfbs = mPopView.findViewById(R.id.ll_bfbs);
        iv_img = mPopView.findViewById(R.id.iv_img);
        tv_chop_price = mPopView.findViewById(R.id.tv_chop_price);
        tv_remain_price = mPopView.findViewById(R.id.tv_remain_price);
        tv_discount = mPopView.findViewById(R.id.tv_discount);
        tv_symbol = mPopView.findViewById(R.id.tv_symbol);
        btn_get = mPopView.findViewById(R.id.btn_get);
        progress_bar_healthy = mPopView.findViewById(R.id.progress_bar_healthy);
        // Html.fromHtml is used so that markup in the string resource shows as styled text.
        tv_GetFreeQualifications.setText(Html.fromHtml(mPopView.getResources().getString(R.string.tx_free_qualifications)));
        // Closing does more than dismiss the popup: it also starts MainActivity with a "curIndex"
        // extra of 1.
        mPopView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopWin();
                Intent intent = new Intent(getmContext(), MainActivity.class);
                intent.putExtra("curIndex", 1);
                getmContext().startActivity(intent);
            }
        });

        btn_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1 || type == 2) {
                    // Logs the click through TraceUtils, passing chop_id, before opening the list
                    // screen.
                    TraceUtils.Submit_Trace2(145, 143, "click", 1, chop_id, 105);
                    Intent intent = new Intent(getmContext(), ChopListActivity.class);
                    intent.putExtra("chop_id", chop_id);
                    getmContext().startActivity(intent);
                } else {
                    share();
                }
            }
        });
    }

    public ChopSharePopWin(Activity context) {
        super(context);
    }

    /**
     * Mode 1 hides the discount row and the progress bar, shows the user row with the avatar, and
     * fills tx_help_chop with price.
     */
    public void showPopMessage(String member_avatar,String price, String chop_id) {
        this.chop_id = chop_id;
        type = 1;
        ll_bfbs.setVisibility(View.GONE);
        progress_bar_healthy.setVisibility(View.GONE);
        rl_chop_user.setVisibility(View.VISIBLE);
        ImageLoad.load(mPopView.getContext(), member_avatar, iv_img);
        tv_chop_price.setText(String.format(mPopView.getContext().getString(R.string.tx_help_chop), price));
        showAtLocation(mPopView, Gravity.CENTER, 0, 0);
    }

    /**
     * Mode 2 hides the progress bar, the discount row and the user row. It does not change
     * chop_id, so the button passes on whatever the last call stored.
     */
    public void showPopMessage() {
        progress_bar_healthy.setVisibility(View.GONE);
        ll_bfbs.setVisibility(View.GONE);
        type = 2;
        rl_chop_user.setVisibility(View.GONE);
        showAtLocation(mPopView, Gravity.CENTER, 0, 0);
    }

    /**
     * Mode 3 takes order_sn and goods_id from self_recent_chop, so share and addShare can use
     * them, and shows the progress bar and discount row.
     */
    public void showPopMessage(CutHelpInfoBean cuthelpbean, String chop_id) {
        type = 3;
        CutHelpInfoBean.DatasBean.SelfRecentChopBean recent_chop = cuthelpbean.getDatas().getSelf_recent_chop();
        order_sn=recent_chop.getOrder_sn();
        this.chop_id = chop_id;
        goods_id=recent_chop.getGoods_id();
        tv_GetFreeQualifications.setVisibility(View.GONE);
        rl_chop_user.setVisibility(View.VISIBLE);
        tv_symbol.setVisibility(View.VISIBLE);
        ImageLoad.load(mPopView.getContext(), cuthelpbean.getDatas().getCut_info().getMember_avatar(), iv_img);
        tv_chop_price.setText(String.format(mPopView.getContext().getString(R.string.tx_help_chop), cuthelpbean.getDatas().getCut_info().getCut_price()));
        // When chop_is_free is 1, the text shows only the goods name. Any other value also shows
        // the current chop price.
        if (cuthelpbean.getDatas().getSelf_recent_chop().getChop_is_free() == 1) {
            tv_remain_price.setText(Html.fromHtml(getmContext().getString(R.string.tx_remianprice, recent_chop.getGoods_name())));
        } else {
            tv_remain_price.setText(Html.fromHtml(getmContext().getString(R.string.tx_mfnct, recent_chop.getChop_goods_price(), recent_chop.getGoods_name())));
        }
        ll_bfbs.setVisibility(View.VISIBLE);
        tv_discount.setText(recent_chop.getChop_price_percent_left());
        progress_bar_healthy.setVisibility(View.VISIBLE);
        // The bar shows the share already cut, for example a percent_left of "30" gives progress
        // 70. A non-numeric string throws NumberFormatException.
        progress_bar_healthy.setProgress((int) (100 - Double.valueOf(recent_chop.getChop_price_percent_left())));
        btn_get.setText(R.string.tv_invite_feiend_chop);
        showAtLocation(mPopView, Gravity.CENTER, 0, 0);
    }

    public void share(){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // An example of the text is the share title, a blank line, then CURRENT_URL +
        // "store/index?act=share&op=index&ch=<chop_id>&sn=<order_sn>&u=<account id>".
        intent.putExtra(Intent.EXTRA_TEXT, MyApplication.sharetitle + "\n\n" +UrlConfig.CURRENT_URL+"store/index?act=share&op=index&ch="+chop_id+"&sn="+order_sn+"&u="+AccountManager.getInstance().getId());
        // The intent is wrapped in a chooser so the user picks the target app, with tx_fxd as the
        // title.
        intent = Intent.createChooser(intent, getmContext().getString(R.string.tx_fxd));
        getmContext().startActivity(intent);
        // addShare runs as soon as the chooser starts, so a share is counted even if the user
        // cancels.
        addShare();
    }

    /*
     *分享商品添加分享次数
     */
    private void addShare() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("activity_id", chop_id);
        // The activity type is always sent as the fixed string "2", with the current chop_id and
        // goods_id.
        map.put("activity_type_id", "2");
        map.put("goods_id", goods_id);
        NetWorkRequest.getInstance()
                .get()
                .url(UrlConfig.goods_addShare)
                .addParams(map)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object o) {

                    }

                    @Override
                    public void onErrors(Integer integer, String s) {

                    }
                });
    }

    @Override
    public void initData() {
        // Turning clipping off lets the popup window extend past the screen edges.
        getPopupWindow().setClippingEnabled(false);
    }

    @Override
    public int getLayoutById() {
        // Every id that initView looks up must exist in this layout, or findViewById returns null.
        return R.layout.chop_share_pop;
    }

    @Override
    public void initEvent() {

    }
}
