/*
 * Runs one of two coroutine bodies over an int session state, chosen by `kind`. Kind 0 turns the
 * state into an active flag and stores it in the tracker's AtomicBoolean; any other kind only logs
 * a readable name for the state. `create` builds a fresh instance with the same kind and tracker
 * and binds the int argument to `intValue`. `invoke` calls `create` and then runs `invokeSuspend`
 * on that new instance straight away. Both bodies log only when the tracker's log wrapper is
 * enabled.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class BatchSessionLogger extends ei8 implements BinaryInvoker {
    public int intValue;
    public final byte kind;
    public final SessionTracker tracker;

    public BatchSessionLogger(byte kind, SessionTracker tracker, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.kind = kind;
        this.tracker = tracker;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object firstParameter, kotlin.coroutines.Continuation completion) {
        // Both branches copy `tracker` and bind the argument the same way and differ only in the
        // kind byte, so a copy behaves like the instance that made it. The first parameter must be
        // a Number, or the cast throws.
        switch (kind) {
            case 0: {
                BatchSessionLogger logger = new BatchSessionLogger((byte) 0, tracker, completion);
                logger.intValue = ((Number) firstParameter).intValue();

                return logger;
            }
            default: {
                BatchSessionLogger batchSessionLogger = new BatchSessionLogger((byte) 1, tracker, completion);
                batchSessionLogger.intValue = ((Number) firstParameter).intValue();

                return batchSessionLogger;
            }
        }
    }

    @Override
    public final Object invoke(Object firstParameter, Object completion) {
        o19 unit = o19.a;
        int intParam = ((Number) firstParameter).intValue();
        kotlin.coroutines.Continuation scope = (kotlin.coroutines.Continuation) completion;
        // The value returned by `invokeSuspend` is dropped and the unit value is always returned,
        // so callers never see a suspension marker from here.
        switch (kind) {
            case 0: {
                BatchSessionLogger logger = (BatchSessionLogger) create(Integer.valueOf(intParam), scope);
                logger.invokeSuspend(unit);

                return unit;
            }
            default: {
                BatchSessionLogger batchSessionLogger = (BatchSessionLogger) create(Integer.valueOf(intParam), scope);
                batchSessionLogger.invokeSuspend(unit);

                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o19 unit = o19.a;
        SessionTracker sessionTracker = tracker;
        // `intValue` is read once here, so the state used below is the one bound by `create` for
        // this instance.
        int state = intValue;
        switch (kind) {
            case 0: {
                unnamed.ResultChecks.throwOnFailure(result);
                // Only 102 and 104 give false; 101, 103 and any unknown number give true. In the
                // logging branch below, 102 is named May_stop and 104 is named Stopped.
                boolean isActive = state == 104 || state == 102 ? false : true;
                Logger2 log = (Logger2) sessionTracker.logWrapper;
                Level level = Level.INFO;
                level.getClass();

                if (log.enabled) {
                    LogMessages.logWithValue("[BATCH] Session active state changed, isActive: ", isActive, log.logger, level);
                }
                ((AtomicBoolean) sessionTracker.sessionActive).set(isActive);

                return unit;
            }
            default: {
                unnamed.ResultChecks.throwOnFailure(result);
                Logger2 log = (Logger2) sessionTracker.logWrapper;
                Level level = Level.INFO;
                level.getClass();

                if (log.enabled) {
                    Logger logger = log.logger;
                    String stateToString;

                    // Any number outside 101 to 104 is logged as "Not Implemented!" rather than
                    // rejected. For example, state 105 still logs and returns unit.
                    switch (state) {
                        case 101:
                            stateToString = "Started";
                            break;
                        case 102:
                            stateToString = "May_stop";
                            break;
                        case 103:
                            stateToString = "Merged";
                            break;
                        case 104:
                            stateToString = "Stopped";
                            break;
                        default:
                            stateToString = "Not Implemented!";
                            break;
                    }
                    logger.log(level, "[BATCH] New session state received: ".concat(stateToString));
                }

                return unit;
            }
        }
    }
}
