// Stand-in for Firebase Analytics (served, but it needs an initialised FirebaseApp and Google
// Play services, so it is left off the class path). Analytics only go to Google's servers, so
// nothing is recorded or sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    public void setUserId(String id) {
    }

    public void setUserProperty(String name, String value) {
    }

    public void logEvent(String name, Bundle params) {
    }

    public static class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String QUANTITY = "quantity";
        public static final String PRICE = "price";
        public static final String CURRENCY = "currency";
        public static final String VALUE = "value";
        public static final String CONTENT = "content";
    }

    public static class Event {
        public static final String ADD_TO_CART = "add_to_cart";
    }
}
