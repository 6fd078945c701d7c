/*
 * Runnable whose kind picks one of two deferred calls on target with argument; casts happen only
 * in run, so a mismatched kind throws ClassCastException wherever the task runs.
 */
package com.ogury.ad.async;

import com.adsurge.adn.m.f_2;

import kotlin.jvm.functions.Function1;

public final class SingleRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Here kind comes first, unlike AsyncCallbackRunnable, where it is third.
     */
    public SingleRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Single.deliverResult((Single) this.target, (Function1) this.argument);
                return;
            // Any kind other than 0 calls b.
            default:
                ((f_2.a_2) this.target).b((f_2) this.argument);
                return;
        }
    }
}
