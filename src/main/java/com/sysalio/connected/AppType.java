package com.sysalio.connected;

/**
 * Types of car app.
 */
public enum AppType {
    ROW("row"),

    CHINA("china"),

    USA("usa"),

    UNKNOWN("unknown");

    /**
     * Lower-case string for each constant; UNKNOWN is the default held in Connected.sAppType.
     */
    private String mType;

    private AppType(String type) {
        mType = type;
    }

    /**
     * Return the type of the application.
     *
     * @return the unique type for the application
     */
    public String getType() {
        return mType;
    }
}
