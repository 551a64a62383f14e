/*
 * Shows a list of order groups, where each row holds its own vertical RecyclerView of that group's
 * orders, driven by an OrderItemTwoAdapter. The index given to the constructor goes unchanged to
 * every inner adapter. Events from the inner adapters pass through an anonymous listener created
 * in convert and are then relayed to the single OnItemClickListener set on this adapter.
 */
package com.selrevan.shop.ui.myorders;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;

import java.util.List;

public class OrderItemAdapter extends BaseQuickAdapter<OrderItemBean.DatasBean.OrderGroupListBean, BaseViewHolder> {
    /**
     * Taken at construction and only passed on to each inner adapter; this class does not read it
     * otherwise.
     */
    private int mIndex;
    public OrderItemAdapter(List<OrderItemBean.DatasBean.OrderGroupListBean> data, int index) {
        super(R.layout.item_order_list_group, data);
        mIndex = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderItemBean.DatasBean.OrderGroupListBean item) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView_order);
        // A new inner adapter and layout manager are built on every bind, so a recycled row never
        // keeps the previous group's orders.
        OrderItemTwoAdapter mOrderItemTwoAdapter = new OrderItemTwoAdapter(item.getOrder_list(), mIndex);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // A change duration of zero makes item-change updates in the inner list show at once
        // instead of cross-fading.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(mOrderItemTwoAdapter);
        mOrderItemTwoAdapter.setOnItemClickListener(new OrderItemTwoAdapter.OnItemClickListener() {
            @Override
            public void showMore(View view, int adapterPosition) {
                // The field is read when the event fires, not when convert runs, so a listener set
                // after binding still gets events; with none set, the event is dropped.
                if (mOnItemClickListener != null) {
                    // Adds the outer row's current position to the inner one, so the third order
                    // in the second group arrives as showMore(view, 1, 2); a row already removed
                    // reports -1.
                    mOnItemClickListener.showMore(view, helper.getAdapterPosition(), adapterPosition);
                }
            }

            @Override
            public void orderReceive(String orderId, String image, String orderSn) {
                // 确认收货
                if (mOnItemClickListener != null) {
                    // The remaining callbacks pass their arguments on unchanged, with no group
                    // position added.
                    mOnItemClickListener.orderReceive(orderId, image, orderSn);
                }
            }

            @Override
            public void write_off_code(String mfcode) {
                // 提货码
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.write_off_code(mfcode);
                }
            }

            @Override
            public void pay_now(String paySn, String orderSn, String goodsType) {
                // 立即支付
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.pay_now(paySn, orderSn, goodsType);
                }
            }
        });
    }

    private OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    /**
     * showMore is the only callback that carries positions; the others carry only order data.
     */
    public interface OnItemClickListener{
        void showMore(View view, int position, int adapterPosition);

        // 确认收货
        void orderReceive(String orderId, String image, String orderSn);

        // 提货码
        void write_off_code(String mfcode);

        // 立即支付
        void pay_now(String paySn, String orderSn, String goodsType);
    }
}
