/*
 * Builds a map of Float defaults once, at class initialisation, keyed by nine ErrorMapper keys:
 * seven map to 1.0, KEY_E maps to 0.01, and KEY_G and KEY_H map to 0.4.
 */
package unnamed;

import java.util.Map;

// Default Float values (1.0/0.01/0.4) keyed by ErrorMapper.KEY_* constants
public abstract class DefaultFloatConfig {
    public static final Map defaults;

    static {
        KeyValuePair[] pairs = {
                new KeyValuePair(ErrorMapper.KEY_F, Float.valueOf(1.0f)),
                new KeyValuePair(ErrorMapper.KEY_L, Float.valueOf(1.0f)),
                new KeyValuePair(ErrorMapper.KEY_K, Float.valueOf(1.0f)),
                new KeyValuePair(ErrorMapper.KEY_E, Float.valueOf(0.01f)),
                new KeyValuePair(ErrorMapper.KEY_M, Float.valueOf(1.0f)),
                new KeyValuePair(ErrorMapper.KEY_I, Float.valueOf(1.0f)),
                new KeyValuePair(ErrorMapper.KEY_J, Float.valueOf(1.0f)),
                new KeyValuePair(ErrorMapper.KEY_G, Float.valueOf(0.4f)),
                new KeyValuePair(ErrorMapper.KEY_H, Float.valueOf(0.4f))
        };
        // The map is built by MapFactory.mapOf over the pairs array, so a new default is added as
        // another KeyValuePair above.
        defaults = MapFactory.mapOf(pairs);
    }
}
