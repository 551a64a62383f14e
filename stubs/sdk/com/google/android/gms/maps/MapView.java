// Stand-in for Google Play services maps (served, but maps render through the Play services app, so it is left off the class path):
// a view holding a map; it draws nothing, and the map is handed over once the current step of
// the main thread is done.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in map keeps no state to restore. */
    public void onCreate(Bundle savedInstanceState) {
    }

    /** Nothing is drawn, so there is nothing to resume. */
    public void onResume() {
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        post(() -> callback.onMapReady(map));
    }
}
