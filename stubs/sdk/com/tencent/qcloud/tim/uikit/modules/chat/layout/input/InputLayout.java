// Stand-in for TUIKit, Tencent's IM UI kit (not served; it runs on the Tencent IM SDK and its servers):
// the input row: a text box and a send button. The stand-in sends text only, so it has no file
// button to disable.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

public class InputLayout extends LinearLayout {
    private MessageHandler messageHandler;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final EditText input = new EditText(context);
        input.setId(android.R.id.edit);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setId(android.R.id.button1);
        send.setText("Send");
        addView(send);
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty() || messageHandler == null) {
                return;
            }
            input.setText("");
            messageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
        });
    }

    public void disableSendFileAction(boolean disable) {
    }

    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }
}
