package unnamed

// Yields the explicit ids first, then the ids of the set bits of both masks, offset from safeId.
public fun ActionType.emitBits(): Sequence<Long> = sequence {
    extraIds?.forEach { id ->
        yield(id)
    }
    if (mask != 0L) {
        for (i in 0 until Long.SIZE_BITS) {
            if ((mask and (1L shl i)) != 0L) {
                // Bit i maps to safeId + i, so mask 0b101 yields safeId and safeId + 2.
                yield(safeId + i)
            }
        }
    }
    if (plugins == 0L) return@sequence
    for (i in 0 until Long.SIZE_BITS) {
        if ((plugins and (1L shl i)) != 0L) {
            // Plugin bits come after the mask's 64 ids, so bit 0 yields safeId + 64.
            yield(safeId + i + Long.SIZE_BITS)
        }
    }
}
