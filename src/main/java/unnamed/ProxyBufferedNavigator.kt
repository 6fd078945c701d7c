package unnamed

import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Hands navigation commands to the screen navigator of the resumed consent activity; while none is
 * attached, they wait in [pendingCommands] and are replayed when one is.
 */
class ProxyBufferedNavigator(private val stack: NavigationStack) {
    @Volatile
    var navigator: ScreenNavigator? = null

    val pendingCommands: Queue<NavigationCommand> = ConcurrentLinkedQueue()

    fun execute(command: NavigationCommand) {
        val current = navigator
        if (current == null) {
            pendingCommands.add(command)
        } else {
            current.apply(command, stack)
        }
    }
}
