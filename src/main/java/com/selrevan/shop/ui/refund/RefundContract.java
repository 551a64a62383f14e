/*
 * Declares the presenter and view contract for refund screens. The presenter cancels a refund by
 * ID or submits a paged request built from a key/value map. The view receives each outcome as a
 * success or failure callback.
 */
package com.selrevan.shop.ui.refund;

import androidx.collection.ArrayMap;

import com.selrevan.shop.base.Contract;

/**
 * Description: 退款订单协议接口
 */
public interface RefundContract {
    interface Presenter extends Contract.BasePresenter{
        void refundCancle(String refundId);

        /**
         * The page number is passed back unchanged through refundApplySuccess, so the view knows
         * which page the data string belongs to.
         */
        void refundApply(ArrayMap<String, Object> refundApplyMap, int page);
    }

    interface View extends Contract.BaseView<Presenter> {

        void refundCancleSuccess(String message);
        /**
         * Failures carry the server error code, which may be null, together with a message.
         */
        void refundCancleFail(Integer err_code, String message);

        void refundApplySuccess(String data, int page);

        void refundApplyFail(Integer err_code, String message);

    }

}
