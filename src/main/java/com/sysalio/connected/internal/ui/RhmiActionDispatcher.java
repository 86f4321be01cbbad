package com.sysalio.connected.internal.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class registers action listeners for widgets and dispatches action
 * events to it.
 * 
 */
public class RhmiActionDispatcher {

    /**
     * Keys are action ids; each list keeps its listeners in registration order, without
     * duplicates.
     */
    private final Map<Integer, List<OnActionListener>> mActionListeners =
            new HashMap<Integer, List<OnActionListener>>();
    private final String mAppName;

    public RhmiActionDispatcher(String appName) {
        mAppName = appName;
    }

    /**
     * This method dispatches incoming action from HU to its registered action
     * listeners
     * 
     * @param modelIndex
     *            the model index of RHMI action
     * @param componentId
     *            the component ID which has triggered action
     * @param actionId
     *            the action ID of triggered action
     * @param args
     *            the action related parameters
     */
    public void dispatchAction(int modelIndex, String componentId, int actionId,
            Map<Byte, Object> args) {
        // Actions with no registered listener are ignored; listeners run in registration order on
        // the calling thread.
        final List<OnActionListener> list = mActionListeners.get(actionId);

        if (list != null) {
            for (final OnActionListener l : list) {
                l.onAction(actionId, args);
            }
        }
    }

    /**
     * Adds an OnActionListener to listen to a certain action.
     * 
     * @param actionId
     *            the actionId
     * @param l
     *            the actionListener to be added
     * @exception IllegalStateException
     *                Thrown if the widget manager rejects the action id.
     */
    public void addActionListener(int actionId, OnActionListener l) throws IllegalStateException {
        final WidgetManager widgetManager =
                (WidgetManager) Services.getInstance(mAppName, "WidgetManager");
        // The id is checked before anything is stored, so a rejected id leaves the map unchanged.
        widgetManager.checkAction(actionId);

        List<OnActionListener> list = mActionListeners.get(actionId);
        if (list == null) {
            list = new ArrayList<OnActionListener>();
            mActionListeners.put(actionId, list);
        }
        // A listener added twice for the same id (by equals) is called only once.
        if (!list.contains(l)) {
            list.add(l);
        }
    }
}
