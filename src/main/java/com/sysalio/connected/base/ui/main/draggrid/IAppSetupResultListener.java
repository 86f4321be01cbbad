package com.sysalio.connected.base.ui.main.draggrid;

/**
 * Gets a pass or fail result; DragGridView flips the item on true.
 */
public interface IAppSetupResultListener {
    public void finished(boolean result);
}
