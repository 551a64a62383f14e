/*
 * Shows one system message from the starting intent's "title", "time" and "content" extras, under
 * the system message screen title. The activity loads nothing itself.
 */
package com.selrevan.shop.ui.message;

import android.os.Bundle;
import android.widget.TextView;

import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.utils.DateUtil;

/**
 * 系统消息详情：显示标题、时间（秒级时间戳）和内容
 */
public class SystemInformationActivity extends BaseActivity {

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_system_information;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The time extra is formatted by DateUtil.timeStamp2Date with the pattern yyyy-MM-dd
        // HH:mm. A missing extra hands a null string to its view.
        setTitles(getString(R.string.tx_system_message));
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_time)).setText(DateUtil.timeStamp2Date(getIntent().getStringExtra("time"), "yyyy-MM-dd HH:mm"));
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra("content"));
    }

    @Override
    protected void loadData() {

    }
}
