/*
 * Presenter for a payment-confirmation screen that sends each request to the data source and
 * reports the result back to the view. Every method passes its argument unchanged to one
 * repository call, together with an anonymous callback. On success the callback gives the view the
 * loaded data as a string; on failure it passes the code and message through unchanged. The only
 * state is the two references set in the constructor, which also registers this presenter with the
 * view.
 */
package com.selrevan.shop.takeaway.activity;

import androidx.collection.ArrayMap;

import com.selrevan.shop.network.datas.DataSource;

public class SurePayPresenterTW implements SurePayContractTW.Presenter {

    /**
     * Receives every request; several presenter methods call the TW-suffixed variants of its
     * methods.
     */
    private final DataSource dataRepository;//数据仓库对象

    /**
     * Receives each outcome through a matching pair of Success and Fail methods, called only from
     * inside the repository callbacks.
     */
    private final SurePayContractTW.View view;//MVP中的View视图组件

    public SurePayPresenterTW(DataSource dataRepository, SurePayContractTW.View view) {
        this.dataRepository = dataRepository;
        this.view = view;
        // Registers the presenter with the view, so the view can start requests; the view then
        // holds this presenter, and this presenter holds the view.
        this.view.setPresenter(this);
    }


    @Override
    public void onSureHasPayCardPas() {
        // The success path turns the loaded object into a string with toString before handing it
        // to the view.
        dataRepository.onSureHasPayCardPas(new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.onSureHasPayCardPasSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String message) {
                view.onSureHasPayCardPasFail(code, message);
            }

        });
    }

    @Override
    public void getPayPipay(ArrayMap arrayMap) {
        // The map is sent to getPayPipayTW exactly as received.
        dataRepository.getPayPipayTW(arrayMap, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getPayPipaySuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String message) {
                view.getPayPipayFail(code, message);
            }

        });
    }

    @Override
    public void payWithPaymentCash(String order_id) {
        // The order id goes to the repository unchanged; only the view methods report the result.
        dataRepository.payWithPaymentCash(order_id, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.payWithPaymentCashSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String message) {
                view.payWithPaymentCashFail(code, message);
            }

        });
    }

    @Override
    public void payWithaeon_pay(String order_id) {
        // Uses the same callback pattern as the cash payment, but with the payWithaeon_pay methods
        // on both the repository and the view.
        dataRepository.payWithaeon_pay(order_id, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.payWithaeon_paySuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String message) {
                view.payWithaeon_payFail(code, message);
            }


        });
    }

    @Override
    public void getPayMoneyCard(ArrayMap arrayMap) {
        dataRepository.getPayMoneyCardTW(arrayMap, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getPayMoneyCardSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String message) {
                view.getPayMoneyCardFail(code, message);
            }

        });
    }

    @Override
    public void getPaymentList_new(String param) {
        // getPaymentList_new sends the raw param string to the repository's getPaymentList_tw, and
        // its results come back to the view's getPaymentList_new methods.
        dataRepository.getPaymentList_tw(param, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getPaymentList_newSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String message) {
                view.getPaymentList_newFail(code, message);
            }

        });
    }

    @Override
    public void getABAUrl(ArrayMap arrayMap) {
        dataRepository.getABAUrlTW(arrayMap, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getABAUrlSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String message) {
                view.getABAUrlFail(code, message);
            }

        });
    }

    @Override
    public void getABABack(ArrayMap arrayMap) {
        // Unlike getABAUrl, this calls the repository's getABABack, which has no TW suffix.
        dataRepository.getABABack(arrayMap, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getABABackSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String message) {
                view.getABABackFail(code, message);
            }

        });
    }
}
