/*
 * Carries out the extended order-confirmation contract by sending each of its seventeen requests
 * to the DataSource, each with its own anonymous callback. On success the response is turned into
 * a String with toString() and given to the matching Success method. On failure the code and
 * message go unchanged to the matching Fail method. The only fields are the repository and the
 * view, which are fixed at construction. The constructor also registers this presenter with the
 * view, which is what wires the pair together.
 */
package com.selrevan.shop.ui.ordersure;

import androidx.collection.ArrayMap;

import com.selrevan.shop.network.datas.DataSource;

public class OrderSurePresenterNew implements OrderSureContractNew.Presenter {

    private final DataSource dataRepository;
    private final OrderSureContractNew.View view;

    /**
     * The fields are set before setPresenter is called, so the view can make a request from inside
     * that call.
     */
    public OrderSurePresenterNew(DataSource dataInjection, OrderSureContractNew.View orderSureView) {
        this.dataRepository = dataInjection;
        this.view = orderSureView;
        this.view.setPresenter(this);
    }

    /**
     * A null data object on success would throw in toString before the view is reached.
     */
    @Override
    public void buyStepOne(ArrayMap map) {
        dataRepository.buyStepOne(map, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.buyStepOneSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.buyStepOneFail(code, msg);
            }
        });
    }

    /**
     * Independent of buyStepOne here. The view decides when to call the second step and what goes
     * in its map.
     */
    @Override
    public void buyStepTwo(ArrayMap map) {
        dataRepository.buyStepTwo(map, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.buyStepTwoSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.buyStepTwoFail(code, msg);
            }
        });
    }


    /**
     * The address change is passed through, and the view gets the raw response back.
     */
    @Override
    public void change_address(ArrayMap map) {
        dataRepository.change_address(map, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.change_addressSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.change_addressFail(code, msg);
            }
        });
    }

    /**
     * The map is forwarded without checks, so keys and values are the caller's responsibility.
     */
    @Override
    public void upCartGoodsNum(ArrayMap map) {
        dataRepository.upCartGoodsNum(map, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.upCartGoodsNumSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.upCartGoodsNumFail(code, msg);
            }
        });
    }

    /**
     * Returns the spec data as a string for the view to parse.
     */
    @Override
    public void getSelectGoodsSpec(ArrayMap map) {
        dataRepository.getSelectGoodsSpec(map, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getSelectGoodsSpecSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.getSelectGoodsSpecFail(code, msg);
            }
        });
    }

    /**
     * Success and failure each trigger exactly one view callback for each repository response.
     */
    @Override
    public void upCartGoodsSpec(ArrayMap map) {
        dataRepository.upCartGoodsSpec(map, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.upCartGoodsSpecSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.upCartGoodsSpecFail(code, msg);
            }
        });
    }

    /**
     * The view's payment-history callback receives the list response as text.
     */
    @Override
    public void getPaymentListHistory(ArrayMap map) {
        dataRepository.getPaymentListHistory(map, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getPaymentListHistorySuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.getPaymentListHistoryFail(code, msg);
            }
        });
    }

    /**
     * The only request with no parameters. The repository call receives just the callback.
     */
    @Override
    public void onSureHasPayCardPas() {
        dataRepository.onSureHasPayCardPas(new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.onSureHasPayCardPasSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.onSureHasPayCardPasFail(code, msg);
            }
        });
    }

    /**
     * Kept separate from getPayPipay. Each reports to its own callback pair, so the view can tell
     * the two responses apart.
     */
    @Override
    public void getPayPipay2(ArrayMap map) {
        dataRepository.getPayPipay2(map, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getPayPipay2Success(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.getPayPipay2Fail(code, msg);
            }
        });
    }

    /**
     * Relays to the getPayPipay callbacks, with the map passed on unchanged.
     */
    @Override
    public void getPayPipay(ArrayMap map) {
        dataRepository.getPayPipay(map, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getPayPipaySuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.getPayPipayFail(code, msg);
            }
        });
    }

    /**
     * Passes a prebuilt String body instead of a map. The string is neither checked nor changed
     * here.
     */
    @Override
    public void payWithPaymentCash(String map) {
        dataRepository.payWithPaymentCash(map, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.payWithPaymentCashSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.payWithPaymentCashFail(code, msg);
            }
        });
    }

    /**
     * Same String pass-through as the cash payment, reporting to the aeon_pay callbacks.
     */
    @Override
    public void payWithaeon_pay(String map) {
        dataRepository.payWithaeon_pay(map, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.payWithaeon_paySuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.payWithaeon_payFail(code, msg);
            }
        });
    }

    /**
     * The map goes to the repository as given, and the result comes back through the money-card
     * callbacks.
     */
    @Override
    public void getPayMoneyCard(ArrayMap map) {
        dataRepository.getPayMoneyCard(map, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getPayMoneyCardSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.getPayMoneyCardFail(code, msg);
            }
        });
    }

    /**
     * The String type value is forwarded unchanged. The contract names this parameter directBuy.
     */
    @Override
    public void getPdPaymentList(String type) {
        dataRepository.getPdPaymentList(type, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getPdPaymentListSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.getPdPaymentListFail(code, msg);
            }
        });
    }

    /**
     * Also takes a single String type, which is forwarded as is.
     */
    @Override
    public void getPaymentList_new(String type) {
        dataRepository.getPaymentList_new(type, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getPaymentList_newSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.getPaymentList_newFail(code, msg);
            }
        });
    }

    /**
     * The response reaches getABAUrlSuccess as text. Extracting any URL from it is the view's job.
     */
    @Override
    public void getABAUrl(ArrayMap map){
        dataRepository.getABAUrl(map, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getABAUrlSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.getABAUrlFail(code, msg);
            }
        });
    }

    /**
     * Last relay. It has the same success and failure split as all the others, reporting to the
     * getABABack callbacks.
     */
    @Override
    public void getABABack(ArrayMap map){
        dataRepository.getABABack(map, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getABABackSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.getABABackFail(code, msg);
            }
        });

    }
}
