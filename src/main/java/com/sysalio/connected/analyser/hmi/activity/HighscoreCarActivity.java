/*
 * Shows a ranked list of up to four stored trips and a live panel for the trip in progress, with
 * widgets and formulas chosen by Connected.sBrand. Under CarBrand.MINI the panel shows bonus
 * points, their per-distance average and the driven distance; under CarBrand.BMW it shows current
 * consumption. onInitialize binds and resets the labels, onCreate reads and subscribes to the
 * vehicle units, and onStart optionally resets the live values and then reloads the list from the
 * trip DAO. Between onResume and onPause a one-second executor polls the application's
 * HighscoreStateUpdateEvent and applies it on the car thread. The mCurrent* fields cache the last
 * shown values, letting the poll skip label writes when nothing visible changed.
 */
package com.sysalio.connected.analyser.hmi.activity;

import android.content.Context;
import android.os.Bundle;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;
import com.sysalio.connected.analyser.Constants;
import com.sysalio.connected.analyser.ManagerHolder;
import com.sysalio.connected.analyser.R;
import com.sysalio.connected.analyser.business.cds.VehicleUnitsListener;
import com.sysalio.connected.analyser.db.DaoManager;
import com.sysalio.connected.analyser.db.TripDao;
import com.sysalio.connected.analyser.event.HighscoreStateUpdateEvent;
import com.sysalio.connected.analyser.hmi.CarR;
import com.sysalio.connected.analyser.hmi.AnalyserCarApplication;
import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.analyser.util.ConsumptionConverter;
import com.sysalio.connected.analyser.util.ConversionHelper;
import com.sysalio.connected.car.CarData;
import com.sysalio.connected.car.data.DrivingVehicleMode;
import com.sysalio.connected.car.data.VehicleUnits;
import com.sysalio.connected.internal.car.Unit;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.util.localization.LocalizationManager;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Displays both the highscores of all trips and the current trip's score. The highscore list shows
 * the best four trips with their dates.
 * 
 */
public class HighscoreCarActivity extends CarActivity {

    /**
     * Boolean bundle key. When true, onStart clears the live values before reloading the list; a
     * missing key reads as false.
     */
    public static final String BUNDLE_KEY_RESET = "reset";

    private static final Logger sLogger = Logger.getLogger("connected.analyser");

    /**
     * Ceiling in l/100km for the live consumption. It is also used as the value while no precise
     * distance has been driven yet.
     */
    private static final double CONSUMPTION_MAX_VALUE = 39.5;

    /**
     * Converts l/100km into the vehicle's consumption unit, which mVehicleUnitsListener sets.
     */
    private final ConsumptionConverter mConsumptionConverter = new ConsumptionConverter();

    private CarLabel mBestTrips1Key;

    private CarLabel mBestTrips1Value;

    private CarLabel mBestTrips2Key;

    private CarLabel mBestTrips2Value;

    private CarLabel mBestTrips3Key;

    private CarLabel mBestTrips3Value;

    private CarLabel mBestTrips4Key;

    private CarLabel mBestTrips4Value;

    private CarLabel mBonusTextLabel;

    private CarLabel mBonusPointsLabel;

    private CarLabel mDistanceDrivenLabel;

    private CarLabel mDistanceUnitLabel;
    
    private CarLabel mAverageBonusPointsLabel;

    // Only for BMW
    private CarLabel mCurrentTripLabel;

    private CarLabel mConsumptionLabel;

    /**
     * Last values written to the bonus-point, average and distance labels; each label is rewritten
     * only when its new value differs.
     */
    private int mCurrentBonusPoints;

    private long mCurrentAverageBonusPoints;

    private int mCurrentDistanceDriven;

    /**
     * Last shown consumption in tenths of l/100km, truncated, so 6.27 is stored as 62.
     */
    private int mCurrentConsumption;

    /**
     * Mode seen by the previous poll, used to detect leaving ECO_PRO; it is null after reset.
     */
    private DrivingVehicleMode mCurrentVehicleMode;

    private ScheduledThreadPoolExecutor mExecutor;

    private Context mContext;

    /**
     * Runs on the executor thread and defers both the event read and the label updates to the car
     * thread.
     */
    private final Runnable mUIUpdater = new Runnable() {
        @Override
        public void run() {
            getCarApplication().runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    updateHighscoreState(getCarApplication().getHighscoreStateUpdateEvent());
                }
            });
        }
    };
    
    @Override
    public int getStateId() {
        return CarR.Components.HST_RHMI_ICIDOM_MINIMALISMANALYSER_HIGH_SCORE;
    }

    @Override
    public void onInitialize() {
        super.onInitialize();
        mContext = getCarApplication().getAndroidContext();

        mBonusTextLabel = (CarLabel) findWidgetById(CarR.Components.LBL_RHMI_ICIDOM_MINIMALISMANALYSER_HIGH_SCORE_BONUS_TEXT);

        // Only the labels of the active brand are looked up; the rest stay null.
        if (Connected.sBrand == CarBrand.MINI) {
            mDistanceUnitLabel = (CarLabel) findWidgetById(CarR.Components.LBL_RHMI_ICIDOM_MINIMALISMANALYSER_HIGH_SCORE_DISTANCEUNIT);
            mDistanceUnitLabel.setText(mContext.getString(R.string.SID_CE_UNIT_DISTANCE_KILOMETER));

            mDistanceDrivenLabel = (CarLabel) findWidgetById(CarR.Components.LBL_RHMI_ICIDOM_MINIMALISMANALYSER_HIGH_SCORE_DISTANCEDRIVEN);
            mBonusPointsLabel = (CarLabel) findWidgetById(CarR.Components.LBL_RHMI_ICIDOM_MINIMALISMANALYSER_HIGH_SCORE_BONUS_POINTS);
            mAverageBonusPointsLabel = (CarLabel) findWidgetById(CarR.Components.LBL_RHMI_ICIDOM_MINIMALISMANALYSER_HIGH_SCORE_AVERAGE_BONUS_POINTS);
        }
        else if (Connected.sBrand == CarBrand.BMW) {
            mCurrentTripLabel = (CarLabel) findWidgetById(CarR.Components.LBL_RHMI_ICIDOM_MINIMALISMANALYSER_CURRENT_TRIP_LABEL);
            mCurrentTripLabel.setText(CarR.Text.SID_SERVICES_RHMI_ICIDOM_MINIMALISM_ANALYSER_HIGH_SCORE_CURRENT_RIDE);
            mConsumptionLabel = (CarLabel) findWidgetById(CarR.Components.LBL_RHMI_ICIDOM_MINIMALISMANALYSER_CONSUMPTION);
        }

        mBestTrips1Key = (CarLabel) findWidgetById(CarR.Components.LBL_RHMI_ICIDOM_MINIMALISMANALYSER_BEST_TRIPS_1_KEY);
        mBestTrips1Value = (CarLabel) findWidgetById(CarR.Components.LBL_RHMI_ICIDOM_MINIMALISMANALYSER_BEST_TRIPS_1_VALUE);
        mBestTrips2Key = (CarLabel) findWidgetById(CarR.Components.LBL_RHMI_ICIDOM_MINIMALISMANALYSER_BEST_TRIPS_2_KEY);
        mBestTrips2Value = (CarLabel) findWidgetById(CarR.Components.LBL_RHMI_ICIDOM_MINIMALISMANALYSER_BEST_TRIPS_2_VALUE);
        mBestTrips3Key = (CarLabel) findWidgetById(CarR.Components.LBL_RHMI_ICIDOM_MINIMALISMANALYSER_BEST_TRIPS_3_KEY);
        mBestTrips3Value = (CarLabel) findWidgetById(CarR.Components.LBL_RHMI_ICIDOM_MINIMALISMANALYSER_BEST_TRIPS_3_VALUE);
        mBestTrips4Key = (CarLabel) findWidgetById(CarR.Components.LBL_RHMI_ICIDOM_MINIMALISMANALYSER_BEST_TRIPS_4_KEY);
        mBestTrips4Value = (CarLabel) findWidgetById(CarR.Components.LBL_RHMI_ICIDOM_MINIMALISMANALYSER_BEST_TRIPS_4_VALUE);

        // Must come after the labels are bound, since reset writes to them.
        reset();
    }

    @Override
    public void onCreate() {
        // The units listener is called once with the current value and then registered for
        // changes. It writes to labels found in onInitialize, and onDestroy removes it again.
        super.onCreate();
        // Get value once and didn't wait for the callback
        getCarApplication().getCdsManager().getValue(CarData.Vehicle.UNITS,
                                                     mVehicleUnitsListener);
        // Listener for unit change.
        getCarApplication().getCdsManager().addVehicleUnitsListener(mVehicleUnitsListener);
    }

    @Override
    public void onStart(Bundle data) {
        super.onStart(data);

        // A null bundle or a false reset flag keeps the live values; the list is reloaded either
        // way.
        if (data != null) {
            boolean shouldReset = data.getBoolean(BUNDLE_KEY_RESET);

            if (shouldReset) {
                reset();
            }
        }

        updateHighscoreList();
    }

    @Override
    public void onResume() {
        super.onResume();
        startUIUpdates();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopUIUpdates();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate.
        getCarApplication().getCdsManager().removeVehicleUnitsListener(mVehicleUnitsListener);
    }

    private void startUIUpdates() {
        sLogger.d("Starting highscore ui updates...");
        // Same restart pattern as elsewhere: any earlier executor is stopped so only one poll
        // runs. The first poll is immediate and later ones follow every second.
        if (mExecutor != null) {
            mExecutor.shutdownNow();
        }
        mExecutor = new ScheduledThreadPoolExecutor(1);
        try {
            mExecutor.scheduleAtFixedRate(mUIUpdater, 0, 1, TimeUnit.SECONDS);
        }
        catch (RuntimeException e) {
            sLogger.e(e, "Error during the execution of the highscore ui updater");
        }
    }

    private void stopUIUpdates() {
        sLogger.d("Stopping highscore ui updates...");
        if (mExecutor != null) {
            mExecutor.shutdownNow();
            mExecutor = null;
        }
    }

    private void updateHighscoreList() {
        sLogger.d("Updating highscore list...");

        DaoManager daoManager = ManagerHolder.getInstance(getCarApplication().getAndroidContext())
            .getDaoManager();
        TripDao dao = daoManager.getTripDao();

        List<Trip> trips;

        // The sort call and its flag differ per brand. The four slots are then filled in exactly
        // the order the DAO returns.
        if (Connected.sBrand == CarBrand.BMW) {
            trips = dao.getAllSortedByAvgConsumption(true);
        }
        else {
            trips = dao.getAllSortedByAvgScore(false);
        }
        sLogger.i("Found %d trips in database.", trips.size());

        // Get only the first best trips.
        updateBestTrip(mBestTrips1Key, mBestTrips1Value, trips, 0);
        updateBestTrip(mBestTrips2Key, mBestTrips2Value, trips, 1);
        updateBestTrip(mBestTrips3Key, mBestTrips3Value, trips, 2);
        updateBestTrip(mBestTrips4Key, mBestTrips4Value, trips, 3);
    }

    /**
     * Updates a key and value representation in the GUI. This is the time of the trip and its
     * corresponding score or consumption.
     * 
     * @param lblKey key of the trip which is its start date and time
     * @param lblValue value of the trip containing its score or consumption
     * @param trips list of trips to be displayed, already correctly sorted
     * @param pos position of the trip in the list
     */
    private void updateBestTrip(CarLabel lblKey, CarLabel lblValue, List<Trip> trips, int pos) {
        // Slots past the end of the list are hidden and keep their old text, so with two trips,
        // slots 3 and 4 are hidden.
        boolean available = pos < trips.size();
        lblKey.setVisible(available);
        lblValue.setVisible(available);

        if (available) {
            Trip trip = trips.get(pos);
            Date dateStartTrip = trip.getDateStartTrip().toDate();
            // The key is the localized start date and the localized start time, joined by a space.
            String key = String.format("%s %s", LocalizationManager.getFormattedDate(mContext,
                dateStartTrip), LocalizationManager.getFormattedTime(mContext, dateStartTrip));
            String value;
            if (Connected.sBrand == CarBrand.BMW) {
                double consumptionUnFormatted = trip.getAvgConsumption();
                double consumptionFormatted = mConsumptionConverter
                    .consumptionFromL100km(consumptionUnFormatted);
                // Locale.US forces a decimal point, so a converted 5.84 shows as "5.8".
                value = String.format(Locale.US, "%.1f", consumptionFormatted);
            }
            else {
                // Other brands show the trip's average score after a fixed prefix, using the
                // score's default string form.
                value = String.format("Ø: %s", trip.getAvgScore());
            }
            lblKey.setText(key);
            lblValue.setText(value);
        }
    }

    /**
     * Resets all calculated values this view displays.
     */
    private void reset() {
        // The cached values are zeroed together with the labels, so the next poll compares against
        // 0 and writes any non-zero value. Under CarBrand.BMW the mode goes back to null, so the
        // first poll after a reset cannot count as leaving ECO_PRO.
        if (Connected.sBrand == CarBrand.MINI) {
            mCurrentBonusPoints = 0;
            mCurrentAverageBonusPoints = 0;
            mCurrentDistanceDriven = 0;
            mBonusPointsLabel.setText("0");
            mAverageBonusPointsLabel.setText("Ø: 0");
            mDistanceDrivenLabel.setText(": 0");
        }
        else if (Connected.sBrand == CarBrand.BMW) {
            mCurrentConsumption = 0;
            mCurrentVehicleMode = null;
            mConsumptionLabel.setText("--");
        }
    }

    private void updateHighscoreState(final HighscoreStateUpdateEvent event) {
        // Posts to the car thread even though mUIUpdater already runs there, so labels are only
        // touched from that thread.
        getCarApplication().runOnCarThread(new Runnable() {

            @Override
            public void run() {

                sLogger.i("Received HighscoreStateUpdateEvent: %s", event);

                double dispBonusFuel = ConversionHelper.getDispBonusFuel(event.getBonusFuel());

                if (Connected.sBrand == CarBrand.MINI) {
                    // Truncated, so 39.9 is shown as 39. The label write, and the log line at each
                    // multiple of 20, happen only when the count changes.
                    int bonusFuel = (int) dispBonusFuel;
                    if (mCurrentBonusPoints != bonusFuel) {
                        mCurrentBonusPoints = bonusFuel;
                        if (bonusFuel % 20 == 0) {
                            sLogger.i("reached %d MA points", bonusFuel);
                        }
                        mBonusPointsLabel.setText(String.valueOf(bonusFuel));
                    }
                }

                // Calculate driven distance
                double distanceDriven = Math.abs(event.getMileageStartTrip() - event.getMileage());
                // The coarse distance above gates all updates and feeds the average and the
                // distance label; this precise distance only feeds consumption.
                double preciseDistanceDriven = Math.abs(event.getPreciseMileageStartTrip()
                    - event.getTripMileage());

                // Calculate current consumption
                double currentFuel = Math.abs(event.getInjectedFuelTotalStartTrip()
                    - event.getInjectedFuelTotal());
                double estimatedConsumptionValue;
                double currentConsumption;
                // With no precise distance yet, the ceiling is used instead of dividing by zero.
                // Otherwise 3,000,000 injected over 50 gives 3,000,000 / 1E06 / 50 * 100 = 6.0.
                if (preciseDistanceDriven == 0) {
                    estimatedConsumptionValue = CONSUMPTION_MAX_VALUE;
                    currentConsumption = estimatedConsumptionValue;
                }
                else {
                    // Convert from microlitres to litres and multiply by 100 to get l/100km
                    estimatedConsumptionValue = (currentFuel / 1E06 / preciseDistanceDriven * 100);
                    currentConsumption = estimatedConsumptionValue;
                }
                // Caps high results: 2 litres over 4 units would give 50, which becomes 39.5.
                if (currentConsumption > CONSUMPTION_MAX_VALUE) {
                    currentConsumption = CONSUMPTION_MAX_VALUE;
                }

                // Only update score or consumption if distance driven limit is not reached
                if (distanceDriven <= Constants.UPPER_MILAGE_DISPLAY_LIMIT) {
                    // Past the upper limit none of the code below runs, so all live labels keep
                    // their last values.
                    if (Connected.sBrand == CarBrand.MINI) {
                        // Calculate average bonus points
                        // Err on the safe side after 5km
                        if (distanceDriven >= Constants.LOWER_MILAGE_DISPLAY_LIMIT) {
                            // Divides by the distance before the miles conversion below. For
                            // example, 37 points over 12 gives round(3.08) = 3, and the label is
                            // written only when this changes.
                            long averageBonusPoints = Math.round(dispBonusFuel / distanceDriven);
                            if (mCurrentAverageBonusPoints != averageBonusPoints) {
                                mCurrentAverageBonusPoints = averageBonusPoints;
                                
                                sLogger.i("Updated average points to %d bonusfuel: %f distancedriven: %f",
                                        averageBonusPoints, dispBonusFuel, distanceDriven);
                                mAverageBonusPointsLabel.setText(String.format("Ø: %d", averageBonusPoints));
                            }
                        }

                        // Conversion from km to miles
                        if (Unit.Distance.MILES.equals(event.getUnitDistance())) {
                            distanceDriven *= Constants.KM_TO_MILES;
                        }
                        // Truncated to whole units, so 12.9 shows as 12; the label is written only
                        // when the whole number changes.
                        int distance = (int) distanceDriven;
                        if (mCurrentDistanceDriven != distance) {
                            mCurrentDistanceDriven = distance;
                            mDistanceDrivenLabel.setText(String.format(": %d",
                                mCurrentDistanceDriven));
                        }
                    }

                    else if (Connected.sBrand == CarBrand.BMW) {

                        // The transition check sees the previous poll's mode, because
                        // mCurrentVehicleMode is replaced only at the end of this branch.
                        DrivingVehicleMode newVehicleMode = event.getVehicleMode();

                        // Leaving ECO_PRO blanks the label for that poll. In every other case the
                        // label is rewritten only when the tenths value changes: 6.27 after 6.21
                        // is not redrawn, since both give 62.
                        if (newVehicleMode != DrivingVehicleMode.ECO_PRO
                            && mCurrentVehicleMode == DrivingVehicleMode.ECO_PRO) {
                            mConsumptionLabel.setText("--");
                        }
                        else if (mCurrentConsumption != (int) (currentConsumption * 10)) {
                            // The cache holds truncated tenths, but the label is converted from
                            // the full value.
                            mCurrentConsumption = (int) (currentConsumption * 10);
                            double consumptionFormatted = mConsumptionConverter
                                .consumptionFromL100km(currentConsumption);
                            mConsumptionLabel.setText(String.format(Locale.US, "%.1f",
                                consumptionFormatted));
                        }
                        mCurrentVehicleMode = newVehicleMode;
                    }
                }
            }
        });
    }

    /**
     * Also called once from onCreate; a null units value is ignored.
     */
    private final VehicleUnitsListener mVehicleUnitsListener = new VehicleUnitsListener() {
        @Override
        public void onVehicleUnits(VehicleUnits units) {
            if (units != null) {
                if (Connected.sBrand == CarBrand.BMW) {
                    // Picks the heading text for the consumption unit, then switches the converter
                    // so later values use the new unit.
                    mBonusTextLabel.setText(getConsumptionLabelTextId(units.consumption));
                    // BMW Consumption unit (mpg or l/100km) received by the CDS on vehicle connect
                    // and on every units change in the Vehicle
                    mConsumptionConverter.setConsumptionUnit(units.consumption);
                    // Redraws the last consumption in the new unit from the cached tenths, so 62
                    // becomes 6.2 before conversion. Outside ECO_PRO, the label is redrawn at the
                    // next change of the tenths value.
                    if (mCurrentVehicleMode == DrivingVehicleMode.ECO_PRO) {
                        double consumptionUnFormatted = mCurrentConsumption / 10D;
                        double consumptionFormatted = mConsumptionConverter
                            .consumptionFromL100km(consumptionUnFormatted);

                        mConsumptionLabel.setText(String.format(Locale.US, "%.1f",
                            consumptionFormatted));
                    }
                }
                else {
                    // MINI distance unit (km or mile)
                    int resId = units.distance == Unit.Distance.MILES ? R.string.SID_CE_UNIT_DISTANCE_MILE
                            : R.string.SID_CE_UNIT_DISTANCE_KILOMETER;
                    // Any distance unit other than MILES falls back to the kilometre text.
                    mDistanceUnitLabel.setText(mContext.getString(resId));
                }
            }
        }
    };

    /**
     * Maps the consumption unit to a heading text id. KM_PER_L and both MPG variants have their
     * own text, while null or any other unit keeps the default.
     */
    private int getConsumptionLabelTextId(Unit.Consumption consumption) {
        int resId = CarR.Text.SID_SERVICES_RHMI_ICIDOM_MINIMALISM_ANALYSER_HIGH_SCORE_BONUS_RANGE;
        if (consumption != null) {
            switch (consumption) {
                case KM_PER_L:
                    resId = CarR.Text.SID_SERVICES_RHMI_ICIDOM_MINIMALISM_ANALYSER_HIGH_SCORE_CONSUMPTION_KPL;
                    break;
                case MPG_UK:
                case MPG_US:
                    resId = CarR.Text.SID_SERVICES_RHMI_ICIDOM_MINIMALISM_ANALYSER_HIGH_SCORE_CONSUMPTION_MPG;
                    break;
                default:
                    break;
            }
        }
        return resId;
    }

    /**
     * Narrows the return type so the CDS manager and the highscore event are reachable; the cast
     * throws ClassCastException for another application type.
     */
    @Override
    public AnalyserCarApplication getCarApplication() {
        return (AnalyserCarApplication) super.getCarApplication();
    }

}
