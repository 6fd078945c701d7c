package unnamed

import java.util.concurrent.CancellationException

internal class BoundedLoadSuspendLambda<T, V : AnimationVector>(
    private val owner: Animatable<T, V>, private val input: T, private val timeline: Animation<T, V>,
    private val timeoutMillis: Long
) {
    suspend operator fun invoke(): Any {
        try {
            // The input becomes the starting velocity.
            owner.internalState.velocityVector = owner.typeConverter.convertToVector(input)
            owner.targetValue = timeline.targetValue
            owner.isRunning = true
            val state = owner.internalState
            // The animation runs on a copy with its own velocity vector; each frame copies its
            // value and velocity back into the owner's state.
            val snapShot = AnimationState(
                state.typeConverter, state.value, state.velocityVector.copy(), state.lastFrameTimeNanos,
                Long.MIN_VALUE, state.isRunning
            )
            var boundReached = false
            // Any frame whose value lies outside the owner's bounds marks the end as BoundReached.
            snapShot.animate(timeline, timeoutMillis) {
                if (value != owner.clampToBounds(value)) boundReached = true
                owner.internalState.value = value
                owner.internalState.velocityVector = snapShot.velocityVector.copy()
            }
            val resultState = if (boundReached) {
                AnimationEndReason.BoundReached
            } else {
                AnimationEndReason.Finished
            }
            owner.endAnimation()
            return AnimationResult(snapShot, resultState)
        } catch (ce: CancellationException){
            owner.endAnimation()
            throw ce
        }
    }
}
