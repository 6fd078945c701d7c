package unnamed

// Stores the first value matching [predicate] in [holder] and aborts the flow.
class FilterAbortCollector(
    val predicate: suspend (Any?) -> Boolean,
    val holder: wb7,
    val label: Byte
) : rr3 {
    override suspend fun emit(value: Any?) {
        if (predicate(value)) {
            holder.b = value
            // Throwing b2 stops upstream collection after the first match.
            throw b2(this)
        }
    }
}
