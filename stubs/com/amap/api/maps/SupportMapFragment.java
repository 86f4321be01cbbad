/*
 * Stand-in for AutoNavi's AMap SDK's SupportMapFragment (com.amap.api.maps), which no
 * registry serves at the version the code calls. Its view is an empty frame; its map (an AMap
 * stand-in) exists from the first onCreateView on, as the real one's does;
 * "my location" runs only while the fragment is resumed.
 */
package com.amap.api.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SupportMapFragment extends Fragment {
    private AMap mMap;

    public final AMap getMap() {
        return mMap;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mMap == null) {
            mMap = new AMap();
        }
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMap != null) {
            mMap.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMap != null) {
            mMap.pause();
        }
    }
}
