/*
 * Exposes one shared default state, created once from DefaultValueFactory(0).
 */
package unnamed;

public abstract class ComposeStateHolder implements StateHolder {
    public static final w46 defaultState = androidx.compose.runtime.e.e(new DefaultValueFactory(0));
}
