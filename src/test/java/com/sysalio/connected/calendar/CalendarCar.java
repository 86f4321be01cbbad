/*
 * Runs the calendar car app's real setup against a car connection defined here: its capability
 * adapter reports TTS and navigation, and its remote HMI is a dynamic proxy that records model
 * values and triggered events. Once the app has registered its callback through that proxy, show,
 * hide and action feed HMI events and actions through it, then idle the main looper so posted
 * car-thread work runs. Tests read mModels, mEvents, lastEvent and rows to see what the app sent.
 */
package com.sysalio.connected.calendar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sysalio.connected.Version;
import com.sysalio.connected.car.CarDataManager;
import com.sysalio.connected.internal.capabilities.InternalCapabilityManager;
import com.sysalio.connected.internal.remoting.CapabilityAdapter;
import com.sysalio.connected.internal.remoting.CarConnection;
import com.sysalio.connected.internal.remoting.RhmiAdapter;
import com.sysalio.connected.internal.remoting.RhmiAdapterCallback;

import de.torvatec.idrive.BMWRemoting.RHMIDataTable;
import de.torvatec.idrive.BMWRemoting.RHMIResourceIdentifier;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The calendar car app as the launcher creates it (with its assets), on a car that offers TTS and
 * navigation and whose remote HMI keeps what the app sends: model values and triggered events.
 * The car's own part (showing screens, clicks) is done by {@link #show} and {@link #action}.
 */
public class CalendarCar extends CalendarCarApplication {

    /**
     * The last value setData stored for each model id; a later write replaces an earlier one.
     */
    public final Map<Integer, Object> mModels = new HashMap<Integer, Object>();

    /**
     * Every triggered event id in order, repeats kept.
     */
    public final List<Integer> mEvents = new ArrayList<Integer>();

    /**
     * Set only when the app calls setRhmiAdapterCallback; show, hide and action throw
     * NullPointerException until then.
     */
    private RhmiAdapterCallback mCallback;

    /**
     * Services built on first request, so repeated getService calls for a type return the same
     * instance.
     */
    private final Map<String, Object> mServices = new HashMap<String, Object>();

    private final RhmiAdapter mRhmi = (RhmiAdapter) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] { RhmiAdapter.class },
            (proxy, method, args) -> {
                // Arguments are read by position: index 1 holds the callback, model id or event
                // id, and index 2 the model value.
                switch (method.getName()) {
                case "setRhmiAdapterCallback":
                    mCallback = (RhmiAdapterCallback) args[1];
                    break;
                case "setData":
                    mModels.put((Integer) args[1], args[2]);
                    break;
                case "triggerEvent":
                    mEvents.add((Integer) args[1]);
                    break;
                default:
                }
                Class<?> type = method.getReturnType();
                // Every call, recorded or not, needs a return value matching its type: 1 for int,
                // false for boolean, null otherwise. A null returned for a primitive would throw
                // when unboxed.
                return type == int.class ? 1 : type == boolean.class ? false : null;
            });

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
            // Only the capability and RHMI adapters exist; any other name yields null.
            if (CAPABILITY_ADAPTER.equals(name)) {
                Map<Object, Object> capabilities = new HashMap<Object, Object>();
                capabilities.put("tts", "true");
                capabilities.put("navi", "true");
                // The adapter ignores the requested list and answers every time with the same two
                // capabilities as string values.
                return (CapabilityAdapter) list -> capabilities;
            }
            return RHMI_ADAPTER.equals(name) ? mRhmi : null;
        }
    };

    public CalendarCar(Context context) {
        // onCreate runs in the constructor, so the app is fully created once the constructor
        // returns.
        super("calendar", "security", context);
        onCreate();
    }

    @Override
    public CarConnection getCarConnection() {
        return mConnection;
    }

    @Override
    public Object getService(String type) {
        if (!mServices.containsKey(type)) {
            // The capabilities service is a real InternalCapabilityManager; every other type gets
            // a CarDataManager whose values are all null.
            mServices.put(type, CAR_CAPABILITIES_SERVICE.equals(type)
                    ? new InternalCapabilityManager(this) : new CarDataManager(this) {
                        @Override
                        public Object getValue(int dataType) {
                            return null;
                        }
                    });
        }
        return mServices.get(type);
    }

    @Override
    public synchronized void runOnCarThread(Runnable runnable) {
        // Car-thread work goes to the main looper, not a separate thread, so it runs only when a
        // test idles that looper, as show, hide and action do.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** The car shows a screen (it gets the focus and becomes visible) and asks for its lists. */
    public void show(int stateId, int... lists) {
        // Two state events open the screen, then each list gets a request whose two arguments are
        // 0 and 100.
        mCallback.onHmiEvent(1, "hmi", stateId, 1, args(4, true));
        mCallback.onHmiEvent(1, "hmi", stateId, 0x0B, args(0x17, true));
        for (int list : lists) {
            Map<Byte, Object> args = args(5, 0);
            args.put((byte) 6, 100);
            mCallback.onHmiEvent(1, "hmi", list, 2, args);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The car leaves a screen. */
    public void hide(int stateId) {
        // Sends the same two events as show with false, in reverse order.
        mCallback.onHmiEvent(1, "hmi", stateId, 0x0B, args(0x17, false));
        mCallback.onHmiEvent(1, "hmi", stateId, 1, args(4, false));
        ShadowLooper.idleMainLooper();
    }

    /** The car runs an action with its parameters (parameter id, value, ...). */
    public void action(int actionId, Object... params) {
        Map<Byte, Object> args = new HashMap<Byte, Object>();
        // Parameters come as id-value pairs: action(7, 0, "x") passes {0="x"}. An odd count throws
        // ArrayIndexOutOfBoundsException, and an id that is not an Integer throws
        // ClassCastException.
        for (int i = 0; i < params.length; i += 2) {
            args.put(((Integer) params[i]).byteValue(), params[i + 1]);
        }
        mCallback.onAction(1, "action", actionId, args);
        ShadowLooper.idleMainLooper();
    }

    public int lastEvent() {
        // Throws if no event has been triggered yet.
        return mEvents.get(mEvents.size() - 1);
    }

    /** The rows of a list model, each as its cells (image and text ids as numbers). */
    public String rows(int modelId) {
        List<String> rows = new ArrayList<String>();
        // The model must last have been set to an RHMIDataTable; a null data array counts as no
        // rows.
        Object[][] table = ((RHMIDataTable) mModels.get(modelId)).data;
        for (Object[] row : table == null ? new Object[0][] : table) {
            // Cells are cloned before resource identifiers are replaced by their ids, so the
            // stored table is left unchanged; two rows give "[[a, 3], [b, 4]]".
            Object[] cells = row.clone();
            for (int i = 0; i < cells.length; i++) {
                if (cells[i] instanceof RHMIResourceIdentifier) {
                    cells[i] = ((RHMIResourceIdentifier) cells[i]).id;
                }
            }
            rows.add(Arrays.toString(cells));
        }
        return rows.toString();
    }

    private static Map<Byte, Object> args(int key, Object value) {
        Map<Byte, Object> args = new HashMap<Byte, Object>();
        args.put((byte) key, value);
        return args;
    }
}
