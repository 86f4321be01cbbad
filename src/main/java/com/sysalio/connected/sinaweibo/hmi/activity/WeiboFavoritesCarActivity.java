/*
 * Favourites list screen built on AbstractStatusListCarActivity. It supplies its layout and widget
 * ids and asks SinaWeiboManager for favourites in two ways: with the base class's initial listener
 * in onStart, and with the update listener when the auto refresher fires. A row click passes the
 * row index under "favorites_index". updateCarListAdapter merges a new JSON response into the
 * existing adapter rows and rebuilds the manager's current favourites list in the same order from
 * the same response.
 */
package com.sysalio.connected.sinaweibo.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.sinaweibo.connectivity.SinaWeiboManager;
import com.sysalio.connected.sinaweibo.hmi.CarR;
import com.sysalio.connected.sinaweibo.model.SinaWeiboPostList;
import com.sysalio.connected.sinaweibo.model.StatusEntity;
import com.sysalio.connected.sinaweibo.util.SinaWeiboDataParser;
import com.sysalio.connected.ui.widget.CarList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeiboFavoritesCarActivity extends AbstractStatusListCarActivity {

    @Override
    public int getStateId() {
        return CarR.layout.WeiboFavoritesState;
    }
    
    @Override
    public void onCreate() {
        super.onCreate();

        this.statusCarList.setOnItemClickListener(new CarList.OnItemClickListener() {

            @Override
            public void onItemClick(CarList carList, int index) {
                Bundle data = new Bundle();
                data.putInt("favorites_index", index);
                WeiboFavoritesCarActivity.this.startCarActivity(null, data);
            }
        });
    }

    @Override
    public void onStart(Bundle bundle) {
        super.onStart(bundle);

        // List and timestamp are hidden and the waiting label shown before the request, so old
        // rows are not shown while favourites load.
        this.statusCarList.setVisible(false);
        this.lastUpdatedCarLabel.setVisible(false);
        this.showWaitingAnimationLabel(true);
        SinaWeiboManager.INSTANCE.getFavorites(this.statusListRequestListener);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected int getWaitingLabelId() {
        return CarR.id.favoritesWaitingLabel;
    }

    @Override
    protected int getStatusListId() {
        return CarR.id.favoritesList;
    }

    @Override
    protected int getLastUpdatedLabelId() {
        return CarR.id.favoritesLatestUpdated;
    }

    @Override
    protected void requestDataInAutoRefresher() {
        // Refreshes go through the update listener, which leads to updateCarListAdapter merging
        // rows instead of replacing the list.
        SinaWeiboManager.INSTANCE.getFavorites(this.updateStatusListRequestListener);
    }

    @Override
    protected SinaWeiboPostList getCurrentStatusList() {
        return SinaWeiboManager.INSTANCE.getCurrentFavoritesStatusList();
    }

    @Override
    protected int getErrorMessagelabelId() {
        // Returns -1 instead of a widget id; unlike the nearby posts screen, this one gives no
        // error-message label id.
        return -1;
    }

    /**
     * Refreshes rows in place from a new response; rows past the old end are added, rows past
     * the new end removed, and every status is recorded in the current list.
     */
    @Override
    protected void updateCarListAdapter(JSONArray statusesJsonArray) {
        try {
            JSONObject statusJsonObject;
            StatusEntity statusEntity;
            // The old size is read before the loop adds rows, because the trim loop and the change
            // check both need it. For example, with 5 old rows and 3 new entries, rows 0 to 2 are
            // updated, rows 4 and then 3 are removed, and 3 != 5 triggers a notify. With 3 old
            // rows and 5 new entries, two rows are added.
            int currentStatusListLength = this.statusCarListAdapter.size();
            // Clearing first makes the shared list hold only this response's statuses.
            this.getCurrentStatusList().clear();
            for (int i = 0; i < statusesJsonArray.length(); i++) {
                statusJsonObject = statusesJsonArray.getJSONObject(i);
                // A favourites entry may wrap its status under "status"; that inner object is
                // unwrapped for the parser. Entries without the key are parsed as they are.
                if (statusJsonObject.has("status")){
                    statusJsonObject = statusJsonObject.getJSONObject("status");
                }
                statusEntity = SinaWeiboDataParser.parseStatus(statusJsonObject);
                if (this.statusCarListAdapter.size() > i){
                    //Update view
                    this.statusCarListAdapter.updateItem(i, statusEntity);
                    sLogger.d("Update Hot weibo, user is %s", statusEntity.getUser().getmScreenName());
                } else {
                    this.statusCarListAdapter.addItem(statusEntity);
                }
                this.getCurrentStatusList().addStatusEntityToList(statusEntity);
                
            }
            // remove from the end so the remaining indices stay valid
            for (int i = currentStatusListLength - 1; i >= statusesJsonArray.length(); i--) {
                this.statusCarListAdapter.removeItem(i);
            }
            // The size differs only when rows were added or removed. When lengths are equal, only
            // updateItem runs and no notify is sent.
            if (this.statusCarListAdapter.size() != currentStatusListLength) {
                this.statusCarListAdapter.notifyItemsChanged();
            }
        }
        catch (JSONException e) {
            // Parsing stops at the first bad entry. Rows before it keep their new values, no rows
            // are trimmed, and the shared list holds only the entries parsed so far.
            sLogger.e("Error %s", e.toString());
        }
    }
}
