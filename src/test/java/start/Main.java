package start;

import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

import standin.audioplayer.MediaFolder;

/**
 * Starts the phone app in its host, Robolectric, as Android starts it: the manifest's application
 * and its launcher activity, kept running in real time until the user types quit. Robolectric
 * runs a JUnit test, so main runs this class as one; a component that the manifest puts in another
 * process runs in a second JVM started the same way (Processes).
 * <p>
 * System properties: start.dir (data and logs, default target/start), start.accessory (the
 * head-unit stand-in's accessory link port, default 4100), start.music (the phone's music folder,
 * default start.dir/music), start.location (the phone's own position, lat,lng; none without it),
 * start.phonedata (a file of the phone's calendars, contacts and places, PhoneData),
 * start.simcountry (the SIM's country code, e.g. de);
 * start.process and start.bridge are set by the process that starts another.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Services.ContextShadow.class, Services.ServiceShadow.class,
        Services.IntentServiceShadow.class, Accessory.UsbShadow.class, PhoneData.GeocoderShadow.class})
public class Main {

    public static void main(String[] args) throws IOException {
        if (System.getProperty("start.dir") == null) {
            System.setProperty("start.dir", new File("target/start").getAbsolutePath());
        }
        // a spinner tells its listener of a selection after layout, as on Android, not inside
        // setSelection
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // what the app prints to standard error goes to its log, as on Android
        System.setErr(Host.log());
        for (Failure failure : JUnitCore.runClasses(Main.class).getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(0);
    }

    @Test
    public void run() throws Exception {
        // a looper thread whose loop throws lives on, as on Android: the app's car threads catch
        // it, cancel themselves and leave their loop
        ShadowPausedLooper.setIgnoreUncaughtExceptions(true);
        playsMedia();
        if (Processes.isMain()) {
            File music = new File(System.getProperty("start.music", Host.dir() + "/music"));
            music.mkdirs();
            MediaFolder.register(music);
            if (System.getProperty("start.phonedata") != null) {
                PhoneData.load(new File(System.getProperty("start.phonedata")));
            }
        }
        if (System.getProperty("start.simcountry") != null) {
            shadowOf(Processes.app().getSystemService(TelephonyManager.class))
                    .setSimCountryIso(System.getProperty("start.simcountry"));
        }
        Host.boot();
        if (Processes.isMain()) {
            Host.print(Activities.HELP);
            Host.readInput();
        }
        Host.run(() -> Host.sQuit, Long.MAX_VALUE);
        Processes.stop();
    }

    /**
     * Robolectric's MediaPlayer plays only media it has information on. Media that the app hands
     * it by file descriptor (its raw sounds) get their duration, read from the file at the offset.
     */
    private static void playsMedia() {
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            String name = fd + "@" + offset;
            ByteBuffer header = ByteBuffer.allocate(4096);
            try {
                // left open: the descriptor stays the app's
                new FileInputStream(fd).getChannel().read(header, offset);
                AudioFileFormat format = AudioSystem.getAudioFileFormat(
                        new ByteArrayInputStream(header.array(), 0, header.position()));
                long millis = (long) (format.getFrameLength() * 1000L / format.getFormat().getFrameRate());
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(name),
                        new ShadowMediaPlayer.MediaInfo((int) millis, 0));
            } catch (IOException | UnsupportedAudioFileException e) {
                // not a sound that the host reads: the player knows nothing of it
            }
            return name;
        });
    }
}
