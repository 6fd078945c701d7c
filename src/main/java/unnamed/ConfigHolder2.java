/*
 * Gets and sets a BidMetadata config, with the setter returning a ConfigHolder2 for chaining.
 */
package unnamed;

public interface ConfigHolder2 {
    public ConfigHolder2 setConfig(BidMetadata config);

    public BidMetadata getConfig();
}
