package com.sysalio.connected.car;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.internal.car.CarDataConverter;
import com.sysalio.connected.internal.car.CdsBroadcaster;
import com.sysalio.connected.internal.car.CdsObserver;
import com.sysalio.connected.internal.car.InternalZbeController;
import com.sysalio.connected.internal.util.Logger;
import com.google.common.base.Preconditions;

/**
 * Allows to access to CDS parameters (see {@link CarData} for valid CDS
 * property identifiers).
 *
 */
public class CarDataManager {

    /** Logger. */
    private static final Logger sLogger = Logger
            .getLogger("connected.library.cds");

    /** Our associated {@link CarContext}. */
    private final CarContext mCarContext;

    /**
     * One observer per manager, created in the constructor and released by destroy().
     */
    private final CdsObserver mCdsObserver;

    /**
     * Stays null until the first getZbeController call.
     */
    private ZbeController mZbeController;

    /**
     * Constructor.
     *
     * @param carContext to register context
     */
    public CarDataManager(CarContext carContext) {
        sLogger.d("Constructor.");
        mCarContext = carContext;
        mCdsObserver = new CdsObserver(mCarContext);
    }

    /**
     * Retrieve a CDS property's value.
     *
     * @param type
     *            a {@link CarData} property's identifier
     * @param maxWaitInMillis
     *            time to wait for the property to be available (in milliseconds)
     * @return the property's value
     * @throws CarDataException
     *             if any error occurs while accessing the requested parameter
     */
    public Object getValue(int type, int maxWaitInMillis)
            throws CarDataException {

        sLogger.d("getValue(%d, %d)...", type, maxWaitInMillis);

        String propertyName = CarData.toName(type);
        // An unknown type fails with IllegalArgumentException before any request is sent, not with
        // CarDataException.
        Preconditions.checkArgument(propertyName != null, "%s is an unknown CDS property", type);

        // A new broadcaster is created for every call.
        CdsBroadcaster cdsBroadcaster = new CdsBroadcaster(mCarContext.getAndroidContext());
        String rawResult = cdsBroadcaster.requestValue(type, maxWaitInMillis);

        sLogger.d("result(%d) = %s", type, rawResult);

        Object value = null;
        // A null raw result is returned as null without conversion; callers must handle null.
        if (rawResult != null) {
            value = CarDataConverter.convert(type, rawResult);
        }
        return value;
    }

    /**
     * Retrieve a CDS property's value, waiting at most 5 seconds.
     *
     * @param type
     *            a {@link CarData} property's identifier
     * @return the property's value
     * @throws CarDataException
     *             if any error occurs while accessing the requested parameter
     */
    public Object getValue(int type) throws CarDataException {
        // Default wait of 5000 ms, i.e. 5 seconds.
        return getValue(type, 5000);
    }

    /**
     * Add a listener for given CDS property.
     *
     * @param type
     *            a {@link CarData} property's identifier
     * @param updateIntervalInMillis
     *            interval to use to get a new value (in milliseconds)
     * @param listener
     *            to update with values received
     * @throws CarDataException
     *             if any error occurs while accessing the requested parameter
     */
    public void addListener(int type, int updateIntervalInMillis,
                            CarDataEventListener listener) throws CarDataException {

        sLogger.d("addListener(%d, %d)", type, updateIntervalInMillis);

        String propertyName = CarData.toName(type);

        Preconditions.checkArgument(propertyName != null,
                "%s is an unknown CDS property", type);

        // Both bounds are inclusive: 100 and 10000 pass, 99 and 10001 throw
        // IllegalArgumentException.
        Preconditions
                .checkArgument(
                        updateIntervalInMillis >= 100
                                && updateIntervalInMillis <= 10000,
                        "You must specifiy an interval within range [100 .. 10000]");

         mCdsObserver.startObservingProperty(type, updateIntervalInMillis, listener);
    }

    /**
     * Remove given listener from the CDS listeners (no more updates of that
     * listener).
     *
     * @param type    a {@link CarData} property's identifier
     * @param listener to remove
     * @throws CarDataException if any error occurs while accessing the requested parameter
     */
    public void removeListener(int type, CarDataEventListener listener) throws CarDataException {
        // Unlike addListener, the type is not checked against CarData here.
        sLogger.d("removeListener(%d)", type);
        mCdsObserver.stopObservingProperty(type, listener);
    }

    /**
     * Returns the ZBE controller, creating it on first use.
     */
    public ZbeController getZbeController() {
        if (mZbeController == null) {
            mZbeController = new InternalZbeController(mCarContext);
        }
        return mZbeController;
    }

    /**
     * Releases only the observer; a ZBE controller already created is left as it is.
     */
    public void destroy() {
        mCdsObserver.destroy();
    }
}
