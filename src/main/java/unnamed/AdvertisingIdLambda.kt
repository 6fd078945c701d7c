/*
 * Runs a two-step suspendable task. It first loads an identifier and stores it in the holder's
 * cachedId. It then loads advertising-ID info and stores that info's limit-ad-tracking flag in
 * limitAdTracking. State 0 calls idLoader, state 1 resumes after idLoader suspended, and state 2
 * resumes after infoLoader suspended. A failure in either step is caught and only leaves that
 * holder field unchanged.
 */
package unnamed

import com.google.android.gms.ads.identifier.AdvertisingIdClient

class AdvertisingIdLambda(
    val holder: AdHolder,
    completion: kotlin.coroutines.Continuation?,
) : CoroutineLambda(2, completion), BinaryInvoker {
    var scope: Any? = null
    /**
     * Resume point: 0 starts, 1 follows a suspended idLoader, 2 follows a suspended infoLoader,
     * and any other value ends in StateErrors.fail with null.
     */
    var state: Byte = 0

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation): kotlin.coroutines.Continuation =
        AdvertisingIdLambda(holder, completion).also { it.scope = value }

    /**
     * Each invoke builds a fresh instance through create, so a run never shares scope or state
     * with an earlier one.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as TaskScope?, completion as kotlin.coroutines.Continuation) as AdvertisingIdLambda)
            .invokeSuspend(kotlin.Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val fw = holder
        val provider = fw.provider
        val currentScope = scope as TaskScope?
        val label = state.toInt()
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var value: Any? = result
        val outcome: Any?
        if (label == 2) {
            outcome = try {
                ResultChecks.rethrowFailure(value)
                (value as AdvertisingIdClient.Info).isLimitAdTrackingEnabled
            } catch (e: Throwable) {
                FailedResult(e)
            }
        } else {
            if (label != 0 && label != 1) {
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            if (label == 0) {
                // A failure passed in at the first entry is not inside the try, so it propagates
                // to the caller.
                ResultChecks.rethrowFailure(value)
            }
            val idOutcome: Any? = try {
                if (label == 1) {
                    ResultChecks.rethrowFailure(value)
                } else {
                    val f = (provider as CacheLookup).idLoader
                    scope = currentScope
                    state = 1
                    value = f.invoke(this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                value as String?
            } catch (e: Throwable) {
                FailedResult(e)
            }
            // A failed identifier load does not stop the second step; the holder keeps its
            // previous cachedId and the info load still runs.
            if (idOutcome !is FailedResult) fw.cachedId = idOutcome as String?
            outcome = try {
                val d = (provider as CacheLookup).infoLoader
                scope = null
                state = 2
                // Example: idLoader returns a value at once and infoLoader suspends; the method
                // returns the marker, and a later resume in state 2 reads isLimitAdTrackingEnabled
                // from the delivered Info.
                value = d.invoke(this)
                if (value === suspended) {
                    return suspended
                }
                (value as AdvertisingIdClient.Info).isLimitAdTrackingEnabled
            } catch (e: Throwable) {
                FailedResult(e)
            }
        }
        if (outcome !is FailedResult) fw.limitAdTracking = outcome as Boolean?
        return kotlin.Unit
    }

}
