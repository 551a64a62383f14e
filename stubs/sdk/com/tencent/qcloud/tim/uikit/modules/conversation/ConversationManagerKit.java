// Stand-in for TUIKit, Tencent's IM UI kit (not served; it runs on the Tencent IM SDK and its servers):
// loads the conversations: the ids of the chats that hold messages, for a signed-in user.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatManagerKit;

public class ConversationManagerKit {
    private static final ConversationManagerKit instance = new ConversationManagerKit();

    public static ConversationManagerKit getInstance() {
        return instance;
    }

    public void loadConversation(IUIKitCallBack callBack) {
        if (TUIKit.getLoginUser() == null) {
            callBack.onError("ConversationManagerKit", -1, "not logged in");
            return;
        }
        callBack.onSuccess(ChatManagerKit.chatIds());
    }
}
