/*
 * Reading AdapterRegistry.enabled in the static initializer makes that class initialize whenever
 * DebugFlags first loads.
 */
package unnamed;

public final class DebugFlags {
    public static final DebugFlags INSTANCE = new DebugFlags();

    static {
        boolean enabled = AdapterRegistry.enabled;
    }
}
