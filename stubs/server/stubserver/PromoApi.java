// Stand-in for the shop's API server (stubs/server): the endpoints of group buy, bargains, lucky wheel and charity,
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

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public final class PromoApi {

    private final ShopState state;

    PromoApi(ShopState state) {
        this.state = state;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- group buy ----

    /** The group-buy banners (one a deal) and the top categories that have deals. */
    public Object getGroup_buy_home_banner(Req r) {
        JSONArray ads = new JSONArray();
        JSONArray classes = new JSONArray();
        for (Object o : state.table("group_deals")) {
            JSONObject d = (JSONObject) o;
            ads.add(obj("adv_pic", d.getString("adv_pic"), "adv_pic_url", d.getString("goods_id"), "adv_type", "goods"));
            JSONObject c = state.find("categories", "gc_id", d.getString("gc_id"));
            if (classes.stream().noneMatch(x -> ((JSONObject) x).getString("gc_id").equals(c.getString("gc_id")))) {
                classes.add(obj("gc_id", c.getString("gc_id"), "gc_name", c.getString("gc_name")));
            }
        }
        return ok(obj("adv_list", ads, "class_list", classes));
    }

    private List<JSONObject> teamsOf(String goodsId) {
        return state.rows("group_teams", t -> t.getString("goods_id").equals(goodsId));
    }

    private JSONObject dealItem(JSONObject d) {
        JSONObject g = state.find("goods", "goods_id", d.getString("goods_id"));
        int surplus = d.getIntValue("group_stock") - d.getIntValue("goods_salenum");
        return obj("goods_id", d.getString("goods_id"), "group_goods_name", g.getString("goods_name"),
                "group_goods_image", g.getString("goods_image_url"), "group_price", d.getString("group_price"),
                "group_price_old", ShoppingApi.text(ShoppingApi.price(g)), "group_stock", d.getString("group_stock"),
                "surplus_stock", String.valueOf(surplus), "goods_salenum", d.getString("goods_salenum"),
                "group_end_time", d.getString("group_end_time"), "team_num", String.valueOf(teamsOf(d.getString("goods_id")).size()),
                "btn_desc", surplus > 0 ? "Join a group" : "Sold out");
    }

    private Object dealList(List<JSONObject> deals, int curpage, int size) {
        JSONArray items = new JSONArray();
        page(deals, curpage, size).forEach(d -> items.add(dealItem(d)));
        return ok(obj("list", items, "page_info", obj("hasmore", hasMore(deals, curpage, size))));
    }

    /** The deals of one group-buy category ("0": all), a page at a time. */
    public Object group_buy_all_list(Req r) {
        String gc = r.get("gc_id", "0");
        return dealList(state.rows("group_deals", d -> gc.equals("0") || d.getString("gc_id").equals(gc)), r.num("curpage", 1), r.num("page", 10));
    }

    public Object getRecommend_Group_Buy_List(Req r) {
        return dealList(state.rows("group_deals", d -> true), r.num("curpage", 1), r.num("page", 10));
    }

    private JSONObject spellgroupInfo(JSONObject d) {
        int surplus = d.getIntValue("group_stock") - d.getIntValue("goods_salenum");
        JSONObject g = state.find("goods", "goods_id", d.getString("goods_id"));
        return obj("goods_id", d.getString("goods_id"), "group_id", d.getString("group_id"), "group_stock", d.getString("group_stock"),
                "surplus_stock", surplus, "goods_salenum", d.getString("goods_salenum"), "group_price", d.getString("group_price"),
                "group_price_old", ShoppingApi.text(ShoppingApi.price(g)), "group_end_time", d.getString("group_end_time"), "max_buy_num", surplus);
    }

    private JSONArray participants(JSONObject team) {
        JSONArray people = new JSONArray();
        for (Object id : team.getJSONArray("member_ids")) {
            JSONObject m = state.find("members", "member_id", id);
            people.add(obj("member_id", id, "member_name", m.getString("user_name"), "avatar", m.getString("member_avatar")));
        }
        return people;
    }

    /** A group-buy goods' price and the stock left for groups (the spec dialog of the team page). */
    public Object getSpellgroupGoodsDetail(Req r) {
        JSONObject d = state.find("group_deals", "goods_id", r.get("goods_id", ""));
        if (d == null) {
            return fail("Not a group-buy goods");
        }
        JSONObject g = state.find("goods", "goods_id", d.getString("goods_id"));
        return ok(obj("goods_info", obj("goods_name", g.getString("goods_name"), "goods_image_primary", g.getString("goods_image_url"),
                "spellgroup_info", spellgroupInfo(d))));
    }

    /** The open teams of a group-buy goods, as its product page lists them. */
    private JSONArray openTeams(JSONObject d) {
        JSONArray teams = new JSONArray();
        for (JSONObject t : teamsOf(d.getString("goods_id"))) {
            int members = t.getJSONArray("member_ids").size();
            int size = d.getIntValue("team_size");
            if (members < size && t.getLongValue("close_time") > now()) {
                teams.add(obj("spellgroup_sn", t.getString("spellgroup_sn"), "close_time", t.getString("close_time"), "max_num", size,
                        "left_num", size - members, "need_num", size - members, "total_num", members, "participant_info", participants(t)));
            }
        }
        return teams;
    }

    /** A goods' page with its group-buy deal (spellgroup_info, open teams); a goods with no deal has none, and the app opens the plain page. */
    public Object getGoodsInformation(Req r) {
        JSONObject g = state.find("goods", "goods_id", r.get("goods_id", ""));
        if (g == null) {
            return fail("No such goods");
        }
        new WalletApi(state).footprint(r, g.getString("goods_id"));
        JSONObject d = state.find("group_deals", "goods_id", g.getString("goods_id"));
        JSONObject info = obj("goods_id", g.getString("goods_id"), "goods_name", g.getString("goods_name"), "goods_price", g.getString("goods_price"),
                "goods_promotion_price", g.getString("goods_promotion_price"), "goods_storage", g.getString("goods_storage"),
                "goods_salenum", g.getString("goods_sales_volume"), "goods_image_primary", g.getString("goods_image_url"), "is_fcode", "0",
                "goods_spec", "", "video_cover_path_full", "", "goods_video", "");
        ShoppingApi.putSale(info, g);
        if (d != null) {
            JSONArray teams = openTeams(d);
            info.putAll(obj("spellgroup_info", spellgroupInfo(d), "spellgroupCount", teams.size(), "spellgroupList", teams, "goods_video", d.getString("goods_video"),
                    "discount_rate", d.getDoubleValue("group_price") / g.getDoubleValue("goods_price")));
        }
        String me = r.member == null ? "" : r.member.getString("member_id");
        JSONObject store = state.find("stores", "store_id", g.getString("store_id"));
        return ok(obj("goods_info", info, "spec_list", new JSONObject(), "goods_image", g.getString("goods_image_url"),
                "isFavorites", state.rows("favorites", f -> f.getString("member_id").equals(me) && "goods".equals(f.getString("fav_type"))
                        && f.getString("fav_id").equals(g.getString("goods_id"))).isEmpty() ? 0 : 1,
                "goods_evaluate_count", "0", "goods_evaluate_list", new JSONArray(), "goods_commend_list", new JSONArray(),
                "store_info", obj("store_id", store.getString("store_id"), "store_name", store.getString("store_name"), "avatar", store.getString("store_avatar"))));
    }

    /** A goods' page by its common id (the older product page opens a footprint so), as getGoodsInformation. */
    public Object getGoodsThreeInformation(Req r) {
        JSONObject g = state.find("goods", "goods_commonid", r.get("goods_commonid", ""));
        return g == null ? fail("No such goods") : getGoodsInformation(new Req(Map.of("goods_id", g.getString("goods_id")), Map.of(), r.member));
    }

    /** A goods' video (served at /video/): the stand-in has no film, so it sends the plainest valid MP4, one 64x64 video track with no frames. */
    static byte[] video() {
        byte[] matrix = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);
        return box("", box("ftyp", "isom".getBytes(StandardCharsets.US_ASCII), ints(0), "isommp41".getBytes(StandardCharsets.US_ASCII)),
                box("moov", full("mvhd", 0, ints(0, 0, 1000, 0, 0x10000, 0x01000000, 0, 0), matrix, new byte[24], ints(2)),
                        box("trak", full("tkhd", 3, ints(0, 0, 1, 0, 0, 0, 0, 0, 0), matrix, ints(64 << 16, 64 << 16)),
                                box("mdia", full("mdhd", 0, ints(0, 0, 1000, 0, 0x55C40000)),
                                        full("hdlr", 0, ints(0), "vide".getBytes(StandardCharsets.US_ASCII), new byte[12], "Video\0".getBytes(StandardCharsets.US_ASCII)),
                                        box("minf", full("vmhd", 1, new byte[8]), box("dinf", full("dref", 0, ints(1), full("url ", 1))),
                                                box("stbl", full("stsd", 0, ints(0)), full("stts", 0, ints(0)), full("stsc", 0, ints(0)),
                                                        full("stsz", 0, ints(0, 0)), full("stco", 0, ints(0))))))));
    }

    /** An MP4 box: its size, its type, then its parts (a type of "" joins the parts alone). */
    private static byte[] box(String type, byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.writeBytes(part);
        }
        return type.isEmpty() ? out.toByteArray()
                : ByteBuffer.allocate(8 + out.size()).putInt(8 + out.size()).put(type.getBytes(StandardCharsets.US_ASCII)).put(out.toByteArray()).array();
    }

    /** An MP4 full box: version 0 and its flags before its parts. */
    private static byte[] full(String type, int flags, byte[]... parts) {
        byte[][] all = new byte[parts.length + 1][];
        all[0] = ints(flags);
        System.arraycopy(parts, 0, all, 1, parts.length);
        return box(type, all);
    }

    private static byte[] ints(int... values) {
        ByteBuffer b = ByteBuffer.allocate(4 * values.length);
        for (int v : values) {
            b.putInt(v);
        }
        return b.array();
    }

    /** A store's customer-service entries (an IM agent's member id), none when it has none. */
    public Object getShopChatData(Req r) {
        JSONArray entries = new JSONArray();
        state.rows("store_service", x -> x.getString("store_id").equals(r.get("store_id", ""))).forEach(x -> entries.add(obj("type", x.getString("type"), "num", x.getString("num"))));
        return ok(obj("store_callcenter", entries.isEmpty() ? new JSONArray() : List.of(obj("callcenter_list", entries))));
    }

    /** One team: its goods, its members and its state (1 open, 3 full, 4 closed unfilled, 5 deal over). */
    public Object getOne_Group_buy(Req r) {
        JSONObject team = state.find("group_teams", "spellgroup_sn", r.get("spellgroup_sn", ""));
        if (team == null) {
            return fail("No such group");
        }
        JSONObject d = state.find("group_deals", "goods_id", team.getString("goods_id"));
        JSONObject g = state.find("goods", "goods_id", d.getString("goods_id"));
        int size = d.getIntValue("team_size");
        int members = team.getJSONArray("member_ids").size();
        long left = Math.max(0, team.getLongValue("close_time") - now());
        int teamState = d.getLongValue("group_end_time") < now() ? 5 : members >= size ? 3 : left == 0 ? 4 : 1;
        JSONObject info = obj("goods_id", g.getString("goods_id"), "goods_price", d.getString("group_price"),
                "goods_name", g.getString("goods_name"), "goods_image_primary", g.getString("goods_image_url"),
                "is_fcode", "0", "spellgroup_info", spellgroupInfo(d));
        return ok(obj("goods_id", g.getString("goods_id"), "goods_name", g.getString("goods_name"),
                "goods_image", g.getString("goods_image_url"), "goods_price", d.getString("group_price"),
                "store_name", state.find("stores", "store_id", g.getString("store_id")).getString("store_name"),
                "spellgroup_sn", team.getString("spellgroup_sn"), "team_state", teamState, "left_time", left,
                "close_time", team.getString("close_time"), "max_num", size, "left_num", Math.max(0, size - members),
                "max_buy_num", spellgroupInfo(d).getIntValue("surplus_stock"), "participant_info", participants(team),
                "goods_detail", obj("goods_image", g.getString("goods_image_url"), "goods_info", info, "spec_list", new JSONObject())));
    }

    // ---- lucky wheel ----

    /** The draws of the wheel, the same from each start, so a run on the device repeats (its first spins: one more spin, then the pan). */
    private final Random draw = new Random(0);

    /** The member's spins, points and sign-ins on the wheel, made on first sight. */
    private JSONObject player(JSONObject member) {
        JSONObject p = state.find("wheel_players", "member_id", member.getString("member_id"));
        if (p == null) {
            JSONObject wheel = state.db.getJSONObject("wheel");
            p = obj("member_id", member.getString("member_id"), "count_left", wheel.getIntValue("start_spins"),
                    "points_left", wheel.getIntValue("start_points"), "last_sign", "", "sign_days", 0);
            state.table("wheel_players").add(p);
        }
        return p;
    }

    private static JSONObject wheelFail(String error) {
        return obj("code", 400, "type", 0, "datas", obj("error", error));
    }

    /** The wheel, its prizes, the member's spins and sign-in, and the latest winners. */
    public Object lotteryDisplay(Req r) {
        JSONObject wheel = state.db.getJSONObject("wheel");
        if (r.member == null) {
            JSONObject reply = wheelFail("Please sign in");
            reply.putAll(obj("count_left", "0", "points_left", "0", "rule_article_url", wheel.getString("rule_article_url")));
            return reply;
        }
        JSONObject p = player(r.member);
        JSONArray winners = new JSONArray();
        for (Object o : state.table("wheel_wins")) {
            JSONObject w = (JSONObject) o;
            winners.add(0, obj("member_name", state.find("members", "member_id", w.getString("member_id")).getString("user_name"),
                    "goods_name", w.getString("goods_name")));
        }
        return ok(obj("prizewheel", wheel, "count_left", p.getString("count_left"), "points_left", p.getString("points_left"),
                "is_sign", LocalDate.now().toString().equals(p.getString("last_sign")) ? 1 : 0,
                "sign_continuous_days", p.getString("sign_days"), "prize_list", state.table("wheel_prizes"), "winning_list", winners));
    }

    /** One spin: draws from the prizes still in stock; a goods prize is kept for the member to claim, an extra spin gives the spin back. */
    public Object lotteryLottery(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        JSONObject p = player(r.member);
        if (!"1".equals(state.db.getJSONObject("wheel").getString("wheel_status"))) {
            return wheelFail("The wheel is closed");
        }
        if (p.getIntValue("count_left") <= 0) {
            return wheelFail("No spins left, sign in tomorrow for more");
        }
        List<JSONObject> left = state.rows("wheel_prizes", x -> x.getIntValue("stock") != 0);
        JSONObject prize = left.get(draw.nextInt(left.size()));
        int type = prize.getIntValue("type");
        String recId = "";
        if (type != 2) {
            p.put("count_left", p.getIntValue("count_left") - 1);
        }
        if (type == 1) {
            prize.put("stock", prize.getIntValue("stock") - 1);
            recId = String.valueOf(state.table("wheel_wins").size() + 1);
            state.table("wheel_wins").add(obj("rec_id", recId, "member_id", r.member.getString("member_id"), "goods_id",
                    prize.getString("goods_id"), "goods_name", prize.getString("award_text"), "state", 1, "award_no", "AW" + (7000 + Integer.parseInt(recId))));
        }
        // an extra spin is added by the app itself, so the count it gets leaves it out
        return ok(obj("pos", prize.getIntValue("pos"), "type", type, "award_text", prize.getString("award_text"), "rec_id", recId,
                "goods_id", prize.getString("goods_id"), "count_left", String.valueOf(p.getIntValue("count_left") - (type == 2 ? 1 : 0)),
                "points_left", p.getString("points_left")));
    }

    /** The daily sign-in: once a day, for the wheel's sign-in spins; days in a row are counted. */
    public Object lotterySign(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        JSONObject p = player(r.member);
        LocalDate today = LocalDate.now();
        if (today.toString().equals(p.getString("last_sign"))) {
            return fail("You have signed in today");
        }
        int times = state.db.getJSONObject("wheel").getIntValue("sign_spins");
        p.put("sign_days", today.minusDays(1).toString().equals(p.getString("last_sign")) ? p.getIntValue("sign_days") + 1 : 1);
        p.put("last_sign", today.toString());
        p.put("count_left", p.getIntValue("count_left") + times);
        return ok(obj("times", times, "sign_continuous_days", p.getIntValue("sign_days"), "member_id", r.member.getString("member_id"),
                "wheel_id", r.get("wheel_id", ""), "sign_date", today.toString()));
    }

    /** A prize order (type 4) claims the member's win of its rec_id; false when it is not theirs to claim. (Called where a prize order is placed.) */
    static boolean claim(ShopState state, Req r) {
        JSONObject w = state.find("wheel_wins", "rec_id", r.get("rec_id", ""));
        if (w == null || !w.getString("member_id").equals(r.member.getString("member_id")) || w.getIntValue("state") != 1) {
            return false;
        }
        w.put("state", 2);
        return true;
    }

    /** The member's wins: state 1 to claim, 2 claimed. */
    public Object lotteryLog(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        JSONArray list = new JSONArray();
        for (JSONObject w : state.rows("wheel_wins", w -> w.getString("member_id").equals(r.member.getString("member_id")))) {
            list.add(obj("rec_id", w.getString("rec_id"), "goods_id", w.getString("goods_id"), "goods_name", w.getString("goods_name"),
                    "state", w.getIntValue("state"), "btn_txt", w.getIntValue("state") == 1 ? "Claim" : "Claimed"));
        }
        return ok(obj("list", list));
    }

    /** The QR code and award number of one of the member's wins, to claim it at the shop. */
    public Object getOffline(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        JSONObject w = state.find("wheel_wins", "rec_id", r.get("rec_id", ""));
        if (w == null || !w.getString("member_id").equals(r.member.getString("member_id"))) {
            return fail("No such prize");
        }
        return ok(obj("goods_name", w.getString("goods_name"), "award_no", w.getString("award_no"),
                "qr_code_url", state.db.getJSONObject("wheel").getString("qr_code_base") + w.getString("award_no") + ".png"));
    }

    // ---- bargains (chop) ----

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private JSONObject chopOf(Req r) {
        return state.find("chops", "chop_id", r.get("chop_id", "1"));
    }

    /** 1 cutting, 2 cut down to the floor, 0 time up. */
    private static int chopStatus(JSONObject o) {
        return o.getDoubleValue("price_left") <= o.getDoubleValue("floor_price") ? 2 : o.getLongValue("end_time") < now() ? 0 : 1;
    }

    private JSONObject chopView(JSONObject o) {
        JSONObject g = state.find("goods", "goods_id", o.getString("goods_id"));
        double original = o.getDoubleValue("original_price");
        double floor = o.getDoubleValue("floor_price");
        double left = o.getDoubleValue("price_left");
        int status = chopStatus(o);
        return obj("chop_id", o.getString("chop_id"), "order_id", o.getString("order_id"), "order_sn", o.getString("order_sn"),
                "pay_sn", o.getString("pay_sn"), "goods_id", o.getString("goods_id"), "member_id", o.getString("member_id"),
                "goods_name", g.getString("goods_name"), "goods_short_name", g.getString("goods_name"), "goods_image", g.getString("goods_image_url"),
                "order_amount", money(left), "chop_original_price", o.getString("original_price"), "chop_status", status,
                "chop_price_total", money(original - left), "chop_price_total_left", money(left - floor),
                "chop_price_percent_left", money(100 * (left - floor) / (original - floor)), "chop_is_free", o.getIntValue("chop_is_free"),
                "chop_end_sec", Math.max(0, o.getLongValue("end_time") - now()), "chop_type", "0",
                "cut_round_num", String.valueOf(state.rows("chop_cuts", c -> c.getString("order_sn").equals(o.getString("order_sn"))).size()),
                "chop_status_txt", status == 2 ? "Cut done" : status == 1 ? "Cutting" : "Time up",
                "chop_btn_txt", status == 2 ? (o.getIntValue("chop_is_free") == 1 ? "Cut done" : state.rows("orders", x -> x.getString("order_sn").equals(o.getString("order_sn"))
                        && !"10".equals(x.getString("order_state"))).isEmpty() ? "Pay now" : "Paid") : "Invite friends to cut");
    }

    /** A bargain event: its goods, a page at a time, and the member's own bargains (error 10000 once it is over). */
    public Object chopIndex(Req r) {
        JSONObject chop = chopOf(r);
        if (chop == null || chop.getLongValue("chop_end_time") < now()) {
            return obj("code", 10000, "datas", obj("error", "The bargain event is over"));
        }
        List<JSONObject> goods = state.rows("chop_goods", c -> c.getString("chg_chop_id").equals(chop.getString("chop_id")));
        int curpage = r.num("curpage", 1);
        JSONArray items = new JSONArray();
        for (JSONObject c : page(goods, curpage, 10)) {
            JSONObject g = state.find("goods", "goods_id", c.getString("chg_goods_id"));
            int done = state.rows("chop_orders", o -> o.getString("goods_id").equals(c.getString("chg_goods_id")) && chopStatus(o) == 2).size();
            JSONObject item = new JSONObject(new LinkedHashMap<>(c));
            item.putAll(obj("chg_goods_commonid", g.getString("goods_commonid"), "chg_goods_name", g.getString("goods_name"),
                    "chg_goods_short_name", g.getString("goods_name"), "chg_goods_image", g.getString("goods_image_url"),
                    "chg_goods_price", g.getString("goods_price"), "chg_success_num", String.valueOf(done), "is_multiple_spec", 0,
                    "chg_btn_txt_1", c.getIntValue("chg_is_free") == 1 ? "Cut to free" : "Cut to $" + c.getString("chg_floor_price"),
                    "chg_btn_txt_2", "Start"));
            items.add(item);
        }
        JSONArray mine = new JSONArray();
        if (r.member != null) {
            state.rows("chop_orders", o -> o.getString("member_id").equals(r.member.getString("member_id"))).forEach(o -> mine.add(0, chopView(o)));
        }
        return ok(obj("chop_info", chop, "chop_goods_list", obj("page_total", (goods.size() + 9) / 10, "hasmore", hasMore(goods, curpage, 10),
                "items", items), "chop_in_Progress_list", mine));
    }

    /** Who has just cut a price down, for the marquee. */
    public Object success_polling_news(Req r) {
        JSONArray news = new JSONArray();
        for (JSONObject o : state.rows("chop_orders", o -> chopStatus(o) == 2)) {
            news.add(obj("member_name", state.find("members", "member_id", o.getString("member_id")).getString("user_name"),
                    "goods_name", state.find("goods", "goods_id", o.getString("goods_id")).getString("goods_name")));
        }
        return ok(news);
    }

    /** The member's bargain that was cut down since the last time, shown once. */
    public Object chop_success_popups(Req r) {
        List<JSONObject> done = r.member == null ? List.of() : state.rows("chop_orders", o -> o.getString("member_id").equals(r.member.getString("member_id"))
                && chopStatus(o) == 2 && o.getIntValue("popup_shown") == 0);
        if (done.isEmpty()) {
            return ok(obj("goods_info", null));
        }
        JSONObject o = done.get(0);
        o.put("popup_shown", 1);
        JSONObject v = chopView(o);
        return ok(obj("goods_info", obj("goods_id", v.getString("goods_id"), "goods_name", v.getString("goods_name"),
                "goods_image", v.getString("goods_image"), "order_amount", v.getString("order_amount"))));
    }

    /** A bargain goods' page: its price, pictures and how many bargains on it were cut down. */
    public Object chopDetail(Req r) {
        JSONObject g = state.find("goods", "goods_id", r.get("goods_id", ""));
        if (g == null) {
            return fail("No such goods");
        }
        int done = state.rows("chop_orders", o -> o.getString("goods_id").equals(g.getString("goods_id")) && chopStatus(o) == 2).size();
        return ok(obj("goods_info", obj("goods_id", g.getString("goods_id"), "goods_name", g.getString("goods_name"),
                "goods_image_primary", g.getString("goods_image_url"), "goods_price", g.getString("goods_price"),
                "chop_success_num", String.valueOf(done), "goods_spec_info", new JSONArray()),
                "goods_image", g.getString("goods_image_url"), "goods_evaluate_count", "0", "goods_evaluate_list", new JSONArray()));
    }

    /** The goods to bargain for (no specs here), or the member's running bargain on it. */
    public Object chopSpec(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        String goodsId = r.get("goods_id", "");
        List<JSONObject> running = state.rows("chop_orders", o -> o.getString("member_id").equals(r.member.getString("member_id"))
                && o.getString("goods_id").equals(goodsId) && chopStatus(o) == 1);
        if (!running.isEmpty()) {
            return ok(obj("order_sn", running.get(0).getString("order_sn")));
        }
        JSONObject g = state.find("goods", "goods_id", goodsId);
        return ok(obj("goods_info", obj("goods_id", goodsId, "goods_image_primary", g.getString("goods_image_url"),
                "goods_name", g.getString("goods_name"), "goods_spec_info", new JSONArray())));
    }

    /** One bargain with the friends who cut it; help_status 1 when the caller has cut it already. */
    public Object chopDetailSelf(Req r) {
        JSONObject o = state.find("chop_orders", "order_sn", r.get("order_sn", ""));
        if (o == null) {
            return fail("No such bargain");
        }
        String me = r.member == null ? "" : r.member.getString("member_id");
        JSONObject info = chopView(o);
        info.put("chop_share_title", chopOf(r).getString("chop_share_title"));
        info.put("help_status", state.rows("chop_cuts", c -> c.getString("order_sn").equals(o.getString("order_sn"))
                && c.getString("member_id").equals(me)).isEmpty() ? 0 : 1);
        if (!me.equals(o.getString("member_id"))) {
            info.put("chop_btn_txt", info.getIntValue("help_status") == 1 || info.getIntValue("chop_status") != 1 ? "Start my own bargain" : "Help cut");
        }
        JSONArray log = new JSONArray();
        for (JSONObject c : state.rows("chop_cuts", c -> c.getString("order_sn").equals(o.getString("order_sn")))) {
            JSONObject m = state.find("members", "member_id", c.getString("member_id"));
            log.add(0, obj("cuh_help_member_name", m.getString("user_name"), "cuh_cut_price", c.getString("cut_price"),
                    "cuh_is_new", c.getString("is_new"), "member_avatar", m.getString("member_avatar")));
        }
        return ok(obj("chop_info", info, "help_cut_log", log));
    }

    /** A friend cuts the price left: 40% of what is left above the floor, all of it once under 1.00. */
    public Object chopHelpCut(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        JSONObject o = state.find("chop_orders", "order_sn", r.get("order_sn", ""));
        String me = r.member.getString("member_id");
        if (o == null || chopStatus(o) != 1) {
            return fail("This bargain is over");
        }
        if (o.getString("member_id").equals(me)) {
            return fail("You cannot cut your own bargain");
        }
        if (state.rows("chop_cuts", c -> c.getString("order_sn").equals(o.getString("order_sn")) && c.getString("member_id").equals(me)).size() > 0) {
            return fail("You have cut this bargain already");
        }
        double above = o.getDoubleValue("price_left") - o.getDoubleValue("floor_price");
        double cut = above < 1 ? above : Math.round(above * 40) / 100.0;
        if (above - cut < 1) {
            cut = above;
        }
        o.put("price_left", money(o.getDoubleValue("price_left") - cut));
        boolean isNew = state.rows("chop_orders", x -> x.getString("member_id").equals(me)).isEmpty();
        state.table("chop_cuts").add(obj("order_sn", o.getString("order_sn"), "member_id", me, "cut_price", money(cut), "is_new", isNew ? "1" : "0"));
        if (chopStatus(o) == 2 && o.getIntValue("chop_is_free") == 0) {
            o.put("pay_sn", "P" + o.getString("order_sn"));
            JSONObject g = state.find("goods", "goods_id", o.getString("goods_id"));
            JSONObject a = state.find("addresses", "address_id", o.getString("address_id"));
            int id = state.table("orders").stream().mapToInt(x -> ((JSONObject) x).getIntValue("order_id")).max().orElse(0) + 1;
            String price = o.getString("price_left");
            state.table("orders").add(obj("order_id", String.valueOf(id), "order_sn", o.getString("order_sn"), "pay_sn", o.getString("pay_sn"),
                    "member_id", o.getString("member_id"), "store_id", g.getString("store_id"),
                    "store_name", state.find("stores", "store_id", g.getString("store_id")).getString("store_name"), "order_state", "10",
                    "payment_name", "", "payment_code", "", "order_amount", price, "goods_amount", price, "add_time", String.valueOf(now()), "order_type", "6",
                    "oversea_discount_amount", "0.00", "coupon_total_price", "0.00", "confirm_cash_pay_time", "0", "if_cancel2", false, "return_can", 0,
                    "evaluation_state", "0", "shipping_fee", "0.00", "reciver_name", a == null ? "" : a.getString("true_name"),
                    "reciver_phone", a == null ? "" : a.getString("code").replaceFirst("^0+", "") + a.getString("mob_phone"),
                    "reciver_address", a == null ? "" : a.getString("area_info") + " " + a.getString("address"), "order_message", "", "write_off_code", "",
                    "refund", "0", "in_refund", "0", "if_complain", false, "extend_order_goods", List.of(obj("rec_id", String.valueOf(id * 100),
                            "goods_id", g.getString("goods_id"), "goods_name", g.getString("goods_name"), "goods_image_url", g.getString("goods_image_url"),
                            "goods_num", "1", "goods_price", price, "goods_pay_price", price, "goods_type", "1", "refund", "0", "in_refund", "0",
                            "goods_only_refund", "0", "goods_only_return", "0", "buyer_cancle_time", "0", "refund_state_msg", "", "oversea_discount_price", "0.00"))));
        }
        List<JSONObject> own = state.rows("chop_orders", x -> x.getString("member_id").equals(me) && chopStatus(x) == 1);
        JSONObject recent = null;
        if (!own.isEmpty()) {
            JSONObject v = chopView(own.get(own.size() - 1));
            recent = obj("order_id", v.getString("order_id"), "order_sn", v.getString("order_sn"), "goods_id", v.getString("goods_id"),
                    "chop_is_free", v.getIntValue("chop_is_free"), "goods_name", v.getString("goods_name"),
                    "chop_goods_price", v.getString("order_amount"), "chop_price_percent_left", v.getString("chop_price_percent_left"));
        }
        return ok(obj("cut_info", obj("member_avatar", r.member.getString("member_avatar"), "cut_price", money(cut)), "self_recent_chop", recent));
    }

    /** Counts a share of a bargain or charity event. */
    public Object goods_addShare(Req r) {
        state.table("shares").add(obj("member_id", r.member == null ? "" : r.member.getString("member_id"), "activity_id", r.get("activity_id", ""),
                "activity_type_id", r.get("activity_type_id", ""), "goods_id", r.get("goods_id", "")));
        return ok("1");
    }

    /**
     * A member's bargain order starts a bargain on the goods at its price, for the event's hours, to be sent to the address. Returns its order sn.
     * (Called where an order of type 6 is placed.)
     */
    static String startChop(ShopState state, String chopId, String goodsId, String memberId, String addressId) {
        JSONObject c = state.rows("chop_goods", x -> x.getString("chg_chop_id").equals(chopId) && x.getString("chg_goods_id").equals(goodsId)).get(0);
        int n = state.table("chop_orders").size() + 1;
        String sn = "CH" + (1000 + n);
        state.table("chop_orders").add(obj("order_id", String.valueOf(n), "order_sn", sn, "pay_sn", "", "chop_id", chopId, "goods_id", goodsId,
                "member_id", memberId, "original_price", state.find("goods", "goods_id", goodsId).getString("goods_price"),
                "price_left", state.find("goods", "goods_id", goodsId).getString("goods_price"), "floor_price", c.getString("chg_floor_price"),
                "chop_is_free", c.getIntValue("chg_is_free"), "end_time", String.valueOf(now() + 3600L * c.getIntValue("chg_hours")), "popup_shown", 0,
                "address_id", addressId));
        return sn;
    }

    // ---- charity ----

    /** A charity event: the goods, its state (1 not started, 2 on, 3 over), the money raised, donors and the share ranking. */
    public Object charityIndex(Req r) {
        JSONObject c = state.find("charities", "charity_id", r.get("charity_id", "1"));
        if (c == null) {
            return fail("No such charity event");
        }
        String id = c.getString("charity_id");
        JSONObject g = state.find("goods", "goods_id", c.getString("charity_goods_id"));
        List<JSONObject> donations = state.rows("charity_donations", d -> d.getString("charity_id").equals(id));
        String me = r.member == null ? "" : r.member.getString("member_id");
        long mine = donations.stream().filter(d -> d.getString("member_id").equals(me)).count();
        JSONObject info = new JSONObject(new LinkedHashMap<>(c));
        info.putAll(obj("goods_image", g.getString("goods_image_url"), "goods_price", g.getString("goods_price"), "goods_name", g.getString("goods_name"),
                "charity_status", now() < c.getLongValue("charity_start_time") ? "1" : now() > c.getLongValue("charity_end_time") ? "3" : "2",
                "buy_can", mine < c.getIntValue("charity_limited_quantity") ? 1 : 0,
                "member_number_all", String.valueOf(donations.stream().map(d -> d.getString("member_id")).distinct().count())));
        Map<String, Long> shares = new TreeMap<>();
        state.rows("shares", x -> x.getString("activity_type_id").equals("1") && x.getString("activity_id").equals(id) && !x.getString("member_id").isEmpty())
                .forEach(x -> shares.merge(x.getString("member_id"), 1L, Long::sum));
        List<String> ranked = new ArrayList<>(shares.keySet());
        ranked.sort((a, b) -> Long.compare(shares.get(b), shares.get(a)));
        JSONArray rankings = new JSONArray();
        for (String m : ranked) {
            JSONObject member = state.find("members", "member_id", m);
            rankings.add(obj("member_name", member.getString("user_name"), "member_avatar", member.getString("member_avatar"), "share_num", String.valueOf(shares.get(m))));
        }
        JSONObject myRank = !shares.containsKey(me) ? null : obj("share_rankings", ranked.indexOf(me) + 1, "share_num", String.valueOf(shares.get(me)),
                "member_name", r.member.getString("user_name"), "member_avatar", r.member.getString("member_avatar"));
        return ok(obj("basic_info", info, "money_all", donations.stream().mapToDouble(d -> d.getDoubleValue("amount")).sum(),
                "member_share_ranking", myRank, "share_rankings", rankings));
    }

    /** The donors' words on a charity event, 10 a page. */
    public Object onGetEvaluateData(Req r) {
        String id = r.get("charity_id", "1");
        List<JSONObject> all = state.rows("charity_comments", x -> x.getString("charity_id").equals(id));
        int curpage = r.num("page", 1);
        JSONArray list = new JSONArray();
        for (JSONObject x : page(all, curpage, 10)) {
            JSONObject m = state.find("members", "member_id", x.getString("member_id"));
            JSONObject item = new JSONObject(new LinkedHashMap<>(x));
            item.putAll(obj("member_name", m.getString("user_name"), "member_avatar", m.getString("member_avatar")));
            list.add(item);
        }
        return ok(obj("list_total", String.valueOf(all.size()), "is_nextpage", hasMore(all, curpage, 10) ? 1 : 0, "goodsevallist", list));
    }

    /** A paid charity order adds its amount to the event's money raised. (Called where an order of type 5 is paid.) */
    static void donate(ShopState state, String charityId, String memberId, String amount, String orderSn) {
        state.table("charity_donations").add(obj("charity_id", charityId, "member_id", memberId, "amount", amount, "order_sn", orderSn));
    }

    /**
     * A member's group order joins the team of that sn, or opens a new team when the sn is empty; each unit sold
     * counts against the deal's stock. Returns the team's sn. (Called where a group-buy order is placed.)
     */
    static String joinTeam(ShopState state, String sn, String goodsId, String memberId, int count) {
        JSONObject d = state.find("group_deals", "goods_id", goodsId);
        JSONObject team = sn == null || sn.isEmpty() ? null : state.find("group_teams", "spellgroup_sn", sn);
        if (team == null) {
            team = obj("spellgroup_sn", "SG" + (1001 + state.table("group_teams").size()), "goods_id", goodsId,
                    "member_ids", new JSONArray(), "close_time", String.valueOf(now() + 86400));
            state.table("group_teams").add(team);
        }
        if (!team.getJSONArray("member_ids").contains(memberId)) {
            team.getJSONArray("member_ids").add(memberId);
        }
        d.put("goods_salenum", String.valueOf(d.getIntValue("goods_salenum") + count));
        return team.getString("spellgroup_sn");
    }

    /** The price of a goods in a group-buy order (type 2: the deal's) or a charity order (type 5: the event's), else null. */
    static String promoPrice(ShopState state, Req r, String goodsId) {
        JSONObject d = "2".equals(r.get("order_type", "")) ? state.find("group_deals", "goods_id", goodsId) : null;
        JSONObject c = "5".equals(r.get("order_type", "")) ? state.find("charities", "charity_id", r.get("promotions_id", "")) : null;
        return d != null ? d.getString("group_price") : c != null && c.getString("charity_goods_id").equals(goodsId) ? c.getString("charity_goods_price") : null;
    }

    /** Whether a charity order (type 5) ships free, as its event says. */
    static boolean freeShipping(ShopState state, Req r) {
        JSONObject c = "5".equals(r.get("order_type", "")) ? state.find("charities", "charity_id", r.get("promotions_id", "")) : null;
        return c != null && "1".equals(c.getString("charity_free_shipping"));
    }

    /** A paid group-buy order (type 2) joins its team, or opens one; a paid charity order (type 5) is a donation. (Called where orders are paid.) */
    static void paid(ShopState state, JSONObject o) {
        if ("2".equals(o.getString("order_type"))) {
            JSONObject item = o.getJSONArray("extend_order_goods").getJSONObject(0);
            o.put("spellgroup_sn", joinTeam(state, o.getString("spellgroup_sn"), item.getString("goods_id"), o.getString("member_id"), item.getIntValue("goods_num")));
        } else if ("5".equals(o.getString("order_type"))) {
            donate(state, o.getString("promotions_id"), o.getString("member_id"), o.getString("goods_amount"), o.getString("order_sn"));
        }
    }
}
