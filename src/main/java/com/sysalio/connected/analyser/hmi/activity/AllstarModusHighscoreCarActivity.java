/*
 * Shows up to four stored trips, ranked by their best Allstar time, in a car list. onCreate builds
 * the adapter and binds it to the list widget once. Each onStart then reloads the trips from the
 * trip DAO, trims and filters them, and replaces the adapter's contents, so the list matches the
 * database on every start.
 */
package com.sysalio.connected.analyser.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.analyser.ManagerHolder;
import com.sysalio.connected.analyser.db.DaoManager;
import com.sysalio.connected.analyser.db.TripDao;
import com.sysalio.connected.analyser.hmi.CarR;
import com.sysalio.connected.analyser.hmi.adapter.AllstarHighscoreCarListAdapter;
import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * Displays the highscore for Allstar times over all trips.
 * 
 */
public class AllstarModusHighscoreCarActivity extends CarActivity {

    private static final int ALLSTAR_HIGHSCORE_LIST_MAX_ROWS = 4;

    private CarListAdapter<Trip> mAllstarHighscoreCarListAdapter;

    private CarList mAllstarHighscoreList;

    @Override
    public int getStateId() {
        return CarR.Components.HST_RHMI_ICIDOM_MINIMALISMANALYSER_AM_HIGHSCORE;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mAllstarHighscoreCarListAdapter = new AllstarHighscoreCarListAdapter(getCarApplication()
            .getAndroidContext());
        mAllstarHighscoreList = (CarList) findWidgetById(CarR.Components.LST_RHMI_ICIDOM_MINIMALISMANALYSER_AM_HIGHSCORE);
        mAllstarHighscoreList.setAdapter(mAllstarHighscoreCarListAdapter);
    }

    @Override
    public void onStart(Bundle data) {
        super.onStart(data);
        updateHighscoreList();
    }

    private void updateHighscoreList() {
        DaoManager daoManager = ManagerHolder.getInstance(getCarApplication().getAndroidContext())
            .getDaoManager();
        TripDao dao = daoManager.getTripDao();

        // Keep only the first rows and drop trips without an Allstar time
        List<Trip> trips = dao.getAllSortedByMaxAllstarTime();
        // Truncation happens before the filter. With six trips where the third has a max Allstar
        // time of 0, the first four are taken and the third is dropped, leaving three rows; the
        // fifth trip is not pulled in. A list shorter than four is taken whole because of
        // Math.min.
        trips = Lists.newArrayList(Iterables.filter(trips.subList(0, Math.min(trips.size(),
            ALLSTAR_HIGHSCORE_LIST_MAX_ROWS)), new Predicate<Trip>() {
            @Override
            public boolean apply(Trip trip) {
                return trip.getMaxAllstarTime() > 0;
            }
        }));

        // The list is hidden while the adapter is emptied and refilled, then shown again before
        // notifyItemsChanged pushes the new rows.
        mAllstarHighscoreList.setVisible(false);
        mAllstarHighscoreCarListAdapter.clear();
        mAllstarHighscoreCarListAdapter.addItems(trips);
        mAllstarHighscoreList.setVisible(true);
        mAllstarHighscoreCarListAdapter.notifyItemsChanged();
    }
    
}
