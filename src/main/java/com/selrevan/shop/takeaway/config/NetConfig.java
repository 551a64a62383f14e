/*
 * Shared xUtils image options that center-crop the image and show the same default_img placeholder
 * while loading and on failure; FoodAdapter passes them when binding food icons.
 */
package com.selrevan.shop.takeaway.config;

import android.widget.ImageView;

import com.selrevan.shop.R;

import org.xutils.image.ImageOptions;

/**
 * xUtils 图片加载参数
 */
public class NetConfig {
    public static final ImageOptions optionsImageBg = new ImageOptions.Builder()
            .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            .setLoadingDrawableId(R.mipmap.default_img)
            .setFailureDrawableId(R.mipmap.default_img)
            .build();
}
