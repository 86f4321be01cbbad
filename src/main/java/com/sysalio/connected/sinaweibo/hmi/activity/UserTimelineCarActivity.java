/*
 * Shows one user's header row and the texts of that user's posts. onStart reads either a
 * "selected_user" or a "selected_status" from the bundle, fills the header adapter, clears the
 * shared user timeline list and requests the timeline by screen name. UserTimelineRequestListener
 * then, on the car thread, fills the string adapter with post texts and the shared list with full
 * entities in the same order. Both rely on mSelectedUser set in onStart. onStop empties both
 * adapters.
 */
package com.sysalio.connected.sinaweibo.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.sinaweibo.connectivity.SinaWeiboManager;
import com.sysalio.connected.sinaweibo.connectivity.SinaWeiboRequestListener;
import com.sysalio.connected.sinaweibo.hmi.CarR;
import com.sysalio.connected.sinaweibo.hmi.adapter.StringCarListAdapter;
import com.sysalio.connected.sinaweibo.model.SinaWeiboUser;
import com.sysalio.connected.sinaweibo.model.StatusEntity;
import com.sysalio.connected.sinaweibo.util.SinaWeiboDataParser;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.weibo.sdk.android.WeiboException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserTimelineCarActivity extends CarActivity {

	static final private Logger sLogger = Logger.getLogger("connected.SinaWeibo");

	private CarLabel waitingAnimationLabel;

	private CarList authInfoCarList;

	/**
	 * Holds the single header row; itemToArray reads only the entity's user.
	 */
	private UserTimelineAuthInfoCarListAdapter authInfoCarListAdapter;

	private CarList userTimelineCarList;

	/**
	 * Holds only post texts; the full entities go to SinaWeiboManager's user timeline list at the
	 * same indexes.
	 */
	private StringCarListAdapter userTimelineCarListAdapter;

	class UserTimelineRequestListener extends SinaWeiboRequestListener {

		@Override
		protected void parseResponse(final String responseString) {

			// All adapter and widget work is posted to the car thread through runOnCarThread.
			getCarApplication().runOnCarThread(new Runnable() {
				public void run() {
					try {

						// A response that fails checkResponse skips parsing but still shows the
						// list and hides the waiting label.
						if (checkResponse(responseString)) {

							JSONObject jsonObj = new JSONObject(responseString);

							if (jsonObj.has("statuses")) {

								// Get all the statuses.
								JSONArray statusesJsonArray = jsonObj
										.getJSONArray("statuses");
								// Only the adapter is cleared here; the shared list was cleared in
								// onStart before the request.
								userTimelineCarListAdapter.clear();

								for (int i = 0; i < statusesJsonArray.length(); i++) {
									// Get the status entity.
									JSONObject statusJsonObj = statusesJsonArray
											.getJSONObject(i);
									StatusEntity statusEntity = SinaWeiboDataParser
											.parseStatus(statusJsonObj);

									// Set the user information to be displayed
									// in
									// the top.
									statusEntity.setUser(mSelectedUser);

									// One text row and one stored entity per element, so a row
									// index also indexes the shared list.
									userTimelineCarListAdapter
											.addItem(statusEntity.getText());
									SinaWeiboManager.INSTANCE
											.getCurrentUserTimelineStatusList()
											.addStatusEntityToList(statusEntity);
								}
							}
						}

						// Update the user status list.
						userTimelineCarListAdapter.notifyItemsChanged();
						userTimelineCarList.setVisible(true);

						// Hide the waiting animation label.
						waitingAnimationLabel.setVisible(false);
					} catch (JSONException e) {
						// On a parse error the following steps are skipped, so the waiting label
						// stays visible and the list stays hidden.
						sLogger.e(e.toString());
					}
				}
			});

		}

		@Override
		protected void handleError(WeiboException e) {
			// Log the error, show the list and hide the waiting animation.
			sLogger.e(e.toString());
			// The list is shown even on error, with whatever rows it already holds.
			getCarApplication().runOnCarThread(new Runnable() {
				public void run() {
					userTimelineCarList.setVisible(true);
					waitingAnimationLabel.setVisible(false);
				}
			});
		}
	}

	/**
	 * Set in onStart and read by the listener when the answer arrives.
	 */
	private SinaWeiboUser mSelectedUser;

	/**
	 * One listener is reused for every request from this screen.
	 */
	private UserTimelineRequestListener userTimelineRequestListener = new UserTimelineRequestListener();

	@Override
	public int getStateId() {
		return CarR.layout.UserTimelineState;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		authInfoCarList = (CarList) findWidgetById(CarR.id.userTimelineUserInfoList);
		userTimelineCarList = (CarList) findWidgetById(CarR.id.userTimelineStatusList);
		userTimelineCarList.setOnItemClickListener(new CarList.OnItemClickListener() {
			
			public void onItemClick(CarList carList, int index) {
				Bundle bundle = new Bundle();
				bundle.putInt("user_timeline_index", index);
				startCarActivity(null, bundle);
			}
		});
		waitingAnimationLabel = (CarLabel) findWidgetById(CarR.id.userTimelineWaitingLabel);

		authInfoCarListAdapter = new UserTimelineAuthInfoCarListAdapter();
		// A placeholder row with an empty user and null text gives the header list a row before
		// any bundle arrives.
		authInfoCarListAdapter.addItem(new StatusEntity(new SinaWeiboUser(),
				null));
		authInfoCarList.setAdapter(authInfoCarListAdapter);
		authInfoCarList.setVisible(true);

		userTimelineCarListAdapter = new StringCarListAdapter();
		userTimelineCarList.setAdapter(userTimelineCarListAdapter);
	}

	@Override
	public void onStart(Bundle bundle) {
		super.onStart(bundle);

		// A missing bundle (shown again coming back from a post) or a bundle with neither key
		// changes nothing and sends no request.
		if (bundle == null) {
			return;
		}
		// "selected_user" is checked first, so a bundle with both keys is handled as a user.
		if (bundle.containsKey("selected_user")) {
			mSelectedUser = (SinaWeiboUser) bundle
					.getSerializable("selected_user");

			authInfoCarListAdapter.clear();
			// An empty string stands in for the text, since the header only shows the user.
			authInfoCarListAdapter.addItem(new StatusEntity(mSelectedUser, ""));
			authInfoCarListAdapter.notifyItemsChanged();

			userTimelineCarList.setVisible(false);
			waitingAnimationLabel.setVisible(true);

			// Fetch user timeline from Weibo server.
			SinaWeiboManager.INSTANCE.getCurrentUserTimelineStatusList()
					.clear();
			// The user timeline is requested by screen name.
			SinaWeiboManager.INSTANCE.getUserTimeline(
					mSelectedUser.getmScreenName(), userTimelineRequestListener);
		} else if (bundle.containsKey("selected_status")) {
			StatusEntity selectedStatus = (StatusEntity) bundle
					.getSerializable("selected_status");
			// The header row shows the passed status itself, and its user becomes mSelectedUser.
			mSelectedUser = selectedStatus.getUser();

			authInfoCarListAdapter.clear();
			authInfoCarListAdapter.addItem(selectedStatus);
			authInfoCarListAdapter.notifyItemsChanged();

			userTimelineCarList.setVisible(false);
			waitingAnimationLabel.setVisible(true);

			// Fetch user timeline from Weibo server.
			SinaWeiboManager.INSTANCE.getCurrentUserTimelineStatusList()
					.clear();
			SinaWeiboManager.INSTANCE.getUserTimeline(
					selectedStatus.getUser().getmScreenName(),
					userTimelineRequestListener);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Empties both adapters; a later start with a null bundle returns early and does not
		// refill them.
		clearUI();
	}

	private void clearUI() {
		authInfoCarListAdapter.clear();
		userTimelineCarListAdapter.clear();
		// Resets the selection to the first row for the next visit.
		userTimelineCarList.setSelection(0);
	}
}
