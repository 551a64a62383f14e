// Stand-in for the Tencent IM SDK (left off the class path: it needs its native library and the
// Tencent IM servers): conversation kinds.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    /** A one-to-one chat. */
    public static final int V2TIM_C2C = 1;
}
