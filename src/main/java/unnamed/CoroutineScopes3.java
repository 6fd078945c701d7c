package unnamed;

// Two shared scopes built from the same base and exception handler, differing in one context element
public abstract class CoroutineScopes3 {
    public static final ManagedScope backgroundScope;
    public static final ManagedScope foregroundScope;

    static {
        // Both scopes share one handler, so uncaught errors from either are logged the same way.
        ExceptionLoggingHandler handler = new ExceptionLoggingHandler(LoggerHolder.logger, (byte) 7);
        // Both scopes are created at class load and are not cancelled here; work launched in them
        // outlives any single caller.
        backgroundScope = ContextUtils.createScope(
                SuspendHelper.combine(ObjectHelper.getMain(), Defaults2.DEFAULT_IO_DISPATCHER).plus(handler));
        foregroundScope = ContextUtils.createScope(
                SuspendHelper.combine(ObjectHelper.getMain(), Defaults2.DEFAULT_COMPUTATION_DISPATCHER).plus(handler));
    }
}
