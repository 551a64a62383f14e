/*
 * Wallet summary screen that shows the total balance and frozen amount, fetched by a POST to the
 * settings endpoint. The fetch runs on every onResume, so the figures refresh when the user comes
 * back from another screen. The fetched balance is kept for the row click handler, which logs a
 * trace event and opens the recharge, details or withdrawal screen, passing the balance and
 * handling fee to the withdrawal screen.
 */
package com.selrevan.shop.ui.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.ui.menu.MenuBean;
import com.selrevan.shop.ui.recharge.OnlineRechargeActivity;
import com.selrevan.shop.utils.BaseConstant;
import com.selrevan.shop.utils.TraceUtils;

public class MyWalletActivity extends BaseActivity {

    @BindView(R.id.tv_total_balance)
    TextView tvTotalBalance;
    @BindView(R.id.tv_freeze)
    TextView tvFreeze;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.tv_voucher)
    TextView tvVoucher;

    /**
     * Balance string from the last successful response; it stays null until then, so tapping
     * withdraw earlier passes null.
     */
    private String predepoit;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_my_wallet;
    }

    /**
     * Left empty because onResume already fetches, and fetching here too would send a second
     * request.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles(getString(R.string.tx_my_wallet));
    }

    @Override
    protected void onResume() {
        super.onResume();
        getdata();
    }

    private void getdata() {
        showLoading();
        NetWorkRequest.getInstance().post().url(UrlConfig.onGetSettingData).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object data) {
                // Views are gone once unbound; returning here also skips hideLoading.
                if (tvTotalBalance == null) return;
                hideLoading();
                MenuBean mMenuBean = JSON.parseObject(String.valueOf(data), MenuBean.class);
                // Each level is null-checked, so a missing member_info leaves the previous texts
                // unchanged.
                if (mMenuBean != null && mMenuBean.getDatas() != null && mMenuBean.getDatas().getMember_info() != null) {
                    predepoit = mMenuBean.getDatas().getMember_info().getPredepoit();
                    tvTotalBalance.setText("$" + predepoit);
                    tvFreeze.setText("$" + mMenuBean.getDatas().getMember_info().getFreeze_predeposit());
                }
            }

            @Override
            public void onErrors(Integer code, String error) {
                if (tvTotalBalance == null) return;
                hideLoading();
                toast(code, error);
            }
        });
    }

    /**
     * rl_voucher is bound here but falls through to default and does nothing.
     */
    @OnClick({R.id.rl_voucher, R.id.rl_details, R.id.rl_Withdraw, R.id.rl_top_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_top_up:
                // Only the second code differs between rows (121 to 123); the remaining arguments
                // are identical.
                TraceUtils.Submit_Trace(120, 123, "click", 1, null, 0);
                startActivity(OnlineRechargeActivity.class);
                break;
            case R.id.rl_details:
                TraceUtils.Submit_Trace(120, 121, "click", 1, null, 0);
                startActivity(MyMoneyActivity.class);
                break;
            case R.id.rl_Withdraw://提现
                Bundle mBundle = new Bundle();
                // These key strings are what the started screen has to look up to get the balance
                // and fee.
                mBundle.putString("predepoit", predepoit);
                mBundle.putString("withdrawhandlingfee", BaseConstant.withdraw_handling_fee);
                TraceUtils.Submit_Trace(120, 122, "click", 1, null, 0);
                startActivity(BalanceTxActivity.class, mBundle);
                break;
            default:
        }
    }
}
