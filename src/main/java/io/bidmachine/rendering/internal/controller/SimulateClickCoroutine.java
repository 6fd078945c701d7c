/*
 * Resolves a target id on a ViewController and, when the target is an AdElement, posts a
 * ClickElementTask that replays the ClickEvent through ThreadUtils.runOnUiThread. A missing target
 * or a target of another type is only logged under the action name simulateClick, and Unit is
 * returned on every path.
 */
package io.bidmachine.rendering.internal.controller;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import io.bidmachine.iab.utils.ClickEvent;
import io.bidmachine.rendering.internal.AdElement;
import io.bidmachine.rendering.utils.ThreadUtils;

public final class SimulateClickCoroutine extends SuspendLambda implements Function2 {
    public final ClickEvent clickEvent;
    public final String targetId;
    public final ViewController controller;

    public SimulateClickCoroutine(ViewController controller, String targetId, Continuation continuation, ClickEvent clickEvent) {
        super(2, continuation);
        this.controller = controller;
        this.targetId = targetId;
        this.clickEvent = clickEvent;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create ignores its value argument and copies the target id, click event and controller
        // into a new instance for the given continuation.
        String targetId = this.targetId;
        ClickEvent clickEvent = this.clickEvent;
        return new SimulateClickCoroutine(controller, targetId, continuation, clickEvent);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((SimulateClickCoroutine)create((CoroutineScope)value, (Continuation)value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        ViewController controller = this.controller;
        String str = this.targetId;
        Object resolve = controller.findTarget(str);
        // For example an id that resolves to nothing logs not found, while one resolving to an
        // object that is not an AdElement logs a mismatch naming AdElement, and in both cases no
        // click is replayed.
        if (resolve == null) {
            ViewController.logTargetNotFound(controller, "simulateClick", str);
        } else if (AdElement.class.isInstance(resolve)) {
            if (AdElement.class.isInstance(resolve)) {
                ThreadUtils.runOnUiThread(new ClickElementTask(resolve, clickEvent));
            }
        } else {
            controller = this.controller;
            ViewController.logTargetTypeMismatch(controller, "simulateClick", this.targetId, "AdElement");
        }
        return Unit.INSTANCE;
    }
}
