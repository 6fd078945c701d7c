/*
 * Reads the io.ktor.internal.disable.sfg system property once, at class initialization.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class KtorInternalFlags {
    public static final boolean disableSfg;

    static {
        // Only the exact string "true" sets the flag, and a missing property gives false.
        disableSfg = Intrinsics.areEqual(System.getProperty("io.ktor.internal.disable.sfg"), "true");
    }
}
