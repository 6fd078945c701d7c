package consent.lat

/** Publishes a refreshed LAT value and marks the state as no longer initial. */
internal suspend fun emitValue(provider: LatProvider, value: Boolean?) {
    // Null values are filtered out before success, so the non-null assertion holds here.
    provider.stateFlow.let { flow -> flow.emit(flow.value.copy(isEnable = value!!, isInitialValue = false)) }
}
