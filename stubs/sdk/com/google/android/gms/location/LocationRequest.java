// Stand-in for Google Play services (served, but it cannot run without the Play services app, so it is left off the class path):
// how often to locate. Updates come from GPS, the most precise source, whatever the priority.
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        return this;
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    /** The platform spaces updates by the interval alone. */
    public LocationRequest setFastestInterval(long millis) {
        return this;
    }
}
