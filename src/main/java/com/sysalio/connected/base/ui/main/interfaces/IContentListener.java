package com.sysalio.connected.base.ui.main.interfaces;

/**
 * Interface for updating content.
 */
public interface IContentListener {

    /**
     * Updates the content.
     */
    abstract void update();
}
