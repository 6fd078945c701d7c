/*
 * Resolves the ScopedStore to use for one network name. The kind byte picks one of three pairs of
 * stores in the matching NetworkEntry: 0 the first pair, 1 the second, any other value the third.
 * The ordinal of the AdCallbacks scope then picks within the pair, 0 primary and 1 secondary.
 * createSpec and getScope act the same for every kind, and a network missing from the configs
 * yields a new empty store rather than null.
 */
package unnamed;

import java.util.TreeMap;

public final class ScopedDataSource extends DataSourceBase {
    /**
     * Read on every resolveStore call and fixed at construction.
     */
    public final byte kind;

    public final AdCallbacks scope;

    public ScopedDataSource(AdCallbacks adCallbacks, RequestKey requestKey, String network, byte b) {
        super(requestKey, network);
        this.kind = b;
        // These null checks run after super has already received requestKey and network.
        adCallbacks.getClass();
        requestKey.getClass();
        network.getClass();
        // Every case stores the same scope, so kind does not change this field.
        switch (b) {
            case 1:
                this.scope = adCallbacks;
                return;
            case 2:
                this.scope = adCallbacks;
                return;
            default:
                this.scope = adCallbacks;
                return;
        }
    }

    @Override
    public final BidConfig2 createSpec() {
        switch (this.kind) {
            case 0:
                // Each kind delegates to resolveStore, which does its own switch on kind.
                return resolveStore();
            case 1:
                return resolveStore();
            default:
                return resolveStore();
        }
    }

    @Override
    public final StoreResult resolveStore() {
        byte kind = this.kind;
        MapKeyComparator comparator = MapKeyComparator.INSTANCE;
        ScopedStore store = null;
        AdCallbacks scope = this.scope;
        AdNetworkAdapter2 provider = this.networkProvider;
        switch (kind) {
            case 0: {
                // provider.get() is called anew on each resolve, not cached here.
                NetworkConfigs configs = (NetworkConfigs) provider.get();
                String network = this.network;
                NetworkEntry entry = (NetworkEntry) configs.find(network);
                if (entry != null) {
                    // Example: kind 0 with ordinal 1 returns entry.firstSecondary.
                    int ordinal = scope.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            store = entry.firstSecondary;
                        } else {
                            // Any ordinal other than 0 or 1 calls io.bidmachine.g.a(); if that
                            // returns, store is still null and null is returned.
                            io.bidmachine.g.a();
                        }
                    } else {
                        store = entry.firstPrimary;
                    }
                } else {
                    // No configuration for this network: fall back to an empty store
                    network.getClass();
                    // The fallback store has the network name, both flags false, an empty map
                    // ordered by MapKeyComparator.INSTANCE and empty strings for every other text
                    // value.
                    TreeMap map = new TreeMap<>(comparator);
                    ConfigExtras extras = new ConfigExtras();
                    ConfigIds ids = new ConfigIds("", "", "");
                    store = new ScopedStore(network, false, false, map, "", extras, ids);
                }
                return store;
            }
            case 1: {
                NetworkConfigs configs = (NetworkConfigs) provider.get();
                String network = this.network;
                NetworkEntry entry = (NetworkEntry) configs.find(network);
                if (entry != null) {
                    int ordinal = scope.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            store = entry.secondSecondary;
                        } else {
                            io.bidmachine.g.a();
                        }
                    } else {
                        // Example: kind 1 with ordinal 0 returns entry.secondPrimary.
                        store = entry.secondPrimary;
                    }
                } else {
                    network.getClass();
                    TreeMap map = new TreeMap<>(comparator);
                    ConfigExtras extras = new ConfigExtras();
                    ConfigIds ids = new ConfigIds("", "", "");
                    store = new ScopedStore(network, false, false, map, "", extras, ids);
                }
                return store;
            }
            default: {
                // Reached for kind 2 and for any other value besides 0 and 1.
                NetworkConfigs configs = (NetworkConfigs) provider.get();
                String network = this.network;
                NetworkEntry entry = (NetworkEntry) configs.find(network);
                if (entry != null) {
                    int ordinal = scope.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            store = entry.thirdSecondary;
                        } else {
                            io.bidmachine.g.a();
                        }
                    } else {
                        store = entry.thirdPrimary;
                    }
                } else {
                    network.getClass();
                    TreeMap map = new TreeMap<>(comparator);
                    ConfigExtras extras = new ConfigExtras();
                    ConfigIds ids = new ConfigIds("", "", "");
                    store = new ScopedStore(network, false, false, map, "", extras, ids);
                }
                return store;
            }
        }
    }

    @Override
    public final AdCallbacks getScope() {
        switch (this.kind) {
            case 0:
                return this.scope;
            case 1:
                return this.scope;
            default:
                return this.scope;
        }
    }
}
