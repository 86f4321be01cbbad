package com.sysalio.connected.news.hmi;

/**
 * Holds only int constants in nested classes, so nothing stops a Models id from being passed where
 * a Components id is expected; check the class a constant comes from. In Actions, Events,
 * Components and Models, no value repeats across all four classes. Text and Gfx are numbered
 * separately: Text reuses low values such as 7, which is also an Actions id. Gfx values start at
 * BID_PALETTE, 55000. BID_HDR_OFFSET is exactly its negative, so BID_PALETTE plus the offset is 0,
 * and GID_ICON_NEWS_PLAY (55009) plus the offset is 9.
 */
public final class CarR {
    /**
     * Text identifiers.
     */
 public static final class Text
 {
    //-------------------------------------------
    // Global Text
    //-------------------------------------------
 
    /** Global Text. Rhmi list page. */
    public static final int SID_GLOBAL_RHMI_PAGE_UP = 7;
 
    /**
     * Text. Page up.
     */
    public static final int SID_GLOBAL_RHMI_PAGEUP = 24;
 
    /**
     * Text. Page down.
     */
    public static final int SID_GLOBAL_RHMI_PAGE_DOWN = 17;
 
 
    /** Global Text. Detailed info page. */
    public static final int SID_GLOBAL_RHMI_READOUT_TTS = 9;
 
    /**
     * Text. Speedlock.
     */
    public static final int SID_GLOBAL_SERVICES_RHMI_DETAILED_VIEW_CONTENT_SPEEDLOCK_TEXT = 50;
 
 
    //-------------------------------------------
    // News Texts
    //-------------------------------------------
 
    /** Text. News - General Service. */
    public static final int SID_SERVICES_SELECTION_RHMI_NEWS = 39;
 
 
    /** Text. News - Title. */
    public static final int SID_SERVICES_MAIN_RHMI_NEWS_TITLE = 1;
 
    /** Text. News - "Last update" string. */
    public static final int SID_SERVICES_MAIN_RHMI_NEWS_REFRESHED_ON = 2;
 
    /** Text. News - "Refreshing" string. */
    public static final int SID_SERVICES_MAIN_RHMI_NEWS_REFRESHING = 3;
 
    /** Text. News - "Source" string. */
    public static final int SID_SERVICES_MAIN_RHMI_NEWS_SOURCE = 4;
 
    /** Text. News - "No source" string. */
    public static final int SID_SERVICES_MAIN_RHMI_NEWS_NO_SOURCE = 34;
 
    /** Text. News - Options table name. */
    public static final int SID_SERVICES_MAIN_RHMI_NEWS_OPTIONS_TABLE_NAME = 18;
 
    /** Text. News - Refresh. */
    public static final int SID_SERVICES_MAIN_RHMI_NEWS_OPTIONS_REFRESH = 19;
 
 
    /** Text. News - Channels list title. */
    public static final int SID_SERVICES_RHMI_NEWS_SOURCES_TITLE = 5;
 
 
 
    /** Text. News - Error while getting rss feeds. */
    public static final int SID_SERVICES_RHMI_NEWS_ERROR_SERVER = 6;
 
    /**
     * Text id for the connection error. It is kept distinct from the server error (6) and the
     * reception error (38), so each failure case can show its own text.
     */
    public static final int SID_SERVICES_RHMI_NEWS_ERROR_CONNECTION = 35;
 
    /**
     * Text id for the reception error. It must not reuse 35 or 6, or two error cases would show
     * the same string.
     */
    public static final int SID_SERVICES_RHMI_NEWS_ERROR_RECEPTION = 38;
 
    /** Text. News - In case server is not available display last refreshed feeds. */
    public static final int SID_SERVICES_RHMI_NEWS_ERROR_LAST_RSS_FEEDS = 36;
 
    /** Text. News - Information label when no feed articles are available. */
    public static final int SID_SERVICES_RHMI_NEWS_ERROR_NO_RSS_FEEDS = 37;
 
 
    /**
     * Text for the previous-message button. Matching names do not mean matching values across
     * classes: this text is 8, but ACT_NEWS_DETAILED_VIEW_CONTENT_CONTROLBAR_PREVMESSAGE is 7.
     */
    public static final int SID_SERVICES_RHMI_NEWS_DETAILED_VIEW_CONTENT_CONTROLBAR_PREV_MESSAGE = 8;
 
    /**
     * Text for the next-message button. This text is 16, while the action of the same name in
     * Actions is 9.
     */
    public static final int SID_SERVICES_RHMI_NEWS_DETAILED_VIEW_CONTENT_CONTROLBAR_NEXT_MESSAGE = 16;
 
    /**
     * Text shown while the article picture loads. Two Components labels, 83 and 4517, and two
     * Models entries, 54 and 59, carry the same loading-text naming, so a change here may need to
     * be checked against both.
     */
    public static final int SID_SERVICES_RHMI_NEWS_DETAILED_VIEW_CONTENT_FRAME_PICTURE_LOADING_TEXT = 15;
 
    /**
     * Title of the readout view. It is a separate id from SID_GLOBAL_RHMI_READOUT_TTS (9); the two
     * must not be merged.
     */
    public static final int SID_SERVICES_RHMI_NEWS_READOUT_TTS_TITLE = 10;
 
    //-------------------------------------------
    // TTS Readout Text
    //-------------------------------------------
 
    /** Act: News - TTS Controlbar Text. */
    public static final int SID_RHMI_READOUT_TTS_CONTROLBAR_PLAY_PAUSE_TOGGLE_PLAY = 11;
 
 
    /** Act: News - TTS Controlbar Text. */
    public static final int SID_RHMI_READOUT_TTS_CONTROLBAR_BACK_TO_BEGINNING = 12;
 
 
    /** Act: News - TTS Controlbar Text. */
    public static final int SID_RHMI_READOUT_TTS_CONTROLBAR_PREVIOUS = 13;
 
 
    /** Act: News - TTS Controlbar Text. */
    public static final int SID_RHMI_READOUT_TTS_CONTROLBAR_NEXT = 14;
 
 
    //--------------------------------------------------------------------------
    /** Act: News - TTS Controlbar Text. */
    public static final int SID_RHMI_READOUT_TTS_CONTROLBAR_PLAY_PAUSE_TOGGLE_PAUSE = 46;
 
 
 
 
 
    /** Text: More specific text for TTS status text for HMI. */
    public static final int SID_RHMI_READOUT_TTS_READING = 61;
 
    /** Text: More specific text for TTS status text for HMI. */
    public static final int SID_RHMI_READOUT_TTS_PAUSED = 62;
 
    /** Text: More specific text for TTS status text for HMI. */
    public static final int SID_RHMI_READOUT_TTS_STOPPED = 63;
 
 
 
    /** Act: News - TTS Controlbar Text. */
    public static final int SID_GLOBAL_OFFICE_READOUT_TTS_CONTROLBAR_BACK_TO_BEGINNING_ROLLOVER = 56;
 
    /**
     * Rollover text for the next button. The rollover ids form one block from 56 to 60, one id per
     * control bar button.
     */
    public static final int SID_GLOBAL_OFFICE_READOUT_TTS_CONTROLBAR_NEXT_ROLLOVER = 57;
 
    /**
     * Rollover text for play/pause while in the pause state. The toggle has one rollover id per
     * state, so 58 and 59 both have to stay defined.
     */
    public static final int SID_GLOBAL_OFFICE_READOUT_TTS_CONTROLBAR_PLAY_PAUSE_TOGGLE_ROLLOVER_PAUSE = 58;
 
    /**
     * Rollover text for play/pause while in the play state. Its counterpart is 58, in the same way
     * that the toggle texts are 11 for play and 46 for pause.
     */
    public static final int SID_GLOBAL_OFFICE_READOUT_TTS_CONTROLBAR_PLAY_PAUSE_TOGGLE_ROLLOVER_PLAY = 59;
 
    /**
     * Rollover text for the previous button. It is the last value of the 56 to 60 block.
     */
    public static final int SID_GLOBAL_OFFICE_READOUT_TTS_CONTROLBAR_PREVIOUS_ROLLOVER = 60;
 
    // phonetic strings (Text is not used but phonetic string)
    /** Phonetic: RSS News Service. */
    public static final int SID_SERVICES_SELECTION_RHMI_NEWS_PHONEM = 51;
 
    /** Text: Speech selection for service files. */
    public static final int SPEECH_SELECTION_ID_NEWS = 49;
 
 
 
 
 
 }
    /**
     * Event identifiers.
     */
    public static final class Events
    {
        /**
         * Events. Focus and TTS state events.
         */
        public static final int EVNT_FOCUS = 65;
        /**
         * Event id for TTS pause. Event ids differ from the hidden actions of the same name:
         * LACT_TTS_PAUSE is 106, but this event is 108.
         */
        public static final int EVNT_TTS_PAUSE = 108;
        /**
         * Event id for TTS start. No hidden start action with a matching name appears in Actions.
         */
        public static final int EVNT_TTS_START = 129;
        /**
         * Event id for TTS stop. This is 107, while LACT_TTS_STOP in Actions is 105; the two
         * values are not interchangeable.
         */
        public static final int EVNT_TTS_STOP = 107;
    }
 
  /**
   * Graphic identifiers.
   */
  public static final class Gfx
  {
    /** Global Graphic Requirement. Arrow down image used for page down. */
    public static final int GID_ICON_GLOBAL_NEWS_PAGE_DOWN = 55001;
 
    /** Global Graphic Requirement. Arrow up image used for page up. */
    public static final int GID_ICON_GLOBAL_NEWS_PAGE_UP = 55002;
 
    /** News - Previous page. */
    public static final int GID_ICON_NAV_ROUTE_VINFO_SKIP_LEFT = 55003;
 
 
    /** News - Next page. */
    public static final int GID_ICON_NAV_ROUTE_VINFO_SKIP_RIGHT = 55004;
 
 
    /** News - Play icon. */
    public static final int GID_ICON_NEWS_PLAY = 55009;
 
    /**
     * Attribute. A4A_NEWS logo.
     */
    public static final int GID_NEWS_A4A_APP = 55010;
 
    /** News - One pixel dark image. */
    public static final int GID_ICON_GLOBAL_NEWS_1PIXEL_DARK = 55011;
 
    /**
     * Offset value used when calculating the resource identifier of an image used in the head unit
     * color scheme
     */
    public static final int BID_HDR_OFFSET = -55000;
 
    /** News - Color Palette. */
    public static final int BID_PALETTE = 55000;
 
    /** Image: TTS Status Image for ACTIVE. */
    public static final int BID_NEWS_TTS_STATUS_IMAGE_ACTIVE = 55012;
 
    /** Image: TTS Status Image for PAUSED. */
    public static final int BID_NEWS_TTS_STATUS_IMAGE_PAUSED = 55013;
 
    /** Image: TTS Status Image for STOPPED. */
    public static final int BID_NEWS_TTS_STATUS_IMAGE_STOPPED = 55014;
 
  }
 
  /**
   * Action identifiers.
   */
  public static final class Actions
  {
    /**
     * Action. News - List of current background data sources.
     */
    public static final int ACT_NEWS_SOURCES_ITEMS = 2;
 
    /**
     * Action. News - List of current background data sources.
     */
    public static final int HAC_NEWS_SOURCES_ITEMS = 3;
 
    /**
     * Action. News - List of current background data sources.
     */
    public static final int COA_NEWS_SOURCES_ITEMS = 1;
 
    /**
     * HAC id for the source button. It takes 4, which lies between COA_NEWS_SOURCES_ITEMS (1) and
     * COA_RHMI_NEWS_OPTIONS_REFRESH (5), so the low range of Actions has no free values here.
     */
    public static final int HAC_RHMI_NEWS_SOURCE = 4;
 
    /**
     * Action. News - Next message.
     */
    public static final int ACT_NEWS_DETAILED_VIEW_CONTENT_CONTROLBAR_NEXTMESSAGE = 9;
 
    /**
     * Action. News - Page down.
     */
    public static final int ACT_NEWS_DETAILED_VIEW_CONTENT_CONTROLBAR_PAGEDOWN = 10;
 
    /**
     * Action. News - Page up.
     */
    public static final int ACT_NEWS_DETAILED_VIEW_CONTENT_CONTROLBAR_PAGEUP = 6;
 
    /**
     * Action. News - Options refresh button.
     */
    public static final int ACT_RHMI_NEWS_OPTIONS_REFRESH = 11;
 
    /**
     * Action. News - Options refresh button.
     */
    public static final int COA_RHMI_NEWS_OPTIONS_REFRESH = 5;
 
    /**
     * HAC id for the options refresh button. It belongs with ACT_RHMI_NEWS_OPTIONS_REFRESH (11)
     * and COA_RHMI_NEWS_OPTIONS_REFRESH (5); the three values are unrelated and must be used as a
     * set.
     */
    public static final int HAC_RHMI_NEWS_OPTIONS_REFRESH = 120;
 
    /**
     * Action. News - Previous message.
     */
    public static final int ACT_NEWS_DETAILED_VIEW_CONTENT_CONTROLBAR_PREVMESSAGE = 7;
 
    /**
     * Action. News - Press to select a headline of the article list.
     */
    public static final int ACT_NEWS_ITEMS = 13;
 
    /**
     * Action. News - Press to select a headline of the article list.
     */
    public static final int COA_NEWS_ITEMS = 12;
 
    /**
     * Action. News - Press to select a headline of the article list.
     */
    public static final int HAC_NEWS_ITEMS = 14;
 
    /**
     * Action. News - Readout button of the detailed view.
     */
    public static final int CAC_NEWS_DETAILED_VIEW_CONTENT_CONTROLBAR_READOUT = 8;
 
    /**
     * Act: News - TTS Controlbar Action.
     */
    public static final int ACT_TTS_CONTROLBAR_PLAYPAUSETOGGLE = 16;
 
    /**
     * Act: News - TTS Controlbar Action.
     */
    public static final int COA_TTS_CONTROLBAR_PLAYPAUSETOGGLE = 15;
 
    /**
     * Act: News - TTS Controlbar Action.
     */
    public static final int LACT_TTS_CONTROLBAR_PLAYPAUSETOGGLE = 17;
 
    /**
     * Act: News - TTS Controlbar Action.
     */
    public static final int ACT_TTS_CONTROLBAR_BACKTOBEGINNING = 19;
 
    /**
     * Act: News - TTS Controlbar Action.
     */
    public static final int COA_TTS_CONTROLBAR_BACKTOBEGINNING = 18;
 
    /**
     * Act: News - TTS Controlbar Action.
     */
    public static final int LACT_TTS_CONTROLBAR_BACKTOBEGINNING = 20;
 
    /**
     * Act: News - TTS Controlbar Action.
     */
    public static final int ACT_TTS_CONTROLBAR_PREVIOUS = 22;
 
    /**
     * Act: News - TTS Controlbar Action.
     */
    public static final int COA_TTS_CONTROLBAR_PREVIOUS = 21;
 
    /**
     * Act: News - TTS Controlbar Action.
     */
    public static final int LACT_TTS_CONTROLBAR_PREVIOUS = 23;
 
    /**
     * Act: News - TTS Controlbar Action.
     */
    public static final int ACT_TTS_CONTROLBAR_NEXT = 25;
 
    /**
     * Act: News - TTS Controlbar Action.
     */
    public static final int COA_TTS_CONTROLBAR_NEXT = 24;
 
    /**
     * Act: News - TTS Controlbar Action.
     */
    public static final int LACT_TTS_CONTROLBAR_NEXT = 26;
 
    /**
     * Action. News - Readout of the selected article.
     */
    public static final int HAC_NEWS_DETAILED_VIEW_CONTENT_CONTROLBAR_READOUT = 124;
 
    /**
     * Action. News - Readout of the selected article.
     */
    public static final int ACT_NEWS_DETAILED_VIEW_CONTENT_CONTROLBAR_READOUT = 122;
 
    /**
     * Action. News - Readout of the selected article.
     */
    public static final int LACT_NEWS_DETAILED_VIEW_CONTENT_CONTROLBAR_READOUT = 123;
 
    /**
     * Act: News - Stop TTS Controlbar Hidden Action for stopping events.
     */
    public static final int LACT_TTS_STOP = 105;
 
    /**
     * Act: News - Pause TTS Controlbar Hidden Action for pausing events.
     */
    public static final int LACT_TTS_PAUSE = 106;
 
  }
 
  /**
   * Component identifiers.
   */
  public static final class Components
  {
    /**
     * News - List type.
     */
    public static final int HST_MAIN_RHMI_NEWS = 66;
 
    /**
     * News - List type.
     */
    public static final int HST_RHMI_NEWS_SOURCES = 67;
 
    /**
     * News - List type.
     */
    public static final int HST_RHMI_NEWS_DETAILED_VIEW = 68;
 
    /** News - Component. */
    public static final int IMG_NEWS_DETAILED_VIEW_PICTURE = 131;
 
    /** News - Component. */
    public static final int LBL_NEWS_DETAILED_VIEW_CONTENT_CONTENTFRAME_PICTURE_LOADING_TEXT_C508_29071 = 83;
 
    /** News - Component. */
    public static final int LBL_NEWS_DETAILED_VIEW_CONTENT_CONTENTFRAME_PICTURE_LOADING_TEXT_C508_33115_C508_29071 = 4517;
 
    /** News - Component. */
    public static final int LBL_NEWS_DETAILED_VIEW_CONTENT_CONTENTFRAME_HEADER_C508_33115_C508_29105 = 4511;
 
 
    /** News - Component. */
    public static final int LBL_NEWS_DETAILED_VIEW_CONTENT_CONTENTFRAME_DATE_C508_33115_C508_29112 = 4512;
 
 
    /** News - Component. */
    public static final int LBL_NEWS_DETAILED_VIEW_CONTENT_CONTENTFRAME_TIME_C508_33115_C508_29120 = 4513;
 
 
    /** News - Component. */
    public static final int LST_NEWS_DETAILED_VIEW_CONTENT_CONTENTFRAME_TEXT_C508_29142 = 81;
 
    /** News - Component. */
    public static final int LST_NEWS_DETAILED_VIEW_CONTENT_CONTENTFRAME_PICTURE_C508_29132 = 82;
 
    /** News - Component. */
    public static final int LST_NEWS_DETAILED_VIEW_CONTENT_CONTENTFRAME_PICTURE_C508_33115_C508_29132 = 4515;
 
 
    /**
     * News - Detailed view control bar button.
     */
    public static final int BTN_NEWS_DETAILED_VIEW_CONTENT_CONTROLBAR_PAGEUP_C508_29079 = 84;
 
    /**
     * News - Detailed view control bar button.
     */
    public static final int BTN_NEWS_DETAILED_VIEW_CONTENT_CONTROLBAR_PREVMESSAGE_C508_29080 = 85;
 
    /**
     * News - Detailed view control bar button.
     */
    public static final int BTN_NEWS_DETAILED_VIEW_CONTENT_CONTROLBAR_READOUT_C508_29081 = 87;
 
    /**
     * News - Detailed view control bar button.
     */
    public static final int BTN_NEWS_DETAILED_VIEW_CONTENT_CONTROLBAR_NEXTMESSAGE_C508_29082 = 90;
 
    /**
     * News - Detailed view control bar button.
     */
    public static final int BTN_NEWS_DETAILED_VIEW_CONTENT_CONTROLBAR_PAGEDOWN_C508_29083 = 91;
 
    /** News - Component. */
    public static final int LBL_RHMI_NEWS_REFRESH_DATE_C508_28929 = 70;
 
    /** News - Component. */
    public static final int LBL_RHMI_NEWS_REFRESHING_C508_28970 = 71;
 
    /** News - Component. */
    public static final int LBL_RHMI_NEWS_ERROR_C508_33081 = 73;
 
 
    /** News - Component. */
    public static final int LBL_RHMI_NEWS_OPTIONS_TABLE_NAME_C508_28998 = 75;
 
    /** News - Component. */
    public static final int LST_RHMI_NEWS_ITEM_C508_28956 = 74;
 
 
    /** News - Component. */
    public static final int LST_NEWS_SOURCES_ITEMS = 77;
 
 
    /**
     * News - Component.
     */
    public static final int BTN_3 = 86;
 
 
    /**
     * News - Component.
     */
    public static final int BTN_5 = 88;
 
 
    /**
     * News - Component.
     */
    public static final int BTN_6 = 89;
 
 
    /** News - Component. */
    public static final int BTN_RHMI_NEWS_OPTIONS_REFRESH_C508_29003 = 76;
 
 
    /** News - Component. */
    public static final int BTN_RHMI_NEWS_SOURCE_C508_28941 = 72;
 
 
 
    /**
     * Component id for the entry button. Its models are MDL_NEWS_ENTRY (103) and
     * MDL_NEWS_ENTRY_TEXT (109), which are kept in Models.
     */
    public static final int BTN_NEWS_ENTRY = 102;
 
    /** News - Detailed view speedlock label. */
    public static final int LBL_News_Detailed_View_Content_ContentFrame_Speedlock = 127;
 
 
    /**
     * News - Separator below the options table name.
     */
    public static final int SEP_RHMI_NEWS_OPTIONS_TABLE_NAME = 121;
 
    /**
     * The digit in these four names is not the value: BTN_TTS_CONTROLBAR_5 through _8 run from 115
     * to 118.
     */
    public static final int BTN_TTS_CONTROLBAR_5 = 115;
 
    /**
     * Component id 116. It sits in the 115 to 118 block with the neighbouring TTS control bar
     * buttons.
     */
    public static final int BTN_TTS_CONTROLBAR_6 = 116;
 
    /**
     * Component id 117. It sits in the 115 to 118 block with the neighbouring TTS control bar
     * buttons.
     */
    public static final int BTN_TTS_CONTROLBAR_7 = 117;
 
    /**
     * Component id 118. This is the last value of the block; 119 is already taken by
     * MDL_NEWS_DETAILED_VIEW_TITLEBAR.
     */
    public static final int BTN_TTS_CONTROLBAR_8 = 118;
 
    /** News - Component. */
    public static final int BTN_TTS_CONTROLBAR_BACKTOBEGINNING_C508_33112_C512_25871 = 99;
 
    /** News - Component. */
    public static final int BTN_TTS_CONTROLBAR_PLAYPAUSETOGGLE_C508_33112_C512_25848 = 4501;
 
 
    /** News - Component. */
    public static final int BTN_TTS_CONTROLBAR_PREVIOUS_C508_33112_C512_25883 = 4502;
 
 
    /** News - Component. */
    public static final int BTN_TTS_CONTROLBAR_NEXT_C508_33112_C512_25897 = 4503;
 
 
    /** News - Component. */
    public static final int LBL_News_Readout_TTS_Speedlock = 4514;
 
 
    /** News - Component. */
    public static final int HST_RHMI_NEWS_READOUT_TTS = 4500;
 
    /** Separator: News - TTS separator line below TTS title. */
    public static final int SEP_TTS_VIEW_SEPARATOR = 4518;
 
    /** Image: News - TTS status icon picture. */
    public static final int IMG_NEWS_TTS_VIEW_STATUS_ICON = 4509;
 
    /** Label: News - TTS status text. */
    public static final int LBL_NEWS_TTS_VIEW_STATUS_TEXT = 4510;
 
    /** Image: News - TTS Readout Picture. */
    public static final int IMG_News_Readout_TTS_Picture = 4516;
  }
 
  /**
   * Model identifiers.
   */
  public static final class Models
  {
    /**
     * News - Header.
     */
    public static final int TDM_RHMI_NEWS_TITLEBAR = 27;
 
    /**
     * News - Header.
     */
    public static final int TDM_RHMI_NEWS_REFRESH_DATE = 28;
 
    /**
     * News - Header.
     */
    public static final int TDM_RHMI_NEWS_REFRESHING = 29;
 
    /**
     * News - Header. ("Source: article source").
     */
    public static final int TDM_RHMI_NEWS_SOURCE = 30;
 
    /**
     * News - Sources title bar.
     */
    public static final int TDM_NEWS_SOURCES_TITLEBAR = 31;
 
    /** News - Sources. */
    public static final int MDL_NEWS_SOURCES_ITEMS = 32;
 
    /** News - Article list items. */
    public static final int MDL_RHMI_NEWS_ITEM = 34;
 
    /**
     * News - Error text.
     */
    public static final int TDM_RHMI_NEWS_ERROR = 33;
 
    /** News - Options table name. */
    public static final int TDM_RHMI_NEWS_OPTIONS_TABLE_NAME = 60;
 
    /** News - Options refresh. */
    public static final int TDM_RHMI_NEWS_OPTIONS_REFRESH = 61;
 
    /**
     * Models: News - Detailed view control bar texts and images.
     */
    public static final int TDM_NEWS_DETAILED_VIEW_CONTENT_CONTROLBAR_PAGEUP = 35;
 
    /**
     * Each detailed-view control bar button has a TDM id and an IDM id, normally as a consecutive
     * pair. Page up is 35 and 36.
     */
    public static final int IDM_NEWS_DETAILED_VIEW_CONTENT_CONTROLBAR_PAGEUP = 36;
 
    /**
     * Previous message takes the pair 37 and 38.
     */
    public static final int TDM_NEWS_DETAILED_VIEW_CONTENT_CONTROLBAR_PREVMESSAGE = 37;
 
    /**
     * This is the image half of the previous-message pair; its text half is 37.
     */
    public static final int IDM_NEWS_DETAILED_VIEW_CONTENT_CONTROLBAR_PREVMESSAGE = 38;
 
    /**
     * Readout takes the pair 39 and 40.
     */
    public static final int TDM_NEWS_DETAILED_VIEW_CONTENT_CONTROLBAR_READOUT = 39;
 
    /**
     * This is the image half of the readout pair; its text half is 39.
     */
    public static final int IDM_NEWS_DETAILED_VIEW_CONTENT_CONTROLBAR_READOUT = 40;
 
    /**
     * Next message continues at 55 and 56, because the values 41 to 54 are used by other models.
     */
    public static final int TDM_NEWS_DETAILED_VIEW_CONTENT_CONTROLBAR_NEXTMESSAGE = 55;
 
    /**
     * This is the image half of the next-message pair; its text half is 55.
     */
    public static final int IDM_NEWS_DETAILED_VIEW_CONTENT_CONTROLBAR_NEXTMESSAGE = 56;
 
    /**
     * Page down takes the pair 57 and 58.
     */
    public static final int TDM_NEWS_DETAILED_VIEW_CONTENT_CONTROLBAR_PAGEDOWN = 57;
 
    /**
     * This is the image half of the page-down pair; its text half is 57.
     */
    public static final int IDM_NEWS_DETAILED_VIEW_CONTENT_CONTROLBAR_PAGEDOWN = 58;
 
    /**
     * This title bar has a TDM id with no IDM partner. It takes 41, the value just after the
     * readout pair.
     */
    public static final int TDM_NEWS_READOUT_TTS_TITLEBAR = 41;
 
    /** News - Source. */
    public static final int MDL_RHMI_NEWS_SOURCE = 104;
 
    /** News - Text for TTS Controlbar */
    public static final int TDM_TTS_CONTROLBAR_PLAYPAUSETOGGLE = 42;
 
    /** News - Image for TTS Controlbar */
    public static final int IDM_TTS_CONTROLBAR_PLAYPAUSETOGGLE = 43;
 
    /** Models: News - Link model for TTS Controlbar for detailed information about article. */
    public static final int MDL_LINK_TTS_CONTROLBAR = 64;
 
    /** Models: News - Text for TTS Controlbar. */
    public static final int TDM_TTS_CONTROLBAR_BACKTOBEGINNING = 44;
 
    /** Models: News - Image for TTS Controlbar. */
    public static final int IDM_TTS_CONTROLBAR_BACKTOBEGINNING = 45;
 
    /** Models: News - Text for TTS Controlbar. */
    public static final int TDM_TTS_CONTROLBAR_PREVIOUS = 46;
 
    /** Models: News - Image for TTS Controlbar. */
    public static final int IDM_TTS_CONTROLBAR_PREVIOUS = 47;
 
    /** Models: News - Text for TTS Controlbar. */
    public static final int TDM_TTS_CONTROLBAR_NEXT = 48;
 
    /** Models: News - Image for TTS Controlbar. */
    public static final int IDM_TTS_CONTROLBAR_NEXT = 49;
 
 
    /** News Readout - Link model for readout detailed information about article. */
    public static final int MDL_LINK_NEWS_DETAILED_VIEW_CONTENT_CONTROLBAR_READOUT = 125;
 
    /** News - Detailed view header. */
    public static final int MDL_NEWS_DETAILED_VIEW_CONTENT_CONTENTFRAME_HEADER = 50;
 
    /** News - Detailed view date. */
    public static final int MDL_NEWS_DETAILED_VIEW_CONTENT_CONTENTFRAME_DATE = 51;
 
    /** News - Detailed view time. */
    public static final int MDL_NEWS_DETAILED_VIEW_CONTENT_CONTENTFRAME_TIME = 52;
 
    /** News - Detailed view text. */
    public static final int MDL_NEWS_DETAILED_VIEW_CONTENT_CONTENTFRAME_TEXT = 53;
 
    /** News - Text next to the picture in article page. It is displayed while the picture is loaded,
     * for example, "Loading". */
    public static final int TDM_NEWS_DETAILED_VIEW_CONTENT_CONTENTFRAME_PICTURE_LOADING_TEXT = 54;
 
    /** News - Loading text for downloaded image in detail view. */
    public static final int MDL_NEWS_DETAILED_VIEW_CONTENT_CONTENTFRAME_PICTURE_LOADING_TEXT = 59;
 
    /** News - Downloaded image in detail view. */
    public static final int MDL_NEWS_DETAILED_VIEW_CONTENT_CONTENTFRAME_PICTURE = 63;
 
    /** News Service - Entry. */
    public static final int MDL_NEWS_ENTRY = 103;
 
    /** News Service - Entry text. */
    public static final int MDL_NEWS_ENTRY_TEXT = 109;
 
    /** News Service - Link model for TTS Controlbar actions. */
    public static final int MDL_LINK_TTS_CONTROLBAR_BACKTOBEGIN = 112;
 
    /** News Service - Link model for TTS Controlbar actions. */
    public static final int MDL_LINK_TTS_CONTROLBAR_PAUSE = 111;
 
    /** News Service - Link model for TTS Controlbar actions. */
    public static final int MDL_LINK_TTS_CONTROLBAR_PREV = 113;
 
    /** News Service - Link model for TTS Controlbar actions. */
    public static final int MDL_LINK_TTS_CONTROLBAR_STOP = 110;
 
    /** News Service - Link model for TTS Controlbar actions. */
    public static final int MDL_LINK_TTS_CONTROLBAR_NEXT = 114;
 
    /** News - Article items. */
    public static final int MDL_NEWS_ITEMS = 62;
 
    /** News - Detailed view picture. */
    public static final int MDL_NEWS_DETAILED_VIEW_PICTURE = 130;
 
    /**
     * Models: News - Detailed view title bar.
     */
    public static final int MDL_NEWS_DETAILED_VIEW_TITLEBAR = 119;
 
 
    /**
     * Models: News - Detailed view speedlock content frame.
     */
    public static final int MDL_News_Detailed_View_Content_ContentFrame_Speedlock = 126;
 
    /** Models: News - TTS status text. */
    public static final int TXT_MDL_NEWS_TTS_STATUS_TEXT = 133;
 
    /** Models: IDM - Model for TTS status icon. */
    public static final int IDM_NEWS_TTS_STATUS_IMAGE = 95;
 
 
 
 
 
 }
 
}
