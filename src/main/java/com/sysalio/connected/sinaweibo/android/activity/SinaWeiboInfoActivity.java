/*
 * Shows a static about screen for the Weibo mini app. It sets an action bar whose icon targets
 * SinaWeiboMainActivity, inflates the shared about layout and fills its headline and body from
 * fixed string resources.
 */
package com.sysalio.connected.sinaweibo.android.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sysalio.connected.sinaweibo.R;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.holder.ImageHolder;

/**
 * Provides info about the SinaWeibo mini app.
 */
public class SinaWeiboInfoActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Unlike the main screen, no click listener is passed here; only the target class and the
        // icon are given.
        ImageHolder iHolderUpCaret = new ImageHolder(SinaWeiboMainActivity.class, R.drawable.weibo_icon_48,
                null);

        ActionbarImgLS1.setAsActionBar(this, iHolderUpCaret, R.string.SID_CE_CA_WEIBO_MAIN_TITLE);

        setContentView(R.layout.view_info_about);

        // These lookups must follow setContentView, since findViewById searches the inflated
        // layout.
        TextView txtAboutAppHeadline = (TextView) findViewById(R.id.about_app_headline);
        txtAboutAppHeadline.setText(R.string.SID_CE_CA_WEIBO_MAIN_TITLE);

        TextView txtAboutContent = (TextView) findViewById(R.id.about_content);
        txtAboutContent.setText(R.string.SID_IP_MINIAPPS_MAIN_ITEM_SINAWEIBO_INFO);
    }
}
