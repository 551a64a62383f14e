/*
 * Banner adapter for ActivityOne items. It uses the same banner_image page layout as the home
 * advertisement banner, but loads each image with rounded corners through ImageLoad.loadRound,
 * passing the holder's item view as the first argument. updateData replaces the items in the same
 * list and redraws all pages.
 */
package com.selrevan.shop.ui.home;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class ImageBannerAdapterHome2 extends BannerAdapter<HomeDatasBean.ActivityOne.ItemBean, ImageHolder> {
    public ImageBannerAdapterHome2(List<HomeDatasBean.ActivityOne.ItemBean> datas) {
        super(datas);
    }

    public void updateData(List<HomeDatasBean.ActivityOne.ItemBean> data) {
        // The list is refilled in place, so the banner keeps reading the same list object it was
        // given.
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }
    
    //此方法是用来设置Banner的布局的
    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // banner_image must inflate to an ImageView for this cast and for ImageHolder.
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.banner_image);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, HomeDatasBean.ActivityOne.ItemBean data, int position, int size) {
        if (holder.imageView != null) {
            ImageLoad.loadRound(holder.itemView,data.getImage(),holder.imageView);
        }
    }
}
