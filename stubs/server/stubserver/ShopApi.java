// Stand-in for the shop's API server (stubs/server): the endpoints, one public method per func name,
// each computing its reply from the state and the request.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class ShopApi {

    private final ShopState state;

    ShopApi(ShopState state) {
        this.state = state;
    }

    // ---- envelope and paging ----

    static JSONObject obj(Object... keysAndValues) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }

    static JSONObject ok(Object datas) {
        return obj("code", 200, "datas", datas);
    }

    static JSONObject fail(String error) {
        return obj("code", 400, "datas", obj("error", error));
    }

    /** The reply to a call that needs a session when the key is missing or unknown. */
    static JSONObject signInFirst() {
        JSONObject reply = fail("Please sign in");
        reply.put("login", "0");
        reply.put("auth_code", "token_expired");
        return reply;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static boolean hasMore(List<?> all, int page, int size) {
        return page * size < all.size();
    }

    // ---- start and splash ----

    public Object getSplash(Req r) {
        return ok(state.db.getJSONObject("splash"));
    }

    public Object getVersion(Req r) {
        return ok(state.db.getJSONObject("version"));
    }

    public Object trace(Req r) {
        JSONObject event = new JSONObject(new LinkedHashMap<>(r.params));
        event.keySet().removeAll(List.of("key", "class", "func"));
        state.table("traces").add(event);
        return ok("1");
    }

    public Object updateToken(Req r) {
        return r.member == null ? signInFirst() : ok(obj("state", 200, "key", r.params.get("key")));
    }

    /** The IM signature of the id named by member_id (a shop's agent, named by its store, or the user before the key is stored). */
    public Object getIMUserSig(Req r) {
        String id = r.params.get("member_id") != null ? r.params.get("member_id") : r.member == null ? null : r.member.getString("member_id");
        if (id == null) {
            return signInFirst();
        }
        JSONObject m = state.find("members", "member_id", id), agent = state.find("store_service", "num", id);
        // Here userSig is only the hex hash of the id and key, which no IM service could verify,
        // unlike the real server's reply, which has to carry a signature that the IM service
        // accepts.
        return ok(obj("sdkAppID", state.db.getJSONObject("im").getString("sdk_app_id"), "identifier", id, "identifierNick", m != null ? m.getString("user_name")
                : agent != null ? state.find("stores", "store_id", agent.getString("store_id")).getString("store_name") : id, "userSig", Integer.toHexString((id + r.params.get("key")).hashCode())));
    }

    // ---- home ----

    /** The home page sections: banners, the top categories as icons, the products on sale (each once, not its other specs), and the takeaway, goods and store rows (their items come from their own endpoints). */
    public Object onGetHouseData(Req r) {
        JSONArray icons = new JSONArray();
        for (JSONObject c : categories("0")) {
            icons.add(obj("navigation_name", c.getString("gc_name"), "navigation_type", "gc", "navigation_data", c.getString("gc_id"),
                    "image", c.getString("gc_image"), "image_key", ""));
        }
        JSONArray deals = new JSONArray();
        for (JSONObject g : state.rows("goods", g -> g.getIntValue("promotion_type") == 2 && product(g))) {
            deals.add(obj("goods_id", g.getString("goods_id"), "goods_commonid", g.getString("goods_commonid"), "is_third", "0",
                    "goods_image", g.getString("goods_image_url"), "goods_price", g.getString("goods_promotion_price"), "goods_off", ShoppingApi.percentCut(g)));
        }
        JSONArray sections = new JSONArray();
        sections.add(obj("adv_list", obj("item", state.table("banners"))));
        sections.add(obj("navigation", obj("item", icons)));
        sections.add(obj("goods2", obj("title", "Deals", "item", deals)));
        if (!state.table("wm_businesses").isEmpty()) {
            sections.add(obj("takeaway1", obj("item", List.of(state.db.getJSONObject("home_takeaway")))));
        }
        if (!state.table("goods").isEmpty()) {
            sections.add(obj("them_goods", obj()));
        }
        if (!state.table("stores").isEmpty()) {
            sections.add(obj("them_store", obj()));
        }
        return ok(sections);
    }

    /** "Guess you like": the goods not in the recommendation feed, 10 a page. */
    public Object getGoodData(Req r) {
        List<JSONObject> goods = state.rows("goods", g -> g.getIntValue("recommend") == 0);
        return obj("code", 200, "data", obj("goods_list", goodsItems(page(goods, r.num("curpage", 1), 10)),
                "extend", obj("title", "Guess you like")));
    }

    /** The recommendation feed: the recommended goods, Page a page. */
    public Object IndexGoodsList(Req r) {
        List<JSONObject> goods = state.rows("goods", g -> g.getIntValue("recommend") == 1);
        return obj("code", 200, "data", obj("counter", r.num("Counter", 1),
                "goods_list", goodsItems(page(goods, r.num("CurrentPage", 1), r.num("Page", 20)))));
    }

    /** The home popup (a lottery or bargain), shown once a device while the seed names one. */
    public Object lotteryPop(Req r) {
        JSONObject popup = state.db.getJSONObject("home_popup");
        JSONArray shownTo = state.table("home_popup_devices");
        boolean show = popup != null && !shownTo.contains(r.get("device_id", ""));
        if (show) {
            shownTo.add(r.get("device_id", ""));
        }
        return ok(obj("state", show ? 1 : 0, "type", popup == null ? "" : popup.getString("type"), "id", popup == null ? "" : popup.getString("id")));
    }

    public Object onGetShopCartNumber(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        return ok(obj("cart_goods_num", state.rows("carts", c -> c.getString("member_id").equals(r.member.getString("member_id"))
                && !"1".equals(c.getString("is_temp"))).size()));
    }

    /** Whether the goods row is a product's own, not another spec of it (the seed's goods_skus). */
    static boolean product(JSONObject g) {
        return g.getString("goods_id").equals(g.getString("goods_commonid"));
    }

    private static JSONArray goodsItems(List<JSONObject> goods) {
        JSONArray items = new JSONArray();
        for (JSONObject g : goods) {
            JSONObject item = new JSONObject(new LinkedHashMap<>(g));
            item.put("discount_rate", ShoppingApi.discountRate(g));
            items.add(item);
        }
        return items;
    }

    // ---- categories ----

    private List<JSONObject> categories(String parentId) {
        return state.rows("categories", c -> c.getString("gc_parent_id").equals(parentId));
    }

    public Object getCategory(Req r) {
        return ok(obj("class_list", categories("0")));
    }

    public Object getClassifyTwo(Req r) {
        JSONArray classes = new JSONArray();
        for (JSONObject c : categories(r.get("firstid", ""))) {
            JSONObject second = new JSONObject(new LinkedHashMap<>(c));
            second.put("child", categories(c.getString("gc_id")));
            classes.add(second);
        }
        return ok(obj("goods_class", classes));
    }

    /** Brands whose name holds the keyword, grouped by initial. */
    public Object band_type_choice(Req r) {
        String keyword = r.get("keyword", "").toLowerCase();
        Map<String, JSONArray> byInitial = new TreeMap<>();
        for (JSONObject b : state.rows("brands", b -> b.getString("brand_name").toLowerCase().contains(keyword))) {
            byInitial.computeIfAbsent(b.getString("brand_initial"), k -> new JSONArray()).add(b);
        }
        JSONArray groups = new JSONArray();
        byInitial.forEach((initial, brands) -> groups.add(obj("title", initial, "list", brands)));
        return ok(groups);
    }

    // ---- account, orders, messages ----

    private List<JSONObject> ordersOf(JSONObject member, String... states) {
        return state.rows("orders", o -> o.getString("member_id").equals(member.getString("member_id"))
                && (states.length == 0 || List.of(states).contains(o.getString("order_state"))));
    }

    private List<JSONObject> toReview(JSONObject member) {
        List<JSONObject> orders = ordersOf(member, "40");
        orders.removeIf(o -> !"0".equals(o.getString("evaluation_state")));
        return orders;
    }

    public Object onGetSettingData(Req r) {
        JSONObject m = r.member;
        if (m == null) {
            return signInFirst();
        }
        return ok(obj("member_info", obj("user_name", m.getString("user_name"), "avator", m.getString("member_avatar"),
                "personal_bg", m.getString("personal_bg"), "member_mobile", m.getString("member_mobile"),
                "member_email", m.getString("member_email"), "predepoit", m.getString("available_predeposit"),
                "freeze_predeposit", m.getString("freeze_predeposit"),
                "withdraw_handling_fee", state.db.getJSONObject("settings").getString("withdraw_handling_fee"),
                "ORDER_STATE_NEW", "" + ordersOf(m, "10").size(), "ORDER_STATE_PAY", "" + ordersOf(m, "20").size(),
                "ORDER_STATE_SEND", "" + ordersOf(m, "30", "35").size(), "ORDER_STATE_SUCCESS", "" + ordersOf(m, "40").size(),
                "ORDER_STATE_EVAL", "" + toReview(m).size())));
    }

    private static final Map<String, String> ORDER_STATES = Map.of("0", "Cancelled", "10", "To pay", "20", "To ship",
            "30", "To receive", "35", "To receive", "40", "Completed");

    /** The member's orders of one tab (0 all, 1 to pay, 2 to ship, 3 to receive, 4 completed, 5 to review), newest first, grouped by payment. */
    public Object getOrderList(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        int tab = r.num("type", 0);
        List<JSONObject> orders = tab == 5 ? toReview(r.member) : tab == 0 ? ordersOf(r.member)
                : tab == 3 ? ordersOf(r.member, "30", "35") : ordersOf(r.member, new String[]{"10", "20", "30", "40"}[tab - 1]);
        orders.sort(Comparator.comparing((JSONObject o) -> o.getIntValue("order_id")).reversed());
        int curpage = r.num("curpage", 1);
        Map<String, JSONArray> byPayment = new LinkedHashMap<>();
        for (JSONObject o : page(orders, curpage, 10)) {
            String s = o.getString("order_state");
            JSONObject view = new JSONObject(new LinkedHashMap<>(o));
            view.put("state_desc", ORDER_STATES.get(s));
            view.put("if_payment", s.equals("10"));
            view.put("if_cancel", s.equals("10"));
            view.put("if_deliver", s.equals("30") || s.equals("35"));
            view.put("if_evaluation", s.equals("40") && "0".equals(o.getString("evaluation_state")));
            view.put("if_delete", s.equals("0") || s.equals("40"));
            byPayment.computeIfAbsent(o.getString("pay_sn"), k -> new JSONArray()).add(view);
        }
        JSONArray groups = new JSONArray();
        byPayment.values().forEach(list -> groups.add(obj("order_list", list)));
        return obj("code", 200, "hasmore", hasMore(orders, curpage, 10), "datas", obj("order_group_list", groups));
    }

    /** The member's system messages, newest first, and how many logistics notices are unread; the messages sent are read from then on. */
    public Object getSystemMsg(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        String id = r.member.getString("member_id");
        List<JSONObject> messages = state.rows("messages", m -> m.getString("member_id").equals(id) && m.getString("message_type").equals("system"));
        messages.sort(Comparator.comparing((JSONObject m) -> m.getLongValue("message_update_time")).reversed());
        int unread = state.rows("messages", m -> m.getString("member_id").equals(id) && m.getString("message_type").equals("logistics")
                && m.getString("message_open").equals("0")).size();
        int curpage = r.num("curpage", 1);
        JSONArray sent = new JSONArray();
        for (JSONObject m : page(messages, curpage, 10)) {
            sent.add(new JSONObject(new LinkedHashMap<>(m)));
            m.put("message_open", "1");
        }
        return obj("code", 200, "hasmore", hasMore(messages, curpage, 10), "datas", obj("new_order_log", "" + unread, "message_array", sent));
    }
}
