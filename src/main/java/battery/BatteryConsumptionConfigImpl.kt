/*
 * Holds an immutable battery config, built through a mutable Builder.
 */
package battery

import java.util.concurrent.TimeUnit

internal data class BatteryConsumptionConfigImpl(
    override val isEnabled: Boolean,
    override val trackingIntervalMillis: Long
) : BatteryConsumptionConfig {

    class Builder {
        var enabled: Boolean = false
        /**
         * The default is 300 000 ms. build() applies a 30 000 ms floor, so 10 000 ms becomes 30
         * 000 ms.
         */
        var trackingIntervalMillis: Long = TimeUnit.MINUTES.toMillis(5)

        fun build(): BatteryConsumptionConfigImpl =
            BatteryConsumptionConfigImpl(
                isEnabled = enabled,
                trackingIntervalMillis = trackingIntervalMillis.coerceAtLeast(TimeUnit.SECONDS.toMillis(30))
            )
    }
}
