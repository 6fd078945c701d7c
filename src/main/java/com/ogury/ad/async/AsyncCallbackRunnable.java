/*
 * Runnable whose kind picks one of two deferred calls; all arguments are cast only inside run, so
 * a wrong pairing of kind and values throws ClassCastException on the thread that runs it.
 */
package com.ogury.ad.async;

import com.adsurge.adn.m.f_2;

import kotlin.jvm.functions.Function1;

public final class AsyncCallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * Constructor order is target, argument, kind, extra, which differs from the field order.
     */
    public AsyncCallbackRunnable(Object target, Object argument, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Completable.deliverResult((Completable) this.target, (Function1) this.argument, this.extra);
                return;
            // Every kind other than 0 takes this branch, with extra cast to Exception.
            default:
                ((f_2.a_2) this.target).a((f_2) this.argument, (Exception) this.extra);
                return;
        }
    }
}
