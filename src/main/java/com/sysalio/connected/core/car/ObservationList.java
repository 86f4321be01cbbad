package com.sysalio.connected.core.car;

import com.sysalio.connected.internal.car.InternalCarDataManager;
import com.sysalio.connected.internal.util.Logger;

import java.util.HashMap;

/**
 * This class enables the management of CDS observations
 */
public class ObservationList extends HashMap<Integer, CdsProperty> {

    private static final long serialVersionUID = 1L;

    private static final Logger sLogger = Logger.getLogger("connected.core.car");

    private final InternalCarDataManager mCdsManager;

    /**
     * Creates an instance of the class ObservationList.
     *
     * @param cdsManager
     *            the CDS manager.
     */
    public ObservationList(InternalCarDataManager cdsManager) {
        super();
        mCdsManager = cdsManager;
    }

    /**
     * Adds or replaces an observation and registers a listener at the CDS manager, if present.
     *
     * @param type
     *            the CDS value type.
     * @param poll
     *            the observation to add.
     * @return the previous observation for the type, or <code>null</code> if
     *         there was none.
     */
    @Override
    public CdsProperty put(Integer type, CdsProperty poll) {
        sLogger.d("put(%d)", type);

        if (mCdsManager != null) {
            if (containsKey(type)) {
                if (poll.interval < get(type).interval) {
                    mCdsManager.removeListener(poll.type);
                    mCdsManager.addListener(poll.type, poll.interval);
                }
            } else {
                mCdsManager.addListener(poll.type, poll.interval);
            }
        }

        return super.put(type, poll);
    }

    /**
     * Removes an observation and its listener at the CDS manager, if present.
     *
     * @param key
     *            the value to remove.
     * @return the observation, if this list contains the given value, otherwise
     *         <code>null</code> is returned.
     */
    @Override
    public CdsProperty remove(Object key) {
        sLogger.d("remove(%d)", key);
        CdsProperty poll = get(key);

        if (poll != null) {
            if (mCdsManager != null) {
                mCdsManager.removeListener(poll.type);
            }
        }

        return super.remove(key);
    }

    /**
     * Removes all values from the observation list.
     */
    @Override
    public void clear() {
        @SuppressWarnings("unchecked")
        HashMap<Integer, CdsProperty> tmpList = (HashMap<Integer, CdsProperty>) clone();

        for (Integer key : tmpList.keySet()) {
            remove(key);
        }
    }

    /**
     * Updates the last known value for a CDS value.
     *
     * @param ident
     *            the CDS value identifier.
     * @param value
     *            the value.
     */
    public void updateValue(String ident, String value) {
        try {
            int type = Integer.parseInt(ident);
            sLogger.d("updateValue(%s, %s)", ident, value);
            updateProperty(type, value);
        } catch (NumberFormatException ex) {
            // not a numeric identifier, ignore
        }

    }

    /**
     * Updates the last known value for a CDS value.
     *
     * @param type
     *            the CDS value type.
     * @param value
     *            the value.
     */
    public void updateValue(int type, String value) {
        sLogger.d("updateValue(%d, %s)", type, value);
        updateProperty(type, value);
    }

    /**
     * Gets the last known value for a CDS value.
     *
     * @param type
     *            the CDS value type.
     * @return the last known value for a CDS value, or <code>null</code> if the
     *         CDS value isn't known.
     */
    public String getLastKnownValue(int type) {
        CdsProperty property = get(type);
        String value = null;

        if (property != null) {
            value = property.lastKnownValue;
        }

        return value;
    }

    private void updateProperty(int type, String value) {
        CdsProperty property = get(type);

        if (property != null) {
            sLogger.d("updateProperty(%d, %s)", type, value);
            property.lastKnownValue = value;
        } else {
            // property not found
            sLogger.d("updateProperty(%d) - key not found", type);
        }
    }
}
