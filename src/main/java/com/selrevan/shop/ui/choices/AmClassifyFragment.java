/*
 * Shows a two-pane category browser, with first-level classes on the left and their second-level
 * classes on the right. initViews builds an AmClassifyPresenter, which hands itself back through
 * setPresenter. Each onResume then asks the presenter for the first level. getCategorySuccess
 * requests the second level for the selected index, and tapping a left item selects it and
 * requests its second level. Responses arrive as JSON strings and are parsed here with fastjson.
 */
package com.selrevan.shop.ui.choices;

import android.os.Bundle;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseFragment;
import com.selrevan.shop.network.datas.Injection;

import java.util.ArrayList;
import java.util.List;

public class AmClassifyFragment extends BaseFragment implements AmClassifyContract.View {

    private RecyclerView recyclerView_one;
    private RecyclerView recyclerView_two;
    private List<LevelOneBean.DatasBean.ClassListBean> levelonelist;
    private LevelOneAdapter levelOneAdapter;
    private List<LevelTwoBean.DatasBean.GoodsClassBean> leveltwolist;
    private LevelTwoAdapter levelTwoAdapter;
    private AmClassifyContract.Presenter presenter;
    /**
     * Index of the selected first-level item. It is kept across resumes, so a reload re-requests
     * the same second level.
     */
    private int positions = 0;

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_amclassify;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        recyclerView_one = rootView.findViewById(R.id.recyclerView_one);
        recyclerView_two = rootView.findViewById(R.id.recyclerView_two);
        levelonelist = new ArrayList<>();
        levelOneAdapter = new LevelOneAdapter(levelonelist);
        recyclerView_one.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView_one.getItemAnimator().setChangeDuration(0);
        recyclerView_one.setAdapter(levelOneAdapter);
        levelOneAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The highlight moves before the request is sent. showLoading is matched by
                // hideLoading in both second-level callbacks.
                levelOneAdapter.setchoose(position);
                showLoading();
                ArrayMap arrayMap = new ArrayMap();
                positions = position;
                arrayMap.put("firstid", levelonelist.get(position).getGc_id());
                presenter.getClassifyTwo(arrayMap);
            }
        });
        leveltwolist = new ArrayList<>();
        levelTwoAdapter = new LevelTwoAdapter(leveltwolist);
        recyclerView_two.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView_two.getItemAnimator().setChangeDuration(0);
        recyclerView_two.setAdapter(levelTwoAdapter);
        // The constructor calls setPresenter, which fills the presenter field. This has to run
        // before onResume or a tap uses presenter.
        new AmClassifyPresenter(Injection.provideTasksRepository(), this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // With no network, only the right pane gets the no-network view. The first level is not
        // requested, and the left list keeps its old content.
        if (!isNetWork()) {
            levelTwoAdapter.setEmptyView(R.layout.not_work_view);
            return;
        }
        presenter.getCategory();
    }

    @Override
    public void getCategorySuccess(String data) {
        if (recyclerView_one == null) {
            return;
        }
        LevelOneBean levelOneBean = JSON.parseObject(data, LevelOneBean.class);
        if (levelOneBean != null) {
            // After the first level loads, the second level for positions is fetched; if the new
            // list is shorter, index 0 is used instead. It is index 0 on first load.
            levelonelist = levelOneBean.getDatas().getClass_list();
            levelOneAdapter.setList(levelonelist);
            // An empty first level returns right after setList, so no second-level request is made
            // and the right pane keeps its previous items.
            if (levelonelist.isEmpty()) {
                return;
            }
            // Example: positions is 5 and the new list has 3 items, so the index becomes 0, item 0
            // is highlighted, and its gc_id is requested.
            if (positions >= levelonelist.size()) {
                positions = 0;
                levelOneAdapter.setchoose(0);
            }
            ArrayMap arrayMap = new ArrayMap();
            arrayMap.put("firstid", levelonelist.get(positions).getGc_id());
            presenter.getClassifyTwo(arrayMap);
        }
    }

    @Override
    public void getCategoryFail(Integer code, String msg) {
        if (recyclerView_one == null) {
            return;
        }
        toast(code, msg);
    }

    @Override
    public void getClassifyTwoSuccess(String data) {
        if (recyclerView_one == null) {
            return;
        }
        hideLoading();
        LevelTwoBean levelTwoBean = JSON.parseObject(data, LevelTwoBean.class);
        if (levelTwoBean != null) {
            // The list is passed to the adapter even when it is null. A null or empty list, or a
            // null parse, shows the empty view.
            leveltwolist = levelTwoBean.getDatas().getGoods_class();
            levelTwoAdapter.setList(leveltwolist);
            if (leveltwolist == null || leveltwolist.size() == 0) {
                levelTwoAdapter.setEmptyView(R.layout.empty_view);
            }
        } else {
            levelTwoAdapter.setEmptyView(R.layout.empty_view);
        }
    }

    @Override
    public void getClassifyTwoFail(Integer code, String msg) {
        if (recyclerView_one == null) {
            return;
        }
        // On failure the spinner stops and a toast shows, and the right pane keeps its previous
        // list.
        hideLoading();
        toast(code, msg);
    }

    @Override
    public void setPresenter(AmClassifyContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
