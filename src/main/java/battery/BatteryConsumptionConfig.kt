/*
 * Read-only battery tracking settings: an on/off flag and an interval in milliseconds.
 */
package battery

interface BatteryConsumptionConfig {

    val isEnabled: Boolean
    val trackingIntervalMillis: Long

}
