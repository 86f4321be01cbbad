/*
 * Runs the dashboard's activities under Robolectric against the CarApplicationStore singleton,
 * which is reset around every test and so belongs to this test's application. Apps are added with
 * addApp, a minimal JSON descriptor with a status and actions, before the screens are built. Time
 * moves through the main looper's idle. Started activities are read from the shadow application,
 * so each test checks what a tap actually launched. Touches, drags and swipes are dispatched as
 * events, with the system clock moved on in 16 ms frames so that scrollers and animations advance.
 */
package com.sysalio.connected.base.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.sysalio.connected.base.R;
import com.sysalio.connected.base.ui.main.draggrid.DragGridAdapter;
import com.sysalio.connected.base.ui.main.draggrid.DragGridView;
import com.sysalio.connected.base.ui.main.fragments.AppGridTopFragment;
import com.sysalio.connected.base.util.ConnectedPreferences;
import com.sysalio.connected.base.util.LeakyBucket;
import com.sysalio.connected.core.services.application.CarApplicationStore;
import com.sysalio.connected.core.services.application.CarApplicationUpdateService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private CarApplicationStore store;

    @Before
    public void setUp() throws Exception {
        // Reset before getInstance, so that the store is created for this test's application.
        resetStore();
        store = CarApplicationStore.getInstance(app);
        // The tutorial is marked as done and highlighted beforehand; the tutorial test sets it
        // back to not done.
        ConnectedPreferences.setTutorialAbsolved(app, true);
        ConnectedPreferences.setTutorialWasHighlighted(app, true);
    }

    /** The store is a singleton bound to the first application that asks: unbind it from this test's. */
    @After
    public void tearDown() throws Exception {
        resetStore();
    }

    /**
     * Clears the static sInstance field by reflection, so the next getInstance builds a new store.
     */
    static void resetStore() throws Exception {
        java.lang.reflect.Field instance = CarApplicationStore.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private void addApp(String id, String status, String main, String settings) {
        // The descriptor uses the id as the app's English name as well, which is why a tile's text
        // shows the id. The main and settings arguments become the actions that tile taps start.
        store.updateApp(id, "{\"id\":\"" + id + "\",\"name\":{\"en\":\"" + id + "\"}}", status, null, null,
                main, settings, "launch", "md5", 1);
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by the given milliseconds, running each task that falls
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private Intent nextStartedActivity() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Fails here if nothing was started, rather than later on a null intent.
        assertNotNull(intent);
        return intent;
    }

    @Test
    public void startUpReachesTheDashboardOnceTheDisclaimerIsAccepted() {
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
        TextView terms = startup.findViewById(R.id.agb_content);
        assertTrue(terms.getText().toString().contains("Terms of use"));
        TextView privacy = startup.findViewById(R.id.privacy_content);
        assertTrue(privacy.getText().toString().contains("Tap Accept"));
        // Nothing is launched while the disclaimer is still open.
        assertNull(shadowOf(app).getNextStartedActivity());

        startup.findViewById(R.id.popup_ok).performClick();
        assertTrue(((com.sysalio.connected.base.MainApplication) app).isLegalDisclaimerAccepted());
        assertNull(startup.findViewById(R.id.agb_content));
        // The first broadcast sent is the car application query, which names the action to reply
        // with.
        Intent query = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.sysalio.connected.app.ACTION_CAR_APPLICATION_QUERY", query.getAction());
        assertEquals("com.sysalio.connected.bmw.cn.ACTION_APPLICATION_UPDATE",
                query.getStringExtra("EXTRA_QUERY_REQUESTOR_ACTION"));
        idle(10);

        // the app scan's receiver answers with the app of each asset folder through the update service
        Intent update;
        // Drains every started service intent, handling each one in a freshly built update service
        // that is destroyed afterwards.
        while ((update = shadowOf(app).getNextStartedService()) != null) {
            assertEquals(CarApplicationUpdateService.class.getName(), update.getComponent().getClassName());
            Robolectric.buildIntentService(CarApplicationUpdateService.class, update).create()
                    .handleIntent().destroy();
        }
        idle(10);

        assertTrue(store.getAppIds().contains("selfdiagnose"));
        // The dashboard is started last, and the startup activity finishes itself.
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(startup.isFinishing());
    }

    @Test
    public void dragToTheActiveGridActivatesTheApp() {
        // A deactivated app shows in the bottom pool grid.
        addApp("news", "DEACTIVATED", "com.example.news.MAIN", null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        DragGridView bottom = (DragGridView) main.findViewById(R.id.pager_bottom)
                .findViewById(R.id.drag_app_grid);
        View tile = bottom.getChildAt(0);
        assertEquals("news", ((TextView) tile.findViewById(R.id.text_slot)).getText().toString());

        long now = SystemClock.uptimeMillis();
        float x = tile.getLeft() + tile.getWidth() / 2f;
        float y = tile.getTop() + tile.getHeight() / 2f;
        // A press held for a second before the drag begins.
        bottom.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        idle(1000);
        DragGridView top = AppGridTopFragment.getDragGridView();
        top.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).build());
        // The drop carries the dragged tile as its local state; after it, the app is active and
        // first in the top grid.
        top.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP)
                .setX(10).setY(10).setLocalState(tile).build());
        idle(100);

        assertEquals("ACTIVATED", store.getAppStatus("news"));
        DragGridAdapter active = (DragGridAdapter) AppGridTopFragment.getDragGridView().getAdapter();
        assertEquals("news", active.getItem(0).getAppID());
    }

    @Test
    public void appsUpdatedWhilePausedShowOnResume() {
        addApp("news", "DEACTIVATED", "com.example.news.MAIN", null);
        ActivityController<MainActivity> dashboard = Robolectric.buildActivity(MainActivity.class).setup();
        idle(100);
        dashboard.pause();
        store.updateAppStatus("news", "ACTIVATED");
        // The update broadcast arrives while the dashboard is paused.
        LocalBroadcastManager.getInstance(app).sendBroadcast(
                new Intent("com.sysalio.connected.app.ACTION_CAR_APPLICATIONS_UPDATED"));
        idle(100);
        dashboard.resume();
        // The new status shows only after resume, with a single active tile.
        idle(100);

        DragGridAdapter active = (DragGridAdapter) AppGridTopFragment.getDragGridView().getAdapter();
        assertEquals(1, active.getCount());
        assertEquals("news", active.getItem(0).getAppID());
    }

    @Test
    public void pageIndicatorStaysOnTheSwipedToPage() {
        // Sixty activated apps, enough for at least three pages of the top grid.
        for (int i = 10; i < 70; i++) {
            addApp("app" + i, "ACTIVATED", "com.example.app" + i + ".MAIN", null);
            store.updateAppStatus("app" + i, "ACTIVATED");
        }
        ActivityController<MainActivity> dashboard = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = dashboard.get();
        idle(100);
        ViewPager pager = main.findViewById(R.id.pager_top);
        assertTrue(pager.getAdapter().getCount() >= 3);

        // a finger's swipe to the left: the pager creates the next page once it has scrolled
        pager.beginFakeDrag();
        for (int step = 0; step < 6; step++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            // Six moves of a tenth of the pager's width each, 60% in all, with the clock moved 16
            // ms before each.
            pager.fakeDragBy(-pager.getWidth() / 10f);
        }
        pager.endFakeDrag();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        View window = main.getWindow().getDecorView();
        // A bitmap the size of the window, for the frames below to draw into.
        Canvas screen = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(),
                Bitmap.Config.ARGB_8888));
        // each frame draws the window, which moves the pager's scroll on
        for (int frame = 0; frame < 100; frame++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            window.draw(screen);
            looper.idle();
        }

        assertEquals(1, pager.getCurrentItem());
        // Both the pager and the page indicator's mPageActive field land on page 1.
        assertEquals(1, (int) ReflectionHelpers.getField(
                main.findViewById(R.id.app_grid_active_indicator), "mPageActive"));
        // the grid's pages are static: leave none of these behind for the next dashboard
        dashboard.pause().stop().destroy();
    }

    /** A finger's tap on a tab as the window gets it, then the tab scroller's frames, 16 ms apart. */
    private static void tapTab(Activity activity, int id) {
        View tab = activity.findViewById(id);
        int[] at = new int[2];
        // Window coordinates, because the events are sent to the window's root view.
        tab.getLocationInWindow(at);
        float x = at[0] + tab.getWidth() / 2f;
        float y = at[1] + tab.getHeight() / 2f;
        View root = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int frame = 0; frame < 100; frame++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            Duration next = looper.getNextScheduledTaskTime();
            // A zero time means nothing is scheduled; otherwise at most one task runs per frame,
            // once its time has come.
            if (!next.isZero() && next.toMillis() <= SystemClock.uptimeMillis()) {
                looper.runOneTask();
            }
        }
    }

    @Test
    public void appPoolTabOpensAgainAfterItWasClosed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        View pool = main.findViewById(R.id.drag_app_pane);

        // Tapping the lower tab opens the pool, the upper one closes it, and the lower one opens
        // it again.
        tapTab(main, R.id.tab_app_text_below);
        assertTrue(pool.isShown());
        tapTab(main, R.id.tab_app_text_above);
        assertFalse(pool.isShown());
        tapTab(main, R.id.tab_app_text_below);
        assertTrue(pool.isShown());
    }

    /** The tab handle's finger positions, halved when full: every other one stays, the newest too. */
    @Test
    public void fullHandleBucketKeepsEveryOtherPositionAndTheNewest() {
        LeakyBucket<Integer> bucket = new LeakyBucket<Integer>(10, 60000);
        for (int y = 0; y < 10; y++) {
            // The ten adds fill the bucket to its capacity of ten.
            bucket.add(y);
        }
        for (int y = 1; y < 10; y += 2) {
            // Only 1, 3, 5, 7 and 9 come out, oldest first.
            assertEquals(Integer.valueOf(y), bucket.consume());
        }
        try {
            // The sixth consume finds the bucket empty and must throw.
            bucket.consume();
            fail();
        } catch (IndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void tileTapStartsTheAppsMainOrSettingsAction() {
        addApp("analyser", "NOT_CONFIGURED", "com.example.analyser.MAIN", "com.example.analyser.SETTINGS");
        addApp("news", "ACTIVATED", "com.example.news.MAIN", null);
        addApp("pia", "ACTIVATED", "com.example.pia.MAIN", "com.example.pia.SETTINGS");
        // Every app is activated, including analyser, which was added as not configured.
        store.updateAppStatus("analyser", "ACTIVATED");
        store.updateAppStatus("news", "ACTIVATED");
        store.updateAppStatus("pia", "ACTIVATED");
        Robolectric.buildActivity(MainActivity.class).setup();
        idle(100);
        GridView top = AppGridTopFragment.getDragGridView();

        // The tile at position 1 is news, which is activated, so its main action is started.
        top.performItemClick(top.getChildAt(1), 1, 1);
        assertEquals("com.example.news.MAIN", nextStartedActivity().getAction());

        store.updateAppStatus("pia", "NOT_CONFIGURED");
        top = AppGridTopFragment.getDragGridView();
        ((DragGridAdapter) top.getAdapter()).getItem(2).setStatus("NOT_CONFIGURED");
        top.performItemClick(top.getChildAt(2), 2, 2);
        assertEquals("com.example.pia.SETTINGS", nextStartedActivity().getAction());
    }

    @Test
    public void infoScreensShowTheirTexts() throws Exception {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        String[] expected = {"Terms of use", "Software licences", "Privacy", "Imprint"};
        // Parallel arrays: each info row, the view that holds its text, and a phrase that the text
        // must contain.
        int[] rows = {R.id.connected_info_agb, R.id.connected_info_about,
                R.id.connected_info_privacy_disclosure, R.id.connected_info_imprint};
        int[] texts = {R.id.content, R.id.text_software_licenses_content, R.id.info_content, R.id.info_content};
        String[] bodies = {"traffic rules", "Apache License", "privacy notice", "Example Street"};
        for (int i = 0; i < rows.length; i++) {
            info.findViewById(rows[i]).performClick();
            Intent opened = nextStartedActivity();
            @SuppressWarnings("unchecked")
            Class<android.app.Activity> screenClass = (Class<android.app.Activity>) Class.forName(
                    opened.getComponent().getClassName());
            // Each screen is built from the class named in the started intent, with that intent.
            android.app.Activity screen = Robolectric.buildActivity(screenClass, opened).setup().get();
            String text = ((TextView) screen.findViewById(texts[i])).getText().toString();
            assertTrue(expected[i] + ": " + text, text.contains(bodies[i]));
        }

        info.findViewById(R.id.connected_info_feedback).performClick();
        android.app.Dialog popup = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Confirming the feedback dialog starts a chooser, which wraps the ACTION_SEND mail intent
        // in EXTRA_INTENT.
        popup.findViewById(R.id.popup_btn_ok).performClick();
        Intent chooser = nextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The mail's first recipient is checked.
        assertEquals("feedback@connected-service.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void tutorialEndMarksItDoneAndShowsTheDashboard() {
        ConnectedPreferences.setTutorialAbsolved(app, false);
        // The extra is false, so the tutorial runs as if it were not opened from the info section.
        InfoTutorialActivity tutorial = Robolectric.buildActivity(InfoTutorialActivity.class,
                new Intent(app, InfoTutorialActivity.class).putExtra("accessedFromInfoSection", false))
                .setup().get();
        // The last pager icon ends the tutorial.
        tutorial.findViewById(R.id.pager_bar_icon_6).performClick();

        assertTrue(ConnectedPreferences.isTutorialAbsolved(app));
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(tutorial.isFinishing());
    }
}
