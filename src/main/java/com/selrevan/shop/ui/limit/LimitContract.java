package com.selrevan.shop.ui.limit;

import androidx.collection.ArrayMap;

import com.selrevan.shop.base.Contract;

/**
 * Pairs the offer screen's presenter and view: the presenter takes request parameters for the
 * product list and the header data, and the view gets each reply as a raw JSON string or an error
 * code and message.
 */
public interface LimitContract {

    interface Presenter extends Contract.BasePresenter{
        void getLimitProductAll(ArrayMap map);
        void getLimitBasic(ArrayMap map);
    }
    interface View extends Contract.BaseView<Presenter> {
        void getLimitProductAllSuccess(String data);
        void getLimitProductAllFail(Integer code,String error);

        void getLimitBasicSuccess(String data);
        void getLimitBasicllFail(Integer code,String error);
    }
}
