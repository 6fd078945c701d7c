/*
 * Resolves a target id on a ViewController and, when the target implements Repeatable, posts a
 * RepeatTask through ThreadUtils.runOnUiThread to restart it. A missing target or a target of
 * another type is logged under the action name repeat instead of thrown, and Unit is returned on
 * every path.
 */
package io.bidmachine.rendering.internal.controller;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import io.bidmachine.rendering.internal.Repeatable;
import io.bidmachine.rendering.utils.ThreadUtils;

public final class RepeatCoroutine extends SuspendLambda implements Function2 {
    public final String targetId;
    public final ViewController controller;

    public RepeatCoroutine(ViewController controller, String targetId, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
        this.targetId = targetId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create ignores its value argument and rebinds the same controller and target id to the
        // given continuation.
        return new RepeatCoroutine(controller, targetId, continuation);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((RepeatCoroutine)create((CoroutineScope)value, (Continuation)value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        ViewController controller = this.controller;
        String targetId = this.targetId;
        Object resolve = controller.findTarget(targetId);
        // Given an id whose target implements Repeatable, RepeatTask later calls repeat() on it;
        // given an id resolving to an object without that interface, the mismatch log names the
        // action repeat and the expected type Repeatable.
        if (resolve == null) {
            ViewController.logTargetNotFound(controller, "repeat", targetId);
        } else if (Repeatable.class.isInstance(resolve)) {
            if (Repeatable.class.isInstance(resolve)) {
                ThreadUtils.runOnUiThread(new RepeatTask(resolve));
            }
        } else {
            controller = this.controller;
            ViewController.logTargetTypeMismatch(controller, "repeat", this.targetId, "Repeatable");
        }
        return Unit.INSTANCE;
    }
}
