/*
 * Opens the partners screen the way a game does. ConsentPlugin.ShowPrivacyPreferences starts
 * ConsentActivity on the ad preferences page, and that page's footer opens PartnersFragment. The
 * vendor list comes from a ConsentTestServer that is up only while the consent manager's start()
 * runs. It lists two vendors: Alpha Ads (id 1, with a privacy URL) and Beta Media (id 3, without
 * one). The tests then use the search box, the per-partner switches and the "all partners" switch.
 * They read the rows the RecyclerView has laid out and the vendor consents saved on exit.
 */
package com.lorrafen.consent2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import android.widget.SearchView;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The partners screen, opened from the ad preferences' partners footer. */
@RunWith(RobolectricTestRunner.class)
public class PartnersTest {
    /**
     * Vendor ids are 1 and 3, with no vendor 2. Only Alpha Ads has a urls entry, so only its row
     * gets a privacy policy link. Its langId "en" matches the language header the server sends
     * with the list.
     */
    private static final String VENDOR_LIST = "{\"gvlSpecificationVersion\":3,\"vendorListVersion\":48,"
            + "\"purposes\":{\"1\":{\"id\":1,\"name\":\"p1\",\"description\":\"d1\",\"illustrations\":[]},"
            + "\"2\":{\"id\":2,\"name\":\"p2\",\"description\":\"d2\",\"illustrations\":[]},"
            + "\"3\":{\"id\":3,\"name\":\"p3\",\"description\":\"d3\",\"illustrations\":[]}},"
            + "\"vendors\":{\"1\":{\"id\":1,\"name\":\"Alpha Ads\",\"urls\":[{\"langId\":\"en\",\"privacy\":\"http://127.0.0.1:1/alpha\"}]},"
            + "\"3\":{\"id\":3,\"name\":\"Beta Media\"}}}";

    private FragmentActivity consent;

    @Before
    public void openPartners() throws Exception {
        Robolectric.setupContentProvider(ConsentInitializer.class, "com.lorrafen.block.puzzle.games.consentinitializer");
        try (ConsentTestServer server = new ConsentTestServer(RuntimeEnvironment.getApplication(), Map.of("X-Easy-Vendor-List-Version", "48", "X-Easy-Applies", "1"))) {
            // Set before start() so the vendor list path answers with this JSON instead of a 404.
            server.vendorListJson = VENDOR_LIST;
            // blockingAwait holds the test thread until start completes, so the server is closed
            // only after that.
            Consent.getInstance().getConsentManager().start().blockingAwait();
        }
        // Set after start, so the screens open with the EU region stored.
        ConsentPlugin.INSTANCE.getConsentManager().getSettings().setRegion(EditSession.EU);
        // Robolectric only records the intent that ShowPrivacyPreferences starts. It is read back
        // below and used to build ConsentActivity by hand.
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        ConsentPlugin.ShowPrivacyPreferences();
        Intent intent = shadowOf(game).getNextStartedActivity();
        consent = Robolectric.buildActivity(ConsentActivity.class, intent).setup().get();
        idleUntil(() -> shown() instanceof AdPrefsFragment);

        RecyclerView list = shown().requireView().findViewById(R.id.list);
        // The partners footer is the list's last item, and RecyclerView creates views only for
        // items on screen. The list is therefore scrolled to the end and idled before findViewById
        // can find the footer.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewById(R.id.partners).performClick();
        idleUntil(() -> shown() instanceof PartnersFragment);
    }

    /**
     * Up to 250 rounds of idling the main looper, checking the condition and sleeping 20 ms, about
     * 5 s in all before the test fails.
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

    /** The rows shown, the "all partners" row first. */
    private List<View> rows() {
        // Idles first so a query change or switch click made just before is laid out. Only
        // children the RecyclerView has created are returned; here that is the header row plus the
        // vendors the search leaves.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = shown().requireView().findViewById(R.id.partnersList);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.titleText)).getText().toString();
    }

    private static String vendorConsents() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("IABTCF_VendorConsents", null);
    }

    /** A partner found by search and switched off is left out of the vendors that "save and exit" stores. */
    @Test
    public void aPartnerSwitchedOffIsNotSaved() throws Exception {
        ((SearchView) shown().requireView().findViewById(R.id.searchView)).setQuery("beta", false);
        // Query "beta" leaves the header row and Beta Media, so the partner is at index 1.
        List<View> rows = rows();
        assertEquals(2, rows.size());
        assertEquals("Beta Media", title(rows.get(1)));
        rows.get(1).findViewById(R.id.mainSwitch).performClick();

        // Back returns to the ad preferences page, where saveAndExit stores the choices and closes
        // ConsentActivity.
        consent.getOnBackPressedDispatcher().onBackPressed();
        idleUntil(() -> shown() instanceof AdPrefsFragment);
        shown().requireView().findViewById(R.id.saveAndExit).performClick();
        idleUntil(consent::isFinishing);
        // With Alpha Ads (id 1) still on and Beta Media switched off, the stored
        // IABTCF_VendorConsents is expected to be "1".
        assertEquals("1", vendorConsents());
    }

    /** A partner switched off stays off when the list is refreshed. */
    @Test
    public void aPartnerSwitchStaysOff() throws Exception {
        // Unfiltered, the rows are the header, Alpha Ads and Beta Media, so index 2 is Beta.
        // rows() is called again after the click so the assertion reads the switch as laid out
        // after that click.
        rows().get(2).findViewById(R.id.mainSwitch).performClick();
        assertFalse(((Switch) rows().get(2).findViewById(R.id.mainSwitch)).isChecked());
    }

    /** The "all partners" switch turns off every partner, those the search hides as well. */
    @Test
    public void allPartnersSwitchCoversHiddenPartners() throws Exception {
        ((SearchView) shown().requireView().findViewById(R.id.searchView)).setQuery("alpha", false);
        // With query "alpha" the rows are the header then Alpha Ads, and clicking the header
        // switch turns Alpha off.
        rows().get(0).findViewById(R.id.mainSwitch).performClick();
        assertFalse(((Switch) rows().get(1).findViewById(R.id.mainSwitch)).isChecked());

        ((SearchView) shown().requireView().findViewById(R.id.searchView)).setQuery("", false);
        List<View> rows = rows();
        // Once the query is cleared, Beta Media, hidden when the header switch was clicked, is
        // back at index 2. It is off too, and it has no privacy link because its vendor entry has
        // no urls.
        assertEquals("Beta Media", title(rows.get(2)));
        assertFalse(((Switch) rows.get(2).findViewById(R.id.mainSwitch)).isChecked());
        assertEquals(View.GONE, rows.get(2).findViewById(R.id.privacyPolicyLink).getVisibility());
    }

    /** A partner's privacy policy opens in the in-app browser. */
    @Test
    public void privacyPolicyOpensInTheBrowser() throws Exception {
        // Row 1 is Alpha Ads, the only vendor with a privacy URL. The shadow WebView records the
        // URL it was asked to load, which the assertion reads.
        rows().get(1).findViewById(R.id.privacyPolicyLink).performClick();
        idleUntil(() -> shown() instanceof BrowserFragment);
        assertEquals("http://127.0.0.1:1/alpha", shadowOf((WebView) shown().requireView().findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
