/*
 * Mutable holder for a single ConfigState reference, with no synchronization.
 */
package unnamed;

public final class ConfigHolder {
    public ConfigState config;
}
