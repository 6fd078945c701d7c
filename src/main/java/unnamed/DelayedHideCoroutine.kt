package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Kind 0 runs the wait block on the background dispatcher and then reports error 408;
 * any other kind awaits the repository state.
 */
class DelayedHideCoroutine(
    val viewModel: ConsentWebViewModel,
    private val kind: Byte
) : suspend CoroutineScope.() -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind.toInt()) {
            0 -> {
                runBlockOn(WaitBlock(), AppDispatchers.background)
                // The timeout error is reported only after the wait block on the background
                // dispatcher returns.
                viewModel.onError(408)
                // Returns Unit so that both branches share the Any? result.
                Unit
            }
            else -> awaitValue(viewModel.repository.state)
        }
    }
}
