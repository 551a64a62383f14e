/*
 * Builds one title and one row of value views for each spec of a Sku and tracks one chosen value
 * id per spec. Every click, restore or reset runs refresh. refresh enables a value only if some
 * SKU with stock has that value and agrees with every other chosen value, and it marks the chosen
 * values as selected. Once every spec has a value, the ids joined with ";" are matched against
 * each SKU's properties_value, and a match is reported through onSkuSelected.
 */
package com.selrevan.shop.view.sku;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selrevan.shop.bean.Sku;
import com.selrevan.shop.bean.SkuAttribute;
import com.selrevan.shop.ui.product.GoodsInformationBean;
import com.selrevan.shop.view.LabelsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 规格选择：每个规格一行标题和可选值，点选/取消一个值后，按有库存的 SKU 重新计算其余值能否选择；
 * 每个规格都选了值时回调对应的 SKU。SKU 的 properties_value 为按规格顺序、以 ";" 连接的规格值 id
 */
public class SkuSelectScrollView extends ScrollView {
    private final LinearLayout container;
    private Sku sku;
    /**
     * One entry per spec, in spec order; an empty value means nothing is chosen for that spec.
     */
    private final List<SkuAttribute> selectedAttributeList = new ArrayList<>();
    /**
     * Mirrors the spec and value lists index for index, so refresh can find the view for
     * specs[i].values[s] at itemViews[i][s].
     */
    private final List<List<SkuItemView2>> itemViews = new ArrayList<>();
    private OnSkuListener onSkuListener;

    public SkuSelectScrollView(Context context) {
        this(context, null);
    }

    public SkuSelectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
    }

    public void setOnSkuListener(OnSkuListener onSkuListener) {
        this.onSkuListener = onSkuListener;
    }

    public List<SkuAttribute> getSelectedAttributeList() {
        return selectedAttributeList;
    }

    /**
     * Must run before setSelectedSku or any click, because refresh reads sku and itemViews. It
     * resets every value's isSelect flag and every spec's choice.
     */
    public void setSkuList(Sku sku) {
        this.sku = sku;
        container.removeAllViews();
        itemViews.clear();
        selectedAttributeList.clear();
        List<GoodsInformationBean.DatasBean.GoodsInfoBean.Goods_spec_info> specs = sku.getGoodsSpecInfoBeans();
        for (int i = 0; i < specs.size(); i++) {
            final GoodsInformationBean.DatasBean.GoodsInfoBean.Goods_spec_info spec = specs.get(i);
            selectedAttributeList.add(new SkuAttribute(spec.getSpec_name(), "", "", ""));
            TextView title = new TextView(getContext());
            title.setText(spec.getSpec_name());
            container.addView(title);
            LabelsView row = new LabelsView(getContext());
            List<SkuItemView2> views = new ArrayList<>();
            final int specIndex = i;
            // specIndex and value are captured per view, so the click handler knows which spec it
            // changes and which value was clicked.
            for (final GoodsInformationBean.DatasBean.GoodsInfoBean.Goods_spec_info.Spec_value value : spec.getSpec_value()) {
                value.isSelect = false;
                final SkuItemView2 itemView = new SkuItemView2(getContext());
                itemView.setAttributeValue(value);
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(specIndex, spec, value);
                    }
                });
                row.addView(itemView);
                views.add(itemView);
            }
            container.addView(row);
            itemViews.add(views);
        }
        refresh();
    }

    /**
     * 恢复已选的规格值（按规格顺序，value 为规格值 id），不触发回调
     */
    public void setSelectedSku(List<SkuAttribute> attributes) {
        if (attributes == null) {
            return;
        }
        // Entries with an empty value are skipped so the current choice stays, and entries beyond
        // the spec count are ignored; no listener is called.
        for (int i = 0; i < attributes.size() && i < selectedAttributeList.size(); i++) {
            if (!TextUtils.isEmpty(attributes.get(i).getValue())) {
                selectedAttributeList.set(i, attributes.get(i));
            }
        }
        refresh();
    }

    private void onItemClick(int specIndex, GoodsInformationBean.DatasBean.GoodsInfoBean.Goods_spec_info spec,
                             GoodsInformationBean.DatasBean.GoodsInfoBean.Goods_spec_info.Spec_value value) {
        // Values with ispick false are ignored, so a click on a value that cannot be combined does
        // nothing.
        if (!value.ispick) {
            return;
        }
        SkuAttribute attribute = new SkuAttribute(spec.getSpec_name(), value.id, value.image, value.value);
        // A second click on the selected value clears that spec's choice in place and reports the
        // value through onUnselected.
        if (value.isSelect) {
            selectedAttributeList.get(specIndex).setValue("");
            refresh();
            if (onSkuListener != null) onSkuListener.onUnselected(attribute);
            return;
        }
        selectedAttributeList.set(specIndex, attribute);
        // State is refreshed before any callback, so listeners see the new enabled and selected
        // states.
        refresh();
        if (onSkuListener == null) return;
        onSkuListener.onSelect(attribute);
        // Only fires when every spec has a value and that exact combination exists as a SKU.
        GoodsInformationBean.DatasBean.SpecGoodsList selected = getSelectedSku();
        if (selected != null) {
            onSkuListener.onSkuSelected(selected);
        }
    }

    /**
     * 按已选值重算每个规格值的选中和可选状态
     */
    private void refresh() {
        List<GoodsInformationBean.DatasBean.GoodsInfoBean.Goods_spec_info> specs = sku.getGoodsSpecInfoBeans();
        for (int i = 0; i < specs.size(); i++) {
            List<GoodsInformationBean.DatasBean.GoodsInfoBean.Goods_spec_info.Spec_value> values = specs.get(i).getSpec_value();
            for (int s = 0; s < values.size(); s++) {
                String id = values.get(s).id;
                SkuItemView2 itemView = itemViews.get(i).get(s);
                itemView.setEnableds(isPickable(i, id));
                itemView.setSelecteds(id != null && id.equals(selectedAttributeList.get(i).getValue()));
            }
        }
    }

    /**
     * 有库存的 SKU 中，存在第 specIndex 个规格为 id、且其他已选规格都吻合的，即可选
     */
    private boolean isPickable(int specIndex, String id) {
        for (GoodsInformationBean.DatasBean.SpecGoodsList bean : sku.getSkuBeans()) {
            String[] parts = bean.getProperties_value().split(";");
            if (storage(bean) <= 0 || specIndex >= parts.length || !parts[specIndex].equals(id)) {
                continue;
            }
            boolean match = true;
            for (int k = 0; k < selectedAttributeList.size() && k < parts.length; k++) {
                String chosen = selectedAttributeList.get(k).getValue();
                // The spec being tested is left out, so values in a spec that already has a choice
                // stay selectable and the user can switch.
                if (k != specIndex && !TextUtils.isEmpty(chosen) && !chosen.equals(parts[k])) {
                    match = false;
                    break;
                }
            }
            if (match) return true;
        }
        return false;
    }

    private GoodsInformationBean.DatasBean.SpecGoodsList getSelectedSku() {
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < selectedAttributeList.size(); i++) {
            String value = selectedAttributeList.get(i).getValue();
            // Returns null as soon as any spec has no value.
            if (TextUtils.isEmpty(value)) return null;
            if (i > 0) key.append(";");
            key.append(value);
        }
        for (GoodsInformationBean.DatasBean.SpecGoodsList bean : sku.getSkuBeans()) {
            // Requires an exact string match, so the ids must be joined in spec order with ";" and
            // nothing else.
            if (key.toString().equals(bean.getProperties_value())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Stock that is missing or not a number parses as 0, so that SKU counts as out of stock.
     */
    private static long storage(GoodsInformationBean.DatasBean.SpecGoodsList bean) {
        try {
            return Long.parseLong(bean.getGoods_storage());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
