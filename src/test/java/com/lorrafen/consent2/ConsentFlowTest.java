/*
 * Drives SplashActivity under Robolectric against a ConsentTestServer on loopback. The server's
 * X-Easy-Applies header decides which consent pages follow the easy-consent page: "0" leads
 * straight to the game, and "1" adds the ads page. Each test builds the activity and polls with
 * idleUntil until the expected fragment sits in fragmentContainer. It then clicks that page's
 * buttons and waits for the consent flow to report finished. Last, it checks the stored
 * ConsentSettings and the class of the activity started next. The @Before step sets up
 * ConsentInitializer as a content provider before any activity is built.
 */
package com.lorrafen.consent2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;

import com.lorrafen.block.puzzle.games.SplashActivity;
import com.lorrafen.consent2.ui.consentrequest.ads.ConsentAdsFragment;
import com.lorrafen.consent2.ui.consentrequest.easy.ConsentEasyFragment;
import com.lorrafen.consent2.ui.consentrequest.options.ConsentEasyOptionsFragment;

import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.suppliers.EditSession;
import b8.Consent;
import b8.ConsentInitializer;
import b8.ConsentSettings;
import e8.ConsentStatus;

/** The consent flow as the launcher runs it: SplashActivity, its consent pages, then the game. */
@RunWith(RobolectricTestRunner.class)
public class ConsentFlowTest {
    /**
     * Compared with the component class name of the intent the splash screen starts once consent
     * is done.
     */
    private static final String GAME = "com.lorrafen.block.puzzle.games.TemplateActivity";

    private Application app;

    @Before
    public void startProcess() {
        app = RuntimeEnvironment.getApplication();
        // Robolectric creates the provider under this authority and calls its onCreate, so the
        // consent module is started before the test calls Consent.getInstance().
        Robolectric.setupContentProvider(ConsentInitializer.class, "com.lorrafen.block.puzzle.games.consentinitializer");
    }

    /**
     * Polls up to 250 times. Each round runs the tasks queued on the paused main looper, checks
     * the condition, then sleeps 20 ms so background threads such as the HTTP calls to the
     * loopback server can progress. The test fails with "timed out" after about 5 s of sleeping
     * (250 × 20 ms).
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

    /**
     * The consent pages replace each other in fragmentContainer, so the fragment found there is
     * the page on screen. It is null when no page was added, as for a user whose answers are all
     * stored.
     */
    private static Fragment shown(SplashActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(com.lorrafen.block.puzzle.games.R.id.fragmentContainer);
    }

    /**
     * positiveAction is the accept button on each page these tests click. The idle afterwards runs
     * the click's main-thread work before the caller goes on.
     */
    private static void clickPositive(Fragment page) {
        page.requireView().findViewById(com.lorrafen.block.puzzle.games.R.id.positiveAction).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Robolectric records started activities instead of launching them. getNextStartedActivity
     * takes the oldest recorded intent off the queue, so null means nothing has been started yet,
     * for example while a consent page is still up.
     */
    private static String next(SplashActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void launcherShowsEasyConsentAndAcceptOpensTheGame() throws Exception {
        // With X-Easy-Applies "0" the easy page is the only page. Accepting it marks easy consent
        // ACCEPTED and final consent provided, and the game starts.
        try (ConsentTestServer server = new ConsentTestServer(app, Map.of("X-Easy-Vendor-List-Version", "48", "X-Easy-Applies", "0"))) {
            SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            idleUntil(() -> shown(activity) instanceof ConsentEasyFragment);

            clickPositive(shown(activity));
            idleUntil(() -> activity.getConsentFlow().getFinished());

            ConsentSettings settings = Consent.getInstance().getSettings();
            assertEquals(ConsentStatus.ACCEPTED, settings.getEasyConsent());
            assertTrue(settings.getFinalConsentProvided());
            assertEquals(GAME, next(activity));
        }
    }

    @Test
    public void euUserGetsTheAdsPageAndAcceptAllWritesTcfKeys() throws Exception {
        // X-Easy-Applies "1" is the EU region, as RegionRequestTest asserts, and it puts the ads
        // page after the easy page. The assertNull below checks that the game is not started while
        // that page shows.
        try (ConsentTestServer server = new ConsentTestServer(app, Map.of("X-Easy-Vendor-List-Version", "48", "X-Easy-Applies", "1"))) {
            SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            idleUntil(() -> shown(activity) instanceof ConsentEasyFragment);
            clickPositive(shown(activity));
            idleUntil(() -> shown(activity) instanceof ConsentAdsFragment);
            assertNull(next(activity));

            clickPositive(shown(activity));
            idleUntil(() -> activity.getConsentFlow().getFinished());

            ConsentSettings settings = Consent.getInstance().getSettings();
            assertEquals(ConsentStatus.ACCEPTED, settings.getGdprConsent());
            assertEquals(ConsentStatus.ACCEPTED, settings.getEPrivacyConsent());
            SharedPreferences iab = PreferenceManager.getDefaultSharedPreferences(app);
            // The default of -1 makes a missing key fail the check instead of reading as 0.
            assertEquals(1, iab.getInt("IABTCF_gdprApplies", -1));
            assertEquals(350, iab.getInt("IABTCF_CmpSdkID", -1));
            // The TCF PurposeConsents key holds one '0' or '1' per purpose, so accept-all is
            // expected to leave eleven '1' characters.
            assertEquals("11111111111", iab.getString("IABTCF_PurposeConsents", null));
            assertEquals(GAME, next(activity));
        }
    }

    @Test
    public void adsPageOptionsOpenThePopupAndBackReturns() throws Exception {
        try (ConsentTestServer server = new ConsentTestServer(app, Map.of("X-Easy-Vendor-List-Version", "48", "X-Easy-Applies", "1"))) {
            SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            idleUntil(() -> shown(activity) instanceof ConsentEasyFragment);
            clickPositive(shown(activity));
            idleUntil(() -> shown(activity) instanceof ConsentAdsFragment);

            // messageAction on the ads page opens the options page. The back press must pop it and
            // show the ads page again without ending the flow or starting the game.
            shown(activity).requireView().findViewById(com.lorrafen.block.puzzle.games.R.id.messageAction).performClick();
            idleUntil(() -> shown(activity) instanceof ConsentEasyOptionsFragment);

            activity.getOnBackPressedDispatcher().onBackPressed();
            idleUntil(() -> shown(activity) instanceof ConsentAdsFragment);
            assertNull(next(activity));

            clickPositive(shown(activity));
            idleUntil(() -> activity.getConsentFlow().getFinished());
            assertEquals(GAME, next(activity));
        }
    }

    @Test
    public void recreatedActivityKeepsThePageItShowed() throws Exception {
        try (ConsentTestServer server = new ConsentTestServer(app, Map.of("X-Easy-Vendor-List-Version", "48", "X-Easy-Applies", "1"))) {
            // The controller is kept so recreate() can rebuild the activity as a configuration
            // change would. Afterwards controller.get() returns the new instance, which is why
            // every later lookup goes through it.
            ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
            idleUntil(() -> shown(controller.get()) instanceof ConsentEasyFragment);
            clickPositive(shown(controller.get()));
            idleUntil(() -> shown(controller.get()) instanceof ConsentAdsFragment);

            controller.recreate();
            shadowOf(Looper.getMainLooper()).idle();

            // This check comes after a single idle with no polling, so the ads page must already
            // be back with the recreated activity.
            assertTrue(shown(controller.get()) instanceof ConsentAdsFragment);
            clickPositive(shown(controller.get()));
            idleUntil(() -> controller.get().getConsentFlow().getFinished());
            assertEquals(GAME, next(controller.get()));
        }
    }

    @Test
    public void launcherOpenedAgainShowsThePageDueThenTheGame() throws Exception {
        try (ConsentTestServer server = new ConsentTestServer(app, Map.of("X-Easy-Vendor-List-Version", "48", "X-Easy-Applies", "1"))) {
            // Three launches share one server. The first is destroyed while the ads page shows,
            // after easy consent was accepted.
            ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class).setup();
            idleUntil(() -> shown(first.get()) instanceof ConsentEasyFragment);
            clickPositive(shown(first.get()));
            idleUntil(() -> shown(first.get()) instanceof ConsentAdsFragment);
            first.pause().stop().destroy();

            ActivityController<SplashActivity> second = Robolectric.buildActivity(SplashActivity.class).setup();
            // The second launch opens directly on the ads page, the one still unanswered, not on
            // the easy page.
            idleUntil(() -> shown(second.get()) instanceof ConsentAdsFragment);
            clickPositive(shown(second.get()));
            idleUntil(() -> second.get().getConsentFlow().getFinished());
            assertEquals(GAME, next(second.get()));
            second.pause().stop().destroy();

            // By the third launch every answer is stored, so the flow finishes without adding a
            // page and the game starts.
            SplashActivity third = Robolectric.buildActivity(SplashActivity.class).setup().get();
            idleUntil(() -> third.getConsentFlow().getFinished());
            assertNull(shown(third));
            assertEquals(GAME, next(third));
        }
    }

    @Test
    public void returningUserGoesStraightToTheGame() throws Exception {
        // No ConsentTestServer is used here. The settings are those of a returning user, with easy
        // consent ACCEPTED and region OTHER, stored before the splash screen starts.
        ConsentSettings settings = Consent.getInstance().getSettings();
        settings.setEasyConsent(ConsentStatus.ACCEPTED);
        settings.setRegion(EditSession.OTHER);
        // No server answers: the stored region is kept.
        app.getSharedPreferences("consent_environment", 0).edit().putString("server_url", "http://127.0.0.1:9").commit();

        // server_url was written with commit(), which writes synchronously, so it is in place
        // before the activity starts the flow.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleUntil(() -> activity.getConsentFlow().getFinished());

        assertNull(shown(activity));
        assertEquals(EditSession.OTHER, settings.getRegion());
        // This only checks that some activity was started, not which one.
        assertNotNull(next(activity));
    }
}
