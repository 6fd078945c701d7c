/*
 * Holds one shared DefaultConfig, created once when the class loads.
 */
package unnamed;

public abstract class Defaults7 {
    public static final DefaultConfig defaultInstance = new DefaultConfig();
}
