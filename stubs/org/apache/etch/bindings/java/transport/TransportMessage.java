/*
 * Stands in for the Apache Etch runtime (org.apache.etch), which no package registry serves.
 * Written from the calls that de.torvatec.idrive makes; only what those calls need.
 */
package org.apache.etch.bindings.java.transport;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.apache.etch.bindings.java.msg.Field;
import org.apache.etch.bindings.java.msg.ImportExportHelper;
import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.Type;
import org.apache.etch.bindings.java.msg.ValueFactory;
import org.apache.etch.util.URL;

/**
 * Messages over one TCP connection. Each message is a packet: its length (int) and its bytes, at
 * most Packetizer.maxPktSize of them (term of the URL, default 16384). A message or struct is its
 * type id, its field count, and per field the field id and the value. A value is a tag byte and
 * its data: null, true, false, integral numbers in the fewest bytes that hold them (1, 2, 4 or 8;
 * the field's validator makes them the declared kind, elsewhere they arrive as Byte, Short,
 * Integer or Long), strings (UTF-8), byte arrays, arrays of values, maps of values, and structs
 * of the types the value factory carries (enums, structs, exceptions). A thread reads the
 * connection and hands each message to the session.
 */
public final class TransportMessage {

    private static final int DEFAULT_MAX_PKT_SIZE = 16384;

    private static final int NULL = 0, TRUE = 1, FALSE = 2, BYTE = 3, SHORT = 4, INT = 5,
            LONG = 6, STRING = 7, BYTES = 8, ARRAY = 9, MAP = 10, STRUCT = 11;

    private final String mHost;

    private final int mPort;

    private final int mMaxPktSize;

    private final ValueFactory mVf;

    private MailboxManager mSession;

    private Socket mSocket;

    private DataOutputStream mOut;

    private Thread mReader;

    /**
     * @param socket a connection a listener accepted, or null to connect to the URL's host.
     */
    public TransportMessage(URL url, Socket socket, ValueFactory vf) {
        mHost = url.getHost();
        mPort = url.getPort();
        // Only this one term of the URL is read; other Etch transport terms, such as
        // Messagizer.format, have no effect in this stub, which always uses its own encoding
        // below.
        String max = url.getTerm("Packetizer.maxPktSize");
        mMaxPktSize = max != null ? Integer.parseInt(max) : DEFAULT_MAX_PKT_SIZE;
        mSocket = socket;
        mVf = vf;
    }

    public void setSession(MailboxManager session) {
        mSession = session;
    }

    /**
     * Connects if need be, within timeout ms (0: no limit), and starts reading.
     */
    public synchronized void start(int timeout) throws IOException {
        if (mReader != null) {
            return;
        }
        if (mSocket == null) {
            Socket socket = new Socket();
            socket.connect(new InetSocketAddress(mHost, mPort), timeout);
            mSocket = socket;
        }
        mSocket.setTcpNoDelay(true);
        final DataInputStream in =
                new DataInputStream(new BufferedInputStream(mSocket.getInputStream()));
        mOut = new DataOutputStream(new BufferedOutputStream(mSocket.getOutputStream()));
        mReader = new Thread(new Runnable() {
            @Override
            public void run() {
                read(in);
            }
        }, "etch " + mSocket.getRemoteSocketAddress());
        mReader.setDaemon(true);
        mReader.start();
    }

    /**
     * Closes the connection and waits at most timeout ms for the reading to end.
     */
    public void stop(int timeout) throws Exception {
        Thread reader;
        synchronized (this) {
            if (mSocket != null) {
                mSocket.close();
            }
            reader = mReader;
        }
        if (reader != null && reader != Thread.currentThread()) {
            reader.join(timeout);
        }
    }

    public void send(Message msg) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        writeStruct(new DataOutputStream(bytes), msg);
        if (bytes.size() > mMaxPktSize) {
            throw new IOException(msg.type() + " needs " + bytes.size()
                    + " bytes, more than Packetizer.maxPktSize " + mMaxPktSize);
        }
        synchronized (this) {
            if (mOut == null) {
                throw new IOException("not connected");
            }
            // The packet header here is only the length. Etch's Packetizer puts a signature word
            // before the length, so this stub and a real Etch peer cannot read each other's
            // packets.
            mOut.writeInt(bytes.size());
            bytes.writeTo(mOut);
            mOut.flush();
        }
    }

    private void read(DataInputStream in) {
        try {
            while (true) {
                int size = in.readInt();
                if (size < 0 || size > mMaxPktSize) {
                    throw new IOException("packet of " + size + " bytes");
                }
                byte[] packet = new byte[size];
                in.readFully(packet);
                try {
                    DataInputStream data = new DataInputStream(new ByteArrayInputStream(packet));
                    mSession.sessionMessage(null, readFields(data, new Message(readType(data), mVf)));
                } catch (Exception e) {
                    mSession.sessionNotify(e);
                }
            }
        } catch (Exception e) {
            // the peer or stop() closed the connection
        } finally {
            try {
                mSocket.close();
            } catch (IOException e) {
                // already closed
            }
            mSession.sessionNotify("DOWN");
        }
    }

    private void writeStruct(DataOutputStream out, StructValue struct) throws IOException {
        out.writeInt(struct.type().getId());
        out.writeInt(struct.size());
        for (Map.Entry<Field, Object> e : struct.entrySet()) {
            out.writeInt(e.getKey().getId());
            writeValue(out, e.getValue());
        }
    }

    /**
     * Tags 0 to 11 and this layout belong to the stub alone. They are not Etch's binary tagged
     * data, whose type codes and message framing differ, so both ends of a link must use this
     * stub.
     */
    private void writeValue(DataOutputStream out, Object value) throws IOException {
        if (value == null) {
            out.writeByte(NULL);
        } else if (value instanceof Boolean) {
            out.writeByte((Boolean) value ? TRUE : FALSE);
        } else if (value instanceof Byte || value instanceof Short || value instanceof Integer
                || value instanceof Long) {
            long n = ((Number) value).longValue();
            if (n == (byte) n) {
                out.writeByte(BYTE);
                out.writeByte((int) n);
            } else if (n == (short) n) {
                out.writeByte(SHORT);
                out.writeShort((int) n);
            } else if (n == (int) n) {
                out.writeByte(INT);
                out.writeInt((int) n);
            } else {
                out.writeByte(LONG);
                out.writeLong(n);
            }
        } else if (value instanceof String) {
            byte[] b = ((String) value).getBytes(StandardCharsets.UTF_8);
            out.writeByte(STRING);
            out.writeInt(b.length);
            out.write(b);
        } else if (value instanceof byte[]) {
            out.writeByte(BYTES);
            out.writeInt(((byte[]) value).length);
            out.write((byte[]) value);
        } else if (value instanceof Object[]) {
            out.writeByte(ARRAY);
            out.writeInt(((Object[]) value).length);
            for (Object element : (Object[]) value) {
                writeValue(out, element);
            }
        } else if (value instanceof Map) {
            out.writeByte(MAP);
            out.writeInt(((Map<?, ?>) value).size());
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                writeValue(out, e.getKey());
                writeValue(out, e.getValue());
            }
        } else {
            Class<?> c = value instanceof Enum ? ((Enum<?>) value).getDeclaringClass()
                    : value.getClass();
            Type type = mVf.getCustomStructType(c);
            if (type == null) {
                throw new IOException("no type carries " + c.getName());
            }
            out.writeByte(STRUCT);
            writeStruct(out, type.getImportExportHelper().exportValue(mVf, value));
        }
    }

    private Type readType(DataInputStream in) throws IOException {
        int id = in.readInt();
        Type type = mVf.getType(id);
        if (type == null) {
            throw new IOException("unknown type " + id);
        }
        return type;
    }

    private <S extends StructValue> S readFields(DataInputStream in, S struct) throws IOException {
        Type type = struct.type();
        for (int n = in.readInt(); n > 0; n--) {
            int id = in.readInt();
            Field field = type.getField(id);
            if (field == null) {
                throw new IOException("unknown field " + id + " in " + type);
            }
            Object value = readValue(in);
            try {
                struct.put(field, type.getValidator(field).validateValue(value));
            } catch (IllegalArgumentException e) {
                throw new IOException(type + "." + field + ": " + e.getMessage(), e);
            }
        }
        return struct;
    }

    private Object readValue(DataInputStream in) throws IOException {
        int tag = in.readByte();
        switch (tag) {
            case NULL:
                return null;
            case TRUE:
                return Boolean.TRUE;
            case FALSE:
                return Boolean.FALSE;
            case BYTE:
                return in.readByte();
            case SHORT:
                return in.readShort();
            case INT:
                return in.readInt();
            case LONG:
                return in.readLong();
            case STRING:
                return new String(readBytes(in), StandardCharsets.UTF_8);
            case BYTES:
                return readBytes(in);
            case ARRAY: {
                Object[] array = new Object[in.readInt()];
                for (int i = 0; i < array.length; i++) {
                    array[i] = readValue(in);
                }
                return array;
            }
            case MAP: {
                Map<Object, Object> map = new HashMap<Object, Object>();
                for (int n = in.readInt(); n > 0; n--) {
                    Object key = readValue(in);
                    map.put(key, readValue(in));
                }
                return map;
            }
            case STRUCT: {
                StructValue struct = readFields(in, new StructValue(readType(in), mVf));
                ImportExportHelper helper = struct.type().getImportExportHelper();
                if (helper == null) {
                    throw new IOException(struct.type() + " is no struct");
                }
                return helper.importValue(struct);
            }
            default:
                throw new IOException("unknown value tag " + tag);
        }
    }

    private static byte[] readBytes(DataInputStream in) throws IOException {
        byte[] b = new byte[in.readInt()];
        in.readFully(b);
        return b;
    }
}
