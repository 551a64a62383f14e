/*
 * Declares the settings screen's view and presenter pair: the presenter requests settings data,
 * and the view receives the text or an error.
 */
package com.selrevan.shop.ui.menu;

import com.selrevan.shop.base.Contract;

public interface MenuContract {
    interface View extends Contract.BaseView<Presenter> {

        //获取更多数据成功回调
        void onGetSettingDataSuccess(String data);

        //获取更多数据失败回调
        void onGetSettingDataFail(Integer code, String message);
    }

    interface Presenter extends Contract.BasePresenter {

        //获取设置数据
        void onGetSettingData();
    }
}
