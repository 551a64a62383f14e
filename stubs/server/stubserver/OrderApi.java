// Stand-in for the shop's API server (stubs/server): the endpoints of orders and after-sales,
// one public method per func name (see ShopApi for the envelope and paging helpers).
package stubserver;

import static stubserver.ShopApi.fail;
import static stubserver.ShopApi.obj;
import static stubserver.ShopApi.ok;
import static stubserver.ShopApi.signInFirst;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;

public final class OrderApi {

    private final ShopState state;

    OrderApi(ShopState state) {
        this.state = state;
    }

    /** The signed-in member's order named by the param order_id, or null. */
    private JSONObject order(Req r, String param) {
        String id = r.get(param, "");
        List<JSONObject> found = state.rows("orders", o -> o.getString("order_id").equals(id)
                && o.getString("member_id").equals(r.member.getString("member_id")));
        return found.isEmpty() ? null : found.get(0);
    }

    private JSONObject orderBySn(Req r) {
        String sn = r.get("order_sn", "");
        List<JSONObject> found = state.rows("orders", o -> o.getString("order_sn").equals(sn)
                && o.getString("member_id").equals(r.member.getString("member_id")));
        return found.isEmpty() ? null : found.get(0);
    }

    private static boolean in(JSONObject order, String... states) {
        return List.of(states).contains(order.getString("order_state"));
    }

    // ---- orders ----

    /** Paying an order of the list: its pay_sn, while the order waits for payment. */
    public Object checkPaySn(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        String id = r.member.getString("member_id");
        List<JSONObject> found = state.rows("orders", o -> o.getString("member_id").equals(id)
                && o.getString("order_sn").equals(r.get("order_sn", "")) && o.getString("pay_sn").equals(r.get("pay_sn", "")));
        if (found.isEmpty() || !in(found.get(0), "10")) {
            return fail("This order can no longer be paid");
        }
        return ok(obj("pay_sn", found.get(0).getString("pay_sn")));
    }

    /** Cancels a whole order before it ships, or with goods_id only those goods (the order ends when none is left). */
    public Object orderCancel(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        JSONObject order = order(r, "order_id");
        if (order == null || !in(order, "10", "20")) {
            return fail("This order can no longer be cancelled");
        }
        JSONArray goods = order.getJSONArray("extend_order_goods");
        // the app joins the chosen goods ids in list order with no separator
        String chosen = r.get("goods_id", "");
        if (!chosen.isEmpty()) {
            double amount = order.getDoubleValue("order_amount");
            for (Object o : goods) {
                JSONObject g = (JSONObject) o;
                if (chosen.startsWith(g.getString("goods_id")) && "0".equals(g.getString("buyer_cancle_time"))) {
                    chosen = chosen.substring(g.getString("goods_id").length());
                    g.put("buyer_cancle_time", String.valueOf(System.currentTimeMillis() / 1000));
                    amount -= g.getDoubleValue("goods_pay_price");
                }
            }
            order.put("order_amount", String.format("%.2f", amount));
        }
        if (r.get("goods_id", "").isEmpty() || goods.stream().noneMatch(g -> "0".equals(((JSONObject) g).getString("buyer_cancle_time")))) {
            order.put("order_state", "0");
        }
        return ok("1");
    }

    /** Deletes a cancelled or completed order. */
    public Object orderDelete(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        JSONObject order = order(r, "order_id");
        if (order == null || !in(order, "0", "40")) {
            return fail("This order cannot be deleted");
        }
        state.table("orders").remove(order);
        return ok("1");
    }

    /** Confirms receipt of a shipped order, which completes it. */
    public Object orderReceive(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        JSONObject order = order(r, "order_id");
        if (order == null || !in(order, "30", "35")) {
            return fail("This order is not on its way");
        }
        order.put("order_state", "40");
        return ok("1");
    }

    /** One order's details: recipient, store, amounts and goods. */
    public Object show_order(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        JSONObject o = order(r, "order_id");
        if (o == null) {
            return fail("No such order");
        }
        JSONObject store = state.find("stores", "store_id", o.getString("store_id"));
        JSONArray goods = new JSONArray();
        for (Object g : o.getJSONArray("extend_order_goods")) {
            JSONObject line = new JSONObject((JSONObject) g);
            line.put("goods_image", line.getString("goods_image_url"));
            goods.add(line);
        }
        return ok(obj("order_info", obj("order_sn", o.getString("order_sn"), "add_time", o.getString("add_time"),
                "payment_name", o.getString("payment_name"), "goods_amount", o.getString("goods_amount"),
                "order_amount", o.getString("order_amount"), "shipping_fee", o.getString("shipping_fee"),
                "delivery_fee", "0.00", "delivery_distance", "0", "handling_fee", "0.00", "handling_fee_s", "0.00",
                "oversea_discount_amount", o.getString("oversea_discount_amount"), "store_coupon_price", o.getString("coupon_total_price"),
                "platform_coupon_price", "0.00",
                "extend_order_common", obj("reciver_name", o.getString("reciver_name"), "reciver_province_id", "0",
                        "order_message", o.getString("order_message"),
                        "reciver_info", obj("phone", o.getString("reciver_phone"), "address", o.getString("reciver_address"))),
                "extend_store", obj("store_name", store.getString("store_name"), "store_phone", store.getString("store_phone"),
                        "area_info", store.getString("area_info")),
                "spellgroup_order_info", List.of(obj("state_desc", "")), "extend_order_goods", goods)));
    }

    /** The courier and the tracking steps of a shipped order. */
    public Object search_deliver(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        JSONObject o = order(r, "order_id");
        if (o == null || o.getJSONArray("deliver_info") == null) {
            return fail("This order has not shipped yet");
        }
        return ok(obj("delivery_staff_info", o.getJSONObject("delivery_staff_info"), "deliver_info", o.getJSONArray("deliver_info")));
    }
    // ---- refunds and returns ----

    public Object refund_reasons_list(Req r) {
        String type = r.get("type", "1");
        return ok(state.rows("refund_reasons", x -> x.getString("type").equals(type)));
    }

    /** The amount a whole-order refund gives back. */
    public Object refund_info(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        JSONObject order = order(r, "order_id");
        if (order == null || !in(order, "20") || !"1".equals(order.getString("refund")) || !"0".equals(order.getString("in_refund"))) {
            return fail("This order cannot be refunded");
        }
        return ok(obj("order", obj("order_amount", order.getString("order_amount"))));
    }

    /** Applies for a refund of a whole paid order that has not shipped, with at least one photo. */
    public Object confirm_refund(Req r) {
        Object refused = refund_info(r);
        if (((JSONObject) refused).getIntValue("code") != 200) {
            return refused;
        }
        if (!r.files.containsKey("refund_pic1")) {
            return fail("Please add a photo");
        }
        JSONObject order = order(r, "order_id");
        JSONArray goods = order.getJSONArray("extend_order_goods");
        JSONObject first = goods.getJSONObject(0);
        goods.forEach(g -> ((JSONObject) g).put("in_refund", "1"));
        order.put("in_refund", "1");
        addRefund(r, order, first, "0", goods.size() == 1 ? first.getString("goods_num") : "1", order.getString("order_amount"), "1", "");
        return ok("1");
    }

    /** The paid amount and count of one goods of an order, for a refund or return of it. */
    public Object refund2_info(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        JSONObject order = order(r, "order_id");
        JSONObject goods = order == null ? null : goods(order, r.get("goods_id", ""));
        if (goods == null || !in(order, "20", "30", "35", "40") || !"1".equals(goods.getString("refund")) || "1".equals(goods.getString("in_refund"))) {
            return fail("These goods cannot be refunded");
        }
        return ok(obj("order_data", obj("order_state", order.getString("order_state"), "shipping_all", order.getString("shipping_fee")),
                "goods", obj("goods_num", goods.getString("goods_num"), "goods_pay_price", goods.getString("goods_pay_price"))));
    }

    /** Applies for a refund (refund_type 1) or return (2) of some of one goods, up to what was paid, with at least one photo. */
    public Object confirm_refund2(Req r) {
        Object refused = refund2_info(r);
        if (((JSONObject) refused).getIntValue("code") != 200) {
            return refused;
        }
        JSONObject order = order(r, "order_id");
        JSONObject goods = goods(order, r.get("goods_id", ""));
        double amount;
        try {
            amount = Double.parseDouble(r.get("refund_amount", ""));
        } catch (NumberFormatException e) {
            amount = -1;
        }
        if (amount < 0.01 || amount > goods.getDoubleValue("goods_pay_price") || r.num("goods_num", 0) < 1
                || r.num("goods_num", 0) > goods.getIntValue("goods_num") || state.find("refund_reasons", "reason_id", r.get("reason_id", "")) == null) {
            return fail("Please check the amount, count and reason");
        }
        if (!r.files.containsKey("refund_pic1")) {
            return fail("Please add a photo");
        }
        goods.put("in_refund", "1");
        addRefund(r, order, goods, goods.getString("goods_id"), r.get("goods_num", ""), String.format("%.2f", amount),
                r.get("refund_type", "1"), r.get("reason_id", ""));
        return ok("1");
    }

    private static JSONObject goods(JSONObject order, String goodsId) {
        for (Object g : order.getJSONArray("extend_order_goods")) {
            if (((JSONObject) g).getString("rec_id").equals(goodsId)) {
                return (JSONObject) g;
            }
        }
        return null;
    }

    private void addRefund(Req r, JSONObject order, JSONObject goods, String goodsId, String num, String amount, String type, String reasonId) {
        JSONArray refunds = state.table("refunds");
        String id = String.valueOf(refunds.stream().mapToInt(x -> ((JSONObject) x).getIntValue("refund_id")).max().orElse(0) + 1);
        JSONObject reason = state.find("refund_reasons", "reason_id", reasonId);
        JSONArray pics = new JSONArray();
        for (int i = 1; r.files.containsKey("refund_pic" + i); i++) {
            pics.add(ShopServer.shared().url() + "img/refund" + id + "_" + i + ".png");
        }
        refunds.add(obj("refund_id", id, "refund_sn", "R" + (1000 + Integer.parseInt(id)), "member_id", r.member.getString("member_id"),
                "order_id", order.getString("order_id"), "order_sn", order.getString("order_sn"), "store_name", order.getString("store_name"),
                "goods_id", goodsId, "goods_name", goods.getString("goods_name"), "goods_image", goods.getString("goods_image_url"),
                "goods_num", num, "refund_amount", amount, "refund_type", type, "refund_state", "1", "seller_state", "1", "goods_state", "1",
                "add_time", String.valueOf(System.currentTimeMillis() / 1000), "reason_info", reason == null ? "" : reason.getString("reason_info"),
                "buyer_message", r.get("buyer_message", ""), "seller_message", "", "admin_message", "", "buyer_cancle_time", "0",
                "pic_image", pics, "express_name", "", "invoice_no", "", "return_seller_name", "", "return_telphone", "", "return_address", ""));
    }

    private List<JSONObject> refundsOf(Req r, String type) {
        List<JSONObject> refunds = state.rows("refunds", x -> x.getString("member_id").equals(r.member.getString("member_id"))
                && x.getString("refund_type").equals(type));
        refunds.sort(Comparator.comparing((JSONObject x) -> x.getIntValue("refund_id")).reversed());
        return refunds;
    }

    /** The member's refund records (refund only), newest first, 10 a page. */
    public Object refund_apply(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        List<JSONObject> refunds = refundsOf(r, "1");
        int curpage = r.num("curpage", 1);
        JSONArray list = new JSONArray();
        for (JSONObject x : ShopApi.page(refunds, curpage, 10)) {
            JSONObject row = new JSONObject(x);
            row.put("goods_list", List.of(obj("goods_name", x.getString("goods_name"), "goods_image_url", x.getString("goods_image"))));
            list.add(row);
        }
        return obj("code", 200, "hasmore", ShopApi.hasMore(refunds, curpage, 10), "datas", obj("refund_list", list));
    }

    /** The member's returns, newest first, with the couriers to send goods back by. */
    public Object sales_return(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        List<JSONObject> returns = refundsOf(r, "2");
        int curpage = r.num("curpage", 1);
        int size = r.num("pagesize", 10);
        JSONArray list = new JSONArray();
        for (JSONObject x : ShopApi.page(returns, curpage, size)) {
            JSONObject row = new JSONObject(x);
            JSONArray pics = new JSONArray();
            x.getJSONArray("pic_image").forEach(url -> pics.add(obj("imgurl", url)));
            row.put("pic_list", pics);
            list.add(row);
        }
        return obj("code", 200, "hasmore", ShopApi.hasMore(returns, curpage, size), "datas", obj("return_list", list, "express_list", state.table("express")));
    }

    private Object cancelRefund(Req r, String type) {
        if (r.member == null) {
            return signInFirst();
        }
        JSONObject x = state.find("refunds", "refund_id", r.get("refund_id", ""));
        if (x == null || !x.getString("member_id").equals(r.member.getString("member_id")) || !x.getString("refund_type").equals(type)
                || !"1".equals(x.getString("seller_state")) || !"0".equals(x.getString("buyer_cancle_time"))) {
            return fail("This application can no longer be cancelled");
        }
        x.put("buyer_cancle_time", String.valueOf(System.currentTimeMillis() / 1000));
        JSONObject order = state.find("orders", "order_id", x.getString("order_id"));
        if (order != null) {
            order.getJSONArray("extend_order_goods").forEach(g -> {
                if (x.getString("goods_id").equals("0") || ((JSONObject) g).getString("goods_id").equals(x.getString("goods_id"))) {
                    ((JSONObject) g).put("in_refund", "0");
                }
            });
            if (x.getString("goods_id").equals("0")) {
                order.put("in_refund", "0");
            }
        }
        return ok("1");
    }

    public Object refund_cancle(Req r) {
        return cancelRefund(r, "1");
    }

    public Object return_cancel(Req r) {
        return cancelRefund(r, "2");
    }

    /** The courier and tracking number of goods sent back, once the seller agreed to the return. */
    public Object LOGISTICS_UPLOAD_URL(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        JSONObject x = state.find("refunds", "refund_id", r.get("return_id", ""));
        JSONObject express = state.find("express", "id", r.get("express_id", ""));
        if (x == null || !x.getString("member_id").equals(r.member.getString("member_id")) || !"2".equals(x.getString("seller_state"))
                || !"1".equals(x.getString("goods_state"))) {
            return fail("These goods cannot be sent back now");
        }
        if (express == null || r.get("invoice_no", "").isEmpty()) {
            return fail("Please choose a courier and enter the tracking number");
        }
        x.put("goods_state", "2");
        x.put("express_name", express.getString("e_name"));
        x.put("invoice_no", r.get("invoice_no", ""));
        return ok("The goods are on their way back to the seller");
    }

    // ---- complaints ----

    private static final java.util.Map<String, String> COMPLAINT_STATES = java.util.Map.of("10", "New", "20", "Seller answered",
            "30", "In talks", "40", "Waiting for the platform", "99", "Closed");

    /** The goods of an order to pick from, with the store, for a complaint, a refund or a partial cancel. */
    private Object goodsToPick(Req r, boolean eligible) {
        if (r.member == null) {
            return signInFirst();
        }
        JSONObject order = order(r, "order_id");
        if (order == null || !eligible) {
            return fail("No goods of this order can be chosen");
        }
        JSONArray list = new JSONArray();
        for (Object o : order.getJSONArray("extend_order_goods")) {
            JSONObject g = (JSONObject) o;
            if ("0".equals(g.getString("buyer_cancle_time"))) {
                list.add(obj("rec_id", g.getString("rec_id"), "order_id", order.getString("order_id"), "goods_id", g.getString("goods_id"),
                        "goods_name", g.getString("goods_name"), "goods_spec", "", "goods_image_url", g.getString("goods_image_url"),
                        "goods_pay_price", g.getString("goods_pay_price"), "goods_num", g.getString("goods_num")));
            }
        }
        return ok(obj("store_name", order.getString("store_name"), "order_goods_list", list));
    }

    public Object complain_goods_list(Req r) {
        JSONObject order = r.member == null ? null : order(r, "order_id");
        return goodsToPick(r, order != null && order.getBooleanValue("if_complain"));
    }

    public Object refund_all_goods(Req r) {
        JSONObject order = r.member == null ? null : order(r, "order_id");
        return goodsToPick(r, order != null && in(order, "20", "30", "35", "40"));
    }

    public Object cancel_goods_list(Req r) {
        JSONObject order = r.member == null ? null : order(r, "order_id");
        return goodsToPick(r, order != null && in(order, "10", "20"));
    }

    /** Whether the chosen goods may be refunded or returned (result 1) or not (0). */
    public Object get_score(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        JSONObject order = order(r, "order_id");
        boolean can = order != null && in(order, "20", "30", "35", "40");
        for (String id : r.get("goods_id", "").split(",")) {
            JSONObject g = order == null ? null : goods(order, id);
            can &= g != null && "1".equals(g.getString("refund")) && !"1".equals(g.getString("in_refund"));
        }
        return obj("code", 200, "data", obj("result", can ? 1 : 0));
    }

    /** The subjects a complaint about these goods can have. */
    public Object complaints(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        return ok(obj("subject_list", state.table("complain_subjects")));
    }

    /** A complaint photo: kept under a new image address. */
    public Object complaints_img(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        byte[] image = r.files.get("complain_pic");
        if (image == null || image.length == 0) {
            return fail("No image");
        }
        return ok(obj("1", ShopServer.shared().url() + "img/complain" + state.table("complaints").size() + "_" + image.length + ".png"));
    }

    /** Files a complaint about one goods of an order: subject "id,content", text and at least one photo. */
    public Object complaints_submit(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        JSONObject order = order(r, "input_order_id");
        JSONObject goods = order == null ? null : goods(order, r.get("input_goods_id", "").split(",")[0]);
        String[] subject = r.get("input_complain_subject", "").split(",", 2);
        if (goods == null || !order.getBooleanValue("if_complain")) {
            return fail("These goods cannot be complained about");
        }
        if (state.find("complain_subjects", "complain_subject_id", subject[0]) == null || r.get("input_complain_content", "").isEmpty()
                || r.get("complain_pic1", "").isEmpty()) {
            return fail("Please choose a subject, describe the problem and add a photo");
        }
        JSONArray complaints = state.table("complaints");
        String id = String.valueOf(complaints.size() + 1);
        complaints.add(obj("complain_id", id, "member_id", r.member.getString("member_id"), "accused_name", order.getString("store_name"),
                "complain_datetime", String.valueOf(System.currentTimeMillis() / 1000), "order_sn", order.getString("order_sn"),
                "order_goods_id", goods.getString("rec_id"), "goods_name", goods.getString("goods_name"), "goods_image", goods.getString("goods_image_url"),
                "complain_state", "10", "complain_subject_content", subject[subject.length - 1],
                "complain_content", r.get("input_complain_content", ""), "complain_handle_datetime", "0",
                "complain_pic1", r.get("complain_pic1", ""), "complain_pic2", r.get("complain_pic2", ""), "complain_pic3", r.get("complain_pic3", ""),
                "appeal_message", "", "final_handle_message", "", "final_handle_datetime", "0", "talk", new JSONArray()));
        return ok("Your complaint has been sent");
    }

    private JSONObject complaint(Req r, String param) {
        JSONObject c = state.find("complaints", "complain_id", r.get(param, ""));
        return c == null || !c.getString("member_id").equals(r.member.getString("member_id")) ? null : c;
    }

    /** The member's complaints (complain_state 1 open, 2 closed, else all), newest first, 10 a page, with their goods. */
    public Object complaints_list(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        String filter = r.get("complain_state", "");
        List<JSONObject> all = state.rows("complaints", c -> c.getString("member_id").equals(r.member.getString("member_id"))
                && (filter.equals("1") ? !c.getString("complain_state").equals("99") : !filter.equals("2") || c.getString("complain_state").equals("99")));
        all.sort(Comparator.comparing((JSONObject c) -> c.getIntValue("complain_id")).reversed());
        int curpage = r.num("curpage", 1);
        JSONArray list = new JSONArray();
        JSONArray goods = new JSONArray();
        for (JSONObject c : ShopApi.page(all, curpage, 10)) {
            JSONObject row = new JSONObject(c);
            row.put("complain_state_desc", COMPLAINT_STATES.get(c.getString("complain_state")));
            list.add(row);
            goods.add(obj("rec_id", c.getString("order_goods_id"), "goods_name", c.getString("goods_name"), "goods_image", c.getString("goods_image")));
        }
        return obj("code", 200, "hasmore", ShopApi.hasMore(all, curpage, 10), "datas", obj("list", list, "goods_list", goods));
    }

    public Object cancel_complaint(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        JSONObject c = complaint(r, "complain_id");
        if (c == null || c.getString("complain_state").equals("99")) {
            return fail("This complaint is already closed");
        }
        c.put("complain_state", "99");
        c.put("final_handle_message", "Cancelled by the buyer");
        c.put("final_handle_datetime", String.valueOf(System.currentTimeMillis() / 1000));
        return ok("The complaint is cancelled");
    }

    public Object complaint_details(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        JSONObject c = complaint(r, "complain_id");
        return c == null ? fail("No such complaint") : ok(c);
    }

    /** The talk between buyer and seller about a complaint; css says who spoke. */
    public Object get_complain_talk(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        JSONObject c = complaint(r, "complain_id");
        return c == null ? fail("No such complaint") : ok(c.getJSONArray("talk"));
    }

    public Object publish_complain_talk(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        JSONObject c = complaint(r, "complain_id");
        if (c == null || !List.of("20", "30").contains(c.getString("complain_state")) || r.get("complain_talk", "").isEmpty()) {
            return fail("You cannot talk about this complaint now");
        }
        c.getJSONArray("talk").add(obj("css", "accuser", "talk", r.member.getString("user_name") + ": " + r.get("complain_talk", "")));
        c.put("complain_state", "30");
        return ok("1");
    }

    /** Asks the platform to decide a complaint in talks. */
    public Object apply_handle(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        JSONObject c = complaint(r, "input_complain_id");
        if (c == null || !List.of("20", "30").contains(c.getString("complain_state"))) {
            return fail("The platform cannot be asked now");
        }
        c.put("complain_state", "40");
        return ok("The platform will decide");
    }

    // ---- reviews ----

    /** The goods of a completed order still to review. */
    public Object evaluate_goods_list(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        JSONObject order = orderBySn(r);
        if (order == null || !in(order, "40") || !"0".equals(order.getString("evaluation_state"))) {
            return fail("This order cannot be reviewed");
        }
        JSONArray goods = new JSONArray();
        for (Object g : order.getJSONArray("extend_order_goods")) {
            JSONObject line = new JSONObject((JSONObject) g);
            line.put("goods_image", line.getString("goods_image_url"));
            goods.add(line);
        }
        return ok(goods);
    }

    /** A review photo: kept under a new image address. */
    public Object swfupload(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        byte[] image = r.files.get("evaluate_image");
        if (image == null || image.length == 0) {
            return fail("No image");
        }
        return ok(obj("img_path", ShopServer.shared().url() + "img/evaluate" + state.table("evaluations").size() + "_" + image.length + ".png"));
    }

    /** Reviews every goods of a completed order (scores 1-5) and marks the order reviewed. */
    public Object comment(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        JSONObject order = orderBySn(r);
        if (order == null || !in(order, "40") || !"0".equals(order.getString("evaluation_state"))) {
            return fail("This order cannot be reviewed");
        }
        JSONArray reviews = JSONArray.parseArray(r.get("good_arr", "[]"));
        if (reviews.size() != order.getJSONArray("extend_order_goods").size()) {
            return fail("Please review every goods");
        }
        for (Object o : reviews) {
            JSONObject g = (JSONObject) o;
            if (g.getFloatValue("evaluate_score") < 1 || g.getFloatValue("evaluate_score") > 5) {
                return fail("Please rate every goods");
            }
        }
        for (Object o : reviews) {
            JSONObject g = (JSONObject) o;
            String images = g.getString("geval_image");
            state.table("evaluations").add(obj("member_id", r.member.getString("member_id"), "geval_orderid", order.getString("order_id"),
                    "geval_goodsid", g.getString("goods_id"), "geval_goodsname", g.getString("goods_name"),
                    "geval_goodsimage", g.getString("goods_image"), "geval_content", g.getString("evaluate_comment"),
                    "geval_scores", String.valueOf(Math.round(g.getFloatValue("evaluate_score"))),
                    "geval_addtime", String.valueOf(System.currentTimeMillis() / 1000), "geval_explain", "",
                    "geval_image", images == null ? List.of() : List.of(images.split(","))));
        }
        order.put("evaluation_state", "1");
        return ok(obj("msg", "Thank you for your review", "coupon", obj("coupon_id", "")));
    }

    /** The member's reviews, newest first, 10 a page. */
    public Object get_Evaluation(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        List<JSONObject> reviews = state.rows("evaluations", e -> e.getString("member_id").equals(r.member.getString("member_id")));
        reviews.sort(Comparator.comparing((JSONObject e) -> e.getLongValue("geval_addtime")).reversed());
        int curpage = r.num("curpage", 1);
        return obj("code", 200, "hasmore", ShopApi.hasMore(reviews, curpage, 10), "datas", obj("list", ShopApi.page(reviews, curpage, 10)));
    }
}
