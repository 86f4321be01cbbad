package com.sysalio.connected.socialsettings;

/**
 * Some constants used in this application.
 *
 */
public final class SocialSettingsConstants {

    public static final String LOG_TAG = "connected.socialsettings";

    /**
     * Intent extra keys. The sender and the receiver must use the same strings.
     */
    public static final String INTENT_EXTRA_CALLER_CLASS = "com.sysalio.connected.ss.CALLER_CLASS";

    public static final String INTENT_EXTRA_CALLER_ICON = "com.sysalio.connected.ss.CALLER_ICON";

    public static final String INTENT_EXTRA_SELECTED_POST_TEMPLATE =
            "com.sysalio.connected.ss.SELECTED_POST_TEMPLATE";

    public static final String INTENT_EXTRA_SELECTED_CDS_VARIABLE =
            "com.sysalio.connected.ss.SELECTED_CDS_VARIABLE";

    public static final String POST_TEMPLATE_ID = "id";

    /** The TAG, which is used to display a back view around every EditText. */
    public static final String EDIT_TEXT_CARD_BACK_TAG = "card_back_tag";

    /** The width of images in list entries. */
    public static final int IMAGE_WIDTH = 75;

    /**
     * The private constructor blocks instantiation.
     */
    private SocialSettingsConstants() {

    }
}
