/*
 * Applies three independent settings changes. syncTesting turns on ad testing and logging only
 * after the loader's initializer task has finished. notifyCharging emits the charging flag into
 * the chargingState flow of source, cast to DispatchHolder. registerEvents either starts
 * collecting an EventRegistrar's event flow or deletes its stored events.
 */
package unnamed

import com.amazon.device.ads.AdRegistration
import java.util.logging.Level

class AdSettingsSync(
    private val source: Any
) {
    suspend fun syncTesting(
        loader: TypedAdLoader,
        enabled: Boolean
    ) {
        // join suspends until the launched init task completes, so the two AdRegistration flags
        // are always set after initialization, never before.
        CoroutineLauncher.launch(AppScopes4.scope, null, null, InitTask(loader.initializer, null, 16), 3).join()
        AdRegistration.enableTesting(enabled)
        AdRegistration.enableLogging(enabled)
    }

    suspend fun notifyCharging(
        charging: Boolean
    ) {
        val log = BatteryInfo.log
        val level = Level.INFO
        if (log.isEnabled) {
            log.logger.log(level, "Battery isCharging: $charging")
        }
        (source as DispatchHolder).chargingState.emit(charging)
    }

    suspend fun registerEvents(fd: EventRegistrar, enabled: Boolean) {
        if (enabled) {
            val logger = fd.logger
            val level = Level.INFO
            if (logger.isEnabled) {
                logger.logger.log(level, "[REG] Start registering events")
            }
            val job = fd.registrationJob
            // An active job means collection is already running; returning here keeps a second
            // collector off the same event flow.
            if (job != null && job.isActive) {
                if (logger.isEnabled) {
                    logger.logger.log(level, "[REG] Already started, skip.")
                }
                return
            }
            // Collects eventFlow in ScopeHolder.scope and passes each item to the registrar's
            // saveEvent. The job is stored so that the check above can see it on a later call.
            fd.registrationJob = CoroutineLauncher.launchIn(
                ChannelLauncher(
                    fd.eventFlow,
                    FunctionRef(2, fd, EventRegistrar::class.java, "saveEvent", "saveEvent(Lcom/lorrafen/analytics/ets/domain/EtsEvent;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 12),
                    3
                ),
                ScopeHolder.scope
            )
            fd.scope(true)
            return
        }
        // When disabled, no collection is started and stored events are deleted instead.
        fd.deleteAllEvents()
    }
}
