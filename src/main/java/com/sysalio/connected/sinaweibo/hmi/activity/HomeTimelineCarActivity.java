/*
 * Shows a timeline of posts for one chosen group: all posts, the logged-in user's own posts, or a
 * friend group picked on another screen. onCreate finds the widgets and sets mGroupID to the "all"
 * group. onStart then hides the list, shows the waiting label and asks SinaWeiboManager for the
 * matching timeline through statusListRequestListener. onStatusListFinished writes the group name
 * into the single-row group list and shows it. A click on that row opens FriendGroupCarActivity,
 * and its result switches mGroupID and requests the new group. The auto refresher asks for posts
 * after the first stored post, and updateCarListAdapter merges them into the shared home timeline
 * list.
 */
package com.sysalio.connected.sinaweibo.hmi.activity;

import android.os.Bundle;
import android.util.Log;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.sinaweibo.Constants;
import com.sysalio.connected.sinaweibo.DynTexts;
import com.sysalio.connected.sinaweibo.connectivity.SinaWeiboManager;
import com.sysalio.connected.sinaweibo.hmi.CarR;
import com.sysalio.connected.sinaweibo.hmi.adapter.FriendGroupCarListAdapter;
import com.sysalio.connected.sinaweibo.model.FriendGroup;
import com.sysalio.connected.sinaweibo.model.SinaWeiboPostList;
import com.sysalio.connected.sinaweibo.model.StatusEntity;
import com.sysalio.connected.sinaweibo.util.SinaWeiboDataParser;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.util.localization.LocalizationManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeTimelineCarActivity extends AbstractStatusListCarActivity {

	static final private Logger sLogger = Logger.getLogger("connected.SinaWeibo");

	/**
	 * Holds exactly one row, index 0, which shows the selected group and is overwritten with
	 * updateItem(0, ...).
	 */
	private final FriendGroupCarListAdapter friendGroupCarListAdapter = new FriendGroupCarListAdapter(
			CarR.drawable.ICON_A4A_SINAWEIBO_GROUP);

	/**
	 * One-row list that shows the current group name; a click on it opens the group picker.
	 */
	private CarList selectedGroupCarList;

	/**
	 * Chooses the request: GROUP_ALL_ID gives the home timeline, GROUP_MYSELF_ID gives the
	 * logged-in user's timeline, and any other value is sent as a friend group id. It is null
	 * until onCreate runs, so onCreate must come before onStart or the auto refresher.
	 */
	private String mGroupID;
	/**
	 * Names of the two fixed groups are localized again on each start; a friend group name comes
	 * from the picker's result bundle.
	 */
	private String mGroupName;

	@Override
	public int getStateId() {
		return CarR.layout.homeTimeline;
	}

	public HomeTimelineCarActivity() {
		super();

		// Both fields are still null at this point, so the placeholder row holds nulls until
		// onStatusListFinished replaces row 0.
		friendGroupCarListAdapter.addItem(new FriendGroup(mGroupID, mGroupName));
		friendGroupCarListAdapter.setSelected(0);
	}

	@Override
	public void onCreate() {
		super.onCreate();

		selectedGroupCarList = (CarList) findWidgetById(CarR.id.selectedGroupList);
		selectedGroupCarList.setAdapter(friendGroupCarListAdapter);
		selectedGroupCarList.setVisible(false);
		// The clicked index is ignored, because the list only ever has the one group row.
		selectedGroupCarList.setOnItemClickListener(new CarList.OnItemClickListener() {

			public void onItemClick(CarList carList, int index) {
				startCarActivityForResult(FriendGroupCarActivity.class,
						Constants.RequestCode.SELECT_GROUP.getCode(), null);
			}
		});

		// The row position is passed under "timeline_index", and no activity class is given.
		statusCarList.setOnItemClickListener(new CarList.OnItemClickListener() {

			public void onItemClick(CarList carList, int position) {
				Log.i("moon", "index = " + position);
				Bundle bundle = new Bundle();
				bundle.putInt("timeline_index", position);
				startCarActivity(null, bundle);
			}
		});
		
		String locale = LocalizationManager
				.getLocaleString(getCarApplication().getAndroidContext());
		// The "all" group is the default until the picker returns another one.
		mGroupID = Constants.GROUP_ALL_ID;
		
		mGroupName = DynTexts.getLocalizedText(Constants.GROUP_ALL_NAME_ID, locale);
	}

	@Override
	public void onStart(Bundle bundle) {
		super.onStart(bundle);
		
		String locale = LocalizationManager
				.getLocaleString(getCarApplication().getAndroidContext());
		
		// Clean up the car UI.
		statusCarList.setVisible(false);
		lastUpdatedCarLabel.setVisible(false);
		// The group row stays hidden until a timeline answer reaches onStatusListFinished.
		selectedGroupCarList.setVisible(false);
		showWaitingAnimationLabel(true);

		// Request data if required.
		if (mGroupID.equals(Constants.GROUP_ALL_ID)) {
			// Re-read on every start, so the shown name follows the current locale.
			mGroupName = DynTexts.getLocalizedText(Constants.GROUP_ALL_NAME_ID, locale);
			SinaWeiboManager.INSTANCE.getHomeTimeline(statusListRequestListener);
			sLogger.d("Hometimeling get all weibo");
		} else if(mGroupID.equals(Constants.GROUP_MYSELF_ID)) {
			mGroupName = DynTexts.getLocalizedText(Constants.GROUP_MYSELF_NAME_ID, locale);
			// 0L is passed as the since id, where the auto refresher passes the id of the first
			// stored post.
			SinaWeiboManager.INSTANCE.getLoggedInUserTimeline(0L,
					statusListRequestListener);
			sLogger.d("Hometimeling get myself weibo");
		} else {
			// mGroupName is left as the picker set it, because there is no fixed localized name
			// for a friend group.
			SinaWeiboManager.INSTANCE.getFriendGroupTimeline(mGroupID,
					statusListRequestListener);
			sLogger.d("Hometimeling get friend group weibo");
		}
	}

	@Override
	protected void onStatusListFinished() {
		super.onStatusListFinished();
		
		// Refresh and show group name.
		friendGroupCarListAdapter.updateItem(0, new FriendGroup(mGroupID, mGroupName));
		// This is the only place in this class that makes the group row visible, so the shown name
		// always belongs to the timeline just loaded.
		selectedGroupCarList.setVisible(true);
		sLogger.d("Max Row count of selectedGroupCarList is %d", Integer.valueOf(selectedGroupCarList.getMaxRowCount()));
	}

	// Specific routine to update CarList adapter data set
	@Override
	protected void updateCarListAdapter(JSONArray statusesJsonArray) {
		// Each array element is parsed into a StatusEntity in array order. The batch is then added
		// to the stored list at index 0, and the adapter is refilled from the whole stored list.
		try {
			List<StatusEntity> updateStatusEntities = new ArrayList<StatusEntity>();

			for (int i = 0; i < statusesJsonArray.length(); i++) {
				JSONObject statusObject = statusesJsonArray.getJSONObject(i);
				// An element may wrap the post under "status"; without that key the element is
				// treated as the post itself.
				if (statusObject.has("status")) {
					statusObject = statusObject
							.getJSONObject("status");
				}
				StatusEntity statusEntity = SinaWeiboDataParser
						.parseStatus(statusObject);
				updateStatusEntities.add(statusEntity);
				sLogger.d("Auto refresh, user : %s, text : %s",
						statusEntity.getUser().getmScreenName(),
						statusEntity.getText());
			}
			
			// An empty answer changes neither the stored list nor the adapter.
			if(updateStatusEntities.size()!=0) {
				// Add the new status list into the current weibo list.
				getCurrentStatusList().addAllStatusEntitiesToList(0,
						updateStatusEntities);

				// Refresh the car list UI.
				if (statusCarListAdapter != null) {
					// Clearing and re-inserting the whole list, instead of only the new rows,
					// keeps each row index equal to that post's index in the stored list.
					statusCarListAdapter.clear();
					statusCarListAdapter.insertItems(0, getCurrentStatusList()
							.getmPostList());
					statusCarListAdapter.notifyItemsChanged();
				}
			}
		} catch (JSONException e) {
			// Entities are only added after the loop ends, so a parse error on any element drops
			// the whole batch.
			sLogger.e(e.toString());
		}
	}

	@Override
	public void onCarActivityResult(int requestCode, int resultCode,
			Bundle bundle) {

		super.onCarActivityResult(requestCode, resultCode, bundle);

		if (resultCode == RESULT_OK) {

			// Result from FriendGroupCarActivity
			if (requestCode == Constants.RequestCode.SELECT_GROUP.getCode()) {

				// Without a bundle nothing changes and no request is sent.
				if (bundle != null) {
					// The same hiding steps as onStart, so the old group's posts are not shown
					// while the new ones load.
					statusCarList.setVisible(false);
					lastUpdatedCarLabel.setVisible(false);
					selectedGroupCarList.setVisible(false);
					showWaitingAnimationLabel(true);

					// Selected group id and name.
					mGroupID = bundle.getString(Constants.BundleKey.FRIEND_GROUP_ID.getName());
					// Bundle.getString gives null if the key is missing.
					mGroupName = bundle.getString(Constants.BundleKey.FRIEND_GROUP_NAME.getName());

					// Get the friend group timeline, with a new listener: the answer to onStart's
					// request for the group before it may come later and is then dropped.
					statusListRequestListener = new StatusListRequestListener();
					// The id from the picker always goes to the friend group request here,
					// whatever its value.
					SinaWeiboManager.INSTANCE.getFriendGroupTimeline(mGroupID,
							statusListRequestListener);
				}
			}
		}
	}

	@Override
	protected int getStatusListId() {
		return CarR.id.homeTimelineList;
	}

	@Override
	protected int getErrorMessagelabelId() {
		// Returns -1 instead of a widget id, unlike the other label getters.
		return -1;
	}

	@Override
	protected int getWaitingLabelId() {
		return CarR.id.homeTimelineWaitingLabel;
	}

	@Override
	protected int getLastUpdatedLabelId() {
		return CarR.id.lastUpdated;
	}

	@Override
	protected SinaWeiboPostList getCurrentStatusList() {
		return SinaWeiboManager.INSTANCE.getCurrentHomeTimelineStatusList();
	}

	@Override
	protected void requestDataInAutoRefresher() {
		// The since id stays 0 when there is no stored list or it holds no posts. Otherwise it is
		// the id of the entry from getPostById(0), e.g. 4100 if that entry has id 4100.
		long id = 0;
		if (getCurrentStatusList() != null
				&& getCurrentStatusList().getPostCount() > 0) {
			id = getCurrentStatusList().getPostById(0).getId();
		}

		// The same three-way choice as onStart, but with the since id and
		// updateStatusListRequestListener instead of statusListRequestListener.
		if (mGroupID.equals(Constants.GROUP_ALL_ID)) {
			SinaWeiboManager.INSTANCE.getHomeTimeline(id,
					updateStatusListRequestListener);
			sLogger.d("Auto refresh for home timeline since weibo id %s",
					Long.toString(id));
		} else if (mGroupID.equals(Constants.GROUP_MYSELF_ID)) {
			SinaWeiboManager.INSTANCE.getLoggedInUserTimeline(id,
					updateStatusListRequestListener);
			sLogger.d(
					"Auto refresh for user self timeline since weibo id %s",
					Long.toString(id));
		} else {
			SinaWeiboManager.INSTANCE.getFriendGroupTimeline(mGroupID, id, updateStatusListRequestListener);
			sLogger.d("Auto refresh home timeline for group %s since weibo id %s", mGroupID, Long.toString(id));
		}
	}

	/**
	 * These three overrides only pass on to the base class.
	 */
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
