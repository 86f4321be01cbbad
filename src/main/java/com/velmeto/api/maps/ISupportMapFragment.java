/*
 * Lifecycle contract for provider map fragments. SupportMapFragment forwards each Fragment
 * callback to the matching method here, and getVelmeTo supplies the map object that
 * SupportMapFragment.getMap returns.
 */
package com.velmeto.api.maps;

import android.app.Activity;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface ISupportMapFragment {
	public VelmeTo getVelmeTo();
	public void onActivityCreatedBMW(Bundle savedInstanceState);
	public void onAttachBMW(Activity activity);
	public void onCreateBMW(Bundle savedInstanceState);
	public View onCreateViewBMW(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
	public void onDestroyBMW();
	public void onDestroyViewBMW();
	public void onInflateBMW(Activity activity, AttributeSet attrs, Bundle savedInstanceState);
	public void onLowMemoryBMW();
	public void onPauseBMW();
	public void onResumeBMW();
	public void onSaveInstanceStateBMW(Bundle outState);
	public void setArgumentsBMW(Bundle args);
}
