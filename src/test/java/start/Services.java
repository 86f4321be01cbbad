package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowService;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The services of this process with their lifecycle, as Android runs them: a start creates the
 * service if it is not running and delivers onStartCommand; a bind creates it, binds it once and
 * hands its binder to the connection; it is destroyed once it is stopped (stopService, or stopSelf
 * for its latest start) and no connection is left. All of it runs on the main thread. A service of
 * another process is started there (Processes). Robolectric only records these calls; the two
 * shadows below hand them to this class, as they hand the app's data directory, the same for all
 * processes, and its broadcasts, which reach the other processes too.
 */
final class Services {

    private static final class Running {

        final Service mService;

        final Intent mBindIntent;

        int mLastStartId;

        boolean mStarted;

        IBinder mBinder;

        final ArrayList<ServiceConnection> mConnections = new ArrayList<ServiceConnection>();

        Running(Service service, Intent intent) {
            mService = service;
            mBindIntent = intent;
        }
    }

    private static final Map<String, Running> sRunning = new ConcurrentHashMap<String, Running>();

    private Services() {
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    private static ServiceInfo resolve(Intent intent) {
        ResolveInfo info = Processes.app().getPackageManager().resolveService(intent, 0);
        return info == null ? null : info.serviceInfo;
    }

    private static Running create(Intent intent) {
        String name = intent.getComponent().getClassName();
        Running running = sRunning.get(name);
        if (running == null) {
            try {
                // attached to the app; created here, as ServiceController.create would first run
                // what waits on the main looper, another start among it
                Class<? extends Service> type = Class.forName(name).asSubclass(Service.class);
                running = new Running(Robolectric.buildService(type, intent).get(), intent);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            sRunning.put(name, running);
            running.mService.onCreate();
        }
        return running;
    }

    static ComponentName start(Intent intent) {
        ServiceInfo info = resolve(intent);
        if (info == null) {
            return null;
        }
        Intent explicit = new Intent(intent).setClassName(info.packageName, info.name);
        if (Processes.isLocal(info.processName)) {
            main().post(() -> startHere(explicit));
        } else {
            Processes.startService(info.processName, explicit);
        }
        return explicit.getComponent();
    }

    static void startHere(Intent intent) {
        Running running = create(intent);
        running.mStarted = true;
        running.mService.onStartCommand(intent, 0, ++running.mLastStartId);
    }

    static boolean stop(Intent intent) {
        ServiceInfo info = resolve(intent);
        if (info == null) {
            return false;
        }
        Intent explicit = new Intent(intent).setClassName(info.packageName, info.name);
        if (!Processes.isLocal(info.processName)) {
            Processes.stopService(info.processName, explicit);
            return true;
        }
        main().post(() -> stopHere(explicit));
        return sRunning.containsKey(info.name);
    }

    static void stopHere(Intent intent) {
        Running running = sRunning.get(intent.getComponent().getClassName());
        if (running != null) {
            running.mStarted = false;
            destroyIfIdle(running);
        }
    }

    private static void stopSelf(Service service, int startId) {
        main().post(() -> {
            Running running = sRunning.get(service.getClass().getName());
            if (running != null && running.mService == service
                    && (startId < 0 || startId == running.mLastStartId)) {
                running.mStarted = false;
                destroyIfIdle(running);
            }
        });
    }

    private static void destroyIfIdle(Running running) {
        if (!running.mStarted && running.mConnections.isEmpty()) {
            sRunning.remove(running.mService.getClass().getName());
            running.mService.onDestroy();
        }
    }

    /** Binds a service of this process (the app binds none of another). */
    static boolean bind(Intent intent, ServiceConnection connection) {
        ServiceInfo info = resolve(intent);
        if (info == null || !Processes.isLocal(info.processName)) {
            return false;
        }
        Intent explicit = new Intent(intent).setClassName(info.packageName, info.name);
        main().post(() -> {
            Running running = create(explicit);
            if (running.mBinder == null) {
                running.mBinder = running.mService.onBind(explicit);
            }
            running.mConnections.add(connection);
            connection.onServiceConnected(explicit.getComponent(), running.mBinder);
        });
        return true;
    }

    static void unbind(ServiceConnection connection) {
        main().post(() -> {
            for (Running running : sRunning.values()) {
                if (running.mConnections.remove(connection) && running.mConnections.isEmpty()) {
                    running.mService.onUnbind(running.mBindIntent);
                    running.mBinder = null;
                    destroyIfIdle(running);
                }
            }
        });
    }

    /** Fires the application's alarms that are due (Robolectric only records them). */
    static void fireAlarms() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) Processes.app()
                .getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : new ArrayList<ShadowAlarmManager.ScheduledAlarm>(
                alarms.getScheduledAlarms())) {
            boolean wallClock = alarm.type == AlarmManager.RTC || alarm.type == AlarmManager.RTC_WAKEUP;
            long now = wallClock ? System.currentTimeMillis() : SystemClock.elapsedRealtime();
            if (alarm.triggerAtTime <= now) {
                alarms.fireAlarm(alarm);
            }
        }
    }

    /**
     * Hands service starts, stops and binds to Services, keeps Robolectric's refusal of a service
     * intent that names neither a component nor a package, carries broadcasts to the other
     * processes, and gives every process the same data directory (start.dir/data).
     */
    @Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
    public static class ContextShadow extends ShadowContextImpl {

        @Implementation
        @Override
        protected ComponentName startService(Intent intent) {
            validateServiceIntent(intent);
            return Services.start(intent);
        }

        @Implementation
        @Override
        protected boolean stopService(Intent intent) {
            validateServiceIntent(intent);
            return Services.stop(intent);
        }

        @Implementation
        @Override
        protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
            validateServiceIntent(intent);
            return Services.bind(intent, connection);
        }

        @Implementation
        @Override
        protected void unbindService(ServiceConnection connection) {
            Services.unbind(connection);
        }

        @Implementation
        @Override
        protected void sendBroadcast(Intent intent) {
            super.sendBroadcast(intent);
            Processes.broadcast(intent, null);
        }

        @Implementation
        @Override
        protected void sendBroadcast(Intent intent, String receiverPermission) {
            super.sendBroadcast(intent, receiverPermission);
            Processes.broadcast(intent, receiverPermission);
        }

        @Implementation
        public File getDataDir() {
            File dir = new File(Host.dir(), "data");
            dir.mkdirs();
            return dir;
        }
    }

    /** Hands stopSelf to Services, which destroys the service as Android does. */
    @Implements(Service.class)
    public static class ServiceShadow extends ShadowService {

        @RealObject
        private Service mRealService;

        @Implementation
        @Override
        protected void stopSelf() {
            super.stopSelf();
            Services.stopSelf(mRealService, -1);
        }

        @Implementation
        @Override
        protected void stopSelf(int startId) {
            super.stopSelf(startId);
            Services.stopSelf(mRealService, startId);
        }

        @Implementation
        @Override
        protected boolean stopSelfResult(int startId) {
            super.stopSelfResult(startId);
            Running running = sRunning.get(mRealService.getClass().getName());
            Services.stopSelf(mRealService, startId);
            return running != null && running.mLastStartId == startId;
        }
    }

    /** The same for an IntentService, whose shadow must be a ServiceShadow too. */
    @Implements(IntentService.class)
    public static class IntentServiceShadow extends ServiceShadow {
    }
}
