/*
 * Rewarded-video listener that forwards SDK playback callbacks to its RewardedController as
 * AdEvent2 values. A click becomes CLICKED, an impression PLAYING, an error PLAYBACK_ERROR,
 * completion COMPLETED, and close or activity destruction CLOSED. onAdLoaded does nothing.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdExtendedListener;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class RewardedAdListener4 implements RewardedVideoAdExtendedListener {
    public final RewardedController owner;

    public RewardedAdListener4(RewardedController owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        RewardedController owner = this.owner;
        owner.onEvent(AdEvent2.CLICKED);
    }

    @Override
    public final void onAdLoaded(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        RewardedController owner = this.owner;
        owner.onEvent(AdEvent2.PLAYING);
    }

    @Override
    public final void onError(Ad ad, AdError error) {
        // Errors are logged at SEVERE on the shared rewarded logger; a null error logs a null
        // message.
        Logger2 log = ConfigLoggers.REWARDED;
        Level level = Level.SEVERE;
        level.getClass();
        if (log.enabled) {
            Logger logger = log.logger;
            String message;
            if (error != null) {
                message = error.getErrorMessage();
            } else {
                message = null;
            }

            LogUtils.logMessage("[MetaRewarded] Error after load: ", message, logger, level);
        }

        RewardedController owner = this.owner;
        owner.onEvent(AdEvent2.PLAYBACK_ERROR);
    }

    /**
     * Activity destruction without a close callback is treated as a close; if both callbacks
     * arrive, the controller gets CLOSED twice.
     */
    @Override
    public final void onRewardedVideoActivityDestroyed() {
        Logger2 log = ConfigLoggers.REWARDED;
        Level level = Level.CONFIG;
        level.getClass();
        if (log.enabled) {
            log.logger.log(level, "[MetaRewarded] Ad activity destroyed without close callback");
        }

        RewardedController owner = this.owner;
        owner.onEvent(AdEvent2.CLOSED);
    }

    @Override
    public final void onRewardedVideoClosed() {
        RewardedController owner = this.owner;
        owner.onEvent(AdEvent2.CLOSED);
    }

    @Override
    public final void onRewardedVideoCompleted() {
        RewardedController owner = this.owner;
        owner.onEvent(AdEvent2.COMPLETED);
    }
}
