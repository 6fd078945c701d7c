/*
 * Runs the consent flow against a test server whose headers switch the age gate on or off and
 * supply an age range table, then checks the outcome. The cases are the block-app screen and the
 * way out of it, a silent reject in the EU, a rejected sale of data, a rejected opt-in, and how a
 * later change of table or gate combines with the earlier answer. Some tests drive the splash
 * activity's UI, while others call the consent manager directly through startFlow. Consent state
 * carries over between flows within one test.
 */
package com.lorrafen.consent2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;

import app.consent.block.BlockAppFragment;
import app.suppliers.EditSession;
import b8.Consent;
import b8.ConsentInitializer;
import b8.ConsentManager;
import b8.ConsentSettings;
import b8.ConsentState;
import com.lorrafen.block.puzzle.games.R;
import com.lorrafen.block.puzzle.games.SplashActivity;
import com.lorrafen.consent2.ui.consentrequest.easy.ConsentEasyFragment;
import d8.CcpaStatus;
import e8.ConsentStatus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The age gate the consent server configures: the block-app screen and the silent reject. */
@RunWith(RobolectricTestRunner.class)
public class AgeGateFlowTest {
    private static final String GAME = "com.lorrafen.block.puzzle.games.TemplateActivity";
    /** Ages up to 12 blocked, up to 99 basic; the last number is the mode of a user whose age is not known. */
    private static final String BLOCKED_BY_DEFAULT = "12:0;99:2;0";
    /**
     * The same table with default mode 1. The tests show that this mode rejects consent without
     * asking the user.
     */
    private static final String NPA_BY_DEFAULT = "12:0;99:2;1";

    private Application app;

    @Before
    public void startProcess() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ConsentInitializer.class, "com.lorrafen.block.puzzle.games.consentinitializer");
    }

    /**
     * A mutable map, unlike Map.of, because tests put new values into it while the server is open
     * and the following flow sees them. The first argument fills X-Easy-Applies, the second fills
     * X-Easy-Agate ("1" turns the gate on and "0" off), and the third fills the range table.
     */
    private static Map<String, String> applies(String region, String agate, String range) {
        Map<String, String> headers = new ConcurrentHashMap<>();
        headers.put("X-Easy-Vendor-List-Version", "48");
        headers.put("X-Easy-Applies", region);
        headers.put("X-Easy-Agate", agate);
        headers.put("X-Easy-A-Range", range);
        return headers;
    }

    /**
     * Polls up to 250 times, idling the main looper and sleeping 20 ms between checks, then fails
     * with "timed out".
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

    private static String next(SplashActivity activity) {
        // Robolectric removes the intent it returns, so each call yields the next started activity
        // in turn. Null means no activity was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static ConsentState startFlow() {
        ConsentManager manager = Consent.getInstance().getConsentManager();
        // Waits for start to complete, then blocks until the manager emits its first state and
        // returns that state.
        manager.start().blockingAwait();
        return manager.consentResult().blockingFirst();
    }

    @Test
    public void blockedUserGetsTheBlockScreenAndLeavingItRunsTheFlowAgain() throws Exception {
        Map<String, String> headers = applies("0", "1", BLOCKED_BY_DEFAULT);
        try (ConsentTestServer server = new ConsentTestServer(app, headers)) {
            ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
            SplashActivity activity = controller.get();
            // A blocked user sees the block screen, and no game activity is started.
            idleUntil(() -> shown(activity) instanceof BlockAppFragment);
            assertNull(next(activity));

            // The server turns the gate off; the user leaves the screen and comes back.
            headers.put("X-Easy-Agate", "0");
            // Leaving the screen must make the manager ask the server again. The wait confirms the
            // block has lifted before the screen comes back, and resuming then shows the easy page
            // instead of the game.
            controller.pause().stop();
            idleUntil(() -> !Consent.getInstance().getConsentManager().isBlockedByAgate());
            controller.start().resume();
            idleUntil(() -> shown(activity) instanceof ConsentEasyFragment);
            assertNull(next(activity));
        }
    }

    @Test
    public void closeOnTheBlockScreenLeavesWithoutTheGame() throws Exception {
        try (ConsentTestServer server = new ConsentTestServer(app, applies("0", "1", BLOCKED_BY_DEFAULT))) {
            SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            idleUntil(() -> shown(activity) instanceof BlockAppFragment);

            shown(activity).requireView().findViewById(R.id.closeButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            // Close finishes the activity without starting the game and without storing a final
            // consent.
            assertTrue(activity.isFinishing());
            assertNull(next(activity));
            assertTrue(!Consent.getInstance().getSettings().getFinalConsentProvided());
        }
    }

    @Test
    public void npaInTheEuRejectsSilentlyAndSkipsTheAdsPage() throws Exception {
        try (ConsentTestServer server = new ConsentTestServer(app, applies("1", "1", NPA_BY_DEFAULT))) {
            SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            idleUntil(() -> shown(activity) instanceof ConsentEasyFragment);

            // The test waits for the flow to finish straight after the easy page's positive
            // action. Both GDPR and e-privacy come out REJECTED, every purpose character is '0',
            // and the game starts.
            shown(activity).requireView().findViewById(R.id.positiveAction).performClick();
            idleUntil(() -> activity.getConsentFlow().getFinished());

            ConsentSettings settings = Consent.getInstance().getSettings();
            assertEquals(ConsentStatus.REJECTED, settings.getGdprConsent());
            assertEquals(ConsentStatus.REJECTED, settings.getEPrivacyConsent());
            assertEquals("00000000000", PreferenceManager.getDefaultSharedPreferences(app).getString("IABTCF_PurposeConsents", null));
            assertEquals(GAME, next(activity));
        }
    }

    @Test
    public void npaInTheUsRejectsTheSaleOfData() throws Exception {
        try (ConsentTestServer server = new ConsentTestServer(app, applies("3", "1", NPA_BY_DEFAULT))) {
            // With region "3" the easy page is still shown, but the CCPA state is already
            // REJECTED.
            assertEquals(ConsentState.SHOW_EASY_CONSENT, startFlow());
            assertEquals(CcpaStatus.REJECTED, Consent.getInstance().getConsentManager().getCcpa().getState());
        }
    }

    @Test
    public void npaInAnOptInRegionRejectsTheOptIn() throws Exception {
        // An earlier easy-consent answer is stored first. With region "4" the flow then reaches
        // FINISH and sets the opt-in to REJECTED.
        Consent.getInstance().getSettings().setEasyConsent(ConsentStatus.ACCEPTED);
        try (ConsentTestServer server = new ConsentTestServer(app, applies("4", "1", NPA_BY_DEFAULT))) {
            assertEquals(ConsentState.FINISH, startFlow());
            assertEquals(ConsentStatus.REJECTED, Consent.getInstance().getSettings().getOptInConsent());
        }
    }

    @Test
    public void aDefaultModeDoesNotLiftABlockButTurningTheGateOffDoes() throws Exception {
        Map<String, String> headers = applies("0", "1", BLOCKED_BY_DEFAULT);
        try (ConsentTestServer server = new ConsentTestServer(app, headers)) {
            assertEquals(ConsentState.BLOCKED_BY_AGATE, startFlow());
            // Only the default mode changes, from 0 to 2, and the earlier block stays in place.
            headers.put("X-Easy-A-Range", "12:0;99:2;2");
            assertEquals(ConsentState.BLOCKED_BY_AGATE, startFlow());
            // Turning the gate off is what lifts the block.
            headers.put("X-Easy-Agate", "0");
            assertEquals(ConsentState.SHOW_EASY_CONSENT, startFlow());
        }
    }

    @Test
    public void aBlockedDefaultTightensAnNpaMode() throws Exception {
        Map<String, String> headers = applies("0", "1", NPA_BY_DEFAULT);
        try (ConsentTestServer server = new ConsentTestServer(app, headers)) {
            // The first flow stores the outcome of the NPA default, and its result is not checked.
            // Switching the default to 0 then blocks the user.
            startFlow();
            headers.put("X-Easy-A-Range", BLOCKED_BY_DEFAULT);
            assertEquals(ConsentState.BLOCKED_BY_AGATE, startFlow());
        }
    }
}
