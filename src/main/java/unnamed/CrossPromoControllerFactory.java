package unnamed;

import android.content.Context;

import com.lorrafen.block.puzzle.games.R;
import com.lorrafen.crosspromo.controller.CrossPromoControllerImpl;

/**
 * Builds the cross promo controller together with its dependencies.
 */
public final class CrossPromoControllerFactory {
    /**
     * Built once in the static block below, which sets the constructor as its factory.
     */
    public static final InstanceHolder HOLDER;

    public final CrossPromoControllerImpl controller;

    static {
        InstanceHolder holder = new InstanceHolder();
        holder.factory = CrossPromoControllerFactory::new;
        HOLDER = holder;
    }

    /**
     * Builds the whole dependency graph in order, because each object takes ones created above it.
     * Only the finished controller is kept.
     */
    public CrossPromoControllerFactory(Context context) {
        // The client keeps the config and the impressions. The three stores read the campaigns of
        // their format from it: interstitial, rewarded playable, banner.
        final AdsEventTracker eventTracker = AdsEventTracker.instance;
        final NetworkClient client = new NetworkClient(context, context.getString(R.string.crosspromo_config_url), eventTracker);
        final NetworkStore sessionStore = new NetworkStore(client, AdType.INTERSTITIAL);
        final NetworkStore primaryCache = new NetworkStore(client, AdType.REWARDED);
        final NetworkStore secondaryCache = new NetworkStore(client, AdType.BANNER);
        final ActivityTracker activityTracker = ServiceLocator.getLifecycleCallbacks();
        final ConnectivityMonitor connectivity = (ConnectivityMonitor) ConnectivityMonitor.holder.getOrCompute(context);
        final PlacementConfig placementConfig = new PlacementConfig(new PlacementConfig.Placement(context.getResources().getInteger(R.integer.crosspromo_placement_id)), activityTracker);

        this.controller = new CrossPromoControllerImpl(sessionStore,
                primaryCache,
                secondaryCache,
                eventTracker,
                client,
                new CampaignLoader(),
                placementConfig,
                connectivity);
    }
}
