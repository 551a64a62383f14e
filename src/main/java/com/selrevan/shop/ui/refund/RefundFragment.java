/*
 * Shows the user's refund applications in a pull-to-refresh list and loads them page by page
 * through the refund presenter. The presenter registers itself through setPresenter while
 * initViews runs, and results come back through refundApplySuccess/Fail and
 * refundCancleSuccess/Fail. mCurrentPage is the shared state: refresh resets it to 1, a pull-up
 * increments it, a failure on a later page rolls it back, and replies for any other page are
 * dropped. The list reloads when the fragment resumes while visible, when it is shown again, and
 * after a successful cancel.
 */
package com.selrevan.shop.ui.refund;

import android.os.Bundle;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseFragment;
import com.selrevan.shop.network.datas.Injection;
import com.selrevan.shop.pop.ShowPopWin;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款列表：分页拉取退款申请（refund_apply），可取消退款、查看详情
 */
public class RefundFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener, RefundContract.View {

    private RecyclerView recyclerSwipyView;
    private SwipyRefreshLayout swipyRefreshLayout;

    /**
     * Set by the RefundPresenter constructor through setPresenter, so it is null until initViews
     * has created the presenter.
     */
    private RefundContract.Presenter presenter;
    //当前页
    private int mCurrentPage = 1;
    /**
     * Backing list for the adapter; page 1 replaces this reference with the response's list, and
     * later pages append to it.
     */
    private List<RefundBean.DatasBean.RefundListBean> refundListBeans;
    private RefundAdapter refundAdapter;
    /**
     * Flag from the last successful page; decides whether a pull-up fetches another page.
     */
    private boolean hasmore;
    /**
     * Tracks show and hide so onResume does not reload while the fragment is hidden.
     */
    private boolean isHidden = false;

    @Override
    protected int getLayoutId() {
        return R.layout.recycler_swipy_layout;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The result is not stored here because the constructor hands the presenter back through
        // setPresenter.
        new RefundPresenter(Injection.provideTasksRepository(), this);
        recyclerSwipyView = rootView.findViewById(R.id.recycler_swipy_view);
        swipyRefreshLayout = rootView.findViewById(R.id.swipyRefreshLayouts);
        refundListBeans = new ArrayList<>();
        refundAdapter = new RefundAdapter(refundListBeans);
        recyclerSwipyView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerSwipyView.setAdapter(refundAdapter);
        swipyRefreshLayout.setOnRefreshListener(this);

        // Only taps on these two child views reach the listener below.
        refundAdapter.addChildClickViewIds(R.id.refund_cancle, R.id.refund_view);
        refundAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.refund_cancle) {
                    //取消退款
                    new ShowPopWin(getActivity()).showPopMessage("", getString(R.string.tx_sfqxtk), "", getString(R.string.confirm), new ShowPopWin.OnThingClickInterface() {
                        @Override
                        public void getSure() {
                            showLoading();
                            // The row is taken from the tapped position when the user confirms; on
                            // success refundCancleSuccess reloads from page 1.
                            presenter.refundCancle(refundListBeans.get(position).getRefund_id());
                        }

                        @Override
                        public void getCancle() {

                        }
                    });
                } else if (view.getId() == R.id.refund_view) {
                    Bundle bundle = new Bundle();
                    // The detail screen gets the whole row as a Serializable under the key
                    // refund_bean.
                    bundle.putSerializable("refund_bean", refundListBeans.get(position));
                    startActivity(RefundDetailsActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Left empty because loading is driven by onResume and onHiddenChanged.
     */
    @Override
    protected void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden) {
            refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onRefresh(int direction) {
        refresh();
    }

    @Override
    public void onLoad(int direction) {
        // With no more data the spinner stops and a toast is shown, and the page number is not
        // advanced.
        if (hasmore) {
            mCurrentPage++;
            getdata();
        } else {
            swipyRefreshLayout.setRefreshing(false);
            toast(getString(R.string.tx_zwgdsj));
        }
    }

    private void refresh() {
        mCurrentPage = 1;
        getdata();
    }

    private void getdata() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Page size is fixed at 20 rows; the page number also goes to the presenter so the reply
        // can be matched to it.
        params.put("curpage", String.valueOf(mCurrentPage));
        params.put("pagesize", "20");
        presenter.refundApply(params, mCurrentPage);
    }

    @Override
    public void refundApplySuccess(String data, int page) {
        // Drops stale replies: if page 3 is requested and a refresh then sets mCurrentPage to 1,
        // page 3's reply arrives with 3 != 1 and is ignored.
        if (page != mCurrentPage) {
            return;
        }
        swipyRefreshLayout.setRefreshing(false);
        RefundBean refundBean = JSON.parseObject(data, RefundBean.class);
        if (refundBean != null) {
            // 第一页替换列表，之后的页追加
            if (mCurrentPage == 1) {
                refundListBeans = refundBean.getDatas().getRefund_list();
                if (refundListBeans.size() == 0) {
                    refundAdapter.setEmptyView(R.layout.empty_view);
                }
            } else {
                refundListBeans.addAll(refundBean.getDatas().getRefund_list());
            }
            refundAdapter.setList(refundListBeans);
            hasmore = refundBean.isHasmore();
        }
    }

    @Override
    public void refundApplyFail(Integer err_code, String message) {
        swipyRefreshLayout.setRefreshing(false);
        // Rolls back the increment from onLoad so the next pull-up asks for the same page again;
        // page 1 is never lowered.
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
        toast(err_code, message);
    }

    @Override
    public void refundCancleSuccess(String message) {
        hideLoading();
        refresh();
    }

    @Override
    public void refundCancleFail(Integer err_code, String message) {
        hideLoading();
        toast(err_code, message);
    }

    @Override
    public void setPresenter(RefundContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
