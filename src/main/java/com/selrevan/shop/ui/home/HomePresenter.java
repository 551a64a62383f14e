/*
 * Connects the home screen view to a DataSource. Each presenter method forwards one request to the
 * matching DataSource call, passing an anonymous callback. On success the callback sends the
 * loaded data's toString() text to the view; on failure it passes the code and message unchanged.
 * The constructor registers the presenter with the view, so a view must be supplied. No state is
 * kept between calls apart from the two final references, so requests may be issued in any order,
 * and their results reach the view in whatever order the data source answers.
 */
package com.selrevan.shop.ui.home;

import androidx.collection.ArrayMap;

import com.selrevan.shop.network.datas.DataSource;

public class HomePresenter implements HomeContract.Presenter {
    private final DataSource dataRepository;
    private final HomeContract.View view;

    public HomePresenter(DataSource dataRepository, HomeContract.View view) {
        this.dataRepository = dataRepository;
        this.view = view;
        // The presenter registers itself with the view while still inside the constructor, so both
        // fields are assigned first and are ready if the view calls back at once.
        view.setPresenter(this);
    }

    @Override
    public void onGetHouseData(String address_id) {

        dataRepository.onGetHouseData(address_id, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                // The view receives the string form of the loaded object and does any parsing
                // itself; a null data would fail here, before the view is told anything.
                view.onGetHouseDataSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String message) {
                // The failure path forwards the data source's code and message untouched; code is
                // an Integer object, not an int.
                view.onGetHouseDataFail(code, message);
            }
        });
    }

    @Override
    public void onGetMsgNum() {

        // This request takes no argument; its callback routes the result to the message-count
        // success or failure method of the view.
        dataRepository.onGetMsgNum(new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.onGetMsgNumSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String message) {
                view.onGetMsgNumFail(code, message);
            }
        });

    }

    @Override
    public void getGoodData(ArrayMap map) {

        // The map of query values is handed to the data source as is; the presenter neither reads
        // nor changes it.
        dataRepository.getGoodData(map, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getGoodDataSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String message) {
                view.getGoodDataFail(code, message);
            }
        });

    }

    @Override
    public void lotteryPop(String address_id) {
        dataRepository.lotteryPop(address_id, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.lotteryPopSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String message) {
                view.lotteryPopFail(code, message);
            }
        });
    }

    @Override
    public void getStoreRecommend() {
        // The two recommendation requests follow the same pattern and differ only in the
        // DataSource method called and the view methods they report to.
        dataRepository.getStoreRecommend(new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getStoreRecommendSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String message) {
                view.getStoreRecommendFail(code,message);
            }
        });
    }

    @Override
    public void getGoodsRecommend() {
        dataRepository.getGoodsRecommend(new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getGoodsRecommendSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String message) {
                view.getGoodsRecommendFail(code,message);
            }
        });
    }
}
