/*
 * Runnable that carries a target and a boolean: kind 0 calls ActivityHandler.n with the flag
 * first, and any other kind passes the target and the flag to ViewUtils.a.
 */
package com.adjust.sdk;

import android.view.View;

import com.google.android.material.internal.ViewUtils;

public final class k implements Runnable {
    public final int b;
    public final Object d;
    public final boolean c;

    public k(int kind, Object target, boolean flag) {
        b = kind;
        d = target;
        c = flag;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0: {

                ActivityHandler handler = (ActivityHandler) d;
                ActivityHandler.n(c, handler);
                break;
            }
            default: {

                // On this path the target must be a View.
                ViewUtils.a((View) d, c);
                break;
            }
        }
    }
}
