/*
 * A callable that takes five untyped arguments and returns an untyped result.
 */
package unnamed;

public interface QuintFunction extends ExoListenerBase {
    Object invoke(Object firstParameter, Object secondParameter, Object thirdParameter, Object fourthParameter, Object fifthParameter);
}
