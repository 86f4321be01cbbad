package com.sysalio.connected.ui;

import android.content.Intent;
import android.os.Bundle;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.internal.ui.ActivityManager;
import com.sysalio.connected.internal.ui.InternalApplication;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.lifecycle.ActivityStatemachine;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.widget.CarWidget;

/**
 * Base class of one HMI screen. The library calls the lifecycle methods, and the defaults only
 * log. Most methods dereference mCarApplication, so setCarApplication() must be called first.
 */
public abstract class CarActivity {

    /**
     * Result code, which is used as default.
     */
    public static final int RESULT_OK = -1;

    /**
     * Result code for 'failure'.
     */
    public static final int RESULT_CANCELED = 0;

    /**
     * Request code, which is used as default.
     */
    public static final int REQUEST_DEFAULT = -1;

    /**
     * Tagged with the runtime subclass's simple name, so each screen logs under its own name.
     */
    private final Logger mLogger = Logger.getLogger("connected.library.ui", getClass()
            .getSimpleName());

    private final String mName;

    private final ActivityStatemachine mStatemachine;

    private CarApplication mCarApplication;

    /**
     * The constructor is never called manually, the library instantiates a
     * CarActivity instance by the UIModelBuilder.
     */
    protected CarActivity() {
        mName = getClass().getName();
        // One state machine per instance, bound to this activity and never replaced.
        mStatemachine = new ActivityStatemachine(this);
    }

    /**
     * Returns the state id of this UI model. ACHTUNG: this ID must be unique
     * withing the CarApplication.
     * 
     * @return The state id of the UI model.
     */
    public abstract int getStateId();

    /**
     * Registers the listeners while the generation of the GUIs for this car
     * activity. The registration must not happen further later. Normally, this
     * method is called out of {@link #onCreate()}. But the order of the
     * creation of the views is not guaranteed. So this is an opportunity to
     * define the listeners for specific views.
     */
    public void registerGuiListeners() {

    }

    /**
     * Returns the <code>CarWidget</code> instance for the <code>widgetId</code>
     * . This enables modifying any property of an UI item.
     * 
     * @param widgetId
     *            id of the CarWidget
     * @return CarWidget with given widgetObject
     */
    public CarWidget findWidgetById(int widgetId) {
        // Widget lookup is scoped by state id, which is why that id must be unique within the
        // application.
        return getInternal().findWidgetById(widgetId, getStateId());
    }

    /**
     * Opens a CarActivity with the given class.
     * 
     * @param carActivityClazz
     *            {@link Class} of {@link CarActivity}
     * @param data
     *            optional {@link Bundle} which can contain additional extras
     *            e.g. contact information
     * @throws CarUiException
     */
    public void startCarActivity(Class<? extends CarActivity> carActivityClazz, Bundle data)
            throws CarUiException, NullPointerException {

        mCarApplication.startCarActivity(carActivityClazz, data);
    }

    /**
     * Opens a CarActivity with the given class and define your own request
     * code. Do not work with {@link CarActivity}.REQUEST_DEFAULT.
     * 
     * @param carActivityClass
     *            {@link Class} of {@link CarActivity}
     * @param requestCode
     *            your own request code to identify the result.
     * @param data
     *            optional {@link Bundle} which can contain additional extras
     * @throws CarUiException
     */
    public void startCarActivityForResult(Class<? extends CarActivity> carActivityClass,
            int requestCode, Bundle data) throws CarUiException, NullPointerException {

        // Order matters here. The state machine is told to wait first, then the requester is
        // recorded with its request code and data so the result can be routed back, and only then
        // is the target state opened.
        mStatemachine.onWaitForResult();

        // Store who started the CAR activity
        getInternal().mActivityManager.initStartForResult(getStateId(), requestCode, data);

        // then start the CarActivity
        if (carActivityClass != null) {
            // A null class records the request but opens nothing.
            getInternal().updateTargetState(carActivityClass);
        }
    }

    /**
     * Sends a result back to the caller.
     * 
     * @param resultCode
     */
    public void setCarActivityResult(int resultCode) {

        // A null class routes the result back to the caller rather than to a specific CarActivity;
        // no data is sent.
        setCarActivityResult(null, resultCode, null);
    }

    /**
     * Sends a result back to the caller.
     * 
     * @param resultCode
     * @param data
     */
    public void setCarActivityResult(int resultCode, Bundle data) {

        // The ActivityManager is looked up from the service registry by application name on every
        // call.
        ActivityManager activityManager = (ActivityManager) Services.getInstance(
                mCarApplication.getApplicationName(), "ActivityManager");
        activityManager.handleResult(null, resultCode, data);
    }

    /**
     * Sends a result back to a big app.
     * 
     * @param carActivityClass
     * @param resultCode
     * @param data
     */
    public void setCarActivityResult(Class<? extends CarActivity> carActivityClass, int resultCode,
            Bundle data) {

        ActivityManager activityManager = (ActivityManager) Services.getInstance(
                mCarApplication.getApplicationName(), "ActivityManager");
        activityManager.handleResult(carActivityClass, resultCode, data);
    }

    /**
     * Selects the given {@link CarWidget} which is identified by the specified
     * <code>widgetId</code>.<br/>
     * <br/>
     * <b>Note:</b><br/>
     * If this method is invoked before {@link #onStart(Bundle)} it will have no
     * effect which can be easily overseen by the developer.
     * 
     * @param widgetId
     *            identifies a unique 'selectable' {@link CarWidget}.
     * @throws CarUiException
     *             is thrown in case where two or more {@link CarWidget}s are
     *             defined with the given <code>widgetId</code>.
     */
    public void selectWidget(int widgetId) throws CarUiException {
        getInternal().selectWidget(widgetId, getStateId());
    }

    /**
     * The method is called right after the car activity has been created.
     */
    public void onInitialize() {
        mLogger.d("onInitialize()");
    }

    /**
     * The method is called right after all internal UI components have been
     * created.
     */
    public void onCreate() {
        mLogger.d("onCreate()");
    }

    /**
     * The method is called every time the car activity is openedE.g.
     * phoneBook's car activity will be called when writing a message and wants
     * to select a contact. Then the additional informationaccount,search
     * string,... will be given in the bundle.
     * 
     * @param data
     *            Optional data as bundle.
     */
    public void onStart(Bundle data) {
        // data.toString() is only called when data is non-null.
        mLogger.d("onStart(data = %s)", data == null ? "null" : data.toString());
    }

    /**
     * This is also a notification method like {@link #onStart(Bundle)}. In
     * difference to {@link #onStart(Bundle)} this method is only called when a
     * result is expected from another CarActivity.
     * 
     * @param requestCode
     *            selfdefined requestCode used by {@link
     *            #startCarActivityForResult(Class, int, Bundle)}.
     * @param resultCode
     *            real result code.
     * @param data
     *            additional data send back by the calling CarActivity.
     */
    public void onCarActivityResult(int requestCode, int resultCode, Bundle data) {
        mLogger.d("onCarActivityResult(%d, %d)", requestCode, resultCode);
    }

    /**
     * Called when the car activity is resumed; sends the LUM broadcast.
     */
    public void onResume() {
        mLogger.d("onResume()");
        // Subclasses overriding onResume() must call super, or the broadcast is not sent.
        sendLumBroadcast();
    }

    /**
     * Called when the car activity is paused.
     */
    public void onPause() {
        mLogger.d("onPause()");
    }

    /**
     * Called when the car activity is stopped.
     */
    public void onStop() {
        mLogger.d("onStop()");
    }

    /**
     * The method is called once before this CarActivity is removed from memory.
     */
    public void onDestroy() {
        mLogger.d("onDestroy()");
    }

    public String getName() {
        return mName;
    }

    /**
     * @return the CarApplication this CarActivity is associated with
     */
    public CarApplication getCarApplication() {
        return mCarApplication;
    }

    public void setCarApplication(CarApplication carApplication) {
        this.mCarApplication = carApplication;
    }

    /**
     * @return the mStatemachine
     */
    public ActivityStatemachine getStatemachine() {
        return mStatemachine;
    }

    private void sendLumBroadcast() {
        Intent lumIntent = new Intent("com.sysalio.connected.app.ACTION_CAR_APPLICATION_LUM");
        // The receiver identifies the sending application by its application name.
        lumIntent.putExtra("EXTRA_APPLICATION_ID", mCarApplication.getApplicationName());
        getCarApplication().getAndroidContext().sendBroadcast(lumIntent);
    }

    private InternalApplication getInternal() {
        // The cast holds only if the application's internal object is an InternalApplication;
        // otherwise a ClassCastException is thrown.
        return (InternalApplication) mCarApplication.getInternal();
    }
}
