/*
 * Shows a drop-down list of banks under a given view and reports the bank name the user taps.
 * initView builds the RecyclerView around an empty list and wires the tap handlers. showPopMessage
 * then swaps in the caller's list and callback and shows the window, so it needs initView to have
 * created the adapter first.
 */
package com.selrevan.shop.pop;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selrevan.shop.R;
import com.selrevan.shop.ui.wallet.BanksBean;
import com.selrevan.shop.ui.wallet.SelectBankAdapter2;

import java.util.ArrayList;
import java.util.List;

public class SelectBankPopWin2 extends BasePopWinup2 {

    private RecyclerView recyclerView;
    private SelectBankAdapter2 selectBankAdapter;

    /**
     * Replaced on every showPopMessage call. The tap handler indexes this field, so it has to be
     * the same list that was handed to the adapter.
     */
    private List<BanksBean.DatasBean.BankListBean> datas;
    private OnThingClickInterface onThingClickInterface;

    public SelectBankPopWin2(Activity mContext) {
        super(mContext);
    }
    @Override
    public int getLayoutById() {
        return R.layout.pop_select_bank;
    }

    @Override
    public void initView() {

        recyclerView = (RecyclerView) mPopView.findViewById(R.id.recyclerView);

        datas = new ArrayList<>();
        selectBankAdapter = new SelectBankAdapter2(datas);

        recyclerView.setLayoutManager(new LinearLayoutManager(getmContext(), LinearLayoutManager.VERTICAL, false));
        // A zero change duration removes the animation RecyclerView plays when a row is redrawn in
        // place after setList.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(selectBankAdapter);

        selectBankAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // With no callback set, the tap is ignored and the window stays open. With a
                // callback, the window closes before the bank name is passed on.
                if (onThingClickInterface!=null){
                    hidePopWin();
                    onThingClickInterface.getSure(datas.get(position).getBank());
                }
            }
        });

        // A tap on the rl_main container that no row consumes dismisses the window without
        // reporting a choice.
        mPopView.findViewById(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopWin();
            }
        });
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        // Outside touches and focus are enabled for this window, and turning clipping off lets it
        // be laid out past the screen bounds.
        getPopupWindow().setOutsideTouchable(true);
        getPopupWindow().setFocusable(true);
        getPopupWindow().setClippingEnabled(false);
    }


    public void showPopMessage(View view, List<BanksBean.DatasBean.BankListBean> datas, OnThingClickInterface onThingClickInterface){
        this.onThingClickInterface = onThingClickInterface;
        // Keeping the caller's list here means a later tap at position 3 reads entry 3 of the list
        // shown now, not the initial empty list.
        this.datas = datas;
        selectBankAdapter.setList(datas);

        showAsDropDown(view);
    }

    public interface OnThingClickInterface{
        void getSure(String bank);
    }
}
