/*
 * Holds a single static method whose body is empty, so calling it has no effect.
 */
package androidx.compose.ui.graphics;

public final class EmptyGraphicsHelper {
    public static void doNothing() {
    }
}
