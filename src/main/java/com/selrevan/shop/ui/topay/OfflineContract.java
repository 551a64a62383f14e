/*
 * Pairs the offline-payment screen with its presenter: the presenter fetches payee accounts and
 * submits payment proof (form map plus image file) by two endpoints. The view gets, per request, a
 * success callback with the raw response string and a failure callback with code and message.
 */
package com.selrevan.shop.ui.topay;

import androidx.collection.ArrayMap;

import com.selrevan.shop.base.Contract;

import java.io.File;


public interface OfflineContract {

    interface View extends Contract.BaseView<Presenter> {
        void onPostPayUserListSuccess(String datas);
        void onPostPayUserListFail(Integer code, String msg);
        void onPostOfflinePayInfoSuccess(String datas);
        void onPostOfflinePayInfoFail(Integer code, String msg);
        void onPostOfflinePayInfoActualSuccess(String datas);
        void onPostOfflinePayInfoActualFail(Integer code, String msg);
    }

    interface Presenter extends Contract.BasePresenter {
        void onPostPayUserList();
        void onPostOfflinePayInfo(ArrayMap<String, String> map,File file);
        void onPostOfflinePayInfoActual(ArrayMap<String, String> map, File file);
    }

}
