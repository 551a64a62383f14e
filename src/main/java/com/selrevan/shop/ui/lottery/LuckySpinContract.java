/*
 * Pairs the lucky-spin screen with its presenter: the presenter offers three requests, and the
 * view gets one success and one failure callback for each, where success carries the raw response
 * text.
 */
package com.selrevan.shop.ui.lottery;

import androidx.collection.ArrayMap;

import com.selrevan.shop.base.Contract;

public interface LuckySpinContract {

    interface View extends Contract.BaseView<Presenter> {
        void lotteryDisplaySuccess(String data);
        void lotteryDisplayFail(Integer code, String msg);

        void lotterySignSuccess(String data);    //签到
        void lotterySignFail(Integer code, String msg);

        void lotteryLogSuccess(String data);    //抽奖日志
        void lotteryLogFail(Integer code, String msg);
    }

    interface Presenter extends Contract.BasePresenter {

        void lotteryDisplay(ArrayMap map);

        void lotterySign(ArrayMap map);

        void lotteryLog();
    }
}
