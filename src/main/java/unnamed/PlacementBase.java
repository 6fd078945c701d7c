/*
 * Base for ad placements bound to an ad type and a placement key. createPlacement asks the
 * subclass for a placement id and checks whether the placement is enabled for the callback kind.
 * It then wraps the config from AdPlacementBase.buildConfig together with the key, the id and the
 * enabled flag. findMatchingBid picks the LevelPlayConfig2 network entry that matches
 * placementKey. It returns that entry's post-bid config for ordinal 0 and its pre-bid config for
 * ordinal 1.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class PlacementBase extends AdPlacementBase {

    public final AdContext2 adType;

    public final String placementKey;

    public PlacementBase(AdContext2 adType, String placementKey) {
        // A null key throws NullPointerException, so later comparisons never see null.
        placementKey.getClass();
        this.adType = adType;
        this.placementKey = placementKey;
    }

    @Override
    public final AdContext2 getAdType() {
        return this.adType;
    }

    @Override
    public final String getPlacementKey() {
        return this.placementKey;
    }

    /**
     * The returned id must not be null, because createPlacement reads its length; an empty id
     * makes the placement report as disabled.
     */
    public abstract String buildPlacementId(AdsConfigDto adsConfigDto, AdCallbacks adCallbacks);

    public final PlacementResult createPlacement(AdsConfigDto config, Enablable configKey, AdCallbacks type) {
        // configKey is only null-checked and takes no further part in the result.
        configKey.getClass();
        String buildPlacementId = buildPlacementId(config, type);
        // Ordinal 0 checks with checkBanner and ordinal 1 with checkInterstitial. Any other
        // ordinal calls io.bidmachine.g.a() and returns null without building a result.
        int ordinal = type.ordinal();
        boolean z = true;
        boolean enabled;
        if (ordinal != 0) {
            if (ordinal != 1) {
                io.bidmachine.g.a();
                return null;
            }
            enabled = PlacementUtils.checkInterstitial(config, getAdType(), this.placementKey);
        } else {
            enabled = PlacementUtils.checkBanner(config, getAdType(), this.placementKey);
        }
        // The placement is enabled only when the check passes and the id is non-empty. For
        // example, a passing check with id "" still gives false.
        if (!enabled || buildPlacementId.length() <= 0) {
            z = false;
        }
        // With a null config no bid lookup is made, and buildConfig receives null in its place.
        return new PlacementResult(AdPlacementBase.buildConfig(config, config != null ? findMatchingBid(config, type) : null, getAdType(), type), this.placementKey, buildPlacementId, z);
    }

    /**
     * Both branches run the same search; they differ only in whether the match yields its post-bid
     * or its pre-bid config.
     */
    public final LevelPlayConfig2.PostBidConfig findMatchingBid(AdsConfigDto adsConfigDto, AdCallbacks adCallbacks) {
        int i = adCallbacks.ordinal();
        Object obj = null;
        if (i == 0) {
            // A null config or a null network list is treated as an empty list, so nothing matches
            // and null is returned.
            List networks = adsConfigDto != null ? adsConfigDto.getNetworks() : null;
            ArrayList filtered = null;
            if (networks != null) {
                filtered = new ArrayList();
                for (Object network : networks) {
                    if (network instanceof LevelPlayConfig2) {
                        filtered.add(network);
                    }
                }
            }
            // The first LevelPlayConfig2 for which LogUtils.equalsNormalized holds against
            // placementKey under Locale.ROOT wins; later duplicates are ignored.
            Iterator it = ((Iterable) (filtered != null ? filtered : EmptyList.INSTANCE)).iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (LogUtils.equalsNormalized(LogUtils.normalizeKey((ConfigEntry) next), Locale.ROOT, this.placementKey)) {
                    obj = next;
                    break;
                }
            }
            LevelPlayConfig2 levelPlayConfig2 = (LevelPlayConfig2) obj;
            if (levelPlayConfig2 != null) {
                return levelPlayConfig2.getPostBidConfig();
            }
            return null;
        }
        // Any ordinal other than 0 or 1 calls io.bidmachine.g.a() and returns null.
        if (i != 1) {
            io.bidmachine.g.a();
            return null;
        }
        List networks2 = adsConfigDto != null ? adsConfigDto.getNetworks() : null;
        ArrayList filtered2 = null;
        if (networks2 != null) {
            filtered2 = new ArrayList();
            for (Object network : networks2) {
                if (network instanceof LevelPlayConfig2) {
                    filtered2.add(network);
                }
            }
        }
        // Same search as in the ordinal 0 branch, but a match returns its pre-bid config.
        Iterator it2 = ((Iterable) (filtered2 != null ? filtered2 : EmptyList.INSTANCE)).iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            Object next2 = it2.next();
            if (LogUtils.equalsNormalized(LogUtils.normalizeKey((ConfigEntry) next2), Locale.ROOT, this.placementKey)) {
                obj = next2;
                break;
            }
        }
        LevelPlayConfig2 levelPlayConfig22 = (LevelPlayConfig2) obj;
        if (levelPlayConfig22 != null) {
            return levelPlayConfig22.getPreBidConfig();
        }
        return null;
    }
}
