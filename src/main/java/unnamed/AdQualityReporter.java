package unnamed;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.logging.Level;

/**
 * Reports ad revenue to IronSource Ad Quality, always tagged with the ADMOB mediation network.
 */
public final class AdQualityReporter {

    public final AdQualityInitLogger manager;

    public AdQualityReporter(final AdQualityInitLogger manager) {
        manager.getClass();
        this.manager = manager;
    }

    public final void reportRevenue(final AdContext2 adType, final double revenue) {
        // Revenue reported before initialization is dropped with a warning, not queued.
        if (!this.manager.initReported.get()) {
            final LogChannel channel = Logging.logger;
            if (channel.enabled) {
                channel.logger.log(Level.WARNING, "[AdQuality] not initialized! Skip reporting");
            }
        } else {
            final ISAdQualityCustomMediationRevenue.Builder builder = new ISAdQualityCustomMediationRevenue.Builder()
                    .setMediationNetwork(ISAdQualityMediationNetwork.ADMOB);
            ISAdQualityAdType qualityType;
            // Only banner, interstitial and rewarded types map. Any other type calls
            // io.bidmachine.g.a() and returns without sending.
            switch (AdTypeMap.$EnumSwitchMapping$0[adType.ordinal()])
            {
                case 1:
                    qualityType = ISAdQualityAdType.BANNER;
                    break;
                case 2:
                    qualityType = ISAdQualityAdType.INTERSTITIAL;
                    break;
                case 3:
                    qualityType = ISAdQualityAdType.REWARDED_VIDEO;
                    break;
                default:
                    io.bidmachine.g.a();
                    return;
            }
            final ISAdQualityCustomMediationRevenue args = builder.setAdType(qualityType)
                    .setRevenue(Math.max(revenue, 0.0))
                    .build();
            IronSourceAdQuality.getInstance().sendCustomMediationRevenue(args);
            final LogChannel channel = Logging.logger;
            if (channel.enabled) {
                channel.logger.log(Level.FINE, "[AdQuality] [" + adType.name() + "] revenue (" + revenue + ") sent");
            }
        }
    }
}
