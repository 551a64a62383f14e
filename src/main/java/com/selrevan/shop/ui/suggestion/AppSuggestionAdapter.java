/*
 * Lists the feedback subjects, showing each one's name and a check mark on only the row whose
 * position equals xz. The activity calls setPos when a row is clicked.
 */
package com.selrevan.shop.ui.suggestion;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;

import java.util.List;

public class AppSuggestionAdapter extends BaseQuickAdapter<AppSuggestionBean.DatasBean, BaseViewHolder> {
    /**
     * Adapter position of the checked row, starting at the first row.
     */
    private int xz = 0;

    public AppSuggestionAdapter(@Nullable List<AppSuggestionBean.DatasBean> data) {
        super(R.layout.item_app_suggestion, data);

    }

    public void setPos(int xz) {
        // Only stores the index; a row picks it up the next time it is bound.
        this.xz = xz;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppSuggestionBean.DatasBean item) {
        helper.setText(R.id.tv_content, item.getFdt_name());

        TextView textView = helper.getView(R.id.tv_gou);
        if (helper.getAdapterPosition() == xz) {
            textView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the mark's space, so every row's text stays
            // aligned.
            textView.setVisibility(View.INVISIBLE);
        }
    }


}
