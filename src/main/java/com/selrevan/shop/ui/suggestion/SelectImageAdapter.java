/*
 * Shows picked image paths in a grid, plus one trailing cell. While fewer than max images are
 * held, that cell is an add icon; otherwise it is hidden. A tap on any cell, or on an image's
 * delete icon, reports the cell's position to TopOneOnClick, and the caller decides what happens.
 */
package com.selrevan.shop.ui.suggestion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class SelectImageAdapter extends RecyclerView.Adapter<SelectImageAdapter.ViewHodler> {
    private int max;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Image paths shown in order; a cell's position is its index here.
     */
    List<String> list;
    private TopOneOnClick topOneOnClick;

    public SelectImageAdapter(Context context, List<String> list, int max, TopOneOnClick topOneOnClick) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
        this.max = max;
        this.topOneOnClick = topOneOnClick;
    }

    /**
     * A null list is ignored. Otherwise the reference is replaced and the whole grid redraws.
     */
    public void updata(List<String> list) {
        if (list == null) {
            return;
        }
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHodler(inflater.inflate(R.layout.item_select_img, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHodler hodler, final int position) {

        // Example with max 5: with 3 paths there are 4 cells, 0–2 are images and 3 is the add
        // icon. With 5 paths there are 6 cells, and cell 5 is hidden.
        if (position == list.size() && list.size() < max) {
            hodler.icon.setImageResource(R.mipmap.iv_cross_icon);
            hodler.icon.setVisibility(View.VISIBLE);
            hodler.iv_del.setVisibility(View.GONE);
        } else if (position < list.size()) {
            hodler.iv_del.setVisibility(View.VISIBLE);
            String str = list.get(position);
            ImageLoad.loadRound(context, str, hodler.icon);
            hodler.icon.setVisibility(View.VISIBLE);
        } else {
            hodler.iv_del.setVisibility(View.GONE);
            hodler.icon.setVisibility(View.GONE);
        }

        // Listeners are set again on every bind so the captured position matches this cell. A tap
        // on the add cell reports a position equal to list.size().
        hodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (topOneOnClick != null) {
                    topOneOnClick.onClicks(position);
                }
            }
        });
        // The delete icon is GONE on the add cell and on the hidden cell, so only image cells can
        // report onDeletes.
        hodler.iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (topOneOnClick != null) {
                    topOneOnClick.onDeletes(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always one cell more than the list, for the add or hidden cell.
        return list != null ? list.size() + 1 : 1;
    }

    /**
     * Holds the image view and the delete icon so they are looked up once per inflated cell.
     */
    class ViewHodler extends RecyclerView.ViewHolder {

        ImageView icon;
        ImageView iv_del;

        public ViewHodler(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.icon);
            iv_del = (ImageView) view.findViewById(R.id.iv_del);
        }
    }

    /**
     * onClicks is fired by a tap anywhere on a cell, and onDeletes by that cell's delete icon.
     */
    public interface TopOneOnClick {
        void onClicks(int position);

        void onDeletes(int position);


    }
}
