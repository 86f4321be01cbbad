/*
 * Maps an int to the enum constant at that ordinal and back.
 */
package com.sysalio.connected.internal.remoting.etch;

public class EnumUtil {

    public static <T extends Enum<?>> T mapEnum(int connectionType, Class<T> enumClass) {
        // Out-of-range ints throw ArrayIndexOutOfBoundsException.
        return enumClass.getEnumConstants()[connectionType];
    }

    public static <T extends Enum<?>> int mapEnum(T connectionType) {
        return connectionType.ordinal();
    }
}
