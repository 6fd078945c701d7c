package unnamed

/** One purchase in the purchase history; [marked] is kept when the same purchase is seen again. */
class ItemFlag(val originalJson: String, val signature: String, var marked: Boolean) {
    override fun equals(other: Any?): Boolean =
        other is ItemFlag && other.originalJson == originalJson && other.signature == signature

    override fun hashCode(): Int = originalJson.hashCode() * 31 + signature.hashCode()

    override fun toString(): String = "ItemFlag($originalJson, marked=$marked)"
}
