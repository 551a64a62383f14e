/*
 * Binds one goods row with its name, promotion price, image and a checkbox. The checkbox reflects,
 * and writes back to, the shared static selection map in FootSelectListBean, keyed by goods id.
 * The two flags set by the parent decide whether checkboxes or delete icons show, and whether
 * every bound row counts as selected.
 */
package com.selrevan.shop.ui.foot;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class FootAdapterSon extends BaseQuickAdapter<FootBean.DatasBean.ListBean.GoodsListBean, BaseViewHolder> {

    private boolean isSelect, isAllSelect;

    public FootAdapterSon(@Nullable List<FootBean.DatasBean.ListBean.GoodsListBean> data) {
        super(R.layout.item_myfootprint, data);
    }

    /**
     * convert reads the flag but this setter does not refresh, so it must be called before rows
     * are bound.
     */
    public void isSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void isAllSelect(boolean isAllSelect) {
        this.isAllSelect = isAllSelect;

    }

    @Override
    protected void convert(BaseViewHolder helper, FootBean.DatasBean.ListBean.GoodsListBean item) {


        helper.setText(R.id.tv_goodsnamemi, item.getGoods_name());
        helper.setText(R.id.tv_goodsprice, item.getGoods_promotion_price());

        ImageLoad.load(getContext(), item.getGoods_image(), (ImageView) helper.getView(R.id.iv_goodstu));
        CheckBox checkBox = helper.getView(R.id.selected_rb);
        checkBox.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        // The listener is cleared first so that setChecked on a recycled view cannot fire the
        // previous item's listener and change the map for the wrong id.
        checkBox.setOnCheckedChangeListener(null);
        // The box is ticked when all-select is on or the id is already stored; otherwise it is
        // unticked, overwriting whatever state the recycled view had.
        checkBox.setChecked(isAllSelect || FootSelectListBean.getmap().containsKey(item.getGoods_id()));

        // All-select adds each bound id; otherwise the row keeps its stored selection.
        if (isAllSelect) {
            FootSelectListBean.getmap().put(item.getGoods_id(), item.getGoods_id());
        }
        // The delete icon and the checkbox are shown in opposite cases: delete shows only outside
        // selection mode.
        helper.setVisible(R.id.iv_delete, !isSelect);

        // The listener is attached after the state is set, so only user taps change the map from
        // here on.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The id is used as both key and value, so ticking the same goods again only
                    // overwrites its entry.
                    FootSelectListBean.getmap().put(item.getGoods_id(), item.getGoods_id());
                } else {
                    if (FootSelectListBean.getmap().containsKey(item.getGoods_id())) {
                        FootSelectListBean.getmap().remove(item.getGoods_id());
                    }
                }
            }
        });
    }

}
