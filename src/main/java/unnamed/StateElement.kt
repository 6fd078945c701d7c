/*
 * Holds a StateHolder: e() creates a StateNode2 carrying it, g() copies it into an existing node,
 * and equality and hash follow the state.
 */
package unnamed

internal class StateElement(
    @JvmField val state: StateHolder,
) : oz5() {

    override fun e(): hz5 {
        val fk = StateNode2()
        fk.state = state
        return fk
    }

    override fun equals(other: Any?): Boolean {
        val dk = other as? StateElement ?: return false
        return state == dk.state
    }

    /**
     * node must be a StateNode2, otherwise the cast throws.
     */
    override fun g(node: hz5) {
        (node as StateNode2).state = state
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }
}
