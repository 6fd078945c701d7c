/*
 * Continuation handed to AnimationManager.animateEnter; it carries animation, model, view, result
 * and state fields, and resuming it re-enters animateEnter with itself.
 */
package io.bidmachine.rendering.internal.animation;

import android.view.View;

import io.bidmachine.rendering.model.AdModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EnterAnimationCoroutine extends ContinuationImpl {

    public final AnimationManager manager;
    public ActiveAnimation animation;
    public AdModel model;
    public View view;
    public Object result;
    public int state;

    public EnterAnimationCoroutine(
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
        // Setting the sign bit makes state negative, flagging this object as a resumption when
        // animateEnter receives it back.
        this.state |= Integer.MIN_VALUE;
        return manager.animateEnter(null, null, null, false, this);
    }
}
