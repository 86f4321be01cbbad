/*
 * Displays one of two read-only text screens, chosen by the int extra stored under CONTENT_KEY:
 * the AGB text loaded from an asset, or the about screen with the version name, the about text and
 * a software licenses asset. Both branches set an action bar whose up-caret holder points to
 * InfoActivity, inflate their own layout, and prepare each text view in the same way: selectable
 * text, tappable links, the brand link color and underlines stripped. InfoActivity starts this
 * screen with CONTENT_AGB or CONTENT_ABOUT. The onStart and onDestroy overrides only call the
 * superclass.
 */
package com.sysalio.connected.base.ui.main;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.sysalio.connected.base.R;
import com.sysalio.connected.util.util.AssetLoader;
import com.sysalio.connected.base.util.BrandColorHelper;
import com.sysalio.connected.base.util.LinkHelper;
import com.sysalio.connected.base.util.VersionHelper;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.holder.ImageHolder;

/**
 * Shows either the AGB or the About Content.
 */
public class InfoAboutActivity extends BaseActivity {

    protected static final Logger sLogger = Logger.getLogger("connected.core.car");

    // Distinguishes the visualized context of the activity
    public static final int CONTENT_AGB = 0;

    /**
     * Any value other than CONTENT_AGB reaches the about branch, not just this one.
     */
    public static final int CONTENT_ABOUT = 1;

    /**
     * Extra key read in onCreate, where callers must put an int under it.
     */
    public static final String CONTENT_KEY = "content";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry an extras bundle. If the bundle lacks CONTENT_KEY,
        // getInt returns 0, which equals CONTENT_AGB, so the AGB text is shown.
        int content = getIntent().getExtras().getInt(CONTENT_KEY);
        // Exact match only: 0 shows the AGB text, while 1 or any other number such as 7 shows the
        // about content.
        if (content == CONTENT_AGB) {
            // The holder pairs InfoActivity with the app icon and is handed to the action bar
            // helper as the up-caret image.
            ImageHolder iHolderUpCaret =
                    new ImageHolder(InfoActivity.class, R.drawable.main_common_android_icon_connected,
                            null);
            ActionbarImgLS1.setAsActionBar(this, iHolderUpCaret, R.string.SID_CE_CA_CONT_AGB_TITLE);
            setContentView(R.layout.connected_base_info_agb);
            TextView txtAbout = (TextView) findViewById(R.id.content);
            txtAbout.setTextIsSelectable(true);
            // LinkMovementMethod is what makes link spans in the loaded text respond to taps.
            // Selectable text alone would not.
            txtAbout.setMovementMethod(LinkMovementMethod.getInstance());
            txtAbout.setLinkTextColor(BrandColorHelper.getLinkColor(this));
            // The asset file name comes from a string resource, so each resource configuration can
            // point to a different file.
            String xmlAsset = getResources().getString(R.string.ID_CE_CA_AGB_BMW_BASE_ASSET);
            // The asset content is turned into styled text, so links in the file arrive as spans.
            txtAbout.setText(AssetLoader.readAssetFileToSpanned(this, xmlAsset));
            LinkHelper.stripUnderlines(txtAbout);
        }
        else {
            ImageHolder iHolderUpCaret =
                    new ImageHolder(InfoActivity.class, R.drawable.main_common_android_icon_connected,
                            null);
            ActionbarImgLS1.setAsActionBar(this, iHolderUpCaret, R.string.SID_CE_CA_CONT_ABOUT_TITLE);

            setContentView(R.layout.connected_base_info_about);
            TextView txtAboutContent = (TextView) findViewById(R.id.text_about_content);
            txtAboutContent.setTextIsSelectable(true);
            txtAboutContent.setMovementMethod(LinkMovementMethod.getInstance());
            txtAboutContent.setLinkTextColor(BrandColorHelper.getLinkColor(this));
            // Applied to whatever text the layout already gives this view, because no text is set
            // here.
            LinkHelper.stripUnderlines(txtAboutContent);
            TextView txtVersion = (TextView) findViewById(R.id.version_info_text);
            // The version line is filled at runtime from VersionHelper rather than from the
            // layout.
            txtVersion.setText(VersionHelper.getVersionName(this));
            txtVersion.setTextIsSelectable(true);
            txtVersion.setMovementMethod(LinkMovementMethod.getInstance());
            txtVersion.setLinkTextColor(BrandColorHelper.getLinkColor(this));
            LinkHelper.stripUnderlines(txtVersion);

            TextView txtLicenses = (TextView) findViewById(R.id.text_software_licenses_content);
            // The licenses text has its own asset, resolved through a string resource in the same
            // way as the AGB text.
            String xmlAsset = getResources().getString(R.string.ID_CE_CA_ABOUT_SOFTWARE_LICENSES_BMW_BASE_ASSET);
            txtLicenses.setText(AssetLoader.readAssetFileToSpanned(this, xmlAsset));
            txtLicenses.setTextIsSelectable(true);
            txtLicenses.setMovementMethod(LinkMovementMethod.getInstance());
            txtLicenses.setLinkTextColor(BrandColorHelper.getLinkColor(this));
            LinkHelper.stripUnderlines(txtLicenses);
        }
    }

    /**
     * Adds no behavior beyond the superclass.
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
