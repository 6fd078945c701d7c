package consent;

import android.content.Context;

import com.applovin.sdk.AppLovinPrivacySettings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Records the consent handed to the AppLovin SDK. The SDK applies each change by reinitializing its
 * instances on its own threads, which in one test process still include those of earlier tests, so
 * its read-back can lag behind the last call.
 */
@Implements(AppLovinPrivacySettings.class)
public class RecordedPrivacySettings {
    static volatile Boolean consent;
    static volatile boolean doNotSell;

    @Implementation
    protected static void setHasUserConsent(boolean value, Context context) {
        consent = value;
    }

    @Implementation
    protected static void setDoNotSell(boolean value, Context context) {
        doNotSell = value;
    }
}
