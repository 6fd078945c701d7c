/*
 * Passes a future, a Class and a value straight to CatchingFutureBase.
 */
package unnamed;

public final class TypedFutureHandler extends CatchingFutureBase {
    public TypedFutureHandler(CallbackFuture future, Class type, Object value) {
        super(future, type, value);
    }
}
