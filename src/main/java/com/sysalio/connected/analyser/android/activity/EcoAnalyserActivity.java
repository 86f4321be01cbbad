/*
 * Shows the trips stored by the trip DAO as swipeable pages, one per trip, together with a graph
 * widget and a distance-weighted average consumption over all trips. onCreate builds the action
 * bar and picks the empty or the content layout by whether any trip is stored; onResume reloads
 * the trips sorted by date, rebuilds the content layout, attaches the pager adapter and restores
 * the page from the static sLastItem. sLastItem is shared by all instances: updateButtonVisibility
 * writes the current page into it after every page change, and onActivityResult overwrites it with
 * a trip index that the details screen returns. The graph's trip selector follows the pager's
 * page.
 */
package com.sysalio.connected.analyser.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysalio.connected.analyser.Constants;
import com.sysalio.connected.analyser.ManagerHolder;
import com.sysalio.connected.analyser.R;
import com.sysalio.connected.analyser.android.widgets.GraphWidget;
import com.sysalio.connected.analyser.android.widgets.RatingWidget;
import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.analyser.model.TripRating;
import com.sysalio.connected.analyser.model.TutorialType;
import com.sysalio.connected.analyser.util.FormatHelper;
import com.sysalio.connected.analyser.util.TripHelper;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.app.ConnectedAppHelper;
import com.sysalio.connected.util.localization.LocalizationManager;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLRRS1;
import com.sysalio.widget.base.SectionDividerS1;
import com.sysalio.widget.base.holder.ImageHolder;
import com.google.common.collect.Lists;

import java.text.DateFormat;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Pages are built from mTrips, so mTrips must be loaded before the adapter is set; onResume keeps
 * that order.
 */
public class EcoAnalyserActivity extends BaseActivity {
    private static final Logger sLogger = Logger
            .getLogger(Constants.LOG_TAG);

    private ViewPager mViewPager;
    private EcoTripDetailPageAdapter mAdapter;

    /**
     * Static, so the page survives the activity being recreated for as long as the process lives;
     * -1 means no page has been recorded yet.
     */
    private static int sLastItem = -1;
    private Context mContext;
    /**
     * True while the pager is dragging or settling; both arrow buttons stay hidden while it is
     * set.
     */
    private boolean mBeingScrolled;

    /*List of all trips*/
    private List<Trip> mTrips = Lists.newArrayList();
    private GraphWidget mGraphWidget;

    /**
     * Sets up only the action bar and a first layout; trips are loaded in onResume, which runs
     * after this and rebuilds the layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Application context used for strings and formatting in the adapter and
        // updateAvgFuelConsumption, so it must be set before any page is built.
        mContext = getApplicationContext();
        ImageHolder settings = new ImageHolder(R.drawable.main_common_android_icon_settings,
                new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(EcoAnalyserActivity.this, EcoAnalyserSettingsActivity.class);
                        startActivity(intent);
                    }
                });

        ImageHolder info = new ImageHolder(R.drawable.app_eco_android_icon_info, new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EcoAnalyserActivity.this,  EcoAnalyserTutorialActivity.class);
                startActivity(intent);
            }
        });

        ImageHolder back = new ImageHolder(ConnectedAppHelper.getMainActivityClass(),
                R.drawable.app_eco_android_icon_eco, new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        ActionbarImgLRRS1.setAsActionBar(this, back, R.string.SID_CE_CA_ECOPRO_MAIN_TITLE, settings, info);

        // hasTrips queries the DAO directly, because mTrips is still the empty initial list at
        // this point.
        if (hasTrips()) {
            initContentView();
        } else {
            initEmptyView();
        }
    }

    /**
     * Layout for when no trip is stored; its button opens the tutorial content at the eco pro mode
     * section, using the same extra key as getTutorialClickListener.
     */
    private void initEmptyView() {
        setContentView(R.layout.analyser_main_empty);
        findViewById(R.id.button_tutorial).setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Intent tutorialIntent = new Intent(EcoAnalyserActivity.this, EcoAnalyserTutorialContentActivity.class);
                tutorialIntent.putExtra("com.sysalio.connected.analyser.tutorial.section", TutorialType.ECO_PRO_MODE.name());
                startActivity(tutorialIntent);                
            }
        });
    }

    /**
     * Inflates and wires the content layout but sets no adapter; onResume calls it on each resume
     * and then sets the adapter, so every resume replaces the views and the mViewPager and
     * mGraphWidget references.
     */
    private void initContentView() {
        
        setContentView(R.layout.analyser_main);

        // Get the references to the views by id
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mGraphWidget = (GraphWidget) findViewById(R.id.graphWidget);

        // Setup the pager which contains all trip data
        mViewPager.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the graph selection on the same index as the visible page; both follow the
                // order of mTrips.
                mGraphWidget.setTripSelector(position);
                updateButtonVisibility();
            }

            
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Any state other than idle counts as scrolling, so the arrows disappear during a
                // swipe and reappear once it settles.
                mBeingScrolled = state != ViewPager.SCROLL_STATE_IDLE;
                updateButtonVisibility();
            }
        });

        // getCount and instantiateItem read mTrips at call time, so this adapter sees whatever
        // list is assigned later.
        mAdapter = new EcoTripDetailPageAdapter();

        // Only the first run ever, across instances, sets this. When reached from onCreate, mTrips
        // is still the initial empty list, so it is left unset until trips are loaded.
        if (sLastItem == -1 && mAdapter.getCount() > 0) {
            sLastItem = mAdapter.getCount();
        }

        //Previous button
        ImageView imageViewPrevious = (ImageView) findViewById(R.id.previous);
        imageViewPrevious.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mViewPager != null) {
                    // No bounds check here: the previous arrow is hidden on page 0, and
                    // updateButtonVisibility then stores the new page in sLastItem.
                    int newPage = mViewPager.getCurrentItem() - 1;
                    mViewPager.setCurrentItem(newPage);
                    updateButtonVisibility();
                }

            }
        });

        //Next button
        ImageView imageViewNext = (ImageView) findViewById(R.id.next);
        imageViewNext.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mViewPager != null) {
                    // Mirrors the previous button; the next arrow is hidden on the last page.
                    int newPage = mViewPager.getCurrentItem() + 1;
                    mViewPager.setCurrentItem(newPage);
                    updateButtonVisibility();
                }

            }
        });

        //"My trips" button
        View btnMyTrips = findViewById(R.id.button_my_trips);
        btnMyTrips.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EcoAnalyserActivity.this,  EcoAnalyserMyTripsActivity.class);
                startActivity(intent);                
            }
        });
    }

    
    /**
     * Runs after onCreate and on every return to the activity, so trips added while away appear
     * here.
     */
    protected void onResume() {
        super.onResume();
        mTrips = ManagerHolder.getInstance(this).getDaoManager()
                .getTripDao().getAllSortedByDate(true);
        if (hasTrips()) {
            initContentView();
            mAdapter.notifyDataSetChanged();
            // The adapter is set on the pager just inflated by initContentView, which starts
            // without one.
            mViewPager.setAdapter(mAdapter);
            sLogger.d("slastIndex %s", sLastItem);
            // ViewPager clamps an index outside 0 to count-1 to the nearest valid page, so -1 on
            // the first run opens page 0.
            mViewPager.setCurrentItem(sLastItem);
            // Besides the arrows, this stores the clamped page back into sLastItem, so the next
            // line selects a valid graph index.
            updateButtonVisibility();
            updateLastUpdateTime();
            // Reloads mTrips once more from the DAO and feeds the graph and the all-trips average.
            updateTrips();
            mGraphWidget.setTripSelector(sLastItem);
        } else {
            initEmptyView();
        }
    }
    
    /**
     * Shows the latest end time over all trips in the long date format; it needs at least one
     * trip, as getLastTrip returns null for an empty list.
     */
    private void updateLastUpdateTime() {        
        //Update last update time
        DateFormat dateFormat = android.text.format.DateFormat.getLongDateFormat(getApplicationContext());
        SectionDividerS1 secTimer = (SectionDividerS1) findViewById(R.id.timestamp);
        secTimer.setTitleSlot(String.format(
                getString(R.string.SID_CE_CA_ECOPRO_MAIN_DIV_UPDATE), dateFormat.format(getLastTrip().toDate())));    
    }
    
    /**
     * Updates the visibility of the next and previous button displayed on the
     * main screen.
     */
    private void updateButtonVisibility() {
        // Looked up on each call because initContentView can have replaced the layout since the
        // last call.
        ImageView imageViewLeft = (ImageView) findViewById(R.id.previous);
        ImageView imageViewRight = (ImageView) findViewById(R.id.next);

        // check on last trip in list for visibility of button after list has
        // been scrolled to its end
        if (!mBeingScrolled
                && mViewPager.getCurrentItem() + 1 != mViewPager
                        .getAdapter().getCount()) {
            imageViewRight.setVisibility(View.VISIBLE);
        } else {
            imageViewRight.setVisibility(View.GONE);
        }

        // check on first trip in list for visibility of button after list has
        // been scrolled to its end
        if (!mBeingScrolled && mViewPager.getCurrentItem() != 0) {
            imageViewLeft.setVisibility(View.VISIBLE);
        } else {
            imageViewLeft.setVisibility(View.GONE);
        }

        // Records the page on every call; onResume restores it from here.
        sLastItem = mViewPager.getCurrentItem();

    }

    
    /**
     * Writes the all-trips average into text2; a result of zero or below, which
     * getTotalAvgConsumption returns when no distance was driven, shows the not-available string
     * instead.
     */
    private void updateAvgFuelConsumption() {
        TextView textViewAllTrips = (TextView) findViewById(android.R.id.text2);
        String allTripsAverage;
        double avgConsumption = getTotalAvgConsumption();

        if (avgConsumption <= 0) {
            allTripsAverage = mContext.getString(R.string.VALUE_NOT_AVAILABLE);
        } else {
            allTripsAverage = LocalizationManager
                    .getLocationBasedConsumptionString(mContext,
                            avgConsumption);
        }

        textViewAllTrips.setText(allTripsAverage);
    }

    /**
     * One page per entry of mTrips, built on demand by the pager.
     */
    private class EcoTripDetailPageAdapter extends PagerAdapter {
        private final LayoutInflater mInflator;

        public EcoTripDetailPageAdapter() {
            mInflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {

            int result = 0;
            // A null list counts as zero pages.
            if (mTrips != null) {
                result = mTrips.size();
            }
            return result;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            Trip trip = mTrips.get(position);
            final String tripNo = String.format(
                    mContext.getResources().getString(
                            R.string.SID_CE_CA_ECOPRO_MAIN_LABEL_CURRENTTRIP),
                    String.valueOf(position + 1));

            View view = mInflator.inflate(R.layout.analyser_main_trip_page,
                    container, false);

            // The driven distance is scaled by 1000 before formatting, so 12.5 is passed as
            // 12500.0.
            String tripDistance = LocalizationManager.getLocationBasedDistance(
                    trip.getDistanceDriven() * 1000.0, mContext);

            String tripCons = LocalizationManager
                    .getLocationBasedConsumptionString(mContext,
                            TripHelper
                                    .getTripAvgConsumption(mTrips.get(position)));

            String date = FormatHelper.getDefaultDateShortFormat().format(
                    trip.getDateStartTrip().toDate());
            String startTime = FormatHelper.getDefaultTimeFormat(mContext)
                    .format(trip.getDateStartTrip().toDate());
            String stopTime = FormatHelper.getDefaultTimeFormat(mContext)
                    .format(trip.getDateEndTrip().toDate());
            // Combines the short date with start and end times as "date start - stop".
            String tripDate = String.format("%s %s - %s", date, startTime,
                    stopTime);
            TextView textViewTripId = (TextView) view
                    .findViewById(R.id.txtTripId);
            textViewTripId.setText(tripNo);

            TextView textViewTripDistance = (TextView) view
                    .findViewById(R.id.txtDistance);
            textViewTripDistance.setText(tripDistance);

            TextView textViewConsumption = (TextView) view
                    .findViewById(R.id.txtConsumption);

            textViewConsumption
                    .setText(String.format("%s %s",
                            getResources().getString(
                                    R.string.SID_CE_CA_ECOPRO_MAIN_LABEL_CONSUMPTION),
                            tripCons));

            TextView textViewDate = (TextView) view.findViewById(R.id.txtDate);
            textViewDate.setText(tripDate);

            View paneTripDetails = view.findViewById(R.id.paneTripDetails);
            paneTripDetails.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(EcoAnalyserActivity.this,
                            EcoAnalyserTripDetailsActivity.class);
                    // Passes the page position as the trip index; starting for result lets
                    // onActivityResult move sLastItem to the index the details screen returns.
                    intent.putExtra("com.sysalio.connected.analyser.android.selected.trip", position);
                    intent.putExtra("com.sysalio.connected.analyser.android.details.backintent.class", EcoAnalyserActivity.class);
                    startActivityForResult(intent, 0);
                }
            });

            TripRating rating = trip.getTripRating();

            //Trip rating
            int tripImageRessource = getDrawableByScore((int) Math.round(rating.getAvgRating()));
            ImageView imageTrip = (ImageView) view.findViewById(R.id.imageTrip);
            imageTrip.setImageResource(tripImageRessource);
            
            //Acceleration rating
            RatingWidget ratingAccelerate = (RatingWidget) view.findViewById(R.id.ratingAccelerate);
            sLogger.d("ratingAccelerate = " + rating.getAccelerationRating());
            // The cast truncates rather than rounds, so 3.9 shows as 3, unlike the overall image
            // above.
            ratingAccelerate.setRating((int) rating.getAccelerationRating());
            View paneAccelerate = view.findViewById(R.id.paneAcceleration);
            paneAccelerate.setOnClickListener(getTutorialClickListener(TutorialType.ACCELERATION));
            
            //Anticipation rating
            RatingWidget ratingAnticipation = (RatingWidget) view.findViewById(R.id.ratingAnticipation);
            sLogger.d("ratingAnticipation = " + rating.getAnticipationRating());
            ratingAnticipation.setRating((int) rating.getAnticipationRating());
            View paneAnticipation = view.findViewById(R.id.paneAnticipation);
            paneAnticipation.setOnClickListener(getTutorialClickListener(TutorialType.ANTICIPATION));
            
            //Gearing shift rating, only visible if available
            if (rating.isGearshiftRatingAvailable()) {
                view.findViewById(R.id.paneGearing).setVisibility(View.VISIBLE);
                RatingWidget ratingGearing = (RatingWidget) view.findViewById(R.id.ratingGearing);
                sLogger.d("ratingGearing = " + rating.getGearshiftRating());
                ratingGearing.setRating((int) rating.getGearshiftRating());
                View paneGearing = view.findViewById(R.id.paneGearing);
                paneGearing.setOnClickListener(getTutorialClickListener(TutorialType.GEARING));                
            } else {
                view.findViewById(R.id.paneGearing).setVisibility(View.GONE);
            }
            
            // The view added here is the same object returned as the key, which destroyItem later
            // removes.
            container.addView(view);
            return view;
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Linear scan for the earliest start time, so it does not depend on list order; null when
     * mTrips is null or empty.
     */
    private DateTime getFirstTrip() {
        DateTime firstTrip = null;
        if (mTrips != null) {
            for (Trip trip : mTrips) {
                if (firstTrip == null
                        || firstTrip.isAfter(trip.getDateStartTrip())) {
                    firstTrip = trip.getDateStartTrip();
                }
            }
        }

        return firstTrip;
    }

    /**
     * Same scan for the latest end time; this and getFirstTrip give the date range passed to the
     * graph.
     */
    private DateTime getLastTrip() {
        DateTime lastTrip = null;
        if (mTrips != null) {
            for (Trip trip : mTrips) {
                if (lastTrip == null
                        || lastTrip.isBefore(trip.getDateEndTrip())) {
                    lastTrip = trip.getDateEndTrip();
                }
            }
        }

        return lastTrip;
    }

    /**
     * Distance-weighted average: each trip adds distance*consumption/100 to the fuel total, then
     * total fuel*100/total distance is rounded to one decimal. For 100 at 5.0 and 200 at 6.0: fuel
     * 5+12=17, 1700/300=5.666…, 56.67 rounds to 57, giving 5.7.
     */
    private double getTotalAvgConsumption() {
        double usedFuelInLiter = 0;
        double distanceAllTripsInKm = 0;
        double result = 0;

        if (mTrips != null) {

            for (Trip trip : mTrips) {
                double vel = trip.getDistanceDriven();
                double cons = trip.getAvgConsumption();
                usedFuelInLiter += vel * cons / 100;
                distanceAllTripsInKm += vel;
            }

            // Zero total distance skips the division and returns 0, which is shown as not
            // available.
            if (distanceAllTripsInKm > 0) {
                result = 100 * usedFuelInLiter / distanceAllTripsInKm;
                result = (double) Math.round(10 * result) / 10;
            }
        }
        return result;
    }

    /**
     * Loads every stored trip only to test the count, independent of mTrips.
     */
    private boolean hasTrips() {
        return ManagerHolder.getInstance(getApplicationContext())
                .getDaoManager().getTripDao().getAll().size() > 0;
    }

    /**
     * Replaces mTrips with a fresh, date-sorted list, logs each trip, then hands the list and its
     * date range to the graph before updating the average.
     */
    private void updateTrips() {
        mTrips = ManagerHolder.getInstance(getApplicationContext()).getDaoManager()
                .getTripDao().getAllSortedByDate(true);
        for (int i = 0; i < mTrips.size(); i++) {
            sLogger.d("Cached trip No. %d : %s", i, mTrips.get(i).toString());
        }
        mGraphWidget.setTrips(mTrips, getFirstTrip(), getLastTrip());
        updateAvgFuelConsumption();
    }

    /**
     * Android delivers this before onResume on return, so the index stored here is the page
     * onResume opens.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            int index = data.getIntExtra(Constants.SELECTED_TRIP, -1);
            sLogger.d("index: %s", index);
            // -1 is the default for a missing SELECTED_TRIP extra, which leaves the stored page
            // unchanged.
            if (index != -1) {
                sLastItem = index;
            }
        }

    }
    
    /**
     * Maps scores in reverse: 1 gives small_5 and 5 gives small_1; any score outside 1 to 5, such
     * as 0, falls back to the same image as 1.
     */
    private int getDrawableByScore(int score) {
        int drawable = R.drawable.app_eco_android_tutorial_fahrtinfo_small_5;
        
        switch (score) {
        case 1:
            drawable = R.drawable.app_eco_android_tutorial_fahrtinfo_small_5;          
            break;
        case 2:
            drawable = R.drawable.app_eco_android_tutorial_fahrtinfo_small_4;
            break;
        case 3:
            drawable = R.drawable.app_eco_android_tutorial_fahrtinfo_small_3;
            break;
        case 4:
            drawable = R.drawable.app_eco_android_tutorial_fahrtinfo_small_2;
            break;
        case 5:
            drawable = R.drawable.app_eco_android_tutorial_fahrtinfo_small_1;
            break;
        default:
            drawable = R.drawable.app_eco_android_tutorial_fahrtinfo_small_5;
            break;
        };
        
        return drawable;
    }
    
    /**
     * Each rating pane gets its own listener that carries its tutorial type as a name string under
     * the section extra key.
     */
    private OnClickListener getTutorialClickListener(final TutorialType type) {
        return new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Intent tutorialIntent = new Intent(EcoAnalyserActivity.this, EcoAnalyserTutorialContentActivity.class);
                tutorialIntent.putExtra("com.sysalio.connected.analyser.tutorial.section", type.name());
                startActivity(tutorialIntent);
            }
        };
        
    }
}
