/*
 * Resolves a target id on a ViewController and, when the target implements Progress, posts a
 * ProgressTask through ThreadUtils.runOnUiThread to update its progress. A missing target or a
 * target of another type is only logged under the action name progress, and Unit is returned
 * either way.
 */
package io.bidmachine.rendering.internal.controller;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import io.bidmachine.rendering.internal.Progress;
import io.bidmachine.rendering.utils.ThreadUtils;

public final class ProgressCoroutine extends SuspendLambda implements Function2 {
    public final long duration;
    public final float progress;
    public final long delay;
    public final String targetId;
    public final ViewController controller;

    public ProgressCoroutine(ViewController controller, String targetId, Continuation continuation, long delay, long duration, float progress) {
        super(2, continuation);
        this.controller = controller;
        this.targetId = targetId;
        this.delay = delay;
        this.duration = duration;
        this.progress = progress;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create ignores its value argument and copies all five captured values into a new
        // instance, keeping the constructor order of delay, duration, progress.
        long duration = this.duration;
        float progress = this.progress;
        return new ProgressCoroutine(controller, targetId, continuation, delay, duration, progress);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((ProgressCoroutine)create((CoroutineScope)value, (Continuation)value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        ViewController controller = this.controller;
        String targetId = this.targetId;
        Object resolve = controller.findTarget(targetId);
        // A null lookup result is logged as not found and nothing is posted.
        if (resolve == null) {
            ViewController.logTargetNotFound(controller, "progress", targetId);
        } else if (Progress.class.isInstance(resolve)) {
            if (Progress.class.isInstance(resolve)) {
                // The values keep their meaning but not their order: with delay 500, duration 3000
                // and progress 0.5f, ProgressTask is built as (target, 500, 3000, 0.5f) and later
                // calls updateProgress(0.5f, 500, 3000).
                long duration = this.duration;
                float progress = this.progress;
                long l = delay;
                ThreadUtils.runOnUiThread(new ProgressTask(resolve, l, duration, progress));
            }
        } else {
            controller = this.controller;
            ViewController.logTargetTypeMismatch(controller, "progress", this.targetId, "Progress");
        }
        return Unit.INSTANCE;
    }
}
