package unnamed

/**
 * Runs the start action of the given provider's settings.
 */
internal class DeferredStarter(private val tag: LatProvider) {

    /**
     * Returns whatever the start action returns, suspending while it runs.
     */
    suspend operator fun invoke(): Any? {
        return tag.settings.startAction()
    }
}
