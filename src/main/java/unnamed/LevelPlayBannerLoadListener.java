/*
 * Receives a LevelPlay banner's load outcome and resumes a suspended coroutine with either a
 * failure LoadResult or a SuccessResult wrapping a BannerDisplay. A failure first has the mediator
 * clean up the banner. A success clears loadPending, builds AdMetadata from the ad info and
 * timestamps, then wires a click reporter and a mediator callback into the display. Both paths
 * resume only while the continuation's state is ActiveState, so a continuation that is no longer
 * active is left untouched.
 */
package unnamed;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

public final class LevelPlayBannerLoadListener extends CollectionFactory {

    public final kotlinx.coroutines.CancellableContinuation continuation;

    /**
     * The same flag is handed to the mediator's cleanupBanner on failure; a successful load sets
     * it to false.
     */
    public final AtomicBoolean loadPending;

    public final AdRequestData adRequestData;

    public final ConfigProvider configProvider;

    public final long requestTime;

    public final int bannerId;

    public final LevelPlayBannerAdView bannerView;

    public final LevelPlayBannerMediatorManager mediator;

    public LevelPlayBannerLoadListener(AtomicBoolean atomicBoolean, kotlinx.coroutines.CancellableContinuation cancellableContinuation2, LevelPlayBannerMediatorManager levelPlayBannerMediatorManager, long j, AdRequestData adRequestData, ConfigProvider configProvider, LevelPlayBannerAdView levelPlayBannerAdView, int i) {
        this.loadPending = atomicBoolean;
        this.continuation = cancellableContinuation2;
        this.mediator = levelPlayBannerMediatorManager;
        this.requestTime = j;
        this.adRequestData = adRequestData;
        this.configProvider = configProvider;
        this.bannerView = levelPlayBannerAdView;
        this.bannerId = i;
    }

    @Override
    public final void onAdLoadFailed(LevelPlayAdError levelPlayAdError) {
        // The getClass() call acts as a null check and throws NullPointerException for a null
        // error.
        levelPlayAdError.getClass();
        LevelPlayBannerMediatorManager levelPlayBannerMediatorManager = this.mediator;
        levelPlayBannerMediatorManager.cleanupBanner(this.loadPending, this.bannerView, this.bannerId);
        // A null error message throws here, after cleanup but before any resume.
        SdkError2 sdkError2 = new SdkError2(Objects.requireNonNull(levelPlayAdError.getErrorMessage()));
        LoadResult loadResult = new LoadResult(sdkError2, null, null);
        kotlinx.coroutines.CancellableContinuation cancellableContinuation2 = this.continuation;
        if (cancellableContinuation2.getState() instanceof ActiveState) {
            cancellableContinuation2.resumeWith(loadResult);
        }
    }

    @Override
    public final void onAdLoaded(LevelPlayAdInfo levelPlayAdInfo) {
        levelPlayAdInfo.getClass();
        this.loadPending.set(false);
        AdRequestData adRequestData = this.adRequestData;
        AdConfig adConfig = adRequestData.adConfig;
        LevelPlayBannerMediatorManager levelPlayBannerMediatorManager = this.mediator;
        levelPlayBannerMediatorManager.dispatcher.getClass();
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Per-impression revenue times 1000 gives the per-thousand value, so revenue 0.0025
        // becomes 2.5.
        double cpmValue = levelPlayAdInfo.getRevenue() * 1000.0d;
        String instanceName = levelPlayAdInfo.getInstanceName();
        String creativeId = levelPlayAdInfo.getCreativeId();
        String instanceId = levelPlayAdInfo.getInstanceId();
        String adNetwork = levelPlayAdInfo.getAdNetwork();
        String adUnitId = levelPlayAdInfo.getAdUnitId();
        BidTimeout bidTimeout = new BidTimeout(cpmValue);
        // The request time comes from the constructor and the load time is taken just above, both
        // in milliseconds.
        AdMetadata adMetadata = new AdMetadata(AdContext2.BANNER, adConfig, this.requestTime, jCurrentTimeMillis, bidTimeout, adUnitId, instanceId, instanceName, creativeId, adNetwork);
        BannerConfigHolder bannerConfig = levelPlayBannerMediatorManager.bannerConfig;
        BannerClickReporter clickReporter = new BannerClickReporter(adMetadata, this.configProvider, true, adRequestData, bannerConfig);
        BannerCallback callback = new BannerCallback(levelPlayBannerMediatorManager, this.bannerId);
        BannerDisplay display = new BannerDisplay(this.bannerView, adMetadata, clickReporter, callback);
        SuccessResult successResult = new SuccessResult(display, null, null, 14);
        kotlinx.coroutines.CancellableContinuation cancellableContinuation2 = this.continuation;
        if (cancellableContinuation2.getState() instanceof ActiveState) {
            cancellableContinuation2.resumeWith(successResult);
        }
        Logger2 logger2 = LogSource.logger;
        Level level = Level.FINE;
        level.getClass();
        // The log message is built only when the logger is enabled.
        if (logger2.enabled) {
            logger2.delegate.log(level, "[LevelPlayBannerMediatorManager] banner #" + this.bannerId + " pause");
        }
        // Auto refresh is paused on every successful load, including when the continuation was no
        // longer active.
        this.bannerView.pauseAutoRefresh();
    }
}
