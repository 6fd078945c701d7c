/*
 * Opens the partners screen the way the game does: the plug-in's privacy-preferences call starts
 * the consent activity, the ad preferences appear, and the partners link in the list's footer is
 * clicked. The tests then find analytics service rows through the search box and check their
 * switch state, what save and exit stores, and where a privacy policy link leads. Every test
 * starts after loadVendorList has cached a vendor list with ten purposes and one vendor and set
 * the EU region.
 */
package com.lorrafen.consent2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.SearchView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import adpreferences.purposes.AdPrefsFragment;
import app.suppliers.EditSession;
import b8.Consent;
import b8.ConsentInitializer;
import browser.BrowserFragment;
import com.lorrafen.block.puzzle.games.R;
import com.lorrafen.consent2.ui.adpreferences.partners.PartnersFragment;
import com.lorrafen.consent2.ui.consent.ConsentActivity;
import com.lorrafen.consent2.unity.ConsentPlugin;

import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The analytics partners' section of the partners screen, opened from the ad preferences. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsPartnersTest {
    private static final String VENDOR_LIST;

    static {
        // Builds purposes 1 to 10 as JSON entries named p1 to p10. Id 1 opens the object with no
        // comma, and every later id is preceded by one.
        StringBuilder purposes = new StringBuilder();
        for (int id = 1; id <= 10; id++) {
            purposes.append(id == 1 ? "" : ",").append("\"").append(id).append("\":{\"id\":").append(id)
                    .append(",\"name\":\"p").append(id).append("\",\"description\":\"d\",\"illustrations\":[]}");
        }
        // Wraps the purposes with version 48 and a single vendor, Alpha Ads, which has an English
        // privacy URL.
        VENDOR_LIST = "{\"gvlSpecificationVersion\":3,\"vendorListVersion\":48,\"purposes\":{" + purposes + "},"
                + "\"vendors\":{\"1\":{\"id\":1,\"name\":\"Alpha Ads\",\"urls\":[{\"langId\":\"en\",\"privacy\":\"http://127.0.0.1:1/alpha\"}]}}}";
    }

    private FragmentActivity consent;

    @Before
    public void loadVendorList() throws Exception {
        Robolectric.setupContentProvider(ConsentInitializer.class, "com.lorrafen.block.puzzle.games.consentinitializer");
        // The blocking start runs while the server is open, so the vendor list is cached before
        // any test opens the screens.
        try (ConsentTestServer server = new ConsentTestServer(RuntimeEnvironment.getApplication(), Map.of("X-Easy-Vendor-List-Version", "48", "X-Easy-Applies", "1"))) {
            server.vendorListJson = VENDOR_LIST;
            Consent.getInstance().getConsentManager().start().blockingAwait();
        }
        // The EU region is written through the plug-in's manager only after the blocking start has
        // finished.
        ConsentPlugin.INSTANCE.getConsentManager().getSettings().setRegion(EditSession.EU);
    }

    /** From the engine's call to the partners screen, through the ad preferences' footer. */
    private void openPartners() throws Exception {
        // Builds an activity to be current when ShowPrivacyPreferences runs, then reuses the
        // intent it started to build the consent activity.
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        ConsentPlugin.ShowPrivacyPreferences();
        Intent intent = shadowOf(game).getNextStartedActivity();
        consent = Robolectric.buildActivity(ConsentActivity.class, intent).setup().get();
        idleUntil(() -> shown() instanceof AdPrefsFragment);
        RecyclerView list = shown().requireView().findViewById(R.id.list);
        // The partners link is in the list's last row, which is only bound after scrolling to it.
        // findViewById on the list then searches its bound children.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewById(R.id.partners).performClick();
        idleUntil(() -> shown() instanceof PartnersFragment);
    }

    /**
     * Polls up to 250 times, idling the main looper and sleeping 20 ms each pass, then fails with
     * "timed out".
     */
    private void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    private Fragment shown() {
        return consent.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** The row of the partner found by searching for [name]. */
    private View search(String name) {
        ((SearchView) shown().requireView().findViewById(R.id.searchView)).setQuery(name, false);
        // setQuery with submit false only changes the query text. Idling lets the list filter and
        // rebind before its visible rows are scanned for an exact title match.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = shown().requireView().findViewById(R.id.partnersList);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.titleText);
            if (title != null && title.getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    private void saveAndExit() throws Exception {
        // Back leaves the partners screen for the ad preferences. Save and exit there then closes
        // the consent activity, which the wait confirms.
        consent.getOnBackPressedDispatcher().onBackPressed();
        idleUntil(() -> shown() instanceof AdPrefsFragment);
        shown().requireView().findViewById(R.id.saveAndExit).performClick();
        idleUntil(consent::isFinishing);
    }

    private static Map<String, Boolean> analyticsAnswers() {
        return Consent.getInstance().getConsentManager().getSettings().getAnalyticsPartnerConsent();
    }

    /** Only an analytics partner switched off: "save and exit" stores it off, the others stay on. */
    @Test
    public void anAnalyticsPartnerSwitchedOffIsSavedOff() throws Exception {
        // Stores a consent before the screen opens. The assertion shows the other three services
        // saved as true once Firebase alone is switched off.
        Consent.getInstance().getConsentManager().saveConsent();
        openPartners();
        search("Firebase").findViewById(R.id.mainSwitch).performClick();

        saveAndExit();
        assertEquals(Map.of("adjust", true, "firebase", false, "facebook", true, "ets", true), analyticsAnswers());
    }

    /** Before the purposes a service needs are chosen, its switch is off and can't be turned on, not even by "all partners". */
    @Test
    public void withoutItsPurposesAnAnalyticsPartnerCannotBeSwitched() throws Exception {
        openPartners();
        search("Adjust");
        // Clicks the first filtered row's switch twice, then searches again so that Adjust's
        // switch is read from a freshly bound row. That switch must stay disabled and unchecked.
        RecyclerView list = shown().requireView().findViewById(R.id.partnersList);
        list.getChildAt(0).findViewById(R.id.mainSwitch).performClick();
        list.getChildAt(0).findViewById(R.id.mainSwitch).performClick();
        Switch adjust = search("Adjust").findViewById(R.id.mainSwitch);
        assertFalse(adjust.isEnabled());
        assertFalse(adjust.isChecked());
    }

    /** An analytics partner's privacy policy opens in the in-app browser; the game's own events have none. */
    @Test
    public void analyticsPrivacyPolicyOpensInTheBrowser() throws Exception {
        openPartners();
        // The game events row hides its policy link. Facebook's link replaces the screen with the
        // in-app browser, whose WebView must have loaded Facebook's policy page last.
        assertEquals(View.GONE, search("Game events").findViewById(R.id.privacyPolicyLink).getVisibility());
        search("Facebook").findViewById(R.id.privacyPolicyLink).performClick();
        idleUntil(() -> shown() instanceof BrowserFragment);
        assertEquals("https://www.facebook.com/privacy/policy/?entry_point=data_policy_redirect&entry=0",
                shadowOf((WebView) shown().requireView().findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
