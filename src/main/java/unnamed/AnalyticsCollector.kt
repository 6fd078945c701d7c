/*
 * Turns values from a flow into analytics events on the coordinator's event sink, and mode decides
 * how each value is read: 0 for ConsentStepAction, 1 for TcfConsentString and any other mode for
 * Boolean. Each event is stamped with the current time and the country from the coordinator's
 * country source.
 */
package unnamed

class AnalyticsCollector(val coordinator: StateCoordinator, val mode: Byte) : FlowCollector<Any?> {
	suspend override fun emit(value: Any?) {
		// A value of a type other than the one that mode expects throws ClassCastException.
		when (mode) {
			(0.toByte()) -> {
				run {
					val cmd = (value as ConsentStepAction)
					emitStep(cmd)
				}
			}

			(1.toByte()) -> {
				run {
					val str = (value as TcfConsentString)
					emitConsentString(str)
				}
			}

			else -> {
				run {
					val success = (value as Boolean)
					emitResult(success)
				}
			}
		}
	}

	private suspend fun emitResult(success: Boolean): Unit {
		val time = System.currentTimeMillis()
		val country = (coordinator.countrySource as CountrySource).country()
		val resultEvent = ConsentResultEvent(time, country)
		(coordinator.eventSink as EventSink).send(resultEvent)
	}

	private suspend fun emitConsentString(str: TcfConsentString): Unit {
		val time = System.currentTimeMillis()
		val country = (coordinator.countrySource as CountrySource).country()
		val stateEvent = ConsentStateEvent(str, time, country)
		(coordinator.eventSink as EventSink).send(stateEvent)
	}

	suspend fun emitStep(cmd: ConsentStepAction): Unit {
		// waits for the current consent string before reporting the step
		val str = awaitValue(coordinator.consentStrings as ConsentStringFlow) as TcfConsentString
		val countrySource = coordinator.countrySource as CountrySource
		val stateEvent = ConsentStateEvent(str, System.currentTimeMillis(), countrySource.country())
		(coordinator.eventSink as EventSink).send(stateEvent)
		// Sent after the state event, with its own timestamp and country lookup.
		val stepEvent = ConsentStepEvent(cmd, System.currentTimeMillis(), countrySource.country())
		(coordinator.eventSink as EventSink).send(stepEvent)
	}

}
