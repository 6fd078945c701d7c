/*
 * Suspend block that calls initAnimations on an AdElement and returns its result as the value of
 * the coroutine.
 */
package io.bidmachine.rendering.internal.animation;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import io.bidmachine.rendering.internal.AdElement;

public final class InitAnimationsCoroutine extends SuspendLambda implements Function2 {
    public final AdElement provider;

    public InitAnimationsCoroutine(AdElement provider, Continuation continuation) {
        super(2, continuation);
        this.provider = provider;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new InitAnimationsCoroutine(provider, continuation);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        // create ignores its value argument and binds a new instance to the same provider and the
        // given continuation, which is then run with Unit; a first argument that is not a
        // CoroutineScope throws ClassCastException.
        return ((InitAnimationsCoroutine)create((CoroutineScope)value, (Continuation)value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumed value is rethrown here, so initAnimations is not called in that case.
        ResultKt.throwOnFailure(value);
        return provider.initAnimations();
    }
}
