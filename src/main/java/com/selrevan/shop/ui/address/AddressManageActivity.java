/*
 * Lists the user's saved delivery addresses from the server. Each row can be opened, made default,
 * deleted after confirmation or edited, and the add controls lead to AddAddressActivity. initViews
 * wires the RecyclerView and click handlers once, while getaddress fetches the list on every
 * onResume and again after a successful delete. Each network callback returns early when tv_title
 * is null, which the ButterKnife binding sets on unbind, before it updates the list or shows a
 * toast. When the activity is started with extras holding cb_out "out", tapping a row hands that
 * address back to the caller as a result instead of opening the editor.
 */
package com.selrevan.shop.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.pop.ShowPopWin;
import com.selrevan.shop.utils.Constant;
import com.selrevan.shop.utils.TraceUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressManageActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private Button btn_add;
    private LinearLayout ll_add;
    /**
     * Holds the rows the adapter shows. getaddress may swap in a new list object, and the click
     * handlers read this field at click time, so they index the latest loaded rows.
     */
    private List<AddressManageBean.DatasBean.AddressListBean> datalist;
    private AddressAdapter addressAdapter;
    private ShowPopWin showPopWin;
    /**
     * Filled in by AddressManageActivity_ViewBinding and set back to null by its unbind(). The
     * request callbacks treat null here as the sign that the views are gone.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recyclerView);
        btn_add = (Button) findViewById(R.id.btn_add);
        ll_add = (LinearLayout) findViewById(R.id.ll_add);
        setTitles(getString(R.string.receiving_address_manager));
        showPopWin = new ShowPopWin(this);
        // The adapter starts on an empty list so the screen can render before getaddress returns.
        datalist = new ArrayList<>();
        addressAdapter = new AddressAdapter(datalist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(addressAdapter);

        // The child click listener below only fires for views registered here, and each id maps to
        // one of its branches.
        addressAdapter.addChildClickViewIds(R.id.ll_main, R.id.ll_default, R.id.rl_delete, R.id.rl_edit);

        addressAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Row body: tomain either opens the editor or returns this address to the caller,
                // depending on the extras the activity was started with.
                if (view.getId() == R.id.ll_main) {
                    tomain(position);
                } else if (view.getId() == R.id.ll_default) {
                    defaultAddress(datalist.get(position).getAddress_id(), position);
                } else if (view.getId() == R.id.rl_delete) {
                    // Deletion waits for the confirm dialog. The cancel callback is empty, so
                    // cancelling leaves the list unchanged.
                    showPopWin.showPopMessage("", getString(R.string.tx_qdyscm), "", getString(R.string.tx_sd), new ShowPopWin.OnThingClickInterface() {
                        @Override
                        public void getSure() {
                            TraceUtils.Submit_Trace(124, 125, "del", 1, null, 0);
                            deleteAddress(datalist.get(position).getAddress_id(), position);
                        }

                        @Override
                        public void getCancle() {

                        }
                    });
                } else if (view.getId() == R.id.rl_edit) {
                    // Uses the same extras as the no-extras branch of tomain: the address bean
                    // under addressInfo and edit set to true.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("addressInfo", datalist.get(position));
                    bundle.putBoolean("edit", true);
                    startActivity(AddAddressActivity.class, bundle);
                }
            }
        });
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TraceUtils.Submit_Trace(124, 125, "add", 1, null, 0);
                startActivity(AddAddressActivity.class);
            }
        });
        // The second add control behaves exactly like btn_add, trace included.
        ll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TraceUtils.Submit_Trace(124, 125, "add", 1, null, 0);
                startActivity(AddAddressActivity.class);
            }
        });
    }

    /**
     * Marks an address as default on the server and, on success, mirrors the change locally
     * without refetching the list.
     */
    private void defaultAddress(String address_id, int position) {
        showLoading();
        NetWorkRequest.getInstance()
                .post()
                .url(UrlConfig.default_address)
                .addParams("address_id", address_id)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object object) {
                        hideLoading();
                        if (tv_title == null) {
                            return;
                        }
                        JSONObject obj = JSONObject.parseObject(String.valueOf(object));
                        // The request counts as successful only when the response's datas field is
                        // the string "1"; any other value shows the failure toast.
                        if (obj.getString("datas").equals("1")) {
                            // 刷新界面当前状态
                            for (int i = 0; i < datalist.size(); i++) {
                                datalist.get(i).setIs_default("0");
                            }
                            // The loop above has cleared every flag, so only the tapped row ends
                            // up default. With three rows and row 0 default, tapping row 2 leaves
                            // "0","0","1".
                            datalist.get(position).setIs_default("1");
                            addressAdapter.notifyDataSetChanged();
                        } else {
                            toast(getString(R.string.tx_szsb));
                        }
                    }

                    @Override
                    public void onErrors(Integer code, String msg) {
                        if (tv_title == null) {
                            return;
                        }
                        hideLoading();
                        // Redraws the rows with their current flags after a failed request.
                        addressAdapter.notifyDataSetChanged();
                        toast(code, msg);
                    }
                });
    }

    /**
     * Deletes an address on the server. On success it reloads the whole list through getaddress
     * instead of removing the row locally, so positions come fresh from the server.
     */
    private void deleteAddress(String address_id, int position) {
        showLoading();
        NetWorkRequest.getInstance()
                .post()
                .url(UrlConfig.detele_address)
                .addParams("address_id", address_id)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object object) {
                        if (tv_title == null) {
                            return;
                        }
                        hideLoading();
                        JSONObject obj = JSONObject.parseObject(String.valueOf(object));
                        if (obj.getString("datas").equals("1")) {
                            toast(getString(R.string.act_del_success));
                            getaddress();
                        } else {
                            toast(getString(R.string.act_del_fail));
                        }
                    }

                    @Override
                    public void onErrors(Integer code, String msg) {
                        if (tv_title == null) {
                            return;
                        }
                        hideLoading();
                        toast(code, msg);
                    }
                });
    }


    /**
     * Logs a trace first. With no extras it opens the editor. When the caller passed cb_out "out",
     * it writes the chosen address into the extras and finishes with Constant.Addres_Result. With
     * extras but any other cb_out value, nothing further happens.
     */
    private void tomain(int position) {
        TraceUtils.Submit_Trace(124, 125, "edit", 1, null, 0);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("addressInfo", datalist.get(position));
            bundle1.putBoolean("edit", true);
            startActivity(AddAddressActivity.class, bundle1);
        } else {
            String str = bundle.getString("cb_out");
            if ("out".equals(str)) {
                bundle.putString("addres", "addres");
                bundle.putString("address_id", datalist.get(position).getAddress_id());
                bundle.putString("city_id", datalist.get(position).getCity_id());
                bundle.putString("area_id", datalist.get(position).getArea_id());
                bundle.putString("address_name", datalist.get(position).getTrue_name());
                bundle.putString("address_phone", datalist.get(position).getMob_phone());
                // address_phonen prefers mobile. Otherwise it joins code, with its leading zeros
                // replaced by one "+", to mob_phone: code "0012" and mob_phone "3456" give
                // "+123456". When both are null, the key is not written.
                if (datalist.get(position).getMobile() != null) {
                    bundle.putString("address_phonen", datalist.get(position).getMobile());
                } else if (datalist.get(position).getMob_phone() != null) {
                    bundle.putString("address_phonen", datalist.get(position).getCode().replaceAll("^0+", "+") + datalist.get(position).getMob_phone());
                }
                // Joins area_info and address with a dash, so "Area A" and "Street 5" give "Area
                // A-Street 5".
                bundle.putString("address", datalist.get(position).getArea_info() + "-" + datalist.get(position).getAddress());
                bundle.putString("house_number", datalist.get(position).getHouse_number());
                // The caller's own intent goes back with the added keys, so any extras it passed
                // in return with the result.
                intent.putExtras(bundle);
                setResult(Constant.Addres_Result, intent);
                finish();
            }
        }
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_address_manage;
    }


    /**
     * Nothing is loaded here; onResume calls getaddress instead.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Reloading on every resume shows addresses added or edited in AddAddressActivity once the
     * user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getaddress();
    }

    /**
     * Fetches the address list and replaces the adapter's data. An empty or missing list clears
     * any rows already shown and sets the empty view.
     */
    private void getaddress() {
        showLoading();
        NetWorkRequest.getInstance()
                .post()
                .url(UrlConfig.address_list)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object object) {
                        if (tv_title == null) {
                            return;
                        }
                        hideLoading();
                        AddressManageBean bean = JSON.parseObject(String.valueOf(object), AddressManageBean.class);
                        if (bean != null) {
                            if (bean.getDatas().getAddress_list() != null && bean.getDatas().getAddress_list().size() > 0) {
                                // datalist now points at the parsed list, so later clicks index
                                // the freshly loaded rows.
                                datalist = bean.getDatas().getAddress_list();
                                addressAdapter.setList(datalist);
                            } else {
                                // Rows left over from an earlier load are cleared only when there
                                // are some; the empty view is set either way.
                                if (datalist != null && datalist.size()>0){
                                    datalist.clear();
                                    addressAdapter.setList(datalist);
                                }
                                addressAdapter.setEmptyView(R.layout.empty_view);
                            }
                        }
                    }

                    @Override
                    public void onErrors(Integer code, String msg) {
                        if (tv_title == null) {
                            return;
                        }
                        hideLoading();
                        toast(code, msg);
                        // After a failed load, the empty view appears only when no rows are on
                        // screen; rows from an earlier load stay visible.
                        if (datalist == null || datalist.size() == 0) {
                            addressAdapter.setEmptyView(R.layout.empty_view);
                        }
                    }
                });
    }


}
