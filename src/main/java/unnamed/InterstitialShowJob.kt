/*
 * Runs one interstitial step chosen by showType. With 0 it starts the controller's load cycle;
 * with any other value it issues a show command, then clears the cached interstitial.
 */
package unnamed

internal class InterstitialShowJob(
    private val controller: InterstitialController,
    private val context: CoroutineContextHolder,
    private val showType: Byte,
) {

    suspend fun run() {
        when (showType.toInt()) {
            0 -> {
                controller.runLoadCycle(context)
            }

            else -> {
                // A failed show command is ignored; the cached interstitial is still checked.
                runCatching { context.executeShowCommand(true, false, false) }

                val cached = controller.cachedInterstitial
                // An interstitial that is currently showing stays cached; only a null check and a
                // not-showing check lead to clearing.
                if (cached != null && !cached.isShowing()) {
                    controller.updateInterstitial(null)
                }
            }
        }
    }
}
