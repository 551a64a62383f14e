/*
 * Turns each DataSource operation into one asynchronous HTTP call to a server endpoint taken from
 * UrlConfig, except getStoreCoupon, which uses a URL written into the method. Every public method
 * picks the HTTP verb and the endpoint, then hands its arguments to one of five private helpers.
 * The argument is either a caller-built parameter map, a single key/value pair, or a map plus an
 * uploaded file. Each helper builds the request through the NetWorkRequest singleton and wraps the
 * caller's DataCallback in a RequestCallBack.DataCallback, so a success reaches onDataLoaded and a
 * failure reaches onDataNotAvailable. The only state is the shared singleton instance; results
 * come back only through the callback, never as return values.
 */
package com.selrevan.shop.network.datas;

import androidx.collection.ArrayMap;

import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;

import java.io.File;

/**
 * Remote implementation of DataSource; callers reach it only through getInstance, and each method
 * returns at once, with the outcome delivered later through the DataCallback it was given.
 */
public class RemoteDataSource implements DataSource {
    /**
     * The one shared instance, created lazily by getInstance; it holds no other data, so every
     * caller shares the same stateless object.
     */
    private static RemoteDataSource INSTANCE;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static RemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RemoteDataSource();
        }
        return INSTANCE;
    }

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private RemoteDataSource() {
    }




    /**
     * Account calls such as login and register send the caller's map as POST parameters; the map's
     * keys become the request's parameter names, so the caller decides what is sent.
     */
    @Override
    public void login(ArrayMap map, DataCallback dataCallback) {
        post(UrlConfig.login, map, dataCallback);
    }

    @Override
    public void register(ArrayMap map, DataCallback dataCallback) {
        post(UrlConfig.register, map, dataCallback);
    }

    /**
     * Unlike the account calls around it, this one sends its map with GET.
     */
    @Override
    public void sendModifyEmail(ArrayMap map, DataCallback dataCallback) {
        get(UrlConfig.sendModifyEmail, map, dataCallback);
    }

    @Override
    public void registerSendCode(ArrayMap map, DataCallback dataCallback) {
        post(UrlConfig.registerSendCode, map, dataCallback);
    }

    @Override
    public void checkMemberName(ArrayMap map, DataCallback dataCallback) {
        post(UrlConfig.checkMemberName, map, dataCallback);
    }

    /**
     * Password recovery is split across endpoints: retrievePasswordSendCode requests the code and
     * find_password submits the map, each as its own POST.
     */
    @Override
    public void find_password(ArrayMap map, DataCallback dataCallback) {
        post(UrlConfig.find_password, map, dataCallback);
    }

    @Override
    public void retrievePasswordSendCode(ArrayMap map, DataCallback dataCallback) {
        post(UrlConfig.retrievePasswordSendCode, map, dataCallback);
    }

    @Override
    public void modifyPassWord(ArrayMap map, DataCallback dataCallback) {
        post(UrlConfig.modifyPassWord, map, dataCallback);
    }

    /**
     * Sends the single value under the fixed key "type" with GET; the key string is the wire
     * parameter name, so renaming it changes the request.
     */
    @Override
    public void onGetHouseData(String type,DataCallback dataCallback) {
        get(UrlConfig.onGetHouseData,"type",type, dataCallback);
    }

    /**
     * Passes a null map, so the request carries whatever addParams adds for null, with no caller
     * parameters.
     */
    @Override
    public void onGetMsgNum(DataCallback dataCallback) {
        get(UrlConfig.onGetMsgNum,null, dataCallback);
    }

    @Override
    public void onGetCollectData(ArrayMap map, DataCallback dataCallback) {
        get(UrlConfig.onGetCollectData,map, dataCallback);
    }

    /**
     * Sends the favourite id under the key "fav_id" as a POST.
     */
    @Override
    public void cancelCollect(String favId, DataCallback dataCallback) {
        post(UrlConfig.cancelCollect,"fav_id",favId, dataCallback);
    }

    @Override
    public void getNearbyStore(ArrayMap map, DataCallback dataCallback) {
        get(UrlConfig.getNearbyStore,map, dataCallback);
    }

    @Override
    public void getNearStoreSwiper(DataCallback dataCallback) {
        get(UrlConfig.getNearStoreSwiper,null, dataCallback);
    }

    /**
     * POST with no parameters; the helper still calls addParams, here with null.
     */
    @Override
    public void onNearTypeChoice(DataCallback dataCallback) {
            post(UrlConfig.onNearTypeChoice,null, dataCallback);
    }

    /**
     * Collecting and uncollecting a shop are separate POST endpoints that both take the caller's
     * map unchanged.
     */
    @Override
    public void onCollectShop(ArrayMap map, DataCallback dataCallback) {
        post(UrlConfig.onCollectShop,map, dataCallback);
    }

    @Override
    public void onCancelCollectShop(ArrayMap map, DataCallback dataCallback) {
        post(UrlConfig.onCancelCollectShop,map, dataCallback);
    }

    @Override
    public void onGetSettingData(DataCallback dataCallback) {
        post(UrlConfig.onGetSettingData,null, dataCallback);
    }

    /**
     * Cart operations (fetch, guess-like, quantity update, delete, count) all use POST; the count
     * call sends no map.
     */
    @Override
    public void onGetShopCart(ArrayMap map,DataCallback dataCallback) {
        post(UrlConfig.onGetShopCart,map, dataCallback);
    }

    @Override
    public void onGetGuessLike(ArrayMap map,DataCallback dataCallback) {
        post(UrlConfig.onGetGuessLike,map, dataCallback);
    }

    @Override
    public void upCartGoodsNum(ArrayMap map,DataCallback dataCallback) {
        post(UrlConfig.upCartGoodsNum,map, dataCallback);
    }

    @Override
    public void delCartGoods(ArrayMap map,DataCallback dataCallback) {
        post(UrlConfig.delCartGoods,map, dataCallback);
    }

    @Override
    public void onGetShopCartNumber(DataCallback dataCallback) {
        post(UrlConfig.onGetShopCartNumber,null, dataCallback);
    }

    /**
     * getGoodsInformation and getGoodsInformation2 send the same kind of map with GET but to two
     * different endpoints, getGoodsInformation and new_goods_detail.
     */
    @Override
    public void getGoodsInformation(ArrayMap map,DataCallback dataCallback) {
        get(UrlConfig.getGoodsInformation,map, dataCallback);
    }

    @Override
    public void getGoodsInformation2(ArrayMap map, DataCallback dataCallback) {
        get(UrlConfig.new_goods_detail,map,dataCallback);
    }

    @Override
    public void storeInfoAndRecommond(ArrayMap map,DataCallback dataCallback) {
        get(UrlConfig.storeInfoAndRecommond,map, dataCallback);
    }

    @Override
    public void addGoodsToCard(ArrayMap map,DataCallback dataCallback) {
        post(UrlConfig.addGoodsToCard,map, dataCallback);
    }

    /**
     * Sends the member id under "member_id" as a POST, through the single-pair helper.
     */
    @Override
    public void getIMUserSig(String member_id, DataCallback dataCallback) {
        post(UrlConfig.getIMUserSig,"member_id",member_id, dataCallback);
    }

    /**
     * The store lookups that follow all send the id under "store_id" with GET and differ only in
     * endpoint.
     */
    @Override
    public void getShopInformationData(String store_id, DataCallback dataCallback) {
        get(UrlConfig.getShopInformationData,"store_id",store_id, dataCallback);
    }

    @Override
    public void getShopChatData(String store_id, DataCallback dataCallback) {
        get(UrlConfig.getShopChatData,"store_id",store_id, dataCallback);
    }

    @Override
    public void getStoreGoodsClass(String storeId, DataCallback dataCallback) {
        get(UrlConfig.getStoreGoodsClass,"store_id",storeId, dataCallback);
    }

    @Override
    public void getStoreBindClass(String storeId, DataCallback dataCallback) {
        get(UrlConfig.getStoreBindClass,"store_id",storeId, dataCallback);
    }

    @Override
    public void getBindClassGoods(ArrayMap map, DataCallback dataCallback) {
        get(UrlConfig.getBindClassGoods,map,dataCallback);
    }

    /**
     * Order actions share the key "order_id"; receive and cancel use POST while orderDelete uses
     * GET.
     */
    @Override
    public void orderReceive(String orderId, DataCallback dataCallback) {
        post(UrlConfig.orderReceive,"order_id",orderId, dataCallback);
    }

    @Override
    public void orderCancel(String orderId, DataCallback dataCallback) {
        post(UrlConfig.orderCancel,"order_id",orderId, dataCallback);
    }

    @Override
    public void orderDelete(String orderId, DataCallback dataCallback) {
        get(UrlConfig.orderDelete,"order_id",orderId, dataCallback);
    }

    @Override
    public void getOrderList(ArrayMap map, DataCallback dataCallback) {
        get(UrlConfig.getOrderList,map,dataCallback);
    }

    /**
     * Each checkout step is an independent POST; nothing here carries step one's result into step
     * two, so the caller must put any needed values into the second map.
     */
    @Override
    public void buyStepOne(ArrayMap map, DataCallback dataCallback) {
        post(UrlConfig.buy_step1,map,dataCallback);
    }

    @Override
    public void buyStepTwo(ArrayMap map, DataCallback dataCallback) {
        post(UrlConfig.buy_step2,map,dataCallback);
    }

    @Override
    public void change_address(ArrayMap map, DataCallback dataCallback) {
        post(UrlConfig.change_address,map,dataCallback);
    }

    /**
     * POST with no parameters to the onSureHasPayCardPas endpoint.
     */
    @Override
    public void onSureHasPayCardPas(DataCallback dataCallback) {
        post(UrlConfig.onSureHasPayCardPas,null,dataCallback);
    }

    /**
     * The three Pipay calls all send the map with GET and differ only in the endpoint constant:
     * onPostPayPipay2, onPostPayPipay or onPostPayPipay_tw.
     */
    @Override
    public void getPayPipay2(ArrayMap map, DataCallback dataCallback) {
        get(UrlConfig.onPostPayPipay2,map,dataCallback);
    }

    @Override
    public void getPayPipay(ArrayMap map, DataCallback dataCallback) {
        get(UrlConfig.onPostPayPipay,map,dataCallback);
    }

    @Override
    public void getPayPipayTW(ArrayMap map, DataCallback dataCallback) {
        get(UrlConfig.onPostPayPipay_tw,map,dataCallback);
    }

    /**
     * The argument is named payment_code but is sent under the key "pay_sn", the same key the
     * payment-list calls use.
     */
    @Override
    public void payWithPaymentCash(String payment_code, DataCallback dataCallback) {
        post(UrlConfig.payWithPaymentCash,"pay_sn",payment_code,dataCallback);
    }

    @Override
    public void payWithaeon_pay(String payment_code, DataCallback dataCallback) {
        post(UrlConfig.payWithaeon_pay,"pay_sn",payment_code,dataCallback);
    }

    /**
     * Both money-card calls send the map with POST and differ only in endpoint, onPostPayMoneyCard
     * or onPostPayMoneyCard_tw.
     */
    @Override
    public void getPayMoneyCard(ArrayMap map, DataCallback dataCallback) {
        post(UrlConfig.onPostPayMoneyCard,map,dataCallback);
    }

    @Override
    public void getPayMoneyCardTW(ArrayMap map, DataCallback dataCallback) {
        post(UrlConfig.onPostPayMoneyCard_tw,map,dataCallback);
    }

    /**
     * The three payment-list calls send the pay serial under "pay_sn" as POST and differ only in
     * the endpoint constant.
     */
    @Override
    public void getPdPaymentList(String paySn, DataCallback dataCallback) {
        post(UrlConfig.getPdPaymentList,"pay_sn",paySn,dataCallback);
    }

    @Override
    public void getPaymentList_new(String paySn, DataCallback dataCallback) {
        post(UrlConfig.getPaymentList_new,"pay_sn",paySn,dataCallback);
    }

    @Override
    public void getPaymentList_tw(String paySn, DataCallback dataCallback) {
        post(UrlConfig.getPaymentList_tw,"pay_sn",paySn,dataCallback);
    }

    /**
     * GET with no caller parameters.
     */
    @Override
    public void getUserAcountInfo(DataCallback dataCallback) {
        get(UrlConfig.getUserAcountInfo,null,dataCallback);
    }

    /**
     * Password changes (login and pay password) are POSTs, while sendSureChangePswCode sends its
     * map with GET.
     */
    @Override
    public void changeUserPassword(ArrayMap map, DataCallback dataCallback) {
        post(UrlConfig.changeUserPassword,map,dataCallback);
    }

    @Override
    public void changepaypsw(ArrayMap map, DataCallback dataCallback) {
        post(UrlConfig.changepaypsw,map,dataCallback);
    }

    @Override
    public void sendSureChangePswCode(ArrayMap map, DataCallback dataCallback) {
        get(UrlConfig.sendSureChangePswCode,map,dataCallback);
    }

    /**
     * POST with no parameters.
     */
    @Override
    public void onPostPayUserList(DataCallback dataCallback) {
        post(UrlConfig.onPostPayUserList,null,dataCallback);
    }

    /**
     * Uploads the file under the part name "pay_voucher_img" together with the map; the Actual
     * variant below differs only in endpoint.
     */
    @Override
    public void onPostOfflinePayInfo(ArrayMap map, File file, DataCallback dataCallback) {
        post(UrlConfig.onPostOfflinePayInformation,map,"pay_voucher_img",file,dataCallback);
    }
    @Override
    public void onPostOfflinePayInfoActual(ArrayMap map, File file, DataCallback dataCallback) {
        post(UrlConfig.onPostOfflinePayInformationActual,map,"pay_voucher_img",file,dataCallback);
    }

    //获取分类
    @Override
    public void getCategory(DataCallback dataCallback) {
        get(UrlConfig.getCategory,null,dataCallback);
    }

    /**
     * Second-level category query sent as POST, while getCategory above uses GET with no
     * parameters.
     */
    @Override
    public void getClassifyTwo(ArrayMap map, DataCallback dataCallback) {
        post(UrlConfig.getClassifyTwo,map,dataCallback);
    }

    @Override
    public void refundApply(ArrayMap map, DataCallback dataCallback) {
        post(UrlConfig.refund_apply,map,dataCallback);
    }

    /**
     * Sends the refund id under "refund_id" as POST.
     */
    @Override
    public void refundCancle(String id, DataCallback dataCallback) {
        post(UrlConfig.refund_cancle,"refund_id",id,dataCallback);
    }

    @Override
    public void getGroupBuyList(ArrayMap map, DataCallback dataCallback) {
        get(UrlConfig.group_buy_all_list,map,dataCallback);
    }

    /**
     * POST with the caller's map, unlike most list queries here, which use GET.
     */
    @Override
    public void getGoodsListAtBottom(ArrayMap map, DataCallback dataCallback) {
        post(UrlConfig.getGoodsListAtBottom,map,dataCallback);
    }

    /**
     * getABAUrl and getABAUrlTW differ only in endpoint; getABABack below also sends its map with
     * GET.
     */
    @Override
    public void getABAUrl(ArrayMap map, DataCallback dataCallback) {
        get(UrlConfig.getABAUrl,map,dataCallback);
    }

    @Override
    public void getABAUrlTW(ArrayMap map, DataCallback dataCallback) {
        get(UrlConfig.getABAUrl_tw,map,dataCallback);
    }

    @Override
    public void getGoodData(ArrayMap map, DataCallback dataCallback) {
        get(UrlConfig.getGoodData,map,dataCallback);
    }

    @Override
    public void getABABack(ArrayMap map, DataCallback dataCallback) {
        get(UrlConfig.getABABack,map,dataCallback);
    }

    @Override
    public void getGroupBuyHomeBanner(DataCallback dataCallback) {
        get(UrlConfig.getGroup_buy_home_banner,null,dataCallback);
    }

    /**
     * Both group-buy detail and recommendation calls are POSTs; the group-buy list and home banner
     * use GET.
     */
    @Override
    public void getOneGroupBuy(ArrayMap map, DataCallback dataCallback) {
        post(UrlConfig.getOne_Group_buy,map,dataCallback);
    }

    @Override
    public void getRecommendGroupBuy(ArrayMap map, DataCallback dataCallback) {
        post(UrlConfig.getRecommend_Group_Buy_List,map,dataCallback);
    }

    /**
     * The two third-party goods detail calls send the same map with GET, to
     * getGoodsThreeInformation or newThirdGoodDetail.
     */
    @Override
    public void getGoodsThreeInformation(ArrayMap map, DataCallback dataCallback) {
        get(UrlConfig.getGoodsThreeInformation,map,dataCallback);
    }

    @Override
    public void getGoodsThreeInformation2(ArrayMap map, DataCallback dataCallback) {
        get(UrlConfig.newThirdGoodDetail,map,dataCallback);
    }

    @Override
    public void getThirdList(ArrayMap map, DataCallback dataCallback) {
        get(UrlConfig.getThirdList,map,dataCallback);
    }

    @Override
    public void getCateGoodsList(ArrayMap map, DataCallback dataCallback) {
        get(UrlConfig.getCateGoodsList,map,dataCallback);
    }

    @Override
    public void getCheckActivityGoods(ArrayMap map, DataCallback dataCallback) {
        get(UrlConfig.getCheckActivityGoods,map,dataCallback);
    }

    /**
     * Lottery display, sign and log all use GET; lotteryLog sends no map.
     */
    @Override
    public void lotteryDisplay(ArrayMap map, DataCallback dataCallback) {
        get(UrlConfig.lotteryDisplay,map,dataCallback);
    }

    @Override
    public void lotterySign(ArrayMap map, DataCallback dataCallback) {
        get(UrlConfig.lotterySign,map,dataCallback);
    }

    @Override
    public void lotteryLog(DataCallback dataCallback) {
        get(UrlConfig.lotteryLog,null,dataCallback);
    }

    /**
     * Sends the device id under the key "device_id" with GET.
     */
    @Override
    public void lotteryPop(String deviceId, DataCallback dataCallback) {
        get(UrlConfig.lotteryPop,"device_id",deviceId,dataCallback);
    }

    /**
     * POST with the caller's map.
     */
    @Override
    public void checkPaySn(ArrayMap map, DataCallback dataCallback) {
        post(UrlConfig.checkPaySn,map,dataCallback);
    }

    @Override
    public void getOffline(ArrayMap map, DataCallback dataCallback) {
        get(UrlConfig.getOffline,map,dataCallback);
    }

    /**
     * Overseas product listing, search and status queries all send the map with GET.
     */
    @Override
    public void getOverseasProductAll(ArrayMap map, DataCallback dataCallback) {
        get(UrlConfig.getOverseasProductAll,map,dataCallback);
    }

    @Override
    public void getSearchProduct(ArrayMap map, DataCallback dataCallback) {
        get(UrlConfig.getGetOverseasProductSearch,map,dataCallback);
    }

    @Override
    public void getProductStatus(ArrayMap map, DataCallback dataCallback) {
        get(UrlConfig.getproductstatus,map,dataCallback);
    }

    //足迹
    @Override
    public void getFoot(ArrayMap map, DataCallback dataCallback) {
        get(UrlConfig.getFootList,map,dataCallback);
    }

    /**
     * Charity data and evaluation data both send the map with GET to their own endpoints.
     */
    @Override
    public void onGetCharityData(ArrayMap map, DataCallback dataCallback) {
        get(UrlConfig.charityIndex,map,dataCallback);
    }

    @Override
    public void onGetEvaluateData(ArrayMap map, DataCallback dataCallback) {
            get(UrlConfig.onGetEvaluateData,map,dataCallback);
    }

    /**
     * Records a share through GET with the caller's map.
     */
    @Override
    public void goods_addShare(ArrayMap map, DataCallback dataCallback) {
        get(UrlConfig.goods_addShare,map,dataCallback);
    }

    @Override
    public void getLimitProductAll(ArrayMap map, DataCallback dataCallback) {
        get(UrlConfig.getLimitProductList,map,dataCallback);
    }

    @Override
    public void getLimitBasic(ArrayMap map, DataCallback dataCallback) {
        get(UrlConfig.getLimitBasic,map,dataCallback);
    }

    @Override
    public void getCouponHomeListAll(ArrayMap map, DataCallback dataCallback) {
        get(UrlConfig.getConponHomePlatformList,map,dataCallback);
    }

    @Override
    public void getShopCouponAllList(ArrayMap map, DataCallback dataCallback) {
        get(UrlConfig.getConponHomeShopmList,map,dataCallback);
    }

    /**
     * Coupon retrieval uses POST, while the coupon listing calls around it use GET.
     */
    @Override
    public void getCouponItem(ArrayMap map, DataCallback dataCallback) {
        post(UrlConfig.getCouponItem,map,dataCallback);
    }

    @Override
    public void getUserCouponList(ArrayMap map, DataCallback dataCallback) {
        get(UrlConfig.getUserCouponList,map,dataCallback);
    }

    /**
     * The only method whose URL is not a UrlConfig constant, so a change to UrlConfig does not
     * move this request.
     */
    @Override
    public void getStoreCoupon(ArrayMap map, DataCallback dataCallback) {
        String url="http://shop.example/index.php?class=index&func=api2inshop";
        post(url,map,dataCallback);
    }

    @Override
    public void getStoreCouponList(ArrayMap map, DataCallback dataCallback) {
        get(UrlConfig.getStoreCouponList,map,dataCallback);
    }

    @Override
    public void getUserLoseCouponList(ArrayMap map, DataCallback dataCallback) {
        get(UrlConfig.getLoseCoupon,map,dataCallback);
    }

    @Override
    public void getStoreRecommend(DataCallback dataCallback) {
        get(UrlConfig.getStoreRecommend,null,dataCallback);
    }

    @Override
    public void getGoodsRecommend(DataCallback dataCallback) {
        get(UrlConfig.getGooodsRecommend,null,dataCallback);
    }

    /**
     * Uses the same key "type" as onGetHouseData but sends it to the special-banner endpoint.
     */
    @Override
    public void getGoodsBanner(String special_goods_type, DataCallback dataCallback) {
        get(UrlConfig.getSpecialBanner,"type",special_goods_type,dataCallback);
    }

    @Override
    public void getSpecialGoodsType(DataCallback dataCallback) {
        get(UrlConfig.getSpecialGoodsType,null,dataCallback);
    }

    @Override
    public void getSpecialGoodsList(ArrayMap map, DataCallback dataCallback) {
        get(UrlConfig.getSpecialGoodsList,map,dataCallback);
    }

    @Override
    public void getSpecialStoreList(DataCallback dataCallback) {
        get(UrlConfig.getSpecialStoreList,null,dataCallback);
    }

    @Override
    public void getStoreNotice(String store_id, DataCallback dataCallback) {
        get(UrlConfig.get_store_notice,"store_id",store_id,dataCallback);
    }

    /**
     * Sends the id under "goods_commonid" with GET.
     */
    @Override
    public void getThirdGoodDetailPic(String id, DataCallback dataCallback) {
        get(UrlConfig.getThirdGoodDetailPic,"goods_commonid",id,dataCallback);
    }

    /**
     * Saves through GET with the caller's map, not POST.
     */
    @Override
    public void saveThirdGoods(ArrayMap map, DataCallback dataCallback) {
        get(UrlConfig.saveThirdGoods,map,dataCallback);
    }

    /**
     * Sends the goods id under "goods_id" with GET.
     */
    @Override
    public void getGoods_detail_image(String goods_id, DataCallback dataCallback) {
        get(UrlConfig.goods_detail_image,"goods_id",goods_id,dataCallback);
    }

    /**
     * Reading and updating a cart item's spec are two POSTs to separate endpoints, both with the
     * caller's map.
     */
    @Override
    public void getSelectGoodsSpec(ArrayMap map, DataCallback dataCallback) {
        post(UrlConfig.get_select_goods_spec,map,dataCallback);
    }

    @Override
    public void upCartGoodsSpec(ArrayMap map, DataCallback dataCallback) {
        post(UrlConfig.update_select_goods_spec,map,dataCallback);
    }

    /**
     * POST with the caller's map to the payment history endpoint.
     */
    @Override
    public void getPaymentListHistory(ArrayMap map, DataCallback dataCallback) {
        post(UrlConfig.getPaymentList_history,map,dataCallback);
    }



    /**
     * POST helper for map parameters; the map goes to addParams unchanged, so a null map from the
     * no-argument calls reaches addParams as null.
     */
    private void post(String url, ArrayMap map, DataCallback dataCallback) {
        // Builds the request fresh on each call from the NetWorkRequest singleton and starts it
        // with an anonymous adapter callback.
        NetWorkRequest.getInstance().post().url(url).addParams(map).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object o) {
                // The success payload is passed on as an untyped Object, so the receiving
                // DataCallback must know what type the endpoint yields.
                dataCallback.onDataLoaded(o);

            }

            @Override
            public void onErrors(Integer errorCode, String msg) {
                // Error code and message are forwarded unchanged, giving the caller the same
                // values the network layer reported.
                dataCallback.onDataNotAvailable(errorCode,msg);
            }
        });
    }

    /**
     * POST helper for exactly one parameter; addParams2 takes the key and value directly, so the
     * caller needs no map.
     */
    private void post(String url,String key ,String value, DataCallback dataCallback) {
        NetWorkRequest.getInstance().post().url(url).addParams2(key,value).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object o) {
                dataCallback.onDataLoaded(o);

            }

            @Override
            public void onErrors(Integer errorCode, String msg) {
                dataCallback.onDataNotAvailable(errorCode,msg);
            }
        });
    }


    /**
     * POST helper that sends map parameters plus one file attached under pictureKey; file must be
     * non-null, since file.toString() is called first.
     */
    private void post(String url, ArrayMap map,String pictureKey ,File file, DataCallback dataCallback) {
        String path = file.toString();
        // Takes the text after the last "/" as the file name, e.g. "/sdcard/Pictures/voucher.jpg"
        // gives "voucher.jpg"; with no "/", lastIndexOf returns -1, so the index becomes 0 and the
        // whole path is used.
        String fileName = path.substring(path.lastIndexOf("/") + 1);
        // The derived name and the File are passed together to addFile, then success and error are
        // forwarded the same way as in the other helpers.
        NetWorkRequest.getInstance().post().url(url).addParams(map).addFile(pictureKey, fileName, file).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object o) {
                dataCallback.onDataLoaded(o);
            }

            @Override
            public void onErrors(Integer errorCode, String msg) {
                dataCallback.onDataNotAvailable(errorCode,msg);


            }
        });
    }

    /**
     * GET counterpart of the map POST helper; the adapter forwards success and error identically,
     * so only the verb differs.
     */
    private void get(String url, ArrayMap map, DataCallback dataCallback) {
        NetWorkRequest.getInstance().get().url(url).addParams(map).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object o) {
                dataCallback.onDataLoaded(o);

            }

            @Override
            public void onErrors(Integer errorCode, String msg) {
                dataCallback.onDataNotAvailable(errorCode, msg);
            }
        });
    }

    /**
     * GET counterpart of the single-pair POST helper, used by the id lookups that send one
     * fixed-key value.
     */
    private void get(String url,String key , String value, DataCallback dataCallback) {
        NetWorkRequest.getInstance().get().url(url).addParams2(key,value).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object o) {
                dataCallback.onDataLoaded(o);

            }

            @Override
            public void onErrors(Integer errorCode, String msg) {
                dataCallback.onDataNotAvailable(errorCode, msg);
            }
        });
    }

}
