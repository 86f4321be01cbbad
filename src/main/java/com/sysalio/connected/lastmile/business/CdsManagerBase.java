/*
 * Keeps the car's current position, the guidance's final, next and last destinations, the heading
 * and the distance unit up to date from car data events. A subclass supplies the storage step.
 * Eight listeners, subscribed in registerListeners, each write into one of four Poi objects or a
 * plain field and stamp the update time. The next-destination listeners first copy the old
 * next-destination data into the last-destination Poi and only then overwrite it.
 * unregisterListeners removes every listener and then calls writeToStorage, so the expected order
 * is construct, registerListeners, unregisterListeners.
 */
package com.sysalio.connected.lastmile.business;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.car.CarData;
import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.CarDataEventListener;
import com.sysalio.connected.car.CarDataManager;
import com.sysalio.connected.car.data.NavigationCurrentPosition;
import com.sysalio.connected.car.data.NavigationCurrentPositionAdditionalInfo;
import com.sysalio.connected.car.data.NavigationCurrentPositionDescription;
import com.sysalio.connected.car.data.NavigationDestinationDescription;
import com.sysalio.connected.car.data.NavigationFinalDestination;
import com.sysalio.connected.car.data.NavigationNextDestination;
import com.sysalio.connected.car.data.VehicleUnits;
import com.sysalio.connected.internal.car.Unit;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.lastmile.models.GeoPointWrapper;
import com.sysalio.connected.lastmile.models.Poi;
import com.sysalio.connected.lastmile.utils.PoiType;

/**
 * Hook into the CarDataService, to get the required information about the
 * navigation system datas from the car.
 */
public abstract class CdsManagerBase {

    private static final Logger sLogger = Logger.getLogger("connected.lastmile");

    /**
     * Heading taken from the car's additional position info. It stays -1 until the first such
     * event, and -1 is what writeToStorage sees if none arrives.
     */
    protected int mCarHeading = -1;
    /**
     * True only when the car reports kilometres as its distance unit. It is false until the first
     * units event.
     */
    protected boolean mUseMetricSystem;
    /**
     * current car position.
     */
    protected final Poi mCarPosition;
    /**
     * final destination of the current guidance.
     */
    protected final Poi mFinalDestination;
    /**
     * next destination of the current guidance.
     */
    protected final Poi mNextDestination;
    /**
     * last destination of the current guidance.
     */
    protected final Poi mLastDestination;

    /**
     * Call backCarContext in order to access the android context
     */
    protected CarContext mCarContext;

    /**
     * current minimum update interval period for CDS
     */
    private static final int CDS_MIN_UPDATE_INTERVAL = 100;
    /**
     * BM API provides access to on car information points via the
     * CarDataManager
     */
    private final CarDataManager mManager;

    /**
     * Receives the final destination's coordinates and replaces only the geo point of
     * mFinalDestination.
     */
    private final CarDataEventListener mFinalDestinationListener = new CarDataEventListener() {

        @Override
        public void onCarDataChanged(CarDataEvent event) {
            if (event != null && event.value != null) {
                NavigationFinalDestination destination = (NavigationFinalDestination) event.value;
                // Degrees are scaled to integer microdegrees and truncated toward zero, e.g.
                // 48.1371549 becomes 48137154. Plus or minus 180 degrees scales to 180,000,000,
                // which fits in an int.
                int latit = (int) (destination.latitude * 1E6);
                int longit = (int) (destination.longitude * 1E6);

                // Only the point is replaced. The address set by the description listener stays on
                // the same Poi.
                mFinalDestination.setGeoPoint(new GeoPointWrapper(latit, longit));
                mFinalDestination.setUpdateTime(System.currentTimeMillis());

                sLogger.d("set new final destination lat/lon, mfinaldestination= %s",
                        mFinalDestination);
            }
        }
    };

    /**
     * Receives the final destination's address and fills the address fields of mFinalDestination,
     * leaving its point unchanged.
     */
    private final CarDataEventListener mFinalDestinationDescriptionListener = new CarDataEventListener() {

        @Override
        public void onCarDataChanged(CarDataEvent event) {
            if (event != null && event.value != null) {
                NavigationDestinationDescription description = (NavigationDestinationDescription) event.value;

                mFinalDestination.setCity(description.city);
                mFinalDestination.setCountry(description.country);
                mFinalDestination.setStreet(description.street);
                mFinalDestination.setHouseNumber(description.houseNumber);
                mFinalDestination.setUpdateTime(System.currentTimeMillis());

                sLogger.d("FinalDestination: %s", mFinalDestination);
            }
        }
    };

    /**
     * Receives the next destination's coordinates. Before overwriting them, it moves the previous
     * next destination into mLastDestination.
     */
    private final CarDataEventListener mNextDestinationListener = new CarDataEventListener() {

        @Override
        public void onCarDataChanged(CarDataEvent event) {
            if (event != null && event.value != null) {
                NavigationNextDestination destination = (NavigationNextDestination) event.value;
                int latit = (int) (destination.latitude * 1E6);
                int longit = (int) (destination.longitude * 1E6);

                // Must run before mNextDestination is updated below, otherwise last would receive
                // the new point instead of the previous one.
                mLastDestination.setGeoPoint(mNextDestination.getGeoPoint());
                mLastDestination.setUpdateTime(System.currentTimeMillis());
                sLogger.d("set new Last destination lat/lon, mlastdest= %s", mLastDestination);

                // Only when the new point is exactly (0, 0) is the previous next address also
                // carried into last. For example, with next at Main Street and an event at 0/0,
                // last gets Main Street's point and address. Next becomes (0, 0) but keeps the
                // Main Street address fields.
                if ((latit == longit) && (latit == 0)) {
                    mLastDestination.setCity(mNextDestination.getCity());
                    mLastDestination.setCountry(mNextDestination.getCountry());
                    mLastDestination.setStreet(mNextDestination.getStreet());
                    mLastDestination.setHouseNumber(mNextDestination.getHouseNumber());
                    mLastDestination.setUpdateTime(System.currentTimeMillis());

                    sLogger.d("set new Last destination description, new lastDestination: %s ",
                            mLastDestination);
                }

                mNextDestination.setGeoPoint(new GeoPointWrapper(latit, longit));
                mNextDestination.setUpdateTime(System.currentTimeMillis());
                sLogger.d("set new Next destination lat/lon, mnextdest: %s", mNextDestination);
            }
        }
    };
    /**
     * Receives the next destination's address, using the same shift pattern as the coordinates
     * listener: the old address goes to last, then the new one goes to next.
     */
    private final CarDataEventListener mNextDestinationDescriptionListener = new CarDataEventListener() {

        @Override
        public void onCarDataChanged(CarDataEvent event) {
            if (event != null && event.value != null) {
                NavigationCurrentPositionDescription description = (NavigationCurrentPositionDescription) event.value;
                sLogger.d("set new Next destination description");
                // The old next address is copied into last before it is overwritten. The geo
                // points of both Pois are left untouched here.
                mLastDestination.setCity(mNextDestination.getCity());
                mLastDestination.setCountry(mNextDestination.getCountry());
                mLastDestination.setStreet(mNextDestination.getStreet());
                mLastDestination.setHouseNumber(mNextDestination.getHouseNumber());
                mLastDestination.setUpdateTime(System.currentTimeMillis());

                mNextDestination.setCity(description.city);
                mNextDestination.setCountry(description.country);
                mNextDestination.setStreet(description.street);
                mNextDestination.setHouseNumber(description.houseNumber);
                mNextDestination.setUpdateTime(System.currentTimeMillis());
                sLogger.d("NextDestination: %s , %s", description.city, description.street);
            }
        }
    };

    /**
     * Receives the car's current coordinates, scaled to microdegrees in the same way as the
     * destinations.
     */
    private final CarDataEventListener mCurrentPositionListener = new CarDataEventListener() {

        @Override
        public void onCarDataChanged(CarDataEvent event) {
            if (event != null && event.value != null) {
                NavigationCurrentPosition position = (NavigationCurrentPosition) event.value;
                int latit = (int) (position.latitude * 1E6);
                int longit = (int) (position.longitude * 1E6);
                // A new GeoPointWrapper is set on each event, and the car's address fields are
                // left as they were.
                mCarPosition.setGeoPoint(new GeoPointWrapper(latit, longit));
                mCarPosition.setUpdateTime(System.currentTimeMillis());
            }
        }
    };

    /**
     * Receives the address of the car's current position and fills mCarPosition's address fields.
     */
    private final CarDataEventListener mCurrentPositionDescriptionListener = new CarDataEventListener() {

        @Override
        public void onCarDataChanged(CarDataEvent event) {
            if (event != null && event.value != null) {
                sLogger.d("CurrentPosition Description: start %s", event.getClass().getName());
                NavigationCurrentPositionDescription description = (NavigationCurrentPositionDescription) event.value;

                mCarPosition.setCity(description.city);
                mCarPosition.setCountry(description.country);
                mCarPosition.setStreet(description.street);
                mCarPosition.setHouseNumber(description.houseNumber);
                mCarPosition.setUpdateTime(System.currentTimeMillis());

                sLogger.d("CurrentPosition Description: %s , %s", description.city, description.street);
            }
        }
    };

    /**
     * Receives the car's heading and stores it as-is, without any range check.
     */
    private final CarDataEventListener mCurrentPositionAdditionalInfoListener = new CarDataEventListener() {

        @Override
        public void onCarDataChanged(final CarDataEvent event) {
            if (event != null && event.value != null) {
                NavigationCurrentPositionAdditionalInfo additionalInfo = (NavigationCurrentPositionAdditionalInfo) event.value;
                mCarHeading = additionalInfo.heading;
            }
        }
    };

    /**
     * Receives the car's unit settings and derives the metric flag from the distance unit alone.
     */
    private final CarDataEventListener mVehicleUnitsListener = new CarDataEventListener() {

        @Override
        public void onCarDataChanged(final CarDataEvent event) {
            if (event != null && event.value != null) {
                final VehicleUnits units = (VehicleUnits) event.value;
                // Any distance unit other than kilometres yields false.
                mUseMetricSystem = (units.distance == Unit.Distance.KILOMETERS);
            }
        }
    };

    /**
     * We can write to SharedPreferences or to a database.
     */
    protected abstract void writeToStorage();

    /**
     * @param carContext
     *            context
     */
    public CdsManagerBase(CarContext carContext) {
        sLogger.d("CdsManagerBase");
        mCarContext = carContext;
        // The data manager is looked up by service name and cast. Both registerListeners and
        // unregisterListeners depend on this reference.
        mManager = (CarDataManager) carContext.getService("CAR_DATA_SERVICE");

        /*
         * Init POIs
         */
        mFinalDestination = new Poi(PoiType.FINAL_DESTINATION);
        mNextDestination = new Poi(PoiType.NEXT_DESTINATION);
        mLastDestination = new Poi(PoiType.LAST_DESTINATION);
        // The four Pois are created once and then mutated in place by the listeners, so subclasses
        // always read current values through these final references.
        mCarPosition = new Poi(PoiType.CAR_LOCATION);
    }

    /**
     * Until this is called, the Pois hold only their constructor state and the heading stays -1.
     */
    public void registerListeners() {
        sLogger.d("Registering listeners...");
        // Every subscription uses the same CDS_MIN_UPDATE_INTERVAL as its update interval.
        mManager.addListener(CarData.Navigation.FINAL_DESTINATION, CDS_MIN_UPDATE_INTERVAL,
                mFinalDestinationListener);
        mManager.addListener(CarData.Navigation.FINAL_DESTINATION_DESCRIPTION,
                CDS_MIN_UPDATE_INTERVAL,
                mFinalDestinationDescriptionListener);

        mManager.addListener(CarData.Navigation.NEXT_DESTINATION, CDS_MIN_UPDATE_INTERVAL,
                mNextDestinationListener);
        mManager.addListener(CarData.Navigation.NEXT_DESTINATION_DESCRIPTION,
                CDS_MIN_UPDATE_INTERVAL,
                mNextDestinationDescriptionListener);

        mManager.addListener(CarData.Navigation.CURRENT_POSITION, CDS_MIN_UPDATE_INTERVAL,
                mCurrentPositionListener);
        mManager.addListener(CarData.Navigation.CURRENT_POSITION_DESCRIPTION,
                CDS_MIN_UPDATE_INTERVAL,
                mCurrentPositionDescriptionListener);
        mManager.addListener(CarData.Navigation.CURRENT_POSITION_ADDITIONAL_INFO,
                CDS_MIN_UPDATE_INTERVAL,
                mCurrentPositionAdditionalInfoListener);

        mManager.addListener(CarData.Vehicle.UNITS, CDS_MIN_UPDATE_INTERVAL,
                mVehicleUnitsListener);
        sLogger.d("Listeners registered.");
    }

    /**
     * Removes the same listener instances, under the same keys, that registerListeners added.
     */
    public void unregisterListeners() {
        sLogger.d("Unregistering listeners...");
        mManager.removeListener(CarData.Navigation.FINAL_DESTINATION,
                mFinalDestinationListener);
        mManager.removeListener(CarData.Navigation.FINAL_DESTINATION_DESCRIPTION,
                mFinalDestinationDescriptionListener);
        mManager.removeListener(CarData.Navigation.NEXT_DESTINATION,
                mNextDestinationListener);
        mManager.removeListener(CarData.Navigation.NEXT_DESTINATION_DESCRIPTION,
                mNextDestinationDescriptionListener);
        mManager.removeListener(CarData.Navigation.CURRENT_POSITION,
                mCurrentPositionListener);
        mManager.removeListener(CarData.Navigation.CURRENT_POSITION_DESCRIPTION,
                mCurrentPositionDescriptionListener);
        mManager.removeListener(CarData.Navigation.CURRENT_POSITION_ADDITIONAL_INFO,
                mCurrentPositionAdditionalInfoListener);
        mManager.removeListener(CarData.Vehicle.UNITS, mVehicleUnitsListener);
        // Called after all listeners are removed, so it saves the last values received rather than
        // values that could still change during the write.
        writeToStorage();
        sLogger.d("Listeners unregistered.");
    }

}
