/*
 * Checks that CarApplicationStore keeps an app's record, status, main action and hash, ignores
 * status updates for unknown ids, and deletes apps by the timestamp they were stored with.
 */
package com.sysalio.connected.core.services.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarApplicationStoreTest {

    @Test
    public void keepsAnAppAndItsStatus() {
        CarApplicationStore store = CarApplicationStore.getInstance(RuntimeEnvironment.getApplication());
        store.updateApp("news", "{\"id\":\"news\"}", null, null, null, "main", "settings", "launch", "md5", 7);
        // A newly stored app starts as DEACTIVATED.
        assertEquals("DEACTIVATED", store.getAppStatus("news"));

        store.updateAppStatus("news", "ACTIVATED");
        assertEquals("ACTIVATED", store.getAppStatus("news"));
        assertEquals("main", store.getAppMainAction("news"));
        // Apps with hashes are listed as id:hash.
        assertTrue(store.getAppIdsWithHash().contains("news:md5"));

        // Updating the status of an id that was never stored creates no record.
        store.updateAppStatus("unknown", "ACTIVATED");
        assertNull(store.getAppStatus("unknown"));

        // 7 is the last argument that updateApp received, so this removes the one stored app.
        store.deleteAppsWithTimeStamp(7);
        assertTrue(store.getAppIds().isEmpty());
    }
}
