/*
 * Robolectric tests that drive the shop's order, after-sales, complaint and review screens against
 * an in-process stub server, then check both what the screens show and the records the server
 * stored. Each test builds a screen, finds rows by the text they display, taps through menus,
 * dialogs and follow-on activities, and waits for the asynchronous replies before asserting.
 * Server state is reset once per class and a fresh token is set before each test, so records one
 * test changes remain for the tests that run after it in this class. The static helpers at the end
 * walk view trees, scroll lists, reach popup windows and fake a photo pick, and other test classes
 * can reuse them.
 */
package com.selrevan.shop;

import static com.selrevan.shop.AccountJobsTest.text;
import static com.selrevan.shop.StartJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.selrevan.shop.ui.complaints.ComplaintDetailsActivity;
import com.selrevan.shop.ui.complaints.ComplaintsApplyForActivity;
import com.selrevan.shop.ui.complaints.ComplaintsListActivity;
import com.selrevan.shop.ui.complaints.SelectComplaintActivity;
import com.selrevan.shop.ui.logistics.LogisticsActivity;
import com.selrevan.shop.ui.myevaluation.GoodsSevaluationActivity;
import com.selrevan.shop.ui.myevaluation.MyevaluationActivity;
import com.selrevan.shop.ui.myorders.AllOrderActivity;
import com.selrevan.shop.ui.myorders.CancelpartActivity;
import com.selrevan.shop.ui.myorders.OrderInformationActivity;
import com.selrevan.shop.ui.myorders.OrderItemFragment;
import com.selrevan.shop.ui.refund.OrderRefundActivity;
import com.selrevan.shop.ui.refund.RefundActivity;
import com.selrevan.shop.ui.refund.RefundDetailsActivity;
import com.selrevan.shop.ui.refund.RefundFragment;
import com.selrevan.shop.ui.refund.ReturnFragment;
import com.selrevan.shop.ui.topay.SurePayListActivity;
import com.selrevan.shop.utils.AccountManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import stubdevice.StartApp;
import stubserver.ShopServer;

/** Jobs: orders by status and their actions, after-sales, reviews. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class OrderJobsTest {

    /** Each class starts from the seed, as when run alone (the server lives as long as the JVM). */
    @BeforeClass
    public static void freshServer() throws Exception {
        // The reset runs once for the whole class, not before each test; a cancel, delete or
        // refund made by one test is still in the seed data when later tests run.
        ShopServer.shared().state.reset();
    }

    @Before
    public void signIn() {
        // Init comes first so the token set next lands on a freshly initialised manager rather
        // than one left over from an earlier test.
        AccountManager.init();
        // The stub server issues a token for account "1", and the app sends it with every request
        // made by the screens under test.
        AccountManager.getInstance().setToken(ShopServer.shared().state.signIn("1"));
    }

    @Test
    public void ordersShowByStatus() {
        // setup() drives the activity through create, start and resume, so its tab fragments and
        // their first requests exist before tab() searches for them.
        AllOrderActivity orders = Robolectric.buildActivity(AllOrderActivity.class).setup().get();
        List<String> all = orderNumbers(tab(orders, 0));
        // Only the first two entries are checked, because the full All list also holds orders
        // whose state other tests in this class may change.
        assertEquals(List.of("1008", "1007"), all.subList(0, 2));
        assertEquals(List.of("1002"), orderNumbers(tab(orders, 2)));
        assertTrue(orderNumbers(tab(orders, 3)).contains("1003"));
    }

    @Test
    public void payAPendingOrderOpensThePaymentScreen() {
        AllOrderActivity orders = Robolectric.buildActivity(AllOrderActivity.class).setup().get();
        // Tab 1 lists orders awaiting payment; the pay button opens the payment screen instead of
        // paying in place.
        card(tab(orders, 1), "1001").findViewById(R.id.order_pay).performClick();
        Intent pay = waitForStart(orders);
        assertEquals(SurePayListActivity.class.getName(), pay.getComponent().getClassName());
        // The extra is the payment serial "5001", not the order number "1001" shown on the card.
        assertEquals("5001", pay.getStringExtra("PAY_SN"));
    }

    @Test
    public void cancelAnOrderAfterConfirming() {
        AllOrderActivity orders = Robolectric.buildActivity(AllOrderActivity.class).setup().get();
        View all = tab(orders, 0);
        // Checked before the cancel so that the "Cancelled" assertion at the end shows a real
        // change of state.
        assertEquals("To pay", text(card(all, "1006"), R.id.state_desc));
        TabLayout tabs = orders.findViewById(R.id.state_tab);
        tabs.selectTab(tabs.getTabAt(1));
        View toPay = tab(orders, 1);
        // the tab reloads as it is chosen; its menu opens once the reload is in
        waitFor(() -> {
            // Tapping is repeated inside the wait because the reload can replace the card and its
            // menu; the loop stops only once the cancel button is visible in some window.
            card(toPay, "1006").findViewById(R.id.iv_more).performClick();
            return shown(R.id.btn_cancle);
        });
        // btn_cancle sits in the popup menu and btn_sure in the confirmation dialog that follows,
        // so both are found through the window list, not the activity.
        inWindows(R.id.btn_cancle).performClick();
        inWindows(R.id.btn_sure).performClick();
        waitFor(() -> !orderNumbers(toPay).contains("1006"));
        // The server keeps "0" as the order state after a buyer cancel.
        assertEquals("0", ShopServer.shared().state.find("orders", "order_id", "6").getString("order_state"));
        // the All orders tab, chosen next, shows the order as it now is
        tabs.selectTab(tabs.getTabAt(0));
        // The page view captured before the tab switch is still valid, since the fragment's view
        // is kept and only its rows are rebound.
        waitFor(() -> "Cancelled".equals(text(card(all, "1006"), R.id.state_desc)));
        assertEquals("Cancelled", text(card(all, "1006"), R.id.state_desc));
    }

    @Test
    public void deleteACancelledOrder() {
        AllOrderActivity orders = Robolectric.buildActivity(AllOrderActivity.class).setup().get();
        View all = tab(orders, 0);
        card(all, "1005").findViewById(R.id.iv_more).performClick();
        // For a cancelled order the menu's first button is delete; in complainAboutOrderGoods the
        // same id opens a complaint, because the menu's buttons depend on the order's state.
        inWindows(R.id.btn_one).performClick();
        inWindows(R.id.btn_sure).performClick();
        waitFor(() -> !orderNumbers(all).contains("1005"));
        // find returns null once no record matches, which proves the delete reached the server and
        // not just the list.
        assertNull(ShopServer.shared().state.find("orders", "order_id", "5"));
    }

    @Test
    public void orderDetailsShowRecipientAmountsAndGoods() {
        AllOrderActivity orders = Robolectric.buildActivity(AllOrderActivity.class).setup().get();
        card(tab(orders, 2), "1002").findViewById(R.id.order_datails).performClick();
        // The click only records a start request in Robolectric, so the details screen is built by
        // hand from the captured intent.
        Intent details = waitForStart(orders);
        assertEquals(OrderInformationActivity.class.getName(), details.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(OrderInformationActivity.class, details).setup().get();
        TextView number = screen.findViewById(R.id.no_tv);
        // The screen loads its data asynchronously; the number field is filled only when the reply
        // has been bound.
        waitFor(() -> "1002".equals(number.getText().toString()));
        assertEquals("1002", number.getText().toString());
        assertEquals("Alice", text(screen, R.id.recipient_name_tv));
        // The screen shows a formatted amount, "$68.00", whereas the server stores the raw "68.00"
        // seen in the refund test.
        assertEquals("$68.00", text(screen, R.id.real_payment_tv));
        RecyclerView goods = screen.findViewById(R.id.recyclerView);
        // The wait is on laid-out children, not adapter items, so both goods rows are actually on
        // screen.
        waitFor(() -> goods.getChildCount() == 2);
        assertEquals(2, goods.getChildCount());
    }

    @Test
    public void trackAShipment() {
        AllOrderActivity orders = Robolectric.buildActivity(AllOrderActivity.class).setup().get();
        card(tab(orders, 3), "1003").findViewById(R.id.order_logistics).performClick();
        Intent track = waitForStart(orders);
        Activity screen = Robolectric.buildActivity(LogisticsActivity.class, track).setup().get();
        waitFor(() -> "Dara".equals(text(screen, R.id.tv_name)));
        assertEquals("85598765432", text(screen, R.id.tv_phone));
        // The adapter count is used so that tracking entries not yet laid out still count.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void pickupCodeShowsInADialog() {
        AllOrderActivity orders = Robolectric.buildActivity(AllOrderActivity.class).setup().get();
        // Tab 5 holds orders with a pickup code; the QR icon opens a dialog, not a new screen.
        card(tab(orders, 5), "1004").findViewById(R.id.qr_iv).performClick();
        waitFor(() -> false);
        assertEquals("735120", ((TextView) inWindows(R.id.qr_number_tv)).getText().toString());
    }

    @Test
    public void rateAnOrdersGoods() {
        AllOrderActivity orders = Robolectric.buildActivity(AllOrderActivity.class).setup().get();
        card(tab(orders, 4), "1004").findViewById(R.id.order_evaluation).performClick();
        Intent rate = waitForStart(orders);
        Activity screen = Robolectric.buildActivity(GoodsSevaluationActivity.class, rate).setup().get();
        RecyclerView goods = screen.findViewById(R.id.recyclerView);
        // Both counts are awaited: the adapter must hold the one item and the row must be laid out
        // before its rating bar and text field can be reached.
        waitFor(() -> goods.getAdapter().getItemCount() == 1 && goods.getChildCount() == 1);
        screen.findViewById(R.id.new_btn_submit).performClick();
        // Submitting with no ratings set is refused with a toast, and nothing is sent.
        assertEquals(screen.getString(R.string.tx_qdcsppf), ShadowToast.getTextOfLatestToast());

        // getChildAt(0) is the only goods row, as checked by the wait above.
        View row = goods.getChildAt(0);
        ((RatingBar) row.findViewById(R.id.re_grade)).setRating(4);
        ((EditText) row.findViewById(R.id.et_con)).setText("Soft and warm");
        for (int bar : new int[] {R.id.store_desccredit, R.id.store_servicecredit, R.id.store_deliverycredit}) {
            ((RatingBar) screen.findViewById(bar)).setRating(5);
        }
        // Idling lets the rating and text change listeners post their updates before the second
        // submit reads the form.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.new_btn_submit).performClick();
        waitFor(screen::isFinishing);
        assertEquals("1", ShopServer.shared().state.find("orders", "order_id", "4").getString("evaluation_state"));
        // The stored score "4" comes from the goods row's rating bar, not from the three store
        // bars set to 5.
        assertEquals("4", ShopServer.shared().state.find("evaluations", "geval_content", "Soft and warm").getString("geval_scores"));
    }

    @Test
    public void myReviewsList() {
        Activity screen = Robolectric.buildActivity(MyevaluationActivity.class).setup().get();
        RecyclerView reviews = screen.findViewById(R.id.recyclerView);
        waitFor(() -> reviews.getChildCount() > 0);
        // The first laid-out review's goods name is checked, in depth-first view order.
        assertEquals("Slim Jeans", ((TextView) views(reviews, R.id.tv_evagoodsname).get(0)).getText().toString());
    }

    @Test
    public void refundAWholeOrderWithAPhoto() throws Exception {
        AllOrderActivity orders = Robolectric.buildActivity(AllOrderActivity.class).setup().get();
        card(tab(orders, 2), "1002").findViewById(R.id.order_refund_tv).performClick();
        Activity screen = Robolectric.buildActivity(OrderRefundActivity.class, waitForStart(orders)).setup().get();
        // Waiting for the amount means the order reply has arrived before confirm is tapped.
        waitFor(() -> "$68.00".equals(text(screen, R.id.tv_money)));
        screen.findViewById(R.id.tv_confirm).performClick();
        // Without a photo the confirm is refused with a toast.
        assertEquals(screen.getString(R.string.tx_qscpztp), ShadowToast.getTextOfLatestToast());

        pickPhoto(screen, R.id.recyclerView_img);
        ((EditText) screen.findViewById(R.id.et_sm)).setText("Changed my mind");
        screen.findViewById(R.id.tv_confirm).performClick();
        waitFor(screen::isFinishing);
        JSONObject refund = ShopServer.shared().state.find("refunds", "buyer_message", "Changed my mind");
        // A whole-order refund claims the full 68.00 paid for order 1002.
        assertEquals("68.00", refund.getString("refund_amount"));
        // The order record is flagged as being in refund once the request is filed.
        assertEquals("1", ShopServer.shared().state.find("orders", "order_id", "2").getString("in_refund"));
    }

    @Test
    public void refundRecordsListAndCancel() {
        RefundActivity records = Robolectric.buildActivity(RefundActivity.class).setup().get();
        // page() waits for the refund fragment's list to show rows before cards are searched.
        View page = page(records, RefundFragment.class);
        View row = card(page, R.id.refund_code, "R1001");
        assertEquals("Waiting for the seller", ((TextView) row.findViewById(R.id.refund_state)).getText().toString());
        row.findViewById(R.id.refund_cancle).performClick();
        inWindows(R.id.btn_sure).performClick();
        // The row is looked up again inside the wait, since the list may rebind its rows and the
        // view held in row need not show the new state.
        waitFor(() -> "Cancelled by the buyer".equals(((TextView) card(page, R.id.refund_code, "R1001").findViewById(R.id.refund_state)).getText().toString()));
        // A positive time shows the server stamped the buyer's cancel.
        assertTrue(ShopServer.shared().state.find("refunds", "refund_id", "1").getLongValue("buyer_cancle_time") > 0);
    }

    @Test
    public void sendReturnedGoodsBack() {
        RefundActivity records = Robolectric.buildActivity(RefundActivity.class).setup().get();
        View page = page(records, ReturnFragment.class);
        card(page, R.id.refund_code, "R1002").findViewById(R.id.refund_view).performClick();
        // The details screen is built from the intent the row's view button started.
        Activity screen = Robolectric.buildActivity(RefundDetailsActivity.class, waitForStart(records)).setup().get();
        assertEquals("Seller agreed", text(screen, R.id.tv_clzt));
        assertEquals("Seller agreed", text(screen, R.id.tv_auditstatee));
        screen.findViewById(R.id.logistics_select_action).performClick();
        // The courier list opens in its own window, so it is awaited through the window list.
        waitFor(() -> shown(R.id.recyclerView));
        RecyclerView couriers = (RecyclerView) inWindows(R.id.recyclerView);
        waitFor(() -> couriers.getChildCount() == 2);
        // The second courier is tapped; the selector then shows its name.
        couriers.getChildAt(1).performClick();
        assertEquals("Kingdom Post", text(screen, R.id.logistics_select_action));
        ((EditText) screen.findViewById(R.id.logistics_code_input)).setText("KP123456");
        // Idling lets the invoice field's input reach the screen before the send button reads it.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.logistics_action).performClick();
        waitFor(screen::isFinishing);
        JSONObject sentBack = ShopServer.shared().state.find("refunds", "refund_id", "2");
        // The server moves goods_state to "2" once the return shipment and its invoice number are
        // recorded.
        assertEquals("2", sentBack.getString("goods_state"));
        assertEquals("KP123456", sentBack.getString("invoice_no"));
    }

    @Test
    public void complainAboutOrderGoods() throws Exception {
        AllOrderActivity orders = Robolectric.buildActivity(AllOrderActivity.class).setup().get();
        card(tab(orders, 0), "1003").findViewById(R.id.iv_more).performClick();
        inWindows(R.id.btn_one).performClick();
        Activity pick = Robolectric.buildActivity(SelectComplaintActivity.class, waitForStart(orders)).setup().get();
        // Goods are ticked on the selection screen, and settling passes them on to the complaint
        // form.
        card(pick.findViewById(R.id.recyclerView), R.id.tv_goodsname, "Smartphone X").findViewById(R.id.iv_pick).performClick();
        pick.findViewById(R.id.tv_settlement_c).performClick();
        Activity apply = Robolectric.buildActivity(ComplaintsApplyForActivity.class, waitForStart(pick)).setup().get();
        RecyclerView subjects = apply.findViewById(R.id.mlv_tousu);
        // Tapping the selector loads the complaint subjects into mlv_tousu.
        apply.findViewById(R.id.rl_select_c).performClick();
        waitFor(() -> subjects.getChildCount() == 2);
        // views() returns only shown views, so an empty list means no tick mark is visible on any
        // subject row.
        assertTrue(views(subjects, R.id.tv_gou).isEmpty()); // no subject is ticked before one is chosen
        subjects.getChildAt(0).performClick();
        ((EditText) apply.findViewById(R.id.ed_content)).setText("The screen is cracked");
        pickPhoto(apply, R.id.mrc_img);
        waitFor(() -> false);
        apply.findViewById(R.id.tv_submit_c).performClick();
        waitFor(apply::isFinishing);
        JSONObject filed = ShopServer.shared().state.find("complaints", "complain_content", "The screen is cracked");
        assertEquals("Goods not as described", filed.getString("complain_subject_content"));
        // The stored picture path is the one the server gave back for the upload, so the photo was
        // sent before the complaint.
        assertTrue(filed.getString("complain_pic1").contains("/img/"));
    }

    @Test
    public void followAndCancelAComplaint() {
        Activity list = Robolectric.buildActivity(ComplaintsListActivity.class).setup().get();
        // The first shown swipe list is the page holding complaint rows; card() below searches
        // only within it.
        View page = views(list.getWindow().getDecorView(), R.id.recycler_swipy_view).get(0);
        View row = card(page, R.id.tv_state, "In talks");
        row.findViewById(R.id.tv_ck).performClick();
        Activity details = Robolectric.buildActivity(ComplaintDetailsActivity.class, waitForStart(list)).setup().get();
        RecyclerView talk = (RecyclerView) views(details.getWindow().getDecorView(), R.id.recyclerView).get(0);
        waitFor(() -> talk.getChildCount() == 1);
        assertEquals(1, talk.getChildCount());

        // row is the list row found before the details screen opened; the list activity still
        // holds it.
        row.findViewById(R.id.tv_qx).performClick();
        inWindows(R.id.btn_sure).performClick();
        // "99" is the complaint state the server stores after a buyer cancel.
        waitFor(() -> "99".equals(ShopServer.shared().state.find("complaints", "complain_id", "1").getString("complain_state")));
        // card throws if no row ever shows "Closed", so this line acts as the list's assertion.
        card(page, R.id.tv_state, "Closed");
    }

    @Test
    public void returnChosenGoods() throws Exception {
        AllOrderActivity orders = Robolectric.buildActivity(AllOrderActivity.class).setup().get();
        card(tab(orders, 3), "1003").findViewById(R.id.iv_more).performClick();
        // On a shipped order the menu's first button leads to the same goods selection screen used
        // for complaints, but here it continues to a refund screen.
        inWindows(R.id.btn_one).performClick();
        Activity pick = Robolectric.buildActivity(SelectComplaintActivity.class, waitForStart(orders)).setup().get();
        card(pick.findViewById(R.id.recyclerView), R.id.tv_goodsname, "Smartphone X").findViewById(R.id.iv_pick).performClick();
        pick.findViewById(R.id.tv_settlement_c).performClick();
        Activity screen = Robolectric.buildActivity(OrderRefundActivity.class, waitForStart(pick)).setup().get();
        // 259.00 is the amount the refund screen shows for the chosen goods, with no currency
        // sign, unlike tv_money.
        waitFor(() -> "259.00".equals(text(screen, R.id.rl_money)));
        screen.findViewById(R.id.tv_why).performClick();
        // The reason list is awaited until at least one reason row is shown, not just until the
        // list view exists.
        waitFor(() -> shown(R.id.listView) && !views(inWindows(R.id.listView), R.id.rl_select).isEmpty());
        views(inWindows(R.id.listView), R.id.rl_select).get(0).performClick();
        assertEquals("Damaged goods", text(screen, R.id.tv_why));
        ((EditText) screen.findViewById(R.id.rl_number)).setText("1");
        pickPhoto(screen, R.id.recyclerView_img);
        screen.findViewById(R.id.tv_confirm).performClick();
        waitFor(screen::isFinishing);
        JSONObject back = ShopServer.shared().state.find("refunds", "order_sn", "1003");
        // The stored refund type "2" marks this request as a return of goods, against the
        // whole-order refund filed earlier.
        assertEquals("2", back.getString("refund_type"));
        assertEquals("Damaged goods", back.getString("reason_info"));
    }

    @Test
    public void cancelSomeGoodsOfAnOrder() {
        AllOrderActivity orders = Robolectric.buildActivity(AllOrderActivity.class).setup().get();
        card(tab(orders, 1), "1007").findViewById(R.id.iv_more).performClick();
        // btn_cancle2 is the menu button for cancelling only part of an order.
        inWindows(R.id.btn_cancle2).performClick();
        Activity screen = Robolectric.buildActivity(CancelpartActivity.class, waitForStart(orders)).setup().get();
        card(screen.findViewById(R.id.lv_goods), R.id.tv_goodsname, "Summer Dress").findViewById(R.id.iv_pick).performClick();
        screen.findViewById(R.id.tv_settlement).performClick();
        View remaining = screen.findViewById(R.id.lv_goods);
        // After the cancel the goods list reloads, and the wait ends once only one goods name is
        // shown.
        waitFor(() -> views(remaining, R.id.tv_goodsname).size() == 1);
        assertEquals("Cotton T-shirt", ((TextView) views(remaining, R.id.tv_goodsname).get(0)).getText().toString());
        JSONObject order = ShopServer.shared().state.find("orders", "order_id", "7");
        assertEquals("10", order.getString("order_state"));
        // The order amount drops to 12.00 as the cancelled dress is taken off the order.
        assertEquals("12.00", order.getString("order_amount"));
    }

    @Test
    public void confirmReceiptThenRate() {
        AllOrderActivity orders = Robolectric.buildActivity(AllOrderActivity.class).setup().get();
        card(tab(orders, 3), "1008").findViewById(R.id.order_receive).performClick();
        // Confirming receipt leads straight to the rating screen for the same order.
        inWindows(R.id.btn_sure).performClick();
        Intent rate = waitForStart(orders);
        assertEquals(GoodsSevaluationActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals("1008", rate.getStringExtra("order_sn"));
        // "40" is the state the server gives an order once receipt is confirmed.
        assertEquals("40", ShopServer.shared().state.find("orders", "order_id", "8").getString("order_state"));
    }

    // ---- helpers: the screens as the user sees them ----

    /** The page of the order list's tab (0 all ... 5), once its first reply has arrived. */
    static View tab(AllOrderActivity orders, int index) {
        // Tabs are matched by their "index" argument, not by their position in the fragment
        // manager, whose list order need not follow the tabs.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderItemFragment && f.getArguments().getInt("index") == index) {
                RecyclerView list = f.getView().findViewById(R.id.recyclerView);
                // The wait is on adapter items, so the page is returned once the first reply is in
                // even if no row is laid out yet.
                waitFor(() -> list.getAdapter().getItemCount() > 0);
                return f.getView();
            }
        }
        // Reached when no OrderItemFragment carries that index.
        throw new AssertionError("no tab " + index);
    }

    /** The order numbers of the tab, top to bottom, as a finger scrolling its list sees them. */
    static List<String> orderNumbers(View page) {
        // A LinkedHashSet drops numbers seen again at later scroll positions, while keeping the
        // order in which they first appeared.
        Set<String> numbers = new LinkedHashSet<>();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling to each position in turn, then idling the main looper, lays out the rows
            // there, so orders beyond the first screen are seen too.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            // views() keeps only shown views, so recycled rows that are off screen add nothing.
            for (View v : views(page, R.id.tv_order_no)) {
                numbers.add(((TextView) v).getText().toString());
            }
        }
        return new ArrayList<>(numbers);
    }

    /** The order card of that number, scrolled onto the screen. */
    static View card(View page, String orderSn) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Scrolling stops at the first position where a card of that number is on screen, so the
        // returned row is laid out and can be clicked.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            for (View v : views(page, R.id.tv_order_no)) {
                if (((TextView) v).getText().toString().equals(orderSn)) {
                    return row(v);
                }
            }
        }
        // The message lists every number the tab holds, which shows whether the order is missing
        // or sits on a different tab.
        throw new AssertionError("no order " + orderSn + " in " + orderNumbers(page));
    }

    /** The list row that holds the view. */
    static View row(View v) {
        // The view must sit inside a RecyclerView row; the walk climbs parents until the next one
        // up is the list itself.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * Collects, in depth-first pre-order, every view with that id which is shown, that is visible
     * along with all its ancestors; hidden ones are still descended into but never added.
     */
    static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id && root.isShown()) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    /** The shown view of that id in the topmost window (popup, dialog or activity) that has one. */
    static View inWindows(int id) {
        // WindowManagerGlobal's mViews holds the root view of each attached window, in the order
        // the windows were added, so the last entry is the newest.
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        // Searching from the newest window back means a popup or dialog is checked before the
        // activity beneath it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            List<View> found = views(roots.get(i), id);
            if (!found.isEmpty()) {
                return found.get(0);
            }
        }
        // The error is thrown rather than returning null, which shown() depends on.
        throw new AssertionError("no view " + id + " shown");
    }

    static boolean shown(int id) {
        try {
            // inWindows never returns null, so the check is true whenever it returns at all.
            return inWindows(id) != null;
        } catch (AssertionError e) {
            return false;
        }
    }

    /** The page of that fragment type in the activity, once its list shows rows. */
    static View page(androidx.fragment.app.FragmentActivity activity, Class<? extends Fragment> type) {
        // The first fragment of that type is used; a second instance would be ignored.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                RecyclerView list = firstList(f.getView());
                // The wait is on laid-out children, not adapter items, unlike tab().
                waitFor(() -> list.getChildCount() > 0);
                return f.getView();
            }
        }
        throw new AssertionError("no " + type);
    }

    /**
     * Depth-first, returning the root itself if it is a list, so an outer list wins over one
     * nested inside it; null means the tree holds none.
     */
    static RecyclerView firstList(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            RecyclerView list = firstList(((ViewGroup) root).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /** The list row whose view of that id shows that text. */
    static View card(View page, int id, String text) {
        // Views matching the id must be TextViews, because of the cast. No scrolling is done, so
        // the wanted row must already be laid out.
        waitFor(() -> views(page, id).stream().anyMatch(v -> ((TextView) v).getText().toString().equals(text)));
        // After the wait at least one shown view carries the text, so the first match in
        // depth-first order is returned.
        for (View v : views(page, id)) {
            if (((TextView) v).getText().toString().equals(text)) {
                return row(v);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Taps the photo grid's add cell, then Album; the picker returns a photo (a small PNG). */
    static void pickPhoto(Activity screen, int gridId) throws Exception {
        RecyclerView grid = screen.findViewById(gridId);
        waitFor(() -> grid.getChildCount() > 0);
        // The last child is tapped, on the rule that the add cell sits after any photos already
        // picked.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        // Both permissions are granted before Album is tapped, so any check the screen makes on
        // that tap finds them held.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        inWindows(R.id.btn_xc).performClick();
        // The album request is taken from the activity's queue of starts for result; receiveResult
        // below needs that exact intent to match the request.
        ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        File photo = new File(screen.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8 by 8 bitmap compressed as PNG gives a real, readable image file with very few
            // bytes.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries the file's Uri as its data, standing in for what a gallery app
        // returns.
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Idling lets the screen handle the result and add the photo to its grid before the caller
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent waitForStart(Activity from) {
        // A one-element array holds the intent because the lambda can only write through a
        // captured reference, not to a local variable.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns from the queue, so each call
        // consumes one start and a later call finds the one after it.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        // A missing start fails here with an assertion instead of a null pointer in the caller.
        assertNotNull(started[0]);
        return started[0];
    }
}
