/*
 * Pairs the group-buy screen's view and presenter. The presenter requests banner and category data
 * and goods lists, and the view receives each result as a raw data string or as an error code and
 * message.
 */
package com.selrevan.shop.ui.groupbuy;

import androidx.collection.ArrayMap;

import com.selrevan.shop.base.Contract;

public interface GroupBuyItemContract {

    interface View extends Contract.BaseView<GroupBuyItemContract.Presenter> {
        //获取轮播图数据返回
        void getGroupBuyHomeBannerFail(Integer code, String msg);
        void getGroupBuyHomeBannerSuccess(String data);
        //获取拼团商品数据
        void getGroupBuyListFail(Integer code, String msg);
        void getGroupBuyListSuccess(String data);
    }

    interface Presenter extends Contract.BasePresenter {
        void getGroupBuyHomeBanner();
        void getGroupBuyList(ArrayMap records);
    }
}
