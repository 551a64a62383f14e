// Stand-in for the Tencent IM SDK (left off the class path: it needs its native library and the
// Tencent IM servers): the SDK settings; the app keeps the defaults.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
