/*
 * Receives the ironSource Ad Quality SDK init outcome, logging failure at SEVERE and success at
 * FINE through AdsLog.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

public final class AdQualityInitLogger implements ISAdQualityInitListener {
    /**
     * Becomes true only on success and is never cleared here; a failure leaves it unchanged.
     */
    public final AtomicBoolean initReported = new AtomicBoolean(false);

    @Override
    public final void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
        Logger2 logWrapper = AdsLog.logger;
        if (logWrapper.enabled) {
            // A null error is passed on as null instead of having name() called on it.
            logWrapper.logger.log(Level.SEVERE, StringUtil.concat("[AdQuality] init failed: [", error != null ? error.name() : null, "] ", message));
        }
    }

    @Override
    public final void adQualitySdkInitSuccess() {
        initReported.set(true);
        Logger2 logWrapper = AdsLog.logger;
        if (logWrapper.enabled) {
            logWrapper.logger.log(Level.FINE, "[AdQuality] initialized");
        }
    }
}
