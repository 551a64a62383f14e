/*
 * Hosts a one-to-one or group chat built on the TUIKit ChatLayout, taking a ChatInfo and an
 * optional goods item from the launching Intent. initViews sets up the title bar and message list,
 * then hands the layout to ChatLayoutHelper for styling and the goods card, then installs its own
 * send handler. Each outgoing message goes through the chat manager. On success the activity posts
 * a push notice to the shop server. On failure it fetches a fresh user signature and logs back in
 * to TUIKit. onDestroy calls exitChat on the layout.
 */
package com.selrevan.shop.ui.message;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.collection.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.ui.product.GoodsInformationBean;
import com.selrevan.shop.ui.shophome.IMUserSigBean;
import com.selrevan.shop.utils.AccountManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

/**
 * Chat activity for single chat with a user or group.
 */
public class ChatActivity extends BaseActivity{
    /**
     * Stays null when initViews ends early for a missing ChatInfo; onDestroy and the signature
     * callback test for that.
     */
    private ChatLayout mChatLayout;
    private TitleBarLayout mTitleBar;
    private ChatInfo mChatInfo;
    /**
     * Optional goods item from the Intent; when null, no goods card is pinned and send() does
     * nothing.
     */
    private GoodsInformationBean.DatasBean.GoodsInfoBean mGoods_info;
    /**
     * Last parsed signature reply; logInToIm reads the identifier and signature from it, so it has
     * to be set before that call.
     */
    private IMUserSigBean imUserSigBean;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Without a ChatInfo there is no conversation to open, so the activity closes and the
        // return keeps the setup below from using a null mChatInfo.
        mChatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        if (mChatInfo == null) {
            finish();
            return;
        }
        if (getIntent().getSerializableExtra("goods_info")!=null){
            mGoods_info  = (GoodsInformationBean.DatasBean.GoodsInfoBean)getIntent().getSerializableExtra("goods_info");
        }
        mChatLayout = findViewById(R.id.chat_layout);
        mChatLayout.initDefault();
        // 初始化组件聊天面板
        mChatLayout.setChatInfo(mChatInfo);
        // 获取单聊面板标题栏
        mTitleBar = mChatLayout.getTitleBar();
        mTitleBar.setBackgroundColor(Color.WHITE);
        // Hides the right-hand group of the title bar, leaving only the back action on the left.
        mTitleBar.getRightGroup().setVisibility(View.GONE);
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }
            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
            }
        });

        // Pass the activity itself as the context. ChatLayoutHelper keeps only its application
        // context in a static field, and CustomMessageDraw casts it to Activity, so a non-Activity
        // context would fail there.
        ChatLayoutHelper.customizeChatLayout(ChatActivity.this,mChatLayout,mGoods_info, new ChatLayoutHelper.SendGoodsInterface() {
            @Override
            public void send() {
                if (mGoods_info!=null){
                    // The goods bean is sent as a Gson JSON custom message; CustomMessageDraw in
                    // ChatLayoutHelper parses that JSON back into IMMessagesGoodsBean to draw the
                    // card.
                    MessageInfo msgInfo = MessageInfoUtil.buildCustomMessage(new Gson().toJson(mGoods_info));
                    mChatLayout.sendMessage(msgInfo, false);
                }
            }
        });
        // Replaces the input layout's send path, so every message typed here goes through the chat
        // manager and, on success, triggers the server push below.
        mChatLayout.getInputLayout().setMessageHandler(new InputLayout.MessageHandler() {
            @Override
            public void sendMessage(MessageInfo msg) {
                mChatLayout.getChatManager().sendMessage(msg, false, new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        String s = new Gson().toJson(msg,MessageInfo.class);
                        log(s);
                        // map the message type to the server's chat push type
                        int type =0;
                        // Message types 32, 48 and 64 map to push types 1, 4 and 2, and any other
                        // type keeps 0; for example, a message of type 48 is posted with type=4.
                        switch (msg.getMsgType()){
                            case 32:
                                type =1;
                                break;
                            case 48:
                                type =4;
                                break;
                            case 64:
                                type =2;
                                break;
                        }
                        // Form fields for the push endpoint: the recipient is the conversation id
                        // from ChatInfo, content is the message's extra passed through
                        // String.valueOf, and role and client are fixed at 1.
                        ArrayMap<String, String> map = new ArrayMap<>();
                        map.put("toUser",mChatInfo.getId());
                        map.put("formUser",msg.getFromUser());
                        map.put("content", String.valueOf(msg.getExtra()));
                        map.put("member_name", AccountManager.getInstance().getMemberName());
                        map.put("role", "1");
                        map.put("type",String.valueOf(type));
                        map.put("client","1");
                        NetWorkRequest.getInstance()
                                .post()
                                .url(UrlConfig.jpush_chat)
                               .addParams(map)
                                .execute(new RequestCallBack.DataCallback() {
                                    // The push result is ignored either way, because the chat
                                    // message has already been sent.
                                    @Override
                                    public void onDataScuess(Object data) {
                                    }

                                    @Override
                                    public void onErrors(Integer code, String msg) {
                                    }
                                });
                    }
                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        // Any send error starts a signature fetch and, through it, a new TUIKit
                        // login; the failed message itself is not sent again.
                        log("===onError:"+module+"==="+errCode+"==="+errMsg);
                       getIMUserSig();
                    }
                });
            }
        });



    }

    @Override
    protected void loadData() {

    }

    /**
     * Posts the member id to the signature endpoint and parses the reply with fastjson; login
     * starts only when both the identifier and the user signature are non-empty.
     */
    private void getIMUserSig(){
        NetWorkRequest.getInstance()
                .post()
                .url(UrlConfig.getIMUserSig)
                .addParams2("member_id", AccountManager.getInstance().getId())
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object data) {
                        // Drops the reply when initViews never created the chat layout.
                        if (mChatLayout==null){
                            return;
                        }
                        imUserSigBean = JSON.parseObject(data.toString(), IMUserSigBean.class);
                        if (imUserSigBean !=null){
                            if (!TextUtils.isEmpty(imUserSigBean.getDatas().getIdentifier())&&
                                    !TextUtils.isEmpty(imUserSigBean.getDatas().getUserSig())){
                                logInToIm();
                            }
                        }
                    }
                    @Override
                    public void onErrors(Integer code, String msg) {
                    }
                });
    }
    /**
     * Logs in to TUIKit with the stored identifier and signature; neither outcome is acted on.
     */
    private void logInToIm(){
        TUIKit.login(imUserSigBean.getDatas().getIdentifier(), imUserSigBean.getDatas().getUserSig(), new IUIKitCallBack() {
            @Override
            public void onError(String module, int errCode, String errMsg) {

            }

            @Override
            public void onSuccess(Object data) {


            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops any voice message playback when the screen leaves the foreground.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when initViews returned early for a missing ChatInfo.
        if (mChatLayout != null) {
            mChatLayout.exitChat();
        }
    }
}
