/*
 * Collapsible text: the constructor inflates a layout holding the content view and a toggle,
 * labels the toggle and attaches its click handler. setContent shows the toggle only when the
 * content passes a character threshold. Clicks then switch the content's max lines between 100 and
 * the stored lines value.
 */
package com.selrevan.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrevan.shop.R;

/**
 * Text block with a toggle that expands and collapses it. Both constructors inflate the layout
 * through the attrs constructor.
 */
public class ShowMoreTextView extends LinearLayout {
    private TextView textView;
    private TextView button;
    private Context context;
    /**
     * States 0 and 1 behave the same on click (both expand), so the initial state differs from
     * collapsed only in name.
     */
    private int hideOrShow = 0;//0是默认次状态 1是缩起来 2是展开
    /**
     * Line count used when collapsing; only the two-argument setContent changes it.
     */
    private int lines = 2;

    public ShowMoreTextView(Context context) {
        this(context, null);
    }

    public ShowMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.showmore, this);
        textView = (TextView) findViewById(R.id.content);
        button = (TextView) findViewById(R.id.hide_show);
        button.setText(context.getString(R.string.tx_zk));
        hideOrShow();
    }

    public void setContent(String content) {
        textView.setText(content);
        // The threshold counts characters, not rendered lines, and this overload leaves the
        // content's max lines unchanged.
        if (content.length() > 40) {
            button.setVisibility(VISIBLE);
        } else {
            button.setVisibility(GONE);
        }
    }

    public void setContent(String content, int lines) {
        this.lines = lines;
        textView.setText(content);
        textView.setMaxLines(lines);
        // Uses a fixed threshold of 90 characters, whatever lines is set to.
        if (content.length() > 90) {
            button.setVisibility(VISIBLE);
        } else {
            button.setVisibility(GONE);
        }
    }

    public void hideOrShow() {
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hideOrShow == 0) {
                    button.setText(context.getString(R.string.tx_sq));
                    // 100 lines is the expanded limit, so content longer than 100 lines is still
                    // cut off when expanded.
                    textView.setMaxLines(100);
                    hideOrShow = 2;
                } else if (hideOrShow == 2) {
                    button.setText(context.getString(R.string.tx_zk));
                    // Collapses to the stored lines value, which is 2 unless the two-argument
                    // setContent changed it.
                    textView.setMaxLines(lines);
                    hideOrShow = 1;
                } else if (hideOrShow == 1) {
                    button.setText(context.getString(R.string.tx_sq));
                    textView.setMaxLines(100);
                    hideOrShow = 2;

                }

            }
        });
    }


}
