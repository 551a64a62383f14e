/*
 * Collapsible text like ShowMoreTextView, except that the one-argument setContent decides from
 * rendered lines rather than characters. It waits for the layout pass, then clamps the content to
 * three lines and shows the toggle only if the text wraps past that. Expanding by click hides the
 * toggle, so the user cannot collapse again until setContent makes the toggle visible once more.
 */
package com.selrevan.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrevan.shop.R;

public class ShowMoreTextView2 extends LinearLayout {
    private TextView textView;
    private TextView button;
    private Context context;
    private int hideOrShow = 0;//0是默认次状态 1是缩起来 2是展开
    /**
     * Collapse target for clicks; the one-argument setContent clamps with a literal 3 rather than
     * this field.
     */
    private int lines = 3;

    public ShowMoreTextView2(Context context) {
        this(context, null);
    }

    public ShowMoreTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.showmore2, this);
        textView = (TextView) findViewById(R.id.content);
        button = (TextView) findViewById(R.id.hide_show);
        button.setText(context.getString(R.string.tx_zk));
        hideOrShow();
    }

    public void setContent(String content) {
        textView.setText(content);
        // The line count is only known after layout, so the check runs in a global layout callback
        // instead of right after setText.
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the check runs once per setContent call and not on every later
                // layout.
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int line = textView.getLineCount();
                // For example, text that wraps to 5 lines is clamped to 3 with the toggle shown,
                // while text of 3 lines hides the toggle.
                if (line > 3) {
                    textView.setMaxLines(3);
                    button.setVisibility(VISIBLE);
                } else {
                    button.setVisibility(GONE);
                }
            }
        });

    }

    public void setContent(String content, int lines) {
        this.lines = lines;
        textView.setText(content);
        textView.setMaxLines(lines);
        // This overload measures by characters (more than 90), not by rendered lines like the
        // one-argument version.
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
                    textView.setMaxLines(100);
                    hideOrShow = 2;
                    // Hiding the toggle after expanding means the user cannot collapse; if
                    // setContent shows it again, the next click goes from state 2 to collapse.
                    button.setVisibility(GONE);
                } else if (hideOrShow == 2) {
                    button.setText(context.getString(R.string.tx_zk));
                    textView.setMaxLines(lines);
                    hideOrShow = 1;
                } else if (hideOrShow == 1) {
                    button.setText(context.getString(R.string.tx_sq));
                    textView.setMaxLines(100);
                    hideOrShow = 2;
                    button.setVisibility(GONE);
                }

            }
        });
    }


}
