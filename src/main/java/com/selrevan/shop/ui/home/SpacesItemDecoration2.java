/*
 * Adds 5 dp of horizontal space on both sides of each RecyclerView item, converted to pixels from
 * the item view's own context.
 */
package com.selrevan.shop.ui.home;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevan.shop.utils.CommonUtil;

public class SpacesItemDecoration2 extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // In a grid each neighbour adds its own 5 dp, so columns end up 10 dp apart while the
        // outer edges get 5 dp.
        outRect.right = CommonUtil.dp2px(view.getContext(),5);
        outRect.left = CommonUtil.dp2px(view.getContext(),5);
    }
}
