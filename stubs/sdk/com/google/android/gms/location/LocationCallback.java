// Stand-in for Google Play services (served, but it cannot run without the Play services app, so it is left off the class path):
// hears location updates.
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
