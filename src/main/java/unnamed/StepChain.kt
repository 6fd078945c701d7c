/*
 * Runs a list of intercept steps in order over one shared value. emit resets the chain to the
 * first step. Each step receives the chain and the current value, and it can call resumeWithValue
 * to replace the value and continue from the next index.
 */
package unnamed

class StepChain(
    owner: Any,
    private val steps: List<InterceptFunction>,
    private var value: Any,
    private val context: CoroutineContextHolder,
) : ChainBase(owner) {
    // Index of the next step to run; -1 once the chain has finished.
    private var step = 0

    override suspend fun emit(value: Any): Any {
        step = 0
        this.value = value
        return resumeFrom()
    }

    override fun getValue(): Any = value

    override suspend fun resumeFrom(): Any {
        // For example, with two steps and step at 2, the chain sets step to -1 and returns value.
        // Any later call returns value without running a step.
        return if (step < 0) value else if (step >= steps.size) {
            step = -1
            value
        } else runSteps()
    }

    override suspend fun resumeWithValue(value: Any): Any {
        this.value = value
        return resumeFrom()
    }

    private suspend fun runSteps(): Any {
        while (true) {
            if (step != -1) {
                if (step < steps.size) {
                    val function = steps[step]
                    step++
                    function(this, value)
                    continue
                }
                step = -1
            }
            return value
        }
    }

    override fun getCoroutineContext(): CoroutineContextHolder = context
}
