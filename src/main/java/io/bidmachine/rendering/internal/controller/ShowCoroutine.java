/*
 * Resolves a target id on a ViewController and, when the target implements VisibilityChanger,
 * posts a VisibilityTask through ThreadUtils.runOnUiThread. Two controllers are involved:
 * controller performs the lookup and logging, while target is handed on to the task together with
 * the visibility value. Lookup failures are logged under the action name show and Unit is returned
 * on every path.
 */
package io.bidmachine.rendering.internal.controller;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import io.bidmachine.rendering.utils.ThreadUtils;
import io.bidmachine.rendering.utils.VisibilityChanger;

public final class ShowCoroutine extends SuspendLambda implements Function2 {
    public final Integer visibility;
    public final ViewController target;
    public final String targetId;
    public final ViewController controller;

    public ShowCoroutine(ViewController controller, String targetId, Continuation continuation, ViewController target, Integer visibility) {
        super(2, continuation);
        this.controller = controller;
        this.targetId = targetId;
        this.target = target;
        this.visibility = visibility;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create ignores its value argument and copies the target controller and visibility into a
        // new instance, keeping controller and target id.
        ViewController target = this.target;
        Integer visibility = this.visibility;
        return new ShowCoroutine(controller, targetId, continuation, target, visibility);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((ShowCoroutine)create((CoroutineScope)value, (Continuation)value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        ViewController controller = this.controller;
        String targetId = this.targetId;
        Object resolve = controller.findTarget(targetId);
        // A null visibility is forwarded as is; VisibilityTask only checks whether it is set, so
        // the coroutine never inspects its value.
        if (resolve == null) {
            ViewController.logTargetNotFound(controller, "show", targetId);
        } else if (VisibilityChanger.class.isInstance(resolve)) {
            if (VisibilityChanger.class.isInstance(resolve)) {
                ThreadUtils.runOnUiThread(new VisibilityTask(resolve, target, visibility));
            }
        } else {
            controller = this.controller;
            ViewController.logTargetTypeMismatch(controller, "show", this.targetId, "VisibilityChanger");
        }
        return Unit.INSTANCE;
    }
}
