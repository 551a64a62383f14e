/*
 * Fills and shows a centred popup for bargaining in one of two forms. The invite-a-friend card
 * shows the goods name, image and a price split into whole and decimal views; the success state
 * hides the title and goods info. Both showPopMessage overloads reuse the views that initView
 * looks up from mPopView, so they must run after initView has assigned them. The confirm button
 * opens MainActivity with curIndex set to 1, and the close button hides the popup.
 */
package com.selrevan.shop.ui.chop;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrevan.shop.MainActivity;
import com.selrevan.shop.R;
import com.selrevan.shop.pop.BasePopWinup;
import com.selrevan.shop.utils.ImageLoad;

/**
 * 显示帮忙砍价成功、邀请好友砍价
 */
public class ChopSuccessAndInvitePopWin extends BasePopWinup {

    private ImageView iv_goods_img;
    private ImageView iv_success;
    private RelativeLayout rl_title;
    private RelativeLayout rl_goods_info;
    private TextView tv_goods_name;
    private TextView tv_goods_price;
    private TextView tv_goods_price2;
    private TextView tv_chop_info;
    private Button btn_confirm;
    private Button btn_close;

    public ChopSuccessAndInvitePopWin(Activity context) {

        super(context);
    }


    /**
     * @param popType 1是邀请好友砍价 2是帮忙砍价成功
     */
    public void showPopMessage(int popType) {

        // popType 1 fills fixed texts instead of goods data, and 2 swaps in the success image. Any
        // other value changes nothing, and the popup is shown with whatever state the views
        // already hold.
        switch (popType) {
            case 1:
                tv_chop_info.setText(String.format(mPopView.getContext().getString(R.string.tx_free_delivery), "1-3"));
                btn_confirm.setText(R.string.tx_shop);
                tv_goods_name.setText("测试商品");
                tv_goods_price.setText("10");
                tv_goods_price2.setText("88");

                break;
            case 2:
                // No shown method makes these views visible again. After type 2 has been shown, a
                // later invite call on the same instance still has the title and goods info
                // hidden.
                rl_title.setVisibility(View.GONE);
                rl_goods_info.setVisibility(View.GONE);
                iv_success.setVisibility(View.VISIBLE);
                break;
        }


        showAtLocation(mPopView, Gravity.CENTER, 0, 0);
    }


    /**
     * 邀请好友砍价界面打开
     */

    public void showPopMessage(ChopShopSBean.DatasBean.GoodsInfoBean goodsInfoBean) {
        // The free-delivery string is a format template that is filled with "1-3".
        tv_chop_info.setText(String.format(mPopView.getContext().getString(R.string.tx_free_delivery), "1-3"));
        btn_confirm.setText(getmContext().getString(R.string.tx_shop));
        ImageLoad.load(mPopView.getContext(), goodsInfoBean.getGoods_image(), iv_goods_img);

        tv_goods_name.setText(goodsInfoBean.getGoods_name());
        // Splits the amount into a whole part and at most two decimal digits. For example "12.345"
        // gives "12" and "34", and "12" gives "12" and "00". TextUtils.isEmpty is also true for
        // null, so a null amount shows an empty whole part and "00".
        if (TextUtils.isEmpty(goodsInfoBean.getOrder_amount())) {
            tv_goods_price.setText("");
            tv_goods_price2.setText("00");
        } else {
            if (goodsInfoBean.getOrder_amount().contains(".")) {
                // split takes a regex, so the dot is escaped. Trailing empty strings are dropped,
                // so "12." yields only "12" and the decimal view shows "00".
                String[] prices = goodsInfoBean.getOrder_amount().split("\\.");
                tv_goods_price.setText(prices[0]);
                if (prices.length > 1) {
                    String end = prices[1];
                    // The decimal part is cut, not rounded, and a single digit is shown as is:
                    // "12.5" displays "5" and "12.349" displays "34".
                    if (end.length() > 2) {
                        tv_goods_price2.setText(end.substring(0, 2));
                    } else {
                        tv_goods_price2.setText(end);
                    }

                } else {
                    tv_goods_price2.setText("00");
                }

            } else {
                tv_goods_price.setText(goodsInfoBean.getOrder_amount());
                tv_goods_price2.setText("00");
            }
        }
        showAtLocation(mPopView, Gravity.CENTER, 0, 0);
    }

    @Override
    public void initView() {

        iv_goods_img = mPopView.findViewById(R.id.iv_goods_img);
        iv_success = mPopView.findViewById(R.id.iv_success);
        rl_title = mPopView.findViewById(R.id.rl_title);
        rl_goods_info = mPopView.findViewById(R.id.rl_goods_info);
        tv_goods_name = mPopView.findViewById(R.id.tv_goods_name);
        tv_goods_price = mPopView.findViewById(R.id.tv_goods_price);
        tv_goods_price2 = mPopView.findViewById(R.id.tv_goods_price2);
        tv_chop_info = mPopView.findViewById(R.id.tv_chop_info);
        btn_confirm = mPopView.findViewById(R.id.btn_confirm);
        btn_close = mPopView.findViewById(R.id.btn_close);


        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts MainActivity from the popup's context and leaves the popup open; only the
                // close button hides it.
                Intent intent = new Intent(getmContext(), MainActivity.class);
                intent.putExtra("curIndex", 1);
                getmContext().startActivity(intent);

            }
        });

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePopWin();
            }
        });
    }

    @Override
    public void initData() {
        // Turning clipping off lets the PopupWindow extend past the screen bounds, for example
        // under the status bar.
        getPopupWindow().setClippingEnabled(false);

    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutById() {

        return R.layout.chop_success_invite_pop;
    }
}
