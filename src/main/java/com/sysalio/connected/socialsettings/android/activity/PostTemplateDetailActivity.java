/*
 * Shows the text of the post template passed in the launching intent, and a tap on the text opens
 * the edit screen with the same template. The action bar uses the caller icon stored in
 * ManagerHolder, and its up action starts the main activity with FLAG_ACTIVITY_NEW_TASK. Back goes
 * to the template list, and the activity finishes itself when it stops, so it is not kept under
 * the screens it opens.
 */
package com.sysalio.connected.socialsettings.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.sysalio.connected.socialsettings.ManagerHolder;
import com.sysalio.connected.socialsettings.R;
import com.sysalio.connected.socialsettings.SocialSettingsConstants;
import com.sysalio.connected.socialsettings.model.PostTemplate;
import com.sysalio.connected.util.app.ConnectedAppHelper;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.holder.ImageHolder;

public class PostTemplateDetailActivity extends BaseActivity {

    private TextView mPostText;

    private PostTemplate mSelectedPostTemplate;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageHolder iHolderUpCaret = new ImageHolder(PostTemplateListActivity.class,
                ManagerHolder.getInstance(this).getCallerAppIcon(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PostTemplateDetailActivity.this,
                                ConnectedAppHelper.getMainActivityClass());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });

        // Sets the first layer of action bar to standard action bar
        ActionbarImgLS1.setAsActionBar(this, iHolderUpCaret,
                R.string.SID_CE_CA_FACEBOOK_MSGCENTERVIEWER_TITLE);
        setContentView(R.layout.socsettings_post_template_detail);

        mPostText = (TextView) findViewById(R.id.post_template_text);
        mSelectedPostTemplate = getIntent().getParcelableExtra(
                SocialSettingsConstants.INTENT_EXTRA_SELECTED_POST_TEMPLATE);

        // Without the extra the text stays empty, but a tap still starts the editor, passing a
        // null template.
        if (mSelectedPostTemplate != null) {
            // A non-null, non-zero resource id takes priority over the literal text; 0 is never a
            // valid Android resource id, so it is treated as "no resource".
            if (mSelectedPostTemplate.getTextRid() != null && mSelectedPostTemplate.getTextRid() != 0) {
                mPostText.setText(getResources().getString(mSelectedPostTemplate.getTextRid()));
            } else {
                mPostText.setText(mSelectedPostTemplate.getText());
            }
        }

        mPostText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PostTemplateDetailActivity
                        .this, PostTemplateEditActivity.class);
                intent.putExtra(
                        SocialSettingsConstants.INTENT_EXTRA_SELECTED_POST_TEMPLATE, (Parcelable) mSelectedPostTemplate);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity is not finished here; onStop finishes it once the
        // list screen covers it.
        Intent intent = new Intent(this, PostTemplateListActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing on every stop also removes this screen when the editor or the main activity is
        // opened.
        finish();
    }
}
