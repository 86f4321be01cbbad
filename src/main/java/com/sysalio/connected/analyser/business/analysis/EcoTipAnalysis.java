/*
 * Tracks eco tips that arrive as Otto events and turns them into star penalties for three ratings:
 * accelerating, braking and shifting. Each counted tip adds 0.5 to its category's malus and raises
 * a tip total. The getXxxStarsWithEcoTips methods first let elapsed time wear the malus down, then
 * subtract it from the given rating and clamp out-of-range results to 0. While the car moves, a
 * recalculation at least 60 s after the category's last tip returns half a star and restarts that
 * window. While the car stands, the last-tip time is pushed forward so that standing time does not
 * count. Movement and the current tip are read from the shared DrivingAnalysisCdsInterface.
 */
package com.sysalio.connected.analyser.business.analysis;

import com.sysalio.connected.analyser.event.EcoTipEvent;
import com.sysalio.connected.analyser.util.ContinuousSeconds;
import com.sysalio.connected.car.data.DrivingEcoTip;
import com.sysalio.connected.internal.util.Logger;
import com.squareup.otto.Subscribe;

import org.joda.time.DateTime;

public class EcoTipAnalysis {

    private static final Logger sLogger = Logger.getLogger("connected.analyser");
    /**
     * Read for isCarMoving() and its ecoTip field, and never written in this class.
     */
    private final DrivingAnalysisCdsInterface mCdsInterface;

    private static final int RATING_THRESHOLD = 5;
    /**
     * The penalty added per tip, and also the step in which stars are regained. Regained amounts
     * are rounded down to a multiple of it.
     */
    private static final double ECO_TIP_MALUS = 0.5;
    /**
     * How long a category must go without a new tip, while moving, before half a star is regained.
     */
    private static final ContinuousSeconds RESET_TIME = ContinuousSeconds.seconds(60);

    /**
     * Counts only tips that changed a malus. NO_TIP and unlisted tips leave it unchanged.
     */
    private int mEcoTipCounter;

    /**
     * Start of each category's current regain window. Null means no window is running, so the next
     * tip sets the malus instead of adding to it.
     */
    private DateTime mLastAcceleratingTip;
    private DateTime mLastBrakingTip;
    private DateTime mLastShiftingTip;

    /**
     * The standstill branch measures from these times when it shifts the last-tip time forward.
     */
    private DateTime mLastAcceleratingRecalculation;
    private DateTime mLastBrakingRecalculation;
    private DateTime mLastShiftingRecalculation;

    /**
     * Penalties in stars. They start at 0.5, change by 0.5 or drop to 0, so they stay multiples of
     * 0.5.
     */
    private double mCurrentAcceleratingMalus;
    private double mCurrentBrakingMalus;
    private double mCurrentShiftingMalus;

    /**
     * Keeps the reference, so later changes to the interface's ecoTip are seen by the getters.
     */
    EcoTipAnalysis(DrivingAnalysisCdsInterface cdsInterface) {
        mCdsInterface = cdsInterface;
    }

    /**
     * Returns every field to its initial state, so the next tip in any category starts a fresh 0.5
     * malus.
     */
    void reset() {
        mEcoTipCounter = 0;
        mLastAcceleratingTip = null;
        mLastBrakingTip = null;
        mLastShiftingTip = null;
        mLastAcceleratingRecalculation = null;
        mLastBrakingRecalculation = null;
        mLastShiftingRecalculation = null;
        mCurrentAcceleratingMalus = 0;
        mCurrentBrakingMalus = 0;
        mCurrentShiftingMalus = 0;
    }

    /**
     * The cast truncates, so 5.9 passes ((int) 5.9 = 5 <= 5) while 6.0 fails. Zero and negatives
     * fail on rating > 0, so a malus at least as large as the rating yields 0.
     */
    private boolean isValidRating(double rating) {
        return (int) rating <= RATING_THRESHOLD && rating > 0;
    }

    /**
     * Recalculates first so the malus reflects elapsed time. For example, 4.0 stars with a 1.0
     * malus gives 3.0, while 0.5 stars with a 1.0 malus gives -0.5, which is clamped to 0.
     */
    public double getAcceleratingStarsWithEcoTips(double currentAccelerationStars) {
        recalculateAccelerationMalus();

        double newAccelerationStars = currentAccelerationStars - mCurrentAcceleratingMalus;
        if (!isValidRating(newAccelerationStars)) {
            newAccelerationStars = 0;
        }

        return newAccelerationStars;
    }

    /**
     * Same steps as the accelerating variant, applied to the braking malus and timestamps.
     */
    public double getBrakingStarsWithEcoTips(double currentBrakingStars) {
        recalculateBrakingMalus();

        double newBrakingStars = currentBrakingStars - mCurrentBrakingMalus;
        if (!isValidRating(newBrakingStars)) {
            newBrakingStars = 0;
        }

        return newBrakingStars;
    }

    /**
     * Same steps as the accelerating variant, applied to the shifting malus and timestamps.
     */
    public double getShiftingStarsWithEcoTips(double currentShiftingStars) {
        recalculateShiftingMalus();

        double newShiftingStars = currentShiftingStars - mCurrentShiftingMalus;
        if (!isValidRating(newShiftingStars)) {
            newShiftingStars = 0;
        }

        return newShiftingStars;
    }

    public boolean hasEcoTipForDisplaying() {
        return mCdsInterface.ecoTip != DrivingEcoTip.NO_TIP && mCdsInterface.ecoTip != DrivingEcoTip.INVALID;
    }

    public DrivingEcoTip getCurrentEcoTip() {
        return mCdsInterface.ecoTip;
    }

    /**
     * The total since construction or the last reset().
     */
    int getNumberOfEcoTips() {
        return mEcoTipCounter;
    }

    public double getCurrentAcceleratingMalus() {
        return mCurrentAcceleratingMalus;
    }

    public double getCurrentBrakingMalus() {
        return mCurrentBrakingMalus;
    }

    public double getCurrentShiftingMalus() {
        return mCurrentShiftingMalus;
    }

    /**
     * Otto calls this for each posted EcoTipEvent once this object is registered on the bus.
     */
    @Subscribe
    public void onEcoTip(EcoTipEvent event) {
        sLogger.i("Received EcoTipEvent: %s", event);

        // Three tip kinds feed the accelerating malus, one feeds braking and one feeds shifting.
        // NO_TIP and any other value change nothing.
        switch (event.getEcoTip()) {
            case NO_TIP:
                break;
            case REDUCE_ACCELERATION:
            case REDUCE_SPEED:
            case SELECT_GEAR_DRIVE:
                // No window is running, so the malus is set rather than added, and the
                // recalculation clock starts so that a later standstill can be measured.
                if (mLastAcceleratingTip == null) {
                    mCurrentAcceleratingMalus = ECO_TIP_MALUS;
                    mLastAcceleratingRecalculation = DateTime.now();
                }
                else {
                    // Recalculating before adding applies time already earned. For example, while
                    // moving with a malus of 1.0 and the last tip 70 s ago, the malus drops to
                    // 0.5, and this tip brings it back to 1.0.
                    recalculateAccelerationMalus();
                    mCurrentAcceleratingMalus += ECO_TIP_MALUS;
                }
                // Restarts the 60 s regain window from this tip.
                mLastAcceleratingTip = DateTime.now();
                mEcoTipCounter++;
                break;
            case ANTICIPATE_BRAKE:
                if (mLastBrakingTip == null) {
                    mCurrentBrakingMalus = ECO_TIP_MALUS;
                    mLastBrakingRecalculation = DateTime.now();
                }
                else {
                    recalculateBrakingMalus();
                    mCurrentBrakingMalus += ECO_TIP_MALUS;
                }
                mLastBrakingTip = DateTime.now();
                mEcoTipCounter++;
                break;
            case CHANGE_TO_RECOMMENDED_GEAR:
                if (mLastShiftingTip == null) {
                    mCurrentShiftingMalus = ECO_TIP_MALUS;
                    mLastShiftingRecalculation = DateTime.now();
                }
                else {
                    recalculateShiftingMalus();
                    mCurrentShiftingMalus += ECO_TIP_MALUS;
                }
                mLastShiftingTip = DateTime.now();
                mEcoTipCounter++;
                break;
            default:
                break;
        }
    }

    /**
     * The branch follows isCarMoving() at call time. The anonymous updaters write results back to
     * the accelerating fields, because the helpers receive only field values.
     */
    private void recalculateAccelerationMalus() {
        if (mCdsInterface.isCarMoving()) {
            recalculateMalusWhileCarIsMoving(mLastAcceleratingTip, mCurrentAcceleratingMalus, new LastTipUpdater() {
                @Override
                public void update(DateTime lastTip) {
                    mLastAcceleratingTip = lastTip;
                }
            }, new MalusUpdater() {
                @Override
                public void update(double malus) {
                    mCurrentAcceleratingMalus = malus;
                }
            });
        }
        else {
            recalculateMalusWhileCarNotMoving(mLastAcceleratingRecalculation, mLastAcceleratingTip, new LastTipUpdater() {
                @Override
                public void update(DateTime lastTip) {
                    mLastAcceleratingTip = lastTip;
                }
            });
        }

        // Stamped last in every case, so the next standstill recalculation measures only the time
        // since this call.
        mLastAcceleratingRecalculation = DateTime.now();
    }

    private void recalculateBrakingMalus() {
        if (mCdsInterface.isCarMoving()) {
            recalculateMalusWhileCarIsMoving(mLastBrakingTip, mCurrentBrakingMalus, new LastTipUpdater() {
                @Override
                public void update(DateTime lastTip) {
                    mLastBrakingTip = lastTip;
                }
            }, new MalusUpdater() {
                @Override
                public void update(double malus) {
                    mCurrentBrakingMalus = malus;
                }
            });
        }
        else {
            recalculateMalusWhileCarNotMoving(mLastBrakingRecalculation, mLastBrakingTip, new LastTipUpdater() {
                @Override
                public void update(DateTime lastTip) {
                    mLastBrakingTip = lastTip;
                }
            });
        }

        mLastBrakingRecalculation = DateTime.now();
    }

    private void recalculateShiftingMalus() {
        if (mCdsInterface.isCarMoving()) {
            recalculateMalusWhileCarIsMoving(mLastShiftingTip, mCurrentShiftingMalus, new LastTipUpdater() {
                @Override
                public void update(DateTime lastTip) {
                    mLastShiftingTip = lastTip;
                }
            }, new MalusUpdater() {
                @Override
                public void update(double malus) {
                    mCurrentShiftingMalus = malus;
                }
            });
        }
        else {
            recalculateMalusWhileCarNotMoving(mLastShiftingRecalculation, mLastShiftingTip, new LastTipUpdater() {
                @Override
                public void update(DateTime lastTip) {
                    mLastShiftingTip = lastTip;
                }
            });
        }

        mLastShiftingRecalculation = DateTime.now();
    }

    /**
     * Nothing changes until 60 s have passed. For example, with the last tip 150 s ago: 150 / 60 *
     * 0.5 = 1.25, minus 1.25 % 0.5 = 0.25 gives 1.0, which is then cut to 0.5. A malus of 1.5
     * becomes 1.0.
     */
    private void recalculateMalusWhileCarIsMoving(DateTime lastTipDate, double currentMalus,
            LastTipUpdater tipUpdater, MalusUpdater malusUpdater) {
        if (lastTipDate != null) {
            ContinuousSeconds timeSinceLastTip = ContinuousSeconds.secondsBetween(lastTipDate, DateTime.now());
            if (timeSinceLastTip.isGreaterOrEqual(RESET_TIME)) {
                double regainedStars = timeSinceLastTip.getSeconds() / RESET_TIME.getSeconds() * ECO_TIP_MALUS;
                regainedStars -= regainedStars % ECO_TIP_MALUS;

                if (regainedStars > 0) {
                    // at most half a star is regained per recalculation, so
                    // restart the timer from now
                    tipUpdater.update(DateTime.now());
                    regainedStars = ECO_TIP_MALUS;
                }

                // Only a malus below the regained amount clears the window. A malus of exactly 0.5
                // takes the else branch and becomes 0, while the restarted window stays set.
                if (currentMalus < regainedStars) {
                    malusUpdater.update(0);

                    // all malus has been reduced. Reset the last tip time to
                    // null because it is irrelevant in this context
                    tipUpdater.update(null);
                }
                else {
                    malusUpdater.update(currentMalus - regainedStars);
                }
            }
        }
    }

    /**
     * Example: tip at 0 s, last recalculation at 30 s, standing until 90 s. The tip time moves to
     * 0 + 60 = 60 s, so the next moving recalculation counts only the 30 s driven. Nothing happens
     * until both times are set.
     */
    private void recalculateMalusWhileCarNotMoving(DateTime lastRecalculationDate,
            DateTime lastTipDate, LastTipUpdater updater) {
        if (lastTipDate != null && lastRecalculationDate != null) {
            // time spent standing still does not count towards regaining stars
            ContinuousSeconds timeSinceLastRecalculation = ContinuousSeconds
                    .secondsBetween(lastRecalculationDate, DateTime.now());
            updater.update(lastTipDate.plus(timeSinceLastRecalculation
                    .toPeriod()));
        }
    }

    /**
     * Lets the shared helpers write back to whichever category's last-tip field the caller chose.
     * Passing null ends the regain window.
     */
    private interface LastTipUpdater {
        void update(DateTime lastTip);
    }

    /**
     * Writes a new malus into the caller's category field.
     */
    private interface MalusUpdater {
        void update(double malus);
    }
}
