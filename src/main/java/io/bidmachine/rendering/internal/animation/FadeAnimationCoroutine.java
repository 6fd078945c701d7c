/*
 * Continuation handed to AnimationManager.animateFade; it carries animation, model, view, the
 * onStart and onEnd runnables and a reverse flag, and resuming it re-enters animateFade with
 * itself.
 */
package io.bidmachine.rendering.internal.animation;

import android.view.View;

import io.bidmachine.rendering.model.AdModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FadeAnimationCoroutine extends ContinuationImpl {

    public final AnimationManager manager;
    public ActiveAnimation animation;
    public AdModel model;
    public View view;
    public Object result;
    public Runnable onStart;
    public Runnable onEnd;
    public int state;
    public boolean reverse;

    public FadeAnimationCoroutine(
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
        // The sign bit turns state negative, flagging this object as a resumption when animateFade
        // gets it back.
        this.state |= Integer.MIN_VALUE;
        return manager.animateFade(null, null, false, false, null, null, this);
    }
}
