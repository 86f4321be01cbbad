package com.sysalio.connected.ui;

import android.os.Bundle;

import com.sysalio.connected.Version;
import com.sysalio.connected.ui.model.MultimediaInfo;

/**
 * <p>
 * This interface defines all actions available for HMI manager of mobile app.
 */
public interface HmiManager {

    /**
     * Notify user. This method does add current state ID.
     * 
     * @param statusId
     *            Status text ID.
     */
    public void notifyStatus(int statusId) throws CarUiException;

    /**
     * Notify user. This method does add current state ID.
     * 
     * @param statusText
     *            Status text.
     */
    public void notifyStatus(String statusText) throws CarUiException;

    /**
     * Show an icon in CarStatusbar.
     * 
     * @param statusbarIconId
     *            Icon or animation file name or resource ID.
     * @throws CarUiException
     *             Exception.
     */
    public void showStatusBarIcon(int statusbarIconId) throws CarUiException;

    /**
     * Hide an icon in CarStatusbar that was shown before.
     * 
     * @throws CarUiException
     *             Exception.
     */
    public void hideStatusBarIcon() throws CarUiException;

    /**
     * Show a popup on top of Car. The popup coming from Connected is a default
     * popup.
     * 
     * @param popupId
     *            Resource id of popup.
     * @param options
     *            Options.
     * @throws CarUiException
     *             Exception.
     * @deprecated
     */
    @Deprecated
    public void showPopup(int popupId, Bundle options) throws CarUiException;

    /**
     * Hide a popup that was shown.
     * 
     * @param popupId
     *            Resource id of popup.
     * @throws CarUiException
     *             Exception.
     * @deprecated
     */
    @Deprecated
    public void hidePopup(int popupId) throws CarUiException;

    /**
     * Opens URL in CarBrowser.
     * 
     * @param url
     *            A valid URL.
     */
    public void openURL(String url);

    /**
     * Open a state.
     */
    public void openState(int stateId);

    /**
     * Set multimedia information.
     */
    public void setMultimediaInfo(MultimediaInfo info) throws CarUiException,
            IllegalArgumentException;

    /**
     * Get API version of connected library.
     * 
     * @return the version of connected library.
     */
    public Version getVersion();

}
