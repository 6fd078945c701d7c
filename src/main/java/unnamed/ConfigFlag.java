/*
 * Immutable pair of a flag name and whether that flag is enabled, both set once in the
 * constructor.
 */
package unnamed;

public final class ConfigFlag {

    public final boolean enabled;

    public final String name;

    public ConfigFlag(boolean enabled, String name) {
        this.enabled = enabled;
        this.name = name;
    }
}
