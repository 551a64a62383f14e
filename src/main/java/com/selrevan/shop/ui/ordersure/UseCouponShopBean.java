package com.selrevan.shop.ui.ordersure;

/**
 * A store's vouchers for the voucher popup.
 */
public class UseCouponShopBean {

    public static class VouchersBean {
    }
}
