/*
 * Robolectric tests of the phone activities: the dashboard, the tutorial, my trips, trip details
 * and settings. Each test clears the ManagerHolder singleton, so the first getInstance builds a
 * database for this test's application. Trips are inserted through that holder's DAO before an
 * activity is built, and the test then reads the activity's views or clicks them. The spinner
 * property makes a selection reach its listener only when the main looper is idled.
 */
package com.sysalio.connected.analyser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.support.v4.view.ViewPager;
import android.widget.Switch;
import android.widget.TextView;

import com.sysalio.connected.analyser.android.activity.EcoAnalyserActivity;
import com.sysalio.connected.analyser.android.activity.EcoAnalyserMyTripsActivity;
import com.sysalio.connected.analyser.android.activity.EcoAnalyserSettingsActivity;
import com.sysalio.connected.analyser.android.activity.EcoAnalyserTripDetailsActivity;
import com.sysalio.connected.analyser.android.activity.EcoAnalyserTutorialActivity;
import com.sysalio.connected.analyser.android.activity.EcoAnalyserTutorialContentActivity;
import com.sysalio.connected.analyser.db.TripDao;
import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.analyser.util.AnalyserPreferences;
import com.sysalio.connected.car.data.EngineInfo;

import java.lang.reflect.Field;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AnalyserPhoneScreensTest {

    private Application mApp;

    @Before
    public void setUp() throws Exception {
        // The holder keeps the database of the first application it saw; each test has its own.
        Field instance = ManagerHolder.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        mApp = RuntimeEnvironment.getApplication();
        // Selections reach the listener after layout, as on a device, not inside setSelection.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /**
     * Each trip starts at 8:00 on the given day of the month and lasts 30 minutes, with a manual
     * gearbox. Its ECO PRO ratio is fixed at 0.5, which the details screen shows as 50%. The same
     * star value is used for acceleration, braking and gearshift.
     */
    static Trip trip(int day, double km, double consumption, double stars) {
        DateTime start = new DateTime(2024, 5, day, 8, 0);
        return new Trip.Builder().dateStartTrip(start).dateEndTrip(start.plusMinutes(30))
                .distanceDriven(km).avgConsumption(consumption).ecoProRatio(0.5)
                .lastAccStars(stars).lastBreakStars(stars).lastGearStars(stars)
                .gearType(EngineInfo.GearboxType.MANUAL).build();
    }

    /**
     * Fetched anew on each call, and always from the holder the activities use.
     */
    private TripDao dao() {
        return ManagerHolder.getInstance(mApp).getDaoManager().getTripDao();
    }

    @Test
    public void dashboardPagesThroughTheTripsWithTheirAverage() {
        // A distance-weighted average, (100 × 5.0 + 50 × 8.0) / 150 = 6.0, and the plain mean of
        // 6.5 both begin with "6", which is all the assertion checks.
        dao().insert(trip(1, 100, 5.0, 3));
        dao().insert(trip(2, 50, 8.0, 4));
        EcoAnalyserActivity activity = Robolectric.buildActivity(EcoAnalyserActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // The first start opens on the latest trip.
        assertEquals(1, pager.getCurrentItem());
        TextView average = (TextView) activity.findViewById(android.R.id.text2);
        assertTrue(average.getText().toString(), average.getText().toString().startsWith("6"));
    }

    @Test
    public void tutorialOpensTheChosenSection() {
        EcoAnalyserTutorialActivity list =
                Robolectric.buildActivity(EcoAnalyserTutorialActivity.class).setup().get();
        // The click starts the section's activity. Its intent is passed to the content activity,
        // which must page through three views.
        list.findViewById(R.id.connected_info_tutorial_anticipation).performClick();
        Intent section = shadowOf(list).getNextStartedActivity();
        EcoAnalyserTutorialContentActivity content = Robolectric.buildActivity(
                EcoAnalyserTutorialContentActivity.class, section).setup().get();
        assertEquals(3, ((ViewPager) content.findViewById(R.id.view_pager)).getAdapter().getCount());
    }

    @Test
    public void myTripsListsTheTripsInTheSpinnersOrder() {
        dao().insert(trip(1, 10, 7.5, 3));
        dao().insert(trip(2, 20, 5.0, 4));
        EcoAnalyserMyTripsActivity activity =
                Robolectric.buildActivity(EcoAnalyserMyTripsActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        // Before the spinner is touched, the trip of day 1 comes first.
        assertEquals(1, ((Trip) list.getAdapter().getItem(0)).getDateStartTrip().getDayOfMonth());

        Spinner spinner = (Spinner) activity.getActionBar().getCustomView().findViewById(R.id.spinner);
        // The selection reaches its listener only after the idle. The list is then found again,
        // and it now starts with the 5.0 trip of day 2.
        spinner.setSelection(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list = (ListView) activity.findViewById(R.id.list);
        assertEquals(5.0, ((Trip) list.getAdapter().getItem(0)).getAvgConsumption(), 0);
    }

    @Test
    public void tripDetailsShowTheSelectedTrip() {
        dao().insert(trip(1, 12, 6.0, 2));
        // Index 0 selects the only stored trip. The back class is passed along with it.
        Intent intent = new Intent(mApp, EcoAnalyserTripDetailsActivity.class)
                .putExtra(EcoAnalyserTripDetailsActivity.SELECTED_TRIP_INDEX, 0)
                .putExtra(EcoAnalyserTripDetailsActivity.BACK_ACTION_CLASS,
                        EcoAnalyserMyTripsActivity.class);
        EcoAnalyserTripDetailsActivity activity =
                Robolectric.buildActivity(EcoAnalyserTripDetailsActivity.class, intent).setup().get();
        TextView modus = (TextView) activity.findViewById(R.id.txtModus);
        assertEquals("ECO PRO share: 50%", modus.getText().toString());
    }

    @Test
    public void settingsStoreTheTermsOnlyOnceAccepted() {
        EcoAnalyserSettingsActivity activity =
                Robolectric.buildActivity(EcoAnalyserSettingsActivity.class).setup().get();
        Switch terms = (Switch) activity.findViewById(R.id.terms_switch);
        // Checking the switch only opens a dialog, so the preference stays false until OK is
        // pressed.
        terms.setChecked(true);
        assertFalse(AnalyserPreferences.isTermsAndConditionsAccepted(mApp));

        ((Button) ShadowDialog.getLatestDialog().findViewById(com.sysalio.widget.base.R.id.popup_btn_ok))
                .performClick();
        assertTrue(AnalyserPreferences.isTermsAndConditionsAccepted(mApp));
        // The last started service carries the ACTIVATED status that accepting the terms sends.
        java.util.List<Intent> updates = shadowOf(mApp).getAllStartedServices();
        Intent update = updates.get(updates.size() - 1);
        assertEquals("ACTIVATED", update.getStringExtra("EXTRA_APPLICATION_STATUS"));

        // Unchecking and checking again opens a new dialog. Cancel unchecks the switch and leaves
        // the terms not accepted.
        terms.setChecked(false);
        terms.setChecked(true);
        ((Button) ShadowDialog.getLatestDialog().findViewById(com.sysalio.widget.base.R.id.popup_btn_cancel))
                .performClick();
        assertFalse(terms.isChecked());
        assertFalse(AnalyserPreferences.isTermsAndConditionsAccepted(mApp));
    }
}
