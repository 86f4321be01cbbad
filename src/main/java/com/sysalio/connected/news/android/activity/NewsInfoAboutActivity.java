/*
 * Shows a static about screen: an action bar whose up-caret icon points at NewsFeedListActivity,
 * and a headline and body text filled from string resources.
 */
package com.sysalio.connected.news.android.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sysalio.connected.news.R;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.holder.ImageHolder;

public class NewsInfoAboutActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The null listener means no click handler is attached to the up-caret here, unlike the
        // other news activities, which call finish().
        ImageHolder iHolderUpCaret = new ImageHolder(NewsFeedListActivity.class,
                R.drawable.app_news_android_icon_news, null);

        ActionbarImgLS1.setAsActionBar(this, iHolderUpCaret,
                R.string.SID_CE_CA_NEWS_INFO_TITLE);

        // The layout must be set before the findViewById calls below, or they find no views.
        setContentView(R.layout.view_info_about);

        TextView txtAboutAppHeadline = (TextView) findViewById(R.id.about_app_headline);
        txtAboutAppHeadline.setText(R.string.SID_CE_CA_NEWS_INFO_HEADLINE);

        // Fill the text view with the info text from the string resources
        TextView txtAboutContent = (TextView) findViewById(R.id.about_content);
        txtAboutContent.setText(R.string.SID_CE_CA_NEWS_INFO_CONTENT);

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
