/*
 * Determines a two-letter country code for the device's last known location. It prefers Android's
 * Geocoder, falls back to a web service queried on a worker thread, and finally uses a value
 * persisted in a "country" shared-preferences file. getCountry drives the whole flow and blocks
 * until any server lookup has finished; the worker thread hands its answer back through the result
 * field and the volatile isResultAvailable flag. mCountry is instance state that carries over
 * between calls and is also written by the parser. Codes found by the Geocoder are saved, so later
 * calls without a location reuse them.
 */
package com.sysalio.connected.base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;
import android.util.Xml;

import com.sysalio.connected.internal.util.Logger;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DetermineCountryHelper {

    /**
     * The placeholders are positional: %1$s takes the latitude and %2$s the longitude, both
     * already converted to strings.
     */
    final String GPS_COUNTRY_URL = "https://connected-service.example/cdp/release/iphone/servlet/getServiceAvailabilities?lat=%1$s&long=%2$s&version=1.0";

    /**
     * Used as the preferences file name, as the key inside that file, and as the XML element name
     * read by parseResult.
     */
    private static final String COUNTRY = "country";

    /**
     * Sentinel returned when no code can be found; getCountry also maps a null result to it.
     */
    final String UNKNOWN = "UNKNOWN";

    /**
     * Matching is exact, so lookups must use upper-case two-letter codes.
     */
    final List<String> forbiddenCountries = Collections
            .unmodifiableList(Arrays.asList("CN", "CU", "IR", "KP", "SD", "SY", "TR", "VN"));

    /**
     * Poll interval used while getCountryFromServer waits for the worker thread.
     */
    private static final int SLEEP_AMOUNT_MS = 1000;

    static final Logger sLogger = Logger.getLogger(DetermineCountryHelper.class.getSimpleName());

    private final Context mContext;

    private LocationManager locationManager;

    private String provider;

    private String mCountry;

    /**
     * The worker sets this flag after writing result. Because the flag is volatile, a reader that
     * sees true also sees that result.
     */
    private volatile boolean isResultAvailable;

    private String result;

    public DetermineCountryHelper(Context context) {
        mContext = context;
    }

    public String getCountry() {

        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);

        boolean isGPSProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkProviderEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // With both providers off, the saved code is loaded first, but the steps below still run
        // and may replace it.
        if (!isGPSProviderEnabled && !isNetworkProviderEnabled) {
            mCountry = getSharedPrefCountry();
        }

        // Define a criteria for the location provider
        Criteria criteria = new Criteria();

        // choose accuracy of the location
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        // Asks for a coarse, low-power provider; getBestProvider below is limited to enabled
        // providers.
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        // get best provider to define the location which should be verified
        provider = locationManager.getBestProvider(criteria, true);
        // get current location data
        Location location = locationManager.getLastKnownLocation(provider);

        // Without a last known fix, all lookups are skipped and the saved code is used.
        if (location != null) {

            Geocoder geoCoder = new Geocoder(mContext);

            // check whether a geocoder implementation is available
            if (Geocoder.isPresent()) {
                // Only the first address is requested, and its country code becomes the result.
                try {
                    // determine current location from Geocoder
                    List<Address> currentLocationList = geoCoder.getFromLocation(location.getLatitude(),
                            location.getLongitude(), 1);
                    // An empty address list leaves mCountry unchanged, holding either the saved
                    // code or the value from an earlier call.
                    if (currentLocationList != null && !currentLocationList.isEmpty()) {
                        Address currentLocation = currentLocationList.get(0);
                        sLogger.d("[GEOCODER] Country = %s", currentLocation.getCountryCode());
                        // A non-empty code is then written with commit, so it is stored before
                        // getCountry returns.
                        mCountry = currentLocation.getCountryCode();

                        // save the received country code
                        if (!TextUtils.isEmpty(mCountry)) {
                            // open the shared preference for the country code
                            SharedPreferences prefs = mContext.getSharedPreferences(COUNTRY,
                                    Context.MODE_MULTI_PROCESS);
                            // get shared preference editor
                            SharedPreferences.Editor editor = prefs.edit();
                            // save current country code within the app
                            editor.putString(COUNTRY, mCountry);
                            // force commit changes
                            editor.commit();
                        }
                    }
                    // error output of geocoder
                } catch (IOException e) {
                    // On a geocoder I/O error, mCountry keeps its previous value and no server
                    // lookup is attempted.
                    sLogger.e(e.getMessage());
                }

            } else {
                // call method to determine the country
                mCountry = getCountryFromServer(location);

                // An UNKNOWN reply from the server is replaced by the saved code.
                if (UNKNOWN.equalsIgnoreCase(mCountry)) {
                    mCountry = getSharedPrefCountry();
                }
            }
            sLogger.d("Country %s", mCountry);
        } else {
            // check for previous stored country information
            mCountry = getSharedPrefCountry();
            sLogger.d("location is NULL --> UNKNOWN Country");
        }
        // A null code, for example after a geocoder failure on the first call, is reported as
        // UNKNOWN.
        return mCountry == null ? UNKNOWN : mCountry;
    }

    /**
     * Starts the download thread and blocks the caller, checking once per second, until the worker
     * raises the flag.
     */
    private String getCountryFromServer(final Location loc) {
        final double lat = loc.getLatitude();
        final double lng = loc.getLongitude();

        getCountryWithGPSCoordinates(lat, lng);

        while (!isResultAvailable) {
            try {
                Thread.sleep(SLEEP_AMOUNT_MS);
            } catch (InterruptedException e) {
                // An interrupt is only printed, and the loop keeps waiting.
                e.printStackTrace();
            }
        }

        mCountry = result;
        // Clearing the flag makes the next server lookup wait for its own result instead of
        // returning immediately.
        isResultAvailable = false;
        return mCountry;
    }

    private void getCountryWithGPSCoordinates(final double latitude, final double longitude) {

        // Example: latitude 48.1 and longitude 11.5 give lat=48.1&long=11.5 in the query string.
        final String locationServiceURL = String.format(GPS_COUNTRY_URL, String.valueOf(latitude),
                String.valueOf(longitude));

        new Thread(new Runnable() {

            @Override
            public void run() {
                // result first holds the raw response and then its parsed code; the flag is set
                // only after both writes.
                result = doDownload(locationServiceURL);

                result = parseResult(result);

                isResultAvailable = true;
            }
        }).start();
    }

    /**
     * Posts to the URL and joins the response lines without separators. On any failure it logs the
     * error and returns what was read so far, possibly an empty string.
     */
    private String doDownload(String url) {
        final HttpClient httpClient = new DefaultHttpClient();
        final HttpPost httpPost = new HttpPost(url);

        String bufferedStrChunk = null;
        final StringBuilder stringBuilder = new StringBuilder();
        try {

            final HttpResponse httpResponse = httpClient.execute(httpPost);
            final InputStream inputStream = httpResponse.getEntity().getContent();
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

            while ((bufferedStrChunk = bufferedReader.readLine()) != null) {
                stringBuilder.append(bufferedStrChunk);
            }

        } catch (ClientProtocolException cpe) {
            sLogger.e(cpe.getMessage());
        } catch (IOException ioe) {
            sLogger.e(ioe.getMessage());
        } catch (Exception e) {
            sLogger.e(e.getMessage());
        } finally {
            // Shutting down the connection manager releases the client's connections whether or
            // not the request succeeded.
            httpClient.getConnectionManager().shutdown();
        }
        return stringBuilder.toString();
    }

    private String parseResult(final String result) {
        XmlPullParser parser = null;
        try {
            parser = Xml.newPullParser();
            // Namespace processing is off, so the require call below matches the prefixed root
            // name ns2:activation literally.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(new ByteArrayInputStream(result.getBytes()), null);

            parser.nextTag();

            // A different or missing root, including an empty response, throws and makes the
            // method return UNKNOWN.
            parser.require(XmlPullParser.START_TAG, null, "ns2:activation");

            while (parser.next() != XmlPullParser.END_TAG) {
                // skip everything except start tag
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getName();
                if (COUNTRY.equalsIgnoreCase(name)) {
                    // Reads the element's text, then advances onto its end tag so that this end
                    // tag does not stop the loop.
                    if (parser.next() == XmlPullParser.TEXT) {
                        mCountry = parser.getText();
                        parser.next();
                    }
                }
            }
        } catch (XmlPullParserException e) {
            sLogger.e(e.getMessage());
            return UNKNOWN;
        } catch (IOException e) {
            sLogger.e(e.getMessage());
            return UNKNOWN;
        }
        // An empty code becomes UNKNOWN; the parsed value also stays in mCountry.
        return TextUtils.isEmpty(mCountry) ? UNKNOWN : mCountry;
    }

    private String getSharedPrefCountry() {

        SharedPreferences prefs = mContext.getSharedPreferences(COUNTRY, Context.MODE_MULTI_PROCESS);

        // get last saved content and use the default text as the final result
        String lastSavedCountry = prefs.getString(COUNTRY, "DE");
        // The default applies when nothing has been saved; null is returned only when an empty
        // string is stored.
        if (TextUtils.isEmpty(lastSavedCountry)) {
            lastSavedCountry = null;
        }
        return lastSavedCountry;
    }

    public boolean isForbiddenCountry(final String country) {
        // A null or lower-case code never matches.
        return forbiddenCountries.contains(country);
    }
}
