/*
 * An ItemDecoration that reserves header space above the first item of each group and draws the
 * headers over the list. The header of the top visible item stays pinned at the top until the next
 * group's first item pushes it up. Each header view comes from the listener, is measured to the
 * list width and laid out once, then cached by its group's first position. Group membership is
 * decided by comparing group names of adjacent positions.
 */
package com.selrevan.shop.view.xuanfu;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 分组悬浮头：每组第一项上方留出分组头，列表顶部的分组头吸顶，下一组的头顶上来时把它推走
 */
public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {
    private final PowerGroupListener listener;
    /**
     * Keyed by the first adapter position of each group, so cached entries no longer match once
     * items are inserted, removed or regrouped.
     */
    private final SparseArray<View> headCache = new SparseArray<>();

    private PowerfulStickyDecoration(PowerGroupListener listener) {
        this.listener = listener;
    }

    /**
     * 数据变化后清掉缓存的分组头
     */
    public void clearCache() {
        headCache.clear();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstInGroup(position)) {
            // Only the first item of a group gets a top offset, equal to the header height, which
            // leaves space for the header drawn over it.
            outRect.top = getHeader(parent, position).getMeasuredHeight();
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || TextUtils.isEmpty(listener.getGroupName(position))) {
                continue;
            }
            // The top visible child always gets a header, which is the sticky one; other children
            // get one only if they start a group.
            if (i != 0 && !isFirstInGroup(position)) {
                continue;
            }
            View header = getHeader(parent, position);
            int height = header.getMeasuredHeight();
            // Keeps the header's bottom at least its own height down, so a header whose item has
            // scrolled up stays pinned at the top.
            int bottom = Math.max(height, child.getTop());
            // Push-up: if the top child is the last of its group and its bottom is above the
            // header's bottom, the header follows it. Example: height 40 and a child spanning -30
            // to 20 give bottom 20, so the header is drawn from -20 to 20.
            if (i == 0 && position + 1 < itemCount && !sameGroup(position, position + 1) && child.getBottom() < bottom) {
                bottom = child.getBottom();
            }
            c.save();
            c.translate(parent.getPaddingLeft(), bottom - height);
            header.draw(c);
            c.restore();
        }
    }

    private boolean isFirstInGroup(int position) {
        return position == 0 || !sameGroup(position - 1, position);
    }

    private boolean sameGroup(int a, int b) {
        return TextUtils.equals(listener.getGroupName(a), listener.getGroupName(b));
    }

    private View getHeader(RecyclerView parent, int position) {
        int firstPosition = position;
        // Walks back to the group's first position so all items of a group share one cached
        // header; the cost grows with the group's size.
        while (firstPosition > 0 && sameGroup(firstPosition - 1, position)) {
            firstPosition--;
        }
        View header = headCache.get(firstPosition);
        if (header == null) {
            header = listener.getGroupView(firstPosition);
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            // Width matches the list's content width exactly and height is unspecified, so the
            // header takes its natural height; the layout call gives it bounds so draw works
            // off-screen.
            header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headCache.put(firstPosition, header);
        }
        return header;
    }

    public static class Builder {
        private final PowerGroupListener listener;

        private Builder(PowerGroupListener listener) {
            this.listener = listener;
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        public PowerfulStickyDecoration build() {
            return new PowerfulStickyDecoration(listener);
        }
    }
}
