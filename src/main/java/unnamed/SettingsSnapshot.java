/*
 * Immutable snapshot of settings values; toConfig copies every field into a new SettingsConfig.
 * The copy is shallow: the actions list and the policy, rule and priority objects are the same
 * instances in both.
 */
package unnamed;

import java.util.List;

public final class SettingsSnapshot {
    public final boolean actionEnabled;
    public final List actions;
    public final TaggedExtractor autoRequestPolicy;
    public final EnablementRule enabled;
    public final String name;
    public final PriorityLevel priority;
    public final int tag;

    /**
     * The parameter order differs from the field order, and the fifth argument is stored as name.
     */
    public SettingsSnapshot(List actions, boolean actionEnabled, TaggedExtractor productLinkerAutoRequestPolicy, EnablementRule enabled, String firstPartyVisitorId, PriorityLevel priority, int tag) {
        this.actions = actions;
        this.actionEnabled = actionEnabled;
        this.autoRequestPolicy = productLinkerAutoRequestPolicy;
        this.enabled = enabled;
        this.name = firstPartyVisitorId;
        this.priority = priority;
        this.tag = tag;
    }

    /**
     * Each call returns a fresh config, so edits to it leave this snapshot unchanged, except
     * through the shared list.
     */
    public final SettingsConfig toConfig() {
        SettingsConfig config = new SettingsConfig();
        config.actions = this.actions;
        config.actionEnabled = this.actionEnabled;
        config.autoRequestPolicy = this.autoRequestPolicy;
        config.enabled = this.enabled;
        config.name = this.name;
        config.priority = this.priority;
        config.tag = this.tag;
        return config;
    }
}
