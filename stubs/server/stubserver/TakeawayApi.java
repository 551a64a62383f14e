// Stand-in for the takeaway API server (stubs/server): the Retrofit paths of takeaway/impl/NetInterface (wm/...),
// answered in the takeaway envelope {"success":…,"data":…,"errorMsg":…}, each computed from the state and the request.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public final class TakeawayApi {

    private final ShopState state;

    TakeawayApi(ShopState state) {
        this.state = state;
    }

    static JSONObject ok(Object data) {
        return ShopApi.obj("success", true, "data", data);
    }

    static JSONObject fail(String errorMsg) {
        return ShopApi.obj("success", false, "errorMsg", errorMsg);
    }

    /** The reply to one request: its path (with or without the api/ prefix), parameters, raw body and token header. */
    public Object reply(String path, Map<String, String> p, byte[] body, String token) throws Exception {
        String member = token == null ? null : state.sessions.get(token);
        switch (path.replaceFirst("^/(api/)?", "")) {
            case "wm/user/login":
                return login(p);
            case "wm/user/loginQuick":
                return loginQuick(p);
            case "wm/agent/get":
                return agent(p);
            case "wm/home/act":
                return homeAct(p);
            case "wm/business/nearby":
                return nearby(p);
            case "wm/home/redpackage":
                return member == null ? ok(new JSONArray()) : ok(coupons(member, c -> c.getBooleanValue("home")
                        && !picked(member, c.getIntValue("id")) && business(c.getIntValue("busId")) != null
                        && p.get("agentId").equals(business(c.getIntValue("busId")).getString("agentId"))));
            case "wm/coupon/business":
                return member == null ? fail("Please log in") : ok(coupons(member, c -> p.get("businessId").equals(c.getString("busId"))));
            case "wm/coupon/receive":
                return receive(member, p);
            case "wm/business/detail":
                return detail(member, p);
            case "wm/business/goods":
                return ok(state.rows("wm_goods", g -> p.get("businessId").equals(g.getString("businessId"))));
            case "wm/business/evaluate":
                return ok(ShopApi.page(state.rows("wm_evaluates", e -> p.get("businessId").equals(e.getString("businessId"))),
                        Integer.parseInt(p.get("page")) + 1, Integer.parseInt(p.get("size"))));
            case "wm/cart/get":
                return ok(cart(p.get("businessId"), p.get("deviceId")));
            case "wm/cart/add":
            case "wm/cart/delete":
                return changeCart(p.get("businessId"), p.get("deviceId"), JSON.parseArray(new String(body, StandardCharsets.UTF_8)), path.endsWith("add"));
            case "wm/cart/clear":
                lines(p.get("businessId"), p.get("deviceId")).forEach(state.table("wm_carts")::remove);
                return ok(null);
            case "wm/cart/submit":
                return submit(member, p);
            case "wm/cart/chooseCartItem":
                return preview(p, JSON.parseArray(new String(body, StandardCharsets.UTF_8)));
            case "wm/cart/fillInDiy":
                return fillIn(member, p, JSON.parseArray(new String(body, StandardCharsets.UTF_8)));
            case "wm/order/list":
                return member == null ? fail("Please log in") : ok(ShopApi.page(orders(member), Integer.parseInt(p.get("page")) + 1,
                        Integer.parseInt(p.get("size"))));
            case "wm/favorite/add":
            case "wm/favorite/delete":
                return favorite(member, p, path.endsWith("add"));
            default:
                return fail("No such endpoint: " + path);
        }
    }

    // ---- user ----

    private Object login(Map<String, String> p) throws Exception {
        String name = p.get("loginName");
        JSONObject m = state.rows("members", r -> name != null && (name.equals(r.getString("member_name"))
                || !AccountApi.phoneKey(name).isEmpty() && AccountApi.phoneKey(name).equals(AccountApi.phoneKey(r.getString("member_mobile_code") + r.getString("member_mobile")))
                || name.equals(r.getString("member_email"))))
                .stream().findFirst().orElse(null);
        if (m == null || !AccountApi.passwordMatches(m, p.get("password"))) {
            return fail("Wrong account or password");
        }
        JSONObject user = ShopApi.obj("id", m.getIntValue("member_id"), "mobile", m.getString("member_mobile"));
        return ok(ShopApi.obj("user", user, "token", state.signIn(m.getString("member_id"))));
    }

    /**
     * Signs in with the SMS code the shop sent to the number ("00855" + "12345678"), which the app sends in the same
     * breath as the shop's own sign-in by code: each of the two takes the code once.
     */
    private Object loginQuick(Map<String, String> p) {
        String key = AccountApi.phoneKey(p.get("mobile"));
        JSONObject m = AccountApi.byPhone(state, key);
        JSONObject code = state.find("codes", "to", key);
        if (m == null || code == null || code.getBooleanValue("takeaway_used") || !code.getString("code").equals(p.get("code"))) {
            return fail("Wrong verification code");
        }
        code.put("takeaway_used", true);
        JSONObject user = ShopApi.obj("id", m.getIntValue("member_id"), "mobile", m.getString("member_mobile"));
        return ok(ShopApi.obj("user", user, "token", state.signIn(m.getString("member_id"))));
    }

    // ---- home ----

    private JSONObject agent(Map<String, String> p) {
        double lng = Double.parseDouble(p.get("userLng"));
        double lat = Double.parseDouble(p.get("userLat"));
        for (Object o : state.table("wm_agents")) {
            JSONObject a = (JSONObject) o;
            if (km(lng, lat, a) <= a.getDoubleValue("radius")) {
                return ok(ShopApi.obj("id", a.getString("id"), "name", a.getString("name")));
            }
        }
        return fail("No takeaway service in this area yet");
    }

    private JSONObject homeAct(Map<String, String> p) {
        JSONObject home = (JSONObject) state.db.getJSONObject("wm_home").clone();
        List<JSONObject> shops = state.rows("wm_businesses", b -> p.get("agentId").equals(b.getString("agentId")) && b.getBooleanValue("zone"));
        home.put("agentZoneBusiness", shops);
        JSONArray offZone = new JSONArray();
        for (JSONObject g : state.rows("wm_goods", g -> shops.stream().anyMatch(b -> b.getString("id").equals(g.getString("businessId"))))) {
            for (Object o : g.getJSONArray("goodsSellList")) {
                JSONObject goods = (JSONObject) o;
                offZone.add(ShopApi.obj("businessId", g.getIntValue("businessId"), "name", goods.getString("name"),
                        "mini_imgPath", goods.getString("mini_imgPath")));
            }
        }
        home.put("offZoneGoods", offZone);
        return ok(home);
    }

    /** Businesses of the agent, filtered by feature / activity / catalog / keyword (name or goods), sorted by the sorting code, paged from 0. */
    private JSONObject nearby(Map<String, String> p) {
        double lng = Double.parseDouble(p.get("userLng"));
        double lat = Double.parseDouble(p.get("userLat"));
        String feature = p.get("businessFeature");
        String act = p.get("activityType");
        String catalog = p.get("catalogId");
        String keyword = p.get("keyword") == null ? null : p.get("keyword").toLowerCase();
        List<JSONObject> shops = state.rows("wm_businesses", b -> p.get("agentId").equals(b.getString("agentId"))
                && (feature == null || b.getJSONArray("features").contains(Integer.parseInt(feature)))
                && (act == null || b.getJSONArray("activityTypes").contains(Integer.parseInt(act)))
                && (catalog == null || catalog.equals(b.getString("mainTypeId")))
                && (keyword == null || b.getString("name").toLowerCase().contains(keyword) || state.rows("wm_goods", g -> b.getString("id")
                        .equals(g.getString("businessId")) && g.getJSONArray("goodsSellList").stream()
                        .anyMatch(x -> ((JSONObject) x).getString("name").toLowerCase().contains(keyword))).size() > 0));
        Comparator<JSONObject> order;
        switch (p.get("sorting")) {
            case "2": order = Comparator.comparing((JSONObject b) -> -b.getIntValue("salesnum")); break;
            case "3": order = Comparator.comparing((JSONObject b) -> km(lng, lat, b)); break;
            case "4": order = Comparator.comparing((JSONObject b) -> -b.getDoubleValue("score")); break;
            case "5": order = Comparator.comparing((JSONObject b) -> b.getBigDecimal("startPay")); break;
            case "6": order = Comparator.comparing((JSONObject b) -> b.getIntValue("deliveryDuration")); break;
            case "7": order = Comparator.comparing((JSONObject b) -> b.getBigDecimal("deliveryFee")); break;
            default: order = Comparator.comparing((JSONObject b) -> -b.getDoubleValue("score") * b.getIntValue("salesnum") / (1 + km(lng, lat, b)));
        }
        shops.sort(order);
        return ok(ShopApi.page(shops, Integer.parseInt(p.get("page")) + 1, Integer.parseInt(p.get("size"))));
    }

    private static double km(double lng, double lat, JSONObject place) {
        double dLat = Math.toRadians(place.getDoubleValue("lat") - lat);
        double dLng = Math.toRadians(place.getDoubleValue("lng") - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(place.getDoubleValue("lat"))) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    // ---- coupons and favourites ----

    private JSONObject business(int id) {
        return state.find("wm_businesses", "id", id);
    }

    private boolean picked(String member, int couponId) {
        return !state.rows("wm_picked", r -> member.equals(r.getString("memberId")) && couponId == r.getIntValue("couponId")).isEmpty();
    }

    private List<JSONObject> coupons(String member, java.util.function.Predicate<JSONObject> which) {
        return state.rows("wm_coupons", which).stream().map(c -> {
            JSONObject row = (JSONObject) c.clone();
            row.put("picked", picked(member, c.getIntValue("id")));
            return row;
        }).collect(Collectors.toList());
    }

    private JSONObject receive(String member, Map<String, String> p) {
        if (member == null) {
            return fail("Please log in");
        }
        int id = Integer.parseInt(p.get("id"));
        if (state.find("wm_coupons", "id", id) == null) {
            return fail("No such coupon");
        }
        if (picked(member, id)) {
            return fail("Already received");
        }
        state.table("wm_picked").add(ShopApi.obj("memberId", member, "couponId", id));
        return ok(null);
    }

    private JSONObject detail(String member, Map<String, String> p) {
        JSONObject b = business(Integer.parseInt(p.get("businessId")));
        if (b == null) {
            return fail("No such business");
        }
        JSONObject detail = (JSONObject) b.clone();
        detail.put("enshrined", member != null && !state.rows("wm_favorites",
                f -> member.equals(f.getString("memberId")) && b.getString("id").equals(f.getString("businessId"))).isEmpty());
        return ok(detail);
    }

    private JSONObject favorite(String member, Map<String, String> p, boolean add) {
        if (member == null) {
            return fail("Please log in");
        }
        String id = p.get("businessId");
        JSONArray favorites = state.table("wm_favorites");
        favorites.removeIf(f -> member.equals(((JSONObject) f).getString("memberId")) && id.equals(((JSONObject) f).getString("businessId")));
        if (add) {
            favorites.add(ShopApi.obj("memberId", member, "businessId", id));
        }
        return ok(null);
    }

    // ---- cart (one per device and business) ----

    private List<JSONObject> lines(String businessId, String deviceId) {
        return state.rows("wm_carts", c -> businessId.equals(c.getString("businessId")) && String.valueOf(deviceId).equals(c.getString("deviceId")));
    }

    /** A cart line's key as one string: goods, standard, sorted options and feedings. */
    private static String keyOf(JSONObject key) {
        List<String> options = new ArrayList<>();
        for (Object o : key.getJSONArray("optionIdPairList")) {
            options.add(((JSONObject) o).getString("optionId") + ":" + ((JSONObject) o).getString("subOptionId"));
        }
        List<String> feedings = new ArrayList<>();
        for (Object o : key.getJSONArray("feedingIdPairList")) {
            feedings.add(((JSONObject) o).getString("feedingId") + "x" + ((JSONObject) o).getString("num"));
        }
        options.sort(null);
        feedings.sort(null);
        return key.getString("goodsId") + "/" + key.getString("standarId") + "/" + options + "/" + feedings;
    }

    private JSONObject goods(String businessId, int goodsId) {
        for (JSONObject type : state.rows("wm_goods", g -> businessId.equals(g.getString("businessId")))) {
            for (Object o : type.getJSONArray("goodsSellList")) {
                if (((JSONObject) o).getIntValue("id") == goodsId) {
                    return (JSONObject) o;
                }
            }
        }
        return null;
    }

    private static JSONObject byId(JSONArray rows, int id) {
        for (Object o : rows) {
            if (((JSONObject) o).getIntValue("id") == id) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** Adds or takes the items' units; the reply is the cart as it then stands. */
    private JSONObject changeCart(String businessId, String deviceId, JSONArray items, boolean add) {
        for (Object o : items) {
            JSONObject item = (JSONObject) o;
            JSONObject key = item.getJSONObject("key");
            JSONObject goods = goods(businessId, key.getIntValue("goodsId"));
            JSONObject standard = goods == null ? null : byId(goods.getJSONArray("goodsSellStandardList"), key.getIntValue("standarId"));
            if (standard == null) {
                return fail("This item is no longer sold");
            }
            JSONObject line = lines(businessId, deviceId).stream().filter(c -> keyOf(c.getJSONObject("key")).equals(keyOf(key))).findFirst().orElse(null);
            int num = (line == null ? 0 : line.getIntValue("num")) + (add ? 1 : -1) * item.getIntValue("num");
            int bought = lines(businessId, deviceId).stream().filter(c -> c.getJSONObject("key").getIntValue("standarId") == standard.getIntValue("id"))
                    .mapToInt(c -> c.getIntValue("num")).sum() - (line == null ? 0 : line.getIntValue("num")) + num;
            if (add && standard.getIntValue("isLimited") == 1 && bought > standard.getIntValue("limitNum")) {
                return fail("At most " + standard.getIntValue("limitNum") + " of " + goods.getString("name") + " per order");
            }
            if (line == null && num > 0) {
                state.table("wm_carts").add(ShopApi.obj("businessId", businessId, "deviceId", String.valueOf(deviceId), "key", key, "num", num));
            } else if (line != null && num > 0) {
                line.put("num", num);
            } else if (line != null) {
                state.table("wm_carts").remove(line);
            }
        }
        return ok(cart(businessId, deviceId));
    }

    /** The cart with its prices and totals, or null when empty; full-less offers come off totalPay. */
    private JSONObject cart(String businessId, String deviceId) {
        List<JSONObject> lines = lines(businessId, deviceId);
        if (lines.isEmpty()) {
            return null;
        }
        JSONArray items = new JSONArray();
        BigDecimal totalPrice = BigDecimal.ZERO;
        BigDecimal totalDisprice = BigDecimal.ZERO;
        BigDecimal packageFee = BigDecimal.ZERO;
        int totalNum = 0;
        for (JSONObject line : lines) {
            JSONObject key = line.getJSONObject("key");
            JSONObject goods = goods(businessId, key.getIntValue("goodsId"));
            JSONObject standard = byId(goods.getJSONArray("goodsSellStandardList"), key.getIntValue("standarId"));
            BigDecimal price = standard.getBigDecimal("price");
            BigDecimal disprice = standard.getBigDecimal("disprice");
            List<String> names = new ArrayList<>();
            if (goods.getJSONArray("goodsSellStandardList").size() > 1) {
                names.add(standard.getString("name"));
            }
            for (Object o : key.getJSONArray("optionIdPairList")) {
                JSONObject option = byId(goods.getJSONArray("goodsSellOptionList"), ((JSONObject) o).getIntValue("optionId"));
                names.add(byId(option.getJSONArray("subOptionList"), ((JSONObject) o).getIntValue("subOptionId")).getString("name"));
            }
            for (Object o : key.getJSONArray("feedingIdPairList")) {
                JSONObject feeding = byId(goods.getJSONArray("goodsSellFeedingList"), ((JSONObject) o).getIntValue("feedingId"));
                BigDecimal fee = feeding.getBigDecimal("price").multiply(new BigDecimal(((JSONObject) o).getIntValue("num")));
                price = price.add(fee);
                disprice = disprice.add(fee);
                names.add(feeding.getString("name") + " x" + ((JSONObject) o).getIntValue("num"));
            }
            int num = line.getIntValue("num");
            BigDecimal n = new BigDecimal(num);
            items.add(ShopApi.obj("key", key, "num", num, "name", goods.getString("name"), "price", price, "disprice", disprice,
                    "totalPrice", price.multiply(n), "totalDisprice", disprice.multiply(n), "standarOptionName", String.join(", ", names)));
            totalPrice = totalPrice.add(price.multiply(n));
            totalDisprice = totalDisprice.add(disprice.multiply(n));
            packageFee = packageFee.add(goods.getBigDecimal("packageFee") == null ? BigDecimal.ZERO : goods.getBigDecimal("packageFee").multiply(n));
            totalNum += num;
        }
        JSONObject business = business(Integer.parseInt(businessId));
        BigDecimal less = BigDecimal.ZERO;
        String tips = "";
        for (Object a : business.getJSONArray("activityList")) {
            for (Object f : ((JSONObject) a).getJSONArray("fullLessList")) {
                BigDecimal full = ((JSONObject) f).getBigDecimal("full");
                BigDecimal off = ((JSONObject) f).getBigDecimal("less");
                if (totalDisprice.compareTo(full) >= 0 && off.compareTo(less) > 0) {
                    less = off;
                    tips = "Saved $" + off.stripTrailingZeros().toPlainString();
                } else if (totalDisprice.compareTo(full) < 0 && less.signum() == 0) {
                    tips = "Spend $" + full.subtract(totalDisprice).stripTrailingZeros().toPlainString() + " more to save $" + off.stripTrailingZeros().toPlainString();
                }
            }
        }
        BigDecimal totalPay = totalDisprice.subtract(less).add(packageFee);
        return ShopApi.obj("cartItems", items, "cartTips", tips, "limitTips", "", "totalPackageFee", packageFee, "totalNum", totalNum,
                "totalPay", totalPay, "totalPrice", totalPrice.add(packageFee),
                "startPayMode", totalDisprice.compareTo(business.getBigDecimal("startPay")) >= 0,
                "deliveryFee", business.getBigDecimal("deliveryFee"), "businessName", business.getString("name"));
    }

    private JSONObject submit(String member, Map<String, String> p) {
        if (member == null) {
            return fail("Please log in");
        }
        JSONObject business = business(Integer.parseInt(p.get("businessId")));
        if (business.getIntValue("isopen") != 1 && !business.getBooleanValue("bookable")) {
            return fail(business.getString("name") + " is closed now");
        }
        return ok(null);
    }

    // ---- checkout and orders ----

    /** The chosen cart lines (the request body) priced as the cart, with the delivery fee unless picked up. */
    private JSONObject preview(Map<String, String> p, JSONArray chosen) {
        List<JSONObject> lines = lines(p.get("businessId"), p.get("deviceId") == null ? lineDevice(p.get("businessId"), chosen) : p.get("deviceId"));
        JSONObject cart = cart(p.get("businessId"), lines.isEmpty() ? null : lines.get(0).getString("deviceId"));
        if (cart == null) {
            return fail("The cart is empty");
        }
        List<String> keys = new ArrayList<>();
        for (Object o : chosen) {
            keys.add(keyOf(((JSONObject) o).getJSONObject("key")));
        }
        cart.getJSONArray("cartItems").removeIf(i -> !keys.contains(keyOf(((JSONObject) i).getJSONObject("key"))));
        if (cart.getJSONArray("cartItems").isEmpty()) {
            return fail("The cart is empty");
        }
        cart.put("goodsList", cart.remove("cartItems"));
        if (!"true".equals(p.get("suportSelf"))) {
            cart.put("totalPay", cart.getBigDecimal("totalPay").add(cart.getBigDecimal("deliveryFee")));
        }
        return ok(cart);
    }

    /** The device whose cart of this business holds the chosen lines (the interceptor sends no deviceId here). */
    private String lineDevice(String businessId, JSONArray chosen) {
        for (Object o : chosen) {
            String key = keyOf(((JSONObject) o).getJSONObject("key"));
            for (JSONObject c : state.rows("wm_carts", c -> businessId.equals(c.getString("businessId")))) {
                if (keyOf(c.getJSONObject("key")).equals(key)) {
                    return c.getString("deviceId");
                }
            }
        }
        return null;
    }

    /** Places the order of the chosen lines, takes them out of the cart, and returns its pay number. */
    private JSONObject fillIn(String member, Map<String, String> p, JSONArray chosen) {
        if (member == null) {
            return fail("Please log in");
        }
        boolean self = "true".equals(p.get("suportSelf"));
        if (!self && (p.get("toAddressId") == null || p.get("toAddressId").isEmpty())) {
            return fail("Please choose a delivery address");
        }
        JSONObject preview = preview(p, chosen);
        if (!preview.getBooleanValue("success")) {
            return preview;
        }
        JSONObject order = preview.getJSONObject("data");
        String device = lineDevice(p.get("businessId"), chosen);
        List<String> keys = new ArrayList<>();
        for (Object o : chosen) {
            keys.add(keyOf(((JSONObject) o).getJSONObject("key")));
        }
        lines(p.get("businessId"), device).stream().filter(c -> keys.contains(keyOf(c.getJSONObject("key"))))
                .forEach(state.table("wm_carts")::remove);
        String paySn = String.valueOf(700000000000L + state.table("wm_orders").size() + 1);
        order.putAll(ShopApi.obj("id", state.table("wm_orders").size() + 1, "paySn", paySn, "memberId", member,
                "businessId", Integer.parseInt(p.get("businessId")), "statu", 0, "createTime", System.currentTimeMillis(),
                "toAddressId", self ? "" : p.get("toAddressId"), "suportSelf", self));
        state.table("wm_orders").add(order);
        return ok(ShopApi.obj("paySn", paySn, "orderId", order.getIntValue("id")));
    }

    private List<JSONObject> orders(String member) {
        List<JSONObject> orders = state.rows("wm_orders", o -> member.equals(o.getString("memberId")));
        orders.sort(Comparator.comparing((JSONObject o) -> -o.getLongValue("createTime")).thenComparing(o -> -o.getIntValue("id")));
        return orders;
    }
}
