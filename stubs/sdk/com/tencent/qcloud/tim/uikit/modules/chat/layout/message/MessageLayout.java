// Stand-in for TUIKit, Tencent's IM UI kit (not served; it runs on the Tencent IM SDK and its servers):
// the message list. Each row shows the avatar and a bubble, on the right for the user's own
// messages; a text message shows its text, a custom one what the draw listener puts in. The
// positions given to the item listener count a header row first, as the kit's callers expect.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends RecyclerView {
    private List<MessageInfo> messages = new ArrayList<>();
    private int avatar;
    private int avatarRadius;
    private int[] avatarSize = {40, 40};
    private Drawable leftBubble;
    private Drawable rightBubble;
    private int leftFontColor = Color.BLACK;
    private int rightFontColor = Color.BLACK;
    private IOnCustomMessageDrawListener customMessageDrawListener;
    private OnItemClickListener onItemClickListener;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MessageAdapter());
    }

    public void setMessages(List<MessageInfo> messages) {
        this.messages = messages;
        getAdapter().notifyDataSetChanged();
        if (!messages.isEmpty()) {
            scrollToPosition(messages.size() - 1);
        }
    }

    public void setAvatar(int resId) {
        avatar = resId;
    }

    public void setAvatarRadius(int radius) {
        avatarRadius = radius;
    }

    /** Width and height in dp. */
    public void setAvatarSize(int[] size) {
        avatarSize = size;
    }

    public void setLeftBubble(Drawable bubble) {
        leftBubble = bubble;
    }

    public void setRightBubble(Drawable bubble) {
        rightBubble = bubble;
    }

    public void setLeftChatContentFontColor(int color) {
        leftFontColor = color;
    }

    public void setRightChatContentFontColor(int color) {
        rightFontColor = color;
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        customMessageDrawListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Offers to copy the message's text. */
    public void showItemPopMenu(int index, MessageInfo messageInfo, View view) {
        // The menu offers only Copy, which copies String.valueOf of the message's extra, so a
        // custom message copies its raw data. TUIKit's own menu also offers actions such as delete
        // and revoke.
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenu().add(android.R.string.copy);
        menu.setOnMenuItemClickListener(item -> {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("message", String.valueOf(messageInfo.getExtra())));
            return true;
        });
        menu.show();
    }

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    private class MessageAdapter extends Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(new MessageRow(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ((MessageRow) holder.itemView).bind(messages.get(position), position + 1);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }

    private class MessageRow extends LinearLayout implements ICustomMessageViewGroup {
        private final ImageView avatarView;
        private final LinearLayout bubble;

        MessageRow(Context context) {
            super(context);
            setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            setPadding(16, 8, 16, 8);
            avatarView = new ImageView(context);
            avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            avatarView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), avatarRadius);
                }
            });
            avatarView.setClipToOutline(true);
            bubble = new LinearLayout(context);
            bubble.setPadding(24, 16, 24, 16);
        }

        void bind(final MessageInfo info, final int position) {
            removeAllViews();
            bubble.removeAllViews();
            float density = getResources().getDisplayMetrics().density;
            LayoutParams avatarParams = new LayoutParams((int) (avatarSize[0] * density), (int) (avatarSize[1] * density));
            avatarView.setImageResource(avatar);
            Drawable background = info.isSelf() ? rightBubble : leftBubble;
            bubble.setBackground(background == null ? null : background.getConstantState().newDrawable());
            if (info.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM && customMessageDrawListener != null) {
                customMessageDrawListener.onDraw(this, info);
            } else {
                TextView text = new TextView(getContext());
                text.setText(String.valueOf(info.getExtra()));
                text.setTextColor(info.isSelf() ? rightFontColor : leftFontColor);
                bubble.addView(text);
            }
            setGravity(info.isSelf() ? Gravity.END : Gravity.START);
            if (info.isSelf()) {
                addView(bubble);
                addView(avatarView, avatarParams);
            } else {
                addView(avatarView, avatarParams);
                addView(bubble);
            }
            bubble.setOnLongClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageLongClick(v, position, info);
                }
                return true;
            });
            avatarView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onUserIconClick(v, position, info);
                }
            });
        }

        @Override
        public void addMessageContentView(View view) {
            bubble.addView(view);
        }
    }
}
