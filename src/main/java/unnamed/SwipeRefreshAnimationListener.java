/*
 * End-of-animation handler for a SwipeRefreshLayout, with a byte that picks one of two reactions;
 * repeat and start events are ignored.
 */
package unnamed;

import android.view.animation.Animation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimationListener implements Animation.AnimationListener {
    public final byte type;
    public final SwipeRefreshLayout layout;

    public SwipeRefreshAnimationListener(SwipeRefreshLayout swipeRefreshLayout, byte b) {
        this.type = b;
        this.layout = swipeRefreshLayout;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        SwipeRefreshLayout swipeRefreshLayout = this.layout;
        // Type 0 reacts to the end of one animation, and any other type chains a new 150 ms
        // SwipeRefreshAnimation on t.
        switch (this.type) {
            case 0:
                // With d set, z is made fully opaque and started and t's current top is saved in
                // n; onRefresh fires only when E is also set and listener c exists. Otherwise f()
                // runs instead.
                if (swipeRefreshLayout.d) {
                    swipeRefreshLayout.z.setAlpha(255);
                    swipeRefreshLayout.z.start();
                    if (swipeRefreshLayout.E) {
                        RefreshListener listener = swipeRefreshLayout.c;
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    }
                    swipeRefreshLayout.n = swipeRefreshLayout.t.getTop();
                    return;
                } else {
                    swipeRefreshLayout.f();
                    return;
                }
            default:
                swipeRefreshLayout.B = new SwipeRefreshAnimation(this.layout, (byte) 1);
                swipeRefreshLayout.B.setDuration(150L);
                AnimatedImageView circleView = this.layout.t;
                // The listener is dropped and the running animation cleared first, so B starts on
                // t with no listener attached.
                circleView.animationListener = null;
                circleView.clearAnimation();
                SwipeRefreshLayout refreshLayout = this.layout;
                refreshLayout.t.startAnimation(refreshLayout.B);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
