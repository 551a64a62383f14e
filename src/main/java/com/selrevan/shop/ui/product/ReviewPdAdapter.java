/*
 * Binds product reviews: each row shows the reviewer's avatar, name, text, score and time, plus a
 * five-column grid of the review's images. Tapping an image opens ImageViewPagerActivity with the
 * whole image list and the tapped index, so the viewer can start at that image.
 */
package com.selrevan.shop.ui.product;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.ui.showimg.ImageViewPagerActivity;
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.view.materialratingbar.MaterialRatingBar;

import java.util.List;

//评价
public class ReviewPdAdapter extends BaseQuickAdapter<GoodsInformationBean.DatasBean.GoodsEvaluateListBean, BaseViewHolder> {

    public ReviewPdAdapter(List<GoodsInformationBean.DatasBean.GoodsEvaluateListBean> data) {
        super(R.layout.item_goodsevaluate,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInformationBean.DatasBean.GoodsEvaluateListBean item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        //获取头像
        ImageLoad.load(getContext(), item.getGeval_member_avatar(), iv_img);
        //获取用户名
        helper.setText(R.id.tv_name, item.getGeval_frommembername());
        //获取文本内容
        helper.setText(R.id.tv_centent, item.getGeval_content());
        //初始化rating标签
        MaterialRatingBar rb = helper.getView(R.id.rb_score);
        //设置评分
        rb.setRating(Float.parseFloat(item.getGeval_scores()));
        // The bar only displays the score and ignores touches; the score arrives as text and is
        // read with Float.parseFloat, so it must be a numeric string.
        rb.setIsIndicator(true);
        //设置评完完成时间
        helper.setText(R.id.tv_time, item.getGeval_addtime());
        //图片rv
        RecyclerView rv = helper.getView(R.id.recyclerView);
        // A fresh image adapter is created on every bind, so the grid always shows this row's
        // images and not those of a reused holder.
        EvaluationImageAdapter adapter = new EvaluationImageAdapter(item.getGeval_image());
        rv.setAdapter(adapter);
        rv.setLayoutManager(new GridLayoutManager(getContext(), 5));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ImageViewPagerActivity.class);
                // Passing the full list along with the index, for example index 2 of five images,
                // lets the viewer page to the other images from there.
                intent.putExtra("imgs", item.getGeval_image());
                intent.putExtra("position", position);
                getContext().startActivity(intent);
            }
        });

    }
}
