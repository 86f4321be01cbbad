/*
 * Builds the calendar About screen: an action bar with the calendar icon and info title, then the
 * shared about layout filled with the calendar headline and content strings.
 */
package com.sysalio.connected.calendar.android.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sysalio.connected.calendar.R;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.holder.ImageHolder;

/**
 * Show "About" screen
 */
public class CalendarAboutActivity extends BaseActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageHolder iHolderUpCaret = new ImageHolder(CalendarAboutActivity.class,
                R.drawable.app_calender_android_icon_calender,
                null);
        ActionbarImgLS1.setAsActionBar(this, iHolderUpCaret, R.string.SID_CE_CA_CALENDAR_INFO_TITLE);
        setContentView(R.layout.view_info_about);

        // These lookups must come after setContentView, because findViewById searches the set
        // layout and returns null for views it cannot find.
        TextView txtAboutAppHeadline = findViewById(R.id.about_app_headline);
        txtAboutAppHeadline.setText(R.string.SID_CE_CA_CALENDAR_INFO_HEADLINE);
        TextView txtAboutContent = findViewById(R.id.about_content);
        txtAboutContent.setText(R.string.SID_CE_CA_CALENDAR_INFO_CONTENT);


    }

    /**
     * onStart and onDestroy only delegate to the parent.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
