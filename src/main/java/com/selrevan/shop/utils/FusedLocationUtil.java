/*
 * Wraps the Google Play services fused location provider so that a caller receives high-accuracy
 * fixes through a CLocationCallBack. The constructor checks that Play services is available and
 * builds one shared LocationRequest at a 5000 ms interval. requestLocationUpdates stores the
 * callback, creates the client and runs a settings check only once, and registers
 * mLocationCallback, which turns each fix into a LatLng and a Location. stopLocation removes that
 * registration, and recycleResource drops the client and callback, so the next
 * requestLocationUpdates creates a new client and checks settings again.
 */
package com.selrevan.shop.utils;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.Location;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.selrevan.shop.R;
import com.selrevan.shop.base.ActivityManage;

public class FusedLocationUtil {
    private CLocationCallBack mLocationCallBacks;

    private FusedLocationProviderClient mFusedLocationClient;

    /**
     * Both intervals are in milliseconds, so fixes are requested about every 5 seconds and never
     * delivered faster than that.
     */
    private long UPDATE_INTERVAL = 5000;
    private long FASTEST_INTERVAL = 5000;
    private LocationRequest mLocationRequest;

    /**
     * The availability check runs before any callback is set, so a failure there shows only the
     * toast; nodata's callback branch has nothing to call yet.
     */
    public FusedLocationUtil(Context context) {
        initGoogleApiClient(context);
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority( LocationRequest.PRIORITY_HIGH_ACCURACY );
        mLocationRequest.setInterval( UPDATE_INTERVAL );
        mLocationRequest.setFastestInterval( FASTEST_INTERVAL );
    }


    private void initGoogleApiClient(Context context) {
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        CommonUtil.loge("===isGooglePlayServicesAvailable", status + "===");
        // Any status other than SUCCESS asks Play services to prompt the user. The context is cast
        // to Activity, so a non-Activity context throws ClassCastException, which the catch turns
        // into nodata.
        if (status != ConnectionResult.SUCCESS) {
            try {
                Task task = GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable((Activity) context);
                CommonUtil.loge("===task", task + "===");
                // A null task is treated the same as a failed prompt.
                if (task == null) {
                    nodata();
                }
            } catch (Exception e) {
                CommonUtil.loge("===e", e.toString());
                nodata();
            }
        }
    }

    /**
     * Shows the missing-services message on the activity ActivityManage reports as current, then
     * reports "no location" by passing null to both callback methods.
     */
    private void nodata() {
        Toast.makeText(ActivityManage.getInstance().getCurrentActivity(), ActivityManage.getInstance().getCurrentActivity().getString(R.string.tx_google_play_service_missing), Toast.LENGTH_LONG).show();
        if (mLocationCallBacks != null) {
            mLocationCallBacks.onLatLngResult(null);
            mLocationCallBacks.onLocationChange(null,true);
        }
    }

    /**
     * The callback is replaced on every call, but the client and settings check are set up only
     * while mFusedLocationClient is null; later calls just register mLocationCallback again.
     */
    public void requestLocationUpdate(Context context, CLocationCallBack locationCallBacks) {
        this.mLocationCallBacks = locationCallBacks;


        if (mFusedLocationClient == null) {
            if (context instanceof Activity) {
                mFusedLocationClient = LocationServices.getFusedLocationProviderClient((Activity) context);
            } else {
                mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
            }

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            builder.addLocationRequest(mLocationRequest);

            LocationSettingsRequest locationSettingsRequest = builder.build();

            SettingsClient settingsClient;
            if (context instanceof Activity) {
                settingsClient = LocationServices.getSettingsClient((Activity) context);
            } else {
                settingsClient = LocationServices.getSettingsClient(context);
            }

            // The settings check runs asynchronously; on success startLocationUpdates registers
            // the same callback a second time.
            settingsClient.checkLocationSettings(locationSettingsRequest)
                    .addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
                        @Override
                        public void onSuccess(LocationSettingsResponse response) {
                            startLocationUpdates();
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // The failure is cast to ApiException. Only RESOLUTION_REQUIRED with
                            // an Activity context is handled, by showing the system dialog whose
                            // answer comes back to that Activity under REQUEST_CHECK_SETTINGS;
                            // every other status code is ignored.
                            int statusCode = ((ApiException) e).getStatusCode();
                            switch (statusCode) {
                                case CommonStatusCodes.RESOLUTION_REQUIRED:
                                    if (context instanceof Activity) {
                                        try {
                                            ResolvableApiException rae = (ResolvableApiException) e;
                                            rae.startResolutionForResult((Activity) context, REQUEST_CHECK_SETTINGS);
                                        } catch (IntentSender.SendIntentException sie) {
                                            CommonUtil.loge("FusedLocationUtils", "PendingIntent unable to execute request.");
                                        }
                                    }
                                    break;
                            }
                        }
                    });

        }
        // This runs right after the settings check is started, not after it finishes, so updates
        // are requested whatever the settings outcome. Delivery uses the looper of the calling
        // thread.
        mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                mLocationCallback,
                Looper.myLooper() /* Looper */);
    }


    /**
     * Forwards only the most recent location of each batch. A fix at latitude exactly 0 is
     * reported as null, the same as no fix; for example, latitude 0.0 and longitude 30.0 gives
     * onLatLngResult(null).
     */
    private LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            if (locationResult == null || locationResult.getLastLocation() == null) {
                return;
            }

            Location location = locationResult.getLastLocation();

            if (mLocationCallBacks != null) {
                if (location != null && location.getLatitude() != 0) {
                    mLocationCallBacks.onLatLngResult(new LatLng(location.getLatitude(), location.getLongitude()));//传出定位信息
                    mLocationCallBacks.onLocationChange(location,true);
                } else {
                    mLocationCallBacks.onLatLngResult(null);//传出定位信息
                    mLocationCallBacks.onLocationChange(null,true);
                }
            }
        }
    };

    /**
     * Does nothing until requestLocationUpdate has created the client.
     */
    public void startLocationUpdates() {
        if (mFusedLocationClient != null) {
            mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                    mLocationCallback,
                    Looper.myLooper() /* Looper */);
        }
    }

    /**
     * Call this before recycleResource: once the client is cleared, this method can no longer
     * remove the registration.
     */
    public void stopLocation() {
        if (mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }

    }


    /**
     * Clears only the references and does not unregister updates, which is stopLocation's job.
     */
    public void recycleResource() {
        if (mFusedLocationClient != null) {
            mFusedLocationClient = null;
        }
        mLocationCallBacks = null;
    }


    /**
     * Every call made by this class passes true for isChanged, with null values standing for "no
     * location".
     */
    public interface CLocationCallBack {
        void onLatLngResult(LatLng latLng);

        void onLocationChange(Location mLocation, boolean isChanged);
    }

    /**
     * Request code passed to startResolutionForResult, so the Activity can recognise the settings
     * dialog result.
     */
    public static final int REQUEST_CHECK_SETTINGS = 10;
}
