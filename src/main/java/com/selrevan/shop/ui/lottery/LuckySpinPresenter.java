/*
 * Forwards each lucky-spin request to the data source and passes the outcome back to the view. On
 * success it turns the loaded object into text with toString; on failure it passes the code and
 * message through unchanged. The constructor registers this presenter with the view, so creating
 * an instance is all the view needs to do to get its presenter.
 */
package com.selrevan.shop.ui.lottery;

import androidx.collection.ArrayMap;

import com.selrevan.shop.network.datas.DataSource;

public class LuckySpinPresenter implements LuckySpinContract.Presenter {

    private final DataSource dataRepository;
    private final LuckySpinContract.View view;

    public LuckySpinPresenter(DataSource dataRepository, LuckySpinContract.View view) {
        this.dataRepository = dataRepository;
        this.view = view;
        // Runs inside the constructor, so the view holds this presenter before any request can be
        // made.
        view.setPresenter(this);
    }

    @Override
    public void lotteryDisplay(ArrayMap map) {
        dataRepository.lotteryDisplay(map, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                // Assumes the loaded object is non-null, since toString is called on it directly.
                view.lotteryDisplaySuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.lotteryDisplayFail(code, msg);
            }
        });
    }

    @Override
    public void lotterySign(ArrayMap map) {
        dataRepository.lotterySign(map, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.lotterySignSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.lotterySignFail(code, msg);
            }
        });
    }

    @Override
    public void lotteryLog() {
        dataRepository.lotteryLog( new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.lotteryLogSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.lotteryLogFail(code, msg);
            }
        });
    }
}
