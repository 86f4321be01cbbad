/*
 * Callbacks that receive a request's response text, or its exceptions.
 */
package com.sysalio.connected.kaixin.net;

import java.io.IOException;

public interface RequestListener {
	public void onComplete(String response);
	public void onIOException(IOException e);
	public void onError(Exception e);
}
