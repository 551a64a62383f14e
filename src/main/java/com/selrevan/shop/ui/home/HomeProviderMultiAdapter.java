/*
 * Home feed adapter that picks an item provider for each row. Rows whose navigation field is set
 * get TYPE_TWO, which NavigationProvider claims. Every other row, including rows with adv_list
 * set, gets TYPE_ONE.
 */
package com.selrevan.shop.ui.home;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.selrevan.shop.utils.CommonUtil;

import java.util.List;

public class HomeProviderMultiAdapter extends BaseProviderMultiAdapter<HomeData.DatasBean> {
    public HomeProviderMultiAdapter() {
        // Providers are matched to rows by the item type each one reports, not by the order they
        // are added.
        addItemProvider(new BannerItemProvider());
        addItemProvider(new NavigationProvider());
    }
    
    @Override
    protected int getItemType(List<? extends HomeData.DatasBean> data, int position) {
        CommonUtil.loge("===getItemType",position + "===" + data.get(position).getClass().getName());
        // Navigation is checked first, so a row that holds both navigation and adv_list renders as
        // navigation. The adv_list branch and the fallback both return TYPE_ONE.
        if (data.get(position).getNavigation() != null) {
            CommonUtil.loge("===getNavigation",position + "");
            return ProviderMultiEntity.TYPE_TWO;
        }
        else if (data.get(position).getAdv_list() != null) {
            CommonUtil.loge("===getHome1",position + "");
            return ProviderMultiEntity.TYPE_ONE;
        }
        return ProviderMultiEntity.TYPE_ONE;
    }
    
    
}
