/*
 * Shows the redemption details for one prize record. It reads rec_id from the launching intent,
 * asks its presenter for the offline data, and fills the goods name, award number and QR image
 * from the parsed JSON. The presenter is created in initViews and hands itself back through
 * setPresenter before getOffline uses it.
 */
package com.selrevan.shop.ui.lottery;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.datas.Injection;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.ImageLoad;

/**
 * 二维码界面
 */
public class SpinCodeActivity extends BaseActivity implements SpinCodelContract.View {

    /**
     * Starts empty but is replaced by the intent extra, which is null when the caller sent none.
     */
    private String rec_id = "";
    @BindView(R.id.code_img)
    ImageView codeImg;
    @BindView(R.id.iv_success)
    ImageView ivSuccess;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_award_no)
    TextView tv_award_no;
    private SpinCodelContract.Presenter presenter;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.spin_code_activity;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The new instance is not kept here; its constructor calls setPresenter, which fills
        // presenter just before getOffline needs it.
        new SpinCodelPresenter(Injection.provideTasksRepository(), this);
        rec_id = getIntent().getStringExtra("rec_id");
        getOffline();
    }

    private void getOffline() {
        ArrayMap map = new ArrayMap();
        map.put("rec_id",rec_id);
        presenter.getOffline(map);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void getOfflineSuccess(String data) {
        CommonUtil.loge("===", data);
        // tv_award_no is null once the bindings are cleared, so a response that arrives after the
        // views are unbound is ignored.
        if (tv_award_no==null) return;
        SpinCodeBean bean = JSON.parseObject(data, SpinCodeBean.class);
        // Only the datas object is checked; its goods name, QR URL and award number go straight
        // into the views.
        if (bean.getDatas()!=null){
            tv_goods_name.setText(String.format(getString(R.string.spin_describe3), bean.getDatas().getGoods_name()));
            ImageLoad.load(this,bean.getDatas().getQr_code_url(),codeImg);
            tv_award_no.setText(bean.getDatas().getAward_no());
        }
    }

    @Override
    public void getOfflineFail(Integer code, String msg) {
        if (tv_award_no==null) return;
        toast(code, msg);
    }

    @Override
    public void setPresenter(SpinCodelContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
