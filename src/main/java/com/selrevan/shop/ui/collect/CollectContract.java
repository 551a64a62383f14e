/*
 * Pairs the collect screen's view and presenter. The presenter loads collected items from a
 * parameter map or cancels one by fav_id, then reports back a raw body string or an error code and
 * message.
 */
package com.selrevan.shop.ui.collect;

import androidx.collection.ArrayMap;

import com.selrevan.shop.base.Contract;

public interface CollectContract {

    interface View extends Contract.BaseView<CollectContract.Presenter> {

        void onGetCollectDataSuccess(String body);

        void onGetCollectDataFail(Integer code, String message);

        void cancelCollectSuccess(String body);

        void cancelCollectFail(Integer code, String message);
    }

    interface Presenter extends Contract.BasePresenter {


        void onGetCollectData(final ArrayMap data);

        void cancelCollect(String fav_id);
    }
}
