/*
 * Part of the head-unit stand-in (see HeadUnit): the car's side of the USB accessory link, whose
 * phone side is core/services/accessory (UsbConnection, UsbWorker, UsbWatchdog, proxy/Packet).
 * The accessory byte stream comes over a loopback TCP connection instead of USB.
 */
package standin.headunit;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Accepts accessory links and carries their channels. On a link the phone sends the session-init
 * bytes 12 34 56 78 until it hears a HANDSHAKE (version, instance id, buffer size), then selects
 * the protocol. After that each packet is a big-endian header (command, source port, destination
 * port, payload length, each a short) and its payload. A channel the phone OPENs to a port is
 * joined to a new connection to the remoting server; the watchdog channel (5001) is echoed. The
 * head unit acknowledges every OPEN, DATA and CLOSE with a DATAACK of its size, and sends a
 * channel's data and its CLOSE under the channel's own port pair (phone port, service port).
 */
final class AccessoryLink {

    private static final int OPEN = 1, DATA = 2, CLOSE = 3, HANDSHAKE = 4, SELECTPROTO = 5,
            DATAACK = 6;

    private static final int SESSION_INIT = 0x12345678;

    private static final int WATCHDOG_PORT = 5001;

    private static final int MAX_DATA = 10000;

    private static final short VERSION = 1, INSTANCE_ID = 1;

    private static final int BUFFER_SIZE = 20480;

    private final int mRemotingPort;

    private final HeadUnit mHeadUnit;

    AccessoryLink(HeadUnit headUnit, int remotingPort) {
        mHeadUnit = headUnit;
        mRemotingPort = remotingPort;
    }

    /** Accepts links on 127.0.0.1:port, each served on its own thread. */
    void listen(int port) throws IOException {
        final ServerSocket server = new ServerSocket(port, 1, InetAddress.getLoopbackAddress());
        daemon("accessory listener", new Runnable() {
            @Override
            public void run() {
                while (true) {
                    final Socket socket;
                    try {
                        socket = server.accept();
                    } catch (IOException e) {
                        return;
                    }
                    daemon("accessory link", new Runnable() {
                        @Override
                        public void run() {
                            new Link(socket).run();
                        }
                    });
                }
            }
        });
    }

    private static void daemon(String name, Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }

    /** One accessory link and its channels, keyed by the phone's port. */
    private final class Link {

        private final Socket mSocket;

        private OutputStream mOut;

        private final Map<Integer, Socket> mChannels = new HashMap<Integer, Socket>();

        Link(Socket socket) {
            mSocket = socket;
        }

        void run() {
            mHeadUnit.print("[usb] accessory attached");
            try {
                mOut = mSocket.getOutputStream();
                DataInputStream in = new DataInputStream(mSocket.getInputStream());
                while (true) {
                    int first = in.readInt();
                    if (first == SESSION_INIT) {
                        ByteBuffer info = ByteBuffer.allocate(8);
                        info.putShort(VERSION).putShort(INSTANCE_ID).putInt(BUFFER_SIZE);
                        send(HANDSHAKE, 0, 0, info.array(), 8);
                        continue;
                    }
                    int second = in.readInt();
                    int command = first >>> 16, src = first & 0xffff, dst = second >>> 16;
                    byte[] payload = new byte[second & 0xffff];
                    in.readFully(payload);
                    if (command == SELECTPROTO) {
                        closeChannels();
                        mHeadUnit.print("[usb] protocol " + ByteBuffer.wrap(payload).getShort()
                                + " selected");
                        continue;
                    }
                    if (command != OPEN && command != DATA && command != CLOSE) {
                        continue;
                    }
                    send(DATAACK, 0, 0, ByteBuffer.allocate(4).putInt(8 + payload.length).array(), 4);
                    if (dst == WATCHDOG_PORT) {
                        if (command == DATA && payload.length > 0) {
                            send(DATA, src, dst, payload, payload.length);
                        }
                    } else if (command == OPEN) {
                        open(src, dst);
                    } else if (command == DATA) {
                        Socket channel = channel(src);
                        if (channel != null) {
                            channel.getOutputStream().write(payload);
                        }
                    } else {
                        Socket channel = remove(src);
                        if (channel != null) {
                            channel.close();
                        }
                    }
                }
            } catch (IOException e) {
                // the phone closed the link
            } finally {
                closeChannels();
                try {
                    mSocket.close();
                } catch (IOException e) {
                    // already closed
                }
                mHeadUnit.print("[usb] accessory detached");
            }
        }

        private void open(final int port, final int service) throws IOException {
            final Socket channel;
            try {
                channel = new Socket(InetAddress.getLoopbackAddress(), mRemotingPort);
                channel.setTcpNoDelay(true);
            } catch (IOException e) {
                send(CLOSE, port, service, null, 0);
                return;
            }
            synchronized (mChannels) {
                mChannels.put(port, channel);
            }
            daemon("accessory channel " + port, new Runnable() {
                @Override
                public void run() {
                    byte[] buf = new byte[MAX_DATA];
                    try {
                        InputStream in = channel.getInputStream();
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            send(DATA, port, service, buf, n);
                        }
                    } catch (IOException e) {
                        // closed by either side
                    }
                    try {
                        if (remove(port) == channel) {
                            send(CLOSE, port, service, null, 0);
                        }
                        channel.close();
                    } catch (IOException e) {
                        // the link is gone
                    }
                }
            });
        }

        private Socket channel(int port) {
            synchronized (mChannels) {
                return mChannels.get(port);
            }
        }

        private Socket remove(int port) {
            synchronized (mChannels) {
                return mChannels.remove(port);
            }
        }

        private void closeChannels() {
            synchronized (mChannels) {
                for (Socket channel : mChannels.values()) {
                    try {
                        channel.close();
                    } catch (IOException e) {
                        // already closed
                    }
                }
                mChannels.clear();
            }
        }

        private synchronized void send(int command, int src, int dst, byte[] payload, int len)
                throws IOException {
            ByteBuffer packet = ByteBuffer.allocate(8 + len);
            packet.putShort((short) command).putShort((short) src).putShort((short) dst)
                    .putShort((short) len);
            if (len > 0) {
                packet.put(payload, 0, len);
            }
            mOut.write(packet.array());
            mOut.flush();
        }
    }
}
