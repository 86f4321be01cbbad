/*
 * One row of an update interval chooser: its position in the standard interval list, the label
 * shown for it, and whether it is the stored choice. The caller sets all three after construction.
 */
package com.sysalio.connected.socialsettings.model;

public class UpdateIntervalOption {

    private boolean mChecked;
    private int     mOptionIndex;
    private String  mOptionName;

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean mChecked) {
        this.mChecked = mChecked;
    }

    public int getOptionIndex() {
        return mOptionIndex;
    }

    public void setOptionIndex(int mOptionIndex) {
        this.mOptionIndex = mOptionIndex;
    }

    public String getOptionName() {
        return mOptionName;
    }

    public void setOptionName(String mOptionName) {
        this.mOptionName = mOptionName;
    }
}
