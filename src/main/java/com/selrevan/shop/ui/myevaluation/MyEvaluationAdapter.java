/*
 * Fills one row of the user's review list. Each row shows the goods image, name, review text,
 * time, a read-only star score, an optional seller reply and an optional grid of review images.
 * BaseQuickAdapter calls convert for every row it binds, and rows are recycled, so each optional
 * block sets its visibility in both branches. Tapping a thumbnail opens ImageViewPagerActivity
 * with the row's whole image list and the tapped index.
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
import com.selrevan.shop.utils.DateUtil;
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.view.ShowMoreTextView;
import com.selrevan.shop.view.materialratingbar.MaterialRatingBar;

import java.io.Serializable;
import java.util.List;

public class MyEvaluationAdapter extends BaseQuickAdapter<MyEvaluaiontBean.DatasBean.ListBean, BaseViewHolder> {

    public MyEvaluationAdapter(List<MyEvaluaiontBean.DatasBean.ListBean> data) {
        super(R.layout.item_myevaluation,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyEvaluaiontBean.DatasBean.ListBean item) {
        // Loads the goods image, rounded, into the row's thumbnail.
        ImageLoad.loadRound(getContext(),item.getGeval_goodsimage(),(ImageView)helper.getView(R.id.iv_goodsimg));
        helper.setText(R.id.tv_evagoodsname,item.getGeval_goodsname());
        helper.setText(R.id.tv_evaluationcontent,item.getGeval_content());
        // The add time goes through DateUtil with a 24-hour pattern, giving text such as
        // "2023-01-05 14:30:00" in that layout.
        helper.setText(R.id.tv_timeeva, DateUtil.timeStamp2Date(item.getGeval_addtime(),"yyyy-MM-dd HH:mm:ss"));
        MaterialRatingBar rb_score=helper.getView(R.id.rb_score);
        // The score arrives as a string, for example "4" gives rating 4.0f; it must parse as a
        // float, since parseFloat throws otherwise.
        rb_score.setRating(Float.parseFloat(item.getGeval_scores()));
        // Indicator mode makes the bar display-only, so a tap cannot change the shown score.
        rb_score.setIsIndicator(true);
        LinearLayout ll_huifu=helper.getView(R.id.ll_huifu);
        // TextUtils.isEmpty is true for both null and "", so either hides the reply block; setting
        // GONE explicitly clears any visibility left over from a recycled row.
        if (TextUtils.isEmpty(item.getGeval_explain())){
            ll_huifu.setVisibility(View.GONE);
        }else {
            ll_huifu.setVisibility(View.VISIBLE);
            ShowMoreTextView tv_huifu=helper.getView(R.id.tv_huifu);
            tv_huifu.setContent(item.getGeval_explain());
        }
        RecyclerView recyclerView=helper.getView(R.id.recyclerView);
        // A null list and an empty list both hide the grid; only a non-empty list builds a new
        // image adapter for this row.
        if (item.getGeval_image()!=null){
            if (item.getGeval_image().size()!=0){
                recyclerView.setVisibility(View.VISIBLE);
                EvaluationImageAdapter evaluationImageAdapter=new EvaluationImageAdapter(item.getGeval_image());
                // Five columns, so for example 7 images lay out as a row of 5 and a row of 2.
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(),5));
                recyclerView.setAdapter(evaluationImageAdapter);
                evaluationImageAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position  ) {
                        Intent intent = new Intent(getContext(), ImageViewPagerActivity.class);
                        // The cast succeeds only if the runtime list object is Serializable; the
                        // pager receives every image of this review, not just the tapped one.
                        intent.putExtra("imgs", (Serializable) item.getGeval_image());
                        // Index of the tapped image within that same list, so the pager can open
                        // on it.
                        intent.putExtra("position", position);
                        getContext().startActivity(intent);
                    }
                });

            }else {
                recyclerView.setVisibility(View.GONE);
            }
        }else {
            recyclerView.setVisibility(View.GONE);
        }
    }
}
