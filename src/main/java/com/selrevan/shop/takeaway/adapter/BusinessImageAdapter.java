/*
 * Feeds a horizontal RecyclerView with one image per entry of a path array. Each image loads from
 * the image base URL followed by the relative path. setList swaps the array and redraws every row,
 * and a null array shows no rows.
 */
package com.selrevan.shop.takeaway.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevan.shop.R;
import com.selrevan.shop.takeaway.data.ApiServiceFactory;
import com.selrevan.shop.utils.ImageLoad;

/**
 * 商家信息页的门脸/店内图片（横向）
 */
public class BusinessImageAdapter extends RecyclerView.Adapter<BusinessImageAdapter.ImageHolder> {
    private final Context context;
    private String[] images;

    public BusinessImageAdapter(Context context, String[] images) {
        this.context = context;
        this.images = images;
    }

    /**
     * Keeps the passed array as-is, with no copy, then redraws all items.
     */
    public void setList(String[] images) {
        this.images = images;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(context).inflate(R.layout.item_business_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        // Paths are relative and are appended with no separator. Example: "a/b.jpg" loads from
        // ImageBaseUrl immediately followed by "a/b.jpg".
        ImageLoad.load(context, ApiServiceFactory.ImageBaseUrl + images[position], holder.ivImage);
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.length;
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;

        ImageHolder(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_business_image);
        }
    }
}
