package com.sysalio.connected.internal.car;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.car.CarData;
import com.sysalio.connected.car.CarDataException;
import com.sysalio.connected.internal.remoting.CdsAdapter;
import com.sysalio.connected.internal.remoting.CdsAdapterCallback;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.util.Logger;
import com.google.common.base.Preconditions;

import java.util.UUID;

/**
 * This class can be used to retrieve properties from the Car Data Server (CDS)
 * and subscribe to property change events.
 * <p>
 * This is the InternalCarDataManager.
 */
public class InternalCarDataManager {

    private static final Logger sLogger = Logger.getLogger("connected.library.cds");

    private final CdsAdapter mCdsAdapter;

    /**
     * Indicates that the operation completed successfully.
     */
    public static final int EXTRA_CDS_VALUE_RESULT_CODE_OK = 0;

    /**
     * Indicates that an exception occurred.
     */
    public static final int EXTRA_CDS_VALUE_RESULT_CODE_EXCEPTION = 1;

    /**
     * Indicates that an illegal argument was used.
     */
    public static final int EXTRA_CDS_VALUE_RESULT_CODE_ILLEGAL_ARG = 2;

    /**
     * The intent action used to register a listener for a property.
     */
    public static final String ACTION_QUERY_CDS_REGISTER_LISTENER =
            "ACTION_QUERY_CDS_REGISTER_LISTENER";

    /**
     * The intent action used to request a property in the form of a broadcast.
     */
    public static final String ACTION_QUERY_CDS_VALUE_REQUEST
            = "ACTION_QUERY_CDS_VALUE_REQUEST";

    /**
     * The intent action used to wait for a broadcast request. use +
     * {@link InternalCarDataManager#EXTRA_QUERY_CDS_VALUE_IDENT}
     * to create an specialised intent
     */
    public static final String ACTION_QUERY_CDS_VALUE_RESPONSE =
            "ACTION_QUERY_CDS_VALUE_RESPONSE";

    /**
     * The intent action used to deliver an updated value for a registered
     * listener in the form of a broadcast.
     */
    public static final String ACTION_QUERY_CDS_VALUE_UPDATE =
            "ACTION_QUERY_CDS_VALUE_UPDATE";

    /**
     * The intent action used to deliver an updated value for a registered
     * listener in the form of a broadcast for Multimedia properties.
     */
    public static final String ACTION_QUERY_CDS_MULTIMEDIA_VALUE_UPDATE =
            "ACTION_QUERY_CDS_MULTIMEDIA_VALUE_UPDATE";

    /**
     * The key used to retrieve the type of the requested value from the intent
     * extras bundle. This can also be used for update intents.
     */
    public static final String EXTRA_QUERY_CDS_VALUE_TYPE =
            "EXTRA_QUERY_CDS_VALUE_TYPE";

    /**
     * The key used to retrieve a <code>java.util.UUID</code> as generated from
     * {@link UUID#randomUUID()}. This can also be used for update intents. This
     * key is used in conjunction with ACTION_QUERY_CDS_VALUE_RESPONSE
     */
    public static final String EXTRA_QUERY_CDS_VALUE_IDENT =
            "EXTRA_QUERY_CDS_VALUE_IDENT";

    /**
     * The key used to retrieve the returned result from the intent extras
     * bundle.
     */
    public static final String EXTRA_QUERY_CDS_VALUE_RESULT =
            "EXTRA_QUERY_CDS_VALUE_RESULT";

    /**
     * The key used to retrieve the interval.
     */
    public static final String EXTRA_QUERY_CDS_UPDATE_INTERVAL =
            "EXTRA_QUERY_CDS_UPDATE_INTERVAL";

    /**
     * The key used to retrieve the returned result code from the intent extras
     * bundle. The possible results for the code are beginning with EXTRA_CDS_
     */
    public static final String EXTRA_QUERY_CDS_VALUE_RESULT_CODE =
            "EXTRA_QUERY_CDS_VALUE_RESULT_CODE";

    private static final int MIN_CDS_UPDATE_INTERVAL = 500;

    private static final String PERMISSION_DENIED =
            "Permission denied! Please make sure that the application certificate includes "
                    + "permission to access the Car Data Server and the requested propery";

    private int mCdsHandle = - 1;

    /**
     * Create new instance of {@link InternalCarDataManager}.
     * 
     * @param carContext
     *            the CarContext this InternalCarDataManager is operating in.
     */
    public InternalCarDataManager(CarContext carContext,
            CdsAdapterCallback cdsCallback) {
        mCdsAdapter = (CdsAdapter) carContext.getCarConnection().getService(
                "CDS_ADAPTER");

        if (cdsCallback != null) {
            mCdsAdapter.addCdsAdapterCallback(cdsCallback);
        }
    }

    /**
     * Returns a property value from the Car Data Server.
     * 
     * @param type
     *            the type of the requested property
     * @return the requested value
     * @throws CarDataException
     *             if unable to retrieve the property.
     */
    public Object getValue(int type, String ident) throws CarDataException {
        sLogger.d("getValue(%d, %s)", type, ident);

        // Get the property name from the type.
        final String property = CarData.toName(type);
        Preconditions.checkArgument(property != null,
                "%s is an unknown CDS property", type);

        if (mCdsHandle == - 1) {
            createCdsHandle();
        }

        try {
            return mCdsAdapter.getProperty(mCdsHandle, property, ident);
        } catch (ConnectionException ex) {
            throw new CarDataException(ex);
        } catch (PermissionDeniedException ex) {
            throw new CarDataException(ex);
        }
    }

    /**
     * Writes a property value to the Car Data Server.
     *
     * @param type
     *            the type of the property
     * @param value
     *            the new value
     * @throws CarDataException
     *             if unable to set the property.
     * @throws IllegalArgumentException
     *             if the property is unknown or the value is null.
     */
    public void setValue(int type, String value) throws CarDataException,
            IllegalArgumentException {
        sLogger.d("setValue(%d, %s)", type, value);
        // Get the property name from the type.
        final String property = CarData.toName(type);
        Preconditions.checkArgument(property != null,
                "%s is an unknown CDS property", type);
        Preconditions.checkArgument(value != null,
                "CDS property value shouldn't be null", type);

        if (mCdsHandle == - 1) {
            createCdsHandle();
        }

        final String ident = UUID.randomUUID().toString();
        sLogger.d("Ident: %s", ident);
        try {
            mCdsAdapter.setProperty(mCdsHandle, property, ident, value);
        } catch (ConnectionException ex) {
            throw new CarDataException(ex);
        } catch (PermissionDeniedException ex) {
            throw new CarDataException(ex);
        }
    }

    /**
     * Subscribes to change events of a Car Data Server property.
     * 
     * NOTE: The interval is raised to at least MIN_CDS_UPDATE_INTERVAL
     * milliseconds. This ensures that no potential harmful data rates are
     * registered.
     * 
     * @param type
     *            the type of the requested property
     * @param interval
     *            the desired update interval of the property in milliseconds
     * @throws CarDataException
     *             if unable to register to the property.
     */
    public void addListener(int type, int interval) throws CarDataException {
        sLogger.d("addListener(%d, %d)", type, interval);

        final String cdsProperty = CarData.toName(type);

        if (mCdsHandle == - 1) {
            createCdsHandle();
        }

        try {
            mCdsAdapter.subscribePropertyChangedEvent(mCdsHandle,
                    cdsProperty, getIdent(type),
                    Math.max(MIN_CDS_UPDATE_INTERVAL, interval));
        } catch (ConnectionException e) {
            String name = CarData.toConstantName(type);
            throw new CarDataException("Failed to add listener for '" + name + "'",
                    e);
        } catch (PermissionDeniedException e) {
            throw new CarDataException(PERMISSION_DENIED,
                    e);
        }
    }

    /**
     * Stop observing updates for the registered the property
     * 
     * @param type
     *            the type of the requested property
     * @throws IllegalArgumentException
     *             if CDS property is unknown.
     */
    public void removeListener(int type) throws CarDataException {
        sLogger.d("removeListener(%d)", type);

        final String property = CarData.toName(type);
        Preconditions.checkArgument(property != null,
                "%s is an unknown CDS property", type);
        try {
            mCdsAdapter.unsubscribePropertyChangedEvent(mCdsHandle, property,
                    getIdent(type));
        } catch (Exception e) {
            String name = CarData.toConstantName(type);
            sLogger.d("Failed to remove listener for '" + name + "'", e);
        }

    }

    private void createCdsHandle() throws CarDataException {
        try {
            mCdsHandle = mCdsAdapter.create();
        } catch (ConnectionException e) {
            throw new CarDataException("Failed to connect to the Car Data Server", e);
        } catch (PermissionDeniedException e) {
            throw new CarDataException(PERMISSION_DENIED, e);
        }
    }


    private String getIdent(int value) {
        return String.valueOf(value);
    }

    /**
     * Cleanup.
     */
    public void destroy() {
        destroyCdsHandle();
    }

    private void destroyCdsHandle() {
        try {
            mCdsAdapter.destroy(mCdsHandle);
        } catch (Exception ex) {
            sLogger.e(ex, "Failed to destroy CDS handle");
        }

        mCdsHandle = - 1;
    }

}
