package com.velmeto.api.maps.model;

import com.velmeto.api.AbstractMapAPIReflect;

/**
 * Holds the active provider's bitmap descriptor, made by BitmapDescriptorFactory.
 */
public class BitmapDescriptor extends AbstractMapAPIReflect {

    public BitmapDescriptor() {
        super("BitmapDescriptor");
    }
}
