package start;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;

import standin.headunit.HeadUnit;

/**
 * The app started as the start command starts it, with the head unit plugged in: the usb process
 * links to it and announces the accessory, and the main process's application manager registers
 * the activated car apps in the head unit's app list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Services.ContextShadow.class, Services.ServiceShadow.class,
        Services.IntentServiceShadow.class, Accessory.UsbShadow.class})
public class ConnectionChainTest {

    @ClassRule
    public static final TemporaryFolder DIR = new TemporaryFolder();

    /** The app's data directory is set before the application is created. */
    @BeforeClass
    public static void setUpClass() {
        System.setProperty("start.dir", DIR.getRoot().getPath());
    }

    @AfterClass
    public static void tearDownClass() {
        System.clearProperty("start.dir");
        System.clearProperty("start.accessory");
    }

    private final PrintStream mOut = System.out;

    private final PrintStream mErr = System.err;

    @After
    public void tearDown() {
        Processes.stop();
        System.setOut(mOut);
        System.setErr(mErr);
        ShadowLog.stream = null;
    }

    @Test(timeout = 150000)
    public void headUnitListsTheActivatedAppsOnceTheAccessoryIsAttached() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        System.setProperty("start.accessory", String.valueOf(port));
        Host.boot();
        // the screens and Robolectric's notes go to the app's log
        System.setOut(ShadowLog.stream);
        System.setErr(ShadowLog.stream);
        Activities.command("tap popup_ok");

        HeadUnit headUnit = new HeadUnit(new PrintStream(new ByteArrayOutputStream()));
        headUnit.start(port);
        boolean registered = Host.run(() -> {
            String apps = headUnit.command("apps");
            return apps.contains("news \"News\"") && apps.contains("calendar \"Calendar\"");
        }, 120000);
        assertTrue(headUnit.command("apps"), registered);
    }
}
