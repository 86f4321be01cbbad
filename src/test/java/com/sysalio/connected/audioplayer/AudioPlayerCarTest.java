/*
 * Drives the audio player through the simulated head unit of AudioPlayerCar, on the same phone
 * library that setUp writes and registers for every test. Each test presses widgets by their CarR
 * ids, asks for list rows, and checks the screen last opened (mState), the data models the app
 * wrote, and the track that the MediaPlayerService's MediaPlayer is actually playing. Screens
 * change only through press and open, and time passes only through idle, play and waitFor, which
 * run the main looper. So a check made straight after a press already sees everything the app
 * queued on the main thread.
 */
package com.sysalio.connected.audioplayer;

import static org.jaudiotagger.tag.FieldKey.ALBUM;
import static org.jaudiotagger.tag.FieldKey.ARTIST;
import static org.jaudiotagger.tag.FieldKey.COMPOSER;
import static org.jaudiotagger.tag.FieldKey.GENRE;
import static org.jaudiotagger.tag.FieldKey.TITLE;
import static org.jaudiotagger.tag.FieldKey.TRACK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sysalio.connected.audioplayer.CarR.id;
import com.sysalio.connected.audioplayer.business.PlayerManager;
import com.sysalio.connected.audioplayer.CarR.layout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Set;

import standin.audioplayer.MediaFolder;

/**
 * The audio player's jobs on the car's screens, on a phone whose music folder holds two albums by
 * two artists, a file without tags, an audiobook, a podcast episode and a playlist.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayerCarTest {

    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    private AudioPlayerCar mCar;

    @Before
    public void setUp() throws Exception {
        File phone = mFolder.getRoot();
        // Each call writes a silent 8-bit mono WAV at 1000 samples a second, so 5 seconds is 5000
        // bytes of PCM. The tags are given as key and value pairs and supply the titles, artists,
        // albums, track numbers, genres and composers that the tests expect.
        AudioPlayerCar.track(phone, "Music/Alpha/Red/01 One.wav", 5, TITLE, "One", ARTIST, "Alpha",
                ALBUM, "Red", TRACK, "1", GENRE, "Rock", COMPOSER, "Carl");
        AudioPlayerCar.track(phone, "Music/Alpha/Red/02 Two.wav", 5, TITLE, "Two", ARTIST, "Alpha",
                ALBUM, "Red", TRACK, "2", GENRE, "Rock");
        AudioPlayerCar.track(phone, "Music/Beta/Blue/01 Three.wav", 5, TITLE, "Three",
                ARTIST, "Beta", ALBUM, "Blue", TRACK, "1", GENRE, "Jazz", COMPOSER, "Dora");
        // Written with no tags at all: the tests later find it among the music as "loose" and
        // under an "<unknown>" artist.
        AudioPlayerCar.track(phone, "Music/loose.wav", 5);
        // Sixty seconds long, so the bookmark test can play 25 s of it without reaching its end.
        AudioPlayerCar.track(phone, "Books/Story/Chapter.wav", 60, TITLE, "Chapter",
                ARTIST, "Teller", GENRE, "Audiobook");
        AudioPlayerCar.track(phone, "Podcasts/Show/Episode.wav", 30, TITLE, "Episode",
                ARTIST, "Host", GENRE, "Podcast");
        // A picture beside the Red album's tracks; the player screen shows it as the cover while
        // One plays.
        Files.copy(new File("src/main/assets/raw/85.png").toPath(),
                new File(phone, "Music/Alpha/Red/cover.png").toPath());
        // The playlist's entries are paths relative to its own folder.
        Files.write(new File(phone, "Music/Favourites.m3u").toPath(),
                Arrays.asList("Beta/Blue/01 Three.wav", "Alpha/Red/01 One.wav"));
        // Must come before start(), which blocks until the app reports that its library is copied.
        MediaFolder.register(phone);
        mCar = new AudioPlayerCar().start();
        // Every test begins on the player screen, after its focus and visible events have been
        // sent.
        mCar.open(layout.HST_AUDIOPLAYER_START);
    }

    @Test
    public void libraryFromMediaStoreIsBrowsedByArtistAndAlbumAndPlayed() {
        mCar.press(id.BTN_TOOLBAR_SEARCH);
        // The toolbar button's combined action is not synchronised, so its screen opens straight
        // after the action runs.
        assertEquals(layout.HST_SEARCH, mCar.mState);
        // music only: the audiobook and the podcast are left out, the file without tags is in
        assertEquals(Arrays.asList("All genres", "All artists", "All composers", "All albums",
                "4 tracks"), mCar.rows(id.LST_SEARCH_CATEGORY));

        // Row 1 is the artist category; the untagged file's "<unknown>" sorts ahead of Alpha and
        // Beta.
        mCar.press(id.LST_SEARCH_CATEGORY, 1);
        assertEquals(layout.HST_SEARCH_SELECTION, mCar.mState);
        assertEquals(Arrays.asList("<unknown>", "Alpha", "Beta"),
                mCar.rows(id.LST_SEARCH_SELECTION_ONE));
        // Choosing Alpha goes back to the category list, where Alpha replaces "All artists" and
        // the count drops to Alpha's two tracks.
        mCar.press(id.LST_SEARCH_SELECTION_ONE, 1);
        assertEquals(layout.HST_SEARCH, mCar.mState);
        assertEquals(Arrays.asList("All genres", "Alpha", "All composers", "All albums",
                "2 tracks"), mCar.rows(id.LST_SEARCH_CATEGORY));

        // Row 3 is the album category, now narrowed to Alpha's only album.
        mCar.press(id.LST_SEARCH_CATEGORY, 3);
        assertEquals(Arrays.asList("Red"), mCar.rows(id.LST_SEARCH_SELECTION_ONE));
        mCar.press(id.LST_SEARCH_SELECTION_ONE, 0);
        // Plays the narrowed selection from its start, so the label reads 1/2: first of Alpha's
        // two tracks.
        mCar.press(id.BTN_PLAY_SELECTION);
        assertEquals(layout.HST_AUDIOPLAYER_START, mCar.mState);
        assertEquals("One", mCar.playing());
        assertEquals("1/2", mCar.text(id.LBL_TRACK_NUMBER));
        // the album's cover, framed, once the screen's timer has ticked
        mCar.play(3);
        // visible() treats property 3 set to false as hidden, so the default picture has given way
        // to the cover's model.
        assertNotNull(mCar.mData.get(mCar.number(id.IMG_COVER, "model")));
        assertFalse(mCar.visible(id.IMG_COVER_DEFAULT));
        // Next stays within the two-track selection, so One is followed by Two.
        mCar.press(id.BTN_TOOLBAR_NEXT);
        assertEquals("Two", mCar.playing());
    }

    @Test
    public void genresLeaveOutAudiobooksAndPodcastsAndNarrowTheComposers() {
        mCar.press(id.BTN_TOOLBAR_SEARCH);
        // Row 0 is genres; only Jazz and Rock are offered, since the audiobook and podcast genres
        // are left out.
        mCar.press(id.LST_SEARCH_CATEGORY, 0);
        assertEquals(Arrays.asList("Jazz", "Rock"), mCar.rows(id.LST_SEARCH_SELECTION_ONE));
        mCar.press(id.LST_SEARCH_SELECTION_ONE, 1);
        // Row 2 is composers, narrowed by Rock: Two has no composer tag, so only Carl remains.
        mCar.press(id.LST_SEARCH_CATEGORY, 2);
        assertEquals(Arrays.asList("Carl"), mCar.rows(id.LST_SEARCH_SELECTION_ONE));
        mCar.press(id.LST_SEARCH_SELECTION_ONE, 0);
        // One track, One, is both Rock and by Carl; the count label does not make "tracks"
        // singular.
        assertEquals(Arrays.asList("Rock", "All artists", "Carl", "All albums", "1 tracks"),
                mCar.rows(id.LST_SEARCH_CATEGORY));
    }

    @Test
    public void foldersAreBrowsedAndAFileIsPlayedWithItsFolder() {
        mCar.press(id.BTN_TOOLBAR_SEARCH);
        // Opens the storage browser at the registered folder's top level, whose subfolders are
        // listed by name.
        mCar.press(id.BTN_SEARCH_BROWSE_STORAGE);
        assertEquals(layout.HST_SEARCH_BROWSE_STORAGE_0, mCar.mState);
        assertEquals(Arrays.asList("Books", "Music", "Podcasts"),
                mCar.rows(id.LST_BROWSE_STORAGE_DIR_0));
        mCar.press(id.LST_BROWSE_STORAGE_DIR_0, 1);
        assertEquals(layout.HST_SEARCH_BROWSE_STORAGE_1, mCar.mState);
        assertEquals(Arrays.asList("Alpha", "Beta"), mCar.rows(id.LST_BROWSE_STORAGE_DIR_1));
        // Inside Music, folders and files are separate lists, and files are shown without their
        // extension.
        assertEquals(Arrays.asList("loose"), mCar.rows(id.LST_BROWSE_STORAGE_FILE_1));
        mCar.press(id.LST_BROWSE_STORAGE_FILE_1, 0);
        assertEquals(layout.HST_AUDIOPLAYER_START, mCar.mState);
        assertEquals("loose", mCar.playing());
    }

    @Test
    public void aPlaylistsTrackIsPlayedFromItsTrackList() {
        mCar.press(id.BTN_TOOLBAR_PLAYLIST);
        // A playlist is listed by its file name, without the .m3u extension.
        assertEquals(Arrays.asList("Favourites"), mCar.rows(id.LST_PLAYLIST_LIST));
        mCar.press(id.LST_PLAYLIST_LIST, 0);
        assertEquals(layout.HST_TRACKLIST, mCar.mState);
        assertEquals(Arrays.asList("One", "Three"), mCar.rows(id.LST_TRACK_LIST));
        mCar.press(id.LST_TRACK_LIST, 1);
        assertEquals(layout.HST_AUDIOPLAYER_START, mCar.mState);
        assertEquals("Three", mCar.playing());
    }

    @Test
    public void theTrackListPlaysTheChosenTrack() {
        // With nothing stored, the player starts on the first track of the whole library, and that
        // is Chapter.
        assertEquals("Chapter", mCar.playing());
        mCar.press(id.BTN_TOOLBAR_TRACKLIST);
        // The track list runs in folder order: Books, then Music's albums and loose file, then
        // Podcasts.
        assertEquals(Arrays.asList("Chapter", "One", "Two", "Three", "loose", "Episode"),
                mCar.rows(id.LST_TRACK_LIST));
        mCar.press(id.LST_TRACK_LIST, 2);
        assertEquals(layout.HST_AUDIOPLAYER_START, mCar.mState);
        assertEquals("Two", mCar.playing());
        // Row 2 of six tracks; the label counts from one, so it reads 3/6.
        assertEquals("3/6", mCar.text(id.LBL_TRACK_NUMBER));
    }

    @Test
    public void theSpellerFindsATrackByItsTitlesStartThenByTextWithinAndPlaysIt() {
        mCar.press(id.BTN_TOOLBAR_SEARCH);
        // Row 4 is the "4 tracks" row; the speller then searches only those music titles.
        mCar.press(id.LST_SEARCH_CATEGORY, 4);
        mCar.press(id.BTN_SEARCH_SELECTION_A_Z_SEARCH);
        assertEquals(layout.HST_INPUT, mCar.mState);
        // one letter finds titles that start with it, two find those that hold them as well
        mCar.type(id.INP_AZINPUT, "o");
        assertEquals(Arrays.asList("One"), mCar.column(suggestions()));
        // "del" removes the o; e alone finds nothing, because none of the four titles starts with
        // e.
        mCar.type(id.INP_AZINPUT, "del");
        mCar.type(id.INP_AZINPUT, "e");
        assertEquals(Arrays.asList(), mCar.column(suggestions()));
        // With "ee" typed, titles that hold the text also count, and Three holds it.
        mCar.type(id.INP_AZINPUT, "e");
        assertEquals(Arrays.asList("Three"), mCar.column(suggestions()));
        mCar.suggestion(id.INP_AZINPUT, 0);
        assertEquals(layout.HST_AUDIOPLAYER_START, mCar.mState);
        assertEquals("Three", mCar.playing());
    }

    /**
     * The speller's suggestion list is a model of its own, named by the input's suggestModel
     * attribute; column reads that model's rows.
     */
    private int suggestions() {
        return Integer.parseInt(mCar.mUi.get(id.INP_AZINPUT).getAttribute("suggestModel"));
    }

    @Test
    public void playerSkipsThroughTheTrackListOnTheHeadUnitsAudioConnection() throws Exception {
        assertEquals("Chapter", mCar.playing());
        mCar.press(id.BTN_TOOLBAR_NEXT);
        assertEquals("One", mCar.playing());
        // One second into One, previous still goes back to the track before it.
        mCar.play(1);
        mCar.press(id.BTN_TOOLBAR_PREVIOUS);
        assertEquals("Chapter", mCar.playing());
        // later than 3 s into a track, previous goes back to its start
        mCar.play(4);
        mCar.press(id.BTN_TOOLBAR_PREVIOUS);
        assertEquals("Chapter", mCar.playing());
        // Previous restarted Chapter, so the position is back under one second.
        assertTrue(mCar.position() < 1000);
        // holding the car's skip key sweeps forward until it is let go
        mCar.mMediaButtons.onMultimediaButtonClicked(7, 2);
        // Real time has to pass during the sweep, so waitFor is used: it idles and sleeps 10 ms a
        // round, for at most 500 rounds.
        mCar.waitFor(() -> mCar.position() >= 5000);
        mCar.mMediaButtons.onMultimediaButtonClicked(7, 4);
        assertTrue(mCar.position() >= 5000);
        // the car's skip key, then the end of a track, move on as well
        mCar.mMediaButtons.onMultimediaButtonClicked(7, 1);
        mCar.idle();
        // The skip key moves from Chapter to One.
        assertEquals("One", mCar.playing());
        // One is five seconds long, so six seconds of play run past its end and on to Two.
        mCar.play(6);
        assertEquals("Two", mCar.playing());
        mCar.press(id.BTN_TOOLBAR_SHUFFLE);
        // The shuffle button's image model changes to the shuffle-on picture.
        assertEquals(CarR.drawable.IMG_SHUFFLE_ON, mCar.image(id.BTN_TOOLBAR_SHUFFLE));
        // the head unit takes the audio connection back: playback pauses
        mCar.mAudio.onConnectionDeactivated(7, 0);
        mCar.idle();
        // playing() gives null because the MediaPlayer is no longer playing.
        assertEquals(null, mCar.playing());
    }

    @Test
    public void thePlayerScreenLetsGoOfThePlayerWhenTheCarDisconnects() {
        // Taken before termination, so that its listener sets can be inspected afterwards.
        PlayerManager player = mCar.mApp.getPlayerManager();
        // what disconnect() runs on the car thread
        ReflectionHelpers.callInstanceMethod(mCar.mApp, "onTerminate");
        mCar.mApp.terminateInternalApp();
        // the player lives on in Android's audio focus; the destroyed screen no longer listens
        assertTrue(ReflectionHelpers.<Set<?>>getField(player, "mTrackChangedListeners").isEmpty());
        assertTrue(ReflectionHelpers.<Set<?>>getField(player, "mTimerChangedListeners").isEmpty());
        assertTrue(ReflectionHelpers.<Set<?>>getField(player.getTrackManager(), "mShuffleStateListeners")
                .isEmpty());
    }

    @Test
    public void anAudiobookResumesAtItsBookmark() {
        // The audiobook button opens the storage browser rooted at Books alone.
        mCar.press(id.BTN_TOOLBAR_AUDIOBOOK);
        assertEquals(Arrays.asList("Books"), mCar.rows(id.LST_BROWSE_STORAGE_DIR_0));
        mCar.press(id.LST_BROWSE_STORAGE_DIR_0, 0);
        // Books and then Story are opened; the file list two levels down holds only Chapter.
        mCar.press(id.LST_BROWSE_STORAGE_DIR_1, 0);
        assertEquals(Arrays.asList("Chapter"), mCar.rows(id.LST_BROWSE_STORAGE_FILE_2));
        mCar.press(id.LST_BROWSE_STORAGE_FILE_2, 0);
        assertEquals("Chapter", mCar.playing());
        // Twenty-five seconds of the sixty-second chapter are played, one timer tick at a time.
        mCar.play(25);
        // the list holds the one chapter: skipping on starts it again, at the bookmark
        mCar.press(id.BTN_TOOLBAR_NEXT);
        mCar.idle();
        assertEquals("Chapter", mCar.playing());
        // At least 24000 ms in: the chapter resumed near where it had been left, not from zero.
        assertTrue(mCar.position() >= 24000);
    }
}
