/*
 * Shows the delivery tracking for one order. The `order_id` intent extra drives a GET request, and
 * the reply fills the courier name and phone and the adapter's list of tracking steps. The adapter
 * starts on the activity's own empty list, which is replaced only when the reply carries at least
 * one step. View fields are checked for null in callbacks, so a reply after the views are unbound
 * changes nothing.
 */
package com.selrevan.shop.ui.logistics;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流
 */
public class LogisticsActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_receive_address)
    TextView tv_receive_address;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Taken from the intent in `initViews`, and sent as the request's `order_id` parameter.
     */
    private String order_id;

    private LogisticsAdapter adapter;
    /**
     * Passed to the adapter at construction, so the list starts empty until `setList` replaces it.
     */
    private List<LogisticsBean.DatasBean.DeliverInfoBean> datas = new ArrayList<>();

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles(getString(R.string.Logistics));
        order_id = getIntent().getStringExtra("order_id");
        adapter = new LogisticsAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // The request is asynchronous, so the address label set on the next line is in place long
        // before any reply.
        search_deliver();
        tv_receive_address.setText(getString(R.string.tx_receive_address));
    }

    @Override
    protected void loadData() {

    }

    private void search_deliver() {
        NetWorkRequest.getInstance()
                .get()
                .url(UrlConfig.search_deliver)
                .addParams2("order_id", order_id)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object data) {
                        // `tvName` is nulled by the binding's `unbind`, and a late reply then
                        // returns without touching the views.
                        if (tvName == null) return;
                        hideLoading();
                        LogisticsBean bean = JSON.parseObject(String.valueOf(data), LogisticsBean.class);
                        if (bean != null) {
                            if (bean.getDatas().getDelivery_staff_info() != null) {
                                // Name and phone are written only when non-empty, so a blank value
                                // leaves whatever text the layout already shows.
                                if (!TextUtils.isEmpty(bean.getDatas().getDelivery_staff_info().getStaff_name())) {
                                    tvName.setText(bean.getDatas().getDelivery_staff_info().getStaff_name());
                                }
                                if (!TextUtils.isEmpty(bean.getDatas().getDelivery_staff_info().getStaff_phone())) {
                                    tvPhone.setText(bean.getDatas().getDelivery_staff_info().getStaff_phone());
                                }
                            }
                            // A null or empty step list leaves the current list as it is instead
                            // of clearing it.
                            if (bean.getDatas().getDeliver_info()!=null && bean.getDatas().getDeliver_info().size()>0){
                                adapter.setList(bean.getDatas().getDeliver_info());
                            }
                        }
                    }

                    @Override
                    public void onErrors(Integer errorCode, String errorMessage) {
                        if (tvName == null) return;
                        hideLoading();
                        toast(errorCode, errorMessage);
                    }
                });
    }
}
