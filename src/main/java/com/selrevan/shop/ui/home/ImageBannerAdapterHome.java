/*
 * Supplies banner pages for home advertisement items. Each page is an ImageView inflated from
 * banner_image. Glide loads the item's image into it at high priority, shows default_img while
 * loading and on error, and caches the decoded result on disk. updateData replaces the whole item
 * list in place and redraws every page.
 */
package com.selrevan.shop.ui.home;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selrevan.shop.R;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class ImageBannerAdapterHome extends BannerAdapter<HomeData.DatasBean.AdvListBean.ItemBean, ImageHolder> {
    public ImageBannerAdapterHome(List<HomeData.DatasBean.AdvListBean.ItemBean> datas) {
        super(datas);
    }

    public void updateData(List<HomeData.DatasBean.AdvListBean.ItemBean> data) {
        // mDatas is the list held by BannerAdapter. Clearing and refilling it keeps the same list
        // object, so passing mDatas itself would leave the banner empty.
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }
    
    //此方法是用来设置Banner的布局的
    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The cast requires the root of banner_image to be an ImageView; ImageHolder casts the
        // same view again.
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.banner_image);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, HomeData.DatasBean.AdvListBean.ItemBean data, int position, int size) {
        // Glide is skipped when the holder has no ImageView.
        if (holder.imageView != null) {
            Glide.with(holder.imageView)
                    .load(data.getImage())
                    .error(R.mipmap.default_img)
                    .placeholder(R.mipmap.default_img)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(holder.imageView);
        }
    }
}
