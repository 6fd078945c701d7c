/*
 * Describes a fixed offset with x 0, y -1 and rtlAware true. e creates an fe6 node holding p=-1
 * and q=true. g resets an existing node to those values and calls i77.K(node).M(false) first when
 * they differ.
 */
package unnamed

internal class OffsetModifierElement : oz5() {
    override fun e(): hz5 {
        val ret = fe6()
        ret.p = -1.0f
        ret.q = true
        return ret
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other as? OffsetModifierElement) != null && n03.b(0.0f, 0.0f) && n03.b(-1.0f, -1.0f)
    }

    override fun g(hz: hz5) {
        val node = hz as fe6
        if (!n03.b(0.0f, 0.0f) || !n03.b(node.p, -1.0f) || !node.q) {
            i77.K(node).M(false)
        }
        node.p = -1.0f
        node.q = true
    }

    override fun hashCode(): Int {
        val hash = gb2.c(-1.0f, 0.0f.hashCode() * 31, 31)
        return true.hashCode() + hash
    }

    override fun toString(): String {
        return "OffsetModifierElement(x=${n03.c(0.0f)}, y=${n03.c(-1.0f)}, rtlAware=true)"
    }
}
