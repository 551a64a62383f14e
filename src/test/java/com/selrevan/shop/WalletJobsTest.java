package com.selrevan.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.selrevan.shop.ui.address.AddressManageActivity;
import com.selrevan.shop.utils.AccountManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import stubdevice.StartApp;
import stubserver.ShopServer;
import stubserver.ShopState;

/** Jobs shopping 39-49: addresses, wallet, coupons, favourites and footprints, for member 1 of the seed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class WalletJobsTest {

    private final ShopState state = ShopServer.shared().state;

    @Before
    public void signIn() {
        AccountManager.getInstance().setToken(state.signIn("1"));
        AccountManager.getInstance().setId("1");
        AccountManager.getInstance().setAccount("alice");
    }

    @After
    public void signOut() {
        AccountManager.getInstance().setToken("");
        AccountManager.getInstance().setAccount("");
    }

    private List<JSONObject> mine(String table) {
        return state.rows(table, row -> row.getString("member_id").equals("1"));
    }

    private static void waitFor(java.util.function.BooleanSupplier done) {
        StartJobsTest.waitFor(done);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int rows(Activity a, int listId) {
        RecyclerView list = a.findViewById(listId);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The view with the id in the row at the position of a list, laid out. */
    private static View inRow(Activity a, int listId, int position, int viewId) {
        RecyclerView list = a.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void addressesListSetDefaultDeleteAndPick() {
        int before = mine("addresses").size();
        AddressManageActivity screen = Robolectric.buildActivity(AddressManageActivity.class).setup().get();
        waitFor(() -> rows(screen, R.id.recyclerView) == before);
        String second = state.rows("addresses", a -> a.getString("member_id").equals("1") && !"1".equals(a.getString("is_default"))).get(0).getString("address_id");
        inRow(screen, R.id.recyclerView, 1, R.id.ll_default).performClick();
        waitFor(() -> "1".equals(state.find("addresses", "address_id", second).getString("is_default")));
        assertEquals(1, state.rows("addresses", a -> a.getString("member_id").equals("1") && "1".equals(a.getString("is_default"))).size());

        inRow(screen, R.id.recyclerView, 0, R.id.rl_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the confirm popup's "sure" button
        View sure = com.selrevan.shop.WalletJobsTest.popupView(R.id.btn_sure);
        sure.performClick();
        waitFor(() -> rows(screen, R.id.recyclerView) == before - 1);
        assertEquals(before - 1, mine("addresses").size());

        Intent pick = new Intent().putExtra("cb_out", "out");
        AddressManageActivity picker = Robolectric.buildActivity(AddressManageActivity.class, pick).setup().get();
        waitFor(() -> rows(picker, R.id.recyclerView) == before - 1);
        String name = text(inRow(picker, R.id.recyclerView, 0, R.id.tv_name));
        inRow(picker, R.id.recyclerView, 0, R.id.ll_main).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(name, shadowOf(picker).getResultIntent().getStringExtra("address_name"));
    }

    static View popupView(int id) {
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }
}
