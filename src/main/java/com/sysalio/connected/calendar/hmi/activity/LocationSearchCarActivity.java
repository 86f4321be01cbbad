/*
 * Searches for places that match a calendar event's location and starts car navigation to the
 * place the user picks. onStart reads the Event from the extras and cancels any earlier search. It
 * then hides the list and the error label, starts the waiting animation, encodes the location and
 * runs a LocationSearch with this activity as its listener, passing the car position when a valid
 * one is available. The listener callbacks post their widget changes to the car thread. Results
 * fill the adapter and show the list, and each of the three failure callbacks shows its own error
 * text. onCreate must run first, because onStart and the callbacks use the widgets and the car
 * data manager that it looks up.
 */
package com.sysalio.connected.calendar.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.calendar.business.LocationSearch;
import com.sysalio.connected.calendar.business.LocationSearchListener;
import com.sysalio.connected.calendar.hmi.CarR;
import com.sysalio.connected.calendar.hmi.adapter.DestinationListAdapter;
import com.sysalio.connected.calendar.model.CalendarLocation;
import com.sysalio.connected.calendar.model.Event;
import com.sysalio.connected.car.CarData;
import com.sysalio.connected.car.CarDataManager;
import com.sysalio.connected.car.data.NavigationCurrentPosition;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.NavigationManager;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.google.common.base.Charsets;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class LocationSearchCarActivity extends CarActivity implements
        LocationSearchListener {
    private static final Logger sLogger = Logger
            .getLogger("connected.calendar");

    private CarLabel mWaitingLabel;

    private CarLabel mErrorLabel;

    private DestinationListAdapter mSearchResultAdapter;

    private CarList mSearchResultsList;

    private CarDataManager mCdsManager;

    /**
     * The search started by the latest onStart, kept so that the next onStart can cancel it before
     * replacing it.
     */
    private LocationSearch mLocationSearch;

    /**
     * Event from the latest onStart extras. Its location is both the search query and the
     * preferred destination name.
     */
    private Event mEvent;

    @Override
    public int getStateId() {
        return CarR.Components.HST_CALENDAR_GLS_RESULT_LIST_VIEW;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The car data service is looked up by name and cast. onStart reads the current navigation
        // position from it.
        mCdsManager = (CarDataManager) getCarApplication().getService(
                "CAR_DATA_SERVICE");
        mWaitingLabel = (CarLabel) findWidgetById(CarR.Components.LBL_CALENDAR_GLS_RESULT_LIST_VIEW_WAITING_ANIMATION);
        mErrorLabel = (CarLabel) findWidgetById(CarR.Components.LBL_CALENDAR_GLS_RESULT_LIST_VIEW_ERROR);
        mSearchResultAdapter = new DestinationListAdapter();
        mSearchResultsList = (CarList) findWidgetById(CarR.Components.LST_CALENDAR_GLS_RESULT_LIST);
        mSearchResultsList.setAdapter(mSearchResultAdapter);
        mSearchResultsList
                .setOnItemClickListener(new CarList.OnItemClickListener() {

                    @Override
                    public void onItemClick(CarList widget, int position) {
                        NavigationManager navigationManager = getCarApplication()
                                .getNavigationManager();
                        CalendarLocation location = mSearchResultAdapter
                                .getItem(position);
                        // Picks the destination name. The event location wins, then the result's
                        // street, and an empty string if both are null. For example, with event
                        // location "Office" and street "Main St" the name is "Office".
                        String destinationName = "";
                        if (mEvent.getLocation() != null) {
                            destinationName = mEvent.getLocation();
                        } else if (location.getStreet() != null) {
                            destinationName = location.getStreet();
                        }
                        navigationManager.navigateToLocation(location.getLat(),
                                location.getLng(), destinationName);
                    }

                });
    }

    @Override
    public void onStart(Bundle extras) {
        super.onStart(extras);
        // A search from an earlier start is cancelled before a new one is created below.
        if (mLocationSearch != null) {
            mLocationSearch.cancel();
        }
        // Without the event key nothing is reset or searched, and the screen keeps whatever it
        // showed before.
        if (extras != null && extras.containsKey("com.sysalio.connected.calendar.EVENT")) {
            mErrorLabel.setVisible(false);
            mSearchResultsList.setVisible(false);
            startWaitingAnimation();
            mEvent = extras.getParcelable("com.sysalio.connected.calendar.EVENT");
            try {
                // The location is URL-encoded as UTF-8 before it goes to the search. Every Java
                // platform supports UTF-8, so the catch below is not expected to run.
                String destination = URLEncoder.encode(mEvent.getLocation(),
                        Charsets.UTF_8.name());
                // Boxed so that both stay null when no valid position is available, and the search
                // then runs without a position.
                Double lat = null, lng = null;
                NavigationCurrentPosition navData = ((NavigationCurrentPosition) mCdsManager
                        .getValue(CarData.Navigation.CURRENT_POSITION));
                if (navData != null && navData.isValid()) {
                    lat = navData.latitude;
                    lng = navData.longitude;
                }
                mLocationSearch = new LocationSearch(this, getCarApplication());
                mLocationSearch.execute(destination, lat, lng);
            } catch (UnsupportedEncodingException e) {
                sLogger.e(e, "Unable to encode location.");
            }
        }
    }

    @Override
    public void onLocationResult(final List<CalendarLocation> destList) {
        // Widget updates are posted to the car thread instead of being made on the thread that
        // delivered the callback.
        getCarApplication().runOnCarThread(new Runnable() {

            @Override
            public void run() {
                stopWaitingAnimation();
                // Clearing first keeps rows from an earlier search out of the list. The list is
                // only made visible once it is filled, and selection moves to the first row.
                mSearchResultAdapter.clear();
                mSearchResultAdapter.addItems(destList);
                mSearchResultAdapter.notifyItemsChanged();
                mSearchResultsList.setVisible(true);
                mSearchResultsList.setSelection(0);
            }

        });

    }

    @Override
    public void onConnectionError() {
        handleLocationSearchError(CarR.Text.SID_NAV_POI_ONLINE_RESULT_ERROR_NO_CONNECTION);
    }

    @Override
    public void onNoLocationResult() {
        handleLocationSearchError(CarR.Text.SID_NAV_POI_ONLINE_RESULTLIST_NORESULTFOUND);
    }

    @Override
    public void onLocationSearchFailed() {
        handleLocationSearchError(CarR.Text.SID_NAV_POI_ONLINE_RESULT_ERROR_NOT_AVAILABLE);

    }

    /**
     * Shared by the three failure callbacks; only the text id differs. The result list is left as
     * onStart set it, hidden.
     */
    private void handleLocationSearchError(final int textId) {
        getCarApplication().runOnCarThread(new Runnable() {

            @Override
            public void run() {
                stopWaitingAnimation();
                mErrorLabel.setText(textId);
                mErrorLabel.setVisible(true);
            }

        });
    }

    /**
     * Makes the label visible before animating. stopWaitingAnimation undoes the two steps in
     * reverse order.
     */
    private void startWaitingAnimation() {
        mWaitingLabel.setVisible(true);
        mWaitingLabel.startWaitingAnimation();
    }

    private void stopWaitingAnimation() {
        mWaitingLabel.stopWaitingAnimation();
        mWaitingLabel.setVisible(false);
    }

}
