/*
 * Loads one complaint by the complain_id passed in the intent and shows its details, pictures,
 * appeal and progress, according to its state. initViews requests the details; setdata fills the
 * views and, for some states, calls setAppealData and getComplainTalk, which loads the message
 * thread into the adapter. The user can post a message, reload the thread, or apply for handling,
 * and can tap a picture to open it in a viewer. complaintDetailsInfo, imgs, appealImgs and
 * complain_id are shared by these steps. Every network callback first checks tvOrderId and returns
 * if it is null, so that nothing is written to views that are already gone.
 */
package com.selrevan.shop.ui.complaints;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.ui.showimg.ImageViewPagerActivity;
import com.selrevan.shop.utils.DateUtil;
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.view.MyShiGuangZhou2;

import java.util.ArrayList;
import java.util.List;

//投诉详情
public class ComplaintDetailsActivity extends BaseActivity {


    @BindView(R.id.tv_storename)
    TextView tvStorename;
    @BindView(R.id.tv_theme)
    TextView tvTheme;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_img1)
    ImageView ivImg1;
    @BindView(R.id.iv_img2)
    ImageView ivImg2;
    @BindView(R.id.iv_img3)
    ImageView ivImg3;
    @BindView(R.id.tv_theme2)
    TextView tvTheme2;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.iv_ssimg1)
    ImageView ivSsimg1;
    @BindView(R.id.iv_ssimg2)
    ImageView ivSsimg2;
    @BindView(R.id.iv_ssimg3)
    ImageView ivSsimg3;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_dialog)
    EditText etDialog;
    @BindView(R.id.ll_appeal)
    LinearLayout llAppeal;
    @BindView(R.id.tv_deal_time)
    TextView tvDealTime;
    @BindView(R.id.tv_deal_content)
    TextView tvDealContent;
    @BindView(R.id.ll_deal_complete)
    LinearLayout llDealComplete;
    @BindView(R.id.msgz_sgz)
    MyShiGuangZhou2 msgzSgz;
    @BindView(R.id.tv_progress1)
    TextView tvProgress1;
    @BindView(R.id.tv_progress2)
    TextView tvProgress2;
    @BindView(R.id.tv_progress3)
    TextView tvProgress3;
    @BindView(R.id.tv_progress4)
    TextView tvProgress4;
    @BindView(R.id.tv_progress5)
    TextView tvProgress5;
    @BindView(R.id.ll_pendingappeal)
    LinearLayout llPendingappeal;
    @BindView(R.id.apply_action_layout)
    LinearLayout applyActionLayout;
    @BindView(R.id.apply_layout)
    LinearLayout applyLayout;
    /**
     * Shows the message thread; its list is replaced each time getComplainTalk succeeds.
     */
    private ComplaintsDetailAdapter adapter;
    private List<ComplaintTalkBean.DatasBean> datas;
    private ComplaintDetailBean.DatasBean complaintDetailsInfo;

    private String complain_id;

    /**
     * Only the pictures that are present, in order; onViewClicked maps each picture view to an
     * index in this list.
     */
    private ArrayList<String> imgs;
    private ArrayList<String> appealImgs;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_complaint_details;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles(getString(R.string.complaint_prompt14));
        imgs = new ArrayList<>();
        appealImgs = new ArrayList<>();
        datas = new ArrayList<>();
        adapter = new ComplaintsDetailAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // Used by every request on this screen; all of them send whatever value the intent
        // carried.
        complain_id = getIntent().getStringExtra("complain_id");

        showLoading();
        NetWorkRequest.getInstance().post().url(UrlConfig.complaint_details)
                .addParams2("complain_id", complain_id)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object data) {
                        if(tvOrderId==null){
                            return;
                        }
                        hideLoading();
                        ComplaintDetailBean complaintDetailBean = JSON.parseObject(String.valueOf(data), ComplaintDetailBean.class);
                        complaintDetailsInfo = complaintDetailBean.getDatas();
                        // setdata runs only when the response has a datas object; otherwise the
                        // screen keeps its layout defaults.
                        if (complaintDetailsInfo != null) {
                            setdata();
                        }
                    }

                    @Override
                    public void onErrors(Integer code, String error) {
                        if(tvOrderId==null){
                            return;
                        }
                        hideLoading();
                        toast(code,error);
                    }
                });
    }

    private void setdata() {
        if(tvOrderId==null){
            return;
        }
        // The state string chooses how far the progress bar goes: "10" to "99" map to steps 1 to
        // 5, and the first N labels turn greenyBlue while the rest stay blueyGrey. An unlisted
        // state skips the switch and only the shared fields below are filled.
        String complain_state = complaintDetailsInfo.getComplain_state();
        tvOrderId.setText(complaintDetailsInfo.getOrder_sn());
        switch (complain_state) {
            // Newly filed: there is no appeal yet, so both appeal blocks are hidden.
            case "10":
                llPendingappeal.setVisibility(View.GONE);
                llAppeal.setVisibility(View.GONE);
                msgzSgz.setProgress(1);
                tvProgress1.setTextColor(getResources().getColor(R.color.greenyBlue));
                tvProgress2.setTextColor(getResources().getColor(R.color.blueyGrey));
                tvProgress3.setTextColor(getResources().getColor(R.color.blueyGrey));
                tvProgress4.setTextColor(getResources().getColor(R.color.blueyGrey));
                tvProgress5.setTextColor(getResources().getColor(R.color.blueyGrey));
                break;
            // Appeal pending: the appeal block is shown, but the message thread is not loaded yet.
            case "20":
                llPendingappeal.setVisibility(View.VISIBLE);
                llAppeal.setVisibility(View.GONE);
                setAppealData();
                msgzSgz.setProgress(2);
                tvProgress1.setTextColor(getResources().getColor(R.color.greenyBlue));
                tvProgress2.setTextColor(getResources().getColor(R.color.greenyBlue));
                tvProgress3.setTextColor(getResources().getColor(R.color.blueyGrey));
                tvProgress4.setTextColor(getResources().getColor(R.color.blueyGrey));
                tvProgress5.setTextColor(getResources().getColor(R.color.blueyGrey));

                break;
            // Both blocks are shown and the message thread is loaded, so the user can talk from
            // this state on.
            case "30":
                llPendingappeal.setVisibility(View.VISIBLE);
                llAppeal.setVisibility(View.VISIBLE);
                setAppealData();
                getComplainTalk();
                msgzSgz.setProgress(3);
                tvProgress1.setTextColor(getResources().getColor(R.color.greenyBlue));
                tvProgress2.setTextColor(getResources().getColor(R.color.greenyBlue));
                tvProgress3.setTextColor(getResources().getColor(R.color.greenyBlue));
                tvProgress4.setTextColor(getResources().getColor(R.color.blueyGrey));
                tvProgress5.setTextColor(getResources().getColor(R.color.blueyGrey));

                break;
            // From this state on, the apply-for-handling controls are hidden.
            case "40":
                setAppealData();
                getComplainTalk();
                msgzSgz.setProgress(4);
                applyActionLayout.setVisibility(View.GONE);
                applyLayout.setVisibility(View.GONE);
                tvProgress1.setTextColor(getResources().getColor(R.color.greenyBlue));
                tvProgress2.setTextColor(getResources().getColor(R.color.greenyBlue));
                tvProgress3.setTextColor(getResources().getColor(R.color.greenyBlue));
                tvProgress4.setTextColor(getResources().getColor(R.color.greenyBlue));
                tvProgress5.setTextColor(getResources().getColor(R.color.blueyGrey));

                break;
            // Finished: the final handling message and its time are shown as well.
            case "99":
                setAppealData();
                llDealComplete.setVisibility(View.VISIBLE);
                getComplainTalk();
                msgzSgz.setProgress(5);
                applyActionLayout.setVisibility(View.GONE);
                applyLayout.setVisibility(View.GONE);
                tvProgress1.setTextColor(getResources().getColor(R.color.greenyBlue));
                tvProgress2.setTextColor(getResources().getColor(R.color.greenyBlue));
                tvProgress3.setTextColor(getResources().getColor(R.color.greenyBlue));
                tvProgress4.setTextColor(getResources().getColor(R.color.greenyBlue));
                tvProgress5.setTextColor(getResources().getColor(R.color.greenyBlue));
                tvDealContent.setText(complaintDetailsInfo.getFinal_handle_message());
                tvDealTime.setText(DateUtil.timeStamp2Date(complaintDetailsInfo.getFinal_handle_datetime(), "yyyy-MM-dd HH:mm"));

                break;
        }


        tvStorename.setText(complaintDetailsInfo.getAccused_name());
        tvTheme.setText(complaintDetailsInfo.getComplain_subject_content());
        tvTime.setText(DateUtil.timeStamp2Date(complaintDetailsInfo.getComplain_datetime(), "yyyy-MM-dd HH:mm"));
        tvContent.setText(complaintDetailsInfo.getComplain_content());

        // Each of the three pictures either shows and is added to imgs, or is hidden. Hidden views
        // are what let onViewClicked work out indexes; for example, if only pictures 2 and 3
        // exist, imgs holds those two and views 2 and 3 map to 0 and 1.
        if (!TextUtils.isEmpty(complaintDetailsInfo.getComplain_pic1())) {
            ivImg1.setVisibility(View.VISIBLE);
            imgs.add(complaintDetailsInfo.getComplain_pic1());
            ImageLoad.load(this, complaintDetailsInfo.getComplain_pic1(), ivImg1);
        } else {
            ivImg1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(complaintDetailsInfo.getComplain_pic2())) {
            ivImg2.setVisibility(View.VISIBLE);
            imgs.add(complaintDetailsInfo.getComplain_pic2());
            ImageLoad.load(this, complaintDetailsInfo.getComplain_pic2(), ivImg2);
        } else {
            ivImg2.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(complaintDetailsInfo.getComplain_pic3())) {
            ivImg3.setVisibility(View.VISIBLE);
            imgs.add(complaintDetailsInfo.getComplain_pic3());
            ImageLoad.load(this, complaintDetailsInfo.getComplain_pic3(), ivImg3);
        } else {
            ivImg3.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the appeal block; appeal pictures go into appealImgs the same way complaint pictures go
     * into imgs.
     */
    private void setAppealData() {
        // A handling time of "0" is treated as not set, so the text is left as it is.
        if (complaintDetailsInfo.getComplain_handle_datetime() != null && !complaintDetailsInfo.getComplain_handle_datetime().equals("0")) {
            tvTheme2.setText(DateUtil.timeStamp2Date(complaintDetailsInfo.getComplain_handle_datetime(), "yyyy-MM-dd HH:mm"));
        }
        if (complaintDetailsInfo.getAppeal_message() != null) {
            tvContent2.setText(complaintDetailsInfo.getAppeal_message());
        }
        if (!TextUtils.isEmpty(complaintDetailsInfo.getAppeal_pic1())) {
            ivSsimg1.setVisibility(View.VISIBLE);
            appealImgs.add(complaintDetailsInfo.getAppeal_pic1());
            ImageLoad.load(this, complaintDetailsInfo.getAppeal_pic1(), ivSsimg1);
        } else {
            ivSsimg1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(complaintDetailsInfo.getAppeal_pic2())) {
            ivSsimg2.setVisibility(View.VISIBLE);
            appealImgs.add(complaintDetailsInfo.getAppeal_pic2());
            ImageLoad.load(this, complaintDetailsInfo.getAppeal_pic2(), ivSsimg2);
        } else {
            ivSsimg2.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(complaintDetailsInfo.getAppeal_pic3())) {
            ivSsimg3.setVisibility(View.VISIBLE);
            appealImgs.add(complaintDetailsInfo.getAppeal_pic3());
            ImageLoad.load(this, complaintDetailsInfo.getAppeal_pic3(), ivSsimg3);
        } else {
            ivSsimg3.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the message thread for this complaint and hands the parsed list to the adapter. It
     * is called by setdata, by the reload button and after a successful post.
     */
    private void getComplainTalk() {
        //获取交流记录
        NetWorkRequest.getInstance().post().url(UrlConfig.get_complain_talk)
                .addParams2("complain_id", complain_id).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object data) {
                if(tvOrderId==null){
                    return;
                }
                ComplaintTalkBean complaintTalkBean = JSON.parseObject(String.valueOf(data), ComplaintTalkBean.class);
                if(complaintTalkBean!=null){
                    // datas is replaced by the parsed list rather than extended, so each call
                    // shows the full thread again.
                    datas = complaintTalkBean.getDatas();
                    adapter.setList(datas);
                }

            }

            @Override
            public void onErrors(Integer code, String error) {
                if(tvOrderId==null){
                    return;
                }
                toast(code,error);
            }
        });
    }

    /**
     * Picture views map to their position among the present pictures in imgs or appealImgs.
     */
    @OnClick({R.id.iv_img1, R.id.iv_img2, R.id.iv_img3,
            R.id.iv_ssimg1, R.id.iv_ssimg2, R.id.iv_ssimg3,
            R.id.tv_dialog1, R.id.tv_dialog2, R.id.tv_dialog3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_img1:
                toshowimg(imgs, 0);
                break;
            case R.id.iv_img2:
                // The second picture is index 1 only if the first one is present; otherwise it is
                // index 0.
                toshowimg(imgs, ivImg1.getVisibility() == View.VISIBLE ? 1 : 0);
                break;
            case R.id.iv_img3:
                // The third picture, when present, is always the last entry, whether it holds one,
                // two or three pictures.
                toshowimg(imgs, imgs.size() - 1);
                break;
            case R.id.iv_ssimg1:
                toshowimg(appealImgs, 0);
                break;
            case R.id.iv_ssimg2:
                toshowimg(appealImgs, ivSsimg1.getVisibility() == View.VISIBLE ? 1 : 0);
                break;
            case R.id.iv_ssimg3:
                toshowimg(appealImgs, appealImgs.size() - 1);
                break;
            case R.id.tv_dialog1:
                // Empty input gives a prompt and sends nothing. Otherwise the field is cleared
                // right after the request starts, without waiting for the reply.
                String s = etDialog.getText().toString();
                if(TextUtils.isEmpty(s)){
                    toast(getString(R.string.please_enter_content));
                    return;
                }
                publishComplainTalk(s);
                etDialog.setText("");
                break;
            case R.id.tv_dialog2:
                // Reloads the thread on demand, which is the only way to see new messages other
                // than posting one.
                getComplainTalk();
                break;
            case R.id.tv_dialog3:
                ApplyHandle();
                break;
        }
    }

    /**
     * Posts one message, then reloads the thread if the server accepts it.
     */
    private void publishComplainTalk(String s) {
        NetWorkRequest.getInstance().post().url(UrlConfig.publish_complain_talk)
                .addParams("complain_id", complain_id)
                .addParams("complain_talk", s).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object data) {
                if(tvOrderId==null){
                    return;
                }

                JSONObject jsonObject = JSON.parseObject(String.valueOf(data));
                // The server answers with datas as the string "1" on success; any other value is
                // read as an object holding an error field, which is shown as a toast.
                String result = jsonObject.getString("datas");
                if(result.equals("1")){
                    getComplainTalk();
                }else{
                    JSONObject datas= jsonObject.getJSONObject("datas");
                    toast(datas.getString("error"));

                }
            }

            @Override
            public void onErrors(Integer code, String error) {
                if(tvOrderId==null){
                    return;
                }
                toast(code,error);

            }
        });
    }

    private void ApplyHandle() {
        NetWorkRequest.getInstance().post().url(UrlConfig.apply_handle)
                .addParams2("input_complain_id", complain_id).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object data) {
                if(tvOrderId==null){
                    return;
                }
                // On success both apply layouts are hidden and the server's datas text is shown;
                // the state and progress bar are not reloaded.
                applyLayout.setVisibility(View.GONE);
                applyActionLayout.setVisibility(View.GONE);
                String datas = JSON.parseObject(String.valueOf(data)).getString("datas");
                toast(datas);
            }

            @Override
            public void onErrors(Integer code, String error) {
                if(tvOrderId==null){
                    return;
                }
                toast(code, error);
            }
        });
    }

    /**
     * Opens the viewer with the full list and the tapped index, so the user can swipe to the other
     * pictures of the same group.
     */
    private void toshowimg(ArrayList<String> imgs, int i) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imgs", imgs);
        bundle.putInt("position", i);
        startActivity(ImageViewPagerActivity.class, bundle);
    }

    @Override
    protected void loadData() {

    }
}
