/*
 * Brings up both ends of the remoting link over loopback TCP in one process. A listener's server
 * records each rhmi_setData value and the rhmi_create metadata into mReceived, and a
 * RemoteBMWRemotingServer connects to it. One test sends one value of each kind and checks the
 * form each arrives in: untyped numbers are narrowed to the smallest fitting type, while typed
 * fields keep their declared type. The other checks that a call not overridden by the listener's
 * server throws at the caller with the method named. It also checks that a call still blocked in
 * the listener throws "link closed" once another thread stops the connection.
 */
package de.torvatec.idrive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * The rules the remoting link rests on, over loopback TCP: what each value kind arrives as, and
 * how a call ends when the head unit fails or the link drops.
 */
public class BMWRemotingLinkTest {

    /**
     * Index 0 to 9 hold the ten setData values in send order, and 10 holds the metadata.
     */
    private final List<Object> mReceived = new ArrayList<Object>();

    /**
     * Released when rhmi_initialize begins on the listener's side, so the stopping thread acts
     * only while that call is pending.
     */
    private final CountDownLatch mCalled = new CountDownLatch(1);

    private RemoteBMWRemotingServer connect() throws Exception {
        int port;
        // A ServerSocket on port 0 finds a free port; it is closed at once so the listener can
        // bind it.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        String uri = "tcp://127.0.0.1:" + port;
        BMWRemotingHelper.newListener(uri, null, new BMWRemotingHelper.BMWRemotingServerFactory() {
            @Override
            public BMWRemotingServer newBMWRemotingServer(RemoteBMWRemotingClient client) {
                return new BaseBMWRemotingServer() {
                    @Override
                    public void rhmi_setData(Integer handle, Integer modelId, Object value) {
                        mReceived.add(value);
                    }

                    @Override
                    public Integer rhmi_create(String token, RHMIMetaData metaData) {
                        mReceived.add(metaData);
                        return 1;
                    }

                    @Override
                    public void rhmi_initialize(Integer handle) {
                        mCalled.countDown();
                        try {
                            // Sleeps 5 seconds, far longer than the stop takes, so the call is
                            // still pending when the link closes.
                            Thread.sleep(5000);
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                    }
                };
            }
        });
        RemoteBMWRemotingServer server = BMWRemotingHelper.newServer(uri, null,
                new BMWRemotingHelper.BMWRemotingClientFactory() {
                    @Override
                    public BMWRemotingClient newBMWRemotingClient(RemoteBMWRemotingServer s) {
                        return null;
                    }
                });
        // Waits for the connection to come up, with a limit of 2000, before any call is sent.
        server._startAndWaitUp(2000);
        return server;
    }

    /**
     * JUnit fails the test after 10 seconds if a call never returns.
     */
    @Test(timeout = 10000)
    public void everyValueKindArrives() throws Exception {
        RemoteBMWRemotingServer server = connect();
        Map<Object, Object> args = new HashMap<Object, Object>();
        args.put(1, "one");
        args.put("key", 70000);
        // The numbers straddle size limits: 7 fits a byte, 300 a short, 70000 an int and
        // 5000000000 only a long.
        Object[] sent = {"text", true, 7, 300, 70000, 5000000000L, new byte[] {1, 2}, args,
            new BMWRemoting.RHMIDataTable(new Object[][] {{1, "a"}, {null, false}}, false, 0, 2, 2,
                0, 2, 2),
            new BMWRemoting.RHMIResourceIdentifier(BMWRemoting.RHMIResourceType.IMAGEID, 12)};
        for (Object value : sent) {
            server.rhmi_setData(1, 2, value);
        }
        server.rhmi_create(null, new BMWRemoting.RHMIMetaData("app",
                new BMWRemoting.VersionInfo(0, 0, 1), "app", "vendor"));

        assertEquals("text", mReceived.get(0));
        assertEquals(true, mReceived.get(1));
        // numbers in an untyped place arrive in the fewest bytes that hold them
        assertEquals((byte) 7, mReceived.get(2));
        assertEquals((short) 300, mReceived.get(3));
        assertEquals(70000, mReceived.get(4));
        assertEquals(5000000000L, mReceived.get(5));
        assertArrayEquals(new byte[] {1, 2}, (byte[]) mReceived.get(6));
        Map<?, ?> map = (Map<?, ?>) mReceived.get(7);
        // Key 1 went out as an Integer and arrives as a byte, so the lookup must use (byte) 1.
        assertEquals("one", map.get((byte) 1));
        assertEquals(70000, map.get("key"));
        BMWRemoting.RHMIDataTable table = (BMWRemoting.RHMIDataTable) mReceived.get(8);
        // Narrowing also applies inside table cells, while null and false pass through unchanged.
        assertArrayEquals(new Object[][] {{(byte) 1, "a"}, {null, false}}, table.data);
        // a typed field arrives as its declared kind
        assertEquals(Integer.valueOf(2), table.totalRows);
        BMWRemoting.RHMIResourceIdentifier id = (BMWRemoting.RHMIResourceIdentifier) mReceived.get(9);
        assertEquals(BMWRemoting.RHMIResourceType.IMAGEID, id.type);
        assertEquals(Integer.valueOf(12), id.id);
        BMWRemoting.RHMIMetaData meta = (BMWRemoting.RHMIMetaData) mReceived.get(10);
        assertEquals(Integer.valueOf(1), meta.version.revision);
        assertEquals("vendor", meta.vendor);
    }

    @Test(timeout = 10000)
    public void callsEndWithTheHeadUnitsFailureOrTheLink() throws Exception {
        final RemoteBMWRemotingServer server = connect();
        try {
            // The listener's server does not override rhmi_getState, so reaching fail() means the
            // call succeeded.
            server.rhmi_getState(1);
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("rhmi_getState"));
        }
        // Stops the link from outside, because the test thread will be blocked in rhmi_initialize.
        // await returns once the latch opens or after 5 seconds.
        new Thread() {
            @Override
            public void run() {
                try {
                    mCalled.await(5, TimeUnit.SECONDS);
                    server._stopAndWaitDown(1000);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }.start();
        try {
            // Blocks while the listener sleeps; the stop on the other thread must end it with
            // "link closed" before the sleep finishes.
            server.rhmi_initialize(1);
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("link closed"));
        }
    }
}
