// Stand-in for the Google Places SDK (the served 6.x lacks this API, and Places needs Google's servers):
// a search box, searched as its text changes and on the search key. Text that is a point,
// "latitude,longitude", selects the place there; other text is looked up with the platform Geocoder, the first address in the chosen country becomes the selected
// place, and no address is reported as an error.
package com.google.android.libraries.places.widget;

import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Google's own widget opens its autocomplete screen on a tap and reports only the prediction the
 * user picks. Here every edit and the search key run a search, so typing one name can call
 * onPlaceSelected or onError once per keystroke.
 */
public class AutocompleteSupportFragment extends Fragment {
    private List<Place.Field> placeFields = new ArrayList<>();
    private String country;
    private PlaceSelectionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EditText search = new EditText(inflater.getContext());
        search.setId(android.R.id.input);
        search.setHint("Search");
        search.setSingleLine();
        search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        search.setOnEditorActionListener((v, actionId, event) -> {
            search(v.getText().toString());
            return true;
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
        return search;
    }

    public void setPlaceFields(List<Place.Field> fields) {
        placeFields = fields;
    }

    /** An ISO 3166 country code, e.g. "KH". */
    public void setCountry(String country) {
        this.country = country;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    private void search(String query) {
        if (listener == null || query.trim().isEmpty()) {
            return;
        }
        String[] point = query.trim().split("\\s*,\\s*");
        if (point.length == 2 && point[0].matches("-?\\d+(\\.\\d+)?") && point[1].matches("-?\\d+(\\.\\d+)?")) {
            listener.onPlaceSelected(new Place(new LatLng(Double.parseDouble(point[0]), Double.parseDouble(point[1]))));
            return;
        }
        Geocoder geocoder = new Geocoder(requireContext());
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocationName(query, 5, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> found) {
                    new Handler(Looper.getMainLooper()).post(() -> select(query, found));
                }

                @Override
                public void onError(String message) {
                    new Handler(Looper.getMainLooper()).post(() -> listener.onError(new Status(CommonStatusCodes.ERROR, message)));
                }
            });
            return;
        }
        try {
            select(query, geocoder.getFromLocationName(query, 5));
        } catch (IOException e) {
            listener.onError(new Status(CommonStatusCodes.ERROR, e.getMessage()));
        }
    }

    private void select(String query, List<Address> found) {
        if (found != null) {
            for (Address address : found) {
                if (country == null || country.equalsIgnoreCase(address.getCountryCode())) {
                    // The Place made here carries only the location. Google's Place also fills
                    // name, address and website when those fields are asked for.
                    listener.onPlaceSelected(new Place(placeFields.contains(Place.Field.LAT_LNG)
                            ? new LatLng(address.getLatitude(), address.getLongitude()) : null));
                    return;
                }
            }
        }
        listener.onError(new Status(CommonStatusCodes.ERROR, "no place found for " + query));
    }
}
