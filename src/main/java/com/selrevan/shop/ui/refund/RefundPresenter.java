/*
 * Presenter for the refund list. Each request goes to the DataSource, and each callback is turned
 * into the matching view method, with a loaded result converted by toString.
 */
package com.selrevan.shop.ui.refund;

import androidx.collection.ArrayMap;

import com.selrevan.shop.network.datas.DataSource;

/**
 * Forwards the refund list's requests to the repository and passes each result back unchanged.
 */
public class RefundPresenter implements RefundContract.Presenter {
    private final DataSource dataRepository;
    private final RefundContract.View view;

    public RefundPresenter(DataSource dataRepository, RefundContract.View view) {
        this.dataRepository = dataRepository;
        this.view = view;
        // Registers itself with the view here, so creating the presenter is enough to wire both
        // sides.
        this.view.setPresenter(this);
    }

    @Override
    public void refundCancle(String refundId) {
        dataRepository.refundCancle(refundId, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object t) {
                view.refundCancleSuccess(t.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.refundCancleFail(code, msg);
            }
        });
    }

    @Override
    public void refundApply(ArrayMap refundApplyMap, final int page) {
        dataRepository.refundApply(refundApplyMap, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object t) {
                view.refundApplySuccess(t.toString(), page);
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.refundApplyFail(code, msg);
            }
        });
    }
}
