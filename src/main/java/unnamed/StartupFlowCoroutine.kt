package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend blocks run for a [StartupFlowHost]: variants 0 and 2 await the primary flow,
 * variant 1 the secondary flow, and any other variant runs the host's start block.
 */
fun startupFlowBlock(host: StartupFlowHost, variant: Byte): suspend CoroutineScope.() -> Any? {
    // Byte values outside 0 to 2, including negative ones, fall through to the start block.
    val block: suspend CoroutineScope.() -> Any? = when (variant.toInt()) {
        0 -> ({ awaitFlow(host.primaryFlow) })
        1 -> ({ awaitFlow(host.secondaryFlow) })
        2 -> ({ awaitFlow(host.primaryFlow) })
        else -> ({ host.startBlock() })
    }
    return block
}
