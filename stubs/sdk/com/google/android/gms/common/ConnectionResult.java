// Stand-in for Google Play services (served, but it cannot run without the Play services app, so it is left off the class path):
// availability answers.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
