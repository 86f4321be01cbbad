/*
 * Shows the tutorial list screen. The action bar's up icon closes it, and each of the five list
 * rows opens EcoAnalyserTutorialContentActivity for its own TutorialType section.
 */
package com.sysalio.connected.analyser.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sysalio.connected.analyser.R;
import com.sysalio.connected.analyser.model.TutorialType;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.holder.ImageHolder;

/**
 * Activity for the tutorial list.
 */
public class EcoAnalyserTutorialActivity extends BaseActivity {

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The up icon's listener only finishes this activity; EcoAnalyserActivity.class is handed
        // to ImageHolder together with that listener.
        final ImageHolder imageHolderUpCaret = new ImageHolder(EcoAnalyserActivity.class,
                R.drawable.app_eco_android_icon_eco, new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        finish();
                    }
                });

        ActionbarImgLS1.setAsActionBar(this, imageHolderUpCaret, R.string.SID_CE_CA_ECOPRO_TUTORIALLIST_TITLE);

        setContentView(R.layout.analyser_tutorial_list);

        // Row listeners are attached after setContentView, since findViewById finds none of these
        // rows before the layout is set.
        findViewById(R.id.connected_info_tutorial_mode)
                .setOnClickListener(getTutorialClickListener(TutorialType.ECO_PRO_MODE));

        findViewById(R.id.connected_info_tutorial_analyser)
                .setOnClickListener(getTutorialClickListener(TutorialType.ANALYSER));

        findViewById(R.id.connected_info_tutorial_acceleration)
                .setOnClickListener(getTutorialClickListener(TutorialType.ACCELERATION));

        findViewById(R.id.connected_info_tutorial_anticipation)
                .setOnClickListener(getTutorialClickListener(TutorialType.ANTICIPATION));

        findViewById(R.id.connected_info_tutorial_gearing)
                .setOnClickListener(getTutorialClickListener(TutorialType.GEARING));
    }

    /**
     * Each row gets its own listener that captures its TutorialType. The enum name sent as the
     * extra must match a constant exactly, because the content screen resolves it with
     * TutorialType.valueOf.
     */
    private View.OnClickListener getTutorialClickListener(final TutorialType type) {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EcoAnalyserTutorialActivity.this,
                        EcoAnalyserTutorialContentActivity.class);
                intent.putExtra(EcoAnalyserTutorialContentActivity.INTENT_EXTRA_TUTORIAL_SECTION,
                        type.name());
                startActivity(intent);
            }


        };
    }

}
