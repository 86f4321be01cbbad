/*
 * Checks that a location fix sent to RouteUpdateService makes the app fetch a walking route to the
 * stored car location from a local DirectionsServer, parse it into the car POI, renew it only
 * after a real move, and skip it for a car farther than 10 km away. setUp starts the server and
 * puts its address in the system property lastmile.directions.host before any fix is sent, then
 * resets the data holder and stores one car POI. tearDown undoes both. fixAt sends a fix and
 * returns that POI, and awaitRouteFrom runs the main looper until the route starts at the fix.
 */
package com.sysalio.connected.lastmile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import com.sysalio.connected.lastmile.business.service.RouteUpdateService;
import com.sysalio.connected.lastmile.models.Poi;
import com.sysalio.connected.lastmile.utils.PoiType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.lastmile.DirectionsServer;

@RunWith(RobolectricTestRunner.class)
public class RouteDownloadTest {
    private DirectionsServer mServer;
    private Context mContext;

    @Before
    public void setUp() throws Exception {
        // Port 0 asks for a free port, and getPort reads back the one chosen for the host
        // property.
        mServer = new DirectionsServer(0);
        System.setProperty("lastmile.directions.host", "http://127.0.0.1:" + mServer.getPort());
        mContext = RuntimeEnvironment.getApplication();
        LastMileTestData.resetDataHolder();
        // Coordinates are in E6 form, so 48137000 is 48.137 degrees; the car is 0.003 degrees
        // south and 0.005 degrees east of the first fix at 48.140, 11.570.
        LastMileTestData.store(mContext, PoiType.CAR_LOCATION, 48137000, 11575000, "Marienplatz", "Munich");
    }

    @After
    public void tearDown() {
        mServer.stop();
        System.clearProperty("lastmile.directions.host");
    }

    /** A location fix reaches the service, as LocationManager hands it on; returns the car POI. */
    private Poi fixAt(double lat, double lon) {
        Location here = new Location("gps");
        here.setLatitude(lat);
        here.setLongitude(lon);
        Intent intent = new Intent(mContext, RouteUpdateService.class).putExtra("lastminute.positionChanged", here);
        // Each call builds and starts a new service instance, and the POI is read from the
        // LastMileDataHolder singleton rather than from the service; index 0 is the car stored in
        // setUp.
        Robolectric.buildService(RouteUpdateService.class, intent).create().startCommand(0, 1);
        return LastMileDataHolder.getInstance(mContext).getPoiManager().get(0);
    }

    /**
     * Idles the main looper and sleeps 10 ms per round, for at most 500 rounds (about 5 s).
     * Matching the first point's latitude tells a new route from an older one. On timeout it
     * returns quietly and the caller's assertions fail.
     */
    private static void awaitRouteFrom(Poi poi, int latE6) throws InterruptedException {
        for (int i = 0; i < 500 && (poi.getRoute() == null
                || poi.getRoute().getPointList().get(0).getLatitudeE6() != latE6); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void walkingRouteToTheCarIsDownloadedAndParsed() throws Exception {
        Poi car = fixAt(48.140, 11.570);
        awaitRouteFrom(car, 48140000);

        // The served route has three points, ends at the car's longitude and is 600 to 800 m long.
        assertEquals(3, car.getRoute().getPointList().size());
        assertEquals(11575000, car.getRoute().getDestination().getLongitudeE6());
        assertTrue(car.getRoute().getDistance() > 600 && car.getRoute().getDistance() < 800);
        assertTrue(car.getDistance() > 500);
    }

    @Test
    public void walkingAwayMoreThan10mRenewsTheRouteAndLessKeepsIt() throws Exception {
        // The first route must be in place before the second fix, so the wait for 48141000 can
        // only succeed on a renewed route after a move of 0.001 degrees north, about 111 m.
        awaitRouteFrom(fixAt(48.140, 11.570), 48140000);
        Poi car = fixAt(48.141, 11.570);
        awaitRouteFrom(car, 48141000);
        assertEquals(48141000, car.getRoute().getPointList().get(0).getLatitudeE6());

        int distance = car.getDistance();
        // A move of 0.00002 degrees, about 2 m, must leave the route and its distance unchanged.
        fixAt(48.14102, 11.570);
        assertEquals(distance, car.getDistance());
    }

    @Test
    public void noRouteIsDownloadedForAPlaceFartherThan10Km() throws Exception {
        // 48.300 is 0.163 degrees north of the car, about 18 km.
        Poi car = fixAt(48.300, 11.575);
        // Nothing is awaited here, so a fixed sleep and one idle give any started download time to
        // finish before the null check.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(car.getRoute());
        assertTrue(car.getDistance() > 10000);
    }
}
