/*
 * Builds three scopes once, at class load. Each scope combines its own job from a separate
 * newJob() call with a different DispatcherDefaults element, plus the shared exception-logging
 * handler. Callers pick a scope by reading the matching static field.
 */
package unnamed;

public final class AppScopes {
    public static final ManagedScope ioScope;
    public static final ManagedScope mainScope;
    public static final ManagedScope defaultScope;

    static {
        // one handler instance is shared by all three scopes
        ExceptionLoggingHandler handler = new ExceptionLoggingHandler(ErrorReporter.INSTANCE, (byte) 5);
        // The job comes first and the dispatcher element is combined with it before the handler is
        // added with plus, and the three scopes differ only in that middle element.
        ioScope = ContextUtils.scopeOf(ContextOps.combine(ObjectHelper.newJob(), DispatcherDefaults.DEFAULT_CODEC).plus(handler));
        mainScope = ContextUtils.scopeOf(ContextOps.combine(ObjectHelper.newJob(), DispatcherDefaults.DEFAULT_ENCODER).plus(handler));
        defaultScope = ContextUtils.scopeOf(ContextOps.combine(ObjectHelper.newJob(), DispatcherDefaults.DEFAULT_DISPATCHER).plus(handler));
    }
}
