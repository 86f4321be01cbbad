/*
 * Shows the imprint screen: an action bar whose up-caret holder points to InfoActivity, a headline
 * with the same string as the title, and a body taken from the IMPRINT_CONTENT string resource.
 * The body is made selectable, with tappable, brand-colored links whose underlines are stripped.
 * The onStart and onDestroy overrides only call the superclass.
 */
package com.sysalio.connected.base.ui.main;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.sysalio.connected.base.R;
import com.sysalio.connected.base.util.BrandColorHelper;
import com.sysalio.connected.base.util.LinkHelper;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.holder.ImageHolder;

/**
 * The imprint activity shows the text content of current imprint string
 * resource.
 * 
 */
public class InfoImprintActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set context title and corresponding image
        ImageHolder iHolderUpCaret =
                new ImageHolder(InfoActivity.class, R.drawable.main_common_android_icon_connected,
                        null);
        ActionbarImgLS1.setAsActionBar(this, iHolderUpCaret, R.string.SID_CE_CA_CONT_INFOLIST_BTN_IMPRINT);

        // Set corresponding layout
        setContentView(R.layout.view_info);

        // Info headline
        TextView txtHeadline = (TextView) findViewById(R.id.info_headline);
        txtHeadline.setTextIsSelectable(true);
        // The headline repeats the action bar title string resource.
        txtHeadline.setText(R.string.SID_CE_CA_CONT_INFOLIST_BTN_IMPRINT);

        // Info Content
        TextView txtContent = (TextView) findViewById(R.id.info_content);
        // Unlike the AGB and license screens, the content comes from a string resource rather than
        // an asset file.
        txtContent.setText(R.string.IMPRINT_CONTENT);
        txtContent.setTextIsSelectable(true);
        // Needed so links in the imprint text respond to taps.
        txtContent.setMovementMethod(LinkMovementMethod.getInstance());
        txtContent.setLinkTextColor(BrandColorHelper.getLinkColor(this));
        LinkHelper.stripUnderlines(txtContent);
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
