/*
 * Runs the application manager side of the car connection: it subscribes to car data, hooks into
 * the application manager service, registers links for activated feature apps and starts them as
 * Android services. The feature app ids come from CarApplicationStore and are filtered by fixed id
 * constants, the accessory brand, the vehicle type capability and the device bootloader. A map
 * from app id to lifecycle state guards against double starts: startApplication marks STARTING,
 * onApplicationStarted marks RUNNING, and onApplicationStopped clears the entry and registers the
 * link again. onCreate must run before any callback or onTerminate, because it assigns the
 * services and registers the receiver and listeners that the other methods use or undo.
 */
package com.sysalio.connected.core.am;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;
import com.sysalio.connected.app.CarApplicationLauncher;
import com.sysalio.connected.car.CarData;
import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.CarDataEventListener;
import com.sysalio.connected.car.CarDataManager;
import com.sysalio.connected.car.data.DrivingDisplayedElectricVehicleRange;
import com.sysalio.connected.car.data.DrivingOdometer;
import com.sysalio.connected.car.data.SensorFuel;
import com.sysalio.connected.car.data.SensorSOCBatteryHybrid;
import com.sysalio.connected.car.data.VehicleLanguage;
import com.sysalio.connected.car.data.VehicleType;
import com.sysalio.connected.car.data.VehicleUnits;
import com.sysalio.connected.core.car.CdsMonitor;
import com.sysalio.connected.core.services.application.CarApplicationStore;
import com.sysalio.connected.core.speech.CdsSpeechEngineObserver;
import com.sysalio.connected.core.util.CacheHelper;
import com.sysalio.connected.internal.am.ApplicationManager;
import com.sysalio.connected.internal.am.ApplicationManagerEventListener;
import com.sysalio.connected.internal.capabilities.CapabilityManager;
import com.sysalio.connected.internal.ui.resource.AppInfoJsonParser;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.localization.LocalizationManager;
import com.sysalio.connected.util.util.BluetoothHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The CarApplication with the application manager functionality.
 */
@SuppressLint({
    "UseSparseArrays"
})
public class ApplicationManagerCarApplication extends CarApplication {

    // The autostart key is this prefix joined with the app id, for example
    // "PREFS_AUTOSTART_PREFIX_audioplayer", so each app gets its own boolean entry.
    private static final String PREFS_AUTOSTART_PREFIX = "PREFS_AUTOSTART_PREFIX_";

    // This key holds the id last passed to onApplicationLum and is overwritten on each call.
    private static final String PREFS_LUM_APPID = "PREFS_LUM_APPID";

    // This key holds the id of the app that last gained audio focus; saveAudioLumApplication
    // removes it on a focus loss.
    private static final String PREFS_AUDIO_LUM_APPID = "PREFS_AUDIO_LUM_APPID";

    // All three save methods write to this one private preferences file.
    private static final String PREFS_FILE = "PREFS_FILE";

    // onCreate starts this app on its own before startAllApps, and startAllApps skips it.
    static final public String sAudioPlayerId = "audioplayer";

    // The onCreate registration loop skips this id, and startAllApps starts it only when
    // isPiaEnabled holds.
    static final public String sPiaId = "pia";

    // registerLink refuses this id, but startAllApps can still start it.
    static final public String sLastmileId = "lastmile";

    // This id is left out when the accessory brand check matches or when
    // shouldRegisterOrStartECOPro returns false.
    static final public String sAnalyserId = "analyser";

    // registerLink refuses this id.
    static final public String sThirdpartyId = "thirdparty";

    private static final Logger sLogger = Logger
            .getLogger("connected.core.appmanager");

    // Both the onCreate registration loop and startAllApps skip this id.
    static final public String sSelfDiagnoseId = "selfdiagnose";

    // Each entry pairs an integer key with a locale tag, and getAppMap walks the entries in order,
    // copying the app's name for every tag the app info supplies. Keys 1 and 102 both carry
    // "en-UK", so an app with an "en-UK" name gets that name under both keys.
    private final MapKeyLang[] mLangMapping = {
            new MapKeyLang(1, "en-UK"),
            new MapKeyLang(109, "ar"),
            new MapKeyLang(101, "de"),
            new MapKeyLang(119, "el"),
            new MapKeyLang(102, "en-UK"),
            new MapKeyLang(103, "en-US"),
            new MapKeyLang(104, "es-ES"),
            new MapKeyLang(116, "es-US"),
            new MapKeyLang(115, "fr-CA"),
            new MapKeyLang(106, "fr-FR"),
            new MapKeyLang(121, "hu"),
            new MapKeyLang(105, "it"),
            new MapKeyLang(113, "ja"),
            new MapKeyLang(112, "ko"),
            new MapKeyLang(107, "nl-BE"),
            new MapKeyLang(108,
                    "nl-NL"),
            new MapKeyLang(118, "pl"),
            new MapKeyLang(114, "pt"),
            new MapKeyLang(122, "ro"),
            new MapKeyLang(117, "ru"),
            new MapKeyLang(123, "sv"),
            new MapKeyLang(120, "tr"),
            new MapKeyLang(111, "zh-CN"),
            new MapKeyLang(110, "zh-TW") };

    // Assigned from getService in onCreate, so it is null until onCreate has run.
    private ApplicationManager mApplicationManager;

    // AM
    private final Map<String, LifecycleStates> mLifecycleStates = new HashMap<String, LifecycleStates>();

    // CDS
    private CdsSpeechEngineObserver mCdsSpeechEngineObserver;

    // Assigned in onCreate; both registerCDSListeners and unregisterCDSListeners use it, so
    // onTerminate depends on onCreate having run.
    private CarDataManager mCarDataManager;

    private VehicleType mVehicleType;

    // The capability string is read once in onCreate. shouldRegisterOrStartECOPro parses it, and a
    // null value means the analyser is not registered or started.
    private String mVehicleTypeString;

    // Registered in onCreate for the auto start action and unregistered in onTerminate; it copies
    // the id and state extras into the autostart preferences.
    private final BroadcastReceiver mAutostartReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // If the state extra is missing, Bundle.getBoolean returns false. A missing id gives
            // the key "PREFS_AUTOSTART_PREFIX_null" through string concatenation.
            String appId = intent.getExtras().getString(
                    "EXTRA_APPLICATION_ID");
            boolean state = intent.getExtras().getBoolean(
                    "EXTRA_AUTOSTART_STATE");
            saveAutostartApplication(appId, state);
        }
    };

    // The store supplies the app ids, the activation status, the launch actions, the icons and the
    // app info parsers.
    private final CarApplicationStore mAppStore;

    // Read once at construction and handed to the application manager in onCreate.
    private final String mBluetoothAddress;

    // Fetched once in the constructor; the onCreate registration loop and startAllApps both walk
    // this same list.
    private final List<String> mAppIds;

    // This value, together with the proxy address, proxy port and USB port id, is forwarded
    // unchanged as extras on every startApplication call.
    private final String mSecurityServiceAction;

    private final int mUsbPortId;

    private final String mProxyAddress;

    private final int mProxyPort;

    // When the application manager reports a start request, the listener routes it into
    // startApplication with the stored launch parameters, so the lifecycle guard drops requests
    // for apps already starting or running.
    private final ApplicationManagerEventListener mApplicationManagerEventListener = new ApplicationManagerEventListener() {

        /**
         * {@inheritDoc}
         */
        @Override
        public void onAppStarted(String appId) {
            sLogger.d("onAppEvent(AM_APP_START) : %s", appId);
            // The same five launch parameters as in onCreate and startAllApps are used, so an app
            // started this way gets identical extras.
            startApplication(appId, mSecurityServiceAction, mProxyAddress,
                    mProxyPort, mUsbPortId);
        }
    };

    // Subscribed to a set of car data types in registerCDSListeners; its callback does nothing
    // with the events.
    private final CarDataEventListener mCdsDummyListener = new CarDataEventListener() {
        @Override
        public void onCarDataChanged(CarDataEvent cdsEvent) {
            // intentionally empty
        }
    };

    // CDS listener for vehicle type, units, language and cached car values
    private final CarDataEventListener mVehicleUnitsListener = new CarDataEventListener() {

        /**
         * {@inheritDoc}
         */
        @Override
        public void onCarDataChanged(CarDataEvent cdsEvent) {
            // Each branch handles one data type and ignores a null value. The timestamp at the end
            // is written for every event, including null values and types that no branch handles.
            sLogger.d("mVehicleUnitsListener: onCarDataChanged %d",
                    cdsEvent.type);
            // A vehicle type is cached as its string form and also passed to LocalizationManager.
            if (cdsEvent.type == CarData.Vehicle.TYPE) {
                if (cdsEvent.value != null) {
                    sLogger.i("Updating LocationManager with vehicle type: %s",
                            cdsEvent.value);
                    VehicleType vehicleType = (VehicleType) cdsEvent.value;
                    // Stores the enum's string form under the vehicle type cache key.
                    CacheHelper.setCDSValue(mAndroidContext,
                            CacheHelper.CDS_KEY_VEHICLE_TYPE, String.valueOf(vehicleType));
                    LocalizationManager.setVehicleType(getAndroidContext(),
                            vehicleType);
                }
            } else if (cdsEvent.type == CarData.Vehicle.UNITS) {
                if (cdsEvent.value != null) {
                    sLogger.i(
                            "Updating LocationManager with vehicle units: %s",
                            cdsEvent.value);
                    // Units and language only go to LocalizationManager; they are not cached.
                    LocalizationManager.setVehicleUnits(getAndroidContext(),
                            (VehicleUnits) cdsEvent.value);
                }
            } else if (cdsEvent.type == CarData.Vehicle.LANGUAGE) {
                if (cdsEvent.value != null) {
                    sLogger.i(
                            "Updating LocationManager with vehicle language: %s",
                            cdsEvent.value);
                    LocalizationManager.setVehicleLanguage(getAndroidContext(),
                            (VehicleLanguage) cdsEvent.value);
                }
            } else if (cdsEvent.type == CarData.Sensors.FUEL) {
                if (cdsEvent.value != null) {
                    sLogger.i(
                            "Updating LocationManager with vehicle units: %s",
                            cdsEvent.value);
                    // One fuel event fills two cache entries: the level and the remaining range,
                    // each stored as a string.
                    SensorFuel sensorFuel = (SensorFuel) cdsEvent.value;
                    CacheHelper
                            .setCDSValue(
                                    mAndroidContext,
                                    CacheHelper.CDS_KEY_FUEL_LEVEL,
                                    String.valueOf(sensorFuel.level));
                    CacheHelper.setCDSValue(mAndroidContext,
                            CacheHelper.CDS_KEY_FUEL_RANGE,
                            String.valueOf(sensorFuel.remainingRange));
                }
            } else if (cdsEvent.type == CarData.Driving.ODOMETER) {
                if (cdsEvent.value != null) {
                    sLogger.i(
                            "Updating LocationManager with vehicle units: %s",
                            cdsEvent.value);
                    // The odometer reading is cached as the string form of its value field.
                    DrivingOdometer drivingOdometer = (DrivingOdometer) cdsEvent.value;
                    CacheHelper.setCDSValue(mAndroidContext,
                            CacheHelper.CDS_KEY_ODOMETER,
                            String.valueOf(drivingOdometer.value));
                }
            } else if (cdsEvent.type == CarData.Sensors.SOC_BATTERY_HYBRID) {
                if (cdsEvent.value != null) {
                    sLogger.i(
                            "Updating LocationManager with vehicle units: %s",
                            cdsEvent.value);
                    // The hybrid battery state of charge is cached as a string under its own key.
                    SensorSOCBatteryHybrid sensorBatterySOC = (SensorSOCBatteryHybrid) cdsEvent.value;
                    CacheHelper
                            .setCDSValue(
                                    mAndroidContext,
                                    CacheHelper.CDS_KEY_SOC_BATTERY_HYBRID,
                                    String.valueOf(sensorBatterySOC.socBattery));
                }
            } else if (cdsEvent.type == CarData.Driving.DISPLAY_RANGE_ELECTRIC_VEHICLE) {
                if (cdsEvent.value != null) {
                    sLogger.i(
                            "Updating LocationManager with vehicle units: %s",
                            cdsEvent.value);
                    // The displayed electric range is cached as a string under its own key.
                    DrivingDisplayedElectricVehicleRange electricalRange = (DrivingDisplayedElectricVehicleRange) cdsEvent.value;
                    CacheHelper
                            .setCDSValue(
                                    mAndroidContext,
                                    CacheHelper.CDS_KEY_ELECTRIC_VEHICLE_RANGE,
                                    String.valueOf(electricalRange.range));
                }
            }

            // Written after the branches, so the update date changes even when the event carried
            // no value.
            Date timeStamp = new Date();
            CacheHelper.setCDSUpdateDate(mAndroidContext, timeStamp);
        }
    };

    // Created in the constructor with this instance, initialized first in onCreate, and
    // uninitialized in onTerminate.
    private final CdsMonitor mCdsMonitor;

    // startApplication uses this context to start services, and the car data listener uses it for
    // cache writes.
    private final Context mAndroidContext;

    // Assigned in onCreate; the vehicle type read in onCreate and isPiaEnabled both depend on it.
    private CapabilityManager mCapabilityManager;

    // STARTING is set just before startService and RUNNING when the app reports itself started. An
    // id with no entry may be started.
    private enum LifecycleStates {
        STARTING, RUNNING,
    }

    /**
     * mapping between the connected language and locales.
     */
    private class MapKeyLang {
        /**
         * The integer key under which getAppMap stores the name.
         */
        int mKey;

        /**
         * The locale tag looked up in the app info names, for example "de".
         */
        String mLang;

        /**
         * Constructor.
         *
         * @param key
         *            the connected key.
         * @param lang
         *            the language e.g. en-UK.
         */
        public MapKeyLang(int key, String lang) {
            // Only stores the pair; the table is built once per instance.
            mKey = key;
            mLang = lang;
        }
    }

    /**
     * Constructor.
     *
     * @param applicationName
     *            The name of the {@link CarApplication} needed to initialize
     *            the Connected system.
     * @param securityServiceAction
     *            the action of the security service.
     * @param androidContext
     *            the Android context
     * @param proxyAddress
     *            the address at which the proxy will talk to the Car
     * @param proxyPort
     *            the port at which the proxy will talk to the Car
     * @param usbPortId
     *            the ID of the port to which the USB device is connected.
     */
    public ApplicationManagerCarApplication(String applicationName,
            String securityServiceAction, Context androidContext, String proxyAddress,
            int proxyPort, int usbPortId) {
        // The constructor does not fetch services; they are looked up in onCreate. Here it only
        // captures launch parameters, the Bluetooth address, the store and its id list, and
        // creates the monitor.
        super(applicationName, securityServiceAction, androidContext);
        sLogger.d("ApplicationManagerCarApplication()");
        mProxyAddress = proxyAddress;
        mProxyPort = proxyPort;
        mUsbPortId = usbPortId;
        mAndroidContext = androidContext;
        mSecurityServiceAction = securityServiceAction;
        mBluetoothAddress = BluetoothHelper.getBluetoothAddress();
        mAppStore = CarApplicationStore.getInstance(androidContext);
        mAppIds = mAppStore.getAppIds();
        mCdsMonitor = new CdsMonitor(this);
    }

    // Sets up services and listeners, registers links, starts apps and finally shows the success
    // hint; every later callback relies on the fields assigned here.
    @Override
    protected void onCreate() {
        super.onCreate();
        sLogger.d("ApplicationManagerCarApplication: onCreate()");

        // The monitor is initialized before any service lookup or listener registration.
        mCdsMonitor.initialize();

        // From here on, auto start broadcasts update the autostart preferences, even before any
        // app has started.
        registerReceiver(mAutostartReceiver, new IntentFilter(
                "com.sysalio.connected.app.ACTION_CAR_APPLICATION_AUTO_START"));
        mCarDataManager = (CarDataManager) getService("CAR_DATA_SERVICE");
        mApplicationManager = (ApplicationManager) getService("CAR_AM_SERVICE");

        mCapabilityManager = (CapabilityManager) getService("CAR_CAPABILITIES_SERVICE");
        // May be null; shouldRegisterOrStartECOPro treats null as "do not register or start the
        // analyser".
        mVehicleTypeString = mCapabilityManager.getCapability("vehicle.type");
        sLogger.d("VehicleType = %s", mVehicleTypeString);

        // register the CdsSpeechEngine Observer
        mCdsSpeechEngineObserver = new CdsSpeechEngineObserver(this);

        // Receive messages from vehicle like changed units or language
        // update callback for changed units
        sLogger.d("Registering VehicleUnitsListener...");
        // Car data listeners are in place before any app is registered or started.
        registerCDSListeners();
        sLogger.d("setting BluetoothAddress: %s ...", mBluetoothAddress);
        // The Bluetooth address is set, the listener added and the loading hint shown before the
        // loop, and showLoadedSuccessHint closes the sequence at the end of onCreate.
        mApplicationManager.setBluetoothAddress(mBluetoothAddress);
        sLogger.d("...OK");

        sLogger.d("Adding RHMI AM listener...");
        mApplicationManager.addListener(mApplicationManagerEventListener);
        sLogger.d("...OK");

        sLogger.d("RHMI manager showLoadingHint...");
        mApplicationManager.showLoadingHint();
        sLogger.d("...OK");

        sLogger.d("registering apps");
        // Skips selfdiagnose, pia, and the analyser when the brand check matches. The remaining
        // ids are passed to registerLink only when the store status equals "ACTIVATED" ignoring
        // case, and registerLink then applies its own filters.
        for (String appId : mAppIds) {
            boolean register = true;
            if (appId.equalsIgnoreCase(sSelfDiagnoseId)) {
                register = false;
            } else if (isIVehicle() && appId.equalsIgnoreCase(sAnalyserId)) {
                register = false;
            } else if (appId.equalsIgnoreCase(sPiaId)) {
                register = false;
            }

            if (register) {
                if ("ACTIVATED".equalsIgnoreCase(mAppStore
                        .getAppStatus(appId))) {
                    registerLink(appId);
                    sLogger.i("Feature app was registered: %s", appId);
                } else {
                    sLogger.i(
                            "Feature app was NOT registered as it is deactivated: %s",
                            appId);
                }
            } else {
                sLogger.i(
                        "Feature app was NOT registered as it is disabled: %s",
                        appId);
            }
        }

        sLogger.d("starting apps");
        // don't start audioplayer on broken samsung devices
        if (!isBrokenSamsungOAP2Device()) {
            startApplication(sAudioPlayerId, mSecurityServiceAction,
                    mProxyAddress, mProxyPort, mUsbPortId);
        }

        // startAllApps applies its own filters, which differ from the registration loop: there pia
        // is allowed when enabled, while the audio player and selfdiagnose are skipped.
        startAllApps();
        // Shown after all start attempts, including failed ones, because failures inside
        // startApplication are only logged.
        mApplicationManager.showLoadedSuccessHint();
    }

    // Upper-cases Build.BOOTLOADER and compares it with three fixed prefixes; any bootloader
    // string without one of those prefixes gives false.
    private boolean isBrokenSamsungOAP2Device() {

        String bootloader = Build.BOOTLOADER.toUpperCase();

        boolean isBrokenSamsungOapDevice = bootloader.startsWith("I9505XXUEMK")
                || bootloader.startsWith("I9505XXUEML")
                || bootloader.startsWith("I9505XXUENA");

        return isBrokenSamsungOapDevice;
    }

    /**
     * Function to check if the vehicle is an iVehicle
     *
     * @return boolean flag with iVehicle information
     */
    private boolean isIVehicle() {
        // Compares the static accessory brand with one CarBrand entry, ignoring case.
        boolean result = false;

        sLogger.d("isIVehicle (Brand %s) ", Connected.sAccessoryBrand);
        if (Connected.sAccessoryBrand
                .equalsIgnoreCase(CarBrand.BMWi.getBrand())) {
            result = true;
        }

        return result;
    }

    // Both conditions must hold: the brand must differ from one CarBrand value, and the capability
    // manager must report the feature as available.
    private boolean isPiaEnabled() {
        return !(Connected.sBrand == CarBrand.MINI)
                && mCapabilityManager.isPIAAvailable();
    }

    /**
     * Start all registered applications
     */
    private void startAllApps() {
        // For each id, the first matching skip rule wins. For example, "analyser" with no brand
        // match and the vehicle type capability "F80" makes shouldRegisterOrStartECOPro false, so
        // the app is not started. Ids that pass the rules start only when their status is
        // "ACTIVATED".
        for (String appId : mAppIds) {
            boolean start = true;
            if (sAudioPlayerId.equalsIgnoreCase(appId)) {
                start = false;
            } else if (sSelfDiagnoseId.equalsIgnoreCase(appId)) {
                start = false;
            } else if (isIVehicle()
                    && sAnalyserId.equalsIgnoreCase(appId)) {
                start = false;
            } else if (sAnalyserId.equalsIgnoreCase(appId)
                    && !shouldRegisterOrStartECOPro()) {
                start = false;
            } else if (!isPiaEnabled() && appId.equalsIgnoreCase(sPiaId)) {
                start = false;
            }

            if (start) {
                if ("ACTIVATED".equalsIgnoreCase(mAppStore
                        .getAppStatus(appId))) {
                    startApplication(appId, mSecurityServiceAction,
                            mProxyAddress, mProxyPort, mUsbPortId);
                    sLogger.i("Feature app was started: %s", appId);
                } else {
                    sLogger.i(
                            "Feature app was NOT started as it is deactivated: %s",
                            appId);
                }
            } else {
                sLogger.i("Feature app was NOT started as it is disabled: %s",
                        appId);
            }
        }
    }

    // Undoes onCreate in order: monitor, receiver, car data listeners, speech observer, then the
    // cache flush. Android's unregisterReceiver throws if the receiver was never registered, so
    // onCreate must have run.
    @Override
    protected void onTerminate() {
        super.onTerminate();
        mCdsMonitor.uninitialize();
        sLogger.d("ApplicationManagerCarApplication: onTerminate()");
        unregisterReceiver(mAutostartReceiver);

        // unregister the CDS listener
        sLogger.d("Unregistering VehicleUnitsListener...");
        unregisterCDSListeners();

        mCdsSpeechEngineObserver.releaseObserver();
        // Called after the car data listeners are removed, so the flush runs once this class no
        // longer feeds the cache.
        CacheHelper.flushCache(mAndroidContext);
    }

    // Refuses internal apps, lastmile, thirdparty, and the analyser when the brand check matches
    // or shouldRegisterOrStartECOPro is false. On matching bootloaders it also refuses the audio
    // player. It is also called from onApplicationStopped, where the activation status is not
    // checked.
    private void registerLink(String appId) {
        boolean register = true;
        if (CarApplicationLauncher.isInternalApp(appId)) {
            register = false;
        } else if (isIVehicle()
                && appId.equalsIgnoreCase(sAnalyserId)) {
            register = false;
        } else if (appId.equalsIgnoreCase(sAnalyserId)
                && !shouldRegisterOrStartECOPro()) {
            register = false;
        } else if (appId.equalsIgnoreCase(sLastmileId)) {
            register = false;
        } else if (appId.equalsIgnoreCase(sThirdpartyId)) {
            register = false;
        }

        // on broken samsung devices the audioplayer
        // is not registered
        if (isBrokenSamsungOAP2Device()) {
            if (appId.equalsIgnoreCase(sAudioPlayerId)) {
                register = false;
            }
        }

        if (register) {
            sLogger.d("Registering RHMI App %s ...", appId);
            try {
                // Any exception from building the map or from registerApp is logged and swallowed,
                // so one failing app does not stop the onCreate loop.
                mApplicationManager.registerApp(appId, getAppMap(appId));
                sLogger.d("...OK");
            } catch (Exception e) {
                sLogger.e(e, "...failed, ignoring");
            }
        } else {
            sLogger.d("RHMI APP %s not registered", appId);
        }
    }

    // Any app that reports itself started is put into the map as RUNNING, even one not started
    // through startApplication, and its autostart flag is stored as true.
    @Override
    public void onApplicationStarted(String appId) {
        sLogger.d("ApplicationManagerCarApplication: onApplicationStarted %s",
                appId);
        mLifecycleStates.put(appId, LifecycleStates.RUNNING);
        saveAutostartApplication(appId, true);
    }

    @Override
    public void onApplicationStopped(String appId) {
        sLogger.d("ApplicationManagerCarApplication: onApplicationStopped %s",
                appId);
        // Removing the entry lets a later startApplication call start the app again; registerLink
        // then applies its filters once more.
        if (mLifecycleStates.containsKey(appId)) {
            mLifecycleStates.remove(appId);
        }
        // re-register the link when app was stopped
        registerLink(appId);
    }

    @Override
    public void onApplicationAudioLum(String appId, String audioFocusState) {
        sLogger.d(
                "ApplicationManagerCarApplication: onApplicationAudioLum %s %s",
                appId, audioFocusState);
        // The focus state string decides whether the audio key is set or cleared.
        saveAudioLumApplication(appId, audioFocusState);
    }

    @Override
    public void onApplicationLum(String appId) {
        sLogger.d("ApplicationManagerCarApplication: onApplicationLum %s",
                appId);
        // Only the latest id is kept.
        saveLumApplication(appId);
    }

    // commit writes synchronously on the calling thread.
    private void saveLumApplication(String appId) {
        SharedPreferences settings = getAndroidContext()
                .getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(PREFS_LUM_APPID, appId);
        editor.commit();
    }

    // Called both by the auto start receiver and by onApplicationStarted, so a broadcast can
    // overwrite the stored state for the same app.
    private void saveAutostartApplication(String appId, boolean state) {
        SharedPreferences settings = getAndroidContext()
                .getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(PREFS_AUTOSTART_PREFIX + appId, state);
        editor.commit();
    }

    // Only the focus gain and focus loss strings change the file. Any other value leaves the key
    // as it was, although commit still runs.
    private void saveAudioLumApplication(String appId, String audioFocusState) {
        SharedPreferences settings = getAndroidContext()
                .getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        if (audioFocusState
                .equalsIgnoreCase("EXTRA_AUDIO_FOCUS_GAIN")) {
            editor.putString(PREFS_AUDIO_LUM_APPID, appId);
        } else if (audioFocusState
                .equalsIgnoreCase("EXTRA_AUDIO_FOCUS_LOSS")) {
            editor.remove(PREFS_AUDIO_LUM_APPID);
        }
        editor.commit();
    }

    // Only apps with no lifecycle entry and with a launch action in the store reach startService;
    // the existing comment below explains when the entry is set and cleared.
    private void startApplication(String appId, String securityService,
            String proxyAddress, int proxyPort, int usbPortId) {

        // This returns for both STARTING and RUNNING, so repeated start requests from onCreate,
        // startAllApps or the application manager listener are ignored.
        if (mLifecycleStates.containsKey(appId)) {
            sLogger.w("startApplication(): CarApplication with id %s already "
                    + "started or running, ignoring start", appId);
            return;
        }

        // A null launch action means the store knows no service action for this id.
        String launchAction = mAppStore.getAppLaunchAction(appId);

        if (launchAction == null) {
            sLogger.w(
                    "startApplication(): CarApplication with id %s cannot "
                            + "be started, missing launch action", appId);
            return;
        }

        // The entry is set only after a launch action was found, so an app without one is never
        // marked and may be tried again. It is set before startService and is removed again if
        // startService throws.
        mLifecycleStates.put(appId, LifecycleStates.STARTING);

        // The intent names the launch action and carries the command, the app id and the four
        // connection parameters as extras.
        Intent intent = new Intent(launchAction);
        // A service intent must name its package (Android 5+).
        intent.setPackage(mAndroidContext.getPackageName());

        intent.putExtra("EXTRA_COMMAND", "start");
        intent.putExtra("EXTRA_APPLICATION_ID", appId);
        intent.putExtra("address", proxyAddress);
        intent.putExtra("port", proxyPort);
        intent.putExtra("usb_port_id", usbPortId);
        intent.putExtra("security_service",
                securityService);

        // If startService throws, the entry is removed, so a later start request retries.
        try {
            mAndroidContext.startService(intent);
            sLogger.d("CarApplication with id %s started.", appId);
        } catch (Exception e) {
            sLogger.e("Error starting CarApplication with id %s: %s.", appId, e);
            mLifecycleStates.remove(appId);
        }
    }

    // Builds the map passed to registerApp: localized names under the language keys, then fixed
    // keys 0, 2, 3, 4, 5 and 8 for the component id, icon, category, a constant true, weight and
    // main state id. None of these fixed keys collides with the language keys (1 and 101 to 123).
    Map<Integer, Object> getAppMap(String appId) {

        Map<Integer, Object> result = new HashMap<Integer, Object>();

        AppInfoJsonParser appInfo = mAppStore.getAppInfoParser(appId);

        // For names {"de": "X", "en-UK": "Y"} the loop yields {1: Y, 101: X, 102: Y}; tags the app
        // does not supply are left out.
        for (MapKeyLang m : mLangMapping) {
            Map<String, String> names = appInfo.getNames();
            if (names.containsKey(m.mLang)) {
                String value = names.get(m.mLang);
                sLogger.d("getAppMapp(): adding -> %s, %s", m.mKey, value);
                result.put(m.mKey, names.get(m.mLang));
            }
        }

        // The icon comes from the store, while the other fixed entries come from the same app info
        // parser as the names.
        result.put(2, mAppStore.getIcon(appId));
        result.put(3, appInfo.getApplicationCategory());
        result.put(5, appInfo.getWeight());
        result.put(0, appInfo.getComponentId());
        // Key 4 is always true, whatever the app info contains.
        result.put(4, true);
        result.put(8, appInfo.getMainstateId());

        sLogger.d("getAppMap(%s) = %s", appId, result.toString());

        return result;
    }

    /**
     * registers the listener for car data service.
     */
    private void registerCDSListeners() {
        // Every subscription passes the same value, 1000. Fuel is subscribed twice, once by each
        // listener, and unregisterCDSListeners removes both.
        sLogger.d("registerCDSListener()");
        // Listener to receive messages from the CAR
        mCarDataManager.addListener(CarData.Vehicle.TYPE,
                1000, mVehicleUnitsListener);
        mCarDataManager.addListener(CarData.Vehicle.UNITS,
                1000, mVehicleUnitsListener);
        mCarDataManager.addListener(CarData.Driving.ODOMETER,
                1000, mVehicleUnitsListener);
        mCarDataManager.addListener(CarData.Sensors.FUEL,
                1000, mVehicleUnitsListener);
        mCarDataManager.addListener(CarData.Vehicle.LANGUAGE,
                1000, mVehicleUnitsListener);
        mCarDataManager.addListener(CarData.Sensors.SOC_BATTERY_HYBRID,
                1000, mVehicleUnitsListener);
        mCarDataManager.addListener(CarData.Driving.DISPLAY_RANGE_ELECTRIC_VEHICLE,
                1000, mVehicleUnitsListener);
        // Dummy listener subscriptions
        mCarDataManager.addListener(CarData.Entertainment.MULTIMEDIA,
                1000, mCdsDummyListener);
        mCarDataManager.addListener(CarData.Navigation.COUNT_DOWN_TO_NEXT_DESTINATION,
                1000, mCdsDummyListener);
        mCarDataManager.addListener(CarData.Navigation.CURRENT_POSITION_DESCRIPTION,
                1000, mCdsDummyListener);
        mCarDataManager.addListener(CarData.Navigation.FINAL_DESTINATION_DESCRIPTION,
                1000, mCdsDummyListener);
        mCarDataManager.addListener(CarData.Communication.LAST_CALL_INFO,
                1000, mCdsDummyListener);
        mCarDataManager.addListener(CarData.Sensors.OUTSIDE_TEMPERATURE,
                1000, mCdsDummyListener);
        mCarDataManager.addListener(CarData.Sensors.FUEL,
                1000, mCdsDummyListener);
        mCarDataManager.addListener(CarData.Driving.DRIVING_STYLE,
                1000, mCdsDummyListener);
        mCarDataManager.addListener(CarData.Engine.INFO,
                1000, mCdsDummyListener);
        mCarDataManager.addListener(CarData.Vehicle.COUNTRY,
                1000, mCdsDummyListener);
        mCarDataManager.addListener(CarData.Driving.VEHICLE_MODE,
                1000, mCdsDummyListener);
    }

    /**
     * de-registers from the car data service.
     */
    private void unregisterCDSListeners() {
        // Mirrors registerCDSListeners, removing each type from the listener it was added with.
        sLogger.d("unregisterCDSListener()");
        mCarDataManager.removeListener(CarData.Vehicle.TYPE, mVehicleUnitsListener);
        mCarDataManager.removeListener(CarData.Vehicle.UNITS, mVehicleUnitsListener);
        mCarDataManager
                .removeListener(CarData.Driving.ODOMETER, mVehicleUnitsListener);
        mCarDataManager.removeListener(CarData.Sensors.FUEL, mVehicleUnitsListener);
        mCarDataManager.removeListener(CarData.Vehicle.LANGUAGE,
                mVehicleUnitsListener);
        mCarDataManager.removeListener(CarData.Sensors.SOC_BATTERY_HYBRID,
                mVehicleUnitsListener);
        mCarDataManager.removeListener(
                CarData.Driving.DISPLAY_RANGE_ELECTRIC_VEHICLE, mVehicleUnitsListener);
        // Dummy listener subscriptions
        mCarDataManager.removeListener(CarData.Entertainment.MULTIMEDIA,
                mCdsDummyListener);
        mCarDataManager.removeListener(CarData.Navigation.COUNT_DOWN_TO_NEXT_DESTINATION, mCdsDummyListener);
        mCarDataManager.removeListener(CarData.Navigation.CURRENT_POSITION_DESCRIPTION,
                mCdsDummyListener);
        mCarDataManager.removeListener(CarData.Navigation.FINAL_DESTINATION_DESCRIPTION, mCdsDummyListener);
        mCarDataManager.removeListener(CarData.Communication.LAST_CALL_INFO, mCdsDummyListener);
        mCarDataManager.removeListener(CarData.Sensors.OUTSIDE_TEMPERATURE, mCdsDummyListener);
        mCarDataManager.removeListener(CarData.Sensors.FUEL, mCdsDummyListener);
        mCarDataManager.removeListener(CarData.Driving.DRIVING_STYLE, mCdsDummyListener);
        mCarDataManager.removeListener(
                CarData.Engine.INFO, mCdsDummyListener);
        mCarDataManager.removeListener(CarData.Vehicle.COUNTRY, mCdsDummyListener);
        mCarDataManager.removeListener(CarData.Driving.VEHICLE_MODE, mCdsDummyListener);
        mCarDataManager.removeListener(CarData.Driving.VEHICLE_MODE, mCdsDummyListener);
    }

    // Returns false when the capability string is null or is not an exact, case-sensitive
    // VehicleType name, and also for F80, F82, F83, F85 and F86. Every other parsed type returns
    // true. For example, "F85" gives false, and "f80" makes valueOf throw, which also gives false.
    private boolean shouldRegisterOrStartECOPro() {
        boolean result = false;

        if (mVehicleTypeString == null) {
            // do not register eco pro for default configurations
            sLogger.w("CDS did return null value for engine info or "
                    + "vehicle type - eco pro will be not registered by default");
        } else {
            try {
                VehicleType vehicleType = VehicleType
                        .valueOf(mVehicleTypeString);
                boolean m3 = vehicleType == VehicleType.F80
                        || vehicleType == VehicleType.F82
                        || vehicleType == VehicleType.F83;
                boolean x5m = vehicleType == VehicleType.F85;
                boolean x6m = vehicleType == VehicleType.F86;

                // True only when none of the five listed types matched.
                result = !(m3 || x5m || x6m);
            } catch (IllegalArgumentException e) {
                // do not register eco pro when the vehicle type could not
                // be parsed
            }
        }
        return result;

    }

}
