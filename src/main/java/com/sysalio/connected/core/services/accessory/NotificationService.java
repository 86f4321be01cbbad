/*
 * Shows and refreshes a status notification for an accessory connection while a start intent is
 * being handled. onHandleIntent loops every 1.5 seconds, posting the notification with the lines
 * in mInfoLine when they exist, or with only the title otherwise. A receiver registered in
 * onCreate fills those five lines from accessory info broadcasts when Connected.isDebug() is true.
 * A DETACHED state clears mIsRunning on any build, which ends the loop and cancels the
 * notification. The receiver runs on the main thread and the loop on the worker thread, so both
 * shared fields are volatile.
 */
package com.sysalio.connected.core.services.accessory;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sysalio.connected.Connected;
import com.sysalio.connected.accessory.CarAccessoryConstants;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.app.ConnectedAppHelper;

public class NotificationService extends IntentService {
    private static final Logger sLogger = Logger.getLogger("connected.core.accessory.usb");
    /**
     * The same id is used to post, update and cancel, so each notify replaces the single
     * notification.
     */
    public static final int sNotificationId = 0xFFF1;
    /**
     * Serves both as the loop's sleep time and as the minimum gap between receiver updates.
     */
    private static final long NOTIFICATION_UPDATE_FREQUENCY = 1500;
    /**
     * Static, so the last state seen carries over across service instances in the same process.
     */
    private static String mOldState = null;

    private ActivityManager mActivityManager;
    private NotificationManager mNotificationManager;
    private Notification.Builder mBuilder;
    /**
     * Created on the first debug update; until then the loop posts the notification without inbox
     * lines.
     */
    private volatile String[] mInfoLine = null;
    private long mLastUpdateTime = System.currentTimeMillis();
    private volatile boolean mIsRunning = false;

    /**
     * Formats a millisecond duration as hh:mm:ss with two-digit fields; for example 3,725,000 ms
     * gives 1 hour, 2 minutes and 5 seconds, so 01:02:05, while hours above 99 simply print more
     * digits.
     */
    private String getConnectionTime(long connectionTime) {
        StringBuilder result = new StringBuilder(8);
        final long HOUR = 3600000L;
        final long MINUTE = 60000L;
        final long SECOND = 1000L;
        long hours = connectionTime / HOUR;
        long minutes = (connectionTime - hours * HOUR) / MINUTE;
        long seconds = (connectionTime - hours * HOUR - minutes * MINUTE) / SECOND;

        if (hours < 10) {
            result.append('0');
        }
        result.append(hours);
        result.append(':');
        if (minutes < 10) {
            result.append('0');
        }
        result.append(minutes);
        result.append(':');
        if (seconds < 10) {
            result.append('0');
        }
        result.append(seconds);
        return result.toString();
    }

    private final BroadcastReceiver mAccessoryInfoReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            long now = System.currentTimeMillis();
            String state = intent.getExtras().getString(
                    "EXTRA_STATE");
            // Calling equalsIgnoreCase on the literal stops the loop on a DETACHED state whatever
            // the debug setting, and a null state just compares false.
            if ("DETACHED"
                    .equalsIgnoreCase(state)) {
                mIsRunning = false;
            }

            if (Connected.isDebug()) {
                // Show the information only when connection to the car is
                // established (otherwise it is unavailable)
                if (!intent.hasExtra("EXTRA_START_TIMESTAMP")) {
                    return;
                }

                // Refreshes when more than 1.5 seconds have passed, when the loop is not running,
                // or when the state changed; two broadcasts 500 ms apart with the same state while
                // running keep only the first.
                if (now - mLastUpdateTime > NOTIFICATION_UPDATE_FREQUENCY
                        || !mIsRunning || !state.equalsIgnoreCase(mOldState)) {
                    mOldState = state;
                    if (mInfoLine == null) {
                        mInfoLine = new String[5];
                    }

                    ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
                    mActivityManager.getMemoryInfo(mi);

                    // Dividing by 1048576 (2^20) converts bytes to megabytes with truncation;
                    // 1,610,612,736 bytes gives 1536.
                    long availableMegs = mi.availMem / 1048576L;

                    IntentFilter ifilter = new IntentFilter(
                            Intent.ACTION_BATTERY_CHANGED);
                    // Passing a null receiver returns the last sticky battery intent without
                    // registering anything.
                    Intent batteryStatus = context.registerReceiver(null,
                            ifilter);
                    int level = batteryStatus.getIntExtra(
                            "level", -1);
                    int scale = batteryStatus.getIntExtra(
                            "scale", -1);

                    // Example: level 1 of scale 3 gives 33.3 percent, cast down to 33.
                    int batteryPct = (int) (level / (float) scale * 100);

                    // The port id is printed as two hex digits, so 12 shows as 0x0C, and the
                    // elapsed time is measured from the broadcast's start timestamp to now.
                    mInfoLine[0] = String.format("USB port 0x%02X  %s %S", intent
                            .getExtras()
                            .getShort("EXTRA_USB_PORT_ID"),
                            state,
                            getConnectionTime(System.currentTimeMillis()
                                    - intent.getExtras().getLong("EXTRA_START_TIMESTAMP")));
                    mInfoLine[1] = String.format("Connections: %d  RTT: %d ms", intent
                            .getExtras()
                            .getInt("EXTRA_NUM_CONNECTIONS"),
                            intent.getExtras().getLong("EXTRA_WATCHDOG_RTT"));
                    // %05d zero-pads the EXTRA_REMAINING_ACK_BYTES value to five digits, so 42
                    // shows as 00042.
                    mInfoLine[2] = String.format("Buffer: %d  (HU: %d)  used: %05d", intent
                            .getExtras()
                            .getInt("EXTRA_BUFFER_SIZE"), intent
                            .getExtras().getInt("EXTRA_HU_BUFFER_SIZE"),
                            intent.getExtras().getLong("EXTRA_REMAINING_ACK_BYTES"));
                    mInfoLine[3] = String.format("Read: %s  Written: %s",
                            humanReadableByteCount(intent
                                    .getExtras().getLong("EXTRA_NUM_BYTES_READ")),
                            humanReadableByteCount(intent
                                    .getExtras().getLong("EXTRA_NUM_BYTES_WRITTEN")));
                    mInfoLine[4] = String.format(
                            "SysAvail: %d MB, ProcFree: %d MB, Battery: %d", availableMegs,
                            Runtime.getRuntime().freeMemory() / 1048576L,
                            batteryPct);

                    // The throttle clock only advances when an update is actually made.
                    mLastUpdateTime = now;
                    sLogger.d("Status update: %s\n%s\n%s\n%s\n%s",
                            mInfoLine[0],
                            mInfoLine[1],
                            mInfoLine[2],
                            mInfoLine[3],
                            mInfoLine[4]);
                } // else skip this info
            }
        }
    };

    /**
     * Default constructor.
     */
    public NotificationService() {
        super("NotificationService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sLogger.d("NotificationService: onCreate() -- begin");

        mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        mBuilder = new Notification.Builder(this);
        mBuilder.setContentTitle("USB Connection");

        // Build pending intent that opens the startup activity on click
        Intent resultIntent = new Intent(
                ConnectedAppHelper.getStartupActivityAction(this));
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntent(resultIntent);
        // FLAG_UPDATE_CURRENT keeps one pending intent for request code 0 and refreshes its extras
        // if it already exists.
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(
                        0,
                        PendingIntent.FLAG_UPDATE_CURRENT
                        );
        mBuilder.setContentIntent(resultPendingIntent);

        mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        sLogger.d("NotificationService: onCreate() -- end");

        // Registered last, after mActivityManager is set, since the receiver uses it; the
        // permission limits delivery to senders holding it.
        registerReceiver(mAccessoryInfoReceiver,
                new IntentFilter("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_INFO"),
                CarAccessoryConstants.PERMISSION_INTERNAL_BROADCAST, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mNotificationManager.cancel(sNotificationId);
        unregisterReceiver(mAccessoryInfoReceiver);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        sLogger.d("NotificationService: onHandleIntent() -- begin");
        mIsRunning = true;

        while (mIsRunning) {
            // Show or update the status notification.
            if (mInfoLine != null) {
                Notification.InboxStyle inboxStyle = new Notification.InboxStyle();

                for (String infoLine : mInfoLine) {
                    inboxStyle.addLine(infoLine);
                }

                mBuilder.setStyle(inboxStyle);
                mNotificationManager.notify(sNotificationId, mBuilder.build());
            } else {
                mNotificationManager.notify(sNotificationId, mBuilder.build());
            }
            try {
                // An interrupt is only logged; the loop ends only when mIsRunning turns false.
                Thread.sleep(NOTIFICATION_UPDATE_FREQUENCY);
            } catch (InterruptedException e) {
                sLogger.e(e, "NotificationService: onHandleIntent() - interrupted");
            }
        }
        mNotificationManager.cancel(sNotificationId);
        sLogger.d("NotificationService: onHandleIntent() -- end");
    }

    @SuppressLint("DefaultLocale")
    private String humanReadableByteCount(long bytes) {
        String[] prePostfix = { "K", "M", "G", "T", "P", "E" };
        String result;
        if (bytes < 1000) {
            result = bytes + " B";
        } else {
            int exp = (int) (Math.log(bytes) / Math.log(1000L));
            result = String.format("%.1f %sB", bytes / Math.pow(1000L, exp), prePostfix[exp - 1]);
        }
        return result;
    }
}
