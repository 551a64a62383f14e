/*
 * Renders a minus, count and plus control for one FoodBean. setData shows the food's select count
 * and hides both minus and count when it is 0 or less, which leaves only plus. Clicks never change
 * the count here: they go to OnAddClick, and the caller has to call setData again with refreshed
 * data before the display changes.
 */
package com.selrevan.shop.takeaway.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrevan.shop.R;
import com.selrevan.shop.takeaway.bean.FoodBean;

/**
 * 商品加减控件：数量为 0 时只显示加号；数量以服务端购物车为准，点击只通知 OnAddClick
 */
public class AddWidget extends FrameLayout implements View.OnClickListener {
    private TextView tvSub;
    private TextView tvCount;
    private OnAddClick onAddClick;
    private FoodBean food;

    public AddWidget(Context context) {
        this(context, null);
    }

    public AddWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_add_widget, this);
        tvSub = (TextView) findViewById(R.id.tv_widget_sub);
        tvCount = (TextView) findViewById(R.id.tv_widget_count);
        TextView tvAdd = (TextView) findViewById(R.id.tv_widget_add);
        tvSub.setText("-");
        tvAdd.setText("+");
        tvSub.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
    }

    /**
     * Must be called before clicks do anything, because onClick returns early while no listener is
     * set; it also stores the food that later click callbacks receive.
     */
    public void setData(OnAddClick onAddClick, FoodBean food) {
        this.onAddClick = onAddClick;
        this.food = food;
        int count = food.getSelectCount();
        tvCount.setText("" + count);
        tvCount.setVisibility(count > 0 ? VISIBLE : GONE);
        tvSub.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        if (onAddClick == null) {
            return;
        }
        // Only tvSub and tvAdd get this listener, so any id other than the add button means minus.
        if (v.getId() == R.id.tv_widget_add) {
            onAddClick.onAddClick(v, food);
        } else {
            onAddClick.onSubClick(food);
        }
    }

    public interface OnAddClick {
        void onAddClick(View view, FoodBean food);

        void onSubClick(FoodBean food);
    }
}
