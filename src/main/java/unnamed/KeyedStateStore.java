/*
 * Looks up per-placement state for one key in a StateCache obtained from an AdSdkInitializer. Two
 * selectors choose the slot: kind picks the first, second or third state, and mode's ordinal picks
 * the default or legacy variant. isEnabled, getSnapshot and getSortedValues all read through
 * getOrCreateState, and isReady defers to the initializer. A key missing from the cache yields a
 * fresh placeholder state that is not stored back.
 */
package unnamed;

import java.util.SortedMap;
import java.util.TreeMap;

public final class KeyedStateStore extends BaseStateStore {
    /**
     * kind 0 picks the first slot, 1 the second, and any other value the third.
     */
    public byte kind;
    public AdCallbacks mode;
    public final AdSdkInitializer source;
    public final String key;

    public KeyedStateStore(AdCallbacks mode, AdSdkInitializer source, String key, byte kind) {
        // Chains to the two-argument constructor, which leaves kind at 0 and mode null, then
        // overrides both.
        this(source, key);
        this.kind = kind;
        this.mode = mode;
    }

    public KeyedStateStore(AdSdkInitializer mu0Var, String str) {
        super((byte) 0);
        this.source = mu0Var;
        this.key = str;
    }

    @Override
    public final BidConfig2 getSnapshot() {
        // Every branch returns the same call; the slot choice by kind happens inside
        // getOrCreateState.
        switch (this.kind) {
            case 0:
                return getOrCreateState();
            case 1:
                return getOrCreateState();
            default:
                return getOrCreateState();
        }
    }

    @Override
    public final AdFormatBase getAdapter() {
        // Ordinal 0 maps to AdapterDefault and 1 to AdapterLegacy; other ordinals call
        // io.bidmachine.g.a() and return null.
        int ordinal = getMode().ordinal();
        if (ordinal == 0) {
            return AdapterDefault.INSTANCE;
        }
        if (ordinal == 1) {
            return AdapterLegacy.INSTANCE;
        }
        io.bidmachine.g.a();
        return null;
    }

    @Override
    public final boolean isEnabled() {
        // Each read calls getOrCreateState separately, so on a cache miss each one gets its own
        // fresh placeholder.
        return getOrCreateState().enabled && !getOrCreateState().isDynamicEnabled;
    }

    @Override
    public final boolean isReady() {
        return this.source.isInitialized();
    }

    @Override
    public final AdCallbacks getMode() {
        switch (this.kind) {
            case 0:
                return this.mode;
            case 1:
                return this.mode;
            default:
                return this.mode;
        }
    }

    @Override
    public final SortedMap getSortedValues() {
        return getOrCreateState().placementIds;
    }

    /**
     * Reads kind and mode once into locals, then looks up the key. E.g. kind 1 with mode ordinal 1
     * returns legacySecond, and kind 5 with ordinal 0 returns defaultThird.
     */
    public final PlacementState getOrCreateState() {
        byte kind = this.kind;
        PlacementState state = null;
        AdCallbacks mode = this.mode;
        switch (kind) {
            case 0: {
                StateCache cache = (StateCache) this.source.getValue();
                String key = this.key;
                PlacementStates states = (PlacementStates) cache.find(key);
                if (states != null) {
                    int ordinal = mode.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            state = states.legacyFirst;
                        } else {
                            io.bidmachine.g.a();
                        }
                    } else {
                        state = states.defaultFirst;
                    }
                } else {
                    // On a miss a new PlacementState is built for the key with false flags, an
                    // empty TreeMap ordered by NaturalOrderComparator and 0L. It is not added to
                    // the cache, so each call creates another.
                    state = new PlacementState(key, false, new StateInfo(), new TreeMap(NaturalOrderComparator.INSTANCE), 0L, false);
                }
                return state;
            }
            case 1: {
                StateCache cache = (StateCache) this.source.getValue();
                String key = this.key;
                PlacementStates states = (PlacementStates) cache.find(key);
                if (states != null) {
                    int ordinal = mode.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            state = states.legacySecond;
                        } else {
                            io.bidmachine.g.a();
                        }
                    } else {
                        state = states.defaultSecond;
                    }
                } else {
                    state = new PlacementState(key, false, new StateInfo(), new TreeMap(NaturalOrderComparator.INSTANCE), 0L, false);
                }
                return state;
            }
            default: {
                StateCache cache = (StateCache) this.source.getValue();
                String key = this.key;
                PlacementStates states = (PlacementStates) cache.find(key);
                if (states != null) {
                    int ordinal = mode.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            state = states.legacyThird;
                        } else {
                            io.bidmachine.g.a();
                        }
                    } else {
                        state = states.defaultThird;
                    }
                } else {
                    state = new PlacementState(key, false, new StateInfo(), new TreeMap(NaturalOrderComparator.INSTANCE), 0L, false);
                }
                return state;
            }
        }
    }
}
