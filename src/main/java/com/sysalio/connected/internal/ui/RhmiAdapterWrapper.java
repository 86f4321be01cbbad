package com.sysalio.connected.internal.ui;

import android.annotation.SuppressLint;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.Version;
import com.sysalio.connected.car.CarData;
import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.CarDataEventListener;
import com.sysalio.connected.car.CarDataManager;
import com.sysalio.connected.car.data.SensorPdc;
import com.sysalio.connected.internal.remoting.CarConnection;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.remoting.RhmiAdapter;
import com.sysalio.connected.internal.remoting.RhmiAdapterCallback;
import com.sysalio.connected.internal.ui.action.CombinedAction;
import com.sysalio.connected.internal.ui.event.FocusEvent;
import com.sysalio.connected.internal.ui.model.BoolModel;
import com.sysalio.connected.internal.ui.model.DataModel;
import com.sysalio.connected.internal.ui.model.FormatDataModel;
import com.sysalio.connected.internal.ui.model.GaugeModel;
import com.sysalio.connected.internal.ui.model.ImageIdModel;
import com.sysalio.connected.internal.ui.model.ImageModel;
import com.sysalio.connected.internal.ui.model.IntModel;
import com.sysalio.connected.internal.ui.model.ListModel;
import com.sysalio.connected.internal.ui.model.Model;
import com.sysalio.connected.internal.ui.model.SidDataModel;
import com.sysalio.connected.internal.ui.model.TextIdModel;
import com.sysalio.connected.internal.ui.resource.ICarAssetManager;
import com.sysalio.connected.internal.ui.util.RhmiHelper;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarUiException;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;
import com.google.common.base.Preconditions;
import com.google.common.io.ByteStreams;

import de.torvatec.idrive.BMWRemoting.RHMIDataTable;
import de.torvatec.idrive.BMWRemoting.RHMIResourceIdentifier;
import de.torvatec.idrive.BMWRemoting.RHMIResourceType;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class provides methods to communicate with the RHMI via the
 * RhmiAdapter.
 */
public class RhmiAdapterWrapper {
    private final Logger mLogger = Logger.getLogger("connected.library.ui");

    /** The limitation for suggestion count. */
    private final int MAXIMAL_SUGGESTION_COUNT = 1000;

    /** Stores whether PDC is currently enabled. */
    private boolean mIsPdcEnabled;

    /** The remoting RHMI adapter. */
    private RhmiAdapter mRhmiAdapter;

    /**
     * Contains the handler of the RhmiAdapter.
     */
    private int mRhmiHandler;

    /** The data manager which is registered in the CarApplication context. */
    CarDataManager mDataManager;

    /** The combined action object if the ui is running in the combined mode. */
    private CombinedAction mCombinedAction;

    /** <code>CarDataEventListener</code> implementation for event receiving. */
    private final CarDataEventListener mPdcEventListener = new CarDataEventListener() {

        @Override
        public void onCarDataChanged(final CarDataEvent event) {
            // PDC_STATUS (74) must match the type used in registerCdsListener and finish; events of
            // other types are ignored, and the value of a PDC_STATUS event is cast to SensorPdc.
            if (event != null && event.type == CarData.Sensors.PDC_STATUS) {
                // Keep track of the PDC state; focus events are suppressed
                // while PDC is active.
                SensorPdc pdc = (SensorPdc) event.value;
                // A null isEnabled keeps the previous PDC state, so focus events stay blocked or
                // allowed as they were.
                if (pdc.isEnabled != null) {
                    mIsPdcEnabled = pdc.isEnabled;
                    mLogger.d("mIsPdcEnabled = " + mIsPdcEnabled);
                } else {
                    mLogger.d("pdc.isEnabled == null");
                }
            }
        }
    };

    /** Contains the callback, which is responsible for the remoting actions. */
    private final RhmiAdapterCallback mRhmiAdapterCallback = new RhmiAdapterCallback() {

        @Override
        public void onAction(final int handle, final String ident, int actionId,
                final Map<Byte, Object> args) {
            // For combined actions, the actionId is replaced with the id of
            // the combined action.
            mCombinedAction = getWidgetManager().findCombinedActionForActionId(actionId);
            if (mCombinedAction != null) {
                // The dispatcher receives the combined action's id instead of the id sent by the
                // car; handle, ident and args pass through unchanged.
                actionId = mCombinedAction.getId();
            }
            // The dispatcher is looked up by application name on every action and is not cached.
            RhmiActionDispatcher dispatcher = (RhmiActionDispatcher) Services.getInstance(mAppName,
                    "RhmiActionDispatcher");
            try {
                dispatcher.dispatchAction(handle, ident, actionId, args);
            } finally {
                // mCombinedAction is set only while dispatchAction runs. This is what lets
                // isCombinedContext and acknowledgeCombinedAction work from inside action handlers.
                // It is cleared once dispatchAction returns or throws.
                mCombinedAction = null;
            }
        }

        // app is not forwarded; events are routed only by ident, component and event id.
        @Override
        public void onHmiEvent(Integer app, String ident, Integer component, Integer eventId,
                Map<Byte, Object> args) {
            RhmiEventDispatcher dispatcher = (RhmiEventDispatcher) Services.getInstance(mAppName,
                    "RhmiEventDispatcher");
            dispatcher.dispatchEvent(ident, component, eventId, args);
        }

    };
    /** Contains the application name. */
    private final String mAppName;

    /**
     * Initialize the instance.
     * 
     * @param appName
     *            Application name
     * @param hmiHandler
     *            Proposed handler of RhmiAdapter
     */
    RhmiAdapterWrapper(String appName, int hmiHandler) {
        // getRhmiAdapter overwrites this with the handle returned by create. Until then, calls use
        // the value given here.
        mRhmiHandler = hmiHandler;
        mAppName = appName;
    }

    /**
     * Indicates if currently the combined context is active.
     * 
     * @return true if the combined context is active, false otherwise
     */
    boolean isCombinedContext() {
        // This needs an action that is being dispatched and that is marked synchronized. An
        // unsynchronized combined action counts as not combined.
        return mCombinedAction != null && mCombinedAction.isSynchronized();
    }

    /**
     * Returns the RhmiAdapter. On first use it registers the CDS listener,
     * creates the adapter, loads the RHMI resources and initializes it.
     * 
     * @param carApplication
     *            Provides the context for the CDS registration and the
     *            RhmiAdapter.
     * @return The RhmiAdapter instance, or null if it is not available
     */
    RhmiAdapter getRhmiAdapter(CarApplication carApplication) {
        // The adapter is created once. Later calls return it without registering the listener
        // again or reloading resources.
        if (mRhmiAdapter != null) {
            return mRhmiAdapter;
        }
        // The listener is registered before the connection is checked. It is therefore added even
        // when no adapter is obtained, and again on every call while mRhmiAdapter stays null.
        registerCdsListener(carApplication);
        CarConnection carConnection = carApplication.getCarConnection();
        if (carConnection != null) {
            mRhmiAdapter = (RhmiAdapter) carConnection
                    .getService("RHMI_ADAPTER");
            if (mRhmiAdapter != null) {

                // create must come first, because every later call, including the callback
                // registration and setResource, needs the handle it returns.
                mRhmiHandler = mRhmiAdapter.create(
                        carApplication.getApplicationName(),
                        new Version(0, 0, 1),
                        carApplication.getApplicationName(), "BMW Group");

                // The callback is registered before initialize, so it is already in place when the
                // adapter is initialized.
                mRhmiAdapter.setRhmiAdapterCallback(mRhmiHandler,
                        mRhmiAdapterCallback);

                // Resources are loaded after create and before initialize. loadRhmiResources works
                // only because mRhmiAdapter is already assigned at this point.
                loadRhmiResources(carApplication);
                mRhmiAdapter.initialize(mRhmiHandler);
            }

        }

        // This is null when there is no car connection or no RHMI_ADAPTER service. The update and
        // trigger methods then do nothing, because each checks mRhmiAdapter.
        return mRhmiAdapter;
    }

    /**
     * Registers the PDC listener on the car data manager.
     * 
     * @param carApplication
     *            The connected car application.
     */
    private void registerCdsListener(final CarApplication carApplication) {
        mDataManager = (CarDataManager) carApplication.getService("CAR_DATA_SERVICE");
        // The same type and listener instance must be passed to removeListener in finish.
        mDataManager.addListener(CarData.Sensors.PDC_STATUS, 1000, mPdcEventListener);
    }

    /**
     * Loads the RHMI resources in to <code>RhmiAdapter</code>.
     * 
     * @param carApplication
     *            Should be same <code>CarApplication</code> as passed to
     *            {@link #getRhmiAdapter(CarApplication)}.
     */
    void loadRhmiResources(CarApplication carApplication) {
        // Without an adapter nothing is loaded and nothing is reported.
        if (mRhmiAdapter != null) {
            try {
                mLogger.d("Loading resources...");
                ICarAssetManager assetManager = (ICarAssetManager) carApplication
                        .getCarAssetManager();
                InputStream descriptionIs = assetManager.openGuiDescriptionFile();

                // The text and image databases are loaded inside this branch, so without a
                // description file none of them are loaded.
                if (descriptionIs == null) {
                    mLogger.d("No UI description file found");
                } else {
                    byte[] descriptionFileBytes;
                    try {
                        descriptionFileBytes = ByteStreams.toByteArray(descriptionIs);
                    } finally {
                        descriptionIs.close();
                    }
                    // Only the length and the MD5 digest are checked first. The full bytes are
                    // sent only when the check returns false.
                    if (checkResource(descriptionFileBytes,
                            RHMIResourceType.DESCRIPTION) == false) {
                        mLogger.d("Loading ui description file...");
                        mRhmiAdapter.setResource(mRhmiHandler,
                                RHMIResourceType.DESCRIPTION, descriptionFileBytes);
                    } else {
                        mLogger.d("The ui description file is already loaded.");
                    }

                    // Load text file(s)
                    byte[] textFile;
                    List<InputStream> textFileIs = assetManager.openTextDbFiles();

                    // An empty list is only logged; the image databases are still processed.
                    if (textFileIs.isEmpty()) {
                        mLogger.d("No text database file found.");
                    } else {
                        // Each text database is checked and sent separately, in the order the
                        // asset manager returns them.
                        for (InputStream textIs : textFileIs) {
                            try {
                                textFile = ByteStreams.toByteArray(textIs);
                            } finally {
                                textIs.close();
                            }
                            if (checkResource(textFile, RHMIResourceType.TEXTDB) == false) {
                                mLogger.d("Loading text db...");
                                mRhmiAdapter.setResource(mRhmiHandler, RHMIResourceType.TEXTDB,
                                        textFile);
                            } else {
                                mLogger.d("The text db file is already loaded.");
                            }
                        }

                    }

                    // Load image file(s)
                    byte[] imageFile;
                    List<InputStream> imageFileIs = assetManager.openImageDbFiles();
                    mLogger.d("isList.size() = %d", imageFileIs.size());
                    if (imageFileIs.isEmpty()) {
                        mLogger.d("No image database file found.");
                    } else {
                        for (InputStream imageIs : imageFileIs) {
                            mLogger.d("processing inputstream = %s", imageIs);
                            try {
                                imageFile = ByteStreams.toByteArray(imageIs);
                            } finally {
                                imageIs.close();
                            }
                            if (checkResource(imageFile, RHMIResourceType.IMAGEDB) == false) {
                                mLogger.d("Loading image db...");
                                mRhmiAdapter.setResource(mRhmiHandler, RHMIResourceType.IMAGEDB,
                                        imageFile);
                            } else {
                                mLogger.d("The images db file is already loaded.");
                            }
                        }
                    }

                    mLogger.d("Resources loaded!");
                }

            } catch (ConnectionException e) {
                // A failure stops loading the remaining files and is only logged. getRhmiAdapter
                // still calls initialize afterwards.
                mLogger.w(e.getCause(), "The resource file couldn't be submitted");
            } catch (PermissionDeniedException e) {
                mLogger.w(e.getCause(), "The resource file couldn't be submitted");
            } catch (IOException e) {
                mLogger.w(e.getCause(), "The resource file couldn't be submitted");
            }
        }
    }

    /**
     * Sends boolean object to RHMI.
     * 
     * @param modelId
     *            Id should be used in <code>setData()</code> method.
     * @param value
     *            Value for <code>setData()</code> method.
     * @throws IllegalStateException
     *             With corresponding message when something went wrong
     */
    public void updateBooleanModel(int modelId, boolean value) throws IllegalStateException {
        // With no adapter the update is dropped without notice. checkModel runs before setData, so
        // a wrong id or model type throws before anything is sent.
        if (mRhmiAdapter != null) {
            getWidgetManager().checkModel(modelId, BoolModel.class);
            mRhmiAdapter.setData(mRhmiHandler, modelId, value);
            mLogger.d("BooleanModel id = %s updated with value = %s", modelId + "",
                    Boolean.toString(value));
        }
    }

    /**
     * Sends data object to RHMI.
     * 
     * @param modelId
     *            Id should be used in <code>setData()</code> method.
     * @param value
     *            Value for <code>setData()</code> method.
     * @throws IllegalStateException
     *             With corresponding message when something went wrong
     */
    public void updateDataModel(int modelId, Object value) throws IllegalStateException {
        if (mRhmiAdapter != null) {
            getWidgetManager().checkModel(modelId, DataModel.class);
            mRhmiAdapter.setData(mRhmiHandler, modelId, value);
            mLogger.d("DataModel id = %s updated with value = %s", modelId + "",
                    value == null ? "null" : value.toString());
        }
    }

    /**
     * Updates a format data model. Format data contains a format string and
     * parameters.
     * 
     * @param id
     *            the model id
     * @param formatData
     *            contains the format string
     * @param params
     *            contains the parameters
     * @param modelClass
     *            the expected model class
     * @throws IllegalStateException thrown if something went wrong
     * @throws CarUiException
     */
    public void updateFormatDataModel(int id, Object formatData, Object[] params,
            Class<?> modelClass) throws IllegalStateException, CarUiException {
        FormatDataModel formatDataModel = getWidgetManager().checkFormatDataModel(id, modelClass);
        try {
            int i = 0;
            for (Model model : formatDataModel.getModels()) {
                // Extra models beyond params.length are left unchanged, and extra params are
                // ignored. For example, 3 models and 2 params update only the first two models.
                if (i < params.length) {
                    updateTextModel(model.getId(), params[i++]);
                }
            }
            // A String goes to a DataModel and an Integer goes out as a text id. Any other type
            // throws IllegalArgumentException, which is not wrapped in CarUiException.
            updateTextModel(formatDataModel.getFormatStringModel(), formatData);
        } catch (ConnectionException e) {
            // Only ConnectionException becomes a CarUiException, and its cause is not attached.
            throw new CarUiException("Formatting exception!");
        }
    }

    /**
     * Sends integer object to RHMI.
     * 
     * @param modelId
     *            Id should be used in <code>setData()</code> method.
     * @param value
     *            Value for <code>setData()</code> method.
     * @throws IllegalStateException
     *             With corresponding message when something went wrong
     */
    public void updateGaugeModel(int modelId, int value) throws IllegalStateException {
        if (mRhmiAdapter != null) {
            getWidgetManager().checkModel(modelId, GaugeModel.class);
            mRhmiAdapter.setData(mRhmiHandler, modelId, value);
            mLogger.d("GaugeModel id = %s updated with value = %s", modelId + "", value + "");
        }
    }

    /**
     * Sends image object to RHMI. If <code>null</code> is passed than not image
     * will be showed.
     * 
     * @param modelId
     *            Id should be used in <code>setData()</code> method.
     * @param value
     *            Value for <code>setData()</code> method.
     * @throws IllegalStateException
     *             With corresponding message when something went wrong
     */
    public void updateImageModel(int modelId, Object value) throws IllegalStateException {
        if (mRhmiAdapter != null) {
            getWidgetManager().checkModel(modelId, ImageModel.class);
            Object rhmiObject = RhmiHelper.toRhmiObject(value,
                    CarListItemCell.ItemCellType.CELLTYPE_IMAGE_STREAM);

            // Unlike the other updates, a connection failure here is only logged, and the update
            // log line is still written.
            try {
                mRhmiAdapter.setData(mRhmiHandler, modelId, rhmiObject);
            } catch (ConnectionException ce) {
                mLogger.w("Image submit was not successfull. modelId=%d", modelId);
            }
            mLogger.d("ImageModel id = %s updated", modelId + "");
        }
    }

    /**
     * Sends image id object to RHMI.
     * 
     * @param modelId
     *            Id should be used in <code>setData()</code> method.
     * @param value
     *            Value for <code>setData()</code> method.
     * @throws IllegalStateException
     *             With corresponding message when something went wrong
     */
    public void updateImageIdModel(int modelId, int value) throws IllegalStateException {
        if (mRhmiAdapter != null) {
            // An ImageIdModel is updated with RHMIResourceType.IMAGEID, or
            // PREINSTIMAGEID if it is preinstalled. A SidDataModel is always
            // updated with PREINSTIMAGEID.

            RHMIResourceType type = RHMIResourceType.IMAGEID;
            try {
                // If the model fails the ImageIdModel check, it is checked again as a
                // SidDataModel. If that check also fails, its exception propagates.
                ImageIdModel model = (ImageIdModel) getWidgetManager().checkModel(modelId,
                        ImageIdModel.class);
                if (model.isPreinstalled()) {
                    type = RHMIResourceType.PREINSTIMAGEID;
                }
            } catch (Exception e) {

                // check if widget is a SidDataModel
                getWidgetManager().checkModel(modelId, SidDataModel.class);
                type = RHMIResourceType.PREINSTIMAGEID;
            }
            RHMIResourceIdentifier rhmiObj = new RHMIResourceIdentifier(type, value);
            mRhmiAdapter.setData(mRhmiHandler, modelId, rhmiObj);

            mLogger.d("ImageIdModel / SidDataModel id = %s updated with value = %s, type = %s",
                    modelId + "", value + "", type.ordinal() + "");
        }
    }

    /**
     * Sends integer object to RHMI.
     * 
     * @param modelId
     *            Id should be used in <code>setData()</code> method.
     * @param value
     *            Value for <code>setData()</code> method.
     * @throws IllegalStateException
     *             With corresponding message when something went wrong
     */
    public void updateIntModel(int modelId, int value) throws IllegalStateException {
        if (mRhmiAdapter != null) {
            getWidgetManager().checkModel(modelId, IntModel.class);
            mRhmiAdapter.setData(mRhmiHandler, modelId, value);
            mLogger.d("IntModel id = %s updated with value = %s", modelId + "", value + "");
        }
    }

    /**
     * Sends list object to RHMI.
     * 
     * @param modelId
     *            Id should be used in <code>setData()</code> method.
     * @param adapter
     *            Value for <code>setData()</code> method.
     * @param fromIndex
     *            Defines the start index.
     * @param count
     *            Defines the field count.
     * @param isSuggestionList
     *            Suggestion flag.
     * @throws IllegalStateException
     *             With corresponding message when something went wrong
     */
    public <T> void updateListModel(int modelId, CarListAdapter<T> adapter, int fromIndex,
            int count, boolean isSuggestionList) throws IllegalStateException {
        // count is the number of rows to send starting at fromIndex. A count of 0 or less sends an
        // empty table.
        if(mRhmiAdapter != null){
            mLogger.d(
                    "updateListModel modelId=%d, fromIdx=%d, count=%d, size=%d, isSuggestionList=%b",
                    modelId, fromIndex, count, adapter.size(), isSuggestionList);
            getWidgetManager().checkModel(modelId, ListModel.class);
            mLogger.d("updateListModel checkModel succeeded");
            RHMIDataTable dataTable = convertList(adapter, fromIndex, count, isSuggestionList);
    
            mLogger.d("updateListModel convertList succeeded rows=%d cols=%d",
                    dataTable.getNumRows(), dataTable.getNumColumns());
            mRhmiAdapter.setData(mRhmiHandler, modelId, dataTable);
            mLogger.d("RaListModel id = %s updated with value = %s", modelId + "",
                    dataTable.toString() + "");
        }
    }

    /**
     * Sends text id object to RHMI.
     * 
     * @param modelId
     *            Id should be used in <code>setData()</code> method.
     * @param value
     *            Value for <code>setData()</code> method.
     * @throws IllegalStateException
     *             With corresponding message when something went wrong
     */
    public void updateTextIdModel(int modelId, int value) throws IllegalStateException {
        if (mRhmiAdapter != null) {
            // A TextIdModel is updated with RHMIResourceType.TEXTID, or
            // PREINSTTEXTID if it is preinstalled. A SidDataModel is always
            // updated with PREINSTTEXTID.
            RHMIResourceType type = RHMIResourceType.TEXTID;
            try {
                // As with image ids, a failed TextIdModel check falls back to the SidDataModel
                // check, whose exception propagates.
                TextIdModel model = (TextIdModel) getWidgetManager().checkModel(modelId,
                        TextIdModel.class);
                if (model.isPreinstalled()) {
                    type = RHMIResourceType.PREINSTTEXTID;
                }
            } catch (Exception e) {

                // check if widget is a SidDataModel
                getWidgetManager().checkModel(modelId, SidDataModel.class);
                type = RHMIResourceType.PREINSTTEXTID;
            }
            RHMIResourceIdentifier rhmiObj = new RHMIResourceIdentifier(type, value);
            mRhmiAdapter.setData(mRhmiHandler, modelId, rhmiObj);

            mLogger.d("TextIdModel id = %s updated with value = %s", modelId + "", value + "");
        }
    }

    /**
     * Acknowledges the stateId in the combined action.
     * 
     * @param stateId
     *            is the state to be acknowledged
     */
    public void acknowledgeCombinedAction(int stateId) {
        if (mRhmiAdapter != null) {
            // This needs mCombinedAction, which is set only during onAction, so it is meant to be
            // called from an action handler while the dispatch is running.
            updateIntModel(mCombinedAction.getTargetModelId(), stateId);
            mRhmiAdapter.acknowledgeActionEvent(mRhmiHandler, mCombinedAction.getRaActionId(), 1,
                    true);
        }
    }

    /**
     * Triggers event by unique id with new data.
     * 
     * @param eventId
     *            Event unique id
     * @param value
     *            New value for the event
     */
    public void triggerEvent(int eventId, Object value) {
        if (mRhmiAdapter != null) {
            Map<Object, Object> args = new HashMap<Object, Object>();
            // The value is keyed by the byte form of PARAM_VALUE. Connection and permission
            // failures are only logged, and the caller is not told.
            args.put(RhmiParameterType.PARAM_VALUE.toByte(), value);
            try {
                mRhmiAdapter.triggerEvent(mRhmiHandler, eventId, args);
                mLogger.d("Event id = %s, args = %s triggered.", eventId + "",
                        value == null ? "null" : value.toString());
            } catch (ConnectionException e) {
                mLogger.d("Event id = %s, args = %s failed to be triggered. (%s)", eventId + "",
                        value == null ? "null" : value.toString(), e.getMessage());
            } catch (PermissionDeniedException e) {
                mLogger.d("Event id = %s, args = %s failed to be triggered. (%s)", eventId + "",
                        value == null ? "null" : value.toString(), e.getMessage());
            }
        }
    }

    /**
     * Triggers a focus event for the given HMI element.
     * 
     * @param handle
     *            Handle of the target HMI element
     * @throws CarUiException
     *             in case of a failure
     */
    public void triggerFocusEvent(final int handle) throws CarUiException {
        if (mRhmiAdapter != null) {
            // No FOCUS events are sent while PDC is active.
            mLogger.d("mIsPdcEnabled = " + mIsPdcEnabled);
            // While PDC is active the request is dropped with a warning; it is not queued.
            if (mIsPdcEnabled) {
                mLogger.w("No FOCUS events allowed if PDC is active");
            } else {
                // This throws CarUiException when the description file defines no focus event, so
                // nothing is sent.
                int eventId = getFocusEventId();
                Map<Object, Object> args = new HashMap<Object, Object>();
                args.put(RhmiParameterType.PARAM_VALUE.toByte(), handle);
                try {
                    mRhmiAdapter.triggerEvent(mRhmiHandler, eventId, args);
                    mLogger.d("FocusEvent for widget id = %s triggered.", handle + "");
                } catch (ConnectionException e) {
                    mLogger.d("FocusEvent for widget id = %s failed to be triggered. (%s)",
                            handle + "", e.getMessage());
                } catch (PermissionDeniedException e) {
                    mLogger.d("FocusEvent for widget id = %s failed to be triggered. (%s)",
                            handle + "", e.getMessage());
                }
            }
        }
    }

    /**
     * This reuses the FOCUS event id and adds HMIEVENT_PARAM_LISTINDEX next to the handle. Unlike
     * triggerFocusEvent, it is sent even while PDC is active.
     */
    public void triggerListSelectEvent(final int handle, final int selectedIndex)
            throws CarUiException {
        if (mRhmiAdapter != null) {
            int eventId = getFocusEventId();
            Map<Object, Object> args = new HashMap<Object, Object>();
            args.put(RhmiParameterType.PARAM_VALUE.toByte(), handle);
            args.put(RhmiParameterType.HMIEVENT_PARAM_LISTINDEX.toByte(), selectedIndex);
            try {
                mRhmiAdapter.triggerEvent(mRhmiHandler, eventId, args);
                mLogger.d("ListSelectEvent for widget id = %s, index = %s triggered.",
                        handle + "", selectedIndex + "");
            } catch (ConnectionException e) {
                mLogger.d(
                        "ListSelectEvent for widget id = %s, index = %s failed to be triggered. (%s)",
                        handle + "", selectedIndex + "", e.getMessage());
            } catch (PermissionDeniedException e) {
                mLogger.d(
                        "ListSelectEvent for widget id = %s, index = %s failed to be triggered. (%s)",
                        handle + "", selectedIndex + "", e.getMessage());
            }
        }
    }

    /**
     * Releases the resources.
     */
    void finish() {
        // The listener is removed only if registerCdsListener ran. Clearing mRhmiAdapter
        // afterwards makes a later getRhmiAdapter create and load a new adapter.
        if (mDataManager != null) {
            mDataManager.removeListener(CarData.Sensors.PDC_STATUS, mPdcEventListener);
        }
        // The adapter is destroyed only if getRhmiAdapter obtained one.
        if (mRhmiAdapter != null) {
            mRhmiAdapter.destroy(mRhmiHandler);
        }
        mRhmiAdapter = null;
    }

    /**
     * Helper function to convert and update TextModels.
     * 
     * @param id
     *            the model id
     * @param value
     *            the value
     * @throws IllegalArgumentException
     *             if the argument type is not String or int (ResourceID)
     */
    void updateTextModel(int id, Object value) throws IllegalArgumentException {
        // Integer values go through updateTextIdModel, so they may be sent as PREINSTTEXTID.
        if (value instanceof String) {
            updateDataModel(id, value);
        } else if (value instanceof Integer) {
            updateTextIdModel(id, (Integer) value);
        } else {
            throw new IllegalArgumentException(
                    "The argument type have to be of type String or Integer");
        }
    }

    /**
     * Helper function to convert {@link CarListAdapter} to a RHMI data table.
     * 
     * @param adapter
     *            the car list adapter
     * @param fromIndex
     *            start index in the adapter
     * @param itemsToTransfer
     *            number of rows in RHMI list
     * @param isSuggestionList
     *            indicates if this list is a AutoSuggestion list, then number of
     *            rows is limited by MAXIMAL_SUGGESTION_COUNT
     * @return a valid RHMI data table. listCount, fromIndex and listStartOffset
     *         is set to 0 if there are no rows in the list.
     */
    private <T> RHMIDataTable convertList(CarListAdapter<T> adapter, int fromIndex,
            int itemsToTransfer, boolean isSuggestionList) {
        RHMIDataTable dataTable = null;
        mLogger.d("convertList(adapter.size()=%d, fromIdx=%d, itemsToTransfer=%d)",
                adapter.size(), fromIndex, itemsToTransfer);
        if (adapter != null) {
            int rows = adapter.size();

            // check if we have limitation for list
            if (isSuggestionList && rows > MAXIMAL_SUGGESTION_COUNT) {
                rows = MAXIMAL_SUGGESTION_COUNT;
            }
            int cols = adapter.getColumnCount();

            // Rows fromIndex through fromIndex + itemsToTransfer - 1 are read from the adapter.
            // This method does not check that range against adapter.size().
            if (itemsToTransfer > 0) {
                // Update only individual rows
                Object[][] array = (Object[][]) Array.newInstance(Object.class, itemsToTransfer,
                        cols);
                int currentRow;
                for (int i = 0; i < itemsToTransfer; i++) {
                    currentRow = i + fromIndex;
                    array[i] = convertLine(adapter.itemToArray(currentRow),
                            adapter.getItemCellTypes());
                }
                // The slice is sent together with its start index and the total row count, so the
                // rows sent can be placed within the full list.
                dataTable = new RHMIDataTable(array, false, fromIndex, itemsToTransfer, rows, 0,
                        cols, cols);
            } else {
                // no data in this list
                dataTable = new RHMIDataTable((Object[][]) null, false, 0, 0, 0, 0, 0, 0);
            }
        }
        return dataTable;
    }

    /**
     * Helper function to convert a line of CarListItemCell objects.
     * 
     * @param line
     *            the source line. must not be {@code null}
     * @param cellTypes
     *            the cell types of the line. must not be {@code null}
     * @return the converted RHMI objects
     * @throws NullPointerException
     *             if {@code line} is {@code null}
     */
    private Object[] convertLine(Object[] line, CarListItemCell.ItemCellType[] cellTypes)
            throws NullPointerException, IllegalArgumentException {
        Preconditions.checkNotNull(line);
        Preconditions.checkNotNull(cellTypes);
        Preconditions
                .checkArgument(line.length == cellTypes.length,
                        "Wrong item cell type array. Cell number = %s, types count = %s",
                        line.length, cellTypes.length);
        Object[] retLine = new Object[line.length];
        for (int i = 0; i < retLine.length; i++) {
            // A CarListItemCell converts itself and ignores the declared cell type; any other
            // value is converted using its column's type.
            if (line[i] instanceof CarListItemCell) {
                retLine[i] = ((CarListItemCell) line[i]).toRhmiObject();
            } else {
                retLine[i] = RhmiHelper.toRhmiObject(line[i], cellTypes[i]);
            }
        }
        return retLine;
    }

    /**
     * Set a new value to a specified property.
     * 
     * @param componentId
     *            the component to set the property
     * @param propertyParam
     *            the property type to set
     * @param value
     *            the value of the property to set
     */
    @SuppressLint("UseSparseArrays")
    public void setProperty(int componentId, RhmiPropertyType propertyParam, Object value) {
        if (mRhmiAdapter != null) {
            Map<Integer, Object> prop = new HashMap<Integer, Object>();
            // Properties key the value by the integer form of PARAM_VALUE, while events use the
            // byte form.
            prop.put(RhmiParameterType.PARAM_VALUE.toInteger(), value);
            mLogger.d("setProperty(%d, %d, %d, %s)", mRhmiHandler, componentId,
                    propertyParam.toInteger(), prop.toString());
            mRhmiAdapter.setProperty(mRhmiHandler, componentId, propertyParam.toInteger(), prop);
        }
    }

    /**
     * Retrieves the FOCUS event id from the model file.
     * 
     * @return the event id
     * @throws CarUiException
     */
    private int getFocusEventId() throws CarUiException {
        FocusEvent focusEvent = getWidgetManager().findFocusEvent();
        if (focusEvent == null) {
            throw new CarUiException("No focusEvent defined in the ui description file");
        }

        return focusEvent.getId();
    }

    /**
     * Retrieves the WidgetManager for the current App.
     * 
     * @return The current widget Manager
     */
    private WidgetManager getWidgetManager() {
        // The widget manager is looked up by application name on every call; nothing is cached
        // here.
        return (WidgetManager) Services.getInstance(mAppName, "WidgetManager");
    }

    /**
     * Calculates a md5 checksum from the given inputs.
     * 
     * @param inArray
     *            that is used to calculate the checksum.
     * @return the calculated checksum as byte array
     */
    private byte[] generateMD5Checksum(final byte[] inArray) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md.digest(inArray);
    }

    /**
     * Used to check a resource if it is necessary to send a resource.
     * 
     * @param resource
     *            the byte array content of the resource to check, e.g. the UI
     *            description file
     * @param type
     *            use the RhmiAdapter resource types values of supported resource
     *            types
     * @return true if the resource is already loaded, false if it needs to be
     *         sent
     */
    private boolean checkResource(final byte[] resource, RHMIResourceType type) {
        // Without an adapter this returns false, which callers treat as "needs sending".
        boolean result = false;
        if (mRhmiAdapter != null) {
            byte[] checksum = generateMD5Checksum(resource);
            mLogger.d("Checksum: " + checksum);
            result = mRhmiAdapter.checkResource(mRhmiHandler, type, resource.length, checksum);
        }

        return result;
    }
}
