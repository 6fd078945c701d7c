/*
 * Interface whose constant begin$ is always true; computing it first reads DebugFlags.INSTANCE.
 */
package unnamed;

public interface BeginMarker {
    boolean begin$ = begin$();

    static boolean begin$() {
        DebugFlags debugFlags = DebugFlags.INSTANCE;
        return true;
    }
}
