/*
 * Forwards each charity-page request from the view to the DataSource and routes the outcome back.
 * Every method passes params through unchanged and registers a callback. A loaded response is
 * turned into a string with toString and handed to the matching Success method of the view.
 * onDataNotAvailable passes code and msg to the matching Fail method. The presenter keeps no
 * request state between calls, and the order of requests is left to whatever the view calls.
 */
package com.selrevan.shop.ui.charityevent;

import androidx.collection.ArrayMap;

import com.selrevan.shop.network.datas.DataSource;

public class CharityPresenter implements CharityContract.Presenter {

    private final DataSource dataRepository;//声明数据仓库对象
    private final CharityContract.View view;//声明view层接口

    public CharityPresenter(DataSource dataRepository, CharityContract.View view) {
        this.dataRepository = dataRepository;
        this.view = view;
        // The view gets this presenter from inside the constructor, before construction has
        // finished, so setPresenter should only store the reference.
        this.view.setPresenter(this);
    }

    @Override
    public void onGetCharityData(ArrayMap params) {

        dataRepository.onGetCharityData(params, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object response) {
                // toString is called directly on the response, so a null response throws
                // NullPointerException here and on every success path below.
                view.onGetCharityDataSuccess(response.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.onGetCharityDataFail(code, msg);
            }
        });
    }

    @Override
    public void onGetEvaluateData(ArrayMap params) {

        dataRepository.onGetEvaluateData(params, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object response) {
                view.onGetEvaluateDataSuccess(response.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.onGetEvaluateDataFail(code, msg);
            }
        });
    }

    @Override
    public void goods_addShare(ArrayMap params) {

        dataRepository.goods_addShare(params, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object response) {
                view.goods_addShareSuccess(response.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.goods_addShareFail(code, msg);
            }
        });
    }

    /**
     * buyStepOne does not lead into buyStepTwo. Any ordering between the two steps, such as
     * calling step two after buyStepOneSuccess, is left to the view.
     */
    @Override
    public void buyStepOne(ArrayMap params) {

        dataRepository.buyStepOne(params, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object response) {
                view.buyStepOneSuccess(response.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.buyStepOneFail(code, msg);
            }
        });
    }

    @Override
    public void buyStepTwo(ArrayMap params) {

        dataRepository.buyStepTwo(params, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object response) {
                view.buyStepTwoSuccess(response.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.buyStepTwoFail(code, msg);
            }
        });
    }
    @Override
    public void change_address(ArrayMap params) {

        dataRepository.change_address(params, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object response) {
                view.change_addressSuccess(response.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.change_addressFail(code, msg);
            }
        });
    }


}
