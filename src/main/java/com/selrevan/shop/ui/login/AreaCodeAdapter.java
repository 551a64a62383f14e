/*
 * Lists area-code entries, each row showing a flag image, the area name and the code text, and
 * hands the tapped row's adapter position to GetfixSenderInterface. The flag is looked up by name
 * from the app's mipmap resources each time a row is bound, which is why the adapter keeps a
 * Context. A caller sets the listener and then maps the reported position back to its own list of
 * entries.
 */
package com.selrevan.shop.ui.login;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;

import java.util.List;

/**
 * 国家区号选择列表：国旗、国家名与区号，点击回调所选位置
 */
public class AreaCodeAdapter extends BaseQuickAdapter<AreaCodeBean.ListBean, BaseViewHolder> {
    /**
     * Used only to reach resources and the package name for the icon lookup.
     */
    private Context mContext;
    private GetfixSenderInterface getfixSenderInterface;

    public AreaCodeAdapter(Context context, List<AreaCodeBean.ListBean> data) {
        super(R.layout.item_area_code, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaCodeBean.ListBean item) {
        // Resolves the icon string as a mipmap resource name in this app's package. getIdentifier
        // returns 0 when no resource has that exact name.
        int icon = mContext.getResources().getIdentifier(item.getIcon(), "mipmap", mContext.getPackageName());
        ((ImageView) helper.getView(R.id.iv_area_icon)).setImageResource(icon);
        helper.setText(R.id.tv_area_name, item.getArea_name());
        // Shows getCode(), not getArea_code(); these are two separate fields.
        helper.setText(R.id.tv_area_code, item.getCode());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps do nothing. The position is read when the tap
                // happens, not when the row was bound.
                if (getfixSenderInterface != null) {
                    getfixSenderInterface.onAreaSelected(helper.getAdapterPosition());
                }
            }
        });
    }

    public void setGetfixSenderInterface(GetfixSenderInterface getfixSenderInterface) {
        this.getfixSenderInterface = getfixSenderInterface;
    }

    public interface GetfixSenderInterface {
        void onAreaSelected(int position);
    }
}
