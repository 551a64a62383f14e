/*
 * Callback contract for spec selection: an attribute picked or cleared, and a resolved spec goods
 * entry chosen.
 */
package com.selrevan.shop.view.sku;

import com.selrevan.shop.bean.SkuAttribute;
import com.selrevan.shop.ui.product.GoodsInformationBean;

public interface OnSkuListener {
    void onSelect(SkuAttribute skuAttribute);

    void onSkuSelected(GoodsInformationBean.DatasBean.SpecGoodsList skuDetailBean);

    void onUnselected(SkuAttribute skuAttribute);
}
