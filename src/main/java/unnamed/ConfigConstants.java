/*
 * Exposes EventParamsBuilder.INSTANCE_J as DEFAULT_CONFIG; interface fields are implicitly static
 * and final.
 */
package unnamed;

public interface ConfigConstants {
    EventParamsBuilder DEFAULT_CONFIG = EventParamsBuilder.INSTANCE_J;
}
