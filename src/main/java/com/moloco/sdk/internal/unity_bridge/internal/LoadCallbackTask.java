/*
 * Runnable that holds three untyped slots and an int selector. Kind 0 reports a load failure to a
 * MolocoUnityLoadCallback, with the payload as the String and extra as the MolocoAdError. Any
 * other kind clears the target's b collection and posts extra to the payload Handler. The
 * constructor takes target, payload, kind, extra in that order.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import android.os.Handler;

import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback;
import com.moloco.sdk.publisher.MolocoAdError;

public final class LoadCallbackTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object extra;

    public LoadCallbackTask(Object target, Object payload, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        Object payload = this.payload;
        Object extra = this.extra;
        // Only the casts check the stored types. A kind that does not match its objects fails with
        // ClassCastException inside run(), on whatever thread runs the task.
        switch (kind) {
            case 0:
                UnityLoadCallbacks.Dispatcher.notifyLoadFailed((MolocoUnityLoadCallback) target, (String) payload, (MolocoAdError) extra);
                return;
            default:
                io.bidmachine.rendering.measurer.a_2 measurer = (io.bidmachine.rendering.measurer.a_2) target;
                Handler mainHandler = (Handler) payload;
                Runnable runnable = (Runnable) extra;
                // The clear happens right away on the running thread, so the posted runnable
                // always sees b already emptied.
                measurer.b.clear();
                mainHandler.post(runnable);
                return;
        }
    }
}
