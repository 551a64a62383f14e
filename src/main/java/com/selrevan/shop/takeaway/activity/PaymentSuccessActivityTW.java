/*
 * Shows the result of a payment. initViews reads the money and name strings from the launching
 * intent into the two bound TextViews. The back action returns to the main takeaway screen and
 * closes this one.
 */
package com.selrevan.shop.takeaway.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrevan.shop.R;

public class PaymentSuccessActivityTW extends com.selrevan.shop.base.BaseActivity {
    private String money;
    private String name;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_name)
    TextView tvName;

    @Override
    protected void loadData() {
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_payment_success_t_w;
    }

    @Override
    protected void initViews(Bundle bundle) {
        this.money = getIntent().getStringExtra("money");
        this.name = getIntent().getStringExtra("name");
        this.tvMoney.setText(this.money);
        // An empty or absent name leaves whatever text the layout supplies, while money is set
        // unconditionally.
        if (!TextUtils.isEmpty(this.name)) {
            this.tvName.setText(this.name);
        }
    }

    @OnClick({R.id.tv_back})
    public void onClick() {
        startActivity(MainTakeawayActivity.class);
        finish();
    }
}
