package com.selrevan.shop.ui.product;

/**
 * One page of a product banner. viewType 1 is an image at imageUrl; viewType 2 is a video at
 * imageUrl whose cover image is title.
 */
public class BannerImgBean {

    public String imageUrl;
    public String title;
    public int viewType;

    public BannerImgBean(String imageUrl, String title, int viewType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.viewType = viewType;
    }
}
