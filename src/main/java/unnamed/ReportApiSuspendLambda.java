/*
 * Suspend lambda class serving three call sites, chosen by kind. Each invoke keeps only the
 * continuation from its arguments, builds a fresh instance of the same kind on it, and runs its
 * body at once with Unit. Kind 0 rethrows a failed result and otherwise logs "ReportApi
 * onComplete" at FINE when the report logger is enabled. Kinds 1 and 2 only rethrow a failed
 * result. Every path returns Unit, so none suspends.
 */
package unnamed;

import java.util.logging.Level;

public final class ReportApiSuspendLambda extends SuspendBlock implements InterceptFunction {
    // selects which of the three merged lambda bodies runs
    public final byte kind;

    public ReportApiSuspendLambda(int i, kotlin.coroutines.Continuation continuation2, byte kind) {
        super(i, continuation2);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        UnitResult unit = UnitResult.INSTANCE;
        switch (this.kind) {
            case 0: {
                EventCollector collector = (EventCollector) obj;
                Throwable th = (Throwable) obj2;
                kotlin.coroutines.Continuation continuation2 = (kotlin.coroutines.Continuation) obj3;
                new ReportApiSuspendLambda(3, continuation2, (byte) 0).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ToggleScope scope = (ToggleScope) obj;
                ((Boolean) obj2).getClass();
                kotlin.coroutines.Continuation continuation2 = (kotlin.coroutines.Continuation) obj3;
                new ReportApiSuspendLambda(3, continuation2, (byte) 1).invokeSuspend(unit);
                return unit;
            }
            default: {
                GestureScope gestureScope = (GestureScope) obj;
                long packed = ((PackedOffset) obj2).packedValue;
                kotlin.coroutines.Continuation continuation2 = (kotlin.coroutines.Continuation) obj3;
                new ReportApiSuspendLambda(3, continuation2, (byte) 2).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        if (this.kind != 0) {
            ResultChecks.throwOnFailure(obj);
            return UnitResult.INSTANCE;
        }
        ResultChecks.throwOnFailure(obj);
        Logger2 logger2 = Logging2.reportLogger;
        Level level = Level.FINE;
        level.getClass();
        // Checking enabled first skips the java.util.logging call when report logging is off.
        if (logger2.enabled) {
            logger2.logger.log(level, "ReportApi onComplete");
        }
        return UnitResult.INSTANCE;
    }
}
