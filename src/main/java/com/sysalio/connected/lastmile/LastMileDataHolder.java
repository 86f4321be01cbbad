/*
 * Lazily built, process-wide holder that owns one PoiManager backed by a PrefsPoiProvider and one
 * LocationManager, both built from the Context given to the first getInstance call. Settings are
 * not cached: each getSettings call reads the metric-system preference and builds a fresh
 * MetricSettings or ImperialSettings, so a preference change shows on the next call.
 */
package com.sysalio.connected.lastmile;

import android.content.Context;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.lastmile.business.LocationManager;
import com.sysalio.connected.lastmile.business.poi.PoiManager;
import com.sysalio.connected.lastmile.persistence.LastMilePreferences;
import com.sysalio.connected.lastmile.persistence.PrefsPoiProvider;
import com.sysalio.connected.lastmile.utils.ImperialSettings;
import com.sysalio.connected.lastmile.utils.MetricSettings;
import com.sysalio.connected.lastmile.utils.Settings;

public class LastMileDataHolder {

    private static final Logger sLogger = Logger.getLogger("connected.lastmile");

    private static LastMileDataHolder sInstance;

    private final PoiManager mPoiManager;

    private final LocationManager mLocationManager;

    private final Context mContext;

    /**
     * Synchronized so that concurrent first calls create only one instance. The context argument
     * of later calls is ignored. The first context is kept in a static for the life of the
     * process, so callers such as DestinationListActivity pass the application context.
     */
    public static synchronized LastMileDataHolder getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LastMileDataHolder(context);
        }
        return sInstance;
    }

    private LastMileDataHolder(Context context) {
        sLogger.d("Create new Instance of LastmileDataHolder");
        mContext = context;
        mPoiManager = new PoiManager(context, new PrefsPoiProvider(context));
        mLocationManager = new LocationManager(context);
    }

    /**
     * gets the immutable location manager for LastMile
     * 
     * @return the LocationManager
     */
    public LocationManager getLocationManager() {
        return mLocationManager;
    }

    /**
     * gets the immutable POI manager for LastMile
     * 
     * @return the LastMilePoiManager
     */
    public PoiManager getPoiManager() {
        return mPoiManager;
    }

    /**
     * get current settings
     */
    public Settings getSettings() {
        // A true preference yields MetricSettings and false yields ImperialSettings, both given
        // the stored context.
        return LastMilePreferences.getUseMetricSystem(mContext) ? new MetricSettings(
                mContext) : new ImperialSettings(mContext);
    }
}
