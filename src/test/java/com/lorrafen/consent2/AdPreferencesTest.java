/*
 * Drives the ad preferences screen under Robolectric, reached either through the splash activity's
 * EU consent pages or through the plug-in's privacy-preferences call, and checks what each button
 * stores. Each test serves the vendor list below from the test server, then reads back the consent
 * status and the IAB TCF strings kept in default shared preferences. A test that uses
 * openFromTheEngine must call it first, because it fills controller, which the learn-more test
 * later uses to recreate the activity.
 */
package com.lorrafen.consent2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import adpreferences.purposes.AdPrefsFragment;
import com.lorrafen.block.puzzle.games.R;
import com.lorrafen.block.puzzle.games.SplashActivity;
import com.lorrafen.consent2.ui.adpreferences.purposelearnmore.PurposeLearnMoreFragment;
import com.lorrafen.consent2.ui.consent.ConsentActivity;
import com.lorrafen.consent2.ui.consentrequest.ads.ConsentAdsFragment;
import com.lorrafen.consent2.ui.consentrequest.easy.ConsentEasyFragment;
import com.lorrafen.consent2.ui.consentrequest.options.ConsentEasyOptionsFragment;
import com.lorrafen.consent2.unity.ConsentPlugin;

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

/** The ad preferences (purposes) screen, from the ads page's options and from the engine's privacy preferences. */
@RunWith(RobolectricTestRunner.class)
public class AdPreferencesTest {
    /**
     * Vendor list the screen is built from: purposes 1 to 3, with purpose 2 being the "Basic ads"
     * row the tests pick and carrying the illustration the learn-more page shows, and vendors 1
     * and 3 with no vendor 2, which is why the stored vendor string reads "101".
     */
    private static final String VENDOR_LIST = "{\"gvlSpecificationVersion\":3,\"vendorListVersion\":48,"
            + "\"purposes\":{\"1\":{\"id\":1,\"name\":\"Store information\",\"description\":\"d1\",\"illustrations\":[\"i1\"]},"
            + "\"2\":{\"id\":2,\"name\":\"Basic ads\",\"description\":\"d2\",\"illustrations\":[\"An ad about cars\"]},"
            + "\"3\":{\"id\":3,\"name\":\"Ads profile\",\"description\":\"d3\",\"illustrations\":[]}},"
            + "\"specialPurposes\":{\"1\":{\"id\":1,\"name\":\"Security\",\"description\":\"s1\",\"illustrations\":[]}},"
            + "\"vendors\":{\"1\":{\"id\":1,\"name\":\"a\"},\"3\":{\"id\":3,\"name\":\"b\"}}}";
    /**
     * Class name of the game activity that the splash activity is expected to start once the
     * consent flow has finished.
     */
    private static final String GAME = "com.lorrafen.block.puzzle.games.TemplateActivity";

    private Application app;
    /**
     * Set by openFromTheEngine and kept so that a test can recreate the consent activity that was
     * built from the plug-in's intent.
     */
    private ActivityController<ConsentActivity> controller;

    @Before
    public void startProcess() {
        app = RuntimeEnvironment.getApplication();
        // Registers the consent initializer provider for this test's application before each test,
        // as every test then goes through Consent.getInstance().
        Robolectric.setupContentProvider(ConsentInitializer.class, "com.lorrafen.block.puzzle.games.consentinitializer");
    }

    /**
     * Polls up to 250 times: each pass idles the main looper so posted UI work runs, then sleeps
     * 20 ms so background work can move on. That gives about 5 seconds of sleep before the test
     * fails with "timed out".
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
     * Idles after the click so that any work the click posts to the main looper has run before the
     * caller looks at the screen again.
     */
    private static void click(Fragment page, int id) {
        page.requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list row whose title is [title]. */
    private static View row(Fragment page, String title) {
        // A RecyclerView only has children for rows that are bound, so each position is scrolled
        // to and the looper idled before the visible children are searched. The first title match
        // wins, and no match ends in an AssertionError.
        RecyclerView list = page.requireView().findViewById(R.id.list);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView text = list.getChildAt(i).findViewById(R.id.title);
                if (text != null && title.contentEquals(text.getText())) {
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static SharedPreferences tcf() {
        // The IAB TCF keys are read from the default shared preferences of the application, where
        // the assertions expect the consent code to have written them.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** From the EU flow: ads page, options, ad preferences; one purpose chosen and saved. */
    @Test
    public void saveAndExitStoresTheChosenPurposesAsPartial() throws Exception {
        // The server answers only inside this block, with headers for an EU user and vendor list
        // version 48, matching the list's vendorListVersion.
        try (ConsentTestServer server = new ConsentTestServer(app, Map.of("X-Easy-Vendor-List-Version", "48", "X-Easy-Applies", "1"))) {
            server.vendorListJson = VENDOR_LIST;
            SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Steps through the pages in order: easy page, ads page, its options link, then the
            // options page's positive action, which opens the ad preferences.
            idleUntil(() -> shown(activity) instanceof ConsentEasyFragment);
            click(shown(activity), R.id.positiveAction);
            idleUntil(() -> shown(activity) instanceof ConsentAdsFragment);
            click(shown(activity), R.id.messageAction);
            idleUntil(() -> shown(activity) instanceof ConsentEasyOptionsFragment);
            click(shown(activity), R.id.positiveAction);
            idleUntil(() -> shown(activity) instanceof AdPrefsFragment);

            Fragment prefs = shown(activity);
            // Switches on purpose 2 alone before saving.
            row(prefs, "Basic ads").findViewById(R.id.consentSwitch).performClick();
            click(prefs, R.id.saveAndExit);
            idleUntil(() -> activity.getConsentFlow().getFinished());

            ConsentSettings settings = Consent.getInstance().getSettings();
            assertEquals(ConsentStatus.PARTIAL, settings.getGdprConsent());
            // One character per purpose, first purpose first, so only the second character is '1'.
            // In the vendor string "101", vendors 1 and 3 are consented and vendor 2, absent from
            // the list, is '0'.
            assertEquals("01000000000", tcf().getString("IABTCF_PurposeConsents", null));
            assertEquals("101", tcf().getString("IABTCF_VendorConsents", null));
            // Finishing the flow hands over to the game activity, whose intent is the next one the
            // splash activity started.
            assertEquals(GAME, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The consent-to-all toggle turns every purpose on: saved, the answer is ACCEPTED. */
    @Test
    public void consentToAllThenSaveIsAccepted() throws Exception {
        FragmentActivity consent = openFromTheEngine();
        Fragment prefs = shown(consent);
        // The toggle label starts at the "off" text. The click goes to the label's parent view,
        // and after idling the label reads the "on" text.
        TextView toggle = prefs.requireView().findViewById(R.id.consentToAllText);
        assertEquals(app.getString(R.string.eb_consent_ads_pref_consent_to_all_off), toggle.getText().toString());

        ((View) toggle.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.eb_consent_ads_pref_consent_to_all_on),
                ((TextView) prefs.requireView().findViewById(R.id.consentToAllText)).getText().toString());
        click(prefs, R.id.saveAndExit);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ConsentStatus.ACCEPTED, Consent.getInstance().getSettings().getGdprConsent());
        // All three purposes in the list come out '1', so the status is ACCEPTED rather than
        // PARTIAL.
        assertEquals("11100000000", tcf().getString("IABTCF_PurposeConsents", null));
    }

    /** A first visit saved with no purpose chosen stores that answer (no purpose) and closes. */
    @Test
    public void firstSaveWithNoPurposeIsStored() throws Exception {
        FragmentActivity consent = openFromTheEngine();
        click(shown(consent), R.id.saveAndExit);
        // Saving closes the consent activity, so the test waits until it is finishing before
        // reading the stored answer.
        idleUntil(consent::isFinishing);

        assertEquals(ConsentStatus.PARTIAL, Consent.getInstance().getSettings().getGdprConsent());
        // An empty choice is still stored as an answer: PARTIAL, with every purpose character '0'.
        assertEquals("00000000000", tcf().getString("IABTCF_PurposeConsents", null));
    }

    /** "Accept all and exit" grants every purpose and vendor and closes the screen. */
    @Test
    public void acceptAllAndExitGrantsEverything() throws Exception {
        FragmentActivity consent = openFromTheEngine();
        click(shown(consent), R.id.acceptAllAndExit);
        idleUntil(consent::isFinishing);

        assertEquals(ConsentStatus.ACCEPTED, Consent.getInstance().getSettings().getGdprConsent());
        // The same purpose string as consent-to-all, with vendors 1 and 3 consented as well.
        assertEquals("11100000000", tcf().getString("IABTCF_PurposeConsents", null));
        assertEquals("101", tcf().getString("IABTCF_VendorConsents", null));
    }

    /** "Learn more" of a purpose shows its page; back returns to the list. */
    @Test
    public void learnMoreShowsThePurposeAndBackReturns() throws Exception {
        FragmentActivity consent = openFromTheEngine();
        Fragment prefs = shown(consent);
        // The first click on the row opens it. The row is then looked up again rather than reusing
        // purpose, because idling can rebind the list's children, and its learn-more link is
        // clicked.
        View purpose = row(prefs, "Basic ads");
        purpose.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row(prefs, "Basic ads").findViewById(R.id.descriptionLearnMore).performClick();
        idleUntil(() -> shown(consent) instanceof PurposeLearnMoreFragment);

        // The page comes back when the activity is recreated (a rotation).
        FragmentActivity recreated = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation, the page must still show purpose 2's name as the toolbar title and its
        // single illustration from VENDOR_LIST.
        View page = shown(recreated).requireView();
        assertEquals("Basic ads", ((Toolbar) page.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("An ad about cars", ((TextView) page.findViewById(R.id.illustrations)).getText().toString());

        // Back pops the learn-more page and returns to the purpose list.
        recreated.getOnBackPressedDispatcher().onBackPressed();
        idleUntil(() -> shown(recreated) instanceof AdPrefsFragment);
    }

    /** An EU player with the vendor list cached opens the privacy preferences from the game. */
    private FragmentActivity openFromTheEngine() throws Exception {
        // The blocking start runs inside the block so that the vendor list is fetched and cached
        // while the server is still open. The screen opened below relies on that cache.
        try (ConsentTestServer server = new ConsentTestServer(app, Map.of("X-Easy-Vendor-List-Version", "48", "X-Easy-Applies", "1"))) {
            server.vendorListJson = VENDOR_LIST;
            Consent.getInstance().getConsentManager().start().blockingAwait();
        }
        // The plug-in keeps the manager it first got for the life of the process.
        ConsentPlugin.INSTANCE.getConsentManager().getSettings().setRegion(EditSession.EU);
        // ShowPrivacyPreferences starts an activity. Its intent, read from the shadow of this
        // freshly built activity, is then used to build ConsentActivity under the kept controller.
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        ConsentPlugin.ShowPrivacyPreferences();
        Intent intent = shadowOf(game).getNextStartedActivity();
        controller = Robolectric.buildActivity(ConsentActivity.class, intent).setup();
        FragmentActivity consent = controller.get();
        // Returns only once the ad preferences are shown, so every caller starts on that page.
        idleUntil(() -> shown(consent) instanceof AdPrefsFragment);
        return consent;
    }
}
