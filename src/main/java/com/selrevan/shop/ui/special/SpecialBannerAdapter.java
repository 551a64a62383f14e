/*
 * Binds each SpecialBannerBean.DataBean's picture URL into an ImageView inflated from the banner
 * layout and wrapped in an ImageHolder. Glide loads each picture at high priority, shows the
 * default image both while loading and on error, and caches the decoded resource on disk rather
 * than the original download.
 */
package com.selrevan.shop.ui.special;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selrevan.shop.R;
import com.selrevan.shop.ui.home.ImageHolder;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class SpecialBannerAdapter extends BannerAdapter<SpecialBannerBean.DataBean, ImageHolder> {


    public SpecialBannerAdapter(List<SpecialBannerBean.DataBean> datas) {
        super(datas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.banner_image);
        return new ImageHolder(imageView);
    }


    @Override
    public void onBindView(ImageHolder holder, SpecialBannerBean.DataBean data, int position, int size) {
        Glide.with(holder.imageView).load(data.getPic_url())
            .error(R.mipmap.default_img)
            .placeholder(R.mipmap.default_img)
            .priority(Priority.HIGH)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(holder.imageView);
    }

    /**
     * 数据更新
     */
    public void updateData(List<SpecialBannerBean.DataBean> data) {
        // Replaces the contents of the adapter's existing list in place instead of swapping the
        // reference, then redraws every page.
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }
}
