/*
 * Fills each address row with the receiver name, a phone line, the joined address and a default
 * check icon.
 */
package com.selrevan.shop.ui.address;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;

import java.util.List;

/**
 * 收货地址管理列表：收货人、电话、地址和默认标记；行内的默认、删除、编辑由页面的子控件点击处理
 */
public class AddressAdapter extends BaseQuickAdapter<AddressManageBean.DatasBean.AddressListBean, BaseViewHolder> {

    public AddressAdapter(List<AddressManageBean.DatasBean.AddressListBean> data) {
        super(R.layout.item_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressManageBean.DatasBean.AddressListBean bean) {
        helper.setText(R.id.tv_name, bean.getTrue_name());
        // mobile is shown when set; otherwise the leading zeros of code become one plus sign and
        // mob_phone is appended, so code "0086" with mob_phone "12345" gives "+8612345".
        helper.setText(R.id.tv_phone, bean.getMobile() != null ? bean.getMobile() : bean.getCode().replaceAll("^0+", "+") + bean.getMob_phone());
        helper.setText(R.id.tv_address, bean.getArea_info() + bean.getAddress() + " " + bean.getHouse_number());
        // Only the exact string "1" selects check_red_2; null or any other value shows
        // check_red_1.
        helper.setImageResource(R.id.iv_default, "1".equals(bean.getIs_default()) ? R.drawable.check_red_2 : R.drawable.check_red_1);
    }
}
