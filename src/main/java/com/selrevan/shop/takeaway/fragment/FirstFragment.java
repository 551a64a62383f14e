/*
 * The goods tab of the shop screen, with categories on the left and goods on the right. initViews
 * fills both lists from BusinessActivityNew and wires the clicks. Tapping a category highlights it
 * and scrolls to its first product, tapping a product opens its detail through the activity, and
 * the spec button opens the activity's spec dialog. loadData is empty because all data comes from
 * the activity.
 */
package com.selrevan.shop.takeaway.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseFragment;
import com.selrevan.shop.takeaway.activity.BusinessActivityNew;
import com.selrevan.shop.takeaway.bean.BusinessNewDetail;
import com.selrevan.shop.takeaway.bean.FoodBean;
import com.selrevan.shop.takeaway.bean.TypeBean;
import com.selrevan.shop.takeaway.config.NetConfig;
import com.selrevan.shop.takeaway.data.ApiServiceFactory;
import com.selrevan.shop.takeaway.view.AddWidget;

import org.xutils.x;

/**
 * 商家-商品：左边分类，右边商品。两个 adapter 随 fragment 创建，视图建好之前 BusinessActivityNew 也能往里放数据
 */
public class FirstFragment extends BaseFragment {

    private final FoodAdapter foodAdapter = new FoodAdapter();
    private final TypeAdapter typeAdapter = new TypeAdapter();

    public FoodAdapter getFoodAdapter() {
        return foodAdapter;
    }

    public TypeAdapter getTypeAdapter() {
        return typeAdapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_first;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The host is cast to BusinessActivityNew; the listeners below keep this reference and
        // call back into it.
        final BusinessActivityNew activity = (BusinessActivityNew) getActivity();
        RecyclerView recyclerType = (RecyclerView) rootView.findViewById(R.id.recycler_type);
        RecyclerView recyclerFood = (RecyclerView) rootView.findViewById(R.id.recycler_food);
        recyclerType.setLayoutManager(new LinearLayoutManager(context));
        final LinearLayoutManager foodManager = new LinearLayoutManager(context);
        recyclerFood.setLayoutManager(foodManager);
        recyclerType.setAdapter(typeAdapter);
        recyclerFood.setAdapter(foodAdapter);
        // Setting the detail before the list means the first bind already sees isopen.
        foodAdapter.setBusinessDetail(activity.getBusiness());
        // setList replaces anything the activity put into the adapter before the view existed.
        foodAdapter.setList(activity.getFoodBeens());
        typeAdapter.setList(activity.getTypes());

        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // setSelect rebinds the whole list to move the highlight.
                typeAdapter.setSelect(position);
                // 商品列表滚到该分类的第一个商品
                String type = typeAdapter.getItem(position).getName();
                // A linear search where the first match wins, so scrolling lands at the start of a
                // category only if its goods are grouped. For example, with goods [A Drinks, B
                // Drinks, C Snacks], tapping Snacks scrolls to position 2; with no match, nothing
                // scrolls.
                for (int i = 0; i < foodAdapter.getItemCount(); i++) {
                    if (type.equals(foodAdapter.getItem(i).getType())) {
                        // An offset of 0 pins the item to the top, whereas plain scrollToPosition
                        // would only make it visible.
                        foodManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });
        foodAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position is an index into the goods list the activity supplied through
                // setList.
                activity.showGoodDetail(position);
            }
        });
    }

    @Override
    protected void loadData() {
    }

    /**
     * 商品列表：单规格商品用加减控件，多规格或有属性的商品点“选规格”弹出规格框
     */
    public static class FoodAdapter extends BaseQuickAdapter<FoodBean, BaseViewHolder> {
        private BusinessNewDetail businessDetail;

        public FoodAdapter() {
            super(R.layout.item_food);
            addChildClickViewIds(R.id.tv_food_choose_spec);
            // getContext is cast to BusinessActivityNew, so this adapter works only inside that
            // activity.
            setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    ((BusinessActivityNew) getContext()).showSpecDialog(position);
                }
            });
        }

        /**
         * The detail is kept for the buy check in convert; notifyDataSetChanged re-evaluates every
         * row when the shop opens or closes.
         */
        public void setBusinessDetail(BusinessNewDetail businessDetail) {
            this.businessDetail = businessDetail;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, FoodBean food) {
            // The full URL is ImageBaseUrl followed by the item's relative icon path.
            x.image().bind((ImageView) helper.getView(R.id.iv_food_icon), ApiServiceFactory.ImageBaseUrl + food.getIcon(), NetConfig.optionsImageBg);
            helper.setText(R.id.tv_food_item_name, food.getName());
            helper.setText(R.id.tv_food_item_sale, getContext().getString(R.string.month_sale) + food.getSalesnum());
            helper.setText(R.id.tv_food_item_price, getContext().getString(R.string.money_mark) + food.getDisprice());
            // 和商品详情一样：店铺没开或库存为 0 时不能加购
            boolean canBuy = businessDetail != null && businessDetail.isopen == 1
                    && food.getNum() != null && food.getNum() != 0;
            // Buyable needs an open shop and stock that is non-null and non-zero. For example, one
            // standard with no options is a plain item with a plus and minus control, two
            // standards make it a spec item, and stock null hides both.
            boolean isSpec = food.getGoodsSellStandardList().size() > 1 || food.getGoodsSellOptionList().size() > 0;
            AddWidget addWidget = (AddWidget) helper.getView(R.id.add_widget_food);
            // Data is set on every bind because rows are recycled and the widget would otherwise
            // keep an earlier item.
            addWidget.setData((BusinessActivityNew) getContext(), food);
            addWidget.setVisibility(canBuy && !isSpec ? View.VISIBLE : View.GONE);
            TextView tvChooseSpec = (TextView) helper.getView(R.id.tv_food_choose_spec);
            tvChooseSpec.setText(R.string.specifications);
            tvChooseSpec.setVisibility(canBuy && isSpec ? View.VISIBLE : View.GONE);
            TextView tvSpecNum = (TextView) helper.getView(R.id.tv_food_spec_num);
            tvSpecNum.setText("" + food.getSelectCount());
            // The count badge appears only for a buyable spec item with at least one selected,
            // since plain items show their count in the AddWidget.
            tvSpecNum.setVisibility(canBuy && isSpec && food.getSelectCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 分类列表：选中的分类高亮，角标是购物车里该分类的件数
     */
    public static class TypeAdapter extends BaseQuickAdapter<TypeBean, BaseViewHolder> {
        /**
         * Maps each category name to its cart count; updateBadge replaces the whole map, and it
         * starts empty, so no badges show at first.
         */
        private ArrayMap<String, Integer> badgeMap = new ArrayMap<>();
        /**
         * Starts at 0, so the first category is highlighted before any tap.
         */
        private int select = 0;

        public TypeAdapter() {
            super(R.layout.item_food_type);
        }

        public void setSelect(int select) {
            this.select = select;
            notifyDataSetChanged();
        }

        public void updateBadge(ArrayMap<String, Integer> badgeMap) {
            // The caller's map is kept by reference, and the badges are redrawn from it on each
            // rebind.
            this.badgeMap = badgeMap;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, TypeBean type) {
            helper.setText(R.id.tv_type_name, type.getName());
            // The highlight follows the row's layout position, so it moves with any shift in the
            // list.
            helper.itemView.setSelected(helper.getLayoutPosition() == select);
            Integer count = badgeMap.get(type.getName());
            TextView tvBadge = (TextView) helper.getView(R.id.tv_type_badge);
            // When the name has no entry, count is null and the text reads "null", but the next
            // line hides the badge.
            tvBadge.setText("" + count);
            tvBadge.setVisibility(count != null && count > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
