/*
 * Holds one shared three-second duration for configuration calls.
 */
package app.config

import kotlin.time.Duration.Companion.seconds

internal object Timeouts {

    val timeout = 3.seconds
}
