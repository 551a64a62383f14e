/*
 * Empty JCommonService subclass that inherits all JPush service behaviour unchanged.
 */
package com.selrevan.shop.Receiver;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
