/*
 * Forwards each Fragment lifecycle callback to a provider-specific ISupportMapFragment delegate
 * after calling super; onCreateView instead returns the delegate's view. The delegate is created
 * lazily in onAttach or onInflate, whichever runs first, and the other callbacks rely on one of
 * those having run.
 */
package com.velmeto.api.maps;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velmeto.api.VelmeToAPIManager;

/**
 * A Fragment that delegates to a provider fragment, chosen on first attach or inflate from the
 * VelmeToAPIManager API type.
 */
public class SupportMapFragment extends Fragment {
	/**
	 * Null until onAttach or onInflate; once set, it is kept for the fragment's life.
	 */
	private ISupportMapFragment mSupportMapFragment;
	
	/**
	 * Requires the delegate, so call this only after the fragment has been attached or inflated.
	 */
	public VelmeTo getMap(){
		return mSupportMapFragment.getVelmeTo();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mSupportMapFragment.onActivityCreatedBMW(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The delegate must exist before its own onAttach is forwarded, so initialization comes
		// first.
		initMapFragmentIfNeeded(activity);
		mSupportMapFragment.onAttachBMW(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSupportMapFragment.onCreateBMW(savedInstanceState);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// super is not called; the view shown is whatever the delegate builds.
		return mSupportMapFragment.onCreateViewBMW(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		// Skips forwarding when no delegate was ever created.
		if (mSupportMapFragment != null) {
			mSupportMapFragment.onDestroyViewBMW();
		}
		super.onDestroyView();
	}

	@Override
	public void onInflate(Activity activity, AttributeSet attrs,
			Bundle savedInstanceState) {
		super.onInflate(activity, attrs, savedInstanceState);
		// For fragments declared in a layout, onInflate can run before onAttach, so the delegate
		// may be created here instead.
		initMapFragmentIfNeeded(activity);
		mSupportMapFragment.onInflateBMW(activity, attrs, savedInstanceState);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		mSupportMapFragment.onLowMemoryBMW();
	}

	@Override
	public void onPause() {
		super.onPause();
		mSupportMapFragment.onPauseBMW();
	}

	@Override
	public void onResume() {
		super.onResume();
		mSupportMapFragment.onResumeBMW();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mSupportMapFragment.onSaveInstanceStateBMW(outState);
	}

	@Override
	public void setArguments(Bundle args) {
		super.setArguments(args);
		// Before attach or inflate there is no delegate yet; the arguments are passed on when it is created.
		if (mSupportMapFragment != null) {
			mSupportMapFragment.setArgumentsBMW(args);
		}
	}
	
	private void initMapFragmentIfNeeded(Activity activity){
		if (mSupportMapFragment == null) {
			// The manager is initialized with the activity first because the factory reads the API
			// type from it.
			VelmeToAPIManager.INSTANCE.initVelmeToAPIManager(activity);
			mSupportMapFragment = SupportMapFragmentFactory.generateSupportMapFragment();
			// Arguments set before the delegate existed are passed on here, so no earlier
			// setArguments call is lost.
			if (getArguments() != null) {
				mSupportMapFragment.setArgumentsBMW(getArguments());
			}
		}
	}

}
