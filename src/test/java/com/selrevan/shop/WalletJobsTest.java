/*
 * Drives the app's account-side screens under Robolectric against an in-process stub shop server
 * whose tables the tests read and write directly through the shared ShopState. The screens covered
 * are addresses, wallet, withdrawal, top-ups, coupons, favourites and footprints. Each test builds
 * a screen, waits for its network work to land, acts through view clicks and typed text, then
 * checks both what the views show and what the server rows now hold. The started(),
 * openForResult() and popupView() helpers read Robolectric's record of started activities and
 * popups so a test can follow the app from one screen to the next. Tests in this class share one
 * server state, so counts are always read from the state instead of being fixed.
 */
package com.selrevan.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selrevan.shop.ui.address.AddAddressActivity;
import com.selrevan.shop.ui.address.AddressManageActivity;
import com.selrevan.shop.ui.address.ChoiceAddressActivity;
import com.selrevan.shop.ui.address.GoogleMapLocationActivity;
import com.selrevan.shop.ui.collect.CollectActivity;
import com.selrevan.shop.ui.collect.CollectGoodsFragment;
import com.selrevan.shop.ui.collect.CollectStoresFragment;
import com.selrevan.shop.ui.coupon.CouponHomeActivity;
import com.selrevan.shop.ui.coupon.CouponUserActivity;
import com.selrevan.shop.ui.coupon.LoseCouponActivity;
import com.selrevan.shop.ui.foot.FootActivity;
import com.selrevan.shop.ui.recharge.OnlineRechargeActivity;
import com.selrevan.shop.ui.recharge.RechargeDetailsActivity;
import com.selrevan.shop.ui.topay.OfflinePayActivity;
import com.selrevan.shop.ui.topay.RechargeSuccessActivity;
import com.selrevan.shop.ui.topay.SurePayListActivity;
import com.selrevan.shop.ui.wallet.BalanceTx2Activity;
import com.selrevan.shop.ui.wallet.BalanceTxActivity;
import com.selrevan.shop.ui.wallet.MyMoneyActivity;
import com.selrevan.shop.ui.wallet.MyWalletActivity;
import com.selrevan.shop.utils.BaseConstant;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import stubdevice.Contacts;
import stubdevice.PlaceGeocoder;
import stubdevice.StartApp;
import stubserver.ShopServer;
import stubserver.ShopState;
import stubserver.WalletApi;

/** Jobs: addresses, wallet, coupons, favourites and footprints, for member 1 of the seed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class WalletJobsTest {

    /** Each class starts from the seed, as when run alone (the server lives as long as the JVM). */
    @BeforeClass
    public static void freshServer() throws Exception {
        // The reset runs once per class, not per test, so rows deleted or added by one test stay
        // for the tests after it; each test counts its expected rows from the state at the time it
        // runs.
        ShopServer.shared().state.reset();
    }

    /**
     * The same state object the stub server answers from, so rows changed here are what the app's
     * requests see, and server-side changes are visible to the asserts.
     */
    private final ShopState state = ShopServer.shared().state;

    @Before
    public void signIn() {
        // The token is issued by the stub state for member 1, and the id set here is the member_id
        // that mine() filters on.
        AccountManager.getInstance().setToken(state.signIn("1"));
        AccountManager.getInstance().setId("1");
        AccountManager.getInstance().setAccount("alice");
    }

    @After
    public void signOut() {
        AccountManager.getInstance().setToken("");
        AccountManager.getInstance().setAccount("");
    }

    /**
     * Rows of a table whose member_id is "1", matching the signed-in account, as a count source
     * for list assertions.
     */
    private List<JSONObject> mine(String table) {
        return state.rows(table, row -> row.getString("member_id").equals("1"));
    }

    private static void waitFor(java.util.function.BooleanSupplier done) {
        StartJobsTest.waitFor(done);
        // After the shared wait is satisfied, tasks the app posted to the main looper run before
        // the caller asserts on views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns -1 when the list has no adapter yet, which never equals a count of zero or more, so
     * waits on this value keep waiting until the adapter is set.
     */
    private static int rows(Activity a, int listId) {
        RecyclerView list = a.findViewById(listId);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // a BaseQuickAdapter's empty view is an item too: count its data
        return adapter == null ? -1 : adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getData().size() : adapter.getItemCount();
    }

    /** The view with the id in the row at the position of a list, laid out. */
    private static View inRow(Activity a, int listId, int position, int viewId) {
        RecyclerView list = a.findViewById(listId);
        // Measuring and laying out into a 1000 by 5000 box makes the RecyclerView create and bind
        // holders; a position outside what fits in that height has no holder, and the next call
        // would throw.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void addressesListSetDefaultDeleteAndPick() {
        // The expected row count is taken from the server first, since other tests in the class
        // may have changed this member's addresses.
        int before = mine("addresses").size();
        AddressManageActivity screen = Robolectric.buildActivity(AddressManageActivity.class).setup().get();
        waitFor(() -> rows(screen, R.id.recyclerView) == before);
        // The id of a non-default address; the click on row 1 is expected to make it the default,
        // so the list's second row must hold that address.
        String second = state.rows("addresses", a -> a.getString("member_id").equals("1") && !"1".equals(a.getString("is_default"))).get(0).getString("address_id");
        inRow(screen, R.id.recyclerView, 1, R.id.ll_default).performClick();
        waitFor(() -> "1".equals(state.find("addresses", "address_id", second).getString("is_default")));
        // Making one address the default must leave exactly one default for the member, so the
        // server has to clear the old one.
        assertEquals(1, state.rows("addresses", a -> a.getString("member_id").equals("1") && "1".equals(a.getString("is_default"))).size());

        // Deleting row 0 only opens a confirm popup; idling lets the popup show before popupView()
        // reads it.
        inRow(screen, R.id.recyclerView, 0, R.id.rl_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        popupView(R.id.btn_sure).performClick(); // the confirm popup
        waitFor(() -> rows(screen, R.id.recyclerView) == before - 1);
        assertEquals(before - 1, mine("addresses").size());

        // With the "cb_out" extra the same screen acts as a picker: a row click finishes it with
        // the chosen address as its result instead of editing.
        Intent pick = new Intent().putExtra("cb_out", "out");
        AddressManageActivity picker = Robolectric.buildActivity(AddressManageActivity.class, pick).setup().get();
        waitFor(() -> rows(picker, R.id.recyclerView) == before - 1);
        String name = text(inRow(picker, R.id.recyclerView, 0, R.id.tv_name));
        inRow(picker, R.id.recyclerView, 0, R.id.ll_main).performClick();
        // The result intent is read from the shadow, since a finishing activity keeps the result
        // it was given.
        assertTrue(picker.isFinishing());
        assertEquals(name, shadowOf(picker).getResultIntent().getStringExtra("address_name"));
    }


    /** The started activity of that class, or null (taking every started intent since the last call). */
    private static Intent started(Activity a, Class<?> type) {
        // Drains the whole started-activity queue and keeps the last match, so a second call for
        // the same start returns null; callers must read a start once, right after the click.
        Intent found = null;
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                found = i;
            }
        }
        return found;
    }

    /**
     * setup() runs create, start and resume, so the returned screen has already sent its first
     * requests.
     */
    private static <T extends Activity> T open(Class<T> type, Intent from) {
        return Robolectric.buildActivity(type, from).setup().get();
    }

    @Test
    public void walletShowsBalancesAndItsLog() {
        // m is the stored member row; balances are formatted as "$" plus the row's string, e.g.
        // "12.50" shows as "$12.50".
        JSONObject m = state.find("members", "member_id", "1");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // An empty balance text means the wallet request has not been answered yet.
        waitFor(() -> text(wallet.findViewById(R.id.tv_total_balance)).length() > 0);
        assertEquals("$" + m.getString("available_predeposit"), text(wallet.findViewById(R.id.tv_total_balance)));
        assertEquals("$" + m.getString("freeze_predeposit"), text(wallet.findViewById(R.id.tv_freeze)));

        wallet.findViewById(R.id.rl_details).performClick();
        MyMoneyActivity log = open(MyMoneyActivity.class, started(wallet, MyMoneyActivity.class));
        int logs = mine("pd_log").size();
        waitFor(() -> rows(log, R.id.recyclerView) == logs);
        assertEquals("$" + m.getString("available_predeposit"), text(log.findViewById(R.id.tv_commission2)));
        // The last log row is expected to be a credit, shown with a leading "+$".
        assertTrue(text(inRow(log, R.id.recyclerView, logs - 1, R.id.tv_keyong)).startsWith("+$"));
    }

    @Test
    public void withdrawToABankFreezesTheAmountAndItsFee() {
        JSONObject m = state.find("members", "member_id", "1");
        // Balances are copied before the withdrawal because m is read again after it to check the
        // change.
        BigDecimal available = new BigDecimal(m.getString("available_predeposit"));
        BigDecimal frozen = new BigDecimal(m.getString("freeze_predeposit"));
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        waitFor(() -> text(wallet.findViewById(R.id.tv_total_balance)).length() > 0);
        // Before the account page has brought the fee rate, an amount within the balance stays.
        BaseConstant.withdraw_handling_fee = "";
        // Each click starts a new withdrawal screen; started() takes it from the wallet's queue so
        // the next click's start is found on its own.
        wallet.findViewById(R.id.rl_Withdraw).performClick();
        BalanceTxActivity early = open(BalanceTxActivity.class, started(wallet, BalanceTxActivity.class));
        ((EditText) early.findViewById(R.id.et_txmoney)).setText("10");
        assertEquals("10", text(early.findViewById(R.id.et_txmoney)));
        // With a fee rate of "1", a withdrawal of 10 costs 10 × 1% = 0.10 extra, which is why
        // 10.10 is moved below.
        BaseConstant.withdraw_handling_fee = "1";
        wallet.findViewById(R.id.rl_Withdraw).performClick();
        BalanceTxActivity tx = open(BalanceTxActivity.class, started(wallet, BalanceTxActivity.class));
        // Submitting with no amount must show the amount prompt toast and not send a request.
        tx.findViewById(R.id.bt_txstart).performClick();
        assertEquals(tx.getString(R.string.withdraw_money1), ShadowToast.getTextOfLatestToast());
        ((EditText) tx.findViewById(R.id.et_txmoney)).setText("10");
        // The bank list arrives by request, so the click is repeated inside the wait until a popup
        // window is shown.
        waitFor(() -> {
            tx.findViewById(R.id.rl_get_bank).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        // The bank popup's own list; row 1 is the second bank offered, whose name the form then
        // shows.
        RecyclerView banks = (RecyclerView) popupView(R.id.recyclerView);
        row(banks, 1).performClick();
        assertEquals("ACLEDA Bank", text(tx.findViewById(R.id.tv_yhname_c)));
        ((EditText) tx.findViewById(R.id.et_yhcode)).setText("000123456");
        ((EditText) tx.findViewById(R.id.et_yhtruename)).setText("Alice");
        tx.findViewById(R.id.bt_txstart).performClick();
        // The screen finishes only after the server accepts the request, and it opens the result
        // page with the entered amount.
        waitFor(tx::isFinishing);
        assertEquals("10", started(tx, BalanceTx2Activity.class).getStringExtra("money"));
        // Worked numbers: available 100.00 becomes 89.90 and frozen 0.00 becomes 10.10, since
        // amount and fee are held back together.
        assertEquals(available.subtract(new BigDecimal("10.10")), new BigDecimal(m.getString("available_predeposit")));
        assertEquals(frozen.add(new BigDecimal("10.10")), new BigDecimal(m.getString("freeze_predeposit")));
    }

    @Test
    public void topUpOpensPaymentForANewUnpaidTopUp() {
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        wallet.findViewById(R.id.rl_top_up).performClick();
        OnlineRechargeActivity topUp = open(OnlineRechargeActivity.class, started(wallet, OnlineRechargeActivity.class));
        // Submitting with no amount shows an inline error view rather than a request.
        topUp.findViewById(R.id.tv_zxsubmit).performClick();
        assertEquals(View.VISIBLE, topUp.findViewById(R.id.tv_topup_error).getVisibility());

        ((EditText) topUp.findViewById(R.id.ed_je)).setText("15.5");
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        topUp.findViewById(R.id.tv_zxsubmit).performClick();
        // A one-element array lets the lambda store the found intent, as a lambda can only capture
        // effectively final locals.
        Intent[] pay = new Intent[1];
        waitFor(() -> (pay[0] = started(topUp, SurePayListActivity.class)) != null);
        // The payment screen is given the new top-up's serial as PAY_SN; the server row must hold
        // 15.5 formatted to two places and stay unpaid ("0").
        JSONObject recharge = state.find("recharges", "pdr_sn", pay[0].getStringExtra("PAY_SN"));
        assertEquals("15.50", recharge.getString("pdr_amount"));
        assertEquals("0", recharge.getString("pdr_payment_state"));
    }

    @Test
    public void topUpRecordsListAndPayAnUnpaidOne() throws Exception {
        // Map.of gives an immutable map; copying it into a HashMap lets this row be changed later
        // by payment handling. Its add time is an hour ahead so it is newer than the seeded
        // top-ups, and the list is expected to show it first.
        state.table("recharges").add(new JSONObject(new java.util.HashMap<>(Map.of("pdr_sn", "R42", "member_id", "1", "pdr_amount", "7.00",
                "pdr_add_time", String.valueOf(System.currentTimeMillis() / 1000 + 3600), "pdr_payment_state", "0", "pdr_transfer_time", "0"))));
        OnlineRechargeActivity topUp = Robolectric.buildActivity(OnlineRechargeActivity.class).setup().get();
        topUp.findViewById(R.id.tv_right).performClick();
        RechargeDetailsActivity records = open(RechargeDetailsActivity.class, started(topUp, RechargeDetailsActivity.class));
        int count = mine("recharges").size();
        // The records list must show every top-up of the member, the added one included.
        waitFor(() -> rows(records, R.id.recyclerView) == count);
        assertEquals("R42", text(inRow(records, R.id.recyclerView, 0, R.id.order_number_tv)));
        // The last row is an older seeded top-up that is expected to be paid, so its action text
        // is the paid label instead of a pay button.
        assertEquals(records.getString(R.string.paid_aw), text(inRow(records, R.id.recyclerView, count - 1, R.id.pay_order_tv)));
        inRow(records, R.id.recyclerView, 0, R.id.pay_order_tv).performClick();
        SurePayListActivity pay = open(SurePayListActivity.class, started(records, SurePayListActivity.class));
        waitFor(() -> rows(pay, R.id.pay_list_recy) > 0);
        assertEquals("$7.00", text(pay.findViewById(R.id.total_price_value)));
        // For this top-up only one method is offered at row 0, so pressing pay goes to the
        // transfer-proof screen.
        assertEquals("Bank transfer", text(inRow(pay, R.id.pay_list_recy, 0, R.id.payment_show))); // no wallet, nothing at a door
        pay.findViewById(R.id.sure_pay_btn).performClick();
        OfflinePayActivity transfer = open(OfflinePayActivity.class, started(pay, OfflinePayActivity.class));
        waitFor(() -> text(transfer.findViewById(R.id.tv_bank)).length() > 0);
        // A small temporary file with a few fixed bytes stands for the transfer proof image.
        File photo = File.createTempFile("proof", ".png");
        Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        // Calls the screen's result handler directly, as a picker would, with an OK result whose
        // data is the file's Uri; the request code must be the one the screen checks for its image
        // pick.
        ReflectionHelpers.callInstanceMethod(transfer, "onActivityResult", ReflectionHelpers.ClassParameter.from(int.class, 22148),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                ReflectionHelpers.ClassParameter.from(Intent.class, new Intent().setData(Uri.fromFile(photo))));
        transfer.findViewById(R.id.btn_submit).performClick();
        Intent[] done = new Intent[1];
        waitFor(() -> (done[0] = started(transfer, RechargeSuccessActivity.class)) != null);
        assertTrue(done[0] != null); // the top-up's success page
        JSONObject r42 = state.find("recharges", "pdr_sn", "R42");
        assertEquals("transfer", r42.getString("pdr_payment_code"));
        // Submitting a transfer only records the method; the state stays "0" until the server side
        // marks it received.
        assertEquals("0", r42.getString("pdr_payment_state")); // until the shop has checked the transfer

        // Read before the receipt so the wallet can be checked for an increase of exactly the
        // top-up amount.
        String before = state.find("members", "member_id", "1").getString("available_predeposit");
        WalletApi.rechargeReceived(state, "R42"); // the shop's side: the transfer arrived
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        waitFor(() -> text(wallet.findViewById(R.id.tv_total_balance)).length() > 0);
        // Worked numbers: a balance of 50.00 plus 7.00 must show as "$57.00".
        assertEquals("$" + new BigDecimal(before).add(new BigDecimal("7.00")), text(wallet.findViewById(R.id.tv_total_balance)));
    }

    @Test
    public void topUpPaidByAbaPayThroughTheBankingApp() {
        // A second unpaid top-up of 20.00 for the in-app banking payment path.
        state.table("recharges").add(new JSONObject(new java.util.HashMap<>(Map.of("pdr_sn", "R43", "member_id", "1", "pdr_amount", "20.00",
                "pdr_add_time", String.valueOf(System.currentTimeMillis() / 1000), "pdr_payment_state", "0", "pdr_transfer_time", "0"))));
        android.content.pm.PackageInfo bank = new android.content.pm.PackageInfo();
        bank.packageName = "com.paygo24.ibank";
        // Registering this package with the package manager is what makes the pay screen offer the
        // banking-app method.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(bank);
        org.robolectric.android.controller.ActivityController<SurePayListActivity> screen = Robolectric.buildActivity(SurePayListActivity.class,
                new Intent().putExtra("PAY_SN", "R43").putExtra("type", "1")).setup();
        SurePayListActivity pay = screen.get();
        // More than one row means the extra method is listed after the first.
        waitFor(() -> rows(pay, R.id.pay_list_recy) > 1);
        assertEquals("ABA Pay", text(inRow(pay, R.id.pay_list_recy, 1, R.id.payment_show)));
        inRow(pay, R.id.pay_list_recy, 1, R.id.ll_main).performClick();
        assertEquals("$20.20", text(pay.findViewById(R.id.total_price_value))); // its 1% fee
        pay.findViewById(R.id.sure_pay_btn).performClick();
        Intent[] sent = new Intent[1];
        // The banking app is reached through an intent with an explicit package, so starts without
        // one are skipped while waiting.
        waitFor(() -> (sent[0] = shadowOf(pay).getNextStartedActivity()) != null && sent[0].getPackage() != null);
        // The deep link carries the top-up serial and its base amount, 20.00, not the 20.20 total.
        assertTrue(sent[0].getData().toString(), sent[0].getData().toString().contains("qrcode=R43&amount=20.00"));
        WalletApi.rechargeReceived(state, "R43"); // the bank reported the payment
        // Walks the screen through pause, stop, restart and resume as when the user comes back
        // from the other app, after which it is expected to find the top-up paid and open the
        // success page.
        screen.pause().stop().restart().start().resume(); // back from the bank app
        Intent[] done = new Intent[1];
        waitFor(() -> (done[0] = started(pay, com.selrevan.shop.ui.topay.PaymentCashSuccessActivity.class)) != null);
        assertEquals("1", state.find("recharges", "pdr_sn", "R43").getString("pdr_payment_state"));
    }


    /**
     * ISO dates (yyyy-MM-dd) sort as strings in date order, so "2023-12-31" < "2024-01-01"; an end
     * date equal to today is not expired.
     */
    private boolean expired(String couponId) {
        return state.find("coupons", "coupon_id", couponId).getString("coupon_end_date").compareTo(java.time.LocalDate.now().toString()) < 0;
    }

    /**
     * Counts the distinct stores among the member's unexpired coupons, which is the number of
     * store groups a coupon tab should list; with platformOnly only store "0" counts, giving 0 or
     * 1.
     */
    private long myStores(boolean platformOnly) {
        return mine("member_coupons").stream().map(mc -> mc.getString("coupon_id")).filter(id -> !expired(id))
                .map(id -> state.find("coupons", "coupon_id", id).getString("store_id"))
                .filter(store -> !platformOnly || store.equals("0")).distinct().count();
    }

    /**
     * Finds a tab's list by the "index" argument of its fragment; every fragment in the manager
     * must carry arguments, or getInt throws. Returns null when no tab has that index.
     */
    private static RecyclerView couponTab(CouponUserActivity screen, int index) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("index") == index) {
                return f.getView().findViewById(R.id.rv_coupon);
            }
        }
        return null;
    }

    @Test
    public void myCouponsGroupedByStorePerTab() {
        CouponUserActivity screen = Robolectric.buildActivity(CouponUserActivity.class).setup().get();
        long all = myStores(false);
        // Tab 0 groups all coupons by store; tab 1 holds only the single platform group.
        waitFor(() -> couponTab(screen, 0).getAdapter().getItemCount() == all && couponTab(screen, 1).getAdapter().getItemCount() == 1);
        assertEquals(all, couponTab(screen, 0).getAdapter().getItemCount());
        RecyclerView platform = couponTab(screen, 1);
        // Each store group holds a nested list of that store's coupons.
        RecyclerView coupons = row(platform, 0).findViewById(R.id.recyclerView_coupon);
        assertEquals(mine("member_coupons").stream().filter(mc -> !expired(mc.getString("coupon_id"))
                && state.find("coupons", "coupon_id", mc.getString("coupon_id")).getString("store_id").equals("0")).count(), coupons.getAdapter().getItemCount());
        // The first platform coupon shows its value with two decimals.
        assertEquals("5.00", text(row(coupons, 0).findViewById(R.id.tv_price)));
        // the platform group (store 0) has no store header, and leads to the home screen, not a shop
        assertFalse(row(platform, 0).findViewById(R.id.tv_shop_name).isShown());
        // A click on the platform group opens the main screen, read straight from the next started
        // activity.
        row(platform, 0).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void expiredCouponsListedThenCleared() {
        CouponUserActivity coupons = Robolectric.buildActivity(CouponUserActivity.class).setup().get();
        coupons.findViewById(R.id.tv_lose_efficacy).performClick();
        LoseCouponActivity lost = open(LoseCouponActivity.class, started(coupons, LoseCouponActivity.class));
        // Exactly one of the member's coupons is expected to be past its end date.
        waitFor(() -> rows(lost, R.id.rv_lose_coupon) == 1);
        assertEquals("Last year's sale", text(inRow(lost, R.id.rv_lose_coupon, 0, R.id.tv_info)));

        lost.findViewById(R.id.tv_clean).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        popupView(R.id.btn_sure).performClick();
        // The clean action must delete only expired coupons on the server; the last assert checks
        // valid ones remain.
        waitFor(() -> mine("member_coupons").stream().noneMatch(mc -> expired(mc.getString("coupon_id"))));
        waitFor(() -> rows(lost, R.id.rv_lose_coupon) == 0);
        assertEquals(0, rows(lost, R.id.rv_lose_coupon));
        assertEquals(1, lost.<RecyclerView>findViewById(R.id.rv_lose_coupon).getAdapter().getItemCount()); // the empty view
        assertTrue(mine("member_coupons").size() > 0);
    }

    @Test
    public void couponCentreClaimsAPlatformCoupon() {
        CouponUserActivity coupons = Robolectric.buildActivity(CouponUserActivity.class).setup().get();
        coupons.findViewById(R.id.rl_go_center).performClick();
        CouponHomeActivity centre = open(CouponHomeActivity.class, started(coupons, CouponHomeActivity.class));
        waitFor(() -> rows(centre, R.id.rv_universal_list) == 2 && rows(centre, R.id.rv_shop_list) == 2);
        // If the member already holds coupon 1, row 0 of the universal list is taken to be that
        // claimed coupon, so the claim button is looked for in row 1; otherwise in row 0.
        int unclaimed = mine("member_coupons").stream().anyMatch(mc -> mc.getString("coupon_id").equals("1")) ? 1 : 0;
        TextView get = (TextView) inRow(centre, R.id.rv_universal_list, unclaimed, R.id.tv_ishas);
        assertEquals(centre.getString(R.string.tx_get_coupon), text(get));
        get.performClick();
        // The claim is checked on the server first; the row's label changes only after the list
        // refreshes.
        waitFor(() -> mine("member_coupons").stream().anyMatch(mc -> mc.getString("coupon_id").equals("2")));
        waitFor(() -> text(inRow(centre, R.id.rv_universal_list, 1, R.id.tv_ishas)).equals(centre.getString(R.string.tx_use_coupon)));
        assertEquals(centre.getString(R.string.tx_use_coupon), text(inRow(centre, R.id.rv_universal_list, 1, R.id.tv_ishas)));
    }


    /**
     * Finds a favourites tab by fragment class; both tabs use the same list id, so the class is
     * what tells them apart. Returns null when no fragment of that class is attached.
     */
    private static RecyclerView tab(CollectActivity screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView().findViewById(R.id.recycler_swipy_view);
            }
        }
        return null;
    }

    /**
     * Counts adapter data, not items, so a shown empty view is not counted; the adapter must be a
     * BaseQuickAdapter or the cast throws.
     */
    private static int data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void favouriteGoodsAndStoresListedAndRemoved() {
        // Only goods favourites count toward the goods tab; the stores tab is expected to hold one
        // store.
        int goods = state.rows("favorites", f -> f.getString("member_id").equals("1") && f.getString("fav_type").equals("goods")).size();
        CollectActivity screen = Robolectric.buildActivity(CollectActivity.class).setup().get();
        waitFor(() -> data(tab(screen, CollectGoodsFragment.class)) == goods && data(tab(screen, CollectStoresFragment.class)) == 1);
        RecyclerView list = tab(screen, CollectGoodsFragment.class);
        String name = text(row(list, 0).findViewById(R.id.goods_name_tv));
        assertEquals("Smartphone X", name);
        assertEquals("Sunrise Fashion", text(row(tab(screen, CollectStoresFragment.class), 0).findViewById(R.id.store_name_tv)));

        // The delete icon on a row opens a confirm popup; idling shows it before the confirm is
        // clicked.
        row(list, 0).findViewById(R.id.delete_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        popupView(R.id.btn_sure).performClick();
        waitFor(() -> data(tab(screen, CollectGoodsFragment.class)) == goods - 1);
        assertEquals(goods - 1, data(tab(screen, CollectGoodsFragment.class)));
        // Favourite 4 is expected to be the goods row that was first in the list and has now been
        // removed.
        assertTrue(state.rows("favorites", f -> f.getString("member_id").equals("1") && f.getString("fav_id").equals("4")).isEmpty());
    }

    @Test
    public void footprintsByDayDeletedOneAndSeveral() {
        FootActivity screen = Robolectric.buildActivity(FootActivity.class).setup().get();
        // Footprints are grouped by day, each group with a nested goods list; two day groups are
        // expected.
        waitFor(() -> rows(screen, R.id.recyclerView) == 2);
        RecyclerView days = screen.findViewById(R.id.recyclerView);
        RecyclerView latest = row(days, 0).findViewById(R.id.recyclerView);
        assertEquals("Wireless Headphones", text(row(latest, 0).findViewById(R.id.tv_goodsnamemi)));

        // Deleting the only item of the latest day also removes that day's group, so the group
        // count falls from 2 to 1.
        row(latest, 0).findViewById(R.id.iv_delete).performClick();
        waitFor(() -> rows(screen, R.id.recyclerView) == 1);
        assertTrue(state.rows("footprints", f -> f.getString("goods_id").equals("5")).isEmpty());

        // Switches the screen into selection mode, showing a check box on each item after the
        // looper is idled.
        screen.findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView day = row(days, 0).findViewById(R.id.recyclerView);
        // Both items of the remaining day are selected, which is every footprint the member has
        // left, so the bulk delete empties the list.
        row(day, 0).findViewById(R.id.selected_rb).performClick();
        row(day, 1).findViewById(R.id.selected_rb).performClick();
        screen.findViewById(R.id.delete_tv_c).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        popupView(R.id.btn_sure).performClick();
        waitFor(() -> rows(screen, R.id.recyclerView) == 0);
        assertTrue(mine("footprints").isEmpty());
    }


    /** Starts the activity the screen asked for with a result, and hands that result back to the screen. */
    private static <T extends Activity> T openForResult(Activity from, Class<T> type, java.util.function.Consumer<T> use) {
        // Takes the next start-for-result from the calling screen; it must target the expected
        // class or the assert fails.
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), asked.intent.getComponent().getClassName());
        // The target is built from the very intent the caller sent, so extras the caller set reach
        // it.
        T screen = open(type, asked.intent);
        use.accept(screen);
        assertTrue(screen.isFinishing());
        // Hands the finished screen's result code and data back to the caller, which runs its
        // onActivityResult.
        shadowOf(from).receiveResult(asked.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return screen;
    }

    @Test
    @Config(shadows = PlaceGeocoder.class)
    public void addAnAddressWithRegionAndMapPoint() {
        AddressManageActivity list = Robolectric.buildActivity(AddressManageActivity.class).setup().get();
        list.findViewById(R.id.btn_add).performClick();
        AddAddressActivity add = open(AddAddressActivity.class, started(list, AddAddressActivity.class));
        // Saving an empty form shows the name and area error labels instead of sending a request.
        add.findViewById(R.id.btn_save).performClick();
        assertEquals(View.VISIBLE, add.findViewById(R.id.tv_name).getVisibility());
        assertEquals(View.VISIBLE, add.findViewById(R.id.tv_darea).getVisibility());
        // the receiver from the phone's contacts
        Contacts.install(RuntimeEnvironment.getApplication());
        // The contacts permission is granted so the contacts button starts the picker instead of
        // asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        add.findViewById(R.id.iv_txl).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        // The picker is built from a copy of the requested intent; clicking row 0 picks the first
        // contact and finishes with its data.
        Contacts.Picker people = Robolectric.buildActivity(Contacts.Picker.class, new Intent(pick.intent)).setup().get();
        people.getListView().performItemClick(null, 0, people.getListView().getItemIdAtPosition(0));
        // Delivering the picker's result fills the receiver name and phone fields.
        shadowOf(add).receiveResult(pick.intent, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        assertEquals("Bob Lee", text(add.findViewById(R.id.et_receiver_name)));
        assertEquals("012345678", text(add.findViewById(R.id.et_phone)));
        ((EditText) add.findViewById(R.id.et_number)).setText("7B");
        shadowOf(Looper.getMainLooper()).idle();

        add.findViewById(R.id.tv_content_c).performClick();
        // Region choice is stepped one level at a time: country, city, then district.
        openForResult(add, ChoiceAddressActivity.class, choice -> {
            for (String name : new String[] {"Cambodia", "Phnom Penh", "Chamkar Mon"}) {
                // Each level loads by request, so the wait holds until the list's first row shows
                // the name expected at that level before clicking it.
                waitFor(() -> rows(choice, R.id.recyclerView) > 0 && name.equals(text(inRow(choice, R.id.recyclerView, 0, R.id.textView))));
                row(choice.findViewById(R.id.recyclerView), 0).performClick();
            }
            waitFor(choice::isFinishing);
        });
        // The chosen levels are joined with spaces into the region field.
        assertEquals("Cambodia Phnom Penh Chamkar Mon", text(add.findViewById(R.id.tv_content_c)));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        add.findViewById(R.id.ll_dinwei_c).performClick();
        openForResult(add, GoogleMapLocationActivity.class, map -> {
            shadowOf(Looper.getMainLooper()).idle();
            ((EditText) map.findViewById(R.id.autocomplete_support_fragment)).setText("11.5449,104.9282");
            // Typing "lat,lng" into the search field and clicking the map fragment's view sets the
            // point; the place name shown comes from the geocoder shadow this test runs with.
            map.getSupportFragmentManager().findFragmentById(R.id.google_location_map).getView().performClick();
            assertEquals("Street 360", text(map.findViewById(R.id.location_tv_name)));
            waitFor(() -> "100".equals(ReflectionHelpers.getField(map, "mCity_id"))); // the area of the point, from the server
            map.findViewById(R.id.sumbit_btn).performClick();
            // The area id the server gave for the point is passed back in the result and saved
            // with the address.
            assertEquals("100", shadowOf(map).getResultIntent().getStringExtra("mCity_id"));
        });
        assertEquals("Street 360", text(add.findViewById(R.id.tv_address)));

        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        add.findViewById(R.id.btn_save).performClick();
        waitFor(add::isFinishing);
        JSONObject saved = state.find("addresses", "true_name", "Bob Lee");
        assertEquals("012345678", saved.getString("mob_phone"));
        assertEquals("100", saved.getString("city_id"));
        // The point typed as "11.5449,104.9282" (lat,lng) is stored reversed, as
        // "104.9282,11.5449" (lng,lat).
        assertEquals("104.9282,11.5449", saved.getString("points"));
        assertEquals("Street 360", saved.getString("address"));
        assertEquals("7B", saved.getString("house_number"));
    }

    /** The row at the position of a list, laid out. */
    private static View row(RecyclerView list, int position) {
        // Same layout step as inRow(); a position with no bound holder makes the next line throw.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static View popupView(int id) {
        // Uses the latest popup window the application has shown, so a confirm popup must already
        // be showing, after an idle, before this is called.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }
}
