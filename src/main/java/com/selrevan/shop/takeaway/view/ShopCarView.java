/*
 * Drives the cart bar at the bottom of the business page. The host calls setBehavior to attach the
 * cart list's BottomSheetBehavior and a dim overlay, showBadge with the item count, and
 * updateAmount with prices and shop state. updateAmount sets canPay, which decides whether tapping
 * the checkout text reaches OnSaveShopCartListener. The cart icon toggles the sheet, and its
 * window position is written to carLoc on every layout.
 */
package com.selrevan.shop.takeaway.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.selrevan.shop.R;
import com.selrevan.shop.takeaway.bean.BusinessNewDetail;

import java.math.BigDecimal;

/**
 * 商家页底部购物车栏：购物车图标与角标、金额、配送费、去结算；点图标展开/收起购物车列表
 */
public class ShopCarView extends FrameLayout {
    /** 购物车图标在窗口中的位置，加购动画的终点 */
    public int[] carLoc = new int[2];
    /** 满减提示 */
    public TextView cart_notice;
    private ImageView ivShopCar;
    private TextView tvBadge;
    private TextView tvCarPrice;
    private TextView tvCarOldPrice;
    private TextView tvSendPrice;
    private TextView tvCarLimit;
    /**
     * Null until setBehavior is called; the icon click and showBadge check for that and leave the
     * sheet alone before then.
     */
    private BottomSheetBehavior behavior;
    /**
     * False until the first updateAmount, so the checkout text ignores taps before prices are
     * known.
     */
    private boolean canPay;
    private OnSaveShopCartListener onSaveShopCartListener;

    public ShopCarView(Context context) {
        this(context, null);
    }

    public ShopCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_shop_car, this);
        cart_notice = (TextView) findViewById(R.id.cart_notice);
        ivShopCar = (ImageView) findViewById(R.id.iv_shop_car);
        tvBadge = (TextView) findViewById(R.id.tv_car_badge);
        tvCarPrice = (TextView) findViewById(R.id.tv_car_price);
        tvCarOldPrice = (TextView) findViewById(R.id.tv_car_old_price);
        tvSendPrice = (TextView) findViewById(R.id.tv_car_send_price);
        tvCarLimit = (TextView) findViewById(R.id.tv_car_limit);
        ivShopCar.setImageResource(R.drawable.icon_shop_car);
        tvCarOldPrice.getPaint().setFlags(tvCarOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvBadge.setVisibility(GONE);
        ivShopCar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (behavior == null) {
                    return;
                }
                // Collapses when expanded; otherwise it expands only while the badge is visible,
                // so an empty cart never opens the list.
                if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (tvBadge.getVisibility() == VISIBLE) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
        tvCarLimit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canPay && onSaveShopCartListener != null) {
                    onSaveShopCartListener.onSaveShopCartListener();
                }
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Refreshed after every layout pass so carLoc follows the icon; before the first layout it
        // still holds zeros.
        ivShopCar.getLocationInWindow(carLoc);
    }

    /**
     * 绑定购物车列表的 BottomSheetBehavior；展开时显示遮罩 blackView，点遮罩收起
     */
    public void setBehavior(final BottomSheetBehavior behavior, final View blackView) {
        this.behavior = behavior;
        blackView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Any state other than expanded, including dragging and settling, hides the
                // overlay.
                blackView.setVisibility(newState == BottomSheetBehavior.STATE_EXPANDED ? VISIBLE : GONE);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    /**
     * 角标显示购物车件数，0 时隐藏并收起购物车列表
     */
    public void showBadge(int total) {
        tvBadge.setText("" + total);
        tvBadge.setVisibility(total > 0 ? VISIBLE : GONE);
        // A total of 0 or less hides the badge and also collapses the list, so an empty sheet is
        // not left open.
        if (total <= 0 && behavior != null) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * 刷新金额：达到起送价（startPayMode）且店铺可下单时才能去结算，否则显示起送价
     */
    public void updateAmount(BigDecimal totalPay, BigDecimal totalPrice, boolean startPayMode,
                             BigDecimal deliveryFee, BigDecimal startPay, boolean suportSelf,
                             BusinessNewDetail business) {
        Context context = getContext();
        String moneyMark = context.getString(R.string.money_mark);
        // stripTrailingZeros trims the scale and toPlainString avoids exponent form: 20.00 becomes
        // "20" rather than "2E+1", and 12.50 becomes "12.5".
        tvCarPrice.setText(moneyMark + totalPay.stripTrailingZeros().toPlainString());
        tvCarOldPrice.setText(moneyMark + totalPrice.stripTrailingZeros().toPlainString());
        // Example: totalPrice 15 with totalPay 12.5 shows 15 struck through beside 12.5; when the
        // two are equal the old price is hidden.
        tvCarOldPrice.setVisibility(totalPrice.compareTo(totalPay) > 0 ? VISIBLE : GONE);
        tvSendPrice.setText(context.getString(R.string.delivery_price) + moneyMark
                + deliveryFee.stripTrailingZeros().toPlainString());
        // The shop counts as open when isopen is 1, or when statu is anything but 1 and bookable
        // is true.
        boolean open = business.isopen == 1 || (business.statu != 1 && business.bookable);
        // startPayMode is taken as given, so the caller decides whether the minimum order is met;
        // a totalPay of 0 never allows checkout.
        canPay = open && startPayMode && totalPay.compareTo(BigDecimal.ZERO) > 0;
        tvCarLimit.setEnabled(canPay);
        // When checkout is blocked the text shows the money mark, startPay and the to_send string,
        // with 0 in place of a null startPay.
        tvCarLimit.setText(canPay ? context.getString(R.string.tx_check_out)
                : moneyMark + (startPay == null ? 0 : startPay.stripTrailingZeros().toPlainString())
                + context.getString(R.string.to_send));
    }

    public interface OnSaveShopCartListener {
        void onSaveShopCartListener();
    }

    public void setOnSaveShopCartListener(OnSaveShopCartListener onSaveShopCartListener) {
        this.onSaveShopCartListener = onSaveShopCartListener;
    }
}
