/*
 * Exposes AMap's SupportMapFragment through ISupportMapFragment. Code holding only the interface
 * can drive the fragment's lifecycle through the ...BMW methods and obtain a VelmeTo map through
 * getVelmeTo. The two fields cache the wrapper together with the AMap it was built for.
 */
package com.velmeto.api.maps.autonavimap;

import android.app.Activity;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.SupportMapFragment;
import com.velmeto.api.maps.VelmeTo;
import com.velmeto.api.maps.ISupportMapFragment;

public class AutoNaviSupportMapFragment extends SupportMapFragment implements ISupportMapFragment {
	private AutoNaviMap mAutoNaviMap;
	/**
	 * Compared by reference with getMap() to decide whether the cached wrapper still wraps the
	 * current map.
	 */
	private AMap mWrappedMap;

	@Override
	public VelmeTo getVelmeTo() {
		// Returns null until the AMap exists. A new AutoNaviMap is built only when the AMap
		// changes; otherwise the same wrapper, with its listeners and markers, is returned.
		AMap map = getMap();
		if (map == null) {
			return null;
		} else {
			if (mAutoNaviMap == null || mWrappedMap != map) {
				mAutoNaviMap = new AutoNaviMap(map);
				mWrappedMap = map;
			}
			return mAutoNaviMap;
		}
	}

	/**
	 * Each ...BMW method calls only the superclass callback of the same name through super. A
	 * subclass override of the plain callback is therefore not run by these methods.
	 */
	@Override
	public View onCreateViewBMW(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onInflateBMW(Activity activity, AttributeSet attrs,
			Bundle savedInstanceState) {
		super.onInflate(activity, attrs, savedInstanceState);
	}

	@Override
	public void onResumeBMW() {
		// Callers must invoke these in the usual fragment order, since each goes straight to
		// SupportMapFragment.
		super.onResume();
	}

	@Override
	public void onActivityCreatedBMW(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttachBMW(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreateBMW(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroyBMW() {
		super.onDestroy();
	}

	@Override
	public void onDestroyViewBMW() {
		super.onDestroyView();
	}

	@Override
	public void onLowMemoryBMW() {
		super.onLowMemory();
	}

	@Override
	public void onPauseBMW() {
		super.onPause();
	}

	@Override
	public void onSaveInstanceStateBMW(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void setArgumentsBMW(Bundle args) {
		super.setArguments(args);
	}

}
