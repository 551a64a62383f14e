/*
 * Offers two entries, and each opens WebActivity on a registration page. The page address is the
 * merchant or rider base URL with the agent id appended. The tapped entry's label becomes the web
 * page title, so the title always matches the entry.
 */
package com.selrevan.shop.takeaway.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.takeaway.activity.WebActivity;
import com.selrevan.shop.takeaway.config.Contacts;
import com.selrevan.shop.takeaway.data.ApiServiceFactory;

/**
 * 加入我们：商家入驻或骑手加入，都打开对应的注册网页
 */
public class JoinFirstActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_join_first;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles(getString(R.string.join_us));
        TextView tvJoinBusiness = (TextView) findViewById(R.id.tv_join_business);
        tvJoinBusiness.setText(R.string.join_business);
        tvJoinBusiness.setOnClickListener(this);
        TextView tvJoinRider = (TextView) findViewById(R.id.tv_join_rider);
        tvJoinRider.setText(R.string.join_rider);
        tvJoinRider.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onClick(View v) {
        // The cast holds because only the two TextViews register this listener.
        TextView textView = (TextView) v;
        Intent intent = new Intent(this, WebActivity.class);
        if (v.getId() == R.id.tv_join_business) {
            intent.putExtra("url", ApiServiceFactory.REGISTER_BUNESSIS_URL + Contacts.AGENTID);
        } else {
            intent.putExtra("url", ApiServiceFactory.REGISTER_RIDER_URL + Contacts.AGENTID);
        }
        // The title comes from the label's current text rather than a fixed string.
        intent.putExtra("title", textView.getText().toString());
        startActivity(intent);
    }
}
