/*
 * Offers a static method that takes no arguments and does nothing.
 */
package androidx.compose.foundation.text.selection;

public final class SelectionNoOp {
    public static void doNothing() {
    }
}
