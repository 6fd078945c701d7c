/*
 * Declares a final subclass of AbstractSuspendLambda with no members of its own.
 */
package unnamed;

public final class SuspendLambdaSubclass extends AbstractSuspendLambda {
}
