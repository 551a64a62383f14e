/*
 * Shows an IM kit ConversationLayout, styled by ConversationLayoutHelper, with a SystemMsgFragment
 * placed in fl_system_msg. Tapping a conversation opens ChatActivity with that row's chatInfo.
 * initDefault reloads the list on each resume and each time the tab is shown again.
 */
package com.selrevan.shop.ui.message;

import android.os.Bundle;

import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

/**
 * 消息页（首页第三个标签）：上面是聊天会话列表，下面是系统消息和物流通知列表
 */
public class MessageFragmentNew extends BaseFragment {
    /**
     * Set in initViews. onHiddenChanged and onResume both need it to be set already.
     */
    private ConversationLayout conversationLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_new;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        conversationLayout = (ConversationLayout) rootView.findViewById(R.id.conversation_layout);
        ConversationLayoutHelper.customizeConversation(conversationLayout);
        // 点击会话进入聊天
        conversationLayout.setOnItemClickListener((view, position, chatInfo) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("chatInfo", chatInfo);
            startActivity(ChatActivity.class, bundle);
        });
        // After recreation the child fragment manager restores SystemMsgFragment on its own.
        // Replacing only on a fresh start avoids stacking a second copy.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.fl_system_msg, new SystemMsgFragment()).commit();
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing a fragment does not call onResume, so a tab that is shown again
        // reloads its list here.
        if (!hidden) {
            conversationLayout.initDefault();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        conversationLayout.initDefault();
    }
}
