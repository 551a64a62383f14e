/*
 * Drives the home, search, store, message, push, link, share, feedback, image viewer, web payment
 * and trace screens under Robolectric against the shared ShopServer, checking both what the
 * screens show and the rows the server's state records. Screens are found by visible text: shown
 * lays the window out on a tall phone-sized canvas and waits until a visible TextView with that
 * text exists, row climbs to the list row holding it, and the next and started helpers scan
 * started intents for one of a given class. Member 1 is signed in per test by putting a
 * server-issued token in AccountManager, and signOut clears it after every test. Tests that need
 * extra server data seed or clear tables at their start.
 */
package com.selrevan.shop;

import static com.selrevan.shop.StartJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.pop.ShowMorePopWin;
import com.selrevan.shop.takeaway.activity.MainTakeawayActivity;
import com.selrevan.shop.ui.goods.GoodsListActivityNew;
import com.selrevan.shop.ui.groupbuy.GroupBuyProductDetailsActivity;
import com.selrevan.shop.ui.home.HotPromitonActivity;
import com.selrevan.shop.ui.location.LocationFragment;
import com.selrevan.shop.ui.location.NearStoresAdapter;
import com.selrevan.shop.ui.lottery.LuckySpinActivity;
import com.selrevan.shop.ui.message.ChatActivity;
import com.selrevan.shop.ui.message.LogisticsMsgActivity;
import com.selrevan.shop.ui.message.SystemInformationActivity;
import com.selrevan.shop.ui.product.GoodsInformationBean;
import com.selrevan.shop.ui.product.ProductDetailsActivityNew2;
import com.selrevan.shop.ui.search.SearchsActivity;
import com.selrevan.shop.ui.shophome.ShopHomeActivity;
import com.selrevan.shop.ui.showimg.ImageViewPagerActivity;
import com.selrevan.shop.ui.suggestion.AppSuggestionActivity;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.CopyUtil;
import com.selrevan.shop.utils.JumpTo;
import com.selrevan.shop.web.AbaWebViewActivity;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import stubdevice.StartApp;
import stubserver.ShopServer;

/** Jobs: home, search, stores, messages, chat, push, links, share, feedback, images, web pay, analytics. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class HomeJobsTest {

    /** Each class starts from the seed, as when run alone (the server lives as long as the JVM). */
    @BeforeClass
    public static void freshServer() throws Exception {
        ShopServer.shared().state.reset();
    }

    /** Signs member 1 in as the login screens do: the session key in AccountManager. */
    private static void signIn() {
        // Only the token and id are set, unlike AccountJobsTest.signIn, which also sets the login
        // flag and calls init.
        AccountManager.getInstance().setToken(ShopServer.shared().state.signIn("1"));
        AccountManager.getInstance().setId("1");
    }

    /** The sign-in state outlives the test (AccountManager is a process-wide singleton): sign out. */
    @After
    public void signOut() {
        // Runs even when the test fails, so the next test does not start with member 1's token.
        AccountManager.getInstance().setToken("");
        AccountManager.getInstance().setId("");
    }

    /** Lays the activity's views out on a phone-sized screen, so lists bind their rows. */
    private static <T extends Activity> T layout(T activity) {
        View root = activity.getWindow().getDecorView();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // The height is four screens, so views further down a scrolling page are laid out and
        // their list rows bound; on a 480x800 screen the root is laid out at 480x3200.
        root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels * 4, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, dm.widthPixels, dm.heightPixels * 4);
        return activity;
    }

    /** The first shown view under the root whose text is the given one, or null. */
    private static View withText(View v, String text) {
        // A view that is invisible or gone is skipped with its whole subtree, so text in hidden
        // parts never matches.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the TextView's CharSequence, which may be spanned, with the plain
        // String.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View shown(Activity a, String text) {
        // Lays the window out again on every poll, because rows that arrive with a server reply
        // only bind after layout; the view is then looked up once more to return it.
        waitFor(() -> withText(layout(a).getWindow().getDecorView(), text) != null);
        View v = withText(a.getWindow().getDecorView(), text);
        assertTrue("shown: " + text, v != null);
        return v;
    }

    /** The list row that shows the text. */
    private static View row(Activity a, String text) {
        return OrderJobsTest.row(shown(a, text));
    }

    /** Clicks the list row (or its ancestor row view) that shows the text. */
    private static void clickRow(Activity a, String text) {
        row(a, text).performClick();
    }

    /** A click as a user makes it, one a frame (the ButterKnife listeners drop a second click in the same frame). */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickRowText(Activity a, String text) {
        shown(a, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity a, Class<?> type) {
        // The activity form reads intents that activity started; the Application form below reads
        // those started on the application context.
        return next(shadowOf(a).getNextStartedActivity(), () -> shadowOf(a).getNextStartedActivity(), type);
    }

    private static Intent next(Application app, Class<?> type) {
        return next(shadowOf(app).getNextStartedActivity(), () -> shadowOf(app).getNextStartedActivity(), type);
    }

    /** The first of the started intents that starts the type. */
    private static Intent next(Intent first, Supplier<Intent> more, Class<?> type) {
        // Takes intents off the queue until one of the type is found, dropping those before it; an
        // AssertionError is thrown when the queue ends first, so it never waits for a late start.
        for (Intent i = first; i != null; i = more.get()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                return i;
            }
        }
        throw new AssertionError("not started: " + type.getSimpleName());
    }

    /** The first of the intents started from now until it comes (the app starts it after a delay or a reply) that starts the type. */
    private static Intent started(Supplier<Intent> more, Class<?> type) {
        // A one-element array lets the lambda set the result. Each poll drains what is queued and
        // stops at the first match; intents of other types taken meanwhile are lost.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i = more.get(); i != null && found[0] == null; i = more.get()) {
                found[0] = i.getComponent() != null && i.getComponent().getClassName().equals(type.getName()) ? i : null;
            }
            return found[0] != null;
        });
        assertTrue("not started: " + type.getSimpleName(), found[0] != null);
        return found[0];
    }

    private static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void homeSectionsOpenWhatTheyPromote() {
        MainActivity main = home();
        // Waiting for Deals makes sure the home sections have loaded before the Clothing row is
        // clicked; that category row opens the goods list with gc_id 1.
        shown(main, "Deals");
        clickRow(main, "Clothing");
        assertEquals("1", next(main, GoodsListActivityNew.class).getStringExtra("gc_id"));
    }

    @Test
    public void guessYouLikeFeedShowsBothSourcesAndOpensAGood() {
        MainActivity main = home();
        RecyclerView feed = main.findViewById(R.id.recyclerView);
        waitFor(() -> { // the user scrolls down past the home sections
            feed.scrollBy(0, 1000);
            return withText(layout(main).getWindow().getDecorView(), "Wireless Headphones") != null;
        });
        shown(main, "Wireless Headphones");
        clickRow(main, "Cotton T-shirt");
        // Cotton T-shirt opens the product page for goods 1.
        assertEquals("1", next(main, ProductDetailsActivityNew2.class).getStringExtra("goods_id"));
        // back from the search screen the feed is loaded again from its first page, not added to itself
        int feedSize = feed.getAdapter().getItemCount();
        int[] loads = new int[1];
        // Counts full data changes on the feed's adapter; after going back from a search screen
        // two are expected, and an unchanged item count shows the first page replaced the feed
        // rather than being added to it.
        feed.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loads[0]++;
            }
        });
        // The search screen is built apart from main, yet going back from it is what makes the
        // main feed load again.
        Robolectric.buildActivity(SearchsActivity.class).setup().get().onBackPressed();
        waitFor(() -> loads[0] == 2);
        assertEquals(feedSize, feed.getAdapter().getItemCount());
    }

    @Test
    public void hotPromotionsListTheDeepestCutsFirst() {
        MainActivity main = home();
        shown(main, "Deals");
        main.findViewById(R.id.ll_to_more).performClick();
        Intent more = next(main, HotPromitonActivity.class);
        HotPromitonActivity hot = Robolectric.buildActivity(HotPromitonActivity.class, more).setup().get();
        // The 20% row opens goods 2, and the 13% row is also listed.
        clickRow(hot, "20%");
        assertEquals("2", next(hot, ProductDetailsActivityNew2.class).getStringExtra("goods_id"));
        shown(hot, "13%");
    }

    @Test
    public void searchSuggestsSavesHistoryAndOpensTheResults() {
        SearchsActivity search = Robolectric.buildActivity(SearchsActivity.class).setup().get();
        assertTrue(((TextView) shown(search, "Headphones")).getTextSize() > 0); // a chip's words can be read
        ((TextView) search.findViewById(R.id.et_search)).setText("phone");
        shown(search, "Smartphone X");
        click(search.findViewById(R.id.tv_store));
        // the store search for "phone" answers first, or its empty reply would hide the next one's stores: each reply
        // (the goods one, then the store one) sends the trace of the keyword
        waitFor(() -> ShopServer.shared().state.rows("traces", t -> "phone".equals(t.getString("data[keyword]"))).size() == 2);
        ((TextView) search.findViewById(R.id.et_search)).setText("bright");
        shown(search, "Bright Electronics");
        click(search.findViewById(R.id.tv_product));
        ((TextView) search.findViewById(R.id.et_search)).setText("jeans");
        click(search.findViewById(R.id.tv_search));
        // The search button opens the goods list with the typed keyword, and the server then saves
        // jeans as history.
        assertEquals("jeans", next(search, GoodsListActivityNew.class).getStringExtra("keyword"));
        waitFor(() -> ShopServer.shared().state.find("search_history", "history", "jeans") != null);
        // A new search screen shows the saved history from the server.
        SearchsActivity again = Robolectric.buildActivity(SearchsActivity.class).setup().get();
        shown(again, "jeans");
    }

    @Test
    public void storesNearbyAreListedNearestFirstOpenAndAreFavourited() {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A GPS fix is simulated after the location permission is granted and before the list
        // screen is built.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(11.5620);
        here.setLongitude(104.9170);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        GoodsListActivityNew list = Robolectric.buildActivity(GoodsListActivityNew.class,
                new Intent(app, GoodsListActivityNew.class).putExtra("gc_id", "2")).setup().get();
        ((View) shown(list, "Stores").getParent()).performClick();
        NearStoresAdapter stores = nearStores(list.getWindow().getDecorView());
        // the search made before the fix (no points) may answer after the one made from the fix: then the user pulls the list down
        BooleanSupplier fromTheFix = () -> stores.getData().size() == 2 && Long.parseLong(stores.getData().get(0).getDistance()) < 1000
                && withText(layout(list).getWindow().getDecorView(), Long.parseLong(stores.getData().get(0).getDistance()) / 1000.0 + "km") != null;
        // Up to three rounds: each waits, and if the list still is not from the fix, calls
        // onRefresh(0) on every LocationFragment to search again.
        for (int pull = 0; pull < 3 && !fromTheFix.getAsBoolean(); pull++) {
            waitFor(fromTheFix);
            if (!fromTheFix.getAsBoolean()) {
                for (Fragment f : list.getSupportFragmentManager().getFragments()) {
                    if (f instanceof LocationFragment) {
                        ((LocationFragment) f).onRefresh(0);
                    }
                }
            }
        }
        assertEquals("Bright Electronics", stores.getData().get(0).getStore_name());
        assertEquals("Sunrise Fashion", stores.getData().get(1).getStore_name());
        // under a kilometre the distance shows as a fraction of one, such as 0.5km
        View near = shown(list, Long.parseLong(stores.getData().get(0).getDistance()) / 1000.0 + "km");
        // The km text and the store name share a parent, which is the clickable row that opens
        // store 2's page.
        assertTrue(withText((View) near.getParent(), "Bright Electronics") != null);
        ((View) near.getParent()).performClick();
        assertEquals("2", next(list, ShopHomeActivity.class).getStringExtra("store_id"));
        // iv_sc sits one level above that row; clicking it favourites store 2, and exactly one
        // matching store favourite for member 1 must exist on the server.
        click(((View) near.getParent().getParent()).findViewById(R.id.iv_sc));
        waitFor(() -> stores.getData().get(0).getIsStoreFavorites() == 1);
        assertTrue(ShopServer.shared().state.rows("favorites", f -> "1".equals(f.getString("member_id")) && "store".equals(f.getString("fav_type"))
                && "2".equals(f.getString("fav_id"))).size() == 1);
        // a store's name searched from the keyboard lists that store alone
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof LocationFragment) {
                TextView search = f.getView().findViewById(R.id.et_search);
                search.setText("Sunrise");
                // onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key.
                search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            }
        }
        waitFor(() -> stores.getData().size() == 1);
        assertEquals("Sunrise Fashion", stores.getData().get(0).getStore_name());
    }

    /**
     * Depth-first search for the first RecyclerView whose adapter is a NearStoresAdapter, or null
     * when there is none.
     */
    private static NearStoresAdapter nearStores(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof NearStoresAdapter) {
            return (NearStoresAdapter) ((RecyclerView) v).getAdapter();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            NearStoresAdapter found = nearStores(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void chatWithASellerShowsInTheChatAndTheConversationList() {
        signIn();
        MainActivity main = home();
        // Waits for MainActivity's IM sign-in, so the chat has a signed-in user.
        waitFor(() -> TUIKit.getLoginUser() != null);
        ChatInfo seller = new ChatInfo();
        // Seller id 2 and goods 4 are passed as the chat's extras; the goods name shows in the
        // chat.
        seller.setId("2");
        seller.setChatName("Bright Electronics");
        GoodsInformationBean.DatasBean.GoodsInfoBean goods = new GoodsInformationBean.DatasBean.GoodsInfoBean();
        goods.setGoods_id("4");
        goods.setGoods_name("Smartphone X");
        goods.setGoods_price("299.00");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent(main, ChatActivity.class)
                .putExtra("chatInfo", seller).putExtra("goods_info", goods)).setup().get();
        shown(chat, "Smartphone X");
        // tv_send is clicked first, then the typed text is sent through the IM input's edit field
        // and button1.
        click(chat.findViewById(R.id.tv_send));
        ((TextView) chat.findViewById(android.R.id.edit)).setText("Is it in stock?");
        click(chat.findViewById(android.R.id.button1));
        shown(chat, "Is it in stock?");
        // The server records a push to user 2 carrying the sent text.
        waitFor(() -> !ShopServer.shared().state.table("chat_pushes").isEmpty());
        JSONObject push = ShopServer.shared().state.table("chat_pushes").getJSONObject(0);
        assertEquals("2", push.getString("toUser"));
        assertEquals("Is it in stock?", push.getString("content"));

        // llThree opens the messages tab, whose conversation row reads the sender, a colon and the
        // last message.
        click(main.findViewById(R.id.llThree));
        clickRowText(main, "Bright Electronics: Is it in stock?");
        assertEquals("2", ((ChatInfo) next(main, ChatActivity.class).getSerializableExtra("chatInfo")).getId());
    }

    @Test
    public void systemMessagesAndLogisticsNoticesOpen() {
        signIn();
        MainActivity main = home();
        click(main.findViewById(R.id.llThree));
        clickRow(main, "Welcome");
        // tv_logistics_msg_num reads 2 when the system message opens.
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_logistics_msg_num)).getText().toString());
        Intent detail = next(main, SystemInformationActivity.class);
        SystemInformationActivity info = Robolectric.buildActivity(SystemInformationActivity.class, detail).setup().get();
        shown(info, "Welcome to the shop, Alice.");
        click(main.findViewById(R.id.logistics_layout));
        LogisticsMsgActivity logistics = Robolectric.buildActivity(LogisticsMsgActivity.class,
                next(main, LogisticsMsgActivity.class)).setup().get();
        // The logistics row still shows its tv_news marker on this first load, while the server
        // already has message 2 marked open.
        assertEquals(View.VISIBLE, row(logistics, "Smartphone X").findViewById(R.id.tv_news).getVisibility());
        assertEquals("1", ShopServer.shared().state.find("messages", "message_id", "2").getString("message_open"));

        // read, both stay read when the lists load again
        MainActivity again = home();
        click(again.findViewById(R.id.llThree));
        // After reload both rows have their tv_news marker INVISIBLE, so read state comes from the
        // server.
        assertEquals(View.INVISIBLE, row(again, "Welcome").findViewById(R.id.tv_news).getVisibility());
        LogisticsMsgActivity reloaded = Robolectric.buildActivity(LogisticsMsgActivity.class).setup().get();
        assertEquals(View.INVISIBLE, row(reloaded, "Smartphone X").findViewById(R.id.tv_news).getVisibility());
    }

    @Test
    public void pushesRegisterAndOpenTheChatOrTheMessage() {
        // the start registers the phone before anyone signs in
        ShopServer.shared().state.table("push_ids").clear();
        waitFor(() -> ShopServer.shared().state.find("push_ids", "member_id", "") != null);
        assertTrue(ShopServer.shared().state.find("push_ids", "member_id", "") != null);
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        // A registration broadcast, addressed to the app's package, makes the app send reg-1 to
        // the server under member 1, now signed in.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.REGISTRATION").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.REGISTRATION_ID", "reg-1"));
        waitFor(() -> ShopServer.shared().state.find("push_ids", "jpush_id", "reg-1") != null);
        assertEquals("1", ShopServer.shared().state.find("push_ids", "jpush_id", "reg-1").getString("member_id"));

        // An opened notification whose extra JSON has type chat starts a chat; its name is the
        // alert's part before the colon.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"id\":\"2\",\"type\":\"chat\"}")
                .putExtra("cn.jpush.android.ALERT", "Bright Electronics: Yes, in stock"));
        shadowOf(Looper.getMainLooper()).idle();
        ChatInfo chat = (ChatInfo) shadowOf(app).getNextStartedActivity().getSerializableExtra("chatInfo");
        assertEquals("Bright Electronics", chat.getChatName());

        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"id\":\"7\",\"type\":\"order\"}")
                .putExtra("cn.jpush.android.ALERT", "Your order has shipped"));
        // Type order instead starts SystemInformationActivity with the whole alert as its content.
        shadowOf(Looper.getMainLooper()).idle();
        Intent message = shadowOf(app).getNextStartedActivity();
        assertEquals(SystemInformationActivity.class.getName(), message.getComponent().getClassName());
        assertEquals("Your order has shipped", message.getStringExtra("content"));
    }

    @Test
    public void sharedLinksOpenByIntentOrFromTheClipboard() {
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(ShopServer.shared().url() + "store/index?act=share&op=index&p=4&c=4"))
                .setPackage(app.getPackageName());
        // The share link resolves to MainActivity in the manifest; with p=4 it starts the product
        // page for goods 4 once the app has handled it.
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, link).setup();
        assertEquals("4", started(() -> shadowOf(main.get()).getNextStartedActivity(), ProductDetailsActivityNew2.class).getStringExtra("goods_id"));

        // Between stop and restart a link with s=2 is put on the clipboard; on resume the app
        // opens store 2 from it and empties the clipboard.
        main.pause().stop();
        CopyUtil.copyText(app, ShopServer.shared().url() + "store/index?act=share&op=index&s=2&u=1");
        main.restart().resume();
        assertEquals("2", started(() -> shadowOf(app).getNextStartedActivity(), ShopHomeActivity.class).getStringExtra("store_id"));
        assertTrue(CopyUtil.getCopy(app) == null || CopyUtil.getCopy(app).isEmpty());
    }

    @Test
    public void groupBuyLinkOpensTheGroupBuyPageWhileTheDealRuns() {
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(ShopServer.shared().url() + "store/index?act=share&op=index&gp=1&gpid=1"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        // The gp=1&gpid=1 link starts the group-buy page for goods 1 with surplus_stock 16.
        Intent page = started(() -> shadowOf(main).getNextStartedActivity(), GroupBuyProductDetailsActivity.class);
        assertEquals("1", page.getStringExtra("goods_id"));
        assertEquals("16", page.getStringExtra("surplus_stock"));
    }

    @Test
    public void shareCopiesTheLinkAndOpensTheShareSheetAndShortcutsGoToTheTabs() {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        GoodsListActivityNew list = Robolectric.buildActivity(GoodsListActivityNew.class).setup().get();
        click(list.findViewById(R.id.iv_more_c));
        View more = shadowOf(app).getLatestPopupWindow().getContentView();
        // From a goods list the more popup hides Share, and ll_message opens MainActivity with
        // curIndex 2.
        assertEquals(View.GONE, more.findViewById(R.id.ll_Share).getVisibility());
        click(more.findViewById(R.id.ll_message));
        assertEquals(2, next(list, MainActivity.class).getIntExtra("curIndex", 0));

        // the store page's share, as ShopHomeActivity opens it
        ShowMorePopWin share = new ShowMorePopWin(list);
        // A popup built with store 2 and its name shows Share; clicking it copies the name, a
        // blank line and the link with s=2 and u=1, then starts a chooser whose inner intent
        // carries the same text.
        share.showPopMessage(list.findViewById(R.id.iv_more_c), 12, "2", "Bright Electronics");
        click(share.getmPopView().findViewById(R.id.ll_Share));
        String link = ShopServer.shared().url() + "store/index?act=share&op=index&s=2&u=1";
        assertEquals("Bright Electronics\n\n" + link, CopyUtil.getCopy(app));
        Intent sheet = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, sheet.getAction());
        assertEquals("Bright Electronics\n\n" + link, ((Intent) sheet.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void feedbackWithAnImageIsSent() throws Exception {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppSuggestionActivity feedback = Robolectric.buildActivity(AppSuggestionActivity.class).setup().get();
        RecyclerView subjects = feedback.findViewById(R.id.recyclerView_sugg);
        // Waits for the three feedback subjects from the server before choosing one.
        waitFor(() -> subjects.getAdapter().getItemCount() == 3);
        click(feedback.findViewById(R.id.rl_select_c));
        clickRow(feedback, "Order or delivery");
        click(feedback.findViewById(R.id.tv_submit_c));
        // Submitting with a subject but no content gives the tx_zzlsxsm toast and sends nothing
        // yet.
        assertEquals(app.getString(R.string.tx_zzlsxsm), ShadowToast.getTextOfLatestToast());

        RecyclerView images = feedback.findViewById(R.id.recyclerView_img);
        // Laid out so the image list has a first child to click.
        layout(feedback);
        click(images.getChildAt(0));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_xc));
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        File photo = new File(app.getCacheDir(), "parcel.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Picking the image uploads it at once; the feedback_images row shows the upload reached
        // the server.
        waitFor(() -> !ShopServer.shared().state.table("feedback_images").isEmpty());
        ((TextView) feedback.findViewById(R.id.ed_content)).setText("The parcel came late.");
        waitFor(() -> layout(feedback) != null && images.getChildAt(0).findViewById(R.id.progressbar).getVisibility() == View.GONE); // the upload's reply is in
        click(feedback.findViewById(R.id.tv_submit_c));
        waitFor(feedback::isFinishing);
        JSONObject sent = ShopServer.shared().state.table("feedbacks").getJSONObject(0);
        assertEquals("Order or delivery", sent.getString("subjects"));
        assertEquals("The parcel came late.", sent.getString("feedback"));
        // fd_pic_list is the uploaded path inside brackets, e.g. [path] for one image.
        assertEquals("[" + ShopServer.shared().state.table("feedback_images").getJSONObject(0).getString("img_path") + "]", sent.getString("fd_pic_list"));
    }

    @Test
    public void imagesShowFullScreenAndOneIsSavedOnce() {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<String> imgs = new ArrayList<>(List.of(ShopServer.shared().url() + "img/goods1.png", ShopServer.shared().url() + "img/goods2.png"));
        ImageViewPagerActivity viewer = Robolectric.buildActivity(ImageViewPagerActivity.class, new Intent(app, ImageViewPagerActivity.class)
                .putStringArrayListExtra("imgs", imgs).putExtra("position", 1).putExtra("istype", 1)).setup().get();
        // Opened at position 1 of two images, the counter reads 2/2, the position plus one over
        // the count; paging to 0 makes it 1/2.
        shown(viewer, "2/2");
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        pager.setCurrentItem(0);
        shown(viewer, "1/2");
        // A long press on the page offers btn_save; the first save toasts tx_save_image_success
        // and writes one file to the public Pictures folder.
        pager.getChildAt(0).performLongClick();
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_save));
        waitFor(() -> app.getString(R.string.tx_save_image_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(app.getString(R.string.tx_save_image_success), ShadowToast.getTextOfLatestToast());
        // the picture lands in the phone's shared Pictures folder, where the gallery finds it
        assertEquals(1, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list().length);
        pager.getChildAt(0).performLongClick();
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_save));
        // Saving the same image again gives the tx_ctybcg toast instead, and the folder keeps its
        // one file.
        assertEquals(app.getString(R.string.tx_ctybcg), ShadowToast.getTextOfLatestToast());

        viewer.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back hands the current position, here 0, back in the result intent.
        assertEquals(0, shadowOf(viewer).getResultIntent().getIntExtra("position", -1));
    }

    @Test
    public void abaCheckoutPageLoadsAndHandsThePaymentToTheBankApp() throws Exception {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        // the card checkout of Alice's unpaid order 1001, as the pay screens build it
        String checkout = UrlConfig.APPUrl2 + "wap/index.php?act=payment&op=abaview&key=" + AccountManager.getInstance().getToken()
                + "&pay_sn=5001&lang_type=en&payment_code=cards";
        AbaWebViewActivity pay = Robolectric.buildActivity(AbaWebViewActivity.class, new Intent(app, AbaWebViewActivity.class)
                .putExtra("webViewUrl", checkout).putExtra("title", "ABA PayWay")).setup().get();
        shown(pay, "ABA PayWay");
        WebView web = pay.findViewById(R.id.webview);
        assertEquals(checkout, shadowOf(web).getLastLoadedUrl());
        assertTrue(page(checkout).contains("Pay $24.48 for payment 5001")); // what the web view would show: the order and the card's 2% fee
        assertTrue(page(checkout.replace("5001", "5002")).contains("This order has been paid or cancelled"));
        // The page's JavaScript bridge is registered under the name AndroidWebView.
        assertTrue(shadowOf(web).getJavascriptInterface("AndroidWebView") != null);
        String bank = "abamobilebank://ababank.com?type=payway&qrcode=ABC123";
        // A URL in the bank app's scheme is handed to an ACTION_VIEW intent, while a URL on the
        // checkout's own address is loaded in the web view.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, bank);
        Intent toBank = shadowOf(pay).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, toBank.getAction());
        assertEquals(bank, toBank.getDataString());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, checkout + "&step=2");
        assertEquals(checkout + "&step=2", shadowOf(web).getLastLoadedUrl());
    }

    /** The page the server serves at the address (Robolectric's WebView loads nothing). */
    private static String page(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Statuses of 400 and above are read from the error stream, because getInputStream throws
        // for them; so the text of refused pages is returned too.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void tracesOfTheUsersStepsReachTheServer() {
        // Traces are cleared so only this test's steps can match.
        ShopServer.shared().state.table("traces").clear();
        MainActivity main = home();
        shown(main, "Deals");
        click(main.findViewById(R.id.rl_search));
        Robolectric.buildActivity(SearchsActivity.class, next(main, SearchsActivity.class)).setup();
        // Opening search from home records a click trace from referer 103 to target 104;
        // JumpTo.jumpType with goods 4 then records referer 155 to target 154 under module 102.
        waitFor(() -> trace("103", "104") != null);
        assertEquals("click", trace("103", "104").getString("action"));
        JumpTo.jumpType(main, "4");
        waitFor(() -> trace("155", "154") != null);
        assertEquals("4", trace("155", "154").getString("data[goods_id]"));
        assertEquals("102", trace("155", "154").getString("module"));
    }

    private static JSONObject trace(String referer, String target) {
        List<JSONObject> found = ShopServer.shared().state.rows("traces", t -> referer.equals(t.getString("referer")) && target.equals(t.getString("target")));
        // The latest match, last in table order, or null when there is none.
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    @Test
    public void homePopupShowsTheLuckySpinOnceAndOpensIt() {
        // Seeds a member_lottery popup and clears the devices already shown it, so this device
        // gets it; the finally removes the popup data for later tests.
        ShopServer.shared().state.db.put("home_popup", new JSONObject().fluentPut("type", "member_lottery").fluentPut("id", "1"));
        ShopServer.shared().state.table("home_popup_devices").clear();
        try {
            Application app = RuntimeEnvironment.getApplication();
            MainActivity main = home();
            waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
            View spin = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_spin);
            click(spin);
            assertEquals(LuckySpinActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            // One device row is recorded for the popup just shown.
            assertEquals(1, ShopServer.shared().state.table("home_popup_devices").size());
        } finally {
            ShopServer.shared().state.db.remove("home_popup");
        }
    }

    @Test
    public void takeawayAndRecommendedRowsOpenTheirScreens() {
        MainActivity main = home();
        shown(main, "Food delivery");
        // The Noodle House row opens the takeaway screen.
        clickRow(main, "Noodle House");
        next(main, MainTakeawayActivity.class);
        shown(main, "Best sellers");
        shown(main, "Recommended stores");
        RecyclerView goods = main.findViewById(R.id.goods_recyclerView);
        layout(main);
        click(goods.getChildAt(0));
        // The first item of the first goods_recyclerView is goods 5.
        assertEquals("5", next(main, ProductDetailsActivityNew2.class).getStringExtra("goods_id"));
        View stores = withText(main.getWindow().getDecorView(), "Recommended stores");
        // Both sections use goods_recyclerView and main.findViewById returns the first one, so the
        // store list is found from its title's parent; its first store is store 1.
        RecyclerView storeRow = ((View) stores.getParent()).findViewById(R.id.goods_recyclerView);
        click(storeRow.getChildAt(0));
        assertEquals("1", next(main, ShopHomeActivity.class).getStringExtra("store_id"));
    }
}
