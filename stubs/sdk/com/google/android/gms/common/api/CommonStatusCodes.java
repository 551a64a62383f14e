// Stand-in for Google Play services (served, but it cannot run without the Play services app, so it is left off the class path):
// status codes.
package com.google.android.gms.common.api;

public class CommonStatusCodes {
    /** The user must change a setting first. */
    public static final int RESOLUTION_REQUIRED = 6;
    /** The call failed. */
    public static final int ERROR = 13;
}
