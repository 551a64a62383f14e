// Stand-in for the shop's API server (stubs/server): the endpoints of special goods, overseas, flash sales, categories, brands and shop pages (jobs promo 18-27),
// one public method per func name (see ShopApi for the envelope and paging helpers).
package stubserver;

import static stubserver.ShopApi.fail;
import static stubserver.ShopApi.hasMore;
import static stubserver.ShopApi.obj;
import static stubserver.ShopApi.ok;
import static stubserver.ShopApi.page;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class StoreApi {

    private final ShopState state;

    StoreApi(ShopState state) {
        this.state = state;
    }

    /** The top-level category a category (or goods class) belongs to. */
    private String topCategory(String gcId) {
        JSONObject c = state.find("categories", "gc_id", gcId);
        while (c != null && !"0".equals(c.getString("gc_parent_id"))) {
            c = state.find("categories", "gc_id", c.getString("gc_parent_id"));
        }
        return c == null ? "" : c.getString("gc_id");
    }

    private static String percentOff(JSONObject g) {
        return String.valueOf(Math.round(100 - 100 * g.getDoubleValue("goods_promotion_price") / g.getDoubleValue("goods_price")));
    }

    /** A goods row as the lists show it: its fields, its discount and its views. */
    private static JSONObject goodsItem(JSONObject g) {
        JSONObject item = new JSONObject(new LinkedHashMap<>(g));
        item.put("discount_rate", g.getIntValue("promotion_type") == 2 ? "-" + percentOff(g) + "%" : "");
        item.put("views", g.getString("goods_click"));
        return item;
    }

    // ---- special goods and recommended stores ----

    /** The banners of a special page (type 1 goods, 2 stores). */
    public Object getSpecialBanner(Req r) {
        return obj("code", 200, "data", state.rows("special_banners", b -> b.getString("special").equals(r.get("type", ""))));
    }

    private List<JSONObject> specialGoods() {
        return state.rows("goods", g -> state.find("special_goods", "goods_id", g.getString("goods_id")) != null);
    }

    /** One tab a top-level category that holds special goods. */
    public Object getSpecialGoodsType(Req r) {
        List<String> tops = new ArrayList<>();
        specialGoods().forEach(g -> tops.add(topCategory(g.getString("gc_id"))));
        return obj("code", 200, "data", state.rows("categories", c -> tops.contains(c.getString("gc_id"))));
    }

    /** The special goods of a top-level category (cg_id 0: all, best-selling first), 10 a page. */
    public Object getSpecialGoodsList(Req r) {
        String cg = r.get("cg_id", "0");
        List<JSONObject> goods = specialGoods();
        goods.removeIf(g -> !cg.equals("0") && !cg.equals(topCategory(g.getString("gc_id"))));
        if ("sales".equals(r.get("order_by", ""))) {
            goods.sort(Comparator.comparing((JSONObject g) -> g.getIntValue("goods_sales_volume")).reversed());
        }
        int curpage = r.num("curpage", 1);
        JSONArray list = new JSONArray();
        page(goods, curpage, 10).forEach(g -> list.add(goodsItem(g)));
        return obj("code", 200, "data", obj("list", list, "page_info", obj("hasmore", hasMore(goods, curpage, 10))));
    }

    /** The recommended stores grouped by the initial of their name, A to Z. */
    public Object getSpecialStoreList(Req r) {
        Map<String, JSONArray> byInitial = new TreeMap<>();
        for (JSONObject s : state.rows("stores", s -> state.find("special_stores", "store_id", s.getString("store_id")) != null)) {
            byInitial.computeIfAbsent(s.getString("store_name").substring(0, 1).toUpperCase(), k -> new JSONArray())
                    .add(obj("store_id", s.getString("store_id"), "store_name", s.getString("store_name"), "store_avatar", s.getString("store_avatar")));
        }
        JSONArray groups = new JSONArray();
        byInitial.forEach((initial, stores) -> groups.add(obj("title", initial, "list", stores)));
        return obj("code", 200, "data", groups);
    }
}
