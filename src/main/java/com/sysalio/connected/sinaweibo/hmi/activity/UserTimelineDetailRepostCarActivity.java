/*
 * Confirm step for a repost started from the user timeline detail screen. It only supplies the
 * layout state and the ids of its question label, content list, separator and OK widget to
 * AbstractConfirmPostingCarActivity, which does the work.
 */
package com.sysalio.connected.sinaweibo.hmi.activity;

import com.sysalio.connected.sinaweibo.hmi.CarR;

/**
 * Confirm repost activity which is followed to detail weibo post.
 * 
 */
public class UserTimelineDetailRepostCarActivity extends
		AbstractConfirmPostingCarActivity {
	@Override
	public int getStateId() {
		return CarR.layout.UserTimelineDetailWeiboConfirmRepost;
	}

	@Override
	protected int getConfirmQuestionLabelId() {
		return CarR.id.UserTimelineDetailWeiboConfirmRepostQuestion;
	}

	@Override
	protected int getPostContentListId() {
		return CarR.id.UserTimelineDetailWeiboConfirmRepostContent;
	}

	@Override
	protected int getSeparatorId() {
		return CarR.id.UserTimelineDetailWeiboConfirmRepostSeparator;
	}

	@Override
	protected int getConfirmSendingOKId() {
		// The OK widget id is the one specific to the user timeline flow.
		return CarR.id.WEIBO_USER_TIMELINE_CONFIRM_REPOST_POST_IT;
	}
}
