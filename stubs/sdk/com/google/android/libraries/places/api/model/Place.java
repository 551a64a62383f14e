// Stand-in for the Google Places SDK (the served 6.x lacks this API, and Places needs Google's servers):
// a place found by a search, with the fields asked for.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public class Place {
    private final LatLng latLng;

    public Place(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public enum Field {
        ADDRESS, NAME, LAT_LNG, WEBSITE_URI
    }
}
