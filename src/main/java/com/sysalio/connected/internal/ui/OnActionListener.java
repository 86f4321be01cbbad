package com.sysalio.connected.internal.ui;

import java.util.Map;

/**
 * Receives the actions the HMI triggers for an action id registered with the
 * {@link RhmiActionDispatcher}.
 */
public interface OnActionListener {

    /**
     * @param actionId the id of the triggered action.
     * @param args the action arguments, keyed by {@link RhmiParameterType} ids.
     */
    void onAction(int actionId, Map<Byte, Object> args);
}
