/*
 * Describes a SpecNode's properties and either builds a fresh node or patches an existing one in
 * place. create copies every value and marks the node ready. update compares each value with the
 * node's current one and writes only what differs. It then uses the collected flags to push the
 * new values into the node's layout state and, when the node is attached, to invalidate semantics,
 * measure and draw work. equals and hashCode cover all seven stored values, so entries with equal
 * values compare equal.
 */
package unnamed

class SpecEntry(
    val name: String,
    val config: SpecConfig,
    val source: SpecSource,
    mode: Int,
    val enabled: Boolean,
    val limit: Int,
    val extra: SpecExtra?,
) : NodeElement() {
    /**
     * Narrowed to a Byte, so values outside -128..127 wrap; for example 300 becomes 44, and that
     * wrapped value is what equals, hashCode and update compare.
     */
    val mode = mode.toByte()

    override fun create(): ElementNode {
        return SpecNode().also {
            it.name = name
            it.config = config
            it.source = source
            it.mode = mode
            it.enabled = enabled
            it.limit = limit
            it.ready = true
            it.extra = extra
        }
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other is SpecEntry && extra == other.extra && name == other.name &&
            config == other.config && source == other.source && mode == other.mode &&
            enabled == other.enabled && limit == other.limit -> true
        else -> false
    }

    /**
     * Uses the usual multiply-by-31 chain; the boolean contributes 1231 or 1237, and a fixed term
     * of 1 sits between limit and extra.
     */
    override fun hashCode(): Int =
        ((((((name.hashCode() * 31 + config.hashCode()) * 31 + source.hashCode()) * 31 + mode.toInt()) * 31 +
            (if (enabled) 1231 else 1237)) * 31 + limit) * 31 + 1) * 31 + (extra?.hashCode() ?: 0)

    override fun update(node: ElementNode) {
        node as SpecNode

        // A changed extra always counts as a condition change; with an equal extra, it counts only
        // when config is a different instance whose drawStyle differs.
        val condsChanged = if (node.extra == extra) {
            config !== node.config && !config.drawStyle.sameAs(node.config.drawStyle)
        } else {
            true
        }
        node.extra = extra

        val textChanged = node.name != name
        if (textChanged) {
            node.name = name
            node.textCache = null
        }

        // Checked before node.config is overwritten on the next line, so a layout difference in
        // config counts as a property change.
        var propsChanged = !node.config.hasSameLayout(config)
        node.config = config

        // A node not yet marked ready always goes through one full property refresh.
        if (!node.ready) {
            node.ready = true
            propsChanged = true
        }

        if (node.limit != limit) {
            node.limit = limit
            propsChanged = true
        }

        if (node.enabled != enabled) {
            node.enabled = enabled
            propsChanged = true
        }

        if (node.source != source) {
            node.source = source
            propsChanged = true
        }

        if (node.mode != mode) {
            node.mode = mode
            propsChanged = true
        }

        if (textChanged || propsChanged) {
            node.layoutState().apply {
                name = node.name
                config = node.config
                source = node.source
                mode = node.mode
                enabled = node.enabled
                limit = node.limit
                ready = node.ready
                // Shifts the earlier flags left by two bits and sets bit 1; for example 0b1
                // becomes 0b110.
                changeFlags = changeFlags shl 2 or 2L
                refresh()
            }
        }

        // Invalidations are requested only for attached nodes; a detached node just keeps the new
        // values.
        if (node.attached) {
            // && binds tighter than ||, so a text change always invalidates semantics, while a
            // condition change does so only when semantics state exists.
            if (textChanged || condsChanged && node.semanticsState != null) {
                SemanticsUpdates.invalidate(node)
            }

            if (textChanged || propsChanged) {
                MeasureUpdates.invalidate(node)
                DrawUpdates.invalidate(node)
            }

            if (condsChanged) {
                DrawUpdates.invalidate(node)
            }
        }
    }
}
