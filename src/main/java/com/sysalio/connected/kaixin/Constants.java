/*
 * Holds the shared string keys, names and limits used by the kaixin screens, and has a private
 * constructor so it is never instantiated.
 */
package com.sysalio.connected.kaixin;

public class Constants {

    public static final String APP_NAME = "kaixin";
    public static final String LOG_TAG = "connected.kaixin";
    /**
     * The login screen appends this to the typed password before MD5-hashing it.
     */
    public static final String MD5_SKEY = "YOUR_MD5_SKEY";
    public static final int USER_MAX_COUNT = 25;
    public static final String KAIXIN_SHAEWD_PREFERENCES = "kaixin_shared_preference";

    public static final String HTTP_METHOD_DELETE = "DELETE";

    public static final String INTENT_EXTRA_KAIXIN_TEXT = "com.sysalio.connected.SinaWeibo.WEIBO_TEXT";

    public static final String HOME_TIMELINE_SELECTED_STATUS = "home_timeline_selected_status";

    public static final String SELECTED_COMMENT = "selected_comment";

    /**
     * Private constructor to prevent instantiation.
     */
    private Constants() {
    }
}
