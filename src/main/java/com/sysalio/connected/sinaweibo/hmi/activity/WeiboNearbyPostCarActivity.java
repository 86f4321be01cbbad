/*
 * Nearby posts list screen on AbstractStatusListCarActivity, following the same request flow as
 * favourites: an initial listener in onStart and an update listener on auto refresh. It also
 * supplies an error-message label id. updateCarListAdapter parses each array entry directly as a
 * status, updates existing rows by index, adds or trims rows at the end, and notifies only when
 * the row count changed. A row click passes the index under "nearby_post_index".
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

public class WeiboNearbyPostCarActivity extends AbstractStatusListCarActivity {
    
    
    @Override
    public int getStateId() {
        return CarR.layout.WeiboNearbyPostsState;
    }
    
    @Override
    public void onCreate() {
        super.onCreate();

        this.statusCarList.setOnItemClickListener(new CarList.OnItemClickListener() {

            @Override
            public void onItemClick(CarList carList, int index) {
                Bundle data = new Bundle();
                data.putInt("nearby_post_index", index);
                WeiboNearbyPostCarActivity.this.startCarActivity(null, data);
            }
        });
    }
    
    @Override
    public void onStart(Bundle bundle) {
        super.onStart(bundle);

        // Hides stale rows and the timestamp and shows the waiting label before the nearby posts
        // request is sent.
        this.statusCarList.setVisible(false);
        this.lastUpdatedCarLabel.setVisible(false);
        this.showWaitingAnimationLabel(true);
        SinaWeiboManager.INSTANCE.getNearbyPosts(this.statusListRequestListener);
    }
    
    @Override
    public void onStop() {
        super.onStop();
    }
    
    @Override
    protected int getWaitingLabelId() {
        return CarR.id.nearbyPostsWaitingLabel;
    }
    
    @Override
    protected int getStatusListId() {
        return CarR.id.nearbyPostsList;
    }
    
    @Override
    protected int getLastUpdatedLabelId() {
        return CarR.id.nearbyPostsLastUpdated;
    }
    
    @Override
    protected SinaWeiboPostList getCurrentStatusList() {
        return SinaWeiboManager.INSTANCE.getCurrentNearbyPostsStatusList();
    }

    @Override
    protected int getErrorMessagelabelId() {
        return CarR.id.nearbyPostsErrorMessageLabel;
    }

    @Override
    protected void updateCarListAdapter(JSONArray statusesJsonArray) {
        try {
            // Set only when rows are added or removed; in-place updates alone leave it false, so
            // notifyItemsChanged is skipped.
            boolean needUpdateStatusList = false;
            int newStatusListlength = statusesJsonArray.length();
            // Captured before any addItem call, so the branch at each index compares against the
            // old row count, not the growing size.
            int currentStatusListLength = this.statusCarListAdapter.size();
            JSONObject statusJsonObject;
            StatusEntity statusEntity;
            // The shared nearby-post list is rebuilt from scratch in response order, alongside the
            // adapter rows.
            this.getCurrentStatusList().clear();
            for (int i = 0; i < newStatusListlength; i++) {
                statusJsonObject = statusesJsonArray.getJSONObject(i);
                statusEntity = SinaWeiboDataParser.parseStatus(statusJsonObject);
                if (i < currentStatusListLength){
                    //Update view
                    this.statusCarListAdapter.updateItem(i, statusEntity);
                    sLogger.d("Update nearby weibo, user is %s", statusEntity.getUser().getmScreenName());
                }
                else {
                    needUpdateStatusList = true;
                    this.statusCarListAdapter.addItem(statusEntity);
                    sLogger.d("add nearby weibo, user is %s", statusEntity.getUser().getmScreenName());
                }
                this.getCurrentStatusList().addStatusEntityToList(statusEntity);
            }
            
            // For example, with 4 old rows and 2 new entries, rows 3 and then 2 are removed and
            // the flag is set.
            if (newStatusListlength < currentStatusListLength){
                // remove from the end so the remaining indices stay valid
                for (int i = currentStatusListLength - 1; i >= newStatusListlength; i--) {
                    this.statusCarListAdapter.removeItem(i);
                }
                needUpdateStatusList = true;
            }

            if (needUpdateStatusList) {
                this.statusCarListAdapter.notifyItemsChanged();
            }

        }
        catch (JSONException e) {
            // A malformed entry ends the merge early. Rows handled before it stay updated, and no
            // trimming or notify happens.
            sLogger.e("Error %s", e.toString());
        }
    }

    @Override
    protected void requestDataInAutoRefresher() {
        // Auto refresh uses the update listener, so its responses reach this class's merge logic.
        SinaWeiboManager.INSTANCE.getNearbyPosts(this.updateStatusListRequestListener);
    }
    
}
