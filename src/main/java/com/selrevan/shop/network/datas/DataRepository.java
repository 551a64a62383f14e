/*
 * Routes every DataSource method this class overrides to one remote DataSource chosen when the
 * shared instance is first built. Callers get the single lazily created object from getInstance
 * and then call any method on it. Each method hands its arguments on unchanged: an ArrayMap of
 * parameters, an id or type string, a File, or only the callback, together with the DataCallback.
 * Nothing is returned, so results reach callers only through whatever the remote implementation
 * does with that callback. The only state is the static instance and its fixed delegate, and both
 * are shared by all callers.
 */
package com.selrevan.shop.network.datas;

import androidx.collection.ArrayMap;

import java.io.File;

/**
 * Because this class implements DataSource itself, it can be passed anywhere a DataSource is
 * expected, including back into getInstance, where the argument is ignored once the shared
 * instance exists.
 */
public class DataRepository implements DataSource {
    /**
     * Null until the first getInstance call. No code in this class resets it, so the first
     * repository built is the one every later caller receives.
     */
    private static DataRepository INSTANCE;
    /**
     * Final and set only in the constructor, so the delegate can never be swapped. It is not
     * null-checked, so if the first getInstance call passed null, every forwarded call would throw
     * NullPointerException.
     */
    private final DataSource mRemoteDataSource;

    /**
     * Private, so the only way to get a repository is through getInstance. The delegate is stored
     * without any validation.
     */
    private DataRepository(DataSource remoteDataSource) {
        mRemoteDataSource = remoteDataSource;
    }

    /**
     * The argument matters only on the very first call. For example, after getInstance(a) and then
     * getInstance(b), both calls return the same object, b is discarded, and every later request
     * still goes to a.
     */
    public static DataRepository getInstance(DataSource remoteDataSource) {
        // Creation is lazy: no repository or delegate reference is held until some caller first
        // asks for one.
        if (INSTANCE == null) {
            INSTANCE = new DataRepository(remoteDataSource);
        }
        return INSTANCE;
    }

    @Override
    public void login(ArrayMap map, DataCallback dataCallback) {
        // The map reference and callback are passed on exactly as received. This class neither
        // reads the map's keys nor invokes the callback itself. Which entries are required, and
        // when or whether the callback fires, is decided entirely by the remote implementation.
        mRemoteDataSource.login(map, dataCallback);
    }

    @Override
    public void register(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.register(map, dataCallback);
    }

    @Override
    public void sendModifyEmail(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.sendModifyEmail(map, dataCallback);
    }

    @Override
    public void registerSendCode(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.registerSendCode(map, dataCallback);
    }

    @Override
    public void checkMemberName(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.checkMemberName(map, dataCallback);
    }

    @Override
    public void find_password(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.find_password(map, dataCallback);
    }

    @Override
    public void retrievePasswordSendCode(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.retrievePasswordSendCode(map, dataCallback);
    }

    @Override
    public void modifyPassWord(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.modifyPassWord(map, dataCallback);
    }

    /**
     * Takes a plain String instead of a map. The value reaches the remote source untouched,
     * whether it is null, empty or anything else.
     */
    @Override
    public void onGetHouseData(String type, DataCallback dataCallback) {
        mRemoteDataSource.onGetHouseData(type, dataCallback);
    }

    /**
     * Methods that take only a callback, like this one, receive no request parameters through this
     * class. Anything else the remote side uses is not supplied from here.
     */
    @Override
    public void onGetMsgNum(DataCallback dataCallback) {
        mRemoteDataSource.onGetMsgNum(dataCallback);
    }

    @Override
    public void onGetCollectData(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.onGetCollectData(map, dataCallback);
    }

    /**
     * The favourite id goes through as a single string rather than inside a map. The repository
     * does no formatting or validation on it.
     */
    @Override
    public void cancelCollect(String favId, DataCallback dataCallback) {
        mRemoteDataSource.cancelCollect(favId, dataCallback);
    }

    @Override
    public void getNearbyStore(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getNearbyStore(map, dataCallback);
    }

    @Override
    public void getNearStoreSwiper(DataCallback dataCallback) {
        mRemoteDataSource.getNearStoreSwiper(dataCallback);
    }

    @Override
    public void onNearTypeChoice(DataCallback dataCallback) {
        mRemoteDataSource.onNearTypeChoice(dataCallback);
    }

    @Override
    public void onCollectShop(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.onCollectShop(map, dataCallback);
    }

    @Override
    public void onCancelCollectShop(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.onCancelCollectShop(map, dataCallback);
    }

    @Override
    public void onGetSettingData(DataCallback dataCallback) {
        mRemoteDataSource.onGetSettingData(dataCallback);
    }

    /**
     * Like every map-based forward, the same ArrayMap object the caller built is the one the
     * remote source receives. Any change the caller makes to it before the remote side reads it is
     * therefore visible there.
     */
    @Override
    public void onGetShopCart(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.onGetShopCart(map, dataCallback);
    }

    @Override
    public void onGetGuessLike(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.onGetGuessLike(map, dataCallback);
    }

    @Override
    public void upCartGoodsNum(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.upCartGoodsNum(map, dataCallback);
    }

    @Override
    public void delCartGoods(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.delCartGoods(map, dataCallback);
    }

    @Override
    public void onGetShopCartNumber(DataCallback dataCallback) {
        mRemoteDataSource.onGetShopCartNumber(dataCallback);
    }

    @Override
    public void getGoodsInformation(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getGoodsInformation(map, dataCallback);
    }

    /**
     * Kept separate from getGoodsInformation even though the parameter types match. Each forwards
     * to its own same-named remote method, so the caller decides which one to use.
     */
    @Override
    public void getGoodsInformation2(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getGoodsInformation2(map, dataCallback);
    }

    /**
     * Spellings such as storeInfoAndRecommond, refundCancle and getUserAcountInfo belong to the
     * interface contract and must be kept character for character here.
     */
    @Override
    public void storeInfoAndRecommond(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.storeInfoAndRecommond(map, dataCallback);
    }

    @Override
    public void addGoodsToCard(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.addGoodsToCard(map, dataCallback);
    }

    /**
     * The member id string is forwarded as is. This class keeps no copy of it or of any result.
     */
    @Override
    public void getIMUserSig(String member_id, DataCallback dataCallback) {
        mRemoteDataSource.getIMUserSig(member_id, dataCallback);
    }

    @Override
    public void getShopInformationData(String store_id, DataCallback dataCallback) {
        mRemoteDataSource.getShopInformationData(store_id, dataCallback);
    }

    @Override
    public void getShopChatData(String store_id, DataCallback dataCallback) {
        mRemoteDataSource.getShopChatData(store_id, dataCallback);
    }

    @Override
    public void getStoreGoodsClass(String storeId, DataCallback dataCallback) {
        mRemoteDataSource.getStoreGoodsClass(storeId, dataCallback);
    }

    @Override
    public void getStoreBindClass(String storeId, DataCallback dataCallback) {
        mRemoteDataSource.getStoreBindClass(storeId, dataCallback);
    }

    @Override
    public void getBindClassGoods(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getBindClassGoods(map, dataCallback);
    }

    /**
     * Each order action takes only the order id string and forwards it independently. No check on
     * its format or on the order's state happens at this layer.
     */
    @Override
    public void orderReceive(String orderId, DataCallback dataCallback) {
        mRemoteDataSource.orderReceive(orderId, dataCallback);
    }

    @Override
    public void orderCancel(String orderId, DataCallback dataCallback) {
        mRemoteDataSource.orderCancel(orderId, dataCallback);
    }

    @Override
    public void orderDelete(String orderId, DataCallback dataCallback) {
        mRemoteDataSource.orderDelete(orderId, dataCallback);
    }

    @Override
    public void getOrderList(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getOrderList(map, dataCallback);
    }

    /**
     * The repository does not require buyStepOne to run before buyStepTwo. Each call is forwarded
     * on its own, so any ordering the remote side relies on has to be kept by callers.
     */
    @Override
    public void buyStepOne(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.buyStepOne(map, dataCallback);
    }

    @Override
    public void buyStepTwo(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.buyStepTwo(map, dataCallback);
    }

    @Override
    public void change_address(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.change_address(map, dataCallback);
    }

    @Override
    public void onSureHasPayCardPas(DataCallback dataCallback) {
        mRemoteDataSource.onSureHasPayCardPas(dataCallback);
    }

    /**
     * getPayPipay, getPayPipay2 and getPayPipayTW share one parameter shape but are distinct
     * interface methods. No choice between them is made here; the caller picks one by name.
     */
    @Override
    public void getPayPipay2(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getPayPipay2(map, dataCallback);
    }

    @Override
    public void getPayPipay(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getPayPipay(map, dataCallback);
    }

    @Override
    public void getPayPipayTW(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getPayPipayTW(map, dataCallback);
    }

    /**
     * The payment code is a bare string. Both this method and payWithaeon_pay forward it without
     * inspecting its value.
     */
    @Override
    public void payWithPaymentCash(String payment_code, DataCallback dataCallback) {
        mRemoteDataSource.payWithPaymentCash(payment_code, dataCallback);
    }

    @Override
    public void payWithaeon_pay(String payment_code, DataCallback dataCallback) {
        mRemoteDataSource.payWithaeon_pay(payment_code, dataCallback);
    }

    @Override
    public void getPayMoneyCard(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getPayMoneyCard(map, dataCallback);
    }

    @Override
    public void getPayMoneyCardTW(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getPayMoneyCardTW(map, dataCallback);
    }

    /**
     * The pay serial string is passed unchanged. Each of the three payment-list methods reaches
     * its own remote counterpart.
     */
    @Override
    public void getPdPaymentList(String paySn, DataCallback dataCallback) {
        mRemoteDataSource.getPdPaymentList(paySn, dataCallback);
    }

    @Override
    public void getPaymentList_new(String paySn, DataCallback dataCallback) {
        mRemoteDataSource.getPaymentList_new(paySn, dataCallback);
    }

    @Override
    public void getPaymentList_tw(String paySn, DataCallback dataCallback) {
        mRemoteDataSource.getPaymentList_tw(paySn, dataCallback);
    }

    @Override
    public void getUserAcountInfo(DataCallback dataCallback) {
        mRemoteDataSource.getUserAcountInfo(dataCallback);
    }

    @Override
    public void changeUserPassword(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.changeUserPassword(map, dataCallback);
    }

    @Override
    public void changepaypsw(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.changepaypsw(map, dataCallback);
    }

    @Override
    public void sendSureChangePswCode(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.sendSureChangePswCode(map, dataCallback);
    }

    @Override
    public void onPostPayUserList(DataCallback dataCallback) {
        mRemoteDataSource.onPostPayUserList(dataCallback);
    }

    /**
     * The File object is handed over alongside the map. The repository does not open it, check
     * that it exists, or read it; any such handling belongs to the remote implementation.
     */
    @Override
    public void onPostOfflinePayInfo(ArrayMap map, File file, DataCallback dataCallback) {
        mRemoteDataSource.onPostOfflinePayInfo(map, file, dataCallback);
    }

    /**
     * Takes the same argument shape as onPostOfflinePayInfo but is bound to a different remote
     * method. Calling the wrong one of the pair would still compile.
     */
    @Override
    public void onPostOfflinePayInfoActual(ArrayMap map, File file, DataCallback dataCallback) {
        mRemoteDataSource.onPostOfflinePayInfoActual(map, file, dataCallback);
    }

    @Override
    public void getCategory(DataCallback dataCallback) {
        mRemoteDataSource.getCategory(dataCallback);
    }

    @Override
    public void getClassifyTwo(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getClassifyTwo(map, dataCallback);
    }

    @Override
    public void refundApply(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.refundApply(map, dataCallback);
    }

    @Override
    public void refundCancle(String id, DataCallback dataCallback) {
        mRemoteDataSource.refundCancle(id, dataCallback);
    }

    @Override
    public void getGroupBuyList(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getGroupBuyList(map, dataCallback);
    }

    @Override
    public void getGoodsListAtBottom(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getGoodsListAtBottom(map, dataCallback);
    }

    /**
     * As with the payment methods above, the plain and TW forms differ only in which remote method
     * receives the map.
     */
    @Override
    public void getABAUrl(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getABAUrl(map, dataCallback);
    }

    @Override
    public void getABAUrlTW(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getABAUrlTW(map, dataCallback);
    }

    @Override
    public void getGoodData(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getGoodData(map, dataCallback);
    }

    @Override
    public void getABABack(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getABABack(map, dataCallback);
    }

    @Override
    public void getGroupBuyHomeBanner(DataCallback dataCallback) {
        mRemoteDataSource.getGroupBuyHomeBanner(dataCallback);
    }

    @Override
    public void getOneGroupBuy(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getOneGroupBuy(map, dataCallback);
    }

    @Override
    public void getRecommendGroupBuy(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getRecommendGroupBuy(map, dataCallback);
    }

    @Override
    public void getGoodsThreeInformation(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getGoodsThreeInformation(map, dataCallback);
    }

    @Override
    public void getGoodsThreeInformation2(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getGoodsThreeInformation2(map, dataCallback);
    }

    @Override
    public void getThirdList(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getThirdList(map, dataCallback);
    }

    @Override
    public void getCateGoodsList(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getCateGoodsList(map, dataCallback);
    }

    @Override
    public void getCheckActivityGoods(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getCheckActivityGoods(map, dataCallback);
    }

    /**
     * The lottery methods differ in arguments: two take a map, lotteryLog takes only the callback,
     * and lotteryPop takes a device id string. Each is passed on in the form received.
     */
    @Override
    public void lotteryDisplay(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.lotteryDisplay(map, dataCallback);
    }

    @Override
    public void lotterySign(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.lotterySign(map, dataCallback);
    }

    @Override
    public void lotteryLog(DataCallback dataCallback) {
        mRemoteDataSource.lotteryLog(dataCallback);
    }

    @Override
    public void lotteryPop(String deviceId, DataCallback dataCallback) {
        mRemoteDataSource.lotteryPop(deviceId, dataCallback);
    }

    @Override
    public void checkPaySn(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.checkPaySn(map, dataCallback);
    }

    @Override
    public void getOffline(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getOffline(map, dataCallback);
    }

    @Override
    public void getOverseasProductAll(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getOverseasProductAll(map, dataCallback);
    }

    @Override
    public void getSearchProduct(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getSearchProduct(map, dataCallback);
    }

    @Override
    public void getProductStatus(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getProductStatus(map, dataCallback);
    }

    @Override
    public void getFoot(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getFoot(map, dataCallback);
    }

    /**
     * Also a straight pass-through of the map, with no caching. Repeating a call with the same map
     * reaches the remote source again.
     */
    @Override
    public void onGetCharityData(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.onGetCharityData(map, dataCallback);
    }

    @Override
    public void onGetEvaluateData(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.onGetEvaluateData(map, dataCallback);
    }

    @Override
    public void goods_addShare(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.goods_addShare(map, dataCallback);
    }

    @Override
    public void getLimitProductAll(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getLimitProductAll(map, dataCallback);
    }

    @Override
    public void getLimitBasic(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getLimitBasic(map, dataCallback);
    }

    @Override
    public void getCouponHomeListAll(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getCouponHomeListAll(map, dataCallback);
    }

    @Override
    public void getShopCouponAllList(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getShopCouponAllList(map, dataCallback);
    }

    @Override
    public void getCouponItem(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getCouponItem(map, dataCallback);
    }

    @Override
    public void getUserCouponList(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getUserCouponList(map, dataCallback);
    }

    @Override
    public void getStoreCoupon(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getStoreCoupon(map, dataCallback);
    }

    @Override
    public void getStoreCouponList(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getStoreCouponList(map, dataCallback);
    }

    @Override
    public void getUserLoseCouponList(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getUserLoseCouponList(map, dataCallback);
    }

    @Override
    public void getStoreRecommend(DataCallback dataCallback) {
        mRemoteDataSource.getStoreRecommend(dataCallback);
    }

    @Override
    public void getGoodsRecommend(DataCallback dataCallback) {
        mRemoteDataSource.getGoodsRecommend(dataCallback);
    }

    /**
     * The goods-type string is forwarded unchanged. No mapping from it to other values happens in
     * this class.
     */
    @Override
    public void getGoodsBanner(String special_goods_type, DataCallback dataCallback) {
        mRemoteDataSource.getGoodsBanner(special_goods_type, dataCallback);
    }

    @Override
    public void getSpecialGoodsType(DataCallback dataCallback) {
        mRemoteDataSource.getSpecialGoodsType(dataCallback);
    }

    @Override
    public void getSpecialGoodsList(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getSpecialGoodsList(map, dataCallback);
    }

    @Override
    public void getSpecialStoreList(DataCallback dataCallback) {
        mRemoteDataSource.getSpecialStoreList(dataCallback);
    }

    @Override
    public void getStoreNotice(String store_id, DataCallback dataCallback) {
        mRemoteDataSource.getStoreNotice(store_id, dataCallback);
    }

    @Override
    public void getThirdGoodDetailPic(String id, DataCallback dataCallback) {
        mRemoteDataSource.getThirdGoodDetailPic(id, dataCallback);
    }

    /**
     * Even methods that appear to send data rather than fetch it are plain forwards here. Success
     * or failure is reported only through the callback, and only if the remote side uses it.
     */
    @Override
    public void saveThirdGoods(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.saveThirdGoods(map, dataCallback);
    }

    @Override
    public void getGoods_detail_image(String goods_id, DataCallback dataCallback) {
        mRemoteDataSource.getGoods_detail_image(goods_id, dataCallback);
    }

    @Override
    public void getSelectGoodsSpec(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getSelectGoodsSpec(map, dataCallback);
    }

    @Override
    public void upCartGoodsSpec(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.upCartGoodsSpec(map, dataCallback);
    }

    /**
     * Because the class is concrete and implements DataSource, every method added to the interface
     * needs a matching forwarding override in this class, just like this final one.
     */
    @Override
    public void getPaymentListHistory(ArrayMap map, DataCallback dataCallback) {
        mRemoteDataSource.getPaymentListHistory(map, dataCallback);
    }
}
