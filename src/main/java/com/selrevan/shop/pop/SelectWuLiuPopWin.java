/*
 * Shows a drop-down of ReTurnBean express entries using the same layout as the bank picker, and
 * reports the tapped entry's e_name and id. initView creates the adapter over an empty list.
 * showPopMessage then supplies the real list and callback and shows the window under the given
 * view. In this class, an item tap closes the window only when a callback is set.
 */
package com.selrevan.shop.pop;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selrevan.shop.R;
import com.selrevan.shop.ui.refund.ReTurnBean;
import com.selrevan.shop.ui.refund.SelectWuLiuAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectWuLiuPopWin extends BasePopWinup {

    private RecyclerView recyclerView;
    private SelectWuLiuAdapter adapter;

    /**
     * Swapped for the caller's list in showPopMessage. The tap handler reads names and ids from
     * this field by position.
     */
    private List<ReTurnBean.DatasBean.ExpressListBean> datas;
    private OnThingClickInterface onThingClickInterface;

    public SelectWuLiuPopWin(Activity mContext) {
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
        adapter = new SelectWuLiuAdapter(datas);

        recyclerView.setLayoutManager(new LinearLayoutManager(getmContext(), LinearLayoutManager.VERTICAL, false));
        // Zero change duration stops the row redraw animation when setList replaces the contents.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Both values come from the same entry, so the name and id always refer to one
                // row. Without a callback, the tap does nothing.
                if (onThingClickInterface!=null){
                    hidePopWin();
                    onThingClickInterface.getSure(datas.get(position).getE_name(),datas.get(position).getId());
                }
            }
        });
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        // The window is not focusable and not outside-touchable, and no rl_main handler is
        // registered here.
        getPopupWindow().setOutsideTouchable(false);
        getPopupWindow().setFocusable(false);
        getPopupWindow().setClippingEnabled(false);
    }


    /**
     * Call only after initView, because this method uses the adapter that initView creates.
     */
    public void showPopMessage(View view, List<ReTurnBean.DatasBean.ExpressListBean> datas, OnThingClickInterface onThingClickInterface){
        this.onThingClickInterface = onThingClickInterface;
        this.datas = datas;
        adapter.setList(datas);
        showAsDropDown(view);
    }

    public interface OnThingClickInterface{
        void getSure(String name,String id);
    }
}
