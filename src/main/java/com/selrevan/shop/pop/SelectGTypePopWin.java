/*
 * Shows a drop-down of six fixed sort labels from string resources and reports the tapped label
 * together with its position. initView builds the list and the click handling. showPopMessage
 * hands the caller's current index to the adapter and stores the callback before showing, so
 * initView must have run first. A tap on the root container closes the window without making a
 * choice.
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

public class SelectGTypePopWin extends BasePopWinup3 {

    private RecyclerView recyclerView;
    private ShowGLTypeAdapter showGLTypeAdapter;

    private List<String> datas;
    private OnThingClickInterface onThingClickInterface;

    public SelectGTypePopWin(Activity mContext) {
        super(mContext);
    }
    @Override
    public int getLayoutById() {
        return R.layout.pop_select_gtype;
    }

    @Override
    public void initView() {

        recyclerView = (RecyclerView) mPopView.findViewById(R.id.recyclerView);

        // Positions 0 to 5 follow this add order. The int passed to getSure and the mpos accepted
        // by showPopMessage both use these positions, so inserting or moving a line shifts every
        // later index.
        datas = new ArrayList<>();
        datas.add(getmContext().getString(R.string.tx_newest));
        datas.add(getmContext().getString(R.string.tx_best_for_you));
        datas.add(getmContext().getString(R.string.tx_popularity));
        datas.add(getmContext().getString(R.string.tx_most_sales));
        datas.add(getmContext().getString(R.string.tx_pricelh));
        datas.add(getmContext().getString(R.string.tx_pricehl));

        showGLTypeAdapter = new ShowGLTypeAdapter(datas);

        recyclerView.setLayoutManager(new LinearLayoutManager(getmContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(showGLTypeAdapter);

        showGLTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Without a callback the tap is ignored and the window stays up. With one, the
                // window is hidden before getSure receives the label and its index, for example
                // the fifth label and 4.
                if (onThingClickInterface!=null){
                    hidePopWin();
                    onThingClickInterface.getSure(datas.get(position),position);
                }
            }
        });

        // Only taps that reach rl_main directly, outside any row, close the window here.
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
     * mpos should be one of 0 to 5 from an earlier getSure call. The stored callback is
     * overwritten on each call.
     */
    public void showPopMessage(View view, int mpos,OnThingClickInterface onThingClickInterface){
        this.onThingClickInterface = onThingClickInterface;
        showGLTypeAdapter.setPos(mpos);
        showAsDropDown(view);
    }

    public interface OnThingClickInterface{
        void getSure(String typeName,int pos);
    }
}
