/*
 * Shows the "mine" tab: a name line with the logged-in user's mobile number, or a login/register
 * prompt, plus three rows for address management, help center and joining. `initViews` makes this
 * fragment the click listener of all four views, and `onClick` dispatches by view id. `showUser`
 * rereads the login state from `UserService` whenever the tab comes back into view, through
 * `onResume` or when it is unhidden.
 */
package com.selrevan.shop.takeaway.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseFragment;
import com.selrevan.shop.takeaway.activity.WebActivity;
import com.selrevan.shop.takeaway.activity.usercenter.JoinFirstActivity;
import com.selrevan.shop.takeaway.bean.user.UserInfo;
import com.selrevan.shop.takeaway.config.UserService;
import com.selrevan.shop.takeaway.data.ApiServiceFactory;
import com.selrevan.shop.ui.address.AddressManageActivity;
import com.selrevan.shop.ui.login.LogInActivityNew;

/**
 * 我的：登录用户的手机号（未登录时点此登录）、收货地址、帮助中心、加入我们
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Null until `initViews` runs; `onHiddenChanged` checks it before refreshing.
     */
    private TextView tvMineName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvMineName = (TextView) rootView.findViewById(R.id.tv_mine_name);
        tvMineName.setOnClickListener(this);
        initItem(R.id.tv_mine_address, R.string.receiving_address_manager);
        initItem(R.id.tv_mine_help, R.string.help_center);
        initItem(R.id.tv_mine_join, R.string.join_us);
    }

    /**
     * Sets the row label from a string resource and sends its clicks to `onClick`, which switches
     * on the same id.
     */
    private void initItem(int id, int text) {
        TextView textView = (TextView) rootView.findViewById(id);
        textView.setText(text);
        textView.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // 登录页回来时刷新
        showUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The null check skips the refresh while the name view has not been looked up yet.
        if (!hidden && tvMineName != null) {
            showUser();
        }
    }

    private void showUser() {
        UserInfo userInfo = UserService.getUserInfo(context);
        if (userInfo == null) {
            tvMineName.setText(R.string.login_register);
        } else {
            tvMineName.setText(userInfo.mobile);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_mine_name:
                // Once a user is stored, tapping the name does nothing.
                if (UserService.getUserInfo(context) == null) {
                    startActivity(LogInActivityNew.class);
                }
                break;
            case R.id.tv_mine_address:
                startActivity(AddressManageActivity.class);
                break;
            case R.id.tv_mine_help:
                // `WebActivity` receives the page to load under "url" and its heading under
                // "title".
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", ApiServiceFactory.HelpCenterURL);
                intent.putExtra("title", getString(R.string.help_center));
                startActivity(intent);
                break;
            case R.id.tv_mine_join:
                startActivity(JoinFirstActivity.class);
                break;
        }
    }
}
