/*
 * Lifecycle holder that also exposes a BackDispatcher for back-press handling.
 */
package unnamed;

public interface OnBackPressedOwner extends LifecycleHolder {
   BackDispatcher getOnBackPressedDispatcher();
}
