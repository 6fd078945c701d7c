package unnamed

/**
 * Yields every offset, in steps of [stride], whose entry in [offsetsHolder] is set.
 */
class OffsetIterationLambda(private val offsetsHolder: OffsetHolder) : suspend (ValueScope) -> Unit {
    companion object {
        private const val stride = 6
    }

    override suspend fun invoke(scope: ValueScope) {
        // The offset runs on across blocks, and each block moves it up to the next multiple of 6
        // at or above its size; a block of 8 adds 12.
        var offset = 0
        for (block in offsetsHolder.blocks) {
            var i = 0
            while (i < block.size) {
                if (offsetsHolder.entryAt(offset) != -1) {
                    scope.yield(offset)
                }
                i += stride
                offset += stride
            }
        }
    }
}
