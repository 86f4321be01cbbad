/*
 * Runs the analyser car application on a car thread of its own and checks what it shows, stores
 * and broadcasts while a scripted drive takes place. Two dynamic proxies implement the RHMI and
 * CDS adapters. They record setData and setProperty values in maps and keep the callbacks the app
 * registers, and the test calls those callbacks to play the head unit and the car. Head-unit
 * events go through onCar, which blocks until the car thread has run them while it idles the main
 * looper, so broadcasts the app sends from the car thread are still delivered. Car data reaches
 * the app in two ways: drive stores a value in mCar and broadcasts it on the main thread, and
 * mCarDataReads answers the app's reads from mCar. setUp must clear the singletons, fill mCar and
 * create the app in that order, and tearDown closes the same four states the tests show before it
 * terminates the app.
 */
package com.sysalio.connected.analyser;

import static com.sysalio.connected.internal.car.InternalCarDataManager.ACTION_QUERY_CDS_MULTIMEDIA_VALUE_UPDATE;
import static com.sysalio.connected.internal.car.InternalCarDataManager.ACTION_QUERY_CDS_REGISTER_LISTENER;
import static com.sysalio.connected.internal.car.InternalCarDataManager.ACTION_QUERY_CDS_VALUE_REQUEST;
import static com.sysalio.connected.internal.car.InternalCarDataManager.ACTION_QUERY_CDS_VALUE_RESPONSE;
import static com.sysalio.connected.internal.car.InternalCarDataManager.ACTION_QUERY_CDS_VALUE_UPDATE;
import static com.sysalio.connected.internal.car.InternalCarDataManager.EXTRA_QUERY_CDS_VALUE_IDENT;
import static com.sysalio.connected.internal.car.InternalCarDataManager.EXTRA_QUERY_CDS_VALUE_RESULT;
import static com.sysalio.connected.internal.car.InternalCarDataManager.EXTRA_QUERY_CDS_VALUE_RESULT_CODE;
import static com.sysalio.connected.internal.car.InternalCarDataManager.EXTRA_QUERY_CDS_VALUE_TYPE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.Version;
import com.sysalio.connected.accessory.CarAccessoryConstants;
import com.sysalio.connected.analyser.android.activity.EcoAnalyserMyTripsActivity;
import com.sysalio.connected.analyser.android.activity.EcoAnalyserTripDetailsActivity;
import com.sysalio.connected.analyser.hmi.AnalyserCarApplication;
import com.sysalio.connected.analyser.model.DataHolder;
import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.analyser.util.AnalyserPreferences;
import com.sysalio.connected.car.data.EngineInfo;
import com.sysalio.connected.core.car.CdsMonitor;
import com.sysalio.connected.internal.remoting.CapabilityAdapter;
import com.sysalio.connected.internal.remoting.CarConnection;
import com.sysalio.connected.internal.remoting.CdsAdapter;
import com.sysalio.connected.internal.remoting.CdsAdapterCallback;
import com.sysalio.connected.internal.remoting.RhmiAdapter;
import com.sysalio.connected.internal.remoting.RhmiAdapterCallback;

import de.torvatec.idrive.BMWRemoting.RHMIDataTable;
import de.torvatec.idrive.BMWRemoting.RHMIResourceIdentifier;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The analyser car app started from its assets on a car thread of its own, as the launcher does,
 * with a head unit that records what the app sends and a car that answers and sends car data.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyserCarTest {

    /** Last value per model id, and per "component/property". */
    private final Map<Integer, Object> mData = new ConcurrentHashMap<>();

    /**
     * Each value is the entry under key 0 of the property map passed to setProperty.
     */
    private final Map<String, Object> mProperties = new ConcurrentHashMap<>();

    /** The car's current car data, as JSON per car data id. */
    private final Map<Integer, String> mCar = new ConcurrentHashMap<>();

    /**
     * Stays null until the app registers its callback through the adapter. Every helper that sends
     * head-unit events dereferences it on the car thread.
     */
    private volatile RhmiAdapterCallback mHeadUnit;

    private Application mContext;

    /**
     * The app's handler and every head-unit callback run on this thread's looper, never on the
     * test's main thread.
     */
    private HandlerThread mCarThread;

    private AnalyserCarApplication mApp;

    /**
     * The create call returns handle 1 and checkResource returns false. setRhmiAdapterCallback
     * keeps the callback from argument 1, and setData stores argument 2 under the model id in
     * argument 1. Any other call is ignored and returns null.
     */
    private final RhmiAdapter mAdapter = (RhmiAdapter) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] {RhmiAdapter.class}, (p, m, a) -> {
                switch (m.getName()) {
                    case "create":
                        return 1;
                    case "checkResource":
                        return false;
                    case "setRhmiAdapterCallback":
                        mHeadUnit = (RhmiAdapterCallback) a[1];
                        break;
                    case "setData":
                        mData.put((Integer) a[1], a[2]);
                        break;
                    case "setProperty":
                        // The key joins the component and property ids with a slash, so property 3
                        // of component 208 is read back as "208/3".
                        mProperties.put(a[1] + "/" + a[2], ((Map<?, ?>) a[3]).get(0));
                        break;
                    default:
                }
                return null;
            });

    /** The car data server's connection: the car's values, and the properties subscribed to. */
    private volatile CdsAdapterCallback mCarData;

    private final List<String> mSubscribed = new CopyOnWriteArrayList<>();

    /**
     * getProperty returns the same fuel JSON for any request. Each subscription is recorded by the
     * property name in argument 1, so a duplicate subscription appears twice in mSubscribed.
     */
    private final CdsAdapter mCdsAdapter = (CdsAdapter) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] {CdsAdapter.class}, (p, m, a) -> {
                switch (m.getName()) {
                    case "addCdsAdapterCallback":
                        mCarData = (CdsAdapterCallback) a[0];
                        return null;
                    case "create":
                        return 1;
                    case "getProperty":
                        return "{\"fuel\":{\"tanklevel\":42,\"range\":540,\"reserve\":0}}";
                    case "subscribePropertyChangedEvent":
                        mSubscribed.add((String) a[1]);
                        return null;
                    default:
                        return null;
                }
            });

    /**
     * connect and disconnect do nothing, and the version is always 1.0.0. No call here can fail or
     * time out.
     */
    private final CarConnection mConnection = new CarConnection() {
        @Override
        public void connect(int timeout) {
        }

        @Override
        public void disconnect(int timeout) {
        }

        @Override
        public Version getVersion() {
            return new Version(1, 0, 0);
        }

        @Override
        public Object getService(String name) {
            // The RHMI adapter name is checked first, then the literal CDS name. Any other service
            // name gets a CapabilityAdapter lambda that returns a new empty map.
            return RHMI_ADAPTER.equals(name) ? mAdapter : "CDS_ADAPTER".equals(name) ? mCdsAdapter
                    : (CapabilityAdapter) capabilities -> new HashMap<>();
        }
    };

    /** The car answers the app's reads of car data with its current values. */
    private final BroadcastReceiver mCarDataReads = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent request) {
            // A request without a type reads id 0. An id with no stored JSON is answered with an
            // error 401 JSON instead of no answer, so the reader never waits forever.
            String json = mCar.get(request.getIntExtra(EXTRA_QUERY_CDS_VALUE_TYPE, 0));
            // The reply action is the response action with the request's ident appended, so only
            // receivers that filter on that ident hear it. It is sent with the internal broadcast
            // permission.
            context.sendBroadcast(new Intent(ACTION_QUERY_CDS_VALUE_RESPONSE
                    + request.getStringExtra(EXTRA_QUERY_CDS_VALUE_IDENT))
                    .putExtra(EXTRA_QUERY_CDS_VALUE_RESULT, json == null ? "{\"error\":401}" : json),
                    CarAccessoryConstants.PERMISSION_INTERNAL_BROADCAST);
        }
    };

    @Before
    public void setUp() {
        // Both singletons outlive a test, so they are cleared before the app is created. Otherwise
        // a later test would reuse the earlier test's managers and data.
        ReflectionHelpers.setStaticField(ManagerHolder.class, "sInstance", null);
        ReflectionHelpers.setStaticField(DataHolder.class, "sInstance", null);
        // spinner selections reach their listener after layout, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // Terms are marked accepted before the app starts on the car thread.
        mContext = RuntimeEnvironment.getApplication();
        AnalyserPreferences.setTermsAndConditionsAccepted(mContext, true);
        // Registered on the main thread, so the receiver runs only when the main looper is idled,
        // by waitFor, drive or settle.
        mContext.registerReceiver(mCarDataReads,
                new IntentFilter(ACTION_QUERY_CDS_VALUE_REQUEST));
        // These ids start with values, and the car's units, type, country, engine, mode and
        // driving style are read from them. A read of any other id gets the error answer until
        // drive stores a value for it.
        mCar.put(86, "{\"units\":{\"airPressure\":1,\"consumption\":1,\"distance\":1,\"fuel\":1,"
                + "\"temperature\":1,\"date\":1,\"time\":2}}");
        mCar.put(84, "{\"type\":37}");
        mCar.put(82, "{\"country\":3}");
        mCar.put(47, "{\"info\":{\"numberOfGears\":6,\"numberOfCylinders\":4,\"fuelType\":4,"
                + "\"gearboxType\":0,\"displacement\":20}}");
        mCar.put(45, "{\"mode\":7}");
        mCar.put(110, "{\"drivingStyle\":{\"accelerate\":2,\"brake\":1.5,\"shift\":1}}");

        // The thread must be started before onCar, which posts to its looper.
        mCarThread = new HandlerThread("car");
        mCarThread.start();
        onCar(() -> {
            mApp = new AnalyserCarApplication("analyser", "security", mContext);
            // what CarContext.connect sets up before it calls onCreate on the car thread
            ReflectionHelpers.setField(CarContext.class, mApp, "mHandler", new Handler());
            ReflectionHelpers.setField(CarContext.class, mApp, "mCarConnection", mConnection);
            ReflectionHelpers.setField(CarContext.class, mApp, "mIsConnected", true);
            // onCreate runs only after the handler, connection and connected flag are set, because
            // it uses them.
            ReflectionHelpers.callInstanceMethod(mApp, "onCreate");
        });
    }

    @After
    public void tearDown() {
        // For each state the four tests show, this sends event 0x0B with key 0x17 false. That
        // mirrors the second event of show, which sends the same key with true.
        for (int state : new int[] {72, 73, 30, 129}) {
            onCar(() -> mHeadUnit.onHmiEvent(1, "analyser", state, 0x0B, args(0x17, false)));
        }
        // The app is terminated on its own thread before that thread quits. quitSafely still runs
        // messages that are already due.
        onCar(() -> ReflectionHelpers.callInstanceMethod(mApp, "onTerminate"));
        mCarThread.quitSafely();
        mContext.unregisterReceiver(mCarDataReads);
    }

    /** Runs the given code on the car thread while the main thread delivers broadcasts. */
    private void onCar(Runnable runnable) {
        // The latch is counted down after the catch, so it is released even when the runnable
        // throws. Any Throwable, including a failed assertion, is rethrown on the test thread.
        AtomicReference<Throwable> failure = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        new Handler(mCarThread.getLooper()).post(() -> {
            try {
                runnable.run();
            } catch (Throwable t) {
                failure.set(t);
            }
            done.countDown();
        });
        // The test thread keeps idling the main looper while it waits. Car code that sends a
        // broadcast, or waits for a main-thread reply, can still finish.
        waitFor(() -> done.getCount() == 0);
        if (failure.get() != null) {
            throw new AssertionError(failure.get());
        }
    }

    private static void waitFor(BooleanSupplier condition) {
        // The timeout is 20 seconds. The condition is checked before the first idle, so one that
        // is already true returns at once without idling the looper.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each pass delivers pending main-thread work, then sleeps 20 ms so the car thread can
            // run.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The car sends a new value of one of its car data. */
    private void drive(int type, String json) {
        // mCar is updated before the broadcast, so any later read of this id answers with the new
        // value.
        mCar.put(type, json);
        mContext.sendBroadcast(new Intent(ACTION_QUERY_CDS_VALUE_UPDATE)
                .putExtra(EXTRA_QUERY_CDS_VALUE_TYPE, type)
                .putExtra(EXTRA_QUERY_CDS_VALUE_RESULT, json));
        // The idle delivers the update to receivers on the main looper before drive returns. Work
        // they post to the car thread can still be pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The key is narrowed to a byte. For example, args(0x17, false) gives the map {0x17: false}.
     */
    private static Map<Byte, Object> args(int key, Object value) {
        Map<Byte, Object> args = new HashMap<Byte, Object>();
        args.put((byte) key, value);
        return args;
    }

    /** The head unit shows a screen. */
    private void show(int state) {
        // Both events go in one onCar call, so the second follows the first with no main-thread
        // work between them.
        onCar(() -> {
            mHeadUnit.onHmiEvent(1, "analyser", state, 0x01, args(0x04, true));
            mHeadUnit.onHmiEvent(1, "analyser", state, 0x0B, args(0x17, true));
        });
    }

    /** The user presses a button. */
    private void press(int action) {
        onCar(() -> mHeadUnit.onAction(1, "analyser", action, new HashMap<Byte, Object>()));
    }

    /** The head unit asks for a list's rows. */
    private RHMIDataTable rows(int list, int model) {
        // The request asks with key 0x05 = 0 and key 0x06 = 10. It returns whatever the app set
        // for the model through setData. The cast fails if the app stored another type there.
        Map<Byte, Object> request = args(0x05, 0);
        request.put((byte) 0x06, 10);
        onCar(() -> mHeadUnit.onHmiEvent(1, "analyser", list, 0x02, request));
        return (RHMIDataTable) mData.get(model);
    }

    /**
     * Returns 0 when the app has set nothing for the model. Otherwise it returns the id of the
     * stored resource identifier.
     */
    private int resource(int model) {
        Object value = mData.get(model);
        return value == null ? 0 : ((RHMIResourceIdentifier) value).id;
    }

    private List<Trip> trips() {
        // This uses the same holder the app writes to, which setUp reset, so it holds only this
        // test's trips.
        return ManagerHolder.getInstance(mContext).getDaoManager().getTripDao().getAllSortedByDate(true);
    }

    @Test
    public void aDriveInEcoProIsShownRatedAndStoredAsATrip() {
        // Shows state 72 and presses button 45, then sends the first consumption, odometer and
        // speed values. The wait below holds until the app has taken 12345 as the trip's starting
        // mileage.
        show(72);
        press(45);
        drive(46, "{\"consumption\":1000}");
        drive(39, "{\"odometer\":12345}");
        drive(42, "{\"speedActual\":50}");
        waitFor(() -> mApp.getHighscoreStateUpdateEvent().getMileageStartTrip() == 12345);
        // speed samples count for the distance only when 0.3 s apart
        long later = System.currentTimeMillis() + 400;
        waitFor(() -> System.currentTimeMillis() > later);
        drive(42, "{\"speedActual\":52}");
        drive(39, "{\"odometer\":12346}");
        // Each step adds 60000 and wraps at 65536. For example, 1000 becomes 61000, then 121000 %
        // 65536 = 55464, so the counter overflows as the loop goes on.
        int counter = 1000;
        for (int i = 0; i < 15; i++) {
            counter = (counter + 60000) % 0x10000;
            drive(46, "{\"consumption\":" + counter + "}");
        }
        // The drive covers 12360 - 12345 = 15 km, which the stored trip's distance asserts.
        drive(39, "{\"odometer\":12360}");
        drive(36, "{\"ecoTip\":1}");

        // the main screen shows the car's stars and the eco tip
        waitFor(() -> resource(96) == 58);
        assertEquals(55027, resource(66));
        assertEquals(55025, resource(43));
        assertEquals(55056, resource(71));

        // Pressing 45 a second time ends the trip, which is read back from the database at once.
        press(45);
        List<Trip> trips = trips();
        assertEquals(1, trips.size());
        Trip trip = trips.get(0);
        assertEquals(15, trip.getDistanceDriven(), 0);
        assertEquals(6.4, trip.getAvgConsumption(), 0.1);
        assertEquals(3.0, trip.getTripRating().getAvgRating(), 0);
        assertEquals(3.0, trip.getCharacterStars(), 0);
        assertEquals(EngineInfo.GearboxType.MANUAL, trip.getGearType());
        assertEquals(1, trip.getEcoTips());

        // my trips and the trip's details show it
        EcoAnalyserMyTripsActivity myTrips =
                Robolectric.buildActivity(EcoAnalyserMyTripsActivity.class).setup().get();
        ListView list = (ListView) myTrips.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        EcoAnalyserTripDetailsActivity details = Robolectric.buildActivity(
                EcoAnalyserTripDetailsActivity.class, shadowOf(myTrips).getNextStartedActivity())
                .setup().get();
        assertTrue(((TextView) details.findViewById(R.id.txtDistance)).getText().toString()
                .startsWith("15"));
    }

    @Test
    public void theHighscoreButtonOpensTheBestTrips() {
        DateTime start = new DateTime(2024, 5, 1, 8, 0);
        // Two trips a day apart, with average consumptions of 7.25 and 5.0.
        ManagerHolder.getInstance(mContext).getDaoManager().getTripDao().insert(new Trip.Builder()
                .dateStartTrip(start).dateEndTrip(start.plusHours(1)).avgConsumption(7.25).build());
        ManagerHolder.getInstance(mContext).getDaoManager().getTripDao().insert(new Trip.Builder()
                .dateStartTrip(start.plusDays(1)).dateEndTrip(start.plusDays(1)).avgConsumption(5.0)
                .build());
        show(72);
        // Pressing 230 sets model 227 to 73, and showing state 73 fills the values.
        press(230);
        assertEquals(73, mData.get(227));
        show(73);
        assertEquals("5.0", mData.get(203));
        // The 7.25 average shows as "7.3", one decimal place, rounded up.
        assertEquals("7.3", mData.get(207));
        assertEquals(false, mProperties.get("208/3"));
    }

    @Test
    public void theAllstarHighscoreListsTheLongestAllstarTimes() {
        DateTime start = new DateTime(2024, 5, 1, 8, 0);
        // The longest allstar time of 125 s appears as "02:05", that is 2 min 5 s.
        ManagerHolder.getInstance(mContext).getDaoManager().getTripDao().insert(new Trip.Builder()
                .dateStartTrip(start).dateEndTrip(start).maxAllstarTime(125).build());
        show(30);
        // Asks list 38 for its rows and reads them back from model 29.
        Object[][] rows = rows(38, 29).data;
        assertEquals(1, rows.length);
        assertEquals("02:05", rows[0][1]);
    }

    @Test
    public void theDebugScreenListsTheAnalysisState() {
        show(129);
        // only debug builds have an analysis state to show
        assertEquals(0, rows(130, 228).numRows.intValue());
    }

    /** A receiver that keeps what it receives. */
    private static BroadcastReceiver keep(List<Intent> received) {
        // Tests read the list from the test thread after settle. The callers pass
        // CopyOnWriteArrayList instances.
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        };
    }

    /** Lets the car thread handle what the main thread delivered, and delivers what it sent. */
    private void settle() {
        // The first idle delivers main-thread broadcasts. The empty onCar then returns only after
        // all car-thread work posted before it has run, because the looper runs its messages in
        // order. The last idle delivers what that work sent.
        shadowOf(Looper.getMainLooper()).idle();
        onCar(() -> { });
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theCarDataMonitorAnswersAndInformsOnlyTheApp() throws Exception {
        // Installs a second package and gets a context for it, so broadcasts can come from another
        // app and reach its receivers.
        PackageInfo other = new PackageInfo();
        other.packageName = "org.example.other";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        shadowOf(mContext.getPackageManager()).installPackage(other);
        Context otherApp = mContext.createPackageContext(other.packageName, 0);
        List<Intent> answers = new CopyOnWriteArrayList<>();
        List<Intent> updates = new CopyOnWriteArrayList<>();
        List<Intent> otherAppGot = new CopyOnWriteArrayList<>();
        BroadcastReceiver answerReceiver = keep(answers);
        BroadcastReceiver updateReceiver = keep(updates);
        mContext.registerReceiver(answerReceiver, new IntentFilter(ACTION_QUERY_CDS_VALUE_RESPONSE + "reader"));
        mContext.registerReceiver(updateReceiver, new IntentFilter(ACTION_QUERY_CDS_VALUE_UPDATE));
        // The other app listens for the same ident answer and the value updates the app gets, so a
        // leak to it shows up in otherAppGot.
        IntentFilter carData = new IntentFilter(ACTION_QUERY_CDS_VALUE_RESPONSE + "reader");
        carData.addAction(ACTION_QUERY_CDS_VALUE_UPDATE);
        otherApp.registerReceiver(keep(otherAppGot), carData);
        CdsMonitor monitor = new CdsMonitor(mApp);
        // The monitor is initialized on the car thread, as the app's own code runs there.
        onCar(monitor::initialize);

        // the app reads the fuel level and the car changes it: only the app hears of it
        mContext.sendBroadcast(new Intent(ACTION_QUERY_CDS_VALUE_REQUEST)
                .putExtra(EXTRA_QUERY_CDS_VALUE_TYPE, 71).putExtra(EXTRA_QUERY_CDS_VALUE_IDENT, "reader"),
                CarAccessoryConstants.PERMISSION_INTERNAL_BROADCAST);
        settle();
        // Waits for an answer carrying a result code, so the monitor's answer is told apart from
        // any without one.
        waitFor(() -> answers.stream().anyMatch(a -> a.hasExtra(EXTRA_QUERY_CDS_VALUE_RESULT_CODE)));
        // The car reports a new fuel value for property sensors.fuel. Exactly one update must
        // reach the app, the property must be subscribed exactly once, and the other app must
        // receive nothing.
        onCar(() -> mCarData.onPropertyChanged(1, "71", "sensors.fuel",
                "{\"fuel\":{\"tanklevel\":41,\"range\":520,\"reserve\":0}}"));
        settle();
        assertEquals(1, updates.size());
        assertEquals(Collections.singletonList("sensors.fuel"), mSubscribed);
        assertEquals(Collections.emptyList(), otherAppGot);

        // another app's read, register request and multimedia value are not taken
        otherApp.sendBroadcast(new Intent(ACTION_QUERY_CDS_VALUE_REQUEST)
                .putExtra(EXTRA_QUERY_CDS_VALUE_TYPE, 61).putExtra(EXTRA_QUERY_CDS_VALUE_IDENT, "other"));
        otherApp.sendBroadcast(new Intent(ACTION_QUERY_CDS_REGISTER_LISTENER)
                .putExtra(EXTRA_QUERY_CDS_VALUE_TYPE, 62));
        otherApp.sendBroadcast(new Intent(ACTION_QUERY_CDS_MULTIMEDIA_VALUE_UPDATE)
                .putExtra(EXTRA_QUERY_CDS_VALUE_TYPE, 54)
                .putExtra(EXTRA_QUERY_CDS_VALUE_RESULT, "{\"multimedia\":{\"title\":\"x\"}}"));
        settle();
        assertEquals(1, updates.size());
        assertEquals(Collections.singletonList("sensors.fuel"), mSubscribed);

        // The monitor is uninitialized on the car thread before the test's receivers go. The app's
        // own receivers are removed in tearDown.
        onCar(monitor::uninitialize);
        mContext.unregisterReceiver(answerReceiver);
        mContext.unregisterReceiver(updateReceiver);
    }
}
