/*
 * Renders the refund reasons held in the inherited itemList as rows with a check icon that mirrors
 * each item's checked flag. Tapping a row makes it the only checked reason, toggles it, and passes
 * its position to the owning RefundPopWin through hidePopWin.
 */
package com.selrevan.shop.ui.refund;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrevan.shop.R;

/**退款*/
public class SearchPopupWindowsAdapter extends CommonBaseAdapter<ReasonsBean.DatasBean> {
    RefundPopWin win;

    public SearchPopupWindowsAdapter(Context context, RefundPopWin win) {
        super(context);
        this.win = win;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is never reused.
        View layout = inflater.inflate(R.layout.refund_pop_win_item, parent, false);
        if (layout != null) {
            RelativeLayout rl_select = (RelativeLayout) layout.findViewById(R.id.rl_select);
            TextView tv_why_refund = (TextView) layout.findViewById(R.id.tv_why_refund);
            final ImageView iv_select = (ImageView) layout.findViewById(R.id.iv_select);

            iv_select.setImageResource(itemList.get(position).isChecked() ? R.drawable.check_red_2 : R.drawable.check_red_1);
            tv_why_refund.setText(itemList.get(position).getReason_info());
            rl_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Single selection: with item 1 checked, tapping item 2 clears 1 and sets 2.
                    // Tapping 2 again clears it, leaving no reason checked.
                    for (int i = 0; i < itemList.size(); i++) {
                        if (i != position) {
                            itemList.get(i).setChecked(false);
                        }
                    }
                    itemList.get(position).setChecked(!itemList.get(position).isChecked());
                    // Only this row's icon is redrawn here; other rows show their cleared flag the
                    // next time getView renders them.
                    iv_select.setImageResource(itemList.get(position).isChecked() ? R.drawable.check_red_2 : R.drawable.check_red_1);

                    win.hidePopWin(position);
                }
            });
        }
        return layout;
    }
}
