/*
 * Bridges InMobi interstitial load callbacks into a suspended coroutine, using the shared
 * InterstitialLoader for logging, failure results and network metadata. Both callbacks do nothing
 * unless the continuation's state is ActiveState, and they check again just before resuming. A
 * continuation that stops being active is therefore never resumed. On success the price comes from
 * the bid or the fixed floor, and the loaded ad is wrapped with tracking before success is
 * reported.
 */
package unnamed;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.logging.Level;

/** InMobi listener for interstitial ad load callbacks.
 * Resumes [continuation] with [AdLoadSuccess] on success
 * or [FailResult] on failure. */
public final class InterstitialLoadListener2 extends InterstitialAdEventListener {
	public final kotlinx.coroutines.CancellableContinuation continuation;
	public final InterstitialLoader loader;
	public final boolean dynamicEnabled;
	public final double priceFloor;
	public final long placementId;
	public final AdRequestContext bidContext;
	public final long requestTime;

	public InterstitialLoadListener2(
			kotlinx.coroutines.CancellableContinuation continuation,
			InterstitialLoader loader,
			boolean dynamicEnabled,
			double priceFloor,
			long placementId,
			AdRequestContext bidContext,
			long requestTime) {
		this.continuation = continuation;
		this.loader = loader;
		this.dynamicEnabled = dynamicEnabled;
		this.priceFloor = priceFloor;
		this.placementId = placementId;
		this.bidContext = bidContext;
		this.requestTime = requestTime;
	}

	@Override
	public final void onAdLoadFailed(Object ad, InMobiAdRequestStatus status) {
		InMobiInterstitial interstitial = (InMobiInterstitial) ad;
		// The getClass calls throw NullPointerException on a null ad or status before any state is
		// read.
		interstitial.getClass();
		status.getClass();
		
		kotlinx.coroutines.CancellableContinuation continuation2 = this.continuation;
		if (continuation2.getState() instanceof ActiveState) {
			InterstitialLoader loader2 = this.loader;
			AdLoadErrorCode errorCode = InMobiErrorMapper.toErrorCode(status);
			String s1 = String.valueOf(this.placementId);
			// The failure keeps the mapped error code and InMobi's raw status code text as its
			// message, keyed by the placement id as a string.
			String statusCode = status.getStatusCode().toString();
			FailResult result = loader2.createFailure(s1, errorCode, statusCode);
			if (continuation2.getState() instanceof ActiveState) {
				continuation2.resumeWith(result);
			}
		}
	}

	@Override
	public final void onAdLoadSucceeded(Object ad, AdMetaInfo info) {
		InMobiInterstitial adInstance = (InMobiInterstitial) ad;
		adInstance.getClass();
		info.getClass();
		
		kotlinx.coroutines.CancellableContinuation continuation2 = this.continuation;
		if (continuation2.getState() instanceof ActiveState) {
			InterstitialLoader loader2 = this.loader;
			Logger2 logger = loader2.logger;
			Level level = Level.CONFIG;
			level.getClass();
			// The message is only built when the logger is enabled.
			if (logger.enabled) {
				String message = "[InMobiInterstitial] loaded with bid=" + info.getBid()
						+ ", priceFloor=" + String.valueOf(this.priceFloor)
						+ ", dynamicEnabled=" + this.dynamicEnabled;
				logger.logger.log(level, message);
			}

			FloorPrice floorPrice;
			// With dynamicEnabled, the price is parsed from the bid and may be null. Otherwise the
			// configured floor is used, so priceFloor 1.5 gives a FloorPrice of 1.5 whatever the
			// bid.
			if (this.dynamicEnabled) {
				floorPrice = ViewFocusStorageUtils.parseBid(info);
			} else {
				floorPrice = new FloorPrice(this.priceFloor);
			}

			// Only the dynamic path can reach this branch, because a constructor never yields
			// null. An unparsable bid fails as UNKNOWN_SDK_ERROR, with the raw bid in the message.
			if (floorPrice == null) {
				String s2 = String.valueOf(this.placementId);
				String message = "Invalid bid: " + info.getBid();
				FailResult result = loader2.createFailure(s2, AdLoadErrorCode.UNKNOWN_SDK_ERROR, message);
				if (continuation2.getState() instanceof ActiveState) {
					continuation2.resumeWith(result);
				}
			} else {
				AdType adType = loader2.adType;
				AdConfig mediationConfig = this.bidContext.config;
				loader2.clock.getClass();
				long now = System.currentTimeMillis();
				AdFormatBase adFormat = ((SessionProvider) loader2.sessionProvider).getAdFormat();
				String s3 = String.valueOf(this.placementId);

				// Records the resolved price, requestTime as the request start, now as the load
				// time, the placement id and the creative id.
				MediationAdInfo adInfo = new MediationAdInfo(
						adType,
						mediationConfig,
						floorPrice.value,
						null,
						null,
						this.requestTime,
						now,
						adFormat,
						s3,
						info.getCreativeID(),
						null,
						null,
						null,
						null,
						null,
						31768);

				InterstitialEventReporter trackerForInterstitial = new InterstitialEventReporter(
						adInfo,
						true,
						loader2.adapter);

				final double bidPrice = floorPrice.value;

				MultiNetworkInterstitial wrapper = new MultiNetworkInterstitial(
						adInfo,
						trackerForInterstitial,
						(byte) 3);

				wrapper.adInstance = adInstance;

				// The wrapper holds the ad before the ad's listener is set to one bound to that
				// wrapper, so later ad events go through it.
				adInstance.setListener(new InMobiInterstitialListener(wrapper, (byte) 0));

				String networkName = loader2.getNetworkName();
				int attempt = loader2.getAttempt();

				// Success carries both the configured priceFloor and the resolved bidPrice; the
				// two match when dynamic pricing is off.
				AdLoadSuccess success = new AdLoadSuccess(
						loader2.eventTracker,
						loader2.adUnit,
						attempt,
						s3,
						networkName,
						this.priceFloor,
						bidPrice,
						wrapper);

				if (continuation2.getState() instanceof ActiveState) {
					continuation2.resumeWith(success);
				}
			}
		}
	}
}
