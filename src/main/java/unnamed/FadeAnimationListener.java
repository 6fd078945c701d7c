/*
 * Animator listener for a fade on one view. While the animation runs it gives an
 * overlapping-rendering view a hardware layer, and on cancel or on a forward end it restores full
 * transition alpha. As a transition listener it only handles pause and resume: pause stores the
 * view's current alpha in a view tag, or 0 if the view is not visible, and resume clears the tag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.lorrafen.block.puzzle.games.R;

public final class FadeAnimationListener extends AnimatorListenerAdapter implements TransitionListener {
    public boolean mLayerTypeChanged = false;
    public final View mView;

    @Override
    public void onTransitionCancel(TransitionInfo transitionVar) {
    }

    @Override
    public void onTransitionEnd(TransitionInfo transitionVar) {
    }

    @Override
    public void onTransitionRepeat(TransitionInfo transitionVar) {
    }

    @Override
    public void onTransitionStart(TransitionInfo transitionVar) {
    }

    public FadeAnimationListener(View view) {
        this.mView = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // A hardware layer (type 2) is added only when the view draws overlapping content and has
        // no layer yet (type 0); the flag records this so that end removes only a layer this
        // listener added.
        if (this.mView.hasOverlappingRendering() && this.mView.getLayerType() == 0) {
            this.mLayerTypeChanged = true;
            this.mView.setLayerType(2, null);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        ViewUtils.helper.setTransitionAlpha(this.mView, 1.0f);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        onAnimationEnd(animator, false);
    }

    @Override
    public void onAnimationEnd(Animator animator, boolean z) {
        if (this.mLayerTypeChanged) {
            this.mView.setLayerType(0, null);
        }
        // A reversed end leaves alpha as it is; only a forward end resets it to 1.
        if (!z) {
            ViewUtils.helper.setTransitionAlpha(this.mView, 1.0f);
        }
    }

    @Override
    public void onTransitionPause() {
        this.mView.setTag(R.id.transition_pause_alpha, Float.valueOf(this.mView.getVisibility() == 0 ? ViewUtils.helper.getTransitionAlpha(this.mView) : 0.0f));
    }

    @Override
    public void onTransitionResume() {
        this.mView.setTag(R.id.transition_pause_alpha, null);
    }
}
