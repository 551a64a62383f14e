/*
 * Lets the user rate every goods item in one order and submit those reviews together with three
 * store scores. initViews loads the order's goods by order_sn and creates one image list and one
 * server-path list for each goods row, kept index-aligned with datas. Images for a row go through
 * picker or camera, then compression, then upload. fpositions picks the row that receives them,
 * and type and uploading block grid actions and submit while any upload is pending. Submit checks
 * every score, builds one JSON object per goods, posts everything, sends mIndex back through
 * EventBus and finishes.
 */
package com.selrevan.shop.ui.myevaluation;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.bean.MessageEvent;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.pop.SelectImgsPopWin;
import com.selrevan.shop.pop.ShowPopWin;
import com.selrevan.shop.ui.suggestion.ImagesTypeBean;
import com.selrevan.shop.ui.suggestion.SelectImageAdapter2;
import com.selrevan.shop.utils.BaseConstant;
import com.selrevan.shop.utils.ChoiceUtils;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.Constant;
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.utils.LuBanImage;
import com.selrevan.shop.utils.SystemFileUtil;
import com.selrevan.shop.view.materialratingbar.MaterialRatingBar;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The screen reads order_sn and mIndex from its starting Intent. The nested adapter works directly
 * on this activity's lists and flags.
 */
public class GoodsSevaluationActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private GoodsSevaluationAdapter adapter;
    /**
     * Replaced by the server's list once it loads. The adapter writes each row's score and text
     * straight into these beans.
     */
    private List<GoodsEvaluationBean.DatasBean> datas;
    //评分
    @BindView(R.id.store_desccredit)
    MaterialRatingBar storeDesccredit;//描述相符
    @BindView(R.id.store_servicecredit)
    MaterialRatingBar storeServicecredit;//服务态度
    @BindView(R.id.store_deliverycredit)
    MaterialRatingBar storeDeliverycredit;//发货速度
    @BindView(R.id.new_btn_submit)
    Button newBtnSubmit;
    @BindView(R.id.ly_pj)
    LinearLayout lyPj;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;//商品与描述相符
    @BindView(R.id.tv_service)
    TextView tvService;//服务态度
    @BindView(R.id.tv_express)
    TextView tvExpress;//发货速度
    private String order_sn;
    /**
     * Not used for any lookup here. It is only sent back in the MessageEvent after a successful
     * submit.
     */
    private int mIndex=0;
    /**
     * Zero means the store score has not been set yet, and submit refuses to go on while any of
     * the three is zero.
     */
    float score_describe=0;//描述相符
    float score_service=0;//服务态度
    float score_express=0;//发货速度
    /**
     * Set to 1 when an image enters compression and upload, and set back to 0 once no upload is
     * left in flight. While it is 1, submit and the image grid's click, delete and retry actions
     * are refused.
     */
    int type=0;//0能选图，1不能选图
    /**
     * Count of uploads that have started but not yet reported back. type is taken from it after
     * each upload ends, so type only returns to 0 when the count reaches zero.
     */
    private int uploading=0;

    //图片列表
    private int max = 5;//最多张数
    /**
     * The goods row that picked images are added to. It is only changed by grid actions, and those
     * are refused while type is 1, so upload callbacks that read it later still see the same row.
     */
    private int fpositions = 0;//第几条
    /**
     * One list per goods row, at the same index as datas. It stays null until the goods list has
     * loaded.
     */
    private List<List<ImagesTypeBean>> imglist;
    /**
     * Server paths per goods row, in the order the uploads finished. A path is added only after a
     * successful upload, so it has fewer entries than imglist while an upload is pending or after
     * one has failed.
     */
    private List<List<String>> netimglist;
    /**
     * Maps each image bean to the server path it received. Lookup is by object identity, so two
     * beans with the same fields still get separate entries. A delete uses this map to find the
     * path to remove.
     */
    private Map<ImagesTypeBean, String> netimgpaths = new IdentityHashMap<>();

    private SelectImgsPopWin selectImgsPopWin;
    /**
     * 1 means camera and 2 means album. It decides which permission is asked for and which picker
     * opens once the permission is granted.
     */
    private int isPhoto = 1;
    private Uri mSelectedPictrueUri = null;
    private List<Uri> mSelected=new ArrayList<>();
    private File tempFile;

    /**
     * Number of goods rows. Submit uses it to choose between the single-item message and the
     * message that names the row.
     */
    private int listnum=0;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_goods_sevaluation;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles(getString(R.string.evaluation_tips5));
        order_sn=getIntent().getStringExtra("order_sn");
        mIndex=getIntent().getIntExtra("mIndex",0);
        selectImgsPopWin = new SelectImgsPopWin(this);
        datas = new ArrayList<>();
        adapter = new GoodsSevaluationAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(adapter);

        // Rows, image lists and path lists only exist after this request succeeds. Until then the
        // adapter has no rows to bind.
        evaluate_goods_list();//获取评价商品列表
        initScore();
    }

    /**
     * Connects the three store rating bars to their labels and score fields. All three use the
     * same thresholds as the per-goods rating.
     */
    public void initScore(){
        storeDesccredit.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // Ratings up to 2 show fair, above 2 up to 4 show good, and exactly 5 shows
                // excellent. So 3.5 shows good, and a value between 4 and 5, if the bar allows
                // one, leaves the label unchanged.
                if (storeDesccredit.getRating()<=2f){
                    tvDescribe.setText(R.string.tx_store_fair);
                }else if (storeDesccredit.getRating()>2f && storeDesccredit.getRating()<=4f){
                    tvDescribe.setText(R.string.tx_store_good);
                }else if (storeDesccredit.getRating()==5f){
                    tvDescribe.setText(R.string.tx_store_excellent);
                }
                // The score is saved whichever label branch ran, so submit always sees the bar's
                // latest value.
                score_describe=storeDesccredit.getRating();

            }
        });

        storeServicecredit.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                if (storeServicecredit.getRating()<=2f){
                    tvService.setText(R.string.tx_store_fair);
                }else if (storeServicecredit.getRating()>2f && storeServicecredit.getRating()<=4f){
                    tvService.setText(R.string.tx_store_good);
                }else if (storeServicecredit.getRating()==5f){
                    tvService.setText(R.string.tx_store_excellent);
                }
                score_service=storeServicecredit.getRating();

            }
        });
        storeDeliverycredit.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                if (storeDeliverycredit.getRating()<=2f){
                    tvExpress.setText(R.string.tx_store_fair);
                }else if (storeDeliverycredit.getRating()>2f && storeDeliverycredit.getRating()<=4f){
                    tvExpress.setText(R.string.tx_store_good);
                }else if (storeDeliverycredit.getRating()==5f){
                    tvExpress.setText(R.string.tx_store_excellent);
                }
                score_express=storeDeliverycredit.getRating();
            }
        });
    }

    //获取评价商品列表
    private void evaluate_goods_list() {
        showLoading();
        NetWorkRequest.getInstance().post()
                .url(UrlConfig.evaluate_goods_list)
                .addParams2("order_sn",order_sn)
                .execute(new RequestCallBack.DataCallback() {

                    @Override
                    public void onDataScuess(Object data) {
                        // A null tvDescribe stops the callback before it touches views or lists.
                        if (tvDescribe == null) {
                            return;
                        }
                        hideLoading();
                        GoodsEvaluationBean bean= JSON.parseObject(String.valueOf(data),GoodsEvaluationBean.class);
                        if (bean!=null){
                            datas=bean.getDatas();
                            adapter.setList(datas);
                            listnum=datas.size();
                            // Builds one empty image list and one empty path list per goods. With
                            // 3 goods that gives three of each, at indexes 0 to 2, matching datas.
                            imglist=new ArrayList<>();
                            netimglist=new ArrayList<>();
                            for (int i=0;i<listnum;i++){
                                List<ImagesTypeBean> imgtypes=new ArrayList<ImagesTypeBean>();
                                imglist.add(imgtypes);
                                List<String> netimg=new ArrayList<String>();
                                netimglist.add(netimg);
                            }
                        }

                    }

                    @Override
                    public void onErrors(Integer code, String msg) {
                        if (tvDescribe == null) {
                            return;
                        }
                        hideLoading();
                        toast(code, msg);
                    }
                });
    }

    @OnClick({R.id.new_btn_submit})
    public void onViewClicked() {
        JSONArray json = new JSONArray();
        // Checks stop at the first failure with a message. A goods score of 0 fails first, for
        // example "rate item 2" when i is 1 and there is more than one row. With an empty goods
        // list the loop never runs, so the store scores are not checked here.
        for (int i = 0; i < datas.size(); i++) {
            float geval_score=datas.get(i).score;
            //评分不能为0
            if (geval_score==0){
                if (listnum==1){
                    toast(getString(R.string.tx_qdcsppf));
                }else{
                    toast(String.format(getString(R.string.tx_qddjsppf),(i+1)));

                }
                return;
            }
            if (score_describe==0){
                toast(getString(R.string.tx_store_desccredit));
                return;
            }
            if (score_service==0){
                toast(getString(R.string.tx_store_servicecredit));
                return;
            }
            if (score_express==0){
                toast(getString(R.string.tx_store_deliverycredit));
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("goods_id", datas.get(i).getGoods_id());//商品id
                jsonObject.put("evaluate_score", datas.get(i).score);//商品评分
                jsonObject.put("evaluate_comment", datas.get(i).context);//评价内容

                jsonObject.put("goods_name", datas.get(i).getGoods_name());//商品名称
                jsonObject.put("rec_id", datas.get(i).getRec_id());
                jsonObject.put("goods_price", datas.get(i).getGoods_price());//商品价格
                jsonObject.put("goods_image", datas.get(i).getGoods_image());//商品图片
                // Paths are joined with commas in the order their uploads finished. Images that
                // are still uploading or have failed have no path and are left out.
                if (netimglist.get(i)!=null && netimglist.get(i).size()>0){
                    jsonObject.put("geval_image", TextUtils.join(",",netimglist.get(i)));//晒单图片url
                }
                json.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        log("===json:"+json.toString());
        // The JSON is built before this check, but nothing is sent while type is 1. The user only
        // gets the upload-in-progress message.
        if (type==0){
            showLoading();
            NetWorkRequest.getInstance().post()
                    .url(UrlConfig.comment)
                    .addParams("order_sn",order_sn)
                    .addParams("store_desccredit",String.valueOf(score_describe))
                    .addParams("store_servicecredit",String.valueOf(score_service))
                    .addParams("store_deliverycredit",String.valueOf(score_express))
                    .addParams("good_arr",json.toString())
                    .execute(new RequestCallBack.DataCallback() {

                        @Override
                        public void onDataScuess(Object data) {
                            if (tvDescribe == null) {
                                return;
                            }
                            hideLoading();
                            SubmitEvaluatesBean bean= JSON.parseObject(String.valueOf(data),SubmitEvaluatesBean.class);

                            // When a coupon object comes back, an empty coupon_id shows the
                            // server's message and a non-empty one shows the coupon reward notice.
                            // Either way the event is posted and the screen closes.
                            if (bean.getDatas().getCoupon()!=null){
                                if (TextUtils.isEmpty(bean.getDatas().getCoupon().getCoupon_id())){
                                    toast(bean.getDatas().getMsg());
                                }else{
                                    CommonUtil.showToastCust(GoodsSevaluationActivity.this, getString(R.string.tx_plcgjlnyhjyffdndkbl));

                                }

                            }
                            // Carries the mIndex this screen was opened with, so a subscriber can
                            // tell which entry was reviewed.
                            MessageEvent messageEvent=new MessageEvent();
                            messageEvent.setPosition(mIndex);
                            EventBus.getDefault().post(messageEvent);

                            finish();
                        }

                        @Override
                        public void onErrors(Integer code, String msg) {
                            if (tvDescribe == null) {
                                return;
                            }
                            hideLoading();
                            toast(code, msg);
                        }
                    });

        }else{
            toast(getString(R.string.up_img));
        }

    }

    //选择拍照或相册
    private void editAvatar() {
        // Records the chosen source in isPhoto before the permission check, because the permission
        // result callback opens the picker based on it.
        selectImgsPopWin.showPopMessage(new SelectImgsPopWin.OnThingClickInterface() {

            @Override
            public void photo() {//拍照

                isPhoto = 1;
                applypermission();//动态获取权限
            }

            @Override
            public void album() {//相册
                isPhoto = 2;
                applypermission();//动态获取权限

            }

        });
    }
    //申请相机或读取相册权限
    public void applypermission() {
        // From Android 6 the permission is checked at run time. If it is missing, the request
        // result reaches onRequestPermissionsResult, which opens the source.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isPhoto == 1) {//拍照权限
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, BaseConstant.RESULT_CODE.REQUEST_QX);

                } else {
                    // The camera writes to this Uri. It is kept so the REQUEST_CAMERA result can find
                    // the photo.
                    mSelectedPictrueUri = ChoiceUtils.takePhoto(this,
                            BaseConstant.RESULT_CODE.REQUEST_CAMERA);//调起系统相机
                }
            } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // The album path asks for read and write storage together. The result handler only
                // looks at the first grant result.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, BaseConstant.RESULT_CODE.REQUEST_QX);

            } else {
                // The picker is limited to the row's free slots. A row that already has 2 images
                // may pick 5 minus 2, so 3 more.
                ChoiceUtils.openImg(this, max-imglist.get(fpositions).size(),
                        BaseConstant.RESULT_CODE.REQUEST_CODE_CHOOSE_IMAGE);//调用相册
            }
        } else {
            // Below Android 6 no run-time check is made and the source opens directly.
            if (isPhoto == 1) {
                mSelectedPictrueUri = ChoiceUtils.takePhoto(GoodsSevaluationActivity.this, BaseConstant.RESULT_CODE.REQUEST_CAMERA);//调起系统相机
            } else {
                ChoiceUtils.openImg(this, max-imglist.get(fpositions).size(), BaseConstant.RESULT_CODE.REQUEST_CODE_CHOOSE_IMAGE);
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Album results may hold several images. Each one is converted to a File and compressed
        // separately, and each compressed file is added to the row in fpositions.
        if (requestCode == BaseConstant.RESULT_CODE.REQUEST_CODE_CHOOSE_IMAGE && resultCode == RESULT_OK) {//相册
            if (data != null) {
                mSelected = Matisse.obtainResult(data);
                if (mSelected.isEmpty()) return;
                for (int i = 0; i < mSelected.size(); i++) {
                    tempFile = SystemFileUtil.getFileByUri(this, mSelected.get(i));
                    luban(tempFile);
                }
            }

        } else if (requestCode == BaseConstant.RESULT_CODE.REQUEST_CAMERA && resultCode == RESULT_OK) {//相机
            // A null Uri means no photo target was recorded, so there is no file to read and the
            // user is asked to try again.
            if (mSelectedPictrueUri == null) {
                toast(getString(R.string.tx_qcxsctp));
                return;
            }
            tempFile = SystemFileUtil.getFileByUri(this, mSelectedPictrueUri);

            luban(tempFile);

        }
    }
    //压缩图片
    private void luban(File file) {
        // Only a compressed image is shown and uploaded. The original file is never added to the
        // lists.
        LuBanImage.compression(this, file, new LuBanImage.OnThingClickInterface() {
            @Override
            public void onSuccess(File file) {

                // A new image starts in the uploading state and is added at the end of its row, so
                // its index is the row size minus one.
                ImagesTypeBean imagesTypeBean=new ImagesTypeBean();
                imagesTypeBean.setImgurl(file);
                imagesTypeBean.setType(1);//0:空，1上传中，2上传成功，3上传失败
                imglist.get(fpositions).add(imagesTypeBean);
                // type is set before the upload starts, so a grid tap during the upload is already
                // refused.
                type=1;
                adapter.notifyDataSetChanged();
                uploadImg(file,imglist.get(fpositions).size()-1);
            }
        });
    }
    //上传图片
    public void uploadImg(File file, int position) {
        String pathss = file.toString();
        // Keeps the part after the last slash. For example, /cache/abc.jpg is sent as abc.jpg.
        String fileName =  pathss.substring(pathss.lastIndexOf("/") + 1);
        // Counted before the request is sent, so two picks in a row leave the count at 2 until
        // both have reported back.
        uploading++;

        NetWorkRequest.getInstance().post()
                .url(UrlConfig.swfupload)
                .addParams("evaluate_image","evaluate_image")
                .addFile("evaluate_image", fileName, file)
                .execute(new RequestCallBack.DataCallback() {

                    @Override
                    public void onDataScuess(Object data) {
                        if (tvDescribe == null) {
                            return;
                        }
                        try {
                            JSONObject json=new JSONObject(String.valueOf(data));
                            JSONObject jsonObject= json.optJSONObject("datas");
                            String imgpath =jsonObject.optString("img_path");//图片路径

                            // The path is stored in two places: appended to the row's list for
                            // submit, and mapped from the bean so a delete can find this exact
                            // path.
                            netimglist.get(fpositions).add(imgpath);
                            netimgpaths.put(imglist.get(fpositions).get(position), imgpath);
                            uploading--;
                            // type returns to 0 only when this was the last pending upload. With
                            // two uploads pending, the first success leaves type at 1.
                            type = uploading>0 ? 1 : 0;
                            imglist.get(fpositions).get(position).setType(2);
                            adapter.notifyDataSetChanged();


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onErrors(Integer code, String msg) {
                        if (tvDescribe == null) {
                            return;
                        }
                        toast(code, msg);
                        uploading--;
                        type = uploading>0 ? 1 : 0;
                        // The failed image stays in the row with state 3, so it can be retried.
                        // The row now has more images than paths, which blocks deleting.
                        imglist.get(fpositions).get(position).setType(3);
                        adapter.notifyDataSetChanged();
                    }
                });
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == BaseConstant.RESULT_CODE.REQUEST_QX) {//获取相机或相册权限
            // Only the first grant result is checked, and isPhoto decides which source to open
            // now.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (isPhoto == 1) {
                    mSelectedPictrueUri = ChoiceUtils.takePhoto(this, BaseConstant.RESULT_CODE.REQUEST_CAMERA);//调起系统相机
                } else {
                    ChoiceUtils.openImg(this, max-imglist.get(fpositions).size(), BaseConstant.RESULT_CODE.REQUEST_CODE_CHOOSE_IMAGE);
                }
            } else {
                //权限被拒绝
                ShowPopWin showPopWin = new ShowPopWin(this);
                // On denial, confirming the dialog opens this app's system settings page so the
                // user can grant the permission there.
                showPopWin.showPopMessage(getString(R.string.tx_xyccqxjxxztp), new ShowPopWin.OnThingClickInterface() {
                    @Override
                    public void getSure() {
                        showPopWin.hidePopWin();
                        Intent intent = new Intent()
                                .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivityForResult(intent, Constant.PERMISSION_REQ_CODE);//跳转到权限设置界面
                    }

                    @Override
                    public void getCancle() {
                        showPopWin.hidePopWin();
                    }

                });

            }
        }
    }
    /**
     * Each goods row binds its rating, its comment text and its own three-column image grid. Each
     * is wired back into the shared beans and per-row lists.
     */
    public class GoodsSevaluationAdapter extends BaseQuickAdapter<GoodsEvaluationBean.DatasBean, BaseViewHolder>{

        public GoodsSevaluationAdapter(List<GoodsEvaluationBean.DatasBean> list) {
            super(R.layout.item_evaluationlist, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, GoodsEvaluationBean.DatasBean item) {

            ImageLoad.load(getContext(),item.getGoods_image_url(),(ImageView) holder.getView(R.id.iv_img));//商品图片
            holder.setText(R.id.tv_name, item.getGoods_name());//商品信息
            holder.setText(R.id.tv_price, getString(R.string.storehome33)+"$"+item.getGoods_price());//商品价格

            holder.setText(R.id.tx_goods_spec_bak, item.getGoods_spec());//商品属性信息

            MaterialRatingBar re_grade=holder.getView(R.id.re_grade);
            TextView tv_quality=holder.getView(R.id.tv_quality);

            //评分
            re_grade.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                    // Same thresholds as the store bars. The rating is written into the bound bean
                    // so submit reads it from datas.
                    if (re_grade.getRating()<=2f){
                        tv_quality.setText(R.string.tx_store_fair);
                    }else if (re_grade.getRating()>2f && re_grade.getRating()<=4f){
                        tv_quality.setText(R.string.tx_store_good);
                    }else if (re_grade.getRating()==5f){
                        tv_quality.setText(R.string.tx_store_excellent);
                    }
                    item.score = re_grade.getRating();

                }
            });
            //内容
            EditText et_con=holder.getView(R.id.et_con);
            // Recycled views keep the previous watcher in the tag. It has to be removed before
            // setText, or setText would write this row's text into the previous bean.
            if (et_con.getTag() instanceof TextWatcher){
                et_con.removeTextChangedListener((TextWatcher) et_con.getTag());
            }
            // Text is only set when it differs, which leaves the cursor alone when a row is
            // rebound with unchanged text.
            if (!TextUtils.equals(et_con.getText(), item.context)) {
                et_con.setText(item.context);
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.toString()!=null){
                        item.context = s.toString();
                    }else{
                        item.context="";
                    }

                }
            };
            et_con.addTextChangedListener(watcher);
            // The watcher is saved in the tag so the next bind of this view can find and remove
            // it.
            et_con.setTag(watcher);

            //图片列表
            RecyclerView recyclerView=holder.getView(R.id.recyclerView);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            recyclerView.setLayoutManager(gridLayoutManager);

            // The row index is captured here. Each grid callback uses it to reset fpositions to
            // the row it belongs to.
            int dp = holder.getAdapterPosition();
            // The grid shares the row's list object, so images added or changed elsewhere appear
            // after notifyDataSetChanged rebinds the row.
            recyclerView.setAdapter(new SelectImageAdapter2(getContext(), imglist.get(dp), max, new SelectImageAdapter2.TopOneOnClick() {
                @Override
                public void onClicks(int position) {
                    if (type==0){//图片都能点击的情况下
                        fpositions = dp;
                        // An empty row opens the picker on any tap. Otherwise only a tap whose
                        // position equals the image count opens it, and only while fewer than max
                        // images exist. With 3 images, a tap at position 3 opens the picker and
                        // taps at 0 to 2 do nothing.
                        if (imglist.size()==0 || imglist.get(fpositions).size()==0){
                            editAvatar();

                        }else if (imglist.get(fpositions).size()>=position){//已有图片
                            List<ImagesTypeBean> imgs=imglist.get(fpositions);
                            if (imgs.size()==position && max> imgs.size()){
                                editAvatar();
                            }

                        }

                    }else{
                        toast(getString(R.string.up_img));
                    }

                }

                @Override
                public void onDeletes(int position) {
                    if (type==0){//图片都能点击的情况下
                        fpositions = dp;
                        // Deletion is allowed only once every image in the row has a server path.
                        // The image's own path is removed along with the image.
                        if (imglist.get(fpositions).size()==netimglist.get(fpositions).size()){//图片都上传成功才能删除
                            // The identity map gives back this bean's own path, and the first
                            // equal string is removed from the row's path list. A delete refused
                            // by the size check shows no message.
                            netimglist.get(fpositions).remove(netimgpaths.remove(imglist.get(fpositions).get(position)));
                            imglist.get(fpositions).remove(position);
                            notifyDataSetChanged();
                        }

                    }else{
                        toast(getString(R.string.up_img));
                    }

                }

                @Override
                public void onRefresh(int position) {
                    if (type==0){//图片都能点击的情况下
                        fpositions = dp;
                        // A retry puts the same bean back into the uploading state and uploads its
                        // file again at the same index. On success a new path is appended to the
                        // row.
                        imglist.get(fpositions).get(position).setType(1);
                        type=1;
                        adapter.notifyDataSetChanged();
                        uploadImg(imglist.get(fpositions).get(position).getImgurl(),position);
                    }else{
                        toast(getString(R.string.up_img));
                    }
                }
            }));

        }

    }
}
