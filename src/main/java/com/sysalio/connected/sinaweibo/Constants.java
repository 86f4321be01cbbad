/*
 * Holds the fixed values shared by the Weibo screens: the log tag, the request-code and bundle-key
 * enums, the permission scope string, intent extra keys, page sizes, image dimensions, index and
 * preference keys, and group ids. Nothing here has state; every member is a compile-time or enum
 * constant read by other classes.
 */
package com.sysalio.connected.sinaweibo;

/**
 * constances for WeiBo application
 */
public class Constants {

    public static final String APP_NAME = "SinaWeibo";

    /**
     * Evaluates to "connected.SinaWeibo", and DynTexts builds its logger from it, so renaming
     * APP_NAME changes the log tag as well.
     */
    public static final String LOG_TAG = "connected." + APP_NAME;

    /**
     * getCode exposes the int behind each constant, so SELECT_GROUP yields 0 where a plain int
     * request code is needed.
     */
    public enum RequestCode {
        SELECT_GROUP(0);

        private final int mCode;

        private RequestCode(int code) {
            this.mCode = code;
        }

        public int getCode() {
            return this.mCode;
        }

    }

    /**
     * getName returns the bundle key string, which differs from the enum's own name():
     * FRIEND_GROUP_ID gives "friendGroupId", not "FRIEND_GROUP_ID".
     */
    public enum BundleKey {
        FRIEND_GROUP_ID("friendGroupId"), FRIEND_GROUP_NAME("friendGroupName");

        private final String mName;

        private BundleKey(String name) {
            this.mName = name;
        }

        public String getName() {
            return this.mName;
        }
    }

    /**
     * The pieces are joined with no separators of their own, so each one must keep its trailing
     * comma; the result is "...direct_messages_write,friendships_groups_read,..." with no spaces.
     * A missing comma would merge two scope names into one.
     */
    public static final String SCOPE =
            "email,direct_messages_read,direct_messages_write,"
                    + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                    + "follow_app_official_microblog," + "invitation_write";

    /**
     * Private so the class cannot be instantiated and serves only as a holder for static values.
     */
    private Constants() {
    }

    // Intent Extra Key Strings
    public static final String INTENT_EXTRA_WEIBO_TEXT =
            "com.sysalio.connected.sinaweibo.WEIBO_TEXT";
    public static final String INTENT_EXTRA_STATUS_ID =
            "com.sysalio.connected.sinaweibo.STATUS_ID";

    // Other Constants
    public static final int MAX_COUNT_IN_RETURN_PAGE_BMW = 25;
    public static final int MAX_COUNT_IN_RETURN_PAGE_MINI = 25;
    public static final int PROFILE_IMAGE_HEIGHT_IN_OVERVIEW = 100;
    public static final int PROFILE_IMAGE_WIDTH_IN_OVERVIEW = 100;

    public static final int PROFILE_IMAGE_HEIGHT_IN_STATUS_LIST = 75;
    public static final int PROFILE_IMAGE_WIDTH_IN_STATUS_LIST = 75;
    public static final int PROFILE_IMAGE_HEIGHT_IN_AUTHINFO = 50;
    public static final int PROFILE_IMAGE_WIDTH_IN_AUTHINFO = 50;
    public static final int USER_MAX_COUNT = 50;
    public static final int WEIBO_MAIN_CARACTIVITY = 4;
    public static final int WEIBO_POST_DETAIL_CAACTIVITY = 1;
    public static final int WEIBO_TIMELINE_DETAIL_CARACTIVITY = 2;
    public static final int WEIBO_POST_TEMPLATE_LIST_CARACTIVITY = 3;
    public static final String UPCURRET_ACTION = "com.sysalio.connected.ACTION_ACTIVITY_MAIN";
    public static final String STARTER_CARACTIVITY = "startId";
    public static final String WEIBOPOSTLISTINDEX = "weibo_post_list_index";
    public static final String TIMELINE_INDEX = "timeline_index";
    public static final String USER_TIMELINE_INDEX = "user_timeline_index";
    public static final String HOTPOST_INDEX = "hotpost_index";
    public static final String HOME_TIMELINE_INDEX = "home_timeline_index";
    public static final String FAVORITES_INDEX = "favorites_index";
    public static final String NEARBY_POST_INDEX = "nearby_post_index";
    public static final String NEARBY_USER_INDEX = "nearby_user_index";
    public static final String USER_GENDER_KEYWORD = "m";
    public static final String PROFILE_IMAGE_URL = "profile_image_url";
    public static final String SCREEN_NAME = "screen_name";
    public static final String SELECTED_USER = "selected_user";
    public static final String SELECTED_STATUS = "selected_status";

    public static final String REDIRECT_URL = "http://www.carmaker.example";

    public static final float POST_IMG_WIDTH_HEIGHT_RATIO = 1.0f;
    public static final int MAX_POST_IMG_WIDTH = 600; // Max width of the image
                                                      // in weibo post images
                                                      // when download
    public static final int MAX_POST_IMG_HEIGHT = 1024;

    /**
     * Default post image size of 144 by 118, which is not the 1.0 ratio given above.
     */
    public static final int DEFAULT_POST_IMG_WIDTH = 144;
    public static final int DEFAULT_POST_IMG_HEIGHT = 118;

    // TextToSpeech
    public static final String TTS_WEIBO_CURRENT_INDEX = "tts_index";
    public static final String TTS_START_FROM_CARACTIVITY = "tts_start_id";

    public static final String WEIBO_SHAEWD_PREFERENCES = "weibo_shared_preferences";

    /**
     * The group ids are strings, while the matching name ids below are ints. These ints are the
     * ids DynTexts.getLocalizedText accepts: 0 resolves to "All Weibo" and 1 to "My Weibo" in
     * en-US.
     */
    public static final String GROUP_ALL_ID = "0";
    public static final int GROUP_ALL_NAME_ID = 0;
    public static final String GROUP_MYSELF_ID = "1";
    public static final int GROUP_MYSELF_NAME_ID = 1;

}
