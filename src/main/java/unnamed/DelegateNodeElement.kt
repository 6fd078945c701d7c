/*
 * Modifier element that makes a DelegateNode carrying its target and, on update, points an
 * existing node at the current target; equality compares target by identity.
 */
package unnamed

internal class DelegateNodeElement(target: NodeTarget) : ModifierNodeBase() {
	val target: NodeTarget
	override fun create(): hz5 {
		val result = DelegateNode()
		result.target = target
		return result
	}

	override fun update(node: hz5) {
		(node as DelegateNode).target = target
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DelegateNodeElement) return false
		if (target !== other.target) return false
		return true
	}

	override fun hashCode(): Int {
		var result = target.hashCode()
		return result
	}

	init {
		this.target = target
	}
}
