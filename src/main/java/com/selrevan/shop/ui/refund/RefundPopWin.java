/*
 * Bottom pop-up that lists refund reasons and reports the one the user taps. showPopMessage stores
 * the reasons and the callback, fills the list adapter and shows the window at the bottom of the
 * activity. The adapter is given this pop-up so a tapped row can call hidePopWin(int). Tapping the
 * outer layout closes the pop-up without calling back.
 */
package com.selrevan.shop.ui.refund;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import com.selrevan.shop.R;
import com.selrevan.shop.pop.BasePopWinup;

/**
 * 退款原因选择弹窗：点选一条原因后回传原因 id 和文字并关闭
 */
public class RefundPopWin extends BasePopWinup {

    private SearchPopupWindowsAdapter adapter;
    /**
     * Set by showPopMessage; hidePopWin(int) reads rows from it by position, so showPopMessage
     * must run first.
     */
    private ReasonsBean reasonsBean;
    private OnThingClickInterface onThingClickInterface;

    public RefundPopWin(Activity mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutById() {
        return R.layout.refund_pop_win;
    }

    @Override
    public void initView() {
        ListView listView = (ListView) mPopView.findViewById(R.id.listView);
        adapter = new SearchPopupWindowsAdapter(getmContext(), this);
        listView.setAdapter(adapter);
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
        // Makes the pop-up window focusable so it takes input while shown.
        getPopupWindow().setFocusable(true);
    }

    public void showPopMessage(ReasonsBean reasonsBean, Activity activity, OnThingClickInterface onThingClickInterface) {
        this.reasonsBean = reasonsBean;
        this.onThingClickInterface = onThingClickInterface;
        adapter.setItemList(reasonsBean.getDatas());
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 点选原因后调用：选中时回传该原因，再关闭弹窗
     */
    public void hidePopWin(int position) {
        ReasonsBean.DatasBean reason = reasonsBean.getDatas().get(position);
        // Calls back only for a row marked checked and only when a listener is set; otherwise the
        // pop-up just closes.
        if (reason.isChecked() && onThingClickInterface != null) {
            onThingClickInterface.commit(reason.getReason_id(), reason.getReason_info());
        }
        hidePopWin();
    }

    public interface OnThingClickInterface {
        void commit(String reason_id, String remark);
    }
}
