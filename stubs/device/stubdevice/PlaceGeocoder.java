// Stand-in for the phone's geocoder (the platform Geocoder, which a phone answers through Google's geocoding service):
// it answers from the places the stand-in server's seed holds (table "places": a street, its city area and its
// point "lng,lat"). A point gets the places within 2 km of it, the nearest first; a name gets the places whose street
// or city holds it. Each address: the street (feature name and thoroughfare), the city (locality), the province
// (admin area), the country and its code, the point, and as a phone's geocoder gives it, one address line: the full
// address ("Street 360, Chamkar Mon, Phnom Penh, Cambodia").
// The device stand-in (Phone) and the tests put it in place with @Config(shadows = PlaceGeocoder.class).
package stubdevice;

import android.location.Address;
import android.location.Geocoder;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import stubserver.ShopServer;
import stubserver.ShopState;

@Implements(Geocoder.class)
public class PlaceGeocoder {
    private static final double NEAR_KM = 2;

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<JSONObject> near = state().rows("places", p -> km(p, latitude, longitude) <= NEAR_KM);
        near.sort(Comparator.comparingDouble(p -> km(p, latitude, longitude)));
        return addresses(near, maxResults);
    }

    @Implementation
    protected void getFromLocation(double latitude, double longitude, int maxResults, Geocoder.GeocodeListener listener) {
        listener.onGeocode(getFromLocation(latitude, longitude, maxResults));
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) {
        String key = name.trim().toLowerCase(Locale.ROOT);
        return addresses(state().rows("places", p -> p.getString("place_name").toLowerCase(Locale.ROOT).contains(key)
                || area(p.getString("area_id")).getString("area_name").toLowerCase(Locale.ROOT).contains(key)), maxResults);
    }

    @Implementation
    protected void getFromLocationName(String name, int maxResults, Geocoder.GeocodeListener listener) {
        listener.onGeocode(getFromLocationName(name, maxResults));
    }

    private static ShopState state() {
        return ShopServer.shared().state;
    }

    private static JSONObject area(String id) {
        return state().find("areas", "area_id", id);
    }

    private static double[] point(JSONObject place) {
        String[] p = place.getString("points").split(",");
        return new double[] {Double.parseDouble(p[1]), Double.parseDouble(p[0])};
    }

    private static double km(JSONObject place, double latitude, double longitude) {
        double[] p = point(place);
        return 111 * Math.hypot(latitude - p[0], (longitude - p[1]) * Math.cos(Math.toRadians(latitude)));
    }

    private static List<Address> addresses(List<JSONObject> places, int maxResults) {
        List<Address> out = new ArrayList<>();
        for (JSONObject place : places.subList(0, Math.min(maxResults, places.size()))) {
            JSONObject city = area(place.getString("area_id"));
            JSONObject province = area(city.getString("area_parent_id"));
            JSONObject country = area(province.getString("area_parent_id"));
            Address a = new Address(Locale.ENGLISH);
            a.setFeatureName(place.getString("place_name"));
            a.setThoroughfare(place.getString("place_name"));
            a.setLocality(city.getString("area_name"));
            a.setAdminArea(province.getString("area_name"));
            a.setCountryName(country.getString("area_name"));
            a.setCountryCode(country.getString("country_code"));
            a.setAddressLine(0, String.join(", ", place.getString("place_name"), city.getString("area_name"),
                    province.getString("area_name"), country.getString("area_name")));
            double[] p = point(place);
            a.setLatitude(p[0]);
            a.setLongitude(p[1]);
            out.add(a);
        }
        return out;
    }
}
