/*
 * Plays the car for the social car app tests. A dynamic proxy implements RhmiAdapter and records
 * the app's setData and setProperty calls. The callback the app registers is used to send it HMI
 * events and actions. Widget, list and action ids resolve against the app's ui_description.xml,
 * parsed once in the constructor. Each delivery to the app is followed by idling the main looper,
 * where car-thread work and broadcasts run, and waitFor polls for results that arrive later. show,
 * hide, press and rows need the app to have registered its callback first.
 */
package com.sysalio.connected.socialsettings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.Version;
import com.sysalio.connected.car.CarDataManager;
import com.sysalio.connected.internal.capabilities.InternalCapabilityManager;
import com.sysalio.connected.internal.car.InternalCarDataManager;
import com.sysalio.connected.internal.remoting.CapabilityAdapter;
import com.sysalio.connected.internal.remoting.CarConnection;
import com.sysalio.connected.internal.remoting.RhmiAdapter;
import com.sysalio.connected.internal.remoting.RhmiAdapterCallback;

import de.torvatec.idrive.BMWRemoting.RHMIDataTable;

import org.robolectric.RuntimeEnvironment;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The car's side for the social car apps' tests: records what the app sends, and shows screens,
 * presses widgets and asks for list rows as the app's ui_description.xml defines them. The car
 * apps under test hand their connection, services, car thread and receivers to it.
 */
public class SocialHeadUnit {

    /** Last value per model id, and per "component/property" (1 enabled, 3 visible). */
    public final Map<Integer, Object> data = new HashMap<>();

    /**
     * Tests may clear it, so a later wait only passes once the app sets a property again.
     */
    public final Map<String, Object> properties = new HashMap<>();

    private final String mApp;

    private final Document mDescription;

    /**
     * Set when the app calls setRhmiAdapterCallback; until then it is null and show, hide, press
     * and rows fail.
     */
    private RhmiAdapterCallback mCallback;

    /**
     * Cleared by press before it sends an action, and set when the app acknowledges one.
     */
    private boolean mAcknowledged;

    /**
     * Created on the first service request that is not for car data, then reused, so later
     * requests get the same manager.
     */
    private InternalCapabilityManager mCapabilities;

    /**
     * Dispatches on the method name. create answers 1, checkResource answers false, and all other
     * methods return null after recording their arguments from index 1 on.
     */
    private final RhmiAdapter mAdapter = (RhmiAdapter) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] {RhmiAdapter.class}, (p, m, a) -> {
                switch (m.getName()) {
                    case "create":
                        return 1;
                    case "checkResource":
                        return false;
                    case "setRhmiAdapterCallback":
                        mCallback = (RhmiAdapterCallback) a[1];
                        break;
                    case "setData":
                        data.put((Integer) a[1], a[2]);
                        break;
                    case "acknowledgeActionEvent":
                        mAcknowledged = true;
                        break;
                    case "setProperty":
                        // Only entry 0 of the value map is kept: component 39, property 3 with {0:
                        // true} is stored as "39/3" mapped to true.
                        properties.put(a[1] + "/" + a[2], ((Map<?, ?>) a[3]).get(0));
                        break;
                    default:
                }
                return null;
            });

    public final CarConnection connection = new CarConnection() {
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
            // Any other service name gets a capability adapter that answers an empty map.
            return RHMI_ADAPTER.equals(name) ? mAdapter
                    : (CapabilityAdapter) capabilities -> new HashMap<Object, Object>();
        }
    };

    public SocialHeadUnit(String app) throws Exception {
        mApp = app;
        // Throws if assets hold no carapplications/<app>/rhmi/ui_description.xml for the app.
        mDescription = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(
                RuntimeEnvironment.getApplication().getAssets()
                        .open("carapplications/" + app + "/rhmi/ui_description.xml"));
    }

    public Object service(CarContext car, String type) {
        // Car data gets a new CarDataManager on every call; every other type shares one capability
        // manager.
        if (CarContext.CAR_DATA_SERVICE.equals(type)) {
            return new CarDataManager(car);
        }
        if (mCapabilities == null) {
            mCapabilities = new InternalCapabilityManager(car);
        }
        return mCapabilities;
    }

    public void post(Runnable runnable) {
        // The runnable runs at the next idle of the main looper, not at once.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void register(BroadcastReceiver receiver, IntentFilter filter) {
        RuntimeEnvironment.getApplication().registerReceiver(receiver, filter);
    }

    /** The car reports a car data value, as the host's CDS broadcast does. */
    public static void carData(int type, String json) {
        // Sent on the application context, where register put the receivers; idling delivers it
        // before returning.
        Intent intent = new Intent(InternalCarDataManager.ACTION_QUERY_CDS_VALUE_UPDATE);
        intent.putExtra(InternalCarDataManager.EXTRA_QUERY_CDS_VALUE_TYPE, type);
        intent.putExtra(InternalCarDataManager.EXTRA_QUERY_CDS_VALUE_RESULT, json);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Element element(int id) {
        // Scans all elements in document order and returns the first whose id attribute matches;
        // an id missing from the file fails the test.
        NodeList all = mDescription.getElementsByTagName("*");
        for (int i = 0; i < all.getLength(); i++) {
            Element e = (Element) all.item(i);
            if (String.valueOf(id).equals(e.getAttribute("id"))) {
                return e;
            }
        }
        throw new AssertionError("no element " + id);
    }

    private static Map<Byte, Object> args(int key, Object value) {
        Map<Byte, Object> args = new HashMap<>();
        // The callback's argument maps are keyed by byte.
        args.put((byte) key, value);
        return args;
    }

    /** The car shows a screen: it gets the focus and becomes visible. */
    public void show(int state) {
        mCallback.onHmiEvent(1, mApp, state, 0x01, args(0x04, true));
        mCallback.onHmiEvent(1, mApp, state, 0x0B, args(0x17, true));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Mirrors show with false, and idles so the app's reaction to leaving the state has run before
     * the next show.
     */
    public void hide(int state) {
        mCallback.onHmiEvent(1, mApp, state, 0x01, args(0x04, false));
        mCallback.onHmiEvent(1, mApp, state, 0x0B, args(0x17, false));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user presses a widget, or a row of a list: the car sends its action. */
    public void press(int widget, int row) {
        // Follows the widget's action attribute to its action element and sends the id of the
        // first raAction inside it, or else the action's own id. For example, a widget with action
        // 200 whose element holds raAction 201 sends 201.
        Element action = element(Integer.parseInt(element(widget).getAttribute("action")));
        NodeList ra = action.getElementsByTagName("raAction");
        int id = Integer.parseInt((ra.getLength() > 0 ? (Element) ra.item(0) : action).getAttribute("id"));
        mAcknowledged = false;
        // The row goes in argument 0x01; for plain buttons the tests pass 0.
        mCallback.onAction(1, mApp, id, args(0x01, row));
        shadowOf(Looper.getMainLooper()).idle();
        // the car goes on with a synchronized action only once the app acknowledges it
        assertTrue("action " + id + " not acknowledged", mAcknowledged || !"true".equals(action.getAttribute("sync")));
    }

    /** The car asks for a list's rows; each row's text cells, joined by " | " (none if empty). */
    public String[] rows(int list) {
        Map<Byte, Object> request = args(0x05, 0);
        request.put((byte) 0x06, 50);
        mCallback.onHmiEvent(1, mApp, list, 0x02, request);
        // No looper is idled here, so the table must be set during the callback itself; otherwise
        // the last table set on that model is returned.
        RHMIDataTable sent = (RHMIDataTable) data.get(Integer.parseInt(element(list).getAttribute("model")));
        Object[][] table = sent == null || sent.data == null ? new Object[0][] : sent.data;
        String[] rows = new String[table.length];
        for (int i = 0; i < table.length; i++) {
            StringBuilder row = new StringBuilder();
            for (Object cell : table[i]) {
                // Cells that are not strings are skipped, so a row without string cells reads as
                // an empty string.
                if (cell instanceof String) {
                    row.append(row.length() > 0 ? " | " : "").append(cell);
                }
            }
            rows[i] = row.toString();
        }
        return rows;
    }

    /** The value the app set on a widget's model. */
    public Object value(int widget) {
        return data.get(Integer.parseInt(element(widget).getAttribute("model")));
    }

    public boolean visible(int component) {
        // Only a stored Boolean true counts; a missing entry, false or any other value is not
        // visible.
        return Boolean.TRUE.equals(properties.get(component + "/3"));
    }

    /** Runs the main looper until the condition holds, while requests run on their threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of idling and sleeping 10 ms, about five seconds in all. The final
        // check still passes if the condition turned true in the last round.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
