/*
 * Asks ConversationManagerKit to load conversations and shows a long toast with a localized error
 * on failure; a successful load needs no action here.
 */
package com.selrevan.shop.ui.message;

import com.selrevan.shop.R;
import com.selrevan.shop.base.ActivityManage;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * Class for customizing conversation list UI
 */
public class ConversationLayoutHelper {

    /**
     * 自定义会话列表界面外观
     *
     * @param listLayout 会话列表面板
     */
    public static void customizeConversation(ConversationLayout listLayout) {
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                // The string is read from the activity that ActivityManage reports as current, so
                // one has to exist when the error arrives.
                ToastUtil.toastLongMessage(ActivityManage.getInstance().getCurrentActivity().getString(R.string.tx_jzxxsb));
            }

            @Override
            public void onSuccess(Object data) {

            }
        });
    }
}
