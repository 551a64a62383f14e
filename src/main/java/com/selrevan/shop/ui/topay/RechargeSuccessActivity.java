/*
 * Screen shown after a successful recharge, whose only action button opens MainActivity. Views are
 * set up in initViews, and loadData does nothing.
 */
package com.selrevan.shop.ui.topay;

import android.os.Bundle;
import android.view.View;

import com.selrevan.shop.MainActivity;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;

public class RechargeSuccessActivity extends BaseActivity {

    @Override
    protected void initViews(Bundle savedInstanceState) {




        findViewById(R.id.action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MainActivity.class);
            }
        });
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_recharge_success;
    }

    @Override
    protected void loadData() {

    }

  
}
