package com.velmeto.api.maps;

import com.velmeto.api.AbstractMapAPIReflect;

/**
 * Holds the active provider's camera update, made by CameraUpdateFactory.
 */
public class CameraUpdate extends AbstractMapAPIReflect {

    public CameraUpdate() {
        super("CameraUpdate");
    }
}
