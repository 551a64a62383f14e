/*
 * Pairs each presenter request with a success and a fail callback on the view; success delivers
 * raw response text for the view to parse, fail an error code and message.
 */
package com.selrevan.shop.ui.special;

import com.selrevan.shop.base.Contract;

public interface SpecialStoreContract {

    interface View extends Contract.BaseView<Presenter>{
        void getStoreBannerSuccess(String data);
        void getStoreBannerFail(Integer code,String msg);

        void getStoreListSuccess(String data);
        void getStoreListFail(Integer code,String msg);
    }

    interface Presenter extends Contract.BasePresenter{
        void getStoreBanner(String type);
        void getStoreList();
    }

}
