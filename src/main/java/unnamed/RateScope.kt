package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The rate module's coroutines run on the main thread, under one job that outlives failures. */
@JvmField
val RateDispatcher = Dispatchers.Main

@JvmField
val RateJob = SupervisorJob()

object RateScope : CoroutineScope by CoroutineScope(RateDispatcher + RateJob)
