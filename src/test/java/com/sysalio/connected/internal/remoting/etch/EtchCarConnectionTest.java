/*
 * Runs the phone's CarConnection against a head unit that lives in the test process, served over
 * loopback TCP by BMWRemotingHelper.newListener, and checks calls in one direction and events in
 * the other. listenAsHeadUnit picks a free port and starts the listener; on each accepted
 * connection the factory stores the client proxy in mPhone, so the test can push events back to
 * the phone. mHeadUnit answers the phone with fixed values and records what it is told in the
 * test's fields. Phone-side callbacks arrive through the main looper, so the tests idle it in a
 * loop until the callbacks land.
 */
package com.sysalio.connected.internal.remoting.etch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.Version;
import com.sysalio.connected.core.services.security.CarSecurityService;
import com.sysalio.connected.internal.remoting.CapabilityAdapter;
import com.sysalio.connected.internal.remoting.CarConnection;
import com.sysalio.connected.internal.remoting.CdsAdapter;
import com.sysalio.connected.internal.remoting.CdsAdapterCallback;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.remoting.RhmiAdapter;
import com.sysalio.connected.internal.remoting.RhmiAdapterCallback;
import com.sysalio.connected.internal.remoting.SasAdapter;

import de.torvatec.idrive.BMWRemoting;
import de.torvatec.idrive.BMWRemotingHelper;
import de.torvatec.idrive.BMWRemotingServer;
import de.torvatec.idrive.BaseBMWRemotingServer;
import de.torvatec.idrive.RemoteBMWRemotingClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The phone's car connection calls a head unit served by BMWRemotingHelper.newListener over
 * loopback TCP, and hears its events.
 */
@RunWith(RobolectricTestRunner.class)
public class EtchCarConnectionTest {

    /**
     * Null until the listener accepts the phone's connection; after that it is the proxy used to
     * send head-unit events to the phone.
     */
    private RemoteBMWRemotingClient mPhone;

    /**
     * The ident the phone registered for action events, sent back with the action so the phone can
     * match it.
     */
    private String mActionIdent;

    /**
     * Chooses whether sas_login returns a token or throws; it stays false unless a test sets it.
     */
    private boolean mLoginAccepted;

    /** Connections to the head unit that ended. */
    private volatile int mEnded;

    /**
     * One server object answers every connection the listener accepts. Only the overridden methods
     * return something specific; every other call falls through to BaseBMWRemotingServer.
     */
    private final BMWRemotingServer mHeadUnit = new BaseBMWRemotingServer() {
        @Override
        public byte[] sas_certificate(byte[] data) {
            // Returns the first three bytes in reverse, so {1, 2, 3} comes back as {3, 2, 1} and
            // shows that the challenge really passed through the head unit. It needs at least
            // three input bytes.
            return new byte[] {data[2], data[1], data[0]};
        }

        @Override
        public String sas_login(byte[] data, VersionInfo version) throws SecurityException {
            if (mLoginAccepted) {
                return "token";
            }
            // Error code 7 and this message reach the phone as the cause of its
            // PermissionDeniedException.
            throw new SecurityException(7, "login refused");
        }

        @Override
        public void _sessionNotify(Object event) {
            // Only a DOWN session notice counts as an ended connection.
            if ("DOWN".equals(event)) {
                mEnded++;
            }
        }

        @Override
        public Integer rhmi_create(String token, RHMIMetaData metaData) {
            // The fixed handle that the first test expects back from RhmiAdapter.create.
            return 42;
        }

        @Override
        public Map<?, ?> rhmi_getCapabilities(Integer handle, String component) {
            Map<String, String> capabilities = new HashMap<String, String>();
            capabilities.put("hmi.type", "ID4");
            return capabilities;
        }

        @Override
        public void rhmi_addActionEventHandler(Integer handle, Integer actionId, String ident) {
            // Kept so that the test can raise an action event under the ident the phone chose.
            mActionIdent = ident;
        }

        @Override
        public void rhmi_addHmiEventHandler(Integer handle, Integer componentId, Integer eventId,
                String ident) {
        }

        @Override
        public void cds_getPropertyAsync(final Integer handle, final String propertyName,
                final String ident) {
            // Replies from a new thread after 50 ms, so the answer arrives as a separate event
            // while the phone's getProperty is still waiting, not as this call's result. An
            // interrupt drops the reply.
            new Thread(() -> {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
                // The reply travels as a property-changed event under the handle and ident the
                // phone sent, which lets the phone match it to the pending read.
                mPhone.cds_onPropertyChangedEvent(handle, ident, propertyName, "{\"odometer\":1200}");
            }).start();
        }
    };

    /** The phone's connection to the test's head unit, listening on a free loopback port. */
    private CarConnection connectToHeadUnit() throws Exception {
        // Each call starts a new listener on its own port, so tests share no head-unit connection.
        int port = listenAsHeadUnit();
        CarConnection connection = CarConnection.createCarConnection(newCarContext(), "127.0.0.1", port, 0);
        connection.connect(5000);
        return connection;
    }

    /** Starts the test's head unit on a free loopback port and returns the port. */
    private int listenAsHeadUnit() throws Exception {
        int port;
        // Opening a ServerSocket on port 0 and closing it again yields a port that was free at
        // that moment, which the listener then binds.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        BMWRemotingHelper.newListener("tcp://127.0.0.1:" + port, null,
                new BMWRemotingHelper.BMWRemotingServerFactory() {
                    @Override
                    public BMWRemotingServer newBMWRemotingServer(RemoteBMWRemotingClient client) {
                        // Runs for each accepted connection, so mPhone always refers to the most
                        // recent phone client.
                        mPhone = client;
                        return mHeadUnit;
                    }
                });
        return port;
    }

    private CarContext newCarContext() {
        CarContext carContext = new CarContext() {
            @Override
            protected void onTerminate() {
            }
        };
        carContext.setAndroidContext(RuntimeEnvironment.getApplication());
        carContext.setApplicationName("news");
        return carContext;
    }

    @Test(timeout = 20000)
    public void phoneCallsTheHeadUnitAndHearsItsEvents() throws Exception {
        CarConnection connection = connectToHeadUnit();

        SasAdapter sas = (SasAdapter) connection.getService(CarConnection.SAS_ADAPTER);
        // The challenge comes back reversed from sas_certificate.
        assertArrayEquals(new byte[] {3, 2, 1}, sas.getChallenge(new byte[] {1, 2, 3}));
        try {
            // mLoginAccepted is still false, so the head unit refuses the login.
            sas.login(new byte[] {0});
            fail();
        } catch (PermissionDeniedException e) {
            // The head unit's SecurityException arrives as the cause, with its message unchanged.
            assertEquals("login refused", ((BMWRemoting.SecurityException) e.getCause()).errorMsg);
        }

        RhmiAdapter rhmi = (RhmiAdapter) connection.getService(CarConnection.RHMI_ADAPTER);
        int handle = rhmi.create("news", new Version(0, 0, 1), "news", "BMW Group");
        assertEquals(42, handle);
        CapabilityAdapter capabilities =
                (CapabilityAdapter) connection.getService(CarConnection.CAPABILITY_ADAPTER);
        // The capability map arrives as the head unit built it.
        assertEquals("ID4", capabilities.getCapabilities("").get("hmi.type"));

        final List<Map<Byte, Object>> actions = new ArrayList<Map<Byte, Object>>();
        // The callback is registered for the handle before the event is sent, so the action has a
        // receiver.
        rhmi.setRhmiAdapterCallback(handle, new RhmiAdapterCallback() {
            @Override
            public void onAction(int handle, String ident, int actionId, Map<Byte, Object> args) {
                actions.add(args);
            }

            @Override
            public void onHmiEvent(Integer handle, String ident, Integer componentId,
                    Integer eventId, Map<Byte, Object> args) {
            }
        });
        Map<Integer, Object> args = new HashMap<Integer, Object>();
        args.put(0, "item");
        // The head unit sends action 5 with Integer key 0 holding "item"; the phone's callback
        // receives it under the Byte key 0.
        mPhone.rhmi_onActionEvent(handle, mActionIdent, 5, args);
        // The callback is delivered through the main looper, which Robolectric does not run on its
        // own. Idling it in a loop lets the callback through, and the test's timeout bounds the
        // wait.
        while (actions.isEmpty()) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("item", actions.get(0).get((byte) 0));
        connection.disconnect(1000);
    }

    /**
     * A property read gets the car's reply with no listener registered, and a later event under
     * the same ident goes to the listeners, not to the finished read.
     */
    @Test(timeout = 20000)
    public void readsACarPropertyAndThenHearsItsChanges() throws Exception {
        CarConnection connection = connectToHeadUnit();

        CdsAdapter cds = (CdsAdapter) connection.getService(CarConnection.CDS_ADAPTER);
        // Handle 1 and ident "39". The call blocks until the delayed event from
        // cds_getPropertyAsync arrives, then returns that event's value.
        assertEquals("{\"odometer\":1200}", cds.getProperty(1, "driving.odometer", "39"));

        final List<String> changes = new ArrayList<String>();
        cds.addCdsAdapterCallback(new CdsAdapterCallback() {
            @Override
            public void onPropertyChanged(int handle, String ident, String name, String value) {
                changes.add(ident + " " + value);
            }
        });
        // This uses the same handle and ident as the finished read; the different value, 1201,
        // shows the listener got this event and not the earlier reply.
        mPhone.cds_onPropertyChangedEvent(1, "39", "driving.odometer", "{\"odometer\":1201}");
        while (changes.isEmpty()) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The listener receives the ident and value that were sent.
        assertEquals("39 {\"odometer\":1201}", changes.get(0));
        connection.disconnect(1000);
    }

    /** A car app that connects again while its connection is open first ends that connection. */
    @Test(timeout = 30000)
    public void connectingAgainEndsTheOpenConnection() throws Exception {
        // Lets sas_login return a token, so that the full connect can succeed.
        mLoginAccepted = true;
        // Binding to CarSecurityService is answered by a service instance that Robolectric sets
        // up, so connect can reach the security service through a binding.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), CarSecurityService.class),
                Robolectric.setupService(CarSecurityService.class).onBind(null));
        final int port = listenAsHeadUnit();
        final CarContext carContext = newCarContext();
        carContext.setSecurityServiceAction("com.sysalio.connected.bmw.cn.SECURITY_SERVICE");
        final List<Boolean> connected = new ArrayList<Boolean>();
        // Both connects run one after the other on a separate thread with its own looper, while
        // the test thread keeps turning the main looper.
        Thread carThread = new Thread(() -> {
            Looper.prepare();
            connected.add(carContext.connect("127.0.0.1", port, 0, 5000));
            connected.add(carContext.connect("127.0.0.1", port, 0, 5000));
        });
        carThread.start();
        // the security service answers its binding on the main thread
        while (carThread.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Both connects report success.
        assertEquals(Arrays.asList(true, true), connected);
        // The end of the first connection is reported asynchronously; this waits up to about five
        // seconds (500 × 10 ms) for a DOWN notice.
        for (int i = 0; i < 500 && mEnded == 0; i++) {
            Thread.sleep(10);
        }
        // Exactly one connection has ended, and the second one is still open.
        assertEquals(1, mEnded);
    }
}
