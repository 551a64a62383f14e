// Stand-in for Google Play services maps (served, but maps render through the Play services app, so it is left off the class path):
// hears that a map can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
