/*
 * Forwards ad revenue to the IronSource AdQuality SDK as custom mediation revenue tagged with the
 * ADMOB network. Until the shared AdQualityInitLogger's initReported flag is set, each report is
 * dropped with a warning. After that, the app's AdType is mapped to the SDK's ad type and the
 * revenue goes out through the SDK singleton.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.logging.Level;

public final class AdQualityReporter {

    public final AdQualityInitLogger manager;

    public AdQualityReporter(final AdQualityInitLogger manager) {
        // getClass() throws NullPointerException on a null manager, so a reporter is never built
        // without one.
        manager.getClass();
        this.manager = manager;
    }

    /**
     * Readiness is checked on every call, so reports made before initialization are lost rather
     * than queued.
     */
    public final void reportRevenue(final AdType adType, final double revenue) {
        if (!this.manager.initReported.get()) {
            final Logger2 channel = AdsLog.logger;
            if (channel.enabled) {
                channel.logger.log(Level.WARNING, "[AdQuality] not initialized! Skip reporting");
            }
        } else {
            final ISAdQualityCustomMediationRevenue.Builder builder = new ISAdQualityCustomMediationRevenue.Builder()
                    .setMediationNetwork(ISAdQualityMediationNetwork.ADMOB);
            ISAdQualityAdType qualityType;
            // Only banner, interstitial and rewarded types map. Any other type throws
            // NoWhenBranchMatchedException (the when had no branch for it), so nothing is sent.
            switch (adType)
            {
                case BANNER:
                    qualityType = ISAdQualityAdType.BANNER;
                    break;
                case INTERSTITIAL:
                    qualityType = ISAdQualityAdType.INTERSTITIAL;
                    break;
                case REWARDED:
                    qualityType = ISAdQualityAdType.REWARDED_VIDEO;
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            // Negative revenue is clamped to zero before sending, but the log below prints the raw
            // value: -0.25 is sent as 0.0 and logged as -0.25.
            final ISAdQualityCustomMediationRevenue mediationRevenue = builder.setAdType(qualityType)
                    .setRevenue(Math.max(revenue, 0.0))
                    .build();
            IronSourceAdQuality.getInstance().sendCustomMediationRevenue(mediationRevenue);
            final Logger2 channel = AdsLog.logger;
            if (channel.enabled) {
                channel.logger.log(Level.FINE, "[AdQuality] [" + adType.name() + "] revenue (" + revenue + ") sent");
            }
        }
    }
}
