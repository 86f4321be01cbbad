/*
 * Builds a car app from the test resources as the launcher would, then checks what its UI
 * description produced and how head-unit events reach a CarActivity. createApp zips the resource
 * files under assets/carapplications/carui, points an AssetManager at that archive, and runs the
 * app's onCreate with a context that returns those assets. The app registers its services under
 * its name, and the tests fetch them from Services by that name. MainCarActivity appends each
 * lifecycle call and listener call to the static sCalls, so the test can read them without a
 * reference to the activity instance.
 */
package com.sysalio.connected.internal.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;

import com.google.common.io.ByteStreams;
import com.sysalio.connected.CarApplication;
import com.sysalio.connected.Version;
import com.sysalio.connected.car.CarDataManager;
import com.sysalio.connected.internal.capabilities.InternalCapabilityManager;
import com.sysalio.connected.internal.remoting.CapabilityAdapter;
import com.sysalio.connected.internal.remoting.CarConnection;
import com.sysalio.connected.internal.ui.action.ActionType;
import com.sysalio.connected.internal.ui.action.HmiAction;
import com.sysalio.connected.internal.ui.model.DataModel;
import com.sysalio.connected.internal.ui.model.IntModel;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarToolbarButton;
import com.sysalio.connected.ui.widget.CarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A car app whose assets hold src/test/resources/carui, created as the launcher does and set up
 * by CarApplication.onCreate, with a car connection that offers capabilities but no RHMI adapter.
 */
@RunWith(RobolectricTestRunner.class)
public class CarUiTest {

    /**
     * The app's name: the folder under assets/carapplications and the key under which Services
     * keeps this app's services.
     */
    private static final String APP = "carui";

    /**
     * Cleared before each test and appended in call order.
     */
    static final List<String> sCalls = new ArrayList<String>();

    public static class MainCarActivity extends CarActivity {
        @Override
        public int getStateId() {
            // The state this activity is bound to; widget 2 is looked up within it.
            return 1;
        }

        @Override
        public void onCreate() {
            sCalls.add("onCreate");
            // Widget 2 must be a CarButton in state 1 of the description, or this cast fails while
            // the activity is being created.
            CarButton button = (CarButton) findWidgetById(2);
            button.setOnClickListener(b -> sCalls.add("click"));
            button.setOnBookmarkEventListener(b -> sCalls.add("bookmark"));
        }

        @Override
        public void onStart(android.os.Bundle data) {
            sCalls.add("onStart");
        }

        @Override
        public void onResume() {
            super.onResume();
            sCalls.add("onResume");
        }

        @Override
        public void onPause() {
            sCalls.add("onPause");
        }
    }

    private static class TestCarApplication extends CarApplication {
        /**
         * Does nothing on connect or disconnect and offers only a capability adapter that answers
         * every query with an empty map. Every other service name gives null, so no RHMI adapter
         * exists.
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
                return CAPABILITY_ADAPTER.equals(name)
                        ? (CapabilityAdapter) capList -> new HashMap<Object, Object>() : null;
            }
        };

        TestCarApplication(Context context) {
            super(APP, "security", context);
        }

        @Override
        public CarConnection getCarConnection() {
            return mConnection;
        }

        @Override
        public Object getService(String type) {
            // Each call for any type other than the capability service returns a new
            // CarDataManager.
            return CAR_CAPABILITIES_SERVICE.equals(type) ? new InternalCapabilityManager(this)
                    : new CarDataManager(this);
        }

        void create() {
            // Exposes onCreate to the test.
            onCreate();
        }
    }

    @Before
    public void createApp() throws Exception {
        sCalls.clear();
        // The temporary zip mirrors an APK's asset layout, so AssetManager can read it as an asset
        // path.
        File apk = File.createTempFile("carui", ".zip");
        apk.deleteOnExit();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            for (String name : new String[] {"Manifest.json", "rhmi/ui_description.xml"}) {
                // Stores each resource under the app's folder. The file read as
                // /carui/ui_description.xml is written as
                // assets/carapplications/carui/rhmi/ui_description.xml, because the rhmi/ prefix
                // is stripped only when reading.
                zip.putNextEntry(new ZipEntry("assets/carapplications/" + APP + "/" + name));
                zip.write(ByteStreams.toByteArray(getClass().getResourceAsStream(
                        "/carui/" + name.replace("rhmi/", ""))));
            }
        }
        // AssetManager's no-argument constructor and addAssetPath are hidden from the SDK, so
        // reflection is used to reach them.
        final AssetManager assets = AssetManager.class.getConstructor().newInstance();
        AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, apk.getPath());
        // Only getAssets is replaced; every other call goes to the Robolectric application.
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        };
        // Creating the app parses the description and registers its services before any test
        // method runs.
        new TestCarApplication(context).create();
    }

    @Test
    public void parsesStatesWidgetsModelsActionsAndEvents() throws Exception {
        WidgetManager widgets = (WidgetManager) Services.getInstance(APP, "WidgetManager");
        // Id 1 is the activity's state, a CarView. The two-argument form looks up a widget inside
        // a given state, so widget 6 is found in state 5 but not in state 1.
        assertTrue(widgets.findWidgetById(1) instanceof CarView);
        assertTrue(widgets.findWidgetById(2, 1) instanceof CarButton);
        assertTrue(widgets.findWidgetById(3, 1) instanceof CarLabel);
        assertTrue(widgets.findWidgetById(6, 5) instanceof CarToolbarButton);
        assertNull(widgets.findWidgetById(6, 1));
        assertTrue(widgets.findModelById(20) instanceof IntModel);
        assertTrue(widgets.findActionById(10) instanceof HmiAction);
        // the children of a combined action are found through it, not on their own
        assertEquals(13, widgets.findCombinedActionForActionId(14).getId());
        assertNull(widgets.findActionById(14));
        // The NAVIGATE action event links to an action whose link model has id 22.
        assertEquals(22, widgets.findActionEvent(ActionType.NAVIGATE).getLinkAction().getLinkModel().getId());
        assertEquals(31, widgets.findStatusBarEvent(DataModel.class).getId());
        assertEquals(30, widgets.findFocusEvent().getId());
    }

    @Test
    public void headUnitEventsDriveTheActivityAndItsButton() {
        RhmiEventDispatcher events = (RhmiEventDispatcher) Services.getInstance(APP, "RhmiEventDispatcher");
        // These two events on state 1 together create, start and resume the activity; the same
        // 0x0B event with false pauses it further down.
        events.dispatchEvent("ident", 1, 0x01, args(0x04, true));
        events.dispatchEvent("ident", 1, 0x0B, args(0x17, true));
        assertEquals(Arrays.asList("onCreate", "onStart", "onResume"), sCalls);

        RhmiActionDispatcher actions = (RhmiActionDispatcher) Services.getInstance(APP, "RhmiActionDispatcher");
        // Action 11 with argument 0x2B set to 1 reaches the button's bookmark listener, and with 0
        // its click listener, as the order of the recorded calls shows.
        actions.dispatchAction(0, "ident", 11, args(0x2B, (byte) 1));
        actions.dispatchAction(0, "ident", 11, args(0x2B, (byte) 0));
        events.dispatchEvent("ident", 1, 0x0B, args(0x17, false));
        assertEquals(Arrays.asList("onCreate", "onStart", "onResume", "bookmark", "click", "onPause"),
                sCalls);
    }

    private static Map<Byte, Object> args(int key, Object value) {
        Map<Byte, Object> args = new HashMap<Byte, Object>();
        // The key is cast to a byte, so any key above 127 would wrap to a negative value.
        args.put((byte) key, value);
        return args;
    }
}
