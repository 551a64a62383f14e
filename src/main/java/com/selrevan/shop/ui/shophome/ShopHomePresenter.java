/*
 * Connects the shop home View to the DataSource. Each presenter method passes its argument
 * unchanged to the same-named DataSource method with an anonymous callback, and relays the outcome
 * to the View. Loaded data goes to the View's success method as result.toString(); unavailable
 * data goes to its fail method with the error code and message. No state is kept beyond the two
 * final references.
 */
package com.selrevan.shop.ui.shophome;

import androidx.collection.ArrayMap;

import com.selrevan.shop.network.datas.DataSource;

public class ShopHomePresenter implements ShopHomeContract.Presenter {

    private final DataSource dataRepository;
    private final ShopHomeContract.View view;


    /**
     * Calls view.setPresenter(this) inside the constructor, so building the presenter is what
     * gives the View its presenter, and the View must already exist.
     */
    public ShopHomePresenter(DataSource dataRepository, ShopHomeContract.View view) {
        this.dataRepository = dataRepository;
        this.view = view;
        view.setPresenter(this);

    }

    @Override
    public void getShopInformationData(String data) {
        // The shop info request is sent as one string, and the outcome reaches the View only
        // through getShopInformationDataSuccess or getShopInformationDataFail.
        dataRepository.getShopInformationData(data, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object result) {
                view.getShopInformationDataSuccess(result.toString());
            }

            @Override
            public void onDataNotAvailable(Integer errorCode, String data) {
                view.getShopInformationDataFail(errorCode, data);
            }
        });
    }

    @Override
    public void onCollectShop(ArrayMap param) {
        // Favouriting passes the caller's map straight through; the caller builds the request
        // fields.
        dataRepository.onCollectShop(param, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object result) {
                view.onCollectShopSuccess(result.toString());
            }

            @Override
            public void onDataNotAvailable(Integer errorCode, String data) {
                view.onCollectShopFail(errorCode, data);
            }
        });
    }

    @Override
    public void onCancelCollectShop(ArrayMap param) {
        dataRepository.onCancelCollectShop(param, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object result) {
                view.onCancelCollectShopSuccess(result.toString());
            }

            @Override
            public void onDataNotAvailable(Integer errorCode, String data) {
                view.onCancelCollectShopFail(errorCode, data);
            }
        });
    }

    @Override
    public void getIMUserSig(String usersig) {
        // The signature string is forwarded as is; the View receives the returned signature as a
        // string in getIMUserSigSuccess.
        dataRepository.getIMUserSig(usersig, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object result) {
                view.getIMUserSigSuccess(result.toString());
            }

            @Override
            public void onDataNotAvailable(Integer errorCode, String data) {
                view.getIMUserSigFail(errorCode, data);
            }
        });
    }

    @Override
    public void getShopChatData(String usersig) {
        // Uses the same string parameter as the signature request, and reports back through the
        // separate chat-data success/fail pair.
        dataRepository.getShopChatData(usersig, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object result) {
                view.getShopChatDataSuccess(result.toString());
            }

            @Override
            public void onDataNotAvailable(Integer errorCode, String data) {
                view.getShopChatDataFail(errorCode, data);
            }
        });
    }


}
