package com.sysalio.connected.internal.limitation;

import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;

/**
 * Resource monitor of the car: a JSON summary of the HMI process's memory, per handle.
 */
public interface LimitationAdapter {

    int create() throws ConnectionException, PermissionDeniedException;

    void dispose(int handle) throws ConnectionException, PermissionDeniedException;

    String getSummary(int handle) throws ConnectionException;
}
