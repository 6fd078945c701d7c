/*
 * Drives the cycle of a repeating spinner animation: each repeat snapshots the indicator's trims
 * and rotation as the next cycle's starting values and moves to the next color, while SpinnerState
 * counts rotations and a pending finish restarts the animator.
 */
package unnamed;

import android.animation.Animator;

public final class IndeterminateAnimatorListener implements Animator.AnimatorListener {
    public final SpinnerState spinnerState;
    public final IndicatorModel indicatorModel;

    public IndeterminateAnimatorListener(SpinnerState spinnerState, IndicatorModel indicatorModel) {
        this.spinnerState = spinnerState;
        this.indicatorModel = indicatorModel;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        SpinnerState spinnerState = this.spinnerState;
        IndicatorModel indicatorModel = this.indicatorModel;
        spinnerState.applyTransformation(1.0f, indicatorModel, true);
        indicatorModel.startingStartTrim = indicatorModel.startTrim;
        indicatorModel.startingEndTrim = indicatorModel.endTrim;
        indicatorModel.startingRotation = indicatorModel.rotation;
        // Wraps around the color list: with 3 colors, index 2 moves to 0.
        indicatorModel.setColorIndex((indicatorModel.colorIndex + 1) % indicatorModel.colors.length);
        // A pending finish is consumed once: the animator restarts with a 1332 ms duration, the
        // arrow is hidden, and rotationCount is not increased.
        if (spinnerState.finishing) {
            spinnerState.finishing = false;
            animator.cancel();
            animator.setDuration(1332L);
            animator.start();
            if (indicatorModel.showArrow) {
                indicatorModel.showArrow = false;
                return;
            }
            return;
        }
        spinnerState.rotationCount += 1.0f;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Each fresh start resets the count that repeats increase by 1.
        this.spinnerState.rotationCount = 0.0f;
    }
}
