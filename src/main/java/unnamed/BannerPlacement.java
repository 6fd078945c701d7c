/*
 * Describes a banner ad slot for one placement id and turns the app's ads configuration into a
 * BannerConfig. createAd looks up the post-bid section of the configuration separately for the ad
 * unit id map, the native template name and the smart-banner flag, and each lookup yields null
 * when the configuration or its post-bid section is absent. The template name picks a BannerStyle
 * by key, falling back to ICON. Auction and Amazon settings resolved from the same configuration
 * are then combined with these values.
 */
package unnamed;

import java.util.SortedMap;
import java.util.TreeMap;

public final class BannerPlacement extends AdPlacement {

    public final String placementId;

    public BannerPlacement(String placementId) {
        super(AdContext2.BANNER, AdNetworkNames.admobNative);
        // Fails fast with a NullPointerException on a null id, before the field is set.
        placementId.getClass();
        this.placementId = placementId;
    }

    /**
     * Yields null when either the configuration or its post-bid section is missing, so callers
     * must accept a null map.
     */
    @Override
    public final SortedMap buildExtras(AdsConfigDto adsConfigDto, AdCallbacks adCallbacks) {

        if (adsConfigDto != null) {
            PostBidSettings.PostBidConfigDto postBidConfigDto = getPostBidConfig(adsConfigDto, adCallbacks);

            if (postBidConfigDto != null) {
                return postBidConfigDto.getBannerNativeAdUnitIds();
            }
        }

        return null;
    }

    @Override
    public final String getPlacementId() {
        return this.placementId;
    }

    /**
     * A null adsConfigDto is accepted: every post-bid lookup is skipped, which gives null ad unit
     * ids, the ICON style and a null smart flag, while enablable must be non-null.
     */
    public final BannerConfig createAd(AdsConfigDto adsConfigDto, Enablable enablable, AdCallbacks adCallbacks) {

        enablable.getClass();
        // The map built here is the one passed both to the sequence check and to the returned
        // config, so both see the same ids.
        TreeMap adUnitIds = MapUtils.toTreeMap(buildExtras(adsConfigDto, adCallbacks));
        String template;

        if (adsConfigDto != null) {
            PostBidSettings.PostBidConfigDto postBidConfigDto = getPostBidConfig(adsConfigDto, adCallbacks);
            if (postBidConfigDto != null) {
                template = postBidConfigDto.getBannerNativeTemplate();
            } else {
                template = null;
            }
        } else {
            template = null;
        }

        BannerStyle.Companion.getClass();
        BannerStyle style = null;
        // Takes the first style whose key equals the template; a null template matches nothing,
        // since equals with a null argument returns false.
        for (BannerStyle candidate : BannerStyle.values()) {
            if (candidate.key.equals(template)) {
                style = candidate;
                break;
            }
        }

        // Unknown template names and a missing template both end up as ICON.
        if (style == null) {
            style = BannerStyle.ICON;
        }

        Integer smartFlag;

        if (adsConfigDto != null) {
            PostBidSettings.PostBidConfigDto postBidConfigDto = getPostBidConfig(adsConfigDto, adCallbacks);
            if (postBidConfigDto != null) {
                smartFlag = postBidConfigDto.getBannerNativeSmart();
            } else {
                smartFlag = null;
            }
        } else {
            smartFlag = null;
        }

        boolean isSmartBanner = FlowBuilderKt.toBoolean(true, smartFlag);
        // Uses the ad unit map built above, so the sequence decision is made on the same ids the
        // config carries.
        boolean enableSeq = isSequenceEnabled(adCallbacks, adsConfigDto, enablable, adUnitIds);

        // The auction factory gets the post-bid section looked up once more, or null when no
        // configuration was given.
        AdNetworkAuctionConfig networkConfig = AuctionConfigFactory.create(adsConfigDto,
                adsConfigDto != null ? getPostBidConfig(adsConfigDto, adCallbacks) : null,
                AdContext2.BANNER,
                adCallbacks);

        // Amazon settings come from the raw configuration under the amazonHb name and do not
        // depend on the post-bid section.
        AmazonAdmobConfig amazonConfig = ResourceResolver.resolve(adsConfigDto, AdNetworkNames.amazonHb);

        return new BannerConfig(
                this.network,
                adUnitIds,
                enableSeq,
                networkConfig,
                style,
                isSmartBanner,
                amazonConfig
        );
    }
}
