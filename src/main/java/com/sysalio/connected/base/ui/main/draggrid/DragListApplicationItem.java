/*
 * Holds one application entry shown in the drag grids: its order id, app id, title, main and
 * settings actions, icon bytes and a status string. Only the status can change after construction;
 * DragGridView rewrites it when the item is dropped onto another grid.
 */
package com.sysalio.connected.base.ui.main.draggrid;

import java.util.Arrays;

public class DragListApplicationItem {

    private final long mUIOrderID;
    private final String mAppID;
    private final String mTitle;
    private final String mAndroidActionMain;
    private final String mAndroidActionSettings;
    private String mStatus;
    private final byte[] mIcon;

    public DragListApplicationItem(long uiOrderID, 
    								String appID,
                                    String title,
                                    String androidActionMain,
                                    String androidActionSettings, 
                                    String status, 
                                    byte[] icon) {
        super();
        mUIOrderID = uiOrderID;
        mAppID = appID;
        mTitle = title;
        mAndroidActionMain = androidActionMain;
        // A null or empty settings action falls back to the main action; for example, settings
        // null with main action A stores A.
        if ((androidActionSettings != null) && !androidActionSettings.equals("")) {
            mAndroidActionSettings = androidActionSettings;
        } else {
            mAndroidActionSettings = androidActionMain;
        }
        mStatus = status;
        // The icon array is kept as passed, not copied, and getIcon returns that same array.
        mIcon = icon;
    }

    @Override
    public String toString() {
        // Prints the icon bytes in full and leaves out the settings action.
        return "DragListApplicationItem ["
                + "mAppID=" + mAppID
                + ", mUIOrderID=" + mUIOrderID
                + ", mTitle=" + mTitle
                + ", mAndroidActionMain=" + mAndroidActionMain
                + ", mStatus=" + mStatus
                + ", mIcon=" + Arrays.toString(mIcon)
                + "]";
    }

    public byte[] getIcon() {
        return mIcon;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * @return the androidAction
     */
    public String getAndroidActionMain() {
        return mAndroidActionMain;
    }

    /**
     * @return the androidAction
     */
    public String getAndroidActionSettings() {
        // Falls back to the main action when the stored settings action is empty.
        if (mAndroidActionSettings.equals("")) {
            return mAndroidActionMain;
        } else {
            return mAndroidActionSettings;
        }
    }

    /**
     * @return the uiID
     */
    public long getUIID() {
        return mUIOrderID;
    }

    /**
     * @return the appID
     */
    public String getAppID() {
        return mAppID;
    }

    /**
     * @return the mStatus
     */
    public String getStatus() {
        return mStatus;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(String status) {
        this.mStatus = status;
    }

}
