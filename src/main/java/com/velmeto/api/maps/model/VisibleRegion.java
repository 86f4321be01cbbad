/*
 * Wraps a map provider's visible-region object and exposes its four corner points and enclosing
 * bounds as public fields of this package's LatLng and LatLngBounds types. The object constructor
 * passes the provider object to the reflective base class, then setupAllParams copies each field,
 * choosing the provider classes by the current API type. The second constructor takes
 * already-wrapped values.
 */
package com.velmeto.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.velmeto.api.AbstractMapAPIReflect;
import com.velmeto.api.VelmeToAPIManager;

/**
 * Visible region defined by four lat/lng points defining a quad, and the LatLngBounds that
 * minimally encloses the quad.
 */
public class VisibleRegion extends AbstractMapAPIReflect implements Parcelable {

    public static final Parcelable.Creator<VisibleRegion> CREATOR =
            new Parcelable.Creator<VisibleRegion>() {

                @Override
                public VisibleRegion createFromParcel(Parcel source) {
                    return null;
                }

                @Override
                public VisibleRegion[] newArray(int size) {
                    return null;
                }
            };

    public LatLng nearLeft;

    public LatLng nearRight;

    public LatLng farLeft;

    public LatLng farRight;

    public LatLngBounds latLngBounds;

    public VisibleRegion(Object mapObj) {
        super("VisibleRegion", mapObj);
        // mapObj must be the selected provider's VisibleRegion instance, or the cast in
        // setupAllParams throws ClassCastException.
        setupAllParams(mapObj);
    }

    /**
     * Stores the given wrappers as they are; no provider object is built here, and the implicit
     * no-argument base constructor runs.
     */
    public VisibleRegion(LatLng nearLeft, LatLng nearRight,
            LatLng farLeft, LatLng farRight, LatLngBounds latLngBounds) {

        this.nearLeft = nearLeft;

        this.nearRight = nearRight;

        this.farLeft = farLeft;

        this.farRight = farRight;

        this.latLngBounds = latLngBounds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    private void setupAllParams(Object mapObj) {

        int implType = VelmeToAPIManager.INSTANCE.getVelmeToAPIType();

        // Type 1 selects the AutoNavi classes; every other value, including unknown ones, falls
        // through to the Google classes.
        switch (implType) {
            case 1:
                //AutoNavi

                com.amap.api.maps.model.VisibleRegion autoNaviMapObj = (com.amap.api.maps.model.VisibleRegion) mapObj;

                this.nearLeft = new LatLng(autoNaviMapObj.nearLeft);

                this.nearRight = new LatLng(autoNaviMapObj.nearRight);

                this.farLeft = new LatLng(autoNaviMapObj.farLeft);

                this.farRight = new LatLng(autoNaviMapObj.farRight);

                // The LatLngBounds object constructor reads the provider type again, so it casts
                // the bounds to the same provider's class.
                this.latLngBounds = new LatLngBounds(autoNaviMapObj.latLngBounds);

                break;

            default:

                com.google.android.gms.maps.model.VisibleRegion googleBMapObj = (com.google.android.gms.maps.model.VisibleRegion) mapObj;

                this.nearLeft = new LatLng(googleBMapObj.nearLeft);

                this.nearRight = new LatLng(googleBMapObj.nearRight);

                this.farLeft = new LatLng(googleBMapObj.farLeft);

                this.farRight = new LatLng(googleBMapObj.farRight);

                this.latLngBounds = new LatLngBounds(googleBMapObj.latLngBounds);
                break;
        }
    }
}
