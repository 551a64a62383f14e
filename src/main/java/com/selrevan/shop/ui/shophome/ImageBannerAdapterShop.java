/*
 * Feeds store banner slides into a carousel, where each slide's image address is passed to
 * ImageLoad.loadRound with the holder's ImageView. updateData swaps the whole slide list and
 * redraws.
 */
package com.selrevan.shop.ui.shophome;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.selrevan.shop.R;
import com.selrevan.shop.ui.home.ImageHolder;
import com.selrevan.shop.utils.ImageLoad;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

//轮播图适配器
public class ImageBannerAdapterShop extends BannerAdapter<ShopHomeBean.DatasBean.MbSwiperBean, ImageHolder> {

    public ImageBannerAdapterShop(List<ShopHomeBean.DatasBean.MbSwiperBean> datas) {
        //设置数据，也可以调用banner提供的方法，或者自己在adapter中实现
        super(datas);
    }


    public void updateData(List<ShopHomeBean.DatasBean.MbSwiperBean> datas){
        // The held list is cleared and refilled rather than replaced, so the adapter keeps the
        // same list object it was built with.
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The banner_image layout's root must be an ImageView, or this cast fails.
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.banner_image);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, ShopHomeBean.DatasBean.MbSwiperBean data, int position, int size) {
        ImageLoad.loadRound(holder.imageView,data.getStore_mb_slide_img(),holder.imageView);

    }
}
