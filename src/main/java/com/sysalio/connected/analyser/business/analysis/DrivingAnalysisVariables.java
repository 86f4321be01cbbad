/*
 * Holds the shared, mutable state of the driving analysis: the detected engine and its hera value,
 * the fuel energy constant h, and many package-private counters, flags, state enums, timestamps
 * and bonus values that the analysis parts read and write directly. The constructor runs reset()
 * and then starts a 15-minute wiper countdown. Event-bus subscribers update h, the displayed
 * categories and hera. Two delayed Handler messages turn a DSC report that stays active for 3 s
 * into dscDeactivated, and a wiper that stays off for 15 minutes into noRain. reset() restores
 * per-drive values and cancels both countdowns, but keeps the vehicle-derived values and the time
 * thresholds; determineEngine() derives the engine from fuel, gearbox and topTorque and re-runs
 * determineHera() only when the engine changes.
 */
package com.sysalio.connected.analyser.business.analysis;

import android.os.Handler;
import android.os.Message;

import com.sysalio.connected.analyser.event.CategoriesEvent;
import com.sysalio.connected.analyser.event.DetermineHeraEvent;
import com.sysalio.connected.analyser.event.DscEvent;
import com.sysalio.connected.analyser.event.FuelEvent;
import com.sysalio.connected.analyser.event.WindshieldWiperEvent;
import com.sysalio.connected.analyser.util.Categories;
import com.sysalio.connected.analyser.util.ContinuousSeconds;
import com.sysalio.connected.analyser.util.Queue;
import com.sysalio.connected.car.data.ControlWindshieldWiper;
import com.sysalio.connected.car.data.EngineInfo;
import com.sysalio.connected.car.data.VehicleType;
import com.sysalio.connected.internal.util.Logger;
import com.squareup.otto.Subscribe;

import org.joda.time.DateTime;

/**
 * Variables accessible by all analysis parts.
 *
 */
public class DrivingAnalysisVariables {

    /**
     * Enumeration of possible Engine types.
     */
    enum Engine {
        /**
         * determineEngine() picks one of these from the fuel type, the gearbox type and topTorque,
         * and determineHera() maps each one, together with the car type and gearbox, to a hera
         * value.
         */
        ONE_55KW,
        ONE_72KW,
        COOPER,
        COOPER_S,
        ONE_D,
        COOPER_D,
        COOPER_SD,
        SPEC_DON,
    }

    /**
     * Used for constant driving surveillance.
     */
    enum ConstantDrivingState {
        /**
         * reset() starts constantDrivingState at NO_CONSTANT_DRIVING.
         */
        CONSTANT_DRIVING, NO_CONSTANT_DRIVING
    }

    /**
     * Used for seat heating surveillance.
     */
    enum SeatHeatingState {
        /**
         * reset() starts seatHeatingState at OFF.
         */
        ON, OFF
    }

    /**
     * Used for rear window heating surveillance.
     */
    enum RearWindowHeaterState {
        /**
         * reset() starts rearWindowHeaterState at OFF.
         */
        ON, OFF
    }

    /**
     * Used for AC recirculation surveillance.
     */
    enum AcRecirculationState {
        /**
         * reset() starts acRecirculationState at AC_RECIRC_ON, not at AC_RECIRC_OK.
         */
        AC_RECIRC_ON, AC_RECIRC_OFF, AC_RECIRC_OK
    }

    /**
     * Used for AC window surveillance.
     */
    enum AcWindowOpenState {
        /**
         * reset() starts acWindowOpenState at AC_OFF.
         */
        AC_NOT_NECESSARY, AC_OFF, AC_WINDOW_CLOSED, AC_SUNROOF_CLOSED, AC_OK
    }

    /**
     * Used for AC surveillance.
     */
    enum AcNoRainState {
        /**
         * reset() starts acNoRainState at AC_OFF_NO_RAIN.
         */
        AC_ON_NO_RAIN, AC_OFF_NO_RAIN
    }

    /**
     * Used for target temperature surveillance.
     */
    enum TargetTempState {
        /**
         * reset() starts targetTempState at NORM.
         */
        LOW, NORM,
    }

    /**
     * Used for sunroof surveillance.
     */
    enum SunroofState {
        /**
         * reset() starts sunroofState at CLOSED.
         */
        OPEN, CLOSED
    }

    /**
     * Used for window surveillance.
     */
    enum WindowState {
        /**
         * reset() starts windowState at CLOSED.
         */
        OPEN, CLOSED
    }

    /**
     * used for wrong gear surveillance.
     */
    enum GearShiftingState {
        /**
         * reset() starts gearShiftingState at APPROPRIATE_GEAR.
         */
        APPROPRIATE_GEAR, WRONG_GEAR, WRONG_GEAR2, STORE_EVENT
    }

    /**
     * Used for starting, ending and reminding decelerations.
     */
    enum DecelerationState {
        /**
         * reset() starts decelerationState at NO_DECELERATION.
         */
        NO_DECELERATION, DECELERATION_TERMINATED, DECELERATION
    }

    /**
     * Used for starting, ending and reminding accelerations.
     */
    enum AccelerationState {
        /**
         * reset() starts accelerationState at NO_ACCELERATION.
         */
        NO_ACCELERATION, ACCELERATION, ACCELERATION_TERMINATED
    }

    /**
     * Used for too fast surveillance.
     */
    enum VelocityState {
        /**
         * reset() starts velocityState at APPROPRIATE_SPEED.
         */
        APPROPRIATE_SPEED, TOO_FAST
    }

    /**
     * Shared logger under the "connected.analyser" tag. Each of the five event subscribers logs
     * the event it receives before acting on it.
     */
    private static final Logger sLogger = Logger.getLogger("connected.analyser");

    /**
     * These are the message codes for mHandler. They must stay distinct because hasMessages and
     * removeMessages select pending countdowns by this code. Cancelling the DSC countdown
     * therefore leaves the wiper countdown running, and the other way round.
     */
    private static final int MESSAGE_DSC = 0;
    private static final int MESSAGE_WINDSHIELD_WIPER = 1;

    /**
     * Supplies fuel, gearType and car, which determineEngine() and determineHera() read directly
     * each time they run rather than caching them here.
     */
    private final DrivingAnalysisCdsInterface mCdsInterface;


    /**
     * Field initializers, including mHandler and the time thresholds, run before this body, so
     * reset() can already cancel messages on mHandler. The wiper timer is started after reset()
     * because reset() removes any pending wiper message. In the reverse order the countdown would
     * be cancelled at once, and noRain could only become true after a later OFF wiper event.
     */
    DrivingAnalysisVariables(DrivingAnalysisCdsInterface cdsInterface) {
        mCdsInterface = cdsInterface;
        reset();
        startWindshieldWiperTimer();
    }

    /**
     * start date of analyser - is used to calculate relative time.
     */
    DateTime dateInitAnalyser = DateTime.now();

    /**
     * This is the relative time base. reset() sets it back to ContinuousSeconds.ZERO, while
     * dateInitAnalyser keeps the construction time across resets.
     */
    ContinuousSeconds relTime;

    /**
     * Energy content of the fuel, set depending on the fuel type.
     */
    int h = DrivingAnalysisConstants.Deceleration.H_GASOLINE;

    /**
     * Starts as EXCLUDING_SHIFITING and is replaced only when a CategoriesEvent arrives; reset()
     * does not touch it.
     */
    Categories displayedCategories = Categories.EXCLUDING_SHIFITING;

    /**
     * Max torque of engine.
     */
    int topTorque = -0x800;

    /**
     * Engine - type of used engine.
     */
    Engine engine = Engine.COOPER;

    /**
     * Hera value.
     */
    double hera = 5.0f;

    /**
     * Initialize previous speed with high value in order to not determine an
     * decceleration at, e.g., the start of the system or after reset of
     * analysis.
     */
    int lastSpeed;

    /**
     * Analyser start date. Null if system is not started.
     */
    DateTime dateStartForElapsedTime;

    /**
     * Elapsed time since the analyser was started.
     */
    ContinuousSeconds elapsedTime;

    /**
     * True indicates that the vehicle was (once) moving after start of the
     * engine.
     */
    boolean vehicleWasInMotion;

    /** fuel consumption calculation */
    int previousInjectedFuel;

    /**
     * reset() zeroes the consumption bookkeeping together: previousInjectedFuel to 0, this time to
     * ZERO, and both consumption values below to 0.0.
     */
    ContinuousSeconds timeOfPreviousConsumption;

    double currentConsumption;

    double absoluteConsumption;

    /** fuel consumption from TripData */

    DateTime dateStartTrip;

    /**
     * For these trip start values, reset() sets dateStartTrip to null and the mileage, precise
     * mileage and injected-fuel totals to 0.
     */
    int mileageStartTrip;

    double preciseMileageStartTrip;

    /**
     * This is a long rather than an int like the other trip totals, so a large accumulated
     * injected-fuel count does not wrap at the int limit.
     */
    long injectedFuelTotalStartTrip;

    /**
     * Too fast surveillance: used to check on the one hand if we are too fast
     * for more than X seconds, but on the other hand also below the speed limit
     * marks (e.g. country vs. motorway) for a time of more than X seconds.
     */

    VelocityState velocityState;

    // velocity state TOO_FAST

    /**
     * Start of vTooFast event.
     */
    DateTime relTimeStartTooFast;

    /**
     * Distance at start of TooFast event.
     */
    int relDistanceStartTooFast;

    /**
     * All bf and vFactor values are doubles even though reset() assigns them 0.0f. The float
     * literal is widened, so they start at exactly 0.0.
     */
    double bfVTooFast, bfV, bfA;

    double vFactorCarSpeed, vFactorVMaxEco, vFactor;

    /**
     * Recent speed values.
     */
    int[] oldSpeed;

    /**
     * reset() sets this to -1, which is not a valid slot of the three-element oldSpeed array, and
     * fills every slot of oldSpeed with CAR_SPEED_INVALID.
     */
    int oldSpeedIdx;

    /**
     * reset() clears all three. Within this class, dscDeactivated is also set by mHandler once DSC
     * has been reported active for 3 s, and cleared by onDscChanged on an inactive report.
     */
    boolean accelerating, recklessDriving, dscDeactivated;

    AccelerationState accelerationState;

    /**
     * reset() sets both bonus values to 0 and clears the dropped flags next to them.
     */
    double bonusFuelDeceleration, bonusFuelTooFast;

    boolean bonusFuelDecelerationDropped;

    boolean starsLostForBraking, bfAccelLongDropped;

    ContinuousSeconds accelTime;

    /**
     * reset() zeroes accelVInit and accelVEnd and sets accelTime to ZERO.
     */
    int accelVInit, accelVEnd;

    /**
     * Internal accelerating states for MTE surveillance.
     */
    boolean flagAccelMte;

    /**
     * reset() sets tooStrongAccelerationRel and bonusFuelGear to 0 and clears
     * bonusFuelGearDropped.
     */
    double tooStrongAccelerationRel, bonusFuelGear;

    boolean bonusFuelGearDropped;

    ContinuousSeconds timeAccPedGear;

    /**
     * reset() replaces each queue with a new instance instead of emptying it, so a reference held
     * elsewhere from before a reset keeps pointing at the old instance. consQueue is the only one
     * built with arguments (1.0f, 1.0f, 1.0f); the other three use the no-argument constructor.
     */
    Queue brakeQueue, gearQueue, longQueue, consQueue;

    int constDrivingStartSpeed;

    /**
     * reset() starts all four ratios at 0.0.
     */
    double ratioL, ratioG, ratioB, ratioCharacter2;

    /**
     * Starts at ACC_PEDAL_INVALID after reset(), in the same way as lastSpeed and the oldSpeed
     * slots start at CAR_SPEED_INVALID.
     */
    int lastAccPedal;

    DateTime relTimeStartAccel;

    int relDistanceStartAccel;

    boolean fuelCut;

    /**
     * reset() sets accelerationOverrun and bfAAccel to 0 and fuelCut to false.
     */
    double accelerationOverrun, bfAAccel;

    boolean flagBrakingActive;

    /**
     * reset() starts vRef, brakeEnergy, bfD and bfDEvent at 0; flagBrakingActive starts false.
     */
    double vRef, brakeEnergy, bfD, bfDEvent;

    /**
     * Variables to record braking distance and time. eqBrakeDistance = the
     * (estimated) equivalent braking distance without fuel cut (real braking
     * distance too short count again)
     **/
    int eqBrakeDistance;

    /**
     * These are the deceleration distance and speed figures, and reset() sets all six to 0.
     */
    int decelDis, brakeDisNoFc, brakeDisFc, decelDeltaSpeed, decelSpeedInitial, decelSpeedFinal;

    /**
     * reset() also sets these to 0, as it does countDecelerations below.
     */
    int coastingDistance, sailingDistance, countBrakes;

    /**
     * These are doubles that reset() sets to 0.0.
     */
    double percentageCoasting, percentageSailing, percentageBrake, brakeFcRatio;

    /**
     * reset() starts both durations at ZERO.
     */
    ContinuousSeconds decelTime, timeMsa;

    int countDecelerations;

    DecelerationState decelerationState;

    /**
     * Measurements for MTE surveillance.
     */
    DateTime decelTimeMte;

    /**
     * reset() clears both flags and sets decelTimeMte to null and topDecel to 0.
     */
    boolean flagDecelMte, flagInefficientCoasting;

    /**
     * Maximum achieved deceleration rate
     */
    double topDecel;

    /**
     * These are three independent flags rather than one state, so more than one can be true at a
     * time, and reset() clears all three.
     */
    boolean sailing, coasting, braking;

    int relDistanceStartDecel;

    DateTime relTimeStartDecel;

    /**
     * Engine parts.
     */
    boolean engineStartStopState;

    /** injector switch off start time */
    ContinuousSeconds startMsaTime;

    /** msaON Events */

    ContinuousSeconds endMsaTime;

    /**
     * reset() sets bfE, bfG, bfGWrongGear and bfEMsa to 0.
     */
    double bfE, bfG, bfGWrongGear, bfEMsa;
    GearShiftingState gearShiftingState;

    /**
     * As with every relTimeStart and relDistanceStart pair in this class, reset() sets the time to
     * null and the distance to 0.
     */
    DateTime relTimeStartMsaOn, relTimeStartWrongGear;

    int relDistanceStartMsaOn, relDistanceStartWrongGear;

    /**
     * Unlike most flags here, reset() sets both of these to true rather than false.
     */
    boolean tellMsaOff, tellMsaDeactivated;

    /**
     * reset() starts countMsa, startMsaTime, endMsaTime and timeMsa at ZERO, and
     * engineStartStopState starts false.
     */
    ContinuousSeconds countMsa;

    /** surveillance for open windows and open sunroofs */
    WindowState windowState;

    SunroofState sunroofState;

    DateTime relTimeStartSunroofOpen, relTimeStartWindowOpen;

    int relDistanceStartSunroofOpen, relDistanceStartWindowOpen;

    /** surveillance for rear window heating, A/C, outside temperature */

    double bfC, bfCSunroofOpen, bfCWindowOpen;

    /**
     * reset() sets targetTempOld to 0, not to an invalid marker as it does for speed and pedal.
     */
    TargetTempState targetTempState;

    int targetTempOld;

    DateTime relTimeStartTargetTempLow;

    int relDistanceStartTargetTempLow;

    double bfCTargetTempLow;

    AcNoRainState acNoRainState;

    /**
     * reset() clears this flag together with the AC-on-no-rain start time, distance and bonus.
     */
    boolean acOnNoRainFlag;

    DateTime relTimeStartAcOnNoRain;

    int relDistanceStartAcOnNoRain;

    double bfCAcOnNoRain;

    AcWindowOpenState acWindowOpenState;

    /**
     * reset() clears all three flags.
     */
    boolean acNotNecessaryFlag, flagAcNotNecessaryWindowOpen, flagAcNotNecessarySunroofOpen;

    DateTime relTimeStartAcNotNecessary;

    int relDistanceStartAcNotNecessary;

    double bfCAcNotNecessary;

    AcRecirculationState acRecirculationState;

    /**
     * reset() clears this flag together with the recirculation start time, distance and bonus.
     */
    boolean acRecircOffFlag;

    DateTime relTimeStartAcRecircOff;

    int relDistanceStartAcRecircOff;

    double bfCAcRecircOff;

    RearWindowHeaterState rearWindowHeaterState;

    DateTime relTimeStartRearWindowHeaterOn;

    int relDistanceStartRearWindowHeaterOn;

    double bfCRearWindowHeater;

    SeatHeatingState seatHeatingState;

    DateTime relTimeStartSeatHeatingOn;

    int relDistanceStartSeatHeatingOn;

    double bfCSeatHeating;

    /**
     * reset() clears both flags and sets constDrivingStartSpeed to 0.
     */
    boolean flagConstantDrivingCity, flagConstantDrivingCountry;

    ConstantDrivingState constantDrivingState;

    /**
     * reset() starts all three at 0.
     */
    double bonusFuelAcceleration, bonusFuel, bfK;

    /**
     * These surveillance durations range from 50 s (timeWindowOpen2) to 600 s (timeSeatHeaterOn).
     * They are assigned here at construction, and reset() does not change them.
     */
    ContinuousSeconds timeWindowOpen =  ContinuousSeconds.seconds(60);
    ContinuousSeconds timeWindowOpen2 =  ContinuousSeconds.seconds(50);
    ContinuousSeconds timeSunroofOpen =  ContinuousSeconds.seconds(180);
    ContinuousSeconds timeAcNotNecessary =  ContinuousSeconds.seconds(300);
    ContinuousSeconds timeTargetTempLow = ContinuousSeconds.seconds(300);
    ContinuousSeconds timeAcRecircOff = ContinuousSeconds.seconds(180);
    ContinuousSeconds timeAcOnNoRain  = ContinuousSeconds.seconds(300);
    ContinuousSeconds timeRearWindowHeaterOn = ContinuousSeconds.seconds(420);
    ContinuousSeconds timeSeatHeaterOn = ContinuousSeconds.seconds(600);

    /**
     * Within this class it becomes true only through the MESSAGE_WINDSHIELD_WIPER handler once the
     * wiper countdown runs out. reset() sets it to false, and so does a LEVEL_1 or LEVEL_2 wiper
     * event.
     */
    boolean noRain;

    /**
     * The Handler is created without a Looper argument, so it is bound to the Looper of the thread
     * that constructs this object, and both countdown callbacks run on that thread. That thread
     * must have a Looper, or construction throws.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            // Returning true tells the Handler the message was consumed; any code other than the
            // two below returns false.
            boolean resetCaptured = true;

            switch (msg.what) {
            // Reached 3 s after an active DSC report, unless an inactive report or reset()
            // cancelled the countdown in between.
            case MESSAGE_DSC:
                dscDeactivated = true;
                break;

            // Reached 15 minutes after the wiper timer was started, unless a LEVEL_1 or LEVEL_2
            // report or reset() cancelled it in between.
            case MESSAGE_WINDSHIELD_WIPER:
                noRain = true;
                break;

            default:
                resetCaptured = false;
            }

            return resetCaptured;
        }

    });

    /**
     * Restores per-drive state to its start values. h, engine, hera, topTorque,
     * displayedCategories, dateInitAnalyser and the time thresholds are left as they are, so the
     * detected vehicle survives a reset.
     */
    void reset() {
        relTime = ContinuousSeconds.ZERO;
        lastSpeed = DrivingAnalysisConstants.InvalidValues.CAR_SPEED_INVALID;
        dateStartForElapsedTime = null;
        elapsedTime = ContinuousSeconds.ZERO;
        vehicleWasInMotion = false;
        previousInjectedFuel = 0;
        timeOfPreviousConsumption = ContinuousSeconds.ZERO;
        currentConsumption = 0.0d;
        absoluteConsumption = 0.0d;
        dateStartTrip = null;
        mileageStartTrip = 0;
        preciseMileageStartTrip = 0;
        injectedFuelTotalStartTrip = 0;
        velocityState = VelocityState.APPROPRIATE_SPEED;
        relTimeStartTooFast = null;
        relDistanceStartTooFast = 0;
        bfA = 0.0f;
        bfV = 0.0f;
        bfVTooFast = 0.0f;
        vFactorCarSpeed = 0.0f;
        vFactorVMaxEco = 0.0f;
        vFactor = 0.0f;
        // A fresh three-slot array is allocated on each reset instead of overwriting the old one.
        oldSpeed = new int[3];
        for (int i = 0; i < oldSpeed.length; i++) {
            oldSpeed[i] = DrivingAnalysisConstants.InvalidValues.CAR_SPEED_INVALID;
        }
        oldSpeedIdx = -1;
        accelerating = false;
        recklessDriving = false;
        dscDeactivated = false;
        accelerationState = AccelerationState.NO_ACCELERATION;
        bonusFuelDecelerationDropped = false;
        starsLostForBraking = false;
        bfAccelLongDropped = false;
        accelVEnd = 0;
        accelTime = ContinuousSeconds.ZERO;
        accelVInit = 0;
        flagAccelMte = false;
        tooStrongAccelerationRel = 0.0;
        bonusFuelGearDropped = false;
        bonusFuelDeceleration = 0;
        bonusFuelGear = 0;
        bonusFuelAcceleration = 0;
        bonusFuelTooFast = 0;
        brakeQueue = new Queue();
        gearQueue = new Queue();
        longQueue = new Queue();
        consQueue = new Queue(1.0f, 1.0f, 1.0f);
        ratioG = 0.0;
        ratioB = 0.0;
        ratioL = 0.0;
        ratioCharacter2 = 0.0;
        lastAccPedal = DrivingAnalysisConstants.InvalidValues.ACC_PEDAL_INVALID;
        relTimeStartAccel = null;
        relDistanceStartAccel = 0;
        bfAAccel = 0.0f;
        accelerationOverrun = 0;
        fuelCut = false;
        decelerationState = DecelerationState.NO_DECELERATION;
        decelSpeedFinal = 0;
        flagBrakingActive = false;
        vRef = 0;
        brakeEnergy = 0;
        eqBrakeDistance = 0;
        countBrakes = 0;
        decelTime = ContinuousSeconds.ZERO;
        countDecelerations = 0;
        decelDis = 0;
        coastingDistance = 0;
        sailingDistance = 0;
        percentageCoasting = 0.0f;
        percentageSailing = 0.0f;
        percentageBrake = 0.0f;
        decelDeltaSpeed = 0;
        decelSpeedInitial = 0;
        brakeDisNoFc = 0;
        brakeDisFc = 0;
        brakeFcRatio = 0.0f;
        decelTimeMte = null;
        flagDecelMte = false;
        topDecel = 0.0f;
        flagInefficientCoasting = false;
        relDistanceStartDecel = 0;
        relTimeStartDecel = null;
        bfDEvent = 0.0f;
        sailing = false;
        coasting = false;
        braking = false;
        bfD = 0.0;
        timeAccPedGear = ContinuousSeconds.ZERO;
        gearShiftingState = GearShiftingState.APPROPRIATE_GEAR;
        relTimeStartWrongGear = null;
        relDistanceStartWrongGear = 0;
        bfGWrongGear = 0.0f;
        bfG = 0.0;
        countMsa = ContinuousSeconds.ZERO;
        engineStartStopState = false;
        bfE = 0.0f;
        bfEMsa = 0.0f;
        startMsaTime = ContinuousSeconds.ZERO;
        relTimeStartMsaOn = null;
        relDistanceStartMsaOn = 0;
        endMsaTime = ContinuousSeconds.ZERO;
        timeMsa = ContinuousSeconds.ZERO;
        tellMsaOff = true;
        tellMsaDeactivated = true;
        windowState = WindowState.CLOSED;
        relTimeStartWindowOpen = null;
        relDistanceStartWindowOpen = 0;
        bfCWindowOpen = 0.0f;
        sunroofState = SunroofState.CLOSED;
        relTimeStartSunroofOpen = null;
        relDistanceStartSunroofOpen = 0;
        bfCSunroofOpen = 0.0f;
        bfC = 0.0f;
        targetTempState = TargetTempState.NORM;
        targetTempOld = 0;
        relTimeStartTargetTempLow = null;
        relDistanceStartTargetTempLow = 0;
        bfCTargetTempLow = 0.0f;
        noRain = false;
        acNoRainState = AcNoRainState.AC_OFF_NO_RAIN;
        acOnNoRainFlag = false;
        relTimeStartAcOnNoRain = null;
        relDistanceStartAcOnNoRain = 0;
        bfCAcOnNoRain = 0.0f;
        acWindowOpenState = AcWindowOpenState.AC_OFF;
        acNotNecessaryFlag = false;
        flagAcNotNecessaryWindowOpen = false;
        flagAcNotNecessarySunroofOpen = false;
        relTimeStartAcNotNecessary = null;
        relDistanceStartAcNotNecessary = 0;
        bfCAcNotNecessary = 0.0f;
        acRecirculationState = AcRecirculationState.AC_RECIRC_ON;
        acRecircOffFlag = false;
        relTimeStartAcRecircOff = null;
        relDistanceStartAcRecircOff = 0;
        bfCAcRecircOff = 0.0f;
        rearWindowHeaterState = RearWindowHeaterState.OFF;
        relTimeStartRearWindowHeaterOn = null;
        relDistanceStartRearWindowHeaterOn = 0;
        bfCRearWindowHeater = 0.0f;
        seatHeatingState = SeatHeatingState.OFF;
        relTimeStartSeatHeatingOn = null;
        relDistanceStartSeatHeatingOn = 0;
        bfCSeatHeating = 0.0f;
        bonusFuel = 0.0f;
        constantDrivingState = ConstantDrivingState.NO_CONSTANT_DRIVING;
        constDrivingStartSpeed = 0;
        flagConstantDrivingCity = false;
        flagConstantDrivingCountry = false;
        bfK = 0.0f;

        // Pending countdowns are cancelled so that a DSC or wiper timer started before the reset
        // cannot set dscDeactivated or noRain afterwards. The wiper countdown is not restarted
        // here; only the constructor and an OFF wiper event start it.
        mHandler.removeMessages(MESSAGE_WINDSHIELD_WIPER);
        mHandler.removeMessages(MESSAGE_DSC);

    }

    /**
     * Debounces DSC activity. An active report starts one 3000 ms countdown, and further active
     * reports while it is pending do not restart it, so the 3 s run from the first active report.
     * Example: active at t=0 s and t=2 s with no inactive report gives dscDeactivated = true at
     * t=3 s; an inactive report at t=2 s cancels it instead.
     */
    @Subscribe
    public void onDscChanged(DscEvent event) {
        sLogger.i("Received DscEvent: %s", event);

        boolean dsc = event.isDscActive();

        if (dsc) {
            if (!mHandler.hasMessages(MESSAGE_DSC)) {
                final Message msg = mHandler.obtainMessage(MESSAGE_DSC);
                /*
                 * It's time to determine if DSC is enabled or disabled, if it is
                 * active more than X seconds consider DSC to be disabled (e.g.
                 * driver deliberately disables DSC but does not enable it before
                 * exiting the car)
                 */
                mHandler.sendMessageDelayed(msg, 3000);
            }
        } else {
            // An inactive report drops a countdown still pending, so DSC counts as deactivated only
            // after it was reported active for the full 3 s. The flag is cleared only after it was
            // set.
            mHandler.removeMessages(MESSAGE_DSC);
            if (dscDeactivated) {
                dscDeactivated = false;
            }
        }
    }

    /**
     * Selects the fuel energy constant h. Both gasoline fuel types give H_GASOLINE and both diesel
     * types give H_DIESEL. Any other fuel type leaves h as it was, and reset() does not touch h
     * either.
     */
    @Subscribe
    public void onFuelChanged(FuelEvent event) {
        sLogger.i("Received FuelEvent: %s", event);

        switch (event.getFuelType()) {
        case BENZINE_CONVENTIONAL:
        case BENZINE_DIRECT_INJECTION:
            h = DrivingAnalysisConstants.Deceleration.H_GASOLINE;
            break;
        case DIESEL_CONVENTIONAL:
        case DIESEL_DIRECT_INJECTION:
            h = DrivingAnalysisConstants.Deceleration.H_DIESEL;
            break;
        default:
            break;
        }
    }

    /**
     * Tracks rain from the wiper. An OFF report starts the 15-minute countdown only if none is
     * pending, so repeated OFF reports do not push it back. A LEVEL_1 or LEVEL_2 report clears
     * noRain and cancels the countdown, and any other wiper value changes nothing. Example: OFF at
     * minute 0 and again at minute 10 still sets noRain at minute 15.
     */
    @Subscribe
    public void onWindshieldWiperChanged(WindshieldWiperEvent event) {
        sLogger.i("Received WindshieldWiperEvent: %s", event);

        ControlWindshieldWiper windshieldWiper = event.getWindshieldWiper();

        // Determine if no rain is present (= windshield wipers are disabled for more than 15 minutes)
        sLogger.i("wiper state received: %s", windshieldWiper);

        if (windshieldWiper == ControlWindshieldWiper.OFF && !mHandler.hasMessages(MESSAGE_WINDSHIELD_WIPER)) {

            startWindshieldWiperTimer();

        } else if (windshieldWiper == ControlWindshieldWiper.LEVEL_1 || windshieldWiper == ControlWindshieldWiper.LEVEL_2) {
            noRain = false;
            // Cancelling here means the next OFF report starts a full new 15 minutes rather than
            // continuing an older countdown.
            mHandler.removeMessages(MESSAGE_WINDSHIELD_WIPER);
        }
    }

    /**
     * 15 * 60 * 1000 = 900000 ms, that is 15 minutes. This method always queues a new message, so
     * the pending check has to happen in the caller where a second countdown is unwanted.
     */
    private void startWindshieldWiperTimer() {
        final Message msg = mHandler.obtainMessage(MESSAGE_WINDSHIELD_WIPER);
        mHandler.sendMessageDelayed(msg, 15 * 60 * 1000);
    }

    /**
     * Recomputes hera from the current car, gearbox and engine on request, without re-detecting
     * the engine first.
     */
    @Subscribe
    public void onDetermineHera(DetermineHeraEvent event) {
        sLogger.i("Received DetermineHeraEvent");

        determineHera();
    }

    @Subscribe
    public void onNumberOfDisplayedCategoriesChanged(CategoriesEvent event) {
        sLogger.i("Received CategoriesEvent: %s", event);

        displayedCategories = event.getCategories();
    }

    /**
     * Tries to determine the current engine.
     *
     * If the current engine changes, {@link #determineHera()} is called.
     */
    void determineEngine() {

        // engine starts as COOPER at construction. While fuel is still null this method keeps it
        // and does not recompute hera.
        final Engine oldEngine = engine;

        Engine newEngine = oldEngine;

        // With no fuel type yet, no decision is made and newEngine stays equal to oldEngine.
        if(mCdsInterface.fuel != null) {
            switch (mCdsInterface.fuel) {
                case DIESEL_CONVENTIONAL:
                case DIESEL_DIRECT_INJECTION:
                    // Diesel is split by topTorque: above 297 gives COOPER_SD, 237 to 297 gives
                    // COOPER_D, and anything lower gives ONE_D. Example: topTorque 250 gives
                    // COOPER_D, and the initial -0x800 (-2048) gives ONE_D.
                    if(topTorque > 297) {
                        newEngine = Engine.COOPER_SD;
                    } else if(topTorque > 236 && topTorque <= 297) {
                        newEngine = Engine.COOPER_D;
                    } else {
                        newEngine = Engine.ONE_D;
                    }
                    break;

                case BENZINE_CONVENTIONAL:
                case BENZINE_DIRECT_INJECTION:
                    // A manual gasoline engine is split as follows: above 295 gives SPEC_DON, 177
                    // to 295 gives COOPER_S, 169 to 176 gives COOPER, 155 to 168 gives ONE_72KW,
                    // and anything lower gives ONE_55KW. Example: 170 gives COOPER and 160 gives
                    // ONE_72KW.
                    if(mCdsInterface.gearType == EngineInfo.GearboxType.MANUAL ) {
                        if(topTorque > 295) {
                            newEngine = Engine.SPEC_DON;
                        } else if(topTorque > 176) {
                            newEngine = Engine.COOPER_S;
                        } else if(topTorque > 168 && topTorque <= 176) {
                            newEngine = Engine.COOPER;
                        } else if(topTorque > 154 && topTorque <= 168) {
                            newEngine = Engine.ONE_72KW;
                        } else {
                            newEngine = Engine.ONE_55KW;
                        }
                    } else if(mCdsInterface.gearType == EngineInfo.GearboxType.AUTOMATIC ||
                            mCdsInterface.gearType == EngineInfo.GearboxType.STEPTRONIC) {
                        // Automatic and Steptronic have no SPEC_DON or ONE_55KW outcome: above 176
                        // gives COOPER_S, 169 to 176 gives COOPER, and anything lower gives
                        // ONE_72KW. So 300 gives COOPER_S here but SPEC_DON with a manual gearbox.
                        if(topTorque > 176) {
                            newEngine = Engine.COOPER_S;
                        } else if(topTorque > 168 && topTorque <= 176) {
                            newEngine = Engine.COOPER;
                        } else {
                            newEngine = Engine.ONE_72KW;
                        }
                    }
                    // Any other gearbox value, null included, falls through both tests and leaves
                    // newEngine unchanged.
                    break;
            }
        }

        // hera is recomputed only on an actual engine change. A new car or gearbox with the same
        // engine needs a DetermineHeraEvent before hera follows.
        if(oldEngine != newEngine) {
            engine = newEngine;
            sLogger.i("found engine: %s", engine);
            determineHera();
        }
    }

    /**
     * Tries to determine the current hera depending on CarType, GearType and Engine
     */
    private void determineHera() {
        // Car and gearbox are read at call time; the engine is the last result of
        // determineEngine() or the initial COOPER.
        VehicleType car = mCdsInterface.car;
        EngineInfo.GearboxType gear = mCdsInterface.gearType;

        // Without a car or gearbox, hera keeps its current value: 5.0 from construction, or
        // whatever an earlier call found, since reset() does not touch it.
        if(car == null || gear == null) {
            return;
        }

        sLogger.i("determining hera based on engine %s car %s gear %s", engine, car, gear);
        final String noHeraMessage = "no hera for this engine/gear/car combination";
        // The lookup goes by engine, then car, then gearbox. A gearbox not listed for a listed car
        // only logs a warning and keeps the previous hera, whereas an unlisted car gets a fixed
        // fallback value.
        switch (engine) {
            case ONE_55KW:
                // ONE_55KW has no car-specific values, so every car type gets 5.
                switch (car) {

                    default:
                        hera = 5;
                        break;
                }
                break;
            // Example: ONE_72KW in an R56 with a Steptronic box uses the same R56 AT constant as
            // AUTOMATIC, and a car other than R55, R56, R57 or R60 gets 5.
            case ONE_72KW:
                switch (car) {
                    case R55:
                        switch (gear) {
                            case MANUAL:
                                hera = DrivingAnalysisConstants.Velocity.R55_ONE_72KW_HS_HERA;
                                break;
                            case AUTOMATIC:
                            case STEPTRONIC:
                                hera = DrivingAnalysisConstants.Velocity.R55_ONE_72KW_AT_HERA;
                                break;
                            default:
                                sLogger.w(noHeraMessage);
                        }
                        break;

                    case R56:
                        switch (gear) {
                            case MANUAL:
                                hera = DrivingAnalysisConstants.Velocity.R56_ONE_72KW_HS_HERA;
                                break;
                            case AUTOMATIC:
                            case STEPTRONIC:
                                hera = DrivingAnalysisConstants.Velocity.R56_ONE_72KW_AT_HERA;
                                break;
                            default:
                                sLogger.w(noHeraMessage);
                        }
                        break;

                    case R57:
                        switch (gear) {
                            case MANUAL:
                                hera = DrivingAnalysisConstants.Velocity.R57_ONE_72KW_HS_HERA;
                                break;
                            case AUTOMATIC:
                            case STEPTRONIC:
                                hera = DrivingAnalysisConstants.Velocity.R57_ONE_72KW_AT_HERA;
                                break;
                            default:
                                sLogger.w(noHeraMessage);
                        }
                        break;
                    case R60:
                        switch (gear) {
                            case MANUAL:
                                hera = DrivingAnalysisConstants.Velocity.R60_ONE_72KW_HS_HERA;
                                break;
                            case AUTOMATIC:
                            case STEPTRONIC:
                                hera = DrivingAnalysisConstants.Velocity.R60_ONE_72KW_AT_HERA;
                                break;
                            default:
                                sLogger.w(noHeraMessage);
                        }
                        break;
                    default:
                        hera = 5;
                }
                break;
            case COOPER:
                switch (car) {
                    case R55:
                        switch (gear) {
                            case MANUAL:
                                hera = DrivingAnalysisConstants.Velocity.R55_COOPER_HS_HERA;
                                break;
                            case AUTOMATIC:
                            case STEPTRONIC:
                                hera = DrivingAnalysisConstants.Velocity.R55_COOPER_AT_HERA;
                                break;
                            default:
                                sLogger.w(noHeraMessage);
                        }
                        break;

                    case R56:
                        switch (gear) {
                            case MANUAL:
                                hera = DrivingAnalysisConstants.Velocity.R56_COOPER_HS_HERA;
                                break;
                            case AUTOMATIC:
                            case STEPTRONIC:
                                hera = DrivingAnalysisConstants.Velocity.R56_COOPER_AT_HERA;
                                break;
                            default:
                                sLogger.w(noHeraMessage);
                        }
                        break;
                    case R57:
                        switch (gear) {
                            case MANUAL:
                                hera = DrivingAnalysisConstants.Velocity.R57_COOPER_HS_HERA;
                                break;
                            case AUTOMATIC:
                            case STEPTRONIC:
                                hera = DrivingAnalysisConstants.Velocity.R57_COOPER_AT_HERA;
                                break;
                            default:
                                sLogger.w(noHeraMessage);
                        }
                        break;
                    case R60:
                        switch (gear) {
                            case MANUAL:
                                hera = DrivingAnalysisConstants.Velocity.R60_COOPER_HS_HERA;
                                break;
                            case AUTOMATIC:
                            case STEPTRONIC:
                                hera = DrivingAnalysisConstants.Velocity.R60_COOPER_AT_HERA;
                                break;
                            default:
                                sLogger.w(noHeraMessage);
                        }
                        break;
                    default:
                        hera = 5;
                }
                break;
            case COOPER_S:
                switch (car) {

                    case R55:
                        switch (gear) {
                            case MANUAL:
                                hera = DrivingAnalysisConstants.Velocity.R55_COOPER_S_HS_HERA;
                                break;
                            case AUTOMATIC:
                            case STEPTRONIC:
                                hera = DrivingAnalysisConstants.Velocity.R55_COOPER_S_AT_HERA;
                                break;
                            default:
                                sLogger.w(noHeraMessage);
                        }
                        break;
                    case R56:
                        switch (gear) {
                            case MANUAL:
                                hera = DrivingAnalysisConstants.Velocity.R56_COOPER_S_HS_HERA;
                                break;
                            case AUTOMATIC:
                            case STEPTRONIC:
                                hera = DrivingAnalysisConstants.Velocity.R56_COOPER_S_AT_HERA;
                                break;
                            default:
                                sLogger.w(noHeraMessage);
                        }
                        break;
                    case R57:
                        switch (gear) {
                            case MANUAL:
                                hera = DrivingAnalysisConstants.Velocity.R57_COOPER_S_HS_HERA;
                                break;
                            case AUTOMATIC:
                            case STEPTRONIC:
                                hera = DrivingAnalysisConstants.Velocity.R57_COOPER_S_AT_HERA;
                                break;
                            default:
                                sLogger.w(noHeraMessage);
                        }
                        break;
                    case R60:
                        switch (gear) {
                            case MANUAL:
                                hera = DrivingAnalysisConstants.Velocity.R60_COOPER_S_HS_HERA;
                                break;
                            case AUTOMATIC:
                            case STEPTRONIC:
                                hera = DrivingAnalysisConstants.Velocity.R60_COOPER_S_AT_HERA;
                                break;
                            default:
                                sLogger.w(noHeraMessage);
                        }
                        break;
                    default:
                        hera = 5;
                }
                break;
            // ONE_D has no R57 entry, so R57 falls to the 4.5 fallback. For R55 and R56 only a
            // manual box has a value, so an automatic one keeps the previous hera and logs a
            // warning.
            case ONE_D:
                switch (car) {
                    case R55:
                        switch (gear) {
                            case MANUAL:
                                hera = DrivingAnalysisConstants.Velocity.R55_ONE_D_HS_HERA;
                                break;
                            default:
                                sLogger.w(noHeraMessage);
                        }
                        break;
                    case R56:
                        switch (gear) {
                            case MANUAL:
                                hera = DrivingAnalysisConstants.Velocity.R56_ONE_D_HS_HERA;
                                break;
                            default:
                                sLogger.w(noHeraMessage);
                        }
                        break;
                    case R60:
                        switch (gear) {
                            case MANUAL:
                                hera = DrivingAnalysisConstants.Velocity.R60_ONE_D_HS_HERA;
                                break;
                            case AUTOMATIC:
                            case STEPTRONIC:
                                // R60 automatic and Steptronic use a fixed 4.5, the same number as
                                // the fallback for unlisted cars.
                                hera = 4.5;
                                break;
                            default:
                                sLogger.w(noHeraMessage);
                        }
                        break;
                    default:
                        hera = 4.5;
                }
                break;
            // COOPER_D uses the constants named 1_6 for a manual box and those named 2_0 for
            // automatic or Steptronic on all four listed cars. Unlisted cars get 4.5, as with
            // ONE_D.
            case COOPER_D:
                switch (car) {

                    case R55:
                        switch (gear) {
                            case MANUAL:
                                hera = DrivingAnalysisConstants.Velocity.R55_COOPER_D_1_6_HS_HERA;
                                break;
                            case AUTOMATIC:
                            case STEPTRONIC:
                                hera = DrivingAnalysisConstants.Velocity.R55_COOPER_D_2_0_AT_HERA;
                                break;
                            default:
                                sLogger.w(noHeraMessage);
                        }
                        break;
                    case R56:
                        switch (gear) {
                            case MANUAL:
                                hera = DrivingAnalysisConstants.Velocity.R56_COOPER_D_1_6_HS_HERA;
                                break;
                            case AUTOMATIC:
                            case STEPTRONIC:
                                hera = DrivingAnalysisConstants.Velocity.R56_COOPER_D_2_0_AT_HERA;
                                break;
                            default:
                                sLogger.w(noHeraMessage);
                        }
                        break;
                    case R57:
                        switch (gear) {
                            case MANUAL:
                                hera = DrivingAnalysisConstants.Velocity.R57_COOPER_D_1_6_HS_HERA;
                                break;
                            case AUTOMATIC:
                            case STEPTRONIC:
                                hera = DrivingAnalysisConstants.Velocity.R57_COOPER_D_2_0_AT_HERA;
                                break;
                            default:
                                sLogger.w(noHeraMessage);
                        }
                        break;
                    case R60:
                        switch (gear) {
                            case MANUAL:
                                hera = DrivingAnalysisConstants.Velocity.R60_COOPER_D_1_6_HS_HERA;
                                break;
                            case AUTOMATIC:
                            case STEPTRONIC:
                                hera = DrivingAnalysisConstants.Velocity.R60_COOPER_D_2_0_AT_HERA;
                                break;
                            default:
                                sLogger.w(noHeraMessage);
                        }
                        break;
                    default:
                        hera = 4.5;
                }
                break;

            // COOPER_SD falls back to 5 for unlisted cars, unlike the diesel ONE_D and COOPER_D
            // fallback of 4.5.
            case COOPER_SD:
                switch (car) {
                    case R55:
                        switch (gear) {
                            case MANUAL:
                                hera = DrivingAnalysisConstants.Velocity.R55_COOPER_SD_HS_HERA;
                                break;
                            case AUTOMATIC:
                            case STEPTRONIC:
                                hera = DrivingAnalysisConstants.Velocity.R55_COOPER_SD_AT_HERA;
                                break;
                            default:
                                sLogger.w(noHeraMessage);
                        }
                        break;
                    case R56:
                        switch (gear) {
                            case MANUAL:
                                hera = DrivingAnalysisConstants.Velocity.R56_COOPER_SD_HS_HERA;
                                break;
                            case AUTOMATIC:
                            case STEPTRONIC:
                                hera = DrivingAnalysisConstants.Velocity.R56_COOPER_SD_AT_HERA;
                                break;
                            default:
                                sLogger.w(noHeraMessage);
                        }
                        break;
                    case R57:
                        switch (gear) {
                            case MANUAL:
                                hera = DrivingAnalysisConstants.Velocity.R57_COOPER_SD_HS_HERA;
                                break;
                            case AUTOMATIC:
                            case STEPTRONIC:
                                hera = DrivingAnalysisConstants.Velocity.R57_COOPER_SD_AT_HERA;
                                break;
                            default:
                                sLogger.w(noHeraMessage);
                        }
                        break;
                    case R60:
                        switch (gear) {
                            case MANUAL:
                                hera = DrivingAnalysisConstants.Velocity.R60_COOPER_SD_HS_HERA;
                                break;
                            case AUTOMATIC:
                            case STEPTRONIC:
                                hera = DrivingAnalysisConstants.Velocity.R60_COOPER_SD_AT_HERA;
                                break;
                            default:
                                sLogger.w(noHeraMessage);
                        }
                        break;
                    default:
                        hera = 5;
                }
                break;
            // SPEC_DON lists only R55, R56 and R57, so R60 and any other car get 6.0.
            case SPEC_DON:
                switch (car) {
                    case R55:
                        switch (gear) {
                            case MANUAL:
                                hera = DrivingAnalysisConstants.Velocity.R55_SPEC_DON_HS_HERA;
                                break;
                            case AUTOMATIC:
                            case STEPTRONIC:
                                hera = DrivingAnalysisConstants.Velocity.R55_SPEC_DON_AT_HERA;
                                break;
                            default:
                                sLogger.w(noHeraMessage);
                        }
                        break;
                    case R56:
                        switch (gear) {
                            case MANUAL:
                                hera = DrivingAnalysisConstants.Velocity.R56_SPEC_DON_HS_HERA;
                                break;
                            case AUTOMATIC:
                            case STEPTRONIC:
                                hera = DrivingAnalysisConstants.Velocity.R56_SPEC_DON_AT_HERA;
                                break;
                            default:
                                sLogger.w(noHeraMessage);
                        }
                        break;
                    case R57:
                        switch (gear) {
                            case MANUAL:
                                hera = DrivingAnalysisConstants.Velocity.R57_SPEC_DON_HS_HERA;
                                break;
                            case AUTOMATIC:
                            case STEPTRONIC:
                                hera = DrivingAnalysisConstants.Velocity.R57_SPEC_DON_AT_HERA;
                                break;
                            default:
                                sLogger.w(noHeraMessage);
                        }
                        break;
                    default:
                        hera = 6.0;
                }
                break;
            default:
                hera = 5.0;
        }
    }

}
