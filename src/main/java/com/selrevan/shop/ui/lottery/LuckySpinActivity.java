/*
 * Drives a prize-wheel screen. On start it fetches the wheel setup from the server and fills the
 * wheel with shortened prize labels and circle-cropped prize images; it also shows remaining spins
 * and points, the sign-in state and a marquee of recent winners. A spin first asks the server for
 * the result, then rotates the wheel to the slot whose pos matches, and the animation-end callback
 * shows the result popup. Sign-in and win-history calls go through the presenter and come back
 * through the contract callbacks, while display and spin requests are sent directly. Spinning,
 * signing and sharing depend on display having answered, because it sets wheel_id, wheel_status
 * and toastMessage, which those actions read.
 */
package com.selrevan.shop.ui.lottery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.OkhttpUtils;
import com.selrevan.shop.network.StringCallback;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.network.datas.Injection;
import com.selrevan.shop.ui.lottery.marquee.SimpleMF;
import com.selrevan.shop.ui.lottery.marquee.SimpleMarqueeView;
import com.selrevan.shop.ui.lottery.view.LuckPanLayout;
import com.selrevan.shop.ui.lottery.view.RotatePan;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.Constant;
import com.selrevan.shop.utils.JumpTo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * Serves both as the contract view and as the listener LuckPanLayout calls when a rotation
 * finishes; initViews registers the listener role.
 */
public class LuckySpinActivity extends BaseActivity implements LuckPanLayout.AnimationEndListener, LuckySpinContract.View {

    @BindView(R.id.luckpan_layout)
    LuckPanLayout luckpanLayout;
    @BindView(R.id.rotatepan)
    RotatePan rotatepan;
    @BindView(R.id.iv_spin)
    ImageView iv_spin;
    @BindView(R.id.btn_spin_now)
    Button btn_spin_now;
    @BindView(R.id.tv_points)
    TextView btnPoints;
    @BindView(R.id.tv_spints)
    TextView btnSpints;
    @BindView(R.id.simpleMarqueeView)
    SimpleMarqueeView<String> simpleMarqueeView;
    @BindView(R.id.tv_signed)
    TextView tvSigned;
    @BindView(R.id.iv_signed)
    ImageView ivSigned;
    @BindView(R.id.ll_signed)
    LinearLayout llSigned;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * Prizes from the display response in wheel order; a slot index passed to rotate is an index
     * into this list, found by matching each entry's pos.
     */
    private List<LotteryBean.DatasBean.PrizeListBean> prize_list;
    /**
     * Slot labels in the same order as prize_list, each cut by subStr to at most 10 GBK bytes.
     */
    private String[] strs;
    /**
     * Circle-cropped prize images by slot index; an entry stays null until its download finishes
     * and is set to null if the download fails.
     */
    private Bitmap[] bitmaps;
    private int Prizenums;
    private List<String> datas;
    private SimpleMF<String> marqueeFactory;
    private SpinRulesPopWin spinRulesPopWin;
    private SpinWinPopWin spinWinPopWin;
    private SpinWinRecordPopWin spinWinRecordPopWin;
    /**
     * Result details of the latest spin, read by endAnimation when the result type is 1.
     */
    private String award_text, rec_id, goods_id;
    /**
     * Result type of the latest spin as sent by the server, or 991 when a failure body of type 1
     * arrives; endAnimation and the win popup read it.
     */
    private int lotterytype;
    private String wheel_id;
    /**
     * Spin count shown to the user; overwritten from each server response and raised locally after
     * sign-in or a type 2 result.
     */
    private int lotterynums;
    /**
     * Rules article URL; while empty the rules button does nothing.
     */
    private String rules = "";
    private String share_title_content;
    private LuckySpinContract.Presenter presenter;
    /**
     * Server status of the wheel; it stays null until display succeeds, and only "1" lets a click
     * send a spin request.
     */
    private String wheel_status;
    /**
     * Error text from a failed display response; while non-empty, spin and sign-in clicks only
     * show this text.
     */
    private String toastMessage = "";

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_lucky_spin;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTransparent();
        // The presenter receives this view; the presenter field itself is assigned only in
        // setPresenter.
        new LuckySpinPresenter(Injection.provideTasksRepository(), this);
        spinWinRecordPopWin = new SpinWinRecordPopWin(this);
        spinRulesPopWin = new SpinRulesPopWin(this);
        spinWinPopWin = new SpinWinPopWin(this);
        datas = new ArrayList<>();
        marqueeFactory = new SimpleMF<>(this);
        luckpanLayout.setAnimationEndListener(this);
        // Zero placeholders stay until the display request answers.
        btnSpints.setText(String.format(getString(R.string.tx_spins), 0));
        btnPoints.setText(String.format(getString(R.string.tx_points), "0"));
        // Loads the wheel; the spin, sign-in and share actions all read state that only this
        // response sets.
        lotteryDsiplay();
    }

    /**
     * Called by LuckPanLayout once rotate finishes, with the slot index that was passed to rotate;
     * it re-enables both spin controls that the click handler disabled.
     */
    @Override
    public void endAnimation(int position) {
        // A null bound view means the screen's views are gone, so nothing is touched.
        if (iv_spin == null) return;
        iv_spin.setEnabled(true);
        btn_spin_now.setEnabled(true);
        log("Position = " + position + "," + strs[position] + "===" + award_text);
        // Type 1 shows the prize text together with the goods and record ids; any other type
        // passes only the type to the popup.
        if (lotterytype == 1) {
            spinWinPopWin.showPopMessage(award_text, goods_id, rec_id);
        } else {
            spinWinPopWin.showPopMessage(lotterytype);
        }
    }

    @OnClick({R.id.btn_spin_now, R.id.iv_guize, R.id.iv_share, R.id.ll_signed, R.id.tv_look, R.id.iv_spin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_signed:
                // A non-empty toastMessage means display failed, so signing is replaced by showing
                // that error.
                if (TextUtils.isEmpty(toastMessage)) {
                    // The loading indicator is hidden again in lotterySignSuccess or
                    // lotterySignFail.
                    showLoading();
                    lotterySign();
                } else {
                    toast(toastMessage);
                }
                break;
            case R.id.tv_look:
                showLoading();
                // The loading indicator is hidden again in lotteryLogSuccess or lotteryLogFail.
                presenter.lotteryLog();
                break;
            case R.id.btn_spin_now:
            case R.id.iv_spin:
                if (TextUtils.isEmpty(toastMessage)) {
                    // A null or empty status means display has not succeeded yet, so the click is
                    // ignored.
                    if (TextUtils.isEmpty(wheel_status)) return;
                    if (wheel_status.equals("1")) {
                        // Both controls stay disabled until endAnimation or an error path in
                        // lottery re-enables them, which blocks a second request while a spin is
                        // running.
                        iv_spin.setEnabled(false);
                        btn_spin_now.setEnabled(false);
                        lottery();
                    } else {
                        // For other statuses the time label already holds the status text written
                        // by display, so that text is reused as the popup message.
                        spinWinPopWin.showPopMessage(tv_time.getText().toString());
                    }
                } else {
                    toast(toastMessage);
                }
                break;
            case R.id.iv_guize:
                if (!TextUtils.isEmpty(rules))
                    spinRulesPopWin.showPopMessage(rules);
                break;
            case R.id.iv_share:
                share();
                break;
            default:
                break;
        }
    }

    public void share() {
        // wheel_id is set only by a successful display, so without it the stored display error is
        // shown instead of sharing.
        if (TextUtils.isEmpty(wheel_id)) {
            toast(toastMessage);
            return;
        }
        if (TextUtils.isEmpty(share_title_content))
            share_title_content = getString(R.string.tx_mspin);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        StringBuffer buffer = new StringBuffer();
        // The message is the share title, a blank line, then the server base URL with the share
        // path, the wheel id as w and the current account id as u.
        buffer.append(share_title_content)
                .append("\n\n").append(UrlConfig.CURRENT_URL)
                .append("store/index?act=share&op=index&w=").append(wheel_id)
                .append("&u=").append(AccountManager.getInstance().getId());
        shareIntent.putExtra(Intent.EXTRA_TEXT, buffer.toString());
        startActivity(Intent.createChooser(shareIntent, getString(R.string.tx_fxd)));
    }

    /**
     * 幸运转盘展示接口
     */
    private void lotteryDsiplay() {
        // GET without parameters. The body is parsed first as a full wheel description; if any
        // step of that throws, it is parsed again as the failure shape.
        OkhttpUtils.get()
                .url(UrlConfig.lotteryDisplay)
                .addParams(null)
                .build()
                .execute(new StringCallback() {


                    @Override
                    public void onError(Request request, Exception e) {
                        super.onError(request, e);
                        CommonUtil.loge("Exception get", e.toString());
                        // The callback can arrive after the views are gone; a null bound view
                        // stops it before any UI call.
                        if (btnPoints == null) return;
                        toast(Constant.OKHTTP_ERROR, e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        log("onResponse:" + response);
                        if (btnPoints == null) return;
                        if (!TextUtils.isEmpty(response)) {
                            LotteryBean lotteryBean;
                            try {
                                if (btnPoints == null) return;
                                lotteryBean = JSON.parseObject(response, LotteryBean.class);
                                if (lotteryBean != null) {
                                    wheel_id = lotteryBean.getDatas().getPrizewheel().getWheel_id();
                                    // count_left arrives as a string, so a non-numeric value
                                    // throws and moves handling to the failure parse below.
                                    lotterynums = Integer.parseInt(lotteryBean.getDatas().getCount_left());
                                    btnSpints.setText(String.format(getString(R.string.tx_spins), lotterynums));
                                    btnPoints.setText(String.format(getString(R.string.tx_points), lotteryBean.getDatas().getPoints_left()));
                                    rules = lotteryBean.getDatas().getPrizewheel().getRule_article_url();
                                    share_title_content = lotteryBean.getDatas().getPrizewheel().getShare_title_content();
                                    wheel_status = lotteryBean.getDatas().getPrizewheel().getWheel_status();
                                    // A null status also throws here and lands in the failure
                                    // branch; for statuses other than "1", "2" or "3" the time
                                    // label is left unchanged.
                                    if (wheel_status.equals("1")) {
                                        tv_time.setText(String.format(getString(R.string.tx_activity_time), lotteryBean.getDatas().getPrizewheel().getWheel_start_time() + " - " + lotteryBean.getDatas().getPrizewheel().getWheel_end_time()));
                                    } else if (wheel_status.equals("2")) {
                                        tv_time.setText(getString(R.string.tx_hdygb));
                                    } else if (wheel_status.equals("3")) {
                                        tv_time.setText(getString(R.string.tx_hdyjs));
                                    }


                                    // The signed state gives the sign control its signed look and
                                    // disables it, so it cannot be clicked again.
                                    if (lotteryBean.getDatas().getIs_sign() == 1) {
                                        tvSigned.setText(String.format(getString(R.string.tx_signed), lotteryBean.getDatas().getSign_continuous_days()));
                                        tvSigned.setTextColor(getResources().getColor(R.color.ce96272));
                                        ivSigned.setImageResource(R.mipmap.icon_signed_out);
                                        llSigned.setBackground(getResources().getDrawable(R.drawable.bg_lucky_s_8));
                                        llSigned.setEnabled(false);
                                    }
                                    // Labels and images are set only for a non-empty prize list;
                                    // otherwise prize_list and strs stay null.
                                    if (lotteryBean.getDatas().getPrize_list() != null && lotteryBean.getDatas().getPrize_list().size() > 0) {
                                        prize_list = lotteryBean.getDatas().getPrize_list();
                                        Prizenums = prize_list.size();
                                        rotatepan.setPanNum(Prizenums);
                                        strs = new String[Prizenums];
                                        bitmaps = new Bitmap[Prizenums];
                                        // Each label goes through subStr, falling back to the full
                                        // text if the GBK encoding is unavailable; each image
                                        // loads asynchronously into the same slot index.
                                        for (int i = 0; i < Prizenums; i++) {
                                            String awardText = lotteryBean.getDatas().getPrize_list().get(i).getAward_text();
                                            try {
                                                strs[i] = subStr(awardText, 10);
                                            } catch (UnsupportedEncodingException e) {
                                                strs[i] = awardText;
                                            }
                                            getBitmap(lotteryBean.getDatas().getPrize_list().get(i).getAward_img(), i);
                                        }
                                        rotatepan.setStr(strs);

                                    }
                                    if (lotteryBean.getDatas().getWinning_list() != null && lotteryBean.getDatas().getWinning_list().size() > 0) {
                                        for (int i = 0; i < lotteryBean.getDatas().getWinning_list().size(); i++) {
                                            LotteryBean.DatasBean.WinningListBean winningListBean = lotteryBean.getDatas().getWinning_list().get(i);
                                            // Each winner becomes an HTML font-tag string with the
                                            // member name and the goods name in one color around a
                                            // localized phrase.
                                            String s = "<font color=\"#ffd05d\">" + winningListBean.getMember_name() + "  </font>" + getString(R.string.tx_hasjustwon) + "  <font color=\"#ffd05d\">" + winningListBean.getGoods_name() + "</font>";
                                            datas.add(s);

                                        }
                                        // The marquee is shown and started only when there is at
                                        // least one entry.
                                        if (datas != null && datas.size() > 0) {
                                            simpleMarqueeView.setVisibility(View.VISIBLE);
                                            marqueeFactory.setData(datas);
                                            simpleMarqueeView.setMarqueeFactory(marqueeFactory);
                                            simpleMarqueeView.startFlipping();
                                        }
                                    }
                                }

                            } catch (Exception e) {
                                // The failure body carries counts, points and rules at top level
                                // and the error inside datas. Storing the error in toastMessage
                                // blocks later spin and sign-in clicks, and the same text replaces
                                // the time label.
                                LotteryDisFailBean lotteryDisFailBean;
                                try {
                                    lotteryDisFailBean = JSON.parseObject(response, LotteryDisFailBean.class);
                                    if (lotteryDisFailBean != null) {
                                        lotterynums = Integer.parseInt(lotteryDisFailBean.getCount_left());
                                        btnSpints.setText(String.format(getString(R.string.tx_spins), lotterynums));
                                        btnPoints.setText(String.format(getString(R.string.tx_points), lotteryDisFailBean.getPoints_left()));
                                        rules = lotteryDisFailBean.getRule_article_url();
                                        toastMessage = lotteryDisFailBean.getDatas().getError();
                                        toast(lotteryDisFailBean.getCode(), toastMessage);
                                        tv_time.setText(toastMessage);
                                    }

                                } catch (Exception e1) {
                                    // If this parse also fails only a log line remains, and the
                                    // screen keeps whatever the first parse had already set.
                                    log(e1.toString());
                                }


                            }
                        }
                    }
                });
    }

    /**
     * 幸运转盘抽奖接口
     */
    private void lottery() {
        // The spin is requested for the wheel id returned by display.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("wheel_id", wheel_id);
        OkhttpUtils.get()
                .url(UrlConfig.lotteryLottery)
                .addParams(arrayMap)
                .build()
                .execute(new StringCallback() {


                    @Override
                    public void onError(Request request, Exception e) {
                        super.onError(request, e);
                        CommonUtil.loge("Exception get", e.toString());
                        if (btnPoints == null) return;
                        // After a network failure no animation will run, so the controls are
                        // re-enabled here instead of in endAnimation.
                        iv_spin.setEnabled(true);
                        btn_spin_now.setEnabled(true);
                        toast(Constant.OKHTTP_ERROR, e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        log("onResponse:" + response);
                        if (btnPoints == null) return;
                        if (!TextUtils.isEmpty(response)) {
                            LuckySpinBean luckySpinBean;
                            try {
                                luckySpinBean = JSON.parseObject(response, LuckySpinBean.class);
                                if (luckySpinBean != null) {
                                    lotterynums = Integer.parseInt(luckySpinBean.getDatas().getCount_left());
                                    btnSpints.setText(String.format(getString(R.string.tx_spins), lotterynums));
                                    btnPoints.setText(String.format(getString(R.string.tx_points), luckySpinBean.getDatas().getPoints_left()));
                                    lotterytype = luckySpinBean.getDatas().getType();
                                    // For type 2 the shown count is one above the server's
                                    // count_left; for example "3" is shown as 4.
                                    if (lotterytype == 2) {
                                        lotterynums = lotterynums + 1;
                                        btnSpints.setText(String.format(getString(R.string.tx_spins), lotterynums));

                                    }

                                    // Stored for endAnimation, which reads them once the rotation
                                    // ends.
                                    award_text = luckySpinBean.getDatas().getAward_text();
                                    rec_id = luckySpinBean.getDatas().getRec_id();
                                    goods_id = luckySpinBean.getDatas().getGoods_id();
                                    // The server's pos is compared with each prize's pos to find
                                    // the slot index; rotate receives that index, and its end
                                    // callback re-enables the controls.
                                    for (int i = 0; i < prize_list.size(); i++) {
                                        if (luckySpinBean.getDatas().getPos() == prize_list.get(i).getPos()) {
                                            luckpanLayout.rotate(i, 100);
                                            return;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // A body that is not the success shape: type 1 sets the type to
                                // 991 and shows the popup with it, other types show the server's
                                // error, and the controls are re-enabled either way.
                                LotteryFailBean lotteryFailBean;
                                try {
                                    lotteryFailBean = JSON.parseObject(response, LotteryFailBean.class);
                                    if (lotteryFailBean != null) {
                                        if (lotteryFailBean.getType() == 1) {
                                            lotterytype = 991;
                                            spinWinPopWin.showPopMessage(lotterytype);
                                        } else {
                                            toast(lotteryFailBean.getDatas().getError());
                                        }
                                    }
                                    iv_spin.setEnabled(true);
                                    btn_spin_now.setEnabled(true);
                                } catch (Exception e1) {
                                    // An unparseable body ends with the controls re-enabled and a
                                    // generic error toast.
                                    log("e1:" + e1.toString());
                                    iv_spin.setEnabled(true);
                                    btn_spin_now.setEnabled(true);
                                    toast(Constant.OKHTTP_ERROR, e1.toString());
                                }

                            }
                        }
                    }
                });
    }


    /**
     * 签到
     */
    private void lotterySign() {
        // Sign-in sends the same wheel_id; the result comes back through lotterySignSuccess or
        // lotterySignFail.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("wheel_id", wheel_id);
        presenter.lotterySign(arrayMap);
    }

    @Override
    public void setPresenter(LuckySpinContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Cuts to at most subSLength characters, then drops one character at a time until the GBK byte
     * length fits. For example, ten CJK characters (two bytes each in GBK, 20 bytes) shrink
     * through 9, 8, 7 and 6 to 5 characters (10 bytes), while twelve ASCII characters become ten
     * with no loop. Null input gives "".
     */
    public String subStr(String str, int subSLength) throws //截取指定长度的字符串 方法
            UnsupportedEncodingException {
        if (str == null)
            return ""; //判断是否为空
        else {
            str = str.substring(0, str.length() < subSLength ? str.length()
                    : subSLength);
            int tempSubLength = subSLength;

            // Requesting GBK can throw UnsupportedEncodingException, which the method passes on to
            // its caller.
            int subStrByetsL = str.getBytes("GBK").length; //获取字节长度

            while (subStrByetsL > subSLength) {
                String subStrR = str;
                int subStrL = subStrR.length();
                // tempSubLength starts at subSLength and drops by one each pass, and subS caps it
                // at the current length, so substring stays in range; the loop stops once the byte
                // count fits.
                tempSubLength--;
                int subS = (tempSubLength > subStrL) ? subStrL //重新截取字符串，并设置循环截取
                        : tempSubLength;
                str = str.substring(0, subS);
                subStrByetsL = str.getBytes("GBK").length;
            }

            return str;
        }
    }


    /**
     * Glide 下载图片 转换成圆形 bitmap
     */
    public void getBitmap(String url, final int pos) {
        // Loads the URL as a Bitmap, crops it to a circle and stores it at pos; after each load or
        // failure the whole array goes to the wheel again, so slots still loading are null in that
        // call.
        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        bitmaps[pos] = getOvalBitmap(resource);
                        if (bitmaps.length == Prizenums)
                            rotatepan.setImages(bitmaps);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        bitmaps[pos] = null;
                        if (bitmaps.length == Prizenums)
                            rotatepan.setImages(bitmaps);
                    }
                });
    }


    /**
     * Display results come from the direct request in lotteryDsiplay, so this contract callback
     * does nothing.
     */
    @Override
    public void lotteryDisplaySuccess(String s) {

    }

    /**
     * Display errors are handled inside lotteryDsiplay's own callback, so this does nothing.
     */
    @Override
    public void lotteryDisplayFail(Integer code, String message) {

    }

    /**
     * 签到成功
     */
    @Override
    public void lotterySignSuccess(String s) {
        // A null bound view means the screen is gone, so the result is dropped before hiding the
        // loading indicator.
        if (btnPoints == null) return;
        hideLoading();
        LotterySignBean lotterySignBean = JSON.parseObject(String.valueOf(s), LotterySignBean.class);
        if (lotterySignBean != null) {
            // Times from the response are added to the local spin count, e.g. 2 left plus 1 gives
            // 3; the sign control then gets the same signed look as in display.
            lotterynums = lotterynums + lotterySignBean.getDatas().getTimes();
            btnSpints.setText(String.format(getString(R.string.tx_spins), lotterynums));
            tvSigned.setText(String.format(getString(R.string.tx_signed), lotterySignBean.getDatas().getSign_continuous_days() + ""));
            tvSigned.setTextColor(getResources().getColor(R.color.ce96272));
            ivSigned.setImageResource(R.mipmap.icon_signed_out);
            llSigned.setBackground(getResources().getDrawable(R.drawable.bg_lucky_s_8));
            llSigned.setEnabled(false);
        }

    }

    /**
     * 签到失败
     *
     * @param code
     * @param message
     */
    @Override
    public void lotterySignFail(Integer code, String message) {
        if (btnPoints == null) return;
        hideLoading();
        toast(code, message);
    }

    /**
     * 幸运中奖日志成功
     *
     * @param s
     */
    @Override
    public void lotteryLogSuccess(String s) {
        if (btnPoints == null) return;
        hideLoading();
        LotteryLogBean lotteryLogBean = JSON.parseObject(String.valueOf(s), LotteryLogBean.class);
        if (lotteryLogBean != null) {
            // Log rows go to the record popup; its callback opens the product page with the record
            // id, the literal 2 and the goods id.
            spinWinRecordPopWin.showPopMessage(lotteryLogBean.getDatas().getList(), new SpinWinRecordPopWin.OnThingClickInterface() {
                @Override
                public void toGet(String goodsId, String recId) {
                    log(goodsId + "===" + recId);
                    JumpTo.product(LuckySpinActivity.this, recId, 2, goodsId);
                }
            });

        }
    }

    /**
     * 幸运中奖日志失败
     *
     * @param code
     * @param message
     */
    @Override
    public void lotteryLogFail(Integer code, String message) {
        if (btnPoints == null) return;
        hideLoading();
        toast(code, message);
    }

    /**
     * 绘制圆形 Bitmap
     */
    private Bitmap getOvalBitmap(Bitmap bitmap) {
        // Draws onto a new ARGB_8888 canvas of the same size: first a filled oval as a mask, then
        // the bitmap with SRC_IN, which keeps bitmap pixels only where the oval was drawn, so the
        // corners become transparent. A non-square input gives an ellipse rather than a circle,
        // and the mask color only needs to be opaque.
        Bitmap output = Bitmap.createBitmap(
                bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final int color = 0xff424242;
        Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // 将原来的长方形转化为椭圆形区域，实现圆形图片
        final RectF rectf = new RectF(rect);
        paint.setAntiAlias(true);
        // Clears to fully transparent, so pixels outside the oval carry no alpha and SRC_IN drops
        // the bitmap there.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawOval(rectf, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;

    }

    @Override
    public void onResume() {
        // The marquee restarts on resume and is stopped in onStop; the null check covers views
        // that are not bound.
        super.onResume();
        if (simpleMarqueeView != null)
            simpleMarqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (simpleMarqueeView != null)
            simpleMarqueeView.stopFlipping();
    }

}
