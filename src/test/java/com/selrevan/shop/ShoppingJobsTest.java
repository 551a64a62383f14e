package com.selrevan.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.selrevan.shop.ui.product.ProductDetailsActivityNew2;
import com.selrevan.shop.utils.AccountManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubdevice.StartApp;
import stubserver.ShopServer;
import stubserver.ShopState;

/** Jobs shopping 1-22: goods lists, the product page, the cart, checkout and payment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class ShoppingJobsTest {

    private final ShopState state = ShopServer.shared().state;

    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** Signs member 1 in as the login screens do, with a fresh session of the server. */
    private void signIn() {
        AccountManager.getInstance().setLogin(true);
        AccountManager.getInstance().setToken(state.signIn("1"));
        AccountManager.getInstance().setId("1");
    }

    private static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The item view at a position of a list (a RecyclerView) inside a screen or a view. */
    private static View item(Object in, int listId, int position) {
        RecyclerView list = in instanceof Activity ? ((Activity) in).findViewById(listId) : ((View) in).findViewById(listId);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }

    private List<JSONObject> cart() {
        return state.rows("carts", c -> c.getString("member_id").equals("1") && !"1".equals(c.getString("is_temp")));
    }

    @Test
    public void productPageShowsGoodsStoreNoticeAndReviews() {
        ProductDetailsActivityNew2 page = open(ProductDetailsActivityNew2.class, "goods_id", "4");
        waitFor(() -> text(page, R.id.tv_store_name).length() > 0 && text(page, R.id.tv_Announcement).length() > 0);
        assertEquals("Smartphone X", text(page, R.id.tv_goods_name));
        assertEquals("$259", text(page, R.id.tv_goods_price));
        assertEquals("Bright Electronics", text(page, R.id.tv_store_name));
        assertEquals("Holiday shipping", text(page, R.id.tv_Announcement));
        assertEquals("(2)", text(page, R.id.tv_p_rn));
    }

    @Test
    public void pickedSpecGoesToTheCart() {
        signIn();
        state.table("carts").clear();
        ProductDetailsActivityNew2 page = open(ProductDetailsActivityNew2.class, "goods_id", "1");
        waitFor(() -> text(page, R.id.tv_goods_name).length() > 0);
        item(item(page, R.id.rv_guige, 0), R.id.rv_spec2, 1).findViewById(R.id.tv_name).performClick();
        page.findViewById(R.id.tv_addcart_c).performClick();
        waitFor(() -> !cart().isEmpty() && "1".equals(text(page, R.id.tv_cart_num)));
        assertEquals("8", cart().get(0).getString("goods_id"));
        assertEquals("1", cart().get(0).getString("goods_num"));
    }
}
