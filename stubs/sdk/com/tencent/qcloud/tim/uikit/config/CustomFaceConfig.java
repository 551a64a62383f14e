// Stand-in for TUIKit, Tencent's IM UI kit (not served; it runs on the Tencent IM SDK and its servers):
// the custom emoji settings; the app keeps the defaults.
package com.tencent.qcloud.tim.uikit.config;

public class CustomFaceConfig {
}
