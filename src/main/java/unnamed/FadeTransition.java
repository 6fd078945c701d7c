/*
 * Fade transition that animates a view's alpha. captureValues stores a starting alpha under a
 * fixed key, getTransitionAlpha reads it back with a default, and onAppear and onDisappear build
 * an ObjectAnimator from that value toward fully opaque or fully transparent. No animator is
 * returned when the start and end alpha are equal.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.lorrafen.block.puzzle.games.R;

public final class FadeTransition extends VisibilityTransition {
    public FadeTransition(int transitionType) {
        this.mode = (byte) transitionType;
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final ObjectAnimator onDisappear(ViewGroup sceneRoot, View view, TransitionState startValues, TransitionState endValues) {
        ViewAlphaHelper.IMPL.getClass();
        float startAlpha = getTransitionAlpha(startValues, 1.0f);
        ObjectAnimator animator = animateAlpha(view, startAlpha, 0.0f);
        // When there is no animation, the end alpha is applied directly; if no end value was
        // captured this is 1.0.
        if (animator == null) ViewAlphaHelper.IMPL.setAlpha(view, getTransitionAlpha(endValues, 1.0f));
        return animator;
    }

    @Override
    public final ObjectAnimator onAppear(ViewGroup sceneRoot, View view, TransitionState startValues, TransitionState endValues) {
        ViewAlphaHelper.IMPL.getClass();
        // A missing captured value counts as 0, so an appearing view with no captured alpha fades
        // from 0 to 1.
        float startAlpha = getTransitionAlpha(startValues, 0.0f);
        return animateAlpha(view, startAlpha, 1.0f);
    }

    @Override
    public final void captureValues(TransitionState transitionValues) {
        captureVisibility(transitionValues);
        View view = transitionValues.view;
        Float transitionAlpha = (Float) view.getTag(R.id.transition_pause_alpha);
        // A paused alpha stored in the view's tag takes priority; otherwise a visible view uses
        // its current alpha and any other view counts as 0.
        if (transitionAlpha == null) {
            if (view.getVisibility() == 0) {
                transitionAlpha = ViewAlphaHelper.IMPL.getAlpha(view);
            } else {
                transitionAlpha = 0.0f;
            }
        }
        transitionValues.values.put("android:fade:transitionAlpha", transitionAlpha);
    }

    public static float getTransitionAlpha(TransitionState values, float defaultValue) {
        if (values != null) {
            Float value = (Float) values.values.get("android:fade:transitionAlpha");
            if (value != null) {
                return value;
            }
        }
        return defaultValue;
    }

    public final ObjectAnimator animateAlpha(final View view, float startAlpha, float endAlpha) {
        if (startAlpha == endAlpha) {
            return null;
        }
        // The start alpha is set first because ofFloat gets only the end value and takes its start
        // from the property's current value.
        ViewAlphaHelper.IMPL.setAlpha(view, startAlpha);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, ViewAlphaHelper.ALPHA_PROPERTY, endAlpha);
        FadeAnimationListener listener = new FadeAnimationListener(view);
        objectAnimator.addListener(listener);
        // The same listener is registered both on the animator and on the root transition.
        getRoot().addListener(listener);
        return objectAnimator;
    }

    public FadeTransition() {}
}
