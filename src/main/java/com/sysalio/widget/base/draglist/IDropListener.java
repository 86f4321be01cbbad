package com.sysalio.widget.base.draglist;

/**
 * Interface for the drop action
 */
public interface IDropListener {
    /**
     * Both values are list positions: the dragged item and the item under the drop point.
     */
    public void onDrop(int dragListIndex, int dropListIndex);
}
