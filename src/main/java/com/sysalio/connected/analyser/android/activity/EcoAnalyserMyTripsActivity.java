/*
 * Shows the stored trips in a list whose order the user picks from an action bar spinner, and
 * opens a detail screen for a tapped trip. The chosen order is kept in a static field, so it
 * outlives any one instance of the activity. The spinner starts on that order, and each selection
 * replaces it and rebuilds the list. Each rebuild, from onResume or from a spinner selection,
 * loads the trips twice through TripHelper: once in date-ascending order and once in the chosen
 * order. Both lists go to a fresh adapter. onCreate has to run before any rebuild, because it
 * looks up the ListView that updateTrips fills.
 */
package com.sysalio.connected.analyser.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sysalio.connected.analyser.R;
import com.sysalio.connected.analyser.android.adapter.MyTripsListAdapter;
import com.sysalio.connected.analyser.android.adapter.MyTripsSpinnerAdapter;
import com.sysalio.connected.analyser.android.adapter.SortOrder;
import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.analyser.util.TripHelper;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarSpinner;
import com.sysalio.widget.base.holder.ImageHolder;

import java.util.List;

/**
 * This class is the activity showing a list containing trips.
 *
 */
public class EcoAnalyserMyTripsActivity extends BaseActivity {

    /**
     * The current sort order of the trip list.
     */
    private static SortOrder sSortOrder = SortOrder.DATE_ASC;

    /**
     * The trip list used as adapter.
     */
    private MyTripsListAdapter mAdapter;

    /**
     * The {@link ListView} showing the list of trips.
     */
    private ListView mListMyTrips;

    /**
     * The application context.
     */
    private Context mContext;

    /**
     * Listener used to act on user interactions with the action bar spinner.
     */
    private final AdapterView.OnItemSelectedListener mItemSelectListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(final AdapterView<?> parentView, final View selectedItemView,
                final int position, final long id) {
            // TripHelper turns the spinner position into a SortOrder, so the order of the filter
            // labels built in onCreate has to line up with that mapping.
            sSortOrder = TripHelper.getSortOrder(position);
            updateTrips();
        };

        @Override
        public void onNothingSelected(final AdapterView<?> parentView) {
            // When nothing is selected, the current order and list stay as they are.
            return;
        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context, not the activity, is used both to load trips and to build the
        // list adapter.
        mContext = getApplicationContext();

        // Set common action bar settings for this activity
        ImageHolder imageHolderUpcarret1;
        // Tapping the action bar icon just finishes this activity, which returns to the screen
        // below it.
        imageHolderUpcarret1 = new ImageHolder(EcoAnalyserActivity.class,
                R.drawable.app_eco_android_icon_eco, new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        finish();
                    }
                });

        // The index of each label here is the spinner position that onItemSelected later turns
        // into a SortOrder.
        String[] filters = { getResources().getString(R.string.SID_CE_CA_ECOPRO_TRIPS_ORDER_CONSUMPTION_ASC),
                getResources().getString(R.string.SID_CE_CA_ECOPRO_TRIPS_ORDER_CONSUMPTION_DESC),
                getResources().getString(R.string.SID_CE_CA_ECOPRO_TRIPS_ORDER_DATE_ASC),
                getResources().getString(R.string.SID_CE_CA_ECOPRO_TRIPS_ORDER_DATE_DESC) };

        MyTripsSpinnerAdapter adapter = new MyTripsSpinnerAdapter(this, R.layout.spinneritem_s1,
                R.string.SID_CE_CA_ECOPRO_TRIPS_TITLE, R.string.SID_CE_CA_ECOPRO_TRIPS_TITLE, filters);

        // The spinner is preselected at the index of the static order, so reopening the screen
        // shows the order last chosen.
        ActionbarSpinner.setAsActionBar(this, imageHolderUpcarret1, adapter, TripHelper.getSortOrderIndex(sSortOrder),
                mItemSelectListener);

        // The list can only be looked up after the content view is set; before that, findViewById
        // would find nothing.
        setContentView(R.layout.analyser_mytrips);

        mListMyTrips = (ListView) findViewById(R.id.list);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The list is reloaded every time the screen comes to the front, so trip changes made
        // while it was hidden show up.
        updateTrips();
    }

    /**
     * Updates the ListView according to the current sort order
     */
    private void updateTrips() {
        // A date-ascending copy is loaded on every call, whatever sSortOrder is, and is passed to
        // the adapter alongside the user-ordered list.
        List<Trip> dateSortedTrips = TripHelper.getSortedTrips(mContext, SortOrder.DATE_ASC);
        List<Trip> userSortedtrips = TripHelper.getSortedTrips(mContext, sSortOrder);

        // A new adapter is built on every call instead of updating the old one.
        mAdapter = new MyTripsListAdapter(mContext, userSortedtrips, dateSortedTrips);
        mListMyTrips.setAdapter(mAdapter);

        // The click listener is set again on each rebuild, replacing the previous one.
        mListMyTrips.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

                Intent intent = new Intent(EcoAnalyserMyTripsActivity.this, EcoAnalyserTripDetailsActivity.class);
                // Only the tapped position is sent, not the trip itself. That position only
                // identifies a trip within the list sorted by the order sent next.
                intent.putExtra("com.sysalio.connected.analyser.android.selected.trip", position);
                intent.putExtra("com.sysalio.connected.analyser.android.trip.SortOrder",
                        TripHelper.getSortOrderIndex(sSortOrder));
                // The class object travels as a Serializable extra under a key naming the screen
                // to go back to.
                intent.putExtra("com.sysalio.connected.analyser.android.details.backintent.class",
                        EcoAnalyserMyTripsActivity.class);
                EcoAnalyserMyTripsActivity.this.startActivity(intent);
            }
        });

    }

}
