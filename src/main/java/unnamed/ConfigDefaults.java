/*
 * Exposes Clock2.DEFAULT as the shared default config constant.
 */
package unnamed;

public interface ConfigDefaults {
    Clock2 defaultConfig = Clock2.DEFAULT;
}
