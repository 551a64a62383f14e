/*
 * Contract for the QR-code screen: one request keyed by a map, answered either by a success
 * callback with the raw response or by a failure callback with a code and message.
 */
package com.selrevan.shop.ui.lottery;

import androidx.collection.ArrayMap;

import com.selrevan.shop.base.Contract;

public interface SpinCodelContract {

    interface View extends Contract.BaseView<Presenter> {
        void getOfflineSuccess(String data); //展示二维码
        void getOfflineFail(Integer code, String msg);

    }

    interface Presenter extends Contract.BasePresenter {

        void getOffline(ArrayMap map);
    }
}
