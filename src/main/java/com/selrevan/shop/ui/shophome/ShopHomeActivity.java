/*
 * Shows one store's home page: a header with avatar, banner, name and favourite count, and three
 * tabs that swap fragments inside a single container. Work goes through a presenter, and its
 * results come back through the ShopHomeContract.View callbacks below, which fill the header and
 * several cached beans. Chat is a chain of calls: shop chat data, then an IM user signature, then
 * an IM login, then the chat screen. The tab index in position must be set before selectf is
 * called, because selectf reads it to pick the fragment.
 */
package com.selrevan.shop.ui.shophome;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.datas.Injection;
import com.selrevan.shop.pop.ShowMorePopWin;
import com.selrevan.shop.pop.ShowPopWin;
import com.selrevan.shop.ui.login.LogInActivityNew;
import com.selrevan.shop.ui.message.ChatActivity;
import com.selrevan.shop.ui.search.SearchsActivity;
import com.selrevan.shop.ui.showimg.ImageViewPagerActivity;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.StatusBarUtils;
import com.selrevan.shop.utils.TraceUtils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShopHomeActivity extends BaseActivity implements ShopHomeContract.View {
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.iv_collect_c)
    ImageView ivCollectC;
    @BindView(R.id.tv_collect_num_c)
    TextView tvCollectNumC;
    @BindView(R.id.ll_house_c)
    LinearLayout llHouseC;
    @BindView(R.id.ll_goods_c)
    LinearLayout llGoodsC;
    @BindView(R.id.ll_type_c)
    LinearLayout llTypeC;
    @BindView(R.id.ll_toolbar)
    LinearLayout llToolbar;
    @BindView(R.id.ll_iv)
    LinearLayout llIv;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.rl_shop_head)
    RelativeLayout rlShopHead;
    @BindView(R.id.iv_store_image)
    ImageView ivStoreImage;
    @BindView(R.id.rl_iv)
    ImageView rlIv;
    @BindView(R.id.iv_share_c)
    ImageView iv_share_c;
    @BindView(R.id.tv_house)
    TextView tvHouse;
    @BindView(R.id.iv_homeshop)
    ImageView ivHomeshop;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.iv_goodsshop)
    ImageView ivGoodsshop;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_goodtype)
    ImageView ivGoodtype;
    /**
     * Popup used to tell the user that the shop has no IM customer service.
     */
    private ShowPopWin showPopWin;
    /**
     * Share popup, opened from the share icon once the shop data has loaded.
     */
    private ShowMorePopWin showMorePopWin;
    /**
     * Filled only through setPresenter; every presenter call in this class relies on that callback
     * having run.
     */
    private ShopHomeContract.Presenter presenter;
    /**
     * Indexed by position: 0 is the main tab, 1 the goods tab, 2 the type tab.
     */
    private List<Fragment> fragments;
    /**
     * Fragment currently shown in the container; null until the first tab is selected.
     */
    private Fragment mContent;
    /**
     * Defaults to empty, so actions before a store_id extra arrives send an empty store id.
     */
    private String mStore_id = "";
    private int position;
    /**
     * Mirrors the server's favourite flag and decides whether a tap adds or removes the favourite.
     */
    private boolean isCollect = false;
    /**
     * Cached after the first chat lookup, so later chat taps skip the network and go straight to
     * tochat.
     */
    private ShopHomeChatBean shopHomeChatBean;
    private IMUserSigBean imUserSigBean;
    private ShopHomeBean shopHomeBean;
    /**
     * Avatar URL; the avatar tap opens the image viewer only when this is non-empty.
     */
    private String img;
    /**
     * Banner URL, kept only when it looks like a jpg or png.
     */
    private String rlimg;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_shop_home;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The new instance is not stored here; the presenter field is set only through
        // setPresenter.
        new ShopHomePresenter(Injection.provideTasksRepository(), this);
        // The toolbar is pushed down by the status bar height so it sits below the transparent
        // status bar set on the next lines.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) llToolbar.getLayoutParams();
        params.topMargin = CommonUtil.getStatusBarHeight(this);
        llToolbar.setLayoutParams(params);
        setTransparent();
        showPopWin = new ShowPopWin(this);
        showMorePopWin = new ShowMorePopWin(this);
        fragments = new ArrayList<>();
        fragments.add(new ShopMainFragment());
        fragments.add(new ShopMoreFragment());
        fragments.add(new ShopTypeFragment());
        // Without a store_id extra no tab is selected, no fragment is added and no shop data is
        // requested.
        if (getIntent().getStringExtra("store_id") != null) {
            mStore_id = getIntent().getStringExtra("store_id");
            int type = getIntent().getIntExtra("type", 0);
            // The type extra picks the starting tab: 1 opens the type tab (index 2), 2 opens the
            // goods tab (index 1), and any other value, including the default 0, opens the main
            // tab.
            if (type == 1) {
                position = 2;
                selectf(llTypeC);
            } else if (type == 2) {
                position = 1;
                selectf(llGoodsC);
            } else {
                position = 0;
                selectf(llHouseC);
            }
            // The same store id goes to all three fragments, in the same order as the fragments
            // list.
            presenter.getShopInformationData(mStore_id);
            ((ShopMainFragment) fragments.get(0)).setStoreId(mStore_id);
            ((ShopMoreFragment) fragments.get(1)).setStoreId(mStore_id);
            ((ShopTypeFragment) fragments.get(2)).setStoreId(mStore_id);
        }
        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("store_id", mStore_id);
                bundle.putString("title", getString(R.string.search_aw2));
                startActivity(SearchsActivity.class, bundle);
            }
        });
        ivStoreImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(img)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("img", img);
                startActivity(ImageViewPagerActivity.class, bundle);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * One handler covers the back, favourite, share, chat and tab views; the favourite icon and
     * its count text behave the same.
     */
    @OnClick({R.id.iv_back_c, R.id.iv_collect_c, R.id.tv_collect_num_c, R.id.ll_chat_c, R.id.ll_house_c, R.id.ll_goods_c, R.id.ll_type_c, R.id.iv_share_c})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_c:
                finish();
                break;
            case R.id.iv_collect_c:
            case R.id.tv_collect_num_c:
                // Favourite and chat both need a login token; without one the user is sent to
                // login and nothing else happens.
                if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                    startActivity(LogInActivityNew.class);
                    return;
                }
                ArrayMap params = new ArrayMap<>();
                params.put("fav_id", mStore_id);
                params.put("fav_type", "store");
                // isCollect comes from the last shop data or favourite response, so a tap flips
                // the current server state.
                if (isCollect) {
                    presenter.onCancelCollectShop(params);
                } else {
                    presenter.onCollectShop(params);
                }
                break;
            case R.id.iv_share_c:
                // Sharing needs the store name, so it is ignored until the shop information has
                // loaded.
                if (shopHomeBean == null) {
                    return;
                }
                showMorePopWin.showPopMessage(iv_share_c, 12, mStore_id, shopHomeBean.getDatas().getStore_name());
                break;
            case R.id.ll_chat_c:
                if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                    TraceUtils.Submit_Trace2(151, 101, "click", 1, null, 0);
                    startActivity(LogInActivityNew.class);
                    return;
                }

                // First tap: the loading view stays up through the whole chain of chat data, IM
                // signature and IM login. Later taps reuse the cached chat bean.
                if (shopHomeChatBean == null) {
                    showLoading();
                    presenter.getShopChatData(mStore_id);
                } else {
                    tochat();
                }
                break;
            case R.id.ll_house_c:
                position = 0;
                selectf(llHouseC);
                break;
            case R.id.ll_goods_c:
                TraceUtils.Submit_Trace2(151, 152, "click", 1, null, 0);
                position = 1;
                selectf(llGoodsC);
                break;
            case R.id.ll_type_c:
                position = 2;
                selectf(llTypeC);
                break;
        }
    }

    @Override
    public void getShopInformationDataSuccess(String result) {
        // Each callback returns early when a bound view is null, so a response that arrives after
        // the views are gone does nothing.
        if (ivStoreImage == null) {
            return;
        }
        shopHomeBean = JSON.parseObject(result, ShopHomeBean.class);
        if (shopHomeBean != null) {
            img = shopHomeBean.getDatas().getStore_avatar();
            Glide.with(this).load(shopHomeBean.getDatas().getStore_avatar()).into(ivStoreImage);
            String url = shopHomeBean.getDatas().getStore_mb_banner_path();
            // Only URLs containing .jpg or .png are loaded as a banner; any other value leaves an
            // orange header background.
            if (url.contains(".jpg") || url.contains(".png")) {
                rlimg = url;
                Glide.with(this).load(url).error(R.color.orange).placeholder(R.color.orange).into(rlIv);
            } else {
                llIv.setBackgroundColor(getResources().getColor(R.color.orange));
            }
            tvStoreName.setText(shopHomeBean.getDatas().getStore_name());
            tvCollectNumC.setText(getString(R.string.shop_collect, shopHomeBean.getDatas().getFavorites_count()));
            // A favourite flag of 1 means favourited: the icon is tinted red, otherwise white.
            isCollect = shopHomeBean.getDatas().getIsStoreFavorites() == 1;
            ivCollectC.setColorFilter(shopHomeBean.getDatas().getIsStoreFavorites() == 1 ? Color.RED : Color.WHITE);
        }
    }

    @Override
    public void getShopInformationDataFail(Integer code, String err) {
        if (tvCollectNumC == null) {
            return;
        }
        toast(code, err);
    }

    @Override
    public void onCollectShopSuccess(String result) {
        if (tvCollectNumC == null) {
            return;
        }
        hideLoading();
        JSONObject jsonObject = JSON.parseObject(result);
        // Success needs both code 200 and datas equal to "1"; anything else shows the failure
        // toast and leaves the state unchanged.
        if ((int) jsonObject.get("code") == 200) {
            if (jsonObject.getString("datas").equals("1")) {
                toast(getString(R.string.shop_collection_success));
                isCollect = true;
                if (shopHomeBean != null) {
                    // The count is changed only when it is all digits. For example, "12" becomes
                    // 13 on screen and is written back, so a later cancel counts down from 13.
                    if (shopHomeBean.getDatas().getFavorites_count() != null && shopHomeBean.getDatas().getFavorites_count().matches("\\d+")) {
                        int collect = Integer.parseInt(shopHomeBean.getDatas().getFavorites_count()) + 1;
                        tvCollectNumC.setText(getString(R.string.shop_collect, collect + ""));
                        shopHomeBean.getDatas().setFavorites_count(collect + "");
                    }
                }
                ivCollectC.setColorFilter(isCollect ? Color.RED : Color.WHITE);
            } else {
                toast(getString(R.string.shop_collection_faile));
            }
        } else {
            toast(getString(R.string.shop_collection_faile));
        }
    }

    @Override
    public void onCollectShopFail(Integer code, String err) {
        if (tvCollectNumC == null) {
            return;
        }
        hideLoading();
        toast(code, err);
    }

    @Override
    public void onCancelCollectShopSuccess(String result) {
        if (tvCollectNumC == null) {
            return;
        }
        hideLoading();
        JSONObject jsonObject = JSON.parseObject(result);
        if ((int) jsonObject.get("code") == 200) {
            if (jsonObject.getString("datas").equals("1")) {
                toast(getString(R.string.shop_collect_cancel));
                isCollect = false;
                if (shopHomeBean != null) {
                    // Same rule as adding a favourite, in the other direction: "13" becomes 12,
                    // and the new value is written back into the bean.
                    if (shopHomeBean.getDatas().getFavorites_count() != null && shopHomeBean.getDatas().getFavorites_count().matches("\\d+")) {
                        int collect = Integer.parseInt(shopHomeBean.getDatas().getFavorites_count()) - 1;
                        tvCollectNumC.setText(getString(R.string.shop_collect, collect + ""));
                        shopHomeBean.getDatas().setFavorites_count(collect + "");
                    }
                }
                ivCollectC.setColorFilter(isCollect ? Color.RED : Color.WHITE);
            } else {
                toast(getString(R.string.shop_collect_cancel_faile));
            }
        } else {
            toast(getString(R.string.shop_collect_cancel_faile));
        }
    }

    @Override
    public void onCancelCollectShopFail(Integer code, String err) {
        if (tvCollectNumC == null) {
            return;
        }
        hideLoading();
        toast(code, err);
    }

    @Override
    public void getIMUserSigSuccess(String result) {
        if (tvCollectNumC == null) {
            return;
        }
        hideLoading();
        // The signature bean gives the chat partner that tochat opens.
        imUserSigBean = JSON.parseObject(result, IMUserSigBean.class);
        logInToIm();
    }

    private void logInToIm() {
        // The login uses the identifier and signature held by AccountManager. On success the chat
        // opens; on error the user only gets a toast.
        TUIKit.login(AccountManager.getInstance().getIdentifier(), AccountManager.getInstance().getUserSig(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                tochat();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                log(module + "===" + errMsg + "===" + errCode);
                toast(getString(R.string.tx_qshcs));
            }
        });
    }

    private void tochat() {
        // A null signature bean means no IM service was found for the shop, so the no-service
        // popup is shown instead of the chat.
        if (imUserSigBean != null) {
            String identifier = String.valueOf(imUserSigBean.getDatas().getIdentifier());
            String userNick = imUserSigBean.getDatas().getIdentifierNick();
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setChatName(userNick);
            chatInfo.setId(identifier);
            // A one-to-one conversation with the identifier from the signature response, labelled
            // with its nickname.
            chatInfo.setType(V2TIMConversation.V2TIM_C2C);
            Bundle bundle = new Bundle();
            bundle.putSerializable("chatInfo", chatInfo);
            TraceUtils.Submit_Trace2(151, 153, "click", 1, null, 0);
            startActivity(ChatActivity.class, bundle);
        } else {
            showPopWin.showPopMessage(getString(R.string.shop_no_sercer_tip), getString(R.string.tx_ok));
        }
    }

    @Override
    public void getIMUserSigFail(Integer code, String err) {
        if (tvCollectNumC == null) {
            return;
        }
        hideLoading();
        toast(code, err);
    }

    @Override
    public void getShopChatDataSuccess(String result) {
        if (tvCollectNumC == null) {
            return;
        }
        // The bean is cached even when no IM entry is found. Later taps then reach tochat, which
        // shows the no-service popup because no signature was fetched.
        shopHomeChatBean = JSON.parseObject(result, ShopHomeChatBean.class);
        if (shopHomeChatBean != null) {
            List<ShopHomeChatBean.DatasBean.StoreCallcenterBean> listlist = shopHomeChatBean.getDatas().getStore_callcenter();
            boolean hasGetServer = false;
            // Only the first call-center group and its first entry are checked, and that entry
            // must have type "im". Its num is the id sent to the signature request.
            if (listlist != null && listlist.size() > 0) {
                if (listlist.get(0).getCallcenter_list() != null && listlist.get(0).getCallcenter_list().size() > 0) {
                    if (listlist.get(0).getCallcenter_list().get(0).getType() != null && listlist.get(0).getCallcenter_list().get(0).getType().equals("im")) {
                        hasGetServer = true;
                        String id = listlist.get(0).getCallcenter_list().get(0).getNum();
                        presenter.getIMUserSig(id);
                    }
                }
            }
            // With no IM entry the loading view is hidden here; otherwise it stays up until the
            // signature callback hides it.
            if (!hasGetServer) {
                hideLoading();
                showPopWin.showPopMessage(getString(R.string.shop_no_sercer_tip), getString(R.string.tx_ok));
            }
        } else {
            hideLoading();
        }
    }

    @Override
    public void getShopChatDataFail(Integer code, String err) {
        if (tvCollectNumC == null) {
            return;
        }
        hideLoading();
        toast(code, err);
    }

    @Override
    public void setPresenter(ShopHomeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Clears the selected state of all three tabs before marking the chosen one, so exactly one
     * tab looks active.
     */
    private void selectf(View view) {
        llHouseC.setSelected(false);
        llGoodsC.setSelected(false);
        llTypeC.setSelected(false);
        view.setSelected(true);
        Fragment fragment = getFragment();
        switchFragment(mContent, fragment);
    }

    private Fragment getFragment() {
        return fragments.get(position);
    }


    /**
     * Picking the tab that is already showing does nothing. Otherwise the current fragment is
     * hidden, and the target is added the first time or shown again later. Fragments are never
     * removed, so each one keeps its state between tab switches.
     */
    private void switchFragment(Fragment from, Fragment to) {
        if (from != to) {
            // mContent is updated before the commit, so the next switch hides this fragment.
            mContent = to;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) {
                if (from != null) {
                    transaction.hide(from);
                }
                if (to != null) {
                    transaction.add(R.id.fragment_fl, to).commit();
                }
            } else {
                if (from != null) {
                    transaction.hide(from);
                }
                if (to != null) {
                    transaction.show(to).commit();
                }
            }
        }
    }

    // Uses the most frequent non-white, non-black colour of the bitmap as header and status bar colour
    private void setcolor(Bitmap bitmap) {
        // Counts each colour's pixels in the map, then keeps the colour with the highest count.
        ArrayList<Integer> colors = getPicturePixel(bitmap);
        ArrayMap<Integer, Integer> colorMap = new ArrayMap();
        for (Integer c : colors) {
            if (colorMap.containsKey(c)) {
                Integer count = colorMap.get(c) + 1;
                colorMap.remove(c);
                colorMap.put(c, count);
            } else {
                colorMap.put(c, 1);
            }
        }
        int mostColor = 0;
        int count = 0;
        // Only a strictly larger count replaces the current best, so on a tie the entry found
        // first in the map's iteration order wins. For example, pixels red, red, blue give red
        // with count 2.
        for (Map.Entry<Integer, Integer> entry : colorMap.entrySet()) {
            int c = entry.getValue();
            if (count < c) {
                count = c;
                mostColor = entry.getKey();
            }
        }
        // Counted colours always have full alpha and so are never 0. A result of 0 means the
        // bitmap had no pixel other than white or black, and the header stays as it is.
        if (mostColor == 0) {
            return;
        }
        llIv.setBackgroundColor(mostColor);
        // The status bar gets the same colour as the header so the two blend.
        StatusBarUtils.setColor(mContext, mostColor);
    }

    /**
     * Reads every pixel into one array of width times height entries, which is a large array for
     * big bitmaps.
     */
    public static ArrayList<Integer> getPicturePixel(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        ArrayList<Integer> pixelsList = new ArrayList();
        for (int i = 0; i < pixels.length; i++) {
            int clr = pixels[i];
            int red = (clr & 0x00ff0000) >> 16; // 取高两位
            int green = (clr & 0x0000ff00) >> 8; // 取中两位
            int blue = clr & 0x000000ff; // 取低两位
            // Color.rgb rebuilds the pixel with full alpha, so transparency is dropped. For
            // example, 0x80FF0000 is counted as opaque red 0xFFFF0000.
            clr = Color.rgb(red, green, blue);
            // Because alpha was dropped first, semi-transparent white or black pixels are left out
            // as well.
            if (clr != Color.WHITE && clr != Color.BLACK) {
                pixelsList.add(clr);
            }
        }
        return pixelsList;
    }

}
