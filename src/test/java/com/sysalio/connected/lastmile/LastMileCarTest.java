/*
 * Drives the last mile car application the way a connected car would, by sending car data
 * broadcasts and then ending the application. Each test builds the application on the Robolectric
 * application context and calls onCreate. It feeds JSON payloads through carSends, calls
 * onTerminate, and then reads the POI list that the shared data holder keeps, to check which
 * places outlive the connection and in which order they are listed.
 */
package com.sysalio.connected.lastmile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.sysalio.connected.car.CarDataManager;
import com.sysalio.connected.internal.car.InternalCarDataManager;
import com.sysalio.connected.internal.ui.resource.CarAssetManagerAndroid;
import com.sysalio.connected.lastmile.models.Poi;
import com.sysalio.connected.lastmile.persistence.LastMilePreferences;
import com.sysalio.connected.lastmile.utils.PoiType;
import com.sysalio.connected.lastmile.utils.PoiTypeResolver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The last mile car app started as on a connected car: the core app hands it the car's data as
 * broadcasts, and the car disconnects.
 */
@RunWith(RobolectricTestRunner.class)
public class LastMileCarTest {
    /**
     * Robolectric application context; broadcasts are sent and preferences are read through it.
     */
    private Context mContext;
    private LastMileCarApplication mCarApp;

    /** Connected to a car: the car data service exists and receivers are registered. */
    private static class ConnectedLastMileCarApplication extends LastMileCarApplication {
        /**
         * Built on the first getService call and returned on every later call, whatever type is
         * asked for.
         */
        private CarDataManager mCarData;

        /**
         * The three constructor arguments are passed on unchanged to LastMileCarApplication.
         */
        ConnectedLastMileCarApplication(Context context) {
            super("lastmile", "security", context);
        }

        /**
         * Ignores the type string, so every service lookup made by the application gets this same
         * CarDataManager.
         */
        @Override
        public Object getService(String type) {
            // The null check keeps a single manager per application instance, so a second call
            // does not replace the receivers the first manager set up.
            if (mCarData == null) {
                mCarData = new CarDataManager(this);
            }
            return mCarData;
        }

        @Override
        public void registerReceiver(BroadcastReceiver receiver, IntentFilter intentFilter) {
            getAndroidContext().registerReceiver(receiver, intentFilter);
        }
    }

    @Before
    public void setUp() throws Exception {
        // Every test in this class uses the same context for sending broadcasts and reading
        // preferences.
        mContext = RuntimeEnvironment.getApplication();
        // Drops the data holder built by the previous test, so POIs and settings left from it
        // don't appear in this test's lists.
        LastMileTestData.resetDataHolder();
        mCarApp = new ConnectedLastMileCarApplication(mContext);
        // onCreate must run before any carSends call, or no receiver is registered to get the
        // data.
        mCarApp.onCreate();
    }

    /**
     * The type code is passed through as the value-type extra and the JSON as the result extra;
     * the test does not interpret either one.
     */
    private void carSends(int type, String json) {
        mContext.sendBroadcast(new Intent(InternalCarDataManager.ACTION_QUERY_CDS_VALUE_UPDATE)
                .putExtra(InternalCarDataManager.EXTRA_QUERY_CDS_VALUE_TYPE, type)
                .putExtra(InternalCarDataManager.EXTRA_QUERY_CDS_VALUE_RESULT, json));
        // Robolectric delivers broadcasts on the main looper, so idling it makes the application
        // handle this message before the next one is sent or checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String address(String key, String street, String city) {
        // Every address built here has house number "1", an empty cross street and the country
        // Germany, so the assertions only need to check the street.
        return "{\"" + key + "\":{\"street\":\"" + street + "\",\"houseNumber\":\"1\",\"crossStreet\":\"\","
                + "\"city\":\"" + city + "\",\"country\":\"Germany\"}}";
    }

    @Test
    public void theCarsPositionHeadingAndDestinationAreKeptWhenTheCarDisconnects() throws Exception {
        // Checks that the "lastmile" asset entry resolves to this application class before any
        // data is sent.
        assertEquals(LastMileCarApplication.class,
                new CarAssetManagerAndroid(mContext, "lastmile").getApplicationClass());
        carSends(62, "{\"GPSPosition\":{\"latitude\":48.137,\"longitude\":11.575}}");
        carSends(57, address("currentPositionDetailedInfo", "Marienplatz", "Munich"));
        carSends(61, "{\"GPSExtendedInfo\":{\"altitude\":500,\"heading\":64,\"quality\":3}}");
        carSends(59, "{\"finalDestination\":{\"latitude\":48.139,\"longitude\":11.566}}");
        carSends(60, address("finalDestinationDetailedInfo", "Karlsplatz", "Munich"));
        carSends(86, "{\"units\":{\"airPressure\":0,\"consumption\":0,\"distance\":2,\"fuel\":0,"
                + "\"temperature\":0,\"date\":0,\"time\":0}}");
        // The car location has not been written to preferences yet while the car is still
        // connected.
        assertNull(LastMilePreferences.getLocation(mContext, PoiType.CAR_LOCATION));

        mCarApp.onTerminate();
        // Arrives after onTerminate and must have no effect; the assertions below still expect the
        // earlier 48.137/11.575 position.
        carSends(62, "{\"GPSPosition\":{\"latitude\":50.0,\"longitude\":8.0}}");

        List<Poi> pois = LastMileDataHolder.getInstance(mContext).getPoiManager().getPoiList();
        // The list holds two entries: the final destination first and the car location second.
        assertEquals(2, pois.size());
        assertEquals("Karlsplatz", pois.get(0).getStreet());
        // 48.139 degrees is 48,139,000 in millionths of a degree, the E6 form.
        assertEquals(48139000, pois.get(0).getGeoPoint().getLatitudeE6());
        assertEquals(PoiType.CAR_LOCATION, pois.get(1).getType());
        assertEquals(11575000, pois.get(1).getGeoPoint().getLongitudeE6());
        assertEquals("Marienplatz", pois.get(1).getStreet());
        // The heading of 64 sent earlier chooses this pin drawable for the car.
        assertEquals(R.drawable.lastmile_pincpp13, PoiTypeResolver.getImageIdFromType(PoiType.CAR_LOCATION, mContext));
        // After the units message the metric preference reads false.
        assertFalse(LastMilePreferences.getUseMetricSystem(mContext));
    }

    @Test
    public void aNewNextDestinationMakesTheFormerOneTheLastDestination() {
        // The first next destination, named A at 48.1/11.5, gets the street Sendlinger Str from
        // the detailed-info message that follows it.
        carSends(66, "{\"nextDestination\":{\"name\":\"A\",\"latitude\":48.1,\"longitude\":11.5,\"type\":4}}");
        carSends(67, address("nextDestinationDetailedInfo", "Sendlinger Str", "Munich"));
        // The second next destination replaces A, so A is expected to move to LAST_DESTINATION and
        // keep its own street and coordinates.
        carSends(66, "{\"nextDestination\":{\"name\":\"B\",\"latitude\":48.2,\"longitude\":11.6,\"type\":4}}");
        carSends(67, address("nextDestinationDetailedInfo", "Leopoldstr", "Munich"));
        mCarApp.onTerminate();

        List<Poi> pois = LastMileDataHolder.getInstance(mContext).getPoiManager().getPoiList();
        assertEquals(2, pois.size());
        assertEquals(PoiType.NEXT_DESTINATION, pois.get(0).getType());
        assertEquals("Leopoldstr", pois.get(0).getStreet());
        assertEquals(PoiType.LAST_DESTINATION, pois.get(1).getType());
        assertEquals("Sendlinger Str", pois.get(1).getStreet());
        // 48.1 degrees times one million gives 48,100,000.
        assertEquals(48100000, pois.get(1).getGeoPoint().getLatitudeE6());
    }
}
