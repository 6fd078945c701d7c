/*
 * Immutable pair of an enabled flag and trigger settings with value equality over both fields; the
 * hash adds the triggers hash to 31 times the Boolean hash, and toString lists both fields.
 */
package unnamed;

public final class TriggersConfig {
    public final boolean isEnabled;
    public final TriggerSettingsConfig triggers;

    public TriggersConfig(boolean isEnabled, TriggerSettingsConfig config) {
        this.isEnabled = isEnabled;
        this.triggers = config;
    }

    @Override
    public final boolean equals(Object object) {
        return this == object 
        || ((object instanceof TriggersConfig) 
        && isEnabled == ((TriggersConfig) object).isEnabled 
        && triggers.equals(((TriggersConfig) object).triggers));
    }

    @Override
    public final int hashCode() {
        return triggers.hashCode() + (Boolean.hashCode(isEnabled) * 31);
    }

    @Override
    public final String toString() {
        return "TriggersConfig(isEnabled=" + 
        isEnabled 
        + ", triggers=" + triggers + ")";
    }
}
