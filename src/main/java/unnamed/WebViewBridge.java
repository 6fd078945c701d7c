/*
 * Object exposed to page JavaScript through JavascriptInterface methods that forward close,
 * call-to-action and reward events to a CrossPromoOwner. Each method first logs, and only if the
 * module logger is enabled. The close event is passed straight to the host. The CTA click launches
 * work in the host's scope. The reward call notifies the campaign's listener only for rewarded
 * campaigns.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import java.util.logging.Level;

public final class WebViewBridge {
    public final CrossPromoOwner host;

    public WebViewBridge(CrossPromoOwner manager) {
        this.host = manager;
    }

    @JavascriptInterface
    public final void closeClick() {
        Logger2 logger2 = CrossPromoModule.INSTANCE;
        Level FINE = Level.FINE;
        FINE.getClass();
        if (logger2.enabled) {
            logger2.logger.log(FINE, "Handling close button click from JS");
        }
        this.host.onCloseClicked();
    }

    @JavascriptInterface
    public final void ctaClick() {
        Logger2 logger2 = CrossPromoModule.INSTANCE;
        Level FINE = Level.FINE;
        FINE.getClass();
        if (logger2.enabled) {
            logger2.logger.log(FINE, "Handling CTA click from JS");
        }
        CrossPromoOwner crossPromoOwner = this.host;
        // Launches a SuspendStateLambda built with variant 1 for the host, in the host's own
        // scope, instead of calling the host directly.
        CoroutineLauncher.launch(FlowBuilderKt.getScope(crossPromoOwner), null, null, new SuspendStateLambda(crossPromoOwner, null, (byte) 1), 3);
    }

    @JavascriptInterface
    public final void getReward() {
        Logger2 logger2 = CrossPromoModule.INSTANCE;
        Level FINE = Level.FINE;
        FINE.getClass();
        if (logger2.enabled) {
            logger2.logger.log(FINE, "Handling reward from JS");
        }
        CrossPromoOwner crossPromoOwner = this.host;
        CrossPromoCampaign campaign = crossPromoOwner.campaign;
        // A non-rewarded campaign only logs a severe message. Its listener is not called.
        if (campaign.getAdType() != AdType.REWARDED) {
            Level SEVERE = Level.SEVERE;
            SEVERE.getClass();
            if (logger2.enabled) {
                logger2.logger.log(SEVERE, "Can't reward a non-rewarded campaign");
            }
        } else {
            Level CONFIG = Level.CONFIG;
            CONFIG.getClass();
            if (logger2.enabled) {
                logger2.logger.log(CONFIG, "Campaign reward received");
            }
            CampaignListener campaignListener = campaign.listener;
            RewardListener rewardListener = null;
            // onReward is called only if the listener implements RewardListener. A null or other
            // listener is skipped silently.
            if (campaignListener instanceof RewardListener) {
                rewardListener = (RewardListener) campaignListener;
            }
            if (rewardListener != null) {
                rewardListener.onReward();
            }
        }
        // The rewarded flag is set on both paths, including the non-rewarded branch that only
        // logs.
        crossPromoOwner.rewarded = true;
    }
}
