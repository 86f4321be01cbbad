/*
 * Stores parsed properties keyed by their property type's integer, reads them back as typed values
 * with defaults, and forwards a completion signal to an optional listener.
 */
package com.sysalio.connected.internal.ui.property;

import com.sysalio.connected.internal.ui.RhmiObjects;
import com.sysalio.connected.internal.ui.RhmiPropertyType;

public class PropertyBag {

    private final RhmiObjects<Property> mProperties = new RhmiObjects<Property>();

    private OnPropertyBagListener mOnPropertyBagListener;

    public void setOnPropertyBagListener(OnPropertyBagListener l) {
        mOnPropertyBagListener = l;
    }

    public void addProperty(Property property) {
        mProperties.addObject(property);
    }

    public Property getProperty(RhmiPropertyType id) {
        return mProperties.findObjectById(id.toInteger());
    }

    /**
     * Does nothing when no listener is set; otherwise it calls onCompete once per call.
     */
    public void onComplete() {
        if (mOnPropertyBagListener != null) {
            mOnPropertyBagListener.onCompete();
        }
    }

    public boolean getBooleanValue(RhmiPropertyType propertyType) {
        // Defaults to true, which is returned when the property is absent or its text was not a
        // valid boolean.
        boolean value = true;
        Property property = mProperties.findObjectById(propertyType.toInteger());

        // a property whose value did not match its type holds no value
        if (property != null && property.getValue() != null) {
            value = (Boolean) property.getValue();
        }

        return value;
    }

    public int getIntValue(RhmiPropertyType propertyType) {
        // Defaults to 0 when the property is absent or unparsed, so "12a" for an integer property
        // reads as 0.
        int value = 0;
        Property property = mProperties.findObjectById(propertyType.toInteger());

        if (property != null && property.getValue() != null) {
            value = (Integer) property.getValue();
        }

        return value;
    }

    public String getStringValue(RhmiPropertyType propertyType) {
        String value = "";
        Property property = mProperties.findObjectById(propertyType.toInteger());

        if (property != null) {
            // Unlike the other getters there is no null check here, so a present property with no
            // parsed value returns null rather than "".
            value = (String) property.getValue();
        }

        return value;
    }

    public static interface OnPropertyBagListener {

        void onCompete();
    }
}
