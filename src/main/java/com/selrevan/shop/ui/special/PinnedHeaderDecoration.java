/*
 * Paints a sticky header over a RecyclerView after its children draw. It uses creators registered
 * per view type to find the nearest pinned item at or above the first visible child. It then draws
 * a freshly bound copy of that item at the top, shifted up by any overlap with the next pinned
 * child below.
 */
package com.selrevan.shop.ui.special;

import android.graphics.Canvas;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 吸顶分组头：注册过的条目类型滚出顶部后仍画在列表顶端，下一个分组头到来时把它顶上去
 */
public class PinnedHeaderDecoration extends RecyclerView.ItemDecoration {

    public interface PinnedHeaderCreator {
        boolean create(RecyclerView parent, int adapterPosition);
    }

    /**
     * Keyed by view type; registering the same type again replaces the earlier creator.
     */
    private final SparseArray<PinnedHeaderCreator> creators = new SparseArray<>();

    public void registerTypePinnedHeader(int itemType, PinnedHeaderCreator creator) {
        creators.put(itemType, creator);
    }

    private boolean isPinned(RecyclerView parent, int position) {
        PinnedHeaderCreator creator = creators.get(parent.getAdapter().getItemViewType(position));
        return creator != null && creator.create(parent, position);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) return;
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        // The loop below starts at the first visible position and walks back to the nearest pinned
        // item. If first is NO_POSITION (-1), or nothing above is pinned, the position ends below
        // 0 and the next check skips drawing.
        int headerPosition = first;
        while (headerPosition >= 0 && !isPinned(parent, headerPosition)) headerPosition--;
        if (headerPosition < 0) return;

        // A fresh holder is bound on every draw and never attached to the list, so it is measured
        // and laid out by hand below.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(headerPosition));
        adapter.bindViewHolder(holder, headerPosition);
        View header = holder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

        // 下一个分组头碰到吸顶头的底边时，把吸顶头往上推
        int offset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && isPinned(parent, position)) {
                // Example: a header 120 px tall with the next pinned child's top at 80 gives an
                // offset of -40; at a top of 200 the offset stays 0.
                offset = Math.min(0, child.getTop() - header.getMeasuredHeight());
                break;
            }
        }
        c.save();
        c.translate(parent.getPaddingLeft(), parent.getPaddingTop() + offset);
        header.draw(c);
        c.restore();
    }
}
