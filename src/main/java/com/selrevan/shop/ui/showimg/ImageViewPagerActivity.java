/*
 * Shows a full-screen, swipeable gallery of image URLs passed in the launching Intent, either as
 * the "imgs" list with a starting "position" or as a single "img" string. A ViewPager backed by
 * SamplePagerAdapter builds one zoomable PhotoView per page. Tapping a page, the close icon or
 * Back all go through finishs, which returns the last viewed index as the result. When "istype" is
 * 1, a horizontal thumbnail strip (ImgsAdapter) stays in step with the pager in both directions
 * through the shared position field. Long-pressing a page opens a popup whose save choice
 * downloads the bitmap with Glide and writes it to the gallery, unless a file with the derived
 * name already exists.
 */
package com.selrevan.shop.ui.showimg;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.pop.SaveImgsPopWin;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.ImageLoad;

import java.util.ArrayList;
import java.util.List;

public class ImageViewPagerActivity extends BaseActivity {

    /**
     * In the shown code iv_img's only use is as the Glide target in savebitmap, so a saved bitmap
     * is also displayed in it.
     */
    private ImageView iv_close,iv_img;

    private SaveImgsPopWin saveImgsPopWin;

    private List<String> imgs;

    private TextView tv_title;

    private SamplePagerAdapter samplePagerAdapter;

    /**
     * Index of the current page: seeded from the Intent, updated on every page change and handed
     * back to the caller by finishs.
     */
    private int position = 0;

    /**
     * Set from the "istype" extra; only the value 1 turns on the thumbnail strip and its syncing.
     */
    private int istype = 0; //0 默认 1 多k点

    private RecyclerView recyclerView;

    /**
     * Created only when istype is 1, so it stays null otherwise and is touched only behind that
     * same check.
     */
    private ImgsAdapter imgsAdapter;
    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_image_view_pager;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTransparent();
        ViewPager viewPager = findViewById(R.id.view_pager);
        tv_title = findViewById(R.id.tv_title);
        iv_close = findViewById(R.id.iv_close);
        iv_img = findViewById(R.id.iv_img);
        recyclerView = findViewById(R.id.recyclerView);
        saveImgsPopWin = new SaveImgsPopWin(this);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finishs();
            }
        });

        istype = getIntent().getIntExtra("istype",0);
        imgs = new ArrayList<>();
        // The list extra takes precedence, and the single "img" extra is read only when no list
        // was passed. The title is 1-based: for example, position 2 of 5 images shows "3/5".
        if((imgs = getIntent().getStringArrayListExtra("imgs")) != null){
            position = getIntent().getIntExtra("position",0);
            tv_title.setText(position+1+"/"+imgs.size());
        }else{
            imgs = new ArrayList<>();
            String img = getIntent().getStringExtra("img");
            // A missing or empty single image leaves the list empty, so the pager has no pages and
            // the title keeps its layout text.
            if(!TextUtils.isEmpty(img)){
                imgs.add(img);
                tv_title.setText("1/1");
            }
        }
        // The adapter and this activity share the same list instance, so imgs.size() in the title
        // always matches the page count.
        viewPager.setAdapter(samplePagerAdapter = new SamplePagerAdapter(imgs));
        // The listener is not registered yet, so this initial jump does not fire onPageSelected;
        // the strip gets its starting highlight from setPosition below instead.
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The callback parameter shadows the field, hence the qualified assignment.
                ImageViewPagerActivity.this.position = position;
                tv_title.setText((position+1)+"/"+imgs.size());
                if(istype == 1){
                    // Rebinds every thumbnail so that only the newly selected one shows its
                    // underline, then scrolls the strip to it.
                    imgsAdapter.setPosition(ImageViewPagerActivity.this.position);
                    imgsAdapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(ImageViewPagerActivity.this.position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        if(istype == 1){
            recyclerView.setVisibility(View.VISIBLE);
            imgsAdapter = new ImgsAdapter(imgs);
            imgsAdapter.setPosition(position);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(imgsAdapter);
            imgsAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    // Moving the pager here fires onPageSelected, which then updates the title and
                    // the highlight.
                    viewPager.setCurrentItem(i);
                }
            });
        }
    }


    /**
     * Downloads the image as a Bitmap and passes it to CommonUtil.saveImageToGallery2 under the
     * name CommonUtil.getNameNoID derives from the URL. Both a failed load and a null bitmap show
     * the same toast. Returning false from either callback lets Glide continue with its default
     * handling, which puts the bitmap into iv_img.
     */
    private void savebitmap(String img) {
        Glide.with(getApplicationContext()).asBitmap().load(img)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                        toast(getString(R.string.tx_bcsbqshcs));

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                        if(resource != null){

                            String name = CommonUtil.getNameNoID(img);
                            CommonUtil.saveImageToGallery2(ImageViewPagerActivity.this,resource,name);

                        }else{
                            toast(getString(R.string.tx_bcsbqshcs));
                        }
                        return false;
                    }
                }).into(iv_img);

    }

    /**
     * Returns RESULT_OK with the last viewed position so the caller can sync to it. On Lollipop
     * and later it finishes after the return transition; on older versions it finishes plainly.
     */
    private void finishs(){
        Intent intent = new Intent();
        intent.putExtra("position",position);
        setResult(RESULT_OK,intent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            finish();
        }
    }


    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so that it also goes through finishs and still delivers the
        // result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishs();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied each time focus returns, because hidden navigation bars reappear after popups
        // or dialogs take focus. Sticky immersive mode lets a swipe reveal the bars only
        // temporarily.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Creates each page's PhotoView on demand and removes it when the pager discards it. The page
     * view itself is the key object, which isViewFromObject compares by identity.
     */
    private class SamplePagerAdapter extends PagerAdapter {
        private List<String> imgs;

        public SamplePagerAdapter(List<String> imgs) {
            this.imgs = imgs;
        }

        @Override
        public int getCount() {
            return imgs.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            ImageLoad.load(photoView,imgs.get(position),photoView);

            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finishs();
                }
            });
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Only a callback type of 1 starts the save path; other values are ignored.
                    saveImgsPopWin.showPopMessage(1, new SaveImgsPopWin.OnThingClickInterface() {
                        @Override
                        public void onClicks(int type) {

                            if(type == 1){
                                // This position is the page's own index, captured when the page
                                // was built, not the activity's current-page field.
                                String img = imgs.get(position);
                                String name = CommonUtil.getNameNoID(img);
                                // If a file with the derived name already exists, the download is
                                // skipped and a centered long toast is shown instead.
                                boolean bcg = CommonUtil.isFileExists(mContext,name);
                                if(!bcg){
                                    savebitmap(img);
                                }else{
                                    Toast toast = Toast.makeText(mContext, getString(R.string.tx_ctybcg), Toast.LENGTH_LONG);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                }
                            }
                        }
                    });

                    return false;
                }
            });

            // The view has to be added to the container before it is returned; otherwise the pager
            // would have nothing to display for this page.
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }

    @Override
    protected void loadData() {

    }
}
