/*
 * One callback type with two behaviours, picked by the constructor that built it. Both behaviours
 * take a Throwable argument, ignore its value, run a banner cleanup with the shared started flag
 * and return Unit. The untyped fields are reused, so their real types depend on kind and are
 * recovered by casts in invoke.
 */
package unnamed;

import com.amazon.device.ads.DTBAdView;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DemandOnlyBannerLoader implements ValueTransform {

    public final byte kind;
    public final Object owner;
    public final AtomicBoolean started;
    public final Object layout;
    public final Object placement;

    public DemandOnlyBannerLoader(
            ProcessKillerHandle handle,
            BannerLoadCoordinator coordinator,
            AtomicBoolean started,
            ResultHolder holder,
            EventTrackerProvider eventTrackerProvider
    ) {
        // Kind 0 keeps the handle, the holder whose value is a DTBAdView, and the event tracker
        // provider.
        this.kind = 0;
        this.owner = handle;
        this.started = started;
        this.layout = holder;
        this.placement = eventTrackerProvider;
    }

    public DemandOnlyBannerLoader(
            BannerLoadCoordinator coordinator,
            AtomicBoolean started,
            ISDemandOnlyBannerLayout bannerLayout,
            String placementName
    ) {
        // Kind 1 keeps the coordinator, the banner layout and the placement name, which
        // cleanupIronSourceBanner needs.
        this.kind = 1;
        this.owner = coordinator;
        this.started = started;
        this.layout = bannerLayout;
        this.placement = placementName;
    }

    @Override
    public final Object invoke(Object p1) {
        Throwable cause = (Throwable) p1;
        switch (this.kind) {
            case 0:
                // Kind 0 completes the handle with null before cleaning up the banner held in the
                // result holder.
                ProcessKillerHandle processKillerHandle = (ProcessKillerHandle) this.owner;
                processKillerHandle.complete(null);
                BannerLoadCoordinator.cleanupAmazonBanner(
                        this.started,
                        (DTBAdView) ((ResultHolder) this.layout).value,
                        (EventTrackerProvider) this.placement
                );
                return Unit.INSTANCE;
            // Every kind other than 0 takes this branch.
            default:
                BannerLoadCoordinator coordinator = (BannerLoadCoordinator) this.owner;
                coordinator.cleanupIronSourceBanner(
                        this.started,
                        (ISDemandOnlyBannerLayout) this.layout,
                        (String) this.placement
                );
                return Unit.INSTANCE;
        }
    }
}
