/*
 * Holds whether the gate is on together with its parsed range.
 */
package app.suppliers

import range.RangeConfig

data class AGateConfig(val isEnabled: Boolean, val rangeConfig: RangeConfig)
