/*
 * Checks how the player starts up and copes when things go wrong, with each test building its own
 * library. music() writes one 5-second track per title at the folder's root, tagged only with that
 * title, and registers the folder. start() then launches the app and opens the player screen.
 * Preferences and capabilities are set before start() so that the app reads them on launch.
 */
package com.sysalio.connected.audioplayer;

import static org.jaudiotagger.tag.FieldKey.TITLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sysalio.connected.audioplayer.CarR.id;
import com.sysalio.connected.audioplayer.CarR.layout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;

import standin.audioplayer.MediaFolder;

/** The rules that the player's jobs rest on, and what it does when things go wrong. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayerRulesTest {

    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    private final AudioPlayerCar mCar = new AudioPlayerCar();

    /** The phone's music: one short track a title. */
    private void music(String... titles) throws Exception {
        for (String title : titles) {
            AudioPlayerCar.track(mFolder.getRoot(), title + ".wav", 5, TITLE, title);
        }
        MediaFolder.register(mFolder.getRoot());
    }

    private void start() throws Exception {
        mCar.start().open(layout.HST_AUDIOPLAYER_START);
    }

    @Test
    public void aStoredPositionAtTheEndOfTheStoredListStartsAtTheFirstTrack() throws Exception {
        // The stored index 2 equals the length of the two-entry stored list; the player falls back
        // to A, shown as 1/2.
        RuntimeEnvironment.getApplication().getSharedPreferences("audioplayer_Sharedprefs",
                Context.MODE_PRIVATE).edit().putString("audioplayer_LastTrackList", "1,2")
                .putInt("audioplayer_LastTrack", 2).commit();
        music("A", "B");
        start();
        assertEquals("A", mCar.playing());
        assertEquals("1/2", mCar.text(id.LBL_TRACK_NUMBER));
    }

    @Test
    public void withoutMusicThePlayerShowsNoTracksAndItsButtonsAreOff() throws Exception {
        // With no titles, the folder is registered empty.
        music();
        start();
        assertEquals("0/0", mCar.text(id.LBL_TRACK_NUMBER));
        // Property 1 is false for both the next button and the search button.
        assertEquals(false, mCar.mProperties.get(id.BTN_TOOLBAR_NEXT + "/1"));
        assertEquals(false, mCar.mProperties.get(id.BTN_TOOLBAR_SEARCH + "/1"));
    }

    @Test
    public void aFileThatCannotBePlayedIsSkipped() throws Exception {
        music("A", "B");
        // Robolectric's MediaPlayer shadow throws an IOException when A.wav is set as a data
        // source, so playback has to go on to B.
        ShadowMediaPlayer.addException(DataSource.toDataSource(
                new File(mFolder.getRoot(), "A.wav").getPath()), new IOException());
        start();
        assertEquals("B", mCar.playing());
    }

    @Test
    public void onAnEnglishPhoneAPlayingTrackShowsThePlayersEnglishNameInTheStatusBar() throws Exception {
        music("A");
        start();
        assertEquals("A", mCar.playing());
        // The English name is one of the values the app wrote to the head unit's models.
        assertTrue(mCar.mData.containsValue("Audio player"));
    }

    @Test
    public void theSpellerIsNotOfferedInJapan() throws Exception {
        // Set before start, so it is the head unit's answer when the app asks its capabilities.
        mCar.mCapabilities.put("vehicle.country", "Japan");
        music("A");
        start();
        mCar.press(id.BTN_TOOLBAR_SEARCH);
        mCar.press(id.LST_SEARCH_CATEGORY, 1);
        assertFalse(mCar.visible(id.BTN_SEARCH_SELECTION_A_Z_SEARCH));
        assertFalse(mCar.visible(id.SEP_SEARCH_SELECTION_A_Z_SEARCH));
    }
}
