package com.selrevan.shop;

import static com.selrevan.shop.StartJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.selrevan.shop.ui.groupbuy.GroupBuyAllActivity;
import com.selrevan.shop.utils.AccountManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubdevice.StartApp;
import stubserver.ShopServer;

/** Jobs promo 1-17: group buy, bargains, the lucky wheel and charity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class PromoJobsTest {

    /** Signs the member in as the login screens do, with a session the stand-in server opened. */
    private static void signIn(String memberId) {
        AccountManager.getInstance().setLogin(true);
        AccountManager.getInstance().setToken(ShopServer.shared().state.signIn(memberId));
        AccountManager.getInstance().setId(memberId);
    }

    /** Starts the activity that the given one asked for last, as the phone would. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static List<String> texts(View view) {
        List<String> all = new ArrayList<>();
        if (view instanceof TextView) {
            all.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all;
    }

    private static boolean shows(Activity a, String text) {
        return texts(a.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }

    private static MainActivity menu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rlFive).performClick();
        waitFor(() -> main.findViewById(R.id.rl_group_test) != null);
        return main;
    }

    @Test
    public void groupBuyDealsByCategory() {
        MainActivity main = menu();
        main.findViewById(R.id.rl_group_test).performClick();
        GroupBuyAllActivity deals = next(main, GroupBuyAllActivity.class);
        TabLayout tabs = deals.findViewById(R.id.state_tab);
        waitFor(() -> shows(deals, "Wireless Headphones"));
        assertEquals(2, tabs.getTabCount());
        assertEquals("Electronics", tabs.getTabAt(1).getText().toString());
        assertTrue(shows(deals, "Cotton T-shirt"));
        assertTrue(shows(deals, "16 left"));
    }
}
