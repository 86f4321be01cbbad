package com.velmeto.api;

/**
 * Names read from the application's manifest meta-data. The index of the first name present is the
 * map API type: 0 is Google, 1 is AutoNavi.
 */
public class Constants {

    public static final String[] MAP_APIS = {
            "com.google.android.maps.v2.API_KEY", "com.amap.api.v2.apikey"
    };
}
