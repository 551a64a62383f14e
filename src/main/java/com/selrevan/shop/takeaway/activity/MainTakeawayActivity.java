/*
 * Runs the takeaway home screen as four fragments in one container, switched by a bottom
 * RadioGroup. onCreate binds the views and registers the activity with ActivityManager, which
 * onDestroy pops again. It then records the device IMEI, and initDate builds or recovers the
 * fragment list before attaching the tab listener. The list order (home, order, mine, message) is
 * the index shared by onCheckedChanged and chekedFragment. It must match the "tag" + i tags used
 * when the fragments are first added.
 */
package com.selrevan.shop.takeaway.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrevan.shop.MyApplication;
import com.selrevan.shop.R;
import com.selrevan.shop.takeaway.fragment.HomeFragment;
import com.selrevan.shop.takeaway.fragment.MessageFragments;
import com.selrevan.shop.takeaway.fragment.MineFragment;
import com.selrevan.shop.takeaway.fragment.OrderFragment;
import com.selrevan.shop.takeaway.util.ActivityManager;
import com.selrevan.shop.takeaway.util.SharePreferenceUtil;
import com.selrevan.shop.takeaway.util.SystemUtil;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class MainTakeawayActivity extends ToolBarActivity implements RadioGroup.OnCheckedChangeListener {
    private List<Fragment> mFragments;
    @BindView(R.id.main_tab_bar)
    RadioGroup mainGroup;
    /**
     * Default page for onNewIntent when the intent carries no currentPage extra.
     */
    public int MAIN_PAGE = 0;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main_takeaway);
        ButterKnife.bind(this);
        ActivityManager.pushActivity(this);
        // The same IMEI value is stored both as the device id and as the alias.
        MyApplication.IMEI = SystemUtil.getIMEI(this);
        MyApplication.alias = SystemUtil.getIMEI(this);
        // On the first launch the isFirst flag is written as false; later launches read false and
        // skip the write.
        if (SharePreferenceUtil.getInstance().getBooleanValue("isFirst", true)) {
            SharePreferenceUtil.getInstance().putBooleanValue("isFirst", false);
        }
        initDate(bundle);
        initView();
    }

    private void initView() {
        StatusUtil.setSystemStatus(this, false, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.popActivity(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int currentPage = intent.getIntExtra("currentPage", this.MAIN_PAGE);
        // Only value 2 switches tabs: checking the order tab fires onCheckedChanged, which maps it
        // to list index 1, the OrderFragment. Other values, including the default 0, leave the
        // current tab as it is.
        if (currentPage == 2) {
            this.mainGroup.check(R.id.main_tab_order);
        }
    }

    private void initDate(Bundle bundle) {
        this.mFragments = new ArrayList<>();
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (bundle == null) {
            HomeFragment homeFragment = new HomeFragment();
            this.mFragments.add(homeFragment);
            OrderFragment orderFragment = new OrderFragment();
            this.mFragments.add(orderFragment);
            MineFragment mineFragment = new MineFragment();
            this.mFragments.add(mineFragment);
            MessageFragments messageFragments = new MessageFragments();
            this.mFragments.add(messageFragments);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            int i = 0;
            // Every fragment is added hidden under tags "tag0" to "tag3", and then only index 0 is
            // shown. This makes the home fragment visible on first start and lets a restored
            // activity find the fragments by tag.
            for (Fragment fragment : this.mFragments) {
                transaction.add(R.id.frame_container, fragment, "tag" + i);
                transaction.hide(fragment);
                i++;
            }
            transaction.show(this.mFragments.get(0));
            transaction.commit();
        } else {
            // Restore the fragments the system re-created after a configuration change
            for (int i = 0; i < 4; i++) {
                Fragment fragment = fragmentManager.findFragmentByTag("tag" + i);
                if (fragment != null) {
                    this.mFragments.add(fragment);
                }
            }
        }
        if (this.mainGroup != null) {
            this.mainGroup.setOnCheckedChangeListener(this);
        }
    }

    private void chekedFragment(int index) {
        // Out-of-range indexes are ignored, which also covers an empty list.
        if (index < 0 || index >= this.mFragments.size()) {
            return;
        }
        int size = this.mFragments.size();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        int i = 0;
        // One transaction gives every fragment an explicit show or hide. For example, index 2
        // shows MineFragment and hides the other three.
        while (i < size) {
            Fragment fragment = this.mFragments.get(i);
            if (index == i) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            i++;
        }
        transaction.commit();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Any id other than the three listed, such as the home tab, falls back to index 0.
        int index = 0;
        if (checkedId == R.id.main_tab_msg) {
            index = 3;
        } else if (checkedId == R.id.main_tab_order) {
            index = 1;
        } else if (checkedId == R.id.main_tab_user) {
            index = 2;
        }
        chekedFragment(index);
    }
}
