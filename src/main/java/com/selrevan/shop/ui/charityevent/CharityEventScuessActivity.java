/*
 * Success screen with two buttons: one sends sharecontent through the system share chooser, the
 * other opens MainActivity and closes this screen. sharecontent is read once in initViews from the
 * launching Intent.
 */
package com.selrevan.shop.ui.charityevent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.selrevan.shop.MainActivity;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;

/**
 * 慈善活动支付成功：分享活动或回到首页继续购物
 */
public class CharityEventScuessActivity extends BaseActivity {

    private String sharecontent;//分享内容

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_charity_event_scuess;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // getStringExtra returns null when the launcher did not add "sharecontent", and the share
        // Intent then carries that null as its text.
        sharecontent = getIntent().getStringExtra("sharecontent");
    }

    /**
     * Nothing to fetch here; all of the screen's data comes in the launching Intent.
     */
    @Override
    protected void loadData() {

    }

    @OnClick({R.id.btn_share, R.id.btn_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_share:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, sharecontent);
                // Wrapped in a chooser so the user picks the target app each time instead of a
                // stored default.
                startActivity(Intent.createChooser(intent, getString(R.string.tx_fxd)));
                break;
            case R.id.btn_shop:
                startActivity(MainActivity.class);
                // Finishing here removes this screen from the back stack, so Back from
                // MainActivity does not return to it.
                finish();
                break;
        }
    }
}
