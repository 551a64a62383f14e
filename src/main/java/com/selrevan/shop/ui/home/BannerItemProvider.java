/*
 * Multi-item provider that renders the home feed's banner row. It fills a Banner from the item's
 * advert list and shows a circle indicator in the centre. On a tap it reads the tapped advert's
 * type: "keyword" adverts go to JumpTo.jumpType2 with the advert's data and image key, and all
 * other types go to jumpType with the data and the type.
 */
package com.selrevan.shop.ui.home;

import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.JumpTo;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

public class BannerItemProvider extends BaseItemProvider<HomeData.DatasBean> {
    @Override
    public int getItemViewType() {
        return ProviderMultiEntity.TYPE_ONE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_banner;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeData.DatasBean data) {
        // A row without an advert list gets no adapter or listener in this bind.
        if (data.getAdv_list() == null) return;
        Banner banner = helper.getView(R.id.item_banner);
        // A new adapter and a new click listener are attached on every bind, so a recycled view
        // always reflects the current item's list.
        banner.setAdapter(new ImageBannerAdapterHome(data.getAdv_list().getItem()));
        banner.setIndicator(new CircleIndicator(context));
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object item, int position) {
                String type = data.getAdv_list().getItem().get(position).getType();
                if (type.equals("keyword")) {
                    JumpTo.jumpType2(context, data.getAdv_list().getItem().get(position).getData(),
                            data.getAdv_list().getItem().get(position).getImage_key());
                } else {
                    JumpTo.jumpType(context, data.getAdv_list().getItem().get(position).getData(), type);
                }

            }
        });
    }


    @Override
    public void onClick(BaseViewHolder helper, View view, HomeData.DatasBean data, int position) {

    }
}
