/*
 * Pairs the order-list screen with its presenter: each Presenter request has a matching
 * Success/Fail pair on View, for example orderCancel with orderCancelSuccess and orderCancelFail.
 * Success callbacks receive the response as a raw String, and failure callbacks receive a code and
 * a message.
 */
package com.selrevan.shop.ui.myorders;

import androidx.collection.ArrayMap;

import com.selrevan.shop.base.Contract;

public interface OrderItemContract {

    interface View extends Contract.BaseView<OrderItemContract.Presenter> {
        void getOrderListSuccess(String data);
        void getOrderListFail(Integer code, String msg);

        void orderReceiveSuccess(String data);
        void orderReceiveFail(Integer code, String msg);

        void orderCancelSuccess(String data);
        void orderCancelFail(Integer code, String msg);

        void orderDeleteSuccess(String data);
        void orderDeleteFail(Integer code, String msg);

        // 验证支付
        void checkPaySnSuccess(String data);
        void checkPaySnFail(Integer code, String msg);
    }

    interface Presenter extends Contract.BasePresenter {
        /**
         * Takes an untyped ArrayMap of request parameters, as checkPaySn does, while the three
         * order actions take only order_sn.
         */
        void getOrderList(ArrayMap arrayMap);

        void orderReceive(String order_sn);

        void orderCancel(String order_sn);

        void orderDelete(String order_sn);

        // 验证支付
        void checkPaySn(ArrayMap arrayMap);
    }
}
