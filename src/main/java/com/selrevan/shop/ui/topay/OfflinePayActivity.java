/*
 * Screen for paying by bank transfer and uploading a proof image. On load it fetches payee
 * accounts and preselects the first one, which fills transfer_remark. The user may pick another
 * account and then takes a photo or picks one from the album, with a runtime permission request
 * first where needed. Submit turns the chosen Uri into a file and compresses it. The compressed
 * file goes to one of two presenter endpoints according to the type extra. Each success callback
 * routes to a result screen chosen from the takeaway, recharge and orderType extras.
 */
package com.selrevan.shop.ui.topay;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.datas.Injection;
import com.selrevan.shop.pop.SelectBankPopWin;
import com.selrevan.shop.pop.SelectImgsPopWin;
import com.selrevan.shop.pop.ShowPopWin;
import com.selrevan.shop.takeaway.activity.PaymentSuccessActivityTW;
import com.selrevan.shop.ui.charityevent.CharityEventScuessActivity;
import com.selrevan.shop.utils.BaseConstant;
import com.selrevan.shop.utils.ChoiceUtils;
import com.selrevan.shop.utils.Constant;
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.utils.LuBanImage;
import com.selrevan.shop.utils.SystemFileUtil;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OfflinePayActivity extends BaseActivity implements OfflineContract.View {
    @BindView(R.id.iv_bank_down_c)
    ImageView ivBankDownC;
    @BindView(R.id.iv_icon_c)
    ImageView ivIconC;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_choice_bank_c)
    TextView tvChoiceBankC;
    @BindView(R.id.iv_fd)
    ImageView iv_fd;
    @BindView(R.id.iv_del)
    ImageView iv_del;

    /**
     * Assigned only in setPresenter, and loadData uses it, so it must be set before data loading
     * starts.
     */
    private OfflineContract.Presenter presenter;
    private String pay_sn = "";
    private int isrecharge = 0;
    /**
     * Empty, null or "1" submits through onPostOfflinePayInfo; any other value uses
     * onPostOfflinePayInfoActual.
     */
    String type;
    private String money;
    private int istakeaway;
    private String orderType;
    private String sharecontent;
    private String taname;
    private SelectBankPopWin selectBankPopWin;
    private SelectImgsPopWin selectImgsPopWin;
    private OfflinePayPopWin offlinePayPopWin;
    /**
     * Stays empty until an account is chosen, and submit refuses to proceed while it is empty.
     */
    private String transfer_remark = "";
    private List<BankNameBean.DatasBean> datas;
    private File mSelectedPictrueFile;
    /**
     * Uris returned by the album picker; only the first is used, and delete clears them.
     */
    private List<Uri> mSelected =new ArrayList<>();
    /**
     * The proof image to upload, set from either the album or the camera; null means nothing is
     * chosen, which blocks submit.
     */
    private Uri mSelectedPictrueUri=null;
    /**
     * Target Uri handed out when the camera is launched; the camera result reads it back.
     */
    private Uri mPhotoUri=null;
    /**
     * 1 means camera, 2 means album; both applypermission and the permission result read it to
     * know which action to resume.
     */
    private int isPhoto=1;


    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_offline_pay;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles(getString(R.string.pay_on_offline));
        pay_sn = getIntent().getStringExtra("pay_sn");
        isrecharge = getIntent().getIntExtra("isrecharge", 0);
        type = getIntent().getStringExtra("type");
        money = getIntent().getStringExtra("money");
        orderType = getIntent().getStringExtra("orderType");
        sharecontent = getIntent().getStringExtra("sharecontent");
        istakeaway = getIntent().getIntExtra("istakeaway", 0);
        taname = getIntent().getStringExtra("taname");
        // money is formatted into the string resource, which is then parsed as HTML so its markup
        // styles the text.
        Spanned htmlStr = Html.fromHtml(getResources().getString(R.string.tx_please_transfer_amount,money));
        tv_content.setText(htmlStr);
        // The created presenter is not kept in this method; the presenter field is filled through
        // setPresenter.
        new OfflinePresenter(Injection.provideTasksRepository(), this);
        datas = new ArrayList<>();
        selectBankPopWin = new SelectBankPopWin(this);
        selectImgsPopWin= new SelectImgsPopWin(this);
        offlinePayPopWin= new OfflinePayPopWin(this);
    }

    @Override
    protected void loadData() {
        // Loading is hidden by either list callback, unless tv_content is null.
        showLoading();
        presenter.onPostPayUserList();
    }


    @OnClick({R.id.btn_submit, R.id.tv_choice_bank_c, R.id.iv_bank_down_c, R.id.iv_shiyitu, R.id.iv_icon_c, R.id.iv_del, R.id.iv_fd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Checks run in order: the account first, then the image; only when both pass does
                // loading start, and it stays up until a submit callback.
                if (transfer_remark.equals("")) {
                    toast(getString(R.string.tx_qxzzh));
                    return;
                }
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("pay_sn", pay_sn);
                map.put("transfer_remark", transfer_remark);
                if(mSelectedPictrueUri==null){
                    toast(getString(R.string.tx_qscpztp));
                }else {
                    showLoading();
                    // The picked Uri is resolved to a File before compression, since the presenter
                    // accepts only files.
                    mSelectedPictrueFile= SystemFileUtil.getFileByUri(OfflinePayActivity.this,mSelectedPictrueUri);
                    luban(map,mSelectedPictrueFile);
                }

                break;
            case R.id.iv_shiyitu:
                // Mode 1 shows the pop-up with no image; mode 2 passes the chosen Uri so it can be
                // enlarged.
                offlinePayPopWin.showPopMessage(1,null);
                break;
            case R.id.iv_fd:
                offlinePayPopWin.showPopMessage(2,mSelectedPictrueUri);
                break;
            case R.id.iv_del:
                // Resets the upload slot to the add icon and drops the selection, so submit will
                // ask for an image again.
                iv_del.setVisibility(View.GONE);
                iv_fd.setVisibility(View.GONE);
                ivIconC.setImageResource(R.mipmap.iv_cross_icon);
                mSelected.clear();
                mSelectedPictrueUri = null;
                break;
            case R.id.iv_icon_c://上传支付凭证图片
                selectImgsPopWin.showPopMessage(new SelectImgsPopWin.OnThingClickInterface() {
                    @Override
                    public void photo() {
                        isPhoto =1;
                        applypermission();
                    }

                    @Override
                    public void album() {
                        isPhoto =2;
                        applypermission();
                    }
                });
                break;
            case R.id.iv_bank_down_c:
            case R.id.tv_choice_bank_c:
                // The account picker opens only after the list has loaded with at least one entry;
                // otherwise the tap does nothing.
                if (datas != null && datas.size() > 0) {
                    selectBankPopWin.showPopMessage(ivBankDownC, datas, new SelectBankPopWin.OnThingClickInterface() {
                        @Override
                        public void getSure(String bank, String name, String num) {
                            tvBank.setText(bank);
                            tvUser.setText(name);
                            tvUserName.setText(num);
                            // Values are joined with commas, for example bank "A", name "B", num
                            // "C" give "A,B,C".
                            transfer_remark = bank + "," + name + "," + num;
                            tvBank.setTextColor(getResources().getColor(R.color.black));
                        }
                    });
                }
                break;
        }
    }
    /**
     * Compresses the image and, on success, posts it to the endpoint chosen by type: for example
     * type "2" goes to the Actual endpoint, while null or "1" goes to the plain one.
     */
    private void luban(final ArrayMap<String, String> map ,File file){
        LuBanImage.compression(this, file, new LuBanImage.OnThingClickInterface() {
            @Override
            public void onSuccess(File file) {
                if (!TextUtils.isEmpty(type) && !type.equals("1")) {
                    presenter.onPostOfflinePayInfoActual(map, file);
                }else {
                    presenter.onPostOfflinePayInfo(map, file);
                }
            }
        });
    }
    /**
     * Opens the camera or album according to isPhoto, first asking for the needed permission on
     * Android 6.0 and later when it is missing.
     */
    public void applypermission() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            if(isPhoto==1){
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Camera and storage requests share code REQUEST_QX. The result handler uses
                    // isPhoto to decide which action to resume.
                    requestPermissions(new String[]{Manifest.permission.CAMERA},
                            BaseConstant.RESULT_CODE.REQUEST_QX);
                }else {
                    // The Uri is stored before the camera opens, so the REQUEST_CAMERA result can display
                    // it.
                    mPhotoUri = ChoiceUtils.takePhoto(this,BaseConstant.RESULT_CODE.REQUEST_CAMERA);
                }
            }else {
                // Only read access is checked, but both read and write are requested.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            BaseConstant.RESULT_CODE.REQUEST_QX);
                } else {
                    ChoiceUtils.openImg(this, 1,BaseConstant.RESULT_CODE.REQUEST_CODE_CHOOSE_IMAGE);
                }
            }
        } else {
            //这个说明系统版本在6.0之下，不需要动态获取权限。
            if(isPhoto==1){
                mPhotoUri = ChoiceUtils.takePhoto(this,BaseConstant.RESULT_CODE.REQUEST_CAMERA);
            }else {

                ChoiceUtils.openImg(this, 1,BaseConstant.RESULT_CODE.REQUEST_CODE_CHOOSE_IMAGE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CODE_CHOOSE_IMAGE is the album pick and REQUEST_CAMERA is the camera capture. They
        // must match the codes passed to ChoiceUtils.
        if (requestCode == BaseConstant.RESULT_CODE.REQUEST_CODE_CHOOSE_IMAGE && resultCode == RESULT_OK) {
            if(data==null){
                return;
            }
            // Matisse
            mSelected =Matisse.obtainResult(data);
            // An empty pick leaves the previous selection in place.
            if (mSelected.isEmpty()) {
                return;
            }
            ImageLoad.loadRound(this,mSelected.get(0)+"",ivIconC);
            mSelectedPictrueUri =mSelected.get(0);
            iv_fd.setVisibility(View.VISIBLE);
            iv_del.setVisibility(View.VISIBLE);
        }else if(requestCode == BaseConstant.RESULT_CODE.REQUEST_CAMERA && resultCode == RESULT_OK) {
            // No stored capture Uri means nothing can be shown, so the user is asked to retry.
            if (mPhotoUri == null) {
                toast(getString(R.string.tx_qcxsctp));
                return;
            } else {
                mSelectedPictrueUri = mPhotoUri;
                //将选的图片先显示在上传项那里
                iv_fd.setVisibility(View.VISIBLE);
                iv_del.setVisibility(View.VISIBLE);
                ImageLoad.loadRound( this,mSelectedPictrueUri+"", ivIconC);
            }

        }
    }

    @Override
    public void onPostPayUserListSuccess(String datas) {
        // A null tv_content is taken to mean the views are gone; the callback then returns without
        // hiding loading.
        if (tv_content ==null){
            return;
        }
        hideLoading();
        // The first account fills the labels and transfer_remark, so submit can work without
        // opening the picker.
        BankNameBean bankNameBean = JSON.parseObject(datas, BankNameBean.class);
        if (bankNameBean != null) {
            this.datas = bankNameBean.getDatas();
            if (this.datas != null && this.datas.size() > 0) {
                String bank = this.datas.get(0).getBank();
                String name = this.datas.get(0).getCard();
                String num = this.datas.get(0).getName();
                tvBank.setText(bank);
                tvUser.setText(name);
                tvUserName.setText(num);
                transfer_remark = bank + "," + name + "," + num;
                tvBank.setTextColor(getResources().getColor(R.color.black));
            }
        }
    }

    @Override
    public void onPostPayUserListFail(Integer code, String msg) {
        if (tv_content ==null){
            return;
        }
        hideLoading();
        // Shows the server code and message; transfer_remark stays empty, so submit stays blocked.
        toast(code.intValue(),msg);
    }

    @Override
    public void onPostOfflinePayInfoSuccess(String datas) {
        if (tv_content ==null){
            return;
        }
        hideLoading();
        // Routing order: a takeaway order wins first, then recharge, then orderType "5"; anything
        // else goes to the cash success screen.
        if (istakeaway == 1) {//外送订单
            Bundle bundle = new Bundle();
            bundle.putString("money", money);
            bundle.putString("name", taname);
            startActivity(PaymentSuccessActivityTW.class, bundle);
        } else {
            if (isrecharge == 1) {//充值成功跳转界面
                startActivity(RechargeSuccessActivity.class);
            } else {
                if (!TextUtils.isEmpty(orderType) && orderType.equals("5")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("sharecontent", sharecontent);
                    startActivity(CharityEventScuessActivity.class, bundle);
                } else {
                    startActivity(PaymentCashSuccessActivity.class);
                }
            }
        }
    }

    @Override
    public void onPostOfflinePayInfoFail(Integer code, String msg) {
        if (tv_content ==null){
            return;
        }
        hideLoading();
        // Loading is hidden so the user can retry submit with the same selection.
        toast(code.intValue(),msg);
    }

    @Override
    public void onPostOfflinePayInfoActualSuccess(String datas) {
        if (tv_content ==null){
            return;
        }
        hideLoading();
        if (istakeaway == 1) {//外送订单
            Bundle bundle = new Bundle();
            bundle.putString("money", money);
            bundle.putString("name", taname);
            startActivity(PaymentSuccessActivityTW.class, bundle);
        } else {
            if (isrecharge == 1) {//充值成功跳转界面
                startActivity(RechargeSuccessActivity.class);
            } else {
                if (!TextUtils.isEmpty(orderType) && orderType.equals("5")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("sharecontent", sharecontent);
                    startActivity(CharityEventScuessActivity.class, bundle);
                } else {
                    startActivity(PaymentCashSuccessActivity.class);
                }
            }
        }
    }

    @Override
    public void onPostOfflinePayInfoActualFail(Integer code, String msg) {
        if (tv_content ==null){
            return;
        }
        hideLoading();
        toast(code.intValue(),msg);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case BaseConstant.RESULT_CODE.REQUEST_QX: {

                // Only the first result is checked; for the storage request that is read access,
                // and write access is not examined.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if(isPhoto==1){
                        mPhotoUri = ChoiceUtils.takePhoto(this,BaseConstant.RESULT_CODE.REQUEST_CAMERA);
                    }else {
                        ChoiceUtils.openImg(this, 1,BaseConstant.RESULT_CODE.REQUEST_CODE_CHOOSE_IMAGE);
                    }
                } else {
                    // On denial a dialog offers the app's system settings page; that screen is
                    // started with PERMISSION_REQ_CODE, which onActivityResult here does not
                    // handle.
                    final ShowPopWin showPopWin= new ShowPopWin(this);
                    showPopWin.showPopMessage(getString(R.string.tx_xyccqxjxxztp), new ShowPopWin.OnThingClickInterface() {
                        @Override
                        public void getSure() {
                            showPopWin.hidePopWin();
                            Intent intent = new Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivityForResult(intent, Constant.PERMISSION_REQ_CODE);
                        }

                        @Override
                        public void getCancle() {
                            showPopWin.hidePopWin();
                        }
                    });
                }
                return;
            }

        }
    }


    @Override
    public void setPresenter(OfflineContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
