/*
 * Presenter that binds itself to the given view at construction, then forwards each settings
 * request to the data source and hands the callback outcome back to the view as either success
 * text or an error code and message.
 */
package com.selrevan.shop.ui.menu;

import com.selrevan.shop.network.datas.DataSource;

public class MenuPresenter implements MenuContract.Presenter {

    private final MenuContract.View view;
    private final DataSource dataRepository;

    public MenuPresenter(DataSource origin, MenuContract.View menuView) {
        this.dataRepository = origin;//传递进来功能组件
        this.view = menuView;//传递进来视图组件
        //让视图层与Presenter层完成绑定
        view.setPresenter(this);
    }

    @Override
    public void onGetSettingData() {
        //处理数据相关并回调
        dataRepository.onGetSettingData(new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object object) {
                // The loaded object reaches the view as its toString() text, whatever type the
                // data source returned.
                view.onGetSettingDataSuccess(object.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String message) {
                //传递错误码和错误内容给视图层
                view.onGetSettingDataFail(code, message);
            }
        });
    }
}
