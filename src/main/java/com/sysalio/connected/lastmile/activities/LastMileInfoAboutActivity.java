/*
 * Static info screen: sets an action bar whose icon holder points to MapViewActivity with the info
 * title, then fills a shared info layout. The layout gets a headline and body text, an underlined
 * requirements headline and requirements text; the last two views are set visible.
 */
package com.sysalio.connected.lastmile.activities;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.sysalio.connected.lastmile.R;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.holder.ImageHolder;

public class LastMileInfoAboutActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageHolder iHolderUpCaret = new ImageHolder(MapViewActivity.class,
                R.drawable.app_lastmile_android_icon_lastmile, null);

        ActionbarImgLS1.setAsActionBar(this, iHolderUpCaret,
                R.string.SID_CE_CA_LASTMILE_INFO_TITLE);

        setContentView(R.layout.view_info_about);

        // headline of fullscreen info
        TextView txtAboutAppHeadline = (TextView) findViewById(R.id.about_app_headline);
        txtAboutAppHeadline.setText(R.string.SID_CE_CA_LASTMILE_INFO_HEADLINE);

        // content of fullscreen info
        TextView txtAboutContent = (TextView) findViewById(R.id.about_content);
        txtAboutContent.setText(R.string.SID_CE_CA_LASTMILE_INFO_CONTENT);

        // Requirements headline
        TextView txtRequirement = (TextView) findViewById(R.id.about_sub_headline);
        String requirement = getResources().getString(R.string.SID_CE_CA_LASTMILE_INFO_REQ_HEADLINE);
        SpannableString content = new SpannableString(requirement);
        // The underline span covers the whole string, from index 0 to its length, with flags 0.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        txtRequirement.setText(content);
        // The requirements headline and content views are set VISIBLE explicitly, in addition to
        // setting their text.
        txtRequirement.setVisibility(View.VISIBLE);

        // Requirements content
        TextView txtRequContent = (TextView) findViewById(R.id.about_sub_content);
        txtRequContent.setText(R.string.SID_CE_CA_LASTMILE_INFO_REQ_CONTENT);
        txtRequContent.setVisibility(View.VISIBLE);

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
