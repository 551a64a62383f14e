/*
 * Relays each order-confirmation request to a DataSource and turns the asynchronous result into a
 * view callback. A successful load calls the view's matching Success method with data.toString().
 * A failure calls the matching Fail method with the code and message unchanged. It handles seven
 * requests: two buy steps, address change, cart quantity update, spec lookup, spec update and
 * payment history. No state is kept apart from the repository and the view.
 */
package com.selrevan.shop.ui.ordersure;

import androidx.collection.ArrayMap;

import com.selrevan.shop.network.datas.DataSource;

public class OrderSurePresenter implements OrderSureContract.Presenter {

    private final DataSource dataRepository;
    private final OrderSureContract.View view;

    /**
     * Both fields are assigned before setPresenter is called, so a view that makes a request from
     * inside setPresenter already finds a working presenter.
     */
    public OrderSurePresenter(DataSource dataInjection, OrderSureContract.View orderSureView) {
        this.dataRepository = dataInjection;
        this.view = orderSureView;
        this.view.setPresenter(this);
    }

    /**
     * The map goes to the repository unchanged. Success data must be non-null, because toString is
     * called on it before it reaches the view.
     */
    @Override
    public void buyStepOne(ArrayMap map) {
        dataRepository.buyStepOne(map, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.buyStepOneSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.buyStepOneFail(code, msg);
            }
        });
    }

    /**
     * Same relay as buyStepOne, reporting to the step-two callbacks.
     */
    @Override
    public void buyStepTwo(ArrayMap map) {
        dataRepository.buyStepTwo(map, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.buyStepTwoSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.buyStepTwoFail(code, msg);
            }
        });
    }


    /**
     * Forwards the address change. The view receives the raw response string and must parse it
     * itself.
     */
    @Override
    public void change_address(ArrayMap map) {
        dataRepository.change_address(map, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.change_addressSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.change_addressFail(code, msg);
            }
        });
    }

    /**
     * The quantity parameters are whatever the caller put in the map. This presenter adds and
     * checks nothing.
     */
    @Override
    public void upCartGoodsNum(ArrayMap map) {
        dataRepository.upCartGoodsNum(map, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.upCartGoodsNumSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.upCartGoodsNumFail(code, msg);
            }
        });
    }

    /**
     * Spec lookup results reach the view only as a string, so any parsing happens on the view
     * side.
     */
    @Override
    public void getSelectGoodsSpec(ArrayMap map) {
        dataRepository.getSelectGoodsSpec(map, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getSelectGoodsSpecSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.getSelectGoodsSpecFail(code, msg);
            }
        });
    }

    /**
     * A failure code and message pass through unchanged, so the view decides how to show them.
     */
    @Override
    public void upCartGoodsSpec(ArrayMap map) {
        dataRepository.upCartGoodsSpec(map, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.upCartGoodsSpecSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.upCartGoodsSpecFail(code, msg);
            }
        });
    }

    /**
     * Feeds the payment-method list. The view is called once, with either success or failure, for
     * each repository callback.
     */
    @Override
    public void getPaymentListHistory(ArrayMap map) {
        dataRepository.getPaymentListHistory(map, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getPaymentListHistorySuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.getPaymentListHistoryFail(code, msg);
            }
        });
    }


}
