/*
 * Compose modifier element that creates a PointerInputNode and, on update, copies key, data and
 * handler onto the existing node. It resets pointer input when the key or data changes or the
 * handler's class differs. equals compares the handler by identity and key and data by equality.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

/**
 * Modifier element that creates a [PointerInputNode] and updates it with [key], [data] and [handler].
 */
internal class PointerInputElement(
    private val key: Any,
    private val data: Any? = null,
    private val handler: PointerInputEventHandler,
) : ElementNodeFactory() {
    override fun createNode(): hz5 {
        return PointerInputNode(
            key = key,
            data = data,
            handler = handler
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointerInputElement) return false

        return key == other.key &&
                data == other.data &&
                handler === other.handler
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        // The key and data part is multiplied by 961 before the handler hash is added. Equal
        // elements share the same handler instance, so they still hash alike.
        result = 31 * 31 * result + handler.hashCode()

        return result
    }

    override fun updateNode(node: hz5) {
        val pointerNode = node as PointerInputNode
        val keyChanged = pointerNode.key != key
        pointerNode.key = key
        // The change checks run before each field is overwritten; comparing after assignment would
        // never see a difference.
        var restart = pointerNode.data != data || keyChanged
        pointerNode.data = data
        if (pointerNode.handler::class.java != handler::class.java) {
            // new lambda class type, restart pointerInput
            restart = true
        }
        if (restart) pointerNode.resetPointerInput()
        // A new handler of the same class replaces the old one without restarting; only a class
        // change forces resetPointerInput.
        pointerNode.handler = handler
    }
}
