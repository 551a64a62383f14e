/*
 * Screen for creating a new delivery address or editing an existing one. initViews reads the
 * "edit" and "addressInfo" extras, fills the form and sets up the area-code popup. Clicks open a
 * map picker, a region picker or the contacts picker, the last only after the READ_CONTACTS grant.
 * onActivityResult writes their results into shared fields: the region ids, areaLng, isHaveAddress
 * and the form text. tosave checks four inputs, builds the request from those fields and the form,
 * and posts to the add or edit endpoint according to mType, closing the screen once a response
 * arrives.
 */
package com.selrevan.shop.ui.address;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.pop.ShowPopWin;
import com.selrevan.shop.ui.login.AreaCodeAdapter;
import com.selrevan.shop.ui.login.AreaCodeBean;
import com.selrevan.shop.ui.login.CountryAreaCode;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.BaseConstant;
import com.selrevan.shop.utils.Constant;
import com.selrevan.shop.utils.PopupWindowUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加修改地址
 */

public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.v_name)
    View vName;
    @BindView(R.id.et_receiver_name)
    EditText etReceiverName;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R.id.iv_area_icon)
    ImageView ivAreaIcon;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.v_phone)
    View vPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.v_area)
    View vArea;
    @BindView(R.id.tv_content_c)
    TextView tvContentC;
    @BindView(R.id.tv_darea)
    TextView tvDarea;
    @BindView(R.id.v_darea)
    View vDarea;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.tv_ad)
    TextView tvAd;
    /**
     * Set only when an "addressInfo" extra is present. The edit branch of tosave reads its address
     * id and default flag.
     */
    private AddressManageBean.DatasBean.AddressListBean addressListBean;

    private AreaCodeAdapter areaCodeAdapter;
    /**
     * Replaced in initViews by CountryAreaCode.showChoiceArea(). The adapter's positions and
     * getarea index into this list.
     */
    private List<AreaCodeBean.ListBean> areaListBean = new ArrayList<>();
    /**
     * 1 means add and 2 means edit. The value comes from the "edit" extra and picks both the title
     * and the endpoint used by tosave.
     */
    private int mType=1;
    private String number = "";
    /**
     * latitude and longitude are written only by the map picker result. areaLng joins them as
     * "longitude,latitude", so longitude 104.9 and latitude 11.5 give "104.9,11.5". It is sent as
     * "points".
     */
    private String latitude="";
    private String longitude="";
    private String areaLng="";//经纬度

    /**
     * Region ids stay "0" until a stored address or the region picker sets them, and they are sent
     * as they are.
     */
    private String mCountry_id="0";
    private String mProvince_id="0";
    private String mCity_id="0";
    private String mArea_id="0";
    /**
     * Overwritten in turn by getarea(0) in initViews, by a stored address and by each popup
     * selection. The last value is sent as "code".
     */
    private String code ="00855";//默认柬埔寨国家码
    /**
     * Region validity flag read by tosave instead of the region text. It becomes true when a
     * stored address is loaded or when the region picker returns a name.
     */
    private boolean isHaveAddress =false;//是否添加过地址信息

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The flag only switches mType. Prefilling depends separately on the "addressInfo" extra.
        boolean edit = intent.getBooleanExtra("edit", false);
        if(edit){
        mType=2;
        }
        if (mType==1) {
            setTitles(getString(R.string.addreceivingaddress));
        } else {
            setTitles(getString(R.string.address_edit_title));
        }
        // Loaded before the adapter and before getarea(0), which needs at least one entry.
        areaListBean = CountryAreaCode.showChoiceArea();
        areaCodeAdapter = new AreaCodeAdapter(this, areaListBean);
        //选择区号
        areaCodeAdapter.setGetfixSenderInterface(new AreaCodeAdapter.GetfixSenderInterface() {
            @Override
            public void onAreaSelected(int position) {
                getarea(position);

                PopupWindowUtil.getmInstance().dismissPopWindow();
            }
        });
        // Runs before the prefill block, so a stored address's code replaces the first list
        // entry's code.
        getarea(0);


        //填写地址的默认信息
        if (getIntent().getSerializableExtra("addressInfo") != null) {

            addressListBean = (AddressManageBean.DatasBean.AddressListBean) getIntent().getSerializableExtra("addressInfo");
            mArea_id=addressListBean.getArea_id();
            mCity_id=addressListBean.getCity_id();
            areaLng =addressListBean.getPoints();

            code = addressListBean.getCode();

            mProvince_id=addressListBean.getProvince_id();
            mCountry_id=addressListBean.getCountry_id();

            number = addressListBean.getHouse_number();
            etNumber.setText(number);
            etReceiverName.setText(addressListBean.getTrue_name());
            etPhone.setText(addressListBean.getMob_phone());
            tvAddress.setText(addressListBean.getAddress());
            tvContentC.setText(addressListBean.getArea_info());
            tvAreaCode.setText(addressListBean.getCode());
            isHaveAddress=true;
            //默认定位区号
            for (int j = 0; j < areaListBean.size(); j++) {
                if (addressListBean.getCode().contains(areaListBean.get(j).getArea_code())) {
                    String icon = areaListBean.get(j).getIcon();
                    // getIdentifier returns 0 when no mipmap resource has that name.
                    int idss = getResources().getIdentifier(icon, "mipmap", getPackageName());
                    ivAreaIcon.setImageResource(idss);
                    break;
                }
            }

        }

        // Live feedback: typing hides the name hint and greys the underline, and clearing the
        // field restores the red state. tosave repeats the same check on save.
        etReceiverName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().length() > 0) {
                    tvName.setVisibility(View.GONE);
                    vName.setBackgroundColor(AddAddressActivity.this.getResources().getColor(R.color.paleGrey));
                } else {
                    tvName.setVisibility(View.VISIBLE);
                    vName.setBackgroundColor(AddAddressActivity.this.getResources().getColor(R.color.red));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Same live hint toggling for the phone field.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().length() > 0) {
                    tvPhone.setVisibility(View.GONE);
                    vPhone.setBackgroundColor(AddAddressActivity.this.getResources().getColor(R.color.paleGrey));
                } else {
                    tvPhone.setVisibility(View.VISIBLE);
                    vPhone.setBackgroundColor(AddAddressActivity.this.getResources().getColor(R.color.red));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Shows the entry's icon by mipmap name and displays getCode(), but stores getArea_code() into
     * code. The position must lie within areaListBean.
     */
    private void getarea(int position) {
        String icon = areaListBean.get(position).getIcon();
        int idss = getResources().getIdentifier(icon, "mipmap", this.getPackageName());
        ivAreaIcon.setImageResource(idss);
        tvAreaCode.setText(areaListBean.get(position).getCode());
        code = areaListBean.get(position).getArea_code();

    }

    /**
     * The request codes here must match onActivityResult: Constant.RESULT_CODE for the map, 11070
     * for the region picker, and REQUEST_TXL for contacts (sent from totxl).
     */
    @OnClick({R.id.btn_save, R.id.ll_dinwei_c, R.id.tv_content_c, R.id.ll_area_c, R.id.iv_txl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                //保存
               tosave();
                break;

            case R.id.ll_dinwei_c:
                startActivityForResult(GoogleMapLocationActivity.class, Constant.RESULT_CODE);
                break;
            case R.id.tv_content_c:
                //选择 国家 省市区
                startActivityForResult(ChoiceAddressActivity.class, 11070);
                break;
            case R.id.ll_area_c:
                showChoiceArea();
                break;
            case R.id.iv_txl:
                applypermission();
                break;
        }
    }

    /**
     * From API 23 READ_CONTACTS is checked at runtime. A missing grant is requested with code 1,
     * which onRequestPermissionsResult matches. On older versions the picker opens directly.
     */
    public void applypermission() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            int hasWriteContactsPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
            if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 1);
            } else {
                totxl();
            }
        } else {
            totxl();
        }
    }

    private void totxl() {
        // ACTION_PICK on the contacts URI returns the chosen contact's URI in the result data,
        // which getPhoneContacts queries.
        Intent xl = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(xl, BaseConstant.RESULT_CODE.REQUEST_TXL);
    }

    /**
     * 新增或修改收货地址的请求
     */
    private void tosave() {
        // Collects the result of every check. All four checks run before the early return, so
        // every invalid field turns red at once; an empty name and an empty address both get
        // highlighted together.
        boolean type=true;
        String mName = etReceiverName.getText().toString();
        if (TextUtils.isEmpty(mName)) {
            tvName.setVisibility(View.VISIBLE);
            vName.setBackgroundColor(this.getResources().getColor(R.color.red));
            type=false;
        } else {
            tvName.setVisibility(View.GONE);
            vName.setBackgroundColor(this.getResources().getColor(R.color.paleGrey));
        }
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            tvPhone.setVisibility(View.VISIBLE);
            vPhone.setBackgroundColor(this.getResources().getColor(R.color.red));
            type=false;
        } else {
            tvPhone.setVisibility(View.GONE);
            vPhone.setBackgroundColor(this.getResources().getColor(R.color.paleGrey));
        }
        // The region text is sent as area_info, but its validity comes from isHaveAddress rather
        // than from this text.
        String area_info = tvContentC.getText().toString();
        if (!isHaveAddress) {
            tvArea.setVisibility(View.VISIBLE);
            vArea.setBackgroundColor(this.getResources().getColor(R.color.red));
            type=false;
        } else {
            tvArea.setVisibility(View.GONE);
            vArea.setBackgroundColor(this.getResources().getColor(R.color.paleGrey));
        }
        String address = tvAddress.getText().toString();
        if (TextUtils.isEmpty(address)) {
            tvDarea.setVisibility(View.VISIBLE);
            vDarea.setBackgroundColor(this.getResources().getColor(R.color.red));
            type=false;
        } else {
            tvDarea.setVisibility(View.GONE);
            vDarea.setBackgroundColor(this.getResources().getColor(R.color.paleGrey));
        }
        // The house number is optional and never checked.
        String houseNumber = etNumber.getText().toString();
        if (!type) {
            return;
        }

        ArrayMap<String, String> map = new ArrayMap<>();
        // The member id comes from the logged-in account; the other values come from the form and
        // from the fields set by the pickers.
        map.put("member_id", AccountManager.getInstance().getId());
        map.put("true_name", mName);
        map.put("country_id", mCountry_id);
        map.put("province_id", mProvince_id);
        map.put("city_id", mCity_id);
        map.put("area_id", mArea_id);
        map.put("area_info", area_info);
        map.put("address", address);
        map.put("house_number", houseNumber);
        map.put("mob_phone", phone);
        map.put("code", code);
        // Empty when neither a stored address nor the map picker supplied coordinates.
        map.put("points", areaLng);


        // Each callback below calls hideLoading once it has checked that the views are still
        // bound.
        showLoading();
        if (mType==1) {


            NetWorkRequest.getInstance().post().url(UrlConfig.add_address)
                    .addParams(map)
                    .execute(new RequestCallBack.DataCallback() {
                        @Override
                        public void onDataScuess(Object o) {
                            // A null bound view is taken to mean the screen is gone, so the
                            // callback returns without touching the UI.
                            if (tvAddress == null) {
                                return;
                            }
                            hideLoading();
                            String string = String.valueOf(o);
                            // The new id is read from datas.address_id in the JSON response.
                            String address_id = JSONObject.parseObject(string).getJSONObject("datas").getString("address_id");
                            Intent intent = getIntent();
                            Bundle extras = intent.getExtras();
                            if (extras != null) {
                                // When the caller passed confirm_addAddress "1", the new address
                                // is written into the launching intent's extras and returned with
                                // Constant.Addres_Result. Any other caller just gets a toast.
                                if ("1".equals(extras.getString("confirm_addAddress"))) {
                                    extras.putString("addres", "addres");
                                    extras.putString("address_id", address_id);
                                    extras.putString("city_id", mCity_id);
                                    extras.putString("area_id", mArea_id);
                                    extras.putString("address_name", mName);
                                    extras.putString("address_phone", phone);
                                    // Joins the region and the address with a hyphen, so "A" and
                                    // "B" give "A-B".
                                    extras.putString("address", area_info+"-"+ address);
                                    extras.putString("house_number", houseNumber);
                                    // getExtras returns a copy of the extras, so the edited bundle
                                    // has to be put back before setResult.
                                    intent.putExtras(extras);
                                    setResult(Constant.Addres_Result, intent);
                                } else {
                                    AddAddressActivity.this.toast(getString(R.string.tx_bcdzcg));
                                }
                            } else {
                                AddAddressActivity.this.toast(getString(R.string.tx_bcdzcg));
                            }
                            finish();
                        }

                        @Override
                        public void onErrors(Integer errCode, String errMess) {
                            if (tvAddress == null) {
                                return;
                            }
                            hideLoading();
                            toast(errCode, errMess);
                        }
                    });
        } else {
            // Editing sends the stored id and is_default back, so the default status is kept.
            map.put("address_id",addressListBean.getAddress_id());
            map.put("is_default",addressListBean.getIs_default());
            NetWorkRequest.getInstance().post().url(UrlConfig.edit_address)
                    .addParams(map)
                    .execute(new RequestCallBack.DataCallback() {
                        @Override
                        public void onDataScuess(Object o) {
                            if (tvAddress == null) {
                                return;
                            }
                            hideLoading();
                            String string = String.valueOf(o);
                            // Only a "datas" value of "1" counts as success, but the screen closes
                            // either way.
                            String datas = JSONObject.parseObject(string).getString("datas");
                            if (datas.equals("1")) {
                                toast(getString(R.string.update_success));

                            } else {
                                toast(getString(R.string.update_failed));

                            }
                            finish();
                        }

                        @Override
                        public void onErrors(Integer errCode, String errMess) {
                            if (tvAddress == null) {
                                return;
                            }
                            hideLoading();
                            toast(errCode, errMess);
                        }
                    });
        }

    }

    /**
     * 选择区号
     */
    private void showChoiceArea() {
        // Closes any open popup first, so only one area list is shown.
        PopupWindowUtil.getmInstance().dismissPopWindow();
        if (areaCodeAdapter != null) {
            PopupWindowUtil.getmInstance().showChoiceAreaPopupwindow(this,ivAreaIcon, areaCodeAdapter);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch needs non-null data and RESULT_OK. super is called last for every request
        // code.
        if (data != null) {
            if ((requestCode == Constant.RESULT_CODE) && resultCode == RESULT_OK) {
                // The map result is applied only if all three extras are present. It fills the
                // address, rebuilds areaLng and clears the address error state.
                if (data.getStringExtra("LocationName") != null && data.getStringExtra("Latitude") != null && data.getStringExtra("Longitude") != null) {
                    String locationName = data.getStringExtra("LocationName");
                    latitude=data.getStringExtra("Latitude");
                    longitude=data.getStringExtra("Longitude");
                    tvAddress.setText(locationName);
                    areaLng =longitude+","+latitude;
                    tvAd.setTextColor(this.getResources().getColor(R.color.black));

                    tvDarea.setVisibility(View.GONE);
                    vDarea.setBackgroundColor(this.getResources().getColor(R.color.paleGrey));

                }
            } else if (requestCode == 11070 && resultCode == RESULT_OK) {
               // Each id is replaced only when returned, so levels that are not returned keep
               // their earlier value (the "0" default or the stored id).
               if (data.getStringExtra("country_id") != null){
                   mCountry_id=data.getStringExtra("country_id");
               }
                if (data.getStringExtra("province_id") != null){
                    mProvince_id=data.getStringExtra("province_id");
                }
                if (data.getStringExtra("city_id") != null){
                    mCity_id=data.getStringExtra("city_id");
                }
                if (data.getStringExtra("area_id") != null){
                    mArea_id=data.getStringExtra("area_id");
                }

                // Only a returned display name marks the region as chosen and clears its error
                // state.
                if (data.getStringExtra("choice_end_name") != null) {
                    tvContentC.setText(data.getStringExtra("choice_end_name"));
                    tvContentC.setTextColor(this.getResources().getColor(R.color.black));
                    isHaveAddress = true;
                    tvArea.setVisibility(View.GONE);
                    vArea.setBackgroundColor(this.getResources().getColor(R.color.paleGrey));
                }

            } else if (requestCode == BaseConstant.RESULT_CODE.REQUEST_TXL && resultCode == RESULT_OK) {
                // The contact name goes into the receiver field and the number has its spaces
                // removed, so "012 345 678" becomes "012345678". A null array or a null number
                // throws inside the try and is only logged; in the null-number case the name has
                // already been set.
                Uri dataUri = data.getData();
                try {
                    String[] phoneContacts = getPhoneContacts(dataUri);
                    etReceiverName.setText(phoneContacts[0]);
                    String phoneNumber = phoneContacts[1];
                    if (phoneNumber.contains(" ")) {
                        etPhone.setText(phoneContacts[1].replaceAll(" ",""));
                    }else{
                        etPhone.setText(phoneNumber);
                    }

                } catch (Exception e) {
                    log(e.toString());
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns {name, number} from the first row of the picked contact and the first phone row that
     * has its contact id. Returns null when the contact query gives no cursor or no row.
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            try {
                if (!cursor.moveToFirst()) {
                    return null;
                }
                //取得联系人姓名
                int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                contact[0] = cursor.getString(nameFieldColumnIndex);
                //取得电话号码
                String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                // Looks up phone rows whose CONTACT_ID equals the picked contact's _ID, and only
                // the first row is read.
                Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,null,ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + ContactId,null,null);
                if (phone != null) {
                    try {
                        if (phone.moveToFirst()) {
                            int NumFieldColumnIndex = phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                            // contact[1] stays null unless a phone row exists and the number
                            // column index is above zero.
                            if (NumFieldColumnIndex > 0) {
                                contact[1] = phone.getString(NumFieldColumnIndex);

                            }
                        }
                    } finally {
                        // The finally blocks close both cursors, including on the early null
                        // return when the contact query has no row.
                        phone.close();
                    }
                }
            } finally {
                cursor.close();
            }
        } else {
            return null;
        }
        return contact;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches the request made in applypermission. A grant opens the contacts picker; a
        // refusal shows a popup whose confirm button opens this app's system settings page.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                totxl();
            } else {
                ShowPopWin showPopWin = new ShowPopWin(this);
                showPopWin.showPopMessage(getString(R.string.tx_xylxrqx),  new ShowPopWin.OnThingClickInterface() {
                    @Override
                    public void  getSure() {
                        showPopWin.hidePopWin();
                        Intent intent = new Intent()
                                .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        //Uri 格式为 "package:应用包名"
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        // None of the branches in onActivityResult handle this request code, so
                        // the return from settings only reaches super.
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
