/*
 * Shows one nearby Weibo user's profile on a car screen and lets the driver follow the user or
 * open the user's timeline. onCreate binds two single-row lists and two toolbar buttons. onStart
 * reads an index from the extras, resolves the user from SinaWeiboManager's current nearby list,
 * and fills the lists and follow button through updateView. A press on the follow button disables
 * it and sends the request; the inner listener then posts back to the car thread to toggle the
 * user's following flag or just re-enable the button. onStop empties both lists.
 */
package com.sysalio.connected.sinaweibo.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.sinaweibo.connectivity.SinaWeiboManager;
import com.sysalio.connected.sinaweibo.connectivity.SinaWeiboRequestListener;
import com.sysalio.connected.sinaweibo.hmi.CarR;
import com.sysalio.connected.sinaweibo.hmi.adapter.StringCarListAdapter;
import com.sysalio.connected.sinaweibo.hmi.adapter.WeiboUserInfoCarListAdapter;
import com.sysalio.connected.sinaweibo.model.SinaWeiboUser;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarToolbarButton;
import com.weibo.sdk.android.WeiboException;

import java.io.IOException;

public class WeiboUsersDetailCarActivity extends CarActivity {

	private static final Logger sLogger = Logger.getLogger("connected.SinaWeibo");

	private CarList weiboUserInfoCarList;
	private final WeiboUserInfoCarListAdapter weiboUserInfoCarListAdpater = new WeiboUserInfoCarListAdapter();
	private CarList weiboUserDescriptionCarList;
	private final StringCarListAdapter weiboUserDescriptionListAdapter = new StringCarListAdapter();

	private CarToolbarButton weiboUserViewTimelineCarButton;
	private CarToolbarButton weiboUserFollowUnfollowCarButton;
	/**
	 * Drawable id last put on the follow button, written wherever the icon changes.
	 */
	private int mButtonFollowId;

	/**
	 * Position in SinaWeiboManager's current nearby user list, taken from the start extras.
	 */
	private int mSelectedIndex;
	/**
	 * Null until onStart resolves a user; while null, updateView leaves the lists untouched and
	 * the timeline button does nothing.
	 */
	private SinaWeiboUser mSelectedUser;

	/**
	 * One listener instance serves every follow request made from this screen, and its callbacks
	 * act on this activity's follow button.
	 */
	private final WeiboUserFollowRequestListener mWeiboUserFollowRequestListener =
			new WeiboUserFollowRequestListener();

	@Override
	public int getStateId() {
		return CarR.layout.WeiboNearbyUserDetailViewState;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Widgets are looked up once, so these ids must exist in the layout returned by
		// getStateId.
		weiboUserInfoCarList = (CarList) findWidgetById(CarR.id.weiboUserInfoList);
		weiboUserInfoCarList.setAdapter(weiboUserInfoCarListAdpater);

		weiboUserDescriptionCarList = (CarList) findWidgetById(CarR.id.weiboUserDescriptionList);
		weiboUserDescriptionCarList.setAdapter(weiboUserDescriptionListAdapter);

		weiboUserViewTimelineCarButton =
				(CarToolbarButton) findWidgetById(CarR.id.BTN_RHMI_WEIBO_PEOPLE_PROFILE_VIEW_TIMELINE);
		weiboUserViewTimelineCarButton.setOnClickListener(new CarButton.OnClickListener() {
			@Override
			public void onClick(CarButton button) {
				// start a user timeline activity, only when a user is shown; otherwise the user
				// timeline gets no data and stays as it is.
				if (mSelectedUser != null) {
					Bundle activityExtra = new Bundle();
					// The selected user is handed to the next screen through the bundle.
					activityExtra.putSerializable("selected_user", mSelectedUser);
					startCarActivity(null, activityExtra);
				}
			}
		});

		weiboUserFollowUnfollowCarButton =
				(CarToolbarButton) findWidgetById(CarR.id.BTN_RHMI_WEIBO_PEOPLE_PROFILE_VIEW_FOLLOW_UNFOLLOW);
		// Initial icon only; setFollowButton replaces it from the user's actual following flag
		// once a user is shown.
		weiboUserFollowUnfollowCarButton.setImage(CarR.drawable.ICON_A4A_SINAWEIBO_FOLLOW);

		weiboUserFollowUnfollowCarButton.setVisible(true);
		weiboUserFollowUnfollowCarButton.setOnClickListener(new CarButton.OnClickListener() {
			@Override
			public void onClick(CarButton button) {
				// Disabling the button first blocks a second follow request while one is pending.
				// The success path, a failed request or a later setFollowButton enables it again.
				weiboUserFollowUnfollowCarButton.setEnabled(false);
				// follow
				SinaWeiboManager.INSTANCE.followUser(mSelectedUser, mWeiboUserFollowRequestListener);
			}
		});
	}
	@Override
	public void onStart(final Bundle _extra) {
		super.onStart(_extra);

		if (_extra != null) {
			mSelectedIndex = -1;
			// Bundle.getInt returns 0 for an absent key, so the -1 written above is always
			// replaced and a missing index selects the first nearby user.
			mSelectedIndex = _extra.getInt("nearby_user_index");
			// A negative index skips the lookup and keeps whichever user was selected before.
			if (mSelectedIndex >= 0) {
				mSelectedUser = SinaWeiboManager.INSTANCE.getCurrentNearbyUserList().getUserByIndex(mSelectedIndex);
			}
		}

		// Runs even with null extras, so a restart without extras refills the lists that onStop
		// cleared with the previously selected user.
		updateView();
	}

	private void updateView() {
		sLogger.d("Start updateView");
		if (mSelectedUser != null) {
			updateUserInfo();
			updateUserDescription();
			setFollowButton();
		}
		sLogger.i("End updateView");
	}

	private void updateUserInfo() {
		// Clear, add and notify leave the list with exactly one row, the selected user.
		weiboUserInfoCarListAdpater.clear();
		weiboUserInfoCarListAdpater.addItem(mSelectedUser);
		weiboUserInfoCarListAdpater.notifyItemsChanged();
	}

	private void updateUserDescription() {
		weiboUserDescriptionListAdapter.clear();
		// One row holding the user's text; a null text shows as an empty row through
		// StringCarListAdapter.
		weiboUserDescriptionListAdapter.addItem(mSelectedUser.getmText());
		weiboUserDescriptionListAdapter.notifyItemsChanged();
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
		// Only the lists are emptied; mSelectedUser and mSelectedIndex are kept for the next
		// onStart.
		clearUI();
	}

	private void clearUI() {
		weiboUserInfoCarListAdpater.clear();;
		weiboUserDescriptionListAdapter.clear();
		weiboUserInfoCarListAdpater.notifyItemsChanged();
		weiboUserDescriptionListAdapter.notifyItemsChanged();
	}

	/**
	 * Sets icon and tooltip from the user's stored flag: a followed user gets the unfollow icon,
	 * anyone else the follow icon; both paths re-enable the button.
	 */
	private void setFollowButton() {
		if (mSelectedUser.ismFollowing()) {
			weiboUserFollowUnfollowCarButton.setImage(CarR.drawable.ICON_A4A_SINAWEIBO_UNFOLLOW);
			mButtonFollowId = CarR.drawable.ICON_A4A_SINAWEIBO_UNFOLLOW;
			weiboUserFollowUnfollowCarButton.setToolTipText(CarR.string.SID_RHMI_WEIBO_TEXT_UNFOLLOW);
		} else {
			weiboUserFollowUnfollowCarButton.setImage(CarR.drawable.ICON_A4A_SINAWEIBO_FOLLOW);
			mButtonFollowId = CarR.drawable.ICON_A4A_SINAWEIBO_FOLLOW;
			weiboUserFollowUnfollowCarButton.setToolTipText(CarR.string.SID_RHMI_WEIBO_TEXT_FOLLOW);
		}
		weiboUserFollowUnfollowCarButton.setEnabled(true);
	}

	/**
	 * Runs after a successful request and inverts the local flag without reading the status back,
	 * e.g. false becomes true and the button switches to the unfollow icon and tooltip.
	 */
	private void notifyFollowStatusChanged() {
		if (mSelectedUser.ismFollowing()) {
			mSelectedUser.setmFollowing(false);
			weiboUserFollowUnfollowCarButton.setImage(CarR.drawable.ICON_A4A_SINAWEIBO_FOLLOW);
			mButtonFollowId = CarR.drawable.ICON_A4A_SINAWEIBO_FOLLOW;
			weiboUserFollowUnfollowCarButton.setToolTipText(CarR.string.SID_RHMI_WEIBO_TEXT_FOLLOW);
		} else {
			mSelectedUser.setmFollowing(true);
			weiboUserFollowUnfollowCarButton.setImage(CarR.drawable.ICON_A4A_SINAWEIBO_UNFOLLOW);
			mButtonFollowId = CarR.drawable.ICON_A4A_SINAWEIBO_UNFOLLOW;
			weiboUserFollowUnfollowCarButton.setToolTipText(CarR.string.SID_RHMI_WEIBO_TEXT_UNFOLLOW);
		}
		weiboUserFollowUnfollowCarButton.setEnabled(true);
	}

	class WeiboUserFollowRequestListener extends SinaWeiboRequestListener {

		@Override
		public void parseResponse(String _response) {
			// change the follow status
			getCarApplication().runOnCarThread(new Runnable() {

				@Override
				public void run() {
					notifyFollowStatusChanged();
				}
			});
		}

		@Override
		public void onIOException(IOException e) {
			// Each of the three error callbacks only re-enables the button; the user's following
			// flag stays unchanged.
			enableFollowButtonOnCarThread();
		}

		@Override
		public void onError(WeiboException e) {
			enableFollowButtonOnCarThread();
		}

		@Override
		protected void handleError(WeiboException _error) {
			enableFollowButtonOnCarThread();
		}

		private void enableFollowButtonOnCarThread() {
			getCarApplication().runOnCarThread(new Runnable() {

				@Override
				public void run() {
					weiboUserFollowUnfollowCarButton.setEnabled(true);
				}
			});
		}
	}
}
