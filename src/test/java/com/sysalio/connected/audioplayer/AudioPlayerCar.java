package com.sysalio.connected.audioplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.sysalio.connected.Version;
import com.sysalio.connected.audioplayer.business.MediaPlayerService;
import com.sysalio.connected.audioplayer.models.Track;
import com.sysalio.connected.internal.remoting.AudioAdapter;
import com.sysalio.connected.internal.remoting.AudioAdapterCallback;
import com.sysalio.connected.internal.remoting.CapabilityAdapter;
import com.sysalio.connected.internal.remoting.CarConnection;
import com.sysalio.connected.internal.remoting.RhmiAdapter;
import com.sysalio.connected.internal.remoting.RhmiAdapterCallback;

import de.torvatec.idrive.BMWRemoting.RHMIDataTable;
import de.torvatec.idrive.BMWRemoting.RHMIResourceIdentifier;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The audio player car app started from its assets, as the launcher starts it, with a head unit
 * that draws its screens from the uploaded UI description: it records the models and properties
 * the app sets, opens screens with focus and visible events, runs the actions of the pressed
 * widgets, and grants the audio connection that the app asks for. The services the app starts run
 * in Robolectric's service controller.
 */
final class AudioPlayerCar {

    static final String APP = "audioplayer";

    private static final Logger TAG_LOG = Logger.getLogger("org.jaudiotagger");

    final Map<Integer, Object> mData = new HashMap<>();
    final Map<String, Object> mProperties = new HashMap<>();
    final Map<Object, Object> mCapabilities = new HashMap<>();
    final List<Integer> mAcknowledged = new ArrayList<>();
    final Map<Integer, Element> mUi = new HashMap<>();
    RhmiAdapterCallback mHeadUnit;
    AudioAdapterCallback mAudio;
    AudioAdapterCallback mMediaButtons;
    int mState = -1;
    TestAudioPlayer mApp;
    ServiceController<MediaPlayerService> mService;
    final Application mContext = RuntimeEnvironment.getApplication();

    class TestAudioPlayer extends AudioPlayerCarApplication {

        private final RhmiAdapter mRhmi = (RhmiAdapter) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {RhmiAdapter.class}, (p, m, a) -> {
                    switch (m.getName()) {
                        case "create":
                            return 1;
                        case "checkResource":
                            return false;
                        case "setRhmiAdapterCallback":
                            mHeadUnit = (RhmiAdapterCallback) a[1];
                            break;
                        case "setData":
                            mData.put((Integer) a[1], a[2]);
                            break;
                        case "setProperty":
                            mProperties.put(a[1] + "/" + a[2], ((Map<?, ?>) a[3]).get(0));
                            break;
                        case "acknowledgeActionEvent":
                            mAcknowledged.add((Integer) a[1]);
                            break;
                        default:
                    }
                    return null;
                });

        /** The car's audio: every connection asked for is granted, as a head unit answers later. */
        private final AudioAdapter mAudioAdapter = (AudioAdapter) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {AudioAdapter.class}, (p, m, a) -> {
                    switch (m.getName()) {
                        case "create":
                            return 7;
                        case "setAudioAdapterCallback":
                            mAudio = (AudioAdapterCallback) a[1];
                            break;
                        case "setMediaButtonListener":
                            mMediaButtons = (AudioAdapterCallback) a[0];
                            break;
                        case "requestConnection":
                            new Handler(Looper.getMainLooper()).post(
                                    () -> mAudio.onConnectionGranted((Integer) a[0], (Integer) a[1]));
                            break;
                        case "getAudioAdapterCallback":
                            return mAudio;
                        default:
                    }
                    return null;
                });

        private final CarConnection mConnection = new CarConnection() {
            @Override
            public void connect(int timeout) {
            }

            @Override
            public void disconnect(int timeout) {
            }

            @Override
            public Version getVersion() {
                return new Version(1, 0, 0);
            }

            @Override
            public Object getService(String name) {
                if (RHMI_ADAPTER.equals(name)) {
                    return mRhmi;
                }
                return AUDIO_ADAPTER.equals(name) ? mAudioAdapter
                        : (CapabilityAdapter) capabilities -> mCapabilities;
            }
        };

        TestAudioPlayer() {
            super(APP, "security", RuntimeEnvironment.getApplication());
        }

        @Override
        public CarConnection getCarConnection() {
            return mConnection;
        }

        /** What connect() does once the car is reached and the app has logged in. */
        void connected() {
            ReflectionHelpers.setField(this, "mHandler", new Handler(Looper.getMainLooper()));
            ReflectionHelpers.setField(this, "mIsConnected", true);
            onCreate();
        }
    }

    /** Starts the app on the phone's music and waits until its library is copied. */
    AudioPlayerCar start() throws Exception {
        NodeList all = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(mContext.getAssets().open("carapplications/" + APP + "/rhmi/ui_description.xml"))
                .getElementsByTagName("*");
        for (int i = 0; i < all.getLength(); i++) {
            Element element = (Element) all.item(i);
            if (!element.getAttribute("id").isEmpty()) {
                mUi.put(Integer.parseInt(element.getAttribute("id")), element);
            }
        }
        mService = Robolectric.buildService(MediaPlayerService.class).create();
        mApp = new TestAudioPlayer();
        mApp.connected();
        mApp.registerListener(() -> mLibraryCopied = true);
        waitFor(() -> mLibraryCopied);
        return this;
    }

    private boolean mLibraryCopied;

    /** Runs what is due on the main thread and hands the started services their intents. */
    void idle() {
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent;
            while ((intent = shadowOf(mContext).getNextStartedService()) != null) {
                mService.withIntent(intent).startCommand(0, 1);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /** Lets the given time pass, a second at a time, as the player's timer ticks. */
    void play(int seconds) {
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            idle();
        }
    }

    void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        idle();
    }

    private static Map<Byte, Object> args(int key, Object value) {
        Map<Byte, Object> args = new HashMap<Byte, Object>();
        args.put((byte) key, value);
        return args;
    }

    int number(int id, String attribute) {
        String value = mUi.get(id).getAttribute(attribute);
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    /** The head unit shows a screen: the one in front is hidden first. */
    void open(int state) {
        if (mState != -1) {
            mHeadUnit.onHmiEvent(1, APP, mState, 0x0B, args(0x17, false));
            mHeadUnit.onHmiEvent(1, APP, mState, 0x01, args(0x04, false));
        }
        mState = state;
        mHeadUnit.onHmiEvent(1, APP, state, 0x01, args(0x04, true));
        mHeadUnit.onHmiEvent(1, APP, state, 0x0B, args(0x17, true));
        idle();
    }

    /**
     * The user presses a widget, or a row of a list: its action goes to the app; a combined action
     * then opens its screen, once the app has acknowledged it when synchronised.
     */
    void press(int widget, int row) {
        run(mUi.get(number(widget, "action")), row);
    }

    void press(int widget) {
        press(widget, 0);
    }

    /** The user picks one of the speller's suggestions. */
    void suggestion(int input, int row) {
        run(mUi.get(number(input, "suggestAction")), row);
    }

    private void run(Element action, int row) {
        boolean combined = action.getTagName().equals("combinedAction");
        Element event = combined ? (Element) action.getElementsByTagName("raAction").item(0) : action;
        int id = Integer.parseInt(event.getAttribute("id"));
        Map<Byte, Object> args = args(0x2B, (byte) 0);
        args.put((byte) 0x01, (byte) row);
        mHeadUnit.onAction(1, APP, id, args);
        idle();
        if (combined) {
            Element hmi = (Element) action.getElementsByTagName("hmiAction").item(0);
            if (!"true".equals(action.getAttribute("sync"))) {
                open(Integer.parseInt(hmi.getAttribute("target")));
            } else if (mAcknowledged.remove((Integer) id)) {
                open((Integer) mData.get(Integer.parseInt(hmi.getAttribute("targetModel"))));
            }
        }
    }

    /** The speller sends a key ("del" deletes one). */
    void type(int input, String key) {
        mHeadUnit.onAction(1, APP, number(input, "action"), args(0x08, key));
        idle();
    }

    /** The head unit asks for a list's rows and gets, for each, its last column. */
    List<String> rows(int list) {
        Map<Byte, Object> request = args(0x05, 0);
        request.put((byte) 0x06, 50);
        mHeadUnit.onHmiEvent(1, APP, list, 0x02, request);
        idle();
        return column(number(list, "model"));
    }

    List<String> column(int model) {
        List<String> rows = new ArrayList<>();
        Object[][] table = ((RHMIDataTable) mData.get(model)).data;
        for (Object[] row : table == null ? new Object[0][] : table) {
            rows.add(String.valueOf(row[row.length - 1]));
        }
        return rows;
    }

    /** A label's text; for a formatted label, its first value. */
    Object text(int label) {
        int model = number(label, "model");
        Element format = mUi.get(model);
        if (format.getTagName().equals("formatDataModel")) {
            model = Integer.parseInt(((Element) format.getElementsByTagName("*").item(0)).getAttribute("id"));
        }
        return mData.get(model);
    }

    int image(int widget) {
        return ((RHMIResourceIdentifier) mData.get(number(widget, "imageModel"))).id;
    }

    boolean visible(int widget) {
        return !Boolean.FALSE.equals(mProperties.get(widget + "/3"));
    }

    /** The title of the track that Android's MediaPlayer plays from its file, or null. */
    String playing() {
        MediaPlayer player = ReflectionHelpers.getField(mService.get(), "mMediaPlayer");
        Track track = ReflectionHelpers.getField(mService.get(), "mTrack");
        if (player == null || !player.isPlaying()
                || !DataSource.toDataSource(track.getData()).equals(shadowOf(player).getDataSource())) {
            return null;
        }
        return track.getName();
    }

    int position() {
        MediaPlayer player = ReflectionHelpers.getField(mService.get(), "mMediaPlayer");
        return player.getCurrentPosition();
    }

    /** Writes a short silent WAV file tagged with the given fields (title, artist, album, ...). */
    static File track(File folder, String path, int seconds, Object... fields) throws Exception {
        TAG_LOG.setLevel(Level.OFF);
        File file = new File(folder, path);
        file.getParentFile().mkdirs();
        int rate = 1000;
        byte[] pcm = new byte[rate * seconds];
        Arrays.fill(pcm, (byte) 128);
        ByteBuffer wav = ByteBuffer.allocate(44 + pcm.length).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + pcm.length).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate)
                .putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(pcm.length)
                .put(pcm);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wav.array());
        }
        if (fields.length > 0) {
            AudioFile audio = AudioFileIO.read(file);
            Tag tag = audio.getTagOrCreateAndSetDefault();
            for (int i = 0; i < fields.length; i += 2) {
                tag.setField((FieldKey) fields[i], (String) fields[i + 1]);
            }
            audio.commit();
        }
        return file;
    }
}
