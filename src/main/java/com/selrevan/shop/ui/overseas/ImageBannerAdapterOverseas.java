/*
 * Extends the banner library's BannerAdapter with raw types and hands the supplied list straight
 * to the superclass constructor as the banner's data.
 */
package com.selrevan.shop.ui.overseas;

import android.view.ViewGroup;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageBannerAdapterOverseas extends BannerAdapter {

    public ImageBannerAdapterOverseas(List data) {
        super(data);
    }

    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindView(Object holder, Object data, int position, int size) {
    }
}
