/*
 * Immutable pair of the o20 end state and g20 end reason of an animation; the constructor takes
 * the state first, while toString prints the reason first.
 */
package unnamed;

public final class AnimationResult {

    public final g20 endReason;

    public final o20 endState;

    public AnimationResult(o20 animationState, g20 animationEndReason) {
        this.endState = animationState;
        this.endReason = animationEndReason;
    }

    @Override
    public final String toString() {
        return "AnimationResult(endReason=" + this.endReason + ", endState=" + this.endState + ')';
    }
}
