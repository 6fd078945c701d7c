/*
 * Declares a final, empty class with no fields, constructors or behavior.
 */
package androidx.compose.foundation.text.selection;

public final class EmptySelectionPlaceholder {
}
