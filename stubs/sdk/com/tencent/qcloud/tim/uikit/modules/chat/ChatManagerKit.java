// Stand-in for TUIKit, Tencent's IM UI kit (not served; it runs on the Tencent IM SDK and its servers):
// sends the messages of one chat. With no IM server, the messages of every chat are kept in
// memory for the life of the process, and sending needs a signed-in user.
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChatManagerKit {
    private static final Map<String, List<MessageInfo>> chats = new LinkedHashMap<>();
    private static final Map<String, String> names = new LinkedHashMap<>();
    final List<MessageInfo> messages;
    Runnable onChange;

    ChatManagerKit(String chatId, String chatName, Runnable onChange) {
        synchronized (chats) {
            names.put(chatId, chatName);
            if (!chats.containsKey(chatId)) {
                chats.put(chatId, new ArrayList<>());
            }
            messages = chats.get(chatId);
        }
        this.onChange = onChange;
    }

    /** The ids of the chats that hold messages, oldest first. */
    public static List<String> chatIds() {
        List<String> ids = new ArrayList<>();
        synchronized (chats) {
            for (Map.Entry<String, List<MessageInfo>> chat : chats.entrySet()) {
                if (!chat.getValue().isEmpty()) {
                    ids.add(chat.getKey());
                }
            }
        }
        return ids;
    }

    /** The name of the one the chat is with. */
    public static String chatName(String chatId) {
        synchronized (chats) {
            return names.get(chatId);
        }
    }

    /** The chat's last message, or null. */
    public static MessageInfo lastMessage(String chatId) {
        synchronized (chats) {
            List<MessageInfo> list = chats.get(chatId);
            return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
        }
    }

    public void sendMessage(MessageInfo message, boolean retry, IUIKitCallBack callBack) {
        String user = TUIKit.getLoginUser();
        if (user == null) {
            if (callBack != null) {
                callBack.onError("ChatManagerKit", -1, "not logged in");
            }
            return;
        }
        message.setSelf(true);
        message.setFromUser(user);
        messages.add(message);
        if (onChange != null) {
            onChange.run();
        }
        if (callBack != null) {
            callBack.onSuccess(message);
        }
    }
}
