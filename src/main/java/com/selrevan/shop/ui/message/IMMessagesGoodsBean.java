/*
 * Holds one goods record in the shape Gson decodes from JSON, with one field per key and a plain
 * getter and setter for each. Most values stay as the text they arrive with, and only two sales
 * totals are ints. Keys with loosely shaped payloads land in Object or wildcard List fields, which
 * Gson fills with its generic maps, lists, numbers and strings. The nested SpecNameBean,
 * GoodsSpecBean and SpecValueBean map sub-objects whose keys are digits, while GoodsSpecInfoBean
 * carries a typed list of specs and their values. No method validates, converts or copies data, so
 * every rule about the values lies with the code that reads them.
 */
package com.selrevan.shop.ui.message;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one builds each instance: every
 * reference field starts null and both int fields start at 0 until a matching key is read. There
 * is no explicit serialVersionUID, so the JVM derives one from the class shape. Adding or removing
 * a field therefore makes instances written by Java serialization before the change unreadable,
 * failing with InvalidClassException.
 */
public class IMMessagesGoodsBean implements Serializable {

    /**
     * Unannotated fields are matched to JSON keys by their exact Java names under Gson's default
     * naming. Renaming any of them, even to fix spelling or casing, silently stops that field from
     * being filled.
     */
    private String goods_id;
    private String goods_name;
    private String color_id;
    private String gc_id_1;
    private String gc_id_2;
    private String gc_id_3;
    private String gc_name_bak;
    private String goods_jingle;
    private String goods_image_primary;
    /**
     * Prices here and in the fields below are raw text. Gson's string reader also accepts a bare
     * JSON number or boolean and stores its literal, so 12.50 becomes "12.50". A JSON object or
     * array under such a key makes decoding throw instead, and any arithmetic needs the caller to
     * parse the text first.
     */
    private String goods_price;
    private String goods_marketprice;
    private String goods_costprice;
    private String goods_discount;
    private String goods_serial;
    private String goods_storage;
    private String goods_storage_alarm;
    private String transport_id;
    private String transport_title;
    private String goods_click;
    private String goods_salenum;
    private String goods_salenum_vr;
    private String goods_collect;
    /**
     * Unlike goods_salenum, this total is an int, so a missing key leaves 0 and absence looks the
     * same as a real zero. A quoted "15" still decodes to 15, because Gson's int reader accepts
     * numeric strings. An empty string or a fractional value such as 1.5 makes decoding throw.
     */
    private int goods_salenum_all;
    private int goods_salenum_vr_all;
    private String goods_start_vr;
    /**
     * The key must hold a JSON object or null; GoodsSpecBean keeps only its "5" and "6" entries.
     */
    private GoodsSpecBean goods_spec;
    /**
     * Object-typed fields take whatever shape arrives. By default Gson yields a LinkedTreeMap for
     * an object, an ArrayList for an array, a Double for any number, a String, a Boolean, or null.
     * Readers must test with instanceof before casting, and an integer such as 3 comes back as
     * 3.0.
     */
    private Object goods_attr;
    private Object goods_body_bak;
    private String mobile_body;
    private String areaid_1;
    private String areaid_2;
    private String is_virtual;
    private String virtual_indate;
    private String virtual_limit;
    private String virtual_invalid_refund;
    private String is_presell;
    private String presell_deliverdate;
    private String is_fcode;
    private String is_appoint;
    private String appoint_satedate;
    private String is_own_shop;
    private String goods_stcids;
    private String plateid_top;
    private String plateid_bottom;
    private String goods_vat;
    private String goods_name_no_spec;
    private String have_gift;
    private String goods_specname;
    private String evaluation_good_star;
    private String is_more_discount;
    private String evaluation_count;
    private String goods_spec_value_str;
    /**
     * This is a separate key from native, which nativeX binds further down; the two are never
     * linked in this class.
     */
    private Object is_native;
    private Object kj_service;
    private String area_info;
    private String goods_freight;
    private String is_kuajing;
    private String goods_video;
    private Object clearance;
    private Object clearance_sn;
    private String is_Independent_comm;
    private Object comm_rule;
    private Object origin;
    /**
     * The key must hold an object whose keys are "1" and "2"; any other key inside it is dropped
     * during decoding.
     */
    private SpecNameBean spec_name;
    private SpecValueBean spec_value;
    private String goods_points_offset;
    private Object groupbuy_info;
    private String goods_unit;
    private Object xianshi_info;
    private String parent_commonid;
    private String goods_type;
    /**
     * Fields ending in _bak are ordinary fields like the rest. Nothing here derives them from
     * their unsuffixed names or keeps the two in step, so setting goods_name leaves goods_name_bak
     * unchanged.
     */
    private String goods_name_bak;
    private String goods_promotion_price;
    private String goods_short_title;
    private String goods_url;
    private String installment_money;
    private String is_installment;
    private String wholesale_price;
    /**
     * This is plain text, although spec_name itself decodes into SpecNameBean, so the two cannot
     * be assigned to each other.
     */
    private String spec_name_bak;
    private Object spec_value_bak;
    private Object goods_attr_bak;
    private Object mobile_body_bak;
    private String goods_short_title_bak;
    private Object goods_spec_bak;
    private Object goods_param_bak;
    private Object goods_unit_bak;
    private String brand_name_bak;
    private String store_name_bak;
    private String language_id;
    private String third_party_url;
    private String is_vat;
    /**
     * This is one of eight level price fields, levels 0 to 3 each with a plain and an auth
     * variant. Each is an independent string with no ordering or fallback between them in this
     * class.
     */
    private String level_0_auth_price;
    private String level_0_price;
    private String level_1_auth_price;
    private String level_1_price;
    private String level_2_auth_price;
    private String level_2_price;
    private String level_3_auth_price;
    private String level_3_price;
    private Object seaport;
    private String parent_goodsid;
    private String hotel_id;
    private String is_service;
    private String is_deleted;
    /**
     * Wildcard lists are decoded with Object elements, so each entry is one of the generic map,
     * list, number or string values described for the Object fields. An empty JSON array gives an
     * empty list, and a missing key leaves null.
     */
    private List<?> spellgroup_info; //拼团信息
    private List<?> miaosha_info; //秒杀信息
    /**
     * This is the only info list with a concrete element type, so Gson builds GoodsSpecInfoBean
     * instances for it. A JSON object here instead of an array makes decoding throw.
     */
    private List<GoodsSpecInfoBean> goods_spec_info; // 规格信息
    private List<?> bargain_info; // 砍价信息
    private List<?> goods_param_info; // 参数信息
    private String is_index_select;
    /**
     * The JSON key is native, a reserved word in Java, so the field takes another name and this
     * annotation binds it back. The accessors keep the field's spelling, so callers use getNativeX
     * and setNativeX.
     */
    @SerializedName("native")
    private Object nativeX;
    private String style;
    private String goods_promotion_type;
    private Object goods_labels_ids;
    private String goods_param;

    /**
     * Every accessor below returns or stores the field reference as it is. A list taken from a
     * getter and then changed alters this bean, and passing null to a setter clears the value.
     */
    public String getVirtual_indate() {
        return virtual_indate;
    }

    public void setVirtual_indate(String virtual_indate) {
        this.virtual_indate = virtual_indate;
    }

    public String getGoods_vat() {
        return goods_vat;
    }

    public void setGoods_vat(String goods_vat) {
        this.goods_vat = goods_vat;
    }

    public String getEvaluation_count() {
        return evaluation_count;
    }

    public void setEvaluation_count(String evaluation_count) {
        this.evaluation_count = evaluation_count;
    }

    /**
     * This returns the generic value Gson produced. The declared type does not fix which shape was
     * decoded, so check whether it is a map, list or string before using it.
     */
    public Object getSpec_value_bak() {
        return spec_value_bak;
    }

    public void setSpec_value_bak(Object spec_value_bak) {
        this.spec_value_bak = spec_value_bak;
    }

    public Object getGoods_attr_bak() {
        return goods_attr_bak;
    }

    public void setGoods_attr_bak(Object goods_attr_bak) {
        this.goods_attr_bak = goods_attr_bak;
    }

    public String getIs_virtual() {
        return is_virtual;
    }

    public void setIs_virtual(String is_virtual) {
        this.is_virtual = is_virtual;
    }

    /**
     * The backing field is declared further down among the accessors; its position has no effect
     * on decoding or serialization.
     */
    public String getGoods_weight() {
        return goods_weight;
    }

    public void setGoods_weight(String goods_weight) {
        this.goods_weight = goods_weight;
    }

    /**
     * Gson and Java serialization both pick up every non-static, non-transient field wherever it
     * sits in the class. This one is filled from the key goods_weight like any field declared at
     * the top.
     */
    private String goods_weight;

    public Object getMobile_body_bak() {
        return mobile_body_bak;
    }

    public void setMobile_body_bak(Object mobile_body_bak) {
        this.mobile_body_bak = mobile_body_bak;
    }

    public String getGoods_jingle_bak() {
        return goods_jingle_bak;
    }

    public void setGoods_jingle_bak(String goods_jingle_bak) {
        this.goods_jingle_bak = goods_jingle_bak;
    }

    /**
     * Like goods_weight, this field is declared between accessors and still maps to the key of the
     * same name.
     */
    private String goods_jingle_bak;

    public String getColor_id() {
        return color_id;
    }

    public void setColor_id(String color_id) {
        this.color_id = color_id;
    }

    public Object getGoods_param_bak() {
        return goods_param_bak;
    }

    public void setGoods_param_bak(Object goods_param_bak) {
        this.goods_param_bak = goods_param_bak;
    }

    /**
     * This returns the stored text unchanged. For example, "goods_price":"99.00" gives "99.00",
     * and a bare 99 in the JSON gives "99", so a caller comparing prices must parse rather than
     * compare strings.
     */
    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public Object getGoods_unit_bak() {
        return goods_unit_bak;
    }

    public void setGoods_unit_bak(Object goods_unit_bak) {
        this.goods_unit_bak = goods_unit_bak;
    }

    public String getGoods_promotion_price() {
        return goods_promotion_price;
    }

    public void setGoods_promotion_price(String goods_promotion_price) {
        this.goods_promotion_price = goods_promotion_price;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public Object getOrigin() {
        return origin;
    }

    public void setOrigin(Object origin) {
        this.origin = origin;
    }

    public Object getClearance() {
        return clearance;
    }

    public void setClearance(Object clearance) {
        this.clearance = clearance;
    }

    public String getAreaid_2() {
        return areaid_2;
    }

    public void setAreaid_2(String areaid_2) {
        this.areaid_2 = areaid_2;
    }

    /**
     * Returns 0 both when the payload said 0 and when the key was absent, because the int field is
     * never set in the second case.
     */
    public int getGoods_salenum_vr_all() {
        return goods_salenum_vr_all;
    }

    public void setGoods_salenum_vr_all(int goods_salenum_vr_all) {
        this.goods_salenum_vr_all = goods_salenum_vr_all;
    }

    public String getIs_Independent_comm() {
        return is_Independent_comm;
    }

    public void setIs_Independent_comm(String is_Independent_comm) {
        this.is_Independent_comm = is_Independent_comm;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getGoods_promotion_type() {
        return goods_promotion_type;
    }

    public void setGoods_promotion_type(String goods_promotion_type) {
        this.goods_promotion_type = goods_promotion_type;
    }

    public String getGoods_serial() {
        return goods_serial;
    }

    public void setGoods_serial(String goods_serial) {
        this.goods_serial = goods_serial;
    }

    public String getLevel_0_auth_price() {
        return level_0_auth_price;
    }

    public void setLevel_0_auth_price(String level_0_auth_price) {
        this.level_0_auth_price = level_0_auth_price;
    }

    public Object getGoods_attr() {
        return goods_attr;
    }

    public void setGoods_attr(Object goods_attr) {
        this.goods_attr = goods_attr;
    }

    public String getIs_service() {
        return is_service;
    }

    public void setIs_service(String is_service) {
        this.is_service = is_service;
    }

    public Object getClearance_sn() {
        return clearance_sn;
    }

    public void setClearance_sn(Object clearance_sn) {
        this.clearance_sn = clearance_sn;
    }

    public String getGoods_spec_value_str() {
        return goods_spec_value_str;
    }

    public void setGoods_spec_value_str(String goods_spec_value_str) {
        this.goods_spec_value_str = goods_spec_value_str;
    }

    public String getGoods_video() {
        return goods_video;
    }

    public void setGoods_video(String goods_video) {
        this.goods_video = goods_video;
    }

    public String getLevel_3_price() {
        return level_3_price;
    }

    public void setLevel_3_price(String level_3_price) {
        this.level_3_price = level_3_price;
    }

    public String getLevel_1_auth_price() {
        return level_1_auth_price;
    }

    public void setLevel_1_auth_price(String level_1_auth_price) {
        this.level_1_auth_price = level_1_auth_price;
    }

    public String getGoods_param() {
        return goods_param;
    }

    public void setGoods_param(String goods_param) {
        this.goods_param = goods_param;
    }

    public String getGc_id_1() {
        return gc_id_1;
    }

    public void setGc_id_1(String gc_id_1) {
        this.gc_id_1 = gc_id_1;
    }

    public String getLevel_2_auth_price() {
        return level_2_auth_price;
    }

    public void setLevel_2_auth_price(String level_2_auth_price) {
        this.level_2_auth_price = level_2_auth_price;
    }

    public String getWholesale_price() {
        return wholesale_price;
    }

    public void setWholesale_price(String wholesale_price) {
        this.wholesale_price = wholesale_price;
    }

    public String getGoods_storage() {
        return goods_storage;
    }

    public void setGoods_storage(String goods_storage) {
        this.goods_storage = goods_storage;
    }

    public String getHotel_id() {
        return hotel_id;
    }

    public void setHotel_id(String hotel_id) {
        this.hotel_id = hotel_id;
    }

    public String getIs_presell() {
        return is_presell;
    }

    public void setIs_presell(String is_presell) {
        this.is_presell = is_presell;
    }

    public String getLevel_3_auth_price() {
        return level_3_auth_price;
    }

    public void setLevel_3_auth_price(String level_3_auth_price) {
        this.level_3_auth_price = level_3_auth_price;
    }

    public String getLevel_1_price() {
        return level_1_price;
    }

    public void setLevel_1_price(String level_1_price) {
        this.level_1_price = level_1_price;
    }

    public String getParent_commonid() {
        return parent_commonid;
    }

    public void setParent_commonid(String parent_commonid) {
        this.parent_commonid = parent_commonid;
    }

    /**
     * May return null when the key is absent. A chain such as getSpec_value().get_$1().get_$5()
     * needs a null check at each step, because either nested bean can also be missing.
     */
    public SpecValueBean getSpec_value() {
        return spec_value;
    }

    public void setSpec_value(SpecValueBean spec_value) {
        this.spec_value = spec_value;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public Object getKj_service() {
        return kj_service;
    }

    public void setKj_service(Object kj_service) {
        this.kj_service = kj_service;
    }

    public String getGoods_salenum() {
        return goods_salenum;
    }

    public void setGoods_salenum(String goods_salenum) {
        this.goods_salenum = goods_salenum;
    }

    public String getGoods_url() {
        return goods_url;
    }

    public void setGoods_url(String goods_url) {
        this.goods_url = goods_url;
    }

    public String getIs_kuajing() {
        return is_kuajing;
    }

    public void setIs_kuajing(String is_kuajing) {
        this.is_kuajing = is_kuajing;
    }

    /**
     * Returns whatever Gson decoded under the key native, so the same type checks as for the other
     * Object fields apply.
     */
    public Object getNativeX() {
        return nativeX;
    }

    public void setNativeX(Object nativeX) {
        this.nativeX = nativeX;
    }

    public String getGc_name_bak() {
        return gc_name_bak;
    }

    public void setGc_name_bak(String gc_name_bak) {
        this.gc_name_bak = gc_name_bak;
    }

    public Object getIs_native() {
        return is_native;
    }

    public void setIs_native(Object is_native) {
        this.is_native = is_native;
    }

    public String getPresell_deliverdate() {
        return presell_deliverdate;
    }

    public void setPresell_deliverdate(String presell_deliverdate) {
        this.presell_deliverdate = presell_deliverdate;
    }

    public String getIs_vat() {
        return is_vat;
    }

    public void setIs_vat(String is_vat) {
        this.is_vat = is_vat;
    }

    public String getGoods_short_title_bak() {
        return goods_short_title_bak;
    }

    public void setGoods_short_title_bak(String goods_short_title_bak) {
        this.goods_short_title_bak = goods_short_title_bak;
    }

    public String getGoods_marketprice() {
        return goods_marketprice;
    }

    public void setGoods_marketprice(String goods_marketprice) {
        this.goods_marketprice = goods_marketprice;
    }

    public String getGoods_discount() {
        return goods_discount;
    }

    public void setGoods_discount(String goods_discount) {
        this.goods_discount = goods_discount;
    }

    public String getGoods_storage_alarm() {
        return goods_storage_alarm;
    }

    public void setGoods_storage_alarm(String goods_storage_alarm) {
        this.goods_storage_alarm = goods_storage_alarm;
    }

    public String getPlateid_top() {
        return plateid_top;
    }

    public void setPlateid_top(String plateid_top) {
        this.plateid_top = plateid_top;
    }

    public String getVirtual_invalid_refund() {
        return virtual_invalid_refund;
    }

    public void setVirtual_invalid_refund(String virtual_invalid_refund) {
        this.virtual_invalid_refund = virtual_invalid_refund;
    }

    public Object getSeaport() {
        return seaport;
    }

    public void setSeaport(Object seaport) {
        this.seaport = seaport;
    }

    public String getIs_visit_comm() {
        return is_visit_comm;
    }

    public void setIs_visit_comm(String is_visit_comm) {
        this.is_visit_comm = is_visit_comm;
    }

    public String getThird_party_url() {
        return third_party_url;
    }

    public void setThird_party_url(String third_party_url) {
        this.third_party_url = third_party_url;
    }

    /**
     * This is another field placed among the accessors; it is read from the key is_visit_comm.
     */
    private String is_visit_comm;

    public Object getGoods_spec_bak() {
        return goods_spec_bak;
    }

    public void setGoods_spec_bak(Object goods_spec_bak) {
        this.goods_spec_bak = goods_spec_bak;
    }

    public String getIs_installment() {
        return is_installment;
    }

    public void setIs_installment(String is_installment) {
        this.is_installment = is_installment;
    }

    public String getMobile_body() {
        return mobile_body;
    }

    public void setMobile_body(String mobile_body) {
        this.mobile_body = mobile_body;
    }

    public Object getGoods_body_bak() {
        return goods_body_bak;
    }

    public void setGoods_body_bak(Object goods_body_bak) {
        this.goods_body_bak = goods_body_bak;
    }

    public String getBrand_name_bak() {
        return brand_name_bak;
    }

    public void setBrand_name_bak(String brand_name_bak) {
        this.brand_name_bak = brand_name_bak;
    }

    /**
     * Returns null when goods_spec was absent or null in the payload, otherwise a GoodsSpecBean
     * with only its two digit-keyed values.
     */
    public GoodsSpecBean getGoods_spec() {
        return goods_spec;
    }

    public void setGoods_spec(GoodsSpecBean goods_spec) {
        this.goods_spec = goods_spec;
    }

    public String getGoods_image_primary() {
        return goods_image_primary;
    }

    public void setGoods_image_primary(String goods_image_primary) {
        this.goods_image_primary = goods_image_primary;
    }

    public String getGc_id_3() {
        return gc_id_3;
    }

    public void setGc_id_3(String gc_id_3) {
        this.gc_id_3 = gc_id_3;
    }

    public String getInstallment_money() {
        return installment_money;
    }

    public void setInstallment_money(String installment_money) {
        this.installment_money = installment_money;
    }

    public String getGoods_collect() {
        return goods_collect;
    }

    public void setGoods_collect(String goods_collect) {
        this.goods_collect = goods_collect;
    }

    public String getGoods_click() {
        return goods_click;
    }

    public void setGoods_click(String goods_click) {
        this.goods_click = goods_click;
    }

    public String getGoods_jingle() {
        return goods_jingle;
    }

    public void setGoods_jingle(String goods_jingle) {
        this.goods_jingle = goods_jingle;
    }

    public String getGoods_short_title() {
        return goods_short_title;
    }

    public void setGoods_short_title(String goods_short_title) {
        this.goods_short_title = goods_short_title;
    }

    public String getGoods_name_bak() {
        return goods_name_bak;
    }

    public void setGoods_name_bak(String goods_name_bak) {
        this.goods_name_bak = goods_name_bak;
    }

    public Object getGoods_labels_ids() {
        return goods_labels_ids;
    }

    public void setGoods_labels_ids(Object goods_labels_ids) {
        this.goods_labels_ids = goods_labels_ids;
    }

    public String getEvaluation_good_star() {
        return evaluation_good_star;
    }

    public void setEvaluation_good_star(String evaluation_good_star) {
        this.evaluation_good_star = evaluation_good_star;
    }

    public Object getComm_rule() {
        return comm_rule;
    }

    public void setComm_rule(Object comm_rule) {
        this.comm_rule = comm_rule;
    }

    public Object getXianshi_info() {
        return xianshi_info;
    }

    public void setXianshi_info(Object xianshi_info) {
        this.xianshi_info = xianshi_info;
    }

    public String getVirtual_limit() {
        return virtual_limit;
    }

    public void setVirtual_limit(String virtual_limit) {
        this.virtual_limit = virtual_limit;
    }

    public String getIs_own_shop() {
        return is_own_shop;
    }

    public void setIs_own_shop(String is_own_shop) {
        this.is_own_shop = is_own_shop;
    }

    public String getIs_more_discount() {
        return is_more_discount;
    }

    public void setIs_more_discount(String is_more_discount) {
        this.is_more_discount = is_more_discount;
    }

    public String getStore_name_bak() {
        return store_name_bak;
    }

    public void setStore_name_bak(String store_name_bak) {
        this.store_name_bak = store_name_bak;
    }

    public String getGoods_points_offset() {
        return goods_points_offset;
    }

    public void setGoods_points_offset(String goods_points_offset) {
        this.goods_points_offset = goods_points_offset;
    }

    public String getTransport_id() {
        return transport_id;
    }

    public void setTransport_id(String transport_id) {
        this.transport_id = transport_id;
    }

    public String getGoods_unit() {
        return goods_unit;
    }

    public void setGoods_unit(String goods_unit) {
        this.goods_unit = goods_unit;
    }

    /**
     * Reads the int total. As with the vr total, 0 cannot be told apart from a missing key.
     */
    public int getGoods_salenum_all() {
        return goods_salenum_all;
    }

    public void setGoods_salenum_all(int goods_salenum_all) {
        this.goods_salenum_all = goods_salenum_all;
    }

    public String getGoods_name_no_spec() {
        return goods_name_no_spec;
    }

    public void setGoods_name_no_spec(String goods_name_no_spec) {
        this.goods_name_no_spec = goods_name_no_spec;
    }

    public String getAreaid_1() {
        return areaid_1;
    }

    public void setAreaid_1(String areaid_1) {
        this.areaid_1 = areaid_1;
    }

    public String getLevel_2_price() {
        return level_2_price;
    }

    public void setLevel_2_price(String level_2_price) {
        this.level_2_price = level_2_price;
    }

    public String getPlateid_bottom() {
        return plateid_bottom;
    }

    public void setPlateid_bottom(String plateid_bottom) {
        this.plateid_bottom = plateid_bottom;
    }

    public String getArea_info() {
        return area_info;
    }

    public void setArea_info(String area_info) {
        this.area_info = area_info;
    }

    public String getGoods_start_vr() {
        return goods_start_vr;
    }

    public void setGoods_start_vr(String goods_start_vr) {
        this.goods_start_vr = goods_start_vr;
    }

    public String getIs_index_select() {
        return is_index_select;
    }

    public void setIs_index_select(String is_index_select) {
        this.is_index_select = is_index_select;
    }

    public String getGoods_freight() {
        return goods_freight;
    }

    public void setGoods_freight(String goods_freight) {
        this.goods_freight = goods_freight;
    }

    public String getGoods_salenum_vr() {
        return goods_salenum_vr;
    }

    public void setGoods_salenum_vr(String goods_salenum_vr) {
        this.goods_salenum_vr = goods_salenum_vr;
    }

    public String getGoods_costprice() {
        return goods_costprice;
    }

    public void setGoods_costprice(String goods_costprice) {
        this.goods_costprice = goods_costprice;
    }

    public String getTransport_title() {
        return transport_title;
    }

    public void setTransport_title(String transport_title) {
        this.transport_title = transport_title;
    }

    public String getIs_appoint() {
        return is_appoint;
    }

    public void setIs_appoint(String is_appoint) {
        this.is_appoint = is_appoint;
    }

    public String getLanguage_id() {
        return language_id;
    }

    public void setLanguage_id(String language_id) {
        this.language_id = language_id;
    }

    public String getSpec_name_bak() {
        return spec_name_bak;
    }

    public void setSpec_name_bak(String spec_name_bak) {
        this.spec_name_bak = spec_name_bak;
    }

    public String getGoods_stcids() {
        return goods_stcids;
    }

    public void setGoods_stcids(String goods_stcids) {
        this.goods_stcids = goods_stcids;
    }

    public String getGoods_specname() {
        return goods_specname;
    }

    public void setGoods_specname(String goods_specname) {
        this.goods_specname = goods_specname;
    }

    public String getLevel_0_price() {
        return level_0_price;
    }

    public void setLevel_0_price(String level_0_price) {
        this.level_0_price = level_0_price;
    }

    public String getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(String is_deleted) {
        this.is_deleted = is_deleted;
    }

    public String getHave_gift() {
        return have_gift;
    }

    public void setHave_gift(String have_gift) {
        this.have_gift = have_gift;
    }

    public String getGc_id_2() {
        return gc_id_2;
    }

    public void setGc_id_2(String gc_id_2) {
        this.gc_id_2 = gc_id_2;
    }

    public SpecNameBean getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(SpecNameBean spec_name) {
        this.spec_name = spec_name;
    }

    public Object getGroupbuy_info() {
        return groupbuy_info;
    }

    public void setGroupbuy_info(Object groupbuy_info) {
        this.groupbuy_info = groupbuy_info;
    }

    public String getIs_fcode() {
        return is_fcode;
    }

    public void setIs_fcode(String is_fcode) {
        this.is_fcode = is_fcode;
    }

    public String getAppoint_satedate() {
        return appoint_satedate;
    }

    public void setAppoint_satedate(String appoint_satedate) {
        this.appoint_satedate = appoint_satedate;
    }

    public String getParent_goodsid() {
        return parent_goodsid;
    }

    public void setParent_goodsid(String parent_goodsid) {
        this.parent_goodsid = parent_goodsid;
    }

    /**
     * The list is returned as it is. Being List<?>, nothing but null can be added through this
     * reference, though each entry can be read as an Object.
     */
    public List<?> getSpellgroup_info() {
        return spellgroup_info;
    }

    public void setSpellgroup_info(List<?> spellgroup_info) {
        this.spellgroup_info = spellgroup_info;
    }

    public List<?> getMiaosha_info() {
        return miaosha_info;
    }

    public void setMiaosha_info(List<?> miaosha_info) {
        this.miaosha_info = miaosha_info;
    }

    /**
     * This gives direct access to the decoded spec entries. Sorting or removing entries from the
     * returned list changes what this bean holds.
     */
    public List<GoodsSpecInfoBean> getGoods_spec_info() {
        return goods_spec_info;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes the caller makes to that
     * list show through this bean.
     */
    public void setGoods_spec_info(List<GoodsSpecInfoBean> goods_spec_info) {
        this.goods_spec_info = goods_spec_info;
    }

    public List<?> getBargain_info() {
        return bargain_info;
    }

    public void setBargain_info(List<?> bargain_info) {
        this.bargain_info = bargain_info;
    }

    public List<?> getGoods_param_info() {
        return goods_param_info;
    }

    public void setGoods_param_info(List<?> goods_param_info) {
        this.goods_param_info = goods_param_info;
    }

    /**
     * Holds one entry of goods_spec_info, decoded from an object with spec_id, spec_name and
     * spec_value keys. For example,
     * {"spec_id":1,"spec_name":"Size","spec_value":[{"id":6,"value":"XL"}]} gives getSpec_id() 1
     * and one SpecValueBeanX with id 6. As a static nested class it needs no outer instance to be
     * created.
     */
    public static class GoodsSpecInfoBean implements Serializable {

        /**
         * Stays 0 if the key is missing, so a real id of 0 and an absent one look alike.
         */
        private int spec_id;
        /**
         * This is plain text here, whereas the outer class's key of the same name decodes into
         * SpecNameBean. The two are separate fields at different nesting levels.
         */
        private String spec_name;
        /**
         * Each element is built as a SpecValueBeanX. The field stays null when the key is missing
         * and becomes an empty list for [].
         */
        private List<SpecValueBeanX> spec_value;

        public int getSpec_id() {
            return spec_id;
        }

        public void setSpec_id(int spec_id) {
            this.spec_id = spec_id;
        }

        public String getSpec_name() {
            return spec_name;
        }

        public void setSpec_name(String spec_name) {
            this.spec_name = spec_name;
        }

        public List<SpecValueBeanX> getSpec_value() {
            return spec_value;
        }

        public void setSpec_value(List<SpecValueBeanX> spec_value) {
            this.spec_value = spec_value;
        }

        /**
         * Pairs an int id with its text value. An id sent as a quoted number still decodes, while
         * a missing id stays 0.
         */
        public static class SpecValueBeanX implements Serializable {

            private int id;
            private String value;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }

    /**
     * Maps an object whose keys are the digits "1" and "2". These are not legal Java identifiers,
     * so each field is bound through its annotation. Other keys are skipped: {"1":"a","3":"c"}
     * gives get_$1() "a" and get_$2() null, and "c" is lost.
     */
    public static class SpecNameBean implements Serializable {

        @SerializedName("1")
        private String spec1;
        @SerializedName("2")
        private String spec2;

        /**
         * Returns the text under key "1", or null when that key was absent.
         */
        public String get_$1() {
            return spec1;
        }

        public void set_$1(String spec1) {
            this.spec1 = spec1;
        }

        public String get_$2() {
            return spec2;
        }

        public void set_$2(String spec2) {
            this.spec2 = spec2;
        }
    }

    /**
     * Uses the same pattern as SpecNameBean but binds keys "5" and "6". A goods_spec object with
     * any other keys keeps none of them, and a numeric value such as 12 is stored as the text
     * "12".
     */
    public static class GoodsSpecBean implements Serializable {

        @SerializedName("5")
        private String spec5;
        @SerializedName("6")
        private String spec6;

        /**
         * Returns the text under key "5", or null when it was missing.
         */
        public String get_$5() {
            return spec5;
        }

        public void set_$5(String spec5) {
            this.spec5 = spec5;
        }

        public String get_$6() {
            return spec6;
        }

        public void set_$6(String spec6) {
            this.spec6 = spec6;
        }
    }

    /**
     * Maps two levels: key "1" must hold an object read by _$1Bean, and key "2" one read by
     * _$2Bean. For {"1":{"5":"Red"},"2":{"6":"XL"}}, get_$1().get_$5() gives "Red" and
     * get_$2().get_$6() gives "XL". A plain string under "1" instead of an object makes decoding
     * throw.
     */
    public static class SpecValueBean implements Serializable {

        @SerializedName("1")
        private _$1Bean spec1;
        @SerializedName("2")
        private _$2Bean spec2;

        /**
         * Returns null when key "1" was absent, so check it before calling get_$5 on the result.
         */
        public _$1Bean get_$1() {
            return spec1;
        }

        public void set_$1(_$1Bean spec1) {
            this.spec1 = spec1;
        }

        public _$2Bean get_$2() {
            return spec2;
        }

        public void set_$2(_$2Bean spec2) {
            this.spec2 = spec2;
        }

        /**
         * Reads only key "6". The pairing of "2" with "6", and of "1" with "5" in _$1Bean, is
         * fixed by these annotations, so {"2":{"5":"x"}} decodes to a _$2Bean whose value is null.
         */
        public static class _$2Bean implements Serializable {
            @SerializedName("6")
            private String spec6;

            public String get_$6() {
                return spec6;
            }

            public void set_$6(String spec6) {
                this.spec6 = spec6;
            }
        }

        /**
         * Mirrors _$2Bean for key "5" under "1". It holds a single string, and any sibling keys
         * inside that object are discarded during decoding.
         */
        public static class _$1Bean implements Serializable {
            @SerializedName("5")
            private String spec5;

            /**
             * Returns the text under key "5" of the "1" object, or null when either level lacked
             * its key.
             */
            public String get_$5() {
                return spec5;
            }

            public void set_$5(String spec5) {
                this.spec5 = spec5;
            }
        }
    }
}
