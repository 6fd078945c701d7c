/*
 * Runs one applies refresh when the provider is enabled and no other refresh is running. It sets
 * the state to Loading and builds an AppliesRequest from the app id, the session id and the
 * consent settings. It then subscribes a chain that parses the response. A failure is written to
 * state here, and a success is handled by AppliesUpdateHandler.
 */
package app.suppliers

import consent.ConsentLog
import java.util.concurrent.Callable
import java.util.logging.Level

class AppliesRefresher(private val provider: AppliesProvider) :
    Callable<Unit> {
    override fun call() {
        val gdprSettings = provider.gdprConsentSettings
        if (!provider.enabled) {
            val log = ConsentLog.instance
            if (log.isEnabled) {
                log.logger.log(Level.FINE, "[AppliesProvider] Disabled, skipped refresh")
            }
        } else if (!provider.refreshGuard.inProgress.compareAndSet(false, true)) {
            val log = ConsentLog.instance
            if (log.isEnabled) {
                log.logger.log(Level.FINE, "[AppliesProvider] Refresh already in progress, skipped")
            }
        } else {
            val log = ConsentLog.instance
            if (log.isEnabled) {
                log.logger.log(Level.FINE, "[AppliesProvider] refresh started")
            }
            provider.stateLazy.value.h(RequestState.Loading)
            val client = provider.appliesClient
            val easyAppId = provider.appIdSource.getAppId()
            val sessionId = provider.sessionTracker.getSession().id
            val cmpVersion = gdprSettings.cmpSdkVersion
            val gppSid = gdprSettings.gppSid
            // A timestamp not stored yet is sent as 0, which leaves its header out.
            val tcfTimestamp = gdprSettings.lastModifiedTimestamp.get() ?: 0L
            val optinTimestamp = provider.optInConsentSettings.lastModifiedTimestamp.get() ?: 0L
            val httpRequest = AppliesRequest(
                requester = client,
                easyAppId = easyAppId,
                sessionId = sessionId,
                cmpVersion = cmpVersion,
                gppSid = gppSid,
                tcfDate = tcfTimestamp,
                optinDate = optinTimestamp
            )
            val singleSource = sx.a_2(httpRequest)
            // ResponseMapper is built in parsing mode, and the adapter casts its result to
            // AppliesData.
            val responseMapper = ResponseMapper(client)
            val adaptiveResponseMapper = ResponseMapperAdapter(responseMapper)
            val singleMapper = sx.h(singleSource, adaptiveResponseMapper)
            val errorLoggerConsumer = jx.e_2<Throwable>(RequestErrorLogger()::invoke)
            val singleErrorLogger = sx.c_2(singleMapper, errorLoggerConsumer)
            val scheduler = ay.a_2.c
            val backgroundScheduler = singleErrorLogger.c(scheduler)
            val consumer = AppliesUpdateHandler(provider)
            // Both outcomes release the guard: the error callback here after recording
            // RequestFailed, and the success consumer at its end.
            zx.a_2.b(backgroundScheduler, {
                provider.stateLazy.value.h(RequestState.RequestFailed(it))
                provider.refreshGuard.finishRefresh()
            }, consumer)
        }
    }
}
