/*
 * Holds one parsed server reply as plain Java objects, shaped for Gson to fill from JSON by
 * reflection. TackOutBean is the envelope: a success flag, three loosely typed message and error
 * slots, and a list of DataBean records. Each DataBean is a flat record of store-like attributes
 * such as address, coordinates, opening-time slots, certification fields and counters, reached
 * only through matching getters and setters. Nothing here validates, converts or computes. Every
 * value is exactly what the JSON held, or the Java default when a key is missing. Parse the reply
 * into this type first, then read `getData()` and cast the loosely typed fields.
 */
package com.selrevan.shop.ui.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Has no declared constructor, so the implicit no-arg constructor is what Gson calls before
 * setting fields directly by reflection. The setters are therefore not used while parsing, and any
 * logic added to them would not run during deserialization.
 */
public class TackOutBean {

    /**
     * A primitive boolean, so a missing `success` key or a JSON `null` both leave it `false`.
     * Callers cannot tell "failed" apart from "flag not sent".
     */
    private boolean success;
    /**
     * Typed as Object, so it takes any JSON shape: a string stays a String, an object becomes a
     * map, an array becomes a list, and a number becomes a Double under Gson's default handling.
     */
    private Object msg;
    private Object errorMsg;
    /**
     * With default Gson handling a JSON `500` arrives here as the Double `500.0`. A check such as
     * `Integer.valueOf(500).equals(getErrorCode())` is therefore false, so compare through
     * `((Number) code).intValue()` instead.
     */
    private Object errorCode;
    /**
     * Stays `null` when the reply has no `data` key or sends `null`. An empty JSON array gives an
     * empty list, so check for null before iterating.
     */
    private List<DataBean> data;

    /**
     * Boolean getters follow the `is` prefix while every other accessor uses `get`. Renaming
     * either style does not affect parsing, because Gson binds JSON keys to fields, not to
     * accessor names.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public Object getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(Object errorMsg) {
        this.errorMsg = errorMsg;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Returns the stored list itself, not a copy. Sorting or removing elements through this
     * reference changes what every other holder of this bean sees.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list by reference. Later changes the caller makes to that list show up
     * through `getData()`.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declared static so it can be created without an enclosing TackOutBean. Gson needs that to
     * build each element of `data` on its own. Every field is bound to the JSON key with the same
     * spelling, including underscores and odd casing, unless annotated otherwise.
     */
    public static class DataBean {

        /**
         * An int, so a record without an `id` key reads as 0. Code that looks records up by id
         * cannot tell a real id of 0 from a missing one.
         */
        private int id;
        /**
         * String fields take a JSON string as is. A JSON number is kept as its text, so `"cityId":
         * 310` yields the String "310".
         */
        private String address;
        private String cityId;
        private String cityName;
        /**
         * Object-typed fields such as this one are filled with whatever JSON type arrives (String,
         * Double, Boolean, map or list). Readers must check the runtime type before casting.
         */
        private Object content;
        private String countyId;
        private String countyName;
        /**
         * Kept as raw text. No date parsing happens here, so any formatting or comparison must
         * parse this String first.
         */
        private String createTime;
        private String imgPath;
        /**
         * Latitude and longitude are Strings, not numbers. Any distance math needs
         * `Double.parseDouble`, which throws on null or on text that is not a number, so guard
         * both first.
         */
        private String latitude;
        private Object levelId;
        private Object levelName;
        private String longitude;
        private String mobile;
        /**
         * Pins the JSON key to `name` on its own. The field can then be renamed, or a non-default
         * naming policy applied, without breaking how this value is read.
         */
        @SerializedName("name")
        private String name;
        /**
         * The many Object-typed slots like this one have no declared type. A JSON `null` leaves
         * them `null`, and a number such as `9` arrives as `9.0` under default Gson handling.
         */
        private Object saleDayTime;
        private Object saleRange;
        private Object saleTime;
        private Object townId;
        private Object townName;
        private Object typeId;
        private Object typeName;
        private Object salesnum;
        private Object sort;
        /**
         * A double, so an integer JSON value converts cleanly: `"startPay": 20` becomes `20.0`. A
         * missing key leaves `0.0`, which reads the same as an explicit zero.
         */
        private double startPay;
        private Object endwork;
        private Object startwork;
        /**
         * Unlike the Object-typed `startwork`/`endwork` slots, this one is declared String. A JSON
         * object or array under this key would fail parsing instead of being absorbed.
         */
        private String worktoday;
        private Object packing;
        /**
         * A numeric flag held as an int, not a boolean. JSON `1` or `0` fit here, but
         * `true`/`false` would fail to parse into this field.
         */
        private int isDeliver;
        private Object recommend;
        private Object speed;
        /**
         * `status`, `statu` and `statusx` are three separate ints, each bound only to its own
         * exact key. Renaming one silently stops it from being filled and leaves it at 0.
         */
        private int status;
        private Object endTime1;
        private Object endTime2;
        private Object startTime1;
        private Object startTime2;
        /**
         * `coefficient` and `minmonety` are doubles that default to `0.0` when absent. Any
         * arithmetic on them sees zero rather than an error if the server omits them.
         */
        private double coefficient;
        private double minmonety;
        /**
         * An int field. A JSON value with a fractional part, such as `2.5`, makes Gson reject the
         * whole reply instead of rounding, so the server must send whole numbers here.
         */
        private int period;
        private String account;
        private Object showps;
        private Object busshowps;
        private Object endwork2;
        private Object startwork2;
        private int statu;
        private int agentId;
        private String agentName;
        private int statusx;
        private Object distributionTime;
        /**
         * An int, so a whole-number JSON value such as `15` parses, while `15.0` or `15.5` may be
         * refused. A missing key reads as 0.
         */
        private int packTime;
        private Object bank;
        private Object establishbank;
        private String establishname;
        private Object mini_imgPath;
        private Object isopen;
        private Object baseCharge;
        private Object isCharge;
        private Object code;
        private Object typestr;
        private Object teamid;
        private Object teamname;
        private Object visitnum;
        private Object issubsidy;
        private Object subsidy;
        /**
         * A boolean field accepts JSON `true` or `false`. A numeric `1` under this key is not
         * converted and makes parsing fail for the whole reply.
         */
        private boolean goldBusiness;
        private Object autoPrint;
        private Object autoTaking;
        private boolean priority;
        private Object wm_mobile;
        private Object face_image;
        private Object inner_image;
        /**
         * `score` is an int while `scoreAvg` is a double. A fractional value like `4.5` fits only
         * `scoreAvg`, and sending it under `score` would fail parsing.
         */
        private int score;
        /**
         * `mainCert` and `tradeCert` are ints, so absent keys read as 0. Any check on them cannot
         * distinguish 0 sent by the server from a missing value.
         */
        private int mainCert;
        private Object mainImg;
        private String mainOrgName;
        private String mainLeader;
        private String registerNum;
        private String registerAddress;
        private Object mainExpirationDate;
        private int tradeCert;
        private Object tradeImg;
        private Object tradeOrgName;
        private Object tradeLeader;
        private Object licenseNum;
        private Object licenseAddress;
        private Object tradeExpirationDate;
        /**
         * Defaults to `false` when missing, like every boolean in this record. A JSON `null` also
         * leaves `false`, because Gson does not assign null to primitive fields.
         */
        private boolean suportSelf;
        private Object boss_name;
        private boolean undone;
        private Object endwork3;
        private Object startwork3;
        private Object binding_bank;
        private Object expire_time;
        private Object province_id;
        private Object province_name;
        private Object main_class_id;
        private Object sub_class_id1;
        private Object sub_class_id2;
        /**
         * `bookable` is a boolean while `bookTime` beside it is Object. The pair is read
         * independently, and nothing here keeps them consistent with each other.
         */
        private boolean bookable;
        private Object bookTime;
        /**
         * An int with no named constants. Whatever code reads it decides what each number means,
         * and this class accepts any int the JSON sends.
         */
        private int drawMode;
        private String branchName;
        private double scoreAvg;
        private Object maxDistance;
        private Object payeeAccount;
        private Object payeeRealName;
        private Object openid;
        private Object reUserName;
        private boolean bindingZfb;
        private Object businessScope;
        private Object checkResult;
        /**
         * `source`, `applyState` and `updateFlage` are ints that read as 0 when absent. Any int
         * value passes through, including negatives.
         */
        private int source;
        private int applyState;
        private Object failureReason;
        /**
         * Stored exactly like the other Object fields. Whatever JSON value the reply carries under
         * this key is held in memory and returned unchanged by its getter.
         */
        private Object password;
        private Object thirdTime;
        private Object secondTime;
        private Object firstTime;
        private Object thirdClass;
        private Object secondClass;
        private Object firstClass;
        private Object mainClassName;
        private Object subClassName1;
        private Object subClassName2;
        /**
         * The key must be spelled `updateFlage` in the JSON for this to fill. A reply using a
         * different spelling leaves it at 0.
         */
        private int updateFlage;
        private Object bdId;
        private String bdName;
        private Object hideSales;
        private Object virtualSales;
        private String bankName;
        private Object mainExpirationDateString;
        private Object tradeExpirationDateString;
        private Object areaAgentId;
        private Object startPayMode;
        private Object notIncludePacking;
        private Object serviceFee;
        private Object vatRate;
        private Object bigImg;
        /**
         * A double filled straight from the reply. It is not computed from `latitude`/`longitude`,
         * so it reflects whatever value the server sent, or `0.0` when absent.
         */
        private double distance;
        private Object countDate;
        /**
         * A String, so a JSON object or array under `desc` makes parsing fail, while a number is
         * kept as its text.
         */
        private String desc;
        private String bdistRange;
        /**
         * The wildcard element type means Gson builds each element as a plain map, list, String,
         * Double or Boolean, never as a typed bean. Readers must cast each element by its runtime
         * type.
         */
        private List<?> activityList;

        /**
         * Returns the primitive value, so it can never be null. A missing id shows up as 0 rather
         * than as an exception.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        /**
         * Returns the raw Object. A caller expecting text should check `instanceof String`,
         * because an object-shaped JSON value arrives as a map here.
         */
        public Object getContent() {
            return content;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        public String getCountyId() {
            return countyId;
        }

        public void setCountyId(String countyId) {
            this.countyId = countyId;
        }

        public String getCountyName() {
            return countyName;
        }

        public void setCountyName(String countyName) {
            this.countyName = countyName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        /**
         * Hands back the unparsed text. Both coordinate getters can return null when the key is
         * missing, so parse only after a null check.
         */
        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public Object getLevelId() {
            return levelId;
        }

        public void setLevelId(Object levelId) {
            this.levelId = levelId;
        }

        public Object getLevelName() {
            return levelName;
        }

        public void setLevelName(Object levelName) {
            this.levelName = levelName;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * Returns the value read from the `name` key that the annotation fixes. It is null when
         * the reply omits it.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getSaleDayTime() {
            return saleDayTime;
        }

        public void setSaleDayTime(Object saleDayTime) {
            this.saleDayTime = saleDayTime;
        }

        public Object getSaleRange() {
            return saleRange;
        }

        public void setSaleRange(Object saleRange) {
            this.saleRange = saleRange;
        }

        public Object getSaleTime() {
            return saleTime;
        }

        public void setSaleTime(Object saleTime) {
            this.saleTime = saleTime;
        }

        public Object getTownId() {
            return townId;
        }

        public void setTownId(Object townId) {
            this.townId = townId;
        }

        public Object getTownName() {
            return townName;
        }

        public void setTownName(Object townName) {
            this.townName = townName;
        }

        public Object getTypeId() {
            return typeId;
        }

        public void setTypeId(Object typeId) {
            this.typeId = typeId;
        }

        public Object getTypeName() {
            return typeName;
        }

        public void setTypeName(Object typeName) {
            this.typeName = typeName;
        }

        public Object getSalesnum() {
            return salesnum;
        }

        public void setSalesnum(Object salesnum) {
            this.salesnum = salesnum;
        }

        public Object getSort() {
            return sort;
        }

        public void setSort(Object sort) {
            this.sort = sort;
        }

        /**
         * For `"startPay": 15`, this returns `15.0`. It is never null, and it is `0.0` when the
         * key was missing.
         */
        public double getStartPay() {
            return startPay;
        }

        public void setStartPay(double startPay) {
            this.startPay = startPay;
        }

        public Object getEndwork() {
            return endwork;
        }

        public void setEndwork(Object endwork) {
            this.endwork = endwork;
        }

        public Object getStartwork() {
            return startwork;
        }

        public void setStartwork(Object startwork) {
            this.startwork = startwork;
        }

        public String getWorktoday() {
            return worktoday;
        }

        public void setWorktoday(String worktoday) {
            this.worktoday = worktoday;
        }

        public Object getPacking() {
            return packing;
        }

        public void setPacking(Object packing) {
            this.packing = packing;
        }

        /**
         * Named `getIsDeliver` rather than `isIsDeliver` because the field is an int. Callers must
         * compare against numbers, for example `getIsDeliver() == 1`.
         */
        public int getIsDeliver() {
            return isDeliver;
        }

        public void setIsDeliver(int isDeliver) {
            this.isDeliver = isDeliver;
        }

        public Object getRecommend() {
            return recommend;
        }

        public void setRecommend(Object recommend) {
            this.recommend = recommend;
        }

        public Object getSpeed() {
            return speed;
        }

        public void setSpeed(Object speed) {
            this.speed = speed;
        }

        /**
         * Reads only the `status` key. The separately keyed `statu` and `statusx` have their own
         * getters and are not combined here.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Object getEndTime1() {
            return endTime1;
        }

        public void setEndTime1(Object endTime1) {
            this.endTime1 = endTime1;
        }

        public Object getEndTime2() {
            return endTime2;
        }

        public void setEndTime2(Object endTime2) {
            this.endTime2 = endTime2;
        }

        public Object getStartTime1() {
            return startTime1;
        }

        public void setStartTime1(Object startTime1) {
            this.startTime1 = startTime1;
        }

        public Object getStartTime2() {
            return startTime2;
        }

        public void setStartTime2(Object startTime2) {
            this.startTime2 = startTime2;
        }

        public double getCoefficient() {
            return coefficient;
        }

        public void setCoefficient(double coefficient) {
            this.coefficient = coefficient;
        }

        public double getMinmonety() {
            return minmonety;
        }

        public void setMinmonety(double minmonety) {
            this.minmonety = minmonety;
        }

        public int getPeriod() {
            return period;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public Object getShowps() {
            return showps;
        }

        public void setShowps(Object showps) {
            this.showps = showps;
        }

        public Object getBusshowps() {
            return busshowps;
        }

        public void setBusshowps(Object busshowps) {
            this.busshowps = busshowps;
        }

        public Object getEndwork2() {
            return endwork2;
        }

        public void setEndwork2(Object endwork2) {
            this.endwork2 = endwork2;
        }

        public Object getStartwork2() {
            return startwork2;
        }

        public void setStartwork2(Object startwork2) {
            this.startwork2 = startwork2;
        }

        public int getStatu() {
            return statu;
        }

        public void setStatu(int statu) {
            this.statu = statu;
        }

        public int getAgentId() {
            return agentId;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public int getStatusx() {
            return statusx;
        }

        public void setStatusx(int statusx) {
            this.statusx = statusx;
        }

        public Object getDistributionTime() {
            return distributionTime;
        }

        public void setDistributionTime(Object distributionTime) {
            this.distributionTime = distributionTime;
        }

        public int getPackTime() {
            return packTime;
        }

        public void setPackTime(int packTime) {
            this.packTime = packTime;
        }

        public Object getBank() {
            return bank;
        }

        public void setBank(Object bank) {
            this.bank = bank;
        }

        public Object getEstablishbank() {
            return establishbank;
        }

        public void setEstablishbank(Object establishbank) {
            this.establishbank = establishbank;
        }

        public String getEstablishname() {
            return establishname;
        }

        public void setEstablishname(String establishname) {
            this.establishname = establishname;
        }

        public Object getMini_imgPath() {
            return mini_imgPath;
        }

        public void setMini_imgPath(Object mini_imgPath) {
            this.mini_imgPath = mini_imgPath;
        }

        public Object getIsopen() {
            return isopen;
        }

        public void setIsopen(Object isopen) {
            this.isopen = isopen;
        }

        public Object getBaseCharge() {
            return baseCharge;
        }

        public void setBaseCharge(Object baseCharge) {
            this.baseCharge = baseCharge;
        }

        public Object getIsCharge() {
            return isCharge;
        }

        public void setIsCharge(Object isCharge) {
            this.isCharge = isCharge;
        }

        public Object getCode() {
            return code;
        }

        public void setCode(Object code) {
            this.code = code;
        }

        public Object getTypestr() {
            return typestr;
        }

        public void setTypestr(Object typestr) {
            this.typestr = typestr;
        }

        public Object getTeamid() {
            return teamid;
        }

        public void setTeamid(Object teamid) {
            this.teamid = teamid;
        }

        public Object getTeamname() {
            return teamname;
        }

        public void setTeamname(Object teamname) {
            this.teamname = teamname;
        }

        public Object getVisitnum() {
            return visitnum;
        }

        public void setVisitnum(Object visitnum) {
            this.visitnum = visitnum;
        }

        public Object getIssubsidy() {
            return issubsidy;
        }

        public void setIssubsidy(Object issubsidy) {
            this.issubsidy = issubsidy;
        }

        public Object getSubsidy() {
            return subsidy;
        }

        public void setSubsidy(Object subsidy) {
            this.subsidy = subsidy;
        }

        /**
         * Returns `false` both when the server sent `false` and when it sent nothing.
         */
        public boolean isGoldBusiness() {
            return goldBusiness;
        }

        public void setGoldBusiness(boolean goldBusiness) {
            this.goldBusiness = goldBusiness;
        }

        public Object getAutoPrint() {
            return autoPrint;
        }

        public void setAutoPrint(Object autoPrint) {
            this.autoPrint = autoPrint;
        }

        public Object getAutoTaking() {
            return autoTaking;
        }

        public void setAutoTaking(Object autoTaking) {
            this.autoTaking = autoTaking;
        }

        public boolean isPriority() {
            return priority;
        }

        public void setPriority(boolean priority) {
            this.priority = priority;
        }

        public Object getWm_mobile() {
            return wm_mobile;
        }

        public void setWm_mobile(Object wm_mobile) {
            this.wm_mobile = wm_mobile;
        }

        public Object getFace_image() {
            return face_image;
        }

        public void setFace_image(Object face_image) {
            this.face_image = face_image;
        }

        public Object getInner_image() {
            return inner_image;
        }

        public void setInner_image(Object inner_image) {
            this.inner_image = inner_image;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        /**
         * Returns 0 for a missing `mainCert` key, which is indistinguishable from an explicit 0.
         */
        public int getMainCert() {
            return mainCert;
        }

        public void setMainCert(int mainCert) {
            this.mainCert = mainCert;
        }

        public Object getMainImg() {
            return mainImg;
        }

        public void setMainImg(Object mainImg) {
            this.mainImg = mainImg;
        }

        public String getMainOrgName() {
            return mainOrgName;
        }

        public void setMainOrgName(String mainOrgName) {
            this.mainOrgName = mainOrgName;
        }

        public String getMainLeader() {
            return mainLeader;
        }

        public void setMainLeader(String mainLeader) {
            this.mainLeader = mainLeader;
        }

        public String getRegisterNum() {
            return registerNum;
        }

        public void setRegisterNum(String registerNum) {
            this.registerNum = registerNum;
        }

        public String getRegisterAddress() {
            return registerAddress;
        }

        public void setRegisterAddress(String registerAddress) {
            this.registerAddress = registerAddress;
        }

        public Object getMainExpirationDate() {
            return mainExpirationDate;
        }

        public void setMainExpirationDate(Object mainExpirationDate) {
            this.mainExpirationDate = mainExpirationDate;
        }

        public int getTradeCert() {
            return tradeCert;
        }

        public void setTradeCert(int tradeCert) {
            this.tradeCert = tradeCert;
        }

        public Object getTradeImg() {
            return tradeImg;
        }

        public void setTradeImg(Object tradeImg) {
            this.tradeImg = tradeImg;
        }

        public Object getTradeOrgName() {
            return tradeOrgName;
        }

        public void setTradeOrgName(Object tradeOrgName) {
            this.tradeOrgName = tradeOrgName;
        }

        public Object getTradeLeader() {
            return tradeLeader;
        }

        public void setTradeLeader(Object tradeLeader) {
            this.tradeLeader = tradeLeader;
        }

        public Object getLicenseNum() {
            return licenseNum;
        }

        public void setLicenseNum(Object licenseNum) {
            this.licenseNum = licenseNum;
        }

        public Object getLicenseAddress() {
            return licenseAddress;
        }

        public void setLicenseAddress(Object licenseAddress) {
            this.licenseAddress = licenseAddress;
        }

        public Object getTradeExpirationDate() {
            return tradeExpirationDate;
        }

        public void setTradeExpirationDate(Object tradeExpirationDate) {
            this.tradeExpirationDate = tradeExpirationDate;
        }

        public boolean isSuportSelf() {
            return suportSelf;
        }

        public void setSuportSelf(boolean suportSelf) {
            this.suportSelf = suportSelf;
        }

        public Object getBoss_name() {
            return boss_name;
        }

        public void setBoss_name(Object boss_name) {
            this.boss_name = boss_name;
        }

        public boolean isUndone() {
            return undone;
        }

        public void setUndone(boolean undone) {
            this.undone = undone;
        }

        public Object getEndwork3() {
            return endwork3;
        }

        public void setEndwork3(Object endwork3) {
            this.endwork3 = endwork3;
        }

        public Object getStartwork3() {
            return startwork3;
        }

        public void setStartwork3(Object startwork3) {
            this.startwork3 = startwork3;
        }

        public Object getBinding_bank() {
            return binding_bank;
        }

        public void setBinding_bank(Object binding_bank) {
            this.binding_bank = binding_bank;
        }

        public Object getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(Object expire_time) {
            this.expire_time = expire_time;
        }

        public Object getProvince_id() {
            return province_id;
        }

        public void setProvince_id(Object province_id) {
            this.province_id = province_id;
        }

        public Object getProvince_name() {
            return province_name;
        }

        public void setProvince_name(Object province_name) {
            this.province_name = province_name;
        }

        public Object getMain_class_id() {
            return main_class_id;
        }

        public void setMain_class_id(Object main_class_id) {
            this.main_class_id = main_class_id;
        }

        public Object getSub_class_id1() {
            return sub_class_id1;
        }

        public void setSub_class_id1(Object sub_class_id1) {
            this.sub_class_id1 = sub_class_id1;
        }

        public Object getSub_class_id2() {
            return sub_class_id2;
        }

        public void setSub_class_id2(Object sub_class_id2) {
            this.sub_class_id2 = sub_class_id2;
        }

        public boolean isBookable() {
            return bookable;
        }

        public void setBookable(boolean bookable) {
            this.bookable = bookable;
        }

        public Object getBookTime() {
            return bookTime;
        }

        public void setBookTime(Object bookTime) {
            this.bookTime = bookTime;
        }

        public int getDrawMode() {
            return drawMode;
        }

        public void setDrawMode(int drawMode) {
            this.drawMode = drawMode;
        }

        public String getBranchName() {
            return branchName;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        /**
         * Keeps the fractional part, so `"scoreAvg": 4.6` returns `4.6`. Compare with a tolerance
         * rather than `==` when checking particular averages.
         */
        public double getScoreAvg() {
            return scoreAvg;
        }

        public void setScoreAvg(double scoreAvg) {
            this.scoreAvg = scoreAvg;
        }

        public Object getMaxDistance() {
            return maxDistance;
        }

        public void setMaxDistance(Object maxDistance) {
            this.maxDistance = maxDistance;
        }

        public Object getPayeeAccount() {
            return payeeAccount;
        }

        public void setPayeeAccount(Object payeeAccount) {
            this.payeeAccount = payeeAccount;
        }

        public Object getPayeeRealName() {
            return payeeRealName;
        }

        public void setPayeeRealName(Object payeeRealName) {
            this.payeeRealName = payeeRealName;
        }

        public Object getOpenid() {
            return openid;
        }

        public void setOpenid(Object openid) {
            this.openid = openid;
        }

        public Object getReUserName() {
            return reUserName;
        }

        public void setReUserName(Object reUserName) {
            this.reUserName = reUserName;
        }

        public boolean isBindingZfb() {
            return bindingZfb;
        }

        public void setBindingZfb(boolean bindingZfb) {
            this.bindingZfb = bindingZfb;
        }

        public Object getBusinessScope() {
            return businessScope;
        }

        public void setBusinessScope(Object businessScope) {
            this.businessScope = businessScope;
        }

        public Object getCheckResult() {
            return checkResult;
        }

        public void setCheckResult(Object checkResult) {
            this.checkResult = checkResult;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public int getApplyState() {
            return applyState;
        }

        public void setApplyState(int applyState) {
            this.applyState = applyState;
        }

        public Object getFailureReason() {
            return failureReason;
        }

        public void setFailureReason(Object failureReason) {
            this.failureReason = failureReason;
        }

        /**
         * Returns the raw Object exactly as parsed, with no transformation or masking in this
         * class.
         */
        public Object getPassword() {
            return password;
        }

        public void setPassword(Object password) {
            this.password = password;
        }

        public Object getThirdTime() {
            return thirdTime;
        }

        public void setThirdTime(Object thirdTime) {
            this.thirdTime = thirdTime;
        }

        public Object getSecondTime() {
            return secondTime;
        }

        public void setSecondTime(Object secondTime) {
            this.secondTime = secondTime;
        }

        public Object getFirstTime() {
            return firstTime;
        }

        public void setFirstTime(Object firstTime) {
            this.firstTime = firstTime;
        }

        public Object getThirdClass() {
            return thirdClass;
        }

        public void setThirdClass(Object thirdClass) {
            this.thirdClass = thirdClass;
        }

        public Object getSecondClass() {
            return secondClass;
        }

        public void setSecondClass(Object secondClass) {
            this.secondClass = secondClass;
        }

        public Object getFirstClass() {
            return firstClass;
        }

        public void setFirstClass(Object firstClass) {
            this.firstClass = firstClass;
        }

        public Object getMainClassName() {
            return mainClassName;
        }

        public void setMainClassName(Object mainClassName) {
            this.mainClassName = mainClassName;
        }

        public Object getSubClassName1() {
            return subClassName1;
        }

        public void setSubClassName1(Object subClassName1) {
            this.subClassName1 = subClassName1;
        }

        public Object getSubClassName2() {
            return subClassName2;
        }

        public void setSubClassName2(Object subClassName2) {
            this.subClassName2 = subClassName2;
        }

        /**
         * Returns 0 when the reply used any spelling other than `updateFlage`.
         */
        public int getUpdateFlage() {
            return updateFlage;
        }

        public void setUpdateFlage(int updateFlage) {
            this.updateFlage = updateFlage;
        }

        public Object getBdId() {
            return bdId;
        }

        public void setBdId(Object bdId) {
            this.bdId = bdId;
        }

        public String getBdName() {
            return bdName;
        }

        public void setBdName(String bdName) {
            this.bdName = bdName;
        }

        public Object getHideSales() {
            return hideSales;
        }

        public void setHideSales(Object hideSales) {
            this.hideSales = hideSales;
        }

        public Object getVirtualSales() {
            return virtualSales;
        }

        public void setVirtualSales(Object virtualSales) {
            this.virtualSales = virtualSales;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public Object getMainExpirationDateString() {
            return mainExpirationDateString;
        }

        public void setMainExpirationDateString(Object mainExpirationDateString) {
            this.mainExpirationDateString = mainExpirationDateString;
        }

        public Object getTradeExpirationDateString() {
            return tradeExpirationDateString;
        }

        public void setTradeExpirationDateString(Object tradeExpirationDateString) {
            this.tradeExpirationDateString = tradeExpirationDateString;
        }

        public Object getAreaAgentId() {
            return areaAgentId;
        }

        public void setAreaAgentId(Object areaAgentId) {
            this.areaAgentId = areaAgentId;
        }

        public Object getStartPayMode() {
            return startPayMode;
        }

        public void setStartPayMode(Object startPayMode) {
            this.startPayMode = startPayMode;
        }

        public Object getNotIncludePacking() {
            return notIncludePacking;
        }

        public void setNotIncludePacking(Object notIncludePacking) {
            this.notIncludePacking = notIncludePacking;
        }

        public Object getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(Object serviceFee) {
            this.serviceFee = serviceFee;
        }

        public Object getVatRate() {
            return vatRate;
        }

        public void setVatRate(Object vatRate) {
            this.vatRate = vatRate;
        }

        public Object getBigImg() {
            return bigImg;
        }

        public void setBigImg(Object bigImg) {
            this.bigImg = bigImg;
        }

        /**
         * Returns the server-sent distance as is. It is `0.0` if the key was absent, which looks
         * the same as a record at zero distance.
         */
        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public Object getCountDate() {
            return countDate;
        }

        public void setCountDate(Object countDate) {
            this.countDate = countDate;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        /**
         * Returns raw text with no parsing. Any range check must split and convert this String
         * itself and handle null when the key is missing.
         */
        public String getBdistRange() {
            return bdistRange;
        }

        public void setBdistRange(String bdistRange) {
            this.bdistRange = bdistRange;
        }

        /**
         * Returns the stored list reference, or null when `activityList` was absent. Elements are
         * untyped, so a JSON object in the array comes back as a map.
         */
        public List<?> getActivityList() {
            return activityList;
        }

        /**
         * Accepts a list of any element type and stores the reference. Code reading it later must
         * not assume the elements are of one type.
         */
        public void setActivityList(List<?> activityList) {
            this.activityList = activityList;
        }
    }
}
