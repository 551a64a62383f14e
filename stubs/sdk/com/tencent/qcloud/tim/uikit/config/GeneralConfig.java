// Stand-in for TUIKit, Tencent's IM UI kit (not served; it runs on the Tencent IM SDK and its servers):
// general settings: read receipts shown, log level.
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
    private boolean showRead;
    private int logLevel;

    public void setShowRead(boolean showRead) {
        this.showRead = showRead;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }
}
