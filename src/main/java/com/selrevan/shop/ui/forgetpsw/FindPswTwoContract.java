/*
 * Contract for submitting a new password: the presenter takes a parameter map, and the view gets
 * either a success string or an error code and message.
 */
package com.selrevan.shop.ui.forgetpsw;

import androidx.collection.ArrayMap;

import com.selrevan.shop.base.Contract;

public interface FindPswTwoContract {
    interface Presenter extends Contract.BasePresenter {
        void modifyPassWord(ArrayMap arrayMap);
    }

    interface View extends Contract.BaseView<Presenter>{
        //修改成功
        void modifyPassWordSuccess(String supplierInfo);
        //修改失败
        void modifyPassWordFail(Integer errorCode, String errorMsg);
    }
}
