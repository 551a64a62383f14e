/*
 * Fills one row per product evaluation in the chop details list. For each row, convert loads the
 * reviewer's avatar, name, text, numeric score and time, and shows the reply block only when the
 * answer count is non-zero. It also builds a five-column grid of the review's images, and tapping
 * an image opens ImageViewPagerActivity with that review's image list and the tapped index.
 */
package com.selrevan.shop.ui.chop;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.selrevan.shop.view.materialratingbar.MaterialRatingBar;

import java.io.Serializable;
import java.util.List;

public class ChopEventAdapter extends BaseQuickAdapter<ChopDetailBean.DatasBean.GoodsEvaluateListBean, BaseViewHolder> {

    public ChopEventAdapter(List<ChopDetailBean.DatasBean.GoodsEvaluateListBean> data) {
        super(R.layout.item_chop_event, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChopDetailBean.DatasBean.GoodsEvaluateListBean item) {
        ImageLoad.load(getContext(), item.getGeval_member_avatar(), (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name,  item.getGeval_frommembername() );

        ShowMoreTextView smv_pl = helper.getView(R.id.smv_pl);
        smv_pl.setContent(item.getGeval_content(), 5);

        MaterialRatingBar rb_score = helper.getView(R.id.rb_score);
        // The score arrives as a string and is parsed here; a value such as "4.5" gives a rating
        // of 4.5f, while a non-numeric string throws NumberFormatException.
        rb_score.setRating(Float.parseFloat(item.getGeval_scores()));
        rb_score.setIsIndicator(true);

        helper.setText(R.id.tv_time, item.getGeval_addtime());

        LinearLayout llHuifu = helper.getView(R.id.ll_huifu);
        // A count of zero hides the whole reply block with GONE, so it takes no space; any other
        // count shows it.
        if (item.getGeval_answer_count()==0) {
            llHuifu.setVisibility(View.GONE);
        } else {
            llHuifu.setVisibility(View.VISIBLE);
            ShowMoreTextView tvHuifu = helper.getView(R.id.tv_huifu);
        }

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new image adapter is created on every bind, so a recycled row always shows the images
        // of the item it is now bound to.
        EvaluationImageAdapter imageAdapter = new EvaluationImageAdapter(item.getGeval_image());
        recyclerView.setAdapter(imageAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // The listener captures this row's item, so a tap sends this review's images as "imgs" and
        // the tapped index as "position"; for example, the third thumbnail sends 2.
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ImageViewPagerActivity.class);
                intent.putExtra("imgs", (Serializable) item.getGeval_image());
                intent.putExtra("position", position);
                getContext().startActivity(intent);
            }
        });

    }
}
