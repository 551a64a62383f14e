/*
 * Renders the cart as one row per FoodBean, showing name, optional spec text, line total and
 * quantity. Taps on the plus and minus buttons go to the UpdateSpecCountImp given to the
 * constructor, which receives the row's current selectCount; this adapter never changes quantities
 * itself. The isClose flag is set through setIsOpen and read on every bind to hide the plus
 * button.
 */
package com.selrevan.shop.takeaway.adapter.shopcaradater;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.takeaway.bean.FoodBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 购物车列表：每行一个商品（多规格按规格/属性/加料分行），加减交给 UpdateSpecCountImp
 */
public class SpecCarAdapter extends BaseQuickAdapter<FoodBean, BaseViewHolder> {
    /** 店铺不接单时为 true，隐藏加号 */
    private boolean isClose;

    public SpecCarAdapter(List<FoodBean> carFoods, Context context, final UpdateSpecCountImp updateSpecCountImp) {
        super(R.layout.item_car_food, carFoods);
        // Only the ids registered here make the child click listener below fire; taps on other
        // child views never reach it.
        addChildClickViewIds(R.id.tv_car_add, R.id.tv_car_sub);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The bean passed on is the adapter's own list element, so any change the callback
                // makes to it shows on the next rebind.
                FoodBean food = getItem(position);
                if (view.getId() == R.id.tv_car_add) {
                    updateSpecCountImp.add(view, food, food.getSelectCount());
                } else {
                    // Every registered child that is not the add button is tv_car_sub, so this
                    // branch handles minus.
                    updateSpecCountImp.sub(food, food.getSelectCount());
                }
            }
        });
    }

    /**
     * A true argument means the shop is closed and hides the add button; notifyDataSetChanged
     * rebinds existing rows so they pick the flag up at once.
     */
    public void setIsOpen(boolean isClose) {
        this.isClose = isClose;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FoodBean food) {
        helper.setText(R.id.tv_car_name, food.getName());
        String spec = food.getSpecInfo() == null ? null : food.getSpecInfo().standarOptionName;
        TextView tvSpec = (TextView) helper.getView(R.id.tv_car_spec);
        tvSpec.setText(spec);
        tvSpec.setVisibility(TextUtils.isEmpty(spec) ? View.GONE : View.VISIBLE);
        // 优先用购物车返回的行合计，否则按单价 × 数量
        BigDecimal total = food.getSpecInfo() != null && food.getSpecInfo().totalPrice != null
                ? food.getSpecInfo().totalPrice
                : food.getPrice().multiply(BigDecimal.valueOf(food.getSelectCount()));
        // stripTrailingZeros plus toPlainString trims the decimals without scientific notation:
        // 6.50 × 3 = 19.50 is shown as 19.5, and 20.00 as 20 rather than 2E+1.
        helper.setText(R.id.tv_car_price, getContext().getString(R.string.money_mark) + total.stripTrailingZeros().toPlainString());
        helper.setText(R.id.tv_car_count, "" + food.getSelectCount());
        helper.setText(R.id.tv_car_sub, "-");
        helper.setText(R.id.tv_car_add, "+");
        // INVISIBLE keeps the button's space, so the count and minus button stay in place when the
        // shop closes.
        helper.getView(R.id.tv_car_add).setVisibility(isClose ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Implemented by the cart's owner; add also gets the tapped view, and both methods get the
     * count before the change.
     */
    public interface UpdateSpecCountImp {
        void add(View view, FoodBean goods, int selectCount);

        void sub(FoodBean goods, int selectCount);
    }
}
