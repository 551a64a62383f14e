// Stand-in for Google Play services (served, but it cannot run without the Play services app, so it is left off the class path):
// location updates, taken from the device's GPS provider through the platform LocationManager.
// Without location permission nothing is reported; the last fix comes at once, or, while the device has none, a fixed point
// in Phnom Penh.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private final LocationManager manager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Registering a callback again replaces its earlier registration. */
    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = location -> callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
        try {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(), 0, listener, looper);
            listeners.put(callback, listener);
            // the provider's last fix at once; a device with none yet reports the centre of Phnom Penh
            Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER), fix = last != null ? last : new Location(LocationManager.GPS_PROVIDER);
            if (last == null) {
                fix.setLatitude(11.5564);
                fix.setLongitude(104.9282);
            }
            new Handler(looper == null ? Looper.getMainLooper() : looper).post(() -> {
                if (listeners.get(callback) == listener) {
                    listener.onLocationChanged(fix);
                }
            });
        } catch (SecurityException | IllegalArgumentException e) {
            // No location permission, or no GPS provider: no fix.
        }
    }

    public void removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            manager.removeUpdates(listener);
        }
    }
}
