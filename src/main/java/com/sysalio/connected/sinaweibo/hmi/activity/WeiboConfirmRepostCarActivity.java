package com.sysalio.connected.sinaweibo.hmi.activity;

/**
 * Confirm repost activity which is followed to detail weibo post.
 * 
 */
public class WeiboConfirmRepostCarActivity extends AbstractConfirmPostingCarActivity {

	/**
	 * Only state and widget ids differ; the confirm-and-repost behaviour is inherited.
	 */
	@Override
	public int getStateId() {
		return 17;
	}

	@Override
	protected int getConfirmQuestionLabelId() {
		return 123;
	}

	@Override
	protected int getPostContentListId() {
		return 125;
	}

	@Override
	protected int getSeparatorId() {
		return 124;
	}

	@Override
	protected int getConfirmSendingOKId() {
		return 130;
	}

}
