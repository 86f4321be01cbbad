/*
 * Checks rules behind the analyser without any screen. The trip DAO's insert, sort and delete run
 * on a fresh database. Trip ratings and StarHelper decide how gear stars count.
 * DrivingAnalysisVariables decides when DSC counts as deactivated, and its delayed checks run as
 * the test advances the main looper's clock.
 */
package com.sysalio.connected.analyser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sysalio.connected.analyser.business.analysis.DrivingAnalysisVariables;

import com.sysalio.connected.analyser.db.DbHelper;
import com.sysalio.connected.analyser.db.TripDao;
import com.sysalio.connected.analyser.event.DscEvent;
import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.analyser.util.StarHelper;
import com.sysalio.connected.car.data.EngineInfo;

import java.time.Duration;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class AnalyserRulesTest {

    /**
     * Each trip lasts one hour from 8:00 on the given day, with GIS present.
     */
    private static Trip trip(int day, int score, int allstarSeconds, EngineInfo.GearboxType gear) {
        DateTime start = new DateTime(2024, 5, day, 8, 0);
        return new Trip.Builder().dateStartTrip(start).dateEndTrip(start.plusHours(1))
                .avgScore(score).maxAllstarTime(allstarSeconds).gearType(gear).gisPresent(true)
                .build();
    }

    @Test
    public void tripsAreStoredWithNewIdsAndSortedForTheHighscores() {
        // The DAO is built directly on a writable database, not through ManagerHolder.
        TripDao dao = new TripDao(new DbHelper(RuntimeEnvironment.getApplication())
                .getWritableDatabase());
        dao.insert(trip(1, 7, 0, EngineInfo.GearboxType.MANUAL));
        // A null gearbox is stored and read back as null, as the score sort below shows.
        dao.insert(trip(2, 9, 125, null));
        dao.insert(trip(3, 8, 60, EngineInfo.GearboxType.AUTOMATIC));

        List<Trip> byScore = dao.getAllSortedByAvgScore(false);
        assertEquals(3, byScore.size());
        assertEquals(9, byScore.get(0).getAvgScore());
        assertNull(byScore.get(0).getGearType());
        assertEquals(125, dao.getAllSortedByMaxAllstarTime().get(0).getMaxAllstarTime());

        Trip first = dao.getAllSortedByDate(true).get(0);
        // The end time is the start plus one hour, 8:00 to 9:00 on the first day.
        assertEquals(new DateTime(2024, 5, 1, 9, 0), first.getDateEndTrip());
        assertEquals(EngineInfo.GearboxType.MANUAL, first.getGearType());
        assertTrue(first.isGsiPresent());
        assertEquals(3, dao.getAllSortedByDate(false).get(0).getDateStartTrip().getDayOfMonth());

        // deleteAll returns the number of rows removed, 3 here.
        assertEquals(3, dao.deleteAll());
        assertTrue(dao.getAll().isEmpty());
    }

    @Test
    public void gearStarsCountOnlyWithAManualGearbox() {
        // Manual: (4 + 3 + 2) / 3 = 3.0. Automatic leaves the gear stars out: (4 + 3) / 2 = 3.5,
        // with a gear rating of 0.
        Trip manual = new Trip.Builder().lastAccStars(4).lastBreakStars(3).lastGearStars(2)
                .gearType(EngineInfo.GearboxType.MANUAL).build();
        Trip automatic = new Trip.Builder().lastAccStars(4).lastBreakStars(3).lastGearStars(2)
                .gearType(EngineInfo.GearboxType.AUTOMATIC).build();
        assertEquals(3.0, manual.getTripRating().getAvgRating(), 0);
        assertEquals(3.5, automatic.getTripRating().getAvgRating(), 0);
        assertEquals(0, automatic.getTripRating().getGearshiftRating(), 0);

        // The same road values give 2.0 stars when the last flag is true and 4.0 when it is false.
        assertEquals(2.0, StarHelper.calculateRoadStars(4, 4, 0, true), 0);
        assertEquals(4.0, StarHelper.calculateRoadStars(4, 4, 0, false), 0);
    }

    @Test
    public void dscCountsAsDeactivatedOnlyAfterThreeSecondsActive() throws Exception {
        // Built by reflection, with a null argument whose type is loaded by name.
        DrivingAnalysisVariables variables = ReflectionHelpers.callConstructor(
                DrivingAnalysisVariables.class, ClassParameter.from(Class.forName(
                        "com.sysalio.connected.analyser.business.analysis.DrivingAnalysisCdsInterface"), null));
        variables.onDscChanged(new DscEvent(true));
        // idleFor advances the main looper's clock and runs the delayed tasks that fall due. One
        // second active and then three more seconds off must not mark DSC deactivated.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        variables.onDscChanged(new DscEvent(false));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(ReflectionHelpers.<Boolean>getField(variables, "dscDeactivated"));

        // Staying active for three seconds marks it deactivated.
        variables.onDscChanged(new DscEvent(true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(ReflectionHelpers.<Boolean>getField(variables, "dscDeactivated"));
    }
}
