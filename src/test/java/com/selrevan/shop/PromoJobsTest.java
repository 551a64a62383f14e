/*
 * Drives the shop app's promotion screens (group buys, bargains, the lucky wheel and charity) end
 * to end under Robolectric, against an in-process shop server whose tables the tests both seed and
 * read back. Each test signs a member in by putting a server-issued token into AccountManager. It
 * then moves from screen to screen by building the activity that the previous one asked to start,
 * and taps views through click. waitFor polls until the expected text shows in a window or a row
 * appears on the server. The server state is shared by every test in the class, so counts such as
 * members still needed or money raised are read from the server when asserted. Most tests use
 * their own member id, so lookups by member_id find only that test's rows.
 */
package com.selrevan.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.selrevan.shop.ui.charityevent.CharityEventActivity;
import com.selrevan.shop.ui.chop.ChopDetailsActivity;
import com.selrevan.shop.ui.chop.ChopHelpActivity;
import com.selrevan.shop.ui.chop.ChopListActivity;
import com.selrevan.shop.ui.chop.ChopShowSelfeActivity;
import com.selrevan.shop.ui.groupbuy.GroupBuyAllActivity;
import com.selrevan.shop.ui.groupbuy.GroupBuyProductDetailsActivity;
import com.selrevan.shop.ui.groupbuy.GroupBuySucceedActivity;
import com.selrevan.shop.ui.groupbuy.GroupBuySuccessDialogFragment;
import com.selrevan.shop.ui.lottery.LuckySpinActivity;
import com.selrevan.shop.ui.lottery.SpinCodeActivity;
import com.selrevan.shop.ui.message.ChatActivity;
import com.selrevan.shop.ui.ordersure.OrderSureActivityNew;
import com.selrevan.shop.ui.product.GoodsInformationBean;
import com.selrevan.shop.ui.product.ProductDetailsActivityNew2;
import com.selrevan.shop.ui.product.SevenFootAdapter;
import com.selrevan.shop.ui.topay.SurePayListActivity;
import com.selrevan.shop.utils.AccountManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import stubdevice.StartApp;
import stubserver.ShopServer;
import stubserver.ShopState;

/** Jobs: group buy, bargains, the lucky wheel and charity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class PromoJobsTest {

    /** Each class starts from the seed, as when run alone (the server lives as long as the JVM). */
    @BeforeClass
    public static void freshServer() throws Exception {
        ShopServer.shared().state.reset();
    }

    /** Waits as StartJobsTest does, three times as long, for a machine that runs more at once. */
    private static void waitFor(BooleanSupplier done) {
        // Calls StartJobsTest.waitFor up to three times and stops as soon as the condition holds.
        // It never fails by itself: if the condition is still false after the third round it just
        // returns, and the assertion that follows is what reports the failure.
        for (int i = 0; i < 3 && !done.getAsBoolean(); i++) {
            StartJobsTest.waitFor(done);
        }
    }

    /**
     * One handle on the shared server state, used to seed rows before a screen opens and to check
     * the rows a screen's actions wrote.
     */
    private static final ShopState SERVER = ShopServer.shared().state;

    /** Signs the member in as the login screens do, with a session the stand-in server opened (a member past 1 is added first). */
    private static void signIn(String memberId) {
        // A missing member is copied from member 1, with its id and names overwritten. For
        // example, signIn("63") adds member_id '63', member_name 'm63' and user_name 'Friend 63'.
        // Signing in again with an existing id skips the copy.
        if (SERVER.find("members", "member_id", memberId) == null) {
            JSONObject m = (JSONObject) SERVER.find("members", "member_id", "1").clone();
            m.putAll(JSON.parseObject("{member_id:'" + memberId + "',member_name:'m" + memberId + "',user_name:'Friend " + memberId + "'}"));
            SERVER.table("members").add(m);
        }
        // The token comes from the server's own signIn, so the app's later requests are made as
        // that member. The last signIn call decides who is signed in, which is why the bargain
        // tests sign the owner in first and then the helper.
        AccountManager.getInstance().setLogin(true);
        AccountManager.getInstance().setToken(ShopServer.shared().state.signIn(memberId));
        AccountManager.getInstance().setId(memberId);
    }

    /** Starts the activity that the given one asked for last, as the phone would. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // started removes the intent from the activity's queue, so each call moves one screen
        // further. setup runs the create, start and resume steps, so the returned screen has begun
        // its loading.
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** Waits for the activity to ask for a screen of its own app (passing over choosers and permission requests), which must be of the given type. */
    private static Intent awaitStarted(Activity from, Class<? extends Activity> type) {
        // A one-element array, because the polling lambda cannot assign to a local variable.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Each poll takes one queued intent. Intents with no component (choosers, permission
            // requests) leave the earlier match in place, so once a screen of the app is seen it
            // stays found.
            Intent i = shadowOf(from).getNextStartedActivity();
            found[0] = i != null && i.getComponent() != null ? i : found[0];
            return found[0] != null;
        });
        // Only the class name is compared, so extras are left for the caller to check on the
        // returned intent.
        assertEquals(type.getName(), found[0].getComponent().getClassName());
        return found[0];
    }

    /** The next screen the activity asked for (passing over choosers and other apps), which must be of the given type. */
    private static Intent started(Activity from, Class<? extends Activity> type) {
        // Unlike awaitStarted this does not wait: the intent must already be queued. Leading
        // intents with no component are dropped until one naming an activity is reached.
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent.getComponent() == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The texts of the view and of those it holds that are not hidden. */
    private static List<String> texts(View view) {
        List<String> all = new ArrayList<>();
        // A view that is not VISIBLE (INVISIBLE or GONE) hides its whole subtree, so text inside a
        // hidden layout never counts as shown.
        if (view.getVisibility() != View.VISIBLE) {
            return all;
        }
        // Depth-first order. A visible layout holding a TextView "Spins: 1" and an invisible
        // TextView "Spins: 2" yields just ["Spins: 1"].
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

    /** Whether a shown window (the activity, a dialog or a popup) has a text holding the given one. */
    private static boolean shows(String text) {
        // mViews holds the root view of each window the process has added, read by reflection.
        // Filtering on isShown drops windows that were dismissed or hidden, so a closed dialog's
        // text no longer matches. The match is by substring.
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        return windows.stream().filter(View::isShown).anyMatch(w -> texts(w).stream().anyMatch(t -> t.contains(text)));
    }

    /**
     * Looks only at the activity's own decor view, so text in its dialogs or popups does not
     * count. Tests use this form when the text must be on the page itself.
     */
    private static boolean shows(Activity a, String text) {
        return texts(a.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }

    /** The text the activity last shared through the chooser. */
    private static String shared(Activity a) {
        // Expects the next queued intent to be the chooser. The shared link is the EXTRA_TEXT of
        // the intent wrapped inside it. Tests check the link's ending, which names the activity
        // and the sharing member.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /**
     * Tests treat a null result as "no such row yet", which is what their polling conditions wait
     * on.
     */
    private static JSONObject row(String table, String key, String value) {
        return SERVER.find(table, key, value);
    }

    /** A tap; ButterKnife's one-tap-at-a-time guard is let go first, as the main looper would between taps. */
    private static void click(View view) {
        // Resetting the static flag before every tap lets a second tap in the same looper pass go
        // through instead of being dropped as a double tap.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        view.performClick();
    }

    private static MainActivity menu() {
        // The rlFive tab holds the promotion entries. The wait ends once the rl_lottery entry
        // exists, meaning that page has been laid out and its other entries (group buy, bargains)
        // can be tapped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rlFive));
        waitFor(() -> main.findViewById(R.id.rl_lottery) != null);
        return main;
    }

    @Test
    public void groupBuyDealsByCategory() {
        MainActivity main = menu();
        click(main.findViewById(R.id.rl_group_test));
        GroupBuyAllActivity deals = next(main, GroupBuyAllActivity.class);
        TabLayout tabs = deals.findViewById(R.id.state_tab);
        // Both product names must appear before the tab count is checked, since the tabs are
        // filled from the same server response as the rows.
        waitFor(() -> shows(deals, "Wireless Headphones") && shows(deals, "Cotton T-shirt"));
        assertEquals(2, tabs.getTabCount());
        assertEquals("Electronics", tabs.getTabAt(1).getText().toString());
        JSONObject deal = row("group_deals", "goods_id", "1");
        // The text is derived from the server row. For instance, a group_stock of 50 with
        // goods_salenum 12 must show "38 left".
        assertTrue(shows(deals, (deal.getIntValue("group_stock") - deal.getIntValue("goods_salenum")) + " left"));
    }

    /** The group-buy page of the first deal, opened from its row in the deals list. */
    private static GroupBuyProductDetailsActivity groupProduct(String memberId) {
        signIn(memberId);
        MainActivity main = menu();
        click(main.findViewById(R.id.rl_group_test));
        GroupBuyAllActivity deals = next(main, GroupBuyAllActivity.class);
        // the first tab's row of the first deal (another tab's list may be laid out first)
        View root = deals.getWindow().getDecorView();
        // Searching by row text instead of taking the first match finds the right row even when
        // another tab's list was laid out first with a view of the same id.
        waitFor(() -> inRow(root, "Cotton T-shirt", R.id.rl_3) != null);
        click(inRow(root, "Cotton T-shirt", R.id.rl_3));
        GroupBuyProductDetailsActivity page = next(deals, GroupBuyProductDetailsActivity.class);
        // The page counts as loaded only when its groups text shows and the join button exists,
        // because callers tap bt_join or read the spec dialog next.
        waitFor(() -> shows(page, "groups formed") && page.findViewById(R.id.bt_join) != null);
        return page;
    }

    /** The view of that id in the list row that shows the text, or null. */
    private static View inRow(View view, String text, int id) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                // Inside a RecyclerView each direct child is a row. The row matches only if one of
                // its visible texts equals the given text exactly (List.contains, not substring),
                // and then only that row is searched for the id. Rows that do not match are not
                // searched further, so a list nested inside a row is never reached.
                View found = view instanceof RecyclerView ? (texts(child).contains(text) ? child.findViewById(id) : null) : inRow(child, text, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Submits the spec dialog the group-buy page shows, and returns the order screen it opens. */
    private static Intent submitSpec(GroupBuyProductDetailsActivity page) {
        // Idling the main looper commits the pending fragment transaction; without it
        // findFragmentByTag would still return null.
        ShadowLooper.idleMainLooper();
        Fragment spec = page.getSupportFragmentManager().findFragmentByTag("selectDialogFragment");
        waitFor(() -> spec.getView() != null);
        click(spec.getView().findViewById(R.id.btn_submit));
        // Takes the very next intent without skipping choosers, so the order screen must be the
        // first thing the submit button starts.
        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderSureActivityNew.class.getName(), order.getComponent().getClassName());
        return order;
    }

    @Test
    public void groupBuyProductStartsANewGroup() {
        GroupBuyProductDetailsActivity page = groupProduct("2");
        assertTrue(shows(page, "$9.00"));
        assertTrue(shows(page, "-25%"));
        click(page.findViewById(R.id.ll_group_buy));
        Intent order = submitSpec(page);
        // Starting a group sends order_type "2" with an empty SpellGroup_sn, since no open group
        // was chosen. Joining one (below) sends the group's number instead.
        assertEquals("2", order.getStringExtra("order_type"));
        assertEquals("1|1", order.getStringExtra("cart_id"));
        assertEquals("", order.getStringExtra("SpellGroup_sn"));
    }

    @Test
    public void buyAGroupBuyGoodsOnSaleAloneAtItsSalePrice() {
        GroupBuyProductDetailsActivity page = groupProduct("63");
        assertEquals("$9.90", ((TextView) page.findViewById(R.id.tv_buy)).getText().toString());
        click(page.findViewById(R.id.ll_buy));
        ShadowLooper.idleMainLooper();
        Fragment spec = page.getSupportFragmentManager().findFragmentByTag("selectDialogFragment");
        waitFor(() -> spec.getView() != null);
        assertTrue(((TextView) spec.getView().findViewById(R.id.tv_price)).getText().toString().endsWith("$9.9"));
        // a quantity typed as zeros is one, not an order of nothing
        TextView number = spec.getView().findViewById(R.id.et_number);
        // The dialog rewrites the field as it is typed into: "00" must read back as "1", so an
        // order can never ask for zero items.
        number.setText("00");
        assertEquals("1", number.getText().toString());
        Intent order = submitSpec(page);
        // The address is added before the order screen is built, because that screen loads the
        // member's address while it is being set up.
        withAddress("63");
        OrderSureActivityNew sure = Robolectric.buildActivity(OrderSureActivityNew.class, order).setup().get();
        // isConfirm is a private flag of the order screen, read by reflection. Submitting before
        // it is true and before the payment method shows could do nothing.
        waitFor(() -> ReflectionHelpers.<Boolean>getField(sure, "isConfirm") && shows(sure, "Cash on delivery"));
        click(sure.findViewById(R.id.btn_order_submit));
        waitFor(() -> row("orders", "member_id", "63") != null);
        // Bought alone, the goods cost the sale price shown on tv_buy ($9.90), not the group
        // price.
        assertEquals("9.90", row("orders", "member_id", "63").getString("goods_amount"));
    }

    @Test
    public void joinAnOpenGroupFromTheProductPage() {
        GroupBuyProductDetailsActivity page = groupProduct("3");
        // Read from the server before joining, because other tests in the class may already have
        // added members to SG1001.
        assertTrue(shows(page, needed()));
        click(page.findViewById(R.id.bt_join));
        // bt_join opens a popup listing open groups; its invite button chooses SG1001 and brings
        // up the same spec dialog used for new groups.
        waitFor(() -> popupWith(R.id.bt_invite) != null);
        click(popupWith(R.id.bt_invite).findViewById(R.id.bt_invite));
        Intent order = submitSpec(page);
        assertEquals("SG1001", order.getStringExtra("SpellGroup_sn"));
        assertEquals("2", order.getStringExtra("order_type"));
        // paid (cash, the first method) at the group price, the member is in the group
        withAddress("3");
        OrderSureActivityNew sure = Robolectric.buildActivity(OrderSureActivityNew.class, order).setup().get();
        waitFor(() -> ReflectionHelpers.<Boolean>getField(sure, "isConfirm") && shows(sure, "Cash on delivery"));
        click(sure.findViewById(R.id.btn_order_submit));
        // The wait ends only once the server has put member 3 into the team; the order row checked
        // next is written by the same submit.
        waitFor(() -> row("group_teams", "spellgroup_sn", "SG1001").getJSONArray("member_ids").contains("3"));
        assertEquals("9.00", row("orders", "member_id", "3").getString("goods_amount"));
    }

    @Test
    public void chatWithTheShopsService() {
        GroupBuyProductDetailsActivity page = groupProduct("5");
        click(page.findViewById(R.id.ll_chat_c));
        // awaitStarted is used because the chat screen is started only after an asynchronous step,
        // not straight from the tap.
        Intent chat = awaitStarted(page, ChatActivity.class);
        assertEquals("Cotton T-shirt", ((GoodsInformationBean.DatasBean.GoodsInfoBean) chat.getSerializableExtra("goods_info")).getGoods_name());
    }

    @Test
    public void aStoreWithNoServiceSaysSoAndStopsLoading() {
        signIn("51");
        // Opens goods 5 directly by intent, without the deals list, because that deal's store has
        // no customer service.
        Intent deal = new Intent(RuntimeEnvironment.getApplication(), GroupBuyProductDetailsActivity.class).putExtra("goods_id", "5");
        GroupBuyProductDetailsActivity page = Robolectric.buildActivity(GroupBuyProductDetailsActivity.class, deal).setup().get();
        waitFor(() -> shows(page, "Wireless Headphones") && shows(page, "groups formed"));
        click(page.findViewById(R.id.ll_chat_c));
        // The tip is searched in every window since it may appear outside the page. The loading
        // text must be gone afterwards, so the page does not stay stuck loading.
        waitFor(() -> shows(page.getString(R.string.shop_no_sercer_tip)));
        assertFalse(shows(page.getString(R.string.tx_jzz)));
    }

    @Test
    public void shareAGroupBuyProduct() {
        GroupBuyProductDetailsActivity page = groupProduct("6");
        click(page.findViewById(R.id.iv_share_c));
        waitFor(() -> popupWith(R.id.ll_Share) != null);
        click(popupWith(R.id.ll_Share).findViewById(R.id.ll_Share));
        // The link carries the deal (gp and gpid) and ends with u=6, the sharing member.
        assertTrue(shared(page).endsWith("store/index?act=share&op=index&gp=1&gpid=1&u=6"));
    }

    @Test
    public void favouriteAndFootprintsOnAGroupBuyProduct() {
        GroupBuyProductDetailsActivity page = groupProduct("62");
        click(page.findViewById(R.id.iv_collections));
        waitFor(() -> page.getString(R.string.tx_sccg).equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one favourite row for this member and goods, so a single tap adds one favourite,
        // not two.
        assertEquals(1, SERVER.rows("favorites", f -> "62".equals(f.getString("member_id")) && "1".equals(f.getString("fav_id"))).size());
        click(page.findViewById(R.id.iv_record));
        SevenFootAdapter prints = ReflectionHelpers.getField(page, "sevenFootAdapter");
        // The footprints load asynchronously into the adapter, read by reflection, after the
        // record button is tapped.
        waitFor(() -> !prints.getData().isEmpty());
        // the page just viewed is the member's footprint
        assertEquals("Cotton T-shirt", prints.getData().get(0).getGoods_list().get(0).getGoods_name());
    }

    @Test
    public void saveTheGroupBuyProductsVideo() throws Exception {
        GroupBuyProductDetailsActivity page = groupProduct("61");
        GSYVideoHelper video = ReflectionHelpers.getField(page, "smallVideoHelper");
        // A long press on the player's surface opens the save popup.
        video.getGsyVideoPlayer().getSurface_container().performLongClick();
        waitFor(() -> popupWith(R.id.btn_save) != null);
        click(popupWith(R.id.btn_save).findViewById(R.id.btn_save));
        waitFor(() -> page.getString(R.string.tx_spybcdxc).equals(ShadowToast.getTextOfLatestToast()));
        File saved = new File(page.getExternalFilesDir(Environment.DIRECTORY_MOVIES) + "SELREVAN", "group1.mp4");
        // An MP4 file starts with a four-byte box size followed by the box type "ftyp", so bytes 4
        // to 7 show that a real video was written.
        assertEquals("ftyp", new String(Files.readAllBytes(saved.toPath()), 4, 4, StandardCharsets.US_ASCII)); // an MP4
    }

    /** A popup window now shown that holds the view, or null. */
    private static View popupWith(int id) {
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        // Returns the whole window root, not the view itself; callers look the id up again to tap
        // it. Both the window and the view must be shown, so a hidden copy of the view in another
        // window is passed over.
        return windows.stream().filter(w -> w.isShown() && w.findViewById(id) != null && w.findViewById(id).isShown()).findFirst().orElse(null);
    }

    /** Opens a shared link in the app, as the phone hands it to the main screen. */
    private static MainActivity openLink(String query) {
        // The link is built on the server's own URL, as a shared link would be, so MainActivity
        // recognises it and forwards to the matching screen.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(ShopServer.shared().url() + "store/index?act=share&op=index&" + query));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        // One second of main-looper time lets MainActivity queue the screen it forwards to before
        // next or started reads it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return main;
    }

    /** What the open group SG1001 still needs, as the screens say it (tests in this class may have joined it). */
    private static String needed() {
        // team_size minus the members already in SG1001. For example, a team size of 3 with one
        // member gives "2 more needed"; once member 3 joins it reads "1 more needed".
        return (row("group_deals", "goods_id", "1").getIntValue("team_size") - row("group_teams", "spellgroup_sn", "SG1001").getJSONArray("member_ids").size()) + " more needed";
    }

    @Test
    public void teamPageShowsTheGroupAndJoinsIt() {
        signIn("4");
        GroupBuySucceedActivity team = next(openLink("g=SG1001"), GroupBuySucceedActivity.class);
        // The member names and the needed count come from the same team load, so both are waited
        // for.
        waitFor(() -> shows(team, needed()) && shows(team, "Alice"));
        assertTrue(shows(team, "Cotton T-shirt"));
        click(team.findViewById(R.id.bt_join_group));
        // Lets the dialog fragment commit, so it can be found by tag and its view is present
        // before submit is tapped.
        ShadowLooper.idleMainLooper();
        GroupBuySuccessDialogFragment spec = (GroupBuySuccessDialogFragment) team.getSupportFragmentManager().findFragmentByTag("successDialogFragment");
        click(spec.getView().findViewById(R.id.btn_submit));
        Intent order = shadowOf(team).getNextStartedActivity();
        assertEquals(OrderSureActivityNew.class.getName(), order.getComponent().getClassName());
        assertEquals("SG1001", order.getStringExtra("SpellGroup_sn"));
        // Joining from the team page sends the same cart_id as joining from the product page, plus
        // the group's number.
        assertEquals("1|1", order.getStringExtra("cart_id"));
    }

    @Test
    public void charityEventShowsTheRaisedMoneyAndShares() {
        signIn("16");
        CharityEventActivity charity = next(openLink("cs=1&u=1"), CharityEventActivity.class);
        waitFor(() -> shows(charity, "Happy to help") && shows(charity, "Non-stick Pan"));
        assertTrue(shows("Up to 2 a member"));
        // Sums every donation on the server, including any that other tests added, and formats it
        // with Locale.ROOT so the decimal mark is always a point. For example, donations of 15.00
        // and 15.00 show as "30.00".
        double raised = SERVER.rows("charity_donations", d -> true).stream().mapToDouble(d -> d.getDoubleValue("amount")).sum();
        assertTrue(shows(charity, String.format(Locale.ROOT, "%.2f", raised)));
        assertTrue(shows(charity, "Happy to help"));
        click(charity.findViewById(R.id.tv_share));
        // The share both builds the link ending with the sharing member (u=16) and records a share
        // row on the server, checked next.
        assertTrue(shared(charity).endsWith("&cs=1&u=16"));
        waitFor(() -> row("shares", "member_id", "16") != null);
        assertEquals("1", row("shares", "member_id", "16").getString("activity_id"));
    }

    private static LuckySpinActivity wheel(String memberId) {
        signIn(memberId);
        MainActivity main = menu();
        click(main.findViewById(R.id.rl_lottery));
        LuckySpinActivity wheel = next(main, LuckySpinActivity.class);
        // Each newly signed-in member starts with one spin, so the page is ready once "Spins: 1"
        // shows.
        waitFor(() -> shows(wheel, "Spins: 1"));
        return wheel;
    }

    @Test
    public void luckyWheelSpinShowsTheDrawnPrize() {
        LuckySpinActivity wheel = wheel("12");
        click(wheel.findViewById(R.id.btn_spin_now));
        // A spin can end either way, so either status text ends the wait.
        waitFor(() -> shows(wheel.getString(R.string.spin_status)) || shows(wheel.getString(R.string.spin_status2)));
        JSONObject player = row("wheel_players", "member_id", "12");
        assertTrue(shows(wheel, "Spins: " + player.getIntValue("count_left")));
        JSONObject win = row("wheel_wins", "member_id", "12");
        // A win row exists only if the spin won. Then the prize name must show and the member's
        // one spin is used up.
        if (win != null) {
            assertTrue(shows(win.getString("goods_name")));
            assertEquals(0, player.getIntValue("count_left"));
        }
    }

    @Test
    public void dailySignInGivesASpinOnce() {
        LuckySpinActivity wheel = wheel("13");
        click(wheel.findViewById(R.id.ll_signed));
        // Signing in adds one spin (1 to 2). The button is then disabled, so the bonus is given
        // once a day.
        waitFor(() -> shows(wheel, "Spins: 2"));
        assertTrue(shows(wheel, "Signed in 1 days in a row"));
        assertFalse(wheel.findViewById(R.id.ll_signed).isEnabled());
        assertEquals(2, row("wheel_players", "member_id", "13").getIntValue("count_left"));
    }

    @Test
    public void myWinsOpenTheClaim() {
        LuckySpinActivity wheel = wheel("14");
        // A won, unclaimed prize (state 1) is added after the wheel loaded, so it appears only
        // when the wins list is opened.
        SERVER.table("wheel_wins").add(JSON.parseObject("{rec_id:'914',member_id:'14',goods_id:'6',goods_name:'Non-stick Pan',state:1,award_no:'AW914'}"));
        click(wheel.findViewById(R.id.tv_look));
        waitFor(() -> shows("Claim"));
        assertTrue(shows("Non-stick Pan"));
        // The popup is found by the view it holds, without the isShown filter used by popupWith.
        View popup = ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews").stream()
                .filter(w -> w.findViewById(R.id.tv_win_state) != null).findFirst().get();
        click(popup.findViewById(R.id.tv_win_state));
        Intent claim = shadowOf(wheel).getNextStartedActivity();
        assertEquals(ProductDetailsActivityNew2.class.getName(), claim.getComponent().getClassName());
        assertEquals("6", claim.getStringExtra("goods_id"));
        // The claim screen receives both the goods and the win record, so the order it places is
        // tied to rec_id 914.
        assertEquals("914", claim.getStringExtra("rec_id"));
        withAddress("14");
        ProductDetailsActivityNew2 prize = Robolectric.buildActivity(ProductDetailsActivityNew2.class, claim).setup().get();
        waitFor(() -> prize.findViewById(R.id.tv_online_c).isShown() && shows(prize, "Non-stick Pan"));
        click(prize.findViewById(R.id.tv_online_c));
        OrderSureActivityNew sure = next(prize, OrderSureActivityNew.class);
        waitFor(() -> shows(sure, "Street 360") && ReflectionHelpers.<Boolean>getField(sure, "isConfirm"));
        click(sure.findViewById(R.id.btn_order_submit));
        // Both writes come from the one submit: the win becomes state 2 and an order appears. The
        // order is of type "4" and costs nothing.
        waitFor(() -> row("wheel_wins", "rec_id", "914").getIntValue("state") == 2 && row("orders", "member_id", "14") != null);
        assertEquals("4", row("orders", "member_id", "14").getString("order_type"));
        assertEquals("0.00", row("orders", "member_id", "14").getString("goods_amount"));
    }

    @Test
    public void shareTheWheel() {
        LuckySpinActivity wheel = wheel("15");
        click(wheel.findViewById(R.id.iv_share));
        String text = shared(wheel);
        assertTrue(text.startsWith("Spin the lucky wheel and win a prize!"));
        // The link ends with w=1 and the sharing member, u=15.
        assertTrue(text.endsWith("store/index?act=share&op=index&w=1&u=15"));
    }

    @Test
    public void trackMyBargainAndInviteFriends() {
        signIn("1");
        MainActivity main = menu();
        click(main.findViewById(R.id.rl_chop));
        ChopListActivity list = next(main, ChopListActivity.class);
        waitFor(() -> list.findViewById(R.id.btn_help) != null && list.findViewById(R.id.btn_help).isShown());
        JSONObject chop = row("chop_orders", "order_sn", "CH1001");
        // The amount already cut is derived as 299 minus price_left. For example, a price_left of
        // 250.50 gives "48.50", which must appear on the bargain page.
        String cut = String.format(Locale.ROOT, "%.2f", 299 - chop.getDoubleValue("price_left"));
        click(list.findViewById(R.id.btn_help));
        ChopShowSelfeActivity mine = next(list, ChopShowSelfeActivity.class);
        waitFor(() -> shows(mine, "Invite friends to cut"));
        assertTrue(shows(mine, cut));
        click(mine.findViewById(R.id.btn_invite));
        assertTrue(shared(mine).endsWith("&ch=1&sn=CH1001&u=1"));
    }

    @Test
    public void helpAFriendCutFromASharedLink() {
        // A fresh bargain owned by member 8 with 100.00 left, so the helper's cut can be checked
        // exactly.
        SERVER.table("chop_orders").add(JSON.parseObject("{order_id:'9',order_sn:'CH1909',pay_sn:'',chop_id:'1',goods_id:'4',member_id:'8',"
                + "original_price:'299.00',price_left:'100.00',floor_price:'0.00',chop_is_free:1,end_time:'1900000000',popup_shown:0}"));
        signIn("8");
        // Member 8 is created first so the owner exists; member 9 is then the one signed in and
        // doing the cutting.
        signIn("9");
        ActivityController<ChopHelpActivity> page = Robolectric.buildActivity(ChopHelpActivity.class,
                started(openLink("ch=1&sn=CH1909&u=8"), ChopHelpActivity.class)).setup();
        ChopHelpActivity help = page.get();
        waitFor(() -> shows(help, "Help cut"));
        click(help.findViewById(R.id.btn_help));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(help.getString(R.string.tx_thankyou), ShadowToast.getTextOfLatestToast());
        // The cut of 40.00 brings price_left from 100.00 to 60.00; the cut row is stored under the
        // helper, member 9.
        assertEquals("60.00", row("chop_orders", "order_sn", "CH1909").getString("price_left"));
        assertEquals("40.00", row("chop_cuts", "member_id", "9").getString("cut_price"));
        // a second tap on the same page: the server refuses a second cut
        click(help.findViewById(R.id.btn_help));
        waitFor(() -> "You have cut this bargain already".equals(ShadowToast.getTextOfLatestToast()));
        // The refused second tap leaves the price where the first cut put it.
        assertEquals("60.00", row("chop_orders", "order_sn", "CH1909").getString("price_left"));
        // back on the page (from the share sheet, say) the recommendations load afresh, not added to those shown
        RecyclerView.Adapter<?> liked = ((RecyclerView) help.findViewById(R.id.recyclerView_tj)).getAdapter();
        int shown = liked.getItemCount();
        assertTrue(shown > 0);
        // Counts adapter change notifications, registered after the first load so earlier ones are
        // not counted.
        int[] loads = new int[1];
        liked.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loads[0]++;
            }
        });
        // Pausing and resuming reloads the recommendations. After two change notifications the row
        // count must match what was shown before, so the list is replaced rather than added to.
        page.pause().resume();
        waitFor(() -> loads[0] == 2);
        assertEquals(shown, liked.getItemCount());
    }

    @Test
    public void bargainGoodsPageAndStartingOneAlreadyRunning() {
        signIn("1");
        MainActivity main = menu();
        click(main.findViewById(R.id.rl_chop));
        ChopListActivity list = next(main, ChopListActivity.class);
        waitFor(() -> list.findViewById(R.id.ll_main) != null && shows(list, "Cut to free"));
        click(list.findViewById(R.id.ll_main));
        ChopDetailsActivity goods = next(list, ChopDetailsActivity.class);
        waitFor(() -> shows(goods, "Smartphone X"));
        assertTrue(shows(goods, "299.00"));
        // Taps the list again, not the goods page: member 1 already runs CH1001, so starting that
        // bargain opens the running one instead of a new order.
        click(list.findViewById(R.id.tv_free));
        Intent mine = awaitStarted(list, ChopShowSelfeActivity.class);
        assertEquals("CH1001", mine.getStringExtra("order_sn"));
    }

    @Test
    public void payForACompletedPaidBargain() {
        // withAddress("10") adds address '910', which the bargain row below names as its
        // address_id.
        withAddress("10");
        SERVER.table("chop_orders").add(JSON.parseObject("{order_id:'10',order_sn:'CH1910',pay_sn:'',chop_id:'1',goods_id:'2',member_id:'10',"
                + "original_price:'35.00',price_left:'11.00',floor_price:'10.00',chop_is_free:0,end_time:'1900000000',popup_shown:1,address_id:'910'}"));
        signIn("10");
        signIn("11");
        ChopHelpActivity help = next(openLink("ch=1&sn=CH1910&u=10"), ChopHelpActivity.class);
        waitFor(() -> shows(help, "Help cut"));
        click(help.findViewById(R.id.btn_help));
        // A non-empty pay_sn means the server has turned the finished bargain into something to
        // pay.
        waitFor(() -> !row("chop_orders", "order_sn", "CH1910").getString("pay_sn").isEmpty());
        // Back as the owner, whose list now offers to pay.
        signIn("10");
        MainActivity main = menu();
        click(main.findViewById(R.id.rl_chop));
        ChopListActivity list = next(main, ChopListActivity.class);
        waitFor(() -> shows(list, "Pay now"));
        click(list.findViewById(R.id.btn_help));
        Intent pay = awaitStarted(list, SurePayListActivity.class);
        assertEquals("PCH1910", pay.getStringExtra("PAY_SN"));
        // The amount to pay, $10.00, matches the floor price of the bargain row above.
        payCash(pay, "$10.00");
        // order_state "20" is the state both paid flows in this class wait for after a cash
        // payment.
        waitFor(() -> "20".equals(row("orders", "order_sn", "CH1910").getString("order_state")));
        assertEquals("Slim Jeans", row("orders", "order_sn", "CH1910").getJSONArray("extend_order_goods").getJSONObject(0).getString("goods_name"));
    }

    /** Opens the payment screen, waits for the amount, and pays cash on delivery (the first method); returns the screen. */
    private static SurePayListActivity payCash(Intent intent, String amount) {
        SurePayListActivity pay = Robolectric.buildActivity(SurePayListActivity.class, intent).setup().get();
        // The payment methods arrive asynchronously, so both the amount and at least one method
        // row must show before tapping.
        waitFor(() -> shows(pay, amount) && ((RecyclerView) pay.findViewById(R.id.pay_list_recy)).getChildCount() > 0);
        // The first row is chosen by tapping its ll_main.
        click(((ViewGroup) pay.findViewById(R.id.pay_list_recy)).getChildAt(0).findViewById(R.id.ll_main));
        click(pay.findViewById(R.id.sure_pay_btn));
        return pay;
    }

    @Test
    public void homeBargainPopupAndLuckyCards() {
        // The home popup is seeded, and the device table cleared, so that this MainActivity shows
        // the bargain popup.
        SERVER.db.put("home_popup", JSON.parseObject("{type:'member_chop',id:'1'}"));
        SERVER.table("home_popup_devices").clear();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> popupWith(R.id.tv_click) != null);
        // Removed once shown, so MainActivities built in later tests don't show it too.
        SERVER.db.remove("home_popup");
        click(popupWith(R.id.tv_click).findViewById(R.id.tv_click));
        waitFor(() -> popupWith(R.id.iv_cjf) != null);
        click(popupWith(R.id.iv_cjf).findViewById(R.id.iv_cjf));
        waitFor(() -> popupWith(R.id.btn_sure) != null);
        // The percentage is searched across all windows because it appears in the popup, not on
        // the page.
        assertTrue(shows("50%"));
        click(popupWith(R.id.btn_sure).findViewById(R.id.btn_sure));
        ChopListActivity list = next(main, ChopListActivity.class);
        waitFor(() -> shows(list, "Smartphone X"));
        // The chop list is opened with chop_id "1" from the popup in its intent.
        assertEquals("1", list.getIntent().getStringExtra("chop_id"));
    }

    @Test
    public void offlinePrizeShowsItsCode() {
        signIn("141");
        // The offline prize screen is opened by rec_id alone and must show the win's award number.
        SERVER.table("wheel_wins").add(JSON.parseObject("{rec_id:'941',member_id:'141',goods_id:'1',goods_name:'Cotton T-shirt',state:1,award_no:'AW941'}"));
        Intent code = new Intent(RuntimeEnvironment.getApplication(), SpinCodeActivity.class).putExtra("rec_id", "941");
        SpinCodeActivity screen = Robolectric.buildActivity(SpinCodeActivity.class, code).setup().get();
        waitFor(() -> shows(screen, "AW941"));
        assertTrue(shows(screen, "Cotton T-shirt"));
    }

    @Test
    public void charityBuyStopsAtTheMemberLimit() {
        signIn("17");
        // Two donations already recorded for member 17, so the next purchase passes the stated
        // limit of 2.
        SERVER.table("charity_donations").add(JSON.parseObject("{charity_id:'1',member_id:'17',amount:'15.00',order_sn:'D1917'}"));
        SERVER.table("charity_donations").add(JSON.parseObject("{charity_id:'1',member_id:'17',amount:'15.00',order_sn:'D1918'}"));
        CharityEventActivity charity = next(openLink("cs=1&u=1"), CharityEventActivity.class);
        waitFor(() -> shows(charity, "Non-stick Pan"));
        click(charity.findViewById(R.id.btn_buynow));
        // The limit message is formatted with "2". The assertion repeats the wait's condition,
        // because waitFor does not fail on its own.
        waitFor(() -> shows(charity.getString(R.string.tx_charitable, "2")));
        assertTrue(shows(charity.getString(R.string.tx_charitable, "2")));
    }

    /** Gives a member past 1 Alice's default address as their own. */
    private static void withAddress(String memberId) {
        // Copies address 1 under id '9' plus the member id, e.g. "963" for member 63, so each
        // member's address row has its own id.
        JSONObject a = (JSONObject) row("addresses", "address_id", "1").clone();
        a.putAll(JSON.parseObject("{address_id:'9" + memberId + "',member_id:'" + memberId + "'}"));
        SERVER.table("addresses").add(a);
    }

    @Test
    public void startABargain() {
        signIn("7");
        withAddress("7");
        MainActivity main = menu();
        click(main.findViewById(R.id.rl_chop));
        ChopListActivity list = next(main, ChopListActivity.class);
        waitFor(() -> list.findViewById(R.id.tv_free) != null && shows(list, "Cut to free"));
        click(list.findViewById(R.id.tv_free));
        // The submit popup is waited for together with the address it shows, since the order needs
        // one.
        waitFor(() -> popupWith(R.id.btn_submit) != null && shows("Street 360"));
        click(popupWith(R.id.btn_submit).findViewById(R.id.btn_submit));
        ChopShowSelfeActivity mine = Robolectric.buildActivity(ChopShowSelfeActivity.class, awaitStarted(list, ChopShowSelfeActivity.class)).setup().get();
        // The new order number comes from the intent that opened the bargain page, so the row
        // checked is the one just created.
        JSONObject chop = row("chop_orders", "order_sn", mine.getIntent().getStringExtra("order_sn"));
        assertEquals("7", chop.getString("member_id"));
        // Nothing has been cut yet, so the whole price is left.
        assertEquals("299.00", chop.getString("price_left"));
        waitFor(() -> shows(mine, "Invite friends to cut"));
        assertTrue(shows(mine, "Smartphone X"));
    }

    @Test
    public void charityPurchaseIsPaidAsADonation() {
        signIn("117");
        withAddress("117");
        CharityEventActivity charity = next(openLink("cs=1&u=1"), CharityEventActivity.class);
        waitFor(() -> shows(charity, "Non-stick Pan"));
        click(charity.findViewById(R.id.btn_buynow));
        waitFor(() -> popupWith(R.id.btn_submit) != null && shows("Street 360"));
        click(popupWith(R.id.btn_submit).findViewById(R.id.btn_submit));
        // Waits for the payment screen showing $15.00 and pays cash; the success screen must
        // follow.
        SurePayListActivity pay = payCash(awaitStarted(charity, SurePayListActivity.class), "$15.00");
        awaitStarted(pay, com.selrevan.shop.ui.charityevent.CharityEventScuessActivity.class);
        JSONObject gift = row("charity_donations", "member_id", "117");
        assertEquals("15.00", gift.getString("amount"));
        assertEquals("20", row("orders", "order_sn", gift.getString("order_sn")).getString("order_state"));
        // the event ships free
        assertEquals("15.00", row("orders", "order_sn", gift.getString("order_sn")).getString("order_amount"));
    }
}
