/*
 * Runs the opt-in page against a ConsentTestServer whose X-Easy-Applies "4" puts the user in the
 * OPT_IN region, as RegionRequestTest asserts. From the splash screen, the opt-in page follows the
 * easy page, or comes first when easy consent was already accepted. Its answer sets the opt-in
 * consent and the ads mode before the game starts. From ConsentActivity in opt-in preferences
 * mode, the page is shown on its own and the activity finishes on the answer. The helpers poll the
 * main looper and find the page in fragmentContainer.
 */
package com.lorrafen.consent2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import b8.AdsMode;
import b8.Consent;
import b8.ConsentInitializer;
import b8.ConsentSettings;
import app.suppliers.EditSession;
import com.lorrafen.block.puzzle.games.R;
import com.lorrafen.block.puzzle.games.SplashActivity;
import com.lorrafen.consent2.ui.consent.ConsentActivity;
import com.lorrafen.consent2.ui.consentrequest.easy.ConsentEasyFragment;
import com.lorrafen.consent2.ui.consentrequest.optin.ConsentOptInFragment;
import e8.ConsentStatus;
import unnamed.ContentSource;

import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The opt-in step of the consent flow, in opt-in regions. */
@RunWith(RobolectricTestRunner.class)
public class OptInFlowTest {
    private static final String GAME = "com.lorrafen.block.puzzle.games.TemplateActivity";
    /**
     * Shared by both splash-screen tests; the vendor list version header goes along with the
     * region.
     */
    private static final Map<String, String> OPT_IN_REGION = Map.of("X-Easy-Vendor-List-Version", "48", "X-Easy-Applies", "4");

    private Application app;

    @Before
    public void startProcess() {
        app = RuntimeEnvironment.getApplication();
        // Starts the consent module before the tests call Consent.getInstance().
        Robolectric.setupContentProvider(ConsentInitializer.class, "com.lorrafen.block.puzzle.games.consentinitializer");
    }

    /**
     * Up to 250 rounds: idle the main looper, test the condition, then sleep 20 ms so background
     * work such as the loopback requests can finish. The test fails after about 5 s.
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

    private static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * Takes the button id because the opt-in page answers through two buttons: positiveAction
     * accepts and messageAction declines.
     */
    private static void click(FragmentActivity activity, int id) {
        shown(activity).requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the oldest intent Robolectric recorded as started, or returns null when there is none.
     */
    private static String next(SplashActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void launcherAsksTheOptInAfterEasyConsentAndAllowOpensTheGame() throws Exception {
        try (ConsentTestServer server = new ConsentTestServer(app, OPT_IN_REGION)) {
            SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            idleUntil(() -> shown(activity) instanceof ConsentEasyFragment);
            click(activity, R.id.positiveAction);
            idleUntil(() -> shown(activity) instanceof ConsentOptInFragment);

            click(activity, R.id.positiveAction);
            idleUntil(() -> activity.getConsentFlow().getFinished());

            ConsentSettings settings = Consent.getInstance().getSettings();
            assertEquals(ConsentStatus.ACCEPTED, settings.getOptInConsent());
            // After the accept, the ads state's current value is expected to be in PERSONALIZED
            // mode.
            assertEquals(AdsMode.PERSONALIZED, settings.getController().getConsentState().getAdsState().getFlow().getValue().getMode());
            assertEquals(GAME, next(activity));
        }
    }

    @Test
    public void returningUserDecliningTheOptInGetsNonPersonalizedAdsAndTheGame() throws Exception {
        // Stored before the activity starts, so the flow skips the easy page and opens on the
        // opt-in page.
        Consent.getInstance().getSettings().setEasyConsent(ConsentStatus.ACCEPTED);
        try (ConsentTestServer server = new ConsentTestServer(app, OPT_IN_REGION)) {
            SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            idleUntil(() -> shown(activity) instanceof ConsentOptInFragment);

            click(activity, R.id.messageAction);
            idleUntil(() -> activity.getConsentFlow().getFinished());

            ConsentSettings settings = Consent.getInstance().getSettings();
            assertEquals(ConsentStatus.REJECTED, settings.getOptInConsent());
            // Declining still finishes the flow and starts the game, but the ads mode becomes NPA.
            assertEquals(AdsMode.NPA, settings.getController().getConsentState().getAdsState().getFlow().getValue().getMode());
            assertEquals(GAME, next(activity));
        }
    }

    @Test
    public void optInPreferencesShowThePageAloneAndCloseOnTheAnswer() throws Exception {
        // No server is used here. Region, easy consent and a rejected opt-in are set directly, as
        // for a user coming back to change the answer.
        ConsentSettings settings = Consent.getInstance().getSettings();
        settings.setEasyConsent(ConsentStatus.ACCEPTED);
        settings.setRegion(EditSession.OPT_IN);
        settings.setOptInConsent(ConsentStatus.REJECTED);
        // The mode extra picks what ConsentActivity shows; OPT_IN_PREFS leads to the opt-in page
        // alone.
        Intent intent = new Intent(app, ConsentActivity.class).putExtra("mode", ContentSource.OPT_IN_PREFS);
        ConsentActivity activity = Robolectric.buildActivity(ConsentActivity.class, intent).setup().get();
        idleUntil(() -> shown(activity) instanceof ConsentOptInFragment);

        click(activity, R.id.positiveAction);
        // isFinishing turns true once the activity closes itself after the answer. Accepting also
        // marks final consent provided.
        idleUntil(activity::isFinishing);

        assertEquals(ConsentStatus.ACCEPTED, settings.getOptInConsent());
        assertTrue(settings.getFinalConsentProvided());
    }
}
