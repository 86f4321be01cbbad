package com.sysalio.connected.sinaweibo.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.ui.widget.CarButton;

/**
 * Specific detail activity for user's timeline.
 * 
 */
public class UserTimelineDetailCarActivity extends AbstractDetailCarActivity {

	private CarButton lastButton;
	private CarButton nextButton;
	private CarButton repostCarButton;

	@Override
	public void onCreate() {
		super.onCreate();

		lastButton = (CarButton) findWidgetById(120);
		lastButton.setOnClickListener(new CarButton.OnClickListener() {
			public void onClick(CarButton button) {
				showLast();
			}
		});

		nextButton = (CarButton) findWidgetById(121);
		nextButton.setOnClickListener(new CarButton.OnClickListener() {
			public void onClick(CarButton button) {
				showNext();
			}
		});

		repostCarButton = (CarButton) findWidgetById(118);
		repostCarButton.setOnClickListener(new CarButton.OnClickListener() {

			public void onClick(CarButton carButton) {
				// Repost does nothing until a post is shown.
				if (mCurrentStatusEntity != null) {
					// Pass the weibo text and weibo id to the next
					// activity.
					Bundle extras = new Bundle();
					// The receiving screen must read these exact key strings.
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
		return 16;
	}

	@Override
	protected int getAuthInfoListId() {
		return 110;
	}

	@Override
	protected int getDetailTextListId() {
		return 112;
	}

	@Override
	protected int getStatusImageId() {
		return 113;
	}

	@Override
	protected int getTimeListId() {
		return 114;
	}

	@Override
	protected int getAddRemoveFavButtonId() {
		return 116;
	}

	@Override
	protected int getReadoutCarButtonId() {
		return 117;
	}
}
