/*
 * Suspending entry point that runs the owner's task when invoked.
 */
package unnamed

public class StartupCoroutine(private val owner: StartupOwner, private val mode: Byte) {
  public suspend operator fun invoke() {
    this.owner.task.run()
  }
}
