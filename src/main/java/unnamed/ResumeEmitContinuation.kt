package unnamed

// Suspend body run on behalf of [owner]; [label] selects which of the two bodies runs.
class ResumeEmitContinuation(
    val owner: InterstitialController2,
    val label: Byte
) {
    /**
     * Label 0 passes closeFlow to viewTypes, and any other label emits null on eventFlow.
     */
    suspend operator fun invoke(input: Any?) {
        when (label.toInt()) {
            0 -> owner.viewTypes(owner.closeFlow)
            else -> owner.eventFlow.emit(null)
        }
    }
}
