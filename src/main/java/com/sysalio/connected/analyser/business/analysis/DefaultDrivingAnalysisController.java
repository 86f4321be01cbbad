package com.sysalio.connected.analyser.business.analysis;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.CarContext;
import com.sysalio.connected.Connected;
import com.sysalio.connected.analyser.ManagerHolder;
import com.sysalio.connected.analyser.business.cds.CdsManager;
import com.sysalio.connected.analyser.db.DaoManager;
import com.sysalio.connected.analyser.db.TripDao;
import com.sysalio.connected.analyser.event.DebugStateUpdateEvent;
import com.sysalio.connected.analyser.event.HighscoreStateUpdateEvent;
import com.sysalio.connected.analyser.event.MainStateUpdateEvent;
import com.sysalio.connected.analyser.event.MsaEvent;
import com.sysalio.connected.analyser.event.RefuelingEvent;
import com.sysalio.connected.analyser.event.VehicleModeEvent;
import com.sysalio.connected.analyser.hmi.AnalyserCarApplication;
import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.analyser.util.AnalyserPreferences;
import com.sysalio.connected.analyser.util.ContinuousSeconds;
import com.sysalio.connected.analyser.util.ConversionHelper;
import com.sysalio.connected.analyser.util.StarHelper;
import com.sysalio.connected.car.data.DrivingEcoTip;
import com.sysalio.connected.car.data.DrivingStyle;
import com.sysalio.connected.car.data.DrivingVehicleMode;
import com.sysalio.connected.internal.util.Logger;
import com.squareup.otto.Subscribe;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.Seconds;

/*
 * reference implementation of the DrivingAnalysisController
 */
public class DefaultDrivingAnalysisController implements DrivingAnalysisController {

    private static final int EXECUTOR_CORE_POOL_SIZE = 1;
    private static final Logger sLogger = Logger.getLogger("connected.analyser");

    private final CarContext mContext;

    private final DrivingAnalysisVariables mVariables;
    private final DrivingAnalysisCdsInterface mCdsInterface;

    private final DrivingAnalysis mDrivingAnalysis;
    private final EcoTipAnalysis mEcoTipAnalysis;

    /**
     * Not cleared by reset, so MSA state carries over into the next trip.
     */
    private boolean mCurrentMsa;
    private Seconds mMsaActiveTime;
    private DateTime mMsaActivationTimestamp;

    private Seconds mEcoProActiveTime;
    private DateTime mEcoProActivationTimestamp;

    /**
     * Starts as null, so the first VehicleModeEvent always counts as a change. Like mCurrentMsa,
     * it carries over between trips.
     */
    private DrivingVehicleMode mCurrentVehicleMode;

    private double mRelEcoRangeWon;
    private double mEcoRangeWonEcoPhaseStart;

    private boolean mStarted;

    private ScheduledThreadPoolExecutor mExecutor;

    /**
     * The context must be an AnalyserCarApplication, because getCarApplication and
     * storeTripInformation cast it.
     */
    public DefaultDrivingAnalysisController(CarContext context, CarBrand brand) {
        mContext = context;
        mCdsInterface = new DrivingAnalysisCdsInterface();
        mVariables = new DrivingAnalysisVariables(mCdsInterface);
        mDrivingAnalysis = new DrivingAnalysis(context, brand, mVariables, mCdsInterface);
        mEcoTipAnalysis = new EcoTipAnalysis(mCdsInterface);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public MainStateUpdateEvent getMainStateUpdateEvent() {
        return mDrivingAnalysis.getMainStateUpdateEvent();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public HighscoreStateUpdateEvent getHighscoreStateUpdateEvent() {
        return mDrivingAnalysis.getHighscoreStateUpdateEvent();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDebugState() {
        return mDrivingAnalysis.getDebugState();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void startTrip() {
        // A repeated call while a trip is running does nothing. The flag is set only at the end,
        // after everything is wired up.
        if (!mStarted) {
            sLogger.i("Starting new trip...");

            // initial setup
            reset();

            // Components are reset before they are registered on the bus, so no event reaches
            // stale state from the previous trip.
            mCdsInterface.reset();
            mDrivingAnalysis.reset();
            mVariables.reset();
            mEcoTipAnalysis.reset();

            // important step: now all essential driving analysis components
            // are listening for Otto events.
            AnalyserCarApplication.BUS.register(this);
            AnalyserCarApplication.BUS.register(mEcoTipAnalysis);
            AnalyserCarApplication.BUS.register(mVariables);
            AnalyserCarApplication.BUS.register(mDrivingAnalysis);

            // activate the inter-communication with the CdsManager
            CdsManager cds = getCarApplication().getCdsManager();
            cds.setDrivingAnalysisListener(mCdsInterface);

            // initialize all values in mCdsInterface based on the last
            // cds notifications from the CdsManager
            AnalyserCarApplication app = getCarApplication();
            // The interface is seeded with the last known CDS values, so the first analysis run
            // sees the current state instead of waiting for fresh notifications.
            mCdsInterface.onVehicleCountry(app.getLastVehicleCountry());
            mCdsInterface.onVehicleType(app.getLastVehicleType());
            mCdsInterface.onVehicleUnits(app.getLastVehicleUnits());
            mCdsInterface.onDrivingVehicleMode(app.getLastVehicleMode());
            mCdsInterface.onEngineInfo(app.getLastEngineInfo());

            // initialize a periodic timer which runs the main driving analysis
            startDrivingAnalysis();

            final DrivingEcoTip currentDrivingEcoTip = getCarApplication().getLastEcoTip();
            sLogger.d("Initial eco tip %s", currentDrivingEcoTip);
            if (currentDrivingEcoTip != null && currentDrivingEcoTip != DrivingEcoTip.NO_TIP) {
                // the runnable is posted as car application task so that the
                // initial eco tip is delivered after the initialization above.
                getCarApplication().runOnCarThread(new Runnable() {
                    @Override
                    public void run() {
                        mCdsInterface.onDrivingEcoTip(currentDrivingEcoTip);
                    }
                });
            }

            sLogger.i("Trip started.");
            mStarted = true;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void stopTrip() {
        if (mStarted) {
            sLogger.d("Stopping trip...");

            // Stopped first so that no new periodic run starts while the trip values are read and
            // stored. A run already in progress is interrupted and awaited for up to one period.
            stopDrivingAnalysis();

            boolean termsAndConditionsAccepted = AnalyserPreferences
                    .isTermsAndConditionsAccepted(mContext.getAndroidContext());

            // Without accepted terms, the trip data is dropped and not stored.
            if (termsAndConditionsAccepted) {
                // store trip information
                storeTripInformation();
            }

            // deregister from various Managers
            getCarApplication().getCdsManager().removeDrivingAnalysisListener(mCdsInterface);
            // Components are unregistered in the reverse order of registration in startTrip.
            AnalyserCarApplication.BUS.unregister(mDrivingAnalysis);
            AnalyserCarApplication.BUS.unregister(mVariables);
            AnalyserCarApplication.BUS.unregister(mEcoTipAnalysis);
            AnalyserCarApplication.BUS.unregister(this);

            sLogger.i("Trip stopped.");
            if (Connected.isDebug()) {
                final String debugData = "Driving analysis is not active.";
                AnalyserCarApplication.BUS.post(new DebugStateUpdateEvent(debugData));
            }

            mStarted = false;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isTripStarted() {
        return mStarted;
    }

    /**
     * Starts the periodic data comparison of the received CDS data with the analysis parameters.
     * Defines a ScheduledThreadPoolExecutor running the driving analysis every DELTA_T and starts
     * the Executor.
     */
    private void startDrivingAnalysis() {
        sLogger.d("Starting driving analysis...");

        if (Connected.isDebug()) {
            final String debugData = "Driving analysis is active. Waiting for data...";
            AnalyserCarApplication.BUS.post(new DebugStateUpdateEvent(debugData));
        }

        if (mExecutor != null) {
            // Only one periodic analysis may run. Any previous executor is shut down before a new
            // one is created.
            mExecutor.shutdownNow();
        }
        mExecutor = new ScheduledThreadPoolExecutor(EXECUTOR_CORE_POOL_SIZE);
        try {
            // The first run starts with no delay, once seeding is done. The period is DELTA_T in
            // milliseconds, for example 0.5 s gives 500 ms, and the cast drops fractional
            // milliseconds. An exception thrown inside a run is not caught here. Under
            // ScheduledExecutorService rules it suppresses all later runs.
            mExecutor.scheduleAtFixedRate(mDrivingAnalysis, 0L, (long) (DrivingAnalysisConstants.General.DELTA_T
                    .getSeconds() * 1000.0), TimeUnit.MILLISECONDS);
        } catch (RuntimeException e) {
            sLogger.e(e, "Error during the execution of the driving analysis.");
        }
    }

    /**
     * Stops the periodic data comparison of the received CDS data with the analysis parameters.
     */
    private void stopDrivingAnalysis() {
        sLogger.d("Stopping driving analysis...");
        mExecutor.shutdownNow();
        try {
            mExecutor.awaitTermination((long) (DrivingAnalysisConstants.General.DELTA_T
                    .getSeconds() * 1000.0), TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public EcoTipAnalysis getEcoTipAnalysis() {
        return mEcoTipAnalysis;
    }

    @Subscribe
    public void onMsaChange(MsaEvent event) {
        sLogger.i("Received MsaEvent: %s", event);
        boolean newMsa = event.hasMsa();
        // mCurrentMsa starts false, so an initial "off" event is logged as unchanged.
        if (newMsa == mCurrentMsa) {
            sLogger.w("MSA notification without change.");
        } else {
            if (newMsa) {
                mMsaActivationTimestamp = DateTime.now();
            }
            // Accumulates only when an activation was recorded. An "off" event with no start
            // timestamp adds no time.
            if (!newMsa && mMsaActivationTimestamp != null) {
                mMsaActiveTime = mMsaActiveTime.plus(Seconds.secondsBetween(mMsaActivationTimestamp,
                        DateTime.now()));
                mMsaActivationTimestamp = null;
            }
            mCurrentMsa = newMsa;
        }
    }

    @Subscribe
    public void onDrivingModeChange(VehicleModeEvent event) {
        sLogger.i("Received VehicleModeEvent: %s", event);
        DrivingVehicleMode newMode = event.getVehicleMode();
        if (newMode == mCurrentVehicleMode) {
            sLogger.w("Driving mode notification without change - keeping EcoPro state.");
        } else {
            if (newMode == DrivingVehicleMode.ECO_PRO) {
                mEcoProActivationTimestamp = DateTime.now();
                // The range-won value is captured at phase start, so only the gain within this
                // phase is added later.
                mEcoRangeWonEcoPhaseStart = mCdsInterface.ecoRangeWon;
            } else if ((newMode != DrivingVehicleMode.ECO_PRO)
                    && mEcoProActivationTimestamp != null) {
                mEcoProActiveTime = mEcoProActiveTime.plus(Seconds.secondsBetween(
                        mEcoProActivationTimestamp, DateTime.now()));
                mEcoProActivationTimestamp = null;

                // end of an eco pro phase. calculate the gain in the range
                // for this phase and add it to the total value.
                if (mCdsInterface.remainingRange != DrivingAnalysisConstants.InvalidValues.REMAINING_RANGE_INVALID
                        && mCdsInterface.remainingRange > mCdsInterface.ecoRangeWon) {
                    double relEcoRangeWonInPhase = mCdsInterface.ecoRangeWon
                            - mEcoRangeWonEcoPhaseStart;
                    mRelEcoRangeWon += relEcoRangeWonInPhase;
                }
            }
            mCurrentVehicleMode = newMode;
        }
    }

    /**
     * Catches the refueling event and restarts the trip, so the values before refueling are
     * stored as a trip of their own.
     * 
     * @param event
     *            The RefuelingEvent.
     */
    @Subscribe
    public void onRefuelingEvent(RefuelingEvent event) {
        sLogger.i("Received RefuelingEvent: %s", event);
        // Stop stores the pre-refuel values as a separate trip, and start then begins a fresh one
        // with reset counters.
        stopTrip();
        startTrip();
    }

    /**
     * Gets the driven distance since the start of the trip in kilometers.
     * 
     * @return The driven distance since the start of the trip in kilometers.
     */
    @Override
    public int getDrivenDistance() {
        // Whole units from the integer mileage, for example 12,345 − 12,300 = 45.
        return mCdsInterface.mileage - mVariables.mileageStartTrip;
    }

    /**
     * Stores the information needed for the highscore to the database.
     * <p>
     * This method should only be called once for each driving phase.
     * </p>
     */
    private void storeTripInformation() {

        double distanceDrivenInKilometers = getDrivenDistance();
        double preciseDistanceDriven = mCdsInterface.getTripMileage() - mVariables.preciseMileageStartTrip;

        // A trip is stored only if the start mileage is known (> 0) and the distance is between 5
        // and 999 inclusive.
        boolean validTripMileage = (mVariables.mileageStartTrip > 0 && distanceDrivenInKilometers <= 999 &&
                distanceDrivenInKilometers >= 5);

        if (mVariables.dateStartTrip != null && validTripMileage) {

            sLogger.d("Preparing trip for storage");

            // Add time since last msa toggle to total time for this trip
            Seconds totalMsaActiveTime = mMsaActiveTime;
            if (mMsaActivationTimestamp != null) {
                Seconds timeSinceLastMsaToggle = Seconds.secondsBetween(mMsaActivationTimestamp,
                        DateTime.now());
                totalMsaActiveTime = totalMsaActiveTime.plus(timeSinceLastMsaToggle);
            }

            Seconds totalEcoProActiveTime = mEcoProActiveTime;
            double totalRelativeEcoRangeWon = mRelEcoRangeWon;
            if (mEcoProActivationTimestamp != null) {
                Seconds timeSinceLastEcoToggle = Seconds.secondsBetween(mEcoProActivationTimestamp,
                        DateTime.now());
                totalEcoProActiveTime = totalEcoProActiveTime.plus(timeSinceLastEcoToggle);
                double relEcoRangeWonInPhase = mCdsInterface.ecoRangeWon
                        - mEcoRangeWonEcoPhaseStart;
                totalRelativeEcoRangeWon += relEcoRangeWonInPhase;
            }
            // share of the trip duration spent in eco pro mode
            double ecoProRatio = (totalEcoProActiveTime.getSeconds() / ContinuousSeconds
                    .secondsBetween(mVariables.dateStartTrip, DateTime.now()).abs().getSeconds());

            long totalInjectedFuel = mCdsInterface.injectedFuelTotal
                    - mVariables.injectedFuelTotalStartTrip;
            double avgConsumption = 0;
            if (preciseDistanceDriven > 0) {
                // Example: 7,500,000 fuel units over a precise distance of 150 gives 7.5 / 1.5 =
                // 5.0 per 100. With no positive distance, the value stays 0.
                avgConsumption = (double) totalInjectedFuel / 1000000d / (preciseDistanceDriven / 100d);
            }

            sLogger.d("distance %f, msa %d, ecoProActiveTime %d, fuel %d = %d - %d, avgCons %f",
                    preciseDistanceDriven, totalMsaActiveTime.getSeconds(),
                    totalEcoProActiveTime.getSeconds(), totalInjectedFuel,
                    mCdsInterface.injectedFuelTotal, mVariables.injectedFuelTotalStartTrip,
                    avgConsumption);

            int dispBonusFuel = (int) ConversionHelper.getDispBonusFuel(mVariables.bonusFuel);

            double ratioL;
            double ratioB;
            double ratioG;

            AnalyserCarApplication app = (AnalyserCarApplication) mContext;
            // Only calculate the stars if the car does not give any stars.
            if (app.getLastDrivingStyle() == null) {
                ratioL = mVariables.ratioL;
                ratioB = mVariables.ratioB;
                ratioG = mVariables.ratioG;
                sLogger.d("Stars: Accelerating: %f, Shifting: %f, Braking: %f", ratioL, ratioB,
                        ratioG);

                // Update stars with Eco Tips
                // Only update the star if the car does not give any stars (We only have Eco Tips on
                // BMW). But since we already checked if there are stars give by the car we can
                // simply check the brand.
                if (Connected.sBrand == CarBrand.BMW) {
                    // Eco tips can only adjust locally computed stars, never the stars delivered
                    // by the car.
                    EcoTipAnalysis start = getEcoTipAnalysis();
                    ratioL = start.getAcceleratingStarsWithEcoTips(ratioL);
                    ratioB = start.getBrakingStarsWithEcoTips(ratioB);
                    ratioG = start.getShiftingStarsWithEcoTips(ratioG);
                    sLogger.d("Stars after EcoTips: Accelerating: %f, Shifting: %f, Braking: %f",
                            ratioL, ratioB, ratioG);
                }
            } else {
                // This is safe as we already checked it is not null above.
                DrivingStyle drivingStyle = app.getLastDrivingStyle();
                ratioL = drivingStyle.accelerationStars;
                ratioB = drivingStyle.brakeStars;
                ratioG = drivingStyle.shiftStars;
            }
            // Road stars are derived from the three final ratios, so they reflect any eco-tip
            // adjustment above.
            double ratioCharacter = StarHelper.calculateRoadStars(ratioL, ratioB, ratioG, app.hasManualGearbox());

            sLogger.d("Storing stars: Accelerating: %f, Shifting: %f, Braking: %f, Road %f", ratioL,
                    ratioB, ratioG, ratioCharacter);

            // store trip information into the database.
            Trip.Builder builder = new Trip.Builder()
                    .dateEndTrip(DateTime.now())
                    .absoluteConsumption(mVariables.absoluteConsumption)
                    .bfA(mVariables.bfA)
                    .bfC(mVariables.bfC)
                    .bfD(mVariables.bfD)
                    .bfE(mVariables.bfE)
                    .bfG(mVariables.bfG)
                    .bfK(mVariables.bfK)
                    .bfV(mVariables.bfV)
                    .dispBonusFuel(dispBonusFuel)
                    .distanceDriven(distanceDrivenInKilometers)
                    .dateStartTrip(mVariables.dateStartTrip)
                    .gearType(mCdsInterface.gearType)
                    .ecoProRatio(ecoProRatio)
                    .gisPresent(mCdsInterface.gsiReceived)
                    .msaDuration(totalMsaActiveTime.getSeconds())
                    .ecoTips(mEcoTipAnalysis.getNumberOfEcoTips())
                    .avgConsumption(avgConsumption)
                    .relativeEcoRangeWon(totalRelativeEcoRangeWon)

                    .lastGearStars(ratioG)
                    .lastAccStars(ratioL)
                    .lastBreakStars(ratioB)
                    .lastCharacterStars(ratioCharacter)
                    ;
            if (distanceDrivenInKilometers != 0) {
                // Example: 37 bonus fuel over 10 km gives 3.7, rounded to 4.
                builder = builder.avgScore((int) Math.round(dispBonusFuel / distanceDrivenInKilometers));
            } else {
                builder = builder.avgScore(0);
            }

            Trip trip = builder.build();
            sLogger.i("Storing trip in database: %s", trip);
            DaoManager daoManager = ManagerHolder.getInstance(mContext.getAndroidContext())
                    .getDaoManager();
            TripDao dao = daoManager.getTripDao();
            dao.insert(trip);
        } else {
            sLogger.i("Not storing trip. distancedriven: %f = %d - %d",
                    distanceDrivenInKilometers, mCdsInterface.mileage, mVariables.mileageStartTrip);
        }
        // Cleared whether or not the trip was stored, so a later call without a new startTrip
        // cannot store the same trip twice.
        mVariables.dateStartTrip = null;
    }

    /**
     * Sets up the initial values.
     */
    private void reset() {
        mMsaActiveTime = Seconds.ZERO;
        // A phase running across the trip boundary restarts its timer now, so the new trip counts
        // only its own share.
        if (mMsaActivationTimestamp != null) {
            // running MsaActive Time Measurement!
            mMsaActivationTimestamp = DateTime.now();
        }

        mEcoProActiveTime = Seconds.ZERO;
        if (mEcoProActivationTimestamp != null) {
            // EcoPro is active!
            mEcoProActivationTimestamp = DateTime.now();
        }

        mRelEcoRangeWon = 0;
        // Set to the last known range-won value, so a phase running across the trip boundary
        // counts only the gain within the new trip.
        mEcoRangeWonEcoPhaseStart = mCdsInterface.ecoRangeWon;
    }

    protected AnalyserCarApplication getCarApplication() {
        return (AnalyserCarApplication) mContext;
    }
}
