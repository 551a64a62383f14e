/*
 * Builds a sticky group-header decoration for a list whose group name and header view both come
 * from each item's date text. It does this through a PowerGroupListener handed to the decoration
 * builder.
 */
package com.selrevan.shop.view.xuanfu;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.selrevan.shop.R;
import com.selrevan.shop.ui.foot.FootBean;

import java.util.List;

public class StickyDecorations {


    public static PowerfulStickyDecoration getStickyDecoration(Activity mContext, List<FootBean.DatasBean.ListBean> datas) {
        return PowerfulStickyDecoration.Builder
                .init(new PowerGroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        // Out-of-range positions, such as -1 or one past the last item, give an
                        // empty group name instead of throwing.
                        if (datas.size() > position && position > -1) {
                            return datas.get(position).getDate().getDate_txt();
                        } else {
                            return "";
                        }
                    }

                    @Override
                    public View getGroupView(int position) {
                        // A new header view is inflated on every call. For an out-of-range
                        // position it is returned with its text left as inflated.
                        View view = mContext.getLayoutInflater().inflate(R.layout.item_text2, null, false);
                        if (datas.size() > position && position > -1) {
                            TextView textView = view.findViewById(R.id.textView);
                            textView.setText(datas.get(position).getDate().getDate_txt());
                        }
                        return view;
                    }

                }).build();
    }
}
