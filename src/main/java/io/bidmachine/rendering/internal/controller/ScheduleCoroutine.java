/*
 * Resolves a target id on a ViewController and, when the target implements Schedule, posts a
 * ScheduleTask carrying delayMs through ThreadUtils.runOnUiThread. A missing target or a target of
 * another type is only logged under the action name schedule, and Unit is returned on every path.
 */
package io.bidmachine.rendering.internal.controller;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import io.bidmachine.rendering.internal.Schedule;
import io.bidmachine.rendering.utils.ThreadUtils;

public final class ScheduleCoroutine extends SuspendLambda implements Function2 {
    public final long delayMs;
    public final String targetId;
    public final ViewController controller;

    public ScheduleCoroutine(ViewController controller, String targetId, Continuation continuation, long delayMs) {
        super(2, continuation);
        this.controller = controller;
        this.targetId = targetId;
        this.delayMs = delayMs;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create ignores its value argument and copies the target id, delay and controller into a
        // new instance for the given continuation.
        String str = this.targetId;
        long delayMs = this.delayMs;
        return new ScheduleCoroutine(controller, str, continuation, delayMs);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((ScheduleCoroutine)create((CoroutineScope)value, (Continuation)value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        ViewController controller = this.controller;
        String targetId = this.targetId;
        Object resolve = controller.findTarget(targetId);
        // The delay passes through unchanged: with delayMs 2000 and a Schedule target,
        // ScheduleTask is built as (target, 2000) and later calls schedule(2000); a null lookup
        // only logs not found.
        if (resolve == null) {
            ViewController.logTargetNotFound(controller, "schedule", targetId);
        } else if (Schedule.class.isInstance(resolve)) {
            if (Schedule.class.isInstance(resolve)) {
                ThreadUtils.runOnUiThread(new ScheduleTask(resolve, delayMs));
            }
        } else {
            controller = this.controller;
            ViewController.logTargetTypeMismatch(controller, "schedule", this.targetId, "Schedule");
        }
        return Unit.INSTANCE;
    }
}
