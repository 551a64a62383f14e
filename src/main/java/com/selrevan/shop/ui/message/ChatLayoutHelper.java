/*
 * Styles a TUIKit ChatLayout for the shop chat and renders goods cards inside it.
 * customizeChatLayout stores the application context in the static mcontext. It can pin a goods
 * preview with a send button in the notice area, then sets the avatar, bubbles, font colours and
 * input options. CustomMessageDraw is registered as the custom-message renderer. It decodes each
 * custom message's bytes as JSON into IMMessagesGoodsBean and inflates a clickable goods card, or
 * shows a plain text view when decoding fails. Because that renderer reads the static mcontext,
 * customizeChatLayout has to run before any custom message is drawn.
 */
package com.selrevan.shop.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selrevan.shop.R;
import com.selrevan.shop.ui.product.GoodsInformationBean;
import com.selrevan.shop.ui.product.ProductDetailsActivityNew2;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.ImageLoad;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.component.NoticeLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * Class for customizing chat UI
 */
public class ChatLayoutHelper {
    /**
     * Application context written on each customizeChatLayout call, so the latest caller's context
     * wins; CustomMessageDraw uses it for the fallback view, its prefix string and the detail
     * Intent.
     */
    public static Context mcontext;

    /**
     * 自定义聊天界面外观
     *
     * @param chatLayout 聊天面板组件
     */
    public static void customizeChatLayout(Context mcontext,ChatLayout chatLayout,GoodsInformationBean.DatasBean.GoodsInfoBean mGoods_info, SendGoodsInterface sendGoodsInterface) {
        // In this method the name mcontext means the parameter, not this static field, so the
        // activity itself is used below for inflation, resources and the CustomMessageDraw
        // constructor.
        ChatLayoutHelper.mcontext = mcontext.getApplicationContext();
        // With no goods item, the notice area is left alone and only the styling below is applied.
        if (mGoods_info!=null){
            final NoticeLayout noticeLayout = chatLayout.getNoticeLayout();
            // Inflated without a parent, so the layout params are set by hand to fill the width
            // and wrap the height.
            View view = LayoutInflater.from(mcontext).inflate(R.layout.im_chat_goods_item_send,null,false);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
            ImageView iv_goods_icon = view.findViewById(R.id.iv_goods_icon);
            TextView tv_goods_name = view.findViewById(R.id.tv_goods_name);
            TextView tv_goods_price = view.findViewById(R.id.tv_goods_price);
            TextView tv_send = view.findViewById(R.id.tv_send);
            ImageLoad.loadRound(mcontext,mGoods_info.getGoods_image_primary(),iv_goods_icon);
            tv_goods_name.setText(mGoods_info.getGoods_name());
            // The price is a dollar sign followed by the raw value, so a price of 12.50 shows as
            // $12.50.
            tv_goods_price.setText("$"+mGoods_info.getGoods_price());
            noticeLayout.addView(view);
            // Keeps the notice visible and hides its default content and extra text, so only the
            // goods card shows.
            noticeLayout.alwaysShow(true);
            noticeLayout.setBackgroundColor(mcontext.getResources().getColor(R.color.paleGrey));
            noticeLayout.getContent().setVisibility(View.GONE);
            noticeLayout.getContentExtra().setVisibility(View.GONE);
            // The click sends the goods through the caller's callback and then hides the notice,
            // so the card's send button can be used only once per screen.
            tv_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendGoodsInterface.send();
                    noticeLayout.alwaysShow(false);
                    noticeLayout.setVisibility(View.GONE);
                }
            });
        }
        MessageLayout messageLayout = chatLayout.getMessageLayout();
        messageLayout.setBackground(new ColorDrawable(Color.WHITE));
        messageLayout.setAvatar(R.mipmap.jn_app_logo);

        messageLayout.setAvatarRadius(50);
        messageLayout.setAvatarSize(new int[]{50,50});
        messageLayout.setRightBubble(mcontext.getResources().getDrawable(R.drawable.bg_red_16));
        messageLayout.setLeftBubble(mcontext.getResources().getDrawable(R.drawable.bg_gre_16));
        messageLayout.setRightChatContentFontColor(Color.parseColor("#FFFFFFFF"));
        messageLayout.setLeftChatContentFontColor(Color.parseColor("#FF0F0C0B"));
        messageLayout.setOnCustomMessageDrawListener(new CustomMessageDraw(mcontext));
        InputLayout inputLayout = chatLayout.getInputLayout();
        inputLayout.setBackgroundColor(Color.WHITE);
        // File sending is turned off in the input panel.
        inputLayout.disableSendFileAction(true);

    }
    /**
     * Run when the pinned goods card's send button is tapped; the caller decides what message to
     * build.
     */
    public interface SendGoodsInterface{
        void send();
    }



    /**
     * 自定义消息界面展示样式，
     */
    public static class CustomMessageDraw implements IOnCustomMessageDrawListener {
        /**
         * Weak, so the stored renderer does not keep the activity alive; ref.get() supplies the
         * inflater, format strings and startActivity for the goods card.
         */
        private WeakReference<Activity> ref;

        public CustomMessageDraw(Context context) {
            ref = new WeakReference<>((Activity) context);
        }

        /**
         * Only custom-element messages are drawn here. The payload bytes are decoded with the
         * platform default charset, read as JSON by org.json and then mapped by Gson. Any
         * exception on that path leads to the fallback view instead of a goods card.
         */
        @Override
        public void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo) {
            // 自定义消息渲染时会回调此方法，在此方法中实现自定义消息的界面展示
            // 1. 获取自定义消息的数据
            if (messageInfo.getTimMessage().getElemType()!= V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM){
                return;
            }
            V2TIMCustomElem  elem = messageInfo.getTimMessage().getCustomElem();
            try {
                // JSONObject makes a non-JSON payload throw before Gson sees it; its toString
                // passes the same object on.
                JSONObject json = new JSONObject(new String(elem.getData()));
                configOrderLayout(parent,new Gson().fromJson(json.toString(),IMMessagesGoodsBean.class));
            }
            catch (Exception e){
                CommonUtil.loge("===e",e.toString());
                CommonUtil.loge("===", "invalid json: " + new String(elem.getData()));
                // Fallback: the raw payload text is shown after a fixed localized prefix, inflated
                // with the static application context.
                View view = LayoutInflater.from(mcontext).inflate(R.layout.test_custom_message_layout1, null, false);
                parent.addMessageContentView(view);
                TextView dataTv = view.findViewById(R.id.test_custom_message_tv);
                String text = mcontext.getString(R.string.tx_bzcdxxlx)+new String(elem.getData());
                if (dataTv != null) {
                    dataTv.setText(text);
                }
            }
            return;
        }
        /**
         * Fills the goods card from the decoded bean, with the price and sales count going through
         * format strings; tapping the card opens product details for its goods_id.
         */
        private void configOrderLayout(ICustomMessageViewGroup parent,IMMessagesGoodsBean imMessagesGoodsBean) {
            View view = LayoutInflater.from(ref.get()).inflate(R.layout.im_chat_goods_item, null, false);
            parent.addMessageContentView(view);
            ImageView iv_goods_icon = view.findViewById(R.id.iv_goods_icon);
            TextView tv_goods_name = view.findViewById(R.id.tv_goods_name);
            TextView tv_goods_price = view.findViewById(R.id.tv_goods_price);
            TextView tv_seller_number = view.findViewById(R.id.tv_seller_number);
            tv_goods_name.setText(imMessagesGoodsBean.getGoods_name());
            tv_goods_price.setText(String.format(ref.get().getString(R.string.PriceWithsymbol),imMessagesGoodsBean.getGoods_price()));
            tv_seller_number.setText(String.format(ref.get().getString(R.string.sellerNumber),imMessagesGoodsBean.getGoods_salenum()));
            ImageLoad.loadRound(ref.get(),imMessagesGoodsBean.getGoods_image_primary(),iv_goods_icon);
            view.setOnClickListener(v -> {
                // The Intent is built with the application context but started from the activity
                // held in ref.
                Intent intent = new Intent(mcontext, ProductDetailsActivityNew2.class);
                intent.putExtra("goods_id",imMessagesGoodsBean.getGoods_id());
                ref.get().startActivity(intent);
            });
            return;
        }
    }
}
