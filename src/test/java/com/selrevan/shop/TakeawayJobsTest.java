/*
 * Robolectric tests cover the takeaway section: the nearby shop list with sort and filter, the
 * red-package and shop coupons, the shop page, a cart with specs and feedings, checkout, and
 * payment in cash or from the wallet, plus phone sign-in, search and the address picker. Before
 * each test the server's wm_carts table is emptied and location, phone and storage permissions are
 * granted. Tests that need nearby data call fix() right after building MainTakeawayActivity, so a
 * GPS position reaches it. row binds a fresh holder through the adapter so any position can be
 * read. openShop and checkoutThreeNoodles chain the steps that later tests start from. signIn
 * fills both the shop's AccountManager and the takeaway user store.
 */
package com.selrevan.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selrevan.shop.takeaway.activity.AddressAdminActivity;
import com.selrevan.shop.takeaway.activity.BusinessActivityNew;
import com.selrevan.shop.takeaway.activity.MainTakeawayActivity;
import com.selrevan.shop.takeaway.activity.PaymentSuccessActivityTW;
import com.selrevan.shop.takeaway.activity.SearchProductActivity;
import com.selrevan.shop.takeaway.activity.SubmitOrderActivity;
import com.selrevan.shop.takeaway.activity.SurePayListActivityTW;
import com.selrevan.shop.takeaway.bean.Address;
import com.selrevan.shop.takeaway.bean.user.UserInfo;
import com.selrevan.shop.takeaway.config.UserService;
import com.selrevan.shop.takeaway.util.SharePreferenceUtil;
import com.selrevan.shop.takeaway.view.HomeRedpackageDialog;
import com.selrevan.shop.ui.login.LoginOrtherActivity;
import com.selrevan.shop.ui.topay.CardPayDialogFragment;
import com.selrevan.shop.utils.AccountManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import stubdevice.PlaceGeocoder;
import stubdevice.StartApp;
import stubserver.ShopServer;

/** Jobs: the takeaway part. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class TakeawayJobsTest {

    /** Each class starts from the seed, as when run alone (the server lives as long as the JVM). */
    @BeforeClass
    public static void freshServer() throws Exception {
        // The server is one instance for the JVM, so the reset undoes rows that other classes left
        // behind.
        ShopServer.shared().state.reset();
    }

    @Before
    public void allowLocation() {
        // Cart lines are keyed by device id, which stays the same across tests. Emptying the table
        // keeps checks such as num == 2 exact.
        ShopServer.shared().state.table("wm_carts").clear();
        // Granting these up front lets the location requests run without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The phone's GPS reports a position (Phnom Penh, where the stand-in server's takeaway agent is). */
    private static void fix() {
        // The fix comes from the GPS provider and is stamped with the current time. The
        // LocationManager shadow's simulateLocation then reports it as the current position.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(11.5564);
        here.setLongitude(104.9282);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(here);
    }

    /** Row i of the home list, as the list shows it when scrolled to it. */
    private static View row(MainTakeawayActivity main, int i) {
        return row((RecyclerView) main.findViewById(R.id.home_recycleview), i);
    }

    private static View row(RecyclerView list, int i) {
        // A new holder is created and bound for position i outside the layout, so rows below the
        // visible area can be read without scrolling. The returned view is not an on-screen child.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
        list.getAdapter().bindViewHolder(row, i);
        return row.itemView;
    }

    /** The business names the home list shows, in order. */
    private static List<String> shops(MainTakeawayActivity main) {
        List<String> names = new ArrayList<>();
        // Rows without tv_business_name are skipped, so only business rows give names, in adapter
        // order.
        for (int i = 0; i < ((RecyclerView) main.findViewById(R.id.home_recycleview)).getAdapter().getItemCount(); i++) {
            TextView name = row(main, i).findViewById(R.id.tv_business_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    @Test
    public void homeListsNearbyShopsAndSortsThem() {
        MainTakeawayActivity main = Robolectric.buildActivity(MainTakeawayActivity.class).setup().get();
        fix();
        StartJobsTest.waitFor(() -> shops(main).size() == 3);
        assertEquals(3, shops(main).size());
        View filter = main.findViewById(R.id.real_filterView);
        filter.findViewById(R.id.ll_sort).performClick();
        // ll_sort reorders the three shops. ll_nearby then puts the nearest first, which reverses
        // that order here.
        StartJobsTest.waitFor(() -> shops(main).get(0).equals("Burger Corner"));
        assertEquals(List.of("Burger Corner", "Noodle House", "Tea Garden"), shops(main));
        filter.findViewById(R.id.ll_nearby).performClick();
        StartJobsTest.waitFor(() -> shops(main).get(0).equals("Tea Garden"));
        assertEquals(List.of("Tea Garden", "Noodle House", "Burger Corner"), shops(main));
        filter.findViewById(R.id.ll_filter).performClick();
        assertEquals(View.VISIBLE, filter.findViewById(R.id.rl_filter_content).getVisibility());
        GridView features = filter.findViewById(R.id.gv_business_feature);
        // The call passes a null view, position 2 and id 2, choosing the third feature. tv_sure
        // applies it and leaves one shop.
        features.performItemClick(null, 2, 2);
        filter.findViewById(R.id.tv_sure).performClick();
        StartJobsTest.waitFor(() -> shops(main).size() == 1);
        assertEquals(List.of("Noodle House"), shops(main));
    }

    /** Signs in as LoginOrtherActivity leaves it: the shop's key, and for takeaway the user saved and the token kept. */
    private static void signIn() {
        // A UserInfo with id 1 and this mobile is saved through UserService, and the server's key
        // is stored under "token". The same key also goes to AccountManager.
        UserInfo user = new UserInfo();
        user.id = 1;
        user.mobile = "85512345678";
        UserService.saveUserInfo(user);
        String key = ShopServer.shared().state.signIn("1");
        SharePreferenceUtil.getInstance().putStringValue("token", key);
        AccountManager.getInstance().setLogin(true);
        AccountManager.getInstance().setToken(key);
        AccountManager.getInstance().setId("1");
    }

    /** The shop's sign-in outlives a test. */
    @After
    public void signOut() {
        // Only the AccountManager values are cleared. The saved takeaway user and token stay.
        AccountManager.getInstance().setLogin(false);
        AccountManager.getInstance().setToken("");
        AccountManager.getInstance().setId("");
    }

    @Test
    public void signedInUserGetsTheRedPackageAndReceivesACoupon() {
        signIn();
        MainTakeawayActivity main = Robolectric.buildActivity(MainTakeawayActivity.class).setup().get();
        fix();
        // With a signed-in user, the home screen shows HomeRedpackageDialog, whose coupon list
        // holds two rows.
        StartJobsTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof HomeRedpackageDialog);
        RecyclerView coupons = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_coupon);
        StartJobsTest.waitFor(() -> coupons.getChildCount() == 2);
        // Receiving the first coupon writes a wm_picked row for couponId 1.
        coupons.getChildAt(0).findViewById(R.id.tv_coupon_receive).performClick();
        StartJobsTest.waitFor(() -> !ShopServer.shared().state.rows("wm_picked", r -> r.getIntValue("couponId") == 1).isEmpty());
        assertEquals(1, ShopServer.shared().state.rows("wm_picked", r -> r.getIntValue("couponId") == 1).size());
        // the reply lands after the server holds the coupon, and the list then binds its rows anew
        StartJobsTest.waitFor(() -> "Received".contentEquals(((TextView) coupons.getChildAt(0).findViewById(R.id.tv_coupon_receive)).getText()));
        assertEquals("Received", ((TextView) coupons.getChildAt(0).findViewById(R.id.tv_coupon_receive)).getText().toString());
    }

    /** Signs in, enters takeaway and taps the home list's row for the named shop. */
    private static BusinessActivityNew openShop(String name) {
        signIn();
        MainTakeawayActivity main = Robolectric.buildActivity(MainTakeawayActivity.class).setup().get();
        fix();
        StartJobsTest.waitFor(() -> shops(main).contains(name));
        // shops skips the leading row without a business name, so a shop at index 0 of the names
        // is at adapter position 1.
        row(main, shops(main).indexOf(name) + 1).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        BusinessActivityNew shop = Robolectric.buildActivity(BusinessActivityNew.class, open).setup().get();
        // A non-empty food list means the menu reply has been bound.
        StartJobsTest.waitFor(() -> !shop.getFoodBeens().isEmpty());
        return shop;
    }

    @Test
    public void shopPageShowsMenuAndReviewsAndTakesFavouriteAndCoupon() {
        BusinessActivityNew shop = openShop("Noodle House");
        assertEquals("Noodle House", ((TextView) shop.findViewById(R.id.tv_shop_name)).getText().toString());
        assertEquals(3, shop.getFoodBeens().size());
        RecyclerView reviews = shop.findViewById(R.id.recycler_evaluate);
        StartJobsTest.waitFor(() -> reviews.getAdapter().getItemCount() == 2);
        assertEquals(2, reviews.getAdapter().getItemCount());

        shop.findViewById(R.id.iv_favorite).performClick();
        StartJobsTest.waitFor(() -> !ShopServer.shared().state.rows("wm_favorites", f -> "1".equals(f.getString("memberId"))).isEmpty());
        assertEquals("1", ShopServer.shared().state.rows("wm_favorites", f -> "1".equals(f.getString("memberId"))).get(0).getString("businessId"));

        // tv_max_coupon reads "3". The coupon dialog is read from the activity's
        // businessCouponDialog field, and its second row is coupon 3.
        assertEquals("3", ((TextView) shop.findViewById(R.id.tv_max_coupon)).getText().toString());
        shop.findViewById(R.id.ll_get_coupon).performClick();
        RecyclerView coupons = ((Dialog) ReflectionHelpers.getField(shop, "businessCouponDialog")).findViewById(R.id.recycler_coupon);
        StartJobsTest.waitFor(() -> coupons.getChildCount() == 2);
        coupons.getChildAt(1).findViewById(R.id.tv_coupon_receive).performClick();
        StartJobsTest.waitFor(() -> !ShopServer.shared().state.rows("wm_picked", r -> r.getIntValue("couponId") == 3).isEmpty());
        assertEquals("1", ShopServer.shared().state.rows("wm_picked", r -> r.getIntValue("couponId") == 3).get(0).getString("memberId"));
    }

    /** The stand-in server's cart lines of the goods on this device. */
    private static List<JSONObject> cart(int goodsId) {
        // Lines are matched on this device's MyApplication.IMEI and on goodsId inside the line's
        // key object. String.valueOf makes a null IMEI compare as "null".
        return ShopServer.shared().state.rows("wm_carts", c -> String.valueOf(MyApplication.IMEI).equals(c.getString("deviceId"))
                && c.getJSONObject("key").getIntValue("goodsId") == goodsId);
    }

    @Test
    public void cartTakesItemsWithSpecsAndFeedingsAndGoesToCheckout() {
        BusinessActivityNew shop = openShop("Noodle House");
        RecyclerView foods = shop.findViewById(R.id.recycler_food);
        // Menu row 0 is goods 11. A second add raises num on the same line rather than adding a
        // line.
        row(foods, 0).findViewById(R.id.tv_widget_add).performClick();
        StartJobsTest.waitFor(() -> cart(11).size() == 1);
        row(foods, 0).findViewById(R.id.tv_widget_add).performClick();
        StartJobsTest.waitFor(() -> cart(11).get(0).getIntValue("num") == 2);
        assertEquals(2, cart(11).get(0).getIntValue("num"));

        // showSpecDialog(1) opens the spec dialog for goods 12. The first two groups each take
        // their second choice, and the third group's add button gives one feeding.
        shop.showSpecDialog(1);
        Dialog spec = ReflectionHelpers.getField(shop, "specDialog");
        LinearLayout groups = spec.findViewById(R.id.ll_contain_spec);
        ((ViewGroup) groups.getChildAt(0).findViewById(R.id.frg_spec)).getChildAt(1).performClick();
        ((ViewGroup) groups.getChildAt(1).findViewById(R.id.frg_spec)).getChildAt(1).performClick();
        groups.getChildAt(2).findViewById(R.id.iv_add_num).performClick();
        // tv_choose puts that combination in the cart. Its key records spec 122, sub-option 2 and
        // one feeding.
        spec.findViewById(R.id.tv_choose).performClick();
        StartJobsTest.waitFor(() -> cart(12).size() == 1);
        JSONObject key = cart(12).get(0).getJSONObject("key");
        assertEquals(122, key.getIntValue("standarId"));
        assertEquals(2, key.getJSONArray("optionIdPairList").getJSONObject(0).getIntValue("subOptionId"));
        assertEquals(1, key.getJSONArray("feedingIdPairList").getJSONObject(0).getIntValue("num"));

        // 2 x $4 + ($4.5 + $0.5 egg) + 3 x $0.5 packing = $14.5
        TextView total = shop.findViewById(R.id.tv_car_price);
        StartJobsTest.waitFor(() -> total.getText().toString().equals("$14.5"));
        assertEquals("$14.5", total.getText().toString());
        shop.findViewById(R.id.tv_car_limit).performClick();
        StartJobsTest.waitFor(() -> shadowOf(shop).peekNextStartedActivity() != null);
        SubmitOrderActivity submit = Robolectric.buildActivity(SubmitOrderActivity.class, shadowOf(shop).getNextStartedActivity()).setup().get();
        LinearLayout lines = submit.findViewById(R.id.ll_order_goods);
        // Two checkout lines are expected: the plain noodles and the spec'd bowl with its egg.
        StartJobsTest.waitFor(() -> lines.getChildCount() == 2);
        // the large bowl is charged at its discounted $4.5, and so the checkout line shows it
        assertEquals("$5.0", ((TextView) lines.getChildAt(1).findViewById(R.id.tv_goods_price)).getText().toString());
    }

    /** Three beef noodles from Noodle House in the cart, and the checkout screen the cart opens. */
    private static SubmitOrderActivity checkoutThreeNoodles() {
        BusinessActivityNew shop = openShop("Noodle House");
        // Each add is followed by a wait until num equals the click count, so the three requests
        // don't overlap and the line ends at 3.
        for (int i = 1; i <= 3; i++) {
            final int n = i;
            row((RecyclerView) shop.findViewById(R.id.recycler_food), 0).findViewById(R.id.tv_widget_add).performClick();
            StartJobsTest.waitFor(() -> cart(11).size() == 1 && cart(11).get(0).getIntValue("num") == n);
        }
        // The cart's checkout button is waited on until it is enabled, since a disabled button
        // ignores the click.
        StartJobsTest.waitFor(() -> shop.findViewById(R.id.tv_car_limit).isEnabled());
        shop.findViewById(R.id.tv_car_limit).performClick();
        StartJobsTest.waitFor(() -> shadowOf(shop).peekNextStartedActivity() != null);
        SubmitOrderActivity submit = Robolectric.buildActivity(SubmitOrderActivity.class, shadowOf(shop).getNextStartedActivity()).setup().get();
        TextView total = submit.findViewById(R.id.tv_order_total);
        // the preview, which the order is placed from: two replies in turn (the cart, then its preview); the server's
        // first images of a run (drawn while the shop page loads) can hold them up for seconds
        for (int i = 0; i < 5 && total.getText().length() == 0; i++) {
            StartJobsTest.waitFor(() -> total.getText().length() > 0);
        }
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), total.getText().length() > 0);
        return submit;
    }

    @Test
    public void orderForPickupIsPlacedShownUnpaidInTheOrdersTabAndPaidThereInCash() {
        SubmitOrderActivity submit = checkoutThreeNoodles();
        TextView total = submit.findViewById(R.id.tv_order_total);
        assertEquals("$15.0", total.getText().toString()); // 3 x $4 + 3 x $0.5 packing + $1.5 delivery

        submit.findViewById(R.id.tv_submit_order).performClick();
        // With delivery chosen and no address, submitting only raises the please_select_address
        // toast.
        assertEquals(ShadowToast.getTextOfLatestToast(), submit.getString(R.string.please_select_address));
        ((CheckBox) submit.findViewById(R.id.cb_self_take)).setChecked(true);
        assertEquals("$13.5", total.getText().toString()); // no delivery fee for pickup
        submit.findViewById(R.id.tv_submit_order).performClick();
        // A successful submit finishes the checkout and starts the pay list with the order's
        // PAY_SN.
        StartJobsTest.waitFor(submit::isFinishing);
        Intent pay = shadowOf(submit).getNextStartedActivity();
        assertEquals(SurePayListActivityTW.class.getName(), pay.getComponent().getClassName());
        // The order is looked up by that pay number. Its totalPay of 13.5 is 15.0 less the 1.5
        // delivery fee, statu 0 means unpaid, and the cart is emptied.
        JSONObject order = ShopServer.shared().state.find("wm_orders", "paySn", pay.getStringExtra("PAY_SN"));
        assertEquals(new BigDecimal("13.5"), order.getBigDecimal("totalPay"));
        assertEquals(0, order.getIntValue("statu"));
        assertTrue(cart(11).isEmpty());

        MainTakeawayActivity main = Robolectric.buildActivity(MainTakeawayActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.main_tab_order)).setChecked(true);
        RecyclerView orders = main.findViewById(R.id.recycler_order);
        StartJobsTest.waitFor(() -> orders.getAdapter().getItemCount() > 0);
        View first = row(orders, 0);
        assertEquals("Noodle House", ((TextView) first.findViewById(R.id.tv_order_business_name)).getText().toString());
        assertEquals(submit.getString(R.string.order_unpaid), ((TextView) first.findViewById(R.id.tv_order_state)).getText().toString());

        // paid later from the list: its pay button, then cash on delivery (the method chosen first)
        StartJobsTest.waitFor(() -> orders.getChildCount() > 0);
        orders.getChildAt(0).findViewById(R.id.tv_order_pay).performClick();
        SurePayListActivityTW payLater = Robolectric.buildActivity(SurePayListActivityTW.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The pay list shows four methods, with cash on delivery preselected.
        StartJobsTest.waitFor(() -> ((RecyclerView) payLater.findViewById(R.id.pay_list_recy)).getChildCount() == 4);
        payLater.findViewById(R.id.sure_pay_btn).performClick();
        // The server's order object is polled until statu becomes 1, and its paymentCode is then
        // cash.
        StartJobsTest.waitFor(() -> order.getIntValue("statu") == 1);
        assertEquals("cash", order.getString("paymentCode"));
    }

    private static void enterPassword(SurePayListActivityTW pay, String pwd) {
        // The password dialog is found by its fragment tag. The password is typed into the first
        // child of the pay_password_ed container.
        StartJobsTest.waitFor(() -> pay.getSupportFragmentManager().findFragmentByTag("CardPayDialogFragment") != null);
        CardPayDialogFragment dialog = (CardPayDialogFragment) pay.getSupportFragmentManager().findFragmentByTag("CardPayDialogFragment");
        ((EditText) ((ViewGroup) dialog.getView().findViewById(R.id.pay_password_ed)).getChildAt(0)).setText(pwd);
    }

    @Test
    public void walletPaysThePickupOrderAfterAWrongPasswordIsRefused() {
        SubmitOrderActivity submit = checkoutThreeNoodles();
        ((CheckBox) submit.findViewById(R.id.cb_self_take)).setChecked(true);
        submit.findViewById(R.id.tv_submit_order).performClick();
        StartJobsTest.waitFor(submit::isFinishing);
        SurePayListActivityTW pay = Robolectric.buildActivity(SurePayListActivityTW.class, shadowOf(submit).getNextStartedActivity()).setup().get();
        JSONObject order = ShopServer.shared().state.find("wm_orders", "paySn", pay.getIntent().getStringExtra("PAY_SN"));
        // Member 1's server row gets paypwd set after the order is placed. Its wallet shows $25.00
        // in the first method row.
        JSONObject alice = ShopServer.shared().state.find("members", "member_id", "1");
        alice.put("paypwd", "123456");
        RecyclerView methods = pay.findViewById(R.id.pay_list_recy);
        StartJobsTest.waitFor(() -> methods.getChildCount() == 4);
        assertEquals("$25.00", ((TextView) methods.getChildAt(0).findViewById(R.id.tv_aba)).getText().toString());
        methods.getChildAt(0).findViewById(R.id.ll_main).performClick(); // the wallet (cash on delivery is chosen first)
        assertEquals("$13.50", ((TextView) pay.findViewById(R.id.total_price_value)).getText().toString());

        pay.findViewById(R.id.sure_pay_btn).performClick();
        enterPassword(pay, "111111");
        // The wrong password leaves a pay_password_tries row with 4 tries left. The order stays
        // unpaid and the balance stays 25.00.
        StartJobsTest.waitFor(() -> !ShopServer.shared().state.rows("pay_password_tries", t -> t.getIntValue("left_times") == 4).isEmpty());
        assertEquals(0, order.getIntValue("statu"));
        assertEquals("25.00", alice.getString("available_predeposit"));

        pay.findViewById(R.id.sure_pay_btn).performClick();
        enterPassword(pay, "123456");
        StartJobsTest.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(1, order.getIntValue("statu"));
        // The right password pays: 25.00 − 13.50 = 11.50 is left, and the success page shows the
        // amount and the shop.
        assertEquals("11.50", alice.getString("available_predeposit"));
        PaymentSuccessActivityTW done = Robolectric.buildActivity(PaymentSuccessActivityTW.class, shadowOf(pay).getNextStartedActivity()).setup().get();
        assertEquals("$13.50", ((TextView) done.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("Noodle House", ((TextView) done.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void passwordSignInByPhoneSignsInToTakeawayToo() {
        LoginOrtherActivity login = Robolectric.buildActivity(LoginOrtherActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("12345678");
        ((EditText) login.findViewById(R.id.et_psw)).setText("alice123");
        login.findViewById(R.id.btn_login).performClick();
        // The phone sign-in saves a takeaway user with id 1, so the takeaway part needs no second
        // sign-in.
        StartJobsTest.waitFor(() -> UserService.getUserInfo(login) != null);
        assertEquals(1, UserService.getUserInfo(login).id);
    }

    @Test
    public void searchFindsShopsByNameOrDishAndMineTabShowsTheUser() {
        signIn();
        MainTakeawayActivity main = Robolectric.buildActivity(MainTakeawayActivity.class).setup().get();
        fix();
        main.findViewById(R.id.ll_search).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        SearchProductActivity search = Robolectric.buildActivity(SearchProductActivity.class, open).setup().get();
        ((EditText) search.findViewById(R.id.et_search_key)).setText("cheese");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView found = search.findViewById(R.id.search_recyclerview);
        StartJobsTest.waitFor(() -> found.getAdapter().getItemCount() > 0);
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals("Burger Corner", ((TextView) row(found, 0).findViewById(R.id.tv_business_name)).getText().toString());

        ((RadioButton) main.findViewById(R.id.main_tab_user)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("85512345678", ((TextView) main.findViewById(R.id.tv_mine_name)).getText().toString());
    }

    @Test
    @Config(shadows = PlaceGeocoder.class)
    public void addressPickerTitlesNearbyAndSearchedPlacesByTheirAddress() {
        MainTakeawayActivity main = Robolectric.buildActivity(MainTakeawayActivity.class).setup().get();
        fix();
        // The top address filling in marks that the fix was turned into an address by the
        // PlaceGeocoder shadow this test uses.
        StartJobsTest.waitFor(() -> ((TextView) main.findViewById(R.id.tv_top_address)).length() > 0);
        main.findViewById(R.id.ll_top_address).performClick();
        AddressAdminActivity picker = Robolectric.buildActivity(AddressAdminActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        LinearLayout nearby = picker.findViewById(R.id.ll_contain_nearby_address);
        assertEquals("Norodom Boulevard, Chamkar Mon, Phnom Penh, Cambodia",
                ((TextView) nearby.getChildAt(0).findViewById(R.id.tv_address_title)).getText().toString());

        ((EditText) picker.findViewById(R.id.et_search_address)).setText("quay");
        BaseQuickAdapter<?, ?> found = (BaseQuickAdapter<?, ?>) ((RecyclerView) picker.findViewById(R.id.search_recycleview)).getAdapter();
        assertEquals(1, found.getData().size());
        assertEquals("Sisowath Quay, Daun Penh, Phnom Penh, Cambodia", ((Address) found.getItem(0)).title);
        // Clicking nearby place 1 sets the picker's result intent with that Address under
        // "Address".
        nearby.getChildAt(1).performClick();
        Address chosen = shadowOf(picker).getResultIntent().getParcelableExtra("Address");
        assertEquals("Street 360, Chamkar Mon, Phnom Penh, Cambodia", chosen.title);
    }
}
