/*
 * Adds side margins to list items laid out in two columns, with 16dp on the outer edge and 5dp
 * between the columns, counting columns from adapter position 1.
 */
package com.selrevan.shop.ui.home;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selrevan.shop.utils.CommonUtil;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position=parent.getChildAdapterPosition(view);
        // Position 1 gives 0 (left), 2 gives 1 (right), 3 gives 0. Position 0 gives -1 % 2 = -1,
        // which matches neither branch, so its offsets stay as super left them.
        int spanIndex=(position-1)%2;
        if(spanIndex ==0){  //左边

            outRect.left = CommonUtil.dp2px(view.getContext(), 16);
            outRect.right = CommonUtil.dp2px(view.getContext(), 5);
        } else if(spanIndex ==1){
            outRect.left = CommonUtil.dp2px(view.getContext(), 5);
            outRect.right = CommonUtil.dp2px(view.getContext(), 16);
        }
    }

}
