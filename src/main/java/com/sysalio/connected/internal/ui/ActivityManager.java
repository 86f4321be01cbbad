package com.sysalio.connected.internal.ui;

import android.os.Bundle;

import com.sysalio.connected.internal.ui.lifecycle.ActivityStatemachine;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.LocationInputCarActivity;
import com.sysalio.connected.ui.widget.CarWidget;
import com.google.common.base.Preconditions;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Activity Manager is responsible for the following tasks:
 * 
 * <UL>
 * <LI>Instantiating the car activities
 * <LI>Providing a list of car activities
 * <LI>Navigating between car activities
 * <LI>Synchronizing data object (Bundle) send and received between two car
 * activities
 * <LI>Keeping track of the back stack by keeping a statemachine for each car
 * activity
 * </UL>
 */
public class ActivityManager {
    /**
     * All instances share one logger category with the rest of the UI package.
     */
    private static final Logger mLogger = Logger
            .getLogger("connected.library.ui");

    /**
     * Keyed by fully qualified class name, so each CarActivity class has at most one instance.
     */
    private final Map<String, CarActivity> mActivities;
    /**
     * Keyed by state id. show, hide and destroy look up here without a null check, so each
     * activity's statemachine must be added through addStatemachine before any focus, visibility
     * or terminate event reaches it.
     */
    private final Map<Integer, ActivityStatemachine> mStatemachines;
    private final TransferDataSynchronizer mTransferDataSynchronizer;
    private final ResultDataSynchronizer mResultDataSynchronizer;
    private final String mAppName;

    /**
     * A {@link RhmiEventDispatcher.OnFocusChangedListener} implementation which
     * forwards focusChanged events to the {@link CarActivity}.
     */
    private final RhmiEventDispatcher.OnFocusChangedListener mOnFocusChangedListener = new RhmiEventDispatcher.OnFocusChangedListener() {
        @Override
        public void onFocusChanged(CarWidget widget, boolean isFocused) {
            // Widget ids are matched against activity state ids, so only events for a state widget
            // reach an activity. Events for other widgets are only logged.
            CarActivity activity = findActivityForWidgetId(widget.getId());

            if (activity != null) {
                onActivityFocusChanged(activity, isFocused);
            } else {
                mLogger.d("No CarActivity class defined for state id = %d",
                        widget.getId());
            }
        }

    };

    /**
     * A {@link RhmiEventDispatcher.OnVisibilityChangedListener} implementation
     * which forwards visibilityChanged events to the {@link CarActivity}.
     */
    private final RhmiEventDispatcher.OnVisibilityChangedListener mOnVisibilityChangedListener = new RhmiEventDispatcher.OnVisibilityChangedListener() {
        @Override
        public void onVisibilityChanged(CarWidget widget, boolean isVisible) {
            // Same matching as the focus listener: the widget id must equal an activity's state
            // id.
            CarActivity activity = findActivityForWidgetId(widget.getId());

            if (activity != null) {
                onActivityVisibilityChanged(activity, isVisible);
            } else {
                mLogger.d("No CarActivity class defined for state id = %d",
                        widget.getId());
            }
        }

    };

    /**
     * Constructor.
     */
    public ActivityManager(String appName) {
        mLogger.d("Constructor");

        mAppName = appName;

        // The maps are created before registerListeners, because the listeners read mActivities as
        // soon as events arrive.
        mActivities = new HashMap<String, CarActivity>();
        mStatemachines = new HashMap<Integer, ActivityStatemachine>();

        // Needs the RhmiEventDispatcher provider to be registered for mAppName already, or the
        // lookup inside cannot return a dispatcher.
        registerListeners();

        mTransferDataSynchronizer = new TransferDataSynchronizer();
        mResultDataSynchronizer = new ResultDataSynchronizer();
    }

    /**
     * Returns a car activity for a given state class name.
     * 
     * @param activityName
     *            Car activity name.
     * 
     * @return Car activity instance
     */
    public CarActivity findActivityForName(String activityName) {
        // Returns null for names that were never instantiated.
        return mActivities.get(activityName);
    }

    /**
     * Initializes instances of car activities with reflection.
     * 
     * @param activities
     *            Car activities.
     * 
     * @throws NullPointerException
     *             if activities is null
     */
    public void initActivities(List<String> activities)
            throws NullPointerException {
        Preconditions.checkNotNull(activities);
        Class<? extends CarActivity> activityClazz = null;

        for (String activityClassName : activities) {

            try {
                // Each name must be a fully qualified class name that extends CarActivity. Names
                // that are not found or do not fit are logged, and the loop goes on.
                activityClazz = Class.forName(activityClassName).asSubclass(
                        CarActivity.class);
            } catch (ClassNotFoundException e) {
                mLogger.w(e.getCause(), "Class %s not found.", activityClassName);
            } catch (ClassCastException e) {
                mLogger.w(e.getCause(), "Class %s is not a CarActivity derived class.", activityClassName);
            }
            if (activityClazz != null) {
                createCarActivity(activityClazz);
            }
        }
    }

    /**
     * Creates a LocationInputCarActivity for a given locationInputView and
     * attaches these to each other.
     * 
     * @param widget
     *            CarWidget instance.
     */
    void createLocationInputActivity(CarWidget widget) {
        // Goes through createCarActivity, so a second call for the same class returns null and
        // leaves the state id of the existing instance unchanged.
        LocationInputCarActivity locationInputActivity = (LocationInputCarActivity) createCarActivity(LocationInputCarActivity.class);
        if (locationInputActivity != null) {
            locationInputActivity.setStateId(widget.getId());
        }
    }

    /**
     * Initiate for each startForResult call on this class dedicated transfer
     * and result stack entries.
     * 
     * @param stateId
     *            State identifier of the CarActivity which is called for a
     *            result.
     * @param requestCode
     *            User defined request code.
     * @param data
     *            Data object to be sent to result class.
     */
    public void initStartForResult(int stateId, int requestCode, Bundle data) {
        // Reserves a result entry for the caller's state id with result code 0 and ready false.
        // handleResult later fills it in, and popResultDataFromStack reads it back.
        mResultDataSynchronizer.push(new ResultData(stateId, null, requestCode, 0, false));
        mTransferDataSynchronizer.push(new TransferData(data));
    }

    /**
     * Called by the RhmiCarActivity. Handles the data of an activity for
     * result. In case the receiving CarActivity is in a pause state, this
     * method will ensure the validity of the result data on its resume() life
     * cycle event. In case the receiving CarActivity is not in a pause state,
     * its data is readily available. This method in this circumstance marks
     * data stored in the data synchronizer instance as ready to be consumed by
     * the component awaiting for it.
     * 
     * @param carActivityClass
     *            Class of the CarActivity which is returning a result.
     * @param resultCode
     *            Provided result code.
     * @param data
     *            Provided data.
     */
    public void handleResult(Class<? extends CarActivity> carActivityClass, int resultCode, Bundle data) {
        // The head of the result stack is updated before the activity is even looked up, so this
        // happens even for a null or unknown class.
        updateStackHead(resultCode, data);
        CarActivity activity = null;
        if (carActivityClass != null) {
            activity = findActivityForName(carActivityClass.getName());
        }
        
        if (activity != null) {
            // No entry for this state id means the receiver was paused and had none reserved. A
            // ready entry is then placed just before the head, with request code -1.
            if (!mResultDataSynchronizer.containsState(activity.getStateId())) {
                mLogger.d("handleResult(%s, %d) for an activity in pause state", carActivityClass.getName(), resultCode);
                // return the result data ahead of the next block
                mResultDataSynchronizer.insertBeforeHead(
                        new ResultData(activity.getStateId(), data, -1, resultCode, true));
            } else {
                copyResultDataForStateId(activity.getStateId());
            }
            // notify the state machine that a result has arrived and should be handled on resume() life cycle event
            activity.getStatemachine().onSettingResult();
        }
    }

    /**
     * Writes the result code and data onto the head entry and marks it ready.
     */
    private void updateStackHead(int resultCode, Bundle data) {
        mResultDataSynchronizer.setResultCode(resultCode);
        mResultDataSynchronizer.setData(data);
        mResultDataSynchronizer.setReady(true);
    }

    /**
     * Pushes the data sent to the next car activity onto the transfer stack.
     */
    public void onDataSent(Bundle data) {
        mTransferDataSynchronizer.push(new TransferData(data));
    }

    /**
     * Called by the RhmiCarActivity.
     * 
     * @return The event data.
     */
    public Bundle popTransferDataFromStack() {
        Bundle data = null;

        // Returns null when nothing was sent, for example for an activity started without data.
        TransferData td = mTransferDataSynchronizer.pop();

        if (td != null) {
            data = td.getData();
        }

        return data;
    }

    /**
     * Called by the RhmiCarActivity.
     * 
     * @return The event data.
     */
    public ResultData popResultDataFromStack(int stateId) {

        mLogger.d("popResultDataFromStack(%d)", stateId);

        mLogger.d(mResultDataSynchronizer.toString());

        // Entries above the first one with a matching state id are popped and thrown away. If none
        // matches, the stack ends up empty and null is returned.
        ResultData rd = mResultDataSynchronizer.pop();

        while ((rd != null) && rd.getStateId() != stateId) {

            rd = mResultDataSynchronizer.pop();
        }
        mLogger.d(mResultDataSynchronizer.toString());

        return rd;
    }

    /**
     * Called by the RhmiCarActivity.
     * 
     * @param stateId
     *            State identifier of the ResultData object.
     */
    public void copyResultDataForStateId(int stateId) {

        mLogger.d("copyResultDataForStateId(%d)", stateId);

        mLogger.d(mResultDataSynchronizer.toString());

        mResultDataSynchronizer.copyToId(stateId);

        mLogger.d(mResultDataSynchronizer.toString());
    }

    /**
     * Returns all instantiated car activities.
     * 
     * @return Car activities.
     */
    public Collection<CarActivity> getActivities() {
        // A live view of the map, not a copy, so it changes when activities are added or terminate
        // clears the map.
        return mActivities.values();
    }

    /**
     * Adds an activity statemachine to the internal statemachine map.
     * 
     * @param stateId
     *            State identifier of the car activity.
     * @param stateMachine
     *            Car activity statemachine.
     */
    public void addStatemachine(int stateId, ActivityStatemachine stateMachine) {
        mStatemachines.put(stateId, stateMachine);
    }

    /**
     * Destroys the managed activities.
     */
    public void terminate() {
        // Each activity's statemachine gets onDestroy before the map is cleared. A missing
        // statemachine stops the loop with an exception.
        for (CarActivity carActivity : mActivities.values()) {
            destroyActivity(carActivity);
        }
        mActivities.clear();
    }

    private void registerListeners() {
        ((RhmiEventDispatcher) Services.getInstance(mAppName,
                "RhmiEventDispatcher")).addOnFocusChangedListener(mOnFocusChangedListener);
        ((RhmiEventDispatcher) Services.getInstance(mAppName,
                "RhmiEventDispatcher")).addOnVisibilityChangedListener(mOnVisibilityChangedListener);
    }

    /**
     * Linear scan that returns the first activity whose state id equals id, or null.
     */
    private CarActivity findActivityForWidgetId(int id) {
        CarActivity activity = null;
        for (CarActivity candidate : mActivities.values()) {
            if (id == candidate.getStateId()) {
                activity = candidate;
                break;
            }
        }
        return activity;
    }

    private void onActivityFocusChanged(CarActivity activity, boolean isFocused) {
        // Focus and visibility map to the same show and hide transitions.
        if (isFocused) {
            showActivity(activity);
        } else {
            hideActivity(activity);
        }
    }

    private void onActivityVisibilityChanged(CarActivity activity,
            boolean isVisible) {
        if (isVisible) {
            showActivity(activity);
        } else {
            hideActivity(activity);
        }
    }

    private void showActivity(CarActivity activity) {
        mStatemachines.get(activity.getStateId()).onShow();
    }

    private void hideActivity(CarActivity activity) {
        mStatemachines.get(activity.getStateId()).onHide();
    }

    private void destroyActivity(CarActivity activity) {
        mStatemachines.get(activity.getStateId()).onDestroy();
    }

    /**
     * Returns null for a null class, for a class already present, or when instantiation fails.
     * Only new instances are stored.
     */
    private CarActivity createCarActivity(Class<? extends CarActivity> activityClazz) {
        CarActivity newActivity = null;
        if (activityClazz != null) {

            String name = activityClazz.getName();

            // Do not create the activity if already exists.
            if (!mActivities.containsKey(name)) {

                newActivity = instantiateCarActivity(activityClazz);
                if (newActivity != null) {
                    mActivities.put(name, newActivity);
                }
            }
        }

        return newActivity;
    }

    private CarActivity instantiateCarActivity(Class<? extends CarActivity> activityClazz) {
        CarActivity carActivity = null;
        try {
            // Needs an accessible no-argument constructor. Otherwise the failure is logged and
            // null is returned.
            carActivity = activityClazz.newInstance();
        } catch (InstantiationException e) {
            mLogger.w(e.getCause(), "Class %s not found.", activityClazz.getName());
        } catch (IllegalAccessException e) {
            mLogger.w(e.getCause(), "Class %s not found.", activityClazz.getName());
        }
        return carActivity;
    }
}
