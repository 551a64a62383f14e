package com.selrevan.shop.takeaway.fragment;

import com.selrevan.shop.ui.message.SystemMsgFragment;

/**
 * 外卖的消息页：与商城共用一个账号，显示的就是商城的系统消息列表
 */
public class MessageFragments extends SystemMsgFragment {
}
