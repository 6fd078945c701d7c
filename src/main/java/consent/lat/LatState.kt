/*
 * Holds the LAT flag and whether it is still the unrefreshed starting value.
 */
package consent.lat

public data class LatState(val isEnable: Boolean, val isInitialValue: Boolean)
