/*
 * Popup window that lists all open group-buy teams for a product, centred on screen. initView
 * wires the RecyclerView and the close icon, which hides the popup. showPopMessage fills the list
 * with a ShowAllJoinAdapter and shows the window. The OnThingClickInterface passed in is neither
 * stored nor called here.
 */
package com.selrevan.shop.ui.groupbuy;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevan.shop.R;
import com.selrevan.shop.pop.BasePopWinup;

public class ShowAllJoinPopWin extends BasePopWinup implements View.OnClickListener {
    RecyclerView recyclerView;
    ImageView iv_cancel;
    GroupBuyProductDetailsActivity context;
    private OnThingClickInterface onThingClickInterface;
    private GroupBuyGoodsInfoBean.DatasBean.GoodsInfoBean goodsInfoBean;

    public ShowAllJoinPopWin(GroupBuyProductDetailsActivity context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutById() {
        return R.layout.groupbuy_show_join_list;
    }

    @Override
    public void initView() {
        // mPopView is inflated by the base class from getLayoutById before initView runs.
        recyclerView = mPopView.findViewById(R.id.recyclerView);
        iv_cancel = mPopView.findViewById(R.id.iv_cancel);
        iv_cancel.setOnClickListener(this);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                hidePopWin();
                break;
        }
    }

    /**
     * 显示pop
     */
    public void showPopMessage(GroupBuyGoodsInfoBean.DatasBean datasBean, OnThingClickInterface onclick) {
        // The list is attached only when spellgroup_info is non-null and spellgroupList is
        // non-empty; otherwise the popup still shows, with no adapter.
        goodsInfoBean = datasBean.getGoods_info();
        if (goodsInfoBean.getSpellgroup_info() != null) {
            if (goodsInfoBean.getSpellgroupList().size() > 0) {
                ShowAllJoinAdapter showAllJoinAdapter = new ShowAllJoinAdapter(goodsInfoBean.getSpellgroupList(), context);
                // A new layout manager and adapter are set on each call, replacing any earlier
                // list.
                recyclerView.setLayoutManager(new LinearLayoutManager(getmContext()));
                recyclerView.setAdapter(showAllJoinAdapter);
            }
        }
        showAtLocation(mPopView, Gravity.CENTER, 0, 0);
    }


    public interface OnThingClickInterface {
        void commit(String strSex, String strName, String strType);

        void refreshData(GroupBuyGoodsInfoBean datasBeanStr);
    }
}
