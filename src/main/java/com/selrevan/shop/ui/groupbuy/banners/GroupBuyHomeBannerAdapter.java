/*
 * Banner adapter that shows a list of advert entries as images. Each holder wraps one image view
 * inflated from the banner layout and clipped to rounded corners, and each bind loads that entry's
 * picture with Glide. updateData swaps the contents of the held list in place and then asks the
 * banner to redraw.
 */
package com.selrevan.shop.ui.groupbuy.banners;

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

public class GroupBuyHomeBannerAdapter extends BannerAdapter<GroupBuyHomeBannerBean.DatasBean.AdvListBean, ImageHolder> {

    public GroupBuyHomeBannerAdapter(List<GroupBuyHomeBannerBean.DatasBean.AdvListBean> mDatas) {
        super(mDatas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.banner_image);
        //通过裁剪实现圆角
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Corner clipping needs Lollipop or newer, so on older devices the image stays square.
            BannerUtils.setBannerRound(imageView, 25);
        }
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, GroupBuyHomeBannerBean.DatasBean.AdvListBean data, int position, int size) {
        // The same default image is used while loading and on failure. The load runs at high
        // priority, and only the decoded resource is cached on disk.
        Glide.with(holder.imageView)
                .load(data.getAdv_pic())
                .error(R.mipmap.default_img)
                .placeholder(R.mipmap.default_img)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(holder.imageView);
    }

    public void updateData(List<GroupBuyHomeBannerBean.DatasBean.AdvListBean> bannerList) {
        // Contents are replaced in place: an empty bannerList leaves the banner with no pages, and
        // a null one throws after the clear, before any notify.
        mDatas.clear();
        mDatas.addAll(bannerList);
        notifyDataSetChanged();
    }
}
