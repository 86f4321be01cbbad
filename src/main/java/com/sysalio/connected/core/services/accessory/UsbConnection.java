package com.sysalio.connected.core.services.accessory;

import android.content.Context;
import android.content.Intent;

import com.sysalio.connected.accessory.CarAccessoryConstants;
import com.sysalio.connected.core.services.accessory.proxy.Command;
import com.sysalio.connected.core.services.accessory.proxy.Info;
import com.sysalio.connected.core.services.accessory.proxy.Packet;
import com.sysalio.connected.internal.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Representation of an open USB connection with a head unit.
 */
public class UsbConnection {

    /**
     * The size of the USB read buffer on the Android side.
     */
    static final int MAX_ANDROID_BUF_SIZE = 16384;

    /**
     * The max number of bytes that may be waiting for head unit data acknowledgments.
     */
    static final int MAX_HU_BUF_SIZE = 20480;

    private final static Logger sLogger = Logger.getLogger("connected.core.accessory.usb.bcl");

    private static byte[] sSessionInitBytes = {(byte) 0x12, (byte) 0x34, (byte) 0x56, (byte) 0x78};

    private static final long MAX_WRITE_RETRY_TIME = 10 * 1000L;

    private static final int SESSION_INIT_RETRY_TIME = 3000;

    private final Context mContext;

    private volatile InputStream mAccessoryIn;

    private volatile OutputStream mAccessoryOut;

    private long mInitTimestamp = -1L;

    private volatile long mBytesWritten = 0L;

    private volatile long mBytesRead = 0L;

    private volatile long mWatchdogRtt = -1L;

    private volatile int mNumConnections = 0;

    private volatile long mRemainingAckBytes = 0L;

    private final Object mRemainingAckBytesSync = new Object();

    private volatile String mState = "UNKNOWN";

    private short mUsbPortId = -1;

    private String mMode = null;

    private String mBrand = null;

    private volatile int mHuBufsize;

    private static final byte[] sNOP = Packet.encode(Command.DATA, UsbWatchdog.WATCHDOG_PORT,
                                                     UsbWatchdog.WATCHDOG_PORT, (short) 0, null);

    private Thread mHandshakeThread;

    private final Object mHandshakeThreadGuard = new Object();

    private volatile Queue<byte[]> mReadQueue = new LinkedBlockingQueue<byte[]>();

    private final Object mReadQueueSync = new Object();

    private volatile Throwable mReadThrowable = null;

    private Thread mReadBufferThread;

    private byte[] mCurrentBuf = null;

    private int mCurrentBufLen = 0;

    private int mCurrentBufOffset = 0;

    private final Object mReadBufferThreadGuard = new Object();

    private final Runnable mReadWorker = new Runnable() {

        @Override
        public void run() {
            // One reusable read buffer. Each read is copied into an array of exactly len bytes
            // before queueing, because the next read overwrites this one.
            byte[] buffer = new byte[MAX_ANDROID_BUF_SIZE];
            sLogger.d("mReadWorker -- begin");
            // Runs until a read throws. Reads that return zero or fewer bytes add nothing to the
            // queue.
            while (mReadThrowable == null) {
                try {
                    int len = mAccessoryIn.read(buffer);
                    if (len > 0) {
                        byte[] buf = new byte[len];
                        System.arraycopy(buffer, 0, buf, 0, len);
                        mReadQueue.add(buf);
                    }
                } catch (IOException e) {
                    sLogger.e(e, "I/O error in accessory reader");
                    mReadThrowable = e;
                } finally {
                    // Notifies on data and on error alike, so a reader blocked in
                    // waitForNextBuffer() wakes either to take data or to rethrow the error.
                    synchronized (mReadQueueSync) {
                        mReadQueueSync.notifyAll();
                    }
                }
            }
            sLogger.d("mReadWorker -- end");
        }
    };

    public UsbConnection(Context context, InputStream accessoryIn,
                         OutputStream accessoryOut, String mode, String brand) {
        mContext = context;
        mAccessoryIn = accessoryIn;
        mAccessoryOut = accessoryOut;
        mMode = mode;
        mBrand = brand;
    }

    /**
     * Opens a connection and sends an OPEN event to the head unit. Increments the number of current
     * connections which are enqueued on this USB link.
     *
     * @param srcPort
     *            the source port
     * @param destPort
     *            the destination port
     * @throws IOException
     * @see com.sysalio.connected.core.services.accessory.proxy.Packet#encode(Command,
     *      short, short, short, byte[])
     */
    public void open(short srcPort, short destPort) throws IOException {
        // This count is only reported in the broadcast. It is not checked against any limit.
        mNumConnections++;
        // OPEN, DATA and CLOSE all count against the acknowledgement budget of MAX_HU_BUF_SIZE.
        write(Packet.encode(Command.OPEN, srcPort, destPort, (short) 0, null), true);
    }

    /**
     * Sends data to the head unit.
     * 
     * @param srcPort
     *            the source port
     * @param destPort
     *            the destination port
     * @param buf
     *            the byte array which holds the data to be sent; will be written to USB
     * @param len
     *            the number of bytes of {@code buf} that should be written
     * @throws IOException
     * @see com.sysalio.connected.core.services.accessory.proxy.Packet#encode(Command,
     *      short, short, short, byte[])
     */
    public void data(short srcPort, short destPort, byte[] buf, int len) throws IOException {
        write(Packet.encode(Command.DATA, srcPort, destPort, (short) len, buf), true);
    }

    /**
     * Closed a connection and sends a CLOSE event to the head unit. Decrements the number of
     * current connections which are enqueued on this USB link.
     * 
     * @param srcPort
     *            the source port
     * @param destPort
     *            the destination port
     * @throws IOException
     * @see com.sysalio.connected.core.services.accessory.proxy.Packet#encode(Command,
     *      short, short, short, byte[])
     */
    public void close(short srcPort, short destPort) throws IOException {
        mNumConnections--;
        write(Packet.encode(Command.CLOSE, srcPort, destPort, (short) 0, null), true);
    }

    /**
     * Select the protocol for this connection.
     * 
     * <p>
     * TODO: make configurable!
     * </p>
     * 
     * @see com.sysalio.connected.core.services.accessory.proxy.Packet#encode(Command,
     *      short, short, short, byte[])
     * @throws IOException
     */
    public boolean selectproto() throws IOException {
        sLogger.d("selectproto()");
        ByteBuffer bb = ByteBuffer.allocate(2);
        // ByteBuffer is big-endian by default, so the payload is the 2-byte short 2 with the high
        // byte first.
        bb.putShort((short) 2); // protocol id
        byte[] data = bb.array();
        write(Packet.encode(Command.SELECTPROTO, (short) 0, (short) 0, (short) data.length, data),
                false);
        setState("SELECT_PROTOCOL");
        return true;
    }

    /**
     * Initialise the session with the head unit. Send
     * session init bytes and try to come to handshake state where we receive a port number and
     * buffer size. The session init is retried every "SESSION_INIT_RETRY_TIME" ms until the
     * handshake has either succeeded or failed.
     * 
     * @see {@link #sSessionInitBytes}
     * @return true if session setup has succeeded, false otherwise
     * @throws IOException
     */
    private boolean initSession() throws IOException {
        sLogger.d("initSession(): begin");

        int attempt = 0;
        boolean success = false;
        // The loop ends only when the handshake thread sets GOT_HANDSHAKE or HANDSHAKE_FAILED.
        // Until then the init bytes are resent every SESSION_INIT_RETRY_TIME ms.
        while (!getState().equalsIgnoreCase("GOT_HANDSHAKE")
                && !getState().equalsIgnoreCase("HANDSHAKE_FAILED")) {
            sLogger.d("attempt to initialise session: " + attempt++);
            // Written directly to the stream, not through write(), so these bytes skip the write
            // lock and the acknowledgement budget. They still count toward mBytesWritten.
            mAccessoryOut.write(sSessionInitBytes, 0, sSessionInitBytes.length);
            reportBytesWritten(sSessionInitBytes.length);
            try {
                Thread.sleep(SESSION_INIT_RETRY_TIME);
            } catch (InterruptedException e) {
                sLogger.e(e, "cannot sleep during retry time");
                synchronized (mHandshakeThreadGuard) {
                    if (mHandshakeThread != null) {
                        mHandshakeThread.interrupt();
                        mHandshakeThread = null;
                    }
                }
                setState("HANDSHAKE_FAILED");
                return false;
            }
        }

        if (getState().equalsIgnoreCase("GOT_HANDSHAKE")) {
            sLogger.d("initSession(): session int succeeded");

            // connection succeeded, stop handshake thread
            synchronized (mHandshakeThreadGuard) {
                if (mHandshakeThread != null) {
                    mHandshakeThread.interrupt();
                    mHandshakeThread = null;
                }
            }
            // Set only on success. Otherwise it keeps -1, or 0 after reset().
            mInitTimestamp = System.currentTimeMillis();
            success = true;
        }
        return success;
    }

    /**
     * Starts a thread which reads the packets from USB until it finds the packet with the hand
     * shake data.
     */
    private void handshake() {
        sLogger.d("handshake(): begin");
        // Must be started before initSession(), because only this thread's state change ends the
        // retry loop there.
        mHandshakeThread = new Thread(new Runnable() {

            @Override
            public void run() {
                String info;
                Packet packet = new Packet();

                // An interrupt is noticed between packets, or while waitForNextBuffer() waits for
                // data.
                while (!Thread.interrupted()) {
                    try {
                        readPacket(packet);
                    } catch (InterruptedIOException e) {
                        sLogger.d("handshake(): interrupted");
                        return;
                    } catch (IOException e) {
                        sLogger.e(e, "handshake(): failed");
                        setState("HANDSHAKE_FAILED");
                        synchronized (mHandshakeThreadGuard) {
                            mHandshakeThread = null;
                        }
                        return;
                    }

                    sLogger.d("handshake(): read packet header");
                    if (packet.mCommand == Command.HANDSHAKE) {
                        // Port id and head unit buffer size come from the handshake payload and
                        // are only reported, not used for flow control.
                        mUsbPortId = Info.decodeInstanceId(packet.mData);
                        mHuBufsize = Info.decodeBuffersize(packet.mData);
                        info = Info.getPacketInfo(packet.mData);
                        sLogger.d("handshake(): retrieved " + info);
                        setState("GOT_HANDSHAKE");
                        synchronized (mHandshakeThreadGuard) {
                            mHandshakeThread = null;
                        }
                        break;
                    } else if (packet.mCommand != null) {
                        sLogger.e("handshake(): unexpected command %s, pushing back",
                                packet.mCommand.toString());
                        // The packet is re-encoded and appended behind any raw reads already
                        // queued, so its original position in the stream is not kept.
                        pushBackPacket(packet);
                    }
                }
            }
        });
        mHandshakeThread.start();
    }

    /**
     * Write the given byte array to USB. If the total number of bytes waiting for acknowledgement
     * exceeds MAX_HU_BUF_SIZE, we wait for acknowledgements before writing the given byte array.
     * 
     * @param buf
     *            the byte array, must not be {@code null}
     * @param updateAckBytes
     *            if {@code true} the ack counter will be updated, otherwise it's left untouched
     * @throws IOException
     */
    private synchronized void write(byte[] buf, boolean updateAckBytes) throws IOException {
        // Synchronized so whole packets from different callers never interleave on the stream. The
        // flow-control wait below holds this lock, so every other writer blocks until it ends.
        try {
            long startTime = System.currentTimeMillis();

            // check if we are about to overwrite the head unit's buffer; only affected by bytes
            // waiting for acknowledgements
            while (mRemainingAckBytes + buf.length > MAX_HU_BUF_SIZE) {
                synchronized (mRemainingAckBytesSync) {
                    try {
                        // Woken by reportDataAck(). The deadline is measured from startTime across
                        // all rounds, so a write gives up with an IOException about 10 s after it
                        // began waiting.
                        if (mRemainingAckBytes + buf.length > MAX_HU_BUF_SIZE) {
                            mRemainingAckBytesSync.wait(MAX_WRITE_RETRY_TIME);
                        }
                    } catch (InterruptedException e) {
                        // ignore interrupts
                    }
                }
                if (System.currentTimeMillis() - startTime > MAX_WRITE_RETRY_TIME) {
                    throw new IOException(String.format("cannot write %d bytes in time",
                            buf.length));
                }
            }

            // there is enough room for writing the buffer
            mAccessoryOut.write(buf, 0, buf.length);
            // Counted only after the stream write returned, so a failed write adds nothing.
            // SELECTPROTO passes false and stays outside the budget.
            if (updateAckBytes) {
                synchronized (mRemainingAckBytesSync) {
                    mRemainingAckBytes += buf.length;
                }
            }

            // report on total bytes taken from us
            reportBytesWritten(buf.length);

            // send a NOP packet whenever the unacknowledged byte count is a multiple of 512,
            // as long as it still fits into the head unit's buffer
            if (mRemainingAckBytes >= 512 && (mRemainingAckBytes % 512) == 0
                    && mRemainingAckBytes + sNOP.length < MAX_HU_BUF_SIZE) {
                mAccessoryOut.write(sNOP, 0, sNOP.length);
                synchronized (mRemainingAckBytesSync) {
                    mRemainingAckBytes += sNOP.length;
                }
            }
        } finally {
            // In finally so the statistics are broadcast even after a timeout or an I/O error.
            report();
        }
    }

    /**
     * Waits for a new buffer from USB and assigns the appropriate variables which are used by
     * {@link #internalread(byte[], int)}.
     * 
     * @throws IOException
     *             if an error occurs while reading from USB
     */
    private void waitForNextBuffer() throws IOException {
        // The error is checked only while the queue is empty, so data queued before the failure is
        // still delivered first.
        while (mReadQueue.isEmpty()) {
            if (mReadThrowable != null) {
                sLogger.d("internalread(): error occured, throwing");
                throw new IOException(mReadThrowable);
            }
            // wait for read thread, will be notified once new read arrives
            synchronized (mReadQueueSync) {
                try {
                    if (mReadQueue.isEmpty() && mReadThrowable == null) {
                        mReadQueueSync.wait();
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new InterruptedIOException("interrupted while waiting for data");
                }
            }
        }

        mCurrentBuf = mReadQueue.poll();
        // If poll() returns null, the length is 0 and the offset restarts at 0 for the new buffer.
        mCurrentBufLen = (mCurrentBuf != null) ? mCurrentBuf.length : 0;
        mCurrentBufOffset = 0;
    }

    /**
     * Read function which reads len bytes into the given byte array. Bytes left over in the
     * current buffer are kept for the next call.
     * 
     * @param buf
     *            the byte array
     * @param len
     *            the number of bytes to read into the buffer
     * @return the number of bytes read, if {@code buf} is {@code null} -1 is returned
     * @throws IOException
     */
    private int internalread(byte[] buf, int len) throws IOException {
        // readPacket() treats any result other than the requested length as no header read.
        if (buf == null) {
            return -1;
        }

        // check if we have a buffer at all
        while (mCurrentBuf == null) {
            waitForNextBuffer();
        }

        // as long as the current buffer contains enough bytes
        if (len <= mCurrentBufLen) {
            System.arraycopy(mCurrentBuf, mCurrentBufOffset, buf, 0, len);
            mCurrentBufOffset += len;
            mCurrentBufLen -= len;
        } else {
            // we have to read from multiple buffers
            int rlen = len;
            int offset = 0;
            do {
                // Example: len 8 with 3 bytes left copies 3, waits for the next buffer, then
                // copies 5.
                int readInThisRound = (rlen > mCurrentBufLen) ? mCurrentBufLen : rlen;
                System.arraycopy(mCurrentBuf, mCurrentBufOffset, buf, offset, readInThisRound);
                mCurrentBufOffset += readInThisRound;
                mCurrentBufLen -= readInThisRound;
                offset += readInThisRound;
                rlen -= readInThisRound;
                if (rlen > 0) {
                    waitForNextBuffer();
                }
            } while (rlen > 0);
        }

        // check if we have no bytes left in the buffer
        if (mCurrentBufLen == 0) {
            mCurrentBuf = null;
        }

        // Never a short read. The call blocks until all len bytes arrive or an IOException is
        // thrown.
        return len;
    }

    /**
     * Pushes a packet back into the read queue. This is used only in the handshake thread, if we
     * find a packet we're not interested in we push back the content into the read queue for the
     * listener thread. The packet is encoded again and appended to the end of the queue.
     */
    public void pushBackPacket(Packet packet) {
        sLogger.d("pushBackPacket() command %s", (packet.mCommand != null) ? packet.mCommand
                .toString() : "<null>");
        // Packets with a null command are dropped, not queued.
        if (packet.mCommand != null) {
            byte[] buf = Packet.encode(packet.mCommand, packet.mSrcPort, packet.mDestPort,
                    packet.mDataLen, packet.mData);
            mReadQueue.add(buf);
            synchronized (mReadQueueSync) {
                mReadQueueSync.notifyAll();
            }
        }
    }

    /**
     * Reads a packet from USB into the given packet's header and data.
     * 
     * @param packet
     *            the packet to fill
     * @throws IOException
     *             if an error occurs
     */
    public void readPacket(Packet packet) throws IOException {
        // some reusable variables
        int len = 0;

        // read the 8 byte packet header
        byte[] buf = new byte[8];
        // The header is always 8 bytes. Command, ports and data length are decoded from it by
        // Packet.
        len = internalread(buf, 8);
        reportBytesRead(len);
        if (len != 8) {
            return;
        }

        // decode the header information
        packet.mCommand = Packet.decodeCommand(buf);
        packet.mSrcPort = Packet.decodeSrcPort(buf);
        packet.mDestPort = Packet.decodeDestPort(buf);
        packet.mDataLen = Packet.decodeDataLen(buf);

        // read the remaining number of bytes in data length
        if (packet.mDataLen > 0) {
            packet.mData = new byte[packet.mDataLen];
            len = internalread(packet.mData, packet.mDataLen);
            if (len != packet.mDataLen) {
                throw new IllegalStateException("couldn't read " + packet.mDataLen + " bytes");
            }
            reportBytesRead(len);
        }
    }

    public boolean init() throws IOException {
        sLogger.d("init() -- begin");

        setState("SESSION_INIT_BYTES_SEND");
        // The reader thread is started once and survives later init() calls. Only reset(true)
        // clears it, once it has ended.
        if (mReadBufferThread == null) {
            mReadBufferThread = new Thread(mReadWorker);
            mReadBufferThread.start();
        }

        // The handshake reader must already be running before the init bytes go out, or its reply
        // would not be picked up.
        handshake();
        if (initSession()) {
            sLogger.d("init() -- going to selectproto()");
            return selectproto();
        }

        return false;
    }

    /**
     * Broadcasts the current connection statistics.
     */
    public void report() {

        // Sent on every counter or state change, so a broadcast goes out for each packet written
        // or read.
        Intent intent = new Intent("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_INFO");
        intent.putExtra("EXTRA_START_TIMESTAMP", mInitTimestamp);
        intent.putExtra("EXTRA_NUM_BYTES_READ", mBytesRead);
        intent.putExtra("EXTRA_NUM_BYTES_WRITTEN", mBytesWritten);
        intent.putExtra("EXTRA_NUM_CONNECTIONS", mNumConnections);
        intent.putExtra("EXTRA_USB_PORT_ID", mUsbPortId);
        intent.putExtra("EXTRA_WATCHDOG_RTT", mWatchdogRtt);
        intent.putExtra("EXTRA_HU_BUFFER_SIZE", mHuBufsize);
        intent.putExtra("EXTRA_BUFFER_SIZE", MAX_HU_BUF_SIZE);
        intent.putExtra("EXTRA_REMAINING_ACK_BYTES", mRemainingAckBytes);
        intent.putExtra("EXTRA_STATE", mState.toString());
        intent.putExtra("EXTRA_SERVICE_MODE", mMode);
        intent.putExtra("EXTRA_BRAND", mBrand);
        mContext.sendBroadcast(intent, CarAccessoryConstants.PERMISSION_INTERNAL_BROADCAST);
    }

    /**
     * Report a new watchdog RTT value
     * 
     * @param rtt
     *            the RTT value
     */
    public void reportWatchdogRTT(long rtt) {
        mWatchdogRtt = rtt;
        report();
    }

    /**
     * Sets the number of bytes written
     * 
     * @param numBytes
     *            the number of bytes written
     */
    private void reportBytesWritten(long numBytes) {
        mBytesWritten += numBytes;
        report();
    }

    /**
     * Sets the number of bytes read
     * 
     * @param numBytes
     *            the number of bytes read
     */
    private void reportBytesRead(long numBytes) {
        mBytesRead += numBytes;
        report();
    }

    /**
     * Returns the number of bytes written since the accessory has been opened.
     * 
     * @return the number of bytes written since the accessory has been opened
     */
    public long getBytesWritten() {
        return mBytesWritten;
    }

    /**
     * Returns the number of bytes read since the accessory has been opened.
     * 
     * @return the number of bytes read since the accessory has been opened
     */
    public long getBytesRead() {
        return mBytesRead;
    }

    /**
     * Returns the timestamp of the accessory initialization.
     * 
     * @return the timestamp of the accessory initialization
     */
    public long getInitTimestamp() {
        return mInitTimestamp;
    }

    /**
     * Returns the port ID returned from the head unit.
     * 
     * @return the port ID returned from the head unit
     */
    public int getUsbPortId() {
        return mUsbPortId;
    }

    /**
     * Called after a data packet has been acknowledged. This reduces the amount of bytes waiting
     * for acknowledgement and notifies all waiting write threads
     *
     * @param decodeAcceptedBytes
     *            the number of bytes accepted by the head unit
     */
    public void reportDataAck(int decodeAcceptedBytes) {
        // Wakes every writer waiting in write() so it can recheck whether its packet now fits.
        synchronized (mRemainingAckBytesSync) {
            mRemainingAckBytes -= decodeAcceptedBytes;
            mRemainingAckBytesSync.notifyAll();
        }
        report();
    }

    /**
     * Set the current state to the given new state. Report it afterwards.
     * 
     * @param state
     *            the new state
     */
    void setState(String state) {
        mState = state;
        report();
    }

    /**
     * Reset the connection in a thread-safe manner and reset all variables to their original value,
     * except for the mAccessoryIn/Out.
     * 
     * @param isAccessoryDead
     *            if {@code true} the read queue is reset and an ended read buffer thread is let
     *            go, otherwise they remain untouched
     * @param mode
     *            the new service mode
     */
    synchronized void reset(boolean isAccessoryDead, String mode) {
        sLogger.d("reset() -- resetting connection");

        // de-allocate threads
        synchronized (mHandshakeThreadGuard) {
            if (mHandshakeThread != null) {
                sLogger.d("reset() -- interrupting handshake thread");
                mHandshakeThread.interrupt();
                mHandshakeThread = null;
            }
        }
        // The read queue and the stored read error are kept unless the accessory is dead. A
        // pending error therefore survives a normal reset.
        if (isAccessoryDead) {
            synchronized (mReadBufferThreadGuard) {
                // An interrupt does not end a blocked read, so a reader that still runs stays the
                // stream's one reader; only one that has ended is let go for init() to replace.
                if (mReadBufferThread != null && !mReadBufferThread.isAlive()) {
                    mReadBufferThread = null;
                }
            }
            mReadQueue.clear();
            mReadThrowable = null;
        }

        // initiate all values to the initial values again
        mInitTimestamp = 0L;
        mBytesWritten = 0L;
        mBytesRead = 0L;
        mWatchdogRtt = -1L;
        mNumConnections = 0;
        mRemainingAckBytes = 0L;
        mHuBufsize = 0;
        mState = "UNKNOWN";
        mUsbPortId = -1;
        mMode = mode;
        mBrand = null;
        report();
    }

    String getState() {
        return mState;
    }

    long getRemainingAckBytes() {
        return mRemainingAckBytes;
    }
}
