/*
 * Shows the privacy disclosure as a scrollable info screen: an action bar with an up image
 * pointing at InfoActivity, the shared info layout, a headline, and a body loaded from an asset
 * file whose path is held in a string resource. The asset is read as styled text, passed through
 * TextUtils.expandTemplate with a single empty replacement, and shown with selectable, clickable
 * links in the brand link colour whose underlines are then removed.
 */
package com.sysalio.connected.base.ui.main;

import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.sysalio.connected.base.R;
import com.sysalio.connected.util.util.AssetLoader;
import com.sysalio.connected.base.util.BrandColorHelper;
import com.sysalio.connected.base.util.LinkHelper;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.holder.ImageHolder;

public class InfoPrivacyDisclosureActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageHolder iHolderUpCaret = new ImageHolder(InfoActivity.class,
                R.drawable.main_common_android_icon_connected, null);

        ActionbarImgLS1.setAsActionBar(this, iHolderUpCaret,
                R.string.SID_CE_CA_CONT_INFOLIST_BTN_PRIVACYDISCLOSURE);

        setContentView(R.layout.view_info);

        TextView txtHeadline = (TextView) findViewById(R.id.info_headline);
        txtHeadline.setText(R.string.SID_CE_CA_CONT_INFOLIST_BTN_PRIVACYDISCLOSURE);

        TextView txtContent = (TextView) findViewById(R.id.info_content);
        // Selectable text plus LinkMovementMethod lets the user copy the disclosure and still
        // follow links; both must be set before the text arrives so the spans are handled.
        txtContent.setTextIsSelectable(true);
        txtContent.setMovementMethod(LinkMovementMethod.getInstance());
        txtContent.setLinkTextColor(BrandColorHelper.getLinkColor(this));

        String path = getResources().getString(
                R.string.ID_CE_CA_PRIVACY_DISCLOSURE_BMW_BASE_ASSET);
        Spanned privacyTemplate = AssetLoader.readAssetFileToSpanned(this, path);
        // expandTemplate replaces every ^1 in the template with the empty argument, so such
        // placeholders simply vanish; a ^2 or higher would throw IllegalArgumentException because
        // only one value is supplied.
        Spanned privacyText = new SpannableString(TextUtils.expandTemplate(privacyTemplate, Html.fromHtml("")));
        txtContent.setText(privacyText);
        // Runs after setText so it works on the spans the view now holds.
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
