/*
 * Extends the Google support map fragment so it can act as an ISupportMapFragment. getVelmeTo
 * exposes the fragment's map through a cached GMap adapter. Each method ending in BMW forwards to
 * the matching superclass lifecycle or argument method, so callers holding only the interface can
 * drive the fragment.
 */
package com.velmeto.api.maps.googlemap;

import android.app.Activity;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velmeto.api.maps.VelmeTo;
import com.velmeto.api.maps.ISupportMapFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

public class GoogleSupportMapFragment extends SupportMapFragment implements ISupportMapFragment {

    /**
     * Cached adapter that getVelmeTo returns, kept so that its markerMap survives between calls.
     */
    private GMap mGMap;
    /**
     * Records which Google map mGMap wraps, so a new map instance can be detected and a new
     * adapter built.
     */
    private GoogleMap mWrappedMap;

    public GoogleSupportMapFragment() {
    }


    @Override
    public VelmeTo getVelmeTo(){
        // getMap() gives null until the Google map is available, so callers must handle a null
        // VelmeTo.
        GoogleMap map = getMap();
        if (map == null) {
            return null;
        }
        // The same GMap is returned while the underlying Google map stays the same, so its marker
        // lookup is kept across calls.
        if (mGMap == null || mWrappedMap != map) {
            mWrappedMap = map;
            mGMap = new GMap(map);
        }
        return mGMap;
    }

    @Override
    public View onCreateViewBMW(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        // The superclass builds and returns the map view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onInflateBMW(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(activity, attrs, savedInstanceState);
    }

    @Override
    public void onResumeBMW() {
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
        // State saving is left entirely to the superclass.
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setArgumentsBMW(Bundle args) {
        // Arguments go to the superclass, which stores them in the usual fragment way.
        super.setArguments(args);
    }


}
