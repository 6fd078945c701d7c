/*
 * Creates two process-wide coroutine scopes once, when the class loads. Each scope gets its own
 * job. The first scope runs on DEFAULT_DISPATCHER and the second on DEFAULT_ENCODER, and both send
 * uncaught failures to one shared ExceptionLoggingHandler.
 */
package unnamed;

public abstract class CoroutineScopes2 {
    public static final AppScope primaryScope;
    public static final AppScope secondaryScope;

    static {
        ExceptionLoggingHandler exceptionLoggingHandler = new ExceptionLoggingHandler(ExceptionHandlerKey.KEY, (byte) 16);
        primaryScope = ContextUtils.createScope(SuspendHelper.combine(ObjectHelper.newJob(), Defaults2.DEFAULT_DISPATCHER).plus(exceptionLoggingHandler));
        secondaryScope = ContextUtils.createScope(SuspendHelper.combine(ObjectHelper.newJob(), Defaults2.DEFAULT_ENCODER).plus(exceptionLoggingHandler));
    }
}
