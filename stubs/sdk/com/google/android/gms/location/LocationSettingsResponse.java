// Stand-in for Google Play services (served, but it cannot run without the Play services app, so it is left off the class path):
// the answer that the location settings allow the requests.
package com.google.android.gms.location;

public class LocationSettingsResponse {
}
