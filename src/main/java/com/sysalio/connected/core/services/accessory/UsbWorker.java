/*
 * Bridges TCP clients on a loopback port to a multiplexed USB link carried by mConnection. mWriter
 * runs a selector loop that accepts clients, gives each a logical port from mChannels and sends an
 * open command. It then forwards each client's bytes as data commands and sends a close command
 * when a client ends or fails. mReader reads packets from the link, writes DATA payloads back to
 * the client whose logical port matches the packet's source port, reports DATAACK sizes and closes
 * clients on CLOSE. start() must set up the server and selector before either thread runs, and
 * both loops repeat only while mWatchdog.mIsRunning holds.
 */
package com.sysalio.connected.core.services.accessory;

import android.content.Context;

import com.sysalio.connected.core.services.accessory.proxy.Command;
import com.sysalio.connected.core.services.accessory.proxy.DataAck;
import com.sysalio.connected.core.services.accessory.proxy.Packet;
import com.sysalio.connected.internal.util.Logger;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UsbWorker {
    /**
     * Upper bound on the bytes taken from a client in one read, and so on the payload of a single
     * data command built from it; each readable event allocates a fresh buffer of this size.
     */
    private static final int MAX_CLIENT_BUF_SIZE = 10000;
    private static final Logger sLogger = Logger.getLogger("connected.core.accessory.usb.bcl");
    /**
     * Used twice: as the loopback TCP port that start() binds, and as the destination port in
     * every open, data and close command sent for a client.
     */
    private final int mPort;
    private final UsbConnection mConnection;
    private final UsbWatchdog mWatchdog;

    private Selector mSelector;
    private ServerSocketChannel mServer;
    private ServerSocket mServerSocket;
    private Thread mReaderThread;
    private Thread mWriterThread;

    /**
     * Shared by the writer thread, the reader thread and stop(), so every public-facing method of
     * Channels is synchronized.
     */
    private final Channels mChannels = new Channels();

    /**
     * Two-way table between client sockets and logical ports, where slot index = port -
     * PORT_OFFSET, so valid ports run from 10 to 265.
     */
    private class Channels {
        private static final int MAX_CONNECTIONS = 256;
        private static final int PORT_OFFSET = 10;
        private SocketChannel[] mClients;
        private Map<SocketChannel, Integer> mClientLookup;

        public Channels() {
            mClients = new SocketChannel[MAX_CONNECTIONS];
            mClientLookup = new HashMap<SocketChannel, Integer>();
        }

        /**
         * Returns the lowest free slot plus the offset, or -1 when all 256 slots are taken. For
         * example, with slots 0 and 1 in use it returns 12.
         */
        private int nextFreePort() {
            for (int i = 0; i < MAX_CONNECTIONS; i++) {
                if (null == mClients[i]) {
                    return i + PORT_OFFSET;
                }
            }
            return -1;
        }

        /**
         * The port is recorded in both the array and the map so that either direction can be
         * looked up later; on -1 nothing is stored and the caller must close the client.
         */
        synchronized int putChannel(SocketChannel client) {
            int port = nextFreePort();
            if (port != -1) {
                mClients[port - PORT_OFFSET] = client;
                mClientLookup.put(client, port);
            }
            return port;
        }

        private boolean isInRange(final int port) {
            final int index = port - PORT_OFFSET;
            return index >= 0 && index < MAX_CONNECTIONS;
        }

        /**
         * A port outside 10..265, such as one taken from a malformed packet, yields null instead
         * of indexing outside the array.
         */
        synchronized SocketChannel getChannel(final int port) {
            if (!isInRange(port)) {
                return null;
            }
            return mClients[port - PORT_OFFSET];
        }

        /**
         * Expects a channel that putChannel stored; callers pass only registered clients or ones
         * returned by nextChannel.
         */
        synchronized int getPort(SocketChannel client) {
            return mClientLookup.get(client);
        }

        synchronized void removeChannel(int port) {
            if (!isInRange(port)) {
                return;
            }
            // The map entry is removed through the slot's current occupant, so this must happen
            // before the slot is set to null.
            mClientLookup.remove(mClients[port - PORT_OFFSET]);
            mClients[port - PORT_OFFSET] = null;
        }

        /**
         * Returns the client in the lowest occupied slot, or null when the table is empty; stop()
         * drains the table by calling this until null.
         */
        synchronized SocketChannel nextChannel() {
            SocketChannel result = null;
            for (int i = 0; i < MAX_CONNECTIONS; i++) {
                if (mClients[i] != null) {
                    result = mClients[i];
                    break;
                }
            }
            return result;
        }

        synchronized void clear() {
            mClients = new SocketChannel[MAX_CONNECTIONS];
            mClientLookup = new HashMap<SocketChannel, Integer>();           
        }
    }

    public UsbWorker(final UsbConnection connection,
                     final UsbWatchdog watchdog,
                     final int proxyPort, final Context context) {
        this(connection, watchdog, proxyPort);
    }

    public UsbWorker(final UsbConnection connection,
                     final UsbWatchdog watchdog,
                     final int proxyPort) {
        mConnection = connection;
        mWatchdog = watchdog;
        mPort = proxyPort;
    }

    /**
     * Listens on loopback only. A bind or selector failure is logged and stops the worker without
     * starting the threads.
     */
    public synchronized void start() {
        sLogger.d("start() -- begin");

        try {
            mServer = ServerSocketChannel.open();
            mServerSocket = mServer.socket();
            // Address reuse must be set before bind to take effect, which lets the port be bound
            // again soon after a previous worker closed it.
            mServerSocket.setReuseAddress(true);
            mServerSocket.bind(new InetSocketAddress("127.0.0.1", mPort));
            mSelector = Selector.open();
            // A channel must be non-blocking before it can be registered with a selector, so this
            // order is required.
            mServer.configureBlocking(false);
            mServer.register(mSelector, SelectionKey.OP_ACCEPT);
        } catch (UnknownHostException e) {
            sLogger.e(e, "start() creating server socket failed: unkonw host");
            stop();
            return;
        } catch (IOException e) {
            sLogger.e(e, "start() creating server socket failed: I/O");
            stop();
            return;
        }

        // The threads start only after the server, server socket and selector exist, because
        // mWriter uses all of them as soon as it runs.
        mReaderThread = new Thread(mReader);
        mReaderThread.start();
        mWriterThread = new Thread(mWriter);
        mWriterThread.start();

        sLogger.d("start() -- end");
    }

    public synchronized void stop() {
        sLogger.d("stop() -- begin");

        // The watchdog is stopped before anything is torn down; this is the flag both thread loops
        // test.
        mWatchdog.stop();

        // Only the references are cleared. The threads are neither interrupted nor joined.
        mReaderThread = null;
        mWriterThread = null;

        try {
            SocketChannel client;
            // Each pass removes the client it found, so the loop ends when the table is empty. A
            // close command goes over the link for each client before its socket is closed, and a
            // failure on one client is logged without stopping the rest.
            while ((client = mChannels.nextChannel()) != null) {
                int port = mChannels.getPort(client);
                mChannels.removeChannel(port);
                try {
                    mConnection.close((short) port, (short) mPort);
                } catch (IOException e) {
                    sLogger.e(e, "close error on client " + port);
                }
                try {
                    client.close();
                } catch (IOException e) {
                    sLogger.e(e, "cleanup error on client " + port);
                }
            }
        } finally {
            // Runs even if the drain loop throws, so the table is always left empty.
            mChannels.clear();
        }        

        // Each resource is closed only if start() created it and is set to null in finally. This
        // lets stop() run after a partial start() or be called twice.
        try {
            if (mSelector != null) {
                mSelector.close();
            }
        } catch (IOException e) {
            sLogger.e(e, "cleanup error on selector");
        } finally {
            mSelector = null;
        }

        try {
            if (mServerSocket != null) {
                mServerSocket.close();
            }
        } catch (IOException e) {
            sLogger.e(e, "cleanup error, cannot close server socket");
        } finally {
            mServerSocket = null;
        }

        try {
            if (mServer != null) {
                mServer.close();
            }
        } catch (IOException e) {
            sLogger.e(e, "cleanup error on server");
        } finally {
            mServer = null;
        }

        sLogger.d("stop() -- end");
    }

    /**
     * Carries data from TCP clients to the USB link. New connections and readable clients are both
     * handled through the one selector.
     */
    private final Runnable mWriter = new Runnable() {
        @Override
        public void run() {
            while (mWatchdog.mIsRunning) {
                try {
                    // Blocks until the server has a pending accept or a registered client is
                    // readable.
                    mSelector.select();
                } catch (IOException ioe) {
                    sLogger.e(ioe, "mWriter -- select() failed");
                    mWatchdog.stop();
                    break;
                }
                try {
                    Iterator<SelectionKey> i = mSelector.selectedKeys()
                            .iterator();
                    while (i.hasNext()) {
                        SelectionKey key = i.next();
                        // The selector does not clear its selected-key set itself, so each key is
                        // removed here; otherwise it would be handled again on the next pass.
                        i.remove();
                        if (key.isAcceptable()) {
                            int port = -1;
                            try {
                                SocketChannel client = mServer.accept();
                                // The slot is claimed before the socket is configured. With all
                                // 256 slots in use the port is -1 and the connection is closed at
                                // once.
                                port = mChannels.putChannel(client);
                                if (port != -1) {
                                    client.configureBlocking(false);
                                    client.socket().setTcpNoDelay(true);
                                    client.register(mSelector,
                                            SelectionKey.OP_READ);
                                } else {
                                    client.close();
                                }
                            } catch (IOException e) {
                                sLogger.e(e,
                                        "mWriter -- failed to add client");
                                mWatchdog.stop();
                                // This break leaves only the loop over selected keys; the outer
                                // loop then checks the watchdog flag again.
                                break;
                            }
                            if (port != -1) {
                                try {
                                    // Announces the client over the link using its logical port as
                                    // the source. For example, the third client with free slots
                                    // from 0 gets port 12 and sends open(12, mPort).
                                    mConnection.open((short) port,
                                            (short) mPort);
                                } catch (IOException e) {
                                    sLogger.e(e,
                                            "mWriter -- failed to send open command");
                                    mWatchdog.stop();
                                    break;
                                }
                            }
                        } else if (key.isReadable()) {
                            ByteBuffer buf = ByteBuffer
                                    .allocate(MAX_CLIENT_BUF_SIZE);
                            SocketChannel client = (SocketChannel) key.channel();
                            int port = mChannels.getPort(client);
                            // Starts at -1 so that a failed read takes the same close path as end
                            // of stream.
                            int len = -1;
                            try {
                                len = client.read(buf);
                            } catch (IOException e) {
                                sLogger.e(e,
                                        "mWriter: failed to read from client");
                            }
                            // A read of 0 bytes sends nothing and leaves the client open. The
                            // payload is buf.array() limited to len, because read fills the buffer
                            // from index 0.
                            if (len > 0) {
                                try {
                                    mConnection.data((short) port,
                                            (short) mPort, buf.array(), len);
                                } catch (Exception e) {
                                    sLogger.e(e,
                                            "mWriter: failed to send data command");
                                    // Forces the close path below when the data command could not
                                    // be sent.
                                    len = -1;
                                }
                            }
                            if (len == -1) {// broken client connection
                                sLogger.e("mWriter: going to close client");
                                try {
                                    // A failed close command stops the watchdog, but local cleanup
                                    // still runs: the slot is freed, the key is cancelled so the
                                    // selector drops the channel, and the socket is closed.
                                    mConnection.close((short) port, 
                                            (short) mPort);
                                } catch (IOException e) {
                                    sLogger.e(
                                            e,
                                            "mWriter: failed to send close command");
                                    mWatchdog.stop();
                                }
                                mChannels.removeChannel(port);
                                key.cancel();
                                try {
                                    client.close();
                                } catch (IOException e) {
                                    sLogger.e(e, "mWriter: failed to close client");
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any other failure while handling keys stops the watchdog. The outer loop
                    // still runs to its next flag check.
                    sLogger.e(e, "mWriter: exception caught.");
                    mWatchdog.stop();
                }
            }
        }
    };

    /**
     * Carries packets from the USB link back to TCP clients, and hands packets it does not handle
     * back to the connection.
     */
    private final Runnable mReader = new Runnable() {
        @Override
        public void run() {
            // One Packet object is filled by every readPacket call, so its fields hold only the
            // latest packet.
            Packet packet = new Packet();
            while (mWatchdog.mIsRunning) {
                try {
                    mConnection.readPacket(packet);
                } catch (IOException e) {
                    sLogger.e(e,"fatal: readPacket failed");
                    mWatchdog.stop();
                    break;
                }
                // The flag is checked again after the read. If it no longer holds, the packet is
                // not handled here and is pushed back in the else branch.
                if (mWatchdog.mIsRunning) {
                    sLogger.d("mReader: retrieved packet command %s",
                            packet.mCommand != null ? packet.mCommand.toString()
                                    : "<unknown>");
                    if (packet.mCommand == Command.DATA) {
                        mWatchdog.reportResponse();
                        // Any DATA packet counts as a response for the watchdog, but one addressed
                        // to the watchdog's own port is not routed to a client.
                        if (packet.mDestPort != UsbWatchdog.WATCHDOG_PORT) {
                            // The remote side's source port is the logical port this worker
                            // assigned in the open command, so it selects the client slot.
                            SocketChannel client = mChannels
                                    .getChannel(packet.mSrcPort);
                            if (null != client) {
                                ByteBuffer buf = ByteBuffer.wrap(packet.mData,
                                        0, packet.mDataLen);
                                try {
                                    // A non-blocking write may accept only part of the buffer, so
                                    // it repeats until the whole payload is written.
                                    while (buf.hasRemaining()) {
                                        client.write(buf);
                                    }
                                } catch (IOException e) {
                                    sLogger.d("client broken", e); 
                                    // On write failure the slot is freed and the socket closed.
                                    mChannels.removeChannel(packet.mSrcPort);
                                    try {
                                        client.close();
                                    } catch (IOException e2) {
                                        // ignore
                                    }
                                }
                            } else {
                                sLogger.w("no channel found for port %d",
                                        packet.mSrcPort);
                            }
                        }
                    } else if (packet.mCommand == Command.DATAACK) {
                        mWatchdog.reportResponse();
                        // The acknowledged byte count is the 4-byte int at the start of the
                        // payload.
                        int ackSize = DataAck.decodeAcceptedBytes(packet.mData);
                        mConnection.reportDataAck(ackSize);
                    } else if (packet.mCommand == Command.CLOSE) {
                        mWatchdog.reportResponse();
                        // The client is looked up before the slot is removed, because removal sets
                        // the slot to null.
                        SocketChannel client = mChannels
                                .getChannel(packet.mSrcPort);
                        mChannels.removeChannel(packet.mSrcPort);
                        if (null != client) {
                            try {
                                client.close();
                            } catch (IOException e) {
                                sLogger.d("client broken", e); 
                            }                                
                        }
                    } else if (packet.mCommand == Command.HANDSHAKE) {
                        // A handshake is returned to the connection through pushBackPacket, and
                        // the watchdog is stopped.
                        sLogger.d("pushing back handshake packet %s",
                                packet.mCommand.toString());
                        mConnection.pushBackPacket(packet);
                        mWatchdog.stop();
                    } else if (packet.mCommand != null){
                        sLogger.d("pushing back unknown packet %s",
                                packet.mCommand.toString());
                        mConnection.pushBackPacket(packet);
                    }
                } else {
                    sLogger.d("going to pushBack packet");
                    mConnection.pushBackPacket(packet);
                    sLogger.d("packet pushed back");
                }
            }
        }
    };
}
