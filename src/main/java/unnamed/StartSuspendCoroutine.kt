/*
 * Delegates to the owner's loader and returns whatever its load call produces.
 */
package unnamed

internal class StartSuspendCoroutine(private val owner: ConsentWebViewModel) {
	suspend operator fun invoke(): Any? {
		return owner.loader.load()
	}
}
