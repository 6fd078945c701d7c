/*
 * Defines a Compose modifier element for VeilModifierNode. create builds a node holding the
 * element's animation, enter and exit transitions and transform state, and update copies the same
 * four values onto an existing node. Compose compares elements with equals to decide whether an
 * update is needed, so equals and hashCode cover the same five properties, including transition,
 * which takes part only in equality.
 */
package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.ui.node.ModifierNodeElement

/**
 * Modifier element that creates and updates a [VeilModifierNode].
 */
internal class VeilModifierElement(private val transition: VeilTransition, private val veilAnimation: VeilAnimation, private val enter: EnterTransition, private val exit: ExitTransition, private val mutableTransformState: TransformState) :
    ModifierNodeElement<VeilModifierNode>() {

    override fun create(): VeilModifierNode {
        return VeilModifierNode().apply {
            veilAnimation = this@VeilModifierElement.veilAnimation
            enter = this@VeilModifierElement.enter
            exit = this@VeilModifierElement.exit
            mutableTransformState = this@VeilModifierElement.mutableTransformState
        }
    }

    override fun update(node: VeilModifierNode) {
        node.veilAnimation = veilAnimation
        node.enter = enter
        node.exit = exit
        node.mutableTransformState = mutableTransformState
    }

    /**
     * Folds the five properties in the same order as equals, using the multiplier 31, so elements
     * that are equal give equal hashes.
     */
    override fun hashCode(): Int {
        var result = transition.hashCode()
        result = 31 * result + veilAnimation.hashCode()
        result = 31 * result + enter.hashCode()
        result = 31 * result + exit.hashCode()
        result = 31 * result + mutableTransformState.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VeilModifierElement) return false

        if (transition != other.transition) return false
        if (veilAnimation != other.veilAnimation) return false
        if (enter != other.enter) return false
        if (exit != other.exit) return false
        if (mutableTransformState != other.mutableTransformState) return false

        return true
    }

    override fun toString(): String {
        return "VeilModifierElement(transition=$transition, veilAnimation=$veilAnimation, enter=$enter, exit=$exit, mutableTransformState=$mutableTransformState)"
    }
}
