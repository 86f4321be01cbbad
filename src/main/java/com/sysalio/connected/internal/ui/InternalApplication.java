package com.sysalio.connected.internal.ui;

import android.content.Intent;
import android.os.Bundle;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.Version;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.ui.action.ActionType;
import com.sysalio.connected.internal.ui.event.ActionEvent;
import com.sysalio.connected.internal.ui.event.MultimediaInfoEvent;
import com.sysalio.connected.internal.ui.event.NotificationIconEvent;
import com.sysalio.connected.internal.ui.event.PopupEvent;
import com.sysalio.connected.internal.ui.event.StatusbarEvent;
import com.sysalio.connected.internal.ui.model.DataModel;
import com.sysalio.connected.internal.ui.model.TextIdModel;
import com.sysalio.connected.internal.ui.resource.ICarAssetManager;
import com.sysalio.connected.internal.ui.widget.CarLocationInputView;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.CarUiException;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarEntryButton;
import com.sysalio.connected.ui.widget.CarWidget;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

/**
 * Wrapper of a {@link CarApplication} instance.
 * 
 */
public class InternalApplication {

    private final CarApplication mCarApplication;

    /**
     * @return The {@link ActivityManager} instance.
     */
    public ActivityManager mActivityManager;

    /**
     * @return The {@link WidgetManager} instance.
     */
    public WidgetManager mWidgetManager;

    /**
     * @return The {@link RhmiAdapterWrapper} instance.
     */
    public RhmiAdapterWrapper mRhmiAdapterWrapper;

    private static final Logger sLogger = Logger.getLogger("connected.library.ui");

    /**
     * Only the first state in the stack is opened. An empty array is ignored.
     */
    private final RhmiEventDispatcher.OnLumListener mOnLumListener = new RhmiEventDispatcher.OnLumListener() {

        @Override
        public void onLum(Integer[] statesStack) {
            if (statesStack.length > 0) {
                openHMIState(statesStack[0]);
            }
        }
    };

    /**
     * Constructor.
     * 
     * @param parent
     *            Parent CarApplication instance.
     */
    public InternalApplication(CarApplication parent) {
        mCarApplication = parent;
    }

    /**
     * Called from the {@link CarActivity} class instance, where it was invoked
     * by the user. Dispatches the activity navigation. The data from the
     * current car activity is sent to next car activity queuing.
     * 
     * @param carActivityClazz
     *            CarActivity class to start, Must not be null.
     * @param data
     *            Event data to be transmitted.
     * 
     * @throws CarUiException
     *             if activity class name was not found in internal structure.
     */
    public void startCarActivity(Class<? extends CarActivity> carActivityClazz,
            Bundle data) throws CarUiException, NullPointerException {
        // Data is pushed before navigating, so the target activity finds it on top of the transfer
        // stack when it starts.
        mActivityManager.onDataSent(data);
        updateTargetState(carActivityClazz);
    }

    /**
     * Dispatches the activity navigation. The data from the current car
     * activity is sent to next car activity queuing.
     * 
     * @param activityClazz
     *            CarActivity class to start, Must not be null.
     * @throws CarUiException
     *             if activity class name was not found in internal structure.
     * @throws NullPointerException
     *             If the @param activityClazz is null
     */
    public void updateTargetState(Class<? extends CarActivity> activityClazz)
            throws CarUiException, NullPointerException {

        CarActivity activity = null;
        if (activityClazz != null) {
            activity = mActivityManager.findActivityForName(activityClazz.getName());
        }

        // A null or unknown target is only rejected in a combined context. Otherwise the call ends
        // without starting anything.
        if (mRhmiAdapterWrapper.isCombinedContext()) {
            if (activityClazz == null) {
                throw new NullPointerException("Target CarActivity shouldn't be null");
            }
            if (activity == null) {
                throw new CarUiException("Target class not found: " + activityClazz.getName());
            }

            int stateId = activity.getStateId();
            try {
                // A connection failure is logged, and the started event is still sent.
                mRhmiAdapterWrapper.acknowledgeCombinedAction(stateId);
            } catch (ConnectionException e) {
                sLogger.e(e, "An exception occurred");
            }
        }

        sendStartedEvent(activity);
    }

    /**
     * 
     * @param activity
     *            The target CarActivity to send the started event to.
     */
    private void sendStartedEvent(CarActivity activity) {
        // Null-safe, because outside a combined context activity may be null.
        if (activity != null) {
            activity.getStatemachine().onStarted();
        }
    }

    /**
     * Searches for a widget by the provided id on the HMI state with provided
     * id.
     * 
     * @param widgetId
     *            Id of the widget.
     * @param stateId
     *            Id of the HMI state on which the widgetId should be searched.
     */
    public CarWidget findWidgetById(int widgetId, int stateId) throws CarUiException {
        return mWidgetManager.findWidgetById(widgetId, stateId);
    }

    /**
     * Selects the widget with provided id on the HMI state with provided id.
     * 
     * @param widgetId
     *            The Id of the widget to be selected.
     * @param stateId
     *            The HMI state id to which field containing the widget to be
     *            selected belongs.
     */
    public void selectWidget(int widgetId, int stateId) throws CarUiException {
        // Throws when the widget is not found on that state, so no focus event is sent for an
        // unknown widget.
        if (findWidgetById(widgetId, stateId) == null) {
            throw new CarUiException(
                    "No widget with id = " + widgetId + " found on the HMI state with id = " + stateId);
        }

        RhmiAdapterWrapper rhmiAdapter = (RhmiAdapterWrapper) Services.getInstance(
                mCarApplication.getApplicationName(), "RhmiAdapterWrapper");
        rhmiAdapter.triggerFocusEvent(widgetId);
    }

    /**
     * Opens an HMI state with given id.
     * 
     * @param stateId
     *            The Id of the HMI state to be opened.
     */
    public void openHMIState(int stateId) throws CarUiException {
        // A state is looked up as the widget whose id equals its own state id.
        if (findWidgetById(stateId, stateId) == null) {
            throw new CarUiException("No HMI state found with id = " + stateId);
        }

        RhmiAdapterWrapper rhmiAdapter = (RhmiAdapterWrapper) Services.getInstance(
                mCarApplication.getApplicationName(), "RhmiAdapterWrapper");
        rhmiAdapter.triggerFocusEvent(stateId);
    }

    /**
     * Sets the model for an actionEvent object with given actionType. Triggers
     * the actionEvent.
     * 
     * @param type
     *            Type of the action to be triggered.
     * @param value
     *            New value to be set for the linked textModel id.
     */
    public void triggerActionEvent(ActionType type, String value) throws CarUiException {
        ActionEvent actionEvent = mWidgetManager.findActionEvent(type);

        if (actionEvent == null) {
            throw new CarUiException("No actionEvent defined for actionType = " + type.toString());
        }

        // The value goes into the text model linked to the action before the event fires, so the
        // triggered event sees the new value.
        int modelId = actionEvent.getLinkAction().getLinkModel().getId();
        mRhmiAdapterWrapper.updateTextModel(modelId, value);
        mRhmiAdapterWrapper.triggerEvent(actionEvent.getId(), null);
    }

    /**
     * Triggers the popupEvent with given eventId.
     * 
     * @param eventId
     *            Identifier of the event.
     * @param show
     *            True to show the popup, false otherwise.
     * @param data
     *            The data bundle to be sent within the event.
     */
    public void triggerPopupEvent(int eventId, boolean show, Bundle data) throws IllegalStateException {
        // Checks that eventId is a popup event. The data is pushed for the opened state only when
        // it is not null.
        mWidgetManager.checkEvent(eventId, PopupEvent.class);
        if (data != null) {
            mActivityManager.onDataSent(data);
        }

        mRhmiAdapterWrapper.triggerEvent(eventId, show);
    }

    /**
     * Sets the model for a statusbarEvent and triggers it. It searches for a
     * model type with the type of the parameter and sets a dataModel or
     * textIdModel based on that.
     * 
     * @param value
     *            Text to be set. Could be String or an Id to the car hmi
     *            resources.
     * 
     * @throws IllegalStateException
     *             if no statusbarEvent was found.
     */
    public void triggerStatusEvent(Object value) throws IllegalStateException, IllegalArgumentException {

        StatusbarEvent event;

        // String selects a DataModel and Integer a TextIdModel. Every other type, including null,
        // is rejected.
        if (value instanceof String) {
            event = mWidgetManager.findStatusBarEvent(DataModel.class);
        } else if (value instanceof Integer) {
            event = mWidgetManager.findStatusBarEvent(TextIdModel.class);
        } else {
            throw new IllegalArgumentException("Argument should be String or integer value");
        }

        if (event == null) {
            throw new IllegalStateException("No statusbarEvent defined in the UI description file");
        }

        int modelId = event.getTextModelId();
        // The model is updated before the event is triggered.
        mRhmiAdapterWrapper.updateTextModel(modelId, value);
        mRhmiAdapterWrapper.triggerEvent(event.getId(), null);
    }

    /**
     * Sets the image id model for a notificationIconEvent and triggers it.
     * 
     * @param iconId
     *            Image identifier from the car asset resources.
     * 
     * @throws IllegalStateException
     *             if no notificationIconEvent was defined.
     */
    public void triggerNotificationIconEvent(int iconId, boolean showIcon) throws IllegalStateException {

        NotificationIconEvent event = mWidgetManager.findNotificationIconEvent();

        if (event == null) {
            throw new IllegalStateException("No notificationIconEvent defined in the UI description file");
        }

        int modelId = event.getModelId();
        // The icon id is written before the event fires. showIcon is passed as the event
        // parameter.
        mRhmiAdapterWrapper.updateImageIdModel(modelId, iconId);
        mRhmiAdapterWrapper.triggerEvent(event.getId(), showIcon);
    }

    /**
     * Sets the model for a multimediaInfoEvent and triggers it. It searches for
     * a model type with the type of the parameter and sets a dataModel or
     * textIdModel based on that.
     * 
     * @param value1
     *            Text to be set as first textModel. Could be String or an Id
     *            to the car hmi resources.
     * @param value2
     *            Text to be set as second textModel. Could be String or an Id
     *            to the car hmi resources.
     * 
     * @throws IllegalStateException
     *             if no multimediaInfoEvent was found.
     */
    public void triggerMultimediaInfoEvent(Object value1, Object value2) throws IllegalStateException,
            IllegalArgumentException {

        // Does nothing before initializeRhmi or after terminate, when the wrapper is null.
        if (mRhmiAdapterWrapper != null) {

            MultimediaInfoEvent event = mWidgetManager.findMultimediaInfoEvent();

            if (event == null) {
                throw new IllegalStateException("No multimediaInfoEvent defined in the UI description file");
            }

            int textModelId1 = event.getTextModelId1();
            int textModelId2 = event.getTextModelId2();

            // Both models are set before the single event is triggered.
            mRhmiAdapterWrapper.updateTextModel(textModelId1, value1);
            mRhmiAdapterWrapper.updateTextModel(textModelId2, value2);

            mRhmiAdapterWrapper.triggerEvent(event.getId(), null);
        }
    }

    /**
     * Initialize the RHMI.
     * 
     * Registers the services, initializes the managers and activities and
     * registers the entry button and LUM listeners.
     */
    public void initializeRhmi() {

        // Every provider is registered before any getInstance call. The ActivityManager
        // constructor already fetches the RhmiEventDispatcher.
        Services.registerProvider(mCarApplication.getApplicationName(), "RhmiActionDispatcher",
                new RhmiActionDispatcherProvider());
        Services.registerProvider(mCarApplication.getApplicationName(), "RhmiEventDispatcher",
                new RhmiEventDispatcherProvider());

        Services.registerProvider(mCarApplication.getApplicationName(), "ActivityManager",
                new ActivityManagerProvider());
        Services.registerProvider(mCarApplication.getApplicationName(), "WidgetManager",
                new WidgetManagerProvider());
        Services.registerProvider(mCarApplication.getApplicationName(), "RhmiAdapterWrapper",
                new RhmiAdapterWrapperProvider());

        mActivityManager = (ActivityManager) Services.getInstance(mCarApplication.getApplicationName(),
                "ActivityManager");
        mWidgetManager = (WidgetManager) Services.getInstance(mCarApplication.getApplicationName(), "WidgetManager");
        // Widgets are initialized before the activities, because location input creation and
        // widget linking query the WidgetManager.
        mWidgetManager.initWidgets(mCarApplication);
        mRhmiAdapterWrapper = (RhmiAdapterWrapper) Services.getInstance(mCarApplication.getApplicationName(),
                "RhmiAdapterWrapper");
        mRhmiAdapterWrapper.getRhmiAdapter(mCarApplication);
        // Needs the activity manager, widget manager and adapter wrapper assigned above.
        initializeActivities();
        registerEntryButtonClickHandle();
        registerLUMEvent();
    }

    /**
     * Destroys the RHMI.
     */
    public void terminate() {
        // Each part is shut down in its own try and finally, so a failure in one still lets the
        // other run and its field is nulled. A second call does nothing.
        if (mActivityManager != null) {
            try {
                mActivityManager.terminate();
            } catch (Exception e) {
                sLogger.e(e, "error during activity manager termination, ignoring");
            } finally {
                mActivityManager = null;
            }
        }

        if (mRhmiAdapterWrapper != null) {
            try {
                mRhmiAdapterWrapper.finish();
            } catch (Exception e) {
                sLogger.e(e, "error during rhmi adapter wrapper finalization, ignoring");
            } finally {
                mRhmiAdapterWrapper = null;
            }
        }
    }

    private void initializeActivities() {
        try {
            ICarAssetManager carAssetManager = (ICarAssetManager) mCarApplication.getCarAssetManager();

            List<String> activityNames = carAssetManager
                    .getCarActivities();

            // With an empty list no activity is created, not even the location input activity.
            if (activityNames.size() > 0) {

                mActivityManager.initActivities(activityNames);

                // Created before the loop, so it also receives the application, its statemachine,
                // widget links and onInitialize.
                createLocationInputActivity();

                Collection<CarActivity> activities = mActivityManager
                        .getActivities();
                for (CarActivity carActivity : activities) {
                    carActivity.setCarApplication(mCarApplication);
                    // Registers the statemachine before onInitialize. Show, hide and destroy
                    // depend on it.
                    mActivityManager.addStatemachine(carActivity.getStateId(),
                            carActivity.getStatemachine());
                    linkWidgetsToActivity(carActivity);

                    carActivity.onInitialize();
                }
            }
        } catch (IOException e) {
            // A missing asset is reported as a CarUiException.
            throw new CarUiException("No Manifest.xml file found.");
        }

    }

    private void createLocationInputActivity() {

        CarLocationInputView locationView = mWidgetManager.findLocationInputWidget();
        if (locationView != null) {
            mActivityManager.createLocationInputActivity(locationView);
        }
    }

    private void linkWidgetsToActivity(CarActivity carActivity) {

        // The state widget id equals the activity's state id. Only its direct children get the
        // activity as parent.
        CarWidget carView = mWidgetManager.findWidgetById(carActivity.getStateId());
        if (carView != null) {
            carView.setParent(carActivity);

            if (carView.hasChildren()) {
                for (CarWidget widget : carView.getChildren().values()) {

                    widget.setParent(carActivity);
                }
            }
        }
    }

    private void registerEntryButtonClickHandle() {
        final CarButton entryButton = ((WidgetManager) Services.getInstance(mCarApplication.getApplicationName(),
                "WidgetManager")).findEntryButton();
        if (entryButton != null) {
            try {
                entryButton.setOnClickListener(new CarButton.OnClickListener() {

                    @Override
                    public void onClick(CarButton button) {
                        mCarApplication.onEntryButtonClicked((CarEntryButton)button);
                    }
                });
            } catch (IllegalStateException e) {
                sLogger.d("No callbacks allowed for the Entry Button.");
            }
        } else {
            sLogger.d("No Entry Button defined.");
        }
    }

    /**
     * Register the {@link RhmiEventDispatcher.OnLumListener}.
     */
    private void registerLUMEvent() {
        ((RhmiEventDispatcher) Services.getInstance(mCarApplication.getApplicationName(), "RhmiEventDispatcher"))
                .setOnLumListener(mOnLumListener);
    }

    /**
     * Sends a {@link android.content.Intent} with action
     * com.sysalio.connected.app.ACTION_CAR_APPLICATION_STARTED.
     */
    public void sendOnCreateBroadcast() {
        sLogger.d("Sending broadcast intent %s %s",
                "com.sysalio.connected.app.ACTION_CAR_APPLICATION_STARTED", mCarApplication.getApplicationName());
        Intent intent = new Intent("com.sysalio.connected.app.ACTION_CAR_APPLICATION_STARTED");
        // Receivers identify the application by its name in EXTRA_APPLICATION_ID.
        intent.putExtra("EXTRA_APPLICATION_ID", mCarApplication.getApplicationName());
        mCarApplication.getAndroidContext().sendBroadcast(intent);
    }

    /**
     * Sends a {@link android.content.Intent} with action
     * com.sysalio.connected.app.ACTION_CAR_APPLICATION_STOPPED.
     */
    public void sendOnTerminateBroadcast() {
        sLogger.d("Sending broadcast intent %s %s",
                "com.sysalio.connected.app.ACTION_CAR_APPLICATION_STOPPED", mCarApplication.getApplicationName());
        Intent intent = new Intent("com.sysalio.connected.app.ACTION_CAR_APPLICATION_STOPPED");
        // Same extra as the started broadcast.
        intent.putExtra("EXTRA_APPLICATION_ID", mCarApplication.getApplicationName());
        mCarApplication.getAndroidContext().sendBroadcast(intent);
    }

	public Version getVersion() {
		return this.mCarApplication.getCarConnection().getVersion();
	}
}
