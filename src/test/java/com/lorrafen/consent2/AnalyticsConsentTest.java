/*
 * Checks the per-service analytics consent kept in the settings for adjust, firebase, facebook and
 * ets, plus the separate legitimate-interest map. Four paths are covered: accepting both EU pages,
 * saving chosen purposes directly, the age gate's silent reject, and a GDPR force header from the
 * server. The UI test also waits for a sync request recorded by the test server and reads the
 * analytics block out of its JSON body.
 */
package com.lorrafen.consent2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.suppliers.EditSession;
import b8.Consent;
import b8.ConsentInitializer;
import b8.ConsentManager;
import b8.ConsentSettings;
import com.lorrafen.block.puzzle.games.R;
import com.lorrafen.block.puzzle.games.SplashActivity;
import com.lorrafen.consent2.ui.consentrequest.ads.ConsentAdsFragment;
import com.lorrafen.consent2.ui.consentrequest.easy.ConsentEasyFragment;
import e8.ConsentStatus;

import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The e-privacy answer per analytics service (Adjust, Firebase, Facebook, the game's events). */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsConsentTest {
    /**
     * Headers for an EU user with vendor list version 48. The map is immutable, since no test here
     * changes it.
     */
    private static final Map<String, String> EU = Map.of("X-Easy-Vendor-List-Version", "48", "X-Easy-Applies", "1");

    private Application app;

    @Before
    public void startProcess() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ConsentInitializer.class, "com.lorrafen.block.puzzle.games.consentinitializer");
    }

    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Allows up to 400 passes of 20 ms sleep, about 8 seconds, one test also waiting on a
        // recorded sync request.
        for (int i = 0; i < 400; i++) {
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

    private static ConsentSettings settings() {
        return Consent.getInstance().getSettings();
    }

    @Test
    public void acceptAllConsentsToEveryServiceAndTheSyncSendsIt() throws Exception {
        try (ConsentTestServer server = new ConsentTestServer(app, EU)) {
            SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            idleUntil(() -> shown(activity) instanceof ConsentEasyFragment);
            shown(activity).requireView().findViewById(R.id.positiveAction).performClick();
            idleUntil(() -> shown(activity) instanceof ConsentAdsFragment);
            shown(activity).requireView().findViewById(R.id.positiveAction).performClick();
            idleUntil(() -> activity.getConsentFlow().getFinished());

            // Accepting both pages consents to all four services, while only ets appears in the
            // legitimate-interest map.
            assertEquals(Map.of("adjust", true, "firebase", true, "facebook", true, "ets", true), settings().getAnalyticsPartnerConsent());
            assertEquals(Map.of("ets", true), settings().getAnalyticsPartnerLegIntConsent());
            // Waits until some recorded sync body mentions analytics, then parses the newest body.
            // Its consent.gdpr.analytics object carries each answer as a number, with adjust's
            // true becoming 1.
            idleUntil(() -> server.syncBodies.stream().anyMatch(body -> body.contains("\"analytics\"")));
            String last = server.syncBodies.get(server.syncBodies.size() - 1);
            JSONObject analytics = new JSONObject(last).getJSONObject("consent").getJSONObject("gdpr").getJSONObject("analytics");
            assertEquals(1, analytics.getInt("adjust"));
        }
    }

    @Test
    public void adPreferencesConsentOnlyToServicesWhosePurposesWereChosen() {
        settings().setRegion(EditSession.EU);
        ConsentManager manager = Consent.getInstance().getConsentManager();
        // Saves a PARTIAL answer with purposes 8, 9 and 10 and an empty second set. Only ets comes
        // out true; the other three are false.
        manager.savePurposes(ConsentStatus.PARTIAL, Set.of(8, 9, 10), Set.of());

        assertEquals(Map.of("adjust", false, "firebase", false, "facebook", false, "ets", true), settings().getAnalyticsPartnerConsent());
    }

    @Test
    public void silentRejectKeepsTheStoredLegitimateInterestAnswer() throws Exception {
        // A legitimate-interest answer of false for ets is stored first. The headers then turn on
        // the age gate with default mode 1.
        settings().setAnalyticsPartnerLegIntConsent(Map.of("ets", false));
        Map<String, String> npa = Map.of("X-Easy-Vendor-List-Version", "48", "X-Easy-Applies", "1", "X-Easy-Agate", "1", "X-Easy-A-Range", "12:0;99:2;1");
        try (ConsentTestServer server = new ConsentTestServer(app, npa)) {
            Consent.getInstance().getConsentManager().start().blockingAwait();
        }

        // The silent reject writes false for all four services but leaves the legitimate-interest
        // map as it was.
        assertEquals(Map.of("adjust", false, "firebase", false, "facebook", false, "ets", false), settings().getAnalyticsPartnerConsent());
        assertEquals(Map.of("ets", false), settings().getAnalyticsPartnerLegIntConsent());
    }

    @Test
    public void aGdprForceFromTheServerClearsTheAnswers() throws Exception {
        settings().setAnalyticsPartnerConsent(Map.of("adjust", true));
        settings().setAnalyticsPartnerLegIntConsent(Map.of("ets", true));
        // With X-Easy-GDPR-Force set to 1, start clears both maps to null, whatever was stored
        // before.
        Map<String, String> force = Map.of("X-Easy-Vendor-List-Version", "48", "X-Easy-Applies", "1", "X-Easy-GDPR-Force", "1");
        try (ConsentTestServer server = new ConsentTestServer(app, force)) {
            Consent.getInstance().getConsentManager().start().blockingAwait();
        }

        assertNull(settings().getAnalyticsPartnerConsent());
        assertNull(settings().getAnalyticsPartnerLegIntConsent());
    }
}
