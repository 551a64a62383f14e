/*
 * Shows third-level categories as cells with a name and an image. Tapping a cell submits a click
 * trace and opens the goods list for that category.
 */
package com.selrevan.shop.ui.choices;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.ui.goods.GoodsListActivityNew;
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.utils.TraceUtils;

import java.util.List;

public class LevelThreeAdapter extends BaseQuickAdapter<LevelTwoBean.DatasBean.GoodsClassBean.ChildBean, BaseViewHolder> {

    public LevelThreeAdapter(List<LevelTwoBean.DatasBean.GoodsClassBean.ChildBean> data) {
        super(R.layout.item_level_three, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final LevelTwoBean.DatasBean.GoodsClassBean.ChildBean item) {
        helper.setText(R.id.tv_name, item.getGc_name());
        ImageView iv_img = (ImageView) helper.getView(R.id.iv_img);
        ImageLoad.loads(getContext(), item.getGc_image(), iv_img);

        // A new listener is set on each bind, replacing the old one, so a recycled cell always
        // launches the item it currently shows.
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), GoodsListActivityNew.class);
                // The category name is sent both as gc_name and as keyword, together with the id
                // and an IsAboutClassify flag of 1.
                intent.putExtra("gc_id", item.getGc_id());
                intent.putExtra("gc_name", item.getGc_name());
                intent.putExtra("keyword", item.getGc_name());
                intent.putExtra("IsAboutClassify", 1);

                // Uses the same trace codes as LevelTwoAdapter's image click, with the category
                // name as the extra value.
                TraceUtils.Submit_Trace(113, 148, "click", 1, null, null, item.getGc_name(), null);

                getContext().startActivity(intent);
            }
        });
    }
}
