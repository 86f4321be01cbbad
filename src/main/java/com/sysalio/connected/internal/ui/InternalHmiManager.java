package com.sysalio.connected.internal.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sysalio.connected.Version;
import com.sysalio.connected.accessory.CarAccessoryConstants;
import com.sysalio.connected.internal.ui.action.ActionType;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarUiException;
import com.sysalio.connected.ui.HmiManager;
import com.sysalio.connected.ui.model.MultimediaInfo;
import com.sysalio.connected.ui.util.IOHelper;

import java.util.Locale;

/**
 * Forwards each request to the InternalApplication and turns its IllegalStateException into
 * CarUiException, so callers handle one checked exception type.
 */
public class InternalHmiManager implements HmiManager {
    private static final Logger sLogger = Logger.getLogger("connected.library.rhmi");
    private final InternalApplication mInternalApplication;
    private final Context mAndroidContext;

    /**
     * Instantiates a new InternalHmiManager object.
     * 
     * @param internalApplication
     *            an instance of a {@link InternalApplication}.
     * @param androidContext
     *            the android context used to send broadcast intents
     * 
     * @see com.sysalio.connected.internal.ui.InternalApplication
     */
    public InternalHmiManager(InternalApplication internalApplication, Context androidContext) {
        mInternalApplication = internalApplication;
        mAndroidContext = androidContext;
    }

    /**
     * Requests the popup with the given id to be shown.
     * 
     * @param eventId
     *            Identifies the popup event to be triggered.
     * 
     * @throws CarUiException
     *             when eventId is not available
     */
    @Override
    public final void showPopup(int eventId, Bundle data) throws CarUiException {
        try {
            this.mInternalApplication.triggerPopupEvent(eventId, true, data);

        } catch (final IllegalStateException e) {
            // The original exception is dropped and only the id is reported; Locale.US keeps the
            // number format independent of the device locale.
            final String message =
                    String.format(Locale.US, "There is no popupEvent defined for the id = %d",
                            eventId);
            throw new CarUiException(message);
        }
    }

    /**
     * Requests the popup with the given id to be hidden.
     * 
     * @param eventId
     *            Identifies the popup event to be triggered.
     * 
     * @throws CarUiException
     *             when eventId is not available
     */
    @Override
    public final void hidePopup(int eventId) throws CarUiException {
        try {
            // Hiding uses the same event id as showing, with the flag false and no data.
            this.mInternalApplication.triggerPopupEvent(eventId, false, null);
        } catch (final IllegalStateException e) {
            final String message =
                    String.format(Locale.US, "There is no popupEvent defined for the id = %d",
                            eventId);
            throw new CarUiException(message);
        }
    }

    /**
     * Notifies a status message on ConnectedDrive status bar.
     * 
     * @param message
     *            to notify
     * 
     * @throws CarUiException
     *             when message is not available
     */
    @Override
    public final void notifyStatus(String message) throws CarUiException {
        try {
            this.mInternalApplication.triggerStatusEvent(message);
        } catch (final IllegalStateException e) {
            // Only the message of the IllegalStateException is kept; it is not attached as the
            // cause.
            throw new CarUiException(e.getMessage());
        }
    }

    /**
     * Notifies a status message on ConnectedDrive status bar.
     * 
     * @param resourceId
     *            the raw message to notify
     * 
     * @throws CarUiException
     *             when resourceId is not available
     */
    @Override
    public final void notifyStatus(int resourceId) throws CarUiException {
        try {
            this.mInternalApplication.triggerStatusEvent(resourceId);
        } catch (final IllegalStateException e) {
            throw new CarUiException(e.getMessage());
        }
    }

    /**
     * Shows a statusbar icon on the ConnectedDrive status bar.
     * 
     * @param resourceId
     *            Id of the resource with the requested image is available at
     * 
     * @throws CarUiException
     *             when resourceId is not available
     */
    @Override
    public final void showStatusBarIcon(int resourceId) throws CarUiException {
        try {
            this.mInternalApplication.triggerNotificationIconEvent(resourceId, true);
        } catch (final IllegalStateException e) {
            throw new CarUiException(e.getMessage());
        }
    }

    /**
     * Hides the statusbar icon on the ConnectedDrive status bar.
     * 
     * @throws CarUiException
     *             hardly any reason to do so
     */
    @Override
    public final void hideStatusBarIcon() throws CarUiException {
        try {
            // No resource is given when hiding, so 0 is passed together with the false flag.
            this.mInternalApplication
                    .triggerNotificationIconEvent(0, false);

        } catch (final IllegalStateException e) {
            throw new CarUiException(e.getMessage());
        }
    }

    /**
     * Requests to open a state with ID.
     * 
     * @param resourceId
     *            the resource id
     */
    @Override
    public final void openState(int resourceId) {
        // Unlike the popup and status methods, exceptions from here propagate unchanged.
        mInternalApplication.openHMIState(resourceId);
    }

    /**
     * Requests to open http URL form the headunit.
     * 
     * @param httpUrl
     *            Web URL to open
     */
    @Override
    public final void openURL(String httpUrl) {
        mInternalApplication.triggerActionEvent(ActionType.OPEN, httpUrl);
    }

    /**
     * Provides the headunit with metadata of the current playing media.
     * 
     * @param mediaState
     *            Information of current media; null sends empty values
     */
    @Override
    public final void setMultimediaInfo(MultimediaInfo mediaState) throws CarUiException,
            IllegalArgumentException {

        // Empty defaults make a null mediaState still produce well-formed JSON with empty fields.
        String mediaArtist = "";
        String mediaTitle = "";
        String mediaAlbum = "";
        if (mediaState != null) {
            // Values go inside quoted JSON strings, so they are escaped; a title with a double
            // quote would otherwise end the string early.
            mediaTitle = IOHelper.escapeForJson(mediaState.title);
            mediaArtist = IOHelper.escapeForJson(mediaState.artist);
            mediaAlbum = IOHelper.escapeForJson(mediaState.album);
        }

        final Intent intent = new Intent("ACTION_QUERY_CDS_MULTIMEDIA_VALUE_UPDATE");
        // Only %s placeholders are used, so the default locale does not change the output; the
        // source field is always the fixed value.
        final String propertyValue = String
                .format("{\"multimedia\":"
                        + "{\"title\":\"%s\",\"artist\":\"%s\",\"album\":\"%s\",\"source\":61}}",
                        mediaTitle, mediaArtist, mediaAlbum);

        // The value type and the JSON text travel as two extras of the same broadcast intent.
        intent.putExtra("EXTRA_QUERY_CDS_VALUE_TYPE", 54);
        intent.putExtra("EXTRA_QUERY_CDS_VALUE_RESULT", propertyValue);

        sLogger.d("setMultimediaInfo sendBroadcast(%s)", propertyValue);

        // The broadcast is sent before the event below, so if that event throws CarUiException the
        // broadcast has already gone out.
        mAndroidContext.sendBroadcast(intent, CarAccessoryConstants.PERMISSION_INTERNAL_BROADCAST);

        try {
            // This path uses the raw, unescaped values with null fields replaced by "", and the
            // album is not passed.
            String title = "";
            String artist = "";
            if (mediaState != null) {
                if (mediaState.title != null) {
                    title = mediaState.title;
                }
                if (mediaState.artist != null) {
                    artist = mediaState.artist;
                }
            }
            mInternalApplication.triggerMultimediaInfoEvent(title, artist);
        } catch (final IllegalStateException e) {
            throw new CarUiException(e.getMessage());
        }
    }

    /**
     * Gets the version object.
     * 
     * @return current Version object.
     */
    @Override
    public Version getVersion() {
        return this.mInternalApplication.getVersion();
    }
}
