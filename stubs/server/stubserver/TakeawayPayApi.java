// Stand-in for the shop's API server (stubs/server): paying takeaway orders (index.php funcs that
// SurePayListActivityTW calls). It comes before ShoppingApi, so the shared cash/AEON funcs reach it first: a takeaway
// pay number is paid here, any other goes on to ShoppingApi.
package stubserver;

import static stubserver.ShopApi.fail;
import static stubserver.ShopApi.obj;
import static stubserver.ShopApi.ok;
import static stubserver.ShopApi.signInFirst;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

public final class TakeawayPayApi {

    private final ShopState state;
    private final ShoppingApi shop;

    TakeawayPayApi(ShopState state, ShoppingApi shop) {
        this.state = state;
        this.shop = shop;
    }

    /** The member's takeaway orders of the pay number(s) that still wait for payment. */
    private List<JSONObject> unpaid(Req r) {
        List<String> sns = Arrays.asList(r.get("pay_sn", "").split(","));
        return state.rows("wm_orders", o -> sns.contains(o.getString("paySn")) && o.getIntValue("statu") == 0
                && r.member.getString("member_id").equals(o.getString("memberId")));
    }

    private boolean takeaway(Req r) {
        return state.find("wm_orders", "paySn", r.get("pay_sn", "").split(",")[0]) != null;
    }

    private static BigDecimal amount(List<JSONObject> orders) {
        return orders.stream().map(o -> o.getBigDecimal("totalPay")).reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP);
    }

    private void paid(List<JSONObject> orders, String code) {
        for (JSONObject o : orders) {
            o.put("statu", 1);
            o.put("paymentCode", code);
            o.put("payTime", System.currentTimeMillis());
        }
    }

    /** The takeaway's payment methods (wm_payments: codes of payment_methods) and the amount of the order. */
    public Object getPaymentList_tw(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        List<JSONObject> orders = unpaid(r);
        if (orders.isEmpty()) {
            return fail("This order has been paid or cancelled");
        }
        JSONArray payment = new JSONArray();
        for (Object code : state.table("wm_payments")) {
            JSONObject method = (JSONObject) state.find("payment_methods", "payment_code", code).clone();
            if ("predeposit".equals(code)) {
                method.put("member_info", obj("available_predeposit", r.member.getString("available_predeposit")));
            }
            payment.add(method);
        }
        return ok(obj("payment", payment, "info", obj("order_amount", amount(orders).doubleValue(), "pay_sn", r.get("pay_sn", ""))));
    }

    /** Pays with the wallet: the payment password (wrong ones use up the wallet's tries), then the balance must cover the orders. */
    public Object onPostPayMoneyCard_tw(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        JSONObject refused = shop.refusedPassword(r);
        if (refused != null) {
            return refused;
        }
        List<JSONObject> orders = unpaid(r);
        if (orders.isEmpty()) {
            return fail("This order has been paid or cancelled");
        }
        BigDecimal total = amount(orders);
        if (new BigDecimal(r.member.getString("available_predeposit")).compareTo(total) < 0) {
            return fail("Insufficient balance");
        }
        new WalletApi(state).log(r.member, total.negate(), BigDecimal.ZERO.setScale(2), r.get("pay_sn", ""), "Takeaway payment");
        paid(orders, "predeposit");
        return ok("1");
    }

    /** Cash on delivery: the takeaway order goes to the business, paid at the door. */
    public Object payWithPaymentCash(Req r) {
        return takeaway(r) ? payAtDoor(r, "cash") : shop.payWithPaymentCash(r);
    }

    /** AEON card on delivery, as cash. */
    public Object payWithaeon_pay(Req r) {
        return takeaway(r) ? payAtDoor(r, "aeon") : shop.payWithaeon_pay(r);
    }

    private Object payAtDoor(Req r, String code) {
        if (r.member == null) {
            return signInFirst();
        }
        List<JSONObject> orders = unpaid(r);
        if (orders.isEmpty()) {
            return fail("This order has been paid or cancelled");
        }
        paid(orders, code);
        return ok("1");
    }

    /** The gateway's payment page (HTML) for an online method, with its handling fee. */
    public Object onPostPayPipay_tw(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        List<JSONObject> orders = unpaid(r);
        JSONObject method = state.find("payment_methods", "payment_code", r.get("payment_code", ""));
        if (orders.isEmpty() || method == null) {
            return fail(orders.isEmpty() ? "This order has been paid or cancelled" : "No such payment method");
        }
        BigDecimal total = amount(orders).multiply(BigDecimal.ONE.add(new BigDecimal(method.getString("handling_fee")).movePointLeft(2)));
        return ok("<html><body><h1>" + method.getString("payment_name") + "</h1><p>Pay $" + total.setScale(2, RoundingMode.HALF_UP)
                + " for takeaway payment " + r.get("pay_sn", "") + "</p></body></html>");
    }
}
