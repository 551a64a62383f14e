/*
 * Robolectric tests that drive the shop's goods list, product, cart, checkout and payment screens
 * against an in-process stub server, checking both what the screens show and the rows the server
 * ends up holding. The field state is that server's live data, so a test seeds rows before opening
 * a screen and reads rows afterwards to see what the app sent. Screens are built with open or an
 * ActivityController, tapped with performClick, and the test then polls with waitFor until replies
 * have landed. Tables are reset only once per class, so each test clears the tables it counts on.
 * Screens that need a member call signIn first, and checkout tests call oneAddress first so member
 * 1 has an address and no orders.
 */
package com.selrevan.shop;

import static com.selrevan.shop.StartJobsTest.waitFor;
import static com.selrevan.shop.StoreJobsTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selrevan.shop.ui.goods.GoodsListActivityNew;
import com.selrevan.shop.ui.home.GuessLikeBeanAll;
import com.selrevan.shop.ui.myevaluation.GoodsEvaluateActivity;
import com.selrevan.shop.ui.ordersure.OrderSureActivityNew;
import com.selrevan.shop.ui.product.GoodsSelectActivity;
import com.selrevan.shop.ui.product.ProductDetailsActivityNew2;
import com.selrevan.shop.ui.topay.CardPayDialogFragment;
import com.selrevan.shop.ui.topay.OfflinePayActivity;
import com.selrevan.shop.ui.topay.PaymentCashSuccessActivity;
import com.selrevan.shop.ui.topay.SurePayListActivity;
import com.selrevan.shop.ui.shoppingcart.ShoppingCartActivityNew;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.web.BaseWebViewActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import stubdevice.StartApp;
import stubserver.ShopServer;
import stubserver.ShopState;

/** Jobs: goods lists, the product page, the cart, checkout and payment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class ShoppingJobsTest {

    /** Each class starts from the seed, as when run alone (the server lives as long as the JVM). */
    @BeforeClass
    public static void freshServer() throws Exception {
        // The reset happens once per class, not per test, so tests in this class see one another's
        // leftovers unless they clear the tables they count on.
        ShopServer.shared().state.reset();
    }

    /**
     * Holds the same ShopState object the server answers from, so a row changed here changes the
     * server's next reply, and a row the app's request changes can be read back here.
     */
    private final ShopState state = ShopServer.shared().state;

    /**
     * Lets the main looper run what the last tap posted (ButterKnife's taps wait for it before they take the next one)
     * and the replies still on their way, and signs out: all of these outlive a test.
     */
    @After
    public void settleAndSignOut() throws InterruptedException {
        // Ten rounds of a 30 ms sleep followed by idling the looper for up to 100 ms each. The
        // sleep lets replies from other threads reach the looper's queue, and the idle then runs
        // their callbacks before the next test begins.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // Clearing login, token and id means the next test starts signed out unless it calls
        // signIn itself.
        AccountManager.getInstance().setLogin(false);
        AccountManager.getInstance().setToken("");
        AccountManager.getInstance().setId("");
    }

    /**
     * Reads extras as key/value pairs, so open(X.class, "goods_id", "4") puts one string extra; an
     * odd count reads past the end of the array and throws. setup() takes the activity through
     * create, start and resume before it is returned.
     */
    private static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Casts the view to TextView; an id that is missing from the screen gives a
     * NullPointerException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The item view at a position of a list (a RecyclerView) inside a screen or a view. */
    private static View item(Object in, int listId, int position) {
        // The container must be an Activity or a View; any other type fails the cast.
        RecyclerView list = in instanceof Activity ? ((Activity) in).findViewById(listId) : ((View) in).findViewById(listId);
        // Idling first lets adapter data posted by replies reach the list before it is measured.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Robolectric does not lay out views on its own, so the list is scrolled to the position
        // and then measured and laid out by hand, 1080 wide and at most 4000 tall, which makes the
        // layout manager create the item views.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Returns null when the position has no laid-out view yet, such as before the data
        // arrives, which is why callers poll with waitFor until it is not null.
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The goods row of the cart list: store row s, goods row g. */
    private static View cartRow(Activity a, int s, int g) {
        // Two nested lookups: row s of the outer cart list, then row g of that row's inner goods
        // list, so cartRow(a, 1, 0) is the first goods line of the second store.
        return item(item(a, R.id.recyclerView_cart, s), R.id.recyclerView_goods, g);
    }

    private List<JSONObject> cart() {
        // Keeps member 1's rows whose is_temp is not "1", so the temporary row made by buy-now is
        // left out. Rows come back in table order, which is the order putInCart added them.
        return state.rows("carts", c -> c.getString("member_id").equals("1") && !"1".equals(c.getString("is_temp")));
    }

    /** Puts goods in member 1's cart on the server, as earlier visits to product pages would have. */
    private void putInCart(String... goodsIdAndNum) {
        // Clears every member's cart rows, not only member 1's.
        state.table("carts").clear();
        // The cart id is 10 plus the pair's index, so ("1","1","4","1","3","2") makes ids 10, 12
        // and 14. Checkout strings such as "10|2,12|1" depend on these ids.
        for (int i = 0; i < goodsIdAndNum.length; i += 2) {
            // The store id is copied from the goods row, so a goods id missing from the seed
            // throws a NullPointerException here.
            JSONObject g = state.find("goods", "goods_id", goodsIdAndNum[i]);
            // Map.of is immutable, so it is copied into a HashMap to keep the row changeable when
            // a later request updates goods_num.
            state.table("carts").add(new JSONObject(new HashMap<>(Map.of("cart_id", String.valueOf(10 + i), "member_id", "1", "goods_id", goodsIdAndNum[i],
                    "store_id", g.getString("store_id"), "is_temp", "0", "goods_num", goodsIdAndNum[i + 1]))));
        }
    }

    private static String started(Activity a) {
        // getNextStartedActivity removes the intent it returns, so a second call gives the next
        // intent started, or null once none are left.
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void productPageShowsGoodsStoreNoticeAndReviews() {
        ProductDetailsActivityNew2 page = open(ProductDetailsActivityNew2.class, "goods_id", "4");
        // Waits until the goods name, store name and notice are all non-empty before it reads any
        // of them.
        waitFor(() -> text(page, R.id.tv_store_name).length() > 0 && text(page, R.id.tv_Announcement).length() > 0 && text(page, R.id.tv_goods_name).length() > 0);
        assertEquals("Smartphone X", text(page, R.id.tv_goods_name));
        assertEquals("$259", text(page, R.id.tv_goods_price));
        assertEquals("Bright Electronics", text(page, R.id.tv_store_name));
        assertEquals("Holiday shipping", text(page, R.id.tv_Announcement));
        assertEquals("(2)", text(page, R.id.tv_p_rn));
    }

    @Test
    public void pickedSpecGoesToTheCart() {
        signIn();
        // An empty cart makes cart().get(0) the row this test's tap creates.
        state.table("carts").clear();
        ProductDetailsActivityNew2 page = open(ProductDetailsActivityNew2.class, "goods_id", "1");
        // Waits for the first spec group in rv_guige and for the second option inside it, since
        // the inner list is only laid out once the outer row exists.
        waitFor(() -> item(page, R.id.rv_guige, 0) != null && item(item(page, R.id.rv_guige, 0), R.id.rv_spec2, 1) != null);
        // Picking that option switches the page to goods 8, which the cart row then shows.
        item(item(page, R.id.rv_guige, 0), R.id.rv_spec2, 1).findViewById(R.id.tv_name).performClick();
        page.findViewById(R.id.tv_addcart_c).performClick();
        // Waits for both the server row and the cart badge, so the badge has been refreshed from
        // the reply before the test ends.
        waitFor(() -> !cart().isEmpty() && "1".equals(text(page, R.id.tv_cart_num)));
        assertEquals("8", cart().get(0).getString("goods_id"));
        assertEquals("1", cart().get(0).getString("goods_num"));
    }

    @Test
    public void cartShowsLinesChangesQuantityRemovesAndChecksOut() {
        signIn();
        putInCart("1", "1", "4", "1", "3", "2");
        ShoppingCartActivityNew cartPage = open(ShoppingCartActivityNew.class);
        // The title counts the lines, so "(3)" means all three rows loaded.
        waitFor(() -> text(cartPage, R.id.tv_title).contains("(3)"));
        assertEquals("Cotton T-shirt", ((TextView) cartRow(cartPage, 0, 0).findViewById(R.id.tv_goodsname)).getText().toString());

        cartRow(cartPage, 0, 0).findViewById(R.id.tv_plus).performClick();
        // cart().get(0) is goods 1, the first row added, which went from 1 to 2.
        waitFor(() -> "2".equals(cart().get(0).getString("goods_num")));
        assertEquals("2", ((TextView) cartRow(cartPage, 0, 0).findViewById(R.id.tv_number)).getText().toString());
        // more than the stock: the server says no and the line keeps its quantity
        state.find("goods", "goods_id", "1").put("goods_storage", "2");
        cartRow(cartPage, 0, 0).findViewById(R.id.tv_plus).performClick();
        // The condition never holds, and the test goes on to its next line afterwards, so this
        // call only lets time pass while the rejected reply arrives.
        waitFor(() -> false);
        assertEquals("2", cart().get(0).getString("goods_num"));
        state.find("goods", "goods_id", "1").put("goods_storage", "50");
        // plus on two lines before the first answer comes: each answer lands on its own line
        View firstPlus = cartRow(cartPage, 0, 0).findViewById(R.id.tv_plus);
        View secondPlus = cartRow(cartPage, 0, 1).findViewById(R.id.tv_plus);
        firstPlus.performClick();
        secondPlus.performClick();
        waitFor(() -> "3".equals(((TextView) cartRow(cartPage, 0, 0).findViewById(R.id.tv_number)).getText().toString())
                && "3".equals(((TextView) cartRow(cartPage, 0, 1).findViewById(R.id.tv_number)).getText().toString()));
        assertEquals("3", ((TextView) cartRow(cartPage, 0, 0).findViewById(R.id.tv_number)).getText().toString());
        assertEquals("3", ((TextView) cartRow(cartPage, 0, 1).findViewById(R.id.tv_number)).getText().toString());

        // Deletes the second line of the first store (goods 3), which leaves goods 1 and 4 in
        // table order.
        cartRow(cartPage, 0, 1).findViewById(R.id.ll_delete).performClick();
        waitFor(() -> cart().size() == 2);
        assertEquals(List.of("1", "4"), List.of(cart().get(0).getString("goods_id"), cart().get(1).getString("goods_id")));

        // After the delete, goods 1 is store row 0 and goods 4 is store row 1. Both are picked
        // before settling, and started then takes the intent the tap launched.
        cartRow(cartPage, 0, 0).findViewById(R.id.iv_pick).performClick();
        cartRow(cartPage, 1, 0).findViewById(R.id.iv_pick).performClick();
        cartPage.findViewById(R.id.tv_settlement_c).performClick();
        assertEquals(OrderSureActivityNew.class.getName(), started(cartPage));
    }

    /** Gives member 1 one address (as the address book would hold it), and no orders; the checkout may locate the user. */
    private void oneAddress() {
        // Grants the location permission up front so the checkout's location step has what it asks
        // for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        state.table("addresses").clear();
        state.table("addresses").add(JSONObject.parseObject("{'address_id': '1', 'member_id': '1', 'true_name': 'Alice', 'code': '00855', 'mob_phone': '12345678',"
                + " 'area_info': 'Phnom Penh', 'address': '12 River Road', 'city_id': '3', 'area_id': '3', 'province_id': '2', 'points': '104.9,11.55', 'is_default': '1'}"));
        // Removes only member 1's orders, so orders() starts empty and index 0 is the first order
        // this test makes.
        state.table("orders").removeIf(o -> "1".equals(((JSONObject) o).getString("member_id")));
    }

    private List<JSONObject> orders() {
        // Rows come in table order, so with two stores, index 0 and index 1 follow the order the
        // server created them.
        return state.rows("orders", o -> "1".equals(o.getString("member_id")));
    }

    /** The total to pay at the foot of the order confirmation (the rows have a tv_price of their own). */
    private static String total(OrderSureActivityNew sure) {
        try {
            // Reads the private field through reflection rather than findViewById, which could
            // return a row's tv_price. A renamed field throws IllegalStateException.
            java.lang.reflect.Field f = OrderSureActivityNew.class.getDeclaredField("tv_price");
            f.setAccessible(true);
            return ((TextView) f.get(sure)).getText().toString();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private OrderSureActivityNew checkout(String cartId) {
        // cart_id lists "cartId|quantity" pairs joined by commas, matching the ids putInCart
        // gives. The wait ends once the total is no longer "0.00" and the address name is filled,
        // which shows both replies were applied.
        OrderSureActivityNew sure = open(OrderSureActivityNew.class, "cart_id", cartId, "ifcart", "1", "order_type", "1");
        waitFor(() -> !"0.00".equals(total(sure)) && text(sure, R.id.order_sure_tv_address_name).length() > 0);
        return sure;
    }

    @Test
    public void confirmedOrderIsMadeAndPaidCashOnDelivery() {
        signIn();
        oneAddress();
        putInCart("1", "2", "4", "1");
        // The stock is read before ordering so the decrease can be checked afterwards.
        int stock = state.find("goods", "goods_id", "1").getIntValue("goods_storage");
        OrderSureActivityNew sure = checkout("10|2,12|1");
        assertEquals("Alice", text(sure, R.id.order_sure_tv_address_name));
        // 2 x 9.90 + 2.00 delivery (store 1), 259.00 delivered free from 200.00 (store 2)
        waitFor(() -> "280.80".equals(total(sure)));
        assertEquals("280.80", total(sure));
        sure.findViewById(R.id.btn_order_submit).performClick();
        // One order per store, so two orders are expected. The wait also needs the second one at
        // state 20, which the later asserts read.
        waitFor(() -> orders().size() == 2 && "20".equals(orders().get(1).getString("order_state")));
        // The amounts are 2 x 9.90 + 2.00 = 21.80 for store 1 and 259.00 for store 2. Together
        // they make the 280.80 shown.
        assertEquals(List.of("21.80", "259.00"), List.of(orders().get(0).getString("order_amount"), orders().get(1).getString("order_amount")));
        assertEquals("cash", orders().get(0).getString("payment_code"));
        assertEquals(stock - 2, state.find("goods", "goods_id", "1").getIntValue("goods_storage"));
        assertTrue(cart().isEmpty());
        // peekNextStartedActivity leaves the intent in place, so started can then take and check
        // it.
        waitFor(() -> shadowOf(sure).peekNextStartedActivity() != null);
        assertEquals(PaymentCashSuccessActivity.class.getName(), started(sure));
    }

    @Test
    public void buyNowOpensTheOrderConfirmationWithThatGoodsAlone() {
        signIn();
        // A row for goods 3 already sits in the cart, so the test can show that buy-now leaves it
        // alone and stores its goods in a separate temporary row.
        putInCart("3", "1");
        ProductDetailsActivityNew2 page = open(ProductDetailsActivityNew2.class, "goods_id", "5");
        waitFor(() -> text(page, R.id.tv_goods_name).length() > 0);
        page.findViewById(R.id.tv_buy_c).performClick();
        Intent[] started = new Intent[1];
        // A one-element array holds the intent because the lambda cannot assign a local variable,
        // and the intent must be kept since getNextStartedActivity removes it.
        waitFor(() -> (started[0] = shadowOf(page).getNextStartedActivity()) != null);
        Intent next = started[0];
        assertEquals(OrderSureActivityNew.class.getName(), next.getComponent().getClassName());
        // The temporary row's id is the one handed to the order screen as temp_cart, while cart()
        // still counts only the earlier row.
        String temp = state.rows("carts", c -> "1".equals(c.getString("is_temp"))).get(0).getString("cart_id");
        assertEquals(temp, next.getStringExtra("temp_cart"));
        assertEquals(1, cart().size());
    }

    /** Member 1's unpaid order of 42.00 (2 x 18.50 + 5.00 delivery), made through checkout; returns its pay_sn. */
    private String unpaidOrder() {
        // Depends on the caller having signed in, and on oneAddress emptying member 1's orders so
        // get(0) is this order.
        oneAddress();
        putInCart("6", "2");
        OrderSureActivityNew sure = checkout("10|2");
        // Tapping ll_payView creates the order, and the wait ends once the server holds it.
        sure.findViewById(R.id.ll_payView).performClick();
        waitFor(() -> !orders().isEmpty());
        return orders().get(0).getString("pay_sn");
    }

    /** Member 1 (signed in) on the payment screen of an unpaid order of 42.00, its methods loaded. */
    private SurePayListActivity payScreen() {
        signIn();
        SurePayListActivity pay = open(SurePayListActivity.class, "PAY_SN", unpaidOrder());
        // Waits for more than one character, not just a non-empty field, before handing the screen
        // back.
        waitFor(() -> text(pay, R.id.total_price_value).length() > 1);
        return pay;
    }

    @Test
    public void walletPaysAfterAWrongPasswordUsesATry() {
        signIn();
        String paySn = unpaidOrder();
        // The member row is live server state, so after the payment the same object shows the new
        // balance: 100.00 - 42.00 = 58.00.
        JSONObject alice = state.find("members", "member_id", "1");
        alice.put("paypwd", "123456");
        alice.put("available_predeposit", "100.00");
        SurePayListActivity pay = open(SurePayListActivity.class, "PAY_SN", paySn);
        waitFor(() -> text(pay, R.id.total_price_value).length() > 1);
        assertEquals("$42.00", text(pay, R.id.total_price_value));
        // Row 1 of the method list is the one the order is later recorded with as predeposit.
        item(pay, R.id.pay_list_recy, 1).findViewById(R.id.ll_main).performClick();

        pay.findViewById(R.id.sure_pay_btn).performClick();
        // The dialog is fetched by tag on each attempt, because each tap on the pay button shows
        // it again.
        waitFor(() -> pay.getSupportFragmentManager().findFragmentByTag("CardPayDialogFragment") != null);
        enterPassword(pay, "111111");
        // A wrong password brings left_times down to 4, and the order stays at state 10, unpaid.
        waitFor(() -> state.find("pay_password_tries", "member_id", "1").getIntValue("left_times") == 4);
        assertEquals("10", orders().get(0).getString("order_state"));

        pay.findViewById(R.id.sure_pay_btn).performClick();
        waitFor(() -> pay.getSupportFragmentManager().findFragmentByTag("CardPayDialogFragment") != null);
        enterPassword(pay, "123456");
        waitFor(() -> "20".equals(orders().get(0).getString("order_state")));
        assertEquals("58.00", alice.getString("available_predeposit"));
        assertEquals("predeposit", orders().get(0).getString("payment_code"));
    }

    /** The window shown last (a popup's), as the window manager holds it. */
    private static View topWindow() {
        // Reads the private mViews list of the platform's window manager, whose last entry is the
        // root view added most recently, such as a popup's. Reflection failures become
        // IllegalStateException, and an empty list throws on the index.
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<?> all = (List<?>) views.get(global.getMethod("getInstance").invoke(null));
            return (View) all.get(all.size() - 1);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void enterPassword(SurePayListActivity pay, String pwd) {
        // Fetches the dialog again by its tag, so this only works while the dialog is showing.
        CardPayDialogFragment dialog = (CardPayDialogFragment) pay.getSupportFragmentManager().findFragmentByTag("CardPayDialogFragment");
        // The password box is a ViewGroup whose first child is the EditText that takes the text.
        View box = dialog.getView().findViewById(R.id.pay_password_ed);
        ((android.widget.EditText) ((android.view.ViewGroup) box).getChildAt(0)).setText(pwd);
        // No tap follows, and callers next wait for the server to see the attempt, so entering the
        // text is all it takes to send it.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    @Test
    public void categoryListShowsItsProductsOnce() {
        // Opens the list for category 2.
        GoodsListActivityNew list = open(GoodsListActivityNew.class, "gc_id", "2", "gc_name", "Electronics");
        RecyclerView goods = list.findViewById(R.id.recyclerView);
        waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        // Reads the adapter's own data list, so the check counts the products bound to the list
        // and not only the rows on screen. Exactly two names show that no product is listed twice.
        List<?> shown = ((BaseQuickAdapter<?, ?>) goods.getAdapter()).getData();
        assertEquals(2, shown.size());
        assertEquals("Wireless Headphones", ((GuessLikeBeanAll.DataBean.ListBean) shown.get(0)).getGoods_name());
        assertEquals("Smartphone X", ((GuessLikeBeanAll.DataBean.ListBean) shown.get(1)).getGoods_name());
    }

    /** A tap, and the main looper's turn that lets the next tap through. */
    private static void tap(Activity a, int id) {
        // idleMainLooper with no duration runs only the tasks already due, which is enough for the
        // next tap to be accepted.
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new java.util.ArrayList<>();
        // Expects a BaseQuickAdapter holding ListBean items; any other adapter or item type fails
        // the cast.
        for (Object g : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((GuessLikeBeanAll.DataBean.ListBean) g).getGoods_name());
        }
        return names;
    }

    @Test
    public void filterDrawerNarrowsTheSearchAndResetRestoresIt() {
        // The keyword "s" matches six products, which is the baseline that each reset must bring
        // back.
        GoodsListActivityNew list = open(GoodsListActivityNew.class, "keyword", "s");
        RecyclerView goods = list.findViewById(R.id.recyclerView);
        waitFor(() -> goods.getAdapter() != null && names(goods).size() == 6);
        assertEquals(6, names(goods).size());
        tap(list, R.id.rl_filter_c);
        // The price bound is typed straight into et_minimum before the filter is confirmed, and
        // the result narrows to three products.
        tap(list, R.id.tv_xs_c);
        ((TextView) list.findViewById(R.id.et_minimum)).setText("20");
        tap(list, R.id.tv_determine_c);
        waitFor(() -> names(goods).size() == 3);
        assertEquals(List.of("Wireless Headphones", "Smartphone X", "Slim Jeans"), names(goods));
        tap(list, R.id.tv_reset_c);
        waitFor(() -> names(goods).size() == 6);
        assertEquals(6, names(goods).size());
        // the brand Bolt (the phone and the headphones) in the colour Black (the phone) or in the size S (none)
        tap(list, R.id.rl_filter_c);
        // Picks the second entry of the type list and then the first option of the second
        // attribute group, giving one product.
        item(list, R.id.recyclerView_type, 1).findViewById(R.id.tv_zp).performClick();
        item(item(list, R.id.recyclerView_attr, 1), R.id.recyclerView, 0).performClick();
        tap(list, R.id.tv_determine_c);
        waitFor(() -> names(goods).size() == 1);
        assertEquals(List.of("Smartphone X"), names(goods));
        tap(list, R.id.rl_filter_c);
        // The earlier picks stay in place when the drawer opens again; adding the first option of
        // the first attribute group leaves no product at all.
        item(item(list, R.id.recyclerView_attr, 0), R.id.recyclerView, 0).performClick();
        tap(list, R.id.tv_determine_c);
        waitFor(() -> names(goods).isEmpty());
        assertTrue(names(goods).isEmpty());
        tap(list, R.id.tv_reset_c);
        waitFor(() -> names(goods).size() == 6);
        assertEquals(6, names(goods).size());
    }

    @Test
    public void heartFavouritesAndUnfavouritesTheProduct() {
        signIn();
        // Clearing the table makes the size check count only this test's favourite.
        state.table("favorites").clear();
        ProductDetailsActivityNew2 page = open(ProductDetailsActivityNew2.class, "goods_id", "2");
        waitFor(() -> text(page, R.id.tv_goods_name).length() > 0);
        page.findViewById(R.id.iv_Collection_c).performClick();
        waitFor(() -> page.getString(R.string.tx_sccg).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, state.table("favorites").size());
        // The favourite row records the goods id, "2", as its fav_id.
        assertEquals("2", state.rows("favorites", f -> true).get(0).getString("fav_id"));
        // A second tap on the same heart removes the row, and the toast changes to the cancel
        // message.
        page.findViewById(R.id.iv_Collection_c).performClick();
        waitFor(() -> page.getString(R.string.tx_qxsccg).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(state.table("favorites").isEmpty());
    }

    @Test
    public void reviewsShowTheAverageAndTheStars() {
        GoodsEvaluateActivity reviews = open(GoodsEvaluateActivity.class, "goods_id", "4");
        waitFor(() -> text(reviews, R.id.tv_raings).length() > 0);
        // The average is shown with one decimal place, and the two counts of "1" show how the
        // reviews are spread across the star counts.
        assertEquals("4.0", text(reviews, R.id.tv_raings));
        assertEquals("1", text(reviews, R.id.tv_num1));
        assertEquals("1", text(reviews, R.id.tv_num3));
        // a review written in the app (its time in seconds) shows its day
        GoodsEvaluateActivity jeans = open(GoodsEvaluateActivity.class, "goods_id", "2");
        waitFor(() -> item(jeans, R.id.recyclerView, 0) != null);
        // Reads the first row's time field and checks only the start of the formatted day.
        assertTrue(((TextView) item(jeans, R.id.recyclerView, 0).findViewById(R.id.tv_time)).getText().toString().startsWith("2023-07-2"));
    }

    @Test
    public void abaPayHandsThePaymentLinkToTheBankingAppAndWaitsForTheBank() {
        signIn();
        String paySn = unpaidOrder();
        // Registers a package under the banking app's name, so the app finds that app installed
        // and hands the link to it.
        PackageInfo bank = new PackageInfo();
        bank.packageName = "com.paygo24.ibank";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(bank);
        // The controller is kept so the screen can later be paused and resumed, as when the user
        // comes back from the other app.
        ActivityController<SurePayListActivity> screen = Robolectric.buildActivity(SurePayListActivity.class,
                new Intent().putExtra("PAY_SN", paySn)).setup();
        SurePayListActivity pay = screen.get();
        waitFor(() -> text(pay, R.id.total_price_value).length() > 1);
        // Row 3's fee is 1%: 42.00 x 1.01 = 42.42.
        item(pay, R.id.pay_list_recy, 3).findViewById(R.id.ll_main).performClick();
        // ABA Pay adds its 1% fee
        assertEquals("$42.42", text(pay, R.id.total_price_value));
        pay.findViewById(R.id.sure_pay_btn).performClick();
        Intent[] sent = new Intent[1];
        // Intents started before, which have no package, are taken and skipped until one addressed
        // to a package appears.
        waitFor(() -> (sent[0] = shadowOf(pay).getNextStartedActivity()) != null && sent[0].getPackage() != null);
        assertEquals("com.paygo24.ibank", sent[0].getPackage());
        assertTrue(sent[0].getData().toString().contains(paySn));
        // back from the bank app before the bank reported the payment: the order still waits
        screen.pause().stop().restart().start().resume();
        waitFor(() -> false);
        // Coming back does not pay the order, which stays at state 10.
        assertEquals("10", orders().get(0).getString("order_state"));
    }

    @Test
    public void bankTransferSendsTheChosenAccountAndTheProofPhoto() throws Exception {
        signIn();
        String paySn = unpaidOrder();
        // The amount arrives already formatted as a string and is shown in the instruction text as
        // it is.
        OfflinePayActivity transfer = open(OfflinePayActivity.class, "pay_sn", paySn, "type", "1", "money", "$42.00");
        waitFor(() -> text(transfer, R.id.tv_bank).length() > 0);
        assertEquals("ABA Bank", text(transfer, R.id.tv_bank));
        assertEquals("Please transfer $42.00", text(transfer, R.id.tv_content));
        // no photo yet: nothing is sent
        transfer.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> false);
        // Without a photo, the server's payment_code stays an empty string.
        assertEquals("", orders().get(0).getString("payment_code"));

        // A small temporary file with a PNG header stands in for the photo the user would pick.
        File photo = File.createTempFile("proof", ".png");
        Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        // onActivityResult is not public, so it is called through reflection with RESULT_OK and
        // the file's URI, as the picker would return them.
        Method result = OfflinePayActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(transfer, 22148, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        transfer.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "transfer".equals(orders().get(0).getString("payment_code")));
        // The remark joins bank name, account number and account name with commas.
        assertEquals("ABA Bank,000 111 222,Selrevan Shop", orders().get(0).getString("transfer_remark"));
        // Sending the proof records the transfer but leaves the order unpaid at state 10.
        assertEquals("10", orders().get(0).getString("order_state"));
        waitFor(() -> transfer.isFinishing());
        assertEquals(PaymentCashSuccessActivity.class.getName(), started(transfer));
    }

    @Test
    public void shareHandsTheProductLinkToTheShareSheetAndClipboard() {
        signIn();
        ProductDetailsActivityNew2 page = open(ProductDetailsActivityNew2.class, "goods_id", "4");
        waitFor(() -> text(page, R.id.tv_goods_name).length() > 0);
        page.findViewById(R.id.iv_share_c).performClick();
        // The share starts at once, so no wait is needed, and the chooser carries the actual share
        // intent in EXTRA_INTENT.
        Intent chooser = shadowOf(page).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The text is the goods name, a blank line, then the server's share link for product 4. It
        // ends with u=1, the signed-in member's id.
        assertTrue(text, text.startsWith("Smartphone X\n\n" + ShopServer.shared().url() + "store/index?act=share&op=index&p=4&"));
        assertTrue(text, text.endsWith("&u=1"));
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds exactly the same text as the share sheet.
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The order confirmation shows the total, and the one order it makes (a member's first) charges it. */
    private JSONObject ordered(OrderSureActivityNew sure, String total) {
        // Needs member 1 to have no orders, as oneAddress leaves it, so index 0 is the order this
        // call makes.
        waitFor(() -> total.equals(total(sure)));
        assertEquals(total, total(sure));
        sure.findViewById(R.id.btn_order_submit).performClick();
        waitFor(() -> orders().size() == 1);
        assertEquals(total, orders().get(0).getString("order_amount"));
        // cash on delivery follows the order: let it land before a later test's order takes the same pay_sn
        waitFor(() -> "cash".equals(orders().get(0).getString("payment_code")));
        return orders().get(0);
    }

    @Test
    public void storeCouponLowersTheOrderAndIsUsedUp() {
        signIn();
        oneAddress();
        // Removes any earlier coupon 9 before adding it, so the table holds it only once, then
        // gives it to member 1 through member_coupons.
        state.table("coupons").removeIf(c -> "9".equals(((JSONObject) c).getString("coupon_id")));
        state.table("coupons").add(JSONObject.parseObject("{'coupon_id': '9', 'store_id': '1', 'coupon_desc': '$5 off from $15', 'coupon_price': '5',"
                + " 'coupon_limit': '15', 'coupon_type': '1', 'coupon_end_date': '2099-12-31'}"));
        state.table("member_coupons").add(JSONObject.parseObject("{'member_id': '1', 'coupon_id': '9'}"));
        putInCart("1", "2");
        OrderSureActivityNew sure = checkout("10|2");
        // Before the coupon the total is 2 x 9.90 + 2.00 = 21.80, and 19.80 worth of goods clears
        // the $15 threshold.
        waitFor(() -> "21.80".equals(total(sure)));
        // The first store row's coupon counter opens a popup window, which topWindow finds because
        // it was added last.
        item(sure, R.id.recyclerView_order_sure, 0).findViewById(R.id.tv_shop_count).performClick();
        View pop = topWindow();
        item(pop, R.id.recyclerView, 0).performClick();
        pop.findViewById(R.id.btn_submit).performClick();
        // 2 x 9.90 - 5.00 + 2.00 delivery
        assertEquals("5.00", ordered(sure, "16.80").getString("coupon_total_price"));
        // The member's coupon row is removed once the order uses it.
        assertTrue(state.rows("member_coupons", c -> "9".equals(c.getString("coupon_id"))).isEmpty());
    }

    @Test
    public void lotteryPrizeIsOrderedForNothingButDelivery() {
        signIn();
        oneAddress();
        // A rec_id opens the page for a prize, and its order button starts checkout right away,
        // with no wait.
        ProductDetailsActivityNew2 page = open(ProductDetailsActivityNew2.class, "goods_id", "5", "rec_id", "77");
        waitFor(() -> text(page, R.id.tv_goods_name).length() > 0);
        page.findViewById(R.id.tv_online_c).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        // The prize goes to checkout as goods 5, quantity 1, with order_type 4 rather than the 1 a
        // cart uses.
        assertEquals("5|1", next.getStringExtra("cart_id"));
        assertEquals("4", next.getStringExtra("order_type"));
        // The confirmation is built from the very intent the page started.
        OrderSureActivityNew sure = Robolectric.buildActivity(OrderSureActivityNew.class, next).setup().get();
        // Only the delivery, 5.00, is charged.
        waitFor(() -> "5.00".equals(total(sure)));
        assertEquals("5.00", total(sure));
    }

    @Test
    public void onlinePaymentOpensTheGatewayPage() {
        signIn();
        String paySn = unpaidOrder();
        SurePayListActivity pay = open(SurePayListActivity.class, "PAY_SN", paySn);
        waitFor(() -> text(pay, R.id.total_price_value).length() > 1);
        // Row 6's fee is 1.5%: 42.00 x 1.015 = 42.63.
        item(pay, R.id.pay_list_recy, 6).findViewById(R.id.ll_main).performClick();
        pay.findViewById(R.id.sure_pay_btn).performClick();
        Intent[] page = new Intent[1];
        // (the intents started before, by checkout, come first)
        waitFor(() -> (page[0] = shadowOf(pay).getNextStartedActivity()) != null
                && page[0].getComponent().getClassName().equals(BaseWebViewActivity.class.getName()));
        // what the pay screen showed: the order and Pi Pay's 1.5% fee
        assertEquals("$42.63", text(pay, R.id.total_price_value));
        // The page is handed over as HTML in the loadDataWithBaseURL extra and names both the
        // fee-inclusive amount and the pay_sn.
        assertTrue(page[0].getStringExtra("loadDataWithBaseURL").contains("Pi Pay</h1><p>Pay $42.63 for payment " + paySn));
    }

    @Test
    public void overseasProductShowsItsSelectionPriceStoreAndDescription() {
        // as the overseas selection opens it (StoreJobsTest follows that screen)
        ProductDetailsActivityNew2 page = open(ProductDetailsActivityNew2.class, "goods_commonid", "4", "goods_id", "4", "opt_id", "1");
        waitFor(() -> text(page, R.id.tv_store_name).length() > 0);
        assertEquals("Smartphone X", text(page, R.id.tv_goods_name));
        // A 10% discount on 299.00 gives 269.1, shown without a trailing zero, while tv_off shows
        // the rate.
        assertEquals("$269.1", text(page, R.id.tv_goods_price));
        assertEquals("$299.00", text(page, R.id.tv_original_price));
        assertEquals(" -10%", text(page, R.id.tv_off));
        // The favourite heart is hidden on this form of the page.
        assertEquals(View.GONE, page.findViewById(R.id.iv_Collection_c).getVisibility());
        assertEquals("Bright Electronics", text(page, R.id.tv_store_name));
        // The description is loaded into the WebView as HTML data, so the check reads
        // Robolectric's record of the last load.
        assertTrue(shadowOf((android.webkit.WebView) page.findViewById(R.id.webview_content)).getLastLoadDataWithBaseURL().data.contains("<h1>Smartphone X</h1>"));
    }

    @Test
    public void couponChipOnTheProductPageIsClaimed() {
        signIn();
        ProductDetailsActivityNew2 page = open(ProductDetailsActivityNew2.class, "goods_id", "4");
        waitFor(() -> item(page, R.id.rv_coupon, 0) != null);
        // the store's coupon first, then the platform's (member 1 holds coupon 1 already)
        item(page, R.id.rv_coupon, 0).performClick();
        waitFor(() -> page.getString(R.string.tx_lqcggkxdsyb).equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one row for member 1 and coupon 4 shows the chip claimed it once.
        assertEquals(1, state.rows("member_coupons", c -> "1".equals(c.getString("member_id")) && "4".equals(c.getString("coupon_id"))).size());
        // the Coupons row's popup lists them too: the platform's second one is claimed there
        ShadowToast.reset();
        tap(page, R.id.ll_coupon_c);
        // The popup is the top window, and row 1 of its rv_Platform list is the coupon claimed
        // here.
        item(topWindow(), R.id.rv_Platform, 1).performClick();
        waitFor(() -> page.getString(R.string.tx_lqcggkxdsyb).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, state.rows("member_coupons", c -> "1".equals(c.getString("member_id")) && "2".equals(c.getString("coupon_id"))).size());
        // a store's expired coupon is not offered: Sunrise Fashion's popup has its live coupon, and "Last year's sale" not next to it
        ProductDetailsActivityNew2 shirt = open(ProductDetailsActivityNew2.class, "goods_id", "1");
        waitFor(() -> item(shirt, R.id.rv_coupon, 0) != null);
        tap(shirt, R.id.ll_coupon_c);
        assertEquals("Sunrise Fashion coupon", ((TextView) item(topWindow(), R.id.rv_Store, 0).findViewById(R.id.tv_info)).getText().toString());
        View next = item(topWindow(), R.id.rv_Store, 1);
        // Passes if the popup has no second store row, or if that row is some other coupon.
        assertTrue(next == null || !"Last year's sale".equals(((TextView) next.findViewById(R.id.tv_info)).getText().toString()));
    }

    @Test
    public void chatWithTheStoreOpensItsServiceOrSaysItHasNone() {
        signIn();
        // Sets the identifier and signature the chat needs before the chat button is tapped.
        AccountManager.getInstance().setIdentifier("1");
        AccountManager.getInstance().setUserSig("sig1");
        ProductDetailsActivityNew2 page = open(ProductDetailsActivityNew2.class, "goods_id", "1");
        waitFor(() -> text(page, R.id.tv_store_name).length() > 0);
        page.findViewById(R.id.ll_chat_c).performClick();
        Intent[] chat = new Intent[1];
        waitFor(() -> (chat[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(com.selrevan.shop.ui.message.ChatActivity.class.getName(), chat[0].getComponent().getClassName());
        // The chat intent carries a serialized ChatInfo, and the check reads its id.
        assertEquals("901", ((com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo) chat[0].getSerializableExtra("chatInfo")).getId());
    }

    @Test
    public void checkoutAddsAnAddressAndSendsTheOrderToTheCardTheUserPicks() {
        signIn();
        oneAddress();
        putInCart("1", "1");
        // The controller is kept so the screen can be taken through a return later.
        ActivityController<OrderSureActivityNew> screen = Robolectric.buildActivity(OrderSureActivityNew.class,
                new Intent().putExtra("cart_id", "10|1").putExtra("ifcart", "1").putExtra("order_type", "1")).setup();
        OrderSureActivityNew sure = screen.get();
        waitFor(() -> text(sure, R.id.order_sure_tv_address_name).length() > 0);
        tap(sure, R.id.ll_address);
        // With one address on file, tapping the address area opens the add-address screen.
        assertEquals(com.selrevan.shop.ui.address.AddAddressActivity.class.getName(), started(sure));
        // the address the add screen saves (WalletJobsTest drives that screen); back at checkout its card shows
        state.table("addresses").add(JSONObject.parseObject("{'address_id': '2', 'member_id': '1', 'true_name': 'Bob', 'code': '00855', 'mob_phone': '87654321',"
                + " 'area_info': 'Phnom Penh', 'address': '3 Quay', 'house_number': '5', 'city_id': '3', 'area_id': '3', 'province_id': '2', 'points': '104.92,11.57', 'is_default': '0'}"));
        // The lifecycle replay stands in for coming back from that screen, so checkout loads the
        // addresses again and lists the new one as row 1.
        screen.pause().stop().restart().start().resume();
        waitFor(() -> item(sure, R.id.rv_address, 1) != null);
        item(sure, R.id.rv_address, 1).findViewById(R.id.ll_context).performClick();
        waitFor(() -> item(sure, R.id.rv_address, 1).findViewById(R.id.iv_select).getVisibility() == View.VISIBLE);
        // Lets the selection's request settle before the order is submitted.
        waitFor(() -> false);
        sure.findViewById(R.id.btn_order_submit).performClick();
        waitFor(() -> orders().size() == 1);
        assertEquals("Bob", orders().get(0).getString("reciver_name"));
        // The address joins area_info, address and house_number with spaces.
        assertEquals("Phnom Penh 3 Quay 5", orders().get(0).getString("reciver_address"));
    }

    /** Clicks the text as a finger would: the nearest view around it that listens for clicks. */
    private static boolean clickText(View v, String text) {
        // Uses contentEquals because getText returns a CharSequence. A match walks up through its
        // parents and clicks the first view with a click listener, returning what performClick
        // returns.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
                if (c.hasOnClickListeners()) {
                    return c.performClick();
                }
            }
        }
        // Searches children depth-first in child order, so the first matching text wins. A match
        // with no listening ancestor returns false and the search goes on.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            if (clickText(((android.view.ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void checkoutLineTakesAnotherSpecOfItsProduct() {
        signIn();
        oneAddress();
        putInCart("1", "1");
        // as the cart opens it
        OrderSureActivityNew sure = Robolectric.buildActivity(OrderSureActivityNew.class, new Intent().putExtra("cart_id", "10|1")
                .putExtra("ifcart", "1").putExtra("order_type", "1").putExtra("pageType", 1)).setup().get();
        waitFor(() -> text(sure, R.id.order_sure_tv_address_name).length() > 0);
        // Taps the spec field of the first goods line in the first store row.
        item(item(sure, R.id.recyclerView_order_sure, 0), R.id.recyclerView_buy_goods, 0).findViewById(R.id.goods_type).performClick();
        Intent[] pick = new Intent[1];
        waitFor(() -> (pick[0] = shadowOf(sure).getNextStartedActivity()) != null && pick[0].getComponent().getClassName().equals(GoodsSelectActivity.class.getName()));
        // The select screen is built from the intent checkout started, so it gets the same extras.
        GoodsSelectActivity select = Robolectric.buildActivity(GoodsSelectActivity.class, pick[0]).setup().get();
        assertTrue(clickText(select.findViewById(R.id.scroll_sku_list), "M"));
        select.findViewById(R.id.btn_submit).performClick();
        // Robolectric does not pass results between activities, so the select screen's result code
        // and intent are handed to checkout by hand.
        shadowOf(sure).receiveResult(pick[0], shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // Picking M switches the line to goods 8, on the server and then on screen.
        waitFor(() -> "8".equals(cart().get(0).getString("goods_id")));
        waitFor(() -> "Cotton T-shirt M".equals(((TextView) item(item(sure, R.id.recyclerView_order_sure, 0), R.id.recyclerView_buy_goods, 0)
                .findViewById(R.id.sure_order_tv_goodsdetails)).getText().toString()));
        assertEquals("8", cart().get(0).getString("goods_id"));
        assertEquals("Size: M", ((TextView) item(item(sure, R.id.recyclerView_order_sure, 0), R.id.recyclerView_buy_goods, 0).findViewById(R.id.goods_type)).getText().toString());
    }

    @Test
    public void cardPaymentOpensTheBanksPageForThisPayment() {
        SurePayListActivity pay = payScreen();
        String paySn = pay.getIntent().getStringExtra("PAY_SN");
        // Row 4's fee is 2%: 42.00 x 1.02 = 42.84.
        item(pay, R.id.pay_list_recy, 4).findViewById(R.id.ll_main).performClick();
        // the card method adds its 2% fee
        assertEquals("$42.84", text(pay, R.id.total_price_value));
        pay.findViewById(R.id.sure_pay_btn).performClick();
        Intent[] page = new Intent[1];
        waitFor(() -> (page[0] = shadowOf(pay).getNextStartedActivity()) != null
                && page[0].getComponent().getClassName().equals(com.selrevan.shop.web.AbaWebViewActivity.class.getName()));
        String url = page[0].getStringExtra("webViewUrl");
        // The URL carries the member's token as key, followed by the pay_sn, and ends with the
        // card payment code.
        assertTrue(url, url.startsWith(ShopServer.shared().url() + "wap/index.php?act=payment&op=abaview&key=" + AccountManager.getInstance().getToken()));
        assertTrue(url, url.contains("&pay_sn=" + paySn) && url.endsWith("&payment_code=cards"));
    }

    @Test
    public void overseasProductIsSharedWithItsKeptCopy() {
        signIn();
        ProductDetailsActivityNew2 page = open(ProductDetailsActivityNew2.class, "goods_commonid", "5", "goods_id", "5", "opt_id", "1");
        waitFor(() -> text(page, R.id.tv_store_name).length() > 0);
        page.findViewById(R.id.iv_share_c).performClick();
        Intent[] chooser = new Intent[1];
        waitFor(() -> (chooser[0] = shadowOf(page).getNextStartedActivity()) != null);
        String text = ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // Sharing makes the server store a shared_goods row, and its cacheKey must appear in the
        // link as ck.
        String key = state.rows("shared_goods", g -> "5".equals(g.getString("goods_commonid"))).get(0).getString("cacheKey");
        assertTrue(text, text.startsWith("Wireless Headphones\n\n") && text.contains("&c=5&os=1&u=1&ck=" + key));
    }

    @Test
    public void overseasProductIsChargedAsItsPageShowsIt() {
        signIn();
        oneAddress();
        // An empty cart means the order can only come from the buy-now tap.
        state.table("carts").clear();
        ProductDetailsActivityNew2 page = open(ProductDetailsActivityNew2.class, "goods_commonid", "5", "goods_id", "5", "opt_id", "1");
        waitFor(() -> text(page, R.id.tv_store_name).length() > 0);
        // A 20% discount on 59.00 gives 47.2. Adding 5.00 delivery gives the 52.20 total, and the
        // discount recorded is 11.80.
        assertEquals("$47.2", text(page, R.id.tv_goods_price));
        page.findViewById(R.id.tv_buy_c).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null);
        OrderSureActivityNew sure = Robolectric.buildActivity(OrderSureActivityNew.class, next[0]).setup().get();
        // 20% off 59.00, and 5.00 delivery
        assertEquals("11.80", ordered(sure, "52.20").getString("oversea_discount_amount"));
    }

    @Test
    public void paymentFeeIsTakenFromTheOrderTotalOfTheRowTapped() {
        signIn();
        oneAddress();
        putInCart("6", "2");
        OrderSureActivityNew sure = checkout("10|2");
        // Waits for both the base total and row 3 of the payment list, so the fee is applied to a
        // loaded total.
        waitFor(() -> "42.00".equals(total(sure)) && item(sure, R.id.rv_pay_list, 3) != null);
        item(sure, R.id.rv_pay_list, 3).findViewById(R.id.ll_context).performClick();
        // ABA Pay: 1% of 42.00
        assertEquals("42.42", total(sure));
        item(sure, R.id.rv_pay_list, 4).findViewById(R.id.ll_context).performClick();
        // the card: 2% of 42.00, not of 42.42
        assertEquals("42.84", total(sure));
    }

    @Test
    public void platformCouponRowOffersItsCouponsBeforeOneIsApplied() {
        signIn();
        oneAddress();
        putInCart("4", "1");
        OrderSureActivityNew sure = checkout("10|1");
        // The platform-coupon row shows its coupon count and hides the remove control until a
        // coupon is applied.
        waitFor(() -> sure.findViewById(R.id.ll_platform_coupon).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, sure.findViewById(R.id.tv_platform_count).getVisibility());
        assertEquals(View.GONE, sure.findViewById(R.id.tv_remove).getVisibility());
    }

    @Test
    public void transferAfterAWalletAttemptEndsOnThePaymentPage() {
        SurePayListActivity pay = payScreen();
        // Tries the row 1 method first, then lets its reply settle before switching to row 2.
        item(pay, R.id.pay_list_recy, 1).findViewById(R.id.ll_main).performClick();
        pay.findViewById(R.id.sure_pay_btn).performClick();
        waitFor(() -> false);
        item(pay, R.id.pay_list_recy, 2).findViewById(R.id.ll_main).performClick();
        pay.findViewById(R.id.sure_pay_btn).performClick();
        Intent[] transfer = new Intent[1];
        // Intents started earlier, by checkout, are skipped until the transfer screen's intent
        // appears.
        waitFor(() -> (transfer[0] = shadowOf(pay).getNextStartedActivity()) != null
                && transfer[0].getComponent().getClassName().equals(OfflinePayActivity.class.getName()));
        // A default of -1 tells an isrecharge extra of 0 apart from no extra at all.
        assertEquals(0, transfer[0].getIntExtra("isrecharge", -1));
    }
}
