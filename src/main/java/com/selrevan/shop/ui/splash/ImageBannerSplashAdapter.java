/*
 * Turns a list of splash upload images into pages of a ViewPager. Each page is a full-size
 * ImageView that stretches its image to fill the page, and the view is removed when the pager
 * discards that page.
 */
package com.selrevan.shop.ui.splash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.selrevan.shop.bean.SplashBean;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class ImageBannerSplashAdapter extends PagerAdapter {

    private List<SplashBean.DatasBean.UploadImagesBean> imgs;

    public ImageBannerSplashAdapter( List<SplashBean.DatasBean.UploadImagesBean> imgs) {
        this.imgs = imgs;

    }

    @Override
    public int getCount() {
        // The page count is the list size, so an empty list gives no pages and a null list throws
        // a NullPointerException.
        return imgs.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoad.load2(imageView,imgs.get(position).getImg_path(),imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity check is enough
        // to pair a page with its view.
        return view == object;
    }

}
