/*
 * Holds one process-wide coroutine scope, built once at class load, that runs on the unconfined
 * dispatcher with an ExceptionLoggingHandler in its context.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public abstract class AppScopeHolder {

    public static final CoroutineScope appScope = ContextUtils.createScope(SuspendHelper.combine(ObjectHelper.createRoot(), Defaults2.unconfinedDispatcher).plus(new ExceptionLoggingHandler(ErrorHandlers.DEFAULT, (byte) 11)));
}
