/*
 * Collects a complaint about one order item and posts it to the server. initViews reads the order
 * and goods ids from the Intent and wires two lists: a grid of up to max images and a dropdown of
 * complaint subjects that loadData fills from the server. Each picked or photographed image is
 * compressed, appended to imglist and uploaded at once, and its returned URL is inserted into
 * netimglist in imglist's order. Submitting needs a chosen subject, non-empty text and at least
 * one uploaded URL, then posts them and finishes with RESULT_OK. Permission, picker and camera
 * results come back through applypermission, onRequestPermissionsResult and onActivityResult, all
 * keyed on isPhoto.
 */
package com.selrevan.shop.ui.complaints;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.pop.SelectImgsPopWin;
import com.selrevan.shop.pop.ShowPopWin;
import com.selrevan.shop.ui.suggestion.ImagesTypeBean;
import com.selrevan.shop.ui.suggestion.SelectImageAdapter2;
import com.selrevan.shop.utils.BaseConstant;
import com.selrevan.shop.utils.ChoiceUtils;
import com.selrevan.shop.utils.Constant;
import com.selrevan.shop.utils.LuBanImage;
import com.selrevan.shop.utils.SystemFileUtil;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 提交申诉
 */
public class ComplaintsApplyForActivity extends BaseActivity {
    @BindView(R.id.tv_gou_select)
    TextView tvGouSelect;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.rl_select_c)
    RelativeLayout rlSelectC;
    @BindView(R.id.mlv_tousu)
    RecyclerView mlvTousu;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_tsrr)
    TextView tvTsrr;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.mrc_img)
    RecyclerView mrcImg;
    @BindView(R.id.tv_submit_c)
    TextView tvSubmitC;

    /**
     * True while the subject dropdown (mlvTousu) is expanded; flipped by each tap on rl_select_c
     * and reset to false when a subject is picked.
     */
    private boolean isSelect = false;

    private int max = 3;//最多可选图片数
    /**
     * Index into datas of the chosen subject, or -1 when none is chosen; submit stops at -1 and
     * otherwise reads datas.get(xz).
     */
    private int xz = -1;
    /**
     * 当前选择的图片 1：表示是拍照，2：表示是相册
     */
    private int isPhoto = 1;
    /**
     * 选中的图片的 Uri
     */
    private Uri mSelectedPictrueUri = null;
    /**
     * 申诉图片1地址
     */
    private String complain_pic1 = "";
    /**
     * 申诉图片2地址
     */
    private String complain_pic2 = "";
    /**
     * 申诉图片3地址
     */
    private String complain_pic3 = "";

    /**
     * Last File resolved from a picker or camera Uri; overwritten for each Uri just before it is
     * handed to luban.
     */
    private File tempFile;

    private ShowPopWin showPopWin;
    private SelectImgsPopWin selectImgsPopWin;
    private SelectImageAdapter2 selectImageAdapter;
    /**
     * Local images in grid order. Their type is set to 1 before each upload, 2 after a successful
     * upload and 3 after a failed one; uploadImg counts the type 2 entries to place URLs in
     * netimglist.
     */
    private List<ImagesTypeBean> imglist;
    /**
     * Server URLs in the same order as their images in imglist. Only these are submitted, not the
     * local files.
     */
    private List<String> netimglist;

    /**
     * Subjects shown in the dropdown; replaced by the server's list in loadData, and xz indexes
     * into it.
     */
    private List<ComplaintApplyForBean.DatasBean.SubjectListBean> datas;
    private ComplaintsApplyForAdapter adapter;
    /**
     * order_id and goods_id come from the starting Intent and are sent both with the subject query
     * and with the submission; order_sn is only displayed.
     */
    private String order_id;
    private String goods_id;
    private String order_sn;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_complaints_apply_for;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles(getString(R.string.complaint_prompt16));//提交申诉

        order_id = getIntent().getStringExtra("order_id");
        goods_id = getIntent().getStringExtra("goods_id");
        order_sn = getIntent().getStringExtra("order_sn");
        tvOrder.setText(order_sn);
        selectImgsPopWin = new SelectImgsPopWin(this);
        showPopWin = new ShowPopWin(this);
        imglist = new ArrayList<>();
        netimglist = new ArrayList<>();
        mrcImg.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter gets imglist and max; the callbacks below handle the add slot, deletion and
        // retry of a failed upload.
        selectImageAdapter = new SelectImageAdapter2(this, imglist, max, new SelectImageAdapter2.TopOneOnClick() {
            @Override
            public void onClicks(int pos) {

                // Acts only on the position equal to imglist.size(), the one after the last image,
                // and only while fewer than max images exist. With 2 images, tapping position 2
                // opens the chooser, while tapping 0 or 1 does nothing here.
                if (imglist.size() == pos && max > imglist.size()) {
                    selectImgsPopWin.showPopMessage(new SelectImgsPopWin.OnThingClickInterface() {
                        @Override
                        public void photo() {
                            isPhoto = 1;
                            applypermission();
                        }

                        @Override
                        public void album() {
                            isPhoto = 2;
                            applypermission();
                        }
                    });

                }

            }

            @Override
            public void onDeletes(int pos) {
                // Deletion runs only when every image has a server URL, so the same pos removes
                // matching entries from both lists. While an upload is pending or has failed the
                // sizes differ and the tap is ignored, which also keeps the pos captured by an
                // in-flight upload pointing at its own image.
                if (imglist.size() == netimglist.size()) {
                    imglist.remove(pos);
                    netimglist.remove(pos);
                    selectImageAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onRefresh(int pos) {
                // Retry after a failure: marks the image as uploading again and re-sends it;
                // success inserts its URL, failure sets type 3 again.
                imglist.get(pos).setType(1);
                selectImageAdapter.notifyDataSetChanged();
                uploadImg(pos);
            }

        });
        mrcImg.setAdapter(selectImageAdapter);

        datas = new ArrayList<>();
        adapter = new ComplaintsApplyForAdapter(datas);
        mlvTousu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mlvTousu.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Stores the choice in both the activity and the adapter, so submit can read
                // datas.get(xz) and the list can mark the chosen row, then collapses the dropdown
                // the same way a tap on rl_select_c would.
                xz = position;
                ComplaintsApplyForActivity.this.adapter.setXz(xz);
                tvSelect.setText(datas.get(position).getComplain_subject_content());
                tvSelect.setTextColor(getResources().getColor(R.color.black));

                mlvTousu.setVisibility(View.GONE);
                ivSelect.setImageResource(R.mipmap.icon_down_arrow);
                isSelect = false;
                tvGouSelect.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void loadData() {
        showLoading();
        NetWorkRequest.getInstance().post().url(UrlConfig.complaints).addParams("order_id", order_id)
                .addParams("goods_id", goods_id)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object o) {
                        // ivSelect is set to null by the view binding's unbind, so null here means
                        // the views are gone and the late callback returns without touching them;
                        // every network callback below uses the same check.
                        if (ivSelect == null) {
                            return;
                        }

                        hideLoading();

                        ComplaintApplyForBean complaintApplyForBean = JSON.parseObject(String.valueOf(o), ComplaintApplyForBean.class);
                        if (complaintApplyForBean != null) {
                            // Replaces datas with the server's subject list and gives it to the
                            // adapter only when non-empty; an empty or missing list leaves the
                            // dropdown with no rows, so xz can't be set.
                            datas = complaintApplyForBean.getDatas().getSubject_list();
                            if (datas != null && datas.size() > 0) {
                                adapter.setList(datas);
                            }
                        }
                    }

                    @Override
                    public void onErrors(Integer code, String msg) {
                        if (ivSelect == null) {
                            return;
                        }

                        hideLoading();
                        toast(code, msg);
                    }
                });
    }

    @OnClick({R.id.rl_select_c, R.id.tv_submit_c})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_select_c:
                isSelect = !isSelect;

                if (isSelect) {
                    ivSelect.setImageResource(R.mipmap.icon_up_arrow);
                    mlvTousu.setVisibility(View.VISIBLE);
                } else {
                    ivSelect.setImageResource(R.mipmap.icon_down_arrow);
                    mlvTousu.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_submit_c:
                // Checks run in the order subject, text, images; the first one that fails shows
                // its prompt and stops the submit.
                if (xz == -1) {
                    showPopWin.showPopMessage(getString(R.string.primary_tips_title), getString(R.string.complaint_prompt22), getString(R.string.tx_ok));
                    return;
                }

                String content = edContent.getText().toString();

                if (TextUtils.isEmpty(content)) {
                    showPopWin.showPopMessage(getString(R.string.primary_tips_title), getString(R.string.complaint_prompt17), getString(R.string.tx_ok));
                    return;
                }


                // Only URLs from finished uploads count, so images that are still uploading or
                // have failed don't satisfy this check.
                if (netimglist == null || netimglist.size() == 0) {
                    showPopWin.showPopMessage("", getString(R.string.tx_putca), getString(R.string.tx_ok));
                    return;
                }

                // Copies up to the first three uploaded URLs. Missing ones are cleared and
                // are left out below.
                complain_pic1 = "";
                complain_pic2 = "";
                complain_pic3 = "";
                if (netimglist.size() > 0) {
                    complain_pic1 = netimglist.get(0);
                    if (netimglist.size() > 1) {
                        complain_pic2 = netimglist.get(1);
                        if (netimglist.size() > 2) {
                            complain_pic3 = netimglist.get(2);
                        }
                    }
                }

                showLoading();

                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("input_order_id", order_id);
                params.put("input_goods_id", goods_id);
                // Sends the subject as its id and text joined by a comma, e.g. id 4 with text
                // "Late delivery" gives "4,Late delivery".
                params.put("input_complain_subject", datas.get(xz).getComplain_subject_id() + "," + datas.get(xz).getComplain_subject_content());
                params.put("input_complain_content", content);

                // Empty slots are left out rather than sent as empty strings, so with one uploaded
                // image only complain_pic1 is sent.
                if (!TextUtils.isEmpty(complain_pic1)) {
                    params.put("complain_pic1", complain_pic1);
                }
                if (!TextUtils.isEmpty(complain_pic2)) {
                    params.put("complain_pic2", complain_pic2);
                }
                if (!TextUtils.isEmpty(complain_pic3)) {
                    params.put("complain_pic3", complain_pic3);
                }

                NetWorkRequest.getInstance().post().url(UrlConfig.complaints_submit).addParams(params)
                        .execute(new RequestCallBack.DataCallback() {
                            @Override
                            public void onDataScuess(Object o) {
                                if (ivSelect == null) {
                                    return;
                                }

                                hideLoading();
                                // Shows the server's "datas" text, then returns RESULT_OK with
                                // result "finish" to the caller and closes.
                                JSONObject jsonObject = JSON.parseObject(String.valueOf(o));
                                toast(jsonObject.getString("datas"));

                                Intent intent = new Intent();
                                intent.putExtra("result", "finish");
                                setResult(RESULT_OK, intent);
                                finish();
                            }

                            @Override
                            public void onErrors(Integer code, String msg) {
                                if (ivSelect == null) {
                                    return;
                                }

                                hideLoading();
                                toast(code, msg);
                            }
                        });
                break;
        }
    }


    /**
     * Asks for camera or storage access depending on isPhoto, then opens the camera or gallery.
     * Below API 23 permissions are granted at install, so the source opens directly. Both requests
     * share code REQUEST_QX, and the result handler reads isPhoto again to know which source to
     * open.
     */
    public void applypermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isPhoto == 1) {

                int i = ContextCompat.checkSelfPermission(ComplaintsApplyForActivity.this, Manifest.permission.CAMERA);
                if (i != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, BaseConstant.RESULT_CODE.REQUEST_QX);
                } else {
                    // The Uri is kept because the REQUEST_CAMERA result is read from this Uri, not from
                    // the result Intent.
                    mSelectedPictrueUri = ChoiceUtils.takePhoto(ComplaintsApplyForActivity.this, BaseConstant.RESULT_CODE.REQUEST_CAMERA);
                }
            } else {

                int i = ContextCompat.checkSelfPermission(ComplaintsApplyForActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                if (i != PackageManager.PERMISSION_GRANTED) {
                    // Only READ_EXTERNAL_STORAGE is checked, but READ and WRITE are requested
                    // together; the result handler looks at the first grant result alone.
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, BaseConstant.RESULT_CODE.REQUEST_QX);
                } else {
                    // Passes the remaining room, e.g. max 3 with one image already present lets
                    // the gallery pick up to two more.
                    ChoiceUtils.openImg(ComplaintsApplyForActivity.this, (max - imglist.size()), BaseConstant.RESULT_CODE.REQUEST_CODE_CHOOSE_IMAGE);
                }
            }
        } else {

            if (isPhoto == 1) {
                mSelectedPictrueUri = ChoiceUtils.takePhoto(ComplaintsApplyForActivity.this, BaseConstant.RESULT_CODE.REQUEST_CAMERA);
            } else {
                ChoiceUtils.openImg(ComplaintsApplyForActivity.this, (max - imglist.size()), BaseConstant.RESULT_CODE.REQUEST_CODE_CHOOSE_IMAGE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        /**选择或者拍照图片*/
        if (requestCode == BaseConstant.RESULT_CODE.REQUEST_CODE_CHOOSE_IMAGE && resultCode == RESULT_OK) {
            if (data != null) {

                List<Uri> uriList = Matisse.obtainResult(data);
                if (uriList.isEmpty()) {
                    return;
                }
                // Each returned Uri is resolved to a File and compressed on its own, so several
                // uploads can be in flight at once, each tied to its own imglist index.
                for (int i = 0; i < uriList.size(); i++) {
                    tempFile = SystemFileUtil.getFileByUri(this, uriList.get(i));
                    luban(tempFile);
                }
            }
        } else if (requestCode == BaseConstant.RESULT_CODE.REQUEST_CAMERA && resultCode == RESULT_OK){
            // The camera result is read from the Uri stored when the camera was launched; without
            // it there is no image, so a prompt is shown instead.
            if (mSelectedPictrueUri == null) {
                toast(getString(R.string.tx_qcxsctp));
                return;
            } else {
                tempFile = SystemFileUtil.getFileByUri(this, mSelectedPictrueUri);
                luban(tempFile);
            }
        }
    }

    /**
     * Compresses the file and, on success, appends it to the grid with type 1 and uploads it at
     * its new last index; only a success callback is handled here.
     */
    private void luban(File tempFile) {

        LuBanImage.compression(ComplaintsApplyForActivity.this, tempFile, new LuBanImage.OnThingClickInterface() {
            @Override
            public void onSuccess(File file) {

                ImagesTypeBean bean = new ImagesTypeBean();
                bean.setImgurl(file);
                bean.setType(1);

                imglist.add(bean);
                selectImageAdapter.updata(imglist);
                uploadImg(imglist.size() - 1);
            }
        });
    }

    /**
     * Sends the image at pos as multipart field complain_pic, named by the text after its last
     * '/', e.g. ".../cache/abc.jpg" gives "abc.jpg". The server's URL is read from key "1" of the
     * "datas" object.
     */
    private void uploadImg(int pos) {
        showLoading();

        File imgfiles = imglist.get(pos).getImgurl();
        String imgPath = imgfiles.toString();
        String fileName = imgPath.substring(imgPath.lastIndexOf("/") + 1);
        NetWorkRequest.getInstance().post().url(UrlConfig.complaints_img).addFile("complain_pic", fileName, imgfiles)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object o) {

                        if (ivSelect == null) {
                            return;
                        }

                        hideLoading();

                        try {
                            org.json.JSONObject object = new org.json.JSONObject(String.valueOf(o));
                            String imgurl = object.optJSONObject("datas").getString("1");
                            // Inserts the URL after the URLs of already uploaded images that come
                            // before pos, so netimglist stays in grid order even when uploads
                            // finish out of order. Example: with pos 0 and 1 both pending and pos
                            // 1 finishing first, at is 0; when pos 0 then finishes, at is again 0,
                            // which pushes the URL for pos 1 to index 1.
                            int at = 0;
                            for (int k = 0; k < pos; k++) {
                                if (imglist.get(k).getType() == 2) {
                                    at++;
                                }
                            }
                            netimglist.add(at, imgurl);
                            imglist.get(pos).setType(2);
                            selectImageAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onErrors(Integer code, String msg) {
                        if (ivSelect == null) {
                            return;
                        }

                        hideLoading();
                        // Marks the image as failed (type 3) so onRefresh can retry it; netimglist
                        // is left unchanged.
                        imglist.get(pos).setType(3);
                        selectImageAdapter.notifyDataSetChanged();
                        toast(code, msg);
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == BaseConstant.RESULT_CODE.REQUEST_QX) {
            // Only the first result is checked: CAMERA for the camera request,
            // READ_EXTERNAL_STORAGE for the gallery one. On grant, the same source that
            // applypermission chose is opened.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (isPhoto == 1) {
                    mSelectedPictrueUri = ChoiceUtils.takePhoto(ComplaintsApplyForActivity.this, BaseConstant.RESULT_CODE.REQUEST_CAMERA);
                } else {
                    ChoiceUtils.openImg(ComplaintsApplyForActivity.this, (max - imglist.size()), BaseConstant.RESULT_CODE.REQUEST_CODE_CHOOSE_IMAGE);
                }
            } else {

                // On denial, offers to open this app's system settings page. PERMISSION_REQ_CODE
                // is not handled in onActivityResult, so after returning the user must tap the add
                // slot again.
                final ShowPopWin showPopWin = new ShowPopWin(ComplaintsApplyForActivity.this);
                showPopWin.showPopMessage(getString(R.string.tx_xyccqxjxxztp), new ShowPopWin.OnThingClickInterface() {
                    @Override
                    public void getSure() {
                        showPopWin.hidePopWin();
                        //跳转到应用详情页开启权限

                        Intent intent = new Intent().setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivityForResult(intent, Constant.PERMISSION_REQ_CODE);
                    }

                    @Override
                    public void getCancle() {
                        showPopWin.hidePopWin();
                    }
                });
            }
        }
    }
}
