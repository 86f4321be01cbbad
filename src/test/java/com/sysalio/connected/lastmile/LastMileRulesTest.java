/*
 * Checks rules in the last mile logic without a car connection. Route parsing must yield nothing
 * for error statuses, and duplicate or unset stored places must be filtered out of the POI list.
 * Distances must be formatted in the unit chosen in preferences, and the car pin must follow the
 * stored heading. The map must react to an empty store and to leaving the screen. Each test starts
 * from a fresh data holder and sets up its state through LastMilePreferences or
 * LastMileTestData.store.
 */
package com.sysalio.connected.lastmile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.sysalio.connected.lastmile.activities.MapViewActivity;
import com.sysalio.connected.lastmile.business.poi.PoiManager;
import com.sysalio.connected.lastmile.business.route.RouteParser;
import com.sysalio.connected.lastmile.persistence.LastMilePreferences;
import com.sysalio.connected.lastmile.utils.PoiType;
import com.sysalio.connected.lastmile.utils.PoiTypeResolver;
import com.sysalio.connected.lastmile.utils.Settings;
import com.velmeto.api.VelmeToAPIManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LastMileRulesTest {
    private Context mContext;

    @Before
    public void setUp() throws Exception {
        mContext = RuntimeEnvironment.getApplication();
        // Without this reset, the POI manager and Settings left by an earlier test would be
        // returned again.
        LastMileTestData.resetDataHolder();
    }

    @Test
    public void quotaAnswersAndAnswersWithoutARouteGiveNoRoute() throws Exception {
        // Each of these answers has an error status and an empty routes array, and both must give
        // null rather than a Route.
        assertNull(RouteParser.parse(new JSONObject("{\"status\":\"OVER_QUERY_LIMIT\",\"routes\":[]}")));
        assertNull(RouteParser.parse(new JSONObject("{\"status\":\"INVALID_REQUEST\",\"routes\":[]}")));
    }

    @Test
    public void eachStoredPlaceIsListedOnceAndUnsetOnesNotAtAll() {
        // The next destination lies only 10 millionths of a degree from the final one, and the
        // last destination has longitude 0. The test expects only one entry to be listed.
        LastMileTestData.store(mContext, PoiType.FINAL_DESTINATION, 48139000, 11566000, "Karlsplatz", "Munich");
        LastMileTestData.store(mContext, PoiType.NEXT_DESTINATION, 48139010, 11566010, "Karlsplatz", "Munich");
        LastMileTestData.store(mContext, PoiType.LAST_DESTINATION, 48100000, 0, "Nowhere", "Munich");

        assertEquals(1, LastMileDataHolder.getInstance(mContext).getPoiManager().getPoiList().size());
    }

    @Test
    public void deletingANextDestinationEqualToTheFinalOneKeepsTheFinalOne() {
        LastMileTestData.store(mContext, PoiType.FINAL_DESTINATION, 48139000, 11566000, "Karlsplatz", "Munich");
        LastMileTestData.store(mContext, PoiType.NEXT_DESTINATION, 48139010, 11566010, "Karlsplatz", "Munich");
        PoiManager pois = LastMileDataHolder.getInstance(mContext).getPoiManager();

        // The next destination matches the final one, and removing it must not also remove the
        // final destination, which stays at index 0.
        pois.deleteNextDestination();
        assertEquals(1, pois.getPoiList().size());
        assertEquals(PoiType.FINAL_DESTINATION, pois.get(0).getType());
    }

    @Test
    public void distancesAreShownInTheCarsUnits() {
        // With no unit stored, the settings format distances in km and m.
        Settings metric = LastMileDataHolder.getInstance(mContext).getSettings();
        // The expected strings fit metres shown whole: 1999 m is 1.999 km, shown as "1km", and 800
        // m stays "800m".
        assertEquals("1km", metric.calculateDistanceString(1999));
        assertEquals("800m", metric.calculateDistanceString(800));
        assertEquals("0km", metric.calculateDistanceString(0));

        LastMilePreferences.setUseMetricSystem(mContext, false);
        // Fetched again after the preference changes, because the Settings object read earlier is
        // expected to stay metric.
        Settings imperial = LastMileDataHolder.getInstance(mContext).getSettings();
        assertEquals("1mi", imperial.calculateDistanceString(2000));
        // 100 m is about 109.36 yd, shown as 109yd; 10 m is about 32.8 ft, shown as 32ft; 2000 m
        // is about 1.24 mi, shown as 1mi.
        assertEquals("109yd", imperial.calculateDistanceString(100));
        assertEquals("32ft", imperial.calculateDistanceString(10));
    }

    @Test
    public void theCarPinFollowsTheStoredHeading() {
        LastMilePreferences.setCarHeading(mContext, 30);
        // The drawable is looked up from the stored heading each time, so changing the heading
        // changes the pin without building anything again.
        assertEquals(R.drawable.lastmile_pincpp16, PoiTypeResolver.getImageIdFromType(PoiType.CAR_LOCATION, mContext));
        LastMilePreferences.setCarHeading(mContext, 350);
        assertEquals(R.drawable.lastmile_pincpp1, PoiTypeResolver.getImageIdFromType(PoiType.CAR_LOCATION, mContext));
        // A negative heading falls back to the plain car-position icon instead of a directional
        // pin.
        LastMilePreferences.setCarHeading(mContext, -1);
        assertEquals(R.drawable.app_lastmile_android_icon_carposition_ccp,
                PoiTypeResolver.getImageIdFromType(PoiType.CAR_LOCATION, mContext));
    }

    @Test
    public void theMapWithNothingStoredSaysSo() {
        // Nothing is stored, so the map opens with a dialog whose title slot reads "No
        // destinations".
        Robolectric.buildActivity(MapViewActivity.class).setup();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("No destinations", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(com.sysalio.widget.base.R.id.title_slot)).getText().toString());
    }

    @Test
    public void theManifestPicksAutoNaviAndLeavingTheMapStopsItsLocationUpdates() {
        // A stored car location stops the map from opening with the empty-store dialog.
        LastMileTestData.store(mContext, PoiType.CAR_LOCATION, 48137000, 11575000, "Marienplatz", "Munich");
        ActivityController<MapViewActivity> map = Robolectric.buildActivity(MapViewActivity.class).setup();
        // After setup, the maps API type reads 1.
        assertEquals(1, VelmeToAPIManager.INSTANCE.getVelmeToAPIType());

        // Pausing first means the location below arrives while the map is not in the foreground.
        map.pause();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.140);
        here.setLongitude(11.570);
        shadowOf((LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // The simulated location is delivered on the main looper, so it has to be idled before
        // checking whether a service was started.
        shadowOf(Looper.getMainLooper()).idle();

        // No service was started. In LastMileScreensTest, the same location sent to a running map
        // starts one.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
