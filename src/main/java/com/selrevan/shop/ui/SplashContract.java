/*
 * Pairs a splash view that receives house data as a string, or an error code and message, with a
 * presenter that requests it.
 */
package com.selrevan.shop.ui;

import com.selrevan.shop.base.Contract;

public interface SplashContract {
    interface View extends Contract.BaseView<Presenter> {

        void onGetHouseDataSuccess(String result);

        void onGetHouseDataFail(Integer code, String msg);
    }

    interface Presenter extends Contract.BasePresenter {

        void onGetHouseData(String momType);
    }

}
