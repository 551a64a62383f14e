/*
 * Shows saved addresses in item_sure_address rows with the phone, address text, label and icon,
 * and highlights one selected row. The highlight follows currentPosition, which stays -1 until the
 * first bound row with is_default "1" claims it or setPosition sets it. Taps on a row or its edit
 * icon go to OnItemClickListener with an action code and the adapter position.
 */
package com.selrevan.shop.ui.address;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;

import java.util.List;

public class AddressSureAdapter extends BaseQuickAdapter<AddressManageBean.DatasBean.AddressListBean, BaseViewHolder> {
    //记录当前默认选中位置
    private int currentPosition = -1;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Moves the highlight to the given row and redraws every row so the old one loses it.
     */
    public void setPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    public AddressSureAdapter(List<AddressManageBean.DatasBean.AddressListBean> data) {
        super(R.layout.item_sure_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressManageBean.DatasBean.AddressListBean bean) {
        TextView tv_type = helper.getView(R.id.tv_type);
        TextView tv_phone = helper.getView(R.id.tv_phone);
        TextView tv_address = helper.getView(R.id.tv_address);
        LinearLayout Llcontext = helper.getView(R.id.ll_context);
        // The phone shows mobile if present. Otherwise it shows code with its leading zeros turned
        // into a single "+", followed by mob_phone, so code "0012" and mob_phone "3456" give
        // "+123456". With neither, it is blank.
        if (bean.getMobile() != null) {
            tv_phone.setText(bean.getMobile());
        } else if (bean.getMob_phone() != null) {
            tv_phone.setText(bean.getCode().replaceAll("^0+", "+") + bean.getMob_phone());
        } else {
            tv_phone.setText("");
        }
        tv_address.setText(bean.getArea_info() + bean.getAddress() + " " + bean.getTo_delivery_remark());
        tv_type.setText(bean.getAddress_label());

        // Label id 1 gets the home icon and 2 the work icon. Any other id gets the location icon,
        // and only this branch changes the three iv_blue indicators.
        if (bean.getAddress_label_id() == 1) {
            helper.setImageResource(R.id.iv_type, R.mipmap.ad_home);
        } else if (bean.getAddress_label_id() == 2) {
            helper.setImageResource(R.id.iv_type, R.mipmap.ad_work);
        } else {
            helper.setImageResource(R.id.iv_type, R.mipmap.ad_location);
            helper.setVisible(R.id.iv_blue_1, true);
            helper.setVisible(R.id.iv_blue_2, true);
            helper.setVisible(R.id.iv_blue_3, false);
        }
        // -1 means no row has been chosen yet. The first row bound with is_default "1" claims the
        // highlight, and later binds leave it alone until setPosition changes it.
        if (currentPosition == -1) {
            //记录当前选择是哪个默认选中的
            if (bean.getIs_default().equals("1")) {
                currentPosition = helper.getAdapterPosition();
            }
        }

        if (helper.getAdapterPosition() == currentPosition) {
            Llcontext.setBackgroundResource(R.drawable.bg_line_19_2);
            helper.setVisible(R.id.iv_select, true);
        } else {
            Llcontext.setBackgroundResource(R.drawable.bg_line_19);
            helper.setVisible(R.id.iv_select, false);
        }
        // Listeners read the adapter position at click time and pass 1 for a row tap or 2 for the
        // edit icon as the first argument.
        Llcontext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(1, helper.getAdapterPosition());
                }
            }
        });
        helper.getView(R.id.iv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(2, helper.getAdapterPosition());
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position, int pos);
    }
}
