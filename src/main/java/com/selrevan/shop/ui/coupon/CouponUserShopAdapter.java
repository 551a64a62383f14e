/*
 * Binds one store group: a header with the store's avatar and name, then a nested vertical list of
 * that store's coupons. The list is built by CouponUserAdapter with the group's store id, the tab
 * index and the shared template list. A click on any coupon opens the main screen for store "0"
 * and the store's home for any other store.
 */
package com.selrevan.shop.ui.coupon;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.MainActivity;
import com.selrevan.shop.R;
import com.selrevan.shop.ui.shophome.ShopHomeActivity;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class CouponUserShopAdapter extends BaseQuickAdapter<CouponUserBean.DatasBean.ListBean, BaseViewHolder> {

    /**
     * Tab index passed down to each nested adapter; on tab 33 the store header is hidden.
     */
    private int mIndex;
    private List<CouponUserBean.DatasBean.TemplateImgUrlsBean> urlList;

    public CouponUserShopAdapter(List<CouponUserBean.DatasBean.ListBean> datas, int index, List<CouponUserBean.DatasBean.TemplateImgUrlsBean> urlList) {
        super(R.layout.coupon_user_shop_item, datas);
        mIndex = index;
        this.urlList = urlList;
    }

    @Override
    protected void convert(BaseViewHolder holder, final CouponUserBean.DatasBean.ListBean item) {

        // The header is removed from layout only for the platform's group (store id "0") with no
        // avatar. Otherwise it is hidden but keeps its space on tab 33, and it is shown on other
        // tabs.
        if (item.getStore_info().getStore_id().equals("0") && TextUtils.isEmpty(item.getStore_info().getStore_avatar())) {
            holder.setGone(R.id.rl_shop_info, true);
        } else {
            if (mIndex == 33) {
                holder.setVisible(R.id.rl_shop_info, false);
            } else {
                holder.setVisible(R.id.rl_shop_info, true);
            }
        }

        ImageLoad.load(getContext(), item.getStore_info().getStore_avatar(), (ImageView) holder.getView(R.id.iv_shop_img));
        holder.setText(R.id.tv_shop_name, item.getStore_info().getStore_name());

        RecyclerView rv_coupon = holder.getView(R.id.recyclerView_coupon);
        // A new inner adapter is created on every bind, so the nested list always shows the
        // coupons of the group now bound.
        CouponUserAdapter couponUserAdapter = new CouponUserAdapter(item.getItem(), mIndex, urlList,item.getStore_info().getStore_id());
        rv_coupon.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // A zero change duration turns off the change animation for nested coupon rows.
        rv_coupon.getItemAnimator().setChangeDuration(0);
        rv_coupon.setAdapter(couponUserAdapter);

        couponUserAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent;
                // The store id is compared directly, so a null store id throws here, while the
                // fragment's group click tests for an empty id first.
                if(item.getStore_info().getStore_id().equals("0")){
                    intent = new Intent(getContext(), MainActivity.class);
                }else {
                    intent = new Intent(getContext(), ShopHomeActivity.class);
                    intent.putExtra("store_id",item.getStore_info().getStore_id());
                }
                getContext().startActivity(intent);
            }
        });
    }

}
