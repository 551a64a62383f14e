/*
 * Lets the user pick a region one level at a time and hands the picks back to the caller as a
 * result Intent. loadData fetches the first list. Each tap stores that level's id under the next
 * key in KEYS, then either fetches the tapped area's children or ends. finishChoice returns the
 * ids and the joined names. The fields result, names and level carry state between the click
 * listener and the network callback, so the order in which they are updated matters.
 */
package com.selrevan.shop.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择所在地区：逐级选择国家、省、市、区，选到没有下一级时带回各级 id 和地区名（choice_end_name）
 */
public class ChoiceAddressActivity extends BaseActivity {
    /**
     * Result extra keys, indexed by level; the array length, 4, caps how many taps can happen
     * before finishChoice runs without another request.
     */
    private static final String[] KEYS = {"country_id", "province_id", "city_id", "area_id"};
    private ChoiceAddressAdapter adapter;
    /**
     * Built once and filled one key at a time, so every id picked so far is still on it when
     * finishChoice sends it back.
     */
    private final Intent result = new Intent();
    /**
     * Space-joined names of the areas picked so far; it starts empty so the first name gets no
     * leading space.
     */
    private String names = "";
    /**
     * Index of the next KEYS slot to fill; it rises by one per tap and is never lowered.
     */
    private int level = 0;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_choice_address;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles(getString(R.string.select_address));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        adapter = new ChoiceAddressAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                ChoiceAddressBean.DatasBean.AreaListBean bean = adapter.getItem(position);
                // Must run before level++ so the id lands under the key for the level just shown:
                // the first tap writes country_id, the second province_id.
                result.putExtra(KEYS[level], bean.getArea_id());
                // Example: tapping A and then B gives "A", then "A B".
                names = names.isEmpty() ? bean.getArea_name() : names + " " + bean.getArea_name();
                level++;
                // After the fourth tap level is 4, equal to KEYS.length, so the choice ends
                // without asking for that area's children.
                if (level < KEYS.length) {
                    getAreaList(bean.getArea_id());
                } else {
                    finishChoice();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Starts from area_id "0"; its children fill the first list, and the pick from it is
        // stored as country_id.
        getAreaList("0");
    }

    /**
     * 获取下级地区，没有下级时结束选择
     */
    private void getAreaList(String area_id) {
        showLoading();
        NetWorkRequest.getInstance().post().url(UrlConfig.area_list)
                .addParams("area_id", area_id)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object o) {
                        hideLoading();
                        ChoiceAddressBean bean = JSON.parseObject(String.valueOf(o), ChoiceAddressBean.class);
                        List<ChoiceAddressBean.DatasBean.AreaListBean> list = bean.getDatas().getArea_list();
                        // A tapped area with no children ends the choice early: picking country 1
                        // when it has no provinces returns only country_id and that one name.
                        if (list == null || list.isEmpty()) {
                            finishChoice();
                        } else {
                            // Replaces the items shown, so the previous level's list disappears.
                            adapter.setList(list);
                        }
                    }

                    @Override
                    public void onErrors(Integer code, String msg) {
                        // Loading is hidden on the error path too, so the indicator does not stay
                        // up after a failed reply.
                        hideLoading();
                        toast(code, msg);
                    }
                });
    }

    private void finishChoice() {
        // The joined names go back under choice_end_name, next to the id extras already on result.
        result.putExtra("choice_end_name", names);
        setResult(RESULT_OK, result);
        finish();
    }
}
