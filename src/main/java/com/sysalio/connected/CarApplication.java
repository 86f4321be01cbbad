package com.sysalio.connected;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sysalio.connected.internal.speech.InternalSpeechManager;
import com.sysalio.connected.internal.speech.SpeechManager;
import com.sysalio.connected.internal.ui.InternalApplication;
import com.sysalio.connected.internal.ui.InternalContactsManager;
import com.sysalio.connected.internal.ui.InternalHmiManager;
import com.sysalio.connected.internal.ui.InternalNavigationManager;
import com.sysalio.connected.internal.ui.resource.CarAssetManagerAndroid;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.CarAssetManager;
import com.sysalio.connected.ui.CarUiException;
import com.sysalio.connected.ui.ContactsManager;
import com.sysalio.connected.ui.HmiManager;
import com.sysalio.connected.ui.NavigationManager;
import com.sysalio.connected.ui.widget.CarEntryButton;

/**
 * An implementation of {@link CarContext} that you should extend if you want
 * to create a Car-Application that has its own RHMI.
 */
public class CarApplication extends CarContext {

    /**
     * The logger to use for this class.
     */
    private static final Logger sLogger = Logger.getLogger("connected.library.ui");

    private final InternalApplication mInternalApplication;

    private SpeechManager mSpeechManager;

    private NavigationManager mNavigationManager;

    private final CarAssetManager mCarAssetManager;

    private HmiManager mHmiManager;

    private ContactsManager mContactsManager;

    private boolean isRhmiApp;

    /**
     * Creates a new CarApplication, providing the required information.
     *
     * @param appName
     *            the name of the application
     * @param securityServiceAction
     *            action to fire to communicate with the security service
     * @param context
     *            Android application context
     */
    public CarApplication(String appName, String securityServiceAction, Context context) {
        // Name, security action and context are set before the helpers below are built from this
        // object and appName.
        setApplicationName(appName);
        setSecurityServiceAction(securityServiceAction);
        setAndroidContext(context);

        mInternalApplication = new InternalApplication(this);

        // Setup car asset manager
        mCarAssetManager = new CarAssetManagerAndroid(context, appName);
    }

    /**
     * Start a RHMI CarActivity.
     *
     * @param client
     *            class that implements CarActivity.
     * @param data
     *            arguments that can be passed to the client activity.
     * @throws CarUiException
     *             in case the starting of the CarActivity fails on the car side.
     * @throws NullPointerException
     *             if {@code client} is {@code null}.
     */
    public final void startCarActivity(final Class<? extends CarActivity> client, Bundle data)
            throws CarUiException, NullPointerException {
        // Any CarUiException from the internal application is passed through unchanged.
        mInternalApplication.startCarActivity(client, data);
    }

    /**
     * Return the CarAssetManager that allows access to images, fonts and
     * other resources bundled with the app.
     *
     * @return the CarAssetManager for accessing resources
     */
    public final CarAssetManager getCarAssetManager() {
        return mCarAssetManager;
    }

    /**
     * Get the {@link SpeechManager} of the application for accessing
     * Speech Interaction methods.
     *
     * @return the {@link SpeechManager}
     */
    public SpeechManager getSpeechManager() {
        // Created on first request and kept for the life of this object; disconnect never clears
        // it.
        if (mSpeechManager == null) {
            mSpeechManager = new InternalSpeechManager(this);
        }
        return mSpeechManager;
    }

    /**
     * Get the navigation manager of the application.
     *
     * @return the {@link NavigationManager}
     */
    public NavigationManager getNavigationManager() {
        if (mNavigationManager == null) {
            // Lazily created like the speech manager; shares the single internal application.
            mNavigationManager = new InternalNavigationManager(mInternalApplication);
        }
        return mNavigationManager;
    }

    /**
     * Get the hmi manager of the application.
     *
     * @return the {@link HmiManager}
     */
    public HmiManager getHmiManager() {
        if (mHmiManager == null) {
            // Lazily created; needs the Android context, so it must not be requested before the
            // constructor has set it.
            mHmiManager = new InternalHmiManager(mInternalApplication, getAndroidContext());
        }
        return mHmiManager;
    }

    /**
     * Get the contacts manager of the application.
     *
     * @return the {@link ContactsManager}
     */
    public ContactsManager getContactsManager() {
        if (mContactsManager == null) {
            // Lazily created and reused on every later call.
            mContactsManager = new InternalContactsManager(mInternalApplication);
        }
        return mContactsManager;
    }

    /**
     * Override this method if you want to handle car entry button events.
     *
     * @param btn
     *            the {@link CarEntryButton} with the id of the button that was pressed
     */
    public void onEntryButtonClicked(CarEntryButton btn) {
        // The concatenation turns the id into a String for %s; a null btn throws
        // NullPointerException.
        sLogger.d("onEntryButtonClicked( %s )", btn.getId() + "");
    }

    @Override
    protected void onCreate() {
        sLogger.d("CarApplication: onCreate()");
        // The base hook runs first, then RHMI setup.
        super.onCreate();
        // The cast holds because the constructor always assigns a CarAssetManagerAndroid. RHMI is
        // set up only when a UI description exists, and isRhmiApp records that so
        // terminateInternalApp terminates only what was set up.
        if (((CarAssetManagerAndroid)mCarAssetManager).uiDescriptionExists()) {
            mInternalApplication.initializeRhmi();
            isRhmiApp = true;
        }
        // Sent whether or not an RHMI was set up.
        mInternalApplication.sendOnCreateBroadcast();
    }

    @Override
    protected void onTerminate() {
        // Does not terminate the internal application; CarContext.disconnect calls
        // terminateInternalApp separately, right after onTerminate.
        sLogger.d("CarApplication: onTerminate()");
    }

    /**
     * Notify the host if it should start the application automatically if the car is
     * connected.
     *
     * @param autostart
     *            flag whether the host should start the application whenever the car gets
     *            connected to the phone.
     */
    public void notifyAutostart(final boolean autostart) {
        // Carries the application name as the id, so the receiver can tell apps apart.
        Intent intent = new Intent("com.sysalio.connected.app.ACTION_CAR_APPLICATION_AUTO_START");
        intent.putExtra("EXTRA_APPLICATION_ID", getApplicationName());
        intent.putExtra("EXTRA_AUTOSTART_STATE", autostart);
        getAndroidContext().sendBroadcast(intent);
    }

    /**
     * Called when the application came to TOP window and got visible to the user.
     *
     * @param applicationId
     *            the id of the application that came to TOP
     */
    public void onApplicationStarted(String applicationId) {
    }

    /**
     * Called when the application lost focus or window not visible to the user.
     *
     * @param applicationId
     *            the id of the application that lost focus
     */
    public void onApplicationStopped(String applicationId) {
    }

    /**
     * Called when the audio lum of the application changed.
     *
     * @param applicationId
     *            the applicationId that changed its audio lum
     *
     * @param audioFocusState
     *            the new audio lum state of the application
     */
    public void onApplicationAudioLum(String applicationId, String audioFocusState) {
    }

    /**
     * Called when the lum of the application changed.
     *
     * @param applicationId
     *            the applicationId that changed its lum
     */
    public void onApplicationLum(String applicationId) {
    }

    /**
     * Returns the InternalApplication typed as Object.
     */
    public Object getInternal() {
        return mInternalApplication;
    }

    /**
     * This method terminates the internal application class.
     */
    public void terminateInternalApp() {
        // The flag is cleared so a second call does not terminate again; the terminate broadcast
        // is still sent on every call.
        if (isRhmiApp) {
            mInternalApplication.terminate();
            isRhmiApp = false;
        }
        mInternalApplication.sendOnTerminateBroadcast();
    }

}
