/*
 * Stand-in for AutoNavi's AMap SDK's MyLocationStyle (com.amap.api.maps.model), which no registry
 * serves at the version the code calls: the colours of the accuracy circle around "my location".
 */
package com.amap.api.maps.model;

public final class MyLocationStyle {
    private int mRadiusFillColor;
    private int mStrokeColor;

    public MyLocationStyle radiusFillColor(int color) {
        mRadiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        mStrokeColor = color;
        return this;
    }
}
