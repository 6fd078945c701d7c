/*
 * Cancels every running animation held by an AnimationManager and then empties its animations map,
 * as a suspend block that takes a CoroutineScope and returns Unit.
 */
package io.bidmachine.rendering.internal.animation;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.Map;
import java.util.Set;

public final class ClearAnimationsCoroutine extends SuspendLambda implements Function2 {
    public final AnimationManager manager;

    public ClearAnimationsCoroutine(AnimationManager manager, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClearAnimationsCoroutine(manager, continuation);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((ClearAnimationsCoroutine)create((CoroutineScope)value, (Continuation)value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the block was resumed with one, so no animation is touched in
        // that case.
        ResultKt.throwOnFailure(value);
        // Each value is cast to ActiveAnimation and cancelled before the map is cleared below,
        // because once the map is cleared the manager holds no references left to stop them.
        for (Map.Entry entry : (Set<Map.Entry>) manager.animations.entrySet()) {
            ((ActiveAnimation) entry.getValue()).cancel();
        }
        manager.animations.clear();
        return Unit.INSTANCE;
    }
}
