/*
 * Shows one trip per page in a swipeable pager. Each page has a header with date, time span,
 * distance, eco ratio and consumption, an overall rating image, and per-category rating widgets
 * that open the matching tutorial. onCreate reads the start index, the up-target class and an
 * optional sort order from the intent extras, then wires the arrow buttons and the page listener.
 * onResume loads the trips, builds a fresh adapter and jumps to mIndex. Page changes go through
 * mIndex and then refresh arrow visibility, the title and the result intent, so the caller gets
 * the last viewed index back.
 */
package com.sysalio.connected.analyser.android.activity;

import android.app.Activity;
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
import com.sysalio.connected.analyser.android.adapter.SortOrder;
import com.sysalio.connected.analyser.android.widgets.RatingWidget;
import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.analyser.model.TripRating;
import com.sysalio.connected.analyser.model.TutorialType;
import com.sysalio.connected.analyser.util.FormatHelper;
import com.sysalio.connected.analyser.util.TripHelper;
import com.sysalio.connected.util.localization.LocalizationManager;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.holder.ImageHolder;

import java.util.List;

/**
 * The activity provides the trip details.
 */
public class EcoAnalyserTripDetailsActivity extends BaseActivity {

    /**
     * Constant for selected trip. Only can be used if getIntent().getExtras contains an integer for the current trip
     */
    public static final String SELECTED_TRIP_INDEX = "com.sysalio.connected.analyser.android.selected.trip";

    /**
     * Constant for class to navigate back. Only can be used if getIntent().getExtras contains a class implementing
     * Activity
     */
    public static final String BACK_ACTION_CLASS = "com.sysalio.connected.analyser.android.details.backintent.class";

    /**
     * Constant for current sort order of trips. Only can be used if getIntent().getExtras contains an integer for
     * current sort order represented by a value in {@link SortOrder}
     */
    public static final String TRIP_SORTORDER = "com.sysalio.connected.analyser.android.trip.SortOrder";

    /**
     * Pager position of the trip on screen. It is seeded from SELECTED_TRIP_INDEX, overwritten by
     * onPageSelected, and indexes mTrips, not mTripsByDate.
     */
    private int mIndex = 0;
    private ViewPager mViewPager;
    private EcoTripDetailPageAdapter mAdapter;
    /**
     * mTrips holds the trips in the pager's order (mSortOrder). mTripsByDate holds them sorted by
     * date ascending and is only used to number the title.
     */
    private List<Trip> mTrips, mTripsByDate;

    /**
     * Used when the intent carries no TRIP_SORTORDER extra.
     */
    private SortOrder mSortOrder = SortOrder.DATE_ASC;
    /**
     * Application context handed to TripHelper and the formatting helpers; both trip lists are
     * reloaded with it in each onResume.
     */
    private Context mContext;

    /** {@inheritDoc} */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getApplicationContext();
        // getExtras() must not be null here; a missing index extra reads as 0, the first page.
        this.mIndex = getIntent().getExtras().getInt(EcoAnalyserTripDetailsActivity.SELECTED_TRIP_INDEX);
        // The up-target class comes out of the extras as a plain object and is cast unchecked; if
        // the key is absent the value is null.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> actionbackClass = (Class<? extends Activity>) getIntent().getExtras().get(
                BACK_ACTION_CLASS);

        // The DATE_ASC default is only replaced when the caller sent a sort order, since getInt on
        // a missing key would return 0.
        if (getIntent().getExtras().containsKey(EcoAnalyserTripDetailsActivity.TRIP_SORTORDER)) {
            this.mSortOrder = TripHelper.getSortOrder(getIntent().getExtras().getInt(
                    EcoAnalyserTripDetailsActivity.TRIP_SORTORDER));
        }

        // Pressing the up icon stores the current index as the result before finishing, so the
        // caller receives the trip last shown.
        final ImageHolder imageHolderUpCaret = new ImageHolder(actionbackClass,
                R.drawable.app_eco_android_icon_eco, new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        setResult();
                        finish();
                    }
                });
        // This placeholder title numbers the trip by pager position plus one, so index 0 shows 1.
        // onResume and page changes replace it via updateActionbar, which numbers by date.
        final String title = String.format(getResources().getString(R.string.SID_CE_CA_ECOPRO_DETAILS_TITLE),
                String.valueOf(this.mIndex + 1));
        ActionbarImgLS1.setAsActionBar(this, imageHolderUpCaret, title);

        setContentView(R.layout.analyser_main_trip_details_pager);

        final View mBtnNext = findViewById(R.id.next);
        final View mBtnPrev = findViewById(R.id.previous);

        // The arrows move the pager by one page. updateButtonVisibility hides each arrow at its
        // end of the list, and invisible views take no clicks.
        mBtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Guards the pager field, which is only assigned after these listeners are
                // registered.
                if (EcoAnalyserTripDetailsActivity.this.mViewPager != null) {
                    final int newPage = EcoAnalyserTripDetailsActivity.this.mViewPager.getCurrentItem() + 1;
                    EcoAnalyserTripDetailsActivity.this.mViewPager.setCurrentItem(newPage);
                    updateButtonVisibility();
                    updateActionbar();
                    setResult();
                }
            }

        });

        mBtnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (EcoAnalyserTripDetailsActivity.this.mViewPager != null) {
                    final int newPage = EcoAnalyserTripDetailsActivity.this.mViewPager.getCurrentItem() - 1;
                    EcoAnalyserTripDetailsActivity.this.mViewPager.setCurrentItem(newPage);
                    updateButtonVisibility();
                    updateActionbar();
                    setResult();
                }
            }
        });

        // Swipes end up here. mIndex must be updated first because the three refresh calls all
        // read it.
        this.mViewPager = (ViewPager) findViewById(R.id.view_pager);
        this.mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(final int index) {
                EcoAnalyserTripDetailsActivity.this.mIndex = index;
                updateButtonVisibility();
                updateActionbar();
                setResult();
            }

            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
                // is not handled
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
                // is not handled
            }

        });
    }

    /**
     * Updated the visibility of the previous and next button.
     */
    protected void updateButtonVisibility() {
        // Reads mTrips, so updateTrips must have run first. With a single trip both arrows are
        // hidden, because index 0 equals size minus one.
        if (this.mIndex == this.mTrips.size() - 1) {
            findViewById(R.id.next).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.next).setVisibility(View.VISIBLE);
        }
        if (this.mIndex == 0) {
            findViewById(R.id.previous).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.previous).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        // Both lists are reloaded and a new adapter is set on every resume, so the pages are
        // rebuilt from freshly loaded data.
        super.onResume();
        updateTrips();

        this.mAdapter = new EcoTripDetailPageAdapter();
        this.mViewPager.setAdapter(this.mAdapter);
        // Restores the page from the intent index or the last selection.
        this.mViewPager.setCurrentItem(this.mIndex);
        updateButtonVisibility();
        // updateActionbar calls mTrips.get(mIndex), so it is skipped when the index is out of
        // range, e.g. index 5 with only 3 trips loaded.
        if (this.mIndex < this.mTrips.size()) {
            updateActionbar();
        }
    }

    private void updateActionbar() {
        // Numbers the title by the value TripHelper.getIDByDate returns for the current trip
        // against the date-sorted list, plus one. The number therefore comes from mTripsByDate
        // rather than the pager position. The text is written straight into the title slot of the
        // custom action bar view.
        final String title = String.format(getResources().getString(R.string.SID_CE_CA_ECOPRO_DETAILS_TITLE),
                String.valueOf((TripHelper.getIDByDate(this.mTrips.get(this.mIndex), this.mTripsByDate) + 1)));
        TextView tvTitle = (TextView) getActionBar().getCustomView().findViewById(R.id.title_slot);
        tvTitle.setText(title);
    }

    /**
     * Overload of Activity.setResult that packs mIndex under the "EcoProSelectedTrip" extra with
     * RESULT_OK. It runs after each page change and on the up icon, so the latest index wins.
     */
    private void setResult() {
        final Intent intent = new Intent();
        intent.putExtra("EcoProSelectedTrip", this.mIndex);
        setResult(Activity.RESULT_OK, intent);
    }

    private void updateTrips() {
        // Two separate loads: one in the pager's order, one fixed to DATE_ASC for title numbering.
        this.mTrips = TripHelper.getSortedTrips(this.mContext, this.mSortOrder);
        this.mTripsByDate = TripHelper.getSortedTrips(this.mContext, SortOrder.DATE_ASC);
    }

    /**
     * <p>
     * Pager adapter to show every single trip in its own page
     * </p>
     */
    private class EcoTripDetailPageAdapter extends PagerAdapter {

        /**
         * One page per trip in mTrips. Each page view is its own key object, so isViewFromObject
         * is a plain identity check and destroyItem simply removes that view from the container.
         */
        private final LayoutInflater mInflator;

        public EcoTripDetailPageAdapter() {
            super();
            this.mInflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Returns 0 until updateTrips has filled mTrips, so the adapter shows no pages before
            // loading.
            int result = 0;
            if (EcoAnalyserTripDetailsActivity.this.mTrips != null) {
                result = EcoAnalyserTripDetailsActivity.this.mTrips.size();
            }
            return result;
        }

        @Override
        public boolean isViewFromObject(final View view, final Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {

            final Trip trip = EcoAnalyserTripDetailsActivity.this.mTrips.get(position);
            trip.getGearType();
            // Inflated without attaching and then added to the container explicitly at the end,
            // because a PagerAdapter must add its own page views.
            final View view = this.mInflator.inflate(R.layout.analyser_main_trip_details, container, false);

            final TextView tvDate = (TextView) view.findViewById(R.id.txtDate);
            final TextView tvTime = (TextView) view.findViewById(R.id.txtTime);
            final TextView tvDistance = (TextView) view.findViewById(R.id.txtDistance);
            final TextView tvModus = (TextView) view.findViewById(R.id.txtModus);
            final TextView tvConsumption = (TextView) view.findViewById(R.id.txtConsumption);

            // The driven distance is multiplied by 1000 before LocalizationManager turns it into
            // display text.
            final String tripDistance = LocalizationManager.getLocationBasedDistance(
                    (trip.getDistanceDriven() * 1000.0), mContext);

            final String tripDate = FormatHelper.getDefaultDateShortFormat().format(
                    trip.getDateStartTrip().toDate());
            final String startTime = FormatHelper.getDefaultTimeFormat(mContext).format(
                    trip.getDateStartTrip().toDate());
            final String endTime = FormatHelper.getDefaultTimeFormat(mContext)
                    .format(trip.getDateEndTrip().toDate());
            final String tripTime = String.format("%s - %s", startTime, endTime);
            final String tripConsumptionText = String.format("%s %s", getResources().getString(
                    R.string.SID_CE_CA_ECOPRO_MAIN_LABEL_CONSUMPTION),
                    LocalizationManager.getLocationBasedConsumptionString(mContext, trip.getAvgConsumption()));

            // The ratio is scaled to percent and capped at 100, then printed with no decimals:
            // 0.734 becomes "73%" and 1.2 becomes "100%".
            final String ecoProRatio = String.format(getResources().getString(R.string.SID_CE_CA_ECOPRO_DETAILS_EPMRATIO),
                    String.format("%.0f%%", Math.min(100.0, trip.getEcoProRatio() * 100.0)));

            tvDate.setText(tripDate);
            tvTime.setText(tripTime);
            tvDistance.setText(tripDistance);
            tvModus.setText(ecoProRatio);
            tvConsumption.setText(tripConsumptionText);

            // show rating
            TripRating rating = trip.getTripRating();

            // The average rating is rounded to the nearest int before picking the image, so 3.6
            // becomes 4. The category widgets below cast with (int), which truncates, so 3.6 would
            // show as 3.
            final int tripImageRessource = getDrawableByScore((int) Math.round(rating.getAvgRating()));

            // update trip rating and graphic
            final ImageView imageTrip = (ImageView) view.findViewById(R.id.imageTrip);
            imageTrip.setImageResource(tripImageRessource);

            // acceleration
            RatingWidget ratingAccelerate = (RatingWidget) view.findViewById(R.id.ratingAccelerate);
            ratingAccelerate.setRating((int) rating.getAccelerationRating());
            View paneAccelerate = view.findViewById(R.id.paneAcceleration);
            paneAccelerate.setOnClickListener(getTutorialClickListener(TutorialType.ACCELERATION));

            // anticipation
            RatingWidget ratingAnticipation = (RatingWidget) view.findViewById(R.id.ratingAnticipation);
            ratingAnticipation.setRating((int) rating.getAnticipationRating());
            View paneAnticipation = view.findViewById(R.id.paneAnticipation);
            paneAnticipation.setOnClickListener(getTutorialClickListener(TutorialType.ANTICIPATION));

            // gearing
            if (rating.isGearshiftRatingAvailable()) {
                view.findViewById(R.id.paneGearing).setVisibility(View.VISIBLE);
                RatingWidget ratingGearing = (RatingWidget) view.findViewById(R.id.ratingGearing);
                ratingGearing.setRating((int) rating.getGearshiftRating());
                View paneGearing = view.findViewById(R.id.paneGearing);
                paneGearing.setOnClickListener(getTutorialClickListener(TutorialType.GEARING));
            } else {
                // this invisible layout takes up the space the pane would normally
                // consume
                view.findViewById(R.id.paneGearing).setVisibility(View.INVISIBLE);
            }

            // add view to layout
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Maps a rounded score of 1 to 5 to an image in reverse order: 1 gives fahrtinfo_5 and 5 gives
     * fahrtinfo_1. Any other score, such as 0 or 6, keeps the initial fahrtinfo_5, the same as
     * score 1.
     */
    private int getDrawableByScore(int score) {
        int tripImageRessource = R.drawable.app_eco_android_tutorial_fahrtinfo_5;

        switch (score) {
            case 1:
                tripImageRessource = R.drawable.app_eco_android_tutorial_fahrtinfo_5; // 5
                break;

            case 2:
                tripImageRessource = R.drawable.app_eco_android_tutorial_fahrtinfo_4; // 4
                break;

            case 3:
                tripImageRessource = R.drawable.app_eco_android_tutorial_fahrtinfo_3; // 3
                break;

            case 4:
                tripImageRessource = R.drawable.app_eco_android_tutorial_fahrtinfo_2; // 2
                break;

            case 5:
                tripImageRessource = R.drawable.app_eco_android_tutorial_fahrtinfo_1; // 1
                break;
        }
        return tripImageRessource;
    }

    /**
     * Builds a listener that opens the tutorial content screen for one section. It passes the enum
     * name, which EcoAnalyserTutorialContentActivity parses back with TutorialType.valueOf.
     */
    private View.OnClickListener getTutorialClickListener(final TutorialType type) {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EcoAnalyserTripDetailsActivity.this,
                        EcoAnalyserTutorialContentActivity.class);
                intent.putExtra(EcoAnalyserTutorialContentActivity.INTENT_EXTRA_TUTORIAL_SECTION,
                        type.name());
                startActivity(intent);
            }

        };
    }

}
