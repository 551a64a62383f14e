/*
 * Pages through a mixed list of images and videos in a ViewPager. Items with viewType 1 become
 * full-size ImageViews whose taps go to the IdInterface callback. Every other item inflates a
 * video page registered with the GSYVideoHelper, whose play button starts the video from the
 * item's imageUrl. setVideoHelper must be called before a video page is built, and getItemPosition
 * makes each notifyDataSetChanged rebuild every page.
 */
package com.selrevan.shop.ui.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper;

import java.util.List;

public class ImageVideoPagerAdapter extends PagerAdapter {
    public static final String TAG = "===isPlays";
    private List<BannerImgBean> imgs;
    private Context context;
    private GSYVideoHelper smallVideoHelper;
    private GSYVideoHelper.GSYVideoHelperBuilder gsySmallVideoHelperBuilder;
    /**
     * Optional; image taps do nothing while it is null.
     */
    private ImageVideoPagerAdapter.IdInterface idInterface;

    public ImageVideoPagerAdapter(Context context, List<BannerImgBean> imgs) {
        this.imgs = imgs;
        this.context = context;
    }

    public void setData(List<BannerImgBean> imgs) {
        this.imgs = imgs;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // imgs must be non-null here; setData swaps the list and refreshes the pager.
        return imgs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity is enough here.
        return view == object;
    }

    @Override
    public View instantiateItem(ViewGroup container, final int position) {
        final BannerImgBean imgBean = imgs.get(position);
        if (imgBean.viewType == 1) {
            ImageView iv = new ImageView(container.getContext());
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoad.load(iv, imgBean.imageUrl, iv);
            container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);   //添加图片的容器
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (idInterface != null) {
                        // Image pages report type 1 with their own pager position.
                        idInterface.onClicks(1, position);
                    }

                }
            });
            return iv;
        } else {
            // The cover ImageView is built in code and loaded from the item's title field, while
            // the video URL is read from imageUrl only when play is tapped.
            View view = LayoutInflater.from(context).inflate(R.layout.list_video_item, container, false);
            final FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.list_item_container);
            final ImageView list_item_btn = (ImageView) view.findViewById(R.id.list_item_btn);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            //gsy播放的时候需要用图片盖着，然后再播放的时候再把它隐藏，这样就有了缩略的作用。
            Glide.with(context).load(imgBean.title).into(imageView);

            //将各自view一块传入集合中
            smallVideoHelper.addVideoPlayer(position, imageView, TAG, frameLayout, list_item_btn);

            // Order matters: the play position and tag are set first, the pager is refreshed so
            // pages are rebuilt, and only then does the builder get this item's URL and playback
            // start.
            list_item_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    smallVideoHelper.setPlayPositionAndTag(position, TAG);
                    notifyDataSetChanged();
                    String url = imgBean.imageUrl;
                    gsySmallVideoHelperBuilder.setVideoTitle("").setUrl(url);
                    smallVideoHelper.startPlay();
                }
            });
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return view;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        // Removes the same view that instantiateItem added and returned.
        container.removeView((View) view);
    }

    /**
     * 设置视频播放helper
     */
    public void setVideoHelper(GSYVideoHelper smallVideoHelper, GSYVideoHelper.GSYVideoHelperBuilder gsySmallVideoHelperBuilder) {
        this.smallVideoHelper = smallVideoHelper;
        this.gsySmallVideoHelperBuilder = gsySmallVideoHelperBuilder;
    }

    public void setIdInterface(IdInterface idInterface) {
        this.idInterface = idInterface;
    }


    /**
     * 图片点击回调
     */
    public interface IdInterface {
        /**
         * Type is 1 for image taps, the only kind this adapter reports.
         */
        void onClicks(int Type, int position);
    }

    //调用  notifyDataSetChanged 刷新
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
