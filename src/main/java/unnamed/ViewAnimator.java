/*
 * Forwards animation settings to a view's ViewPropertyAnimator while holding the view only weakly,
 * so the wrapper does not keep it alive. Each method does nothing once the view has been
 * collected. Settings made through separate calls accumulate on the view's single animator, which
 * starts them on its own.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimator {
    public final WeakReference viewRef;

    public ViewAnimator(View view) {
        this.viewRef = new WeakReference(view);
    }

    public final void setAlpha(float f) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().alpha(f);
        }
    }

    public final void cancel2() {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public final void setDuration2(long j) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().setDuration(j);
        }
    }

    public final void setListener2(AnimatorEndListener animatorEndListener) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            // A null listener clears any listener set earlier instead of being wrapped.
            if (animatorEndListener != null) {
                view.animate().setListener(new ListenerAdapter(animatorEndListener, view, (byte) 1));
            } else {
                view.animate().setListener(null);
            }
        }
    }

    public final void setTranslationY(float f) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().translationY(f);
        }
    }
}
