/*
 * Runs the manager's start against a ConsentTestServer serving a generated vendor list and checks
 * what lands on disk and in the TCF preferences. The first test starts twice and expects one
 * download, the list saved as vendor_list.json with its version and language, and an accepted
 * status written as a vendor bit field. The second test serves a list with only two purposes and
 * expects nothing saved and the version left at -1.
 */
package com.lorrafen.consent2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import b8.Consent;
import b8.ConsentInitializer;
import b8.ConsentManager;
import e8.ConsentStatus;

/** The vendor list (GVL) the EU flow downloads, caches and writes the TCF vendor consents from. */
@RunWith(RobolectricTestRunner.class)
public class VendorListTest {
    private static final String PURPOSE = "{\"id\":%d,\"name\":\"p\",\"description\":\"d\",\"illustrations\":[]}";

    private Application app;

    @Before
    public void startProcess() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ConsentInitializer.class, "com.lorrafen.block.puzzle.games.consentinitializer");
    }

    /**
     * The version goes into vendorListVersion and purposes 1 up to the given count get entries;
     * the vendors are ids 1 and 3 in every call.
     */
    private static String vendorList(int version, int purposes) {
        StringBuilder json = new StringBuilder("{\"gvlSpecificationVersion\":3,\"vendorListVersion\":" + version + ",\"purposes\":{");
        for (int id = 1; id <= purposes; id++) {
            json.append(id > 1 ? "," : "").append('"').append(id).append("\":").append(String.format(PURPOSE, id));
        }
        return json.append("},\"vendors\":{\"1\":{\"id\":1,\"name\":\"a\"},\"3\":{\"id\":3,\"name\":\"b\"}}}").toString();
    }

    @Test
    public void euFlowCachesTheListOnceAndAcceptAllConsentsToItsVendors() throws Exception {
        ConsentManager manager = Consent.getInstance().getConsentManager();
        try (ConsentTestServer server = new ConsentTestServer(app, Map.of("X-Easy-Vendor-List-Version", "48", "X-Easy-Applies", "1"))) {
            server.vendorListJson = vendorList(48, 11);
            manager.start().blockingAwait();
            // The second start must be served from the cache, because the query list below holds a
            // single entry.
            manager.start().blockingAwait();

            // vendorListQueries records the query string of each vendor list request, here the one
            // "v=48".
            assertEquals(Arrays.asList("v=48"), server.vendorListQueries);
        }
        // Checked after the server is closed, so these values come from what start stored.
        assertTrue(new File(app.getFilesDir(), "vendor_list.json").exists());
        assertEquals(48, manager.getVendorList().getVendorListVersion());
        assertEquals("en", manager.getVendorList().getVendorListLanguage());

        // After the status is set, saveConsent writes the TCF keys; vendors 1 and 3 of a list
        // whose highest id is 3 give "101".
        manager.getConsentStatusStore().setConsentStatus(ConsentStatus.ACCEPTED);
        manager.saveConsent();
        assertEquals("101", PreferenceManager.getDefaultSharedPreferences(app).getString("IABTCF_VendorConsents", null));
    }

    @Test
    public void listWithTooFewPurposesIsNotCached() throws Exception {
        ConsentManager manager = Consent.getInstance().getConsentManager();
        try (ConsentTestServer server = new ConsentTestServer(app, Map.of("X-Easy-Vendor-List-Version", "48", "X-Easy-Applies", "1"))) {
            // Only two purposes, against the eleven of the other test, and the asserts below
            // expect such a list to be dropped.
            server.vendorListJson = vendorList(48, 2);
            manager.start().blockingAwait();
        }
        assertFalse(new File(app.getFilesDir(), "vendor_list.json").exists());
        // -1 is the version reported when no list is held.
        assertEquals(-1, manager.getVendorList().getVendorListVersion());
    }
}
