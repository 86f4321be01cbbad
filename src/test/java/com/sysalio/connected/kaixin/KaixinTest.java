/*
 * Tests the social app's phone activities and its car app against a local server started for each
 * test, whose base address reaches HttpManager through a system property. setUp clears the
 * ManagerHolder singleton and adds two accounts; login and call send the same POST requests the
 * app sends, so tests can seed posts and comments and check the server afterwards. startCarApp
 * saves a logged-in user in the app's preferences and creates KaixinCarApplication so that its
 * connection, services, car thread and receivers all go through a SocialHeadUnit. Car steps show
 * and hide states and press list rows, waiting with SocialHeadUnit.waitFor wherever the app loads
 * data in the background.
 */
package com.sysalio.connected.kaixin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import com.sysalio.connected.kaixin.android.activity.KaixinInfoActivity;
import com.sysalio.connected.kaixin.android.activity.KaixinLoginActivity;
import com.sysalio.connected.kaixin.android.activity.MainActivity;

import com.sysalio.connected.internal.remoting.CarConnection;
import com.sysalio.connected.kaixin.android.api.KaixinAPI;
import com.sysalio.connected.kaixin.hmi.KaixinCarApplication;
import com.sysalio.connected.kaixin.model.KaixinParameters;
import com.sysalio.connected.kaixin.model.KaixinUser;
import com.sysalio.connected.kaixin.net.HttpManager;
import com.sysalio.connected.kaixin.util.KaixinSaverReader;
import com.sysalio.connected.kaixin.util.Utility;
import com.sysalio.connected.socialsettings.ManagerHolder;
import com.sysalio.connected.socialsettings.SocialHeadUnit;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.kaixin.KaixinServer;

/**
 * Kaixin's phone screens, and its car app started from its assets, against the Kaixin stand-in
 * server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class KaixinTest {

    private KaixinServer mServer;

    private SocialHeadUnit mCar;

    @Before
    public void setUp() throws Exception {
        // Resets the static singleton so that managers from an earlier test's app do not carry
        // over.
        ReflectionHelpers.setStaticField(ManagerHolder.class, "sInstance", null);
        mServer = new KaixinServer();
        // Port 0 lets the server choose a free port; start returns the base address that
        // HttpManager reads from this property.
        System.setProperty(HttpManager.SERVER_PROPERTY, mServer.start(0));
        // The first account is the user the car app logs in as; the second account posts and
        // comments.
        mServer.addAccount("alice@example.com", "secret", "Alice");
        mServer.addAccount("bob@example.com", "pw", "Bob");
    }

    @After
    public void tearDown() {
        mServer.stop();
        // Cleared so that a later test does not reach a stopped server.
        System.clearProperty(HttpManager.SERVER_PROPERTY);
    }

    /** Logs in at the server as the app does, and returns verify and uid. */
    static JSONObject login(String email, String password) throws Exception {
        KaixinParameters params = new KaixinParameters();
        params.add("email", email);
        // Sends the MD5 of the password followed by MD5_SKEY, which is the same form the phone
        // login sends; the whole JSON reply is returned, including verify, uid and wapverify.
        params.add("password", Utility.EncoderByMd5(password + Constants.MD5_SKEY));
        return new JSONObject(HttpManager.openUrl(KaixinAPI.API_SERVER + "/login/login.php", "POST", params));
    }

    static String call(JSONObject session, String path, String... keysAndValues) {
        KaixinParameters params = new KaixinParameters();
        // Adds the session's verify to the given key and value pairs, which must come in pairs; an
        // odd count runs past the end of the array. Returns the raw reply text.
        params.add("verify", session.optString("verify"));
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.add(keysAndValues[i], keysAndValues[i + 1]);
        }
        return HttpManager.openUrl(KaixinAPI.API_SERVER + path, "POST", params);
    }

    /** Alice is logged in on the phone and the car app starts. */
    /** Opens the first post of the news list on the car and waits for its buttons. */
    private void openFirstPost() throws Exception {
        mCar.show(4);
        // List 16 is waited for before its first row is pressed; property 32/1 becoming true marks
        // the post screen as ready.
        SocialHeadUnit.waitFor(() -> mCar.visible(16));
        mCar.press(16, 0);
        mCar.hide(4);
        mCar.show(7);
        SocialHeadUnit.waitFor(() -> Boolean.TRUE.equals(mCar.properties.get("32/1")));
    }

    private void startCarApp() throws Exception {
        // Saves the user with uid, verify and wapverify, as a phone login would leave them, so the
        // car app starts logged in without going through the phone screens.
        JSONObject alice = login("alice@example.com", "secret");
        KaixinUser user = new KaixinUser(alice.getString("uid"), "alice@example.com", "");
        user.setVerify(alice.getString("verify"));
        user.setWapverify(alice.getString("wapverify"));
        Context context = RuntimeEnvironment.getApplication();
        KaixinSaverReader.saveUser(context.getSharedPreferences(Constants.KAIXIN_SHAEWD_PREFERENCES, 0), user);
        mCar = new SocialHeadUnit("kaixin");
        // Each override sends a framework call into the SocialHeadUnit, so the car app's
        // connection, services, car-thread work and broadcast receivers all go through it.
        var app = new KaixinCarApplication("kaixin", "security", context) {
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
                mCar.post(runnable);
            }

            @Override
            public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
                mCar.register(receiver, filter);
            }

            void create() {
                // Exposes onCreate to the test.
                onCreate();
            }
        };
        app.create();
    }

    /** Opens the login screen from the main screen and logs in; returns the main screen. */
    private MainActivity logInOnThePhone(String email, String password) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking the login item starts the login activity for a result, and the test builds that
        // activity from the same intent.
        main.findViewById(R.id.login_item).performClick();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        KaixinLoginActivity login = Robolectric.buildActivity(KaixinLoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.LoginID)).setText(email);
        ((EditText) login.findViewById(R.id.LoginPW)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // Waits until the login either finishes, meaning it was accepted, or puts an error on the
        // id field, meaning it was refused.
        SocialHeadUnit.waitFor(() -> login.isFinishing()
                || ((EditText) login.findViewById(R.id.LoginID)).getError() != null);
        if (login.isFinishing()) {
            // Robolectric does not hand back the result on its own, so it is passed to the main
            // activity, which then updates its status line.
            shadowOf(main).receiveResult(intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        }
        return main;
    }

    @Test
    public void logsInWithTheRightPasswordOnly() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences(Constants.KAIXIN_SHAEWD_PREFERENCES, 0);
        logInOnThePhone("alice@example.com", "wrong");
        // A refused login stores no verify token.
        assertEquals("", prefs.getString("userVerify", ""));

        MainActivity main = logInOnThePhone("alice@example.com", "secret");
        assertTrue(prefs.getString("userVerify", "").length() > 0);
        // The server gives the first account added the uid 10001.
        assertEquals("10001", prefs.getString("userID", ""));
        assertEquals("Connected as alice@example.com",
                ((TextView) main.findViewById(R.id.connection_status).findViewById(R.id.title_slot)).getText().toString());
    }

    @Test
    public void logInSendsThePasswordInTheRequestBodyNotInTheAddress() throws Exception {
        // Collects the method, URI and body of each request; the list is synchronized because the
        // handler runs on the server's threads.
        List<String> requests = Collections.synchronizedList(new ArrayList<String>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            requests.add(ex.getRequestMethod() + " " + ex.getRequestURI() + " "
                    + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // Every request gets the same success reply back; only what was sent is checked.
            byte[] body = "{\"ret\":\"0\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        // Points the app at this server instead of the one set up in setUp.
        System.setProperty(HttpManager.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            logInOnThePhone("alice@example.com", "secret");
        } finally {
            server.stop(0);
        }
        assertEquals(1, requests.size());
        String request = requests.get(0);
        // The URI must be exactly the path followed by a space, so a password carried in a query
        // string would fail startsWith; the hashed password has to be in the body.
        assertTrue(request, request.startsWith("POST /login/login.php ") && request.contains(
                "password=" + Utility.EncoderByMd5("secret" + Constants.MD5_SKEY)));
    }

    @Test
    public void showsTheInfoScreenFromTheMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.image_right).performClick();
        // The info screen is started without asking for a result, so its intent is read from the
        // application's started activities.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity info = Robolectric.buildActivity(KaixinInfoActivity.class, intent).setup().get();
        assertTrue(((TextView) info.findViewById(R.id.about_content)).getText().toString()
                .startsWith("Kaixin brings your Kaixin timeline into the car"));
    }

    @Test
    public void homeTimelineListsOwnAndFriendsPostsNewestFirst() throws Exception {
        // The second account posts first and the logged-in user posts after it, so newest-first
        // puts the logged-in user's post on top.
        call(login("bob@example.com", "pw"), "/home/update_status.php", "state", "Hello from Bob");
        call(login("alice@example.com", "secret"), "/home/update_status.php", "state", "Alice was here");
        startCarApp();

        mCar.show(4);
        SocialHeadUnit.waitFor(() -> mCar.visible(16));
        String[] rows = mCar.rows(16);
        assertEquals(2, rows.length);
        assertTrue(rows[0], rows[0].contains("Alice was here"));
        assertTrue(rows[1], rows[1].contains("Bob") && rows[1].contains("Hello from Bob"));
    }

    @Test
    public void postsATemplateWithTheCarsValues() throws Exception {
        startCarApp();
        // Id 78 converts to SensorOutsideTemperature, as CarDataConverterTest shows; the template
        // below is filled with this value.
        SocialHeadUnit.carData(78, "{\"temperatureExterior\":10}");

        mCar.show(6);
        String[] templates = mCar.rows(22);
        // The template is found by its filled text, in which 10 reads as +10°C; if that text is
        // missing, indexOf gives -1.
        int cool = Arrays.asList(templates).indexOf("A cool +10°C outside, a good day for a drive.");
        mCar.press(22, cool);
        mCar.hide(6);
        mCar.show(8);
        assertEquals("A cool +10°C outside, a good day for a drive.", mCar.rows(42)[0]);
        // Pressing 47 sends the post, and the test waits for component 65 on state 10 before
        // asking the server for it.
        mCar.press(47, 0);
        mCar.hide(8);
        mCar.show(10);
        SocialHeadUnit.waitFor(() -> mCar.visible(65));

        // Reads the post back from the server's record list, asking for at most 5 records.
        assertTrue(call(login("alice@example.com", "secret"), "/record/list.php", "n", "5")
                .contains("A cool +10°C outside"));
    }

    @Test
    public void likesAPostListsItsCommentsAndShowsOne() throws Exception {
        JSONObject bob = login("bob@example.com", "pw");
        // The rid from the post's reply identifies the post when comments are added.
        String id = new JSONObject(call(bob, "/home/update_status.php", "state", "Hello from Bob")).getString("rid");
        JSONObject alice = login("alice@example.com", "secret");
        call(alice, "/comment/add.php", "id", id, "content", "Hi Bob");
        call(bob, "/comment/add.php", "id", id, "content", "Hi Alice");
        startCarApp();
        openFirstPost();
        mCar.press(31, 0);
        // The like counts as stored once the server's reply for the post shows selfup as 1 for the
        // logged-in user.
        SocialHeadUnit.waitFor(() -> call(alice, "/comment/app.php", "id", id).contains("\"selfup\":\"1\""));
        mCar.press(32, 0);
        mCar.hide(7);
        mCar.show(5);
        SocialHeadUnit.waitFor(() -> mCar.visible(20));
        // Comments show as author, a newline and the text, in the order they were added; list 17
        // holds their count.
        assertEquals(Arrays.asList("Alice\nHi Bob", "Bob\nHi Alice"), Arrays.asList(mCar.rows(20)));
        assertEquals("2", mCar.rows(17)[0]);

        mCar.press(20, 0);
        mCar.hide(5);
        mCar.show(9);
        // Opening a comment shows its text alone, and returning to state 5 shows the count again.
        assertEquals("Hi Bob", mCar.rows(54)[0]);
        mCar.hide(9);
        mCar.show(5);
        assertTrue(mCar.visible(17));
    }

    @Test
    public void comingBackFromTheCommentsShowsThePostAndItsCommentsAgain() throws Exception {
        JSONObject bob = login("bob@example.com", "pw");
        String id = new JSONObject(call(bob, "/home/update_status.php", "state", "Hello from Bob")).getString("rid");
        call(bob, "/comment/add.php", "id", id, "content", "Hi Alice");
        startCarApp();
        openFirstPost();
        mCar.press(32, 0);
        mCar.hide(7);
        mCar.show(5);
        SocialHeadUnit.waitFor(() -> mCar.rows(20).length == 1);

        mCar.press(20, 0);
        mCar.hide(5);
        mCar.show(9);
        mCar.hide(9);
        mCar.show(5);
        // After the round trip through one comment, the list is refilled, and the post screen's
        // list 28 holds only the post's text.
        SocialHeadUnit.waitFor(() -> mCar.rows(20).length == 1);
        assertEquals("Bob\nHi Alice", mCar.rows(20)[0]);
        mCar.hide(5);
        mCar.show(7);
        SocialHeadUnit.waitFor(() -> Boolean.TRUE.equals(mCar.properties.get("32/1")));
        assertEquals(Arrays.asList("Hello from Bob"), Arrays.asList(mCar.rows(28)));
    }

    @Test
    public void showsAFailureWhenKaixinDoesNotAnswer() throws Exception {
        startCarApp();
        // Nothing listens on loopback port 1, so every request the app makes after it has started
        // fails to connect.
        System.setProperty(HttpManager.SERVER_PROPERTY, "http://127.0.0.1:1");

        mCar.show(4);
        // When loading fails, component 11 appears and 12 stays hidden; on state 10, 66 appears
        // and 64 stays hidden.
        SocialHeadUnit.waitFor(() -> mCar.visible(11));
        assertFalse(mCar.visible(12));
        mCar.hide(4);
        mCar.show(10);
        SocialHeadUnit.waitFor(() -> mCar.visible(66));
        assertFalse(mCar.visible(64));
    }
}
