/*
 * Holds fixed integer identifiers for car-side resources, grouped by kind into nested classes so
 * callers write names such as CarR.id.LST_TRACK_LIST or CarR.layout.HST_TRACKLIST. Every field is
 * a static final int initialised with a literal, so it is a compile-time constant that the Java
 * compiler copies into each class using it; after changing a value, every user must be recompiled.
 */
package com.sysalio.connected.audioplayer;

/**
 * Final and with only static nested classes, so it serves purely as a namespace and has no
 * instance state.
 */
public final class CarR {
    /**
     * Image identifiers; icons, toolbar images and the default album cover are all addressed
     * through these values.
     */
    public static final class drawable {
        public static final int IMG_AUDIOBOOK = 0x00000045;
        public static final int IMG_BWRD = 0x0000004e;
        public static final int IMG_CD = 0x00000043;
        public static final int IMG_CHECKED = 0x00000046;
        public static final int IMG_COMPOSER = 0x00000047;
        public static final int IMG_COMPOSITION = 0x0000004a;
        public static final int IMG_DEFAULT_COVER = 0x00000032;
        public static final int IMG_FILE = 0x00000048;
        public static final int IMG_FOLDER = 0x00000049;
        public static final int IMG_FWRD = 0x0000004d;
        public static final int IMG_INTERPRET = 0x00000044;
        public static final int IMG_MOREMEDIA = 0x0000004c;
        public static final int IMG_PLAYLIST = 0x00000052;
        public static final int IMG_PLAYLISTS = 0x0000004e;
        public static final int IMG_PODCAST = 0x0000004f;
        public static final int IMG_SEARCH = 0x00000051;
        public static final int IMG_SHUFFLE_OFF = 0x00000055;
        public static final int IMG_SHUFFLE_ON = 0x00000056;
        public static final int IMG_TITLE = 0x0000004b;
    }

    /**
     * Identifiers of individual widgets: buttons (BTN_), labels (LBL_), lists (LST_), images
     * (IMG_), the input field, the progress bar, the separator and the checkbox. Names with a
     * _SPLIT suffix are separate constants with their own values, not derived from the unsuffixed
     * ones.
     */
    public static final class id {
        public static final int AudioPlayer = 0x000000A3;
        public static final int BTN_PLAY_SELECTION = 0x00000030;
        public static final int BTN_RESET_SELECTION = 0x00000034;
        public static final int BTN_SEARCH_BROWSE_STORAGE = 0x00000014;
        public static final int BTN_SEARCH_SELECTION_ALBUM = 0x00000026;
        public static final int BTN_SEARCH_SELECTION_ARTIST = 0x0000001d;
        public static final int BTN_SEARCH_SELECTION_A_Z_SEARCH = 0x00000075;
        public static final int BTN_SEARCH_SELECTION_COMPOSER = 0x00000022;
        public static final int BTN_SEARCH_SELECTION_GENRE = 0x00000018;
        public static final int BTN_SEARCH_SELECTION_TRACK = 0x0000002b;
        /**
         * The toolbar button identifiers lie in a contiguous-looking range but are independent
         * literals; none is computed from another.
         */
        public static final int BTN_TOOLBAR_AUDIOBOOK = 0x0000012b;
        public static final int BTN_TOOLBAR_NEXT = 0x00000131;
        public static final int BTN_TOOLBAR_PLAYLIST = 0x00000127;
        public static final int BTN_TOOLBAR_PODCAST = 0x0000012e;
        public static final int BTN_TOOLBAR_PREVIOUS = 0x00000130;
        public static final int BTN_TOOLBAR_SEARCH = 0x00000123;
        public static final int BTN_TOOLBAR_SHUFFLE = 0x0000012f;
        public static final int BTN_TOOLBAR_TRACKLIST = 0x0000011f;
        public static final int CHB_OPTIONS_SHUFFLE_AUDIOPLAYER_START = 0x000002be;
        public static final int IMG_COVER = 0x000001a5;
        public static final int IMG_COVER_DEFAULT = 0x000002ee;
        public static final int IMG_COVER_SPLIT = 0x00000320;
        public static final int INP_AZINPUT = 0x000000a2;
        public static final int LBL_ALMBUM = 0x00000006;
        public static final int LBL_ALMBUM_SPLIT = 0x00000324;
        public static final int LBL_ARTIST = 0x00000004;
        public static final int LBL_ARTIST_SPLIT = 0x00000322;
        public static final int LBL_EMPTY = 0x00000008;
        public static final int LBL_EMPTY_PLAYLIST = 0x000002c3;
        public static final int LBL_EMPTY_TRACKLIST = 0x0000041f;
        public static final int LBL_EMTPY_BROWSING = 0x000002c5;
        public static final int LBL_EXTRA_TITLE_SPLIT = 0x0000032a;
        public static final int LBL_TRACK_NUMBER = 0x00000009;
        public static final int LBL_TRACK_NUMBER_SPLIT = 0x00000326;
        public static final int LBL_TRACK_TITLE = 0x0000000b;
        public static final int LBL_TRACK_TITLE_SPLIT = 0x00000328;
        /**
         * Each numbered browse-storage directory and file list has its own constant; code that
         * selects one by depth must map the index to the matching name, since no array or formula
         * links them here.
         */
        public static final int LST_BROWSE_STORAGE_DIR_0 = 0x00000039;
        public static final int LST_BROWSE_STORAGE_DIR_1 = 0x00000040;
        public static final int LST_BROWSE_STORAGE_DIR_2 = 0x00000047;
        public static final int LST_BROWSE_STORAGE_DIR_3 = 0x0000004e;
        public static final int LST_BROWSE_STORAGE_DIR_4 = 0x00000055;
        public static final int LST_BROWSE_STORAGE_DIR_5 = 0x0000005c;
        public static final int LST_BROWSE_STORAGE_DIR_6 = 0x00000063;
        public static final int LST_BROWSE_STORAGE_DIR_7 = 0x0000006a;
        public static final int LST_BROWSE_STORAGE_FILE_0 = 0x0000003c;
        public static final int LST_BROWSE_STORAGE_FILE_1 = 0x00000043;
        public static final int LST_BROWSE_STORAGE_FILE_2 = 0x0000004a;
        public static final int LST_BROWSE_STORAGE_FILE_3 = 0x00000051;
        public static final int LST_BROWSE_STORAGE_FILE_4 = 0x00000058;
        public static final int LST_BROWSE_STORAGE_FILE_5 = 0x0000005f;
        public static final int LST_BROWSE_STORAGE_FILE_6 = 0x00000066;
        public static final int LST_BROWSE_STORAGE_FILE_7 = 0x0000006d;
        public static final int LST_BROWSE_STORAGE_FILE_8 = 0x00000071;
        public static final int LST_PLAYLIST_LIST = 0x00000092;
        public static final int LST_SEARCH_CATEGORY = 0x000002c2;
        public static final int LST_SEARCH_SELECTION_ALL = 0x00000079;
        public static final int LST_SEARCH_SELECTION_ONE = 0x0000007c;
        public static final int LST_TRACK_DURATION = 0x00000259;
        public static final int LST_TRACK_DURATION_SPLIT = 0x0000032c;
        public static final int LST_TRACK_LIST = 0x0000008a;
        public static final int PGB_TRACK_PROGRESS = 0x0000000f;
        public static final int SEP_SEARCH_SELECTION_A_Z_SEARCH = 0x00000143;
    }

    /**
     * Text identifiers; the values are resolved elsewhere into displayed strings, and this class
     * holds only the numbers.
     */
    public static final class string {
        public static final int SID_CDMM_EX_USB_AUDIOBOOKS = 0x000002cb;
        public static final int SID_CDMM_EX_USB_CURRENT_PLAYLIST = 0x0000009e;
        public static final int SID_CDMM_EX_USB_PLAYLISTS = 0x0000009d;
        public static final int SID_CDMM_EX_USB_PODCASTS = 0x000002cc;
        public static final int SID_CDMM_EX_USB_SEARCH = 0x0000009f;
        public static final int SID_CDMM_EX_USB_SEARCH_ALBUM_ALL = 0x00000027;
        public static final int SID_CDMM_EX_USB_SEARCH_ARTISTS_ALL = 0x0000001e;
        public static final int SID_CDMM_EX_USB_SEARCH_COMPOSER_ALL = 0x00000023;
        public static final int SID_CDMM_EX_USB_SEARCH_GENRE_ALL = 0x00000019;
        public static final int SID_CDMM_EX_USB_SEARCH_NEWSEARCH = 0x00000035;
        public static final int SID_CDMM_EX_USB_SEARCH_PLAY = 0x00000031;
        public static final int SID_CDMM_EX_USB_SEARCH_SONG = 0x000002ca;
        /**
         * A separate identifier from SID_CDMM_EX_USB_SEARCH_SONG, used where a track count goes
         * with the song label.
         */
        public static final int SID_CDMM_EX_USB_SEARCH_SONG_TRACKCOUNT = 0x0000009c;
        public static final int SID_CDMM_SELECTION_OPTIONS_PLAYER_NAME = 0x00000003;
        public static final int SID_CDMM_SELECTION_OPTIONS_RANDOM = 0x00000002;
        public static final int SID_EMPTY = 0x000000a1;
        public static final int SID_EMPTY_LIST = 0x000002cd;
        public static final int SID_GLOBAL_CDMM_AZ = 0x00000076;
        public static final int SID_GLOBAL_CDMM_SEARCH_ALBUM = 0x000002c9;
        public static final int SID_GLOBAL_CDMM_SEARCH_ARTIST = 0x000002c7;
        public static final int SID_GLOBAL_CDMM_SEARCH_COMPOSER = 0x000002c8;
        public static final int SID_GLOBAL_CDMM_SEARCH_DIRECTORY = 0x00000015;
        public static final int SID_GLOBAL_CDMM_SEARCH_GENRE = 0x000002c6;
        public static final int SID_RHMI_AUDIOPLAYER_MAIN_TITLE = 0x0000009b;
    }

    /**
     * Identifiers of screens; the HST_SEARCH_BROWSE_STORAGE_0 to _8 entries are nine separate
     * constants in a fixed order.
     */
    public static final class layout {
        public static final int HST_AUDIOPLAYER_START = 0x00000003;
        public static final int HST_INPUT = 0x0000007f;
        public static final int HST_PLAYLIST = 0x0000008d;
        public static final int HST_SEARCH = 0x00000013;
        public static final int HST_SEARCH_BROWSE_STORAGE_0 = 0x00000038;
        public static final int HST_SEARCH_BROWSE_STORAGE_1 = 0x0000003f;
        public static final int HST_SEARCH_BROWSE_STORAGE_2 = 0x00000046;
        public static final int HST_SEARCH_BROWSE_STORAGE_3 = 0x0000004d;
        public static final int HST_SEARCH_BROWSE_STORAGE_4 = 0x00000054;
        public static final int HST_SEARCH_BROWSE_STORAGE_5 = 0x0000005b;
        public static final int HST_SEARCH_BROWSE_STORAGE_6 = 0x00000062;
        public static final int HST_SEARCH_BROWSE_STORAGE_7 = 0x00000069;
        public static final int HST_SEARCH_BROWSE_STORAGE_8 = 0x00000070;
        public static final int HST_SEARCH_SELECTION = 0x00000074;
        public static final int HST_TRACKLIST = 0x00000085;
    }

    /**
     * Identifiers of the default focus, multimedia-info and status-bar events, kept apart from the
     * widget ids in id.
     */
    public static final class event {
        public static final int DefaultFocusEvent = 0x00000095;
        public static final int DefaultMultimediaInfoEvent = 0x00000098;
        public static final int DefaultStatusbarEvent = 0x0000009a;
    }
}
