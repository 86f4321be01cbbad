/*
 * Confirm step before sending a new post. It supplies its layout state and the ids of the question
 * label, post content, separator and OK widget to AbstractConfirmPostingCarActivity, which does
 * the rest.
 */
package com.sysalio.connected.sinaweibo.hmi.activity;

import com.sysalio.connected.sinaweibo.hmi.CarR;

/**
 * Confirm sending activity.
 *
 */
public class WeiboConfirmSendingCarActivity extends
		AbstractConfirmPostingCarActivity {

	@Override
	public int getStateId() {
		return CarR.layout.WeiboConfirmSending;
	}

	@Override
	protected int getConfirmQuestionLabelId() {
		return CarR.id.WeiboConfirmSendingQuestionLabel;
	}

	@Override
	protected int getPostContentListId() {
		return CarR.id.WeiboConfirmSendingPostContent;
	}

	@Override
	protected int getSeparatorId() {
		return CarR.id.WeiboConfirmSendingSeparator;
	}

	@Override
	protected int getConfirmSendingOKId() {
		// This id names the OK widget of the confirm sending layout.
		return CarR.id.WEIBO_CONFIRM_SENDING_POST_IT;
	}

}
