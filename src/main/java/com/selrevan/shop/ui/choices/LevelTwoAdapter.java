/*
 * Shows second-level category rows, each with a title, an image, and a nested grid of its child
 * categories drawn by LevelThreeAdapter. Tapping the image submits a click trace and opens the
 * goods list for that category, using the same extras as a third-level cell. Only the image is
 * given a click listener here; clicks on a child cell are handled by LevelThreeAdapter.
 */
package com.selrevan.shop.ui.choices;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selrevan.shop.R;
import com.selrevan.shop.ui.goods.GoodsListActivityNew;
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.utils.TraceUtils;

import java.util.List;

public class LevelTwoAdapter extends BaseQuickAdapter<LevelTwoBean.DatasBean.GoodsClassBean, BaseViewHolder> {
    public LevelTwoAdapter(List<LevelTwoBean.DatasBean.GoodsClassBean> data) {
        super(R.layout.item_level_two, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final LevelTwoBean.DatasBean.GoodsClassBean item) {
        helper.setText(R.id.tv_title, item.getGc_name());
        RoundedImageView iv_classify = (RoundedImageView) helper.getView(R.id.iv_classify);
        ImageLoad.loads(getContext(), item.getGc_image(), iv_classify);

        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        // A fresh adapter and layout manager are built on every bind, so the recycled row's nested
        // grid always reflects the current item's children.
        LevelThreeAdapter adapter = new LevelThreeAdapter(item.getChild());
        // Three columns per row, so for example 7 children lay out as rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
        iv_classify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), GoodsListActivityNew.class);
                intent.putExtra("gc_id", item.getGc_id());
                intent.putExtra("gc_name", item.getGc_name());
                // As in LevelThreeAdapter, the category name doubles as the search keyword.
                intent.putExtra("keyword", item.getGc_name());
                intent.putExtra("IsAboutClassify", 1);

                TraceUtils.Submit_Trace(113, 148, "click", 1, null, null, item.getGc_name(), null);

                getContext().startActivity(intent);
            }
        });
    }
}
