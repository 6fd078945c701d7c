package unnamed

/** The ads manager's init, run once through its SuspendOnce. */
class InitBlock(
    private val manager: AdsManager,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = manager.initialize()
}
