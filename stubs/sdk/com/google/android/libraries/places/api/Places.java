// Stand-in for the Google Places SDK (the served 6.x lacks this API, and Places needs Google's servers):
// set-up with the app's API key.
package com.google.android.libraries.places.api;

import android.content.Context;

public class Places {
    private static String apiKey;

    public static void initialize(Context context, String key) {
        apiKey = key;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }
}
