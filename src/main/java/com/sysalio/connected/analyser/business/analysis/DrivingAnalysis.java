/*
 * Turns per-tick bonus-fuel and consumption values into half-step star ratings for braking, gear
 * shifting and acceleration, and drives the allstar mode state. On each call while the car is
 * moving, the three bonus values and the consumption are pushed into sliding queues in mVariables.
 * Their window averages give efficiency figures, which are mapped through ConversionHelper tables,
 * scaled down for short drives and rounded. Delay timestamps then limit how fast each stored
 * rating may rise or fall. The new ratings feed a combined road-star value and a bit mask that
 * decides allstar activation. All timers, window starts and ratings are fields shared with the
 * superclass and persist between calls, so results depend on the call sequence and on mNow
 * advancing.
 */
package com.sysalio.connected.analyser.business.analysis;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.CarContext;
import com.sysalio.connected.analyser.hmi.AnalyserCarApplication;
import com.sysalio.connected.analyser.util.AnalyserPreferences;
import com.sysalio.connected.analyser.util.Categories;
import com.sysalio.connected.analyser.util.ContinuousSeconds;
import com.sysalio.connected.analyser.util.ConversionHelper;
import com.sysalio.connected.analyser.util.StarHelper;

/**
 * Holds no state of its own; every delay timestamp, window start, allstar field and mVariables
 * value it touches is inherited and survives between calls to computeAnalyserScreen.
 */
class DrivingAnalysis extends AbstractDrivingAnalysis {

    /**
     * Passes all collaborators straight to the superclass; nothing else is initialised here.
     */
    DrivingAnalysis(CarContext context, CarBrand brand,
            DrivingAnalysisVariables variables, DrivingAnalysisCdsInterface cdsInterface) {
        super(context, brand, variables, cdsInterface);
        sLogger.d("DrivingAnalysis activated.");
    }
    
    /**
     * Performs one analysis step using mNow, mCarSpeed and the current mVariables inputs. It
     * updates the stored ratings in place and fires allstar status changes instead of returning a
     * value.
     */
    @Override
    public void computeAnalyserScreen() {
        // The cast requires mContext to be an AnalyserCarApplication; any other context type
        // throws ClassCastException here.
        AnalyserCarApplication app = (AnalyserCarApplication) (mContext);
        // When a last driving style is present, the whole method does nothing, so ratings, timers
        // and queues stay frozen.
        if (app.getLastDrivingStyle() == null) {
            appendDebugData(String.format(" Acceleration = %f Braking %f Gear = %f",
                    mVariables.ratioL, mVariables.ratioB, mVariables.ratioG));
            // 65535 marks an invalid speed value
            if (mCarSpeed != DrivingAnalysisConstants.InvalidValues.CAR_SPEED_INVALID && mCarSpeed > 0) {

                // Window starts are set lazily on the first moving tick. They are cleared again at
                // standstill, so each stop restarts all three 10-second windows.
                if (bonusfuelDecelerationAnalysisStart == null) {
                    bonusfuelDecelerationAnalysisStart = mNow;
                }
                if (bonusFuelGearAnalysisStart == null) {
                    bonusFuelGearAnalysisStart = mNow;
                }
                if (bonusFuelAccelerationAnalysisStart == null) {
                    bonusFuelAccelerationAnalysisStart = mNow;
                }

                // A dropped flag stays latched for at least 10 seconds: only once the window start
                // is that old is the flag cleared and the window restarted. abs() makes the result
                // independent of which timestamp is later.
                if (ContinuousSeconds.secondsBetween(bonusfuelDecelerationAnalysisStart, mNow).abs()
                        .getSeconds() >= 10.0) {
                    mVariables.bonusFuelDecelerationDropped = false;
                    // Clearing this together with the braking drop flag allows a new braking loss
                    // in the next window.
                    mVariables.starsLostForBraking = false;
                    bonusfuelDecelerationAnalysisStart = mNow;
                }
                if (ContinuousSeconds.secondsBetween(bonusFuelGearAnalysisStart, mNow).abs()
                        .getSeconds() >= 10.0) {
                    mVariables.bonusFuelGearDropped = false;
                    bonusFuelGearAnalysisStart = mNow;
                }
                if (ContinuousSeconds.secondsBetween(bonusFuelAccelerationAnalysisStart, mNow).abs()
                        .getSeconds() >= 10.0) {
                    mVariables.bfAccelLongDropped = false;
                    bonusFuelAccelerationAnalysisStart = mNow;
                }

                // A decrease against the previous bonus value sets the flag and restarts the
                // window, so each further decrease extends the latch by another 10 seconds.
                if (mPrevBonusFuelDeceleration > mVariables.bonusFuelDeceleration) {
                    mVariables.bonusFuelDecelerationDropped = true;
                    bonusfuelDecelerationAnalysisStart = mNow;
                }

                if (mPrevBonusFuelGear > mVariables.bonusFuelGear) {
                    mVariables.bonusFuelGearDropped = true;
                    bonusFuelGearAnalysisStart = mNow;
                }
                // The acceleration check uses the sum of the acceleration and too-fast bonuses,
                // the same sum that is pushed into longQueue below.
                if (mPrevBfAccelLong > mVariables.bonusFuelAcceleration + mVariables.bonusFuelTooFast) {
                    mVariables.bfAccelLongDropped = true;
                    bonusFuelAccelerationAnalysisStart = mNow;
                }
                appendDebugData(String
                        .format("bonusfuel_deceleration_dropped: %b \tbonusfuel_gear_dropped: %b \tbf_accel_long_dropped: %b \t",
                                mVariables.bonusFuelDecelerationDropped,
                                mVariables.bonusFuelGearDropped, mVariables.bfAccelLongDropped));

                // Popping before pushing keeps each queue from exceeding its capacity, so the
                // averages cover only a bounded run of recent ticks.
                if (mVariables.brakeQueue.isFull()) {
                    mVariables.brakeQueue.pop();
                }

                mVariables.brakeQueue.push(mVariables.bonusFuelDeceleration);

                if (mVariables.gearQueue.isFull()) {
                    mVariables.gearQueue.pop();
                }

                mVariables.gearQueue.push(mVariables.bonusFuelGear);

                if (mVariables.longQueue.isFull()) {
                    mVariables.longQueue.pop();
                }

                mVariables.longQueue.push(mVariables.bonusFuelAcceleration
                        + mVariables.bonusFuelTooFast);

                if (mVariables.consQueue.isFull()) {
                    mVariables.consQueue.pop();
                }

                // Consumption is scaled by the tick length DELTA_T before queuing, in the same way
                // for every tick.
                mVariables.consQueue.push(mVariables.currentConsumption
                        * DrivingAnalysisConstants.General.DELTA_T.getSeconds());

                // Each window average is sum divided by weighted size. It stays 0.0 when the queue
                // carries no weight, which avoids a division by zero.
                double bfWindowBrake = 0.0;
                if (mVariables.brakeQueue.weightedSize() > 0.0) {
                    bfWindowBrake = mVariables.brakeQueue.sum() / mVariables.brakeQueue.weightedSize();
                }
                double bfWindowGear = 0.0;
                if (mVariables.gearQueue.weightedSize() > 0.0) {
                    bfWindowGear = mVariables.gearQueue.sum() / mVariables.gearQueue.weightedSize();
                }
                double bfWindowLong = 0.0;
                if (mVariables.longQueue.weightedSize() > 0.0) {
                    bfWindowLong = mVariables.longQueue.sum() / mVariables.longQueue.weightedSize();
                }

                appendDebugData(String.format("bf_window_brake: %f \tbf_window_gear: %f \tbf_window_long: %f \t",
                        bfWindowBrake, bfWindowGear, bfWindowLong));

                double effDrivingBrake = 0.0;
                double effDrivingGear = 0.0;
                double effDrivingLong = 0.0;

                // Ratings are recomputed only when the consumption window has weight and a
                // non-zero average; otherwise the stored ratings and allstar state are left
                // untouched this tick.
                if (mVariables.consQueue.weightedSize() > 0.0) {

                    double consWindow = mVariables.consQueue.sum() / mVariables.consQueue.weightedSize();

                    if (consWindow != 0.0) {
                        // Efficiency is one plus the bonus relative to consumption. For example, a
                        // brake window of 0.2 against a consumption window of 0.8 gives 1.25.
                        effDrivingBrake = 1.0 + (bfWindowBrake / consWindow);
                        effDrivingGear = 1.0 + (bfWindowGear / consWindow);
                        effDrivingLong = 1.0 + (bfWindowLong / consWindow);
                        appendDebugData(String
                                .format("eff_driving_brake: %f \teff_driving_gear: %f \teff_driving_long: %f \t",
                                        effDrivingBrake, effDrivingGear, effDrivingLong));

                        // The three efficiency figures are converted to raw ratings through
                        // separate lookup tables, one per category.
                        double ratioBrake = ConversionHelper.getTableRatioB(effDrivingBrake);
                        double ratioGear = ConversionHelper.getTableRatioG(effDrivingGear);
                        double ratioLong = ConversionHelper.getTableRatioL(effDrivingLong);

                        // Total driving time is the stored elapsed time plus the span since
                        // dateStartForElapsedTime when that start is set.
                        ContinuousSeconds elapsedTime;
                        if (mVariables.dateStartForElapsedTime != null) {
                            elapsedTime = mVariables.elapsedTime
                                    .plus(ContinuousSeconds.secondsBetween(
                                            mVariables.dateStartForElapsedTime, mNow).abs());
                        }
                        else {
                            elapsedTime = mVariables.elapsedTime;
                        }
                        double shortDriveFactor;
                        // Below ANALYSIS_TIME, ratings are scaled linearly by the elapsed
                        // fraction. For example, half of ANALYSIS_TIME gives a factor of 0.5, so a
                        // table rating of 4.0 becomes 2.0 before rounding.
                        if (elapsedTime.isLessThan(DrivingAnalysisConstants.General.ANALYSIS_TIME)) {
                            shortDriveFactor = elapsedTime.getSeconds()
                                    / DrivingAnalysisConstants.General.ANALYSIS_TIME.getSeconds();
                        }
                        else {
                            shortDriveFactor = 1.0;
                        }

                        ratioBrake *= shortDriveFactor;
                        ratioGear *= shortDriveFactor;
                        ratioLong *= shortDriveFactor;

                        // Rounding happens after scaling, so the comparisons against the stored
                        // ratings below use rounded targets.
                        ratioBrake = ConversionHelper.roundCategoryRatio(ratioBrake);
                        ratioGear = ConversionHelper.roundCategoryRatio(ratioGear);
                        ratioLong = ConversionHelper.roundCategoryRatio(ratioLong);

                        appendDebugData(String.format(
                                "ratio_brake: %f \tratio_gear: %f \tratio_long: %f \t", ratioBrake,
                                ratioGear, ratioLong));

                        // A braking rise needs the higher target to persist for 8 seconds with no
                        // braking drop latched. The first such tick starts delayB and holds the
                        // rating. Ticks before 8 seconds keep holding it. The tick at 8 seconds
                        // adds exactly 0.5 and clears delayB, so the next rise waits another 8
                        // seconds.
                        if (ratioBrake > mVariables.ratioB) {
                            // A higher target ends any braking-loss latch, so a later drop can
                            // cost stars again.
                            mVariables.starsLostForBraking = false;
                            if (!mVariables.bonusFuelDecelerationDropped) {

                                if (delayB == null) {
                                    delayB = mNow;
                                    ratioBrake = mVariables.ratioB;
                                }
                                else if (ContinuousSeconds.secondsBetween(delayB, mNow).abs()
                                        .getSeconds() >= 8.0) {
                                    ratioBrake = mVariables.ratioB + 0.5;
                                    delayB = null;
                                }
                                else {
                                    ratioBrake = mVariables.ratioB;
                                }
                            }
                            else {
                                // While the drop flag is latched the rating is held, but delayB is
                                // kept, so the rise can happen on the first tick after the flag
                                // clears.
                                ratioBrake = mVariables.ratioB;
                            }

                        }
                        else if (ratioBrake < mVariables.ratioB) {

                            // A braking loss happens at once, without a delay, but only when a
                            // drop is latched and no loss has yet happened since
                            // starsLostForBraking was last cleared. The loss is at least 0.5 and
                            // at most 1.0. With a stored 3.0, a target of 2.7 gives 2.5 and a
                            // target of 2.0 gives 2.0. With a stored 0.8 and a target of 0.1, the
                            // result is 0.0.
                            if (!mVariables.bonusFuelDecelerationDropped
                                    || mVariables.starsLostForBraking) {
                                ratioBrake = mVariables.ratioB;
                            }
                            else {
                                mVariables.starsLostForBraking = true;
                                if (ratioBrake >= mVariables.ratioB - 0.5) {
                                    ratioBrake = mVariables.ratioB - 0.5;
                                }
                                else if (mVariables.ratioB >= 1.0) {
                                    ratioBrake = mVariables.ratioB - 1.0;
                                }
                                else {
                                    ratioBrake = 0.0;
                                }
                            }
                            // Any lower target cancels a pending rise, so the 8-second wait starts
                            // over afterwards.
                            delayB = null;
                        }
                        else {
                            delayB = null;
                        }

                        // Gear rises follow the same 8-second, 0.5-step rule as braking. A higher
                        // target also cancels any pending gear loss.
                        if (ratioGear > mVariables.ratioG) {
                            if (!mVariables.bonusFuelGearDropped) {

                                if (delayG == null) {
                                    delayG = mNow;
                                    ratioGear = mVariables.ratioG;
                                }
                                else if (ContinuousSeconds.secondsBetween(delayG, mNow).abs()
                                        .getSeconds() >= 8.0) {
                                    ratioGear = mVariables.ratioG + 0.5;
                                    delayG = null;
                                }
                                else {
                                    ratioGear = mVariables.ratioG;
                                }
                            }
                            else {
                                ratioGear = mVariables.ratioG;
                            }
                            delayGLoss = null;

                        }
                        else if (ratioGear < mVariables.ratioG) {

                            // A gear loss needs the lower target to last 5 seconds. If no gear
                            // drop is latched when 5 seconds pass, delayGLoss is kept, so the 0.5
                            // loss comes on the first later tick with the flag set while the
                            // target is still lower.
                            if (delayGLoss == null) {
                                delayGLoss = mNow;
                                ratioGear = mVariables.ratioG;
                            }
                            else if (ContinuousSeconds.secondsBetween(delayGLoss, mNow).abs()
                                    .getSeconds() >= 5.0) {

                                if (mVariables.bonusFuelGearDropped) {
                                    ratioGear = mVariables.ratioG - 0.5;
                                    delayGLoss = null;
                                }
                                else {
                                    ratioGear = mVariables.ratioG;
                                }
                            }
                            else {
                                ratioGear = mVariables.ratioG;
                            }

                            delayG = null;
                        }
                        else {
                            // An equal target cancels both pending gear timers.
                            delayG = null;
                            delayGLoss = null;
                        }

                        // Acceleration uses the same rise and loss timing as gear, driven by the
                        // bfAccelLongDropped flag.
                        if (ratioLong > mVariables.ratioL) {

                            if (!mVariables.bfAccelLongDropped) {
                                if (delayL == null) {
                                    delayL = mNow;
                                    ratioLong = mVariables.ratioL;
                                }
                                else if (ContinuousSeconds.secondsBetween(delayL, mNow).abs()
                                        .getSeconds() >= 8.0) {
                                    ratioLong = mVariables.ratioL + 0.5;
                                    delayL = null;
                                }
                                else {
                                    ratioLong = mVariables.ratioL;
                                }
                            }
                            else {
                                ratioLong = mVariables.ratioL;
                            }

                            delayLLoss = null;

                        }
                        else if (ratioLong < mVariables.ratioL) {

                            if (delayLLoss == null) {
                                delayLLoss = mNow;
                                ratioLong = mVariables.ratioL;
                            }
                            else if (ContinuousSeconds.secondsBetween(delayLLoss, mNow).abs()
                                    .getSeconds() >= 5.0) {
                                if (mVariables.bfAccelLongDropped) {
                                    ratioLong = mVariables.ratioL - 0.5;
                                    delayLLoss = null;
                                }
                                else {
                                    ratioLong = mVariables.ratioL;
                                }
                            }
                            else {
                                ratioLong = mVariables.ratioL;
                            }

                            delayL = null;
                        }
                        else {
                            // An equal target cancels both pending acceleration timers.
                            delayL = null;
                            delayLLoss = null;
                        }

                        // one bit per category that has reached the allstar star count
                        int currentAMFlags = 0x0;
                        // The allstar threshold comes from preferences; a stored value of 0 is
                        // treated as 5.
                        int starCount = AnalyserPreferences
                                .getAllstarModusStarCount(mContext.getAndroidContext());
                        if (starCount == 0)
                            starCount = 5;
                        // The braking bit is set when the rating reaches exactly the threshold
                        // from below, or stays at or above it. Only the first case is logged.
                        if (mVariables.ratioB < starCount && ratioBrake == starCount) {
                            sLogger.d("found 5 star condition b. previous ratio: %f, new ratio: %f",
                                    mVariables.ratioB, ratioBrake);
                            currentAMFlags |= 0x02;
                        }
                        else if (mVariables.ratioB >= starCount && ratioBrake >= starCount) {
                            currentAMFlags |= 0x02;
                        }

                        // The gear bit is considered only when shifting is among the displayed
                        // categories.
                        if (mVariables.displayedCategories == Categories.INCLUDING_SHIFTING) {
                            if (mVariables.ratioG < starCount && ratioGear == starCount) {
                                sLogger.d(
                                        "found 5 star condition g. previous ratio: %f, new ratio: %f",
                                        mVariables.ratioG, ratioGear);
                                currentAMFlags |= 0x08;
                            }
                            else if (mVariables.ratioG >= starCount && ratioGear >= starCount) {
                                currentAMFlags |= 0x08;
                            }
                        }

                        if (mVariables.ratioL < starCount && ratioLong == starCount) {
                            sLogger.d(
                                    "found 5 star condition l. previous ratio: %f, new ratio: %f",
                                    mVariables.ratioL, ratioLong);
                            currentAMFlags |= 0x04;
                        }
                        else if (mVariables.ratioL >= starCount && ratioLong >= starCount) {
                            currentAMFlags |= 0x04;
                        }

                        int maxAMFlags;

                        // The full mask needs every displayed category: 0x0E is braking,
                        // acceleration and gear, and 0x06 is braking and acceleration.
                        if (mVariables.displayedCategories == Categories.INCLUDING_SHIFTING) {
                            maxAMFlags = 0x0E;
                        }
                        else {
                            maxAMFlags = 0x06;
                        }

                        // Only for the MINI brand do the bits switch the mode on and off. It
                        // becomes ACTIVE from DEACTIVE when all bits are set, and DEACTIVE from
                        // ACTIVE or PAUSED when any bit is missing.
                        if (mBrand == CarBrand.MINI) {
                            if (currentAMFlags == maxAMFlags
                                    && allstarModusActive == AllstarModusStatus.DEACTIVE) {
                                fireAllstarModusStatusChanged(AllstarModusStatus.ACTIVE);
                            }
                            else if (currentAMFlags != maxAMFlags
                                    && (allstarModusActive == AllstarModusStatus.ACTIVE ||
                                    allstarModusActive == AllstarModusStatus.PAUSED)) {
                                fireAllstarModusStatusChanged(AllstarModusStatus.DEACTIVE);
                            }
                        }

                        // For every brand, moving again resumes a mode that the standstill check
                        // at the end of this method paused.
                        if (mCarSpeed > 0 && allstarModusActive == AllstarModusStatus.PAUSED) {
                            fireAllstarModusStatusChanged(AllstarModusStatus.ACTIVE);
                        }
                        // While all bits are set, the current streak is measured from
                        // startAllstarTimestamp (zero when it is unset), and the longest streak is
                        // kept in maxAllStarTime.
                        if (currentAMFlags == maxAMFlags) {
                            currentAllStarTime = startAllstarTimestamp != null ?
                                    ContinuousSeconds.secondsBetween(startAllstarTimestamp, mNow) :
                                    ContinuousSeconds.ZERO;
                            if (maxAllStarTime.isLessThan(currentAllStarTime)) {
                                maxAllStarTime = currentAllStarTime;
                            }
                        }

                        // The smoothed ratings are stored before the road-star step, so the next
                        // tick compares its targets against them.
                        mVariables.ratioB = ratioBrake;
                        mVariables.ratioG = ratioGear;
                        mVariables.ratioL = ratioLong;
                        // The combined road-star value includes gear only when shifting is
                        // displayed.
                        double ratioCharacter2 = StarHelper.calculateRoadStars(ratioLong,
                                ratioBrake, ratioGear,
                                mVariables.displayedCategories == Categories.INCLUDING_SHIFTING);

                        // delayC starts on the first tick, so the first change cannot happen until
                        // 2 seconds later.
                        if (delayC == null) {
                            delayC = mNow;
                        }

                        // The combined value moves toward the computed one by at most 1.0 every 2
                        // seconds and is held in between. For example, from a stored 2.0 toward
                        // 4.0, it reads 3.0 after 2 seconds and 4.0 after 4 seconds.
                        if (ContinuousSeconds.secondsBetween(delayC, mNow).abs().getSeconds() >= 2.0) {
                            if (ratioCharacter2 > mVariables.ratioCharacter2) {
                                ratioCharacter2 = mVariables.ratioCharacter2 + 1.0;

                            }
                            else if (ratioCharacter2 < mVariables.ratioCharacter2) {
                                ratioCharacter2 = mVariables.ratioCharacter2 - 1.0;
                            }
                            delayC = mNow;
                        }
                        else {
                            ratioCharacter2 = mVariables.ratioCharacter2;
                        }

                        mVariables.ratioCharacter2 = ratioCharacter2;

                        // Debug output lists only the ratings of the categories shown, using the
                        // Categories constants as named.
                        if (mVariables.displayedCategories == Categories.EXCLUDING_SHIFITING) {
                            appendDebugData(String
                                    .format("ratio_b: %f \tratio_l: %f \tratio_character2: %f \t",
                                            mVariables.ratioB, mVariables.ratioL,
                                            mVariables.ratioCharacter2));
                        }
                        if (mVariables.displayedCategories == Categories.INCLUDING_SHIFTING) {
                            appendDebugData(String
                                    .format("ratio_b: %f \tratio_g: %f \tratio_l: %f \tratio_character2: %f \t",
                                            mVariables.ratioB, mVariables.ratioG,
                                            mVariables.ratioL, mVariables.ratioCharacter2));
                        }
                    }

                }

            }
            else if (mCarSpeed == 0) {
                // A standstill clears the window starts. An invalid speed value reaches neither
                // branch, so it keeps them.
                bonusfuelDecelerationAnalysisStart = null;
                bonusFuelGearAnalysisStart = null;
                bonusFuelAccelerationAnalysisStart = null;
            }

            // Coming to a standstill pauses an active allstar mode for any brand. It is resumed by
            // the moving check above or ended by the MINI deactivation rule.
            if (mCarSpeed == 0 && allstarModusActive == AllstarModusStatus.ACTIVE) {
                fireAllstarModusStatusChanged(AllstarModusStatus.PAUSED);
            }
        }
    }
}
