/*
 * Checks the limit-ad-tracking state that LatProvider holds once ConsentInitializer has started
 * the consent module. The first test runs without Play services, so the value already stored in
 * the module's preferences is kept. The second uses a shadow that makes Play services report ad
 * tracking as limited. Both poll the provider's flow until its value is no longer the initial one,
 * sleeping and idling the main looper in turns.
 */
package com.lorrafen.consent2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import b8.Consent;
import b8.ConsentInitializer;
import consent.lat.LatProvider;
import consent.lat.LatState;

/** The limit-ad-tracking state the consent module keeps from process start. */
@RunWith(RobolectricTestRunner.class)
public class LatProviderTest {

    @Test
    public void storedValueStaysWhenTheDeviceCannotBeAsked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Written before the provider is set up, so the value is in place when the module starts.
        app.getSharedPreferences("com.lorrafen.consent.SETTINGS", Context.MODE_PRIVATE).edit().putBoolean("isLatEnabled", true).commit();
        Robolectric.setupContentProvider(ConsentInitializer.class, "com.lorrafen.block.puzzle.games.consentinitializer");
        LatProvider lat = Consent.getInstance().getLatProvider();
        assertEquals(true, lat.isEnabled());

        // No Play services here: the refresh at start fails, which ends the initial state only.
        for (int i = 0; i < 100 && lat.flow().getValue().isInitialValue(); i++) {
            // Up to 100 rounds of 20 ms, about 2 s. The loop stops as soon as the flow's value is
            // no longer the initial one.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(new LatState(true, false), lat.flow().getValue());
    }

    /** Play services answering for the advertising id: the user limits ad tracking. */
    @Implements(AdvertisingIdClient.class)
    public static class LimitedAdTracking {
        /**
         * Robolectric calls this in place of the static Play services method. The boolean passed
         * to Info is the limit-ad-tracking flag, set to true.
         */
        @Implementation
        protected static AdvertisingIdClient.Info getAdvertisingIdInfo(Context context) {
            return new AdvertisingIdClient.Info("00000000-0000-0000-0000-000000000000", true);
        }
    }

    /**
     * instrumentedPackages is needed because Robolectric applies shadows only to classes it
     * instruments, and Play services classes are not instrumented by default.
     */
    @Test
    @Config(shadows = LimitedAdTracking.class, instrumentedPackages = "com.google.android.gms.ads.identifier")
    public void theRefreshedValueIsTheOneRead() throws Exception {
        Robolectric.setupContentProvider(ConsentInitializer.class, "com.lorrafen.block.puzzle.games.consentinitializer");
        LatProvider lat = Consent.getInstance().getLatProvider();
        // Nothing is stored beforehand here, so the loop also waits for isEnabled to turn true
        // from the refreshed answer.
        for (int i = 0; i < 100 && (lat.flow().getValue().isInitialValue() || !lat.isEnabled()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(new LatState(true, false), lat.flow().getValue());
        assertEquals(true, lat.isEnabled());
    }
}
