// Stand-in for TUIKit, Tencent's IM UI kit (not served; it runs on the Tencent IM SDK and its servers):
// the conversation list: one row a chat that holds messages, with its name and last message.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

public class ConversationLayout extends LinearLayout {
    private OnItemClickListener onItemClickListener;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Loads the conversations again and shows them. */
    public void initDefault() {
        removeAllViews();
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                List<?> ids = (List<?>) data;
                for (int i = 0; i < ids.size(); i++) {
                    ChatInfo chat = new ChatInfo();
                    chat.setId((String) ids.get(i));
                    chat.setChatName(ChatManagerKit.chatName(chat.getId()));
                    MessageInfo last = ChatManagerKit.lastMessage(chat.getId());
                    TextView row = new TextView(getContext());
                    row.setPadding(24, 24, 24, 24);
                    // The preview comes from the in-memory chats, not the IM SDK's conversation
                    // list. A text message shows its text, and any other type shows a fixed
                    // "[card]".
                    row.setText(chat.getChatName() + ": " + (last == null ? "" : last.getMsgType() == MessageInfo.MSG_TYPE_TEXT ? last.getExtra() : "[card]"));
                    final int position = i;
                    row.setOnClickListener(v -> {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(v, position, chat);
                        }
                    });
                    addView(row);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ChatInfo chatInfo);
    }
}
