/*
 * Subtype of ExoListenerBase that declares no members of its own.
 */
package unnamed;

public interface ExoExtendedListener extends ExoListenerBase {
}
