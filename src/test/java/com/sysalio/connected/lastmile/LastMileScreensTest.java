/*
 * Runs the last mile screens against a car location at Marienplatz and a final destination at
 * Karlsplatz, stored before each test. A local DirectionsServer answers route requests, and a
 * system property points the app at it. The tests cover the map markers, the destination list, the
 * place details and the about screen, and check both the views and the intents and results passed
 * between activities. The route test chains the pieces together: a location fix starts
 * RouteUpdateService, the downloaded route is attached to a POI, and choosing that POI in the list
 * draws the route as a polyline on the map.
 */
package com.sysalio.connected.lastmile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sysalio.connected.internal.ui.resource.CarAssetManagerAndroid;
import com.sysalio.connected.lastmile.activities.DestinationListActivity;
import com.sysalio.connected.lastmile.activities.LastMileInfoAboutActivity;
import com.sysalio.connected.lastmile.activities.MapViewActivity;
import com.sysalio.connected.lastmile.activities.PoiDetailsActivity;
import com.sysalio.connected.lastmile.business.MapViewManager;
import com.sysalio.connected.lastmile.business.service.RouteUpdateService;
import com.sysalio.connected.lastmile.models.GeoPointWrapper;
import com.sysalio.connected.lastmile.models.Poi;
import com.sysalio.connected.lastmile.models.Route;
import com.sysalio.connected.lastmile.utils.PoiType;
import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.maps.model.Marker;
import com.velmeto.api.maps.model.Polyline;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.lastmile.DirectionsServer;

@RunWith(RobolectricTestRunner.class)
public class LastMileScreensTest {
    private Context mContext;
    private DirectionsServer mServer;

    @Before
    public void setUp() throws Exception {
        mContext = RuntimeEnvironment.getApplication();
        LastMileTestData.resetDataHolder();
        // Listed after the final destination, so the car is at index 1 and Karlsplatz at index 0
        // in the tests below.
        LastMileTestData.store(mContext, PoiType.CAR_LOCATION, 48137000, 11575000, "Marienplatz", "Munich");
        LastMileTestData.store(mContext, PoiType.FINAL_DESTINATION, 48139000, 11566000, "Karlsplatz", "Munich");
        // getPort is used below rather than 0, so the host property names the port the server is
        // actually listening on.
        mServer = new DirectionsServer(0);
        // Read as the directions host, so route downloads go to the local server and not to an
        // outside service.
        System.setProperty("lastmile.directions.host", "http://127.0.0.1:" + mServer.getPort());
    }

    @After
    public void tearDown() {
        // Stopping the server and clearing the property keep later tests from reaching a closed
        // port through a leftover host setting.
        mServer.stop();
        System.clearProperty("lastmile.directions.host");
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField only searches the object's own class, so the named private field must
        // be declared there and not in a superclass.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the view with this id is not a TextView, and
        // NullPointerException if no view has it.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void mapShowsTheCarAndTheDestination() throws Exception {
        // The car application's main action must resolve to MapViewActivity, and the same intent
        // is then used to start it.
        Intent main = new Intent(new CarAssetManagerAndroid(mContext, "lastmile").getCarApplicationMainAction());
        assertEquals(MapViewActivity.class.getName(),
                mContext.getPackageManager().resolveActivity(main, 0).activityInfo.name);
        MapViewActivity map = Robolectric.buildActivity(MapViewActivity.class, main).setup().get();

        MapViewManager manager = (MapViewManager) field(map, "mMapManager");
        Set<String> titles = new HashSet<String>();
        // Markers are the keys of the manager's POI marker map; their titles are collected so
        // order does not matter.
        for (Marker marker : manager.getPoiMarkerList().keySet()) {
            titles.add(marker.getTitle());
            if ("Your car".equals(marker.getTitle())) {
                // The car marker's latitude is the stored 48,137,000 E6 divided by one million.
                assertEquals(48.137, marker.getPosition().latitude, 1e-9);
            }
        }
        // Exactly these two titles, so no extra marker appears for anything else.
        assertEquals(new HashSet<String>(Arrays.asList("Your car", "Final destination")), titles);
    }

    @Test
    public void destinationListShowsTheStoredPlacesAndOpensTheirDetails() {
        DestinationListActivity list = Robolectric.buildActivity(DestinationListActivity.class).setup().get();
        ListView listView = (ListView) list.findViewById(android.R.id.list);

        // One row for each stored place.
        assertEquals(2, listView.getAdapter().getCount());
        View row = listView.getAdapter().getView(0, null, listView);
        // Row 0 is the final destination, and its sub-line begins with street and house number.
        assertEquals("Final destination", text(row, com.sysalio.widget.base.R.id.title_slot));
        assertTrue(text(row, com.sysalio.widget.base.R.id.sub_slot).startsWith("Karlsplatz 1"));

        listView.performItemClick(row, 0, 0);
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(PoiDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The clicked row's position travels to the details screen in this extra, with -1 meaning
        // the extra is missing.
        assertEquals(0, details.getIntExtra("lastminute.poiPositionInList", -1));
    }

    @Test
    public void placeDetailsShowTheAddressAndHandThePlaceBackOnceItHasARoute() {
        // The destination list is set up first, as in the app's flow, before the details screen
        // opens for position 0.
        Robolectric.buildActivity(DestinationListActivity.class).setup();
        Intent intent = new Intent(mContext, PoiDetailsActivity.class).putExtra("lastminute.poiPositionInList", 0);
        PoiDetailsActivity details = Robolectric.buildActivity(PoiDetailsActivity.class, intent).setup().get();

        assertEquals("Final destination", text(details.getWindow().getDecorView(), R.id.titleTextInformationDetails));
        assertEquals("Karlsplatz 1\nMunich\nGermany", text(details.getWindow().getDecorView(), R.id.AddressText));
        details.findViewById(R.id.DistanceText).performClick();
        // The place has no route yet, so tapping the distance does not close the screen.
        assertFalse(details.isFinishing());

        Poi poi = LastMileDataHolder.getInstance(mContext).getPoiManager().get(0);
        // Attaches a one-point route directly, with 840 and 650 as its two numbers, in place of a
        // download.
        poi.setRoute(new Route(Arrays.asList(new GeoPointWrapper(48137000, 11575000)), 840, 650, ""));
        // The details screen refreshes its distance text when it receives this broadcast, and
        // idling the looper delivers it.
        mContext.sendBroadcast(new Intent("DISTANCE_UPDATED"));
        shadowOf(Looper.getMainLooper()).idle();
        // The route's 840 is shown as "840m" and its 650 as "11 min".
        assertEquals("840m (11 min)", text(details.getWindow().getDecorView(), R.id.DistanceText));
        details.findViewById(R.id.DistanceText).performClick();
        // Once a route exists, the same tap finishes the screen with RESULT_OK and returns the
        // place's list position.
        assertTrue(details.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        assertEquals(0, shadowOf(details).getResultIntent().getIntExtra("lastminute.poiPositionInList", -1));
    }

    @Test
    public void routeDownloadedForTheChosenPlaceIsDrawnOnTheMap() throws Exception {
        ActivityController<MapViewActivity> controller = Robolectric.buildActivity(MapViewActivity.class).setup();
        MapViewActivity map = controller.get();

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.140);
        here.setLongitude(11.570);
        // The fix gets the current time so it counts as a fresh location.
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records started services but does not run them, so the intent is taken here
        // and the service is driven by hand in the next line.
        Intent fix = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(RouteUpdateService.class, fix).create().startCommand(0, 1);
        // Index 1 is the car location, as stored second in setUp.
        Poi car = LastMileDataHolder.getInstance(mContext).getPoiManager().get(1);
        // The route arrives asynchronously from the local server, so the loop idles and sleeps and
        // gives up after 500 rounds of 10 ms, about 5 seconds.
        for (int i = 0; i < 500 && car.getRoute() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // This button opens the destination list for a result.
        map.findViewById(com.sysalio.widget.base.R.id.image_right1).performClick();
        IntentForResult toList = shadowOf(map).getNextStartedActivityForResult();
        // The result is delivered between pause and resume, the order in which a real activity
        // gets it back.
        controller.pause();
        shadowOf(map).receiveResult(toList.intent, Activity.RESULT_OK,
                new Intent().putExtra("lastminute.poiPositionInList", 1));
        controller.resume();

        // Reads the private polyline that the map manager drew for the chosen place.
        Polyline line = (Polyline) field(field(map, "mMapManager"), "mPolyLine");
        List<LatLng> points = line.getPoints();
        // The line runs from the simulated fix at 48.140/11.570 to the car at longitude 11.575.
        assertEquals(48.140, points.get(0).latitude, 1e-9);
        assertEquals(11.575, points.get(points.size() - 1).longitude, 1e-9);
    }

    @Test
    public void aboutShowsTheAppAndItsRequirements() {
        LastMileInfoAboutActivity about = Robolectric.buildActivity(LastMileInfoAboutActivity.class).setup().get();

        // The body text must match the app's info string resource.
        assertEquals(mContext.getString(R.string.SID_CE_CA_LASTMILE_INFO_CONTENT), text(about.getWindow().getDecorView(), R.id.about_content));
        assertEquals("Requirements", text(about.getWindow().getDecorView(), R.id.about_sub_headline));
    }
}
