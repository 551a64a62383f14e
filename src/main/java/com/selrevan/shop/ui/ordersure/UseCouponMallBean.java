package com.selrevan.shop.ui.ordersure;

/**
 * A platform voucher row.
 */
public class UseCouponMallBean {
}
