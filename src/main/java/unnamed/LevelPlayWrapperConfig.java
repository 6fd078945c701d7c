/*
 * Ad wrapper configuration combining a LevelPlay config with per-network configs: it accepts an ad
 * type, or reports itself enabled, when either part does. The network and section are fixed
 * defaults set in the constructor, yet they still take part in equals, hashCode and toString.
 */
package unnamed;

public final class LevelPlayWrapperConfig implements AdWrapperConfig {
    public final AdNetwork adNetwork;
    public final String section;
    public final LevelPlayConfig levelPlayConfig;
    public final NetworkConfigs networkConfigs;

    public LevelPlayWrapperConfig(LevelPlayConfig levelPlayConfig, NetworkConfigs networkConfigs) {
        this.levelPlayConfig = levelPlayConfig;
        this.networkConfigs = networkConfigs;
        this.adNetwork = AdNetworkDefaults.DEFAULT;
        this.section = AdNetworkNames.UNKNOWN;
    }

    @Override
    public AdNetwork getAdNetwork() {
        return this.adNetwork;
    }

    @Override
    public String getSection() {
        return this.section;
    }

    @Override
    public boolean accepts(AdContext2 adType, AdSourceType sourceType) {
        // The network configs are consulted only when the LevelPlay config refuses, so acceptance
        // is an OR with LevelPlay checked first.
        if (!this.levelPlayConfig.accepts(adType, sourceType)) {
            return this.networkConfigs.accepts(adType, sourceType);
        }
        return true;
    }

    @Override
    public boolean isEnabled() {
        // Enabled when either the LevelPlay flag is set or the network configs report enabled.
        return this.levelPlayConfig.enabled || this.networkConfigs.isEnabled();
    }

    public boolean equals(Object otherValue) {
        if (this == otherValue) {
            return true;
        }
        if (!(otherValue instanceof LevelPlayWrapperConfig)) {
            return false;
        }
        LevelPlayWrapperConfig other = (LevelPlayWrapperConfig) otherValue;
        return this.levelPlayConfig.equals(other.levelPlayConfig) && this.networkConfigs.equals(other.networkConfigs) && this.adNetwork.equals(other.adNetwork) && this.section.equals(other.section);
    }

    public int hashCode() {
        // Folds the fields in the order levelPlayConfig, networkConfigs, adNetwork, section as
        // ((a*31 + b)*31 + c)*31 + d, matching equals.
        return this.section.hashCode() + ((this.adNetwork.hashCode() + ((this.networkConfigs.hashCode() + (this.levelPlayConfig.hashCode() * 31)) * 31)) * 31);
    }

    public String toString() {
        return "LevelPlayWrapperConfig(levelPlayConfig=" + this.levelPlayConfig + ", networkConfigs=" + this.networkConfigs + ", adNetwork=" + this.adNetwork + ", section=" + this.section + ')';
    }
}
