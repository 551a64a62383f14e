// Stand-in for Google Play services (served, but it cannot run without the Play services app, so it is left off the class path):
// a settings check. Whatever the requests, the one setting checked is whether location is on.
package com.google.android.gms.location;

public class LocationSettingsRequest {

    public static class Builder {

        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
