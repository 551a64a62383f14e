/*
 * Static helpers that load an image from a URL string, a File or a Bitmap into an ImageView
 * through Glide. They differ in what the request is bound to (a Context, a View, or the
 * application from MyApplication.getApp()), in their placeholder and error images, and in whether
 * corners are rounded. Each request that sets a disk cache strategy uses RESOURCE, which caches
 * the decoded result rather than the original data. The Context overloads return on a null context
 * and log any exception. The View and application overloads return on a null ImageView and do not
 * catch.
 */
package com.selrevan.shop.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.selrevan.shop.MyApplication;
import com.selrevan.shop.R;

import java.io.File;

public class ImageLoad {


    /**
     * Builds the same request as load(Context, String, ImageView).
     */
    public static void loads(Context context, String imgUrl, ImageView imageView) {

        // A null context returns at once, leaving whatever the view already shows.
        if (context == null) {
            return;
        }
        try {
            // Glide.with throws when given a destroyed Activity; the catch logs it so the caller
            // does not crash.
            Glide.with(context).load(imgUrl).error(R.mipmap.default_img).placeholder(R.mipmap.default_img).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
        } catch (Exception e) {
            CommonUtil.loge("===e", e.toString());
        }
    }

    public static void load(Context context, String imgUrl, ImageView imageView) {

        if (context == null) {
            return;
        }
        try {
            Glide.with(context).load(imgUrl).error(R.mipmap.default_img).placeholder(R.mipmap.default_img).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
        } catch (Exception e) {
            CommonUtil.loge("===e", e.toString());
        }
    }

    /**
     * No placeholder or error image is set, unlike load.
     */
    public static void load2(Context context, String imgUrl, ImageView imageView) {

        if (context == null) {
            return;
        }
        try {
            Glide.with(context).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
        } catch (Exception e) {
            CommonUtil.loge("===e", e.toString());
        }
    }

    /**
     * Uses the black color as the error image and sets no placeholder.
     */
    public static void load3(Context context, String imgUrl, ImageView imageView) {

        if (context == null) {
            return;
        }
        try {
            Glide.with(context).load(imgUrl).error(R.color.black).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
        } catch (Exception e) {
            CommonUtil.loge("===e", e.toString());
        }
    }

    /**
     * Binding to the View ties the request to that view's lifecycle. This overload has no
     * try/catch, so Glide exceptions reach the caller.
     */
    public static void load(View view, String imgUrl, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Glide.with(view).load(imgUrl).error(R.mipmap.default_img).placeholder(R.mipmap.default_img).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
    }

    public static void loadRound(Context context, String imgUrl, ImageView imageView) {
        if (context == null) {
            return;
        }
        try {
            RequestOptions requestOptions = new RequestOptions();
            // The corner radius of 20 is in pixels, not dp, so its visible size depends on screen
            // density.
            RequestOptions mRequestOptions = requestOptions.bitmapTransform(new RoundedCorners(20));
            Glide.with(context).load(imgUrl).apply(mRequestOptions).error(R.mipmap.default_img).placeholder(R.mipmap.default_img).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
        } catch (Exception e) {
            CommonUtil.loge("===e", e.toString());
        }
    }

    public static void loadRound(View view, String imgUrl, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions();
        RequestOptions mRequestOptions = requestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(view).load(imgUrl).apply(mRequestOptions).error(R.mipmap.default_img).placeholder(R.mipmap.default_img).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
    }

    /**
     * Same as the String loadRound, but the source is a local File.
     */
    public static void loadRound(Context context, File resourceFile, ImageView imageView) {
        if (context == null) {
            return;
        }
        try {
            RequestOptions requestOptions = new RequestOptions();
            RequestOptions mRequestOptions = requestOptions.bitmapTransform(new RoundedCorners(20));
            Glide.with(context).load(resourceFile).apply(mRequestOptions).error(R.mipmap.default_img).placeholder(R.mipmap.default_img).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
        } catch (Exception e) {
            CommonUtil.loge("===e", e.toString());
        }
    }

    /**
     * View-bound form of load2: no placeholder, no error image, no try/catch.
     */
    public static void load2(View view, String imgUrl, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Glide.with(view).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
    }


    /**
     * Binding to the application context means the request follows the app's lifecycle, not a
     * screen's, so it is not cancelled when the screen closes.
     */
    public static void load(String imgUrl, ImageView imageView) {

        if (imageView == null) {
            return;
        }

        Glide.with(MyApplication.getApp()).load(imgUrl).error(R.mipmap.default_img).placeholder(R.mipmap.default_img).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
    }

    public static void loadRound(String imgUrl, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions();
        RequestOptions mRequestOptions = requestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(MyApplication.getApp()).load(imgUrl).apply(mRequestOptions).error(R.mipmap.default_img).placeholder(R.mipmap.default_img).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
    }

    /**
     * An in-memory Bitmap needs no placeholder or error image, and no disk cache strategy is set
     * here.
     */
    public static void loadRound(Bitmap bitmap, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions();
        RequestOptions mRequestOptions = requestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(MyApplication.getApp()).load(bitmap).apply(mRequestOptions).into(imageView);
    }


}
