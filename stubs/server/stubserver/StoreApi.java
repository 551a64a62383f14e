// Stand-in for the shop's API server (stubs/server): the endpoints of special goods, overseas, flash sales, categories, brands and shop pages,
// one public method per func name (see ShopApi for the envelope and paging helpers).
package stubserver;

import static stubserver.ShopApi.fail;
import static stubserver.ShopApi.hasMore;
import static stubserver.ShopApi.obj;
import static stubserver.ShopApi.ok;
import static stubserver.ShopApi.page;
import static stubserver.ShopApi.product;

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

    /** A goods row as the lists show it: its fields, its discount and its views. */
    private static JSONObject goodsItem(JSONObject g) {
        JSONObject item = new JSONObject(new LinkedHashMap<>(g));
        item.put("discount_rate", ShoppingApi.discountRate(g));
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

    // ---- overseas selection ----

    /** The selection asked for, else the default one; null when there is none. */
    private JSONObject selection(Req r) {
        String id = r.get("opt_id", "");
        return id.isEmpty() ? state.find("overseas", "opt_is_default", "1") : state.find("overseas", "opt_id", id);
    }

    private static boolean ended(JSONObject opt) {
        return opt.getLongValue("opt_end_time") * 1000 < System.currentTimeMillis();
    }

    /** The selection's theme, banners and one tab per top-level category of its goods; an ended one is refused. */
    public Object getOverseasProductAll(Req r) {
        JSONObject opt = selection(r);
        if (opt == null || ended(opt)) {
            return fail("This overseas selection has ended");
        }
        JSONObject info = new JSONObject(new LinkedHashMap<>(opt));
        info.remove("goods");
        List<String> tops = new ArrayList<>();
        opt.getJSONArray("goods").forEach(o -> tops.add(topCategory(state.find("goods", "goods_id", ((JSONObject) o).getString("goods_id")).getString("gc_id"))));
        JSONArray gcs = new JSONArray();
        gcs.add(obj("gc_id", 0, "gc_name", "All"));
        state.rows("categories", c -> tops.contains(c.getString("gc_id"))).forEach(c -> gcs.add(obj("gc_id", c.getIntValue("gc_id"), "gc_name", c.getString("gc_name"))));
        info.put("opt_gcs", gcs);
        return ok(obj("opt_info", info));
    }

    /** The selection's goods of a top-level category (gc_id 0: all) whose name holds the keyword, 10 a page. */
    public Object getGetOverseasProductSearch(Req r) {
        JSONObject opt = selection(r);
        if (opt == null) {
            return fail("No such overseas selection");
        }
        String gc = r.get("gc_id", "0");
        String keyword = r.get("keyword", "").toLowerCase();
        List<JSONObject> found = new ArrayList<>();
        for (Object o : opt.getJSONArray("goods")) {
            JSONObject og = (JSONObject) o;
            JSONObject g = state.find("goods", "goods_id", og.getString("goods_id"));
            if ((gc.equals("0") || gc.equals(topCategory(g.getString("gc_id")))) && g.getString("goods_name").toLowerCase().contains(keyword)) {
                found.add(obj("overseas_goods_id", g.getString("goods_id"), "overseas_commonid", g.getString("goods_commonid"),
                        "opt_id", opt.getString("opt_id"), "overseas_lang_name", g.getString("goods_name"), "overseas_image", g.getString("goods_image_url"),
                        "overseas_goods_price", String.format("%.2f", g.getDoubleValue("goods_price") * (100 - og.getDoubleValue("discount")) / 100),
                        "goods_off", og.getString("discount"), "overseas_sales_volume", g.getString("goods_sales_volume"), "overseas_click", g.getIntValue("goods_click"),
                        "overseas_goods_type", "2"));
            }
        }
        int curpage = r.num("curpage", 1);
        return obj("code", 200, "hasmore", hasMore(found, curpage, 10),
                "datas", obj("status", found.isEmpty() ? 0 : 1, "goods_list", page(found, curpage, 10)));
    }

    /** Whether the selection a product belongs to is still on (asked before its page opens). */
    public Object getproductstatus(Req r) {
        JSONObject opt = selection(r);
        return opt == null || ended(opt) ? fail("This overseas selection has ended") : ok(obj("opt_status", "1"));
    }

    // ---- limited-time discounts (xianshi_type 1) and flash sales (2) ----

    private List<JSONObject> sales(Req r) {
        String type = r.get("xianshi_type", "");
        return state.rows("xianshi", x -> type.isEmpty() || type.equals(x.getString("xianshi_type")));
    }

    /** The sale's title, background and banners (one a goods of the sale that has a banner image). */
    public Object getLimitBasic(Req r) {
        List<JSONObject> sales = sales(r);
        if (sales.isEmpty()) {
            return fail("No such sale");
        }
        JSONArray banners = new JSONArray();
        for (JSONObject x : sales) {
            for (Object o : x.getJSONArray("goods")) {
                JSONObject sg = (JSONObject) o;
                if (sg.containsKey("banner_img_url")) {
                    banners.add(obj("goods_id", sg.getString("goods_id"), "banner_img_url", sg.getString("banner_img_url"), "xianshi_type", x.getString("xianshi_type")));
                }
            }
        }
        return ok(obj("title", sales.get(0).getString("title"), "background_image", sales.get(0).getString("background_image"), "banner_info", banners));
    }

    /** The sale's goods with their sale price, discount and stock, 10 a page. */
    public Object getLimitProductList(Req r) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject x : sales(r)) {
            for (Object o : x.getJSONArray("goods")) {
                JSONObject sg = (JSONObject) o;
                JSONObject g = state.find("goods", "goods_id", sg.getString("goods_id"));
                double off = 100 - 100 * sg.getDoubleValue("xianshi_price") / g.getDoubleValue("goods_price");
                items.add(obj("goods_id", g.getString("goods_id"), "goods_name", g.getString("goods_name"), "goods_image", g.getString("goods_image_url"),
                        "goods_price", g.getString("goods_price"), "goods_storage", g.getString("goods_storage"), "goods_type", g.getIntValue("goods_type"),
                        "xianshi_type", x.getString("xianshi_type"), "xianshi_price", sg.getString("xianshi_price"), "xianshi_discount", "-" + Math.round(off) + "%"));
            }
        }
        int curpage = r.num("curpage", 1);
        return obj("code", 200, "hasmore", hasMore(items, curpage, 10), "datas", page(items, curpage, 10));
    }

    // ---- shop pages ----

    private int favourites(String storeId) {
        return state.rows("favorites", f -> "store".equals(f.getString("fav_type")) && storeId.equals(f.getString("fav_id"))).size();
    }

    /** The store's header and home page: name, avatar, banner, slides, ads, followers and whether the member follows it. */
    public Object getShopInformationData(Req r) {
        String id = r.get("store_id", "");
        JSONObject store = state.find("stores", "store_id", id);
        if (store == null) {
            return fail("No such store");
        }
        JSONObject page = state.find("store_pages", "store_id", id);
        JSONObject datas = obj("store_id", id, "store_name", store.getString("store_name"), "store_avatar", store.getString("store_avatar"),
                "store_mb_banner_path", page == null ? "" : page.getString("store_mb_banner_path"),
                "mb_swiper", page == null ? new JSONArray() : page.getJSONArray("mb_swiper"), "ad_swiper", page == null ? new JSONArray() : page.getJSONArray("ad_swiper"),
                "favorites_count", String.valueOf(favourites(id)), "isStoreFavorites", r.member != null && state.rows("favorites", f -> "store".equals(f.getString("fav_type"))
                        && id.equals(f.getString("fav_id")) && f.getString("member_id").equals(r.member.getString("member_id"))).size() > 0 ? 1 : 0);
        return ok(datas);
    }

    /** The store's own goods classes (its category icons). */
    public Object getStoreGoodsClass(Req r) {
        JSONArray classes = new JSONArray();
        for (JSONObject c : state.rows("store_classes", c -> c.getString("store_id").equals(r.get("store_id", "")))) {
            JSONObject item = new JSONObject(new LinkedHashMap<>(c));
            item.remove("goods");
            classes.add(item);
        }
        return ok(classes);
    }

    private List<JSONObject> storeGoods(Req r) {
        // a goods row that is only another spec of a product (goods_id other than its goods_commonid) is not listed apart
        return state.rows("goods", g -> g.getString("store_id").equals(r.get("store_id", ""))
                && product(g));
    }

    /** The top-level categories the store's goods are in, one tab each. */
    public Object getStoreBindClass(Req r) {
        List<String> tops = new ArrayList<>();
        storeGoods(r).forEach(g -> tops.add(topCategory(g.getString("gc_id"))));
        JSONArray classes = new JSONArray();
        state.rows("categories", c -> tops.contains(c.getString("gc_id"))).forEach(c -> classes.add(obj("gc_id", c.getString("gc_id"),
                "gc_name", c.getString("gc_name"), "store_id", r.get("store_id", ""))));
        return ok(classes);
    }

    /** A page of goods in the reply the goods grids read. */
    private Object goodsPage(List<JSONObject> goods, Req r) {
        int curpage = r.num("curpage", 1);
        int size = r.num("page", 10);
        JSONArray list = new JSONArray();
        page(goods, curpage, size).forEach(g -> list.add(goodsItem(g)));
        return obj("code", 200, "hasmore", hasMore(goods, curpage, size), "data", obj("goods_list", list));
    }

    /** The store's goods in one top-level category. */
    public Object getBindClassGoods(Req r) {
        List<JSONObject> goods = storeGoods(r);
        goods.removeIf(g -> !topCategory(g.getString("gc_id")).equals(r.get("gc_id", "")));
        return goodsPage(goods, r);
    }

    /** Sorts by order_key: 0 most viewed, 1 most sold, 3 price (order_type 1 high to low, else low to high), 4 newest. */
    private static void sort(List<JSONObject> goods, Req r) {
        String key = r.get("order_key", "0");
        Comparator<JSONObject> order = key.equals("1") ? Comparator.comparing((JSONObject g) -> g.getIntValue("goods_sales_volume")).reversed()
                : key.equals("3") ? Comparator.comparing((JSONObject g) -> g.getDoubleValue("goods_promotion_price"))
                : key.equals("4") ? Comparator.comparing((JSONObject g) -> g.getIntValue("goods_id")).reversed()
                : Comparator.comparing((JSONObject g) -> g.getIntValue("goods_click")).reversed();
        goods.sort(key.equals("3") && r.get("order_type", "0").equals("1") ? order.reversed() : order);
    }

    /** All the store's goods, sorted. */
    public Object getGoodsList(Req r) {
        List<JSONObject> goods = storeGoods(r);
        sort(goods, r);
        return goodsPage(goods, r);
    }

    /** The store's goods of one of its own classes (stc_id, if given) whose name holds the keyword, sorted. */
    public Object getMerchandiseListInStore(Req r) {
        JSONObject stc = state.find("store_classes", "stc_id", r.get("stc_id", ""));
        String keyword = r.get("inkeyword", "").toLowerCase();
        List<JSONObject> goods = storeGoods(r);
        goods.removeIf(g -> stc != null && !stc.getJSONArray("goods").contains(g.getString("goods_id"))
                || !g.getString("goods_name").toLowerCase().contains(keyword));
        sort(goods, r);
        return goodsPage(goods, r);
    }

    // ---- shop coupons and following a shop ----

    private boolean received(Req r, String couponId) {
        return r.member != null && state.rows("member_coupons", mc -> mc.getString("member_id").equals(r.member.getString("member_id"))
                && mc.getString("coupon_id").equals(couponId)).size() > 0;
    }

    /** The store's coupons that are still valid, each marked if the member has it. */
    public Object getStoreCouponList(Req r) {
        JSONArray list = new JSONArray();
        for (JSONObject c : state.rows("coupons", c -> c.getString("store_id").equals(r.get("store_id", "")) && !WalletApi.expired(c))) {
            list.add(obj("coupon_id", c.getString("coupon_id"), "coupon_desc", c.getString("coupon_desc"), "is_received", received(r, c.getString("coupon_id")) ? 1 : 0));
        }
        return ok(obj("list", list));
    }
}
