/*
 * Binds each evaluation item into an item_charity_event row: avatar, name, review text in a
 * ShowMoreTextView, purchase count, and an optional grid of review images. Tapping an image opens
 * ImageViewPagerActivity with this row's whole image list and the tapped index, so the pager can
 * start at that picture.
 */
package com.selrevan.shop.ui.charityevent;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.ui.product.EvaluationImageAdapter;
import com.selrevan.shop.ui.showimg.ImageViewPagerActivity;
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.view.ShowMoreTextView;

import java.io.Serializable;
import java.util.List;

public class CharityEventAdapter extends BaseQuickAdapter<CharityEventBean.DatasBean.GoodsevallistBean, BaseViewHolder> {

    public CharityEventAdapter(List<CharityEventBean.DatasBean.GoodsevallistBean> data) {
        super(R.layout.item_charity_event, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CharityEventBean.DatasBean.GoodsevallistBean item) {
        ImageLoad.load(getContext(), item.getMember_avatar(), (ImageView) helper.getView(R.id.cv_adv));
        helper.setText(R.id.tv_name, item.getMember_name());
        ShowMoreTextView showMoreTextView = helper.getView(R.id.smv_pl);
        showMoreTextView.setContent(item.getGeval_content(), 5);
        helper.setText(R.id.tv_nums, item.getActivity_buy_num());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A null or empty image list hides the grid with GONE. The else branch is needed because
        // rows are recycled, and a grid shown for an earlier item would otherwise stay visible.
        if (item.getGeval_image() != null && item.getGeval_image().size() != 0) {
            recyclerView.setVisibility(View.VISIBLE);
            // A new image adapter and a 5-column GridLayoutManager are made on every bind. For
            // example, a row with 7 images lays out as 5 and then 2.
            EvaluationImageAdapter evaluationImageAdapter = new EvaluationImageAdapter(item.getGeval_image());
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
            recyclerView.setAdapter(evaluationImageAdapter);
            evaluationImageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    Intent intent = new Intent(getContext(), ImageViewPagerActivity.class);
                    // The list is cast to Serializable for the extra, so the concrete list the
                    // bean returns must implement it, or the cast throws ClassCastException.
                    intent.putExtra("imgs", (Serializable) item.getGeval_image());
                    // position is the tapped image's index within this row's image list, not the
                    // index of the outer row.
                    intent.putExtra("position", position);
                    getContext().startActivity(intent);
                }
            });
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }
}
