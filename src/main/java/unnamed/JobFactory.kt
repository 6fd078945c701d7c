/*
 * Makes supervisor jobs, whose failing children cancel neither their siblings nor the parent.
 */
package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

object JobFactory {
    fun create(): CompletableJob = SupervisorJob()
}
