// Stand-in for the Play install referrer library (served, but it binds the Play Store app, so it
// is left off the class path): what the Play Store tells about the install. The stand-in client
// never connects, so none is ever made.
package com.android.installreferrer.api;

public class ReferrerDetails {
    private String installReferrer;
    private long referrerClickTimestampSeconds;
    private long installBeginTimestampSeconds;
    private String installVersion;

    public String getInstallReferrer() {
        return installReferrer;
    }

    public long getReferrerClickTimestampSeconds() {
        return referrerClickTimestampSeconds;
    }

    public long getInstallBeginTimestampSeconds() {
        return installBeginTimestampSeconds;
    }

    public String getInstallVersion() {
        return installVersion;
    }
}
