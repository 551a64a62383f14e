/*
 * Fills rows of the money-refund list, using the same row layout and state labels as the return
 * list. The goods image and name come from the first entry of the item's goods list when that list
 * has one; otherwise only the item's own goods name is shown. The state label index is derived
 * from seller state, refined only by refund state, and overridden by a buyer cancellation.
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

public class RefundAdapter extends BaseQuickAdapter<RefundBean.DatasBean.RefundListBean, BaseViewHolder> {

    /**
     * Labels from merchant_refund_state, loaded once from the current activity, which must exist
     * when the adapter is built.
     */
    private String[] sellerStates;

    public RefundAdapter(@Nullable List<RefundBean.DatasBean.RefundListBean> data) {
        super(R.layout.item_order_refund_list, data);
        sellerStates = ActivityManage.getInstance().getCurrentActivity().getResources().getStringArray(R.array.merchant_refund_state);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundBean.DatasBean.RefundListBean item) {

        helper.setText(R.id.refund_time, DateUtil.timeStamp2Date(item.getAdd_time(),"yyyy-MM-dd HH:mm"));
        helper.setText(R.id.store_name, item.getStore_name());
        helper.setText(R.id.refund_code, item.getRefund_sn());
        // When the goods list is empty, no image is loaded, so a recycled row can still show the
        // previous item's image.
        if(item.getGoods_list().size()>0){
            ImageLoad.load(getContext(), item.getGoods_list().get(0).getGoods_image_url(), (ImageView) helper.getView(R.id.goods_icon));
            helper.setText(R.id.goods_name, item.getGoods_list().get(0).getGoods_name());
        }else{
            helper.setText(R.id.goods_name, item.getGoods_name());
        }
        //是否可取消
        TextView refundCancle = helper.getView(R.id.refund_cancle);
        // Hidden by default on every bind because rows are recycled.
        refundCancle.setVisibility(View.GONE);

        // Converts the 1-based server state to an array index. For example, "1" gives 0, and a
        // missing, non-positive or unparsable value also gives 0.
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
        // Unlike the return list, refund type is not checked here, and the refund-view button is
        // never changed. At index 1, a refund state of "3" shows label 5.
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

          if(refund_state==2){
            seller_state=5;
          }
        }

        // Cancel is offered only while the label index is 0.
        if(seller_state==0){
          refundCancle.setVisibility(View.VISIBLE);
        }
        int buyer_cancle = 0;
        try {
            buyer_cancle = Integer.parseInt(item.getBuyer_cancle_time());
        }catch (Exception e){
            // missing or unparsable cancel time counts as not cancelled
        }
        // A positive buyer cancel time forces label 6 and hides cancel, whatever the seller state
        // was.
        if (buyer_cancle > 0) {
            refundCancle.setVisibility(View.GONE);
            seller_state = 6;
        }
        // The bounds check shows empty text for indexes past the end of the label array.
        helper.setText(R.id.refund_state, sellerStates.length > seller_state ? sellerStates[seller_state] : "");

    }
}
