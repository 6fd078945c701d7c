/*
 * Coroutine body with two modes: kind 0 reacts to broadcast intents, and any other kind reacts to
 * activity events; both update the shared AdScope. invoke copies this handler through create with
 * the incoming value as payload and runs the copy's invokeSuspend at once, so the instance
 * receiving invoke keeps no payload of its own. State changes go out through sendState, and an
 * idle timer is kept as a single delayed handler message.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;

import java.util.logging.Level;

public final class ScreenStateHandler extends SuspendLambda implements BinaryInvoker {
    public final byte kind;
    public final AdScope owner;
    public Object payload;

    public ScreenStateHandler(AdScope adScope, kotlin.coroutines.Continuation continuation2, byte kind) {
        super(2, continuation2);
        this.kind = kind;
        this.owner = adScope;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        switch (this.kind) {
            case 0:
                // Each copy keeps the kind so it runs the same branch as the handler that made it.
                ScreenStateHandler screenStateHandler = new ScreenStateHandler(this.owner, continuation2, (byte) 0);
                screenStateHandler.payload = obj;
                return screenStateHandler;
            default:
                ScreenStateHandler screenStateHandler2 = new ScreenStateHandler(this.owner, continuation2, (byte) 1);
                screenStateHandler2.payload = obj;
                return screenStateHandler2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3;
        switch (this.kind) {
            case 0:
                obj3 = create((Intent) obj, (kotlin.coroutines.Continuation) obj2);
                break;
            default:
                obj3 = create((ActivityEvent) obj, (kotlin.coroutines.Continuation) obj2);
                break;
        }
        Unit unit = Unit.INSTANCE;
        ((ScreenStateHandler) obj3).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        AdScope adScope = this.owner;
        switch (this.kind) {
            case 0:
                Intent intent = (Intent) this.payload;
                // Rethrows if the resumed value is a failure result, before the payload is used.
                ResultKt.throwOnFailure(obj);
                // Only a user-present broadcast while at least one activity is resumed sends state
                // 101.
                if ("android.intent.action.USER_PRESENT".equals(intent.getAction()) && adScope.tracker.resumedCount > 0) {
                    Logger2 logger = LoggerConfig.logger;
                    Level level = Level.FINE;
                    level.getClass();
                    if (logger.enabled) {
                        logger.delegate.log(level, "[Screen] received ACTION_USER_PRESENT");
                    }
                    adScope.sendState(101);
                }
                return unit;
            default:
                Handler handler = adScope.handler;
                ActivityTracker activityTracker = adScope.tracker;
                ActivityEvent activityEvent = (ActivityEvent) this.payload;
                ResultKt.throwOnFailure(obj);
                int intValue = ((Number) activityEvent.state).intValue();
                if (intValue != 100) {
                    if (intValue != 101) {
                        if (intValue == 201) {
                            // State 102 is sent only when no activity is started and no
                            // configuration change is in progress.
                            if (activityTracker.startedCount == 0 && !activityTracker.changingConfigurations) {
                                adScope.sendState(102);
                            }
                        } else if (intValue == 202 && activityTracker.activities.size() == 0) {
                            // Example: with delayMillis 2000 the message fires after 5000 ms;
                            // removing first leaves only one pending.
                            long j = 3000 + adScope.delayMillis;
                            handler.removeMessages(100501);
                            handler.sendEmptyMessageDelayed(100501, j);
                        }
                    } else {
                        adScope.sendState(101);
                    }
                } else if (activityTracker.activities.size() == 1) {
                    handler.removeMessages(100501);
                    if (adScope.pendingJob == null) {
                        adScope.pendingJob = CoroutineLauncher.launch(adScope.scope, Dispatchers.background);
                    }
                }
                return unit;
        }
    }
}
