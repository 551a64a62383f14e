// Stand-in for the shop's API server (stubs/server): the endpoints of home, search, stores, messages, push and links,
// one public method per func name (see ShopApi for the envelope and paging helpers).
package stubserver;

import static stubserver.ShopApi.fail;
import static stubserver.ShopApi.hasMore;
import static stubserver.ShopApi.obj;
import static stubserver.ShopApi.ok;
import static stubserver.ShopApi.page;
import static stubserver.ShopApi.product;
import static stubserver.ShopApi.signInFirst;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

public final class HomeApi {

    private final ShopState state;

    HomeApi(ShopState state) {
        this.state = state;
    }

    // ---- home rows ----

    /** Hot promotions: the products sold below their price (each once, not its other specs), the deepest cut first, 15 a page. */
    public Object get_more_goods(Req r) {
        List<JSONObject> goods = state.rows("goods", g -> off(g) > 0 && product(g));
        goods.sort(Comparator.comparingLong(HomeApi::off).reversed());
        int p = r.num("p", 1);
        JSONArray items = new JSONArray();
        for (JSONObject g : page(goods, p, 15)) {
            items.add(obj("goods_id", g.getString("goods_id"), "goods_commonid", g.getString("goods_commonid"), "is_third", "0",
                    "goods_image", g.getString("goods_image_url"), "goods_price", g.getString("goods_promotion_price"), "goods_off", "" + off(g)));
        }
        return ok(obj("hasmore", hasMore(goods, p, 15) ? 1 : 0, "goods_list", items));
    }

    private static long off(JSONObject g) {
        return Math.round(100 - 100 * g.getDoubleValue("goods_promotion_price") / g.getDoubleValue("goods_price"));
    }

    /** The best sellers, for the home "them_goods" row. */
    public Object getGooodsRecommend(Req r) {
        List<JSONObject> goods = state.rows("goods", g -> true);
        goods.sort(Comparator.comparingInt((JSONObject g) -> g.getIntValue("goods_sales_volume")).reversed());
        return obj("code", 200, "data", obj("them_info", obj("ac_name", "Best sellers"), "list", obj("list", page(goods, 1, 10))));
    }

    /** The stores with the most goods, for the home "them_store" row. */
    public Object getStoreRecommend(Req r) {
        List<JSONObject> stores = state.rows("stores", s -> true);
        stores.sort(Comparator.comparingInt((JSONObject s) -> state.rows("goods", g -> g.getString("store_id").equals(s.getString("store_id"))).size()).reversed());
        return obj("code", 200, "data", obj("them_info", obj("ac_name", "Recommended stores"), "list", stores));
    }

    /** The takeaway shops (the takeaway's businesses), the nearest to the given point first. */
    public Object IndexTakeaway(Req r) {
        double lat = Double.parseDouble(r.get("latitude", "0")), lng = Double.parseDouble(r.get("longitude", "0"));
        JSONArray shops = new JSONArray();
        for (JSONObject s : state.rows("wm_businesses", s -> true)) {
            shops.add(obj("id", s.getIntValue("id"), "name", s.getString("name"), "imgPath", s.getString("mini_imgPath"), "desc", s.getString("content"),
                    "scoreAvg", s.getDoubleValue("score"), "address", s.getString("address"), "latitude", s.getString("lat"), "longitude", s.getString("lng"),
                    "startPay", s.getDoubleValue("startPay"), "distance", meters(lat, lng, s.getDoubleValue("lat"), s.getDoubleValue("lng"))));
        }
        shops.sort(Comparator.comparingDouble(s -> ((JSONObject) s).getDoubleValue("distance")));
        return obj("success", true, "data", shops);
    }

    private static long meters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(6371000 * 2 * Math.asin(Math.sqrt(a)));
    }

    // ---- search ----

    /** Whose search history a request reads and writes: the member's, or the device's when signed out. */
    private String searcher(Req r) {
        return r.member == null ? "guest:" + r.get("client", "") : r.member.getString("member_id");
    }

    public Object get_history_new(Req r) {
        JSONArray history = new JSONArray();
        for (JSONObject h : state.rows("search_history", h -> h.getString("owner").equals(searcher(r)))) {
            history.add(h.getString("history"));
        }
        return ok(obj("history", history));
    }

    /** Saves a search term as the newest of the searcher's history (10 kept), or with type=del clears it. */
    public Object saveHistoryNew(Req r) {
        String owner = searcher(r), term = r.get("history", "");
        state.table("search_history").removeIf(h -> ((JSONObject) h).getString("owner").equals(owner)
                && ("del".equals(r.get("type", "")) || ((JSONObject) h).getString("history").equals(term)));
        if (!"del".equals(r.get("type", ""))) {
            if (term.isEmpty()) {
                return fail("Nothing to save");
            }
            state.table("search_history").add(0, obj("owner", owner, "history", term));
            List<JSONObject> mine = state.rows("search_history", h -> h.getString("owner").equals(owner));
            state.table("search_history").removeAll(mine.subList(Math.min(10, mine.size()), mine.size()));
        }
        return ok("1");
    }

    public Object Recommend(Req r) {
        return obj("code", 200, "data", state.table("search_terms"));
    }

    /** Names of the goods that hold the keywords, within a category, store or store category when given. */
    public Object GetGoodsName(Req r) {
        String words = r.get("KeyWords", "").trim().toLowerCase();
        JSONArray names = new JSONArray();
        for (JSONObject g : state.rows("goods", g -> !words.isEmpty() && g.getString("goods_name").toLowerCase().contains(words)
                && inCategory(g.getString("gc_id"), r.get("GcId", "")) && r.get("StoreId", g.getString("store_id")).equals(g.getString("store_id"))
                && r.get("StcId", g.getString("stc_id") + "").equals(g.getString("stc_id") + ""))) {
            names.add(obj("goods_name", g.getString("goods_name")));
        }
        return obj("code", 200, "data", obj("goods_list", names));
    }

    private boolean inCategory(String gcId, String ancestor) {
        for (String id = gcId; id != null && !id.equals("0"); ) {
            if (ancestor.isEmpty() || id.equals(ancestor)) {
                return true;
            }
            JSONObject c = state.find("categories", "gc_id", id);
            id = c == null ? null : c.getString("gc_parent_id");
        }
        return false;
    }

    public Object searchStore(Req r) {
        String keyword = r.get("keyword", "").trim().toLowerCase();
        return ok(obj("store_list", state.rows("stores", s -> !keyword.isEmpty() && s.getString("store_name").toLowerCase().contains(keyword))));
    }

    // ---- stores nearby ----

    private static final long[][] DISTANCE_BANDS = {{0, Long.MAX_VALUE}, {0, 500}, {500, 1000}, {1000, 2000}, {2000, 5000}, {5000, Long.MAX_VALUE}};

    /** The stores near the points "lat,lng", the nearest first, filtered by name, category (of the goods they sell) and distance band; 10 a page. */
    public Object getNearbyStore(Req r) {
        String[] at = r.get("points", "0,0").split(",");
        double lat = Double.parseDouble(at[0]), lng = Double.parseDouble(at[1]);
        String name = r.get("store_name", "").toLowerCase(), gc = r.get("gc_id", "");
        long[] band = DISTANCE_BANDS[Math.min(5, r.num("sort_dis_type", 0))];
        String member = r.member == null ? "" : r.member.getString("member_id");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject s : state.rows("stores", s -> s.getString("store_name").toLowerCase().contains(name) && (gc.isEmpty()
                || !state.rows("goods", g -> g.getString("store_id").equals(s.getString("store_id")) && inCategory(g.getString("gc_id"), gc)).isEmpty()))) {
            JSONObject place = state.find("store_places", "store_id", s.getString("store_id"));
            long distance = meters(lat, lng, place.getDoubleValue("latitude"), place.getDoubleValue("longitude"));
            if (distance >= band[0] && distance < band[1]) {
                found.add(obj("store_id", s.getString("store_id"), "store_name", s.getString("store_name"), "store_label", s.getString("store_avatar"),
                        "store_zy", place.getString("store_zy"), "store_address", place.getString("store_address"), "distance", "" + distance,
                        "isStoreFavorites", state.rows("favorites", f -> f.getString("member_id").equals(member) && "store".equals(f.getString("fav_type"))
                                && f.getString("fav_id").equals(s.getString("store_id"))).isEmpty() ? 0 : 1));
            }
        }
        found.sort(Comparator.comparingLong(s -> s.getLongValue("distance")));
        int curpage = r.num("curpage", 1);
        return ok(obj("page", obj("hasmore", hasMore(found, curpage, 10)), "list", page(found, curpage, 10)));
    }

    public Object onNearTypeChoice(Req r) {
        return ok(obj("class_list", state.rows("categories", c -> c.getString("gc_parent_id").equals("0"))));
    }

    // ---- messages, chat and push ----

    /** The member's logistics notices, newest first, 10 a page; reading them marks them read. */
    public Object getLogisticsNotifice(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        List<JSONObject> notices = state.rows("messages", m -> m.getString("member_id").equals(r.member.getString("member_id"))
                && m.getString("message_type").equals("logistics"));
        notices.sort(Comparator.comparing((JSONObject m) -> m.getLongValue("message_update_time")).reversed());
        int p = r.num("page", 1);
        JSONArray list = new JSONArray();
        for (JSONObject m : page(notices, p, 10)) {
            list.add(obj("order_id", m.getString("order_id"), "goods_name", m.getString("goods_name"), "goods_image", m.getString("goods_image"),
                    "log_time", m.getString("message_update_time"), "is_read", "1".equals(m.getString("message_open")) ? "2" : "1"));
            m.put("message_open", "1");
        }
        return ok(obj("is_nextpage", hasMore(notices, p, 10) ? 1 : 0, "order_log_list", list));
    }

    /** Keeps the phone's push registration id, with the signed-in member if there is one (the start registers before any sign-in). */
    public Object save_jpush_id(Req r) {
        String member = r.member == null ? "" : r.member.getString("member_id"), id = r.get("jspush_id", "");
        state.table("push_ids").removeIf(p -> ((JSONObject) p).getString("jpush_id").equals(id)
                || !member.isEmpty() && ((JSONObject) p).getString("member_id").equals(member));
        state.table("push_ids").add(obj("member_id", member, "jpush_id", id));
        return ok("1");
    }

    /** Queues a push to the receiver of a chat message. */
    public Object jpush_chat(Req r) {
        if (r.get("toUser", "").isEmpty()) {
            return fail("No receiver");
        }
        JSONObject push = new JSONObject(new LinkedHashMap<>(r.params));
        push.keySet().removeAll(List.of("key", "class", "func"));
        state.table("chat_pushes").add(push);
        return ok("1");
    }

    // ---- links ----

    /** Whether a shared group-buy link's deal (group_id) still runs, and the stock left for groups (the app opens its group-buy or plain page). */
    public Object getCheckActivityGoods(Req r) {
        JSONObject d = state.find("group_deals", "group_id", r.get("group_id", ""));
        boolean ended = d == null || d.getLongValue("group_end_time") <= System.currentTimeMillis() / 1000;
        return obj("code", 200, "data", d == null ? obj("group_end", 1) : obj("group_end", ended ? 1 : 0, "group_end_time", d.getString("group_end_time"),
                "group_stock", d.getString("group_stock"), "group_goods_sales", d.getString("goods_salenum"),
                "surplus_stock", d.getIntValue("group_stock") - d.getIntValue("goods_salenum")));
    }

    // ---- feedback ----

    public Object feedback_typeList(Req r) {
        return ok(state.table("feedback_types"));
    }

    /** Keeps an uploaded feedback image and returns the address it is shown at. */
    public Object feeback_image_upload(Req r) {
        byte[] image = r.files.get("name");
        if (image == null || image.length == 0) {
            return fail("No image");
        }
        JSONArray images = state.table("feedback_images");
        String path = ShopServer.shared().url() + "img/feedback" + (images.size() + 1) + ".png";
        images.add(obj("img_path", path, "size", image.length));
        return ok(obj("img_path", path));
    }

    public Object feedback_add(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        if (r.get("feedback", "").trim().isEmpty()) {
            return fail("Please write your feedback");
        }
        state.table("feedbacks").add(obj("member_id", r.member.getString("member_id"), "subjects", r.get("subjects", ""),
                "feedback", r.get("feedback", ""), "fd_pic_list", r.get("fd_pic_list", "[]")));
        return ok("1");
    }
}
