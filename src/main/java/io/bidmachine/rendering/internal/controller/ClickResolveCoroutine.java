/*
 * Looks up a target by id on a ViewController and, when it is a TargetObject, posts a ClickTask
 * carrying the ClickData through ThreadUtils.runOnUiThread. Lookup failures are not thrown: a
 * missing target or one of the wrong type is reported through the controller's logging helpers
 * under the action name onClickResolved. The block returns Unit on every path.
 */
package io.bidmachine.rendering.internal.controller;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import io.bidmachine.rendering.internal.TargetObject;
import io.bidmachine.rendering.utils.ThreadUtils;
import io.bidmachine.util.ClickData;

public final class ClickResolveCoroutine extends SuspendLambda implements Function2 {
    public final ClickData clickData;
    public final String targetId;
    public final ViewController controller;

    public ClickResolveCoroutine(ViewController controller, String targetId, Continuation continuation, ClickData clickData) {
        super(2, continuation);
        this.controller = controller;
        this.targetId = targetId;
        this.clickData = clickData;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create ignores its value argument and copies the target id, click data and controller
        // into a new instance for the given continuation.
        String str = this.targetId;
        ClickData clickData = this.clickData;
        return new ClickResolveCoroutine(controller, str, continuation, clickData);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((ClickResolveCoroutine)create((CoroutineScope)value, (Continuation)value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        ViewController controller = this.controller;
        String targetId = this.targetId;
        Object resolve = controller.findTarget(targetId);
        // Three outcomes: null from findTarget logs not-found, a TargetObject gets the click,
        // anything else logs a mismatch naming the expected type TargetObject; for example an id
        // resolving to an object without that interface falls to the last branch.
        if (resolve == null) {
            ViewController.logTargetNotFound(controller, "onClickResolved", targetId);
        } else if (TargetObject.class.isInstance(resolve)) {
            if (TargetObject.class.isInstance(resolve)) {
                ThreadUtils.runOnUiThread(new ClickTask(resolve, clickData));
            }
        } else {
            controller = this.controller;
            ViewController.logTargetTypeMismatch(controller, "onClickResolved", this.targetId, "TargetObject");
        }
        return Unit.INSTANCE;
    }
}
