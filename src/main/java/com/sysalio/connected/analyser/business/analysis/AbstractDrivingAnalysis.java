/*
 * Runs one step of an eco-driving analysis each time run() is called. Each step reads the latest
 * car signals from a DrivingAnalysisCdsInterface, updates timers and state machines for speed,
 * acceleration, deceleration, gear shifting, engine start/stop, comfort devices and constant
 * driving, and adds per-step bonus-fuel amounts to running totals in a shared
 * DrivingAnalysisVariables object. Order inside a step matters: refueling and elapsed time compare
 * the new speed with the previous step's lastSpeed, consumption is computed before every formula
 * that multiplies by it, and the trip-only analyses run once computeAbsoluteConsumption has
 * started a trip. Timers are DateTime fields set on the first step a condition holds and cleared
 * when it stops, and postNotification is called once a timer outlasts its limit. reset() creates
 * the brake and deceleration histories and the start values of several timers, so it has to be
 * called before the first step.
 */
package com.sysalio.connected.analyser.business.analysis;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.CarContext;
import com.sysalio.connected.Connected;
import com.sysalio.connected.analyser.Constants;
import com.sysalio.connected.analyser.event.AllstarModusEvent;
import com.sysalio.connected.analyser.event.HighscoreStateUpdateEvent;
import com.sysalio.connected.analyser.event.MainStateUpdateEvent;
import com.sysalio.connected.analyser.event.RefuelingEvent;
import com.sysalio.connected.analyser.hmi.AnalyserCarApplication;
import com.sysalio.connected.analyser.util.ContinuousSeconds;
import com.sysalio.connected.analyser.util.ConversionHelper;
import com.sysalio.connected.analyser.util.StarHelper;
import com.sysalio.connected.car.data.ClimateAcFunctions;
import com.sysalio.connected.car.data.ControlSunroof;
import com.sysalio.connected.car.data.DrivingGear;
import com.sysalio.connected.car.data.DrivingShiftIndicator;
import com.sysalio.connected.car.data.DrivingStyle;
import com.sysalio.connected.car.data.DrivingVehicleMode;
import com.sysalio.connected.car.data.EngineInfo;
import com.sysalio.connected.car.data.VehicleCountry;
import com.sysalio.connected.internal.util.Logger;
import com.google.common.base.Predicate;
import com.google.common.collect.Sets;

import java.util.Set;

import org.joda.time.DateTime;

/**
 * The class for the driving analysis without caring about the car brand.
 */
public abstract class AbstractDrivingAnalysis implements Runnable {

    /** The logger. */
    protected static final Logger sLogger = Logger.getLogger("connected.analyser");

    /** The interval of the main and highscore state updates. */
    public static final ContinuousSeconds MAIN_AND_HIGHSCORE_STATE_UPDATE_INTERVAL = ContinuousSeconds.ONE;

    /**
     * Number of analysis steps in one main and highscore update interval, rounded to the nearest
     * whole step; for example, a DELTA_T of 0.2 s would give 1.0 / 0.2 = 5 steps.
     */
    private static final long LOOPS_PER_MAIN_AND_HIGHSCORE_STATE_UPDATE_INTERVAL =
        Math.round(MAIN_AND_HIGHSCORE_STATE_UPDATE_INTERVAL.getSeconds() /
                DrivingAnalysisConstants.General.DELTA_T.getSeconds());

    /** The interval to send debug updates. */
    public static final ContinuousSeconds DEBUG_STATE_UPDATE_INTERVAL = ContinuousSeconds.seconds(5.0);

    /**
     * Same derivation for the 5 s debug interval: with a DELTA_T of 0.2 s this would be 25 steps,
     * and Math.round keeps the count whole when the division is not exact.
     */
    private static final long LOOPS_PER_DEBUG_STATE_UPDATE_INTERVAL =
        Math.round(DEBUG_STATE_UPDATE_INTERVAL.getSeconds() /
                DrivingAnalysisConstants.General.DELTA_T.getSeconds());

    // Field for saving current deltaTime.
    private ContinuousSeconds mDeltaTime;

    /** The index of the debug line currently being written. */
    private int mDebugLineIndex = 0;

    /** The debug line 0. */
    protected StringBuilder mDebugLine0 = new StringBuilder();

    /** The debug line 1. */
    protected StringBuilder mDebugLine1 = new StringBuilder();

    /** The car application. */
    protected final CarContext mContext;

    /** The brand of the car. */
    protected final CarBrand mBrand;

    /** The analysis variables, holding our state machine. */
    protected final DrivingAnalysisVariables mVariables;

    /** The CDS interface. */
    private final DrivingAnalysisCdsInterface mCdsInterface;

    /** The number of analysis loops run so far. */
    private long loopCounter;

    /** The current time. */
    protected DateTime mNow;

    // Velocity
    protected int mCarSpeed;

    // Acceleration
    private double mLongitAcc;

    /**
     * Accelerator pedal position copied in computeRelTime; run() stores it as lastAccPedal at the
     * end of the step, so computeGearShifting can detect a pedal release on the next step.
     */
    private int mAccPedal;

    /**
     * Gear shift indicator sampled once per step in computeRelTime; computeGearShifting treats
     * only UPSHIFT as a request to shift.
     */
    private DrivingShiftIndicator mGsi;

    /**
     * True when this step's filtered longitudinal acceleration exceeds LIM_ACCEL_TRUE; the same
     * value is mirrored into mVariables.accelerating for the shared state.
     */
    private boolean mAccelerating;

    /**
     * Set on the first step an upshift hint is seen and kept while the hint lasts; its age decides
     * the move to WRONG_GEAR (GEAR_TIME_LIM1) and from there to WRONG_GEAR2 (GEAR_TIME_LIM2). Null
     * means no hint is being timed.
     */
    private DateTime gearShiftIndicatorStart;

    /**
     * Set on the first step without an upshift hint while in WRONG_GEAR or WRONG_GEAR2; once it is
     * older than GEAR_TIME_LIM3 the gear machine moves to STORE_EVENT.
     */
    private DateTime noGearShiftIndicatorStart;

    /**
     * Start of the current upshift hint for the gear bonus fuel, which charges a fixed amount
     * during the first second and a consumption-based amount after. It is kept apart from
     * gearShiftIndicatorStart because the gear state machine clears that one on its own
     * transitions.
     */
    private DateTime shouldShiftUpStart;

    /**
     * Start of the current stretch above 143 while in APPROPRIATE_SPEED; it is cleared on the
     * first step at or below 143 or with an invalid speed, so only an uninterrupted stretch longer
     * than V_MAX_ECO_WAITTIME_1 switches to TOO_FAST.
     */
    private DateTime tooFastStart;

    /**
     * Start of the current stretch below V_MAX_ECO while TOO_FAST; the same wait time must pass
     * without interruption before the state returns, which gives the speed machine a delay in both
     * directions.
     */
    private DateTime notTooFastStart;

    /**
     * Start of continuous acceleration while in NO_ACCELERATION; ACCELERATION is entered only
     * after ACCEL_WAITTIME has passed without a non-accelerating step.
     */
    private DateTime accelerationStart;

    /**
     * Start of continuous non-acceleration while in ACCELERATION; after NO_ACCEL_WAITTIME the
     * acceleration is closed and evaluated.
     */
    private DateTime noAccelerationStart;

    /**
     * Number of steps with a positive acceleration overrun since the current acceleration was
     * entered; both strong-acceleration notices need more than 3 of them.
     */
    private int accelerationOverrunCount;

    /**
     * Sum of the overrun values since the current acceleration was entered; divided by
     * accelerationOverrunCount it gives tooStrongAccelerationRel, the mean overrun of the
     * overrunning steps.
     */
    private double accelerationOverrunSum;

    // Delay timer
    protected DateTime bonusfuelDecelerationAnalysisStart;

    protected DateTime bonusFuelGearAnalysisStart;

    protected DateTime bonusFuelAccelerationAnalysisStart;

    /**
     * Holds the previous step's bonusFuelDeceleration during the current step; run() copies it
     * just before the per-step amounts are zeroed.
     */
    protected double mPrevBonusFuelDeceleration;

    /**
     * Previous step's bonusFuelGear, copied in run() before the per-step value is zeroed.
     */
    protected double mPrevBonusFuelGear;

    /**
     * Sum of the previous step's acceleration and too-fast amounts, copied before run() zeroes
     * both.
     */
    protected double mPrevBfAccelLong;

    protected DateTime delayB;

    protected DateTime delayG;

    protected DateTime delayGLoss;

    protected DateTime delayL;

    protected DateTime delayLLoss;

    protected DateTime delayC;

    // Allstar Modus
    /** The current allstar modus status. */
    protected AllstarModusStatus allstarModusActive;

    /** The timestamp the current allstar modus was started. */
    protected DateTime startAllstarTimestamp;

    /** The current allstar modus time. */
    protected ContinuousSeconds currentAllStarTime;

    /** The max achievd allstar modus time in current driving cycle. */
    protected ContinuousSeconds maxAllStarTime;

    // Deceleration
    private DateTime decelerationStart;

    /**
     * Start of the current stretch in DECELERATION with the pedal past DECEL_ACCPEDAL_LIM or the
     * speed below DECEL_SPEED_LL; its first step also records decelSpeedFinal, and after
     * DECEL_WAITTIME2 the deceleration ends.
     */
    private DateTime noDecelerationStart;

    /**
     * Timestamps of finished decelerations whose equivalent brake distance exceeded
     * CONS_SIGNIFICANT_BRAKE_APPLICATION; after each end of a deceleration it is replaced by a
     * Guava filtered view that keeps only entries inside the brake horizon. Only reset() creates
     * it.
     */
    private Set<DateTime> recentBrakes;

    /**
     * Timestamps of finished decelerations that were long or energetic enough to count toward
     * frequent decelerations; filtered the same way against CONS_DRIVING_HORIZON_DECEL.
     */
    private Set<DateTime> recentDecelerations;

    /**
     * relTime at which the current deceleration was entered; decelTime is measured from it, and
     * the braking-after-acceleration check compares it with the accelTime stored when the last
     * acceleration ended. reset() sets it to ZERO because minus() is called on it.
     */
    private ContinuousSeconds  decelerationConfirmed;

    // Gear shifting
    private ContinuousSeconds accPedalReleased;

    /**
     * True when this step's indicator says UPSHIFT; constant-driving detection reads it later in
     * the same step.
     */
    private boolean mShouldShiftUp;

    // EngineStartStop
    private DateTime startTimeMsaOff;

    /**
     * Start of the current standstill period with start/stop off; MSA4 is posted once it is older
     * than TIME_MSA_OFF, at most once per period because tellMsaDeactivated is cleared after
     * posting.
     */
    private DateTime startTimeMsaDeactivated;

    /**
     * Time MSA4 was posted; if start/stop is seen on again within TIME_REWARDED of it, REWARD is
     * posted. It is cleared the first time start/stop is on again, with or without a reward.
     */
    private DateTime startTimeMsaDeactivatedMTE;

    // Comfort
    private DateTime windowOpenedStart;

    /**
     * Start of the current sunroof-open stretch at or above CARSPEED_COMFORT_LIM; compared with
     * timeSunroofOpen for SUNROOFOPEN1 and with timeWindowOpen2 for WINDOWOPEN2.
     */
    private DateTime sunRoofOpenedStart;

    /**
     * Time WINDOWOPEN1 was posted; while set, closing the window within TIME_REWARDED earns a
     * REWARD, and it is cleared then or once TIME_REWARDED has passed.
     */
    private DateTime windowOpen1Mte;

    /**
     * Time SUNROOFOPEN1 was posted; opens the same kind of reward window for closing the sunroof.
     */
    private DateTime sunroofOpen1Mte;

    /**
     * Start of the low-target-temperature episode; TARGETTEMPLOW1 is posted when it reaches
     * timeTargetTempLow while targetTempState is still LOW.
     */
    private DateTime targetTempLowStart;

    /**
     * Time TARGETTEMPLOW1 was posted; a return to NORM within TIME_REWARDED earns a REWARD.
     */
    private DateTime targetTempLow1Mte;

    /**
     * Start of the AC-on-without-rain episode; ACONNORAIN1 is posted when it reaches
     * timeAcOnNoRain while the state is still AC_ON_NO_RAIN.
     */
    private DateTime acOnNoRainStart;

    /**
     * Time ACONNORAIN1 was posted; switching the compressor off within TIME_REWARDED earns a
     * REWARD.
     */
    private DateTime acOnNoRain1Mte;

    /**
     * Start of the recirculation-off episode; ACRECIRCOFF1 is posted when it reaches
     * timeAcRecircOff while the state is still AC_RECIRC_OFF.
     */
    private DateTime acRecircOffStart;

    /**
     * Time ACRECIRCOFF1 was posted; a switch to AC_RECIRC_ON within TIME_REWARDED earns a REWARD.
     */
    private DateTime acRecircOff1Mte;

    /**
     * Start of the AC-not-necessary episode; ACNOTNECESSARY1 is posted when it reaches
     * timeAcNotNecessary, the state is still AC_NOT_NECESSARY and the trip is older than 300 s.
     */
    private DateTime acNotNecessaryStart;

    /**
     * Time ACNOTNECESSARY1 was posted; switching the AC off or closing the opening within
     * TIME_REWARDED earns a REWARD.
     */
    private DateTime acNotNecessary1Mte;

    /**
     * Start of the current rear-window-heater period; REARWINDOWHEATERON1 is posted once it is
     * older than timeRearWindowHeaterOn.
     */
    private DateTime rearWindowHeaterOnStart;

    /**
     * Time REARWINDOWHEATERON1 was posted; switching the heater off within TIME_REWARDED earns a
     * REWARD.
     */
    private DateTime rearWindowHeaterOnMte1;

    /**
     * Start of the current seat-heating period; SEATHEATINGON1 is posted once it is older than
     * timeSeatHeaterOn.
     */
    private DateTime seatHeatingOnStart;

    /**
     * Time SEATHEATINGON1 was posted; switching both seat heaters off within TIME_REWARDED earns a
     * REWARD.
     */
    private DateTime reatHeatingOnMte1;

    // Constant Driving
    private DateTime constDrivingStart;

    /**
     * Start of the first step in CONSTANT_DRIVING where one of its conditions fails; the state
     * falls back to NO_CONSTANT_DRIVING once this is 1 s old, so shorter interruptions are
     * tolerated.
     */
    private DateTime constDrivingStop;

    // Refueling
    private int fuelLevelStopDriving;

    /** The number of bonusfuel events we have already sent. */
    private int bonusFuel2Sent;

    /** The number of bonusfuel events we have already sent. */
    private int bonusFuel3Sent;

    /**
     * @param context
     *            The car application.
     * @param brand
     *            The brand of the car.
     * @param variables
     *            The analysis variables, holding our state machine.
     * @param cdsInterface
     *            The CDS interface.
     */
    AbstractDrivingAnalysis(final CarContext context,
                    final CarBrand brand,
                    final DrivingAnalysisVariables variables,
                    final DrivingAnalysisCdsInterface cdsInterface) {
        // Only the references are kept here; the timers, histories and counters get their start
        // values in reset(), which has to be called before the first step.
        this.mContext = context;
        this.mBrand = brand;
        this.mVariables = variables;
        this.mCdsInterface = cdsInterface;
    }

    /** @return the car application. */
    private AnalyserCarApplication getCarApplication() {
        // The cast requires the context passed to the constructor to be an AnalyserCarApplication;
        // any other CarContext makes it throw ClassCastException.
        return (AnalyserCarApplication) mContext;
    }

    /**
     * Runs one sequence of the analysis algorithm.
     */
    @Override
    public void run() {

        // Empties the builder this step will write into; the other builder still holds the
        // previous finished step for getDebugState.
        clearDebugData();

        try {
            // Counts every call, including calls that return early below.
            loopCounter++;

            final AnalyserCarApplication app = this.getCarApplication();
            // The controller is only needed here for the driven distance in the debug header.
            final DrivingAnalysisController ctrl = app.getDrivingAnalysisController();
            this.appendDebugData(String.format("distance: %d km, loop: %d\n", ctrl.getDrivenDistance(),
                            loopCounter));

            if (null != Constants.DEBUG_DATA) {
                // Constants.DEBUG_DATA, when set, is copied into every step's debug text right
                // after the header.
                this.appendDebugData(Constants.DEBUG_DATA);
                this.appendDebugData("\t");
            }

            // For every brand except MINI, once a trip has started and the vehicle mode is not
            // ECO_PRO, the step stops here: mNow, the per-step bonus amounts, lastSpeed and
            // lastAccPedal keep their previous values, and only the debug text is written. MINI
            // cars, ECO_PRO mode and steps before a trip start continue.
            if ((this.mBrand != CarBrand.MINI)
                            && (this.mCdsInterface.vehicleMode != DrivingVehicleMode.ECO_PRO)
                            && (null != this.mVariables.dateStartTrip)) {
                final String msg =
                    String.format(
                                    "Driving analysis is active, but currently not executed.\n"
                                        + " * values: %s/%s/%s\n",
                                    this.mBrand,
                                    this.mCdsInterface.vehicleMode,
                                    this.mVariables.dateStartTrip);

                sLogger.d(msg);
                this.appendDebugData(msg);
                // The vehicle info block is still appended, so the debug text of a skipped step
                // shows the mode and vehicle values it was based on.
                this.appendDebugInfo();

                return;
            }

            // mNow is the single clock reading for the whole step; every timer below compares
            // against it, so all of them see the same instant.
            this.mNow = DateTime.now();

            this.appendDebugInfo();

            // The previous step's per-step amounts are copied before being zeroed; the cumulative
            // bf* totals are not touched, only the per-step values start again from 0.
            this.mPrevBonusFuelDeceleration = this.mVariables.bonusFuelDeceleration;
            this.mPrevBonusFuelGear = this.mVariables.bonusFuelGear;
            this.mPrevBfAccelLong =
                this.mVariables.bonusFuelAcceleration + this.mVariables.bonusFuelTooFast;

            this.mVariables.bonusFuelAcceleration = 0;
            this.mVariables.bonusFuelTooFast = 0;
            this.mVariables.bonusFuelDeceleration = 0;
            this.mVariables.bonusFuelGear = 0;
            // vFactor starts each step at 1, so computeVelocity leaves a neutral factor when the
            // speed is not above V_MAX_ECO or the reference table value is 0.
            this.mVariables.vFactor = 1;

            // The speed is read once so every compute method uses the same value; lastSpeed still
            // holds the previous step's value until the end of run().
            this.mCarSpeed = this.mCdsInterface.carSpeed;

            // recognizeRefueling and computeRelTime compare this speed with lastSpeed, so both
            // must run before lastSpeed is overwritten below.
            this.recognizeRefueling();
            this.computeRelTime();
            this.computeTopTorque();
            // Sets mDeltaTime, which computeAbsoluteConsumption reads next, and
            // currentConsumption, which several bonus-fuel formulas later in the step multiply by.
            this.computeCurrentConsumption();
            // May start the trip; if it does, the trip-only analyses below already run in this
            // same step.
            this.computeAbsoluteConsumption();

            // These analyses need a started trip. computeFuelCut must come before
            // computeDeceleration, which reads fuelCut, and computeAdditionalMtes sums the totals
            // and reads the states the earlier methods have just updated.
            if (null != this.mVariables.dateStartTrip) {
                this.computeVelocity();
                this.computeAcceleration();
                this.computeFuelCut();
                this.computeDeceleration();
                this.computeGearShifting();
                this.computeEngineStartStop();
                this.computeComfort();
                this.computeAdditionalMtes();
                // Subclasses supply the screen computation; it sees all state updated in this
                // step.
                this.computeAnalyserScreen();
            }

            // Stored last, so the next step can detect transitions such as a pedal release, a stop
            // or a start by comparing with these values.
            this.mVariables.lastAccPedal = this.mAccPedal;
            this.mVariables.lastSpeed = this.mCarSpeed;

            // Logs this step's debug text before the buffers are swapped.
            sLogger.d(this.getDebugSBPassive().toString());

        } catch (final RuntimeException e) {
            // A RuntimeException is caught and logged rather than rethrown; the rest of this step,
            // including the lastSpeed and lastAccPedal update, is skipped.
            sLogger.e(e, "Error during the driving analysis.");

            this.appendDebugData("Error during the driving analysis.\t");
            this.appendDebugData(e);

        } finally {
            // Flips between 0 and 1 on every exit, including the early return and the error path,
            // so the builder just written becomes the one getDebugState reads and the next step
            // clears and fills the other.
            this.mDebugLineIndex ^= 1;
        }
    }

    /** @param format The format to append. */
    protected void appendDebugData(final String format) {
        // Nothing is stored when debug is off, but callers have already built their String.format
        // argument before this check.
        if (Connected.isDebug()) {
            this.getDebugSBPassive().append(format);
        }
    }

    /** @param throwable The throwable to append. */
    protected void appendDebugData(final Throwable throwable) {
        if (Connected.isDebug()) {
            // StringBuilder.append(Object) stores the throwable's toString(), which is its class
            // name and message, not its stack trace.
            this.getDebugSBPassive().append(throwable);
        }
    }

    /** Clears the debug data. */
    private void clearDebugData() {
        if (Connected.isDebug()) {
            // setLength(0) empties the builder while keeping its capacity for reuse.
            this.getDebugSBPassive().setLength(0);
        }
    }

    /** @return the string builder which is currently not in use. */
    private StringBuilder getDebugSBPassive() {
        // While run() executes, this is the builder being filled; index 0 selects mDebugLine0.
        return 0 == this.mDebugLineIndex ? this.mDebugLine0 : this.mDebugLine1;
    }

    /** @return the string builder which is currently in use. */
    private StringBuilder getDebugSBActive() {
        // Always the other builder than getDebugSBPassive. Example: a step starts with index 0,
        // writes mDebugLine0 and flips to 1, and this method then returns mDebugLine0.
        return 0 == this.mDebugLineIndex ? this.mDebugLine1 : this.mDebugLine0;
    }

    /**
     * Appends debug info about some variables.
     */
    private void appendDebugInfo() {
        // Reads the last values the application received, giving context for the rest of the
        // step's debug text.
        if (Connected.isDebug()) {
            final AnalyserCarApplication app = this.getCarApplication();

            this.appendDebugData(String.format("*Mode: %s\n", app.getLastVehicleMode()));
            this.appendDebugData(String.format("*Type: %s\t", app.getLastVehicleType()));
            this.appendDebugData(String.format("*Country: %s\n", app.getLastVehicleCountry()));
            this.appendDebugData(String.format("*EcoTip: %s\t", app.getLastEcoTip()));
            this.appendDebugData(String.format("*Units: %s\t", app.getLastVehicleUnits()));
            this.appendDebugData(String.format("*Engine: %s\t", app.getLastEngineInfo()));
            this.appendDebugData("========================\t");
        }
    }

    /**
     * Recognizes a refueling event.
     */
    private void recognizeRefueling() {

        // Stop transition: the previous speed was valid and positive, the car now stands and the
        // fuel level is valid, so the level at the stop is remembered.
        if ((DrivingAnalysisConstants.InvalidValues.CAR_SPEED_INVALID != this.mVariables.lastSpeed) && (this.mVariables.lastSpeed > 0)
                        && (0 == this.mCarSpeed) && (DrivingAnalysisConstants.InvalidValues.FUEL_LEVEL_INVALID != this.mCdsInterface.fuelLevel)) {
            this.fuelLevelStopDriving = this.mCdsInterface.fuelLevel;

        } else if ((DrivingAnalysisConstants.InvalidValues.CAR_SPEED_INVALID != this.mVariables.lastSpeed) && (0 == this.mVariables.lastSpeed)
                        && (DrivingAnalysisConstants.InvalidValues.CAR_SPEED_INVALID != this.mCarSpeed) && (this.mCarSpeed > 0)
                        && (DrivingAnalysisConstants.InvalidValues.FUEL_LEVEL_INVALID != this.mCdsInterface.fuelLevel) && (DrivingAnalysisConstants.InvalidValues.FUEL_LEVEL_INVALID != this.fuelLevelStopDriving)) {

            // Start transition after a remembered stop: the increase is the difference of the two
            // levels, e.g. 45 at restart minus 20 at the stop gives 25.
            final int fuelLevelIncrease = this.mCdsInterface.fuelLevel - this.fuelLevelStopDriving;
            // Forgetting the stop level means one stop can raise at most one refueling event; the
            // next one needs a new stop.
            this.fuelLevelStopDriving = DrivingAnalysisConstants.InvalidValues.FUEL_LEVEL_INVALID;

            // Smaller rises, including zero or negative differences, post nothing.
            if (fuelLevelIncrease >= DrivingAnalysisConstants.General.MIN_FUEL_LEVEL_INCREASE_FOR_REFUELING) {
                // Post the refueling event
                AnalyserCarApplication.BUS.post(new RefuelingEvent());
            }
        }
    }

    /** Computes the analyser_relTime value. */
    private void computeRelTime() {
        // Initialize to the start date of the analyser
        if (null != this.mVariables.dateInitAnalyser) {
            // relTime is the time since the analyser started, as a positive duration; it stays
            // unchanged while dateInitAnalyser is null.
            this.mVariables.relTime =
                ContinuousSeconds.secondsBetween(this.mVariables.dateInitAnalyser, this.mNow).abs();
        }
        this.appendDebugData(String.format("reltime: %f \t", this.mVariables.relTime.getSeconds()));

        // Save some car values in fields
        this.mAccPedal = this.mCdsInterface.accPedal;
        // Both are copied here so every later method in the step uses one sample.
        this.mGsi = this.mCdsInterface.gsi;

        // Compute elapsed time
        if (DrivingAnalysisConstants.InvalidValues.CAR_SPEED_INVALID != this.mVariables.lastSpeed && this.mVariables.lastSpeed > 0
                        && (this.mCarSpeed == 0 || this.mCarSpeed == DrivingAnalysisConstants.InvalidValues.CAR_SPEED_INVALID)) {
            // The car has just stopped
            if (null == this.mVariables.dateStartForElapsedTime) {
                // Covers a stop without any recorded start; the added interval is then zero.
                this.mVariables.dateStartForElapsedTime = this.mNow;
            }
            // Adds the just-ended driving interval to elapsedTime; e.g. a resume 330 s before this
            // stop adds 330 s. The start is not cleared, so the next resume replaces it.
            this.mVariables.elapsedTime = this.mVariables.elapsedTime.plus(
                ContinuousSeconds.secondsBetween(this.mVariables.dateStartForElapsedTime, this.mNow))
                .abs();
        }
        // Resume transition: a valid positive speed after a standstill or an invalid reading
        // starts the next interval.
        if (DrivingAnalysisConstants.InvalidValues.CAR_SPEED_INVALID != this.mCarSpeed && this.mCarSpeed > 0
                        && (this.mVariables.lastSpeed == 0 || this.mVariables.lastSpeed == DrivingAnalysisConstants.InvalidValues.CAR_SPEED_INVALID)) {
            // The car has just resumed moving
            this.mVariables.dateStartForElapsedTime = this.mNow;
        }

        this.appendDebugData(String.format("carspeed: %d \t", this.mCarSpeed));

        // Determine when vehicle_wasInMotion is true
        if (false == this.mVariables.vehicleWasInMotion && DrivingAnalysisConstants.InvalidValues.CAR_SPEED_INVALID != this.mCarSpeed
                        && this.mCarSpeed > 0) {
            // Latches to true on the first valid positive speed and is not cleared anywhere in
            // this class; computeEngineStartStop requires it before posting MSA4.
            this.mVariables.vehicleWasInMotion = true;
        }
    }

    /** Determines the connected engine. */
    private void computeTopTorque() {
        if (DrivingAnalysisConstants.InvalidValues.T_ENGINE_INVALID != this.mCdsInterface.tEngine) {
            // topTorque is a running maximum of the valid engine torque readings; invalid readings
            // are skipped.
            final int newTopTorque = Math.max(this.mCdsInterface.tEngine,
                            this.mVariables.topTorque);

            if (newTopTorque != this.mVariables.topTorque) {
                this.mVariables.topTorque = newTopTorque;
                // The engine is determined again only when the maximum grows, so a steady torque
                // does not repeat the lookup.
                this.mVariables.determineEngine();

                this.appendDebugData(String.format("fuel: %s \tengine: %s \tcar: %s \t"
                                + "hera: %f \t",
                                this.mCdsInterface.fuel,
                                this.mVariables.engine,
                                this.mCdsInterface.car,
                                this.mVariables.hera));
            }
        }
    }

    /**
     * Computes the current fuel consumption. This consumption is not necessarily determined on basis
     * of a constant time period between two consecutive MCM messages. It is important not to make
     * this assumption!
     */
    private void computeCurrentConsumption() {

        // Initialize local deltaTime.
        this.mDeltaTime = ContinuousSeconds.ZERO;

        final int injectedFuel = this.mCdsInterface.injectedFuel;
        if (DrivingAnalysisConstants.InvalidValues.INJECTED_FUEL_INVALID != injectedFuel) {
            // Consumtpion is valid
            this.appendDebugData(String.format("injectedfuel: %d \t", injectedFuel));
            // Delta of the injected-fuel counter since the previous valid reading;
            // previousInjectedFuel is updated at once so the next step measures from this reading.
            double deltaConsumption = injectedFuel - this.mVariables.previousInjectedFuel;
            this.mVariables.previousInjectedFuel = injectedFuel;

            // Handle the overflow of the injected fuel counter
            if (deltaConsumption < 0) {

                // A negative delta means the counter wrapped; adding 0x10000 restores the forward
                // difference. Example: previous 65500 and now 100 give -65400, plus 65536 = 136,
                // which the next line scales to 0.136.
                deltaConsumption += 0x10000;

            }
            // Scale the injected fuel delta
            deltaConsumption = deltaConsumption / 1000;

            // We compute the delta time since the last consumption update and, as a convenience measure,
            // save it in a temporary variable.
            if (ContinuousSeconds.ZERO != this.mVariables.timeOfPreviousConsumption) {
                // Readings do not arrive at fixed intervals, so the time since the last valid
                // reading is measured on relTime instead of using DELTA_T.
                this.mDeltaTime =
                    this.mVariables.relTime.minus(this.mVariables.timeOfPreviousConsumption).abs();
            }

            // The first valid reading only stores its time; with a zero interval
            // currentConsumption keeps its old value. Example: 0.3 over 0.5 s gives a rate of 0.6
            // per second.
            if (this.mDeltaTime != ContinuousSeconds.ZERO) {
                this.mVariables.currentConsumption = deltaConsumption / this.mDeltaTime.getSeconds();
            }

            // Only valid readings advance this time, so a gap of invalid readings is folded into
            // the next measured interval.
            this.mVariables.timeOfPreviousConsumption = this.mVariables.relTime;

            this.appendDebugData(String.format("currentconsumption: %f \t",
                            this.mVariables.currentConsumption));
        } else {
            this.appendDebugData("injectedfuel: invalid \t");
        }
    }

    /**
     * Computes the absolute consumption since the journey start computed on the basis of the
     * currentConsumption.
     */
    private void computeAbsoluteConsumption() {
        // Integrates rate times interval; e.g. 0.6 per second over 0.5 s adds 0.3.
        if (this.mDeltaTime != ContinuousSeconds.ZERO) {
            this.mVariables.absoluteConsumption += this.mVariables.currentConsumption
                            * this.mDeltaTime.getSeconds();

        } else {
            // Without a measured interval the rate itself is added.
            this.mVariables.absoluteConsumption += this.mVariables.currentConsumption;
        }

        // Start the trip if car is moving and we don't have a trip start out.
        if (null == this.mVariables.dateStartTrip && DrivingAnalysisConstants.InvalidValues.CAR_SPEED_INVALID != this.mCarSpeed && this.mCarSpeed > 0) {
            // We do not have a value in the mileage field, we do not start the trip
            if (DrivingAnalysisConstants.InvalidValues.MILEAGE_INVALID == this.mCdsInterface.mileage) {
                // The trip start values are taken from the mileage, so with an invalid mileage the
                // trip is not started and the check repeats on every moving step.
                sLogger.w("Not starting trip because mileage is invalid.");
            } else {
                // Starting a trip records its start time, mileage values and injected-fuel total,
                // and restarts absoluteConsumption at 0, so consumption before the start is not
                // counted.
                this.mVariables.dateStartTrip = this.mNow;
                this.mVariables.mileageStartTrip = this.mCdsInterface.mileage;
                this.mVariables.preciseMileageStartTrip = this.mCdsInterface.getTripMileage();
                this.mVariables.absoluteConsumption = 0;
                this.mVariables.injectedFuelTotalStartTrip = this.mCdsInterface.injectedFuelTotal;

                sLogger.i("Starting new trip at mileage %d and at injecteFuelTotal %d", //
                                this.mVariables.mileageStartTrip,
                                this.mVariables.injectedFuelTotalStartTrip);
            }
        }

        this.appendDebugData(String.format("absoluteconsumption: %f \t",
                        this.mVariables.absoluteConsumption));
    }

    /** Compute the bonusfuel due to a velocity in correct range. */
    private void computeVelocity() {

        // Two-state speed machine with a timed switch in each direction, driven by tooFastStart
        // and notTooFastStart.
        switch (this.mVariables.velocityState) {
            case APPROPRIATE_SPEED:
                // 143 is the speed above which the driver counts as too fast.
                // Note that 65535 is an invalid value
                if (DrivingAnalysisConstants.InvalidValues.CAR_SPEED_INVALID != this.mCarSpeed
                                && this.mCarSpeed > 143) {
                    // Only if the current speed is above 143 we want to start
                    // the timer. Of course, unless done before, we start the timer.
                    if (null == this.tooFastStart) {
                        this.tooFastStart = this.mNow;
                    }

                    // Let's check if the wait-time expired.
                    final ContinuousSeconds diffTime =
                        ContinuousSeconds.secondsBetween(this.tooFastStart, this.mNow).abs();
                    // The state changes only after the speed has stayed above 143 for longer than
                    // V_MAX_ECO_WAITTIME_1; any step at or below 143 clears the timer in the else
                    // branch.
                    if (diffTime.isGreaterThan(DrivingAnalysisConstants.Velocity.V_MAX_ECO_WAITTIME_1)) {
                        // The driver has been driving above the ECO speed limit for longer than the wait-time.
                        this.mVariables.velocityState =
                            DrivingAnalysisVariables.VelocityState.TOO_FAST;

                        // The too-fast episode's start time and mileage are recorded and
                        // bfVTooFast restarts, so it collects only this episode's too-fast bonus
                        // fuel.
                        this.mVariables.relTimeStartTooFast = this.mNow;
                        this.mVariables.relDistanceStartTooFast =
                            this.mCdsInterface.mileage;
                        this.mVariables.bfVTooFast = 0;

                        // The notice is posted once, on entering TOO_FAST, and notTooFastStart is
                        // cleared so the return wait starts fresh.
                        this.postNotification(Notification.SPEED_ABOVE_ECO_LIM1, true);
                        this.appendDebugData("MTE: SPEED_ABOVE_ECO_LIM1 \t");

                        // cancel timers
                        if (null != this.notTooFastStart) {
                            this.notTooFastStart = null;
                        }
                    }
                } else { // Invalid car speed or not above 143: reset the timer
                    if (null != this.tooFastStart) {
                        this.tooFastStart = null;
                    }
                }
                break;

            case TOO_FAST:
                // Only steps below V_MAX_ECO count toward leaving; a step at or above it clears
                // notTooFastStart so the wait starts over.
                if (this.mCarSpeed < DrivingAnalysisConstants.Velocity.V_MAX_ECO) {
                    if (null == this.notTooFastStart) {
                        this.notTooFastStart = this.mNow;
                    }

                    final ContinuousSeconds diffTime =
                        ContinuousSeconds.secondsBetween(this.notTooFastStart, this.mNow).abs();
                    if (diffTime.isGreaterThan(DrivingAnalysisConstants.Velocity.V_MAX_ECO_WAITTIME_1)) {
                        // Returning to APPROPRIATE_SPEED also clears tooFastStart, so the next
                        // too-fast episode needs a full new wait.
                        this.mVariables.velocityState =
                            DrivingAnalysisVariables.VelocityState.APPROPRIATE_SPEED;

                        if (null != this.tooFastStart) {
                            this.tooFastStart = null;
                        }
                    }
                } else {
                    if (null != this.notTooFastStart) {
                        this.notTooFastStart = null;
                    }
                }
                break;

            default:
                // Reached only for a velocityState value this switch does not handle;
                // AssertionError is an Error, not a RuntimeException, so the catch in run() does
                // not take it.
                throw new AssertionError("Unknown velocity state.");
        }

        // Compute bonus fuel
        final double bonusFuelV = ConversionHelper.getBonusFuelV(this.mCarSpeed) * this.mVariables.hera;

        // bfK adds the speed-based rate from getBonusFuelV, scaled by hera, times DELTA_T on every
        // trip step, whether or not the car is too fast.
        this.mVariables.bfK +=
            DrivingAnalysisConstants.General.DELTA_T.getSeconds() * bonusFuelV;

        this.appendDebugData(String.format("bf_k: %f \t", this.mVariables.bfK));

        // The too-fast amount is only computed for a valid speed above V_MAX_ECO; the two diesel
        // fuel types use the D table and every other fuel type the B table.
        if (DrivingAnalysisConstants.InvalidValues.CAR_SPEED_INVALID != this.mCarSpeed && this.mCarSpeed > DrivingAnalysisConstants.Velocity.V_MAX_ECO) {
            // Now do the same a second time, using different tables depending on the fuel
            if (EngineInfo.FuelType.DIESEL_CONVENTIONAL == this.mCdsInterface.fuel
                            || EngineInfo.FuelType.DIESEL_DIRECT_INJECTION == this.mCdsInterface.fuel) {
                this.mVariables.vFactorCarSpeed = ConversionHelper.getVFactorD(this.mCarSpeed);
                this.mVariables.vFactorVMaxEco = ConversionHelper.getVFactorD(DrivingAnalysisConstants.Velocity.V_MAX_ECO);
            } else {
                this.mVariables.vFactorCarSpeed = ConversionHelper.getVFactorB(this.mCarSpeed);
                this.mVariables.vFactorVMaxEco = ConversionHelper.getVFactorB(DrivingAnalysisConstants.Velocity.V_MAX_ECO);
            }

            // vFactor is the table value at the current speed divided by the value at V_MAX_ECO;
            // with a zero reference value it keeps the 1 set in run().
            if (0 != this.mVariables.vFactorVMaxEco) {
                this.mVariables.vFactor =
                    this.mVariables.vFactorCarSpeed / this.mVariables.vFactorVMaxEco;
            }
            if (0 != this.mVariables.vFactor) {
                // The amount is -(c - c / vFactor) × DELTA_T. Example: c = 2 and vFactor = 1.25
                // give -(2 - 1.6) = -0.4, times DELTA_T. A vFactor of exactly 1 gives 0.
                this.mVariables.bonusFuelTooFast =
                    -(this.mVariables.currentConsumption - this.mVariables.currentConsumption
                                    / this.mVariables.vFactor)
                                    * DrivingAnalysisConstants.General.DELTA_T.getSeconds();

                // The same step amount goes into the episode total bfVTooFast and the trip total
                // bfV.
                this.mVariables.bfVTooFast += this.mVariables.bonusFuelTooFast;

                this.mVariables.bfV += this.mVariables.bonusFuelTooFast;
            }
        }

        this.appendDebugData(String.format("bf_v: %f \t", this.mVariables.bfV));
    }

    /** Determines the current driving state (acceleration or no acceleration). */
    private void computeAcceleration() {
        // Initialize the current longitudinal acceleration.
        this.mLongitAcc = this.mCdsInterface.getLongitAcc();

        // The speed history only advances on valid speeds, so invalid readings neither break nor
        // fill the three-slot window.
        if (DrivingAnalysisConstants.InvalidValues.CAR_SPEED_INVALID != this.mCarSpeed) {
            // Update the old speed values
            this.mVariables.oldSpeedIdx++;
            // oldSpeedIdx cycles 0, 1, 2, 0, …, so the three slots always hold the last three
            // valid speeds in ring order.
            if (this.mVariables.oldSpeedIdx > 2) {
                this.mVariables.oldSpeedIdx = 0;
            }

            this.mVariables.oldSpeed[this.mVariables.oldSpeedIdx] = this.mCarSpeed;

            // Three equal valid speeds in a row override the reported acceleration with 0.
            // Example: 50, 50, 50 gives 0 even if the interface reports 0.3.
            if ((DrivingAnalysisConstants.InvalidValues.CAR_SPEED_INVALID != this.mVariables.oldSpeed[0])
                            && (DrivingAnalysisConstants.InvalidValues.CAR_SPEED_INVALID != this.mVariables.oldSpeed[1])
                            && (DrivingAnalysisConstants.InvalidValues.CAR_SPEED_INVALID != this.mVariables.oldSpeed[2])
                            && (this.mVariables.oldSpeed[0] == this.mVariables.oldSpeed[1])
                            && (this.mVariables.oldSpeed[1] == this.mVariables.oldSpeed[2])) {
                // The 3 last speeds are the same, the car is stationary
                this.mLongitAcc = 0;
            }
        }
        // Check for unexpected large acceleration due to the determination of acceleration in CDS
        if (Math.abs(this.mLongitAcc) > 15) {
            // Readings beyond ±15 are set to 0, so such a value neither starts an acceleration nor
            // adds bonus fuel.
            this.mLongitAcc = 0;
        }

        this.appendDebugData(String.format("longitacc: %f \t", this.mLongitAcc));

        // Currently the car is considered to be accelerating if longitudinal acceleration > 0.5 (m/s/s).
        this.mAccelerating = this.mLongitAcc > DrivingAnalysisConstants.Acceleration.LIM_ACCEL_TRUE;
        this.mVariables.accelerating = this.mAccelerating;

        // If the DSC is active and was not deactivated, the driver is considered to be driving recklessly.
        this.mVariables.recklessDriving =
            (false == this.mVariables.dscDeactivated) && this.mCdsInterface.dsc;

        // NO_ACCELERATION moves to ACCELERATION after ACCEL_WAITTIME of continuous acceleration,
        // ACCELERATION moves to ACCELERATION_TERMINATED after NO_ACCEL_WAITTIME without it, and
        // ACCELERATION_TERMINATED lasts exactly one step.
        switch (this.mVariables.accelerationState) {
            case ACCELERATION:
                // Does the driver end the acceleration?
                if (false == this.mAccelerating) {
                    if (null == this.noAccelerationStart) {
                        // The end wait starts on the first non-accelerating step; any accelerating
                        // step in between clears it in the else branch.
                        this.noAccelerationStart = this.mNow;
                    }

                    final ContinuousSeconds diffTime =
                        ContinuousSeconds.secondsBetween(this.noAccelerationStart, this.mNow).abs();
                    if (diffTime
                        .isGreaterThan(DrivingAnalysisConstants.Acceleration.NO_ACCEL_WAITTIME)) {
                        this.mVariables.accelerationState =
                            DrivingAnalysisVariables.AccelerationState.ACCELERATION_TERMINATED;

                        // accelTime is the relTime at which the acceleration ended;
                        // computeDeceleration compares it with decelerationConfirmed to detect
                        // braking right after an acceleration.
                        this.mVariables.accelVEnd = this.mCarSpeed;
                        this.mVariables.accelTime = this.mVariables.relTime;

                        // Conditions are checked such that no additional PTEs are executed while a current PTE is going.
                        if (this.mVariables.accelVEnd - this.mVariables.accelVInit >= DrivingAnalysisConstants.Acceleration.ACCEL_V_LIM
                                        && Math.pow(this.mVariables.accelVEnd, 2)
                                            - Math.pow(this.mVariables.accelVInit, 2) >= DrivingAnalysisConstants.Acceleration.ACCEL_E_LIM) {
                            // Evaluation runs only if the speed gain reaches ACCEL_V_LIM and the
                            // squared-speed gain reaches ACCEL_E_LIM (e.g. 30 to 60 gives 30 and
                            // 3600 - 900 = 2700), no strong-acceleration notice was posted during
                            // this acceleration, and the driver is not flagged as reckless.
                            if (false == this.mVariables.flagAccelMte && false
                                            == this.mVariables.recklessDriving) {
                                // Strongest level first: a mean overrun above ACCELERATION_LIM_2
                                // with more than 3 overrunning steps.
                                if ((this.mVariables.tooStrongAccelerationRel > DrivingAnalysisConstants.Acceleration.ACCELERATION_LIM_2) && (3 < this.accelerationOverrunCount)) {
                                    // Too strong acceleration with a longitudinal acceleration that is more than 50%
                                    this.postNotification(Notification.ACCEL_TOO_STRONG2, true);
                                    this.appendDebugData("MTE: ACCEL_TOO_STRONG2 \t");
                                } else {
                                    // Middle level: a mean overrun strictly between
                                    // ACCELERATION_LIM_1 and ACCELERATION_LIM_2, again with more
                                    // than 3 overrunning steps; a mean exactly equal to
                                    // ACCELERATION_LIM_2 matches neither level.
                                    if ((false == this.mVariables.flagAccelMte)
                                                    && (this.mVariables.tooStrongAccelerationRel > DrivingAnalysisConstants.Acceleration.ACCELERATION_LIM_1)
                                                    && (this.mVariables.tooStrongAccelerationRel < DrivingAnalysisConstants.Acceleration.ACCELERATION_LIM_2)
                                                    && (3 < this.accelerationOverrunCount)) {
                                        // Too strong acceleration with a longitudinal acceleration that is less than 50%
                                        this.postNotification(Notification.ACCEL_TOO_STRONG1, true);
                                        this.appendDebugData("MTE: ACCEL_TOO_STRONG1 \t");
                                    } else {
                                        // Praise needs a mean overrun of at most
                                        // ACCELERATION_LIM_0 and bonusFuelGearDropped false; the
                                        // overrun count is not checked here.
                                        if ((false == this.mVariables.flagAccelMte)
                                                        && (this.mVariables.tooStrongAccelerationRel <= DrivingAnalysisConstants.Acceleration.ACCELERATION_LIM_0)
                                                        && (false == this.mVariables.bonusFuelGearDropped)) {
                                            // Positive trend for low to middle range of vehicle acceleration
                                            this.postNotification(Notification.EFFICIENT_ACCELERATION, true);
                                            this.appendDebugData("MTE: EFFICIENT_ACCELERATION \t");
                                        }
                                    }
                                }
                            }

                        }
                    }

                } else {
                    if (null != this.noAccelerationStart) {
                        this.noAccelerationStart = null;
                    }
                }
                break;

            case ACCELERATION_TERMINATED:
                // The terminated state is left on the next step, and falling through lets that
                // same step start timing a new acceleration.
                this.mVariables.accelerationState =
                    DrivingAnalysisVariables.AccelerationState.NO_ACCELERATION;

                if (null != this.accelerationStart) {
                    this.accelerationStart = null;
                }
                // We fall through to the next case

            case NO_ACCELERATION:
                // Does the driver start an acceleration?
                if (this.mAccelerating) {
                    if (null == this.accelerationStart) {
                        this.accelerationStart = this.mNow;
                    }

                    final ContinuousSeconds diffTime =
                        ContinuousSeconds.secondsBetween(this.accelerationStart, this.mNow).abs();
                    if (diffTime
                        .isGreaterThan(DrivingAnalysisConstants.Acceleration.ACCEL_WAITTIME)) {
                        // Entering ACCELERATION records the start values and clears the overrun
                        // sum, overrun count and notice flag, so each acceleration is judged on
                        // its own.
                        this.mVariables.accelerationState =
                            DrivingAnalysisVariables.AccelerationState.ACCELERATION;

                        this.mVariables.relTimeStartAccel = this.mNow;
                        this.mVariables.relDistanceStartAccel =
                            this.mCdsInterface.mileage;
                        this.mVariables.bfAAccel = 0;
                        // accelVInit is the speed when the wait time expired, and the speed gains
                        // above are measured from it.
                        this.mVariables.accelVInit = this.mCarSpeed;
                        this.mVariables.flagAccelMte = false;
                        this.accelerationOverrunSum = 0;
                        this.accelerationOverrunCount = 0;

                        if (null != this.noAccelerationStart) {
                            this.noAccelerationStart = null;
                        }
                    }
                } else {
                    if (null != this.accelerationStart) {
                        this.accelerationStart = null;
                    }
                }
                break;

            default:
                // Same as for the other machines: an unknown state raises an Error that run() does
                // not catch.
                throw new AssertionError("Unknown acceleration state.");
        }

        // Compute the bonus fuel contribution of the acceleration.
        if (false == this.mVariables.accelerating) {
            // No acceleration amount is booked while not accelerating; the overrun values from
            // earlier steps are kept.
            this.mVariables.bonusFuelAcceleration = 0;
        } else {
            // The eco acceleration limit depends on the current speed through a ConversionHelper
            // table.
            final double maxAccelerationEco = ConversionHelper.getMaxAccelerationEco(this.mCarSpeed);

            if (this.mLongitAcc > maxAccelerationEco) {
                // The overrun is the relative excess over the eco limit; e.g. 2.4 against a limit
                // of 2.0 gives 2.4 / 2.0 - 1 = 0.2.
                this.mVariables.accelerationOverrun = (this.mLongitAcc / maxAccelerationEco) - 1;
            } else {
                // Within the limit but with the pedal above 90, a flat overrun of 0.06 is charged.
                if (this.mAccPedal > 90) {
                    // An almost fully pressed accelerator pedal counts as a small overrun
                    this.mVariables.accelerationOverrun = 0.06;
                } else {
                    this.mVariables.accelerationOverrun = 0;
                }
            }

            // Zero overruns add nothing to the sum or the count, so the ratio below is the mean
            // over the overrunning steps only. Example: 0.2, 0, 0.06, 0.1 give 0.36 / 3 = 0.12.
            this.accelerationOverrunSum += this.mVariables.accelerationOverrun;

            if (this.mVariables.accelerationOverrun > 0) {
                this.accelerationOverrunCount++;
            }

            if (this.accelerationOverrunCount > 0) {
                this.mVariables.tooStrongAccelerationRel =
                    this.accelerationOverrunSum / this.accelerationOverrunCount;
            } else {
                this.mVariables.tooStrongAccelerationRel = 0;
            }

            this.appendDebugData(String.format("acceleration_overrun: %f \t"
                            + "too_strong_acceleration_rel: %f \t",
                            this.mVariables.accelerationOverrun,
                            this.mVariables.tooStrongAccelerationRel));

            // The amount is proportional to consumption and overrun; e.g. consumption 2 and
            // overrun 0.2 give -0.4 times DELTA_T.
            this.mVariables.bonusFuelAcceleration =
                -this.mVariables.currentConsumption * this.mVariables.accelerationOverrun
                                * DrivingAnalysisConstants.General.DELTA_T.getSeconds();
        }

        // Now check if we have to post an MTE for too strong acceleration. Do not post this MTE when the current acceleration has the
        // property "flag_accel_mte" or if the driver is driving recklessly.
        if ((DrivingAnalysisVariables.AccelerationState.ACCELERATION == this.mVariables.accelerationState)
                        && ((this.mCarSpeed - this.mVariables.accelVInit >= DrivingAnalysisConstants.Acceleration.ACCEL_V_LIM) || (Math.pow(this.mCarSpeed, 2)
                                        - Math.pow(this.mVariables.accelVInit, 2) >= DrivingAnalysisConstants.Acceleration.ACCEL_E_LIM))
                        && (false == this.mVariables.flagAccelMte)
                        && (false == this.mVariables.recklessDriving)
                        && (this.mVariables.tooStrongAccelerationRel > DrivingAnalysisConstants.Acceleration.ACCELERATION_LIM_2) && (3 < this.accelerationOverrunCount)) {

            // Now set the flag so that the applied acceleration cannot be punished with the pte again.
            this.mVariables.flagAccelMte = true;

            // Too strong acceleration with a longitudinal acceleration that is more than 50%
            this.postNotification(Notification.ACCEL_TOO_STRONG2, true);

            // The check above runs on every step in ACCELERATION and needs only one of the two
            // speed gains, so a strong acceleration is reported before it ends; setting
            // flagAccelMte then blocks both this check and the end-of-acceleration evaluation for
            // the rest of this acceleration.
            this.appendDebugData("MTE: ACCEL_TO_STRONG2 \t");
        }

        // Compute total acceleration bonusfuel
        this.mVariables.bfAAccel += this.mVariables.bonusFuelAcceleration;
        // bfAAccel is this acceleration's total, zeroed when it starts; bfA is the trip total.
        this.mVariables.bfA += this.mVariables.bonusFuelAcceleration;

        this.appendDebugData(String.format("accelerationState: %b \t"
                        + "bf_a: %f \t",
                        DrivingAnalysisVariables.AccelerationState.ACCELERATION == this.mVariables.accelerationState,
                        this.mVariables.bfA));
    }

    /**
     * Computes fuel cut state.
     */
    private void computeFuelCut() {
        // Fuel cut counts as active above LIM_IDLE engine speed, or on a manual gearbox whenever
        // clutch is false; computeDeceleration uses it to split the braking distance.
        this.mVariables.fuelCut =
            (this.mCdsInterface.nEngine > DrivingAnalysisConstants.Deceleration.LIM_IDLE)
                            || (EngineInfo.GearboxType.MANUAL == this.mCdsInterface.gearType
                                            && false == this.mCdsInterface.clutch);

        this.appendDebugData(String.format("fuelcut: %b \t", this.mVariables.fuelCut));
    }

    /** Computes if the deceleration (also) applies the brake. */
    private void computeDeceleration() {

        // NO_DECELERATION enters DECELERATION at once when braking below the projected reference
        // speed, or after DECEL_WAITTIME with the pedal released; DECELERATION ends after
        // DECEL_WAITTIME2 of pressed pedal or low speed, and DECELERATION_TERMINATED lasts one
        // step.
        switch (this.mVariables.decelerationState) {
            case DECELERATION:
                // We have a deceleration, is it terminated?
                if (this.mAccPedal > DrivingAnalysisConstants.Deceleration.DECEL_ACCPEDAL_LIM || this.mCarSpeed < DrivingAnalysisConstants.Deceleration.DECEL_SPEED_LL) {
                    // decelSpeedFinal is taken on the first step of the ending condition, not when
                    // the wait expires, so speed lost during the wait is not counted.
                    if (null == this.noDecelerationStart) {
                        this.noDecelerationStart = this.mNow;

                        // Also save the last speed.
                        this.mVariables.decelSpeedFinal = this.mCarSpeed;
                    }

                    final ContinuousSeconds diffTime = ContinuousSeconds.secondsBetween(
                        this.noDecelerationStart, this.mNow).abs();
                    if (diffTime
                        .isGreaterThan(DrivingAnalysisConstants.Deceleration.DECEL_WAITTIME2)) {
                        // The deceleration is closed here and all its end-of-event values are
                        // computed on this step.
                        this.mVariables.decelerationState =
                            DrivingAnalysisVariables.DecelerationState.DECELERATION_TERMINATED;

                        // Brake energy comes from the drop from the reference speed to the current
                        // one, with / 3.6 turning km/h into m/s. Example: vRef 72 and speed 36
                        // give 20² - 10² = 300, × 587.5 / 1000 = 176.25. Without braking, or if
                        // the speed is not below vRef, it is 0.
                        if ((this.mVariables.flagBrakingActive) && (this.mCarSpeed < this.mVariables.vRef)) {
                            this.mVariables.brakeEnergy =
                                587.5
                                                * (Math.pow(this.mVariables.vRef / 3.6, 2) - Math
                                                    .pow(this.mCarSpeed / 3.6, 2)) / 1000;
                        }
                        else {
                            this.mVariables.brakeEnergy = 0;
                        }

                        this.appendDebugData(String.format("brakeenergy: %f \t", this.mVariables.brakeEnergy));
                        // The int cast truncates; 176.25 × 1.5 = 264.375 becomes 264.
                        this.mVariables.eqBrakeDistance = (int) (this.mVariables.brakeEnergy * 1.5);

                        // Only brakes with an equivalent distance above
                        // CONS_SIGNIFICANT_BRAKE_APPLICATION count toward frequent braking.
                        if (this.mVariables.eqBrakeDistance > DrivingAnalysisConstants.Deceleration.CONS_SIGNIFICANT_BRAKE_APPLICATION) {
                            this.recentBrakes.add(this.mNow);
                        }
                        // Sets.filter returns a live view, not a copy, and the predicate reads the
                        // field mNow when evaluated, so size() counts only timestamps newer than
                        // mNow minus CONS_DRIVING_HORIZON_BRAKE seconds at the time of the call.
                        this.recentBrakes = Sets.filter(this.recentBrakes, new Predicate<DateTime>() {
                            // brakes are remembered for 40 seconds
                            @Override
                            public boolean apply(DateTime aDateTime) {
                                return aDateTime.isAfter(mNow.minusSeconds(DrivingAnalysisConstants.Deceleration.CONS_DRIVING_HORIZON_BRAKE));
                            }
                        });

                        // countBrakes is the number of significant brakes still inside the
                        // horizon.
                        this.mVariables.countBrakes = this.recentBrakes.size();
                        // A deceleration counts toward frequent decelerations if it lasted longer
                        // than MIN_DECEL_TIME_FREQU or its brake energy exceeded MIN_BRAKE_ENERGY.
                        if (this.mVariables.decelTime
                                .isGreaterThan(DrivingAnalysisConstants.Deceleration.MIN_DECEL_TIME_FREQU)
                                || (this.mVariables.brakeEnergy > DrivingAnalysisConstants.Deceleration.MIN_BRAKE_ENERGY)) {
                            this.recentDecelerations.add(this.mNow);
                        }
                        // Filtered the same way, against CONS_DRIVING_HORIZON_DECEL.
                        this.recentDecelerations =
                            Sets.filter(this.recentDecelerations, new Predicate<DateTime>() {
                                // decelerations are remembered for 40 seconds
                                @Override
                                public boolean apply(DateTime aDateTime) {
                                    return aDateTime.isAfter(mNow.minusSeconds(DrivingAnalysisConstants.Deceleration.CONS_DRIVING_HORIZON_DECEL));
                                }
                            });

                        this.mVariables.countDecelerations = this.recentDecelerations.size();

                        // Total deceleration distance: metres coasting plus metres sailing plus
                        // the equivalent brake distance. Example: 100 + 50 + 264 = 414.
                        this.mVariables.decelDis =
                            this.mVariables.coastingDistance + this.mVariables.sailingDistance
                                            + this.mVariables.eqBrakeDistance;

                        this.appendDebugData(String.format("coastingdistance: %d \t"
                                        + "sailingdistance: %d \t"
                                        + "eq_brakedistance: %d \t",
                                        this.mVariables.coastingDistance, this.mVariables.sailingDistance,
                                        this.mVariables.eqBrakeDistance));

                        // With a zero total the percentages keep their previous values; only
                        // percentageBrake was reset when this deceleration began.
                        if (0 != this.mVariables.decelDis) {
                            // Example: 100 / 414 × 100 ≈ 24.2 % coasting, 50 / 414 ≈ 12.1 %
                            // sailing and 264 / 414 ≈ 63.8 % braking.
                            this.mVariables.percentageCoasting =
                                ((double) this.mVariables.coastingDistance / this.mVariables.decelDis) * 100;
                            this.mVariables.percentageSailing =
                                ((double) this.mVariables.sailingDistance / this.mVariables.decelDis) * 100;
                            this.mVariables.percentageBrake =
                                ((double) this.mVariables.eqBrakeDistance / this.mVariables.decelDis) * 100;
                        }

                        // Speed lost between entering the deceleration and the first step of its
                        // ending condition.
                        this.mVariables.decelDeltaSpeed =
                            this.mVariables.decelSpeedInitial - this.mVariables.decelSpeedFinal;

                        // Only manual gearboxes with some braking distance get a measured ratio,
                        // e.g. 30 m with fuel cut and 10 m without give 30 / 40 × 100 = 75; all
                        // other cases get 100.
                        if (((0 != this.mVariables.brakeDisNoFc + this.mVariables.brakeDisFc)) && (EngineInfo.GearboxType.MANUAL == this.mCdsInterface.gearType)) {
                            this.mVariables.brakeFcRatio =
                                (double) this.mVariables.brakeDisFc
                                                / (this.mVariables.brakeDisNoFc + this.mVariables.brakeDisFc)
                                                * 100;
                        } else {
                            this.mVariables.brakeFcRatio = 100.0;
                        }

                        this.appendDebugData(String.format("brakedisnofc: %d \t"
                                        + "brakedisfc: %d \t"
                                        + "brake_fc_ratio: %f \t"
                                        + "decel_delta_speed: %d \t",
                                        this.mVariables.brakeDisNoFc, this.mVariables.brakeDisFc,
                                        this.mVariables.brakeFcRatio,
                                        this.mVariables.decelDeltaSpeed));

                        // The finished deceleration is evaluated only if it lasted longer than
                        // MIN_DECEL_TIME or had brake energy above MIN_BRAKE_ENERGY, and the speed
                        // dropped by more than DECEL_DELTA_SPEED_MIN.
                        if ((this.mVariables.decelTime
                            .isGreaterThan(DrivingAnalysisConstants.Deceleration.MIN_DECEL_TIME) || (this.mVariables.brakeEnergy > DrivingAnalysisConstants.Deceleration.MIN_BRAKE_ENERGY))
                            && (this.mVariables.decelDeltaSpeed > DrivingAnalysisConstants.Deceleration.DECEL_DELTA_SPEED_MIN)) {
                            // Stays zero when no in-deceleration notice time was recorded.
                            ContinuousSeconds timeDifference = ContinuousSeconds.ZERO;
                            if (null != this.mVariables.decelTimeMte) {
                                timeDifference =
                                    ContinuousSeconds.secondsBetween(this.mVariables.decelTimeMte, mNow).abs();
                            }

                            this.appendDebugData(String.format("time passed since decel_time_mte: %s \t",
                                            timeDifference));
                            // If a long coasting or sailing notice was posted during this
                            // deceleration and less than LIM_DECEL_TIME_MTE ago, only the
                            // try-again notices are considered, graded by the braking share.
                            if (this.mVariables.flagDecelMte
                                && timeDifference
                                    .isLessThan(DrivingAnalysisConstants.Deceleration.LIM_DECEL_TIME_MTE)) {

                                if (this.mVariables.percentageBrake <= DrivingAnalysisConstants.Deceleration.LIM_BRAKE_TA_UL) {
                                    // no action
                                }

                                else if ((this.mVariables.percentageBrake > DrivingAnalysisConstants.Deceleration.LIM_BRAKE_TA_UL)
                                                && (this.mVariables.percentageBrake <= DrivingAnalysisConstants.Deceleration.LIM_BRAKE_TA_OL)) {
                                    // A braking share between the two try-again limits gives the
                                    // milder notice, above the upper limit the stronger one.
                                    this.postNotification(Notification.DECEL_MTE_TRYAGAIN, true);
                                    this.appendDebugData("MTE: TRYAGAIN \t");
                                } else if (this.mVariables.percentageBrake > DrivingAnalysisConstants.Deceleration.LIM_BRAKE_TA_OL) {
                                    this.postNotification(Notification.DECEL_MTE_TRYAGAIN2, true);
                                    this.appendDebugData("MTE: TRYAGAIN2 \t");
                                }
                            } else {
                                // Evaluate the finished deceleration

                                if (this.mVariables.topDecel < DrivingAnalysisConstants.Deceleration.TOP_DECEL_LIM) {
                                    // The deceleration topped 0.6 g. There is no MTE in this case
                                } else if (this.mVariables.countBrakes > DrivingAnalysisConstants.Deceleration.DECEL_COUNTBR_LIM) {
                                    // We have very frequent braking. We post the notification "Frequent braking".
                                    this.recentBrakes.clear();
                                    // Only the first matching case of this chain acts: a very
                                    // strong deceleration, frequent braking, high brake energy,
                                    // frequent decelerations, and only then the detailed notices.
                                    // Clearing the filtered view also removes its entries from the
                                    // underlying set, so the next frequent-braking notice needs a
                                    // new series of brakes.
                                    this.mVariables.countBrakes = 0;

                                    this.postNotification(Notification.DECEL_FREQUENT_BRAKING, true);
                                    this.appendDebugData("MTE: DECEL_FREQUENT_BRAKING \t");

                                } else if (this.mVariables.brakeEnergy > DrivingAnalysisConstants.Deceleration.DECEL_HB_E_LIM) {
                                    // High brake energy above DECEL_HB_E_LIM is only reported when
                                    // braking was not frequent.
                                    this.postNotification(Notification.DECEL_HIGH_BRAKEENERGY, true);
                                    this.appendDebugData("MTE: DECEL_HIGH_BRAKEENERGY \t");

                                } else if (this.mVariables.countDecelerations > DrivingAnalysisConstants.Deceleration.DECEL_COUNTDECEL_LIM) {
                                    // We have very frequent decelerations and send it.
                                    this.recentDecelerations.clear();
                                    // Same reset for the deceleration history, so the next
                                    // frequent-deceleration notice needs a new series.
                                    this.mVariables.countDecelerations = 0;

                                    this.postNotification(Notification.DECEL_FREQUENT_DECELERATION, true);
                                    this.appendDebugData("MTE: DECEL_FREQUENT_DECELERATION \t");

                                } else {
                                    boolean makePostionMTE = false;
                                    // A brake with energy above DECEL_BRAKEACC_E_LIM is reported
                                    // as braking after acceleration when |decelerationConfirmed -
                                    // accelTime| is below DECEL_BRAKEACC_T_LIM; both are relTime
                                    // values, and the share-based notices are then skipped.
                                    if (this.mVariables.brakeEnergy > DrivingAnalysisConstants.Deceleration.DECEL_BRAKEACC_E_LIM) {
                                        final ContinuousSeconds tTest =
                                            decelerationConfirmed.minus(this.mVariables.accelTime).abs();
                                        if (tTest
                                            .isLessThan(DrivingAnalysisConstants.Deceleration.DECEL_BRAKEACC_T_LIM)) {
                                            this.postNotification(Notification.DECEL_BRAKING_AFTER_ACCEL,
                                                            true);
                                            this.appendDebugData("MTE: DECEL_BRAKING_AFTER_ACCEL \t");
                                            makePostionMTE = true;
                                        }
                                    }
                                    if (!makePostionMTE) {
                                        // The MTE depends on the portions of coasting, sailing and braking.

                                        if (this.mVariables.percentageBrake <= DrivingAnalysisConstants.Deceleration.LIM_BRAKE_UL) {
                                            // Coasting and sailing praise needs a deceleration
                                            // during which the brake pedal was never pressed.
                                            if (false == this.mVariables.flagBrakingActive) {
                                                // If the driver avoid braking completely, we post positive note
                                                if (this.mVariables.percentageCoasting <= DrivingAnalysisConstants.Deceleration.LIM_COAST_UL) {
                                                    // Sailing above LIM_SAIL_OL: short or long sailing
                                                    // praise depending on decelTime, with none at or
                                                    // below LIM_DECELMTE_SH_SAIL or while accelerating.
                                                    if (this.mVariables.percentageSailing > DrivingAnalysisConstants.Deceleration.LIM_SAIL_OL) {
                                                        // Sailing prevails clearly

                                                        if (this.mVariables.decelTime
                                                            .isGreaterThan(DrivingAnalysisConstants.Deceleration.LIM_DECELMTE_SH_SAIL)
                                                            && (this.mVariables.decelTime
                                                                .isLessOrEqual(DrivingAnalysisConstants.Deceleration.LIM_DECELMTE_LG_SAIL))
                                                            && (false == this.mVariables.accelerating)) {
                                                            // Positive note for short sailing. No MTE for braking
                                                            this.postNotification(Notification.DECEL_SAILING_SHORT, true);
                                                            this.appendDebugData("MTE: DECEL_SAILING_SHORT \t");
                                                        } else {
                                                            if (this.mVariables.decelTime
                                                                            .isGreaterThan(DrivingAnalysisConstants.Deceleration.LIM_DECELMTE_LG_SAIL)
                                                                        && (false == this.mVariables.accelerating)) {
                                                                // Positive note for long sailing. No MTE for braking
                                                                this.postNotification(Notification.DECEL_SAILING_LONG, true);
                                                                this.appendDebugData("MTE: DECEL_SAILING_LONG \t");
                                                            }
                                                        }
                                                    } else {

                                                        // Coasting at most LIM_COAST_UL and sailing at most
                                                        // LIM_SAIL_OL still earn the mixed notice, after at
                                                        // least LIM_DECELMTE_SC of deceleration time.
                                                        if (this.mVariables.percentageSailing <= DrivingAnalysisConstants.Deceleration.LIM_SAIL_OL) {
                                                            if (this.mVariables.decelTime
                                                                .isGreaterOrEqual(DrivingAnalysisConstants.Deceleration.LIM_DECELMTE_SC)
                                                                && (false == this.mVariables.accelerating)) {
                                                                // Positive note for both activities
                                                                this.postNotification(Notification.DECEL_COASTING_SAILING, true);
                                                                this.appendDebugData("MTE: DECEL_COASTING_SAILING \t");
                                                            }
                                                        }
                                                    }

                                                } else {
                                                    // A coasting share above LIM_COAST_UL and at most
                                                    // LIM_COAST_OL earns the mixed notice after
                                                    // LIM_DECELMTE_CS.
                                                    if ((this.mVariables.percentageCoasting > DrivingAnalysisConstants.Deceleration.LIM_COAST_UL) && (this.mVariables.percentageCoasting <= DrivingAnalysisConstants.Deceleration.LIM_COAST_OL)) {
                                                        if (false == this.mVariables.accelerating) {
                                                            // Coasting and sailing are mixed
                                                            if (this.mVariables.decelTime
                                                                .isGreaterOrEqual(DrivingAnalysisConstants.Deceleration.LIM_DECELMTE_CS)) {
                                                                // Positive note for both activities
                                                                this.postNotification(Notification.DECEL_COASTING_SAILING, true);
                                                                this.appendDebugData("MTE: DECEL_COASTING_SAILING \t");
                                                            }
                                                        }
                                                    } else {
                                                        // Mostly coasting: praised only if no inefficient
                                                        // high-rpm coasting was flagged during this
                                                        // deceleration; short and long coasting are split at
                                                        // LIM_DECELMTE_LG_COAST.
                                                        if ((this.mVariables.percentageCoasting > DrivingAnalysisConstants.Deceleration.LIM_COAST_OL) && (false == this.mVariables.flagInefficientCoasting)) {
                                                            // Coasting prevails. Short and long coasting are decided by the time interval
                                                            if (this.mVariables.decelTime
                                                                            .isGreaterThan(DrivingAnalysisConstants.Deceleration.LIM_DECELMTE_SH_COAST)
                                                                        && (this.mVariables.decelTime
                                                                            .isLessOrEqual(DrivingAnalysisConstants.Deceleration.LIM_DECELMTE_LG_COAST))
                                                                        && (false == this.mVariables.accelerating)) {
                                                                // Coasting was positive
                                                                this.postNotification(Notification.DECEL_COASTING_SHORT, true);
                                                                this.appendDebugData("MTE: DECEL_COASTING_SHORT \t");
                                                            } else if (this.mVariables.decelTime
                                                                .isGreaterThan(DrivingAnalysisConstants.Deceleration.LIM_DECELMTE_LG_COAST)
                                                                && (false == this.mVariables.accelerating)) {
                                                                // Coasting prevails
                                                                this.postNotification(Notification.DECEL_COASTING_LONG, true);
                                                                this.appendDebugData("MTE: DECEL_COASTING_LONG \t");
                                                            }
                                                        }
                                                    }
                                                }

                                            }

                                        } else {
                                            // With a middle braking share the notice depends on
                                            // whether braking mostly happened with fuel cut, i.e.
                                            // brakeFcRatio above LIM_FCBRAKE.
                                            if ((this.mVariables.percentageBrake > DrivingAnalysisConstants.Deceleration.LIM_BRAKE_UL) && (this.mVariables.percentageBrake <= DrivingAnalysisConstants.Deceleration.LIM_BRAKE_OL)) {
                                                if (this.mVariables.brakeFcRatio > DrivingAnalysisConstants.Deceleration.LIM_FCBRAKE) {
                                                    // Braking was supported by fuel cut.

                                                    if (this.mVariables.percentageSailing > DrivingAnalysisConstants.Deceleration.LIM_SAIL_UL) {
                                                        // A sailing share above LIM_SAIL_UL earns the
                                                        // sailing-then-braking notice once decelTime exceeds
                                                        // LIM_DECELMTE_SBR.
                                                        if (this.mVariables.decelTime
                                                            .isGreaterThan(DrivingAnalysisConstants.Deceleration.LIM_DECELMTE_SBR)) {
                                                            // Sailing was dominant
                                                            this.postNotification(Notification.DECEL_SAILING_BRAKING, true);
                                                            this.appendDebugData("MTE: DECEL_SAILING_BRAKING \t");
                                                        }
                                                    } else {
                                                        // Otherwise coasting and braking shares are
                                                        // compared: coasting at least equal to braking gives
                                                        // DECEL_COASTING_BRAKING, a smaller coasting share
                                                        // DECEL_BRAKING_COASTING, each after its own minimum
                                                        // time.
                                                        if (this.mVariables.percentageSailing <= DrivingAnalysisConstants.Deceleration.LIM_SAIL_UL) {
                                                            // Either coasting before braking or braking before coasting
                                                            if (this.mVariables.percentageCoasting >= this.mVariables.percentageBrake) {
                                                                if (this.mVariables.decelTime
                                                                    .isGreaterOrEqual(DrivingAnalysisConstants.Deceleration.LIM_DECELMTE_CBR)) {
                                                                    // Coasting prevails over braking
                                                                    this.postNotification(Notification.DECEL_COASTING_BRAKING, true);
                                                                    this.appendDebugData("MTE: DECEL_COASTING_BRAKING \t");
                                                                }
                                                            } else {
                                                                // (percentage_coasting < percentage_brake)

                                                                if (this.mVariables.decelTime
                                                                    .isGreaterOrEqual(DrivingAnalysisConstants.Deceleration.LIM_DECELMTE_BRC)) {
                                                                    // Braking coasting
                                                                    this.postNotification(Notification.DECEL_BRAKING_COASTING, true);
                                                                    this.appendDebugData("MTE: DECEL_BRAKING_COASTING \t");
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    // Braking without enough fuel cut is reported only
                                                    // after LIM_DECELMTE_UL_BRFC; otherwise only the
                                                    // debug text records why nothing was posted.
                                                    if (this.mVariables.brakeFcRatio <= DrivingAnalysisConstants.Deceleration.LIM_FCBRAKE) {
                                                        // Braking with at most 50% fuel cut
                                                        if (this.mVariables.decelTime
                                                                        .isGreaterThan(DrivingAnalysisConstants.Deceleration.LIM_DECELMTE_UL_BRFC)) {
                                                            this.postNotification(Notification.DECEL_NOFCBRAKING, true);
                                                            this.appendDebugData("MTE: DECEL_NOFCBRAKING \t");
                                                        } else {
                                                            this.appendDebugData("" +
                                                                            "no MTE DECEL_NOFCBRAKING because decel_time is " + this.mVariables.decelTime);
                                                        }
                                                    }
                                                }
                                            } else {
                                                // A braking share above LIM_BRAKE_OL gives
                                                // DECEL_BRAKING after LIM_DECELMTE_BR when fuel cut
                                                // dominated, and DECEL_NOFCBRAKING after
                                                // LIM_DECELMTE_OL_BRFC when it did not.
                                                if (this.mVariables.percentageBrake > DrivingAnalysisConstants.Deceleration.LIM_BRAKE_OL) {

                                                    // Braking dominates the deceleration
                                                    if (this.mVariables.brakeFcRatio > DrivingAnalysisConstants.Deceleration.LIM_FCBRAKE) {
                                                        // The braking is done supported by fuel cut.
                                                        if (this.mVariables.decelTime
                                                                        .isGreaterThan(DrivingAnalysisConstants.Deceleration.LIM_DECELMTE_BR)) {
                                                            this.postNotification(Notification.DECEL_BRAKING, true);
                                                            this.appendDebugData("MTE: DECEL_BRAKING \t");
                                                        }

                                                    } else {
                                                        if (this.mVariables.brakeFcRatio <= DrivingAnalysisConstants.Deceleration.LIM_FCBRAKE) {
                                                            // The braking is proceeding without major support by fuel cut.
                                                            if (this.mVariables.decelTime
                                                                        .isGreaterThan(DrivingAnalysisConstants.Deceleration.LIM_DECELMTE_OL_BRFC)) {
                                                                this.postNotification(Notification.DECEL_NOFCBRAKING, true);
                                                                this.appendDebugData("MTE: DECEL_NOFCBRAKING \t");
                                                            }
                                                        }
                                                    }
                                                } // End braking dominant
                                            }
                                        } // end of percentage_brake checks
                                    }
                                }
                            } // end decelTime
                        }
                        // Complete deceleration event analysis
                        this.decelerationStart = null;
                    } // end of wait-time for deceleration not yet over
                } else {
                    // reset the timer to null
                    this.noDecelerationStart = null;
                }
                break;

            case DECELERATION_TERMINATED:
                // The terminated state lasts one step; vRef returns to its 0xFFFF marker, and
                // falling through lets the same step begin a new deceleration.
                this.mVariables.decelerationState =
                    DrivingAnalysisVariables.DecelerationState.NO_DECELERATION;
                this.mVariables.vRef = 0xFFFF;
                this.decelerationStart = null;
                // We fall through to next case

            case NO_DECELERATION:
                // A deceleration can only begin with the pedal at most DECEL_ACCPEDAL_LIM and a
                // valid speed above DECEL_SPEED_UL.
                if ((this.mAccPedal <= DrivingAnalysisConstants.Deceleration.DECEL_ACCPEDAL_LIM) && (DrivingAnalysisConstants.InvalidValues.CAR_SPEED_INVALID != this.mCarSpeed) && (this.mCarSpeed > DrivingAnalysisConstants.Deceleration.DECEL_SPEED_UL)) {
                    // Determination of the velocity reference
                    if (0xFFFF == this.mVariables.vRef) {
                        // 0xFFFF marks an unset reference; the first qualifying step takes the
                        // current speed.
                        this.mVariables.vRef = this.mCarSpeed;
                    } else {
                        // Later steps project the reference forward: the getAVoraus value for the
                        // reference speed × DELTA_T × 3.6. Example: a value of -0.5 with a DELTA_T
                        // of 0.2 s changes vRef by -0.36 per step.
                        this.mVariables.vRef =
                            this.mVariables.vRef
                                            + ConversionHelper.getAVoraus(this.mVariables.vRef)
                                            * DrivingAnalysisConstants.General.DELTA_T.getSeconds() * 3.6;
                    }

                    // now check if the reference speed is above the current speed
                    if ((this.mVariables.vRef > this.mCarSpeed) && this.mCdsInterface.brakePedal) {
                        // Braking while slower than the projected reference starts a braked
                        // deceleration at once, without the wait time.
                        this.mVariables.decelerationState =
                            DrivingAnalysisVariables.DecelerationState.DECELERATION;
                        this.mVariables.flagBrakingActive = true;
                    } else {
                        // We are under the decel_speed_limit and accelerator pedal is released

                        if (null == this.decelerationStart) {
                            // Otherwise the released pedal must last longer than DECEL_WAITTIME
                            // before an unbraked deceleration starts.
                            this.decelerationStart = this.mNow;
                        }

                        final ContinuousSeconds diffTime =
                            ContinuousSeconds.secondsBetween(this.decelerationStart, this.mNow).abs();
                        if (diffTime
                            .isGreaterThan(DrivingAnalysisConstants.Deceleration.DECEL_WAITTIME)) {
                            this.mVariables.decelerationState =
                                DrivingAnalysisVariables.DecelerationState.DECELERATION;
                            // An unbraked start; a later brake step during this deceleration sets
                            // flagBrakingActive again.
                            this.mVariables.flagBrakingActive = false;
                        }
                    }
                } else {
                    // Accelerator pedal is not released, car speed is too low or car speed is invalid
                    this.mVariables.vRef = 0xFFFF;
                    // Any break in the start conditions discards both the reference and the wait
                    // timer.
                    this.decelerationStart = null;
                }

                // Once the deceleration state was set in this part of the switch statement, we can intitialize some fields
                if (DrivingAnalysisVariables.DecelerationState.DECELERATION == this.mVariables.decelerationState) {
                    // Runs only on the step the state became DECELERATION, since later steps take
                    // the DECELERATION case of the switch; every per-deceleration value starts
                    // here.
                    this.decelerationConfirmed = this.mVariables.relTime;
                    this.mVariables.relTimeStartDecel = this.mNow;
                    this.mVariables.relDistanceStartDecel =
                        this.mCdsInterface.mileage;
                    this.mVariables.bfDEvent = 0;
                    // vRef restarts from the entry speed, so the final brake energy is measured
                    // from it, projected forward each step.
                    this.mVariables.vRef = this.mCarSpeed;
                    this.mVariables.decelSpeedInitial = this.mCarSpeed;
                    this.mVariables.flagDecelMte = false;
                    this.mVariables.sailing = false;
                    this.mVariables.coasting = false;
                    // topDecel starts at the entry acceleration and later only decreases on
                    // braking steps through Math.min.
                    this.mVariables.topDecel = this.mLongitAcc;
                    this.noDecelerationStart = null;

                    // The distances and shares are zeroed so the end-of-event evaluation sees only
                    // this deceleration.
                    this.mVariables.brakeEnergy = 0;
                    this.mVariables.brakeDisFc = 0;
                    this.mVariables.brakeDisNoFc = 0;
                    this.mVariables.eqBrakeDistance = 0;
                    this.mVariables.coastingDistance = 0;
                    this.mVariables.sailingDistance = 0;
                    this.mVariables.percentageBrake = 0;
                    this.mVariables.flagInefficientCoasting = false;
                }
                break;

            default:
                throw new AssertionError("Unknown deceleration state.");
        }

        this.appendDebugData(String.format("decelerationState: %b \t",
                        (DrivingAnalysisVariables.DecelerationState.DECELERATION == this.mVariables.decelerationState)));

        if (DrivingAnalysisVariables.DecelerationState.DECELERATION_TERMINATED == this.mVariables.decelerationState) {
            // Since Deceleration was terminated in this step, we can compute the bonus fuel contribution of the deceleration.
            if (this.mVariables.flagBrakingActive) {
                // On the terminating step a braked deceleration books its whole brake energy at
                // once, not per step: -E × 1000 / (ETA_REL × h) × 1000.
                this.mVariables.bonusFuelDeceleration =
                    (-this.mVariables.brakeEnergy * 1000)
                                    / (DrivingAnalysisConstants.Deceleration.ETA_REL * this.mVariables.h) * 1000;
            }
        } else {
            if (DrivingAnalysisVariables.DecelerationState.DECELERATION == this.mVariables.decelerationState) {
                // decelTime is the time since entry in relTime seconds.
                this.mVariables.decelTime = decelerationConfirmed.minus(this.mVariables.relTime).abs();
                // The reference keeps being projected while decelerating; its value at the end is
                // the vRef used for brake energy.
                this.mVariables.vRef =
                    this.mVariables.vRef
                                    + ConversionHelper.getAVoraus(this.mVariables.vRef)
                                    * DrivingAnalysisConstants.General.DELTA_T.getSeconds() * 3.6;

                if (this.mCdsInterface.brakePedal) {
                    // Okay, we are initiating a brake
                    this.mVariables.braking = true;
                    // One brake step marks the whole deceleration as braked; the flag stays set
                    // until the next deceleration begins.
                    if (false == this.mVariables.flagBrakingActive) {
                        this.mVariables.flagBrakingActive = true;
                    }
                } else {
                    this.mVariables.braking = false;
                }

                this.appendDebugData(String.format("braking: %b \t", this.mVariables.braking));

                // Sailing: the driver does not brake, the car is faster than 23 km/h and the engine
                // idles (manual gearbox) or the gear is neutral (automatic gearbox)
                if ((EngineInfo.GearboxType.AUTOMATIC == this.mCdsInterface.gearType) || (EngineInfo.GearboxType.STEPTRONIC == this.mCdsInterface.gearType)) {
                    // Automatic and Steptronic cars sail in gear N; other gearboxes when the
                    // engine speed is at most LIM_N_SAILING. Both also need no braking and a valid
                    // speed above DECEL_SPEED_UL.
                    if (DrivingGear.N == this.mCdsInterface.currentGear && (false == this.mVariables.braking)
                                    && (DrivingAnalysisConstants.InvalidValues.CAR_SPEED_INVALID != this.mCarSpeed)
                                    && (this.mCarSpeed > DrivingAnalysisConstants.Deceleration.DECEL_SPEED_UL)) {
                        this.mVariables.sailing = true;
                    } else {
                        this.mVariables.sailing = false;
                    }
                } else {
                    if ((this.mCdsInterface.nEngine <= DrivingAnalysisConstants.Deceleration.LIM_N_SAILING) && (false == this.mVariables.braking)
                                    && (DrivingAnalysisConstants.InvalidValues.CAR_SPEED_INVALID != this.mCarSpeed)
                                    && (this.mCarSpeed > DrivingAnalysisConstants.Deceleration.DECEL_SPEED_UL)) {
                        this.mVariables.sailing = true;
                    } else {
                        this.mVariables.sailing = false;
                    }
                }

                this.appendDebugData(String.format("sailing: %b \t", this.mVariables.sailing));

                // Coasting is the in-gear counterpart: automatic types need a gear other than N
                // and the pedal released, other gearboxes an engine speed above LIM_N_SAILING, so
                // one step is never both sailing and coasting.
                if ((EngineInfo.GearboxType.AUTOMATIC == this.mCdsInterface.gearType) || (EngineInfo.GearboxType.STEPTRONIC == this.mCdsInterface.gearType)) {
                    // The case of in gear is obvious
                    if (DrivingGear.N != this.mCdsInterface.currentGear && (false == this.mVariables.braking)
                                    && (this.mAccPedal <= DrivingAnalysisConstants.Deceleration.DECEL_ACCPEDAL_LIM)
                                    && (DrivingAnalysisConstants.InvalidValues.CAR_SPEED_INVALID != this.mCarSpeed)
                                    && (this.mCarSpeed > DrivingAnalysisConstants.Deceleration.DECEL_SPEED_UL)) {

                        this.mVariables.coasting = true;
                    } else {
                        this.mVariables.coasting = false;
                    }

                } else {
                    if ((this.mCdsInterface.nEngine > DrivingAnalysisConstants.Deceleration.LIM_N_SAILING) && (false == this.mVariables.braking)
                                    && (DrivingAnalysisConstants.InvalidValues.CAR_SPEED_INVALID != this.mCarSpeed)
                                    && (this.mCarSpeed > DrivingAnalysisConstants.Deceleration.DECEL_SPEED_UL)) {
                        this.mVariables.coasting = true;
                    } else {
                        this.mVariables.coasting = false;
                    }
                }

                this.appendDebugData(String.format("coasting: %b \t", this.mVariables.coasting));

                // Accumulate the braking distance with and without fuel cut
                if (this.mVariables.braking) {
                    // Braking distance per step is speed / 3.6 × DELTA_T metres, split by fuel-cut
                    // state; the int cast keeps whole metres of the sum. Example: 54 km/h for 0.2
                    // s is 15 × 0.2 = 3 m.
                    if (this.mVariables.fuelCut) {
                        // fuel cut is active if the engine speed is > 1000 or when the clutch is not used
                        this.mVariables.brakeDisFc =
                            (int) (this.mVariables.brakeDisFc
                                            + ((this.mCarSpeed / 3.6) * DrivingAnalysisConstants.General.DELTA_T
                                                .getSeconds()));

                    } else {
                        // There is no fuel cut
                        if ((EngineInfo.GearboxType.AUTOMATIC == this.mCdsInterface.gearType) || (EngineInfo.GearboxType.STEPTRONIC == this.mCdsInterface.gearType)) {
                            // For automatic types the no-fuel-cut distance is held at 0.
                            this.mVariables.brakeDisNoFc = 0;
                        } else {
                            this.mVariables.brakeDisNoFc =
                                (int) (this.mVariables.brakeDisNoFc
                                                + ((this.mCarSpeed / 3.6) * DrivingAnalysisConstants.General.DELTA_T
                                                    .getSeconds()));
                        }
                    }

                    this.mVariables.topDecel = Math.min(this.mVariables.topDecel, this.mLongitAcc);
                    this.appendDebugData(String.format("top_decel: %f \t", this.mVariables.topDecel));
                }
                // If we are coasting, the coasting distance is added
                if (this.mVariables.coasting) {
                    // Coasting distance grows by the same per-step metres as braking distance.
                    this.mVariables.coastingDistance =
                        (int) (this.mVariables.coastingDistance + ((this.mCarSpeed / 3.6) * DrivingAnalysisConstants.General.DELTA_T
                            .getSeconds()));

                    // Check for a new MTE for deceleration (coasting long) exactly one time during this deceleration.
                    if ((false == this.mVariables.flagBrakingActive) && (false == this.mVariables.flagInefficientCoasting)
                                    && (this.mVariables.coasting)
                                    && (false == this.mVariables.flagDecelMte)
                                    && this.mVariables.decelTime
                                        .isGreaterThan(DrivingAnalysisConstants.Deceleration.LIM_DECELMTE_LG_COAST)
                                    && (false == this.mAccelerating)) {
                        // A long, unbraked, efficient coast is praised once while still
                        // decelerating; flagDecelMte and decelTimeMte then limit the
                        // end-of-deceleration evaluation to the try-again notices for
                        // LIM_DECEL_TIME_MTE.
                        this.postNotification(Notification.DECEL_COASTING_LONG, true);
                        this.appendDebugData("MTE: DECEL_COASTING_LONG \t");
                        this.mVariables.flagDecelMte = true;
                        this.mVariables.decelTimeMte = this.mNow;
                    }
                }

                // If we are sailing, the sailing distance is added
                if (this.mVariables.sailing) {
                    this.mVariables.sailingDistance =
                        (int) (this.mVariables.sailingDistance + ((this.mCarSpeed / 3.6) * DrivingAnalysisConstants.General.DELTA_T
                            .getSeconds()));

                    // Check for a new MTE for deceleration for long sailing.
                    if (false == this.mVariables.flagBrakingActive && (this.mVariables.sailing)
                                    && (false == this.mVariables.flagDecelMte)
                                    && (this.mVariables.decelTime
                                        .isGreaterThan(DrivingAnalysisConstants.Deceleration.LIM_DECELMTE_LG_SAIL))
                                    && (false == this.mAccelerating)) {
                        // The same once-per-deceleration rule applies to long sailing.
                        this.postNotification(Notification.DECEL_SAILING_LONG, true);
                        this.appendDebugData("MTE: DECEL_SAILING_LONG \t");
                        this.mVariables.flagDecelMte = true;
                        this.mVariables.decelTimeMte = this.mNow;
                    }
                }

                // Bonus fuel for coasting at high engine speed with negative torque
                if (this.mVariables.coasting) {
                    if ((this.mCdsInterface.nEngine > DrivingAnalysisConstants.Deceleration.N_ENGINE_COASTING_MAXLIM) && (this.mCdsInterface.tEngine < 0)
                                    && (this.mAccPedal <= DrivingAnalysisConstants.Deceleration.DECEL_ACCPEDAL_LIM)) {
                        // Coasting above N_ENGINE_COASTING_MAXLIM with negative torque and the
                        // pedal released costs (excess engine speed) × π × torque × 1000 / (12.6 ×
                        // h), scaled by DELTA_T after this block; the negative torque makes the
                        // amount negative, and the coasting is flagged as inefficient for the rest
                        // of this deceleration.
                        this.mVariables.bonusFuelDeceleration =
                                                        (this.mCdsInterface.nEngine - DrivingAnalysisConstants.Deceleration.N_ENGINE_COASTING_MAXLIM) * Math.PI
                            * this.mCdsInterface.tEngine * 1000;
                        this.mVariables.bonusFuelDeceleration =
                            this.mVariables.bonusFuelDeceleration / (12.6
                                        * this.mVariables.h);

                        // Mark the coasting as inefficient
                        this.mVariables.flagInefficientCoasting = true;

                    } else {
                        this.mVariables.bonusFuelDeceleration = 0;
                    }
                }

                // Update the bonus fuel variable
                this.mVariables.bonusFuelDeceleration =
                    this.mVariables.bonusFuelDeceleration * DrivingAnalysisConstants.General.DELTA_T.getSeconds();
            } else {
                // Outside DECELERATION and not on a terminating step, no deceleration amount is
                // booked.
                this.mVariables.bonusFuelDeceleration = 0;
            }
        }

        if (DrivingAnalysisVariables.DecelerationState.DECELERATION == this.mVariables.decelerationState) {
            // Shown only while decelerating, to tell braked from unbraked decelerations in the
            // debug text.
            this.appendDebugData(String.format("flag_braking_active: %b \t", this.mVariables.flagBrakingActive));
        }

        // Compute total deceleration bonus fuel
        this.mVariables.bfD += this.mVariables.bonusFuelDeceleration;
        // bfD is the trip total, bfDEvent the total of the current deceleration.
        this.mVariables.bfDEvent += this.mVariables.bonusFuelDeceleration;

        this.appendDebugData(String.format("bf_d: %f \t", this.mVariables.bfD));
    }

    /** Checks if the gear is timely changed. */
    private void computeGearShifting() {
        // A release is a fall from above 2 to at most 2; its time is kept in relTime seconds.
        if ((DrivingAnalysisConstants.InvalidValues.ACC_PEDAL_INVALID != this.mVariables.lastAccPedal) && (this.mVariables.lastAccPedal > 2)
                        && (this.mAccPedal <= 2)) {

            // The accelerator pedal was released, save the time
            this.accPedalReleased = this.mVariables.relTime;
        }

        // The time since the accelerator was previously released.
        this.mVariables.timeAccPedGear = this.mVariables.relTime.minus(this.accPedalReleased);
        // timeAccPedGear, just computed, is the time since the last release; accPedalReleased is
        // ZERO after reset(), so before any release it equals relTime.
        this.mShouldShiftUp = (DrivingShiftIndicator.UPSHIFT == this.mGsi);

        // APPROPRIATE_GEAR moves to WRONG_GEAR after GEAR_TIME_LIM1 of upshift hint, WRONG_GEAR to
        // WRONG_GEAR2 after GEAR_TIME_LIM2 more, either wrong state to STORE_EVENT after
        // GEAR_TIME_LIM3 without hint, and STORE_EVENT back to APPROPRIATE_GEAR on the next step.
        switch (this.mVariables.gearShiftingState) {
            case APPROPRIATE_GEAR:
                if (this.mShouldShiftUp) {
                    // Upshift hint, check if the gear is changed in the next time interval
                    if (null == this.gearShiftIndicatorStart) {
                        this.gearShiftIndicatorStart = this.mNow;
                    }

                    final ContinuousSeconds diffTime =
                        ContinuousSeconds.secondsBetween(this.gearShiftIndicatorStart, this.mNow).abs();
                    if (diffTime
                        .isGreaterThan(DrivingAnalysisConstants.Gear.GEAR_TIME_LIM1)) {
                        // the gear was not changed during the timer interval
                        this.gearShiftIndicatorStart = null;
                        // The hint timer was just cleared, so WRONG_GEAR measures GEAR_TIME_LIM2
                        // from its own first step with a hint.
                        this.mVariables.gearShiftingState =
                            DrivingAnalysisVariables.GearShiftingState.WRONG_GEAR;

                        // The wrong-gear episode's start time and mileage are recorded and
                        // bfGWrongGear restarts from 0.
                        this.mVariables.relTimeStartWrongGear = this.mNow;
                        this.mVariables.relDistanceStartWrongGear =
                            this.mCdsInterface.mileage;
                        this.mVariables.bfGWrongGear = 0;

                        // The state changes even when these conditions block the gong.
                        if (this.mVariables.timeAccPedGear
                                        .isGreaterThan(DrivingAnalysisConstants.Gear.LIM_TIME_ACCPED_GEAR)
                                        && (Math.abs(this.mCdsInterface.steeringAngle) < DrivingAnalysisConstants.Gear.LIM_STEERINGANG_GEAR)
                                        && (EngineInfo.GearboxType.AUTOMATIC != this.mCdsInterface.gearType)
                                        && (EngineInfo.GearboxType.STEPTRONIC != this.mCdsInterface.gearType)
                                        && (((VehicleCountry.EAST_CENTRAL_EUROPE == this.mCdsInterface.country)
                                                        || (VehicleCountry.DE == this.mCdsInterface.country)
                                                        || (VehicleCountry.GB == this.mCdsInterface.country)
                                                        || (VehicleCountry.BE == this.mCdsInterface.country) || (VehicleCountry.JP == this.mCdsInterface.country)))) {

                            // The MTE for the gear gong is performed for the following conditions:
                            //  - the accelerator pedal was released long enough ago
                            //  - small enough steering angle
                            //  - no automatic transmission
                            //  - restriction to some countries
                            //
                            this.postNotification(Notification.GONG1, true);
                            this.appendDebugData("MTE: GONG1 \t");
                        }

                        if (null != this.noGearShiftIndicatorStart) {
                            this.noGearShiftIndicatorStart = null;
                        }
                    }

                } else {
                    if (null != this.gearShiftIndicatorStart) {
                        this.gearShiftIndicatorStart = null;
                    }
                }
                break;

            case WRONG_GEAR:
                if (false == this.mShouldShiftUp) {
                    // No upshift hint is given
                    if (null == this.noGearShiftIndicatorStart) {
                        this.noGearShiftIndicatorStart = this.mNow;
                    }

                    final ContinuousSeconds diffTime =
                        ContinuousSeconds.secondsBetween(this.noGearShiftIndicatorStart, this.mNow)
                            .abs();
                    // Only an uninterrupted GEAR_TIME_LIM3 without hint ends the episode; any hint
                    // step clears noGearShiftIndicatorStart in the else branch.
                    if (diffTime
                        .isGreaterThan(DrivingAnalysisConstants.Gear.GEAR_TIME_LIM3)) {
                        this.mVariables.gearShiftingState =
                            DrivingAnalysisVariables.GearShiftingState.STORE_EVENT;
                    }

                    // Clearing the hint timer means a returning hint must last a full
                    // GEAR_TIME_LIM2 again.
                    if (null != this.gearShiftIndicatorStart) {
                        this.gearShiftIndicatorStart = null;
                    }
                } else {
                    // The upshift hint is still given
                    if (null == this.gearShiftIndicatorStart) {
                        this.gearShiftIndicatorStart = this.mNow;
                    }

                    final ContinuousSeconds diffTime =
                        ContinuousSeconds.secondsBetween(this.gearShiftIndicatorStart, this.mNow).abs();
                    if (diffTime
                        .isGreaterThan(DrivingAnalysisConstants.Gear.GEAR_TIME_LIM2)) {
                        // Second level of the gear gong
                        this.mVariables.gearShiftingState =
                            DrivingAnalysisVariables.GearShiftingState.WRONG_GEAR2;

                        // The same conditions as for GONG1 decide whether the second-level notice
                        // is posted; the state changes either way.
                        if ((this.mVariables.timeAccPedGear
                            .isGreaterThan(DrivingAnalysisConstants.Gear.LIM_TIME_ACCPED_GEAR))
                            && (Math.abs(this.mCdsInterface.steeringAngle) < DrivingAnalysisConstants.Gear.LIM_STEERINGANG_GEAR)
                            && (EngineInfo.GearboxType.AUTOMATIC != this.mCdsInterface.gearType)
                            && (EngineInfo.GearboxType.STEPTRONIC != this.mCdsInterface.gearType)
                            && (((VehicleCountry.EAST_CENTRAL_EUROPE == this.mCdsInterface.country)
                                            || (VehicleCountry.DE == this.mCdsInterface.country)
                                            || (VehicleCountry.GB == this.mCdsInterface.country)
                                            || (VehicleCountry.BE == this.mCdsInterface.country) || (VehicleCountry.JP == this.mCdsInterface.country)))) {

                            this.postNotification(Notification.WRONG_GEAR2, true);
                            this.appendDebugData("MTE: WRONG_GEAR2 \t");
                        }
                    }

                    if (null != this.noGearShiftIndicatorStart) {
                        this.noGearShiftIndicatorStart = null;
                    }

                }
                break;

            case WRONG_GEAR2:
                // WRONG_GEAR2 has no further level; it only waits for the hint to be absent for
                // GEAR_TIME_LIM3.
                if (false == this.mShouldShiftUp) {
                    // No upshift hint is given
                    if (null == this.noGearShiftIndicatorStart) {
                        this.noGearShiftIndicatorStart = this.mNow;
                    }

                    final ContinuousSeconds diffTime =
                        ContinuousSeconds.secondsBetween(this.noGearShiftIndicatorStart, this.mNow)
                            .abs();
                    if (diffTime
                        .isGreaterThan(DrivingAnalysisConstants.Gear.GEAR_TIME_LIM3)) {
                        this.mVariables.gearShiftingState =
                            DrivingAnalysisVariables.GearShiftingState.STORE_EVENT;
                    }
                } else {
                    if (null != this.noGearShiftIndicatorStart) {
                        this.noGearShiftIndicatorStart = null;
                    }
                }
                break;

            case STORE_EVENT:
                // STORE_EVENT lasts one step and withdraws both gear notices by posting them with
                // false.
                this.mVariables.gearShiftingState =
                    DrivingAnalysisVariables.GearShiftingState.APPROPRIATE_GEAR;

                this.postNotification(Notification.GONG1, false);
                this.postNotification(Notification.WRONG_GEAR2, false);

                if (null != this.gearShiftIndicatorStart) {
                    this.gearShiftIndicatorStart = null;
                }
                break;

            default:
                throw new AssertionError("Unknown gear shifting state.");
        }
        // Deal with the bonus fuel induced by gearshifting
        if (this.mShouldShiftUp) {
            if (null == this.shouldShiftUpStart) {
                this.shouldShiftUpStart = this.mNow;
            }

            ContinuousSeconds diffTime =
                ContinuousSeconds.secondsBetween(this.shouldShiftUpStart, this.mNow).abs();
            // The fixed amount is booked per step, so its total over the first second depends on
            // how many steps fall into it; afterwards the amount is consumption ×
            // getBonusFuelG(speed) × DELTA_T.
            if (diffTime.getSeconds() < 1.0) {
                // Fixed penalty during the first second
                this.mVariables.bonusFuelGear = -0.009;

            } else {
                // We compute the bonusFuelGear on this basis
                final double fuelPercentageGear = ConversionHelper.getBonusFuelG(this.mCarSpeed);
                // The same step amount goes into the trip total bfG and the episode total
                // bfGWrongGear, whatever the gear state is.
                this.mVariables.bonusFuelGear =
                    this.mVariables.currentConsumption * fuelPercentageGear
                                    * DrivingAnalysisConstants.General.DELTA_T.getSeconds();
            }

            // Update total gear bonus fuel
            this.mVariables.bfG += this.mVariables.bonusFuelGear;

            // Now update bonus_fuel_g for wrong_gear_state
            this.mVariables.bfGWrongGear += this.mVariables.bonusFuelGear;
        } else {
            if (null != this.shouldShiftUpStart) {
                this.shouldShiftUpStart = null;
            }
        }

        this.appendDebugData(String.format("shiftup: %b \tbf_g: %f \t",
                        this.mShouldShiftUp,
                        this.mVariables.bfG));
    }

    /**
     * Checks the engine start/stop (MSA) state.
     */
    private void computeEngineStartStop() {
        // Kept to detect below whether countMsa changed in this step.
        final ContinuousSeconds oldCountMsa = this.mVariables.countMsa;

        // Start/stop is only analysed at standstill; with any other speed the open MSA interval is
        // closed in the else branch.
        if (0 == this.mCarSpeed) {
            boolean activateMsa = false;
            if (this.mCdsInterface.msa) {
                activateMsa = true;
            }
            if (activateMsa) {
                // MSA is active
                this.appendDebugData("msa on \t");

                this.mVariables.engineStartStopState = true;
                // Each standstill step with start/stop active adds BONUSFUEL_MSA × DELTA_T to the
                // trip total bfE and the current stop's total bfEMsa.
                double bonusFuelMsaLocal = DrivingAnalysisConstants.MinimalismFeatures.BONUSFUEL_MSA * DrivingAnalysisConstants.General.DELTA_T.getSeconds();

                this.mVariables.bfE += bonusFuelMsaLocal;

                this.mVariables.bfEMsa += bonusFuelMsaLocal; // Bonus_fuel_e_msa

                // ZERO marks no open MSA interval; the first active step opens one and posts MSA0
                // once.
                if (ContinuousSeconds.ZERO == this.mVariables.startMsaTime) {
                    this.mVariables.startMsaTime = this.mVariables.relTime;

                    // If startMsaTime was not set, startRelTimestamp has not been set either
                    this.mVariables.relTimeStartMsaOn = this.mNow;
                    this.mVariables.relDistanceStartMsaOn =
                        this.mCdsInterface.mileage;

                    // MSA activated MTE
                    this.appendDebugData("MTE: MSA0 \t");
                    this.postNotification(Notification.MSA0, true);
                }
            } else {
                // We do not have MSA
                if (ContinuousSeconds.ZERO != this.mVariables.startMsaTime) {
                    // Closing the interval adds its length to countMsa; e.g. a start at relTime
                    // 100 s and an end at 130 s give timeMsa 30 s.
                    this.mVariables.endMsaTime = this.mVariables.relTime;

                    final ContinuousSeconds msaTime =
                        this.mVariables.endMsaTime.minus(this.mVariables.startMsaTime);
                    this.mVariables.timeMsa = msaTime;
                    this.mVariables.countMsa = this.mVariables.countMsa.plus(msaTime);

                    this.mVariables.startMsaTime = ContinuousSeconds.ZERO;
                }

                // bfEMsa only holds the current stop's amount and is cleared when start/stop is
                // not active.
                if (0 != this.mVariables.bfEMsa) {
                    this.mVariables.bfEMsa = 0.0;
                }
            }

            // With start/stop off at standstill, holding the clutch longer than TIME_MSA_OFF with
            // an outside temperature above 3 posts MSA3 once per hold, since tellMsaOff is set
            // only when the timer starts and is cleared after posting.
            if (false == this.mCdsInterface.msa) {
                this.appendDebugData("msa: off \t");
                this.mVariables.engineStartStopState = false;

                if (this.mCdsInterface.clutch) {
                    // The clutch was pressed, now we wait for the minimalism
                    // coach MTE. Unless done before, we set the clutch deactivated time.
                    if (null == this.startTimeMsaOff) {
                        this.startTimeMsaOff = this.mNow;
                        this.mVariables.tellMsaOff = true;
                    }

                    final ContinuousSeconds diff =
                        ContinuousSeconds.secondsBetween(this.startTimeMsaOff, this.mNow).abs();

                    if (this.mVariables.tellMsaOff
                                    && diff.isGreaterThan(DrivingAnalysisConstants.MinimalismFeatures.TIME_MSA_OFF)
                                    && (this.mCdsInterface.extTemp > 3)) {

                        // Show the minimalism coach MTE for msa.
                        this.postNotification(Notification.MSA3, true);
                        this.appendDebugData("MTE: MSA3 \t");

                        this.mVariables.tellMsaOff = false;
                    }
                } else {
                    // Releasing the clutch clears the timer, so the next hold starts a new count
                    // and may post MSA3 again.
                    if (null != this.startTimeMsaOff) {
                        this.startTimeMsaOff = null;
                    }
                }

            } else {
                if (null != this.startTimeMsaOff) {
                    this.startTimeMsaOff = null;
                }
            }

            // Check if the driver deactivated the msa and tell him a different message.
            if (false == this.mCdsInterface.msa) {
                // This check uses the same condition as the block above but times how long
                // start/stop stays off at standstill, independent of the clutch.
                this.appendDebugData("msa: deactivated \t");
                this.mVariables.engineStartStopState = false;

                if (null == this.startTimeMsaDeactivated) {
                    this.startTimeMsaDeactivated = this.mNow;
                    this.mVariables.tellMsaDeactivated = true;
                }

                final ContinuousSeconds diff =
                    ContinuousSeconds.secondsBetween(this.startTimeMsaDeactivated, this.mNow).abs();

                // MSA4 needs the off period to exceed TIME_MSA_OFF, the period not to have been
                // reported yet, and the car to have moved at least once.
                if (diff.isGreaterThan(DrivingAnalysisConstants.MinimalismFeatures.TIME_MSA_OFF)
                                && this.mVariables.tellMsaDeactivated
                                && this.mVariables.vehicleWasInMotion) {
                    // Show the minimalism coach MTE for msa.
                    this.postNotification(Notification.MSA4, true);
                    this.appendDebugData("MTE: MSA4 \t");

                    // Recording the MSA4 time opens the reward window checked when start/stop is
                    // on again.
                    this.startTimeMsaDeactivatedMTE = this.mNow;
                    this.mVariables.tellMsaDeactivated = false;
                }
            } else {
                // MSA is set again, we consider that the driver found it useful
                if (null != this.startTimeMsaDeactivated) {
                    this.startTimeMsaDeactivated = null;
                }

                // Start/stop is on again: REWARD follows if MSA4 was posted at most TIME_REWARDED
                // ago, and the MSA4 time is dropped either way.
                if (null != this.startTimeMsaDeactivatedMTE) {
                    final ContinuousSeconds diff =
                        ContinuousSeconds.secondsBetween(this.startTimeMsaDeactivatedMTE, this.mNow)
                            .abs();

                    if (diff
                        .isLessOrEqual(DrivingAnalysisConstants.General.TIME_REWARDED)) {
                        this.postNotification(Notification.REWARD, true);
                        this.appendDebugData("MTE: REWARD \t");
                    }
                    this.startTimeMsaDeactivatedMTE = null;
                }
            }
        } else {
            // The car is moving
            if (ContinuousSeconds.ZERO != this.mVariables.startMsaTime) {
                // Driving away closes the open MSA interval the same way as switching start/stop
                // off.
                this.mVariables.endMsaTime = this.mVariables.relTime;

                final ContinuousSeconds msaTime =
                    this.mVariables.endMsaTime.minus(this.mVariables.startMsaTime);
                this.mVariables.timeMsa = msaTime;
                this.mVariables.countMsa = this.mVariables.countMsa.plus(msaTime);
                this.mVariables.startMsaTime = ContinuousSeconds.ZERO;
            }

            if (0 != this.mVariables.bfEMsa) {
                this.mVariables.bfEMsa = 0.0;
            }

            // Also the startTimeMsaOff is not needed.
            if (null != this.startTimeMsaOff) {
                this.startTimeMsaOff = null;
            }
        }

        // Reward once the accumulated MSA time exceeds TIME_REWARDED
        if (this.mVariables.countMsa.isGreaterThan(DrivingAnalysisConstants.General.TIME_REWARDED)) {

            // Show reward MTE for using msa.
            this.postNotification(Notification.MSA2, true);
            this.appendDebugData("MTE: MSA2 \t");

            // countMsa restarts from ZERO after MSA2, so the notice repeats each time another
            // TIME_REWARDED of start/stop time has collected; any time above the limit is not
            // carried over.
            this.mVariables.countMsa = ContinuousSeconds.ZERO;
        }

        // COUNTMSA carries the new total and is only posted when an interval closed or the total
        // was reset in this step.
        if (!oldCountMsa.equals(this.mVariables.countMsa)) {
            // Only update highscore if countMsa was updated.
            this.postNotification(Notification.COUNTMSA,
                this.mVariables.countMsa);
        }

        this.appendDebugData(String.format("bf_e: %f \t", this.mVariables.bfE));
    }

    /**
     * Collects some helper functions for bonusfuel analysis at static and nonstatic states.
     */
    private void computeComfort() {
        // The three checks are independent, and each adds its own amounts to bfC.
        this.computeWindowAndSunroof();
        this.computeAirConditioner();
        this.computeHeater();
    }

    /** Check for two messages about opened window/sunroof. */
    private void computeWindowAndSunroof() {
        this.appendDebugData(String.format("windowdr: %b \twindowps: %b \t", this.mCdsInterface.windowDr,
                        this.mCdsInterface.windowPs));
        this.appendDebugData(String.format("windowdr_slot: %d \twindowps_slot: %d \t", //
                this.mCdsInterface.windowDrSlot, //
                this.mCdsInterface.windowPsSlot));

        boolean aboveSpeedLimit = false;
        // Window and sunroof notices only apply with a valid speed at or above
        // CARSPEED_COMFORT_LIM.
        if (DrivingAnalysisConstants.InvalidValues.CAR_SPEED_INVALID != this.mCarSpeed && this.mCarSpeed >= DrivingAnalysisConstants.Comfort.CARSPEED_COMFORT_LIM) {
            aboveSpeedLimit = true;
        }

        boolean windowSlotOpen = false;
        // && binds tighter than ||, so either window slot alone, if valid and at least
        // WINDOW_SLOT_LIM, makes the window count as open.
        if (DrivingAnalysisConstants.InvalidValues.WINDOW_DR_SLOT_INVALID != this.mCdsInterface.windowDrSlot
                        && this.mCdsInterface.windowDrSlot >= DrivingAnalysisConstants.Comfort.WINDOW_SLOT_LIM
                        || DrivingAnalysisConstants.InvalidValues.WINDOW_PS_SLOT_INVALID != this.mCdsInterface.windowPsSlot
                        && this.mCdsInterface.windowPsSlot >= DrivingAnalysisConstants.Comfort.WINDOW_SLOT_LIM) {
            windowSlotOpen = true;
        }

        if (aboveSpeedLimit && windowSlotOpen) {
            // Window is open
            this.mVariables.windowState = DrivingAnalysisVariables.WindowState.OPEN;
            // The first open step starts the timer and the window episode: start time, mileage and
            // its own bonus total.
            if (null == this.windowOpenedStart) {
                this.windowOpenedStart = this.mNow;
                this.mVariables.relTimeStartWindowOpen = this.mNow;
                this.mVariables.relDistanceStartWindowOpen =
                    this.mCdsInterface.mileage;
                this.mVariables.bfCWindowOpen = 0.0;
            }
        } else {
            // Window is closed
            this.mVariables.windowState = DrivingAnalysisVariables.WindowState.CLOSED;

            // Closing the window, or falling below the speed limit, cancels the timer and
            // withdraws both window notices.
            if (null != this.windowOpenedStart) {
                this.windowOpenedStart = null;
            }

            this.postNotification(Notification.WINDOWOPEN1, false);
            this.postNotification(Notification.WINDOWOPEN2, false);
        }

        this.appendDebugData(String.format("windowopenover80: %b \t",
                        DrivingAnalysisVariables.WindowState.OPEN == this.mVariables.windowState));

        boolean sunroofOpen = false;
        if (DrivingAnalysisConstants.InvalidValues.SUNROOF_SLOT_INVALID != this.mCdsInterface.sunroofSlot
                        && this.mCdsInterface.sunroofSlot >= DrivingAnalysisConstants.Comfort.SUNROOF_SLOT_LIM) {
            sunroofOpen = true;
        }

        if (aboveSpeedLimit && sunroofOpen) {
            // Sunroof is open
            this.mVariables.sunroofState = DrivingAnalysisVariables.SunroofState.OPEN;
            // The first open step starts the sunroof timer and episode the same way.
            if (null == this.sunRoofOpenedStart) {
                this.sunRoofOpenedStart = this.mNow;
                this.mVariables.relTimeStartSunroofOpen = this.mNow;
                this.mVariables.relDistanceStartSunroofOpen =
                    this.mCdsInterface.mileage;
                this.mVariables.bfCSunroofOpen = 0.0;
            }
        } else {
            // Sunroof is closed
            this.mVariables.sunroofState = DrivingAnalysisVariables.SunroofState.CLOSED;
            if (null != this.sunRoofOpenedStart) {
                this.sunRoofOpenedStart = null;
            }

            this.postNotification(Notification.SUNROOFOPEN1, false);
            // Closing the sunroof withdraws SUNROOFOPEN1 and also WINDOWOPEN2, the notice for
            // window and sunroof together.
            this.postNotification(Notification.WINDOWOPEN2, false);
        }

        this.appendDebugData(String.format("sunroofopenover80: %b \t", //
                        DrivingAnalysisVariables.SunroofState.OPEN == this.mVariables.sunroofState));

        if (null != this.windowOpenedStart) {
            final ContinuousSeconds diffTime =
                ContinuousSeconds.secondsBetween(this.windowOpenedStart, this.mNow).abs();
            // After timeWindowOpen the notice is posted and the timer cleared; if the window is
            // still open, the OPEN branch restarts the timer and the episode values on the next
            // step, so WINDOWOPEN1 can recur every timeWindowOpen.
            if (diffTime.isGreaterOrEqual(this.mVariables.timeWindowOpen)) {
                this.postNotification(Notification.WINDOWOPEN1, true);
                this.appendDebugData("MTE: WINDOWOPEN1 \t");

                this.windowOpen1Mte = this.mNow;
                this.windowOpenedStart = null;
            }
        }

        // While the notice time is set, closing the window within TIME_REWARDED earns a REWARD;
        // after TIME_REWARDED the time is dropped either way.
        if (null != this.windowOpen1Mte) {
            if (DrivingAnalysisVariables.WindowState.CLOSED == this.mVariables.windowState) {
                final ContinuousSeconds diffTime =
                    ContinuousSeconds.secondsBetween(this.windowOpen1Mte, this.mNow).abs();

                if (diffTime
                    .isLessThan(DrivingAnalysisConstants.General.TIME_REWARDED)) {
                    this.postNotification(Notification.REWARD, true);
                    this.appendDebugData("MTE: REWARD \t");
                    this.windowOpen1Mte = null;
                }
            }

            final ContinuousSeconds diffTime =
                ContinuousSeconds.secondsBetween(this.windowOpen1Mte, this.mNow).abs();
            if (diffTime
                .isGreaterOrEqual(DrivingAnalysisConstants.General.TIME_REWARDED)) {
                this.windowOpen1Mte = null;
            }
        }

        if (null != this.sunRoofOpenedStart) {
            final ContinuousSeconds diffTime =
                ContinuousSeconds.secondsBetween(this.sunRoofOpenedStart, this.mNow).abs();
            // Same timing for the sunroof against timeSunroofOpen.
            if (diffTime.isGreaterOrEqual(this.mVariables.timeSunroofOpen)) {
                this.postNotification(Notification.SUNROOFOPEN1, true);
                this.appendDebugData("MTE: SUNROOFOPEN1 \t");

                this.sunroofOpen1Mte = this.mNow;
                this.sunRoofOpenedStart = null;
            }
        }

        if (null != this.sunroofOpen1Mte) {
            if (DrivingAnalysisVariables.SunroofState.CLOSED == this.mVariables.sunroofState) {
                final ContinuousSeconds diffTime =
                    ContinuousSeconds.secondsBetween(this.sunroofOpen1Mte, this.mNow).abs();

                if (diffTime
                    .isLessThan(DrivingAnalysisConstants.General.TIME_REWARDED)) {
                    this.postNotification(Notification.REWARD, true);
                    this.appendDebugData("MTE: REWARD \t");
                    this.sunroofOpen1Mte = null;
                }
            }

            final ContinuousSeconds diffTime =
                ContinuousSeconds.secondsBetween(this.sunroofOpen1Mte, this.mNow).abs();
            if (diffTime
                .isGreaterOrEqual(DrivingAnalysisConstants.General.TIME_REWARDED)) {
                this.sunroofOpen1Mte = null;
            }
        }

        // WINDOWOPEN2 needs both timers running and each at least timeWindowOpen2 old; it clears
        // both, so both restart on the next open step.
        if ((null != this.windowOpenedStart) && (null != this.sunRoofOpenedStart)) {

            final ContinuousSeconds diffTimeWindow =
                ContinuousSeconds.secondsBetween(this.windowOpenedStart, this.mNow).abs();
            final ContinuousSeconds diffTimeSunroof =
                ContinuousSeconds.secondsBetween(this.sunRoofOpenedStart, this.mNow).abs();
            if (diffTimeWindow.isGreaterOrEqual(this.mVariables.timeWindowOpen2)
                            && diffTimeSunroof.isGreaterOrEqual(this.mVariables.timeWindowOpen2)) {
                this.postNotification(Notification.WINDOWOPEN2, true);
                this.appendDebugData("MTE: WINDOWOPEN2 \t");

                this.windowOpenedStart = null;
                this.sunRoofOpenedStart = null;
            }
        }

        // relTimeStartWindowOpen marks an open episode only while windowState is OPEN.
        if ((null!= this.mVariables.relTimeStartWindowOpen)
            && (DrivingAnalysisVariables.WindowState.OPEN != this.mVariables.windowState)) {
            this.mVariables.relTimeStartWindowOpen = null;
        }

        if (DrivingAnalysisVariables.WindowState.OPEN == this.mVariables.windowState) {
            // The amount is getBonusFuelWindow(speed) × DELTA_T × consumption; e.g. a table value
            // of 0.1, a DELTA_T of 0.2 s and consumption 2 give 0.04 for the step.
            final double bonusFuelWindowOpen =
                ConversionHelper.getBonusFuelWindow(this.mCarSpeed)
                                * DrivingAnalysisConstants.General.DELTA_T.getSeconds()
                                * this.mVariables.currentConsumption;

            this.mVariables.bfCWindowOpen += bonusFuelWindowOpen;
            this.mVariables.bfC += bonusFuelWindowOpen;

            this.appendDebugData(String.format("bonusfuel_windowopen: %f \t", bonusFuelWindowOpen));
        }

        if (null != this.mVariables.relTimeStartSunroofOpen
                        && DrivingAnalysisVariables.SunroofState.OPEN != this.mVariables.sunroofState) {
            this.mVariables.relTimeStartSunroofOpen = null;
        }

        // The same per-step formula, with the sunroof table.
        if (DrivingAnalysisVariables.SunroofState.OPEN == this.mVariables.sunroofState) {
            final double bonusFuelSunroofOpen =
                ConversionHelper.getBonusFuelSunroof(this.mCarSpeed)
                                * DrivingAnalysisConstants.General.DELTA_T.getSeconds()
                                * this.mVariables.currentConsumption;

            this.mVariables.bfCSunroofOpen += bonusFuelSunroofOpen;
            this.mVariables.bfC += bonusFuelSunroofOpen;

            this.appendDebugData(String.format("bonusfuel_sunroofopen: %f \t", bonusFuelSunroofOpen));
        }
    }

    /** Check air conditioner compressor for two messages. */
    private void computeAirConditioner() {
        this.appendDebugData(String.format("accompressor: %b \t" + "blowerauto: %b \t"
                        + "exttemp: %f \t" + "targettemp: %d \t",
                        this.mCdsInterface.acCompressor, this.mCdsInterface.blowerAuto,
                        this.mCdsInterface.extTemp,
                        this.mCdsInterface.targetTemp));

        // The episode starts with the compressor on, a valid outside temperature above 15,
        // automatic blower, a target below 18, no running timer and state NORM; the target at that
        // moment is kept in targetTempOld.
        if (this.mCdsInterface.acCompressor && (DrivingAnalysisConstants.InvalidValues.EXT_TEMP_INVALID != this.mCdsInterface.extTemp)
                        && (this.mCdsInterface.extTemp > 15)
                        && this.mCdsInterface.blowerAuto
                        && (this.mCdsInterface.targetTemp < 18)
                        && (null == this.targetTempLowStart)
                        && (DrivingAnalysisVariables.TargetTempState.NORM == this.mVariables.targetTempState)) {
            this.targetTempLowStart = this.mNow;
            this.mVariables.targetTempState = DrivingAnalysisVariables.TargetTempState.LOW;
            this.appendDebugData("targettemplow: true \t");
            this.mVariables.targetTempOld = this.mCdsInterface.targetTemp;

            this.mVariables.relTimeStartTargetTempLow = this.mNow;
            this.mVariables.relDistanceStartTargetTempLow =
                this.mCdsInterface.mileage;
            this.mVariables.bfCTargetTempLow = 0.0;
        }

        // Because && binds before ||, the episode ends when the compressor is off, or when a
        // remembered target exists and the valid target has risen by at least 0.5 and reached 18.
        // Example: targetTempOld 17.8 needs a target of at least 18.3.
        if ((false == this.mCdsInterface.acCompressor) || (0 != this.mVariables.targetTempOld)
                        && (DrivingAnalysisConstants.InvalidValues.TARGET_TEMP_INVALID != this.mCdsInterface.targetTemp)
                        && (this.mCdsInterface.targetTemp >= (this.mVariables.targetTempOld + 0.5))
                        && (this.mCdsInterface.targetTemp >= 18)) {
            this.mVariables.targetTempState = DrivingAnalysisVariables.TargetTempState.NORM;
            this.appendDebugData("targettempnorm: true \t");
            this.mVariables.targetTempOld = 0;

            this.postNotification(Notification.TARGETTEMPLOW1, false);
        }

        // The episode also ends when the blower leaves automatic or the outside temperature falls
        // to 15 or below; this path also drops the notice time, so no reward follows.
        if (DrivingAnalysisVariables.TargetTempState.LOW == this.mVariables.targetTempState) {
            if (false == this.mCdsInterface.blowerAuto
                            || (this.mCdsInterface.extTemp <= 15)) {
                this.mVariables.targetTempState = DrivingAnalysisVariables.TargetTempState.NORM;
                this.appendDebugData("targettempnorm: true \t");
                this.mVariables.targetTempOld = 0;

                this.postNotification(Notification.TARGETTEMPLOW1, false);

                this.targetTempLow1Mte = null;
            }
        }

        this.appendDebugData(String.format("norain: %b \t", this.mVariables.noRain));

        // The AC-without-rain episode needs the compressor on, a target of at least 18, an outside
        // temperature strictly between the two EXTTEMP_ACONNORAIN limits, noRain true, no running
        // timer and state AC_OFF_NO_RAIN.
        if (this.mCdsInterface.acCompressor && (this.mCdsInterface.targetTemp >= 18)
                        && (this.mCdsInterface.extTemp > DrivingAnalysisConstants.Comfort.EXTTEMP_ACONNORAIN_UL)
                        && (this.mCdsInterface.extTemp < DrivingAnalysisConstants.Comfort.EXTTEMP_ACONNORAIN_OL)
                        && this.mVariables.noRain
                        && (null == this.acOnNoRainStart)
                        && (DrivingAnalysisVariables.AcNoRainState.AC_OFF_NO_RAIN == this.mVariables.acNoRainState)) {
            this.acOnNoRainStart = this.mNow;
            this.mVariables.acNoRainState = DrivingAnalysisVariables.AcNoRainState.AC_ON_NO_RAIN;
            this.appendDebugData("aconnorain: true \t");
            this.mVariables.acOnNoRainFlag = true;

            this.mVariables.relTimeStartAcOnNoRain = this.mNow;
            this.mVariables.relDistanceStartAcOnNoRain =
                this.mCdsInterface.mileage;
            this.mVariables.bfCAcOnNoRain = 0.0;
        }

        // Switching the compressor off ends the episode but keeps the notice time, so the reward
        // check below can still give a REWARD.
        if ((false == this.mCdsInterface.acCompressor) && this.mVariables.acOnNoRainFlag) {
            this.mVariables.acNoRainState = DrivingAnalysisVariables.AcNoRainState.AC_OFF_NO_RAIN;
            this.appendDebugData("acoffnorain: true \t");
            this.mVariables.acOnNoRainFlag = false;

            this.postNotification(Notification.ACONNORAIN1, false);
        }

        // Any other broken condition also ends the episode, but drops the notice time, so no
        // reward follows.
        if (this.mVariables.acOnNoRainFlag
                        && ((this.mCdsInterface.targetTemp < 18)
                                        || (this.mCdsInterface.extTemp <= DrivingAnalysisConstants.Comfort.EXTTEMP_ACONNORAIN_UL)
                                        || (this.mCdsInterface.extTemp >= DrivingAnalysisConstants.Comfort.EXTTEMP_ACONNORAIN_OL)
                                        || (false == this.mVariables.noRain))) {
            this.mVariables.acNoRainState = DrivingAnalysisVariables.AcNoRainState.AC_OFF_NO_RAIN;
            this.appendDebugData("acoffnorain: true \t");
            this.mVariables.acOnNoRainFlag = false;

            this.postNotification(Notification.ACONNORAIN1, false);

            this.acOnNoRain1Mte = null;
        }

        this.appendDebugData(String.format("tempevaporator: %d \t",
                        this.mCdsInterface.tempEvaporator));
        this.appendDebugData(String.format("currenttemp: %d \t", this.mCdsInterface.currentTemp));
        this.appendDebugData(String.format("acRecirculation: %s \t",
                        this.mCdsInterface.acRecirculation));

        // Again && binds before ||: either valid window slot strictly above WINDOW_SLOT_LIM
        // counts.
        final boolean windowOpen =
            (DrivingAnalysisConstants.InvalidValues.WINDOW_DR_SLOT_INVALID != this.mCdsInterface.windowDrSlot)
                            && (this.mCdsInterface.windowDrSlot > DrivingAnalysisConstants.Comfort.WINDOW_SLOT_LIM)
                            || (DrivingAnalysisConstants.InvalidValues.WINDOW_PS_SLOT_INVALID != this.mCdsInterface.windowPsSlot)
                            && (this.mCdsInterface.windowPsSlot > DrivingAnalysisConstants.Comfort.WINDOW_SLOT_LIM);

        final boolean sunroofOpen =
            (DrivingAnalysisConstants.InvalidValues.SUNROOF_SLOT_INVALID != this.mCdsInterface.sunroofSlot)
                            && (this.mCdsInterface.sunroofSlot > DrivingAnalysisConstants.Comfort.SUNROOF_SLOT_LIM);

        // First we check all data to determine if the ac is not necessary
        boolean acNotNecessary = false;

        // Two tests, chosen by which sensors report: with a valid evaporator temperature and no
        // current temperature, an outside temperature of 23 or less or recirculation ON is enough;
        // otherwise the car must be below CARSPEED_COMFORT_LIM with a window or the sunroof open
        // and an outside temperature of at least EXTTEMP_WINDOW_LIM.
        if (this.mCdsInterface.acCompressor && (this.mCdsInterface.targetTemp >= 18)) {

            if (DrivingAnalysisConstants.InvalidValues.TEMP_EVAPORATOR_INVALID != this.mCdsInterface.tempEvaporator
                            && DrivingAnalysisConstants.InvalidValues.CURRENT_TEMP_INVALID == this.mCdsInterface.currentTemp) {
                // algorithm is used for cars without coolant temp
                if ((this.mCdsInterface.extTemp <= 23)
                        || (this.mCdsInterface.acRecirculation == ClimateAcFunctions.RecirculationStatus.ON)) {
                    // Here is one sign that ac is probably not necessary
                    acNotNecessary = true;
                }
            } else {
                if ((this.mCarSpeed < DrivingAnalysisConstants.Comfort.CARSPEED_COMFORT_LIM) && (windowOpen || sunroofOpen)
                                && (this.mCdsInterface.extTemp >= DrivingAnalysisConstants.Comfort.EXTTEMP_WINDOW_LIM)) {
                    acNotNecessary = true;

                }
            }
        }

        // If we have enough signs that ac is unnecessary and are in the right state we start the timer
        if (acNotNecessary
                        && (null == this.acNotNecessaryStart)
                        && ((DrivingAnalysisVariables.AcWindowOpenState.AC_OK == this.mVariables.acWindowOpenState)
                                        || (DrivingAnalysisVariables.AcWindowOpenState.AC_OFF == this.mVariables.acWindowOpenState)
                                        || (DrivingAnalysisVariables.AcWindowOpenState.AC_WINDOW_CLOSED == this.mVariables.acWindowOpenState) || (DrivingAnalysisVariables.AcWindowOpenState.AC_SUNROOF_CLOSED == this.mVariables.acWindowOpenState))) {
            // The timer starts only from AC_OK, AC_OFF, AC_WINDOW_CLOSED or AC_SUNROOF_CLOSED;
            // which openings were present is remembered, so a later closing of that opening can
            // end the episode.
            this.acNotNecessaryStart = this.mNow;
            this.mVariables.acWindowOpenState = DrivingAnalysisVariables.AcWindowOpenState.AC_NOT_NECESSARY;
            this.appendDebugData("acnotnecessary: true \t");
            this.mVariables.acNotNecessaryFlag = true;
            this.mVariables.flagAcNotNecessaryWindowOpen = windowOpen;
            this.mVariables.flagAcNotNecessarySunroofOpen = sunroofOpen;

            this.mVariables.relTimeStartAcNotNecessary = this.mNow;
            this.mVariables.relDistanceStartAcNotNecessary =
                this.mCdsInterface.mileage;
            this.mVariables.bfCAcNotNecessary = 0.0;
        }

        // The driver switched the ac off
        if ((false == this.mCdsInterface.acCompressor) && this.mVariables.acNotNecessaryFlag) {
            // Switching the AC off, and closing the remembered opening below, end the episode but
            // keep acNotNecessary1Mte for the reward check.
            this.mVariables.acWindowOpenState = DrivingAnalysisVariables.AcWindowOpenState.AC_OFF;
            this.appendDebugData("acoff: true \t");
            this.mVariables.acNotNecessaryFlag = false;

            this.postNotification(Notification.ACNOTNECESSARY1, false);
        }

        // Both window switches off ends the episode only if a window was open when it started.
        if ((!this.mCdsInterface.windowDr) && (!this.mCdsInterface.windowPs)
                        && this.mVariables.acNotNecessaryFlag
                        && (this.mVariables.flagAcNotNecessaryWindowOpen)) {
            // The window was closed
            this.mVariables.acWindowOpenState = DrivingAnalysisVariables.AcWindowOpenState.AC_WINDOW_CLOSED;
            this.appendDebugData("acwindowclosed: true \t");
            this.mVariables.acNotNecessaryFlag = false;

            this.postNotification(Notification.ACNOTNECESSARY1, false);
        }

        // Likewise for the sunroof, using its status rather than its slot.
        if ((this.mCdsInterface.sunroofStatus == ControlSunroof.SunroofStatus.CLOSED)
                        && this.mVariables.acNotNecessaryFlag
                        && this.mVariables.flagAcNotNecessarySunroofOpen) {
            // The sunroof was closed
            this.mVariables.acWindowOpenState =
                DrivingAnalysisVariables.AcWindowOpenState.AC_SUNROOF_CLOSED;
            this.appendDebugData("acsunroofclosed: true \t");
            this.mVariables.acNotNecessaryFlag = false;

            this.postNotification(Notification.ACNOTNECESSARY1, false);
        }

        // If the data no longer signs unnecessary ac we stop the timer
        if (this.mVariables.acNotNecessaryFlag) {
            // acOk is true when the signs that made the AC unnecessary have gone, using the same
            // sensor-based choice of test as the start.
            boolean acOk = false;

            if (this.mCdsInterface.targetTemp < 18) {
                // No sign of unnecessary ac because target temperature was low
                acOk = true;
            } else if (DrivingAnalysisConstants.InvalidValues.TEMP_EVAPORATOR_INVALID != this.mCdsInterface.tempEvaporator
                            && DrivingAnalysisConstants.InvalidValues.CURRENT_TEMP_INVALID == this.mCdsInterface.currentTemp) {
                // algorithm is used for cars without water temp
                if ((this.mCdsInterface.extTemp > 23)
                        && (this.mCdsInterface.acRecirculation != ClimateAcFunctions.RecirculationStatus.ON)) {
                    acOk = true;
                }
            } else {
                if (this.mCarSpeed >= DrivingAnalysisConstants.Comfort.CARSPEED_COMFORT_LIM || this.mCdsInterface.extTemp < DrivingAnalysisConstants.Comfort.EXTTEMP_WINDOW_LIM) {
                    acOk = true;
                }
            }

            // We think unnecessary ac is no longer the main source of consumption, so timer should be stopped
            if (acOk) {

                // Ending as AC_OK withdraws the notice and drops its time, so no reward is given.
                this.mVariables.acWindowOpenState = DrivingAnalysisVariables.AcWindowOpenState.AC_OK;
                this.appendDebugData("acok: true \t");
                this.mVariables.acNotNecessaryFlag = false;

                // Stop if a timer was started
                this.postNotification(Notification.ACNOTNECESSARY1, false);

                this.acNotNecessary1Mte = null;
            }
        }

        // Recirculation check for cars without current temperature value
        if (this.mCdsInterface.acCompressor && (this.mCdsInterface.targetTemp >= 18)
                        && (DrivingAnalysisConstants.InvalidValues.TEMP_EVAPORATOR_INVALID != this.mCdsInterface.tempEvaporator)
                        && (DrivingAnalysisConstants.InvalidValues.CURRENT_TEMP_INVALID == this.mCdsInterface.currentTemp)
                        && (this.mCdsInterface.extTemp != DrivingAnalysisConstants.InvalidValues.EXT_TEMP_INVALID) && (this.mCdsInterface.extTemp > DrivingAnalysisConstants.Comfort.EXTTEMP_ACRECIRC_LIM)
                        && (null == this.acRecircOffStart)
                        && ((DrivingAnalysisVariables.AcRecirculationState.AC_RECIRC_ON == this.mVariables.acRecirculationState) || (DrivingAnalysisVariables.AcRecirculationState.AC_RECIRC_OK == this.mVariables.acRecirculationState))) {
            // The recirculation episode needs a valid evaporator temperature and no current
            // temperature, the compressor on, a target of at least 18, a valid outside temperature
            // above EXTTEMP_ACRECIRC_LIM, and state AC_RECIRC_ON or AC_RECIRC_OK.
            this.acRecircOffStart = this.mNow;
            this.mVariables.acRecirculationState = DrivingAnalysisVariables.AcRecirculationState.AC_RECIRC_OFF;
            this.appendDebugData("acrecircoff: true \t");
            this.mVariables.acRecircOffFlag = true;

            this.mVariables.relTimeStartAcRecircOff = this.mNow;
            this.mVariables.relDistanceStartAcRecircOff =
                this.mCdsInterface.mileage;
            this.mVariables.bfCAcRecircOff = 0.0;
        }

        // BLOWER_ONLY recirculation ends the episode as AC_RECIRC_ON and keeps the notice time for
        // the reward check.
        if ((this.mCdsInterface.acRecirculation == ClimateAcFunctions.RecirculationStatus.BLOWER_ONLY)
                        && this.mVariables.acRecircOffFlag) {
            this.mVariables.acRecirculationState = DrivingAnalysisVariables.AcRecirculationState.AC_RECIRC_ON;
            this.appendDebugData("acrecircon: true \t");
            this.mVariables.acRecircOffFlag = false;

            this.postNotification(Notification.ACRECIRCOFF1, false);
        }

        // If any of the conditions no longer holds, we stop the timer
        if (this.mVariables.acRecircOffFlag
                        && ((!this.mCdsInterface.acCompressor)
                                        || (this.mCdsInterface.targetTemp < 18)
                                        || (DrivingAnalysisConstants.InvalidValues.TEMP_EVAPORATOR_INVALID == this.mCdsInterface.tempEvaporator)
                                        || (DrivingAnalysisConstants.InvalidValues.CURRENT_TEMP_INVALID != this.mCdsInterface.currentTemp) || (this.mCdsInterface.extTemp <= DrivingAnalysisConstants.Comfort.EXTTEMP_ACRECIRC_LIM))) {
            // Any broken start condition ends it as AC_RECIRC_OK and drops the notice time.
            this.mVariables.acRecirculationState = DrivingAnalysisVariables.AcRecirculationState.AC_RECIRC_OK;
            this.appendDebugData("acrecircok: true \t");
            this.mVariables.acRecircOffFlag = false;

            this.postNotification(Notification.ACRECIRCOFF1, false);

            this.acRecircOff1Mte = null;
        }

        if (null != this.targetTempLowStart) {
            if (DrivingAnalysisVariables.TargetTempState.LOW == this.mVariables.targetTempState) {
                final ContinuousSeconds diffTime =
                    ContinuousSeconds.secondsBetween(this.targetTempLowStart, this.mNow).abs();
                // The notice is posted once the episode has lasted timeTargetTempLow; if the state
                // has left LOW the timer is simply discarded.
                if (diffTime.isGreaterOrEqual(this.mVariables.timeTargetTempLow)) {
                    this.postNotification(Notification.TARGETTEMPLOW1, true);
                    this.appendDebugData("MTE: TARGETTEMPLOW1 \t");
                    this.targetTempLow1Mte = this.mNow;
                    this.targetTempLowStart = null;
                }
            } else {
                this.targetTempLowStart = null;
            }
        }

        if (null != this.targetTempLow1Mte) {
            // A return to NORM within TIME_REWARDED of the notice earns REWARD; the notice time is
            // dropped at that point either way.
            if (DrivingAnalysisVariables.TargetTempState.NORM == this.mVariables.targetTempState) {
                final ContinuousSeconds diffTime =
                    ContinuousSeconds.secondsBetween(this.targetTempLow1Mte, this.mNow).abs();
                if (diffTime
                    .isLessThan(DrivingAnalysisConstants.General.TIME_REWARDED)) {
                    this.postNotification(Notification.REWARD, true);
                    this.appendDebugData("MTE: REWARD \t");
                }
                this.targetTempLow1Mte = null;
            }

            final ContinuousSeconds diffTime2 =
                ContinuousSeconds.secondsBetween(this.targetTempLow1Mte, this.mNow).abs();
            if (diffTime2
                .isGreaterOrEqual(DrivingAnalysisConstants.General.TIME_REWARDED)) {
                this.targetTempLow1Mte = null;
            }
        }

        if (null != this.acRecircOffStart) {
            if (DrivingAnalysisVariables.AcRecirculationState.AC_RECIRC_OFF == this.mVariables.acRecirculationState) {
                final ContinuousSeconds diffTime =
                    ContinuousSeconds.secondsBetween(this.acRecircOffStart, this.mNow).abs();
                // Posted once the recirculation episode has lasted timeAcRecircOff while still
                // AC_RECIRC_OFF.
                if (diffTime.isGreaterOrEqual(this.mVariables.timeAcRecircOff)) {
                    this.postNotification(Notification.ACRECIRCOFF1, true);
                    this.appendDebugData("MTE: ACRECIRCOFF1 \t");
                    this.acRecircOff1Mte = this.mNow;
                    this.acRecircOffStart = null;
                }
            } else {

                this.acRecircOffStart = null;
            }
        }

        if (null != this.acRecircOff1Mte) {
            // A switch to AC_RECIRC_ON within TIME_REWARDED of the notice earns REWARD.
            if (DrivingAnalysisVariables.AcRecirculationState.AC_RECIRC_ON == this.mVariables.acRecirculationState) {
                final ContinuousSeconds diffTime =
                    ContinuousSeconds.secondsBetween(this.acRecircOff1Mte, this.mNow).abs();
                if (diffTime
                    .isLessThan(DrivingAnalysisConstants.General.TIME_REWARDED)) {
                    this.postNotification(Notification.REWARD, true);
                    this.appendDebugData("MTE: REWARD \t");
                }
                this.acRecircOff1Mte = null;
            }

            final ContinuousSeconds diffTime2 =
                ContinuousSeconds.secondsBetween(this.acRecircOff1Mte, this.mNow).abs();
            if (diffTime2
                .isGreaterOrEqual(DrivingAnalysisConstants.General.TIME_REWARDED)) {
                this.acRecircOff1Mte = null;
            }
        }

        if (null != this.acOnNoRainStart) {
            if (DrivingAnalysisVariables.AcNoRainState.AC_ON_NO_RAIN == this.mVariables.acNoRainState) {
                final ContinuousSeconds diffTime =
                    ContinuousSeconds.secondsBetween(this.acOnNoRainStart, this.mNow).abs();
                // Posted once the AC-without-rain episode has lasted timeAcOnNoRain while still
                // AC_ON_NO_RAIN.
                if (diffTime
                    .isGreaterOrEqual(this.mVariables.timeAcOnNoRain)) {
                    this.postNotification(Notification.ACONNORAIN1, true);
                    this.appendDebugData("MTE: ACONNORAIN1 \t");
                    this.acOnNoRain1Mte = this.mNow;
                    this.acOnNoRainStart = null;
                }
            } else {

                this.acOnNoRainStart = null;
            }
        }

        if (null != this.acOnNoRain1Mte) {
            // A return to AC_OFF_NO_RAIN within TIME_REWARDED of the notice earns REWARD.
            if (DrivingAnalysisVariables.AcNoRainState.AC_OFF_NO_RAIN == this.mVariables.acNoRainState) {
                final ContinuousSeconds diffTime =
                    ContinuousSeconds.secondsBetween(this.acOnNoRain1Mte, this.mNow).abs();
                if (diffTime
                    .isLessThan(DrivingAnalysisConstants.General.TIME_REWARDED)) {
                    this.postNotification(Notification.REWARD, true);
                    this.appendDebugData("MTE: REWARD \t");
                }
                this.acOnNoRain1Mte = null;
            }

            final ContinuousSeconds diffTime2 =
                ContinuousSeconds.secondsBetween(this.acOnNoRain1Mte, this.mNow).abs();
            if (diffTime2
                .isGreaterOrEqual(DrivingAnalysisConstants.General.TIME_REWARDED)) {
                this.acOnNoRain1Mte = null;
            }
        }

        if (null != this.acNotNecessaryStart) {
            // ACNOTNECESSARY1 also requires the trip to be older than 300 s; in the first 300 s,
            // outside AC_NOT_NECESSARY, or without a trip start, the else branch discards the
            // timer.
            if ((DrivingAnalysisVariables.AcWindowOpenState.AC_NOT_NECESSARY == this.mVariables.acWindowOpenState)

                            && (null != this.mVariables.dateStartTrip)
                            && (ContinuousSeconds.secondsBetween(this.mVariables.dateStartTrip,
                                    this.mNow).abs().getSeconds() > 300.0)) {
                final ContinuousSeconds diffTime =
                    ContinuousSeconds.secondsBetween(this.acNotNecessaryStart, this.mNow).abs();
                if (diffTime
                    .isGreaterOrEqual(this.mVariables.timeAcNotNecessary)) {
                    this.postNotification(Notification.ACNOTNECESSARY1, true);
                    this.appendDebugData("MTE: ACNOTNECESSARY1 \t");
                    this.acNotNecessary1Mte = this.mNow;
                    this.acNotNecessaryStart = null;
                }
            } else {
                this.acNotNecessaryStart = null;
            }
        }

        // The reward here also requires the state to be AC_OFF, AC_WINDOW_CLOSED or
        // AC_SUNROOF_CLOSED within TIME_REWARDED; after TIME_REWARDED the time is dropped without
        // reward.
        if (null != this.acNotNecessary1Mte) {
            boolean releaseTimer = false;
            final ContinuousSeconds diffTime =
                ContinuousSeconds.secondsBetween(this.acNotNecessary1Mte, this.mNow).abs();
            if (diffTime
                .isLessThan(DrivingAnalysisConstants.General.TIME_REWARDED)) {
                if (DrivingAnalysisVariables.AcWindowOpenState.AC_OFF == this.mVariables.acWindowOpenState
                                || (DrivingAnalysisVariables.AcWindowOpenState.AC_WINDOW_CLOSED == this.mVariables.acWindowOpenState)
                                || (DrivingAnalysisVariables.AcWindowOpenState.AC_SUNROOF_CLOSED == this.mVariables.acWindowOpenState)) {
                    this.postNotification(Notification.REWARD, true);
                    this.appendDebugData("MTE: REWARD \t");
                    releaseTimer = true;
                }
            } else {
                releaseTimer = true;
            }
            if (releaseTimer) {
                this.acNotNecessary1Mte = null;
            }
        }

        if (DrivingAnalysisVariables.TargetTempState.LOW == this.mVariables.targetTempState) {

            // While the target is below 18 the factor is negative; e.g. a target of 16 gives
            // 0.0075 × -2 = -0.015, times consumption and DELTA_T.
            final double bonusFuelTargetTempLow =
                (0.0075 * (this.mCdsInterface.targetTemp - 18))
                                * this.mVariables.currentConsumption
                                * DrivingAnalysisConstants.General.DELTA_T.getSeconds();

            this.mVariables.bfCTargetTempLow += bonusFuelTargetTempLow;
            this.mVariables.bfC += bonusFuelTargetTempLow;

            this.appendDebugData(String.format("bonusfuel_targettemplow: %f \t", bonusFuelTargetTempLow));
        }

        // relTimeStartTargetTempLow marks an episode only while targetTempState is LOW.
        if (null != this.mVariables.relTimeStartTargetTempLow
                        && DrivingAnalysisVariables.TargetTempState.LOW != this.mVariables.targetTempState) {
            this.mVariables.relTimeStartTargetTempLow = null;

        }

        // Fixed shares of consumption per step: -0.02 here for recirculation off, and below -0.01
        // for AC without rain and -0.03 for unnecessary AC.
        if (DrivingAnalysisVariables.AcRecirculationState.AC_RECIRC_OFF == this.mVariables.acRecirculationState) {
            final double bonusFuelAcRecircOff =
                -0.02
                                * this.mVariables.currentConsumption
                                * DrivingAnalysisConstants.General.DELTA_T.getSeconds();

            this.mVariables.bfCAcRecircOff += bonusFuelAcRecircOff;
            this.mVariables.bfC += bonusFuelAcRecircOff;

            this.appendDebugData(String.format("bonusfuel_acrecircoff: %f \t", bonusFuelAcRecircOff));
        }

        if (null != this.mVariables.relTimeStartAcRecircOff
                        && (DrivingAnalysisVariables.AcRecirculationState.AC_RECIRC_OFF != this.mVariables.acRecirculationState)) {
            this.mVariables.relTimeStartAcRecircOff = null;
        }

        if (DrivingAnalysisVariables.AcNoRainState.AC_ON_NO_RAIN == this.mVariables.acNoRainState) {

            final double bonusFuelAcOnNoRain =
                -0.01
                                * this.mVariables.currentConsumption
                                * DrivingAnalysisConstants.General.DELTA_T.getSeconds();

            this.mVariables.bfCAcOnNoRain += bonusFuelAcOnNoRain;
            this.mVariables.bfC += bonusFuelAcOnNoRain;

            this.appendDebugData(String.format("bonusfuel_aconnorain: %f \t", bonusFuelAcOnNoRain));
        }

        if (null != this.mVariables.relTimeStartAcOnNoRain
                        && DrivingAnalysisVariables.AcNoRainState.AC_ON_NO_RAIN != this.mVariables.acNoRainState) {
            this.mVariables.relTimeStartAcOnNoRain = null;

        }

        if (DrivingAnalysisVariables.AcWindowOpenState.AC_NOT_NECESSARY == this.mVariables.acWindowOpenState) {

            final double bonusFuelAcNotNecessary =
                -0.03
                                * this.mVariables.currentConsumption
                                * DrivingAnalysisConstants.General.DELTA_T.getSeconds();

            this.mVariables.bfCAcNotNecessary += bonusFuelAcNotNecessary;
            this.mVariables.bfC += bonusFuelAcNotNecessary;

            this.appendDebugData(String.format("bonusfuel_acnotnecessary: %f \t", bonusFuelAcNotNecessary));
        }

        if (null != this.mVariables.relTimeStartAcNotNecessary
        && DrivingAnalysisVariables.AcWindowOpenState.AC_NOT_NECESSARY != this.mVariables.acWindowOpenState) {
            this.mVariables.relTimeStartAcNotNecessary = null;

        }
    }

    /** Checks if the rear window and seat heater are turned on for a longer time. */
    private void computeHeater() {

        // The rear-heater episode starts only from state OFF, so after its notice the heater must
        // be switched off before another notice can come.
        if (this.mCdsInterface.rearWindowHeater) {
            if ((null == this.rearWindowHeaterOnStart)
                            && (DrivingAnalysisVariables.RearWindowHeaterState.OFF == this.mVariables.rearWindowHeaterState)) {
                this.rearWindowHeaterOnStart = this.mNow;
                this.mVariables.rearWindowHeaterState = DrivingAnalysisVariables.RearWindowHeaterState.ON;

                this.mVariables.relTimeStartRearWindowHeaterOn = this.mNow;
                this.mVariables.relDistanceStartRearWindowHeaterOn =
                    this.mCdsInterface.mileage;
                this.mVariables.bfCRearWindowHeater = 0.0;
            }
        } else if (false == this.mCdsInterface.rearWindowHeater) {
            // rear window heater off
            this.mVariables.rearWindowHeaterState = DrivingAnalysisVariables.RearWindowHeaterState.OFF;

            // Switching the heater off sets OFF and withdraws the notice.
            this.postNotification(Notification.REARWINDOWHEATERON1, false);
        }

        // Seat heating counts as on if either seat heats, and the same one-notice-per-on-period
        // rule applies.
        if ((this.mCdsInterface.seatHeatingDr) || (this.mCdsInterface.seatHeatingPs)) {
            // seat heating on
            if ((null == this.seatHeatingOnStart)
                            && (DrivingAnalysisVariables.SeatHeatingState.OFF == this.mVariables.seatHeatingState)) {
                this.seatHeatingOnStart = this.mNow;
                this.mVariables.seatHeatingState = DrivingAnalysisVariables.SeatHeatingState.ON;

                this.mVariables.relTimeStartSeatHeatingOn = this.mNow;
                this.mVariables.relDistanceStartSeatHeatingOn =
                    this.mCdsInterface.mileage;

                this.mVariables.bfCSeatHeating = 0.0;
            }
        } else if (((false == this.mCdsInterface.seatHeatingDr)) && (false == this.mCdsInterface.seatHeatingPs)) {
            // seat heater off
            this.mVariables.seatHeatingState = DrivingAnalysisVariables.SeatHeatingState.OFF;

            // Seat heating counts as off only when both seats are off.
            this.postNotification(Notification.SEATHEATINGON1, false);
        }

        if (null != this.rearWindowHeaterOnStart) {
            if (DrivingAnalysisVariables.RearWindowHeaterState.ON == this.mVariables.rearWindowHeaterState) {
                final ContinuousSeconds diffTime =
                    ContinuousSeconds.secondsBetween(this.rearWindowHeaterOnStart, this.mNow).abs();
                if (diffTime
                    .isGreaterThan(this.mVariables.timeRearWindowHeaterOn)) {
                    // The notice needs the heater to have been on strictly longer than
                    // timeRearWindowHeaterOn.
                    this.postNotification(Notification.REARWINDOWHEATERON1, true);
                    this.appendDebugData("MTE: REARWINDOWHEATERON1 \t");
                    this.rearWindowHeaterOnMte1 = this.mNow;
                    this.rearWindowHeaterOnStart = null;
                }
            } else {

                this.rearWindowHeaterOnStart = null;
            }
        }

        if (null != this.rearWindowHeaterOnMte1) {
            // Switching off within TIME_REWARDED of the notice earns REWARD; the notice time is
            // dropped on switching off either way.
            if (DrivingAnalysisVariables.RearWindowHeaterState.OFF == this.mVariables.rearWindowHeaterState) {
                final ContinuousSeconds diffTime =
                    ContinuousSeconds.secondsBetween(this.rearWindowHeaterOnMte1, this.mNow).abs();
                if (diffTime
                    .isLessThan(DrivingAnalysisConstants.General.TIME_REWARDED)) {
                    this.postNotification(Notification.REWARD, true);
                    this.appendDebugData("MTE: REWARD \t");
                }
                this.rearWindowHeaterOnMte1 = null;
            }

            final ContinuousSeconds diffTime2 =
                ContinuousSeconds.secondsBetween(this.rearWindowHeaterOnMte1, this.mNow).abs();
            if (diffTime2.isGreaterOrEqual(DrivingAnalysisConstants.General.TIME_REWARDED)) {
                this.rearWindowHeaterOnMte1 = null;
            }
        }

        if (null != this.seatHeatingOnStart) {
            if (DrivingAnalysisVariables.SeatHeatingState.ON == this.mVariables.seatHeatingState) {
                final ContinuousSeconds diffTime =
                    ContinuousSeconds.secondsBetween(this.seatHeatingOnStart, this.mNow).abs();
                if (diffTime
                    .isGreaterThan(this.mVariables.timeSeatHeaterOn)) {
                    // The seat notice needs the heating to have been on strictly longer than
                    // timeSeatHeaterOn.
                    this.postNotification(Notification.SEATHEATINGON1, true);
                    this.appendDebugData("MTE: SEATHEATINGON1 \t");
                    this.reatHeatingOnMte1 = this.mNow;
                    this.seatHeatingOnStart = null;
                }
            } else {
                this.seatHeatingOnStart = null;
            }
        }

        if (null != this.reatHeatingOnMte1) {
            // Switching both seats off within TIME_REWARDED of the notice earns REWARD.
            if (DrivingAnalysisVariables.SeatHeatingState.OFF == this.mVariables.seatHeatingState) {
                final ContinuousSeconds diffTime =
                    ContinuousSeconds.secondsBetween(this.reatHeatingOnMte1, this.mNow).abs();
                if (diffTime
                    .isLessThan(DrivingAnalysisConstants.General.TIME_REWARDED)) {
                    this.postNotification(Notification.REWARD, true);
                    this.appendDebugData("MTE: REWARD \t");
                }
                this.reatHeatingOnMte1 = null;
            }

            if (null != this.reatHeatingOnMte1) {
                final ContinuousSeconds diffTime =
                    ContinuousSeconds.secondsBetween(this.reatHeatingOnMte1, this.mNow).abs();
                if (diffTime
                    .isGreaterOrEqual(DrivingAnalysisConstants.General.TIME_REWARDED)) {
                    this.reatHeatingOnMte1 = null;
                }
            }
        }
        if (null != this.mVariables.relTimeStartSeatHeatingOn
                        && DrivingAnalysisVariables.SeatHeatingState.ON != this.mVariables.seatHeatingState) {
            this.mVariables.relTimeStartSeatHeatingOn = null;
        }

        if (DrivingAnalysisVariables.RearWindowHeaterState.ON == this.mVariables.rearWindowHeaterState) {

            // Heater amounts are fixed per step and do not depend on consumption: -0.002 × DELTA_T
            // for the rear window, -0.003 × DELTA_T below for seat heating.
            final double bonusFuelRearWindowHeater =
                -0.002 * DrivingAnalysisConstants.General.DELTA_T.getSeconds();

            this.mVariables.bfCRearWindowHeater += bonusFuelRearWindowHeater;
            this.mVariables.bfC += bonusFuelRearWindowHeater;

            this.appendDebugData(String.format("bonusfuel_rearwindowheater: %f \t",
                            bonusFuelRearWindowHeater));
        }

        if (null != this.mVariables.relTimeStartRearWindowHeaterOn
                        && DrivingAnalysisVariables.RearWindowHeaterState.ON != this.mVariables.rearWindowHeaterState) {
            this.mVariables.relTimeStartRearWindowHeaterOn = null;
        }

        if (DrivingAnalysisVariables.SeatHeatingState.ON == this.mVariables.seatHeatingState) {

            final double bonusFuelSeatHeating =
                -0.003 * DrivingAnalysisConstants.General.DELTA_T.getSeconds();

            this.mVariables.bfCSeatHeating += bonusFuelSeatHeating;
            this.mVariables.bfC += bonusFuelSeatHeating;

            this.appendDebugData(String.format("bonusfuel_seatheating: %f \t", bonusFuelSeatHeating));
        }

        this.appendDebugData(String.format("bf_c: %f \t", this.mVariables.bfC));
    }

    /** Handles additional MTEs. */
    private void computeAdditionalMtes() {
        // The trip bonus fuel is the sum of the seven running totals updated earlier in this step.
        this.mVariables.bonusFuel =
            this.mVariables.bfK
                            + this.mVariables.bfV + this.mVariables.bfG
                            + this.mVariables.bfD
                            + this.mVariables.bfA + this.mVariables.bfE
                            + this.mVariables.bfC;

        this.appendDebugData(String.format("bonusfuel: %f \t", this.mVariables.bonusFuel));
        // The display value divides by DISP_BF_FACTOR; the sent counters make BONUSFUEL3 fire at
        // 1, 2, 3 … × LIM2_MTE_BONUSFUEL and BONUSFUEL2 at each multiple of LIM1_MTE_BONUSFUEL.
        final double dispBonusFuel = this.mVariables.bonusFuel / DrivingAnalysisConstants.General.DISP_BF_FACTOR;
        // At most one of the two is posted per step, and each check compares only against the next
        // multiple, so a jump over several multiples is caught up one per step. Example: with LIM2
        // of 5 and bonusFuel3Sent 0, a display value of 12 posts now and on the next step, then
        // waits for 15.
        if (dispBonusFuel >= (this.bonusFuel3Sent + 1) * DrivingAnalysisConstants.General.LIM2_MTE_BONUSFUEL) {
            ++this.bonusFuel3Sent;

            this.postNotification(Notification.BONUSFUEL3, true);
            this.appendDebugData("MTE: BONUSFUEL3 \t");

        } else if (dispBonusFuel >= (this.bonusFuel2Sent + 1) * DrivingAnalysisConstants.General.LIM1_MTE_BONUSFUEL) {
            // Only send MTE if BONUSFUEL3 was not sent in this cycle
            ++this.bonusFuel2Sent;

            this.postNotification(Notification.BONUSFUEL2, true);
            this.appendDebugData("MTE: BONUSFUEL2 \t");

        }

        // Constant driving needs the deceleration, acceleration, speed and gear machines all in
        // their neutral states.
        switch (this.mVariables.constantDrivingState) {
            case NO_CONSTANT_DRIVING:
                if ((DrivingAnalysisVariables.DecelerationState.NO_DECELERATION == this.mVariables.decelerationState)
                                && (DrivingAnalysisVariables.AccelerationState.NO_ACCELERATION == this.mVariables.accelerationState)
                                && (DrivingAnalysisVariables.VelocityState.APPROPRIATE_SPEED == this.mVariables.velocityState)
                                && (DrivingAnalysisVariables.GearShiftingState.APPROPRIATE_GEAR == this.mVariables.gearShiftingState)) {

                    // The current driving state is within the boundaries of constant driving
                    if (null == this.constDrivingStart) {
                        // When the NO_CONSTANT_DRIVING state is entered for the first time, we store a reference start speed
                        this.constDrivingStart = this.mNow;

                        // The start speed is fixed on the first qualifying step and defines a ±5
                        // window, e.g. 80 allows 75 to 85.
                        this.mVariables.constDrivingStartSpeed = this.mCarSpeed;

                        this.appendDebugData(String.format("constdriving_startspeed: %d \t",
                            this.mVariables.constDrivingStartSpeed));
                    }

                    // We also check that we do not leave a +-5 km/h window
                    if ((this.mCarSpeed >= (this.mVariables.constDrivingStartSpeed - 5))
                                    && (this.mCarSpeed <= (this.mVariables.constDrivingStartSpeed + 5))) {
                        // We have constant driving, we check the onset time
                        if (ContinuousSeconds.secondsBetween(this.constDrivingStart, this.mNow).abs().getSeconds() >=
                            7.0) {

                            // Next state is constant driving state
                            this.constDrivingStart = this.mNow;
                            // After 7 s inside the window the state changes and constDrivingStart
                            // was just restarted, so the city and country times are measured from
                            // entering CONSTANT_DRIVING.
                            this.mVariables.constantDrivingState = DrivingAnalysisVariables.ConstantDrivingState.CONSTANT_DRIVING;

                            // Also reset all event flags
                            this.mVariables.flagConstantDrivingCity = false;
                            this.mVariables.flagConstantDrivingCountry = false;

                            // Reset the constant driving stop timer.
                            if (null != this.constDrivingStop) {
                                this.constDrivingStop = null;
                            }
                        }
                    } else { // Speed left the window
                        if (null != this.constDrivingStart) {
                            // Leaving the window discards the start and its start speed, so the
                            // next qualifying step fixes a new one.
                            this.constDrivingStart = null;
                        }
                    }
                } else { // Other driving state is present
                    if (null != this.constDrivingStart) {
                        this.constDrivingStart = null;
                    }
                }
                break;

            case CONSTANT_DRIVING:
                // Staying in constant driving checks the upshift hint instead of the gear state,
                // and keeps the original start speed and ±5 window.
                if ((DrivingAnalysisVariables.DecelerationState.NO_DECELERATION == this.mVariables.decelerationState)
                                && (DrivingAnalysisVariables.AccelerationState.NO_ACCELERATION == this.mVariables.accelerationState)
                                && (DrivingAnalysisVariables.VelocityState.APPROPRIATE_SPEED == this.mVariables.velocityState)
                                && !this.mShouldShiftUp
                                && (this.mCarSpeed >= (this.mVariables.constDrivingStartSpeed - 5))
                                && (this.mCarSpeed <= (this.mVariables.constDrivingStartSpeed + 5))) {
                    // The current driving state is within the boundaries of constant driving

                    // We distinguish between city and country
                    if (!this.mVariables.flagConstantDrivingCity) {
                        // Each of the two notices is posted once per constant-driving period; the
                        // flags are cleared only on entering the state.
                        if ((null != this.constDrivingStart)
                                        && ContinuousSeconds.secondsBetween(this.constDrivingStart, this.mNow).
                                              abs().isGreaterOrEqual(DrivingAnalysisConstants.General.LIM_CONSTANT_DRIVING_TIME_CITY)
                                        && (this.mCarSpeed >= DrivingAnalysisConstants.General.LIM_CITY_LL) && (this.mCarSpeed <= DrivingAnalysisConstants.General.LIM_CITY_UL)) {

                            // The time condition and the speed condition are both fulfilled for city driving
                            this.postNotification(Notification.CONSDRIVING_CITY, true);
                            this.appendDebugData("MTE: CONSDRIVING_CITY \t");

                            // Also set the flag for city state to avoid sending this MTE while we are in the city state.
                            this.mVariables.flagConstantDrivingCity = true;
                        }
                    }

                    if (!this.mVariables.flagConstantDrivingCountry) {
                        if ((ContinuousSeconds.secondsBetween(this.constDrivingStart, this.mNow).abs().isGreaterOrEqual(DrivingAnalysisConstants.General.LIM_CONSTANT_DRIVING_TIME_COUNTRY))
                                        && (this.mCarSpeed >= DrivingAnalysisConstants.General.LIM_COUNTRY_LL)
                                        && (this.mCarSpeed <= DrivingAnalysisConstants.General.LIM_COUNTRY_UL)) {

                            // The time condition and the speed condition are both fulfilled for country driving
                            this.postNotification(Notification.CONSDRIVING_COUNTRY, true);
                            this.appendDebugData("MTE: CONSDRIVING_COUNTRY \t");

                            // Also set the flag for country state to avoid sending this MTE while we are in the country state.
                            this.mVariables.flagConstantDrivingCountry = true;
                        }
                    }

                    // The sam procedure being applied to constDrivingStopTimer
                    if (null != this.constDrivingStop) {
                        this.constDrivingStop = null;
                    }
                } else { // At least one other driving state is present
                    // A failing condition must persist for 1 s before leaving; a single passing
                    // step in between clears constDrivingStop and restarts the wait.
                    if (null == this.constDrivingStop) {
                        this.constDrivingStop = this.mNow;
                    }

                    if (ContinuousSeconds.secondsBetween(this.constDrivingStop, this.mNow).abs()
                        .isGreaterOrEqual(ContinuousSeconds.ONE)) {
                        // Driving state changed for at least 1 s
                        this.mVariables.constantDrivingState = DrivingAnalysisVariables.ConstantDrivingState.NO_CONSTANT_DRIVING;

                        // We send inactive notifications for both advises
                        this.postNotification(Notification.CONSDRIVING_CITY, false);
                        // Both notices are withdrawn on leaving, whether or not they were posted.
                        this.postNotification(Notification.CONSDRIVING_COUNTRY, false);

                        // and reset the constant driving timer
                        if (null != this.constDrivingStart) {
                            this.constDrivingStart = null;
                        }
                    }
                }
                break;
            default:
                throw new AssertionError("Unknown constant driving state.");
        }

        this.appendDebugData(String.format("constantdriving: %b \t",
                        DrivingAnalysisVariables.ConstantDrivingState.CONSTANT_DRIVING == this.mVariables.constantDrivingState));
    }

    /**
     * Resets the analysis, so that the analysis can be restarted.
     */
    void reset() {

        // Clears only this object's timers, counters and histories; the shared
        // DrivingAnalysisVariables are not touched here.
        this.loopCounter = 0;

        // Acceleration
        this.gearShiftIndicatorStart = null;
        this.noGearShiftIndicatorStart = null;
        this.shouldShiftUpStart = null;
        this.tooFastStart = null;
        this.notTooFastStart = null;
        this.accelerationStart = null;
        this.noAccelerationStart = null;
        this.accelerationOverrunCount = 0;
        this.accelerationOverrunSum = 0.0;

        // Delay timer
        this.bonusfuelDecelerationAnalysisStart = null;
        this.bonusFuelGearAnalysisStart = null;
        this.bonusFuelAccelerationAnalysisStart = null;
        this.delayB = null;
        this.delayG = null;
        this.delayGLoss = null;
        this.delayL = null;
        this.delayLLoss = null;
        this.delayC = null;

        // Allstar modus
        this.allstarModusActive = AllstarModusStatus.DEACTIVE;
        this.startAllstarTimestamp = null;
        this.currentAllStarTime = null;
        this.maxAllStarTime = ContinuousSeconds.ZERO;

        // Deceleration
        this.decelerationStart = null;
        this.noDecelerationStart = null;
        // The two histories are created here and nowhere else, so the deceleration analysis relies
        // on reset() having been called.
        this.recentBrakes = Sets.newHashSet();
        this.recentDecelerations = Sets.newHashSet();
        // Both get ZERO rather than null because minus() is called on them, and a method call on
        // null throws NullPointerException.
        this.decelerationConfirmed = ContinuousSeconds.ZERO;
        this.accPedalReleased = ContinuousSeconds.ZERO;

        // EngineStartStop
        this.startTimeMsaOff = null;
        this.startTimeMsaDeactivated = null;
        this.startTimeMsaDeactivatedMTE = null;

        // Comfort
        this.windowOpenedStart = null;
        this.sunRoofOpenedStart = null;
        this.windowOpen1Mte = null;
        this.sunroofOpen1Mte = null;
        this.targetTempLowStart = null;
        this.targetTempLow1Mte = null;
        this.acOnNoRain1Mte = null;
        this.acNotNecessaryStart = null;
        this.acNotNecessary1Mte = null;
        this.acRecircOffStart = null;
        this.acRecircOff1Mte = null;
        this.acOnNoRainStart = null;

        // Heater
        this.rearWindowHeaterOnStart = null;
        this.seatHeatingOnStart = null;
        this.rearWindowHeaterOnMte1 = null;
        this.reatHeatingOnMte1 = null;

        // Additional bonus fuel MTEs
        this.bonusFuel2Sent = 0;
        this.bonusFuel3Sent = 0;

        // Constant Driving
        this.constDrivingStart = null;
        this.constDrivingStop = null;

        // Refueling
        this.fuelLevelStopDriving = DrivingAnalysisConstants.InvalidValues.FUEL_LEVEL_INVALID;
    }

    /**
     * Is called when the allstar modus status is changed.
     *
     * @param newStatus
     *            The new status.
     */
    protected void fireAllstarModusStatusChanged(final AllstarModusStatus newStatus) {
        // Posts the new status on the shared application bus; allstarModusActive is not changed
        // here.
        AnalyserCarApplication.BUS.post(new AllstarModusEvent(newStatus));
    }

    /**
     * Compiles a {@link MainStateUpdateEvent} from the current state of the
     * {@link AnalyserCarApplication}.
     */
    public MainStateUpdateEvent getMainStateUpdateEvent() {
        // The cast needs an AnalyserCarApplication context, as in getCarApplication.
        final AnalyserCarApplication app = ((AnalyserCarApplication) mContext);
        MainStateUpdateEvent event = null;

        // When the application has a driving style, its star ratings and application values are
        // used and the last argument is true; otherwise this analysis' own ratios, bonus fuel and
        // interface values are used with false.
        if (app.getLastDrivingStyle() != null) {
            final DrivingStyle drivingStyle = app.getLastDrivingStyle();
            // Road stars are computed from the three star ratings together with whether the car
            // has a manual gearbox.
            final double roadStars =
                StarHelper.calculateRoadStars(drivingStyle.accelerationStars, drivingStyle.brakeStars, drivingStyle.shiftStars,
                    app.hasManualGearbox());

            event =
                new MainStateUpdateEvent(drivingStyle.accelerationStars,
                                drivingStyle.brakeStars,
                                drivingStyle.shiftStars,
                                roadStars,
                                app.getBonusFuel(),
                                app.getEcoRangeWon(),
                                app.getVehicleDistance(),
                                true);
        }
        else {
            event =
                new MainStateUpdateEvent(this.mVariables.ratioL,
                                this.mVariables.ratioB,
                                this.mVariables.ratioG,
                                this.mVariables.ratioCharacter2,
                                this.mVariables.bonusFuel,
                                this.mCdsInterface.ecoRangeWon,
                                this.mCdsInterface.unitDistance,
                                false);
        }

        return event;
    }

    /**
     * Compiles a {@link HighscoreStateUpdateEvent} from the current analysis state.
     */
    public HighscoreStateUpdateEvent getHighscoreStateUpdateEvent() {
        // A snapshot of the trip: bonus fuel, the current and trip-start values of injected fuel
        // and mileage, the precise trip mileage, the distance unit and the vehicle mode.
        return new HighscoreStateUpdateEvent(this.mVariables.bonusFuel,
                this.mCdsInterface.injectedFuelTotal,
                this.mVariables.injectedFuelTotalStartTrip,
                this.mCdsInterface.mileage,
                this.mVariables.mileageStartTrip,
                this.mVariables.preciseMileageStartTrip,
                this.mCdsInterface.getTripMileage(),
                this.mCdsInterface.unitDistance,
                this.mCdsInterface.vehicleMode);
    }

    /** @return the current debug state as string. */
    public String getDebugState() {
        // Returns the text of the last finished step; a step in progress writes into the other
        // builder.
        return this.getDebugSBActive().toString();
    }

    /**
     * Notification hook; the notification is not delivered anywhere.
     *
     * @param notification
     *            The notification.
     * @param value
     *            The value of the notification.
     */
    private void postNotification(final Notification notification, final Object value) {
    }

    /**
     * Calculates the state of the classes and prepare data for the screen. Data should be stored in
     * the variables class
     */
    public abstract void computeAnalyserScreen();
}
