/*
 * Shows a result screen with the amount and bank name it was started with, and closes when the
 * confirm button is tapped.
 */
package com.selrevan.shop.ui.wallet;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;

public class BalanceTx2Activity extends BaseActivity {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_bank)
    TextView tvBank;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_balance_tx2;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Both values come from the caller's extras. If an extra is absent, getStringExtra returns
        // null and the text view shows empty text.
        String money = getIntent().getStringExtra("money");
        String bank = getIntent().getStringExtra("bank");
        tvMoney.setText(money);
        tvBank.setText(bank);
        setTitles(getString(R.string.find_reminder333));
    }

    /**
     * Has nothing to fetch, because everything shown comes from the intent.
     */
    @Override
    protected void loadData() {

    }


    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        // Confirming only closes this screen and returns to whatever screen lies below it on the
        // back stack.
        finish();
    }
}
