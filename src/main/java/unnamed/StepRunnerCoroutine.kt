/*
 * Runs the steps in order and passes each step's zero-based position to the handler: ordinal 0 is
 * skipped, 1 prepares, 2 completes, and any other ordinal calls io.bidmachine.g.a() and ends the
 * run, skipping the remaining steps.
 */
package unnamed

class StepRunnerCoroutine(
    private val steps: Array<StepKind>,
    private val handler: StepHandler,
    private val target: StepTarget
) : suspend (StepScope) -> Unit {

    override suspend fun invoke(scope: StepScope) {
        var index = 0
        for (step in steps) {
            val current = index
            index++
            when (step.ordinal) {
                0 -> {}
                1 -> handler.prepareStep(target, current)
                2 -> handler.completeStep(target, current)
                else -> {
                    io.bidmachine.g.a()
                    return
                }
            }
        }
    }
}
