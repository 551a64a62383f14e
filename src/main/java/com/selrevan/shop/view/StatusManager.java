/*
 * Wraps a content view in a new FrameLayout and stacks an inflated "not work" view above it, then
 * switches between the two by visibility. The Builder collects the activity and content view. init
 * must run once, after the content view has a parent and before showContent or showNotWork, which
 * rely on the view it inflates.
 */
package com.selrevan.shop.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selrevan.shop.R;

/**
 * 在内容视图与无网络视图之间切换：init 时把内容视图包进一个 FrameLayout，无网络视图盖在上面
 */
public class StatusManager {
    private final Activity activity;
    private final View contentView;
    private View notWorkView;

    private StatusManager(Builder builder) {
        this.activity = builder.activity;
        this.contentView = builder.contentView;
    }

    /**
     * Swaps in the container at the content view's old index with its old layout params, so the
     * container takes its place in the parent; the content view then fills the container.
     */
    public void init(final OnLayoutClickListener listener) {
        ViewGroup parent = (ViewGroup) contentView.getParent();
        int index = parent.indexOfChild(contentView);
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        parent.removeView(contentView);
        FrameLayout container = new FrameLayout(activity);
        // The content view must be removed first, because a view cannot be added to a second
        // parent.
        parent.addView(container, index, lp);
        container.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        notWorkView = LayoutInflater.from(activity).inflate(R.layout.not_work_view, container, false);
        notWorkView.setVisibility(View.GONE);
        notWorkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNotWorkViewClick();
            }
        });
        // Added last so that, when visible, it is drawn above the content.
        container.addView(notWorkView);
    }

    /**
     * Both methods set both views, so exactly one of them is visible after either call.
     */
    public void showContent() {
        notWorkView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    public void showNotWork() {
        contentView.setVisibility(View.GONE);
        notWorkView.setVisibility(View.VISIBLE);
    }

    public static class Builder {
        private final Activity activity;
        private View contentView;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public StatusManager build() {
            return new StatusManager(this);
        }
    }
}
