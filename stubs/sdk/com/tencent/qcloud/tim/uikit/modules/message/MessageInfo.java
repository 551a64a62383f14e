// Stand-in for TUIKit, Tencent's IM UI kit (not served; it runs on the Tencent IM SDK and its servers):
// one chat message: its type, the IM message, the sender, and its text (for a custom message,
// its data).
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfo {
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_CUSTOM = 128;

    private final int msgType;
    private final V2TIMMessage timMessage;
    private final Object extra;
    private String fromUser;
    private boolean self;

    public MessageInfo(int msgType, V2TIMMessage timMessage, Object extra) {
        this.msgType = msgType;
        this.timMessage = timMessage;
        this.extra = extra;
    }

    public int getMsgType() {
        return msgType;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public Object getExtra() {
        return extra;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }
}
