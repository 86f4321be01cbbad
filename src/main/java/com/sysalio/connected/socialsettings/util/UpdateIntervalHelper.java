/*
 * Presents the standard update intervals as selectable options and labels, and reads or saves the
 * user's choice through SocialPreferences for one network type. Options and labels are built in
 * STANDARDINTERVAL order, so their positions equal the stored indexes. The selected index maps
 * back to an interval value through the same array.
 */
package com.sysalio.connected.socialsettings.util;

import android.content.Context;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.socialsettings.R;
import com.sysalio.connected.socialsettings.model.UpdateIntervalOption;
import com.sysalio.connected.util.localization.DateTimeHelper;

import java.util.ArrayList;
import java.util.List;

public class UpdateIntervalHelper {

    private static final Logger     sLogger = Logger.getLogger("connected.socialsettings");

    private final Context           mContext;
    private final SocialPreferences mPreferences;

    public UpdateIntervalHelper(Context context, SocialPreferences.Type type) {
        super();
        this.mContext = context;
        this.mPreferences = new SocialPreferences(this.mContext, type);
    }

    public List<UpdateIntervalOption> getUpdateIntervalOptions() {
        List<UpdateIntervalOption> result = new ArrayList<UpdateIntervalOption>();

        for (int intervalIndex = 0; intervalIndex < SocialPreferences.STANDARDINTERVAL.length; intervalIndex++) {
            UpdateIntervalOption option = new UpdateIntervalOption();

            option.setOptionIndex(intervalIndex);

            int num = SocialPreferences.STANDARDINTERVAL[intervalIndex];

            String strInterval = DateTimeHelper.buildUpdateIntervalText(
                    this.mContext, num);

            option.setOptionName(strInterval);

            // Mark the stored interval as selected
            if (intervalIndex == this.mPreferences.getIntervalIndex()) {
                option.setChecked(true);
            }

            result.add(option);
        }
        return result;
    }

    /**
     * Get Update Intervals
     * 
     * @return update intervals
     */
    public String[] getUpdateIntervalsValues() {
        String[] result = new String[SocialPreferences.STANDARDINTERVAL.length];

        for (int ii = 0; ii < SocialPreferences.STANDARDINTERVAL.length; ii++) {
            int num = SocialPreferences.STANDARDINTERVAL[ii];
            // The interval serves both as the plural quantity and as the format argument, so 1 and
            // 5 each pick their own plural form and show their number.
            String strInterval = this.mContext.getResources().getQuantityString(
                    R.plurals.SID_CE_UNIT_TIME_DURATION_MINUTE, num, num);
            result[ii] = strInterval;
        }
        return result;
    }

    public int getSelectedUpdateItervalId() {
        return this.mPreferences.getIntervalIndex();
    }

    /**
     * Get Update Interval for an index
     * 
     * @return update interval
     */
    public int getSelectedUpdateIntervalByIndex(int index) {
        // No range check: an index below 0, or at or past the array length, throws
        // ArrayIndexOutOfBoundsException.
        return SocialPreferences.STANDARDINTERVAL[index];
    }

    public void saveUpdateIntervalIndex(int selectedId) {
        // Stores the position as given; an out-of-range value is kept and later shows up as null
        // from getSelectedUpdateInterval or as no checked option.
        this.mPreferences.setIntervalIndex(selectedId);
    }

    /**
     * Get Update Interval
     * 
     * @return update interval
     */
    public Integer getSelectedUpdateInterval() {
        Integer result = null;
        sLogger.d("mPreferences.getInterval() %d", this.mPreferences.getIntervalIndex());
        // Returns null when the stored index is at or past the array length (5 or more for the
        // five values); otherwise, index 2 gives 5.
        if (this.mPreferences.getIntervalIndex() < SocialPreferences.STANDARDINTERVAL.length) {
            result = SocialPreferences.STANDARDINTERVAL[this.mPreferences.getIntervalIndex()];
        }
        sLogger.d("getSelectedUpdateInterval %d", result);
        return result;
    }

}
