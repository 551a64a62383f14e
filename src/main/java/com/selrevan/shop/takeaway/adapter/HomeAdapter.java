/*
 * Renders the takeaway home feed from a list of HomeDataInfo rows and picks a layout per row. A
 * row with a null nearByBusinessInfo becomes the header: two image banners, a five-column category
 * grid and three horizontal strips. Every other row becomes a nearby-merchant card. Zone items
 * open the merchant page directly, while merchant cards and the header's filter bar only report
 * clicks to listeners set by the host. The header builds new inner adapters on each bind, so a
 * data refresh redraws it fully.
 */
package com.selrevan.shop.takeaway.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.takeaway.activity.BusinessActivityNew;
import com.selrevan.shop.takeaway.bean.home.AdvertInfo;
import com.selrevan.shop.takeaway.bean.home.AgentZoneBusinessInfo;
import com.selrevan.shop.takeaway.bean.home.CenterCarouselAdvertListBean;
import com.selrevan.shop.takeaway.bean.home.HomeCategory;
import com.selrevan.shop.takeaway.bean.home.HomeDataInfo;
import com.selrevan.shop.takeaway.bean.home.MidAdverListBean;
import com.selrevan.shop.takeaway.bean.home.NearByBusinessInfo;
import com.selrevan.shop.takeaway.bean.home.OffZoneGoodsInfo;
import com.selrevan.shop.takeaway.data.ApiServiceFactory;
import com.selrevan.shop.takeaway.view.FilterView;
import com.selrevan.shop.utils.ImageLoad;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 外卖首页列表：第 0 行是头部（广告、分类、专区、筛选栏），其后每行一个附近商家
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The type comes from whether the row carries a nearby merchant, not from its position.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_BUSINESS = 1;

    private final Context mContext;
    /**
     * Not copied. setHomeDataInfoList replaces the reference and redraws everything.
     */
    private ArrayList<HomeDataInfo> homeDataInfoList;
    private OnFilterListener onFilterListener;
    private OnNearByBusinessClickListener onNearByBusinessClickListener;

    public HomeAdapter(Context context, ArrayList<HomeDataInfo> homeDataInfoList) {
        this.mContext = context;
        this.homeDataInfoList = homeDataInfoList;
    }

    public void setHomeDataInfoList(ArrayList<HomeDataInfo> homeDataInfoList) {
        this.homeDataInfoList = homeDataInfoList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount is 0 for a null list, so this is only called when the list exists.
        return homeDataInfoList.get(position).nearByBusinessInfo == null ? TYPE_HEADER : TYPE_BUSINESS;
    }

    @Override
    public int getItemCount() {
        return homeDataInfoList == null ? 0 : homeDataInfoList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(inflater.inflate(R.layout.item_home_header, parent, false));
        }
        return new BusinessHolder(inflater.inflate(R.layout.item_home_business, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeDataInfo info = homeDataInfoList.get(position);
        // Dispatches on the holder class, which matches the view type chosen for this position.
        if (holder instanceof HeaderHolder) {
            bindHeader((HeaderHolder) holder, info);
        } else {
            bindBusiness((BusinessHolder) holder, position, info.nearByBusinessInfo);
        }
    }

    private void bindHeader(HeaderHolder holder, HomeDataInfo info) {
        // A new banner adapter is set on every bind. Each anonymous subclass only says which field
        // holds the image path.
        holder.bannerTop.setAdapter(new ImageBanner<AdvertInfo>(info.advertInfoList) {
            @Override
            String imgPath(AdvertInfo data) {
                return data.imgPath;
            }
        });
        holder.bannerCenter.setAdapter(new ImageBanner<CenterCarouselAdvertListBean>(info.centerCarouselAdvertListBeans) {
            @Override
            String imgPath(CenterCarouselAdvertListBean data) {
                return data.imgPath;
            }
        });
        // Every strip goes through showList, which hides its RecyclerView when its data is empty.
        showList(holder.recyclerCategory, new BaseQuickAdapter<HomeCategory, BaseViewHolder>(R.layout.item_home_category, info.homeCategoryList) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, HomeCategory item) {
                helper.setText(R.id.tv_category_name, item.name);
                loadImage(item.imgPath, (ImageView) helper.getView(R.id.iv_category_img));
            }
        });
        showList(holder.recyclerMid, new BaseQuickAdapter<MidAdverListBean, BaseViewHolder>(R.layout.item_home_image, info.midAdverListBeans) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, MidAdverListBean item) {
                loadImage(item.imgPath, (ImageView) helper.getView(R.id.iv_home_image));
            }
        });
        final BaseQuickAdapter<AgentZoneBusinessInfo, BaseViewHolder> agentZoneAdapter =
                new BaseQuickAdapter<AgentZoneBusinessInfo, BaseViewHolder>(R.layout.item_home_zone, info.agentZoneBusinessList) {
                    @Override
                    protected void convert(@NonNull BaseViewHolder helper, AgentZoneBusinessInfo item) {
                        helper.setText(R.id.tv_zone_name, item.name);
                        loadImage(item.mini_imgPath, (ImageView) helper.getView(R.id.iv_zone_img));
                    }
                };
        // Agent zone items hold the merchant in id, whereas the off-zone goods below use
        // businessId.
        agentZoneAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                openBusiness(agentZoneAdapter.getItem(position).id);
            }
        });
        showList(holder.recyclerAgentZone, agentZoneAdapter);
        final BaseQuickAdapter<OffZoneGoodsInfo, BaseViewHolder> offZoneAdapter =
                new BaseQuickAdapter<OffZoneGoodsInfo, BaseViewHolder>(R.layout.item_home_zone, info.offZoneGoodsList) {
                    @Override
                    protected void convert(@NonNull BaseViewHolder helper, OffZoneGoodsInfo item) {
                        helper.setText(R.id.tv_zone_name, item.name);
                        loadImage(item.mini_imgPath, (ImageView) helper.getView(R.id.iv_zone_img));
                    }
                };
        offZoneAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Off-zone entries are goods, so the merchant page opened is the one in their
                // businessId.
                openBusiness(offZoneAdapter.getItem(position).businessId);
            }
        });
        showList(holder.recyclerOffZone, offZoneAdapter);
    }

    private void bindBusiness(BusinessHolder holder, final int position, final NearByBusinessInfo business) {
        holder.tvName.setText(business.name);
        loadImage(business.mini_imgPath, holder.ivLogo);
        holder.tvSale.setText(mContext.getString(R.string.month_sale) + business.salesnum);
        String moneyMark = mContext.getString(R.string.money_mark);
        // A null start price or delivery fee prints 0. Otherwise trailing zeros are stripped:
        // startPay 15.00 prints 15 and deliveryFee 2.50 prints 2.5.
        holder.tvPrice.setText(moneyMark + (business.startPay == null ? 0 : business.startPay.stripTrailingZeros().toPlainString())
                + mContext.getString(R.string.to_send) + " | " + mContext.getString(R.string.delivery_price) + moneyMark
                + (business.deliveryFee == null ? 0 : business.deliveryFee.stripTrailingZeros().toPlainString()));
        holder.tvTime.setText(business.deliveryDuration + mContext.getString(R.string.minute));
        // Each bind sets a new listener that captures this row's position and merchant. A tap does
        // nothing while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNearByBusinessClickListener != null) {
                    onNearByBusinessClickListener.onNearByBusinessClickListener(position, business);
                }
            }
        });
    }

    private void showList(RecyclerView recyclerView, BaseQuickAdapter<?, ?> adapter) {
        // An empty list hides the strip instead of leaving an empty row in the header.
        recyclerView.setVisibility(adapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
        recyclerView.setAdapter(adapter);
    }

    private void loadImage(String path, ImageView imageView) {
        // The relative path is appended to the base URL with no separator added.
        ImageLoad.load(mContext, ApiServiceFactory.ImageBaseUrl + path, imageView);
    }

    private void openBusiness(int businessId) {
        // The intent adds no new-task flag, so mContext must be an activity for this start to
        // work.
        Intent intent = new Intent(mContext, BusinessActivityNew.class);
        intent.putExtra("businessId", businessId);
        mContext.startActivity(intent);
    }

    /**
     * 图片轮播
     */
    private abstract class ImageBanner<T> extends BannerImageAdapter<T> {
        ImageBanner(List<T> list) {
            super(list);
        }

        /**
         * Each banner implements this to pick the image path from its item type.
         */
        abstract String imgPath(T data);

        @Override
        public void onBindView(BannerImageHolder holder, T data, int position, int size) {
            loadImage(imgPath(data), holder.imageView);
        }
    }

    /**
     * Not static because it reads mContext and onFilterListener from the adapter.
     */
    class HeaderHolder extends RecyclerView.ViewHolder {
        Banner bannerTop;
        Banner bannerCenter;
        RecyclerView recyclerCategory;
        RecyclerView recyclerMid;
        RecyclerView recyclerAgentZone;
        RecyclerView recyclerOffZone;

        HeaderHolder(View itemView) {
            super(itemView);
            bannerTop = (Banner) itemView.findViewById(R.id.banner_home_top);
            bannerCenter = (Banner) itemView.findViewById(R.id.banner_home_center);
            recyclerCategory = (RecyclerView) itemView.findViewById(R.id.recycler_home_category);
            recyclerMid = (RecyclerView) itemView.findViewById(R.id.recycler_home_mid);
            recyclerAgentZone = (RecyclerView) itemView.findViewById(R.id.recycler_home_agent_zone);
            recyclerOffZone = (RecyclerView) itemView.findViewById(R.id.recycler_home_off_zone);
            // Layout managers are set once, when the holder is created, and reused holders keep
            // them.
            recyclerCategory.setLayoutManager(new GridLayoutManager(mContext, 5));
            recyclerMid.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            recyclerAgentZone.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            recyclerOffZone.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            // The filter bar inside the header forwards its clicks together with the view itself.
            // Clicks are dropped while no listener is set.
            final FilterView filterView = (FilterView) itemView.findViewById(R.id.fake_filterView);
            filterView.setOnFilterClickListener(new FilterView.OnFilterClickListener() {
                @Override
                public void onFilterClick(int index) {
                    if (onFilterListener != null) {
                        onFilterListener.onFilterClick(index, filterView);
                    }
                }
            });
        }
    }

    static class BusinessHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        TextView tvName;
        TextView tvSale;
        TextView tvPrice;
        TextView tvTime;

        BusinessHolder(View itemView) {
            super(itemView);
            ivLogo = (ImageView) itemView.findViewById(R.id.iv_business_logo);
            tvName = (TextView) itemView.findViewById(R.id.tv_business_name);
            tvSale = (TextView) itemView.findViewById(R.id.tv_business_sale);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_business_price);
            tvTime = (TextView) itemView.findViewById(R.id.tv_business_time);
        }
    }

    /**
     * Receives the tapped filter index and the header's FilterView.
     */
    public interface OnFilterListener {
        void onFilterClick(int index, FilterView filterView);
    }

    /**
     * The header reads this field only when a click happens, so setting it after binding still
     * takes effect.
     */
    public void setOnFilteristener(OnFilterListener onFilterListener) {
        this.onFilterListener = onFilterListener;
    }

    /**
     * Receives the adapter position and the merchant of the tapped card.
     */
    public interface OnNearByBusinessClickListener {
        void onNearByBusinessClickListener(int mposition, NearByBusinessInfo nearByBusinessInfo);
    }

    public void setOnNearByBusinessClickListener(OnNearByBusinessClickListener onNearByBusinessClickListener) {
        this.onNearByBusinessClickListener = onNearByBusinessClickListener;
    }
}
