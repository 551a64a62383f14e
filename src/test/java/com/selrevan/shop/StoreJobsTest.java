/*
 * Robolectric tests drive the shop's store screens against the in-process ShopServer and check
 * listings, category filters, the search hand-back, coupons, follows and share links. Each test
 * builds an activity, hands StartJobsTest.waitFor a condition on what the screen shows, then
 * clicks views and reads the next started intent, toasts or server tables. The count and text
 * helpers read RecyclerView rows, and text forces a measure and layout first so row holders exist.
 * signIn sets AccountManager to member 1 with a token from the server, and fromMenu reaches
 * entries on the main screen's account tab. A hook that runs both before and after each test
 * resets sign-in and ButterKnife's static click gate, so no test inherits another's state.
 */
package com.selrevan.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.selrevan.shop.ui.choices.ChoiceActivity;
import com.selrevan.shop.ui.choices.ChoiceActivityViewPagerApdapter;
import com.selrevan.shop.ui.goods.GoodsListActivityNew;
import com.selrevan.shop.ui.limit.LimitActivity;
import com.selrevan.shop.ui.login.LogInActivityNew;
import com.selrevan.shop.ui.overseas.OverseasProductActivity;
import com.selrevan.shop.ui.product.ProductDetailsActivityNew2;
import com.selrevan.shop.ui.search.SearchsActivity;
import com.selrevan.shop.ui.shophome.MerchandiseListActivity;
import com.selrevan.shop.ui.shophome.ShopHomeActivity;
import com.selrevan.shop.ui.shophome.ShopTypeFragment;
import com.selrevan.shop.ui.special.SpecialGoodActivity;
import com.selrevan.shop.ui.special.SpecialStoreActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import stubdevice.StartApp;
import stubserver.ShopServer;

/** Jobs: special goods, recommended stores, overseas, flash sales, categories, brands and shop pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class StoreJobsTest {

    /** Each class starts from the seed, as when run alone (the server lives as long as the JVM). */
    @BeforeClass
    public static void freshServer() throws Exception {
        // ShopServer.shared() is one instance for the whole JVM, so without this reset, rows that
        // other test classes add would show up here. Examples are claimed coupons and favorites.
        ShopServer.shared().state.reset();
    }

    /**
     * Signed out, and clicks counted: ButterKnife drops a click until the main looper has run after the previous one,
     * and a test that ends right after a click leaves that pending (both are static, so they outlive a test).
     */
    @Before
    @After
    public void signedOutAndClicksCount() throws Exception {
        // All three account values are cleared together because signIn sets all three. A login
        // left on from the previous test would stop the guest tests from being sent to the sign-in
        // screen.
        AccountManager.getInstance().setLogin(false);
        AccountManager.getInstance().setToken("");
        AccountManager.getInstance().setId("");
        // The field is reached by reflection because it is not accessible from here. A null
        // receiver works with setBoolean because the field is static. Setting it true reopens the
        // gate that an earlier click closed, so the first performClick of the next test is not
        // dropped.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @Test
    public void specialGoodsShowBestSellingFirstAndFilterByCategory() {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // first request goes out here.
        SpecialGoodActivity special = Robolectric.buildActivity(SpecialGoodActivity.class).setup().get();
        RecyclerView grid = special.findViewById(R.id.recyclerView);
        // Five rows are all the seeded special goods. The headphones being in row 0 checks the
        // best-selling-first order.
        StartJobsTest.waitFor(() -> count(grid) == 5);
        assertEquals("Wireless Headphones", text(grid, 0, R.id.goods_name_tv));

        // Two TabLayouts share the id state_tab, one under middlePanel and one under topPanel.
        // Scoping the lookup to middlePanel picks the bar that is clicked, and a later assert
        // checks that the top bar followed it to position 2.
        TabLayout tabs = special.findViewById(R.id.middlePanel).findViewById(R.id.state_tab);
        StartJobsTest.waitFor(() -> tabs.getTabCount() == 4);
        assertEquals("Electronics", String.valueOf(tabs.getTabAt(2).getText()));
        tabs.getTabAt(2).select();
        // Selecting tab 2 asks for that category's goods, and the grid narrows from five rows to
        // two.
        StartJobsTest.waitFor(() -> count(grid) == 2);
        assertEquals("Smartphone X", text(grid, 0, R.id.goods_name_tv));
        assertEquals(2, special.findViewById(R.id.topPanel).<TabLayout>findViewById(R.id.state_tab).getSelectedTabPosition());

        // Row 1 of the filtered grid opens the product page, and the intent carries that row's
        // goods id, 5.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(special).getNextStartedActivity();
        assertEquals(ProductDetailsActivityNew2.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("goods_id"));
    }

    @Test
    public void recommendedStoresAreGroupedByLetterAndTheSideBarJumps() {
        SpecialStoreActivity stores = Robolectric.buildActivity(SpecialStoreActivity.class).setup().get();
        RecyclerView groups = stores.findViewById(R.id.recyclerView);
        // Stores are grouped by the first letter of their name, which gives two groups, B and S.
        StartJobsTest.waitFor(() -> count(groups) == 2);
        assertEquals("B", text(groups, 0, R.id.tv_index));
        assertEquals("S", text(groups, 1, R.id.tv_index));

        // the side bar holds just the letters B and S: a touch on its lower half is S (the list made short, as on a small screen)
        groups.getLayoutParams().height = 80;
        groups.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        View side = stores.findViewById(R.id.side_view);
        long now = SystemClock.uptimeMillis();
        // MotionEvent.obtain takes down time, event time, action, x = 5, y and meta state 0. With
        // only B and S in the side bar, y at 0.75 of its height falls in the lower half, which is
        // the S entry.
        side.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, side.getHeight() * 0.75f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.LayoutManager lm = groups.getLayoutManager();
        // After the looper runs, the first child laid out is adapter position 1, the S group, so
        // the side bar scrolled the list to it.
        assertEquals(1, groups.getChildAdapterPosition(lm.getChildAt(0)));

        // Each letter row nests its own RecyclerView of stores. Row 0 of the S group is store 1.
        RecyclerView sunrise = groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recyclerView);
        assertEquals("Sunrise Fashion", text(sunrise, 0, R.id.textView));
        // The click goes to ll_brand inside the nested row, and the shop page it opens gets
        // store_id 1.
        sunrise.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_brand).performClick();
        Intent next = shadowOf(stores).getNextStartedActivity();
        assertEquals(ShopHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("store_id"));
    }

    @Test
    public void overseasSelectionFiltersSearchesOpensAndShares() {
        // A member must be signed in here because the share link at the end carries u=1, the
        // member id.
        signIn();
        Intent open = fromMenu(R.id.rl_hot);
        assertEquals(OverseasProductActivity.class.getName(), open.getComponent().getClassName());
        // The menu's intent is passed to buildActivity so the page gets its extras. The opt_id it
        // carries reappears as "1" on the product intent below.
        OverseasProductActivity overseas = Robolectric.buildActivity(OverseasProductActivity.class, open).setup().get();
        RecyclerView grid = overseas.findViewById(R.id.recyclerView);
        StartJobsTest.waitFor(() -> count(grid) == 3);
        assertEquals("Overseas picks", overseas.<TextView>findViewById(R.id.tv_overseas).getText().toString());
        // Prices are shown with a dollar sign and two decimals.
        assertEquals("$47.20", text(grid, 1, R.id.goods_price_tv));

        // The tabs here also sit under middlePanel. Tab 2 leaves two rows, with the headphones
        // second.
        TabLayout tabs = overseas.findViewById(R.id.middlePanel).findViewById(R.id.state_tab);
        assertEquals("Electronics", String.valueOf(tabs.getTabAt(2).getText()));
        tabs.getTabAt(2).select();
        StartJobsTest.waitFor(() -> count(grid) == 2);
        assertEquals("Wireless Headphones", text(grid, 1, R.id.goods_name_tv));

        // search within the selection: the search screen hands the keyword back to this page
        overseas.findViewById(R.id.ll_search).performClick();
        // The search screen is built from the intent the overseas page started. Its search click
        // starts OverseasProductActivity, and the grid of the page already open narrows to the one
        // row matching "smart".
        Intent search = shadowOf(overseas).getNextStartedActivity();
        SearchsActivity searchs = Robolectric.buildActivity(SearchsActivity.class, search).setup().get();
        searchs.<EditText>findViewById(R.id.et_search).setText("smart");
        searchs.findViewById(R.id.tv_search).performClick();
        assertEquals(OverseasProductActivity.class.getName(), shadowOf(searchs).getNextStartedActivity().getComponent().getClassName());
        StartJobsTest.waitFor(() -> count(grid) == 1);
        assertEquals(1, count(grid));
        assertEquals("Smartphone X", text(grid, 0, R.id.goods_name_tv));

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The test waits on peekNextStartedActivity, which leaves the intent queued, because this
        // click does not start the product page at once. getNextStartedActivity then takes the
        // intent.
        StartJobsTest.waitFor(() -> shadowOf(overseas).peekNextStartedActivity() != null);
        Intent product = shadowOf(overseas).getNextStartedActivity();
        assertEquals(ProductDetailsActivityNew2.class.getName(), product.getComponent().getClassName());
        assertEquals("4", product.getStringExtra("goods_id"));
        assertEquals("1", product.getStringExtra("opt_id"));

        // The more button opens a popup, and its share entry starts a chooser. The chooser's
        // EXTRA_INTENT holds the share intent, whose text starts with the selection's blurb and
        // whose link carries o=oversea, opt=1 and u=1.
        overseas.findViewById(R.id.iv_more_c).performClick();
        popup().getContentView().findViewById(R.id.ll_Share).performClick();
        Intent share = shadowOf(overseas).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Great finds from abroad"));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("o=oversea&opt=1&u=1"));
    }

    @Test
    public void anEndedOverseasSelectionShowsTheClosedNotice() {
        // No sign-in is needed here. Selection 2 is one the seed has closed, so a notice popup
        // appears instead of goods.
        Intent open = new Intent().putExtra("opt_id", "2");
        OverseasProductActivity overseas = Robolectric.buildActivity(OverseasProductActivity.class, open).setup().get();
        StartJobsTest.waitFor(() -> popup() != null);
        View notice = popup().getContentView();
        assertEquals("This overseas selection has ended", notice.<TextView>findViewById(R.id.tv_hint).getText().toString());
        // Confirming the notice leaves for MainActivity.
        notice.findViewById(R.id.tv_confirm).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(overseas).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void flashSaleShowsItsGoodsWithStockAndOpensOne() {
        // rl_sale on the account tab opens the flash-sale page, and its intent is handed on as is.
        Intent open = fromMenu(R.id.rl_sale);
        LimitActivity sale = Robolectric.buildActivity(LimitActivity.class, open).setup().get();
        RecyclerView grid = sale.findViewById(R.id.recyclerView_item);
        StartJobsTest.waitFor(() -> count(grid) == 2);
        assertEquals("Flash sale", sale.<TextView>findViewById(R.id.tv_title).getText().toString());
        assertEquals("Wireless Headphones", text(grid, 0, R.id.goods_name_tv));
        // Each row shows the remaining stock and the original price alongside the sale price.
        assertEquals("Only 30 left", text(grid, 0, R.id.tv_number));
        assertEquals("$59.00", text(grid, 0, R.id.tv_original_price));

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent product = shadowOf(sale).getNextStartedActivity();
        assertEquals("1", product.getStringExtra("goods_id"));
        // Besides the goods id, the intent carries xianshi_type "2", which the product page
        // receives.
        assertEquals("2", product.getStringExtra("xianshi_type"));
        // its page asks the list's sale price (what the order charges), the original struck through
        ProductDetailsActivityNew2 page = Robolectric.buildActivity(ProductDetailsActivityNew2.class, product).setup().get();
        // The original price becoming visible is the sign that the detail reply has been bound.
        StartJobsTest.waitFor(() -> page.findViewById(R.id.tv_original_price).getVisibility() == View.VISIBLE);
        // The row splits its price into whole and decimal views, so joining them with "." gives
        // 9.90. The page shows the same amount as $9.9 and strikes through $12.00.
        assertEquals("9.90", text(grid, 1, R.id.goods_price_tv) + "." + text(grid, 1, R.id.goods_price_tv2));
        assertEquals("$9.9", page.<TextView>findViewById(R.id.tv_goods_price).getText().toString());
        assertEquals("$12.00", page.<TextView>findViewById(R.id.tv_original_price).getText().toString());
    }

    @Test
    public void categoriesTabShowsTwoLevelsAndOpensAGoodsList() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The rlFour click switches to the category page. Running the looper lets its views attach
        // before the two lists are looked up.
        main.findViewById(R.id.rlFour).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView one = main.findViewById(R.id.recyclerView_one);
        RecyclerView two = main.findViewById(R.id.recyclerView_two);
        // There are three first-level categories. The second list starts with the children of the
        // selected first-level entry, so Men appears at row 0.
        StartJobsTest.waitFor(() -> count(one) == 3 && count(two) == 2);
        assertEquals("Electronics", text(one, 1, R.id.tv_title));
        assertEquals("Men", text(two, 0, R.id.tv_title));

        // Picking first-level row 1 reloads the second list with that category's children, Phones
        // then Audio.
        one.findViewHolderForAdapterPosition(1).itemView.performClick();
        StartJobsTest.waitFor(() -> "Phones".equals(text(two, 0, R.id.tv_title)));
        assertEquals("Audio", text(two, 1, R.id.tv_title));
        // Each second-level row nests a third-level list, here starting with Smartphones.
        RecyclerView third = two.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView);
        assertEquals("Smartphones", text(third, 0, R.id.tv_name));
        // This loop drains the intents the main screen queued while starting, so the next
        // getNextStartedActivity returns the one from the third-level click.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen started before
        }
        third.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsListActivityNew.class.getName(), list.getComponent().getClassName());
        // gc_id is the third-level category's id. IsAboutClassify must be 1, and the default of 0
        // makes a missing extra fail.
        assertEquals("211", list.getStringExtra("gc_id"));
        assertEquals(1, list.getIntExtra("IsAboutClassify", 0));

        // the list the category opens: its goods, though no goods name holds the category's name
        RecyclerView goods = Robolectric.buildActivity(GoodsListActivityNew.class, list).setup().get().findViewById(R.id.recyclerView);
        // The goods list's adapter is a BaseQuickAdapter. Its data holds exactly one item once the
        // reply for category 211 lands.
        StartJobsTest.waitFor(() -> goods.getAdapter() != null && !((BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().isEmpty());
        assertEquals(1, ((BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().size());
    }

    @Test
    public void brandsAreGroupedSearchableAndOpenTheirGoods() {
        ChoiceActivity choice = Robolectric.buildActivity(ChoiceActivity.class).setup().get();
        TabLayout tabs = choice.findViewById(R.id.thingsfix_tabMode);
        // The brand page is tab 1 of ChoiceActivity. Running the looper lets its fragment create a
        // view, which is then reached through the pager adapter's amClassBrandFragment field.
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = choice.findViewById(R.id.viewpager_id);
        RecyclerView brands = ((ChoiceActivityViewPagerApdapter) pager.getAdapter()).amClassBrandFragment.getView().findViewById(R.id.recyclerView);
        // Brands are grouped by letter, three groups in all, with A first.
        StartJobsTest.waitFor(() -> count(brands) == 3);
        assertEquals("A", text(brands, 0, R.id.tv_index));

        EditText search = choice.findViewById(R.id.et_search);
        search.setText("bo");
        // onEditorAction with IME_ACTION_SEARCH submits the keyword "bo" the way the keyboard's
        // search key would. The list narrows to group B holding one brand.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StartJobsTest.waitFor(() -> count(brands) == 1);
        assertEquals("B", text(brands, 0, R.id.tv_index));
        RecyclerView bolt = brands.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView);
        assertEquals("Bolt", text(bolt, 0, R.id.textView));
        // Clicking the brand opens the goods list filtered by b_id, which is 2 for this brand.
        bolt.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent list = shadowOf(choice).getNextStartedActivity();
        assertEquals(GoodsListActivityNew.class.getName(), list.getComponent().getClassName());
        assertEquals("2", list.getStringExtra("b_id"));
    }

    @Test
    public void shopHomeShowsHeaderIconsAndGoodsByClass() {
        // With only store_id set, the page shows its header view, and the store's name filling in
        // marks the reply as bound.
        ShopHomeActivity shop = Robolectric.buildActivity(ShopHomeActivity.class, new Intent().putExtra("store_id", "1")).setup().get();
        StartJobsTest.waitFor(() -> shop.<TextView>findViewById(R.id.tv_store_name).length() > 0);
        assertEquals("Sunrise Fashion", shop.<TextView>findViewById(R.id.tv_store_name).getText().toString());
        RecyclerView icons = shop.findViewById(R.id.recyclerView_type);
        RecyclerView grid = shop.findViewById(R.id.recyclerView_item);
        // The page holds two class icons and four goods. The first class tab's text is the store's
        // top class.
        StartJobsTest.waitFor(() -> count(icons) == 2 && count(grid) == 4);
        assertEquals("Tops", text(icons, 0, R.id.title));
        assertEquals("Clothing", String.valueOf(shop.<TabLayout>findViewById(R.id.type_tabLayout).getTabAt(0).getText()));
        assertEquals("Cotton T-shirt", text(grid, 1, R.id.goods_name_tv));

        // Icon 1 opens MerchandiseListActivity for store class sId 2.
        icons.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent list = shadowOf(shop).getNextStartedActivity();
        assertEquals(MerchandiseListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("2", list.getStringExtra("sId"));
        // iv_top_1 in the header opens goods 3.
        shop.findViewById(R.id.iv_top_1).performClick();
        assertEquals("3", shadowOf(shop).getNextStartedActivity().getStringExtra("goods_id"));
    }

    @Test
    public void allShopGoodsSortByPriceBothWaysAndByStoreClassAndKeyword() {
        // With type 2 the same activity shows the store's full goods list, three items.
        Intent open = new Intent().putExtra("store_id", "1").putExtra("type", 2);
        ShopHomeActivity shop = Robolectric.buildActivity(ShopHomeActivity.class, open).setup().get();
        RecyclerView grid = shop.findViewById(R.id.recyclerView);
        StartJobsTest.waitFor(() -> count(grid) == 3);
        assertEquals("Cotton T-shirt", text(grid, 0, R.id.goods_name_tv));
        // Each ll_price click flips the price order. After the first click the dress leads, and
        // after the second it is last of three.
        shop.findViewById(R.id.ll_price).performClick();
        StartJobsTest.waitFor(() -> "Summer Dress".equals(text(grid, 0, R.id.goods_name_tv)));
        shop.findViewById(R.id.ll_price).performClick();
        StartJobsTest.waitFor(() -> "Cotton T-shirt".equals(text(grid, 0, R.id.goods_name_tv)));
        assertEquals("Summer Dress", text(grid, 2, R.id.goods_name_tv));

        // ll_type_c shows a ShopTypeFragment, which is found by its class among the attached
        // fragments. Running the looper first lets it create its view.
        shop.findViewById(R.id.ll_type_c).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView byClass = shop.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ShopTypeFragment)
                .findFirst().get().getView().findViewById(R.id.recyclerView);
        StartJobsTest.waitFor(() -> count(byClass) == 3);
        assertEquals("Summer Dress", text(byClass, 2, R.id.goods_name_tv));

        // a store class (as its icon opens it), then a search within it
        Intent inClass = new Intent().putExtra("sId", "2").putExtra("storeId", "1").putExtra("orderKey", "1").putExtra("orderType", "0");
        MerchandiseListActivity classList = Robolectric.buildActivity(MerchandiseListActivity.class, inClass).setup().get();
        RecyclerView list = classList.findViewById(R.id.recyclerView);
        StartJobsTest.waitFor(() -> count(list) == 2);
        assertEquals("Slim Jeans", text(list, 0, R.id.goods_name_tv));
        classList.findViewById(R.id.ll_search).performClick();
        // The search started from the class list opens a new MerchandiseListActivity, built here
        // from the search screen's intent. The keyword "dress" leaves one row.
        SearchsActivity searchs = Robolectric.buildActivity(SearchsActivity.class, shadowOf(classList).getNextStartedActivity()).setup().get();
        searchs.<EditText>findViewById(R.id.et_search).setText("dress");
        searchs.findViewById(R.id.tv_search).performClick();
        MerchandiseListActivity found = Robolectric.buildActivity(MerchandiseListActivity.class, shadowOf(searchs).getNextStartedActivity()).setup().get();
        RecyclerView foundList = found.findViewById(R.id.recyclerView);
        StartJobsTest.waitFor(() -> count(foundList) == 1);
        assertEquals("Summer Dress", text(foundList, 0, R.id.goods_name_tv));
    }

    @Test
    public void claimingAShopCouponKeepsItForTheMember() {
        signIn();
        // The coupon is added to the server table before the page is built, so the page's first
        // request already offers it. Its end date lies well ahead.
        ShopServer.shared().state.table("coupons").add(JSON.parseObject("{\"coupon_id\": \"90\", \"store_id\": \"2\", \"coupon_desc\": \"$5 off $50\", \"coupon_end_date\": \"2099-12-31\"}"));
        ShopHomeActivity shop = Robolectric.buildActivity(ShopHomeActivity.class, new Intent().putExtra("store_id", "2")).setup().get();
        RecyclerView coupons = shop.findViewById(R.id.rv_coupon);
        StartJobsTest.waitFor(() -> count(coupons) > 0);
        // The row is found by its description rather than by index, because store 2 may list
        // seeded coupons before it.
        int row = 0;
        while (!"$5 off $50".equals(text(coupons, row, R.id.tv_desc))) {
            row++;
        }
        coupons.findViewHolderForAdapterPosition(row).itemView.performClick();
        StartJobsTest.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Coupon received, use it at checkout", ShadowToast.getTextOfLatestToast());
        // Exactly one member_coupons row for coupon 90 and member 1 shows that the claim was
        // stored once.
        assertEquals(1, ShopServer.shared().state.rows("member_coupons", c -> c.getString("coupon_id").equals("90") && c.getString("member_id").equals("1")).size());
    }

    @Test
    public void aCouponHeldIsNotClaimedAgainAndAGuestIsSentToSignIn() {
        // A guest's coupon click opens the sign-in screen rather than claiming.
        ShopHomeActivity guest = Robolectric.buildActivity(ShopHomeActivity.class, new Intent().putExtra("store_id", "1")).setup().get();
        RecyclerView offered = guest.findViewById(R.id.rv_coupon);
        StartJobsTest.waitFor(() -> count(offered) > 0);
        offered.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(LogInActivityNew.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        signIn();
        // The count is taken before the page loads. Member 1 already holds store 1's first coupon,
        // so claiming it again must leave the table the same size.
        int held = ShopServer.shared().state.table("member_coupons").size();
        ShopHomeActivity shop = Robolectric.buildActivity(ShopHomeActivity.class, new Intent().putExtra("store_id", "1")).setup().get();
        RecyclerView coupons = shop.findViewById(R.id.rv_coupon);
        StartJobsTest.waitFor(() -> count(coupons) > 0);
        assertEquals("Sunrise Fashion coupon", text(coupons, 0, R.id.tv_desc));
        // Earlier toasts are cleared so only what follows this click is read.
        ShadowToast.reset();
        coupons.findViewHolderForAdapterPosition(0).itemView.performClick();
        StartJobsTest.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(null, ShadowToast.getLatestToast());
        assertEquals(held, ShopServer.shared().state.table("member_coupons").size());
    }

    @Test
    public void followingAShopCountsItAndSharingLinksIt() {
        signIn();
        ShopHomeActivity shop = Robolectric.buildActivity(ShopHomeActivity.class, new Intent().putExtra("store_id", "2")).setup().get();
        TextView followers = shop.findViewById(R.id.tv_collect_num_c);
        StartJobsTest.waitFor(() -> followers.length() > 0);
        // The text reads "N followers". Splitting at the space and parsing the first token gives
        // N.
        int before = Integer.parseInt(followers.getText().toString().split(" ")[0]);
        // Following adds a favorites row with fav_id 2 and fav_type store, and raises the shown
        // count by one.
        shop.findViewById(R.id.iv_collect_c).performClick();
        StartJobsTest.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Followed", ShadowToast.getTextOfLatestToast());
        assertEquals((before + 1) + " followers", followers.getText().toString());
        assertEquals(1, ShopServer.shared().state.rows("favorites", f -> f.getString("fav_id").equals("2") && f.getString("fav_type").equals("store")).size());

        ShadowToast.reset();
        // A click on the count text unfollows, and the count falls back to its first value.
        shop.findViewById(R.id.tv_collect_num_c).performClick();
        StartJobsTest.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Unfollowed", ShadowToast.getTextOfLatestToast());
        assertEquals(before + " followers", followers.getText().toString());

        // The share entry builds a chooser around a text that starts with the store's name and
        // ends with a link holding s=2 and u=1.
        shop.findViewById(R.id.iv_share_c).performClick();
        popup().getContentView().findViewById(R.id.ll_Share).performClick();
        Intent share = shadowOf(shop).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Bright Electronics"));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("store/index?act=share&op=index&s=2&u=1"));
    }

    @Test
    public void followingAShopSignedOutAsksToSignIn() {
        // The size is read before the click. After the sign-in screen opens and the looper runs,
        // an equal size shows no favorite was stored for a guest.
        int before = ShopServer.shared().state.table("favorites").size();
        ShopHomeActivity shop = Robolectric.buildActivity(ShopHomeActivity.class, new Intent().putExtra("store_id", "2")).setup().get();
        shop.findViewById(R.id.iv_collect_c).performClick();
        assertEquals(LogInActivityNew.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, ShopServer.shared().state.table("favorites").size());
    }

    /** Opens the account tab of the main screen, taps the entry and returns what it starts. */
    private static Intent fromMenu(int entry) {
        // Running the looper after setup lets startup work finish. rlFive then shows the account
        // tab, and the loop drains earlier intents so the returned intent belongs to the tapped
        // entry.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.rlFive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen started before
        }
        main.findViewById(entry).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Signs member 1 in the way the sign-in screens do, with a key the server knows. */
    static void signIn() {
        AccountManager.getInstance().setLogin(true);
        // The server's signIn returns a token it accepts for member 1. Storing it as the
        // AccountManager token makes the app's requests carry it.
        AccountManager.getInstance().setToken(ShopServer.shared().state.signIn("1"));
        AccountManager.getInstance().setId("1");
    }

    /** The popup window shown last. */
    static android.widget.PopupWindow popup() {
        // The app-wide latest popup is returned, so callers read it right after the click that
        // opened it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Rows shown, the empty view (shown until a reply fills a list) aside. */
    static int count(RecyclerView list) {
        RecyclerView.Adapter<?> a = list.getAdapter();
        // When the adapter is a BaseQuickAdapter showing its empty view, one item is taken off;
        // for example, an item count of 1 with the empty view gives 0. A missing adapter counts as
        // 0.
        return a == null ? 0 : a.getItemCount() - (a instanceof BaseQuickAdapter && ((BaseQuickAdapter<?, ?>) a).hasEmptyView() ? 1 : 0);
    }

    /** The text of a view in a list row, as shown. */
    static String text(RecyclerView list, int position, int id) {
        // The list is measured 480 px wide and at most 4000 px tall, then laid out, so rows up to
        // that height are bound and findViewHolderForAdapterPosition can return them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return String.valueOf(list.findViewHolderForAdapterPosition(position).itemView.<TextView>findViewById(id).getText());
    }
}
