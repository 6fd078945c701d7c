/*
 * Stateless singleton whose two methods pass straight through to AnimatorSet, either seeking the
 * whole set to a play time in milliseconds or reversing it.
 */
package unnamed;

import android.animation.AnimatorSet;

import org.jetbrains.annotations.NotNull;

public final class AnimatorSetHelper {

    public static final AnimatorSetHelper INSTANCE = new AnimatorSetHelper();

    public final void setPlayTime(@NotNull AnimatorSet animatorSet, long playTimeMillis) {
        animatorSet.setCurrentPlayTime(playTimeMillis);
    }

    public final void reverseSet(@NotNull AnimatorSet animatorSet) {
        animatorSet.reverse();
    }
}
