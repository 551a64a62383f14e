/*
 * Supplies the offer banner's pages: each page is a rounded image loaded with Glide from the
 * banner item's URL. The activity creates it before the header data arrives and fills it later
 * through updateDate.
 */
package com.selrevan.shop.ui.limit;

import android.os.Build;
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

public class LimitBannerAdapter extends BannerAdapter<LimitBasicBean.DatasBean.BannerInfoBean, ImageHolder> {
    public LimitBannerAdapter(List<LimitBasicBean.DatasBean.BannerInfoBean> mData) {
        super(mData);
    }
    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Corner rounding relies on view outline clipping, available from Lollipop, so older
        // devices get square corners.
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.overseas_banner_image);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BannerUtils.setBannerRound(imageView, 25);
        }
        return new ImageHolder(imageView);
    }
    @Override
    public void onBindView(ImageHolder holder, LimitBasicBean.DatasBean.BannerInfoBean data, int position, int size) {
        // The default image shows while loading and on error; only the decoded, transformed result
        // is cached on disk.
        Glide.with(holder.imageView).load(data.getBanner_img_url())
                .error(R.mipmap.default_img)
                .placeholder(R.mipmap.default_img)
                .priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(holder.imageView);
    }

    public void updateDate(List<LimitBasicBean.DatasBean.BannerInfoBean> banner) {
        // The adapter's own list is refilled in place, then every page is redrawn.
        mDatas.clear();
        mDatas.addAll(banner);
        notifyDataSetChanged();
    }
}
