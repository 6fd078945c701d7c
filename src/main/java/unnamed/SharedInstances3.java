/*
 * Holds one shared PresetOptionHolder for PresetOption.SHARED, built at class initialization.
 */
package unnamed;

public abstract class SharedInstances3 {
    public static final PresetOptionHolder instance = new PresetOptionHolder(PresetOption.SHARED, (byte) 0);
}
