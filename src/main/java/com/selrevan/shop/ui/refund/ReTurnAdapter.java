/*
 * Fills rows of the goods-return list with store, time, serial, goods image and name, a state
 * label, and cancel and refund-view controls. The state label is an index into the
 * merchant_refund_state string array, which is loaded once from the current activity's resources.
 * The index comes from the item's seller state, is refined by refund state and refund type, and is
 * overridden when the buyer has cancelled.
 */
package com.selrevan.shop.ui.refund;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.base.ActivityManage;
import com.selrevan.shop.utils.DateUtil;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class ReTurnAdapter extends BaseQuickAdapter<ReTurnBean.DatasBean.ReturnListBean, BaseViewHolder> {

    /**
     * Labels indexed by the computed state; the index is checked against the array length before
     * any lookup.
     */
    private String[] sellerStates;

    public ReTurnAdapter(@Nullable List<ReTurnBean.DatasBean.ReturnListBean> data) {
        super(R.layout.item_order_refund_list, data);
        // Needs a current activity at construction, and reads the string array once; labels do not
        // follow a later change of locale.
        sellerStates = ActivityManage.getInstance().getCurrentActivity().getResources().getStringArray(R.array.merchant_refund_state);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReTurnBean.DatasBean.ReturnListBean item) {

        helper.setText(R.id.refund_time, DateUtil.timeStamp2Date(item.getAdd_time(),"yyyy-MM-dd HH:mm"));
        helper.setText(R.id.store_name, item.getStore_name());
        helper.setText(R.id.refund_code, item.getRefund_sn());
        ImageLoad.load(getContext(), item.getGoods_image(), (ImageView) helper.getView(R.id.goods_icon));
        //是否可取消
        TextView refundCancle = helper.getView(R.id.refund_cancle);
        // Rows are recycled, so the cancel button is hidden first and shown again only when the
        // state allows it.
        refundCancle.setVisibility(View.GONE);

        // Server states count from 1 and the array counts from 0. For example, "2" gives 1, while
        // "0", a negative value or unparsable text all give 0.
        int seller_state = 0;
        try {
          seller_state = Integer.parseInt(item.getSeller_state());
          if(seller_state >0){
            seller_state--;
          }else{
            seller_state = 0;
          }
        }catch (Exception e){
          // unparsable state falls back to the first entry
        }
        TextView refundView = helper.getView(R.id.refund_view);
        // The button is reset to visible on every bind because a recycled row may have hidden it
        // for a type-1 item.
        refundView.setVisibility(View.VISIBLE);
        // Index 1 (server state "2") is the only state refined further by refund state and refund
        // type.
        if(seller_state==1){
          int refund_state = 0;
          try {
            refund_state = Integer.parseInt(item.getRefund_state());
            if(refund_state >0){
              refund_state--;
            }else{
              refund_state = 0;
            }
          }catch (Exception e){
            // unparsable state falls back to the first entry
          }

          // For refund type "1", the refund-view button is hidden. A refund state of "3" (index 2)
          // shows label 4, and any other refund state shows label 3.
          if(item.getRefund_type().equals("1")){
            refundView.setVisibility(View.GONE);
            if(refund_state==2){
              seller_state=4;
            }else{
              seller_state=3;
            }
          }else{
            // For other refund types, a refund state of "3" shows label 5; otherwise the label
            // stays at 1.
            if(refund_state==2){
              seller_state=5;

            }
          }
        }

        // Cancel is offered only at index 0, which includes items whose seller state was missing
        // or unparsable.
        if(seller_state==0){
          refundCancle.setVisibility(View.VISIBLE);
        }
        int buyer_cancle = 0;
        try {
          buyer_cancle = Integer.parseInt(item.getBuyer_cancle_time());
        }catch (Exception e){
          // unparsable cancel time is treated as not cancelled
        }
        // A positive buyer cancel time overrides everything above: label 6 is shown and cancel is
        // hidden again.
        if (buyer_cancle > 0) {
            refundCancle.setVisibility(View.GONE);
            seller_state = 6;
        }
        // An index beyond the array, such as seller state "20", shows empty text instead of
        // throwing.
        helper.setText(R.id.refund_state, sellerStates.length > seller_state ? sellerStates[seller_state] : "");
        helper.setText(R.id.goods_name, item.getGoods_name());
    }
}
