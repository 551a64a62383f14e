/*
 * Holder for a banner page whose item view is the ImageView itself; any other view type makes the
 * constructor throw ClassCastException.
 */
package com.selrevan.shop.ui.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public  class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public ImageHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView;
    }
}
