/*
 * Drives the microblog app end to end in Robolectric against a WeiboServer that each test starts
 * fresh and fills with posts, follows, favourites and groups through plain HTTP form posts made by
 * call. Phone tests click through the activities. Car tests start SinaWeiboCarApplication wired to
 * a SocialHeadUnit that plays the car, then show and hide states, press widgets and read list rows
 * by their ui_description ids. Results are checked on the rows the app sent or by asking the
 * server again. setUp resets the ManagerHolder instance and sets the weibo.api.server property;
 * tearDown stops the server and clears the property. Answers arrive after server round trips, so
 * checks poll with SocialHeadUnit.waitFor instead of reading at once.
 */
package com.sysalio.connected.sinaweibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.sysalio.connected.internal.remoting.CarConnection;
import com.sysalio.connected.internal.ui.ActivityManager;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.sinaweibo.android.activity.SinaWeiboInfoActivity;
import com.sysalio.connected.sinaweibo.android.activity.SinaWeiboMainActivity;
import com.sysalio.connected.sinaweibo.hmi.SinaWeiboCarApplication;
import com.sysalio.connected.sinaweibo.hmi.activity.HotPostsCarActivity;
import com.sysalio.connected.sinaweibo.hmi.activity.WeiboFavoritesCarActivity;
import com.sysalio.connected.sinaweibo.util.SinaWeiboSaverReader;
import com.sysalio.connected.socialsettings.ManagerHolder;
import com.sysalio.connected.socialsettings.SocialHeadUnit;
import com.weibo.sdk.android.Oauth2AccessToken;

import de.torvatec.idrive.BMWRemoting.RHMIDataTable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;

import standin.weibo.WeiboServer;

/**
 * Weibo's phone screen, and its car app started from its assets, against the microblog stand-in
 * server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class WeiboTest {

    /**
     * Started in setUp and stopped in tearDown; the offline test also stops it and starts it again
     * partway through.
     */
    private WeiboServer mServer;

    /**
     * The base URL that start returned; call prefixes it to every path.
     */
    private String mBase;

    /**
     * Assigned in startCarApp before the car application is built, because the anonymous subclass
     * reads its connection, services and car thread from it.
     */
    private SocialHeadUnit mCar;

    @Before
    public void setUp() throws Exception {
        // Clearing the static instance makes ManagerHolder build a new one during this test
        // instead of keeping one from an earlier test.
        ReflectionHelpers.setStaticField(ManagerHolder.class, "sInstance", null);
        mServer = new WeiboServer();
        mBase = mServer.start(0);
        // Points the app's API calls at the local server; it is set before any activity or car app
        // in the test starts.
        System.setProperty("weibo.api.server", mBase);
        // Later tests use uid 1000001 for alice and 1000002 for bob when they save the user id,
        // follow or look people up.
        mServer.addUser("alice", "f", "Beijing");
        mServer.addUser("bob", "m", "Beijing");
    }

    @After
    public void tearDown() {
        // Stopping the server and clearing the property keep the next test from reaching this
        // test's server.
        mServer.stop();
        System.clearProperty("weibo.api.server");
    }

    /** Another client's call to the server: a form POST, answering the body. */
    private String call(String path, String... keysAndValues) throws Exception {
        // Joins alternating key/value arguments as key=value pairs separated by &, URL-encoding
        // only the values: ("access_token", "t", "status", "Hello from Bob") gives
        // access_token=t&status=Hello+from+Bob. An odd number of arguments fails at the last key.
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.append(i > 0 ? "&" : "").append(keysAndValues[i]).append('=')
                    .append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(mBase + path).openConnection();
        // With output enabled, HttpURLConnection sends a POST once the body is written.
        conn.setDoOutput(true);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(form.toString().getBytes("UTF-8"));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // For status 400 and above the body comes from the error stream, so callers get the
        // server's error text instead of an IOException.
        try (InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream()) {
            in.transferTo(body);
        }
        return body.toString("UTF-8");
    }

    /**
     * Sends only a username to the token endpoint and returns the access_token field of the JSON
     * answer; each call makes a new request.
     */
    private String token(String user) throws Exception {
        return new JSONObject(call("/oauth2/access_token", "username", user)).getString("access_token");
    }

    /** The car app runs and the car is at the given place. */
    private void startCarAppAt(double latitude, double longitude) throws Exception {
        // The permission and the enabled GPS provider are set before the car app is created, and
        // the fix is simulated only afterwards. That way it reaches whatever the app set up while
        // starting, and idling the main looper delivers it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        startCarApp();
        Location car = new Location(LocationManager.GPS_PROVIDER);
        car.setLatitude(latitude);
        car.setLongitude(longitude);
        shadowOf(locations).simulateLocation(car);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Alice is logged in on the phone and the car app starts. */
    private void startCarApp() throws Exception {
        // Writes what a phone login would store: a server token for alice with "3600" as its
        // expiry, and her uid 1000001. The car app then starts already signed in.
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("weibo_shared_preferences", 0);
        SinaWeiboSaverReader.saveAccessToken(prefs, new Oauth2AccessToken(token("alice"), "3600"));
        SinaWeiboSaverReader.saveUserID(prefs, 1000001);
        // Parses the app's ui_description.xml, so the widget, list and state ids used in the tests
        // resolve against it.
        mCar = new SocialHeadUnit("sinaweibo");
        // The subclass hands the car connection, services, car thread and receivers to mCar;
        // create() exposes onCreate so the test can start the application itself.
        var app = new SinaWeiboCarApplication("sinaweibo", "security", context) {
            @Override
            public CarConnection getCarConnection() {
                return mCar.connection;
            }

            @Override
            public Object getService(String type) {
                return mCar.service(this, type);
            }

            @Override
            public void runOnCarThread(Runnable runnable) {
                // Car-thread work is posted to the main looper, so it runs only when show, hide,
                // press, carData or waitFor idle that looper.
                mCar.post(runnable);
            }

            @Override
            public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
                // Receivers go on the application context, where SocialHeadUnit.carData sends its
                // broadcasts.
                SocialHeadUnit.register(receiver, filter);
            }

            void create() {
                onCreate();
            }
        };
        app.create();
    }

    @Test
    public void logInStoresATokenForTheAccountEntered() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the click.
        SinaWeiboMainActivity main = Robolectric.buildActivity(SinaWeiboMainActivity.class).setup().get();
        main.findViewById(R.id.login_item).performClick();
        // The cast assumes the login dialog's view is a single EditText for the account name.
        AlertDialog signIn = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(signIn).getView()).setText("alice");
        signIn.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TextView status = main.findViewById(R.id.connection_status).findViewById(R.id.title_slot);
        // The status title changes only after the server has answered, so it is polled until it
        // reads Connected as alice.
        SocialHeadUnit.waitFor(() -> status.getText().toString().equals("Connected as alice"));

        SharedPreferences prefs = main.getSharedPreferences("weibo_shared_preferences", 0);
        // These are the same preference keys that startCarApp writes directly; 1000001 is alice's
        // uid.
        assertTrue(SinaWeiboSaverReader.readAccessToken(prefs).isSessionValid());
        assertEquals(1000001, SinaWeiboSaverReader.readUserID(prefs));
    }

    @Test
    public void showsTheInfoScreenFromTheMainScreen() {
        SinaWeiboMainActivity main = Robolectric.buildActivity(SinaWeiboMainActivity.class).setup().get();
        main.findViewById(R.id.image_right).performClick();
        // Robolectric only records the started intent, so the info activity is built by hand from
        // it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity info = Robolectric.buildActivity(SinaWeiboInfoActivity.class, intent).setup().get();
        assertTrue(((TextView) info.findViewById(R.id.about_content)).getText().toString()
                .startsWith("Sina Weibo brings your microblog into the car"));
    }

    @Test
    public void listsTheHomeTimelineAndTheFavourites() throws Exception {
        // Bob posts twice, and alice follows him and favours only the first post. The timeline
        // should then hold both posts, newest first, and the favourites list only the first.
        String bob = token("bob");
        String id = new JSONObject(call("/2/statuses/update.json", "access_token", bob, "status", "Hello from Bob"))
                .getString("id");
        call("/2/statuses/update.json", "access_token", bob, "status", "Bob again");
        String alice = token("alice");
        call("/2/friendships/create.json", "access_token", alice, "uid", "1000002");
        call("/2/favorites/create.json", "access_token", alice, "id", id);
        startCarApp();

        // Each expected row is one string cell with the author and the text separated by a
        // newline; rows joins several string cells with " | ".
        mCar.show(11);
        // the list shows before the download fills it
        SocialHeadUnit.waitFor(() -> mCar.visible(85) && mCar.rows(85).length > 0);
        assertEquals(Arrays.asList("bob\nBob again", "bob\nHello from Bob"), Arrays.asList(mCar.rows(85)));
        // The first state is hidden before the next is shown, as the car switches screens.
        mCar.hide(11);
        mCar.show(18);
        SocialHeadUnit.waitFor(() -> mCar.visible(136));
        assertEquals(Arrays.asList("bob\nHello from Bob"), Arrays.asList(mCar.rows(136)));
    }

    @Test
    public void theFavouritesAutoRefreshAddsNewFavouritesAndDropsRemovedOnes() throws Exception {
        String bob = token("bob");
        String first = new JSONObject(call("/2/statuses/update.json", "access_token", bob, "status", "First"))
                .getString("id");
        String second = new JSONObject(call("/2/statuses/update.json", "access_token", bob, "status", "Second"))
                .getString("id");
        String alice = token("alice");
        call("/2/favorites/create.json", "access_token", alice, "id", first);
        startCarApp();
        mCar.show(18);
        SocialHeadUnit.waitFor(() -> mCar.visible(136));
        assertEquals(Arrays.asList("bob\nFirst"), Arrays.asList(mCar.rows(136)));
        // The favourites activity object is fetched through the activity manager, so its
        // requestDataInAutoRefresher can be called directly rather than waiting for an automatic
        // refresh.
        Object favourites = ((ActivityManager) Services.getInstance("sinaweibo", Services.SERVICE_ACTIVITY_MANAGER))
                .findActivityForName(WeiboFavoritesCarActivity.class.getName());

        // After the second favourite, one refresh must give two rows, reading Second and then
        // First.
        call("/2/favorites/create.json", "access_token", alice, "id", second);
        ReflectionHelpers.callInstanceMethod(favourites, "requestDataInAutoRefresher");
        SocialHeadUnit.waitFor(() -> mCar.rows(136).length == 2);
        assertEquals(Arrays.asList("bob\nSecond", "bob\nFirst"), Arrays.asList(mCar.rows(136)));

        // Removing the favourite on the server must drop its row on the next refresh, not only
        // stop adding rows.
        call("/2/favorites/destroy.json", "access_token", alice, "id", second);
        ReflectionHelpers.callInstanceMethod(favourites, "requestDataInAutoRefresher");
        SocialHeadUnit.waitFor(() -> mCar.rows(136).length == 1);
        assertEquals(Arrays.asList("bob\nFirst"), Arrays.asList(mCar.rows(136)));
        // Pressing the one remaining row and then showing state 7 must put that post's text first
        // in list 46.
        mCar.press(136, 0);
        mCar.hide(18);
        mCar.show(7);
        assertEquals("First", mCar.rows(46)[0]);
    }

    @Test
    public void theHotPostsAutoRefreshShowsNewHotPosts() throws Exception {
        String bob = token("bob");
        call("/2/statuses/update.json", "access_token", bob, "status", "Hot news");
        startCarApp();
        mCar.show(8);
        SocialHeadUnit.waitFor(() -> mCar.visible(59));
        assertEquals(Arrays.asList("bob\nHot news"), Arrays.asList(mCar.rows(59)));

        call("/2/statuses/update.json", "access_token", bob, "status", "Newer news");
        // Same direct refresh as for the favourites, here on the hot posts activity.
        ReflectionHelpers.callInstanceMethod(((ActivityManager) Services.getInstance("sinaweibo",
                Services.SERVICE_ACTIVITY_MANAGER)).findActivityForName(HotPostsCarActivity.class.getName()),
                "requestDataInAutoRefresher");
        SocialHeadUnit.waitFor(() -> mCar.rows(59).length == 2);
        assertEquals(Arrays.asList("bob\nNewer news", "bob\nHot news"), Arrays.asList(mCar.rows(59)));
        // Row 1 is the older post, so list 46 must show Hot news, not the newest post.
        mCar.press(59, 1);
        mCar.hide(8);
        mCar.show(7);
        assertEquals("Hot news", mCar.rows(46)[0]);
    }

    @Test
    public void repostsAPostAndPostsATemplateWithTheCarsValues() throws Exception {
        call("/2/statuses/update.json", "access_token", token("bob"), "status", "Hello from Bob");
        call("/2/friendships/create.json", "access_token", token("alice"), "uid", "1000002");
        startCarApp();
        mCar.show(11);
        SocialHeadUnit.waitFor(() -> mCar.visible(85));
        // The post chosen on list 85 must still be the first row of list 125 after state 17 has
        // been opened, closed and reached again through state 7.
        mCar.press(85, 0);
        mCar.hide(11);
        mCar.show(7);
        mCar.press(52, 0);
        mCar.hide(7);
        mCar.show(17);
        mCar.hide(17);
        mCar.show(7);
        mCar.press(52, 0);
        mCar.hide(7);
        mCar.show(17);
        assertEquals("Hello from Bob", mCar.rows(125)[0]);
        mCar.press(130, 0);
        mCar.hide(17);
        mCar.show(6);
        SocialHeadUnit.waitFor(() -> mCar.visible(39));

        // Once the car reports 25 degrees outside under type 78, list 138 offers the filled warm
        // template; indexOf finds its row among the others.
        SocialHeadUnit.carData(78, "{\"temperatureExterior\":25}");
        mCar.hide(6);
        mCar.show(19);
        mCar.press(138, Arrays.asList(mCar.rows(138)).indexOf("Warm +25°C outside, windows down!"));
        mCar.hide(19);
        mCar.show(9);
        mCar.press(67, 0);
        mCar.hide(9);
        // Clearing the recorded properties drops the earlier visibility of 39, so the wait below
        // passes only after the app sets it again after posting.
        mCar.properties.clear();
        mCar.show(6);
        SocialHeadUnit.waitFor(() -> mCar.visible(39));

        // The user timeline answers newest first: the template post at index 0 and the repost of
        // Bob's post at index 1.
        JSONObject posted = new JSONObject(call("/2/statuses/user_timeline.json", "access_token", token("alice"),
                "uid", "1000001"));
        assertEquals("Warm +25°C outside, windows down!",
                posted.getJSONArray("statuses").getJSONObject(0).getString("text"));
        assertEquals("Hello from Bob", posted.getJSONArray("statuses").getJSONObject(1)
                .getJSONObject("retweeted_status").getString("text"));
    }

    @Test
    public void listsThePostsNearTheCar() throws Exception {
        String bob = token("bob");
        // One post lies under a kilometre from the car's position and the other roughly a thousand
        // kilometres away, so only the near one may be listed.
        call("/2/statuses/update.json", "access_token", bob, "status", "Near the palace", "lat", "39.9163", "long", "116.3972");
        call("/2/statuses/update.json", "access_token", bob, "status", "Far away", "lat", "31.2304", "long", "121.4737");
        startCarAppAt(39.9087, 116.3975);

        mCar.show(13);
        SocialHeadUnit.waitFor(() -> mCar.visible(94));
        assertEquals(Arrays.asList("bob\nNear the palace"), Arrays.asList(mCar.rows(94)));
    }

    @Test
    public void showsTheOverviewAndReadsTheLatestPostAloud() throws Exception {
        call("/2/statuses/update.json", "access_token", token("alice"), "status", "My first post");
        startCarApp();
        mCar.show(4);
        SocialHeadUnit.waitFor(() -> mCar.visible(28));
        // Widget 23's model must hold the signed-in name, and the first row of list 28 her latest
        // post.
        assertEquals("alice", mCar.value(23));
        assertEquals("My first post", mCar.rows(28)[0]);

        // The test searches every recorded value for a table whose first cell is the post text,
        // instead of looking up the model that state 4500 reads from.
        mCar.press(37, 0);
        mCar.hide(4);
        mCar.show(4500);
        assertTrue(mCar.rows(1490)[0].startsWith("alice"));
        assertTrue(mCar.data.values().stream().anyMatch(v -> v instanceof RHMIDataTable
                && "My first post".equals(((RHMIDataTable) v).data[0][0])));
    }

    @Test
    public void findsPeopleNearbyFollowsThemAndShowsTheirTimeline() throws Exception {
        call("/2/statuses/update.json", "access_token", token("bob"), "status", "Near the palace", "lat", "39.9163",
                "long", "116.3972");
        startCarAppAt(39.9087, 116.3975);
        mCar.show(12);
        SocialHeadUnit.waitFor(() -> mCar.visible(90));
        assertTrue(mCar.rows(90)[0].startsWith("bob"));

        mCar.press(90, 0);
        mCar.hide(12);
        mCar.show(15);
        mCar.press(102, 0);
        // Following happens after a server round trip, so the server is polled until alice follows
        // uid 1000002. Exceptions are wrapped in AssertionError because BooleanSupplier cannot
        // throw checked ones.
        SocialHeadUnit.waitFor(() -> {
            try {
                return new JSONObject(call("/2/users/show.json", "access_token", token("alice"), "uid", "1000002"))
                        .getBoolean("following");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        mCar.press(101, 0);
        mCar.hide(15);
        mCar.show(14);
        SocialHeadUnit.waitFor(() -> mCar.visible(96));
        assertTrue(mCar.rows(96)[0].endsWith("Near the palace"));
    }

    @Test
    public void theTimelineButtonOfAPersonScreenShownWithNoPersonLeavesTheTimelineEmpty() throws Exception {
        // With no person chosen, pressing 101 must leave list 96 with no rows instead of failing;
        // rows gives an empty array when no table was sent.
        startCarApp();
        mCar.show(15);
        mCar.press(101, 0);
        mCar.hide(15);
        mCar.show(14);
        assertEquals(0, mCar.rows(96).length);
    }

    @Test
    public void stepsThroughTheTimelineOfAPersonNearbyWithEachPostsAuthor() throws Exception {
        String bob = token("bob");
        call("/2/statuses/update.json", "access_token", bob, "status", "Near the palace", "lat", "39.9163",
                "long", "116.3972");
        String hello = new JSONObject(call("/2/statuses/update.json", "access_token", token("alice"), "status",
                "Hello")).getString("id");
        // Bob reposts alice's post, so bob's timeline has a repost from him of a post by alice.
        call("/2/statuses/repost.json", "access_token", bob, "id", hello, "status", "Look");
        startCarAppAt(39.9087, 116.3975);
        mCar.show(12);
        SocialHeadUnit.waitFor(() -> mCar.visible(90));
        mCar.press(90, 0);
        mCar.hide(12);
        mCar.show(15);
        mCar.press(101, 0);
        mCar.hide(15);
        mCar.show(14);
        SocialHeadUnit.waitFor(() -> mCar.visible(96));
        mCar.press(96, 0);
        mCar.hide(14);
        mCar.show(16);
        // The first row names bob and then alice as the reposted author; after pressing 121 it
        // reads bob twice.
        assertEquals("bob\n转发 alice", mCar.rows(110)[0]);
        mCar.press(121, 0);
        assertEquals("bob\nbob", mCar.rows(110)[0]);
    }

    @Test
    public void showsHotPostsAndTheTimelineOfAFriendGroup() throws Exception {
        String bob = token("bob");
        String hot = new JSONObject(call("/2/statuses/update.json", "access_token", bob, "status", "Hot news"))
                .getString("id");
        call("/2/statuses/update.json", "access_token", bob, "status", "Old news");
        String alice = token("alice");
        call("/2/favorites/create.json", "access_token", alice, "id", hot);
        // Alice's group Family gets bob as its only member, so list 140 has exactly one group to
        // choose.
        String group = new JSONObject(call("/2/friendships/groups/create.json", "access_token", alice, "name",
                "Family")).getString("id");
        call("/2/friendships/groups/members/add.json", "access_token", alice, "list_id", group, "uid", "1000002");
        startCarApp();
        mCar.show(8);
        SocialHeadUnit.waitFor(() -> mCar.visible(59));
        assertEquals("bob\nHot news", mCar.rows(59)[0]);
        mCar.hide(8);

        mCar.show(11);
        SocialHeadUnit.waitFor(() -> mCar.visible(85));
        // Pressing 83 leads to state 20. Choosing its only group there brings back list 85 with
        // bob's posts newest first, and list 83 naming Family.
        mCar.press(83, 0);
        mCar.hide(11);
        mCar.show(20);
        SocialHeadUnit.waitFor(() -> mCar.rows(140).length == 1);
        mCar.press(140, 0);
        mCar.hide(20);
        mCar.show(11);
        SocialHeadUnit.waitFor(() -> mCar.visible(85) && mCar.rows(85).length > 0);
        assertEquals(Arrays.asList("bob\nOld news", "bob\nHot news"), Arrays.asList(mCar.rows(85)));
        assertTrue(mCar.rows(83)[0].contains("Family"));
    }

    @Test
    public void showsAnErrorWhenTheServerCannotBeReached() throws Exception {
        call("/2/statuses/update.json", "access_token", token("alice"), "status", "My first post");
        startCarAppAt(39.9087, 116.3975);
        // Once the server is stopped, showing state 4 must make 22 visible while keeping 21
        // hidden, and state 12 must show 87.
        mServer.stop();
        mCar.show(4);
        SocialHeadUnit.waitFor(() -> mCar.visible(22));
        assertFalse(mCar.visible(21));
        mCar.hide(4);
        mCar.show(12);
        SocialHeadUnit.waitFor(() -> mCar.visible(87));
        mCar.hide(12);

        // back online, the overview drops the error and shows its buttons again
        System.setProperty("weibo.api.server", mServer.start(0));
        // Showing state 4 again makes the app load once more; now 28 and 37 must be visible and 22
        // hidden.
        mCar.show(4);
        SocialHeadUnit.waitFor(() -> mCar.visible(28));
        assertFalse(mCar.visible(22));
        assertTrue(mCar.visible(37));
    }
}
