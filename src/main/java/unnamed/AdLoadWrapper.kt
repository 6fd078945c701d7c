package unnamed

import kotlin.coroutines.cancellation.CancellationException

internal class AdLoadWrapper(
    private val delegate: AdSource
) {
    suspend fun invoke(): Pair<FragmentStateType, Boolean> {
        // Any throwable other than cancellation, including a failed cast, becomes AdFailure; the flag is always true.
        return try {
            delegate.request(true) as FragmentStateType
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            AdFailure(e, delegate.getCounter().current())
        } to true
    }
}
