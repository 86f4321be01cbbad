package start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.time.Duration;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BooleanSupplier;

/**
 * The host's loop in each process: the main looper kept going in real time, due alarms fired, and
 * in the app's main process the activity stack, the screen, the accessory and the user's typed
 * actions.
 */
final class Host {

    static volatile boolean sQuit;

    private static long sLastFix;

    /** The real time (System.nanoTime) that the main looper's clock has reached. */
    private static long sClockAt = System.nanoTime();

    private static final Queue<String> sInput = new ConcurrentLinkedQueue<String>();

    private Host() {
    }

    static File dir() {
        return new File(System.getProperty("start.dir"));
    }

    /** This process's log: start.dir/app.log, usb.log for the :usb process. */
    static PrintStream log() throws IOException {
        dir().mkdirs();
        String name = Processes.isMain() ? "app" : Processes.suffix().substring(1);
        return new PrintStream(new FileOutputStream(new File(dir(), name + ".log"), true), true);
    }

    /**
     * Writes the app's log to this process's log, joins the other processes, and in the main
     * process starts the launcher activity.
     */
    static void boot() throws IOException {
        ShadowLog.stream = log();
        Processes.boot();
        if (Processes.isMain()) {
            Activities.start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(Processes.app().getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** Reads the user's actions from standard input. */
    static void readInput() {
        Thread reader = new Thread(() -> {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            try {
                for (String line; (line = in.readLine()) != null; ) {
                    sInput.add(line);
                }
            } catch (IOException e) {
                // no more input
            }
        }, "input");
        reader.setDaemon(true);
        reader.start();
    }

    /** Runs the process until done or timeoutMillis have passed; true if done. */
    static boolean run(BooleanSupplier done, long timeoutMillis) throws InterruptedException {
        long start = System.nanoTime();
        sClockAt = start;
        while (!done.getAsBoolean()) {
            long now = System.nanoTime();
            if ((now - start) / 1000000 > timeoutMillis) {
                return false;
            }
            try {
                runMainLooper(100);
                Services.fireAlarms();
                if (Processes.isMain()) {
                    Accessory.watch();
                    reportLocation(now);
                    // one typed action a turn, once the last one's finger is lifted and what it
                    // started stands, as a user acts on what the screen shows
                    String line = Activities.sFingerDown ? null : sInput.poll();
                    if (line != null) {
                        Activities.command(line);
                    }
                    Activities.update();
                }
            } catch (RuntimeException e) {
                // Android would end the process; the host reports it and goes on.
                print("[" + Processes.name() + " main thread: " + e + "]");
                e.printStackTrace();
            }
            Thread.sleep(10);
        }
        return true;
    }

    /**
     * Runs the main looper's due tasks one at a time while its clock follows the real one, so that
     * a task that posts itself again (a scroller's next step) sees the time move between its runs,
     * as between a phone's frames; after maxMillis it hands back to the caller.
     */
    private static void runMainLooper(long maxMillis) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.nanoTime() + maxMillis * 1000000L;
        while (true) {
            long now = System.nanoTime();
            ShadowSystemClock.advanceBy(Duration.ofNanos(now - sClockAt));
            sClockAt = now;
            Duration next = main.getNextScheduledTaskTime();
            if (next.isZero() || next.toMillis() > SystemClock.uptimeMillis() || now > end) {
                return;
            }
            main.runOneTask();
        }
    }

    /**
     * Runs the main looper's due tasks with its clock moving until none is due, for at most 5 s.
     * Robolectric's own idle, which an activity's start calls (ActivityController.visible), runs
     * them with the clock standing, where a task that posts itself until a time has passed (a
     * scroll) would never end.
     */
    static void settleMainLooper() {
        runMainLooper(5000);
    }

    /** The phone's own position, the setting start.location (lat,lng): a GPS fix every 5 s. */
    private static void reportLocation(long now) {
        String setting = System.getProperty("start.location");
        if (setting == null || now - sLastFix < 5000000000L) {
            return;
        }
        sLastFix = now;
        String[] latLng = setting.split(",");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(Double.parseDouble(latLng[0]));
        fix.setLongitude(Double.parseDouble(latLng[1]));
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) Processes.app().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(fix);
    }

    static void print(String text) {
        System.out.println(text);
    }
}
