/*
 * Shows the details tab of a shop: address, sale range, phone, notes, opening hours, a pick-up
 * marker and a horizontal strip of shop images. initViews binds the views, click handlers and
 * image adapter. loadData then takes the BusinessNewDetail from the host BusinessActivityNew, and
 * dealBusinessInfo fills the views, so the views and adapter must exist before loadData runs. The
 * licence row opens a WebActivity page and the phone row opens the dialer.
 */
package com.selrevan.shop.takeaway.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseFragment;
import com.selrevan.shop.takeaway.activity.BusinessActivityNew;
import com.selrevan.shop.takeaway.activity.WebActivity;
import com.selrevan.shop.takeaway.adapter.BusinessImageAdapter;
import com.selrevan.shop.takeaway.bean.BusinessNewDetail;
import com.selrevan.shop.takeaway.data.ApiServiceFactory;
import com.selrevan.shop.utils.BaseConstant;

import java.util.Arrays;

public class BusinessInfoFragment extends BaseFragment {

    TextView tvBusinessAddress;
    TextView tvBusinessPhone;
    TextView tvDistributionTime;
    TextView tvBusinessRemark;
    RelativeLayout rlBusinessLicence;
    private String[] images;
    private RecyclerView recyclerImage;
    private BusinessImageAdapter businessImageAdapter;
    private BusinessNewDetail businessDetail;
    private TextView tvBusinessType;
    private String[] split;
    private LinearLayout llTakeSelf;

    private void dealBusinessInfo() {
        tvBusinessAddress.setText(businessDetail.address);
        tvBusinessType.setText(businessDetail.saleRange);
        tvBusinessPhone.setText(businessDetail.mobile);
        tvBusinessRemark.setText(businessDetail.content);
        // The pick-up row is shown only when the shop supports self pick-up.
        llTakeSelf.setVisibility(businessDetail.suportSelf ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(businessDetail.face_image)) {
            images = businessDetail.face_image.split(",");
        }
        int len1 = (images == null ? 0 : images.length);
        if (!TextUtils.isEmpty(businessDetail.inner_image)) {
            split = businessDetail.inner_image.split(",");
        }
        int len2 = (split == null ? 0 : split.length);
        // Face images come first and inner images are appended after them. For example, face "a,b"
        // and inner "c" give len1 2 and len2 1; copyOf pads to [a,b,null], and arraycopy fills
        // index 2 to give [a,b,c]. With neither list, the adapter's list is left as it was.
        if (images != null) {
            images = Arrays.copyOf(images, len1 + len2);
            if (split != null && split.length != 0) {
                System.arraycopy(split, 0, images, len1, len2);
            }
            businessImageAdapter.setList(images);
        } else if (split != null) {
            businessImageAdapter.setList(split);
        }
        String distributionTime;
        // An empty first start time shows the shop as open all hours, whatever the other ranges
        // hold.
        if (TextUtils.isEmpty(businessDetail.startwork)) {
            tvDistributionTime.setText(R.string.open_all_hourse);
        } else {
            // substring(11, 16) takes characters 11 to 15, which in a "yyyy-MM-dd HH:mm:ss" value
            // are "HH:mm"; a shorter string throws StringIndexOutOfBoundsException. Only the start
            // time is checked for emptiness, so the matching end time must be just as long. Up to
            // three ranges are joined by commas, e.g. "09:00 - 14:00,17:00 - 22:00".
            distributionTime = businessDetail.startwork.substring(11, 16) + " - " + businessDetail.endwork.substring(11, 16);
            if (!TextUtils.isEmpty(businessDetail.startwork2)) {
                distributionTime = distributionTime + "," + businessDetail.startwork2.substring(11, 16) + " - " + businessDetail.endwork2.substring(11, 16);
            }
            if (!TextUtils.isEmpty(businessDetail.startwork3)) {
                distributionTime = distributionTime + "," + businessDetail.startwork3.substring(11, 16) + " - " + businessDetail.endwork3.substring(11, 16);
            }
            tvDistributionTime.setText(distributionTime);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBusinessAddress = (TextView) getView().findViewById(R.id.tv_business_address);
        tvBusinessType = (TextView) getView().findViewById(R.id.tv_business_type);
        tvBusinessPhone = (TextView) getView().findViewById(R.id.tv_business_phone);
        tvBusinessRemark = (TextView) getView().findViewById(R.id.tv_business_remark);
        tvDistributionTime = (TextView) getView().findViewById(R.id.tv_distribution_time);
        rlBusinessLicence = (RelativeLayout) getView().findViewById(R.id.rl_business_licence);
        recyclerImage = (RecyclerView) getView().findViewById(R.id.recycler_image);
        llTakeSelf = getView().findViewById(R.id.ll_take_self);
        rlBusinessLicence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                // businessDetail is read when the row is clicked, not when the listener is set;
                // agentId is a literal here rather than Contacts.AGENTID.
                intent.putExtra("url", ApiServiceFactory.WEB_HOST + "shop/natural?id="+businessDetail.id+"&agentId=5160&lange="+ BaseConstant.CURRENTLANGUAGE);
                intent.putExtra("title", getString(R.string.business_qualification));
                BusinessInfoFragment.this.startActivity(intent);
            }
        });
        tvBusinessPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the dialer, so no call permission is needed. It dials
                // wm_mobile, not the mobile number shown in the text.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                dialIntent.setData(Uri.parse("tel:"+businessDetail.wm_mobile));
                startActivity(dialIntent);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerImage.setLayoutManager(layoutManager);
        // The adapter starts with the current images field; dealBusinessInfo later supplies the
        // real list through setList.
        businessImageAdapter = new BusinessImageAdapter(getContext(), images);
        recyclerImage.setAdapter(businessImageAdapter);
    }

    @Override
    protected void loadData() {
        // The cast requires the host activity to be a BusinessActivityNew.
        businessDetail = ((BusinessActivityNew) getActivity()).getBusiness();
        dealBusinessInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_business_info;
    }
}
