package com.sysalio.connected.base.ui.main.draggrid;

/**
 * Told when a dragged item starts moving and when the drag finishes.
 */
public interface IAppProgressListener {
    public void inProgress(DragListApplicationItem item);

    public void finished();
}
