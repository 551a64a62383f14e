/*
 * Presenter for the new-password screen. It registers itself with the view on construction, then
 * forwards each modifyPassWord map to the repository. It reports the outcome through the view's
 * success method with the response's toString(), or through its failure method with the code and
 * message.
 */
package com.selrevan.shop.ui.forgetpsw;

import androidx.collection.ArrayMap;

import com.selrevan.shop.network.datas.DataSource;

public class FindPswTwoPresenter implements FindPswTwoContract.Presenter{

    private final DataSource dataRepository;
    private final FindPswTwoContract.View view;

    public FindPswTwoPresenter(DataSource dataRepository, FindPswTwoContract.View view){
        this.dataRepository=dataRepository;
        this.view=view;
        view.setPresenter(this);
    }


    /**
     * 遗忘密码--忘记密码
     */
    @Override
    public void modifyPassWord(ArrayMap arrayMap) {
        dataRepository.modifyPassWord(arrayMap, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object response) {
                view.modifyPassWordSuccess(response.toString());
            }

            @Override
            public void onDataNotAvailable(Integer errorCode, String errorMsg) {
                view.modifyPassWordFail(errorCode,errorMsg);
            }
        });
    }
}
