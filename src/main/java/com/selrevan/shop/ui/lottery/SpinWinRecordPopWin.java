/*
 * Shows a centered popup listing win records in a vertical RecyclerView, with a settable title and
 * a cancel icon that hides it. showPopMessage and setTitle use views that initView looks up from
 * mPopView, so initView must have run before them. Tapping a claimable row passes its record and
 * prize ids to the caller's listener and then hides the popup.
 */
package com.selrevan.shop.ui.lottery;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevan.shop.R;
import com.selrevan.shop.pop.BasePopWinup;

import java.util.List;

public class SpinWinRecordPopWin extends BasePopWinup implements View.OnClickListener {
    RecyclerView recyclerView;
    ImageView iv_cancel;
    TextView tv_title;

    public SpinWinRecordPopWin(Activity mContext) {
        super(mContext);
    }

    /**
     * A new adapter and layout manager are created on every call, replacing any earlier list. The
     * listener is called without a null check when a row is tapped, so it must not be null.
     */
    public void showPopMessage(List<LotteryLogBean.DatasBean.ListBean> listBeans, OnThingClickInterface onThingClickInterface) {
        SpinWinRecordAdapter adapter = new SpinWinRecordAdapter(listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getmContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SpinWinRecordAdapter.OnThingClickInterface() {
            @Override
            public void toGet(String rec_id, String prizeId) {
                onThingClickInterface.toGet(rec_id, prizeId);
                hidePopWin();
            }
        });
        showAtLocation(mPopView, Gravity.CENTER, 0, 0);
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                hidePopWin();
                break;
        }
    }

    @Override
    public void initView() {
        recyclerView = mPopView.findViewById(R.id.recyclerView);
        iv_cancel = mPopView.findViewById(R.id.iv_cancel);
        tv_title = mPopView.findViewById(R.id.tv_title);
        iv_cancel.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Lets the popup window extend past the screen bounds instead of being clipped to them.
        getPopupWindow().setClippingEnabled(false);
    }

    @Override
    public int getLayoutById() {
        return R.layout.spin_win_record_pop;
    }

    public interface OnThingClickInterface {
        void toGet(String rec_id, String prizeId);
    }
}
