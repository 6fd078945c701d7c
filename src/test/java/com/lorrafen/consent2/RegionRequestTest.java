/*
 * Checks the region request in two ways. A full ConsentManager.start() runs against the loopback
 * server, and the test inspects the headers the app sends and the settings it stores from the
 * answer. AppliesResponseParser is also run on its own over hand-built OkHttp responses to see
 * which force flags are read for which region. ConsentInitializer is set up before each test so
 * the consent module exists.
 */
package com.lorrafen.consent2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.suppliers.AppliesData;
import app.suppliers.AppliesResponseParser;
import app.suppliers.EditSession;
import b8.Consent;
import b8.ConsentInitializer;
import b8.ConsentManager;
import b8.ConsentSettings;
import b8.ConsentState;
import com.lorrafen.block.puzzle.games.R;
import e8.ConsentStatus;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.ServiceLocator;

/** The region ("applies") request the flow starts with, against the loopback consent server. */
@RunWith(RobolectricTestRunner.class)
public class RegionRequestTest {
    private Application app;

    @Before
    public void startProcess() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ConsentInitializer.class, "com.lorrafen.block.puzzle.games.consentinitializer");
    }

    @Test
    public void serverRegionIsStoredAndGdprForceAsksAgain() throws Exception {
        ConsentManager manager = Consent.getInstance().getConsentManager();
        ConsentSettings settings = manager.getSettings();
        // Easy, GDPR and opt-in answers are stored first, so the request carries their dates and
        // the GDPR force flag has an answer to reset.
        settings.setEasyConsent(ConsentStatus.ACCEPTED);
        settings.setGdprConsent(ConsentStatus.ACCEPTED);
        settings.setOptInConsent(ConsentStatus.ACCEPTED);
        // Last-modified times in milliseconds, read before start() so they can be matched against
        // the headers sent.
        long gdprDate = settings.getGdprConsentLastModified();
        long optInDate = settings.getOptInConsentLastModified();
        // A device that is not on UTC: the TCF date still goes in UTC.
        TimeZone zone = TimeZone.getDefault();
        // The default zone changes for the whole JVM, so the finally block restores the old one
        // even when an assertion fails.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:00"));
        // The expected TCF date pattern. A gdprDate of 0 formats as "1970-01-01T00:00:00Z"
        // whatever the default zone is.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        try (ConsentTestServer server = new ConsentTestServer(app, Map.of(
                "X-Easy-Vendor-List-Version", "48", "X-Easy-Applies", "1", "X-Easy-GDPR-Force", "1"))) {
            manager.start().blockingAwait();

            // The app id from the manifest, the session from the session manager, the answers' dates.
            Map<String, List<String>> headers = server.requests.get(0);
            assertEquals(app.getString(R.string.easy_app_id), headers.get("X-easy-eaid").get(0));
            assertEquals(String.valueOf(ServiceLocator.getSessionManager().getState().id), headers.get("X-easy-session").get(0));
            assertEquals(utc.format(gdprDate), headers.get("X-easy-tcf-date").get(0));
            // The opt-in date is sent in whole seconds: 1700000000999 ms is sent as "1700000000".
            assertEquals(String.valueOf(optInDate / 1000), headers.get("X-easy-optin-date").get(0));
            assertEquals("5.31.0", headers.get("X-easy-module-ver").get(0));
            assertEquals("380", headers.get("X-easy-cmp-ver").get(0));
        } finally {
            TimeZone.setDefault(zone);
        }
        // After the answer of applies "1" with GDPR force, the region is EU and the vendor list
        // version is 48 from the header. The stored GDPR answer is reset to UNKNOWN, so the
        // manager's result asks for the ads consent page again.
        assertEquals(EditSession.EU, settings.getRegion());
        assertEquals(1, settings.getRegionSource());
        assertEquals(48, settings.getServerGdprVendorListVersion());
        assertEquals(ConsentStatus.UNKNOWN, settings.getGdprConsent());
        assertEquals(ConsentState.SHOW_ADS_CONSENT, manager.consentResult().blockingFirst());
    }

    /**
     * Builds a 200 response for the applies URL from name/value pairs; ("A", "1", "B", "2") adds
     * two headers. OkHttp's builder needs the request, protocol, code and message before build().
     */
    private static Response response(String... headers) {
        Response.Builder builder = new Response.Builder()
                .request(new Request.Builder().url("http://127.0.0.1/api/v3/applies").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK");
        for (int i = 0; i < headers.length; i += 2) {
            builder.addHeader(headers[i], headers[i + 1]);
        }
        return builder.build();
    }

    @Test
    public void forceFlagIsReadOnlyForItsRegionAndClearsPostForce() {
        AppliesData optIn = AppliesResponseParser.Companion.parseAppliesResponse(response(
                "X-Easy-Vendor-List-Version", "3", "X-Easy-Applies", "4",
                "X-Easy-Post-Force", "1", "X-Easy-Optin-Force", "1", "X-Easy-GDPR-Force", "1"));
        // Region "4" is OPT_IN. Its opt-in force flag is read, the GDPR one is not, and post-force
        // comes back false even though it was sent as "1".
        assertEquals(EditSession.OPT_IN, optIn.getRegion());
        assertTrue(optIn.getEasyOptInForce());
        assertFalse(optIn.getEasyGdprForce());
        assertFalse(optIn.getEasyPostForce());

        // Region "0" with the same post-force header gives true, so whether that flag is read also
        // depends on the region.
        AppliesData other = AppliesResponseParser.Companion.parseAppliesResponse(response(
                "X-Easy-Vendor-List-Version", "3", "X-Easy-Applies", "0", "X-Easy-Post-Force", "1",
                "X-Easy-Agate", "1", "X-Easy-A-Range", "13:;16"));
        assertTrue(other.getEasyPostForce());
        // A range that does not match the pattern turns the gate off.
        assertFalse(other.getEasyAgate().isEnabled());
    }
}
