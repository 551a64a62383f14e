/*
 * Shows a drop-down of three fixed labels from string resources and reports the tapped label
 * together with its index. showPopMessage passes the caller's current index to the adapter, stores
 * the callback and shows the window; it relies on initView having created that adapter. A tap on
 * the root container closes the window without a choice.
 */
package com.selrevan.shop.pop;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selrevan.shop.R;
import com.selrevan.shop.ui.goods.ShowGLTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectGLocalPopWin extends BasePopWinup3 {

    private RecyclerView recyclerView;
    private ShowGLTypeAdapter showGLTypeAdapter;
    private List<String> datas;
    private OnThingClickInterface onThingClickInterface;

    public SelectGLocalPopWin(Activity mContext) {
        super(mContext);
    }
    @Override
    public int getLayoutById() {
        return R.layout.pop_select_gtype;
    }

    @Override
    public void initView() {

        recyclerView = (RecyclerView) mPopView.findViewById(R.id.recyclerView);

        // The add order defines the indexes 0, 1 and 2 that getSure reports and that
        // showPopMessage accepts as mpos. Reordering these lines changes what callers receive.
        datas = new ArrayList<>();
        datas.add(getmContext().getString(R.string.tx_overseas_local));
        datas.add(getmContext().getString(R.string.tx_overseasa));
        datas.add(getmContext().getString(R.string.tx_locala));

        showGLTypeAdapter = new ShowGLTypeAdapter(datas);

        recyclerView.setLayoutManager(new LinearLayoutManager(getmContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(showGLTypeAdapter);

        showGLTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap without a callback does nothing and leaves the window open. Otherwise the
                // window is hidden first, then the label and position are passed on.
                if (onThingClickInterface!=null){
                    hidePopWin();
                    onThingClickInterface.getSure(datas.get(position),position);
                }
            }
        });

        // This fires only for taps that land on rl_main itself, not for taps on a row.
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

    }


    /**
     * mpos is an index into the three labels, for example 2 for the third one. The callback
     * replaces any earlier one on each call.
     */
    public void showPopMessage(View view, int mpos, OnThingClickInterface onThingClickInterface){
        this.onThingClickInterface = onThingClickInterface;
        showGLTypeAdapter.setPos(mpos);
        showAsDropDown(view);
    }

    public interface OnThingClickInterface{
        void getSure(String typeName,int pos);
    }
}
