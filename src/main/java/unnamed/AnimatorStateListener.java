/*
 * Animator listener with two behaviours fixed by mode at construction. Mode 0 is built from an
 * AnimatorSet and registers itself on it. It only records progress: start and repeat set repeating
 * true and hideOnEnd false, while cancel and end set repeating false and hideOnEnd true. Mode 1
 * drives an AnimationHost: start makes its button visible, marks state 1 and keeps the animator,
 * and cancel sets repeating, used here as a cancelled flag. End clears state and animator and,
 * unless cancelled, hides the button. The mode 1 constructor does not attach itself to any
 * animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

public final class AnimatorStateListener extends AnimatorListenerAdapter {
    public final byte mode;
    public boolean repeating;
    public boolean hideOnEnd;
    public final Object target;

    public AnimatorStateListener(AnimatorSet animatorSet) {
        mode = (byte) 0;
        repeating = false;
        hideOnEnd = false;
        target = animatorSet;
        animatorSet.addListener(this);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (mode) {
            case 0:
                repeating = false;
                hideOnEnd = true;
                break;
            default:
                repeating = true;
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                repeating = false;
                hideOnEnd = true;
                break;
            default:
                AnimationHost animationHost = (AnimationHost) target;
                animationHost.state = 0;
                animationHost.animator = null;
                if (!repeating) {
                    VisibilityImageButton visibilityImageButton = animationHost.button;
                    boolean hide = hideOnEnd;
                    // 8 is View.GONE and 4 is View.INVISIBLE, so hideOnEnd true removes the button
                    // from layout while false only hides it; e.g. hideOnEnd false passes 4.
                    visibilityImageButton.setVisibilityInternal(hide ? 8 : 4, hide);
                }
                break;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        switch (mode) {
            case 0:
                repeating = true;
                hideOnEnd = false;
                break;
            default:
                super.onAnimationRepeat(animator);
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (mode) {
            case 0:
                repeating = true;
                hideOnEnd = false;
                break;
            default:
                AnimationHost animationHost = (AnimationHost) target;
                animationHost.button.setVisibilityInternal(0, hideOnEnd);
                animationHost.state = 1;
                animationHost.animator = animator;
                // Clearing the flag at start means a cancel from an earlier run cannot stop the
                // hide at the end of this one.
                repeating = false;
                break;
        }
    }

    public AnimatorStateListener(AnimationHost animationHost, boolean hide) {
        mode = (byte) 1;
        target = animationHost;
        hideOnEnd = hide;
    }
}
