/*
 * Stands in for the car's head unit, a device these machines lack: a plain program that plays the
 * car's side of the two links the phone code uses, so that the project's code can run.
 * - The USB accessory link (phone side: core/services/accessory), carried over a loopback TCP
 *   connection on 127.0.0.1:<port> (default 4100) instead of USB (AccessoryLink).
 * - The remoting server (de.torvatec.idrive BMWRemotingServer over the Etch runtime stand-in) on
 *   each channel the phone opens, answering the phone's calls from the state it keeps.
 * Typed commands on standard input drive it; standard output shows what the car shows.
 * Start: java -cp target/classes standin.headunit.HeadUnit [port [car state file]]
 * The car state file (default: car-state.properties beside this class) gives the car data
 * properties the car has their values; -Dheadunit.country=<name> the car's market (default China,
 * whose speller the head unit handles itself; e.g. Germany hands the speller's keys to the apps).
 */
package standin.headunit;

import de.torvatec.idrive.BMWRemoting.AMEvent;
import de.torvatec.idrive.BMWRemoting.AVButtonEvent;
import de.torvatec.idrive.BMWRemoting.AVConnectionType;
import de.torvatec.idrive.BMWRemotingHelper;
import de.torvatec.idrive.BMWRemotingServer;
import de.torvatec.idrive.BaseBMWRemotingServer;
import de.torvatec.idrive.RemoteBMWRemotingClient;

import org.w3c.dom.Element;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The car's state: the apps registered in its app list (am_registerApp), per rhmi handle the app's
 * remote HMI (RhmiApp), the car data properties with their subscribers, and the audio connections
 * granted. A phone connection may create handles only after its login: sas_certificate hands out a
 * fresh challenge, and sas_login accepts only SHA-256(certificates, challenge), the answer the
 * security module stand-in (core.audio.AudioModule) signs with.
 */
public final class HeadUnit {

    public static final int DEFAULT_PORT = 4100;

    static final int FOCUS = 1, REQUESTDATA = 2, VISIBLE = 0x0B;

    private static final int PARAM_VALUE = 0, ACTION_LISTINDEX = 1, ACTION_INVOKEDBY = 0x2B,
            FOCUS_VALUE = 4, REQUESTDATA_FROM = 5, REQUESTDATA_SIZE = 6, VISIBLE_VALUE = 0x17,
            AM_MAIN_STATE = 8, AM_TITLE = 1;

    /** Rows the car asks for when a list is shown. */
    private static final int ROWS = 100;

    private static final String COMMANDS = "commands:\n"
            + "  apps                           the car's app list, the running car apps, audio\n"
            + "  start <app>                    start an app of the app list and show its main screen\n"
            + "  show [<app>]                   an app's current screen (default: the one in front)\n"
            + "  open <app> <screen>            open a screen of an app\n"
            + "  action <app> <widget> [<row>] [<param>=<n> ...]\n"
            + "                                 select a widget, or a row of a list; params are action\n"
            + "                                 event arguments (e.g. 0=2 for a day widget's row), a\n"
            + "                                 speller's key as text (8=a, 8=del); a speller's row\n"
            + "                                 picks a suggestion; a month screen is its own widget,\n"
            + "                                 and changeAction 0=<date> after it changes the month\n"
            + "  data                           the car data properties and their subscribers\n"
            + "  set <property> <json>          set a car data property (name or subscription id)\n"
            + "  audio off|<key>                the car's own source takes the entertainment audio, or a\n"
            + "                                 skip key for the app that plays: skip_up, skip_down,\n"
            + "                                 skip_long_up, skip_long_down (held), skip_long_stop\n"
            + "  quit";

    private final PrintStream mOut;

    private final SecureRandom mRandom = new SecureRandom();

    private final ScheduledExecutorService mLater = Executors.newSingleThreadScheduledExecutor(
            r -> {
                Thread t = new Thread(r, "head unit");
                t.setDaemon(true);
                return t;
            });

    private int mNextHandle = 1;

    private int mNextSession = 1;

    private final Map<Integer, RhmiApp> mRhmi = new TreeMap<Integer, RhmiApp>();

    private RhmiApp mFront;

    /** App ids started from the app list, with the screen to show once their HMI is ready. */
    private final Map<String, Integer> mStarting = new HashMap<String, Integer>();

    private final Map<Integer, Session> mAm = new HashMap<Integer, Session>();

    private final Map<Integer, Set<String>> mAmIdents = new HashMap<Integer, Set<String>>();

    private final Map<String, Integer> mRegisteredBy = new LinkedHashMap<String, Integer>();

    private final Map<String, Map<?, ?>> mRegistered = new HashMap<String, Map<?, ?>>();

    private final Map<Integer, Session> mCds = new HashMap<Integer, Session>();

    private final List<String[]> mSubscriptions = new ArrayList<String[]>();

    private final Map<String, String> mData = new TreeMap<String, String>();

    private final Map<Integer, Session> mAv = new HashMap<Integer, Session>();

    private final Map<Integer, String> mAvApps = new HashMap<Integer, String>();

    private final Map<AVConnectionType, Integer> mAudio =
            new EnumMap<AVConnectionType, Integer>(AVConnectionType.class);

    /** Answers to action events, by "handle:actionId". */
    private final Map<String, Boolean> mAcks = new HashMap<String, Boolean>();

    public HeadUnit(PrintStream out) {
        mOut = out;
    }

    /**
     * Serves the remoting server on a free loopback port and accepts accessory links on
     * 127.0.0.1:accessoryPort.
     */
    public void start(int accessoryPort) throws Exception {
        int remotingPort;
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            remotingPort = free.getLocalPort();
        }
        BMWRemotingHelper.newListener("tcp://127.0.0.1:" + remotingPort
                + "?Packetizer.maxPktSize=8388608", null,
                new BMWRemotingHelper.BMWRemotingServerFactory() {
                    @Override
                    public BMWRemotingServer newBMWRemotingServer(RemoteBMWRemotingClient client) {
                        return new Session(client);
                    }
                });
        new AccessoryLink(this, remotingPort).listen(accessoryPort);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        HeadUnit headUnit = new HeadUnit(System.out);
        try (InputStream state = args.length > 1 ? new FileInputStream(args[1])
                : HeadUnit.class.getResourceAsStream("car-state.properties")) {
            headUnit.load(state);
        }
        headUnit.start(port);
        headUnit.print("head unit: accessory link on 127.0.0.1:" + port + "\n" + COMMANDS);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in,
                StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().equals("quit")) {
                System.exit(0);
            }
            headUnit.print(headUnit.command(line));
        }
        new CountDownLatch(1).await();
    }

    /** Takes the car data values of a car state file: property name = JSON value, a line each. */
    public synchronized void load(InputStream state) throws IOException {
        Properties values = new Properties();
        values.load(new InputStreamReader(state, StandardCharsets.UTF_8));
        for (String name : values.stringPropertyNames()) {
            mData.put(name, values.getProperty(name));
        }
    }

    void print(String text) {
        if (!text.isEmpty()) {
            synchronized (mOut) {
                mOut.println(text);
            }
        }
    }

    /** Runs one typed command and returns what the car shows. */
    public synchronized String command(String line) {
        String[] w = line.trim().split("\\s+", 3);
        try {
            switch (w[0]) {
                case "":
                    return "";
                case "apps":
                    return apps();
                case "start":
                    return start(w[1]);
                case "show":
                    RhmiApp shown = w.length > 1 ? app(w[1]) : mFront;
                    return shown == null ? "no app in front"
                            : shown.screen() + (shown != mFront ? "\n  (in the background)" : "");
                case "open":
                    RhmiApp app = app(w[1]);
                    if (!app.isState(Integer.parseInt(w[2]))) {
                        return app.mName + " has no screen " + w[2] + " (screens " + app.states() + ")";
                    }
                    open(app, Integer.parseInt(w[2]));
                    return app.screen();
                case "action":
                    return action(app(w[1]), w[2].split("\\s+"));
                case "data":
                    return data();
                case "set":
                    return set(w[1], w[2]);
                case "audio":
                    return audio(w[1]);
                default:
                    return COMMANDS;
            }
        } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
            return COMMANDS;
        } catch (RuntimeException e) {
            return e.getMessage();
        } catch (InterruptedException e) {
            return "interrupted";
        }
    }

    private RhmiApp app(String name) {
        RhmiApp found = null;
        for (RhmiApp app : mRhmi.values()) {
            if (app.mName.equals(name)) {
                found = app;
            }
        }
        if (found == null) {
            throw new IllegalArgumentException("no car app " + name + " is running");
        }
        return found;
    }

    private String apps() {
        StringBuilder out = new StringBuilder("app list:");
        for (Map.Entry<String, Integer> app : mRegisteredBy.entrySet()) {
            Map<?, ?> values = mRegistered.get(app.getKey());
            out.append("\n  ").append(app.getKey()).append(" \"").append(value(values, AM_TITLE))
                    .append("\" main screen ").append(value(values, AM_MAIN_STATE));
        }
        out.append("\nrunning car apps:");
        for (RhmiApp app : mRhmi.values()) {
            out.append("\n  ").append(app.mName).append(app.mInitialized ? "" : " (loading)")
                    .append(app == mFront ? ", in front on screen " + app.mState : "");
        }
        for (Map.Entry<AVConnectionType, Integer> audio : mAudio.entrySet()) {
            out.append("\naudio ").append(audio.getKey()).append(": ")
                    .append(mAvApps.get(audio.getValue()));
        }
        return out.toString();
    }

    /** The car takes the entertainment audio back, or sends a skip key to the app that holds it. */
    private String audio(String what) {
        AVConnectionType type = AVConnectionType.AV_CONNECTION_TYPE_ENTERTAINMENT;
        Integer handle = mAudio.get(type);
        if (handle == null || !mAv.containsKey(handle)) {
            return "no app plays";
        }
        if (what.equals("off")) {
            mAudio.remove(type);
            mAv.get(handle).mClient.av_connectionDeactivated(handle, type);
            return "the car's own source plays; " + mAvApps.get(handle) + " lost the audio";
        }
        mAv.get(handle).mClient.av_multimediaButtonEvent(handle,
                AVButtonEvent.valueOf("AV_EVENT_" + what.toUpperCase(Locale.ROOT)));
        return what + " sent to " + mAvApps.get(handle);
    }

    private static Object value(Map<?, ?> values, int key) {
        if (values != null) {
            for (Map.Entry<?, ?> e : values.entrySet()) {
                if (e.getKey() instanceof Number && ((Number) e.getKey()).intValue() == key) {
                    return e.getValue();
                }
            }
        }
        return null;
    }

    private String start(String appId) {
        Integer handle = mRegisteredBy.get(appId);
        if (handle == null) {
            return appId + " is not in the app list";
        }
        for (String ident : mAmIdents.get(handle)) {
            mAm.get(handle).mClient.am_onAppEvent(handle, ident, appId, AMEvent.AM_APP_START);
        }
        Object main = value(mRegistered.get(appId), AM_MAIN_STATE);
        int state = main instanceof Number ? ((Number) main).intValue() : -1;
        for (RhmiApp app : mRhmi.values()) {
            if (app.mName.equals(appId) && app.mInitialized && app.isState(state)) {
                open(app, state);
                return app.screen();
            }
        }
        mStarting.put(appId, state);
        return "starting " + appId;
    }

    /** Shows a screen of the app in front: the former screen loses focus and visibility. */
    private void open(RhmiApp app, int state) {
        if (mFront != null && mFront.mState != -1 && (mFront != app || mFront.mState != state)) {
            hmiEvent(mFront, mFront.mState, VISIBLE, VISIBLE_VALUE, false);
            hmiEvent(mFront, mFront.mState, FOCUS, FOCUS_VALUE, false);
        }
        mFront = app;
        app.mState = state;
        hmiEvent(app, state, FOCUS, FOCUS_VALUE, true);
        hmiEvent(app, state, VISIBLE, VISIBLE_VALUE, true);
        for (int list : app.invalidLists(state)) {
            requestRows(app, list);
        }
    }

    private void hmiEvent(RhmiApp app, int component, int event, int key, Object value) {
        if (app.mHmiIdent != null) {
            app.mSession.mClient.rhmi_onHmiEvent(app.mHandle, app.mHmiIdent, component, event,
                    Collections.singletonMap(key, value));
        }
    }

    private void requestRows(RhmiApp app, int list) {
        if (app.mHmiIdent != null) {
            Map<Integer, Object> args = new HashMap<Integer, Object>();
            args.put(REQUESTDATA_FROM, 0);
            args.put(REQUESTDATA_SIZE, ROWS);
            app.mSession.mClient.rhmi_onHmiEvent(app.mHandle, app.mHmiIdent, list, REQUESTDATA, args);
        }
    }

    /**
     * Runs a widget's action as the car does: an raAction goes to the phone as an action event, a
     * linkAction is the car's own (its result action goes to the phone), an hmiAction opens its
     * screen; a combinedAction runs its parts, and when synchronised opens the screen only once the
     * phone has acknowledged the action event.
     */
    private String action(RhmiApp app, String[] args) throws InterruptedException {
        Element widget = app.widget(Integer.parseInt(args[0]));
        String attribute = args.length > 1 && args[1].equals("changeAction") ? args[1] : "action";
        Element action = widget != null ? app.action(RhmiApp.number(widget, attribute)) : null;
        if (action == null) {
            return app.mName + " has no widget " + args[0] + " with an action";
        }
        Map<Integer, Object> eventArgs = new HashMap<Integer, Object>();
        eventArgs.put(ACTION_INVOKEDBY, 0);
        for (int i = attribute.equals("action") ? 1 : 2; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            if (eq < 0 && RhmiApp.tag(widget).equals("input")) {
                // a speller's suggestion: its suggest action, the row as a byte
                action = app.action(RhmiApp.number(widget, "suggestAction"));
                eventArgs.put(ACTION_LISTINDEX, Byte.parseByte(args[i]));
            } else if (eq < 0) {
                eventArgs.put(ACTION_LISTINDEX, Integer.parseInt(args[i]));
            } else {
                String value = args[i].substring(eq + 1);
                eventArgs.put(Integer.parseInt(args[i].substring(0, eq)),
                        value.matches("-?\\d+") ? (Object) Integer.parseInt(value) : value);
            }
        }
        List<Element> parts = RhmiApp.tag(action).equals("combinedaction")
                ? RhmiApp.children(action) : Collections.singletonList(action);
        boolean sync = "true".equals(action.getAttribute("sync"));
        StringBuilder out = new StringBuilder();
        int sent = -1;
        for (Element part : parts) {
            String tag = RhmiApp.tag(part);
            int id = RhmiApp.number(part, tag.equals("linkaction") ? "resultAction" : "id");
            if (tag.equals("linkaction")) {
                out.append("[car] ").append(app.mName).append(' ')
                        .append(part.getAttribute("actionType")).append('\n');
            }
            if (!tag.equals("hmiaction") && id != 0 && app.mActionIdent != null) {
                mAcks.remove(app.mHandle + ":" + id);
                app.mSession.mClient.rhmi_onActionEvent(app.mHandle, app.mActionIdent, id, eventArgs);
                sent = id;
            }
        }
        for (Element part : parts) {
            if (!RhmiApp.tag(part).equals("hmiaction")) {
                continue;
            }
            if (sync && sent != -1) {
                long end = System.currentTimeMillis() + 5000;
                while (!mAcks.containsKey(app.mHandle + ":" + sent)
                        && System.currentTimeMillis() < end) {
                    wait(100);
                }
                if (!Boolean.TRUE.equals(mAcks.get(app.mHandle + ":" + sent))) {
                    return out + app.mName + " did not acknowledge action " + sent;
                }
            }
            int target = app.target(part);
            if (app.isState(target)) {
                open(app, target);
                return out + app.screen();
            }
        }
        return out + "action event sent";
    }

    private String data() {
        StringBuilder out = new StringBuilder("car data:");
        Set<String> names = new TreeSet<String>(mData.keySet());
        for (String[] s : mSubscriptions) {
            names.add(s[1]);
        }
        for (String name : names) {
            out.append("\n  ").append(name).append(" = ").append(mData.get(name));
            for (String[] s : mSubscriptions) {
                if (s[1].equals(name)) {
                    out.append(", subscription ").append(s[2]);
                }
            }
        }
        return out.toString();
    }

    private String set(String property, String json) {
        String name = property;
        for (String[] s : mSubscriptions) {
            if (s[2].equals(property)) {
                name = s[1];
            }
        }
        int n = 0;
        mData.put(name, json);
        for (String[] s : mSubscriptions) {
            if (s[1].equals(name)) {
                int handle = Integer.parseInt(s[0]);
                mCds.get(handle).mClient.cds_onPropertyChangedEvent(handle, s[2], name, json);
                n++;
            }
        }
        return name + " = " + json + " (" + n + " subscribers told)";
    }

    static byte[] answer(byte[] certificates, byte[] challenge) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(certificates);
        return digest.digest(challenge);
    }

    /** Drops what a closed phone connection held. */
    private synchronized void closed(Session session) {
        for (Iterator<RhmiApp> i = mRhmi.values().iterator(); i.hasNext(); ) {
            RhmiApp app = i.next();
            if (app.mSession == session) {
                i.remove();
                if (app == mFront) {
                    mFront = null;
                }
            }
        }
        for (Integer handle : handles(mAm, session)) {
            amDispose(handle);
        }
        for (Integer handle : handles(mCds, session)) {
            cdsDispose(handle);
        }
        for (Integer handle : handles(mAv, session)) {
            avDispose(handle);
        }
        print("[car] " + session + " closed");
    }

    private static List<Integer> handles(Map<Integer, Session> map, Session session) {
        List<Integer> handles = new ArrayList<Integer>();
        for (Map.Entry<Integer, Session> e : map.entrySet()) {
            if (e.getValue() == session) {
                handles.add(e.getKey());
            }
        }
        return handles;
    }

    private void amDispose(int handle) {
        mAm.remove(handle);
        mAmIdents.remove(handle);
        for (Iterator<Map.Entry<String, Integer>> i = mRegisteredBy.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry<String, Integer> e = i.next();
            if (e.getValue() == handle) {
                mRegistered.remove(e.getKey());
                i.remove();
            }
        }
    }

    private void cdsDispose(int handle) {
        mCds.remove(handle);
        for (Iterator<String[]> i = mSubscriptions.iterator(); i.hasNext(); ) {
            if (i.next()[0].equals(String.valueOf(handle))) {
                i.remove();
            }
        }
    }

    private void avDispose(int handle) {
        mAv.remove(handle);
        mAvApps.remove(handle);
        mAudio.values().removeAll(Collections.singleton(handle));
    }

    /**
     * The remoting server of one phone connection (one car app). Its calls are served on the
     * connection's reading thread; what it sends the phone are one-way callbacks.
     */
    final class Session extends BaseBMWRemotingServer {

        final RemoteBMWRemotingClient mClient;

        private final int mNumber;

        private String mName;

        private byte[] mCertificates;

        private byte[] mChallenge;

        private boolean mLoggedIn;

        Session(RemoteBMWRemotingClient client) {
            mClient = client;
            synchronized (HeadUnit.this) {
                mNumber = mNextSession++;
            }
        }

        @Override
        public String toString() {
            return "connection " + mNumber + (mName != null ? " (" + mName + ")" : "");
        }

        @Override
        public void _sessionNotify(Object event) {
            if ("DOWN".equals(event)) {
                closed(this);
            } else if (event instanceof Throwable) {
                print("[car] " + this + ": " + event.getClass().getSimpleName() + " "
                        + ((Throwable) event).getMessage());
            }
        }

        private void authorised() throws SecurityException {
            if (!mLoggedIn) {
                throw new SecurityException(1, "not logged in");
            }
        }

        private RhmiApp rhmi(Integer handle) throws IllegalArgumentException {
            RhmiApp app = mRhmi.get(handle);
            if (app == null || app.mSession != this) {
                throw new IllegalArgumentException(2, "unknown rhmi handle " + handle);
            }
            return app;
        }

        private int newHandle(Map<Integer, Session> handles) {
            int handle = mNextHandle++;
            if (handles != null) {
                handles.put(handle, this);
            }
            return handle;
        }

        @Override
        public VersionInfo ver_getVersion() {
            return new VersionInfo(4, 0, 0);
        }

        @Override
        public byte[] sas_certificate(byte[] data) throws IllegalArgumentException {
            if (data == null || data.length == 0) {
                throw new IllegalArgumentException(3, "no certificates");
            }
            synchronized (HeadUnit.this) {
                mCertificates = data.clone();
                mChallenge = new byte[16];
                mRandom.nextBytes(mChallenge);
                return mChallenge.clone();
            }
        }

        @Override
        public String sas_login(byte[] data, VersionInfo version)
                throws IllegalStateException, SecurityException {
            synchronized (HeadUnit.this) {
                if (mChallenge == null) {
                    throw new IllegalStateException(4, "no challenge given");
                }
                byte[] expected;
                try {
                    expected = answer(mCertificates, mChallenge);
                } catch (Exception e) {
                    throw new IllegalStateException(5, e.toString());
                }
                mChallenge = null;
                if (data == null || !MessageDigest.isEqual(expected, data)) {
                    throw new SecurityException(6, "login refused");
                }
                mLoggedIn = true;
                return new BigInteger(64, mRandom).toString(16);
            }
        }

        @Override
        public void sas_logout(String token) {
            synchronized (HeadUnit.this) {
                mLoggedIn = false;
            }
        }

        @Override
        public Integer rhmi_create(String token, RHMIMetaData metaData) throws SecurityException {
            synchronized (HeadUnit.this) {
                authorised();
                int handle = newHandle(null);
                mName = metaData.id;
                mRhmi.put(handle, new RhmiApp(handle, metaData.id, this));
                return handle;
            }
        }

        @Override
        public Map<?, ?> rhmi_getCapabilities(Integer handle, String component) {
            Map<String, String> capabilities = new HashMap<String, String>();
            capabilities.put("navi", "true");
            capabilities.put("tts", "true");
            capabilities.put("speech2text", "true");
            capabilities.put("speedlock", "true");
            capabilities.put("a4axl", "false");
            capabilities.put("hmi.type", "ID4");
            capabilities.put("hmi.version", "4.0.0");
            capabilities.put("vehicle.type", "F30");
            capabilities.put("vehicle.productiondate", "07.14");
            capabilities.put("vehicle.country", System.getProperty("headunit.country", "China"));
            return capabilities;
        }

        @Override
        public Boolean rhmi_checkResource(Integer handle, RHMIResourceType type, String name,
                Integer size, byte[] hash) throws IllegalArgumentException {
            synchronized (HeadUnit.this) {
                rhmi(handle);
                return false;
            }
        }

        @Override
        public void rhmi_setResource(Integer handle, RHMIResourceType type, byte[] data)
                throws IllegalArgumentException {
            synchronized (HeadUnit.this) {
                RhmiApp app = rhmi(handle);
                try {
                    if (type == RHMIResourceType.DESCRIPTION) {
                        app.setDescription(data);
                    } else if (type == RHMIResourceType.TEXTDB) {
                        app.addTexts(data);
                    } else if (type == RHMIResourceType.IMAGEDB) {
                        app.addImages(data);
                    }
                } catch (Exception e) {
                    throw new IllegalArgumentException(7, type + " unreadable: " + e);
                }
            }
        }

        @Override
        public void rhmi_initialize(Integer handle) throws IllegalArgumentException {
            synchronized (HeadUnit.this) {
                RhmiApp app = rhmi(handle);
                app.mInitialized = true;
                print("[car] " + app.mName + " ready: screens " + app.states() + ", "
                        + app.textCount() + " texts, " + app.imageCount() + " images");
                Integer state = mStarting.remove(app.mName);
                if (state != null && app.isState(state)) {
                    open(app, state);
                }
            }
        }

        @Override
        public void rhmi_setData(Integer handle, Integer modelId, Object value)
                throws IllegalArgumentException {
            synchronized (HeadUnit.this) {
                rhmi(handle).setData(modelId, value);
            }
        }

        @Override
        public void rhmi_setProperty(Integer handle, Integer componentId, Integer propertyId,
                Map<?, ?> values) throws IllegalArgumentException {
            synchronized (HeadUnit.this) {
                RhmiApp app = rhmi(handle);
                if (app.setProperty(componentId, propertyId, value(values, PARAM_VALUE))
                        && app == mFront) {
                    requestRows(app, componentId);
                }
            }
        }

        @Override
        public void rhmi_addActionEventHandler(Integer handle, Integer actionId, String ident)
                throws IllegalArgumentException {
            synchronized (HeadUnit.this) {
                rhmi(handle).mActionIdent = ident;
            }
        }

        @Override
        public void rhmi_removeActionEventHandler(Integer handle, Integer actionId, String ident)
                throws IllegalArgumentException {
            synchronized (HeadUnit.this) {
                rhmi(handle).mActionIdent = null;
            }
        }

        @Override
        public void rhmi_addHmiEventHandler(Integer handle, Integer componentId, Integer eventId,
                String ident) throws IllegalArgumentException {
            synchronized (HeadUnit.this) {
                rhmi(handle).mHmiIdent = ident;
            }
        }

        @Override
        public void rhmi_removeHmiEventHandler(Integer handle, Integer componentId,
                Integer eventId, String ident) throws IllegalArgumentException {
            synchronized (HeadUnit.this) {
                rhmi(handle).mHmiIdent = null;
            }
        }

        @Override
        public void rhmi_ackActionEvent(Integer handle, Integer actionId, Integer confirmId,
                Boolean success) throws IllegalArgumentException {
            synchronized (HeadUnit.this) {
                rhmi(handle);
                mAcks.put(handle + ":" + actionId, Boolean.TRUE.equals(success));
                HeadUnit.this.notifyAll();
            }
        }

        /**
         * A focus event on a screen opens it; on a widget it moves the cursor. Other events show
         * what they carry.
         */
        @Override
        public void rhmi_triggerEvent(Integer handle, Integer eventId, Map<?, ?> args)
                throws IllegalArgumentException {
            synchronized (HeadUnit.this) {
                RhmiApp app = rhmi(handle);
                Element event = app.event(eventId);
                if (event == null) {
                    throw new IllegalArgumentException(8, "unknown event " + eventId);
                }
                Object value = value(args, PARAM_VALUE);
                if (RhmiApp.tag(event).equals("focusevent") && value instanceof Number
                        && app.isState(((Number) value).intValue())) {
                    open(app, ((Number) value).intValue());
                    print("[car] " + app.mName + " opens screen " + value);
                } else if (!RhmiApp.tag(event).equals("focusevent")) {
                    print("[car] " + app.mName + " " + event.getTagName() + " " + eventId
                            + app.eventText(event) + (args == null || args.isEmpty() ? "" : " " + args));
                }
            }
        }

        @Override
        public void rhmi_dispose(Integer handle) throws IllegalArgumentException {
            synchronized (HeadUnit.this) {
                if (rhmi(handle) == mFront) {
                    mFront = null;
                }
                mRhmi.remove(handle);
            }
        }

        @Override
        public Integer am_create(String deviceId, byte[] bluetoothAddress) throws SecurityException {
            synchronized (HeadUnit.this) {
                authorised();
                int handle = newHandle(mAm);
                mAmIdents.put(handle, new HashSet<String>());
                return handle;
            }
        }

        private void am(Integer handle) throws IllegalArgumentException {
            if (mAm.get(handle) != this) {
                throw new IllegalArgumentException(2, "unknown am handle " + handle);
            }
        }

        @Override
        public void am_addAppEventHandler(Integer handle, String ident)
                throws IllegalArgumentException {
            synchronized (HeadUnit.this) {
                am(handle);
                mAmIdents.get(handle).add(ident);
            }
        }

        @Override
        public void am_removeAppEventHandler(Integer handle, String ident)
                throws IllegalArgumentException {
            synchronized (HeadUnit.this) {
                am(handle);
                mAmIdents.get(handle).remove(ident);
            }
        }

        @Override
        public void am_registerApp(Integer handle, String appId, Map<?, ?> values)
                throws IllegalArgumentException {
            synchronized (HeadUnit.this) {
                am(handle);
                mRegisteredBy.put(appId, handle);
                mRegistered.put(appId, values);
                print("[car] app list: " + appId + " \"" + value(values, AM_TITLE) + "\"");
            }
        }

        @Override
        public void am_showLoadingHint(Integer handle) throws IllegalArgumentException {
            synchronized (HeadUnit.this) {
                am(handle);
                print("[car] app list: loading");
            }
        }

        @Override
        public void am_showLoadedSuccessHint(Integer handle) throws IllegalArgumentException {
            synchronized (HeadUnit.this) {
                am(handle);
                print("[car] app list: loaded");
            }
        }

        @Override
        public void am_showLoadingFailHint(Integer handle) throws IllegalArgumentException {
            synchronized (HeadUnit.this) {
                am(handle);
                print("[car] app list: loading failed");
            }
        }

        @Override
        public void am_dispose(Integer handle) throws IllegalArgumentException {
            synchronized (HeadUnit.this) {
                am(handle);
                amDispose(handle);
            }
        }

        @Override
        public Integer cds_create(String token) throws SecurityException {
            synchronized (HeadUnit.this) {
                authorised();
                return newHandle(mCds);
            }
        }

        private void cds(Integer handle) throws IllegalArgumentException {
            if (mCds.get(handle) != this) {
                throw new IllegalArgumentException(2, "unknown cds handle " + handle);
            }
        }

        /**
         * Answers with a property changed event, asynchronously as the name says: the phone
         * waits for it holding a lock that its reading thread needs, so it goes out shortly after
         * this call's reply. A property the car has no value of is unavailable (error 401).
         */
        @Override
        public void cds_getPropertyAsync(final Integer handle, final String propertyName,
                final String ident) throws IllegalArgumentException {
            synchronized (HeadUnit.this) {
                cds(handle);
                String value = mData.get(propertyName);
                final String answer = value != null ? value : "{\"error\":401}";
                mLater.schedule(() -> mClient.cds_onPropertyChangedEvent(handle, ident,
                        propertyName, answer), 50, TimeUnit.MILLISECONDS);
            }
        }

        @Override
        public void cds_setPropertyAsync(Integer handle, String propertyName, String ident,
                String propertyValue) throws IllegalArgumentException {
            synchronized (HeadUnit.this) {
                cds(handle);
                print("[car] " + set(propertyName, propertyValue));
            }
        }

        @Override
        public void cds_addPropertyChangedEventHandler(Integer handle, String propertyName,
                String ident, Integer intervalLimit) throws IllegalArgumentException {
            synchronized (HeadUnit.this) {
                cds(handle);
                mSubscriptions.add(new String[] {String.valueOf(handle), propertyName, ident});
            }
        }

        @Override
        public void cds_removePropertyChangedEventHandler(Integer handle, String propertyName,
                String ident) throws IllegalArgumentException {
            synchronized (HeadUnit.this) {
                cds(handle);
                for (Iterator<String[]> i = mSubscriptions.iterator(); i.hasNext(); ) {
                    String[] s = i.next();
                    if (s[0].equals(String.valueOf(handle)) && s[1].equals(propertyName)
                            && s[2].equals(ident)) {
                        i.remove();
                    }
                }
            }
        }

        @Override
        public void cds_dispose(Integer handle) throws IllegalArgumentException {
            synchronized (HeadUnit.this) {
                cds(handle);
                cdsDispose(handle);
            }
        }

        @Override
        public Integer av_create(String token, Integer instanceID, String id)
                throws SecurityException {
            synchronized (HeadUnit.this) {
                authorised();
                int handle = newHandle(mAv);
                mAvApps.put(handle, id);
                return handle;
            }
        }

        private void av(Integer handle) throws IllegalArgumentException {
            if (mAv.get(handle) != this) {
                throw new IllegalArgumentException(2, "unknown av handle " + handle);
            }
        }

        /** Grants the connection; the app that held a connection of that type loses it. */
        @Override
        public void av_requestConnection(Integer handle, AVConnectionType connectionType)
                throws IllegalArgumentException {
            synchronized (HeadUnit.this) {
                av(handle);
                Integer former = mAudio.put(connectionType, handle);
                if (former != null && !former.equals(handle) && mAv.containsKey(former)) {
                    mAv.get(former).mClient.av_connectionDeactivated(former, connectionType);
                }
                mClient.av_connectionGranted(handle, connectionType);
                print("[car] audio " + connectionType + ": " + mAvApps.get(handle));
            }
        }

        @Override
        public void av_playerStateChanged(Integer handle, AVConnectionType connectionType,
                AVPlayerState playerState) throws IllegalArgumentException {
            synchronized (HeadUnit.this) {
                av(handle);
                print("[car] audio " + connectionType + ": " + mAvApps.get(handle) + " "
                        + playerState);
            }
        }

        @Override
        public void av_closeConnection(Integer handle, AVConnectionType connectionType)
                throws IllegalArgumentException {
            synchronized (HeadUnit.this) {
                av(handle);
                mAudio.remove(connectionType, handle);
            }
        }

        @Override
        public void av_dispose(Integer handle) {
            synchronized (HeadUnit.this) {
                avDispose(handle);
            }
        }
    }
}
