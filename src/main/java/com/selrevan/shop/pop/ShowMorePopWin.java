/*
 * Shows an overflow popup with shortcuts to home, menu, messages, orders and a share entry,
 * anchored to a view passed to one of several show overloads. Each overload stores the share
 * context (type, goods, store, option or keyword values) in fields and then shows the popup. A
 * click hides the popup, then either starts an activity or builds share text from those fields.
 * All entries except home first check the login token and open the login screen when it is empty.
 */
package com.selrevan.shop.pop;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.selrevan.shop.MainActivity;
import com.selrevan.shop.R;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.ui.login.LogInActivityNew;
import com.selrevan.shop.ui.myorders.AllOrderActivity;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.BaseConstant;
import com.selrevan.shop.utils.ChangeEN;
import com.selrevan.shop.utils.CopyUtil;

/**
 * Overflow menu with home, menu, message, orders and share entries. The share text depends on type
 * and on fields set by whichever show overload ran last. Most fields are not cleared between shows,
 * so values from an earlier call can leak into a later share link.
 */
public class ShowMorePopWin extends BasePopWinup2 implements View.OnClickListener{

    LinearLayout ll_gotohome;
    LinearLayout ll_gotomenu;
    LinearLayout ll_message;
    LinearLayout ll_My_Order;
    LinearLayout ll_Share;
    /**
     * Read only by the fallback share branch, for any type other than 1, 10, 11 or 12, and set
     * only by the six-argument showPopMessage.
     */
    private String keywords;



    private String goods_name;
    private String goods_id;
    private String goods_commonid;
    private String cacheKey;
    private String opt_id;
    private String mStore_name;
    private String mStore_id;
    /**
     * Filled only by the six-argument showPopMessage, which copies goods_commonid into it; only
     * the type 10 share link reads it.
     */
    private String groud_id;

    public ShowMorePopWin(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutById() {
        return R.layout.pop_show_more;

    }

    @Override
    public void initView() {
        ll_gotohome =  mPopView.findViewById(R.id.ll_gotohome);
        ll_gotomenu =  mPopView.findViewById(R.id.ll_gotomenu);
        ll_message =  mPopView.findViewById(R.id.ll_message);
        ll_My_Order =  mPopView.findViewById(R.id.ll_My_Order);
        ll_Share =  mPopView.findViewById(R.id.ll_Share);



        ll_gotohome.setOnClickListener(this);
        ll_gotomenu.setOnClickListener(this);
        ll_message.setOnClickListener(this);
        ll_My_Order.setOnClickListener(this);
        ll_Share.setOnClickListener(this);

        mPopView.findViewById(R.id.ll_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowMorePopWin.this.hidePopWin();
            }
        });
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }
    private int type;//1为商品详情 2为搜索结果 10拼团 11到方 12 开店展示
    /**
     * Besides the goods values, this overload stores the search keyword for the fallback share
     * branch. It leaves opt_id, cacheKey and the store fields untouched.
     */
    public void showPopMessage(View parent,int type,String orikeyword,String goods_id,String goods_commonid,String goods_name){
        ll_Share.setVisibility(View.VISIBLE);
        keywords=orikeyword;
        this.type=type;
        this.goods_id=goods_id;
        this.goods_name=goods_name;
        this.goods_commonid=goods_commonid;
        this.groud_id=goods_commonid;
        this.showAsDropDown(parent,-300,0);
    }

    /**
     * opt_id is cleared here, so an opt_id from an earlier seven-argument call does not reach the
     * type 1 link.
     */
    public void showPopMessageThree(View parent,int type,String goods_id,String goods_commonid,String cacheKey,String goods_name){
        ll_Share.setVisibility(View.VISIBLE);
        this.opt_id="";
        this.type=type;
        this.goods_id=goods_id;
        this.goods_commonid=goods_commonid;
        this.cacheKey=cacheKey;
        this.goods_name=goods_name;
        this.showAsDropDown(parent,-300,0);
    }

    /**
     * This is the only overload that sets opt_id, which the type 1 link sends as os and the type
     * 11 link sends as opt.
     */
    public void showPopMessageThree(View parent,int type,String goods_id,String goods_commonid,String opt_id,String cacheKey,String goods_name){
        ll_Share.setVisibility(View.VISIBLE);
        this.type=type;
        this.goods_id=goods_id;
        this.goods_commonid=goods_commonid;
        this.opt_id=opt_id;
        this.cacheKey=cacheKey;
        this.goods_name=goods_name;
        this.showAsDropDown(parent,-300,0);
    }

    /**
     * Only mStore_id and mStore_name are set here, for the type 12 link. Goods and keyword fields
     * keep whatever an earlier call left.
     */
    public void showPopMessage(View parent,int type,String mStore_id,String mStore_name){
        ll_Share.setVisibility(View.VISIBLE);
        this.type=type;
        this.mStore_id=mStore_id;
        this.mStore_name=mStore_name;
        this.showAsDropDown(parent,-300,0);
    }

    /**
     * Share is hidden here; the other show methods make it visible again for later shows
     * on this instance.
     */
    public void showPopMessage(View parent){
        ll_Share.setVisibility(View.GONE);
        this.showAsDropDown(parent,-300,0);
    }


    @Override
    public void onClick(View v) {
        // Every branch hides the popup before it starts anything, so the popup is already closing
        // when the next screen opens.
        int i = v.getId();
        if (i == R.id.ll_gotohome) {
            hidePopWin();
            Intent intent = new Intent(getmContext(), MainActivity.class);
            // Home needs no login and opens MainActivity with curIndex 1. Menu and message pass 4
            // and 2 instead.
            intent.putExtra("curIndex", 1);
            getmContext().startActivity(intent);

        } else if (i == R.id.ll_gotomenu) {
            hidePopWin();
            // An empty token sends the user to login instead of the requested screen. Messages,
            // orders and share use the same check.
            if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                getmContext().startActivity(new Intent(getmContext(), LogInActivityNew.class));
            } else {
                Intent intent = new Intent(getmContext(), MainActivity.class);
                intent.putExtra("curIndex", 4);
                getmContext().startActivity(intent);
            }

        } else if (i == R.id.ll_message) {
            hidePopWin();
            if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                getmContext().startActivity(new Intent(getmContext(), LogInActivityNew.class));
            } else {
                Intent intent = new Intent(getmContext(), MainActivity.class);
                intent.putExtra("curIndex", 2);
                getmContext().startActivity(intent);
            }

        } else if (i == R.id.ll_My_Order) {
            hidePopWin();
            if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                getmContext().startActivity(new Intent(getmContext(), LogInActivityNew.class));
            } else {
                getmContext().startActivity(new Intent(getmContext(), AllOrderActivity.class));
            }

        } else if (i == R.id.ll_Share) {
                hidePopWin();
                if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                    getmContext().startActivity(new Intent(getmContext(), LogInActivityNew.class));
                } else {
                    String shareUrl = "";
                    // The member id goes into every share link as the u parameter.
                    String mid = AccountManager.getInstance().getId();
                    if (type == 1) {

                        // If goods_commonid is null or empty, the assignments inside the
                        // concatenation blank both goods_commonid and opt_id, and ck is left out.
                        // For example, goods_id "88" gives "...&p=88&c=&os=&u=" followed by the
                        // member id. Those two fields stay blank after this click.
                        if (TextUtils.isEmpty(goods_commonid)) {
                            shareUrl = goods_name + "\n\n" +
                                    UrlConfig.CURRENT_URL + "store/index?act=share&op=index&p=" + goods_id + "&c=" + (goods_commonid = "") + "&os=" + (opt_id = "") + "&u=" + mid;
                        } else {
                            shareUrl = goods_name + "\n\n" +
                                    UrlConfig.CURRENT_URL + "store/index?act=share&op=index&p=" + goods_id + "&c=" + goods_commonid + "&os=" + opt_id + "&u=" + mid + "&ck=" + cacheKey;
                        }

                    } else if (type == 12) {

                        // A store share sends only the store id as s, with the store name as the
                        // first line of the text.
                        shareUrl = mStore_name + "\n\n" +
                                UrlConfig.CURRENT_URL + "store/index?act=share&op=index&s=" + mStore_id + "&u=" + mid;

                    } else if (type == 10) {

                        // A group share sends goods_id as gp and groud_id as gpid. groud_id only
                        // matches a goods common id if the six-argument overload was the one that
                        // set it.
                        shareUrl = goods_name + "\n\n" +
                                UrlConfig.CURRENT_URL + "store/index?act=share&op=index&gp=" + goods_id + "&gpid=" + groud_id + "&u=" + mid;

                    } else if (type == 11) {
                        // Only opt_id identifies the item here, together with the fixed o=oversea
                        // parameter.
                        shareUrl = goods_name + "\n\n" +
                                UrlConfig.CURRENT_URL + "store/index?act=share&op=index&o=oversea&opt=" + opt_id + "&u=" + mid;

                    } else {

                        // Types 2 and any other unlisted value end up here. The keyword appears
                        // raw on the first line and converted by ChangeEN.stringToUnicode in the
                        // search parameter.
                        shareUrl = keywords + "\n\n" +
                                UrlConfig.CURRENT_URL + "store/index?act=share&op=index&search=" + ChangeEN.stringToUnicode(keywords) + "&u=" + mid;

                    }

                    //复制文本到粘贴板
                    BaseConstant.isMeCopy = true;
                    // The same text goes both to the clipboard and, below, to the system share
                    // chooser, so the user can paste it even after cancelling the chooser.
                    CopyUtil.copyText(getmContext(), shareUrl);

                    // A plain-text ACTION_SEND wrapped in a chooser lets the user pick any app
                    // that accepts text, under the title from R.string.tx_fxd.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                    // 设置弹出框标题
                    Intent sendChooseIntent = Intent.createChooser(sendIntent, getmContext().getString(R.string.tx_fxd));
                    // 打开系统分享选择框
                    getmContext().startActivity(sendChooseIntent);
                }
            }


    }
}
