package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchCoroutine

/** Starts [block] in this scope, on the scope's own dispatcher. */
fun CoroutineScope.launch(block: suspend CoroutineScope.() -> Unit): Job = launchCoroutine(block = block)
