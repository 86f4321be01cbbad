package com.sysalio.widget.base.holder;

/**
 * Callback interface for clicks on the {@link ToggleHolder}.
 * 
 *  @see {@link ToggleHolder}
 */
public interface IToggleListener {
    /**
     * @param holder {@link ToggleHolder} object to find out which object descriped by 
     *      {@link ToggleHolder#getID()} was toggled.
     */
    void onToggle(ToggleHolder holder);
}
