/*
 * Shows and edits the user's profile. On load it fetches the personal data and fills in the
 * avatar, name, email, birthday and gender. The user may then pick a birthday, a gender and a new
 * avatar from the camera or the album, and save. Saving posts the form; when an avatar Uri is
 * pending, the image is compressed first and sent as a file part, and on success the avatar is
 * fetched again and pushed to the IM profile. The fields sex, isPhoto, mPhotoUri and
 * mSelectedPictrueUri carry state between click handlers, permission results and activity results.
 */
package com.selrevan.shop.ui.personalinfo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selrevan.shop.MyApplication;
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
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.utils.LuBanImage;
import com.selrevan.shop.utils.SystemFileUtil;
import com.selrevan.shop.utils.TraceUtils;
import com.selrevan.shop.view.CircleImageView;
import com.selrevan.shop.view.CustomDatePicker;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class PersonalInformationActivity extends BaseActivity {
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_gender_title)
    TextView tvGenderTitle;
    @BindView(R.id.rb_boy_gender)
    RadioButton rbBoyGender;
    @BindView(R.id.rb_gril_gender)
    RadioButton rbGrilGender;
    @BindView(R.id.rb_unknow_gender)
    RadioButton rbUnknowGender;
    @BindView(R.id.radiogroup_gender)
    RadioGroup radiogroupGender;
    @BindView(R.id.tv_brithday)
    TextView tvBirthday;
    private SelectImgsPopWin selectImgsPopWin;
    private CustomDatePicker customDatePicker1;
    /**
     * The current time as "yyyy-MM-dd HH:mm", set once in initViews. It is both the date picker's
     * upper bound and the date the picker opens on.
     */
    private String now;
    /**
     * The gender code sent as member_sex: "1", "2" or "3" from the radio buttons, or the server's
     * value after load. The initial "0" is sent only if neither the load nor a tap changes it.
     */
    private String sex = "0";
    /**
     * Kept in a field because the permission result arrives in a separate callback, which must
     * know which action to resume.
     */
    private int isPhoto = 1;//1是拍照,2是选择相册
    /**
     * Set when the camera returns a photo, or by the album result. A non-null value makes
     * save upload an avatar.
     */
    private Uri mSelectedPictrueUri = null;
    /**
     * Set by takePhoto before the camera returns; copied to mSelectedPictrueUri only on success.
     */
    private Uri mPhotoUri = null;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_personal_information;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles(getString(R.string.tx_my_profile));

        now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        // The picker's range runs from the "1970-01-01 00:00" lower bound up to now, with both
        // ends in the same pattern as now.
        customDatePicker1 = new CustomDatePicker(PersonalInformationActivity.this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // The picker returns "yyyy-MM-dd HH:mm", and splitting at the space keeps only the
                // date. For example, "1990-05-01 00:00" becomes "1990-05-01", the form that
                // toFirebaseAnalytics later splits by "-".
                tvBirthday.setText(time.split(" ")[0]);
            }
        }, "1970-01-01 00:00", now);
        customDatePicker1.showSpecificTime(false); // 不显示时和分
        customDatePicker1.setIsLoop(false); // 不允许循环滚动
        selectImgsPopWin = new SelectImgsPopWin(PersonalInformationActivity.this);

        initRadioGroup();
    }

    private void initRadioGroup() {
        radiogroupGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every check change rewrites sex, including a button checked in code by
                // getPersonalData, so save sends whatever the group last reported.
                switch (checkedId) {
                    case R.id.rb_boy_gender:
                        sex = "1";
                        break;
                    case R.id.rb_gril_gender:
                        sex = "2";
                        break;
                    case R.id.rb_unknow_gender:
                        sex = "3";
                        break;
                }
            }
        });
    }

    @Override
    protected void loadData() {
        getPersonalData();
    }


    private void getPersonalData() {
        NetWorkRequest.getInstance().post().url(UrlConfig.getPersonalData).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object t) {
                // tvBirthday is set to null by the binding's unbind, so null here means the views
                // are gone, and the reply is dropped before any of them is touched.
                if (tvBirthday == null)return;
                // If datas or member_info is missing, the screen stays as laid out.
                PersonalInfoBean infoBean = JSON.parseObject(String.valueOf(t), PersonalInfoBean.class);
                if (infoBean != null) {
                    if(infoBean.getDatas()==null){
                        return;
                    }
                    if(infoBean.getDatas().getMember_info()==null){
                        return;
                    }
                    // With DiskCacheStrategy.NONE the avatar is not cached on disk, so each visit
                    // fetches it from its URL again; if loading fails, the app logo is shown.
                    Glide.with(PersonalInformationActivity.this).load(infoBean.getDatas().getMember_info()
                            .getMember_avatar()).error(R.mipmap.jn_app_logo).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivAvatar);
                    // The server's numeric sex is kept as a string so it can be compared with the
                    // radio codes below.
                    sex = String.valueOf(infoBean.getDatas().getMember_info().getMember_sex());
                    tvBirthday.setText(infoBean.getDatas().getMember_info().getMember_birthday());
                    tvName.setText(infoBean.getDatas().getMember_info().getMember_name());

                    tvEmail.setText(infoBean.getDatas().getMember_info().getMember_email());
                    // Each setChecked call fires the group listener, which then replaces sex with
                    // that button's code.
                    if (sex.equals("-1") || sex.equals("0")) {
                        rbBoyGender.setChecked(true);
                    } else if (sex.equals("1")) {
                        rbBoyGender.setChecked(true);
                    } else if (sex.equals("2")) {
                        rbGrilGender.setChecked(true);
                    } else if (sex.equals("3")) {
                        rbUnknowGender.setChecked(true);
                    }
                }
            }

            @Override
            public void onErrors(Integer i, String s) {
                if (tvBirthday == null)return;
                toast(i, s);
            }
        });
    }

    private void upPersonalData() {
        showLoading();

        // Until a date is picked, the birthday view shows the R.string.select text; that
        // placeholder is sent as an empty birthday.
        String birdday = this.tvBirthday.getText().toString();
        if(birdday.equals(getString(R.string.select))){
            birdday="";
        }
        ArrayMap<String, String> params = new ArrayMap<>();
        // Only sex and birthday carry values; the address and contact keys are always sent as
        // empty strings.
        params.put("member_sex", sex);
        params.put("member_qq", "");
        params.put("member_ww", "");
        params.put("province_id", "");
        params.put("city_id", "");
        params.put("area_id", "");
        params.put("area_info", "");
        params.put("birthday", birdday);

        // A pending avatar takes the compress-and-upload path in luban; otherwise the form is
        // posted without a file. If the Uri cannot be resolved to a File, nothing is posted and a
        // failure toast is shown.
        if (mSelectedPictrueUri != null) {
            File file = SystemFileUtil.getFileByUri(this, mSelectedPictrueUri);
            if (file != null) {
                luban(params, file);
            } else {
                hideLoading();
                toast(getString(R.string.update_fail));
            }
        } else {
            NetWorkRequest.getInstance().post().url(UrlConfig.upPersonalData).addParams(params).execute(new RequestCallBack.DataCallback() {
                @Override
                public void onDataScuess(Object t) {
                    if (tvBirthday == null)return;
                    hideLoading();
                    JSONObject js = JSONObject.parseObject(String.valueOf(t));
                    // The reply's datas field is read as an Integer. A value of 1 means saved; any
                    // other value is reported as a failure and the screen stays open.
                    int status = (Integer) js.get("datas");
                    if (status == 1) {
                        // Analytics run before finish, while the birthday view still holds the
                        // value that was just saved.
                        toFirebaseAnalytics();
                        toast(getString(R.string.update_success2));
                        finish();
                    } else {
                        toast(getString(R.string.update_fail));
                    }

                }

                @Override
                public void onErrors(Integer i, String s) {
                    if (tvBirthday == null)return;
                    hideLoading();
                    toast(i, s);
                }
            });
        }
    }

    /**
     * Compresses the chosen image with LuBanImage, then posts the same params plus the compressed
     * file as the "avator" part. The loading indicator shown by upPersonalData stays up until this
     * upload answers.
     */
    private void luban(ArrayMap<String, String> params,final File file) {
        LuBanImage.compression(PersonalInformationActivity.this, file, new LuBanImage.OnThingClickInterface() {
            @Override
            public void onSuccess(File outfile) {
                String path = outfile.toString();
                // The part's file name is the last path segment; for example,
                // "/data/cache/abc.jpg" gives "abc.jpg".
                String filename = path.substring(path.lastIndexOf("/") + 1);
                NetWorkRequest.getInstance().post().url(UrlConfig.upPersonalData).addParams(params).addFile("avator", filename, outfile).execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object t) {
                        if (tvBirthday == null)return;
                        hideLoading();
                        JSONObject js = JSONObject.parseObject(String.valueOf(t));
                        int status = (Integer) js.get("datas");
                        if (status == 1) {
                            // Started before finish(); its reply does not depend on the views.
                            getavater();
                            toFirebaseAnalytics();
                            toast(getString(R.string.update_success2));
                            finish();
                        } else {
                            toast(getString(R.string.update_fail));
                        }
                    }

                    @Override
                    public void onErrors(Integer i, String s) {
                        if (tvBirthday == null)return;
                        hideLoading();
                        toast(i, s);
                    }
                });

            }
        });
    }

    //重新获取头像并同步到IM的个人资料
    private void getavater() {
        // Fetches the profile again after a successful upload to read the avatar URL the server
        // now holds, then sends it to the Tencent IM SDK as Tag_Profile_IM_Image. An empty URL
        // leaves the map empty. IM results are only logged.
        NetWorkRequest.getInstance().post().url(UrlConfig.getPersonalData).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object t) {
                PersonalInfoBean infoBean = JSON.parseObject(String.valueOf(t), PersonalInfoBean.class);
                if (infoBean != null) {
                    String avater = infoBean.getDatas().getMember_info().getMember_avatar();
                    HashMap<String, Object> modifyValues = new HashMap<>();

                    if(!TextUtils.isEmpty(avater)) {
                        modifyValues.put("Tag_Profile_IM_Image", avater);
                    }
                    TIMFriendshipManager.getInstance().modifySelfProfile(modifyValues, new TIMCallBack() {//回调接口

                        @Override
                        public void onError(int code, String desc) {
                            //错误码code和错误描述desc，可用于定位请求失败原因
                            log(desc);

                        }

                        @Override
                        public void onSuccess() {
                            log("modifySelfProfile onSuccess");

                        }
                    });

                }
            }

            @Override
            public void onErrors(Integer i, String s) {
                // Unlike the success path, an error is shown only while the views are still bound.
                if (tvBirthday == null)return;
                toast(i,s);
            }
        });
    }

    /*
     * 埋点:user_property
     * */
    private void toFirebaseAnalytics() {
        // Any sex other than "1" or "2", including "3" and the initial "0", is reported with the
        // Confidentiality string.
        String paramsgender = getString(R.string.Confidentiality);
        if (sex.equals("1")) {
            paramsgender = getString(R.string.Male);
        } else if (sex.equals("2")) {
            paramsgender = getString(R.string.Female);
        }

        // The values are localized resource strings, so the reported gender follows the device
        // language.
        MyApplication.mFirebaseAnalytics.setUserProperty("Gender", paramsgender);

        // Age is the current calendar year minus the birthday's year, ignoring month and day. For
        // example, "1990-05-01" gives 1990, so a save in year Y reports Y − 1990. An empty or
        // placeholder birthday sends no Age.
        String birdday = tvBirthday.getText().toString();
        if(!TextUtils.isEmpty(birdday)&&!birdday.equals(getString(R.string.select))){
            String birthdayYear = birdday.split("-")[0];
            int birdayYearNum = Integer.parseInt(birthdayYear);
            Calendar c= Calendar.getInstance();//日历类  获得当前时期
            int year=c.get(Calendar.YEAR);
            String paramsage =String.valueOf(year - birdayYearNum);

            MyApplication.mFirebaseAnalytics.setUserProperty("Age", paramsage);
        }

    }

    /**
     * The generated binding routes these three views here. A tap on save records a trace event
     * before uploading.
     */
    @OnClick({R.id.rl_avatar_c, R.id.rl_birthday_c, R.id.tv_save_c})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_avatar_c:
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

                break;
            case R.id.rl_birthday_c:
                // The picker opens on now, the upper end of its range.
                customDatePicker1.show(now);
                break;
            case R.id.tv_save_c:
                TraceUtils.Submit_Trace(116,119,"edit",1,null,0);
                upPersonalData();
                break;
        }
    }

    //请求相机，文件读取的权限
    public void applypermission() {
        // Runtime permissions exist from API 23; below that, the install-time grant is enough and
        // the action starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//android 6.0及以上
            if (isPhoto == 1) {//拍照
                // Request code REQUEST_QX is matched in onRequestPermissionsResult, and REQUEST_CAMERA
                // and REQUEST_CODE_CHOOSE_IMAGE in onActivityResult, so change them together.
                if (ContextCompat.checkSelfPermission(PersonalInformationActivity.this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    //若权限未开启，则打开权限请求

                    //申请CAMERA权限
                    requestPermissions(new String[]{Manifest.permission.CAMERA},
                            BaseConstant.RESULT_CODE.REQUEST_QX);//自定义的code

                } else {
                    //拍照
                    mPhotoUri = ChoiceUtils.takePhoto(PersonalInformationActivity.this, BaseConstant.RESULT_CODE.REQUEST_CAMERA);
                }

            } else {//读取相册
                // The album path asks for read and write storage together under the same
                // REQUEST_QX code, so the result handler tells the two requests apart only by
                // isPhoto.
                if (ContextCompat.checkSelfPermission(PersonalInformationActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    //若权限未开启，则打开权限请求

                    //申请存储读写权限
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            BaseConstant.RESULT_CODE.REQUEST_QX);//自定义的code
                } else {
                    //相册选择
                    ChoiceUtils.openImg(PersonalInformationActivity.this, 1, BaseConstant.RESULT_CODE.REQUEST_CODE_CHOOSE_IMAGE);

                }
            }

        } else { //无需动态请求权限
            if (isPhoto == 1) {//拍照
                mPhotoUri = ChoiceUtils.takePhoto(PersonalInformationActivity.this, BaseConstant.RESULT_CODE.REQUEST_CAMERA);
            } else {
                //相册选择
                ChoiceUtils.openImg(PersonalInformationActivity.this, 1, BaseConstant.RESULT_CODE.REQUEST_CODE_CHOOSE_IMAGE);

            }
        }
    }

    //选择相册或者照相机
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择结果回调
        if (requestCode == BaseConstant.RESULT_CODE.REQUEST_CODE_CHOOSE_IMAGE && resultCode == Activity.RESULT_OK) {//相册

            if (data != null) {
                // 获取图片路径列表
                List<Uri> mSelected = Matisse.obtainResult(data);
                // openImg is called with 1, so only the first Uri is used; an empty list leaves
                // the previous choice in place.
                if (mSelected.isEmpty())return;
                ImageLoad.load(this, String.valueOf(mSelected.get(0)), ivAvatar);
                mSelectedPictrueUri = mSelected.get(0);
            }
        } else if (requestCode == BaseConstant.RESULT_CODE.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {//照相
            // A null mPhotoUri means no target Uri was kept for the camera, so nothing is shown
            // and the user is told to take the picture again.
            if (mPhotoUri == null) {
                toast(getString(R.string.tx_qcxsctp));
            } else {
                mSelectedPictrueUri = mPhotoUri;
                ImageLoad.load(this, String.valueOf(mSelectedPictrueUri), ivAvatar);
            }
        }
    }

    //申请权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == BaseConstant.RESULT_CODE.REQUEST_QX) {
            // Only grantResults[0] decides: CAMERA on the photo path, READ_EXTERNAL_STORAGE on the
            // album path. An empty array, as when the request is interrupted, counts as denied.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //权限通过
                if (isPhoto == 1) {//拍照
                    mPhotoUri = ChoiceUtils.takePhoto(PersonalInformationActivity.this, BaseConstant.RESULT_CODE.REQUEST_CAMERA);
                } else {//打开相册
                    //相册选择
                    ChoiceUtils.openImg(PersonalInformationActivity.this, 1, BaseConstant.RESULT_CODE.REQUEST_CODE_CHOOSE_IMAGE);
                }

            } else {

                // On denial, a popup offers to open this app's system settings page.
                // onActivityResult does not match PERMISSION_REQ_CODE, so after returning the user
                // taps the avatar again to retry.
                ShowPopWin showPopWin = new ShowPopWin(PersonalInformationActivity.this);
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
