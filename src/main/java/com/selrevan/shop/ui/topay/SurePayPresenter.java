/*
 * Connects a payment screen to the data layer. Each public method forwards its argument,
 * unchanged, to the DataSource method of the same name, together with an anonymous callback. On
 * success, the callback passes rReqModel.toString() to the view's matching ...Success method. On
 * failure, it passes errCode and errTip to the matching ...Fail method. The presenter holds no
 * state beyond its two final references, so calls may come in any order. Results reach the view as
 * raw strings, and any parsing is left to the view.
 */
package com.selrevan.shop.ui.topay;

import androidx.collection.ArrayMap;

import com.selrevan.shop.network.datas.DataSource;

public class SurePayPresenter implements SurePayContract.Presenter {

    /**
     * Source of every request this presenter makes. The object is supplied by the caller and never
     * replaced.
     */
    private final DataSource dataRepository;

    /**
     * Receives every success and failure result. It is fixed for the presenter's lifetime.
     */
    private final SurePayContract.View view;

    public SurePayPresenter(DataSource dataRepository, SurePayContract.View view) {
        this.dataRepository = dataRepository;
        this.view = view;
        // Registers the presenter with the view while the constructor is still running, so the
        // view must be ready to accept a presenter as soon as it is built.
        this.view.setPresenter(this);
    }

    @Override
    public void onSureHasPayCardPas() {

        // Takes no input. The result goes to onSureHasPayCardPasSuccess or
        // onSureHasPayCardPasFail.
        dataRepository.onSureHasPayCardPas(new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object rReqModel) {
                // The loaded object is converted with toString, so the view gets its text form
                // rather than a typed model.
                view.onSureHasPayCardPasSuccess(rReqModel.toString());
            }

            @Override
            public void onDataNotAvailable(Integer errCode, String errTip) {
                view.onSureHasPayCardPasFail(errCode, errTip);
            }
        });
    }

    @Override
    public void getPayPipay2(ArrayMap params) {

        // The params map is handed over as given, and the presenter adds or checks nothing.
        dataRepository.getPayPipay2(params, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object rReqModel) {
                view.getPayPipay2Success(rReqModel.toString());
            }

            @Override
            public void onDataNotAvailable(Integer errCode, String errTip) {
                view.getPayPipay2Fail(errCode, errTip);
            }
        });
    }

    @Override
    public void getPayPipay(ArrayMap params) {

        // Same shape as getPayPipay2, but it reports through the getPayPipay... view methods.
        dataRepository.getPayPipay(params, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object rReqModel) {
                view.getPayPipaySuccess(rReqModel.toString());
            }

            @Override
            public void onDataNotAvailable(Integer errCode, String errTip) {
                view.getPayPipayFail(errCode, errTip);
            }
        });
    }

    @Override
    public void payWithPaymentCash(String pay_sn) {

        // The pay_sn string is passed through untouched. An empty or null value reaches the data
        // layer as is.
        dataRepository.payWithPaymentCash(pay_sn, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object rReqModel) {
                view.payWithPaymentCashSuccess(rReqModel.toString());
            }

            @Override
            public void onDataNotAvailable(Integer errCode, String errTip) {
                view.payWithPaymentCashFail(errCode, errTip);
            }
        });
    }

    @Override
    public void payWithaeon_pay(String pay_sn) {

        // Follows the same forwarding pattern as payWithPaymentCash, with results going to the
        // payWithaeon_pay... view methods.
        dataRepository.payWithaeon_pay(pay_sn, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object rReqModel) {
                view.payWithaeon_paySuccess(rReqModel.toString());
            }

            @Override
            public void onDataNotAvailable(Integer errCode, String errTip) {
                view.payWithaeon_payFail(errCode, errTip);
            }
        });
    }

    @Override
    public void getPayMoneyCard(ArrayMap params) {

        // Forwards the params map and reports to getPayMoneyCardSuccess or getPayMoneyCardFail.
        dataRepository.getPayMoneyCard(params, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object rReqModel) {
                view.getPayMoneyCardSuccess(rReqModel.toString());
            }

            @Override
            public void onDataNotAvailable(Integer errCode, String errTip) {
                view.getPayMoneyCardFail(errCode, errTip);
            }
        });
    }

    @Override
    public void getPdPaymentList(String pdr_sn) {

        // Takes pdr_sn instead of a map, and its results go to the getPdPaymentList... view
        // methods.
        dataRepository.getPdPaymentList(pdr_sn, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object rReqModel) {
                view.getPdPaymentListSuccess(rReqModel.toString());
            }

            @Override
            public void onDataNotAvailable(Integer errCode, String errTip) {
                view.getPdPaymentListFail(errCode, errTip);
            }
        });
    }

    @Override
    public void getPaymentList_new(String pay_sn) {

        // Takes pay_sn and reports to getPaymentList_newSuccess or getPaymentList_newFail.
        dataRepository.getPaymentList_new(pay_sn, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object rReqModel) {
                view.getPaymentList_newSuccess(rReqModel.toString());
            }

            @Override
            public void onDataNotAvailable(Integer errCode, String errTip) {
                view.getPaymentList_newFail(errCode, errTip);
            }
        });
    }

    @Override
    public void getABAUrl(ArrayMap params) {

        // Forwards params to getABAUrl. The string form of the result goes to getABAUrlSuccess.
        dataRepository.getABAUrl(params, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object rReqModel) {
                view.getABAUrlSuccess(rReqModel.toString());
            }

            @Override
            public void onDataNotAvailable(Integer errCode, String errTip) {
                view.getABAUrlFail(errCode, errTip);
            }
        });
    }

    @Override
    public void getABABack(ArrayMap params) {

        // Forwards params to getABABack. The error code and tip go to getABABackFail unchanged.
        dataRepository.getABABack(params, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object rReqModel) {
                view.getABABackSuccess(rReqModel.toString());
            }

            @Override
            public void onDataNotAvailable(Integer errCode, String errTip) {
                view.getABABackFail(errCode, errTip);
            }
        });
    }
}
