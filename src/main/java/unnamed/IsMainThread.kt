@file:JvmName("IsMainThread")

package unnamed

/** True on the main (UI) thread. */
fun isMainThread(): Boolean = Threads.isMainThread()
