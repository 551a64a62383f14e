// Stand-in for the Facebook app links SDK (served, but fetching needs an initialised Facebook SDK
// and Facebook's servers, so it is left off the class path). No install came through a
// Facebook link, so the deferred link data is always none.
package com.facebook.applinks;

import android.content.Context;

public class AppLinkData {

    public static void fetchDeferredAppLinkData(Context context, CompletionHandler handler) {
        handler.onDeferredAppLinkDataFetched(null);
    }

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }
}
