/*
 * Draws one review row: the reviewer's avatar, name, text, score, time, an optional reply, and a
 * five-column grid of the review's images. Tapping an image opens ImageViewPagerActivity with the
 * review's whole image list and the tapped index.
 */
package com.selrevan.shop.ui.myevaluation;

import android.content.Intent;
import android.text.TextUtils;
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

public class GoodsEvaluatesAdapter extends BaseQuickAdapter<GoodEvaluatesBean.DatasBean.GoodsevallistBean, BaseViewHolder> {

    public GoodsEvaluatesAdapter(List<GoodEvaluatesBean.DatasBean.GoodsevallistBean> datas) {
        super(R.layout.item_goodsevaluate, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodEvaluatesBean.DatasBean.GoodsevallistBean item) {
        ImageLoad.load(getContext(),item.getGeval_frommemberavatar(), (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name,item.getGeval_frommembername());
        helper.setText(R.id.tv_centent,item.getGeval_content());
        MaterialRatingBar mrb = helper.getView(R.id.rb_score);
        // The score arrives as a string and is parsed to a float for the bar. Setting the bar as
        // an indicator makes it display-only, so the user cannot change it.
        mrb.setRating(Float.parseFloat(item.getGeval_scores()));
        mrb.setIsIndicator(true);
        helper.setText(R.id.tv_time,item.getGeval_addtime());
        LinearLayout ll_huifu = helper.getView(R.id.ll_huifu);
        // TextUtils.isEmpty treats null and "" alike, so a missing reply hides the whole reply
        // block. The block must be shown again explicitly for rows that are reused.
        if (TextUtils.isEmpty(item.getGeval_explain())){
            ll_huifu.setVisibility(View.GONE);
        }else{
            ll_huifu.setVisibility(View.VISIBLE);
            ShowMoreTextView tv_huifu = helper.getView(R.id.tv_huifu);
            tv_huifu.setContent(item.getGeval_explain());
        }
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new image adapter and click listener are made on every bind, so a reused row shows
        // this item's images and opens this item's list rather than the previous occupant's.
        EvaluationImageAdapter adapter = new EvaluationImageAdapter(item.getGeval_image());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),5));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ImageViewPagerActivity.class);
                // The whole image list is passed so the pager can move through every image of this
                // review, starting at the tapped position.
                intent.putExtra("imgs", (Serializable) item.getGeval_image());
                intent.putExtra("position",position);
                getContext().startActivity(intent);
            }
        });
    }
}
