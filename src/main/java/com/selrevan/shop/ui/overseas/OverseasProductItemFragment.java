/*
 * Fragment that only gives BaseFragment the fragment_overseas_product_list_item layout; its view
 * setup and data loading hooks do nothing.
 */
package com.selrevan.shop.ui.overseas;

import android.os.Bundle;

import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseFragment;

public class OverseasProductItemFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_overseas_product_list_item;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {

    }
}
