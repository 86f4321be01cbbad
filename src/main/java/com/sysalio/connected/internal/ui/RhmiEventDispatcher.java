/*
 * Routes decoded RHMI events for one app to listeners registered by widget code. dispatchEvent
 * turns the event id into an RhmiEvent, resolves the component id to a CarWidget through the
 * WidgetManager that Services holds under this app's name, then reads typed values out of the
 * Byte-keyed argument map using RhmiParameterType keys. Focus and visibility changes go to every
 * listener in their lists, data requests go only to the listener registered for that widget's id,
 * and restore-HMI state ids go to the single LUM listener. Missing arguments fall back to false or
 * 0 and are logged.
 */
package com.sysalio.connected.internal.ui;

import android.annotation.SuppressLint;

import com.sysalio.connected.internal.ui.util.HmiHelper;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.widget.CarWidget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RhmiEventDispatcher {

    /**
     * Logger.
     */
    private static final Logger logger = Logger.getLogger("connected.library.rhmi");

    public interface OnFocusChangedListener {
        void onFocusChanged(CarWidget widget, boolean focused);
    }

    public interface OnRequestDataListener {
        void onRequestData(CarWidget widget, int from, int size);
    }

    public interface OnVisibilityChangedListener {
        void onVisibilityChanged(CarWidget widget, boolean visible);
    }

    /**
     * Receives the RESTORE_HMI state ids in their original order; entries that failed to parse are
     * null.
     */
    public interface OnLumListener {
        void onLum(Integer[] stateIds);
    }

    private final List<OnFocusChangedListener> mOnFocusChangeListeners = new ArrayList<OnFocusChangedListener>();
    private final List<OnVisibilityChangedListener> mOnVisibilityChangeListeners = new ArrayList<OnVisibilityChangedListener>();
    /**
     * One listener per widget id; registering again for the same id replaces the earlier one.
     */
    private final Map<Integer, OnRequestDataListener> mOnRequestDataListeners = new HashMap<Integer, OnRequestDataListener>();
    private OnLumListener mOnLumListener;
    /**
     * Used as the Services lookup prefix for the WidgetManager and in log output.
     */
    private final String mAppName;

    /**
     * Suppresses the lint suggestion to replace the Integer-keyed HashMap with a SparseArray.
     */
    @SuppressLint("UseSparseArrays")
    public RhmiEventDispatcher(String appName) {
        mAppName = appName;
    }

    /**
     * Calls the related Listeners dependent on the event.
     * 
     * @param ident
     *            The Unique-Identifier o the called App
     * @param componentId
     *            The Unique-Identifier of the called Component
     * @param eventId
     *            The Unique-Identifier of the Event
     * @param args
     *            The addtitional arguments of the Event.
     */
    public void dispatchEvent(String ident, Integer componentId, Integer eventId, Map<Byte, Object> args) {
        logger.d("Rhmi Event arrived for App %s (%d, %d, %s)", mAppName, eventId, componentId,
                (args != null) ? args.toString() : "");

        RhmiEvent event = RhmiEvent.readFromInt(eventId);
        if (event != null) {
            switch (event) {
                case FOCUS:
                    // getWidget throws IllegalStateException for an unknown component before any
                    // listener is called.
                    notifyFocusChanged(getWidget(componentId, eventId), args);
                    break;

                case REQUESTDATA:
                    notifyRequestData(getWidget(componentId, eventId), args);
                    break;

                case VISIBLE:
                    notifyVisibilityChanged(getWidget(componentId, eventId), args);
                    break;

                case RESTORE_HMI:
                    // RESTORE_HMI ignores componentId, so no widget lookup happens and an unknown
                    // component cannot make it throw.
                    notifyRestoreHmi(args);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Throws IllegalArgumentException from Services if no WidgetManager provider is registered for
     * this app.
     */
    private CarWidget getWidget(int componentId, int eventId) {
        WidgetManager wm = (WidgetManager) Services.getInstance(mAppName,
                Services.SERVICE_WIDGET_MANAGER);
        CarWidget widget = wm.findWidgetById(componentId);
        // Throw on unknown widget component
        if (widget == null) {
            String message = String.format("RHMI Event (%d) received for a unknown component id (%d)", eventId,
                    componentId);
            throw new IllegalStateException(message);
        }
        return widget;
    }

    private void notifyFocusChanged(CarWidget widget, Map<Byte, Object> args) {
        boolean focused = false;
        try {
            // A missing key returns null and unboxing it throws NullPointerException, as does a
            // null args map; both leave focused false. A value of another type throws
            // ClassCastException, which is not caught here.
            focused = (Boolean) args.get(RhmiParameterType.HMIEVENT_PARAM_FOCUS.toByte());
        } catch (NullPointerException e) {
            logger.w("Wrong argument for HMIEVENT_PARAM_FOCUS event");
        }
        // Every listener runs in registration order, including one added more than once.
        for (OnFocusChangedListener l : mOnFocusChangeListeners) {
            l.onFocusChanged(widget, focused);
        }
    }

    private void notifyRequestData(CarWidget widget, Map<Byte, Object> args) {
        int from = 0;
        int size = 0;
        try {
            // from is assigned before size is read, so if reading size fails, from keeps its value
            // and size stays 0.
            from = HmiHelper.convertPrimitiveToInteger(args.get(RhmiParameterType.HMIEVENT_PARAM_REQUESTDATA_FROM.toByte()));
            size = HmiHelper.convertPrimitiveToInteger(args.get(RhmiParameterType.HMIEVENT_PARAM_REQUESTDATA_SIZE.toByte()));
        } catch (NullPointerException e) {
            logger.w("Wrong argument for HMIEVENT_PARAM_FOCUS event");
        } catch (ClassCastException e) {
            logger.w(args.toString());
        }

        OnRequestDataListener l = mOnRequestDataListeners.get(widget.getId());
        // With no listener for this widget id the request is dropped.
        if (l != null) {
            l.onRequestData(widget, from, size);
        }
    }

    private void notifyVisibilityChanged(CarWidget widget, Map<Byte, Object> args) {
        boolean visible = false;

        try {
            visible = (Boolean) args.get(RhmiParameterType.HMIEVENT_PARAM_VISIBLE.toByte());
        } catch (NullPointerException e) {
            logger.w("Wrong argument for HMIEVENT_PARAM_VISIBLE event");
        }
        for (OnVisibilityChangedListener l : mOnVisibilityChangeListeners) {
            l.onVisibilityChanged(widget, visible);
        }
    }

    private void notifyRestoreHmi(Map<Byte, Object> args) {
        try {
            String stateIdsStr = (String) args.get(RhmiParameterType.PARAM_VALUE.toByte());
            // An empty string yields no callback. A missing value makes isEmpty throw
            // NullPointerException, caught below; a non-String value throws ClassCastException out
            // of this method.
            if (!stateIdsStr.isEmpty()) {
                // split drops trailing empty strings, so "4,5," gives two entries, but an empty
                // middle entry as in "4,,5" stays and fails to parse.
                String arr[] = stateIdsStr.split(",");
                Integer res[] = new Integer[arr.length];
                String toString = "";
                for (int i = 0; i < arr.length; i++) {
                    try {
                        // Failed entries stay null so positions match the input: "3,x,7" gives [3,
                        // null, 7] and logs "3 7 ". parseInt does not trim, so " 7" also fails.
                        res[i] = Integer.parseInt(arr[i]);
                        toString += res[i] + " ";
                    } catch (NumberFormatException e) {
                        logger.d("Wrong argument for PARAM_VALUE event");
                    }
                }

                logger.d("LUM - %s --> %s", stateIdsStr, toString);

                // Without a LUM listener the parsed ids are only logged.
                if (mOnLumListener != null) {
                    mOnLumListener.onLum(res);
                }
            }
        } catch (NullPointerException e) {
            logger.d("Wrong argument for PARAM_VALUE event");
        }
    }

    public void addOnFocusChangedListener(OnFocusChangedListener l) {
        mOnFocusChangeListeners.add(l);
    }

    public void addOnRequestDataListener(int widgetId, OnRequestDataListener l) {
        mOnRequestDataListeners.put(widgetId, l);
    }

    public void addOnVisibilityChangedListener(OnVisibilityChangedListener l) {
        mOnVisibilityChangeListeners.add(l);
    }

    public void setOnLumListener(OnLumListener l) {
        mOnLumListener = l;
    }
}
