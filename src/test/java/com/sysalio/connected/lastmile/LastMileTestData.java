/*
 * Test helpers shared by the last mile tests. store writes a POI into preferences the way the car
 * application leaves one, and resetDataHolder clears the process-wide data holder so the next
 * getInstance call builds a new one.
 */
package com.sysalio.connected.lastmile;

import android.content.Context;

import com.sysalio.connected.lastmile.models.GeoPointWrapper;
import com.sysalio.connected.lastmile.models.Poi;
import com.sysalio.connected.lastmile.persistence.LastMilePreferences;
import com.sysalio.connected.lastmile.utils.PoiType;

import java.lang.reflect.Field;

/** Stores POIs as the car app leaves them, and drops the process-wide data holder between tests. */
final class LastMileTestData {

    static void store(Context context, PoiType type, int latE6, int lonE6, String street, String city) {
        // Each stored POI has house number "1", country Germany and the value 1000L, so screens
        // show street and house number, for example "Karlsplatz 1".
        Poi poi = new Poi(type, new GeoPointWrapper(latE6, lonE6), city, street, "1", "", "Germany", "",
                1000L, context);
        // Stored under the enum constant's name, so storing the same type again replaces the
        // earlier place.
        LastMilePreferences.setLocation(context, type.name(), poi);
    }

    static void resetDataHolder() throws Exception {
        // Reads the private static instance field through reflection, because the data holder has
        // no reset method.
        Field instance = LastMileDataHolder.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        // Passing null as the owner sets the static field; the value null makes the next
        // getInstance build a new holder.
        instance.set(null, null);
    }
}
