/*
 * Popup showing six cards labelled 10% to 60% in a three-column grid, driven by ChopLuckyAdapter.
 * When the adapter reports that the flip sequence has finished, the grid is hidden and a result
 * panel appears: it scales up and then an image spins without end. The confirm button closes the
 * popup, records a trace and opens ChopListActivity for the current chop_id. showPopMessage resets
 * the views and the adapter's counters before each showing, and it uses the views and adapter that
 * initView creates.
 */
package com.selrevan.shop.ui.chop;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevan.shop.R;
import com.selrevan.shop.pop.BasePopWinup;
import com.selrevan.shop.utils.TraceUtils;

import java.util.ArrayList;
import java.util.List;

public class ChopLuckyPopWin extends BasePopWinup {

    private RecyclerView recyclerView;
    private LinearLayout rl_cjz;

    private ImageView iv_sg;
    private Button btn_sure;
    private TextView tv_cjz;
    private ChopLuckyAdapter chopLuckyAdapter;
    private ImageView iv_back;
    private List<ChopListBean> chopListBeanList;
    private String chop_id;

    public ChopLuckyPopWin(Activity context) {
        super(context);
    }

    @Override
    public void initView() {
        recyclerView = mPopView.findViewById(R.id.recyclerView);
        rl_cjz = mPopView.findViewById(R.id.rl_cjz);
        iv_sg = mPopView.findViewById(R.id.iv_sg);
        btn_sure = mPopView.findViewById(R.id.btn_sure);
        tv_cjz = mPopView.findViewById(R.id.tv_cjz);
        iv_back = mPopView.findViewById(R.id.iv_back);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePopWin();

                // Records the click together with the chop id before leaving for the list screen.
                TraceUtils.Submit_Trace2(103, 143, "click", 1, chop_id, 105);


                Intent intent = new Intent(getmContext(), ChopListActivity.class);
                intent.putExtra("chop_id", chop_id);
                getmContext().startActivity(intent);
            }
        });
        // The same list instance is handed to the adapter here and again in showPopMessage; it is
        // filled further down.
        chopListBeanList = new ArrayList<>();
        chopLuckyAdapter = new ChopLuckyAdapter(chopListBeanList);
        recyclerView.setLayoutManager(new GridLayoutManager(getmContext(), 3));
        // A zero change duration turns off the cross-fade when an item is changed.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(chopLuckyAdapter);
        chopLuckyAdapter.setOnItemClickListener(new ChopLuckyAdapter.OnItemClickListener() {
            @Override
            public void onClick() {
                // Runs once per tap, because the adapter clears its num flag before calling it.
                recyclerView.setVisibility(View.GONE);
                rl_cjz.setVisibility(View.VISIBLE);
                iv_sg.setVisibility(View.VISIBLE);
                btn_sure.setVisibility(View.VISIBLE);
                tv_cjz.setText(Html.fromHtml(getmContext().getString(R.string.tx_luckcard) + "<font color=\"#ff3d26\"><big>50%</big></font>"));

                // One scale from 20% to full over one second is started on both the panel and the
                // image.
                AnimationSet as = new AnimationSet(true);
                Animation sa = new ScaleAnimation(0.2f, 1.0f, 0.2f, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                        0.5f);
                sa.setDuration(1000);
                as.addAnimation(sa);
                rl_cjz.startAnimation(as);
                iv_sg.startAnimation(as);
                as.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // When the scale ends, the image's animation is replaced by a rotation
                        // about its center: one full turn every 5 seconds at constant speed,
                        // repeated without limit.
                        Animation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF
                                , 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        rotate.setDuration(5000);
                        rotate.setRepeatCount(Animation.INFINITE);
                        LinearInterpolator lin = new LinearInterpolator();
                        rotate.setInterpolator(lin);
                        rotate.setRepeatMode(Animation.RESTART);
                        iv_sg.startAnimation(rotate);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        });
        // Labels run from "10%" for i = 0 to "60%" for i = 5, one card for each position that
        // setdh moves.
        for (int i = 0; i < 6; i++) {
            ChopListBean chopListBean = new ChopListBean();
            chopListBean.setName((i + 1) + "0%");
            chopListBeanList.add(chopListBean);
        }
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePopWin();
            }
        });

    }

    public void showPopMessage(String chop_id) {
        this.chop_id=chop_id;
        // Puts the views back to the grid state in case an earlier showing ended on the result
        // panel.
        recyclerView.setVisibility(View.VISIBLE);
        rl_cjz.setVisibility(View.GONE);
        iv_sg.setVisibility(View.GONE);
        btn_sure.setVisibility(View.GONE);
        // Resets the adapter's shared counters before the rebind starts the flip loops again.
        chopLuckyAdapter.initData();
        chopLuckyAdapter.setList(chopListBeanList);
        showAtLocation(mPopView, Gravity.CENTER, 0, 0);
    }

    @Override
    public void initData() {
        // Lets the popup extend past the screen edges and take focus so it receives key input.
        getPopupWindow().setClippingEnabled(false);
        getPopupWindow().setFocusable(true);
    }

    @Override
    public int getLayoutById() {
        return R.layout.pop_chop_fanpai;
    }

    @Override
    public void initEvent() {

    }

}
