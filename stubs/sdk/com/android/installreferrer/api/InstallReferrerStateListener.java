// Stand-in for the Play install referrer library (served, but it binds the Play Store app, so it
// is left off the class path): hears how connecting ended.
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
