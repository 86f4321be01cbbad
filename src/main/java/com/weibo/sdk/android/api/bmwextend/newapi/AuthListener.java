/*
 * Weibo auth callback with all three handlers empty, so cancel, completion and errors are ignored
 * unless a subclass overrides them.
 */
package com.weibo.sdk.android.api.bmwextend.newapi;

import android.os.Bundle;

import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class AuthListener implements WeiboAuthListener {

	@Override
	public void onCancel() {
	}

	@Override
	public void onComplete(Bundle values) {
	}

	@Override
	public void onWeiboException(WeiboException e) {
	}
}
