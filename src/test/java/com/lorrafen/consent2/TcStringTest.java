/*
 * Drives the consent flow against a ConsentTestServer that serves a small vendor list, then reads
 * the "IABTCF_TCString" preference back and walks its bits field by field. Segment turns one
 * dot-separated base64url part into a string of '0' and '1' characters and hands out consecutive
 * slices, so the assertions must read the fields in the exact order and widths of the TCF core and
 * disclosed-vendors segments. One test clicks through the two consent pages of SplashActivity, and
 * the other runs the manager's start directly with headers under which no purpose gets consent.
 * idleUntil pumps the main looper between checks because fragment changes and the end of the flow
 * are posted there.
 */
package com.lorrafen.consent2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;

import b8.Consent;
import b8.ConsentInitializer;
import com.lorrafen.block.puzzle.games.R;
import com.lorrafen.block.puzzle.games.SplashActivity;
import com.lorrafen.consent2.ui.consentrequest.ads.ConsentAdsFragment;
import com.lorrafen.consent2.ui.consentrequest.easy.ConsentEasyFragment;

import java.util.Base64;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The IAB TCF v2.2 consent string written with the other TCF keys. */
@RunWith(RobolectricTestRunner.class)
public class TcStringTest {
    /**
     * Template for one purpose entry of the vendor list JSON; %d is the purpose id.
     */
    private static final String PURPOSE = "{\"id\":%d,\"name\":\"p\",\"description\":\"d\",\"illustrations\":[]}";

    private Application app;

    @Before
    public void startProcess() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ConsentInitializer.class, "com.lorrafen.block.puzzle.games.consentinitializer");
    }

    /**
     * Builds a vendor list with purposes 1 to 11 and vendors 1 and 3, so a vendor bit field has
     * max id 3 and reads "101", with vendor 2 absent.
     */
    private static String vendorList() {
        StringBuilder json = new StringBuilder("{\"gvlSpecificationVersion\":3,\"vendorListVersion\":48,\"purposes\":{");
        for (int id = 1; id <= 11; id++) {
            json.append(id > 1 ? "," : "").append('"').append(id).append("\":").append(String.format(PURPOSE, id));
        }
        return json.append("},\"vendors\":{\"1\":{\"id\":1,\"name\":\"a\"},\"3\":{\"id\":3,\"name\":\"b\"}}}").toString();
    }

    /** Reads the bits of one segment in order. */
    private static final class Segment {
        private final String bits;
        private int position;

        /**
         * Each byte is masked to 0..255 and left-padded to 8 binary digits, e.g. byte -1 gives
         * "11111111" and byte 5 gives "00000101"; the URL decoder matches the base64url alphabet
         * TC strings use.
         */
        Segment(String base64) {
            StringBuilder out = new StringBuilder();
            for (byte b : Base64.getUrlDecoder().decode(base64)) {
                out.append(String.format("%8s", Integer.toBinaryString(b & 0xFF)).replace(' ', '0'));
            }
            bits = out.toString();
        }

        /**
         * Reads the next size bits as an unsigned binary number; the widest field read is 36 bits,
         * which fits in a long.
         */
        long number(int size) {
            return Long.parseLong(bits(size), 2);
        }

        /**
         * Advances the shared cursor; reading past the end throws StringIndexOutOfBoundsException,
         * which fails the test.
         */
        String bits(int size) {
            String part = bits.substring(position, position + size);
            position += size;
            return part;
        }

        /**
         * Two 6-bit numbers, each offset from 'A', so 4 and 13 give "EN" and 0 and 0 give "AA".
         */
        String letters() {
            return "" + (char) ('A' + number(6)) + (char) ('A' + number(6));
        }

        /**
         * A vendor section starts with a 16-bit max vendor id and a 1-bit encoding type; the
         * asserted 0 means a bit field follows with one bit per vendor from 1 to max, so a max of
         * 0 yields "".
         */
        String vendors() {
            int max = (int) number(16);
            assertEquals(0, number(1));
            return bits(max);
        }
    }

    /**
     * Up to 250 rounds with a 20 ms sleep each, about five seconds of waiting, before failing.
     */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    private static Fragment shown(SplashActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * An absent preference gives "", which splits into a single empty segment, so the length check
     * below fails before any parsing.
     */
    private String[] tcString() {
        return PreferenceManager.getDefaultSharedPreferences(app).getString("IABTCF_TCString", "").split("\\.");
    }

    @Test
    public void acceptAllOnTheAdsPageWritesTheConsentString() throws Exception {
        // The try block closes the server before the string is read, so the checks below see only
        // what the flow saved.
        try (ConsentTestServer server = new ConsentTestServer(app, Map.of("X-Easy-Vendor-List-Version", "48", "X-Easy-Applies", "1"))) {
            server.vendorListJson = vendorList();
            SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The positive action on the first page leads to the ads page, whose positive action
            // accepts all.
            idleUntil(() -> shown(activity) instanceof ConsentEasyFragment);
            shown(activity).requireView().findViewById(R.id.positiveAction).performClick();
            idleUntil(() -> shown(activity) instanceof ConsentAdsFragment);
            shown(activity).requireView().findViewById(R.id.positiveAction).performClick();
            idleUntil(() -> activity.getConsentFlow().getFinished());
        }

        // The string must hold exactly the core segment and the disclosed-vendors segment.
        String[] segments = tcString();
        assertEquals(2, segments.length);
        Segment core = new Segment(segments[0]);
        // Version 2, then Created and LastUpdated, 36 bits each, which must be equal.
        assertEquals(2, core.number(6));
        long created = core.number(36);
        assertEquals(created, core.number(36));
        // Times are in deciseconds, so multiplying by 100 gives milliseconds; a zero remainder by
        // one day means a UTC midnight, e.g. 864000 deciseconds is 86,400,000 ms, exactly one day.
        assertEquals(0, created * 100 % (24 * 60 * 60 * 1000L));
        // CMP id and CMP version, 12 bits each.
        assertEquals(350, core.number(12));
        assertEquals(380, core.number(12));
        // Consent screen number, not checked.
        core.number(6);
        assertEquals("EN", core.letters());
        // Vendor list version from the served list, then the TCF policy version and the
        // service-specific flag.
        assertEquals(48, core.number(12));
        assertEquals(5, core.number(6));
        assertEquals(1, core.number(1));
        // Skips the non-standard-texts flag and the 12 special feature opt-in bits.
        core.bits(1 + 12);
        // Purpose consents: 24 bits, with the first 11 set for the 11 purposes of the list.
        assertEquals("111111111110000000000000", core.bits(24));
        // Skips the 24 purpose legitimate-interest bits and the purpose one treatment flag.
        core.bits(24 + 1);
        assertEquals("AA", core.letters());
        // Vendor consents for vendors 1 and 3, then an empty legitimate-interest section with max
        // id 0.
        assertEquals("101", core.vendors());
        assertEquals("", core.vendors());
        // The number of publisher restrictions.
        assertEquals(0, core.number(12));

        Segment disclosed = new Segment(segments[1]);
        // Segment type 1 marks the disclosed-vendors segment, which lists both vendors of the
        // list.
        assertEquals(1, disclosed.number(3));
        assertEquals("101", disclosed.vendors());
    }

    @Test
    public void silentRejectWritesNoPurposeAndNoVendorButDisclosesTheList() throws Exception {
        // The two extra headers make start() end with no purpose consent, as the zero bits below
        // check; no page is clicked in this test.
        Map<String, String> npa = Map.of("X-Easy-Vendor-List-Version", "48", "X-Easy-Applies", "1", "X-Easy-Agate", "1", "X-Easy-A-Range", "12:0;99:2;1");
        try (ConsentTestServer server = new ConsentTestServer(app, npa)) {
            server.vendorListJson = vendorList();
            // blockingAwait holds the test thread until start completes.
            Consent.getInstance().getConsentManager().start().blockingAwait();
        }

        Segment core = new Segment(tcString()[0]);
        // 152 bits: version 6, created and updated 36 each, CMP id and version 12 each, screen 6,
        // language 12, list version 12, policy version 6, two 1-bit flags and 12 special feature
        // bits.
        core.bits(6 + 36 + 36 + 12 + 12 + 6 + 12 + 12 + 6 + 1 + 1 + 12);
        assertEquals("000000000000000000000000", core.bits(24));
        // Skips legitimate interests 24, purpose one treatment 1 and publisher country 12, which
        // reaches the vendor consents.
        core.bits(24 + 1 + 12);
        assertEquals("", core.vendors());
        // Disclosed vendors still list 1 and 3 even though none of them got consent.
        Segment disclosed = new Segment(tcString()[1]);
        disclosed.number(3);
        assertEquals("101", disclosed.vendors());
    }
}
