/*
 * AdNetworkConfig for AppLovin MAX in which every switch is off: disabled, test mode off and
 * creative debugger off, with empty extra parameters and a shared constant for each id set. Each
 * ad format state is a NoOpConsentProvider around its own fresh ConsentSource. The network name
 * comes from AdNetworkNames.applovinMax.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class MaxAdapterConfig implements AdNetworkConfig {
    public final NoOpConsentProvider interstitialState;
    public final NoOpConsentProvider bannerState;
    public final NoOpConsentProvider rewardedState;
    public final String networkName;

    public MaxAdapterConfig() {
        // Three separate sources, so the interstitial, banner and rewarded states never share one
        // instance.
        ConsentSource[] sources = {
                new ConsentSource(),
                new ConsentSource(),
                new ConsentSource()
        };
        this.interstitialState = new NoOpConsentProvider(sources[0]);
        this.bannerState = new NoOpConsentProvider(sources[1]);
        this.rewardedState = new NoOpConsentProvider(sources[2]);
        this.networkName = AdNetworkNames.applovinMax;
    }

    @Override
    public final String getNetworkName() {
        return this.networkName;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final Map getExtraParameters() {
        return EmptyMaps.EMPTY;
    }

    @Override
    public final Set getSegmentIds() {
        // Segment, placement and ad unit ids all return the same shared ModuleResult.EMPTY
        // constant, which AppLovinMaxAdapter.updateConfig copies into the static filters.
        return ModuleResult.EMPTY;
    }

    @Override
    public final Set getPlacementIds() {
        return ModuleResult.EMPTY;
    }

    @Override
    public final boolean isCreativeDebuggerEnabled() {
        return false;
    }

    @Override
    public final Set getAdUnitIds() {
        return ModuleResult.EMPTY;
    }

    @Override
    public final boolean isTestModeEnabled() {
        // With test mode off, AppLovinMaxAdapter.initializeSdk skips collecting ad unit ids for
        // this config.
        return false;
    }

    @Override
    public final AdapterState getBannerState() {
        return this.bannerState;
    }

    @Override
    public final AdapterState getInterstitialState() {
        return this.interstitialState;
    }

    @Override
    public final AdapterState getRewardedState() {
        return this.rewardedState;
    }
}
