/*
 * Picks one of several startup suspend blocks by the state byte. Depending on the state, the block
 * starts collecting a plugin flow, waits a fixed time, returns its Boolean argument, logs a flag
 * or reads identification values. States 3 to 5 catch any Throwable from their stream and log it
 * at SEVERE only when the config logger is enabled. Most states return Unit. States 2 and 7 return
 * the argument, and states 10 to 12 return what the identification calls produce.
 */
package unnamed

import com.lorrafen.abtest.unity.AbTestPlugin
import com.lorrafen.config.unity.ConfigPlugin
import com.lorrafen.identification.unity.IdentificationPlugin
import java.util.logging.Level

/**
 * Suspend blocks run while the plugins start up; [state] selects the block.
 * Blocks 2, 7 and 9 take a Boolean, the others ignore their argument.
 */
class StartupTaskLambda(private val state: Byte) : suspend (Any?) -> Any? {

    override suspend fun invoke(value: Any?): Any? {
        return when (state) {
            0.toByte() -> {
                // The A/B test flow is moved onto the background dispatcher and wrapped first by
                // the handler stage, then by the error stage. collectAll drives the outermost
                // wrapper.
                val flow = FlowContexts.runningOn(
                    AbTestPlugin.instance.abTestManager.abTestsFlow(),
                    DefaultDispatchers.background,
                )
                val handled = ChannelLauncher(flow, AbTestsHandlerLambda(2, null, 0), 3)
                val guarded = ErrorHandlingFlow(handled, ErrorHandlerLambda(3, null, 1), 4)
                FlowCollection.collectAll(guarded)
                Unit
            }

            1.toByte() -> {
                MultiStateCoroutine.run(DispatchedTaskLambda(2, null, 0), DefaultDispatchers.background)
                Unit
            }

            2.toByte() -> {
                // Returns the argument as a Boolean. A null or non-Boolean argument throws
                // instead.
                value as Boolean
            }

            3.toByte() -> {
                try {
                    // collecting the shared flow only ends with an error
                    EventChannel.collectShared(ConfigPlugin.instance.timeSync, EConfig.updatedCollector)
                } catch (e: Throwable) {
                    val logger = ConfigLogger.logger
                    if (logger.enabled) {
                        logger.backend.log(Level.SEVERE, "Error received in stream EConfigUpdated", e)
                    }
                }
                Unit
            }

            4.toByte() -> {
                try {
                    // The config flow is requested with ConfigLoader(18) and false, then passed
                    // through distinct before each value reaches the received collector.
                    val flow = FlowUtilsKt.distinct(ConfigPlugin.instance.configFlow(ConfigLoader(18), false))
                    flow.collect(EConfig.receivedCollector)
                } catch (e: Throwable) {
                    val logger = ConfigLogger.logger
                    if (logger.enabled) {
                        logger.backend.log(Level.SEVERE, "Error received in stream EConfigReceived", e)
                    }
                }
                Unit
            }

            5.toByte() -> {
                try {
                    // Server date updates go through a channel launcher built on a state-5
                    // coroutine launcher before distinct and collection.
                    val flow = ConfigPlugin.timeState.serverDateUpdates
                    val scope = CoroutineStateLauncher(2, null, 5)
                    val channel = ChannelLauncher(scope, flow)
                    FlowUtilsKt.distinct(channel).collect(EConfig.serverDateCollector)
                } catch (e: Throwable) {
                    val logger = ConfigLogger.logger
                    if (logger.enabled) {
                        logger.backend.log(
                            Level.SEVERE,
                            "[SERVER_DATE] Error received in stream EDidUpdateServerDate",
                            e,
                        )
                    }
                }
                Unit
            }

            6.toByte() -> {
                // The holder instance is read and its value discarded, then the block waits 300
                // milliseconds.
                DispatcherHolder.instance
                Delays.sleepFor(DurationMath.toDuration(300L, DurationScale.MILLISECONDS))
                Unit
            }

            7.toByte() -> {
                value as Boolean
            }

            8.toByte() -> {
                Delays.sleep(1000L)
                Unit
            }

            9.toByte() -> {
                // Unlike states 2 and 7, the cast flag is only logged, at INFO when the analytics
                // logger is enabled, and the block returns Unit.
                val flag = value as Boolean
                val logger = AnalyticsModuleHolder.logger
                if (logger.enabled) {
                    LogHelper.logFlag("[FAIRFAX][UPLOADER] is enabled ", flag, logger.backend, Level.INFO)
                }
                Unit
            }

            // Suspends until primaryIds yields a value and returns that value instead of Unit.
            10.toByte() -> FlowValues.awaitFirst(IdentificationPlugin.identity.primaryIds)

            11.toByte() -> IdentificationPlugin.identity.fetch()

            12.toByte() -> FlowValues.awaitFirst(IdentificationPlugin.identity.secondaryIds)

            else -> {
                // Any state outside 0 to 12 waits ten seconds.
                Delays.sleep(10000L)
                Unit
            }
        }
    }
}
