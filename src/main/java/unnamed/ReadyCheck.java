/*
 * Single-method interface reporting whether its implementer is ready.
 */
package unnamed;

public interface ReadyCheck {
    boolean isReady();
}
