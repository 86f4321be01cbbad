package start;

import android.location.Address;
import android.location.Geocoder;
import android.provider.CalendarContract;
import android.provider.ContactsContract;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import standin.calendar.PhoneDataProvider;

/**
 * The phone's own data, as Android's providers and geocoder hold it, from the file that the
 * setting start.phonedata names (e.g. src/test/resources/calendar/phone-data.json): calendars,
 * events, attendees and contacts served by the providers' stand-in for com.android.calendar and
 * com.android.contacts, and the places of its "places" key ({"name", "address", "lat", "lng"}),
 * which the geocoder finds by their name.
 */
final class PhoneData {

    private static final List<Address> sPlaces = new ArrayList<Address>();

    private PhoneData() {
    }

    static void load(File file) throws Exception {
        String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        Robolectric.setupContentProvider(PhoneDataProvider.class, CalendarContract.AUTHORITY);
        Robolectric.setupContentProvider(PhoneDataProvider.class, ContactsContract.AUTHORITY);
        PhoneDataProvider.load(Processes.app().getContentResolver(), json);
        JSONArray places = new JSONObject(json).optJSONArray("places");
        for (int i = 0; places != null && i < places.length(); i++) {
            JSONObject place = places.getJSONObject(i);
            Address address = new Address(Locale.getDefault());
            address.setFeatureName(place.getString("name"));
            address.setAddressLine(0, place.getString("address"));
            address.setLatitude(place.getDouble("lat"));
            address.setLongitude(place.getDouble("lng"));
            sPlaces.add(address);
        }
    }

    /** Android's geocoder: the places whose name is the text looked up. */
    @Implements(Geocoder.class)
    public static class GeocoderShadow {

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            List<Address> result = new ArrayList<Address>();
            for (Address place : sPlaces) {
                if (place.getFeatureName().equalsIgnoreCase(name.trim()) && result.size() < maxResults) {
                    result.add(place);
                }
            }
            return result;
        }
    }
}
