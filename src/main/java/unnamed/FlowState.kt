package unnamed

/**
 * One flow of the splash screen (the consent flow or another splash flow); the splash waits until
 * every flow has finished.
 */
class FlowState {
    var finished: Boolean = false

    override fun toString(): String = "FlowState(finished=$finished)"
}
