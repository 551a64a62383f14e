/*
 * Presenter for the order list screen that forwards each request to DataSource and routes the
 * result back to the view. Each method passes its argument unchanged, together with a callback. On
 * success the callback turns the loaded result into a string with toString and hands it to the
 * matching success method; on failure it hands the error code and message to the matching fail
 * method. The constructor registers this presenter with the view through setPresenter, so the view
 * holds it as soon as construction ends.
 */
package com.selrevan.shop.ui.myorders;

import androidx.collection.ArrayMap;

import com.selrevan.shop.network.datas.DataSource;

public class OrederItemPresenter implements OrderItemContract.Presenter{

    /**
     * Both collaborators are fixed at construction; every callback created below keeps a reference
     * to the view until it completes.
     */
    private final DataSource dataRepository;
    private final OrderItemContract.View view;

    public OrederItemPresenter(DataSource dataRepository, OrderItemContract.View view) {
        this.dataRepository = dataRepository;
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * 获得全部订单或者指定状态的订单列表*/
    @Override
    public void getOrderList(ArrayMap map) {
        // The request parameter map is passed to DataSource as given; nothing is added to it here.
        dataRepository.getOrderList(map, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object datas) {
                view.getOrderListSuccess(datas.toString());
            }

            @Override
            public void onDataNotAvailable(Integer errorCode, String errorMsg) {
                view.getOrderListFail(errorCode, errorMsg);
            }
        });
    }

    /**
     * 签收
     * */
    @Override
    public void orderReceive(String order_sn) {
        // Confirm receipt takes only the order number, and the view learns the outcome through
        // orderReceiveSuccess or orderReceiveFail.
        dataRepository.orderReceive(order_sn, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object datas) {
                view.orderReceiveSuccess(datas.toString());
            }

            @Override
            public void onDataNotAvailable(Integer errorCode, String errorMsg) {
                view.orderReceiveFail(errorCode, errorMsg);
            }
        });
    }

    /**
     * 订单取消
     * */
    @Override
    public void orderCancel(String order_sn) {
        // Cancel and delete both take only the order number and differ only in the DataSource call
        // and the view methods they report to.
        dataRepository.orderCancel(order_sn, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object datas) {
                view.orderCancelSuccess(datas.toString());
            }

            @Override
            public void onDataNotAvailable(Integer errorCode, String errorMsg) {
                view.orderCancelFail(errorCode, errorMsg);
            }
        });
    }

    /**
     * 删除订单
     * */
    @Override
    public void orderDelete(String order_sn) {
        dataRepository.orderDelete(order_sn, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object datas) {
                view.orderDeleteSuccess(datas.toString());
            }

            @Override
            public void onDataNotAvailable(Integer errorCode, String errorMsg) {
                view.orderDeleteFail(errorCode, errorMsg);
            }
        });
    }

    /**
     * 再次检测paysn
     * */
    @Override
    public void checkPaySn(ArrayMap map) {
        // The pay number check takes a parameter map, like getOrderList, and reports through
        // checkPaySnSuccess or checkPaySnFail.
        dataRepository.checkPaySn(map, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object datas) {
                view.checkPaySnSuccess(datas.toString());
            }

            @Override
            public void onDataNotAvailable(Integer errorCode, String errorMsg) {
                view.checkPaySnFail(errorCode, errorMsg);
            }
        });
    }


}
