/*
 * A full-screen group-buy join dialog that shows participant avatars in a one-row grid and a
 * countdown, with invite and cancel buttons. Callers chain the setters, which store values only,
 * and then call show. onCreate binds the views, and refreshView fills them from the stored
 * participant list, count and end time. Button taps are passed only to the OnClickBottomListener,
 * so that listener decides whether to dismiss.
 */
package com.selrevan.shop.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevan.shop.R;
import com.selrevan.shop.ui.groupbuy.CommonDialogAdapter;
import com.selrevan.shop.ui.groupbuy.GroupBuyGoodsInfoBean;
import com.selrevan.shop.view.CircleImageView;
import com.selrevan.shop.view.PeterTimeCountRefresh;

import java.util.List;

public class CommonDialog extends Dialog {
    private View columnLineView;
    private TextView titleTv;
    private TextView messageTv, tv_num, tv_time, tv_name;
    private String positive, negtive;
    /**
     * May be null, and each click handler checks for null before calling it.
     */
    public OnClickBottomListener onClickBottomListener;
    private String message;
    private String title, img1, img2, name, num;
    private Long time;
    private CircleImageView iv_img, iv_img2;
    private Button bt_invite, iv_cancel;
    private RecyclerView recycler_img;
    private CommonDialogAdapter userAdapter;
    /**
     * Must be set before show: refreshView calls size() on it.
     */
    private List<GroupBuyGoodsInfoBean.DatasBean.GoodsInfoBean.SpellgroupListBean.ParticipantInfoBean> participantList;
    private int imageResId = -1;
    private boolean isSingle = false;

    /**
     * Kept so each refresh can cancel the previous countdown before starting a new one on the same
     * TextView.
     */
    private PeterTimeCountRefresh timer;

    public CommonDialog(Context context) {
        super(context, R.style.dialog_loading_bar_no_frame);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groupbuy_join);
        // Taps outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        // Views must be bound before refreshView and initEvent use them.
        initView();
        refreshView();
        initEvent();
    }

    /**
     * Neither button dismisses the dialog itself.
     */
    private void initEvent() {
        bt_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

    /**
     * Runs once from onCreate and again from show. Dialog.show triggers onCreate on the first
     * display, so the first show refreshes twice.
     */
    private void refreshView() {
        getParticipantList();
        userAdapter = new CommonDialogAdapter(participantList);
        // The span count equals the list size, so every participant sits in one row. An empty list
        // gives zero spans, which GridLayoutManager rejects with IllegalArgumentException.
        recycler_img.setLayoutManager(new GridLayoutManager(getContext(), participantList.size()));
        recycler_img.setAdapter(userAdapter);
        tv_num.setText(num);
        // Cancelling first stops an earlier timer from also writing to tv_time.
        if (timer != null) {
            timer.cancel();
        }
        // time must be set before show: Long.valueOf unboxes the field, so a null time throws
        // NullPointerException.
        timer = new PeterTimeCountRefresh(getContext().getString(R.string.time_end), Long.valueOf(time),
                tv_time, new PeterTimeCountRefresh.OnTimerFinishListener() {
            // Does nothing when the countdown ends, so the dialog stays open.
            @Override
            public void onTimerFinish() {

            }
        });
        timer.start();

    }

    /**
     * Refreshes on every show so data set after the first display is picked up.
     */
    @Override
    public void show() {
        super.show();
        refreshView();
    }

    private void initView() {
        tv_time = findViewById(R.id.tv_time);
        iv_img = findViewById(R.id.iv_img);
        iv_img2 = findViewById(R.id.iv_img2);
        tv_num = findViewById(R.id.tv_num);
        tv_name = findViewById(R.id.tv_name);
        bt_invite = findViewById(R.id.bt_invite);
        iv_cancel = findViewById(R.id.iv_cancel);
        recycler_img = findViewById(R.id.recycler_img);

    }


    /**
     * Returns this so the call can be chained with the other setters before show.
     */
    public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public CommonDialog setParticipantList(List<GroupBuyGoodsInfoBean.DatasBean.GoodsInfoBean.SpellgroupListBean.ParticipantInfoBean> participantInfo) {
        this.participantList = participantInfo;
        return this;
    }

    public List<GroupBuyGoodsInfoBean.DatasBean.GoodsInfoBean.SpellgroupListBean.ParticipantInfoBean> getParticipantList() {
        return participantList;
    }

    public String getMessage() {
        return message;
    }

    public CommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getPositive() {
        return positive;
    }

    public CommonDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public String getNegtive() {
        return negtive;
    }

    public CommonDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public int getImageResId() {
        return imageResId;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public CommonDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public CommonDialog setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public CommonDialog setImg1(String img1) {
        this.img1 = img1;
        return this;
    }

    public CommonDialog setImg2(String img2) {
        this.img2 = img2;
        return this;
    }

    public CommonDialog setName(String name) {
        this.name = name;
        return this;
    }

    public CommonDialog setTime(Long time) {
        this.time = time;
        return this;
    }

    public CommonDialog setNum(String num) {
        this.num = num;
        return this;
    }

    /**
     * Receives the two button taps, with the invite button mapped to onPositiveClick.
     */
    public interface OnClickBottomListener {
        /**
         * 点击确定按钮事件
         */
        public void onPositiveClick();

        /**
         * 点击取消按钮事件
         */
        public void onNegtiveClick();
    }

}
