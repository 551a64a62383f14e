package com.selrevan.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.selrevan.shop.ui.product.ProductDetailsActivityNew2;
import com.selrevan.shop.ui.shophome.ShopHomeActivity;
import com.selrevan.shop.ui.special.SpecialGoodActivity;
import com.selrevan.shop.ui.special.SpecialStoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubdevice.StartApp;

/** Jobs promo 18-27: special goods, recommended stores, overseas, flash sales, categories, brands and shop pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class StoreJobsTest {

    @Test
    public void specialGoodsShowBestSellingFirstAndFilterByCategory() {
        SpecialGoodActivity special = Robolectric.buildActivity(SpecialGoodActivity.class).setup().get();
        RecyclerView grid = special.findViewById(R.id.recyclerView);
        StartJobsTest.waitFor(() -> count(grid) == 5);
        assertEquals("Wireless Headphones", text(grid, 0, R.id.goods_name_tv));

        TabLayout tabs = special.findViewById(R.id.middlePanel).findViewById(R.id.state_tab);
        StartJobsTest.waitFor(() -> tabs.getTabCount() == 4);
        assertEquals("Electronics", String.valueOf(tabs.getTabAt(2).getText()));
        tabs.getTabAt(2).select();
        StartJobsTest.waitFor(() -> count(grid) == 2);
        assertEquals("Smartphone X", text(grid, 0, R.id.goods_name_tv));
        assertEquals(2, special.findViewById(R.id.topPanel).<TabLayout>findViewById(R.id.state_tab).getSelectedTabPosition());

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(special).getNextStartedActivity();
        assertEquals(ProductDetailsActivityNew2.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("goods_id"));
    }

    @Test
    public void recommendedStoresAreGroupedByLetterAndTheSideBarJumps() {
        SpecialStoreActivity stores = Robolectric.buildActivity(SpecialStoreActivity.class).setup().get();
        RecyclerView groups = stores.findViewById(R.id.recyclerView);
        StartJobsTest.waitFor(() -> count(groups) == 2);
        assertEquals("B", text(groups, 0, R.id.tv_index));
        assertEquals("S", text(groups, 1, R.id.tv_index));

        // the side bar holds just the letters B and S: a touch on its lower half is S (the list made short, as on a small screen)
        groups.getLayoutParams().height = 80;
        groups.requestLayout();
        StartJobsTest.waitFor(() -> false);
        View side = stores.findViewById(R.id.side_view);
        long now = SystemClock.uptimeMillis();
        side.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, side.getHeight() * 0.75f, 0));
        StartJobsTest.waitFor(() -> false);
        RecyclerView.LayoutManager lm = groups.getLayoutManager();
        assertEquals(1, groups.getChildAdapterPosition(lm.getChildAt(0)));

        RecyclerView sunrise = groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recyclerView);
        assertEquals("Sunrise Fashion", text(sunrise, 0, R.id.textView));
        sunrise.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_brand).performClick();
        Intent next = shadowOf(stores).getNextStartedActivity();
        assertEquals(ShopHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("store_id"));
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The text of a view in a list row, as shown. */
    static String text(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return String.valueOf(list.findViewHolderForAdapterPosition(position).itemView.<TextView>findViewById(id).getText());
    }
}
