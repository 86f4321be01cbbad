package com.sysalio.connected.lastmile.business;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.lastmile.models.Poi;
import com.sysalio.connected.lastmile.persistence.LastMilePreferences;
import com.sysalio.connected.lastmile.utils.PoiType;

/**
 * We write route informations to SharedPreferences.
 */
public class CdsManagerPrefs extends CdsManagerBase {

    private static final Logger sLogger = Logger.getLogger("connected.lastmile");

    /**
     * @param carContext Context required  by parent class
     */
    public CdsManagerPrefs(CarContext carContext) {
        super(carContext);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void writeToStorage() {
        // All four keys are cleared first, so a POI skipped below as a duplicate leaves no stale
        // entry behind.
        deleteFromPrefs(PoiType.LAST_DESTINATION);
        deleteFromPrefs(PoiType.NEXT_DESTINATION);
        deleteFromPrefs(PoiType.FINAL_DESTINATION);
        deleteFromPrefs(PoiType.CAR_LOCATION);

        writeToPrefs(mCarPosition);
        // Equal POIs are stored once: final is skipped when it equals last, next when it equals
        // final, and last when it equals next.
        if (mLastDestination.equals(mFinalDestination) == false) {
            writeToPrefs(mFinalDestination);
        }
        if (mNextDestination.equals(mFinalDestination) == false) {
            writeToPrefs(mNextDestination);
        }
        if (mLastDestination.equals(mNextDestination) == false) {
            writeToPrefs(mLastDestination);
        }

        // When all three are equal every write above is skipped, so the shared value is stored
        // under the final destination key.
        if (mLastDestination.equals(mFinalDestination) && mLastDestination.equals(mNextDestination)) {
            /* we can store one only */
            writeToPrefs(mFinalDestination);
        }

        LastMilePreferences.setCarHeading(mCarContext.getAndroidContext(), mCarHeading);
        LastMilePreferences.setUseMetricSystem(mCarContext.getAndroidContext(), mUseMetricSystem);
    }

    /**
     * Save the given {@link Poi} in the {@link LastMilePreferences}.
     * 
     * @param poi The POI to write.
     */
    private void writeToPrefs(Poi poi) {
        assert poi != null;
        // A POI without a point is removed instead of stored.
        if (poi.getGeoPoint() != null) {
            sLogger.d("writeToPrefs in %s", poi.getType().name());
            LastMilePreferences.setLocation(mCarContext.getAndroidContext(), poi.getType().name(),
                    poi);
        } else {
            deleteFromPrefs(poi.getType());
        }
    }

    /**
     * Clear the given {@link Poi} from the {@link LastMilePreferences}.
     * 
     * @param type The POI type to clear.
     */
    private void deleteFromPrefs(PoiType type) {
        LastMilePreferences.delLocation(mCarContext.getAndroidContext(), type.name());
    }
}
