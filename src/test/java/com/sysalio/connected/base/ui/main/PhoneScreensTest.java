/*
 * Robolectric tests of phone-side screens: settings opening the connection check, FAQ screens
 * leaving the FAQ repository's static listener list, the HMI connect dialog surviving recreation,
 * and the lock screen tracking accessory-state broadcasts. Broadcasts go through the shared
 * Application, and each step that expects a reaction first idles the main looper so queued
 * receivers and posted work run. A context for a second installed package sends broadcasts that
 * the app must ignore. After each test DashboardTest.resetStore runs so its state cannot carry
 * over.
 */
package com.sysalio.connected.base.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sysalio.connected.Connected;
import com.sysalio.connected.base.R;
import com.sysalio.connected.base.ui.main.business.FAQRepository;
import com.sysalio.connected.util.hmi.HmiConnectionHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhoneScreensTest {

    /**
     * The shared Robolectric application, whose shadow records the activities and services started
     * during a test; the tests drain these one at a time.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        // Runs after every test, whether it passed or failed, so whatever resetStore clears cannot
        // leak into the next test.
        DashboardTest.resetStore();
    }

    /**
     * Builds the accessory-info broadcast, whose EXTRA_STATE carries the connection state; the
     * tests send ATTACHED, GOT_HANDSHAKE, WORKING and DETACHED.
     */
    private static Intent accessoryInfo(String state) {
        return new Intent("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_INFO")
                .putExtra("EXTRA_STATE", state);
    }

    @Test
    public void settingsOpenCheckConnection() {
        Activity settings = Robolectric.buildActivity(
                com.sysalio.connected.bmw.base.ui.main.SettingsActivity.class).setup().get();
        // This settings screen must keep the drivers-profile entry hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.list_item_drivers_profile).getVisibility());

        settings.findViewById(R.id.list_item_connection).performClick();
        // The click only records a start request in the shadow application, so the test rebuilds
        // the activity from that recorded intent to follow it.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(CheckConnectionActivity.class.getName(), opened.getComponent().getClassName());

        CheckConnectionActivity check = Robolectric.buildActivity(CheckConnectionActivity.class, opened)
                .setup().get();
        TextView headline = check.findViewById(R.id.textView1);
        assertEquals("Connect your phone", headline.getText().toString());
    }

    @Test
    public void closedFaqScreensAreNoLongerToldOfContentUpdates() {
        // The list is read once and its size is checked again after each screen is destroyed; a
        // size back at the starting value shows the screen removed the listener it added.
        List<?> listeners = ReflectionHelpers.getStaticField(FAQRepository.class, "mContentListener");
        int before = listeners.size();
        Robolectric.buildActivity(InfoFAQActivity.class).setup().pause().stop().destroy();
        assertEquals(before, listeners.size());
        // The details screen is opened for topic 0, entry 0.
        Intent topic = new Intent(app, InfoFAQDetailsActivity.class).putExtra("topic", 0).putExtra("entry", 0);
        Robolectric.buildActivity(InfoFAQDetailsActivity.class, topic).setup().pause().stop().destroy();
        assertEquals(before, listeners.size());
    }

    @Test
    public void hmiConnectDialogIsShownAgainWhenItsScreenIsRecreated() {
        ActivityController<com.sysalio.connected.bmw.base.ui.main.SettingsActivity> controller =
                Robolectric.buildActivity(com.sysalio.connected.bmw.base.ui.main.SettingsActivity.class).setup();
        HmiConnectionHelper.toggleConnection(controller.get(), "news");
        // The first idle lets the dialog show before recreation; the second lets the recreated
        // screen restore it before the tag lookup.
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(controller.get().getFragmentManager().findFragmentByTag("connect_dialog"));
    }

    @Test
    public void lockScreenFollowsTheAccessoryBroadcasts() {
        Robolectric.buildActivity(com.sysalio.connected.bmw.base.ui.main.SettingsActivity.class).setup();
        app.sendBroadcast(accessoryInfo("ATTACHED"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent lock = shadowOf(app).getNextStartedActivity();
        // Settings may start other activities first, so intents are drained until the lock action
        // turns up; if none does, lock ends up null and the test fails.
        while (lock != null && !"com.sysalio.connected.bmw.cn.ACTION_LOCK_ACTIVITY".equals(lock.getAction())) {
            lock = shadowOf(app).getNextStartedActivity();
        }
        assertEquals("com.sysalio.connected.bmw.cn.ACTION_LOCK_ACTIVITY", lock.getAction());

        ActivityController<LockActivity> controller = Robolectric.buildActivity(LockActivity.class, lock).setup();
        LockActivity lockActivity = controller.get();
        ProgressBar progress = lockActivity.findViewById(R.id.connected_base_lock_progress);
        TextView status = lockActivity.findViewById(R.id.connected_base_lock_connection_status);

        app.sendBroadcast(accessoryInfo("GOT_HANDSHAKE"));
        shadowOf(Looper.getMainLooper()).idle();
        // GOT_HANDSHAKE puts progress at 50 with the connecting text; WORKING then takes it to 100
        // and the connected text without closing the screen.
        assertEquals(50, progress.getProgress());
        assertEquals("Connecting to your car…", status.getText().toString());

        app.sendBroadcast(accessoryInfo("WORKING"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100, progress.getProgress());
        assertEquals("Connected to your car", status.getText().toString());
        assertFalse(lockActivity.isFinishing());

        app.sendBroadcast(accessoryInfo("DETACHED"));
        // idleFor moves the looper clock 100 ms ahead, so a finish posted with a delay of up to
        // that long has run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(lockActivity.isFinishing());
    }

    /** Another installed app, which does not hold the app's own permission. */
    private Context otherApp() throws Exception {
        // Installing the package in the shadow package manager lets createPackageContext return a
        // context whose broadcasts come from that other package.
        PackageInfo other = new PackageInfo();
        other.packageName = "org.example.other";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        shadowOf(app.getPackageManager()).installPackage(other);
        return app.createPackageContext(other.packageName, 0);
    }

    @Test
    public void accessoryBroadcastsOfAnotherAppAreIgnored() throws Exception {
        Context otherApp = otherApp();
        // An attach request naming the current brand and a local host and port, sent from the
        // other package.
        otherApp.sendBroadcast(new Intent("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_ATTACHED")
                .putExtra("EXTRA_BRAND", Connected.sBrand.toString())
                .putExtra("EXTRA_HOST", "127.0.0.1")
                .putExtra("EXTRA_PORT", 4005));
        shadowOf(Looper.getMainLooper()).idle();
        // No service start shows the attach request from the other package was dropped.
        assertNull(shadowOf(app).getNextStartedService());

        // The app's own WORKING broadcast sets the state first, so only the foreign DETACHED could
        // make this screen finish.
        LockActivity lockActivity = Robolectric.buildActivity(LockActivity.class).setup().get();
        app.sendBroadcast(accessoryInfo("WORKING"));
        shadowOf(Looper.getMainLooper()).idle();
        otherApp.sendBroadcast(accessoryInfo("DETACHED"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(lockActivity.isFinishing());
    }
}
