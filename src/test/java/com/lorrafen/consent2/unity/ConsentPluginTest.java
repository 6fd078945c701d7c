/*
 * Calls the static entry points of ConsentPlugin the way the game engine does and checks their
 * effect on the plugin's ConsentManager and on the activities they start. Tests that open screens
 * first build a plain Activity and read each started Intent from its shadow. Where needed, they
 * build that Intent into a ConsentActivity, and openedPage waits for its first page. The other
 * tests set the region and consent status on the manager and read back HasConsent, GetApplies,
 * IsPrivacyPreferencesAvailable and the region attached to a tracked event. startProcess clears
 * the manager's preferences before each test, so region and consent stored by an earlier test do
 * not leak in.
 */
package com.lorrafen.consent2.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import browser.BrowserFragment;
import com.lorrafen.block.puzzle.games.R;
import com.lorrafen.consent2.ui.consent.ConsentActivity;
import com.lorrafen.consent2.ui.privacysettings.PrivacySettingsFragment;

import java.time.Duration;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.suppliers.EditSession;
import b8.ConsentInitializer;
import b8.ConsentManager;
import e8.ConsentStatus;
import unnamed.EventTracker;
import unnamed.TrackableEvent;
import unnamed.ContentSource;

/** The engine's calls into ConsentPlugin, as C# makes them. */
@RunWith(RobolectricTestRunner.class)
public class ConsentPluginTest {
    private ConsentManager manager;

    @Before
    public void startProcess() {
        // Runs the consent initializer through its content provider before the plugin's manager is
        // fetched.
        Robolectric.setupContentProvider(ConsentInitializer.class, "com.lorrafen.block.puzzle.games.consentinitializer");
        // The plug-in keeps the manager it first got for the life of the process.
        manager = ConsentPlugin.INSTANCE.getConsentManager();
        // commit clears the preferences synchronously, before the test body runs.
        manager.getSettings().getPreferences().edit().clear().commit();
    }

    @Test
    public void hasConsentIsTrueOnceTheFlowFinishes() {
        // The plugin is initialised and subscribed before the consent is sent, and the main looper
        // is idled so posted work runs before HasConsent is read.
        ConsentPlugin.ConsentInit();
        ConsentPlugin.SubscribeOnConsentChanges();
        manager.getConsentStatusStore().setConsentStatus(ConsentStatus.ACCEPTED);
        manager.sendConsent();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ConsentPlugin.HasConsent());
    }

    @Test
    public void privacyPreferencesOpenTheScreenOfTheRegion() {
        // With the EU region the preferences open the ad preferences mode.
        manager.getSettings().setRegion(EditSession.EU);
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();

        ConsentPlugin.ShowPrivacyPreferences();
        // getNextStartedActivity removes each intent as it is read, so each later call sees the
        // next start.
        Intent prefs = shadowOf(game).getNextStartedActivity();
        assertEquals(ConsentActivity.class.getName(), prefs.getComponent().getClassName());
        assertEquals(ContentSource.AD_PREFS, prefs.getSerializableExtra("mode"));

        // A region outside the EU opens the privacy settings link mode instead.
        manager.getSettings().setRegion(EditSession.OTHER);
        ConsentPlugin.ShowPrivacyPreferences();
        assertEquals(ContentSource.PRIVACY_SETTINGS_NEW_LINK, shadowOf(game).getNextStartedActivity().getSerializableExtra("mode"));

        ConsentPlugin.ShowTerms();
        assertEquals(ContentSource.TERMS, shadowOf(game).getNextStartedActivity().getSerializableExtra("mode"));
    }

    /**
     * Builds the ConsentActivity from the intent and polls its container up to 250 times, 20 ms
     * apart, for the first attached page.
     */
    private static Fragment openedPage(Intent intent) throws InterruptedException {
        ConsentActivity consent = Robolectric.buildActivity(ConsentActivity.class, intent).setup().get();
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment page = consent.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            if (page != null) {
                return page;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void termsOpenInTheInAppBrowserAndBackClosesIt() throws Exception {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        ConsentPlugin.ShowTerms();

        Fragment page = openedPage(shadowOf(game).getNextStartedActivity());
        assertTrue(page instanceof BrowserFragment);
        // The toolbar shows the terms string, and the WebView loads the terms address.
        assertEquals(page.getString(R.string.eb_consent_terms), ((Toolbar) page.requireView().findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("https://vendor.example/terms.no-nav", shadowOf((WebView) page.requireView().findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(page.requireView().isShown());

        ConsentActivity host = (ConsentActivity) page.requireActivity();
        host.getOnBackPressedDispatcher().onBackPressed();
        // idleFor moves the looper clock one second ahead so delayed tasks run before the
        // finishing check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(host.isFinishing());
    }

    @Test
    public void privacySettingsShowTheSettingsPage() throws Exception {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        ConsentPlugin.ShowPrivacySettings();

        Fragment page = openedPage(shadowOf(game).getNextStartedActivity());
        assertTrue(page instanceof PrivacySettingsFragment);
        assertTrue(page.requireView().isShown());
    }

    @Test
    public void appliesAndPreferencesAvailabilityFollowTheRegionAndGdprAnswer() {
        manager.getSettings().setRegion(EditSession.EU);
        // The ads state is refreshed after the region change and before the plugin reads it.
        manager.getSettings().getController().getConsentState().getAdsState().refresh();
        assertEquals(1, ConsentPlugin.GetApplies());
        // EU without GDPR consent: non-personalized ads, no preferences to change.
        assertFalse(ConsentPlugin.IsPrivacyPreferencesAvailable());

        manager.getConsentStatusStore().setConsentStatus(ConsentStatus.ACCEPTED);
        // Once the accepted status is saved, the preferences become available.
        manager.saveConsent();
        assertTrue(ConsentPlugin.IsPrivacyPreferencesAvailable());

        // In the US region GetApplies gives 3, and the preferences are available without the GDPR
        // answer.
        manager.getSettings().setRegion(EditSession.US);
        assertEquals(3, ConsentPlugin.GetApplies());
        assertTrue(ConsentPlugin.IsPrivacyPreferencesAvailable());
    }

    @Test
    public void eventsCarryTheConsentParams() {
        manager.getSettings().setRegion(EditSession.EU);
        ConsentPlugin.SendEventWithConsentParams("level_start");
        // The replay cache holds the events emitted so far, with the newest last.
        List<TrackableEvent> events = EventTracker.get().events.getReplayCache();
        TrackableEvent last = events.get(events.size() - 1);
        assertEquals("level_start", last.getName());
        assertEquals("EU", last.getData().getString("region"));
    }
}
