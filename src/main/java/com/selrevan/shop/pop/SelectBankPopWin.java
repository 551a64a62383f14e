/*
 * Shows a list of bank cards next to an anchor view; tapping a row hides the popup and hands that
 * row's bank, card and name to the callback. initView builds the RecyclerView with an empty
 * adapter. showPopMessage then puts the caller's list into both the adapter and the datas field,
 * so list positions match, and shows the popup.
 */
package com.selrevan.shop.pop;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selrevan.shop.R;
import com.selrevan.shop.ui.topay.BankNameBean;
import com.selrevan.shop.ui.topay.SelectBankAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectBankPopWin extends BasePopWinup {
    private OnThingClickInterface onThingClickInterface;
    private RecyclerView recyclerView;
    private List<BankNameBean.DatasBean> datas;
    private SelectBankAdapter selectBankAdapter;

    public SelectBankPopWin(Activity activiy) {
        super(activiy);
    }

    @Override
    public void initView() {
        recyclerView = mPopView.findViewById(R.id.recyclerView);
        // Starts empty; showPopMessage replaces it with the caller's list.
        datas = new ArrayList<>();
        selectBankAdapter = new SelectBankAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(getmContext(), LinearLayoutManager.VERTICAL,false));
        // A zero change duration redraws changed rows at once, without the default cross-fade.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(selectBankAdapter);
        selectBankAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Without a callback, tapping a row does nothing and the popup stays open.
                if (onThingClickInterface != null) {
                    hidePopWin();
                    // Reads from datas, the same list given to the adapter, so the position maps
                    // to the row that was tapped.
                    onThingClickInterface.getSure(datas.get(position).getBank(), datas.get(position).getCard(),datas.get(position).getName());
                }
            }
        });
        // Tapping the root container closes the list without a selection.
        mPopView.findViewById(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopWin();
            }
        });
    }

    @Override
    public void initData() {
        // The popup neither takes focus nor reacts to outside touches, so it closes only by
        // choosing a row or tapping rl_main.
        getPopupWindow().setOutsideTouchable(false);
        getPopupWindow().setFocusable(false);
        getPopupWindow().setClippingEnabled(false);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutById() {
        return R.layout.pop_select_bank;
    }

    public void showPopMessage(View view, List<BankNameBean.DatasBean> datas, OnThingClickInterface onThingClickInterface) {
        this.onThingClickInterface = onThingClickInterface;
        // The field and the adapter share the caller's list object; later changes the caller makes
        // to it show up in both.
        this.datas = datas;
        selectBankAdapter.setList(datas);
        showAsDropDown(view);
    }

    public interface OnThingClickInterface {
        void getSure(String bank, String card, String name);
    }
}
