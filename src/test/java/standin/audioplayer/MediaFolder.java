package standin.audioplayer;

import android.app.ActivityManager;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.Media;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

/**
 * The host's part for the audio player, as Android gives it: the audio files in a folder become
 * the phone's external storage, MediaStore's audio items (MediaStoreProvider) and the data sources
 * that Robolectric's MediaPlayer plays, each as long as its file; and the phone reports free memory
 * (Robolectric reports none), which the player checks before it frames an album's cover.
 */
public final class MediaFolder {

    private MediaFolder() {
    }

    public static MediaStoreProvider register(File folder) {
        ShadowEnvironment.setExternalStorageDirectory(folder.getAbsoluteFile().toPath().normalize());
        MediaStoreProvider provider = Robolectric.setupContentProvider(MediaStoreProvider.class,
                MediaStore.AUTHORITY);
        provider.scan(folder);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = 512L << 20;
        memory.totalMem = 2L << 30;
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                Media.EXTERNAL_CONTENT_URI, new String[] {Media.DATA, Media.DURATION}, null, null,
                null)) {
            while (cursor.moveToNext()) {
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cursor.getString(0)),
                        new ShadowMediaPlayer.MediaInfo(cursor.getInt(1), 0));
            }
        }
        return provider;
    }
}
