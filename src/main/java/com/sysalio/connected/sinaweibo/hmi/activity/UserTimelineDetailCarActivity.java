/*
 * Detail screen for a post from a user's timeline: it hands the base detail activity the widget
 * ids of this layout and adds three buttons. The last and next buttons call the base class's
 * showLast and showNext. The repost button passes the current post's text and id on in a bundle,
 * but only when a post is shown.
 */
package com.sysalio.connected.sinaweibo.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.sinaweibo.hmi.CarR;
import com.sysalio.connected.ui.widget.CarButton;

/**
 * Specific detail activity for user's timeline.
 * 
 */
public class UserTimelineDetailCarActivity extends AbstractDetailCarActivity {

	/**
	 * Moves to the previous post through the base class.
	 */
	private CarButton lastButton;
	/**
	 * Moves to the following post through the base class.
	 */
	private CarButton nextButton;
	/**
	 * Starts the repost flow for the post now shown.
	 */
	private CarButton repostCarButton;

	@Override
	public void onCreate() {
		super.onCreate();

		lastButton = (CarButton) findWidgetById(CarR.id.userTimelineDetailLastButton);
		lastButton.setOnClickListener(new CarButton.OnClickListener() {
			public void onClick(CarButton button) {
				showLast();
			}
		});

		nextButton = (CarButton) findWidgetById(CarR.id.userTimelineDetailNextButton);
		nextButton.setOnClickListener(new CarButton.OnClickListener() {
			public void onClick(CarButton button) {
				showNext();
			}
		});

		repostCarButton = (CarButton) findWidgetById(CarR.id.userTimelineDetailRepostButton);
		repostCarButton.setOnClickListener(new CarButton.OnClickListener() {

			public void onClick(CarButton carButton) {
				// While no post is loaded, a click does nothing.
				if (mCurrentStatusEntity != null) {
					// Pass the weibo text and weibo id to the next
					// activity.
					Bundle extras = new Bundle();
					// The text and id go under fully qualified keys, and no activity class is
					// given.
					extras.putString("com.sysalio.connected.sinaweibo.WEIBO_TEXT",
							mCurrentStatusEntity.getText());
					extras.putLong("com.sysalio.connected.sinaweibo.STATUS_ID",
							mCurrentStatusEntity.getId());
					startCarActivity(null, extras);
				}
			}
		});
	}

	@Override
	public int getStateId() {
		return CarR.layout.UserTimelineDetailState;
	}

	@Override
	protected int getAuthInfoListId() {
		// Each getter below gives the base class a widget id from this screen's layout.
		return CarR.id.userTimelineDetailAuthInfo;
	}

	@Override
	protected int getDetailTextListId() {
		return CarR.id.userTimelineDetailTextList;
	}

	@Override
	protected int getStatusImageId() {
		return CarR.id.userTimelineDetailImage1;
	}

	@Override
	protected int getTimeListId() {
		return CarR.id.userTimelineDetailTimeList;
	}

	@Override
	protected int getAddRemoveFavButtonId() {
		return CarR.id.userTimelineDetailAddRemoveFavButton;
	}

	@Override
	protected int getReadoutCarButtonId() {
		return CarR.id.userTimelineReadoutButton;
	}
}
