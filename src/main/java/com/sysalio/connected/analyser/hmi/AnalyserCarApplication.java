/*
 * Hosts the driving analyser as a car application: it subscribes to nine kinds of car data through
 * a CdsManager, keeps the newest value of each in volatile fields, and exposes them and some
 * derived figures through getters. onCreate wires things up in a fixed order: register listeners,
 * read initial values, run a vehicle compatibility check for one brand, build the analysis and
 * ranking controllers, call the superclass, auto-start a trip if the preference is set, and listen
 * for accessory detachment. onTerminate removes the listeners, tears down the analysis and
 * unregisters the receiver.
 */
package com.sysalio.connected.analyser.hmi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;
import com.sysalio.connected.analyser.Constants;
import com.sysalio.connected.analyser.business.analysis.DefaultDrivingAnalysisController;
import com.sysalio.connected.analyser.business.analysis.DrivingAnalysisController;
import com.sysalio.connected.analyser.business.cds.CdsManager;
import com.sysalio.connected.analyser.business.cds.VehicleCompatibilityListener;
import com.sysalio.connected.analyser.business.ranking.BackendController;
import com.sysalio.connected.analyser.business.ranking.RankingController;
import com.sysalio.connected.analyser.event.HighscoreStateUpdateEvent;
import com.sysalio.connected.analyser.event.MainStateUpdateEvent;
import com.sysalio.connected.analyser.model.DataHolder;
import com.sysalio.connected.analyser.util.AnalyserPreferences;
import com.sysalio.connected.analyser.util.StarHelper;
import com.sysalio.connected.car.CarData;
import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.CarDataEventListener;
import com.sysalio.connected.car.data.DrivingECORange;
import com.sysalio.connected.car.data.DrivingECORangeWon;
import com.sysalio.connected.car.data.DrivingEcoTip;
import com.sysalio.connected.car.data.DrivingStyle;
import com.sysalio.connected.car.data.DrivingVehicleMode;
import com.sysalio.connected.car.data.EngineInfo;
import com.sysalio.connected.car.data.VehicleCountry;
import com.sysalio.connected.car.data.VehicleType;
import com.sysalio.connected.car.data.VehicleUnits;
import com.sysalio.connected.internal.capabilities.CapabilityManager;
import com.sysalio.connected.internal.car.Unit;
import com.sysalio.connected.internal.util.Logger;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public class AnalyserCarApplication extends CarApplication {

    private static final Logger sLogger = Logger.getLogger("connected.analyser");

    /**
     * Shared Otto bus; ThreadEnforcer.ANY lets subscribers be registered and events posted from
     * any thread, not just the main one.
     */
    public static final Bus BUS = new Bus(ThreadEnforcer.ANY);

    /**
     * Created in onCreate; getCdsManager returns null before that.
     */
    private CdsManager mCdsManager;
    /**
     * Replaced by setupAnalysis and set to null by terminateAnalysis, so the getters can hand out
     * null.
     */
    private DrivingAnalysisController mDrivingAnalysisController;
    private RankingController mRankingController;

    /**
     * Newest value of each car data type, written by cdsEventListener and by the initial reads in
     * onCreate and read by the getters; volatile makes a write on the callback thread visible to
     * readers on other threads. Each stays null until a value is received.
     */
    private volatile DrivingStyle mLastDrivingStyle;
    private volatile DrivingECORange mLastEcoRange;
    private volatile DrivingECORangeWon mLastEcoRangeWon;
    private volatile DrivingEcoTip mLastEcoTip;
    private volatile VehicleUnits mLastVehicleUnits;
    private volatile EngineInfo mLastEngineInfo;
    private volatile VehicleCountry mLastVehicleCountry;
    private volatile VehicleType mLastVehicleType;
    private volatile DrivingVehicleMode mLastVehicleMode;

    /**
     * Broadcast Receiver telling us that the CarAccessory has been detached. In that case a running
     * trip is stopped.
     */
    private final BroadcastReceiver mAccessoryDetachedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            sLogger.d("Terminating Analyser (accessory bc receiver)...");
            // Only stops a running trip; the controllers are kept, unlike in terminateAnalysis.
            if (mDrivingAnalysisController != null && mDrivingAnalysisController.isTripStarted()) {
                mDrivingAnalysisController.stopTrip();
            }
        }
    };

    /**
     * Passes all arguments unchanged to CarApplication; the real setup happens later in onCreate.
     */
    public AnalyserCarApplication(final String applicationName,
                                  final String securityServiceAction, final Context androidContext) {
        super(applicationName, securityServiceAction, androidContext);
    }


    /**
     * Copies a received driving style while forcing each star count above 5 to 0, so out-of-scale
     * values are not shown; for example acceleration 7, brake 3, shift 5 becomes 0, 3, 5. Values
     * below 0 are not checked. Returns null for null input, which getRoadStars treats as 0 stars.
     */
    private DrivingStyle handleReceivedDrivingStyle(final Object value) {

        DrivingStyle receivedDrivingStyle = null;
        if (value != null) {
            int receivedAccelerationStars = ((DrivingStyle) value).accelerationStars;
            int receivedBrakeStars = ((DrivingStyle) value).brakeStars;
            int receivedShiftStars = ((DrivingStyle) value).shiftStars;

            if (receivedAccelerationStars > 5) {
                receivedAccelerationStars = 0;
            }
            if (receivedBrakeStars > 5) {
                receivedBrakeStars = 0;
            }
            if (receivedShiftStars > 5) {
                receivedShiftStars = 0;
            }

            receivedDrivingStyle = new DrivingStyle(receivedAccelerationStars, receivedBrakeStars, receivedShiftStars);

        }
        return receivedDrivingStyle;
    }

    /**
     * Routes each change by its type into the matching mLast field; the same nine types are
     * registered in onCreate and unregistered in onTerminate.
     */
    private final CarDataEventListener cdsEventListener = new CarDataEventListener() {
        @Override
        public void onCarDataChanged(final CarDataEvent event) {
            sLogger.d("onCarDataChanged: %s", event);

            // A null event or null value is ignored, so the last known value is kept rather than
            // cleared.
            if (event != null && event.value != null) {

                sLogger.d("onCarDataChanged: %s", event.value);

                if (event.type == CarData.Driving.DRIVING_STYLE) {
                    // Driving style goes through the same star clamping as the initial read in
                    // onCreate.
                    mLastDrivingStyle = handleReceivedDrivingStyle(event.value);
                } else if (event.type == CarData.Driving.ECO_RANGE) {
                    mLastEcoRange = (DrivingECORange) event.value;
                } else if (event.type == CarData.Driving.ECO_RANGE_WON) {
                    mLastEcoRangeWon = (DrivingECORangeWon) event.value;
                } else if (event.type == CarData.Driving.ECO_TIP) {
                    mLastEcoTip = (DrivingEcoTip) event.value;
                } else if (event.type == CarData.Vehicle.UNITS) {
                    mLastVehicleUnits = (VehicleUnits) event.value;
                } else if (event.type == CarData.Engine.INFO) {
                    mLastEngineInfo = (EngineInfo) event.value;
                } else if (event.type == CarData.Vehicle.COUNTRY) {
                    mLastVehicleCountry = (VehicleCountry) event.value;
                } else if (event.type == CarData.Vehicle.TYPE) {
                    mLastVehicleType = (VehicleType) event.value;
                } else if (event.type == CarData.Driving.VEHICLE_MODE) {
                    mLastVehicleMode = (DrivingVehicleMode) event.value;
                } else {
                    // Only reached for a type that onCreate did not register.
                    sLogger.w("Unexpected event %s", event);
                }
            }
        }
    };

    /**
     * Answers the compatibility requests made in onCreate; it keeps its own engine info and
     * vehicle type, apart from the mLast fields, because the two answers can arrive in either
     * order.
     */
    private final VehicleCompatibilityListener mVehicleCompatibilityListener = new VehicleCompatibilityListener() {

        private EngineInfo mEngineInfo;
        private VehicleType mVehicleType;

        @Override
        public void onVehicleType(VehicleType type) {
            mVehicleType = type;
            checkCompatibility();
        }

        @Override
        public void onEngineInfo(EngineInfo info) {
            sLogger.d("Analayser onEngineInfo %s ", info);
            mEngineInfo = info;
            checkCompatibility();
            // checkEngineInfo runs even when the compatibility check has just requested a
            // disconnect.
            checkEngineInfo();
        }

        private void checkCompatibility() {
            // Both answers are needed; whichever arrives first just waits for the other.
            if (mEngineInfo == null || mVehicleType == null) {
                // nothing to check yet
                return;
            }

            // Any one of these vehicle types, each logged as having no ECO PRO mode, leads to
            // disconnect being called with 5000.
            if (vehicleTypeIs760i() || vehicleTypeIsM3() || vehicleTypeIsX5M()
                    || vehicleTypeIsX6M()) {
                sLogger.i("Vehicle has no ECO PRO mode. Stopping Analyser...");
                disconnect(5000);
            } else {
                sLogger.d("Vehicle is compatible.");
            }
        }

        private void checkEngineInfo() {
            // Engine info goes to DataHolder only once its gearbox type is known; otherwise the
            // request is repeated.
            if ((mEngineInfo != null) && (mEngineInfo.gearBoxType != null)) {
                sLogger.d("Got EngineInfo, stored %s in DataHolder.  ",
                        mEngineInfo);
                DataHolder.getInstance().setEngineInfo(mEngineInfo);
            } else {
                sLogger.d("EngineInfo gearBoxType not available yet - CDS request retriggered");
                // The no-argument Handler posts on the calling thread's Looper; after 5000 ms the
                // engine info is requested again for this same listener, so onEngineInfo runs
                // again and each answer still lacking a gearbox type schedules another request.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getCdsManager().getValue(CarData.Engine.INFO,
                                mVehicleCompatibilityListener);
                    }
                }, 5000L);
            }
        }

        /**
         * Returns true, if the vehicle type is 760i, a car without eco pro mode.
         *
         * @return true, if the vehicle type is 760i, a car without eco pro mode.
         */
        private boolean vehicleTypeIs760i() {
            // Both conditions must hold: a 12-cylinder engine in another type, or another engine
            // in F01 or F02, does not match.
            return (mEngineInfo.numberOfcylinders == EngineInfo.CylinderQuantity._12)
                    && ((mVehicleType == VehicleType.F01) || (mVehicleType == VehicleType.F02));
        }

        /**
         * Returns true, if the vehicle type is F80, F82 or F83, cars without eco pro mode.
         *
         * @return true, if the vehicle type is F80, F82 or F83, cars without eco pro mode.
         */
        private boolean vehicleTypeIsM3() {
            return (mVehicleType == VehicleType.F80) || (mVehicleType == VehicleType.F82)
                    || (mVehicleType == VehicleType.F83);
        }

        /**
         * Returns true, if the vehicle type is F85, i.e. an X5M model.
         *
         * @return true, if the vehicle type is F85, i.e. an X5M model.
         */
        private boolean vehicleTypeIsX5M() {
            return mVehicleType == VehicleType.F85;
        }

        /**
         * Returns true, if the vehicle type is F86, i.e. an X6M model.
         *
         * @return true, if the vehicle type is F86, i.e. an X6M model.
         */
        private boolean vehicleTypeIsX6M() {
            return mVehicleType == VehicleType.F86;
        }
    };

    @Override
    protected void onCreate() {
        sLogger.d("Starting Analyser...");

        Constants.DEBUG_DATA = "+++ analyser car application created +++";

        // Listeners are registered before the initial values are read, so a change arriving during
        // the reads is still delivered to cdsEventListener.
        mCdsManager = new CdsManager(this);

        mCdsManager.registerRawListener(CarData.Driving.DRIVING_STYLE, cdsEventListener);
        mCdsManager.registerRawListener(CarData.Driving.ECO_RANGE, cdsEventListener);
        mCdsManager.registerRawListener(CarData.Driving.ECO_RANGE_WON, cdsEventListener);
        mCdsManager.registerRawListener(CarData.Driving.ECO_TIP, cdsEventListener);
        mCdsManager.registerRawListener(CarData.Vehicle.UNITS, cdsEventListener);
        mCdsManager.registerRawListener(CarData.Engine.INFO, cdsEventListener);
        mCdsManager.registerRawListener(CarData.Vehicle.COUNTRY, cdsEventListener);
        mCdsManager.registerRawListener(CarData.Vehicle.TYPE, cdsEventListener);
        mCdsManager.registerRawListener(CarData.Driving.VEHICLE_MODE, cdsEventListener);

        // Get initial values
        mLastDrivingStyle = handleReceivedDrivingStyle(mCdsManager
                .getRawValue(CarData.Driving.DRIVING_STYLE));

        // Each field is overwritten with whatever getRawValue returns, cast straight to its type,
        // even when that is null.
        mLastEcoRange = (DrivingECORange) mCdsManager.getRawValue(CarData.Driving.ECO_RANGE);
        mLastEcoRangeWon = (DrivingECORangeWon) mCdsManager
                .getRawValue(CarData.Driving.ECO_RANGE_WON);
        mLastEcoTip = (DrivingEcoTip) mCdsManager.getRawValue(CarData.Driving.ECO_TIP);
        mLastVehicleUnits = (VehicleUnits) mCdsManager.getRawValue(CarData.Vehicle.UNITS);
        mLastEngineInfo = (EngineInfo) mCdsManager.getRawValue(CarData.Engine.INFO);
        mLastVehicleCountry = (VehicleCountry) mCdsManager.getRawValue(CarData.Vehicle.COUNTRY);
        mLastVehicleType = (VehicleType) mCdsManager.getRawValue(CarData.Vehicle.TYPE);
        mLastVehicleMode = (DrivingVehicleMode) mCdsManager
                .getRawValue(CarData.Driving.VEHICLE_MODE);

        sLogger.d("onCarDataChanged *** initial get value ***: %s/%s/%s/%s/%s/%s/%s/%s/%s",
                mLastDrivingStyle,
                mLastEcoRange,
                mLastEcoRangeWon,
                mLastEcoTip,
                mLastVehicleUnits,
                mLastEngineInfo,
                mLastVehicleCountry,
                mLastVehicleType,
                mLastVehicleMode);

        // check if vehicle is compatible
        if (Connected.sBrand == CarBrand.BMW) {
            sLogger.d("Checking vehicle compatibility...");

            // Both answers go to mVehicleCompatibilityListener, which checks once it holds both;
            // this runs only when Connected.sBrand is the brand tested above.
            mCdsManager.getValue(CarData.Engine.INFO, mVehicleCompatibilityListener);
            mCdsManager.getValue(CarData.Vehicle.TYPE, mVehicleCompatibilityListener);
        }

        // The controllers must exist before the auto-start below calls startTrip on
        // mDrivingAnalysisController.
        setupAnalysis();
        super.onCreate();

        // If the analyser is set active in the preferences, the trip is started right away.
        boolean isAutoTripStart = AnalyserPreferences.isAnalyserActive(getAndroidContext());
        sLogger.d("Auto-starting analyser: %s", isAutoTripStart ? "true" : "false");
        if (isAutoTripStart) {
            mDrivingAnalysisController.startTrip();
        }

        // Registered last and unregistered in onTerminate; until then a detach broadcast stops any
        // running trip.
        registerReceiver(
                mAccessoryDetachedReceiver,
                new IntentFilter("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_DETACHED"));

    }

    /**
     * Can be called again at runtime: an existing analysis is terminated first, stopping its trip,
     * and fresh analysis and ranking controllers are built for the current brand.
     */
    public void setupAnalysis() {
        if (mDrivingAnalysisController != null) {
            terminateAnalysis();
        }

        sLogger.d("Setting up analysis...");

        mDrivingAnalysisController = new DefaultDrivingAnalysisController(this, Connected.sBrand);
        BackendController backendController = new BackendController(getAndroidContext());
        mRankingController = new RankingController(getAndroidContext(), backendController);

        // DEBUG_DATA records the latest lifecycle step as a plain string.
        Constants.DEBUG_DATA = "+++ analysis set up +++";
    }

    /**
     * Stops a running trip, then drops both controllers, so isTripStarted returns false and the
     * detach receiver does nothing until setupAnalysis runs again.
     */
    private void terminateAnalysis() {
        if (mDrivingAnalysisController != null) {
            sLogger.d("Terminating analysis...");
            if (mDrivingAnalysisController.isTripStarted()) {
                mDrivingAnalysisController.stopTrip();
            }

            mDrivingAnalysisController = null;
            mRankingController = null;
        } else {
            sLogger.d("Analysis not instantiated!");
        }

        Constants.DEBUG_DATA = "+++ analysis terminated +++";
    }

    @Override
    protected void onTerminate() {
        super.onTerminate();

        sLogger.d("Terminating Analyser...");

        // Each type registered in onCreate is removed here; a type added there must be added here
        // too, or the listener keeps receiving it.
        mCdsManager.unregisterRawListener(CarData.Driving.DRIVING_STYLE, cdsEventListener);
        mCdsManager.unregisterRawListener(CarData.Driving.ECO_RANGE, cdsEventListener);
        mCdsManager.unregisterRawListener(CarData.Driving.ECO_RANGE_WON, cdsEventListener);
        mCdsManager.unregisterRawListener(CarData.Driving.ECO_TIP, cdsEventListener);
        mCdsManager.unregisterRawListener(CarData.Vehicle.UNITS, cdsEventListener);
        mCdsManager.unregisterRawListener(CarData.Engine.INFO, cdsEventListener);
        mCdsManager.unregisterRawListener(CarData.Vehicle.COUNTRY, cdsEventListener);
        mCdsManager.unregisterRawListener(CarData.Vehicle.TYPE, cdsEventListener);
        mCdsManager.unregisterRawListener(CarData.Driving.VEHICLE_MODE, cdsEventListener);

        terminateAnalysis();

        unregisterReceiver(mAccessoryDetachedReceiver);

        Constants.DEBUG_DATA = "+++ analyser car application terminated +++";
    }

    public CdsManager getCdsManager() {
        return mCdsManager;
    }

    public DrivingAnalysisController getDrivingAnalysisController() {
        return mDrivingAnalysisController;
    }

    public RankingController getRankingController() {
        return mRankingController;
    }

    public DrivingStyle getLastDrivingStyle() {
        return mLastDrivingStyle;
    }

    public VehicleCountry getLastVehicleCountry() {
        return mLastVehicleCountry;
    }

    /**
     * Returns the latest known {@link VehicleType} of the car. Can return <code>null</code> if not
     * yet known.
     *
     * @return the latest known {@link VehicleType} of the car
     */
    public VehicleType getLastVehicleType() {
        return mLastVehicleType;
    }

    public DrivingVehicleMode getLastVehicleMode() {
        return mLastVehicleMode;
    }

    public VehicleUnits getLastVehicleUnits() {
        return mLastVehicleUnits;
    }

    public EngineInfo getLastEngineInfo() {
        return mLastEngineInfo;
    }

    public DrivingEcoTip getLastEcoTip() {
        return mLastEcoTip;
    }

    /**
     * Reports a manual gearbox from the last engine info, except that a vehicle with production
     * month 1 and year 12 counts as non-manual. For example month 1, year 12, MANUAL gives false;
     * month 2, year 12, MANUAL gives true. With no engine info it returns false without asking the
     * capability service.
     */
    public boolean hasManualGearbox() {
        if (mLastEngineInfo != null) {
            CapabilityManager capManager =
                    (CapabilityManager) getService("CAR_CAPABILITIES_SERVICE");
            int year = capManager.getVehicleProductionYear();
            int month = capManager.getVehicleProductionMonth();
            sLogger.i("Vehicle production date: %d/%d (month/year)", month, year);

            boolean is112Vehicle = (month == 1) && (year == 12);

            return !is112Vehicle && mLastEngineInfo.gearBoxType == EngineInfo.GearboxType.MANUAL;
        }
        return false;
    }

    public int getBonusFuel() {
        // 0 until an ECO range value has arrived.
        return (mLastEcoRange == null) ? 0 : mLastEcoRange.ecoRange;
    }

    public double getEcoRangeWon() {
        // 0 until a won range has arrived; the int 0 widens to 0.0.
        return (mLastEcoRangeWon == null) ? 0 : mLastEcoRangeWon.range;
    }

    public Unit.Distance getVehicleDistance() {
        return (mLastVehicleUnits == null) ? null : mLastVehicleUnits.distance;
    }

    /**
     * Combines the three clamped star counts with the gearbox flag through StarHelper, and gives 0
     * while no driving style is known; the cast to int drops any fraction the helper returns.
     */
    public int getRoadStars() {
        if (mLastDrivingStyle == null) {
            return 0;
        } else {
            return (int) StarHelper.calculateRoadStars(mLastDrivingStyle.accelerationStars,
                    mLastDrivingStyle.brakeStars,
                    mLastDrivingStyle.shiftStars, hasManualGearbox());
        }
    }

    public boolean isTripStarted() {
        // Unlike the three delegating getters below, this one also works while no controller
        // exists.
        return mDrivingAnalysisController != null && mDrivingAnalysisController.isTripStarted();
    }

    public MainStateUpdateEvent getMainStateUpdateEvent() {
        // Requires a controller, as set by setupAnalysis and cleared by terminateAnalysis.
        return mDrivingAnalysisController.getMainStateUpdateEvent();
    }

    public HighscoreStateUpdateEvent getHighscoreStateUpdateEvent() {
        return mDrivingAnalysisController.getHighscoreStateUpdateEvent();
    }

    public String getDebugState() {
        return mDrivingAnalysisController.getDebugState();
    }

}
