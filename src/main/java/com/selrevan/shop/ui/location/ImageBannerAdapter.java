/*
 * Shows advertisement swiper entries in a banner. Each page is the banner_image layout cast to an
 * ImageView and wrapped in an ImageHolder, and binding loads the entry's adv_pic into it with
 * rounded corners through ImageLoad.
 */
package com.selrevan.shop.ui.location;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.selrevan.shop.R;
import com.selrevan.shop.ui.home.ImageHolder;
import com.selrevan.shop.utils.ImageLoad;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class ImageBannerAdapter extends BannerAdapter<NearAdvBean.DatasBean.SwiperBean, ImageHolder> {

    public ImageBannerAdapter(List<NearAdvBean.DatasBean.SwiperBean> mDatas) {
        super(mDatas);
    }

    public void updateData(List<NearAdvBean.DatasBean.SwiperBean> data) {
        // The adapter keeps its own list object, which is emptied and refilled in place, and
        // notifyDataSetChanged then redraws every page.
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.banner_image);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, NearAdvBean.DatasBean.SwiperBean data, int position, int size) {
        ImageLoad.loadRound(holder.itemView, data.getAdv_pic(), holder.imageView);
    }
}
