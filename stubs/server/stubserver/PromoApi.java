// Stand-in for the shop's API server (stubs/server): the endpoints of group buy, bargains, lucky wheel and charity (jobs promo 1-17),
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

import java.time.LocalDate;
import java.util.List;
import java.util.Random;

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
                "group_price_old", g.getString("goods_price"), "group_stock", d.getString("group_stock"),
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
                "group_price_old", g.getString("goods_price"), "group_end_time", d.getString("group_end_time"), "max_buy_num", surplus);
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

    private final Random draw = new Random();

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
}
