/*
 * Confirm step for a repost. It gives AbstractConfirmPostingCarActivity the layout state and the
 * ids of the question label, post content list, separator and OK widget, and adds no behaviour of
 * its own.
 */
package com.sysalio.connected.sinaweibo.hmi.activity;

import com.sysalio.connected.sinaweibo.hmi.CarR;

/**
 * Confirm repost activity which is followed to detail weibo post.
 * 
 */
public class WeiboConfirmRepostCarActivity extends AbstractConfirmPostingCarActivity {

	@Override
	public int getStateId() {
		return CarR.layout.WeiboConfirmRepost;
	}

	@Override
	protected int getConfirmQuestionLabelId() {
		return CarR.id.WeiboConfirmRepostQuestionLabel;
	}

	@Override
	protected int getPostContentListId() {
		return CarR.id.WeiboConfirmRepostContent;
	}

	@Override
	protected int getSeparatorId() {
		return CarR.id.WeiboConfirmRepostSeparator;
	}

	@Override
	protected int getConfirmSendingOKId() {
		// This id names the OK widget of this confirm repost layout.
		return CarR.id.WEIBO_CONFIRM_REPOST_POST_IT;
	}

}
