package com.sysalio.connected.sinaweibo.hmi.activity;

/**
 * Confirm sending activity.
 *
 */
public class WeiboConfirmSendingCarActivity extends
		AbstractConfirmPostingCarActivity {

	/**
	 * Only state and widget ids are set here; the confirm-and-send behaviour is inherited.
	 */
	@Override
	public int getStateId() {
		return 9;
	}

	@Override
	protected int getConfirmQuestionLabelId() {
		return 60;
	}

	@Override
	protected int getPostContentListId() {
		return 62;
	}

	@Override
	protected int getSeparatorId() {
		return 61;
	}

	@Override
	protected int getConfirmSendingOKId() {
		return 67;
	}

}
