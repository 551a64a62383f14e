// Stand-in for the shop's API server (stubs/server): the endpoints of products, cart, checkout and payment,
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
import com.alibaba.fastjson.serializer.JSONSerializable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ShoppingApi {

    /** Wrong payment passwords allowed before the wallet locks, and for how long it then stays locked. */
    private static final int PWD_TRIES = 5;
    private static final long PWD_LOCK_SECONDS = 24 * 3600;

    private final ShopState state;

    ShoppingApi(ShopState state) {
        this.state = state;
        // the seed keeps the goods that are only another spec of a product apart; they are goods all the same
        state.table("goods").addAll(state.table("goods_skus"));
        state.db.remove("goods_skus");
    }

    // ---- helpers ----

    private static BigDecimal money(String value) {
        return new BigDecimal(value == null || value.isEmpty() ? "0" : value.trim()).setScale(2, RoundingMode.HALF_UP);
    }

    static String text(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private JSONObject goods(String id) {
        return state.find("goods", "goods_id", id);
    }

    /** The price a buyer pays now: the promotion price while the goods is on sale. */
    static BigDecimal price(JSONObject g) {
        return money(g.getIntValue("promotion_type") == 2 ? g.getString("goods_promotion_price") : g.getString("goods_price"));
    }

    /** The discount (percent) of the overseas selection opt_id on a product, "0" outside it. */
    private String overseasOff(String optId, JSONObject g) {
        JSONObject opt = state.find("overseas", "opt_id", optId == null ? "" : optId);
        return opt == null ? "0" : opt.getJSONArray("goods").toJavaList(JSONObject.class).stream()
                .filter(o -> o.getString("goods_id").equals(g.getString("goods_commonid"))).map(o -> o.getString("discount")).findFirst().orElse("0");
    }

    /** The price of a goods in the overseas selection opt_id, as its product page shows it (outside it: price(g)). */
    private BigDecimal price(JSONObject g, String optId) {
        String off = overseasOff(optId, g);
        return off.equals("0") ? price(g) : money(g.getString("goods_price")).multiply(BigDecimal.valueOf(100).subtract(money(off)))
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
    }

    private List<JSONObject> mine(String table, Req r) {
        return state.rows(table, row -> r.member.getString("member_id").equals(row.getString("member_id")));
    }

    private int nextId(String table, String key) {
        return state.table(table).stream().mapToInt(o -> ((JSONObject) o).getIntValue(key)).max().orElse(0) + 1;
    }

    /** The ids of the spec values a goods row is, "11;21" (goods_specs: goods_values by goods id), or "". */
    private String specValues(JSONObject g) {
        List<String> ids = new ArrayList<>();
        for (JSONObject spec : state.rows("goods_specs", s -> s.getString("goods_commonid").equals(g.getString("goods_commonid")))) {
            String id = spec.getJSONObject("goods_values").getString(g.getString("goods_id"));
            if (id != null) {
                ids.add(id);
            }
        }
        return String.join(";", ids);
    }

    /** "Size: M" for a goods row with spec values, else "". */
    private String specText(JSONObject g) {
        StringBuilder text = new StringBuilder();
        for (String valueId : specValues(g).split(";")) {
            for (JSONObject spec : state.rows("goods_specs", s -> s.getString("goods_commonid").equals(g.getString("goods_commonid")))) {
                for (Object v : spec.getJSONArray("spec_value")) {
                    if (((JSONObject) v).getString("id").equals(valueId)) {
                        text.append(text.length() == 0 ? "" : " ").append(spec.getString("spec_name")).append(": ").append(((JSONObject) v).getString("value"));
                    }
                }
            }
        }
        return text.toString();
    }

    /** The spec values a goods row is, {value id: value}, or null: the shape the product card in a chat reads. */
    private JSONObject specMap(JSONObject g) {
        JSONObject values = new JSONObject(new LinkedHashMap<>());
        for (JSONObject spec : state.rows("goods_specs", s -> s.getString("goods_commonid").equals(g.getString("goods_commonid")))) {
            for (Object v : spec.getJSONArray("spec_value")) {
                if (((JSONObject) v).getString("id").equals(spec.getJSONObject("goods_values").getString(g.getString("goods_id")))) {
                    values.put(((JSONObject) v).getString("id"), ((JSONObject) v).getString("value"));
                }
            }
        }
        return values.isEmpty() ? null : values;
    }

    /** Reviews as the product pages show them: a review written in the app keeps its time in seconds, sent as its day. */
    private static List<JSONObject> shown(List<JSONObject> reviews) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject e : reviews) {
            JSONObject review = new JSONObject(new LinkedHashMap<>(e));
            if (e.getString("geval_addtime").matches("\\d+")) {
                review.put("geval_addtime", Instant.ofEpochSecond(e.getLongValue("geval_addtime")).atZone(ZoneId.systemDefault()).toLocalDate().toString());
            }
            list.add(review);
        }
        return list;
    }

    private boolean isFavorite(Req r, String goodsId) {
        return r.member != null && !state.rows("favorites", f -> r.member.getString("member_id").equals(f.getString("member_id"))
                && "goods".equals(f.getString("fav_type")) && goodsId.equals(f.getString("fav_id"))).isEmpty();
    }

    /** The whole percent a goods on promotion is cut by ("18"), else "". */
    static String percentCut(JSONObject g) {
        return g.getIntValue("promotion_type") == 2 ? money(g.getString("goods_price")).subtract(price(g)).multiply(BigDecimal.valueOf(100))
                .divide(money(g.getString("goods_price")), 0, RoundingMode.HALF_UP).toString() : "";
    }

    /** That cut as the lists and the product page show it ("-18%"), else "". */
    static String discountRate(JSONObject g) {
        String cut = percentCut(g);
        return cut.isEmpty() ? "" : "-" + cut + "%";
    }

    /** Adds the sale of a goods on promotion (xianshi_info, which the spec picker prices from) to its page's goods_info. */
    static void putSale(JSONObject info, JSONObject g) {
        if (g.getIntValue("promotion_type") == 2) {
            info.put("xianshi_info", obj("xianshi_type", "1", "xianshi_price", g.getString("goods_promotion_price"), "goods_price", g.getString("goods_price"),
                    "xianshi_discount", discountRate(g), "limited_quantity", "0"));
        }
    }

    /** A goods row as the goods lists show it. */
    private JSONObject listItem(JSONObject g) {
        JSONObject item = new JSONObject(new LinkedHashMap<>(g));
        JSONObject category = state.find("categories", "gc_id", g.getString("gc_id"));
        item.put("goods_price", text(price(g)));
        item.put("goods_market_price", g.getString("goods_price"));
        item.put("discount_rate", discountRate(g));
        item.put("category_name", category == null ? "" : category.getString("gc_name"));
        item.put("SearchID", g.getString("goods_id"));
        return item;
    }

    /** Whether the category is the one given or lies under it. */
    private boolean under(String gcId, String ancestor) {
        for (JSONObject c = state.find("categories", "gc_id", gcId); c != null; c = state.find("categories", "gc_id", c.getString("gc_parent_id"))) {
            if (c.getString("gc_id").equals(ancestor)) {
                return true;
            }
        }
        return false;
    }

    // ---- goods lists ----

    /** Whether the goods is in one of the lists (a goods id each) of the rows of a table that pass the test. */
    private boolean listed(JSONObject g, String table, java.util.function.Predicate<JSONObject> rows) {
        return state.rows(table, rows).stream().anyMatch(x -> x.getJSONArray("goods").toJavaList(JSONObject.class).stream()
                .anyMatch(o -> o.getString("goods_id").equals(g.getString("goods_id"))));
    }

    /** Whether the product has, of each attribute (spec name) with a value in a_id, one of those values. */
    private boolean hasAttributes(JSONObject g, List<String> chosen) {
        Map<String, Boolean> byName = new LinkedHashMap<>();
        for (JSONObject s : state.rows("goods_specs", s -> true)) {
            for (Object v : s.getJSONArray("spec_value")) {
                if (chosen.contains(((JSONObject) v).getString("id"))) {
                    byName.merge(s.getString("spec_name"), s.getString("goods_commonid").equals(g.getString("goods_commonid")), Boolean::logicalOr);
                }
            }
        }
        return !byName.containsValue(false);
    }

    /**
     * Search: the goods (one row per product) that match the keyword (unless IsAboutClassify: then it is the category's
     * name), category, brand, attributes (spec values a_id "11_21"), store, price range and the drawer's filters (own store, group buy, on sale, flash sale, bundle: none in the seed), from
     * DataSource (2 all, 1 overseas, 0 local), sorted by OrderKey (1 sales, 2 clicks, 3 price; else newest) in OrderType
     * (1 up, 2 down), Page a page; the brands and attributes of the matches as the drawer's choices.
     */
    public Object SearchGoodsList(Req r) {
        String keyword = r.get("KeyWords", "").toLowerCase();
        String gcId = r.get("GcId", "");
        List<String> brands = Arrays.asList(r.get("BrandId", "").split(","));
        BigDecimal from = r.get("PriceFrom", "").isEmpty() ? null : money(r.get("PriceFrom", ""));
        BigDecimal to = r.get("PriceTo", "").isEmpty() ? null : money(r.get("PriceTo", ""));
        List<JSONObject> found = state.rows("goods", g -> product(g)
                && ("1".equals(r.get("IsAboutClassify", "")) || g.getString("goods_name").toLowerCase().contains(keyword))
                && (gcId.isEmpty() || under(g.getString("gc_id"), gcId))
                && (r.get("StoreId", "").isEmpty() || g.getString("store_id").equals(r.get("StoreId", "")))
                && (!"1".equals(r.get("OwnShop", "")) || "1".equals(state.find("stores", "store_id", g.getString("store_id")).getString("is_own_shop")))
                && (!"1".equals(r.get("groupbuy", "")) || state.find("group_deals", "goods_id", g.getString("goods_id")) != null)
                && (!"1".equals(r.get("xianshi", "")) || g.getIntValue("promotion_type") == 2)
                && (!"1".equals(r.get("miaosha", "")) || listed(g, "xianshi", x -> "2".equals(x.getString("xianshi_type"))))
                && (!"1".equals(r.get("bundling", "")) || g.getIntValue("bundling") == 1)
                && (r.get("DataSource", "2").equals("2") || r.get("DataSource", "2").equals("1") == (g.getIntValue("goods_type") == 2 || listed(g, "overseas", x -> x.getLongValue("opt_end_time") > now())))
                && (from == null || price(g).compareTo(from) >= 0) && (to == null || price(g).compareTo(to) <= 0));
        Map<String, JSONArray> attributes = new LinkedHashMap<>();
        for (JSONObject s : state.rows("goods_specs", s -> found.stream().anyMatch(g -> g.getString("goods_commonid").equals(s.getString("goods_commonid"))))) {
            for (Object v : s.getJSONArray("spec_value")) {
                attributes.computeIfAbsent(s.getString("spec_name"), k -> new JSONArray()).add(obj("attr_value_id", ((JSONObject) v).getString("id"),
                        "attr_value_name", ((JSONObject) v).getString("value")));
            }
        }
        JSONArray attrList = new JSONArray();
        attributes.forEach((name, values) -> attrList.add(obj("name", name, "value", values)));
        JSONArray brandList = new JSONArray();
        for (JSONObject b : state.table("brands").toJavaList(JSONObject.class)) {
            if (found.stream().anyMatch(g -> g.getString("brand_id").equals(b.getString("brand_id")))) {
                brandList.add(obj("brand_id", b.getString("brand_id"), "brand_name", b.getString("brand_name")));
            }
        }
        if (!r.get("BrandId", "").isEmpty()) {
            found.removeIf(g -> !brands.contains(g.getString("brand_id")));
        }
        found.removeIf(g -> !hasAttributes(g, Arrays.asList(r.get("a_id", "").split("_"))));
        String key = r.get("OrderKey", "0");
        Comparator<JSONObject> order = key.equals("1") ? Comparator.comparing((JSONObject g) -> g.getIntValue("goods_sales_volume"))
                : key.equals("2") ? Comparator.comparing((JSONObject g) -> g.getIntValue("goods_click"))
                : key.equals("3") ? Comparator.comparing(ShoppingApi::price) : Comparator.comparing((JSONObject g) -> g.getIntValue("goods_id"));
        found.sort(r.get("OrderType", "2").equals("1") ? order : order.reversed());
        JSONArray items = new JSONArray();
        for (JSONObject g : page(found, r.num("CurrentPage", 1), r.num("Page", 10))) {
            items.add(listItem(g));
        }
        return obj("code", 200, "data", obj("goods_list", items, "extend", obj("brand_list", brandList, "attr_list", attrList)));
    }

    /** A click on a search result counts as a view of the goods. */
    public Object SaveGoodsMsg(Req r) {
        JSONObject g = goods(r.get("GoodsID", ""));
        if (g == null) {
            return fail("No such goods");
        }
        g.put("goods_click", g.getIntValue("goods_click") + 1);
        return ok("1");
    }

    // ---- product page ----

    /** A product with its specs, the goods of each spec choice, reviews, the coupons of its store and the platform that can still be claimed. */
    public Object new_goods_detail(Req r) {
        JSONObject g = goods(r.get("goods_id", ""));
        if (g == null) {
            return fail("This goods is no longer on sale");
        }
        new WalletApi(state).footprint(r, g.getString("goods_id"));
        String commonId = g.getString("goods_commonid");
        JSONObject info = obj("goods_id", g.getString("goods_id"), "goods_name", g.getString("goods_name"), "goods_price", text(price(g)),
                "goods_promotion_price", g.getString("goods_promotion_price"), "goods_salenum", g.getString("goods_sales_volume"),
                "goods_storage", g.getString("goods_storage"), "goods_spec", specMap(g), "goods_image_primary", g.getString("goods_image_url"),
                "goods_video", "", "video_cover_path_full", "", "is_fcode", "0",
                "goods_spec_info", state.rows("goods_specs", s -> s.getString("goods_commonid").equals(commonId)));
        putSale(info, g);
        JSONArray skus = new JSONArray();
        for (JSONObject s : state.rows("goods", s -> s.getString("goods_commonid").equals(commonId))) {
            skus.add(obj("goods_id", s.getString("goods_id"), "goods_name", s.getString("goods_name"), "goods_image_url", s.getString("goods_image_url"),
                    "goods_price", text(price(s)), "goods_origin_price", s.getString("goods_price"), "goods_storage", s.getString("goods_storage"),
                    "goods_promotion_type", String.valueOf(s.getIntValue("promotion_type")), "discount_rate", percentCut(s),
                    "limited_quantity", "0", "properties_value", specValues(s)));
        }
        List<JSONObject> reviews = state.rows("evaluations", e -> e.getString("geval_goodsid").equals(commonId));
        double stars = reviews.stream().mapToInt(e -> e.getIntValue("geval_scores")).average().orElse(5);
        JSONArray storeCoupons = new JSONArray();
        JSONArray platformCoupons = new JSONArray();
        for (JSONObject c : state.rows("coupons", c -> (c.getString("store_id").equals("0") || c.getString("store_id").equals(g.getString("store_id"))) && !WalletApi.expired(c))) {
            boolean received = r.member != null && !state.rows("member_coupons", mc -> mc.getString("member_id").equals(r.member.getString("member_id"))
                    && mc.getString("coupon_id").equals(c.getString("coupon_id"))).isEmpty();
            (c.getString("store_id").equals("0") ? platformCoupons : storeCoupons).add(obj("coupon_id", c.getString("coupon_id"),
                    "coupon_desc", c.getString("coupon_desc"), "coupon_price", c.getString("coupon_price"), "coupon_limit", c.getString("coupon_limit"),
                    "coupon_type", c.getString("coupon_type"), "coupon_valid_type", 0, "coupon_start_date", c.getString("coupon_start_date"),
                    "coupon_end_date", c.getString("coupon_end_date"),
                    "coupon_store_id", c.getString("store_id"), "is_received", received ? 1 : 0));
        }
        return ok(obj("isFavorites", isFavorite(r, g.getString("goods_id")) ? 1 : 0, "goods_evaluate_count", String.valueOf(reviews.size()),
                "goods_image", String.join(",", skus.stream().map(s -> ((JSONObject) s).getString("goods_image_url")).toArray(String[]::new)),
                "goods_evaluate_avg_star", reviews.isEmpty() ? "" : String.format("%.1f", stars), "goods_evaluate_list", shown(page(reviews, 1, 3)),
                "goods_info", info, "spec_goods_list", skus, "coupon_list", obj("store_coupon", storeCoupons, "platform_coupon", platformCoupons)));
    }

    /**
     * A third-party (overseas) product by its goods_commonid: the page of new_goods_detail, priced with the discount of the
     * overseas selection opt_id, with its category and its name in the buyer's language.
     */
    public Object newThirdGoodDetail(Req r) {
        JSONObject g = goods(r.get("goods_commonid", ""));
        if (g == null) {
            return fail("This goods is no longer on sale");
        }
        JSONObject reply = (JSONObject) new_goods_detail(new Req(Map.of("goods_id", g.getString("goods_id")), Map.of(), r.member));
        JSONObject datas = reply.getJSONObject("datas");
        String off = overseasOff(r.get("opt_id", ""), g);
        for (Object o : datas.getJSONArray("spec_goods_list")) {
            JSONObject s = (JSONObject) o;
            s.put("goods_price_before_discount", s.getString("goods_origin_price"));
            s.put("goods_price", text(price(goods(s.getString("goods_id")), r.get("opt_id", ""))));
        }
        JSONObject info = datas.getJSONObject("goods_info");
        info.put("goods_name_zh_cn", g.getString("goods_name"));
        info.put("goods_price_before_discount", g.getString("goods_price"));
        info.put("goods_price", text(price(g, r.get("opt_id", ""))));
        info.put("third_goods_url", "goods/" + g.getString("goods_id"));
        info.remove("xianshi_info");
        datas.put("categoryId", g.getString("gc_id"));
        datas.put("overseas_discount_info", obj("goods_off", off));
        return reply;
    }

    /** The description of a third-party product: an HTML page, sent as it is. */
    public Object getThirdGoodDetailPic(Req r) {
        JSONObject g = goods(r.get("goods_commonid", ""));
        String html = "<!DOCTYPE html><html><body><h1>" + (g == null ? "" : g.getString("goods_name")) + "</h1>"
                + (g == null ? "" : "<img src=\"" + g.getString("goods_image_url") + "\" width=\"100%\">") + "</body></html>";
        return (JSONSerializable) (serializer, fieldName, fieldType, features) -> serializer.out.write(html);
    }

    /** Keeps what a shared overseas product shows (p goods, c common id, n name, img, price) under a key for its share link. */
    public Object saveThirdGoods(Req r) {
        if (goods(r.get("c", "")) == null) {
            return fail("This goods is no longer on sale");
        }
        String key = "share" + (state.table("shared_goods").size() + 1);
        state.table("shared_goods").add(obj("cacheKey", key, "goods_id", r.get("p", ""), "goods_commonid", r.get("c", ""), "goods_name", r.get("n", ""),
                "goods_image", r.get("img", ""), "goods_price", r.get("price", "")));
        return ok(obj("cacheKey", key));
    }

    public Object goods_detail_image(Req r) {
        JSONObject g = goods(r.get("goods_id", ""));
        if (g == null) {
            return fail("This goods is no longer on sale");
        }
        return ok(obj("images", List.of(g.getString("goods_image_url")), "goods_video", "", "video_cover_path_full", ""));
    }

    /** The goods' store with its ratings (from the reviews of its goods) and its other goods. */
    public Object storeInfoAndRecommond(Req r) {
        JSONObject g = goods(r.get("goods_id", r.get("goods_commonid", "")));
        if (g == null) {
            return fail("This goods is no longer on sale");
        }
        JSONObject store = state.find("stores", "store_id", g.getString("store_id"));
        double score = state.rows("evaluations", e -> {
            JSONObject eg = goods(e.getString("geval_goodsid"));
            return eg != null && eg.getString("store_id").equals(g.getString("store_id"));
        }).stream().mapToInt(e -> e.getIntValue("geval_scores")).average().orElse(5);
        String credit = String.format("%.1f", score);
        java.util.function.Function<String, JSONObject> rating = text -> obj("text", text, "credit", credit, "percent_text2", score >= 4 ? "High" : "Low",
                "percent_color", score >= 4 ? "D53044" : "999999");
        JSONArray others = new JSONArray();
        for (JSONObject o : state.rows("goods", o -> o.getString("store_id").equals(g.getString("store_id"))
                && product(o) && !o.getString("goods_commonid").equals(g.getString("goods_commonid")))) {
            others.add(obj("goods_id", o.getString("goods_id"), "goods_name", o.getString("goods_name"), "goods_image_url", o.getString("goods_image_url"),
                    "goods_price", text(price(o)), "goods_salenum", o.getString("goods_sales_volume")));
        }
        return ok(obj("store_info", obj("store_id", store.getString("store_id"), "store_name", store.getString("store_name"),
                "avatar", store.getString("store_avatar"), "background_img", store.getString("store_avatar"), "shipping_time", "",
                "store_credit_percent", credit, "store_credit_percent_stars", credit,
                "store_credit_info", obj("store_desccredit", rating.apply("Description"), "store_servicecredit", rating.apply("Service"), "store_deliverycredit", rating.apply("Delivery"))),
                "goods_commend_list", others));
    }

    public Object get_store_notice(Req r) {
        JSONObject notice = state.find("store_notices", "store_id", r.get("store_id", ""));
        return ok(notice == null ? obj("notice_type", "0") : notice);
    }

    /** "Recommended for you" under a product: the other products, 10 a page. */
    public Object getGoodsListAtBottom(Req r) {
        JSONObject g = goods(r.get("GoodsId", ""));
        List<JSONObject> others = state.rows("goods", o -> product(o)
                && (g == null || !o.getString("goods_commonid").equals(g.getString("goods_commonid"))));
        JSONArray items = new JSONArray();
        for (JSONObject o : page(others, r.num("CurrentPage", 1), 10)) {
            items.add(listItem(o));
        }
        return obj("code", 200, "data", obj("goods_list", items));
    }

    /** How many of this product the member has in the cart. */
    public Object get_current_user_store_goods_nums(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        JSONObject g = goods(r.get("goods_id", ""));
        int total = 0;
        for (JSONObject c : cart(r)) {
            JSONObject cg = goods(c.getString("goods_id"));
            total += g != null && cg.getString("goods_commonid").equals(g.getString("goods_commonid")) ? c.getIntValue("goods_num") : 0;
        }
        return ok(obj("cast_total", String.valueOf(total), "is_exist", total > 0));
    }

    /** Adds a goods or store (fav_type) favourite once. */
    public Object onCollectShop(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        String id = r.get("fav_id", ""), type = r.get("fav_type", "goods");
        if ("store".equals(type) ? state.find("stores", "store_id", id) == null : goods(id) == null) {
            return fail("No such " + type);
        }
        if (state.rows("favorites", f -> r.member.getString("member_id").equals(f.getString("member_id"))
                && type.equals(f.getString("fav_type")) && id.equals(f.getString("fav_id"))).isEmpty()) {
            state.table("favorites").add(obj("member_id", r.member.getString("member_id"), "fav_id", id, "fav_type", type, "fav_time", now()));
        }
        return ok("1");
    }

    public Object onCancelCollectShop(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        state.table("favorites").removeIf(f -> r.member.getString("member_id").equals(((JSONObject) f).getString("member_id"))
                && r.get("fav_id", "").equals(((JSONObject) f).getString("fav_id")) && r.get("fav_type", "goods").equals(((JSONObject) f).getString("fav_type")));
        return ok("1");
    }

    /** A product's reviews (type 1 good, 2 medium, 3 bad, 4 with photos; else all), 10 a page, and the score statistics. */
    public Object goodsevaluate_list_new(Req r) {
        JSONObject g = goods(r.get("goods_id", ""));
        String commonId = g == null ? "" : g.getString("goods_commonid");
        List<JSONObject> all = state.rows("evaluations", e -> e.getString("geval_goodsid").equals(commonId));
        String type = r.get("type", "");
        List<JSONObject> list = new ArrayList<>(all);
        list.removeIf(e -> type.equals("1") && e.getIntValue("geval_scores") < 4 || type.equals("2") && e.getIntValue("geval_scores") != 3
                || type.equals("3") && e.getIntValue("geval_scores") > 2 || type.equals("4") && e.getJSONArray("geval_image").isEmpty());
        JSONArray scores = new JSONArray();
        for (int s = 5; s >= 1; s--) {
            int star = s;
            long n = all.stream().filter(e -> e.getIntValue("geval_scores") == star).count();
            scores.add(obj("nums", String.valueOf(n), "percent", all.isEmpty() ? "0" : String.valueOf(100 * n / all.size())));
        }
        int curpage = r.num("curpage", 1);
        return obj("code", 200, "hasmore", hasMore(list, curpage, 10), "datas", obj("goodsevallist", shown(page(list, curpage, 10)),
                "evaluate_statistics", obj("avg_score", all.isEmpty() ? "0" : String.format("%.1f", all.stream().mapToInt(e -> e.getIntValue("geval_scores")).average().orElse(0)),
                        "total", String.valueOf(all.size()), "evaluate_score_list", scores)));
    }

    // ---- cart ----

    /** The member's cart lines (a buy-now line is temp and stays out of the cart). */
    private List<JSONObject> cart(Req r) {
        List<JSONObject> lines = mine("carts", r);
        lines.removeIf(c -> "1".equals(c.getString("is_temp")));
        return lines;
    }

    /** Adds goods to the cart, or with is_temp=1 makes the one buy-now line, within the stock. */
    public Object addGoodsToCard(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        JSONObject g = goods(r.get("goods_id", ""));
        int quantity = r.num("quantity", 1);
        if (g == null) {
            return fail("This goods is no longer on sale");
        }
        boolean temp = "1".equals(r.get("is_temp", ""));
        String optId = "1".equals(r.get("is_third", "")) ? r.get("opt_id", "") : "";
        JSONObject line = temp ? null : cart(r).stream().filter(c -> c.getString("goods_id").equals(g.getString("goods_id"))
                && optId.equals(c.getOrDefault("opt_id", ""))).findFirst().orElse(null);
        int total = quantity + (line == null ? 0 : line.getIntValue("goods_num"));
        if (quantity < 1 || total > g.getIntValue("goods_storage")) {
            return fail("Not enough stock: " + g.getIntValue("goods_storage") + " left");
        }
        if (temp) {
            mine("carts", r).stream().filter(c -> "1".equals(c.getString("is_temp"))).forEach(state.table("carts")::remove);
        }
        if (line == null) {
            line = obj("cart_id", String.valueOf(nextId("carts", "cart_id")), "member_id", r.member.getString("member_id"),
                    "goods_id", g.getString("goods_id"), "store_id", g.getString("store_id"), "is_temp", temp ? "1" : "0",
                    "is_third", optId.isEmpty() ? "0" : "1", "opt_id", optId);
            state.table("carts").add(line);
        }
        line.put("goods_num", String.valueOf(total));
        return ok(obj("storeCartList", List.of(obj("cart_id", line.getString("cart_id"), "goods_num", line.getString("goods_num"),
                "is_temp", line.getString("is_temp"))), "temp_cart", temp ? line.getString("cart_id") : ""));
    }

    /** The delivery rule of a store: its fee, and the goods total from which delivery is free. */
    private JSONObject delivery(String storeId) {
        JSONObject rule = state.find("store_delivery", "store_id", storeId);
        return rule == null ? obj("store_id", storeId, "delivery_fee", "0", "free_over", "0", "number_days", "3") : rule;
    }

    /** The cart grouped by store. */
    public Object onGetShopCart(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        Map<String, JSONArray> byStore = new LinkedHashMap<>();
        for (JSONObject c : cart(r)) {
            JSONObject g = goods(c.getString("goods_id"));
            BigDecimal p = price(g, c.getString("opt_id"));
            JSONObject item = obj("cart_id", c.getString("cart_id"), "goods_id", g.getString("goods_id"), "goods_commonid", g.getString("goods_commonid"),
                    "is_third", c.getOrDefault("is_third", "0"), "opt_id", c.getOrDefault("opt_id", ""),
                    "goods_name", g.getString("goods_name"), "goods_image_url", g.getString("goods_image_url"), "goods_price", text(p),
                    "discount_price_new", text(p), "goods_num", c.getString("goods_num"), "goods_sum", text(p.multiply(new BigDecimal(c.getString("goods_num")))),
                    "goods_storage", g.getString("goods_storage"), "goods_spec", specText(g), "isFavorites", isFavorite(r, g.getString("goods_id")) ? 1 : 0,
                    "ifxianshi", false, "promotions_type", "", "down_price", "0", "bl_goods_list", new JSONArray());
            byStore.computeIfAbsent(g.getString("store_id"), k -> new JSONArray()).add(item);
        }
        JSONArray list = new JSONArray();
        byStore.forEach((storeId, goods) -> {
            JSONObject store = state.find("stores", "store_id", storeId);
            JSONObject rule = delivery(storeId);
            list.add(obj("store", obj("store_id", storeId, "store_name", store.getString("store_name"),
                    "is_delivery_fee", money(rule.getString("delivery_fee")).signum() > 0 ? "1" : "0", "delivery_low_fee", rule.getString("free_over")), "goods_list", goods));
        });
        return ok(obj("cart_list", list));
    }

    /** How many lines the cart has and how many orders wait for payment. */
    public Object getCartTotal(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        return ok(obj("cart_goods_num", cart(r).size(), "order_topay_num",
                String.valueOf(mine("orders", r).stream().filter(o -> "10".equals(o.getString("order_state"))).count())));
    }

    public Object upCartGoodsNum(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        JSONObject line = mine("carts", r).stream().filter(c -> c.getString("cart_id").equals(r.get("cart_id", ""))).findFirst().orElse(null);
        if (line == null) {
            return fail("This line is no longer in your cart");
        }
        JSONObject g = goods(line.getString("goods_id"));
        int quantity = r.num("quantity", 0);
        if (quantity < 1 || quantity > g.getIntValue("goods_storage")) {
            return ok(obj("quantity", line.getString("goods_num"), "error", quantity < 1 ? "The quantity must be at least 1"
                    : "Not enough stock: " + g.getIntValue("goods_storage") + " left"));
        }
        line.put("goods_num", String.valueOf(quantity));
        BigDecimal p = price(g, line.getString("opt_id"));
        return ok(obj("quantity", String.valueOf(quantity), "goods_price", text(p), "total_price", text(p.multiply(BigDecimal.valueOf(quantity)))));
    }

    /** Removes the cart lines "12|15" (or "12,15"). */
    public Object delCartGoods(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        List<String> ids = Arrays.asList(r.get("cart_id", "").split("[|,]"));
        List<JSONObject> lines = mine("carts", r);
        lines.removeIf(c -> !ids.contains(c.getString("cart_id")));
        if (lines.isEmpty()) {
            return fail("These lines are no longer in your cart");
        }
        state.table("carts").removeAll(lines);
        return ok("1");
    }

    // ---- checkout ----

    /** A line to buy: the cart line (or, bought directly, the goods id) with its goods, quantity and overseas selection. */
    private static JSONObject line(String cartId, JSONObject g, int num, String isTemp, String optId) {
        return obj("cart_id", cartId, "goods", g, "goods_num", num, "is_temp", isTemp, "opt_id", optId);
    }

    /** The lines named by "id|n,..." (cart lines with ifcart=1, else goods ids), plus with ifcart=1 the ids of more. */
    private List<JSONObject> lines(Req r, String ids, String... more) {
        List<JSONObject> lines = new ArrayList<>();
        Map<String, Integer> wanted = new LinkedHashMap<>();
        for (String item : ids.split(",")) {
            if (!item.isEmpty()) {
                String[] idNum = item.split("\\|");
                wanted.put(idNum[0], idNum.length > 1 ? Integer.parseInt(idNum[1]) : 0);
            }
        }
        if (!"1".equals(r.get("ifcart", ""))) {
            wanted.forEach((goodsId, num) -> {
                JSONObject g = goods(goodsId);
                if (g != null) {
                    lines.add(line(goodsId, g, num, "0", r.get("opt_id", "")));
                }
            });
            return lines;
        }
        for (String m : more) {
            for (String id : m.split(",")) {
                wanted.putIfAbsent(id, 0);
            }
        }
        for (JSONObject c : mine("carts", r)) {
            Integer num = wanted.get(c.getString("cart_id"));
            if (num != null) {
                lines.add(line(c.getString("cart_id"), goods(c.getString("goods_id")), num > 0 ? num : c.getIntValue("goods_num"), c.getString("is_temp"), c.getString("opt_id")));
            }
        }
        return lines;
    }

    /**
     * What one line costs: nothing for a lottery prize (order type 4); a group-buy or charity order at its price there; an
     * overseas line at its selection's price.
     */
    private BigDecimal cost(Req r, JSONObject line) {
        String promo = PromoApi.promoPrice(state, r, line.getJSONObject("goods").getString("goods_id"));
        return "4".equals(r.get("order_type", "")) ? BigDecimal.ZERO.setScale(2)
                : (promo != null ? money(promo) : price(line.getJSONObject("goods"), line.getString("opt_id"))).multiply(BigDecimal.valueOf(line.getIntValue("goods_num")));
    }

    /** What the overseas selection of a line takes off each piece (0 outside one). */
    private BigDecimal overseasDiscount(JSONObject line) {
        JSONObject g = line.getJSONObject("goods");
        return overseasOff(line.getString("opt_id"), g).equals("0") ? BigDecimal.ZERO.setScale(2) : money(g.getString("goods_price")).subtract(price(g, line.getString("opt_id")));
    }

    private JSONObject address(Req r, String id) {
        List<JSONObject> list = mine("addresses", r);
        list.sort(Comparator.comparing((JSONObject a) -> !"1".equals(a.getString("is_default"))));
        return list.stream().filter(a -> id == null || a.getString("address_id").equals(id)).findFirst().orElse(null);
    }

    /** The member's unexpired coupons of a store ("0": the platform) that a goods total reaches. */
    private List<JSONObject> usableCoupons(Req r, String storeId, BigDecimal total) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject mc : mine("member_coupons", r)) {
            JSONObject c = state.find("coupons", "coupon_id", mc.getString("coupon_id"));
            if (c != null && c.getString("store_id").equals(storeId) && !WalletApi.expired(c) && money(c.getString("coupon_limit")).compareTo(total) <= 0) {
                list.add(obj("id", c.getString("coupon_id"), "coupon_id", c.getString("coupon_id"), "coupon_store_id", storeId,
                        "coupon_desc", c.getString("coupon_desc"), "coupon_price", c.getString("coupon_price"), "coupon_limit", c.getString("coupon_limit")));
            }
        }
        return list;
    }

    /** Step one: the lines to confirm by store with their coupons, the default address and what the payment list needs. */
    public Object buy_step1(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        List<JSONObject> lines = lines(r, r.get("cart_id", ""), r.get("select_carts", ""), r.get("temp_cart", ""));
        if (lines.isEmpty()) {
            return fail("There is nothing to buy");
        }
        List<String> selected = Arrays.asList(r.get("select_carts", "").split(","));
        Map<String, JSONArray> byStore = new LinkedHashMap<>();
        Map<String, BigDecimal> totals = new LinkedHashMap<>();
        List<String> goodsIds = new ArrayList<>();
        for (JSONObject l : lines) {
            JSONObject g = l.getJSONObject("goods");
            boolean picked = r.get("select_carts", "").isEmpty() || selected.contains(l.getString("cart_id"));
            byStore.computeIfAbsent(g.getString("store_id"), k -> new JSONArray()).add(obj("store_id", g.getString("store_id"),
                    "goods_name", g.getString("goods_name"), "goods_image", g.getString("goods_image_url"), "goods_image_url", g.getString("goods_image_url"),
                    "goods_price", text(cost(r, l).divide(BigDecimal.valueOf(Math.max(1, l.getIntValue("goods_num"))), 2, RoundingMode.HALF_UP)),
                    "goods_num", l.getIntValue("goods_num"), "goods_spec_bak", specText(g), "cart_id", l.getString("cart_id"), "goods_id", g.getString("goods_id"),
                    "goods_commonid", "", "goods_storage", g.getString("goods_storage"), "is_temp", l.getString("is_temp"), "is_selected", picked ? 1 : 0, "is_third", 0));
            totals.merge(g.getString("store_id"), picked ? cost(r, l) : BigDecimal.ZERO, BigDecimal::add);
            goodsIds.add(g.getString("goods_id"));
        }
        JSONArray stores = new JSONArray();
        BigDecimal all = BigDecimal.ZERO;
        for (Map.Entry<String, JSONArray> e : byStore.entrySet()) {
            BigDecimal total = totals.get(e.getKey());
            all = all.add(total);
            stores.add(obj("store_id", e.getKey(), "store_name", state.find("stores", "store_id", e.getKey()).getString("store_name"),
                    "store_goods_total", text(total), "store_goods_discount_total", "0",
                    "store_coupon_list", obj("coupons", usableCoupons(r, e.getKey(), total), "first_coupon", obj("coupon_desc", "", "coupon_price", "0")),
                    "goods_list", e.getValue()));
        }
        List<JSONObject> platform = usableCoupons(r, "0", all);
        JSONObject a = address(r, null);
        return ok(obj("freight_hash", String.join(",", byStore.keySet()), "vat_hash", "", "all_goods_ids", String.join(",", goodsIds),
                "address_info", a == null ? obj("address_id", "") : a, "store_cart_list2", stores,
                "platform_coupon_list", platform.isEmpty() ? List.of(obj("coupon_id", "")) : platform, "store_coupon_list", new JSONArray(),
                "payment_param", obj("is_third", 0, "order_type", r.num("order_type", 0), "store_ids", String.join(",", byStore.keySet()),
                        "reciver_province_id", a == null ? "" : a.getString("province_id"))));
    }

    /** The delivery of each store (in freight_hash order) to the chosen address; free from the store's threshold. */
    public Object change_address(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        if (address(r, r.get("addr_id", "")) == null) {
            return fail("Please choose a delivery address");
        }
        JSONObject totals = JSONObject.parseObject(r.get("store_goods_total_arr", "{}"));
        JSONArray stores = new JSONArray();
        for (String storeId : r.get("freight_hash", "").split(",")) {
            JSONObject rule = delivery(storeId);
            boolean free = money(rule.getString("free_over")).signum() > 0 && money(totals.getString(storeId)).compareTo(money(rule.getString("free_over"))) >= 0;
            stores.add(obj("content", 0, "delivery", free ? 0 : money(rule.getString("delivery_fee")).doubleValue(), "number_days", rule.getString("number_days")));
        }
        return ok(obj("offpay_hash", "addr" + r.get("addr_id", ""), "offpay_hash_batch", "addr" + r.get("addr_id", ""), "stores", stores));
    }

    /** The product of a checkout line with its specs, to pick another spec of it. */
    public Object get_select_goods_spec(Req r) {
        return new_goods_detail(r);
    }

    /** The checkout line cart_id becomes the goods of the picked spec, within its stock. */
    public Object update_select_goods_spec(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        JSONObject line = mine("carts", r).stream().filter(c -> c.getString("cart_id").equals(r.get("cart_id", ""))).findFirst().orElse(null);
        JSONObject g = goods(r.get("goods_id", ""));
        if (line == null || g == null || !g.getString("goods_commonid").equals(goods(line.getString("goods_id")).getString("goods_commonid"))) {
            return fail("This line can no longer be changed");
        }
        if (line.getIntValue("goods_num") > g.getIntValue("goods_storage")) {
            return fail("Not enough stock: " + g.getIntValue("goods_storage") + " left");
        }
        line.put("goods_id", g.getString("goods_id"));
        return ok("1");
    }

    /** The payment methods, the wallet with the member's balance. */
    private JSONArray payments(Req r) {
        JSONArray list = new JSONArray();
        for (JSONObject p : state.rows("payment_methods", p -> true)) {
            JSONObject item = new JSONObject(new LinkedHashMap<>(p));
            if (p.getString("payment_code").equals("predeposit")) {
                item.put("member_info", obj("available_predeposit", r.member.getString("available_predeposit")));
            }
            list.add(item);
        }
        return list;
    }

    public Object getPaymentList_history(Req r) {
        return r.member == null ? signInFirst() : ok(obj("payment", payments(r)));
    }

    /**
     * Step two: one order a store for the picked lines, with its delivery, less the store coupons and the platform coupon
     * ("id|store|price|coupon_id", each used up); the stock is taken and the lines leave the cart. Answers the pay_sn.
     */
    public Object buy_step2(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        JSONObject a = address(r, r.get("address_id", ""));
        if (a == null || r.get("address_id", "").isEmpty()) {
            return fail("Please choose a delivery address");
        }
        List<JSONObject> lines = lines(r, r.get("cart_id", ""));
        if (lines.isEmpty()) {
            return fail("There is nothing to buy");
        }
        if ("6".equals(r.get("order_type", ""))) {
            return ok(obj("order_sn", PromoApi.startChop(state, r.get("chop_id", "1"), lines.get(0).getJSONObject("goods").getString("goods_id"), r.member.getString("member_id"), a.getString("address_id"))));
        }
        for (JSONObject l : lines) {
            JSONObject g = l.getJSONObject("goods");
            if (l.getIntValue("goods_num") < 1 || l.getIntValue("goods_num") > g.getIntValue("goods_storage")) {
                return fail(g.getString("goods_name") + ": not enough stock");
            }
        }
        if ("4".equals(r.get("order_type", "")) && !PromoApi.claim(state, r)) {
            return fail("This prize has been claimed");
        }
        Map<String, List<JSONObject>> byStore = new LinkedHashMap<>();
        lines.forEach(l -> byStore.computeIfAbsent(l.getJSONObject("goods").getString("store_id"), k -> new ArrayList<>()).add(l));
        List<String> coupons = new ArrayList<>(Arrays.asList((r.get("scoupon", "") + "," + r.get("fcoupon", "")).split(",")));
        String pcoupon = r.get("pcoupon", "");
        String paySn = String.valueOf(800000 + nextId("orders", "order_id"));
        for (Map.Entry<String, List<JSONObject>> e : byStore.entrySet()) {
            BigDecimal goodsAmount = BigDecimal.ZERO.setScale(2);
            BigDecimal overseas = BigDecimal.ZERO.setScale(2);
            JSONArray items = new JSONArray();
            for (JSONObject l : e.getValue()) {
                JSONObject g = l.getJSONObject("goods");
                BigDecimal lineCost = cost(r, l), off = overseasDiscount(l);
                goodsAmount = goodsAmount.add(lineCost);
                overseas = overseas.add(off.multiply(BigDecimal.valueOf(l.getIntValue("goods_num"))));
                g.put("goods_storage", String.valueOf(g.getIntValue("goods_storage") - l.getIntValue("goods_num")));
                items.add(obj("rec_id", String.valueOf(nextId("orders", "order_id") * 100 + items.size()), "goods_id", g.getString("goods_id"),
                        "goods_commonid", g.getString("goods_commonid"), "goods_name", g.getString("goods_name"), "goods_image_url", g.getString("goods_image_url"),
                        "goods_spec_bak", specText(g), "goods_num", String.valueOf(l.getIntValue("goods_num")),
                        "goods_price", text(lineCost.divide(BigDecimal.valueOf(l.getIntValue("goods_num")), 2, RoundingMode.HALF_UP).add(off)),
                        "goods_pay_price", text(lineCost), "goods_type", "1", "is_third", 0, "refund", "0", "in_refund", "0", "goods_only_refund", "0", "goods_only_return", "0",
                        "buyer_cancle_time", "0", "refund_state_msg", "", "oversea_discount_price", text(off)));
                state.table("carts").removeIf(c -> "1".equals(r.get("ifcart", "")) && r.member.getString("member_id").equals(((JSONObject) c).getString("member_id"))
                        && ((JSONObject) c).getString("cart_id").equals(l.getString("cart_id")));
            }
            BigDecimal discount = BigDecimal.ZERO;
            for (String coupon : new ArrayList<>(coupons)) {
                if (useCoupon(r, coupon, e.getKey(), goodsAmount)) {
                    discount = discount.add(money(coupon.split("\\|")[2]));
                    coupons.remove(coupon);
                }
            }
            if (!pcoupon.isEmpty() && useCoupon(r, pcoupon, "0", goodsAmount)) {
                discount = discount.add(money(pcoupon.split("\\|")[2]));
                pcoupon = "";
            }
            JSONObject rule = delivery(e.getKey());
            BigDecimal shipping = PromoApi.freeShipping(state, r) || money(rule.getString("free_over")).signum() > 0 && goodsAmount.compareTo(money(rule.getString("free_over"))) >= 0
                    ? BigDecimal.ZERO.setScale(2) : money(rule.getString("delivery_fee"));
            int id = nextId("orders", "order_id");
            state.table("orders").add(obj("order_id", String.valueOf(id), "order_sn", String.valueOf(1000 + id), "pay_sn", paySn,
                    "member_id", r.member.getString("member_id"), "store_id", e.getKey(), "store_name", state.find("stores", "store_id", e.getKey()).getString("store_name"),
                    "order_state", "10", "payment_name", "", "payment_code", "", "order_amount", text(goodsAmount.subtract(discount).max(BigDecimal.ZERO).add(shipping)),
                    "goods_amount", text(goodsAmount.add(overseas)), "add_time", String.valueOf(now()), "order_type", r.get("order_type", "0"), "oversea_discount_amount", text(overseas),
                    "coupon_total_price", text(discount), "confirm_cash_pay_time", "0", "if_cancel2", false, "return_can", 0, "evaluation_state", "0",
                    "shipping_fee", text(shipping), "reciver_name", a.getString("true_name"), "reciver_phone", a.getString("code").replaceFirst("^0+", "") + a.getString("mob_phone"),
                    "reciver_address", (a.getString("area_info") + " " + a.getString("address") + " " + a.getOrDefault("house_number", "")).trim(), "order_message", r.get("pay_message[" + e.getKey() + "]", ""),
                    "write_off_code", "", "refund", "0", "in_refund", "0", "if_complain", false, "extend_order_goods", items,
                    "promotions_id", r.get("promotions_id", ""), "spellgroup_sn", r.get("SpellGroup_sn", "")));
        }
        return ok(obj("pay_sn", paySn));
    }

    /** Uses up the member's coupon "id|store|price|coupon_id" of the store when the goods total reaches its limit. */
    private boolean useCoupon(Req r, String coupon, String storeId, BigDecimal total) {
        String[] parts = coupon.split("\\|");
        if (parts.length < 4 || !parts[1].equals(storeId)) {
            return false;
        }
        JSONObject c = state.find("coupons", "coupon_id", parts[3]);
        JSONObject mine = mine("member_coupons", r).stream().filter(mc -> mc.getString("coupon_id").equals(parts[3])).findFirst().orElse(null);
        if (c == null || mine == null || money(c.getString("coupon_limit")).compareTo(total) > 0) {
            return false;
        }
        state.table("member_coupons").remove(mine);
        return true;
    }

    // ---- payment ----

    /** The member's orders of one payment that still wait for it. */
    private List<JSONObject> unpaid(Req r) {
        List<JSONObject> orders = mine("orders", r);
        orders.removeIf(o -> !o.getString("pay_sn").equals(r.get("pay_sn", "")) || !"10".equals(o.getString("order_state")));
        return orders;
    }

    private static BigDecimal amount(List<JSONObject> orders) {
        return orders.stream().map(o -> money(o.getString("order_amount"))).reduce(BigDecimal.ZERO.setScale(2), BigDecimal::add);
    }

    /** Marks the orders paid (or, cash on delivery, to be paid at the door) and counts the sales. */
    private void paid(List<JSONObject> orders, String code) {
        JSONObject method = state.find("payment_methods", "payment_code", code);
        for (JSONObject o : orders) {
            o.put("order_state", "20");
            o.put("payment_code", code);
            o.put("payment_name", method == null ? code : method.getString("payment_name"));
            o.put("payment_time", String.valueOf(now()));
            for (Object item : o.getJSONArray("extend_order_goods")) {
                JSONObject g = goods(((JSONObject) item).getString("goods_id"));
                g.put("goods_sales_volume", String.valueOf(g.getIntValue("goods_sales_volume") + ((JSONObject) item).getIntValue("goods_num")));
            }
            PromoApi.paid(state, o);
        }
    }

    public Object getPaymentList_new(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        List<JSONObject> orders = unpaid(r);
        if (orders.isEmpty()) {
            return fail("This order has been paid or cancelled");
        }
        return ok(obj("payment", payments(r), "info", obj("order_amount", amount(orders).doubleValue(), "pay_sn", r.get("pay_sn", ""))));
    }

    /** The member's payment password tries: tries left, and seconds until a locked wallet opens again. */
    private JSONObject tries(Req r) {
        JSONObject t = state.find("pay_password_tries", "member_id", r.member.getString("member_id"));
        if (t == null) {
            t = obj("member_id", r.member.getString("member_id"), "left_times", PWD_TRIES, "locked_until", 0L);
            state.table("pay_password_tries").add(t);
        }
        if (t.getIntValue("left_times") <= 0 && t.getLongValue("locked_until") <= now()) {
            t.put("left_times", PWD_TRIES);
        }
        return t;
    }

    public Object pwdHint(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        JSONObject t = tries(r);
        return ok(obj("payment_password_left_times", t.getIntValue("left_times"), "payment_how_soon", Math.max(0, t.getLongValue("locked_until") - now())));
    }

    public Object onSureHasPayCardPas(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        String pwd = r.member.getString("paypwd");
        return ok(obj("is_set_pay_pwd", pwd == null || pwd.isEmpty() ? 0 : 1));
    }

    /**
     * The wallet's payment password check (a wrong one uses up a try; none left locks the wallet for a day): null when
     * right, else the reply. TakeawayPayApi checks with it too.
     */
    JSONObject refusedPassword(Req r) {
        JSONObject t = tries(r);
        if (t.getIntValue("left_times") <= 0) {
            return fail("The payment password is locked, try again later");
        }
        if (!r.get("password", "").equals(r.member.getString("paypwd"))) {
            t.put("left_times", t.getIntValue("left_times") - 1);
            if (t.getIntValue("left_times") <= 0) {
                t.put("locked_until", now() + PWD_LOCK_SECONDS);
            }
            return fail("Wrong payment password");
        }
        t.put("left_times", PWD_TRIES);
        return null;
    }

    /** Pays with the wallet: the payment password, then the balance must cover the orders. */
    public Object onPostPayMoneyCard(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        JSONObject refused = refusedPassword(r);
        if (refused != null) {
            return refused;
        }
        List<JSONObject> orders = unpaid(r);
        if (orders.isEmpty()) {
            return fail("This order has been paid or cancelled");
        }
        BigDecimal total = amount(orders);
        BigDecimal balance = money(r.member.getString("available_predeposit"));
        if (balance.compareTo(total) < 0) {
            return fail("Insufficient balance");
        }
        new WalletApi(state).log(r.member, total.negate(), BigDecimal.ZERO.setScale(2), orders.get(0).getString("order_sn"), "order_pay");
        paid(orders, "predeposit");
        return ok(obj("spellgroup_sn", orders.get(0).getString("spellgroup_sn")));
    }

    /** Cash on delivery: the orders go to the store to ship, paid at the door. */
    public Object payWithPaymentCash(Req r) {
        return payAtDoor(r, "cash");
    }

    /** AEON card on delivery, as cash. */
    public Object payWithaeon_pay(Req r) {
        return payAtDoor(r, "aeon");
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

    /** The link the banking app opens to pay; the bank reports the payment to the shop, not the app. */
    public Object getABAUrl(Req r) {
        if (state.find("recharges", "pdr_sn", r.get("pay_sn", "")) != null) {
            return new WalletApi(state).rechargeAbaUrl(r);
        }
        if (r.member == null) {
            return signInFirst();
        }
        List<JSONObject> orders = unpaid(r);
        if (orders.isEmpty()) {
            return fail("This order has been paid or cancelled");
        }
        return ok(obj("url", "abamobilebank://ababank.com?type=payway&qrcode=" + r.get("pay_sn", "") + "&amount=" + text(amount(orders))));
    }

    /** Whether the payment trans_id (a pay_sn) has been paid. */
    public Object getABABack(Req r) {
        if (state.find("recharges", "pdr_sn", r.get("trans_id", "")) != null) {
            return new WalletApi(state).rechargeAbaBack(r);
        }
        if (r.member == null) {
            return signInFirst();
        }
        boolean paid = mine("orders", r).stream().anyMatch(o -> o.getString("pay_sn").equals(r.get("trans_id", "")) && !"10".equals(o.getString("order_state"))
                && !"0".equals(o.getString("order_state")));
        return paid ? ok("1") : fail("The payment has not been received yet");
    }

    /** The gateway's payment page (HTML) for an online method. */
    public Object onPostPayPipay(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        List<JSONObject> orders = unpaid(r);
        if (orders.isEmpty()) {
            return fail("This order has been paid or cancelled");
        }
        JSONObject method = state.find("payment_methods", "payment_code", r.get("payment_code", ""));
        // the amount with the method's handling fee (a percentage), computed and rounded as the pay screen shows it
        double amount = amount(orders).doubleValue(), fee = method == null ? 0 : Double.parseDouble(method.getString("handling_fee"));
        BigDecimal total = new BigDecimal(amount * fee / 100 + amount).setScale(2, RoundingMode.HALF_UP);
        return ok("<html><body><h1>" + (method == null ? r.get("payment_code", "") : method.getString("payment_name")) + "</h1><p>Pay $"
                + text(total) + " for payment " + r.get("pay_sn", "") + "</p></body></html>");
    }

    public Object onPostPayPipay2(Req r) {
        return state.find("recharges", "pdr_sn", r.get("pay_sn", "")) != null ? new WalletApi(state).rechargePage(r) : onPostPayPipay(r);
    }

    /** The shop's bank accounts for a transfer. */
    public Object onPostPayUserList(Req r) {
        return r.member == null ? signInFirst() : ok(state.table("shop_bank_accounts"));
    }

    /** A transfer's proof photo: kept with the orders, which wait for the shop to check it. */
    public Object onPostOfflinePayInformation(Req r) {
        if (r.member == null) {
            return signInFirst();
        }
        if (r.files.get("pay_voucher_img") == null || r.get("transfer_remark", "").isEmpty()) {
            return fail("Please choose the bank and add the transfer photo");
        }
        List<JSONObject> orders = unpaid(r);
        if (orders.isEmpty()) {
            return fail("This order has been paid or cancelled");
        }
        for (JSONObject o : orders) {
            o.put("payment_code", "transfer");
            o.put("payment_name", state.find("payment_methods", "payment_code", "transfer").getString("payment_name"));
            o.put("transfer_remark", r.get("transfer_remark", ""));
            o.put("transfer_proof_bytes", r.files.get("pay_voucher_img").length);
        }
        return ok("1");
    }
}
