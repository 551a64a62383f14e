/*
 * Renders the home feed's navigation row: a five-column grid of navigation icons with an optional
 * header image. A tap on an icon or on the header goes to JumpTo. It calls jumpType2 with the
 * image key when the type is "keyword", and jumpType with the type itself otherwise.
 * HomeProviderMultiAdapter sends rows with navigation set here by returning TYPE_TWO, which this
 * provider reports.
 */
package com.selrevan.shop.ui.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.utils.JumpTo;

public class NavigationProvider extends BaseItemProvider<HomeData.DatasBean> {
    @Override
    public void convert(BaseViewHolder helper, HomeData.DatasBean data) {
        RecyclerView recyclerView=helper.getView(R.id.item_recyclerView);
        ImageView iv_banner=helper.getView(R.id.iv_bg);
        // A new layout manager and adapter are made on every bind, so a recycled row never keeps
        // the previous row's icons.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        GridViewIconAdapter mAdapter=new GridViewIconAdapter(data.getNavigation().getItem());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position is the tapped icon's index in the grid, and the same index into the
                // navigation item list the adapter was built from.
                String navigation_type=data.getNavigation().getItem().get(position).getNavigation_type();
                // The comparison is exact and case-sensitive; any other value, including an empty
                // one, goes to jumpType along with the type.
                if(navigation_type.equals("keyword")){
                    JumpTo.jumpType2(getContext(),data.getNavigation().getItem().get(position).getNavigation_data(),data.getNavigation().getItem().get(position).getImage_key());
                }else{
                    JumpTo.jumpType(getContext(), data.getNavigation().getItem().get(position).getNavigation_data(), navigation_type);
                }
            }
        });
        // The header shows only when head_log exists and has a non-empty image; otherwise it is
        // hidden.
        if(data.getNavigation().getHead_log()!=null
                && !TextUtils.isEmpty(data.getNavigation().getHead_log().getImage())){
            ImageLoad.load(getContext(),data.getNavigation().getHead_log().getImage(),iv_banner);
            iv_banner.setVisibility(View.VISIBLE);
            
            iv_banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String jumpType=data.getNavigation().getHead_log().getType();
                    if(jumpType.equals("keyword")){
                        JumpTo.jumpType2(getContext(), data.getNavigation().getHead_log().getData(), data.getNavigation().getHead_log().getImage_key());
                    }else{
                        JumpTo.jumpType(getContext(), data.getNavigation().getHead_log().getData(), jumpType);
                    }
                }
            });
        }else{
            // A new load into iv_banner replaces any request a recycled view still holds, before
            // the view is hidden.
            Glide.with(iv_banner).load("").into(iv_banner);
            iv_banner.setVisibility(View.GONE);
        }
        
        recyclerView.setAdapter(mAdapter);
    }
    
    @Override
    public int getItemViewType() {
        // This must equal the value getItemType returns for navigation rows, or those rows would
        // be bound by another provider.
        return ProviderMultiEntity.TYPE_TWO;
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.item_recyclerview;
    }
    
    /**
     * Row clicks do nothing here; taps are handled by the listeners set in convert.
     */
    @Override
    public void onClick(BaseViewHolder helper, View view, HomeData.DatasBean data, int position) {
    }
}
