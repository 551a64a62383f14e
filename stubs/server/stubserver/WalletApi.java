// Stand-in for the shop's API server (stubs/server): the endpoints of addresses, wallet, coupons, favourites and footprints,
// one public method per func name (see ShopApi for the envelope and paging helpers).
package stubserver;

import static stubserver.ShopApi.fail;
import static stubserver.ShopApi.hasMore;
import static stubserver.ShopApi.obj;
import static stubserver.ShopApi.ok;
import static stubserver.ShopApi.page;
import static stubserver.ShopApi.signInFirst;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WalletApi {

    private static final String[] ADDRESS_FIELDS = {"true_name", "country_id", "province_id", "city_id", "area_id", "area_info",
            "address", "house_number", "mob_phone", "code", "points"};

    private final ShopState state;

    WalletApi(ShopState state) {
        this.state = state;
    }

    private List<JSONObject> mine(String table, Req r) {
        return state.rows(table, row -> row.getString("member_id").equals(r.member.getString("member_id")));
    }

    private JSONObject mineById(String table, String key, Req r) {
        return mine(table, r).stream().filter(row -> row.getString(key).equals(r.get(key, ""))).findFirst().orElse(null);
    }

    private int nextId(String table, String key) {
        return state.table(table).stream().mapToInt(o -> ((JSONObject) o).getIntValue(key)).max().orElse(0) + 1;
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private static BigDecimal money(String value) {
        try {
            return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- addresses ----

    /** The member's addresses, the default one first. */
    public Object address_list(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        List<JSONObject> list = mine("addresses", r);
        list.sort(Comparator.comparing((JSONObject a) -> !"1".equals(a.getString("is_default"))));
        list.forEach(a -> a.put("to_delivery_remark", a.getString("house_number"))); // the checkout card's last line
        return ok(obj("address_list", list));
    }

    public Object default_address(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        JSONObject address = mineById("addresses", "address_id", r);
        if (address == null) {
            return fail("No such address");
        }
        mine("addresses", r).forEach(a -> a.put("is_default", "0"));
        address.put("is_default", "1");
        return ok("1");
    }

    public Object detele_address(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        JSONObject address = mineById("addresses", "address_id", r);
        if (address == null) {
            return fail("No such address");
        }
        state.table("addresses").remove(address);
        return ok("1");
    }

    /** A new address; the member's first one becomes the default. */
    public Object add_address(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        JSONObject address = obj("address_id", String.valueOf(nextId("addresses", "address_id")), "member_id", r.member.getString("member_id"));
        for (String field : ADDRESS_FIELDS) {
            address.put(field, r.get(field, ""));
        }
        address.put("is_default", mine("addresses", r).isEmpty() ? "1" : "0");
        state.table("addresses").add(address);
        return ok(obj("address_id", address.getString("address_id")));
    }

    public Object edit_address(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        JSONObject address = mineById("addresses", "address_id", r);
        if (address == null) {
            return fail("No such address");
        }
        for (String field : ADDRESS_FIELDS) {
            address.put(field, r.get(field, ""));
        }
        return ok("1");
    }

    /** The areas under one area ("0": the countries). */
    public Object area_list(Req r) {
        return ok(obj("area_list", state.rows("areas", a -> a.getString("area_parent_id").equals(r.get("area_id", "0")))));
    }

    /** The city nearest a point "lat,lng" (within 50 km), with its province and country; empty names where the shop does not deliver. */
    public Object getAreaInfo(Req r) {
        String[] latLng = r.get("latlng", "0,0").split(",");
        double lat = Double.parseDouble(latLng[0]);
        double lng = Double.parseDouble(latLng[1]);
        JSONObject city = null;
        double best = 50;
        for (JSONObject a : state.rows("areas", a -> a.containsKey("points"))) {
            String[] p = a.getString("points").split(",");
            double km = 111 * Math.hypot(lat - Double.parseDouble(p[1]), (lng - Double.parseDouble(p[0])) * Math.cos(Math.toRadians(lat)));
            if (km < best) {
                best = km;
                city = a;
            }
        }
        JSONObject province = city == null ? null : state.find("areas", "area_id", city.getString("area_parent_id"));
        JSONObject country = province == null ? null : state.find("areas", "area_id", province.getString("area_parent_id"));
        return obj("code", 200, "data", obj("country_info", areaInfo(country), "province_info", areaInfo(province), "city_info", areaInfo(city)));
    }

    private static JSONObject areaInfo(JSONObject area) {
        return obj("area_id", area == null ? "0" : area.getString("area_id"), "area_name", area == null ? "" : area.getString("area_name"));
    }

    // ---- wallet ----

    private JSONObject balances(JSONObject m) {
        return obj("available_predeposit", m.getString("available_predeposit"), "freeze_predeposit", m.getString("freeze_predeposit"));
    }

    /** Moves the member's balances and writes the wallet log row (the shop's and the takeaway's wallet payments too). */
    void log(JSONObject m, BigDecimal available, BigDecimal frozen, String orderSn, String what) {
        m.put("available_predeposit", money(m.getString("available_predeposit")).add(available).toPlainString());
        m.put("freeze_predeposit", money(m.getString("freeze_predeposit")).add(frozen).toPlainString());
        state.table("pd_log").add(obj("lg_id", String.valueOf(nextId("pd_log", "lg_id")), "member_id", m.getString("member_id"),
                "lg_add_time", now(), "lg_av_amount", available.toPlainString(), "lg_freeze_amount", frozen.toPlainString(),
                "order_sn", orderSn, "state", what));
    }

    /** The balances and the wallet log, newest first. */
    public Object deposit_info(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        List<JSONObject> logs = mine("pd_log", r);
        logs.sort(Comparator.comparing((JSONObject l) -> l.getIntValue("lg_id")).reversed());
        int curpage = r.num("curpage", 1);
        int size = r.num("pagesize", 20);
        return obj("code", 200, "hasmore", hasMore(logs, curpage, size),
                "datas", obj("member_info", balances(r.member), "list_log", page(logs, curpage, size)));
    }

    public Object getPayMoneyCard(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        return ok(obj("bank_list", state.table("banks")));
    }

    private BigDecimal feeRate() {
        return money(state.db.getJSONObject("settings").getString("withdraw_handling_fee"));
    }

    private static BigDecimal fee(BigDecimal amount, BigDecimal rate) {
        return amount.multiply(rate).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
    }

    /** The most that can be withdrawn: the balance less the fee on it. */
    public Object get_maxCash(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        BigDecimal balance = money(r.member.getString("available_predeposit"));
        BigDecimal fee = fee(balance, feeRate());
        return ok(obj("pdc_amount_max", balance.subtract(fee).toPlainString(), "pdc_handling_fee_max", fee.toPlainString()));
    }

    /** A withdrawal request: the amount and its fee move from the balance to the frozen balance until the shop pays out. */
    public Object delivery_yuer_deposit(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        BigDecimal amount = money(r.get("pdc_amount", ""));
        if (amount == null || amount.signum() <= 0) {
            return fail("Please enter a valid amount");
        }
        BigDecimal total = amount.add(fee(amount, feeRate()));
        if (total.compareTo(money(r.member.getString("available_predeposit"))) > 0) {
            return fail("The amount and its fee exceed your balance");
        }
        String sn = "W" + System.currentTimeMillis();
        state.table("withdrawals").add(obj("pdc_sn", sn, "member_id", r.member.getString("member_id"), "pdc_amount", amount.toPlainString(),
                "pdc_bank_name", r.get("pdc_bank_name", ""), "pdc_bank_no", r.get("pdc_bank_no", ""),
                "pdc_bank_user", r.get("pdc_bank_user", ""), "is_all", r.get("is_all", "0"), "pdc_payment_state", "0"));
        log(r.member, total.negate(), total, sn, "Withdrawal");
        return ok("1");
    }

    /** A top-up waiting for payment; its number is paid like an order's pay_sn. */
    public Object onRechargePayNumber(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        BigDecimal amount = money(r.get("pdr_amount", ""));
        if (amount == null || amount.signum() <= 0) {
            return fail("Please enter a valid amount");
        }
        String sn = "R" + System.currentTimeMillis();
        state.table("recharges").add(obj("pdr_sn", sn, "member_id", r.member.getString("member_id"), "pdr_amount", amount.toPlainString(),
                "pdr_add_time", now(), "pdr_payment_state", "0", "pdr_transfer_time", "0"));
        return ok(obj("pay_sn", sn));
    }

    public Object getRechargeDetailsList(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        List<JSONObject> list = mine("recharges", r);
        list.sort(Comparator.comparing((JSONObject p) -> p.getLongValue("pdr_add_time")).reversed());
        int curpage = r.num("curpage", 1);
        int size = r.num("pagesize", 20);
        return obj("code", 200, "hasmore", hasMore(list, curpage, size),
                "datas", obj("member_info", balances(r.member), "list", page(list, curpage, size)));
    }

    private JSONObject unpaidRecharge(Req r) {
        return mine("recharges", r).stream().filter(p -> p.getString("pdr_sn").equals(r.get("pay_sn", ""))
                && "0".equals(p.getString("pdr_payment_state")) && "0".equals(p.getString("pdr_transfer_time"))).findFirst().orElse(null);
    }

    /** The ways to pay an unpaid top-up (not the wallet itself, nor at a door), with its amount. */
    public Object getPdPaymentList(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        JSONObject recharge = unpaidRecharge(r);
        if (recharge == null) {
            return fail("This top-up has been paid or its transfer is being checked");
        }
        JSONArray payment = new JSONArray();
        payment.addAll(state.rows("payment_methods", p -> !Arrays.asList("predeposit", "cash", "aeon").contains(p.getString("payment_code"))));
        return ok(obj("payment", payment, "info", obj("order_amount", money(recharge.getString("pdr_amount")).doubleValue(), "pay_sn", recharge.getString("pdr_sn"))));
    }

    /** A bank transfer's proof photo for a top-up: kept with it, which waits for the shop to check the transfer (rechargeReceived). */
    public Object onPostOfflinePayInformationActual(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        if (r.files.get("pay_voucher_img") == null || r.get("transfer_remark", "").isEmpty()) {
            return fail("Please choose the bank and add the transfer photo");
        }
        JSONObject recharge = unpaidRecharge(r);
        if (recharge == null) {
            return fail("This top-up has been paid or its transfer is being checked");
        }
        recharge.put("pdr_payment_code", "transfer");
        recharge.put("pdr_transfer_time", now());
        recharge.put("transfer_remark", r.get("transfer_remark", ""));
        recharge.put("transfer_proof_bytes", r.files.get("pay_voucher_img").length);
        return ok("1");
    }

    /** The gateway's payment page (HTML) for an unpaid top-up, as ShoppingApi.onPostPayPipay2 gives one for orders. */
    Object rechargePage(Req r) {
        JSONObject recharge = r.member == null ? null : unpaidRecharge(r);
        if (recharge == null) {
            return r.member == null ? signInFirst() : fail("This top-up has been paid or its transfer is being checked");
        }
        JSONObject method = state.find("payment_methods", "payment_code", r.get("payment_code", ""));
        return ok("<html><body><h1>" + (method == null ? r.get("payment_code", "") : method.getString("payment_name")) + "</h1><p>Top up $"
                + recharge.getString("pdr_amount") + " with payment " + recharge.getString("pdr_sn") + "</p></body></html>");
    }

    /** The bank app's link to pay an unpaid top-up, as ShoppingApi.getABAUrl gives one for orders. */
    Object rechargeAbaUrl(Req r) {
        JSONObject recharge = r.member == null ? null : unpaidRecharge(r);
        if (recharge == null) {
            return r.member == null ? signInFirst() : fail("This top-up has been paid or its transfer is being checked");
        }
        return ok(obj("url", "abamobilebank://ababank.com?type=payway&qrcode=" + recharge.getString("pdr_sn") + "&amount=" + recharge.getString("pdr_amount")));
    }

    /** Whether the top-up trans_id (its pdr_sn) has been paid. */
    Object rechargeAbaBack(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        boolean paid = mine("recharges", r).stream().anyMatch(p -> p.getString("pdr_sn").equals(r.get("trans_id", "")) && "1".equals(p.getString("pdr_payment_state")));
        return paid ? ok("1") : fail("The payment has not been received yet");
    }

    /** The shop has a top-up's money (a transfer it checked, a gateway's report; the shop's side, not the app, calls it): paid, and its amount joins the balance. */
    public static void rechargeReceived(ShopState state, String pdrSn) {
        JSONObject recharge = state.find("recharges", "pdr_sn", pdrSn);
        if (recharge == null || "1".equals(recharge.getString("pdr_payment_state"))) {
            return;
        }
        recharge.put("pdr_payment_state", "1");
        if ("0".equals(recharge.getString("pdr_transfer_time"))) {
            recharge.put("pdr_transfer_time", now());
        }
        new WalletApi(state).log(state.find("members", "member_id", recharge.getString("member_id")), money(recharge.getString("pdr_amount")),
                BigDecimal.ZERO.setScale(2), pdrSn, "Top-up");
    }

    // ---- coupons ----

    static boolean expired(JSONObject coupon) {
        return LocalDate.parse(coupon.getString("coupon_end_date").replace('.', '-')).isBefore(LocalDate.now());
    }

    /** The member's coupons (claimed and not deleted), each joined with its template. */
    private List<JSONObject> myCoupons(Req r, boolean expired) {
        List<JSONObject> list = new java.util.ArrayList<>();
        for (JSONObject mc : mine("member_coupons", r)) {
            JSONObject c = state.find("coupons", "coupon_id", mc.getString("coupon_id"));
            if (c != null && expired(c) == expired) {
                list.add(c);
            }
        }
        return list;
    }

    /** The member's usable coupons of one type (all, platform, store), grouped by store (store "0" is the platform). */
    public Object getUserCouponList(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        String type = r.get("type", "all");
        Map<String, JSONArray> byStore = new LinkedHashMap<>();
        for (JSONObject c : myCoupons(r, false)) {
            boolean platform = c.getString("store_id").equals("0");
            if (type.equals("all") || type.equals("platform") == platform) {
                byStore.computeIfAbsent(c.getString("store_id"), k -> new JSONArray()).add(c);
            }
        }
        JSONArray list = new JSONArray();
        byStore.forEach((storeId, items) -> {
            JSONObject store = state.find("stores", "store_id", storeId);
            list.add(obj("store_info", obj("store_id", storeId, "store_name", store == null ? "Platform" : store.getString("store_name"),
                    "store_avatar", store == null ? "" : store.getString("store_avatar")), "item", items));
        });
        JSONObject tpl = state.db.getJSONObject("coupon_templates");
        return ok(obj("template_img_urls", obj("platform", obj("usable", tpl.getString("usable"), "disabled", tpl.getString("disabled"))),
                "list", list));
    }

    public Object getLoseCoupon(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        List<JSONObject> list = myCoupons(r, true);
        int curpage = r.num("curpage", 1);
        int size = r.num("pagesize", 10);
        return ok(obj("page", obj("hasmore", hasMore(list, curpage, size)), "list", page(list, curpage, size)));
    }

    /** Clears the member's expired coupons. */
    public Object delLoseCoupon(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        for (JSONObject mc : mine("member_coupons", r)) {
            JSONObject c = state.find("coupons", "coupon_id", mc.getString("coupon_id"));
            if (c == null || expired(c)) {
                state.table("member_coupons").remove(mc);
            }
        }
        return ok("1");
    }

    private int received(Req r, JSONObject coupon) {
        return r.member != null && state.rows("member_coupons", mc -> mc.getString("member_id").equals(r.member.getString("member_id"))
                && mc.getString("coupon_id").equals(coupon.getString("coupon_id"))).size() > 0 ? 1 : 0;
    }

    /** The platform coupons still valid, marked when the member has claimed them. */
    public Object getConponHomePlatformList(Req r) {
        JSONArray list = new JSONArray();
        for (JSONObject c : state.rows("coupons", c -> c.getString("store_id").equals("0") && !expired(c))) {
            list.add(obj("coupon_id", c.getString("coupon_id"), "coupon_price", c.getString("coupon_price"),
                    "coupon_limit", c.getString("coupon_limit"), "is_received", received(r, c)));
        }
        return ok(obj("bg_image_url", state.db.getJSONObject("coupon_templates").getString("bg_image_url"), "list", list));
    }

    /** The store coupons still valid, each with its store and a few of its goods. */
    public Object getConponHomeShopmList(Req r) {
        JSONArray list = new JSONArray();
        for (JSONObject c : state.rows("coupons", c -> !c.getString("store_id").equals("0") && !expired(c))) {
            JSONObject store = state.find("stores", "store_id", c.getString("store_id"));
            JSONArray goods = new JSONArray();
            for (JSONObject g : page(state.rows("goods", g -> g.getString("store_id").equals(c.getString("store_id"))), 1, 3)) {
                goods.add(obj("goods_id", g.getString("goods_id"), "goods_image", g.getString("goods_image_url"), "goods_price", g.getString("goods_promotion_price")));
            }
            list.add(obj("storeInfo", obj("store_id", store.getString("store_id"), "store_name", store.getString("store_name")),
                    "coupon", obj("coupon_id", c.getString("coupon_id"), "coupon_type", c.getString("coupon_type"), "coupon_price", c.getString("coupon_price"),
                            "coupon_limit", c.getString("coupon_limit"), "is_received", received(r, c)), "goodslist", goods));
        }
        return ok(list);
    }

    /** Claims a coupon once. */
    public Object getCouponItem(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        JSONObject c = state.find("coupons", "coupon_id", r.get("coupon_id", ""));
        if (c == null || expired(c) || !c.getString("store_id").equals(r.get("store_id", "0"))) {
            return fail("No such coupon");
        }
        if (received(r, c) == 1) {
            return fail("You already have this coupon");
        }
        state.table("member_coupons").add(obj("member_id", r.member.getString("member_id"), "coupon_id", c.getString("coupon_id")));
        return ok("1");
    }

    // ---- favourites ----

    /** The member's favourite goods or stores, newest first, 10 a page. */
    public Object onGetCollectData(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        String type = r.get("fav_type", "goods");
        List<JSONObject> favs = mine("favorites", r);
        favs.removeIf(f -> !f.getString("fav_type").equals(type));
        favs.sort(Comparator.comparing((JSONObject f) -> f.getLongValue("fav_time")).reversed());
        int curpage = r.num("curpage", 1);
        JSONArray list = new JSONArray();
        for (JSONObject f : page(favs, curpage, 10)) {
            if (type.equals("store")) {
                JSONObject s = state.find("stores", "store_id", f.getString("fav_id"));
                list.add(obj("store_id", s.getString("store_id"), "store_name", s.getString("store_name"), "store_avatar", s.getString("store_avatar"),
                        "store_zy", s.getString("store_zy"), "area_info", s.getString("area_info")));
            } else {
                JSONObject g = state.find("goods", "goods_id", f.getString("fav_id"));
                list.add(obj("goods_id", g.getString("goods_id"), "goods_name", g.getString("goods_name"), "goods_price", g.getString("goods_promotion_price"),
                        "goods_image_url", g.getString("goods_image_url"), "goods_promotion_type", g.getString("promotion_type"), "store_id", g.getString("store_id")));
            }
        }
        return obj("code", 200, "hasmore", hasMore(favs, curpage, 10), "datas", obj("favorites_list", list));
    }

    /** Removes the member's favourite whose id (a goods or store id) is fav_id. */
    public Object cancelCollect(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        List<JSONObject> favs = mine("favorites", r);
        favs.removeIf(f -> !f.getString("fav_id").equals(r.get("fav_id", "")));
        if (favs.isEmpty()) {
            return fail("Not in your favourites");
        }
        state.table("favorites").removeAll(favs);
        return ok("1");
    }

    // ---- footprints ----

    private static String day(JSONObject footprint) {
        return Instant.ofEpochSecond(footprint.getLongValue("browse_time")).atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }

    /** A signed-in member opened the goods' details: its footprint, one a goods, is now. */
    void footprint(Req r, String goodsId) {
        if (r.member != null) {
            List<JSONObject> prints = mine("footprints", r);
            prints.removeIf(f -> !f.getString("goods_id").equals(goodsId));
            state.table("footprints").removeAll(prints);
            state.table("footprints").add(obj("member_id", r.member.getString("member_id"), "goods_id", goodsId,
                    "browse_time", String.valueOf(System.currentTimeMillis() / 1000)));
        }
    }

    /** The goods the member viewed, newest first, 20 a page, grouped by day; one day only when date is given. */
    public Object getFootList(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        String date = r.get("date", "");
        List<JSONObject> prints = mine("footprints", r);
        prints.removeIf(f -> !date.isEmpty() && !day(f).equals(date));
        prints.sort(Comparator.comparing((JSONObject f) -> f.getLongValue("browse_time")).reversed());
        int curpage = r.num("curpage", 1);
        Map<String, JSONArray> byDay = new LinkedHashMap<>();
        for (JSONObject f : page(prints, curpage, 20)) {
            JSONObject g = state.find("goods", "goods_id", f.getString("goods_id"));
            byDay.computeIfAbsent(day(f), k -> new JSONArray()).add(obj("goods_id", g.getString("goods_id"), "goods_commonid", g.getString("goods_commonid"),
                    "goods_name", g.getString("goods_name"), "goods_image", g.getString("goods_image_url"),
                    "goods_promotion_price", g.getString("goods_promotion_price"), "extend", obj("opt_id", "",
                    "spellgroup_goods_ids", state.find("group_deals", "goods_id", g.getString("goods_id")) == null ? "" : g.getString("goods_id"))));
        }
        JSONArray list = new JSONArray();
        byDay.forEach((d, goods) -> list.add(obj("date", obj("date", d, "date_txt", d), "goods_list", goods)));
        return ok(obj("hasmore", hasMore(prints, curpage, 20), "list", list));
    }

    public Object deleteFoot(Req r) {
        return deleteFootprints(r, List.of(r.get("goods_id", "")));
    }

    public Object deleteMoreFoot(Req r) {
        return deleteFootprints(r, Arrays.asList(r.get("goods_ids", "").split(",")));
    }

    private Object deleteFootprints(Req r, List<String> goodsIds) {
        if (r.member == null) {
            return signInFirst();
        }
        List<JSONObject> prints = mine("footprints", r);
        prints.removeIf(f -> !goodsIds.contains(f.getString("goods_id")));
        if (prints.isEmpty()) {
            return fail("Nothing to delete");
        }
        state.table("footprints").removeAll(prints);
        return ok("1");
    }
}
