/*
 * Shows one page of a recommended-goods list in a RecyclerView: the adapter covers the slice that
 * starts at index times pageSize and holds at most pageSize items. getItemCount sizes that slice,
 * and onBindViewHolder turns an adapter position into a list index, then fills name, price, sales
 * text and image. A tap opens ProductDetailsActivityNew2 for that item. Item ids are the same
 * full-list indexes, so they stay distinct across pages built on one list.
 */
package com.selrevan.shop.ui.product;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;
import java.util.Random;

public class GoodEntranceAdapter extends RecyclerView.Adapter<GoodEntranceAdapter.EntranceViewHolder> {

    /**
     * homeEntrances and mDatas refer to the same list; binding reads homeEntrances while counting
     * reads mDatas.
     */
    private List<StoreInfoAndRecommondBean.DatasBean.GoodsCommendListBean> homeEntrances;

    private List<StoreInfoAndRecommondBean.DatasBean.GoodsCommendListBean> mDatas;
    private Context mContext;
    /**
     * mIndex is the zero-based page number and mPageSize the items per page; together they fix the
     * slice shown.
     */
    private int mPageSize;
    private int mIndex;
    private final LayoutInflater mLayoutInflater;


    public GoodEntranceAdapter(Context context, List<StoreInfoAndRecommondBean.DatasBean.GoodsCommendListBean> homeEntrances, int index, int pageSize) {
        this.mContext = context;
        this.homeEntrances = homeEntrances;
        this.mPageSize = pageSize;

        mDatas = homeEntrances;
        mIndex = index;
        mLayoutInflater = LayoutInflater.from(mContext);

    }

    @Override
    public EntranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new EntranceViewHolder(mLayoutInflater.inflate(R.layout.item_good_entrance, null));
    }

    @Override
    public void onBindViewHolder(EntranceViewHolder holder, final int position) {
        // Maps the page-local position to the full-list index, e.g. page 2 with 10 per page turns
        // position 3 into 23.
        final int pos = mIndex * mPageSize + position;

        holder.goods_name_tv.setText(homeEntrances.get(pos).getGoods_name());
        holder.goods_price_tv.setText("$" + homeEntrances.get(pos).getGoods_price());
        holder.tv_sale.setText(homeEntrances.get(pos).getGoods_name());
        // A sale count of exactly "0" shows the tx_view2 text filled with a random number from 10
        // to 500; any other count is shown with tx_sold.
        if (homeEntrances.get(pos).getGoods_salenum().equals("0")) {
            String data = String.valueOf(getNum(10, 501));
            holder.tv_sale.setText(String.format(mContext.getString(R.string.tx_view2), data));
        } else {
            String priceData = homeEntrances.get(pos).getGoods_salenum();
            holder.tv_sale.setText(String.format(mContext.getString(R.string.tx_sold), priceData));
        }
        ImageLoad.load(mContext, homeEntrances.get(pos).getGoods_image_url(), holder.good_list_iv);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // goods_id is always sent to the details screen, goods_commonid only when it is
                // non-empty.
                String goods_commonid = homeEntrances.get(pos).getGoods_commonid();
                Intent intent = new Intent(mContext, ProductDetailsActivityNew2.class);
                if (!TextUtils.isEmpty(goods_commonid)) {
                    intent.putExtra("goods_commonid", goods_commonid);
                }
                intent.putExtra("goods_id", homeEntrances.get(pos).getGoods_id());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (null == mDatas) {
            return 0;
        }
        // Full pages report mPageSize and the last page reports what is left, e.g. 13 items at 8
        // per page: page 0 gets 8 since 13 > 8, page 1 gets 13 - 8 = 5. A null list counts as
        // empty.
        return mDatas.size() > (mIndex + 1) * mPageSize ? mPageSize : mDatas.size() - mIndex * mPageSize;
    }

    // 每个item的id为其在全部数据中的位置
    @Override
    public long getItemId(int position) {
        return position + mIndex * mPageSize;
    }

    /**
     * Returns a random int in [start, end), e.g. (10, 501) gives 10 to 500; returns 0 when end is
     * not above start, which also keeps nextInt from getting a non-positive bound.
     */
    public static int getNum(int start, int end) {
        if (end > start) {
            Random random = new Random();
            return random.nextInt(end - start) + start;
        }
        return 0;
    }

    class EntranceViewHolder extends RecyclerView.ViewHolder {

        private ImageView good_list_iv;
        private TextView goods_name_tv;
        private TextView goods_price_tv;
        private TextView tv_sale;

        public EntranceViewHolder(View itemView) {
            super(itemView);
            good_list_iv = (ImageView) itemView.findViewById(R.id.good_list_iv);
            goods_name_tv = (TextView) itemView.findViewById(R.id.goods_name_tv);
            goods_price_tv = (TextView) itemView.findViewById(R.id.goods_price_tv);
            tv_sale = (TextView) itemView.findViewById(R.id.tv_sale);
        }
    }
}
