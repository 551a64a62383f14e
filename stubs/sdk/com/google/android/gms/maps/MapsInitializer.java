// Stand-in for Google Play services maps (served, but maps render through the Play services app, so it is left off the class path):
// map set-up. The stand-in map needs none.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    public static void initialize(Context context) {
    }
}
