package com.sysalio.connected.base.ui.main.draggrid;

/**
 * Notified when a grid starts a drag and when it finishes one.
 */
public interface IDragListener {
    
    public void dragStarted();

    public void dragFinished();
}
