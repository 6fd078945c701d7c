/*
 * Keeps the focus state of one focus target in a single private field and keeps ancestor focus
 * nodes in step with that state. Reads go through Z and a0, and writes go through d0. X walks
 * outward through the modifier chain and the layout tree, merging focus properties until it meets
 * another focus target. b0 runs X under read observation, so r, the observer callback, can check
 * again whether focus may stay here. M either asks the owner to move focus or clears ancestor
 * focus event nodes through c0.
 */
package androidx.compose.ui.focus

import focus.FocusEventNode
import focus.FocusPropertiesNode
import focus.FocusState
import focus.FocusStateImpl
import focus.onFocusEvent
import layout.ParentLayout
import layout.ParentLayoutLocals
import modifier.ModifierLocalNode
import node.LayoutNode
import node.NodeElement
import node.NodeKind
import node.ObserverNode
import node.observeReads
import node.requireLayoutNode
import node.requireOwner
import ui.Modifier

internal class FocusTargetModifierNode :
    Modifier.Node(), ObserverNode, ModifierLocalNode {

    /**
     * Starts Inactive, and only d0 and the ActiveParent branch of M assign it.
     */
    private var l: FocusStateImpl = FocusStateImpl.Inactive

    override fun M() {
        when (Z()) {
            FocusStateImpl.Active, FocusStateImpl.Captured -> requireOwner(this).focusOwner.requestFocusForOwner(
                refreshFocusEvents = true
            )
            // Ancestor event nodes are cleared first, and then the field drops straight to
            // Inactive without going through the owner.
            FocusStateImpl.ActiveParent -> {
                c0()
                l = FocusStateImpl.Inactive
            }
            FocusStateImpl.Inactive -> c0()
        }
    }

    // Collect focus properties from the ancestors of this focus target,
    // stopping at the nearest ancestor focus target.
    fun X(): g_2 {
        val properties = h_2()
        // The mask covers focus property nodes and focus targets, so a layout node whose head
        // aggregate carries neither kind is skipped whole.
        val mask = NodeKind.mask(2048) or NodeKind.mask(1024)
        check(node().isAttached())
        var current: Modifier.Node? = node().parent()
        var layoutNode: LayoutNode? = requireLayoutNode(this)
        while (layoutNode != null) {
            if ((layoutNode.nodes().head().aggregateChildKindSet() and mask) != 0) {
                while (current != null) {
                    if ((current.kindSet() and mask) != 0) {
                        // Reaching the nearest ancestor focus target ends the walk, so properties
                        // at or above that target are never merged here.
                        if ((NodeKind.mask(1024) and current.kindSet()) != 0) {
                            return properties
                        }
                        check(current is FocusPropertiesNode)
                        current.modifyFocusProperties(properties)
                    }
                    current = current.parent()
                }
            }
            layoutNode = layoutNode.parent()
            // On moving to the parent layout node, the inner walk restarts at that node's tail and
            // climbs toward its head.
            current = layoutNode?.nodes()?.tail()
        }
        return properties
    }

    // Reads the parent layout provided through a modifier local.
    fun Y(): ParentLayout? = u(ParentLayoutLocals.modifierLocal()) as ParentLayout?

    fun Z(): FocusState = l

    fun a0(): FocusStateImpl = l

    fun d0(l: FocusStateImpl) {
        this.l = l
    }

    /**
     * Re-collects the focus properties while this target holds focus and notifies
     * the focus owner when they no longer allow focus.
     */
    fun b0() {
        when (Z()) {
            FocusStateImpl.Active, FocusStateImpl.Captured -> {
                lateinit var focusProperties: g_2
                // Reads made inside X are recorded, so a later change to them can be reported back
                // through the ObserverNode callback that re-runs this check.
                observeReads(this) { focusProperties = X() }
                if (!focusProperties.n()) {
                    requireOwner(this).focusOwner
                        .requestFocusForOwner(refreshFocusEvents = true)
                }
            }
            FocusStateImpl.ActiveParent, FocusStateImpl.Inactive -> {}
        }
    }

    // Hand every ancestor focus event node (other than focus targets) to the focus owner.
    fun c0() {
        val mask = NodeKind.mask(4096) or NodeKind.mask(1024)
        check(node().isAttached())
        var current: Modifier.Node? = node().parent()
        var layoutNode: LayoutNode? = requireLayoutNode(this)
        while (layoutNode != null) {
            if ((layoutNode.nodes().head().aggregateChildKindSet() and mask) != 0) {
                while (current != null) {
                    // Focus targets are in the mask only so that the aggregate check matches, and
                    // they are not cleared. Unlike X, this walk does not stop at a target and goes
                    // all the way to the root.
                    if ((current.kindSet() and mask) != 0 && (NodeKind.mask(1024) and current.kindSet()) == 0) {
                        check(current is FocusEventNode)
                        requireOwner(this).focusOwner.clearFocus(current)
                    }
                    current = current.parent()
                }
            }
            layoutNode = layoutNode.parent()
            current = layoutNode?.nodes()?.tail()
        }
    }

    override fun r() {
        val previousState = Z()
        b0()
        // The state is taken before b0 so that onFocusEvent fires only when the owner request in
        // b0 changed it.
        if (previousState != Z()) onFocusEvent(this)
    }

    // All focus target modifiers share this single element.
    object FocusTargetModifierElement : NodeElement<FocusTargetModifierNode>() {
        override fun a() = FocusTargetModifierNode()
        /**
         * The node has no parameters, so an existing node is returned unchanged.
         */
        override fun d(node: FocusTargetModifierNode) = node
        override fun equals(other: Any?) = other === this
        /**
         * Identity equality and a fixed hash make every use of this element compare equal.
         */
        override fun hashCode() = 1739042953
    }
}
