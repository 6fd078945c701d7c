/*
 * Gson-mapped battery settings with an optional consumption block, which holds an Int enabled
 * value and a tracking interval read from the JSON key "interval". Every field defaults to null
 * when absent, and callers read the fields through accessor functions.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BatteryConfigDto(@SerializedName("consumption") private val consumption: ConsumptionConfigDto? = null) {
    fun consumption(): ConsumptionConfigDto? {
        return consumption
    }

    data class ConsumptionConfigDto(@SerializedName("enabled") private val enabled: Int? = null, @SerializedName("interval") private val trackingInterval: Long? = null) {
        fun enabled(): Int? {
            return enabled
        }

        fun trackingInterval(): Long? {
            return trackingInterval
        }

        override fun toString(): String {
            return "ConsumptionConfigDto(enabled=" + enabled + ", trackingInterval=" + trackingInterval + ")"
        }
    }

}
