/*
 * Declares the full set of data operations the app's screens can request, each reporting its
 * outcome through a DataCallback instead of a return value. Every method returns void and takes
 * the callback last. Inputs come as a String-to-String ArrayMap of request fields, a single String
 * id, a map plus a File, or only the callback. Since results arrive as plain Object, a caller must
 * know which concrete type each operation delivers and cast it inside onDataLoaded.
 */
package com.selrevan.shop.network.datas;

import androidx.collection.ArrayMap;

import java.io.File;

/**
 * None of these methods has a default body, so any concrete implementing class must supply all of
 * them, and adding a declaration here breaks every implementer until it is updated.
 */
public interface DataSource {
    /**
     * This is the one result channel shared by every method below: success goes to onDataLoaded
     * and failure to onDataNotAvailable. The interface does not say whether the callback runs on
     * the calling thread or later, so callers should not assume either.
     */
    interface DataCallback {
        /**
         * The payload is typed only as Object, so its runtime class depends on which operation was
         * called, and the receiver must cast it; nothing here rules out a null payload.
         */
        void onDataLoaded(Object data);

        /**
         * code is a boxed Integer, so a handler that compares it as an int should check for null
         * before unboxing.
         */
        void onDataNotAvailable(Integer code, String msg);
    }

    /**
     * Map-based calls pass request fields as String keys to String values, so numbers and flags
     * must be turned into text by the caller. An ArrayMap holds one value per key, so putting a
     * key twice keeps only the last value.
     */
    void saveThirdGoods(ArrayMap<String, String> params, DataCallback callback);

    /**
     * Callback-only calls carry no caller-supplied input, so anything they need must come from the
     * implementation itself.
     */
    void getNearStoreSwiper(DataCallback callback);

    /**
     * Id-based calls take one String identifier in place of a parameter map. Nothing at this level
     * rejects an empty or null id.
     */
    void cancelCollect(String id, DataCallback callback);

    void addGoodsToCard(ArrayMap<String, String> params, DataCallback callback);

    void getLimitBasic(ArrayMap<String, String> params, DataCallback callback);

    void getThirdGoodDetailPic(String id, DataCallback callback);

    void login(ArrayMap<String, String> params, DataCallback callback);

    void getBindClassGoods(ArrayMap<String, String> params, DataCallback callback);

    void getThirdList(ArrayMap<String, String> params, DataCallback callback);

    void getLimitProductAll(ArrayMap<String, String> params, DataCallback callback);

    void getOverseasProductAll(ArrayMap<String, String> params, DataCallback callback);

    void getCouponHomeListAll(ArrayMap<String, String> params, DataCallback callback);

    void getCouponItem(ArrayMap<String, String> params, DataCallback callback);

    void checkMemberName(ArrayMap<String, String> params, DataCallback callback);

    void register(ArrayMap<String, String> params, DataCallback callback);

    void registerSendCode(ArrayMap<String, String> params, DataCallback callback);

    void retrievePasswordSendCode(ArrayMap<String, String> params, DataCallback callback);

    void getStoreNotice(String id, DataCallback callback);

    void getGoods_detail_image(String id, DataCallback callback);

    void goods_addShare(ArrayMap<String, String> params, DataCallback callback);

    void getSelectGoodsSpec(ArrayMap<String, String> params, DataCallback callback);

    void orderReceive(String id, DataCallback callback);

    void orderDelete(String id, DataCallback callback);

    void refundCancle(String id, DataCallback callback);

    void getPaymentList_new(String id, DataCallback callback);

    void payWithPaymentCash(String id, DataCallback callback);

    void getPaymentList_tw(String id, DataCallback callback);

    void payWithaeon_pay(String id, DataCallback callback);

    /**
     * buyStepOne and buyStepTwo have the same map-and-callback shape, and the interface enforces
     * no order between them, so any required sequence is left to the caller.
     */
    void buyStepOne(ArrayMap<String, String> params, DataCallback callback);

    void getStoreRecommend(DataCallback callback);

    void checkPaySn(ArrayMap<String, String> params, DataCallback callback);

    void getShopCouponAllList(ArrayMap<String, String> params, DataCallback callback);

    void getUserAcountInfo(DataCallback callback);

    void lotteryDisplay(ArrayMap<String, String> params, DataCallback callback);

    void lotteryPop(String id, DataCallback callback);

    void getPdPaymentList(String id, DataCallback callback);

    void getFoot(ArrayMap<String, String> params, DataCallback callback);//足迹

    void getStoreCoupon(ArrayMap<String, String> params, DataCallback callback);//红包

    void getUserCouponList(ArrayMap<String, String> params, DataCallback callback);//优惠价

    void getNearbyStore(ArrayMap<String, String> params, DataCallback callback);

    void getUserLoseCouponList(ArrayMap<String, String> params, DataCallback callback);

    void getStoreCouponList(ArrayMap<String, String> params, DataCallback callback);

    void onGetShopCartNumber(DataCallback callback);

    void onGetMsgNum(DataCallback callback);

    void getPayPipay(ArrayMap<String, String> params, DataCallback callback);

    void getPayPipayTW(ArrayMap<String, String> params, DataCallback callback);

    void getProductStatus(ArrayMap<String, String> params, DataCallback callback);

    void getGroupBuyHomeBanner(DataCallback callback);

    void onCancelCollectShop(ArrayMap<String, String> params, DataCallback callback);

    void onCollectShop(ArrayMap<String, String> params, DataCallback callback);

    void onGetEvaluateData(ArrayMap<String, String> params, DataCallback callback);

    void getABABack(ArrayMap<String, String> params, DataCallback callback);

    void onGetCollectData(ArrayMap<String, String> params, DataCallback callback);

    void getCateGoodsList(ArrayMap<String, String> params, DataCallback callback);

    void lotterySign(ArrayMap<String, String> params, DataCallback callback);

    void getSpecialStoreList(DataCallback callback);

    void getOneGroupBuy(ArrayMap<String, String> params, DataCallback callback);

    void lotteryLog(DataCallback callback);

    void onNearTypeChoice(DataCallback callback);

    void getShopInformationData(String id, DataCallback callback);

    void getShopChatData(String id, DataCallback callback);

    void getIMUserSig(String id, DataCallback callback);

    void refundApply(ArrayMap<String, String> params, DataCallback callback);

    void getGoodsInformation(ArrayMap<String, String> params, DataCallback callback);

    /**
     * The numbered variant has exactly the same signature as getGoodsInformation, as
     * getGoodsThreeInformation2 does with its counterpart. These methods are told apart only by
     * name, so calling the wrong one still compiles.
     */
    void getGoodsInformation2(ArrayMap<String, String> params, DataCallback callback);

    void getGoodsThreeInformation(ArrayMap<String, String> params, DataCallback callback);

    void getGoodsThreeInformation2(ArrayMap<String, String> params, DataCallback callback);

    void getGoodsBanner(String id, DataCallback callback);

    void getGoodsRecommend(DataCallback callback);

    void getGoodsListAtBottom(ArrayMap<String, String> params, DataCallback callback);

    void getSpecialGoodsList(ArrayMap<String, String> params, DataCallback callback);

    void getPayMoneyCard(ArrayMap<String, String> params, DataCallback callback);

    void getABAUrl(ArrayMap<String, String> params, DataCallback callback);

    /**
     * getABAUrlTW matches getABAUrl's signature exactly, as getPayPipayTW, getPayMoneyCardTW and
     * getPaymentList_tw do with their counterparts, so the compiler cannot catch a swapped call.
     */
    void getABAUrlTW(ArrayMap<String, String> params, DataCallback callback);

    void getPayPipay2(ArrayMap<String, String> params, DataCallback callback);

    void buyStepTwo(ArrayMap<String, String> params, DataCallback callback);

    void getPaymentListHistory(ArrayMap<String, String> params, DataCallback callback);

    void getCheckActivityGoods(ArrayMap<String, String> params, DataCallback callback);

    /**
     * These are the only declarations that carry a File alongside the map. Nothing here states who
     * reads or removes the file, or when.
     */
    void onPostOfflinePayInfo(ArrayMap<String, String> params, File file, DataCallback callback);

    /**
     * This has the same parameter list as onPostOfflinePayInfo, so only the method name selects
     * between the two.
     */
    void onPostOfflinePayInfoActual(ArrayMap<String, String> params, File file, DataCallback callback);

    void onPostPayUserList(DataCallback callback);

    void onSureHasPayCardPas(DataCallback callback);

    void onGetGuessLike(ArrayMap<String, String> params, DataCallback callback);

    void onGetHouseData(String id, DataCallback callback);

    void getPayMoneyCardTW(ArrayMap<String, String> params, DataCallback callback);

    void getGroupBuyList(ArrayMap<String, String> params, DataCallback callback);

    void getRecommendGroupBuy(ArrayMap<String, String> params, DataCallback callback);

    void find_password(ArrayMap<String, String> params, DataCallback callback);

    void sendSureChangePswCode(ArrayMap<String, String> params, DataCallback callback);

    void changepaypsw(ArrayMap<String, String> params, DataCallback callback);

    void getSearchProduct(ArrayMap<String, String> params, DataCallback callback);

    void changeUserPassword(ArrayMap<String, String> params, DataCallback callback);

    void modifyPassWord(ArrayMap<String, String> params, DataCallback callback);

    void onGetCharityData(ArrayMap<String, String> params, DataCallback callback);

    void getStoreBindClass(String id, DataCallback callback);

    void getGoodData(ArrayMap<String, String> params, DataCallback callback);

    void getStoreGoodsClass(String id, DataCallback callback);

    void getCategory(DataCallback callback);

    void getClassifyTwo(ArrayMap<String, String> params, DataCallback callback);

    void upCartGoodsNum(ArrayMap<String, String> params, DataCallback callback);

    void upCartGoodsSpec(ArrayMap<String, String> params, DataCallback callback);

    void storeInfoAndRecommond(ArrayMap<String, String> params, DataCallback callback);

    void getSpecialGoodsType(DataCallback callback);

    void delCartGoods(ArrayMap<String, String> params, DataCallback callback);

    void onGetShopCart(ArrayMap<String, String> params, DataCallback callback);

    void getOffline(ArrayMap<String, String> params, DataCallback callback);

    void getOrderList(ArrayMap<String, String> params, DataCallback callback);

    void orderCancel(String id, DataCallback callback);

    void change_address(ArrayMap<String, String> params, DataCallback callback);

    void onGetSettingData(DataCallback callback);

    void sendModifyEmail(ArrayMap<String, String> params, DataCallback callback);


}
