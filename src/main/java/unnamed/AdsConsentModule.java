/*
 * Shared Logger2 instance for ad consent, created once with a fixed tag and logger name.
 */
package unnamed;

public final class AdsConsentModule extends Logger2 {
    public static final AdsConsentModule INSTANCE = new AdsConsentModule("AdsConsent", "com.lorrafen.ads.consent");

    public AdsConsentModule(String tag, String loggerName) {
        super(tag, loggerName);
    }
}
