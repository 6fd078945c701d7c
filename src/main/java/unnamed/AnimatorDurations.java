/*
 * Shared singleton that reads an AnimatorSet's total duration; calling getClass first makes a null
 * set throw NullPointerException.
 */
package unnamed;

import android.animation.AnimatorSet;

import org.jetbrains.annotations.NotNull;

public final class AnimatorDurations {

    @NotNull
    public static final AnimatorDurations instance = new AnimatorDurations();

    public final long getTotalDuration(@NotNull AnimatorSet set) {
        set.getClass();
        return set.getTotalDuration();
    }
}
