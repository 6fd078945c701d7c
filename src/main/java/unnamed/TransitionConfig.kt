/*
 * Modifier element carrying the settings of a TransitionNodeImpl: createNode builds a fresh node
 * from them, and updateNode copies changed ones onto an existing node, invalidating it or
 * rebuilding its mode node as needed. equals and hashCode cover all six fields.
 */
package unnamed

internal class TransitionConfig(
    val focusTarget: SharedEventEmitter?,
    val layoutConfig: LayoutConfig?,
    val visible: Boolean,
    val label: String?,
    val style: StyleSpec?,
    val scheduler: Action,
) : ModifierNodeBase() {
    override fun createNode(): ElementNode {
        return TransitionNodeImpl(
            focusTarget,
            layoutConfig,
            visible,
            label,
            style,
            scheduler,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || TransitionConfig::class.java != other.javaClass) return false
        other as TransitionConfig
        // scheduler is compared by reference, the other fields by equals.
        return focusTarget == other.focusTarget &&
            layoutConfig == other.layoutConfig &&
            visible == other.visible &&
            label == other.label &&
            style == other.style &&
            scheduler === other.scheduler
    }

    override fun updateNode(node: ElementNode) {
        val node2 = node as TransitionNodeImpl
        val focusNode = node2.focusNode
        var requiresRelayout = false
        // A new target clears focus first and sets both focusTarget and appliedTarget, which
        // focusNode receives at the end.
        if (node2.focusTarget != focusTarget) {
            node2.clearFocus()
            node2.focusTarget = focusTarget
            node2.appliedTarget = focusTarget
            requiresRelayout = true
        }
        if (node2.layoutConfig != layoutConfig) {
            node2.layoutConfig = layoutConfig
            requiresRelayout = true
        }
        // Showing attaches focusNode, hiding detaches it and clears focus; either way the node is
        // invalidated.
        if (node2.visible != visible) {
            if (visible) {
                node2.attachNode(focusNode)
            } else {
                node2.detachNode(focusNode)
                node2.clearFocus()
            }
            NodeInvalidator.invalidate(node2)
            // Hiding also drops the gesture node and resets type to "idle".
            if (!visible) {
                node2.gestureNode?.let { node2.detachNode(it) }
                node2.gestureNode = null
                node2.type = "idle"
            }
            node2.visible = visible
        }
        if (node2.label != label) {
            node2.label = label
            NodeInvalidator.invalidate(node2)
        }
        if (node2.style != style) {
            node2.style = style
            NodeInvalidator.invalidate(node2)
        }
        // scheduler is replaced on every update without invalidating the node.
        node2.scheduler = scheduler
        val detached = node2.detached
        val noTarget = node2.focusTarget == null
        var newDetachedFlag: Boolean
        // detached tracks whether focusTarget is null; e.g. detached false and target now null
        // sets detached and newDetachedFlag to true.
        if (detached != noTarget) {
            node2.detached = noTarget
            if (noTarget || node2.mode != null) {
                newDetachedFlag = noTarget
            } else {
                // Target came back while no mode node exists: rebuild it.
                newDetachedFlag = false
                requiresRelayout = true
            }
        } else {
            newDetachedFlag = detached
        }
        if (requiresRelayout) {
            val mode = node2.mode
            // The mode node is dropped and refresh called only if one exists or newDetachedFlag is
            // false; e.g. a cleared target with no mode skips refresh.
            if (mode != null || !newDetachedFlag) {
                if (mode != null) {
                    node2.detachNode(mode)
                }
                node2.mode = null
                node2.refresh()
            }
        }
        focusNode.applyFocus(node2.appliedTarget)
    }

    override fun hashCode(): Int {
        val result = (focusTarget?.hashCode() ?: 0) * 31
        val combined = HashHelper.combine(
            HashHelper.combine((result + (layoutConfig?.hashCode() ?: 0)) * 31, 31, false),
            31,
            visible,
        )
        val withLabel = (combined + (label?.hashCode() ?: 0)) * 31
        val withStyle = (withLabel + (style?.value?.hashCode() ?: 0)) * 31
        return scheduler.hashCode() + withStyle
    }

}
