/*
 * Stand-in for Google Maps Android API v2's SupportMapFragment (com.google.android.gms.maps), which no
 * registry serves at the version the code calls. Its view is an empty frame; its map (a GoogleMap
 * stand-in) exists from the first onCreateView on, as the real one's does.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SupportMapFragment extends Fragment {
    private GoogleMap mMap;

    public final GoogleMap getMap() {
        return mMap;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mMap == null) {
            mMap = new GoogleMap();
        }
        return new FrameLayout(inflater.getContext());
    }
}
