/*
 * Suspend block that reads and returns the entryState of a ViewState, so a coroutine can fetch
 * that value inside a CoroutineScope.
 */
package io.bidmachine.rendering.internal.animation;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import io.bidmachine.rendering.internal.ViewState;

public final class EntryStateCoroutine extends SuspendLambda implements Function2 {
    public final ViewState owner;

    public EntryStateCoroutine(ViewState owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new EntryStateCoroutine(owner, continuation);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        // create builds a fresh instance bound to the same owner for the given continuation, and
        // it runs at once with Unit as its resumed value; a first argument that is not a
        // CoroutineScope throws ClassCastException.
        return ((EntryStateCoroutine)create((CoroutineScope)value, (Continuation)value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        return owner.entryState;
    }
}
