/*
 * Shows a full-screen, swipeable gallery of images from a JSONArray, starting at a chosen page.
 * Each showPopMessage call builds a new pager adapter over the given array. Each page is a
 * PhotoView whose image is loaded from the element's string form. The window closes from the close
 * icon or from a tap on any page.
 */
package com.selrevan.shop.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.github.chrisbanes.photoview.PhotoView;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;

public class ShowImagePopWin extends BasePopWinup3 {

    ViewPager viewPager;
    ImageView iv_close;
    private SamplePagerAdapter samplePagerAdapter;
    public ShowImagePopWin(Activity mContext) {
        super(mContext);
    }
    @Override
    public int getLayoutById() {
        return R.layout.pop_show_image;
    }

    @Override
    public void initView() {
        //枚举所有的控件
        viewPager = (ViewPager) mPopView.findViewById(R.id.view_pager);
        iv_close = (ImageView) mPopView.findViewById(R.id.iv_close);
    }

    @Override
    public void initEvent() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopWin();
            }
        });
    }

    @Override
    public void initData() {
        getPopupWindow().setClippingEnabled(false);
    }

    public void showPopMessage(JSONArray imgs, int mPos){
        // A second call while the window is visible is ignored, so the current images and page are
        // kept instead of being replaced.
        if (isShowing()) {
            return;
        }

        // A fresh adapter is built each time, so pages from the previous array are not reused.
        samplePagerAdapter = new SamplePagerAdapter(imgs);
        viewPager.setAdapter(samplePagerAdapter);
        // The adapter is set before the page is selected. For example, mPos 2 opens on the third
        // image.
        viewPager.setCurrentItem(mPos);
        showAtLocation(mPopView, Gravity.CENTER, 0, 0);
    }

    private class SamplePagerAdapter extends PagerAdapter {
        private JSONArray imgs;

        public SamplePagerAdapter(JSONArray imgs) {
            this.imgs = imgs;
        }

        @Override
        public int getCount() {
            // The page count tracks the array's current size, so changing the array while the
            // window is shown without notifying the adapter desynchronizes the pager.
            return imgs.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // String.valueOf turns each element into the URL or path string passed to ImageLoad,
            // with the same PhotoView given as both target arguments.
            ImageLoad.load(photoView,String.valueOf(imgs.get(position)),photoView);

            // A tap on the image closes the gallery, the same as the close icon.
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hidePopWin();
                }
            });

            // Now just add PhotoView to ViewPager and return it
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is removed when the pager drops the page, which pairs with the addView in
            // instantiateItem.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the PhotoView itself as the key, so an identity check
            // matches a page to its view.
            return view == object;
        }
    }
}
