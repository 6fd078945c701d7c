/*
 * Animator update listener that forwards each animated float value to a SelectableView: mode 0
 * calls view.c, and any other mode calls view.a.
 */
package unnamed;

import android.animation.ValueAnimator;

import zendesk.belvedere.SelectableView;

public final class SelectableAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte mode;
    public final SelectableView view;

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        byte b = this.mode;
        SelectableView view = this.view;
        switch (b) {
            case 0:
                // The cast assumes a float animator; any other value type throws
                // ClassCastException.
                view.c(((Float) animation.getAnimatedValue()).floatValue());
                return;
            default:
                view.a(((Float) animation.getAnimatedValue()).floatValue());
        }
    }

    public SelectableAnimationListener(SelectableView selectableView, byte b) {
        this.mode = b;
        this.view = selectableView;
    }
}
