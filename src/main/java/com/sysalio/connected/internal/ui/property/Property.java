/*
 * Parses one property value from text into the Java type that its property type asks for, and logs
 * whether the text fit. The constructor maps the numeric id to an RhmiPropertyType first, because
 * setValue depends on that type.
 */
package com.sysalio.connected.internal.ui.property;

import com.sysalio.connected.internal.ui.RhmiObject;
import com.sysalio.connected.internal.ui.RhmiPropertyType;
import com.sysalio.connected.internal.util.Logger;

public class Property implements RhmiObject {

    private static final Logger mLogger = Logger.getLogger("connected.library.ui");

    private final RhmiPropertyType mPropertyType;
    private Object mValue;

    public Property(int id, String value) {
        mPropertyType = RhmiPropertyType.readFromInt(id);
        setValue(value);
    }

    @Override
    public int getId() {
        // Reports the id through the property type's integer, not through a stored copy of the
        // constructor argument.
        return mPropertyType.toInteger();
    }

    public Object getValue() {
        return mValue;
    }

    /**
     * On a mismatch mValue stays null: with an Integer type "12a" raises NumberFormatException,
     * and with a Boolean type "yes" is rejected; both cases log a warning instead of throwing. Any
     * other type keeps the text unchanged.
     */
    private void setValue(String value) {
        boolean setOk = true;

        try {
            if (mPropertyType.getType().equals(Integer.class)) {
                mValue = Integer.parseInt(value);
            } else if (mPropertyType.getType().equals(Boolean.class)) {
                if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) {
                    mValue = Boolean.parseBoolean(value);
                } else {
                    setOk = false;
                }
            } else {
                mValue = value;
            }
        } catch (NumberFormatException numberFormatType) {
            setOk = false;
        }

        if (setOk) {
            mLogger.d("Property set. [%s = %s]", mPropertyType.name(), value);
        } else {
            mLogger.w("Property type missmatch. [%s, %s]", mPropertyType.name(), value);
        }
    }

    @Override
    public String toString() {
        return "Property [mPropertyType=" + mPropertyType + ", mValue=" + mValue + "]";
    }
}
