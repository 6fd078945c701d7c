/*
 * Forwards each ValueAnimator update to the target fixed at construction, choosing between two of
 * its methods by the stored opcode: opcode 0 calls a, while every other value, not only 1, calls b
 * with the same animator.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final byte opcode;
    public final com.zmaticoo.sdk.flow.components.video.template.p target;


    public AnimatorUpdateDispatcher(com.zmaticoo.sdk.flow.components.video.template.p target, byte opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        byte opcode = this.opcode;
        com.zmaticoo.sdk.flow.components.video.template.p target = this.target;
        switch (opcode) {
            case 0:
                target.a(valueAnimator);
                return;
            default:
                target.b(valueAnimator);
                return;
        }
    }
}
