package com.sysalio.connected.internal.ui.util;

public class HmiHelper {

    /**
     * Converts values from primitive type (Byte, Short, Integer) to the
     * corresponding int value.
     * 
     * @param inValue
     *        the value to convert.
     * @return the int value of inValue, or -1 if conversion not possible.
     */
    public static int convertPrimitiveToInteger(Object inValue) {
        // Also returned for null, Long and any other type. Byte and Short are sign-extended, so an
        // input of -1 cannot be told apart from this value.
        int retVal = -1;

        if (inValue instanceof Byte) {
            retVal = ((Byte) inValue).byteValue();
        } else if (inValue instanceof Short) {
            retVal = ((Short) inValue).shortValue();
        } else if (inValue instanceof Integer) {
            retVal = (Integer) inValue;
        }

        return retVal;
    }
}
