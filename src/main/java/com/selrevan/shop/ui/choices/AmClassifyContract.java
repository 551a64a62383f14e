/*
 * Pairs the category screen's view and presenter. The presenter fetches the first level and the
 * second level, and reports raw response strings or an error code and message to the view.
 */
package com.selrevan.shop.ui.choices;

import androidx.collection.ArrayMap;

import com.selrevan.shop.base.Contract;

public interface AmClassifyContract {

    interface View extends Contract.BaseView<Presenter> {
        void getCategorySuccess(String data);

        void getCategoryFail(Integer code, String msg);

        void getClassifyTwoSuccess(String data);

        void getClassifyTwoFail(Integer code, String msg);


    }

    interface Presenter extends Contract.BasePresenter {
        void getCategory();

        void getClassifyTwo(ArrayMap map);

    }
}
