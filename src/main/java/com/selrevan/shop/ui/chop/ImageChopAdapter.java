/*
 * Supplies a ViewPager with one full-size ImageView per BannerImgBean. It loads each image URL and
 * reports taps to an optional IdInterface as type 1 with the page position. setData swaps the list
 * and refreshes every page.
 */
package com.selrevan.shop.ui.chop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.selrevan.shop.ui.product.BannerImgBean;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class ImageChopAdapter extends PagerAdapter {
    private List<BannerImgBean> imgs;
    private IdInterface idInterface;


    public ImageChopAdapter(List<BannerImgBean> imgs) {
        this.imgs = imgs;
    }


    public void setData(List<BannerImgBean> imgs) {
        this.imgs = imgs;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return imgs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the ImageView itself as the page key, so an identity comparison
        // is enough.
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {

        // POSITION_NONE makes the ViewPager destroy and recreate every page on
        // notifyDataSetChanged. This is what lets setData replace images that are already on
        // screen.
        return POSITION_NONE;
    }

    @Override
    public View instantiateItem(ViewGroup container, final int position) {
        BannerImgBean imgBean = imgs.get(position);
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoad.load(imageView ,imgBean.imageUrl,imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (idInterface != null) {
                    // position is captured when the page is created. Because pages are rebuilt
                    // after each data change, it stays matched to the current list.
                    idInterface.onClicks(1, position);
                }
            }
        });
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setIdInterface(IdInterface idInterface) {
        this.idInterface = idInterface;
    }

    public interface IdInterface {
        void onClicks(int type, int position);
    }
}
