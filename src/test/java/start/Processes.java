package start;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import static org.robolectric.Shadows.shadowOf;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

/**
 * The app's processes. Under Robolectric one JVM is one process: the app's main process is the
 * JVM that the user starts, and a component whose manifest entry names another process
 * (android:process) runs in a JVM of its own, started on demand with the same class path, running
 * the same app from the same manifest. Each such process is joined to the main one by a loopback
 * connection that carries what Android carries between processes: service starts and stops to the
 * process of the service, and broadcasts to the receivers of every running process.
 */
final class Processes {

    private static final int START = 1, STOP = 2, BROADCAST = 3;

    /** The process name of each peer (the main process in another process), and its link. */
    private static final Map<String, Peer> sPeers = new ConcurrentHashMap<String, Peer>();

    /** What goes out, sent in order by one thread, which starts a process that is not running. */
    private static final BlockingQueue<Object[]> sOut = new LinkedBlockingQueue<Object[]>();

    /** Messages not sent yet: a process that exits sends them first. */
    private static final AtomicInteger sUnsent = new AtomicInteger();

    /** Set on the main thread while a broadcast of another process is delivered here. */
    private static final ThreadLocal<Boolean> sDelivering = ThreadLocal.withInitial(() -> false);

    private Processes() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** This process's name suffix: "" for the main process, ":usb" for android:process=":usb". */
    static String suffix() {
        return System.getProperty("start.process", "");
    }

    static String name() {
        return app().getPackageName() + suffix();
    }

    static boolean isMain() {
        return suffix().isEmpty();
    }

    static boolean isLocal(String processName) {
        return processName == null || processName.equals(name());
    }

    /**
     * Joins the main process (in another process), and leaves out the manifest receivers that
     * run in another process.
     */
    static void boot() throws IOException {
        Thread sender = new Thread(Processes::send, "process links");
        sender.setDaemon(true);
        sender.start();
        if (!isMain()) {
            Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                for (long end = System.currentTimeMillis() + 2000;
                        sUnsent.get() > 0 && System.currentTimeMillis() < end; ) {
                    LockSupport.parkNanos(10000000);
                }
            }));
            Socket socket = new Socket(InetAddress.getLoopbackAddress(),
                    Integer.getInteger("start.bridge"));
            new Peer(app().getPackageName(), socket, null);
        }
        try {
            ActivityInfo[] receivers = app().getPackageManager().getPackageInfo(
                    app().getPackageName(), PackageManager.GET_RECEIVERS).receivers;
            for (ActivityInfo receiver : receivers == null ? new ActivityInfo[0] : receivers) {
                for (ShadowApplication.Wrapper w : shadowOf(app()).getRegisteredReceivers()) {
                    if (!isLocal(receiver.processName)
                            && w.broadcastReceiver.getClass().getName().equals(receiver.name)) {
                        app().unregisterReceiver(w.broadcastReceiver);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Ends the processes that this one started. */
    static void stop() {
        for (Peer peer : sPeers.values()) {
            peer.close();
        }
    }

    /** Starts a service of another process, starting that process if it is not running. */
    static void startService(String process, Intent intent) {
        post(process, START, intent, null);
    }

    static void stopService(String process, Intent intent) {
        if (sPeers.containsKey(process)) {
            post(process, STOP, intent, null);
        }
    }

    /**
     * Carries a broadcast sent here to the running processes, with the permission that its
     * receivers must hold (null for none).
     */
    static void broadcast(Intent intent, String receiverPermission) {
        if (!sDelivering.get()) {
            for (String process : sPeers.keySet()) {
                post(process, BROADCAST, intent, receiverPermission);
            }
        }
    }

    private static void post(String process, int kind, Intent intent, String receiverPermission) {
        sUnsent.incrementAndGet();
        sOut.add(new Object[] {process, kind, intent, receiverPermission});
    }

    private static void send() {
        while (true) {
            Object[] message;
            try {
                message = sOut.take();
            } catch (InterruptedException e) {
                return;
            }
            String process = (String) message[0];
            try {
                Peer peer = sPeers.get(process);
                if (peer == null && message[1].equals(START)) {
                    peer = spawn(process);
                } else if (peer == null) {
                    continue;
                }
                Parcel parcel = Parcel.obtain();
                ((Intent) message[2]).writeToParcel(parcel, 0);
                parcel.writeString((String) message[3]);
                byte[] data = parcel.marshall();
                parcel.recycle();
                synchronized (peer.mOut) {
                    peer.mOut.writeByte((Integer) message[1]);
                    peer.mOut.writeInt(data.length);
                    peer.mOut.write(data);
                    peer.mOut.flush();
                }
            } catch (IOException e) {
                Host.print("[cannot reach process " + process + ": " + e + "]");
            } finally {
                sUnsent.decrementAndGet();
            }
        }
    }

    /** Starts the JVM of another process of the app and waits for it to join. */
    private static Peer spawn(String process) throws IOException {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            List<String> command = new ArrayList<String>();
            command.add(new File(System.getProperty("java.home"), "bin/java").getPath());
            // openAccessory hands out the descriptor of a socket channel (Accessory)
            command.add("--add-opens=java.base/sun.nio.ch=ALL-UNNAMED");
            // Robolectric moves the descriptors of closed files
            command.add("--add-opens=java.base/java.io=ALL-UNNAMED");
            for (String key : System.getProperties().stringPropertyNames()) {
                if (key.startsWith("start.") || key.startsWith("robolectric.")) {
                    command.add("-D" + key + "=" + System.getProperty(key));
                }
            }
            command.add("-Dstart.process=" + process.substring(app().getPackageName().length()));
            command.add("-Dstart.bridge=" + server.getLocalPort());
            command.add("-cp");
            command.add(System.getProperty("surefire.test.class.path",
                    System.getProperty("java.class.path")));
            command.add(Main.class.getName());
            String log = process.substring(process.indexOf(':') + 1) + ".log";
            Process child = new ProcessBuilder(command).redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.appendTo(new File(Host.dir(), log)))
                    .start();
            server.setSoTimeout(120000);
            return new Peer(process, server.accept(), child);
        }
    }

    /** Delivers what another process sent, on the main thread, as Android delivers it. */
    private static void receive(int kind, Intent intent, String receiverPermission) {
        if (kind == START) {
            Services.startHere(intent);
        } else if (kind == STOP) {
            Services.stopHere(intent);
        } else {
            sDelivering.set(true);
            try {
                app().sendBroadcast(intent, receiverPermission);
            } finally {
                sDelivering.set(false);
            }
        }
    }

    /** The link to one other process. */
    private static final class Peer {

        private final String mProcess;

        private final Socket mSocket;

        private final Process mChild;

        final DataOutputStream mOut;

        Peer(String process, Socket socket, Process child) throws IOException {
            mProcess = process;
            mSocket = socket;
            mChild = child;
            mOut = new DataOutputStream(socket.getOutputStream());
            final DataInputStream in = new DataInputStream(socket.getInputStream());
            final Handler main = new Handler(Looper.getMainLooper());
            sPeers.put(process, this);
            Thread reader = new Thread(() -> {
                try {
                    while (true) {
                        final int kind = in.readByte();
                        byte[] data = new byte[in.readInt()];
                        in.readFully(data);
                        Parcel parcel = Parcel.obtain();
                        parcel.unmarshall(data, 0, data.length);
                        parcel.setDataPosition(0);
                        final Intent intent = Intent.CREATOR.createFromParcel(parcel);
                        final String receiverPermission = parcel.readString();
                        parcel.recycle();
                        main.post(() -> receive(kind, intent, receiverPermission));
                    }
                } catch (IOException e) {
                    // the other process ended
                }
                sPeers.remove(mProcess, this);
                if (mChild == null) {
                    // the main process is gone: so is this one
                    System.exit(0);
                }
                Host.print("[" + mProcess + " ended]");
            }, "process " + process);
            reader.setDaemon(true);
            reader.start();
        }

        void close() {
            try {
                mSocket.close();
            } catch (IOException e) {
                // closed already
            }
            if (mChild != null) {
                mChild.destroy();
            }
        }
    }
}
