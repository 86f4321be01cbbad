/*
 * Shows the current hot posts. onStart hides the list, shows the waiting label and requests the
 * hot posts. The auto refresher asks for the whole hot list again through
 * updateStatusListRequestListener. updateCarListAdapter rewrites the stored hot posts list from
 * each answer and brings the adapter to the same rows in place: it updates existing rows, adds
 * extra ones and removes the ones left over.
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

public class HotPostsCarActivity extends AbstractStatusListCarActivity {

	public HotPostsCarActivity() {
		super();
	}

	@Override
	public int getStateId() {
		return CarR.layout.hotPostsState;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The row position is passed under "hotpost_index", and no activity class is given.
		statusCarList.setOnItemClickListener(new CarList.OnItemClickListener() {
			public void onItemClick(CarList carList, int position) {
				Bundle bundle = new Bundle();
				bundle.putInt("hotpost_index", position);
				startCarActivity(null, bundle);
			}
		});
	}

	@Override
	public void onStart(Bundle bundle) {
		super.onStart(bundle);

		// Clean up the car UI.
		statusCarList.setVisible(false);
		lastUpdatedCarLabel.setVisible(false);
		showWaitingAnimationLabel(true);

		// Each start requests the full list again; there is no since id here.
		SinaWeiboManager.INSTANCE.getHotPosts(statusListRequestListener);
	}

	@Override
	protected int getStatusListId() {
		return CarR.id.hotPostsList;
	}

	@Override
	protected int getErrorMessagelabelId() {
		return -1;
	}

	@Override
	protected int getWaitingLabelId() {
		return CarR.id.hotPostsWaitingLabel;
	}

	@Override
	protected int getLastUpdatedLabelId() {
		return CarR.id.hotPostslastUpdated;
	}

	@Override
	protected SinaWeiboPostList getCurrentStatusList() {
		return SinaWeiboManager.INSTANCE.getCurrentHotPostsStatusList();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void updateCarListAdapter(JSONArray statusesJsonArray) {
		try {
			// Taken before the loop changes the adapter. It sets where trailing rows are removed
			// from and whether a notify is needed.
			int currentStatusListLength = statusCarListAdapter.size();
			// The stored list is emptied and refilled in row order.
			getCurrentStatusList().clear();

			for (int i = 0; i < statusesJsonArray.length(); i++) {
				JSONObject statusObject = statusesJsonArray.getJSONObject(i);
				if (statusObject.has("status")) {
					statusObject = statusObject
							.getJSONObject("status");
				}
				StatusEntity statusEntity = SinaWeiboDataParser
						.parseStatus(statusObject);
				// Rows that exist are updated; posts past the adapter's current size get a new
				// row.
				if (statusCarListAdapter.size() > i) {
					// Update hot weibos one by one into the UI/weibo list.
					statusCarListAdapter.updateItem(i, statusEntity);
					sLogger.d("Update Hot weibo, user is %s", statusEntity
							.getUser().getmScreenName());
				} else {
					statusCarListAdapter.addItem(statusEntity);
				}
				getCurrentStatusList().addStatusEntityToList(statusEntity);
			}
			// remove from the end so the remaining indices stay valid
			for (int i = currentStatusListLength - 1; i >= statusesJsonArray.length(); i--) {
				statusCarListAdapter.removeItem(i);
			}
			// When the row count is unchanged no notify is sent, and only updateItem has touched
			// the rows.
			if (statusCarListAdapter.size() != currentStatusListLength) {
				statusCarListAdapter.notifyItemsChanged();
			}
		} catch (JSONException e) {
			// A failing element stops the loop, leaving the stored list with only the posts before
			// it and the adapter partly updated.
			sLogger.e("Error %s", e.toString());
		}
	}

	@Override
	protected void requestDataInAutoRefresher() {
		// Asks for the whole hot list, not only posts after a since id.
		SinaWeiboManager.INSTANCE.getHotPosts(updateStatusListRequestListener);
	}
}
