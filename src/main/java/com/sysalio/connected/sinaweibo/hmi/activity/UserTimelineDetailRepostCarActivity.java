package com.sysalio.connected.sinaweibo.hmi.activity;

/**
 * Confirm repost activity which is followed to detail weibo post.
 * 
 */
public class UserTimelineDetailRepostCarActivity extends
		AbstractConfirmPostingCarActivity {
	/**
	 * Only state and widget ids are set here; the confirm-and-post behaviour is inherited.
	 */
	@Override
	public int getStateId() {
		return 10;
	}

	@Override
	protected int getConfirmQuestionLabelId() {
		return 71;
	}

	@Override
	protected int getPostContentListId() {
		return 73;
	}

	@Override
	protected int getSeparatorId() {
		return 72;
	}

	@Override
	protected int getConfirmSendingOKId() {
		return 78;
	}
}
