/*
 * Pages through the text and image content of one tutorial section. onCreate resolves the section
 * from the intent and sets the action bar title from it. It then attaches a pager adapter whose
 * page count and content come from that section's id arrays, and links a page-switch bar to the
 * pager. The adapter reads mSelectedTutorial, so the section must be resolved before the adapter
 * is created.
 */
package com.sysalio.connected.analyser.android.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysalio.connected.analyser.R;
import com.sysalio.connected.analyser.model.TutorialType;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarContentSwitchImgLRS1;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.holder.ImageHolder;

/**
 * Activity to show the tutorial content.
 */
public class EcoAnalyserTutorialContentActivity extends BaseActivity {

    /**
     * Constant for tutorial section. Only can be used if getIntent().getExtras contains a value that matches a name of
     * {@link TutorialType}
     */
    public final static String INTENT_EXTRA_TUTORIAL_SECTION = "com.sysalio.connected.analyser.tutorial.section";

    private ViewPager mViewPager;
    /**
     * Section shown on every page; it is set once in onCreate and not changed afterwards.
     */
    private TutorialType mSelectedTutorial;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        // With no extra the screen falls back to ECO_PRO_MODE. An extra whose text matches no
        // TutorialType constant makes valueOf throw IllegalArgumentException, and onCreate does
        // not complete.
        mSelectedTutorial = intent.hasExtra(INTENT_EXTRA_TUTORIAL_SECTION) ? TutorialType
                .valueOf(intent.getStringExtra(INTENT_EXTRA_TUTORIAL_SECTION)) : TutorialType.ECO_PRO_MODE;

        final ImageHolder imageHolderUpCaret = new ImageHolder(EcoAnalyserTutorialActivity.class,
                R.drawable.app_eco_android_icon_eco, new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        finish();
                    }
                });
        ActionbarImgLS1.setAsActionBar(this, imageHolderUpCaret, mSelectedTutorial.getPageTitleId());

        setContentView(R.layout.analyser_tutorial_content_pager);

        this.mViewPager = (ViewPager) findViewById(R.id.view_pager);
        this.mViewPager.setAdapter(new TutorialDetailPagerAdapter());

        ActionbarContentSwitchImgLRS1 mPagerActionBar = (ActionbarContentSwitchImgLRS1) findViewById(R.id.view_pager_actionbar);
        mPagerActionBar.setViewPager(this.mViewPager, null);
    }

    private class TutorialDetailPagerAdapter extends PagerAdapter {

        /**
         * One page per entry of the section's text id array. The text and image at a position come
         * from the parallel arrays getPageContentIds and getPageImageContentIds, so the image
         * array must be at least as long as the text array.
         */
        private final LayoutInflater mInflator;

        public TutorialDetailPagerAdapter() {
            super();
            this.mInflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return mSelectedTutorial.getPageContentIds().length;
        }

        @Override
        public boolean isViewFromObject(final View view, final Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // Get view and data
            final View view = this.mInflator.inflate(R.layout.analyser_tutorial_content, container, false);

            TextView descriptionTextView = (TextView) view.findViewById(R.id.item_description);
            descriptionTextView.setText(mSelectedTutorial.getPageContentIds()[position]);

            ImageView imageView = (ImageView) view.findViewById(R.id.item_image);
            imageView.setImageResource(mSelectedTutorial.getPageImageContentIds()[position]);

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            container.removeView((View) object);
        }

        @SuppressLint("DefaultLocale")
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are 1-based against the total, e.g. position 0 of 4 pages gives "1/4".
            return String.format("%d/%d", position + 1, getCount());
        }

    }

}
