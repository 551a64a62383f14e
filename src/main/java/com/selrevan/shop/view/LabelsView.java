/*
 * Lays out single-select text labels in a wrapping flow: each label is placed left to right and
 * starts a new row when it would pass the content width. setLabels builds one TextView per item
 * and gives each a click handler that selects only that label and then notifies the listener.
 * setSelects and setEnables change the children's selected and enabled flags, and refreshStyle
 * then recolors every label from those flags. onMeasure and onLayout apply the same wrap rule, so
 * measured size and placed positions agree.
 */
package com.selrevan.shop.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selrevan.shop.R;

import java.util.List;

/**
 * 标签流式布局（单选）：一行放不下就换行，点击标签选中它并回调
 */
public class LabelsView extends ViewGroup {
    /**
     * Gap in pixels, used both between labels in a row and between rows; fixed at 8dp when the
     * view is constructed.
     */
    private final int space;
    private OnLabelClickListener onLabelClickListener;

    /**
     * Called once per item while labels are built; it receives the TextView, so it can style the
     * label as well as return its text.
     */
    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        space = dp(8);
    }

    /**
     * Removes all existing children first, so each call fully replaces the labels; position i of
     * the list becomes child i, which is the index setSelects and setEnables use.
     */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            final TextView label = new TextView(getContext());
            final T data = labels.get(i);
            final int position = i;
            label.setPadding(dp(12), dp(5), dp(12), dp(5));
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            label.setText(provider.getLabelText(label, i, data));
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is updated before the listener runs, so the listener already sees
                    // this label as the only selected one.
                    setSelects(new int[]{position});
                    if (onLabelClickListener != null) {
                        onLabelClickListener.onLabelClick(label, data, position);
                    }
                }
            });
            addView(label);
        }
        // Styles the new labels straight away; new views start enabled and unselected, so they get
        // the default dark color.
        refreshStyle();
    }

    public void setOnLabelClickListener(OnLabelClickListener onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
    }

    /**
     * 选中给出位置的标签，其余取消选中
     */
    public void setSelects(int[] positions) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(contains(positions, i));
        }
        refreshStyle();
    }

    /**
     * 只有给出位置的标签可点，其余置灰
     */
    public void setEnables(int[] positions) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(contains(positions, i));
        }
        refreshStyle();
    }

    /**
     * Color rule: disabled (gray) wins over selected (pink), and anything else is dark. Each label
     * gets its own new GradientDrawable with a 4dp corner and a 1dp border in the same color as
     * the text.
     */
    private void refreshStyle() {
        for (int i = 0; i < getChildCount(); i++) {
            // The cast holds because setLabels only adds TextViews; a child of any other type
            // added directly would throw here.
            TextView label = (TextView) getChildAt(i);
            int color = ContextCompat.getColor(getContext(), !label.isEnabled() ? R.color.text_999999
                    : label.isSelected() ? R.color.mediumPink : R.color.text_333333);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dp(4));
            bg.setStroke(dp(1), color);
            label.setBackground(bg);
            label.setTextColor(color);
        }
    }

    private static boolean contains(int[] positions, int position) {
        for (int p : positions) {
            if (p == position) return true;
        }
        return false;
    }

    private int dp(float dp) {
        // Rounds to the nearest pixel, e.g. density 2.75 gives 8 * 2.75 + 0.5 = 22.5, which
        // truncates to 22.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0, usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The first label in a row never wraps (x > 0), so a label wider than the row still
            // gets a row of its own. Example: a 300px row, an 8px gap and three 100px labels give
            // x = 108, then 216; the third needs 316 > 300, so it wraps.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + space;
                lineHeight = 0;
            }
            x += w + space;
            // Subtracts the trailing gap that was just added, so the reported width ends at the
            // last label's right edge.
            usedWidth = Math.max(usedWidth, x - space);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Rows are stacked as previous rows plus gaps (y), plus the tallest label of the last row.
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the final width instead of the measure spec, with the same wrap test as onMeasure,
        // so rows break where they were measured.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + space;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + space;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
