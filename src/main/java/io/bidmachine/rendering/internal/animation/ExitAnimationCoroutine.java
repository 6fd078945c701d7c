/*
 * Continuation handed to AnimationManager.animateExit; besides animation, model and view it
 * carries the onStart and onEnd runnables, and resuming it re-enters animateExit with itself.
 */
package io.bidmachine.rendering.internal.animation;

import android.view.View;

import io.bidmachine.rendering.model.AdModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExitAnimationCoroutine extends ContinuationImpl {

    public final AnimationManager manager;
    public ActiveAnimation animation;
    public AdModel model;
    public View view;
    public Object result;
    public Runnable onEnd;
    public Runnable onStart;
    public int state;

    public ExitAnimationCoroutine(
        AnimationManager animationManager,
        ContinuationImpl continuation
    ) {
        super( continuation );
        this.manager = animationManager;
    }

    @Override
    public final Object invokeSuspend(
        Object result
    ) {
        this.result = result;
        // The sign bit turns state negative, flagging this object as a resumption when animateExit
        // gets it back.
        this.state |= Integer.MIN_VALUE;
        return manager.animateExit(null, null, false, null, null, this);
    }
}
