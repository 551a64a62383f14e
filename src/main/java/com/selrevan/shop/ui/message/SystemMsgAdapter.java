/*
 * Binds each MessageArrayBean to item_system_msg and formats message_update_time with
 * DateUtil.timeStamp2Date. Whether the unread dot can show depends on mType, which callers set
 * through setmType.
 */
package com.selrevan.shop.ui.message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.DateUtil;

import java.util.List;

/**
 * System message rows: title, time and body. In type 2 an unread message ("0") shows a dot.
 */
public class SystemMsgAdapter extends BaseQuickAdapter<SystemMsgBean.DatasBean.MessageArrayBean, BaseViewHolder> {

    /**
     * Starts at 0, so no dot shows until setmType(2) is called. Rows bound before that call keep
     * their old dot state until they bind again.
     */
    private int mType;

    public SystemMsgAdapter(List<SystemMsgBean.DatasBean.MessageArrayBean> data) {
        super(R.layout.item_system_msg, data);
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMsgBean.DatasBean.MessageArrayBean item) {
        helper.setText(R.id.tv_title, item.getMessage_title());
        helper.setText(R.id.tv_time, DateUtil.timeStamp2Date(item.getMessage_update_time(), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_content, item.getMessage_body());
        // Example: with mType 2 and message_open "0", tv_news shows. With "1", with null, or with
        // any other mType, it is hidden. Null is handled because equals is called on the literal.
        helper.setVisible(R.id.tv_news, mType == 2 && "0".equals(item.getMessage_open()));
    }
}
