package unnamed

/** Lets canShow answer without acting on a refusal. */
class NoOpAction(@Suppress("UNUSED_PARAMETER") kind: Byte) : ShowAction {
    override fun onRefused(reason: ShowFailReason, limit: Long?) {
    }
}
