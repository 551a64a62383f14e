/*
 * Supplies banner pages from OverseasProductBean banner entries to a youth Banner. Each page is an
 * ImageView inflated from overseas_banner_image, given rounded corners on Lollipop and later, and
 * filled by Glide from the entry's banner_img_url. updateData replaces the contents of the list
 * the adapter already holds and then notifies it.
 */
package com.selrevan.shop.ui.overseas;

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

public class OverseasProductBannerAdapter extends BannerAdapter<OverseasProductBean.DatasBean.OptInfoBean.OptBannersBean, ImageHolder> {

    public OverseasProductBannerAdapter(List<OverseasProductBean.DatasBean.OptInfoBean.OptBannersBean> mDatas) {
        super(mDatas);
    }

    //更新数据
    public void updateData(List<OverseasProductBean.DatasBean.OptInfoBean.OptBannersBean> data) {
        //注意：必须调用notifyDataSetChanged，内部没有调用这个方法
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.overseas_banner_image);
        //通过裁剪实现圆角
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                BannerUtils.setBannerRound(imageView, 25f);
            }
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, OverseasProductBean.DatasBean.OptInfoBean.OptBannersBean data, int position, int size) {
        // Error and placeholder use the same default image, so a loading, failed or missing URL
        // all show it; RESOURCE caches only the decoded result on disk.
        Glide.with(holder.imageView)
                .load(data.getBanner_img_url())
                .error(R.mipmap.default_img)
                .placeholder(R.mipmap.default_img)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(holder.imageView);
    }
}
