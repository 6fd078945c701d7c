package unnamed

import kotlinx.coroutines.CompletableDeferred

/** The app's start-up steps that the ads wait for; [completion] completes when they have run. */
class AppStartup {
    @JvmField
    val completion = CompletableDeferred<Unit>()
}
