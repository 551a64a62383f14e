/*
 * Feeds a RecyclerView with image cells plus one trailing extra cell, each built from
 * item_select_img. Positions below the list size show the image, a delete badge and a state
 * indicator chosen by the bean's type. The position equal to the list size shows an add tile while
 * fewer than max images exist. Clicks on a cell, its delete badge and its refresh badge go to the
 * TopOneOnClick given to the constructor, which may be null, together with the position captured
 * at bind time.
 */
package com.selrevan.shop.ui.suggestion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class SelectImageAdapter2 extends RecyclerView.Adapter<SelectImageAdapter2.ViewHodler> {

    private Context context;
    private LayoutInflater inflater;
    List<ImagesTypeBean> list;
    /**
     * Upper limit on images; once the list holds this many, the trailing cell is drawn empty
     * instead of as an add tile.
     */
    private int max;

    public SelectImageAdapter2(Context context, List<ImagesTypeBean> list, int max, TopOneOnClick topOneOnClick) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.max = max;
        this.topOneOnClick = topOneOnClick;
    }

    /**
     * A null list is ignored and the old list stays shown; any other list replaces it and triggers
     * a full redraw.
     */
    public void updata(List<ImagesTypeBean> list) {
        if (list == null) return;
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_select_img, parent, false);
        return new ViewHodler(view);
    }

    @Override
    public void onBindViewHolder(ViewHodler holder, final int position) {
        // With max 3 and two images, position 2 equals the size and 2 < 3, so it becomes the add
        // tile; with three images, position 3 falls to the last branch and every child is hidden.
        if (position == (list.size()) && list.size() < max) {
            holder.icon.setImageResource(R.mipmap.iv_cross_icon);
            holder.icon.setVisibility(View.VISIBLE);
            holder.iv_del.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
            holder.iv_refresh.setVisibility(View.GONE);
        } else if (position < list.size()) {
            holder.iv_del.setVisibility(View.VISIBLE);
            ImageLoad.loadRound(context, list.get(position).getImgurl(), holder.icon);
            holder.icon.setVisibility(View.VISIBLE);


            // Type 1 shows the progress bar, 2 shows neither indicator, 3 shows the refresh badge.
            final int type = list.get(position).getType();
            if (type == 1) {
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.iv_refresh.setVisibility(View.GONE);
            } else if (type == 2) {
                holder.progressBar.setVisibility(View.GONE);
                holder.iv_refresh.setVisibility(View.GONE);
            } else if (type == 3) {
                holder.progressBar.setVisibility(View.GONE);
                holder.iv_refresh.setVisibility(View.VISIBLE);
            }
        } else {
            holder.iv_del.setVisibility(View.GONE);
            holder.icon.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
            holder.iv_refresh.setVisibility(View.GONE);
        }

        // Listeners are reset on every bind, so each holds the position of its latest bind; the
        // add tile reports position == list size to onClicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (topOneOnClick != null) {
                    topOneOnClick.onClicks(position);
                }
            }
        });
        holder.iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (topOneOnClick != null) {
                    topOneOnClick.onDeletes(position);
                }
            }
        });
        holder.iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (topOneOnClick != null) {
                    topOneOnClick.onRefresh(position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // Always one more than the list size, for the trailing cell; a null list yields that
        // single cell.
        return list != null ? list.size() + 1 : 1;
    }

    class ViewHodler extends RecyclerView.ViewHolder {
        ImageView icon;
        ImageView iv_del;
        ImageView iv_refresh;
        ProgressBar progressBar;

        public ViewHodler(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            iv_del = (ImageView) itemView.findViewById(R.id.iv_del);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressbar);
            iv_refresh = (ImageView) itemView.findViewById(R.id.iv_refresh);
        }
    }

    /**
     * Receiver for cell, delete and refresh taps, each given the adapter position.
     */
    public interface TopOneOnClick {
        void onClicks(int position);

        void onDeletes(int position);

        void onRefresh(int position);
    }

    private TopOneOnClick topOneOnClick;
}
