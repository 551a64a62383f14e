/*
 * Shows a list of search keywords as wrapping rows of tappable chips: a vertical stack of
 * horizontal LinearLayout rows. setData measures each chip and the chips already in the current
 * row against a fixed width of screen width minus 40dp, and starts a new row when the chip does
 * not fit. In collapsed mode (isHide) it stops at the third row and ends that row with a "more"
 * arrow. Chip taps report the keyword through OnItemTitleClickListener and arrow taps report the
 * current isHide through OnMoreClickListener. To rebuild, callers change setHide, call removeView,
 * then call setData again, because setData appends to whatever rows already exist.
 */
package com.selrevan.shop.ui.search;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrevan.shop.R;

import java.util.List;

public class SearchLayout extends LinearLayout {
    private OnItemTitleClickListener onItemTitleClickListener;
    private OnMoreClickListener onMoreClickListener;
    /**
     * When true, setData limits the layout to maxLine rows; changing it only takes effect on the
     * next setData call.
     */
    private boolean isHide = true;
    /**
     * Row width limit in pixels, fixed at construction from the display width rather than this
     * view's measured size; e.g. a 1080px-wide screen at density 3 gives 1080 - 120 = 960.
     */
    private final int mParentWidth;
    /**
     * Read from searchLayoutBackground, default true; decides whether chips get the gray rounded
     * background.
     */
    private boolean background;
    private int maxLine = 3;
    /**
     * Chip text size in pixels from searchLayoutTextSize; 0 when the attribute is absent.
     */
    private float textSize;

    public SearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mParentWidth = context.getResources().getDisplayMetrics().widthPixels - dip2px(40);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchLayout);
        background = typedArray.getBoolean(R.styleable.SearchLayout_searchLayoutBackground, true);
        textSize = typedArray.getDimension(R.styleable.SearchLayout_searchLayoutTextSize, 0);
        typedArray.recycle();
        // Rows stack vertically; each row made by getLinearLayout keeps LinearLayout's default
        // horizontal orientation.
        setOrientation(VERTICAL);
    }


    public void setHide(boolean hide) {
        isHide = hide;
    }

    public void removeView() {
        removeAllViews();
    }

    /**
     * A null list throws here; an empty one returns before any row is added.
     */
    public void setData(List<String> datas) {
        if (datas.isEmpty()) return;
        // Opens a fresh row even when rows already exist, so rows from an earlier call stay above
        // it unless removeView ran first.
        LinearLayout linearLayout = getLinearLayout();

        for (int i = 0; i < datas.size(); i++) {
            final String name = datas.get(i);

            // Recomputes the current row's used width from scratch for each keyword by measuring
            // every chip already in it and adding its left and right margins.
            int linearLayoutChildCount = linearLayout.getChildCount();
            int lineWidth = 0;
            for (int ii = 0; ii < linearLayoutChildCount; ii++) {
                TextView childView = (TextView) linearLayout.getChildAt(ii);
                LayoutParams params = (LayoutParams) childView.getLayoutParams();
                int marginLeft = params.leftMargin;
                int marginRight = params.rightMargin;
                childView.measure(this.getMeasuredWidth(), this.getMeasuredHeight());
                lineWidth = lineWidth + childView.getMeasuredWidth() + marginLeft + marginRight;
            }
            final TextView textName = getText();
            textName.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemTitleClickListener != null)
                        onItemTitleClickListener.onItemTitle(name);
                }
            });
            textName.setText(name);
            textName.measure(this.getMeasuredWidth(), this.getMeasuredHeight());
            // Chip width used for fitting is its measured width plus horizontal padding; its own
            // margins are not counted.
            int measuredWidth2 = textName.getMeasuredWidth() + textName.getPaddingLeft() + textName.getPaddingRight();


            // Collapsed and already on the last allowed row: from here each keyword must leave
            // room for the arrow, whose width widthBbefore includes its margins.
            if (isHide && getChildCount() == maxLine) {
                ImageView ivmore = getMore(false);
                LayoutParams moreParams = (LayoutParams) ivmore.getLayoutParams();
                //得到左右的外边距
                int leftmargin = moreParams.leftMargin;
                int rightmargin = moreParams.rightMargin;
                ivmore.measure(this.getMeasuredWidth(), this.getMeasuredHeight());
                //测量控件的宽度
                int measuredWidth1 = ivmore.getMeasuredWidth() + ivmore.getPaddingLeft() + ivmore.getPaddingRight();
                int widthBbefore = measuredWidth1 + leftmargin + rightmargin;
                int sumWidth2 = lineWidth + measuredWidth2 + widthBbefore;
                // Over the limit, this keyword is dropped and the row ends with the arrow alone;
                // exactly at the limit, the keyword is kept and then the arrow. Both cases stop
                // processing the rest of the list. Example: limit 960, row 600, chip 280, arrow
                // 100 gives 980 > 960, so only the arrow is added.
                if (sumWidth2 >= mParentWidth) {
                    if (sumWidth2 > mParentWidth) {
                        ivmore.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onMoreClickListener != null)
                                    onMoreClickListener.onShowMore(isHide);

                            }
                        });
                        linearLayout.addView(ivmore);
                        return;
                    } else if (sumWidth2 == mParentWidth) {
                        ivmore.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onMoreClickListener != null)
                                    onMoreClickListener.onShowMore(isHide);
                            }
                        });
                        linearLayout.addView(textName);
                        linearLayout.addView(ivmore);
                        return;
                    }
                } else {
                    // Chip plus arrow fits, so the code looks ahead: if the next keyword would
                    // also fit beside them, this chip is added and the loop goes on; otherwise
                    // this chip is the last one shown and the arrow follows it.
                    int i2 = i + 1;
                    // When this is the final keyword there is nothing to look ahead at, so control
                    // falls through to the general placement below.
                    if (i2 <= datas.size() - 1) {
                        String name2 = datas.get(i2);
                        TextView lastTextName = getText();
                        lastTextName.setText(name2);
                        lastTextName.measure(this.getMeasuredWidth(), this.getMeasuredHeight());
                        int measuredWidth3 = lastTextName.getMeasuredWidth() + lastTextName.getPaddingLeft() + lastTextName.getPaddingRight();
                        //加后面的一个还没有超过
                        if (mParentWidth >= (sumWidth2 + measuredWidth3)) {
                            linearLayout.addView(textName);
                            continue;
                        } else {
                            ivmore.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (onMoreClickListener != null)
                                        onMoreClickListener.onShowMore(isHide);
                                }
                            });
                            linearLayout.addView(textName);
                            linearLayout.addView(ivmore);
                            return;
                        }
                    }
                }

            }
            // On the final keyword, a collapse arrow (getMore(true)) is added when the layout has
            // grown past three rows, or when it is on the third row and this keyword no longer
            // fits there.
            if (i == datas.size() - 1 && (getChildCount() >= 4 || (mParentWidth < (lineWidth + measuredWidth2) && getChildCount() == maxLine))) {
                ImageView ivmore = getMore(true);
                LayoutParams moreParams = (LayoutParams) ivmore.getLayoutParams();
                //得到左右的外边距
                int leftmargin = moreParams.leftMargin;
                int rightmargin = moreParams.rightMargin;
                ivmore.measure(this.getMeasuredWidth(), this.getMeasuredHeight());
                //测量控件的宽度
                int measuredWidth1 = ivmore.getMeasuredWidth() + ivmore.getPaddingLeft() + ivmore.getPaddingRight();
                int widthBbefore = measuredWidth1 + leftmargin + rightmargin;
                ivmore.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onMoreClickListener != null)
                            onMoreClickListener.onShowMore(isHide);
                    }
                });
                // If the keyword and the arrow both fit, they share the row; if only the keyword
                // fits, the arrow goes alone onto a new row; if neither fits, both move to a new
                // row.
                if (mParentWidth >= (lineWidth + measuredWidth2 + widthBbefore)) {
                    linearLayout.addView(textName);
                    linearLayout.addView(ivmore);
                } else if (mParentWidth >= (lineWidth + measuredWidth2)) {
                    linearLayout.addView(textName);
                    getLinearLayout().addView(ivmore);

                } else {
                    LinearLayout linearLayout1 = getLinearLayout();
                    linearLayout1.addView(textName);
                    linearLayout1.addView(ivmore);
                }
            } else {
                //一行所有的字符没有超过限定行数的最大宽度，或者超过了当前的行数
                if (mParentWidth >= (lineWidth + measuredWidth2)) {
                    linearLayout.addView(textName);
                } else {
                    // A keyword wider than the remaining space starts a new row, and the row
                    // variable is replaced so later keywords measure against it.
                    linearLayout = getLinearLayout();
                    linearLayout.addView(textName);
                }
            }

        }


    }

    /**
     * Creates a full-width, wrap-height row and attaches it at once, so getChildCount, which the
     * maxLine checks read, counts it immediately.
     */
    public LinearLayout getLinearLayout() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(lp);
        addView(linearLayout);
        return linearLayout;
    }

    /**
     * Builds one chip on a single line with an end ellipsis, 6dp padding on every side, a 6dp top
     * margin and a 12dp right margin; setData's width sums read these margins and paddings.
     */
    public TextView getText() {
        TextView textView = new TextView(getContext());
        // The pixel unit matches getDimension, which already converted the attribute to pixels.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);

        int paddingTop = dip2px(6);
        textView.setPadding(paddingTop, paddingTop, paddingTop, paddingTop);
        if (background)
            textView.setBackgroundResource(R.drawable.gray_background_round);

        //设置写布局属性
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, paddingTop, paddingTop * 2, 0);
        textView.setLayoutParams(params);
        return textView;
    }

    /**
     * The parameter shadows the field: true rotates the icon 180 degrees for the collapse arrow at
     * the end of an expanded list, false leaves it as the expand arrow.
     */
    public ImageView getMore(boolean isHide) {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.mipmap.iv_search_d);
        if (isHide) {
            imageView.setRotation(180);
        }
        int padding = dip2px(6);

        //设置写布局属性
        LayoutParams iparams = new LayoutParams(dip2px(30), dip2px(30));
        iparams.setMargins(0, padding, padding * 2, 0);
        imageView.setLayoutParams(iparams);
        return imageView;
    }


    public void setOnItemTitleClickListener(OnItemTitleClickListener onItemTitleClickListener) {
        this.onItemTitleClickListener = onItemTitleClickListener;
    }

    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    //接口回调
    public interface OnItemTitleClickListener {
        void onItemTitle(String title);
    }

    /**
     * isShowMore receives the layout's isHide at the moment of the tap, so true means the list is
     * currently collapsed.
     */
    public interface OnMoreClickListener {
        void onShowMore(boolean isShowMore);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; e.g. 6dp at density 2.75 is
     * 16.5 + 0.5 = 17px.
     */
    public int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
