/*
 * Feedback screen where the user picks a subject, types text and attaches up to max images, then
 * posts all of it to the server. Subjects load once into datas and are shown in a dropdown list.
 * Images come from the camera or the album, each after a runtime permission check. Each image is
 * compressed, added to imglist with type 1, and uploaded on its own. Success sets type 2 and
 * inserts the server path into netimglist; failure sets type 3. Submit and delete both require
 * every image to be uploaded, which is when imglist and netimglist have equal sizes.
 */
package com.selrevan.shop.ui.suggestion;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.pop.SelectImgsPopWin;
import com.selrevan.shop.pop.ShowPopWin;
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
import org.json.JSONObject;

public class AppSuggestionActivity extends BaseActivity {
    @BindView(R.id.tv_gou_select)
    TextView tvGouSelect;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.rl_select_c)
    RelativeLayout rlSelectC;
    @BindView(R.id.recyclerView_sugg)
    RecyclerView recyclerViewSugg;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.recyclerView_img)
    RecyclerView recyclerViewImg;
    @BindView(R.id.tv_submit_c)
    TextView tvSubmitC;
    /**
     * True while the subject dropdown list is open.
     */
    private boolean isSelect = false;
    private AppSuggestionAdapter appSuggestionAdapter;
    /**
     * Index in datas of the chosen subject, starting at the first one.
     */
    private int xz = 0;
    private List<AppSuggestionBean.DatasBean> datas;

    /**
     * Server paths in the same order as their images in imglist. Submit and delete both require
     * its size to equal imglist's.
     */
    private List<String> netimglist;
    private SelectImageAdapter2 selectImageAdapter;
    /**
     * Most images one feedback can carry; the album picker is asked for max minus those already
     * held.
     */
    private int max = 5;
    private SelectImgsPopWin selectImgsPopWin;
    /**
     * 1 means the camera and 2 means the album; the permission result reads it to know which to
     * open.
     */
    private int isPhoto = 1;

    private List<Uri> mSelected = new ArrayList<>();
    /**
     * URI that takePhoto returns, held until the camera result arrives and read back there.
     */
    private Uri mSelectedPictrueUri = null;
    private File tempFile;
    /**
     * Local images with their upload state: type 1 while uploading, 2 after success, 3 after a
     * failure.
     */
    private List<ImagesTypeBean> imglist;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_app_suggestion;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles(getString(R.string.tx_app_suggestion));
        selectImgsPopWin = new SelectImgsPopWin(this);

        datas = new ArrayList<>();
        netimglist = new ArrayList<>();
        imglist = new ArrayList<>();
        recyclerViewImg.setLayoutManager(new GridLayoutManager(this, 3));
        selectImageAdapter = new SelectImageAdapter2(this, imglist, max, new SelectImageAdapter2.TopOneOnClick() {
            @Override
            public void onClicks(int position) {
                // A position equal to imglist.size() is the cell just past the last image. Only
                // that cell opens the camera/album chooser, and only while fewer than max images
                // are held.
                if (imglist.size() == position) {
                    if (max > imglist.size()) {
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

            }

            @Override
            public void onDeletes(int position) {
                // An image that is still uploading or that failed leaves the two lists with
                // unequal sizes, so the delete is ignored. Otherwise the same index is removed
                // from both lists, which keeps them paired.
                if (imglist.size() == netimglist.size()) {
                    // 图片上传成功后再进行删除
                    imglist.remove(position);
                    netimglist.remove(position);

                    selectImageAdapter.updata(imglist);
                }

            }

            @Override
            public void onRefresh(int position) {
                // Resets a failed image to uploading and retries it at the same index.
                imglist.get(position).setType(1);
                selectImageAdapter.notifyDataSetChanged();
                // 重新上传
                uploadImg(position);
            }
        });
        recyclerViewImg.setAdapter(selectImageAdapter);
        appSuggestionAdapter = new AppSuggestionAdapter(datas);
        recyclerViewSugg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewSugg.setAdapter(appSuggestionAdapter);
        appSuggestionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Choosing a row stores its index, moves the check mark, shows the name in the
                // header, closes the list and shows tvGouSelect.
                xz = position;
                appSuggestionAdapter.setPos(xz);
                tvSelect.setText(datas.get(position).getFdt_name());
                tvSelect.setTextColor(getResources().getColor(R.color.black));
                recyclerViewSugg.setVisibility(View.GONE);
                ivSelect.setImageResource(R.mipmap.icon_down_arrow);
                isSelect = false;
                tvGouSelect.setVisibility(View.VISIBLE);
            }
        });
        gettypeList();
    }


    private void gettypeList() {
        NetWorkRequest.getInstance().get().url(UrlConfig.feedback_typeList)
                .addParams2("client", "android")

                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object o) {
                        // ButterKnife's unbind sets tvGouSelect to null. Checking it makes a reply
                        // that arrives after that return before touching any views; the other
                        // callbacks use the same check.
                        if (tvGouSelect == null) {
                            return;
                        }
                        AppSuggestionBean appSuggestionBean = JSON.parseObject(String.valueOf(o), AppSuggestionBean.class);
                        if (appSuggestionBean != null) {
                            // datas is replaced rather than filled in place, so xz is still read
                            // against whatever list arrived last.
                            datas = appSuggestionBean.getDatas();
                            appSuggestionAdapter.setList(datas);

                        }
                    }

                    @Override
                    public void onErrors(Integer integer, String s) {
                        if (tvGouSelect == null) {
                            return;
                        }
                        toast(integer, s);
                    }
                });
    }


    @Override
    protected void loadData() {

    }

    @OnClick({R.id.rl_select_c, R.id.tv_submit_c})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_select_c:
                // The dropdown does nothing until subjects have loaded.
                if (datas != null && datas.size() != 0) {
                    isSelect = !isSelect;
                    if (isSelect) {
                        ivSelect.setImageResource(R.mipmap.icon_up_arrow);
                        recyclerViewSugg.setVisibility(View.VISIBLE);

                        // Opening the list also writes the current subject (the first one by
                        // default) into the header. After that the header no longer matches the
                        // prompt text, so the subject check in submit passes.
                        tvSelect.setText(datas.get(xz).getFdt_name());
                        tvSelect.setTextColor(getResources().getColor(R.color.black));
                        tvGouSelect.setVisibility(View.VISIBLE);
                    } else {
                        ivSelect.setImageResource(R.mipmap.icon_down_arrow);
                        recyclerViewSugg.setVisibility(View.GONE);
                    }

                }
                break;
            case R.id.tv_submit_c:
                // The subject counts as unchosen while the header still shows the prompt string.
                if (tvSelect.getText().toString().equals(getString(R.string.tx_select_the_subject_of_suggestion))) {
                    toast(getString(R.string.tx_select_suggestion));
                    return;
                }
                if (TextUtils.isEmpty(edContent.getText().toString())) {
                    toast(getString(R.string.tx_zzlsxsm));
                    return;
                }
                // Sizes differ while any image is uploading or has failed. Example: 3 images with
                // 2 paths stored blocks the submit.
                if (imglist.size() != netimglist.size()) {
                    toast(getString(R.string.tx_tpzzsczqsh));
                    return;
                }
                feedback_add();
                break;
        }
    }

    private void feedback_add() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("feedback", edContent.getText().toString());
        // The subject is sent by its name, not by its index.
        params.put("subjects", datas.get(xz).getFdt_name());
        // List.toString formats the paths as "[a, b]", or as "[]" when no images are attached.
        params.put("fd_pic_list", netimglist.toString());
        showLoading();
        NetWorkRequest.getInstance().post().url(UrlConfig.feedback_add)
                .addParams(params)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object o) {
                        if (tvGouSelect == null) {
                            return;
                        }
                        hideLoading();
                        toast(getString(R.string.tx_tjcg));
                        finish();
                    }

                    @Override
                    public void onErrors(Integer integer, String s) {
                        if (tvGouSelect == null) {
                            return;
                        }
                        hideLoading();
                        toast(integer, s);
                    }
                });

    }

    /*相机/存储权限申请*/
    public void applypermission() {
        // Before Android M, permissions are granted at install, so the camera or picker opens
        // without a check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isPhoto == 1) {
                int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                    // Both branches share request code REQUEST_QX. onRequestPermissionsResult uses
                    // isPhoto to decide what to open.
                    requestPermissions(new String[]{Manifest.permission.CAMERA},
                            BaseConstant.RESULT_CODE.REQUEST_QX);
                } else {
                    mSelectedPictrueUri = ChoiceUtils.takePhoto(this, BaseConstant.RESULT_CODE.REQUEST_CAMERA);
                }
            } else {
                int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            BaseConstant.RESULT_CODE.REQUEST_QX);
                } else {
                    // Asks the picker only for the remaining slots. Example: max 5 with 2 images
                    // held gives 3.
                    ChoiceUtils.openImg(this, max - imglist.size(), BaseConstant.RESULT_CODE.REQUEST_CODE_CHOOSE_IMAGE);
                }
            }

        } else {
            if (isPhoto == 1) {
                mSelectedPictrueUri = ChoiceUtils.takePhoto(this, BaseConstant.RESULT_CODE.REQUEST_CAMERA);
            } else {
                ChoiceUtils.openImg(this, max - imglist.size(), BaseConstant.RESULT_CODE.REQUEST_CODE_CHOOSE_IMAGE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CODE_CHOOSE_IMAGE and REQUEST_CAMERA must match the codes passed to
        // ChoiceUtils.openImg and takePhoto.
        if (requestCode == BaseConstant.RESULT_CODE.REQUEST_CODE_CHOOSE_IMAGE && resultCode == RESULT_OK) {
            // 相册选择成功后的的返回
            if (data != null) {
                // Matisse returns the URIs the user picked.
                mSelected = Matisse.obtainResult(data);

                if (mSelected.isEmpty()) return;

                // Each file is compressed and uploaded on its own. netimglist keeps imglist's order
                // whatever order they finish in.
                for (int i = 0; i < mSelected.size(); i++) {
                    // tempFile is overwritten on each pass. Each file is handed to luban before
                    // the next URI is read.
                    tempFile = SystemFileUtil.getFileByUri(this, mSelected.get(i));
                    luban(tempFile);
                }
            }
        } else if (requestCode == BaseConstant.RESULT_CODE.REQUEST_CAMERA && resultCode == RESULT_OK) {
            //相机拍照 完成后返回
            if (mSelectedPictrueUri == null) {
                // A null URI means takePhoto gave no target for the picture, so there is nothing
                // to read.
                toast(getString(R.string.tx_qcxsctp));
            } else {
                tempFile = SystemFileUtil.getFileByUri(this, mSelectedPictrueUri);
                luban(tempFile);
            }
        }
    }

    private void luban(File file) {
        // Compression runs before anything is added. The image joins the grid only in onSuccess,
        // and only then does its upload start.
        LuBanImage.compression(this, file, new LuBanImage.OnThingClickInterface() {
            @Override
            public void onSuccess(File file) {

                ImagesTypeBean imagesTypeBean = new ImagesTypeBean();
                imagesTypeBean.setImgurl(file);
                imagesTypeBean.setType(1);
                imglist.add(imagesTypeBean);
                selectImageAdapter.updata(imglist);
                // The new image is always the last entry, so its index is size minus one.
                uploadImg(imglist.size() - 1);
            }
        });

    }

    private void uploadImg(int position) {
        File imgurl = imglist.get(position).getImgurl();

        String url = imgurl.toString();
        // Sends only the text after the last '/'. For example, "/x/y/photo.jpg" is sent as
        // "photo.jpg".
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        log(imgurl + "===" + position);
        // The callbacks below capture position. That index must still point at the same image when
        // the reply arrives, which is why delete waits until no upload is pending.
        NetWorkRequest.getInstance().post().url(UrlConfig.feeback_image_upload)
                .addFile("name", fileName, imgurl).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object o) {
                if (tvGouSelect == null) {
                    return;
                }
                try {
                    // Reads datas.img_path from the reply. A body that is not a JSON object is
                    // only logged, and the image stays at type 1.
                    String img_path = new JSONObject(String.valueOf(o)).optJSONObject("datas").optString("img_path");
                    // The new path goes after the paths of the images before it that already
                    // finished. Example: types [2,1,2,1] with position 3 finishing counts k=0 and
                    // k=2, so at=2 and the path lands at index 2.
                    int at = 0;
                    for (int k = 0; k < position; k++) {
                        if (imglist.get(k).getType() == 2) {
                            at++;
                        }
                    }
                    netimglist.add(at, img_path);
                    imglist.get(position).setType(2);
                    selectImageAdapter.notifyDataSetChanged();
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }

            }

            @Override
            public void onErrors(Integer integer, String s) {
                if (tvGouSelect == null) {
                    return;
                }
                // Type 3 marks the image as failed, and onRefresh can then retry it.
                imglist.get(position).setType(3);
                selectImageAdapter.notifyDataSetChanged();
                toast(integer, s);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == BaseConstant.RESULT_CODE.REQUEST_QX) {
            // Only the first result is checked: CAMERA, or READ_EXTERNAL_STORAGE for the album
            // request.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                if (isPhoto == 1) {
                    mSelectedPictrueUri = ChoiceUtils.takePhoto(this, BaseConstant.RESULT_CODE.REQUEST_CAMERA);
                } else {
                    ChoiceUtils.openImg(this, max - imglist.size(), BaseConstant.RESULT_CODE.REQUEST_CODE_CHOOSE_IMAGE);
                }
            } else {
                // On denial, a dialog offers to open this app's system settings page, where the
                // permission can be granted by hand.
                ShowPopWin showPopWin = new ShowPopWin(this);
                showPopWin.showPopMessage(getString(R.string.tx_xyccqxjxxztp), new ShowPopWin.OnThingClickInterface() {
                    @Override
                    public void getSure() {
                        showPopWin.hidePopWin();
                        Intent intent = new Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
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
