// Stand-in for TUIKit, Tencent's IM UI kit (not served; it runs on the Tencent IM SDK and its servers):
// builds messages.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfoUtil {

    public static MessageInfo buildTextMessage(String text) {
        return new MessageInfo(MessageInfo.MSG_TYPE_TEXT, new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, null), text);
    }

    public static MessageInfo buildCustomMessage(String data) {
        V2TIMCustomElem elem = new V2TIMCustomElem(data.getBytes());
        return new MessageInfo(MessageInfo.MSG_TYPE_CUSTOM, new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, elem), data);
    }
}
