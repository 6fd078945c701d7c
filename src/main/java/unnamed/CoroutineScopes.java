/*
 * Builds shared coroutine scopes once, in the static initializer. Each scope gets its own job and
 * dispatcher. Only the IO and main scopes are kept in fields.
 */
package unnamed;

public abstract class CoroutineScopes {

    public static final CoroutineOperator ioScope;

    public static final CoroutineOperator mainScope;

    static {
        // This one CoroutineErrorHandler (code 2, wrapping ErrorReporter.INSTANCE) is added to
        // every scope built below.
        CoroutineErrorHandler errorHandler = new CoroutineErrorHandler(ErrorReporter.INSTANCE, (byte) 2);
        ContextUtils.createScope(SuspendHelper.combine(ObjectHelper.createJob(), Defaults2.DEFAULT_DISPATCHER).plus(errorHandler));
        ioScope = ContextUtils.createScope(SuspendHelper.combine(ObjectHelper.createJob(), Defaults2.IO_DISPATCHER).plus(errorHandler));
        mainScope = ContextUtils.createScope(SuspendHelper.combine(ObjectHelper.createJob(), Defaults2.MAIN_DISPATCHER).plus(errorHandler));
    }
}
