package jc

/** The `analytics.ets` section of the remote config. */
interface EtsConfig {
    /** Whether events are registered and sent at all. */
    val isEnabled: Boolean

    /** How long a stored event is kept, in days. */
    val eventLt: Int

    /** How long stored events wait for a batch at most, in seconds. */
    val batchTth: Long

    /** How many stored events make a batch. */
    val batchTh: Int

    val generalParamsSendingEnabled: Boolean

    fun countLimit(): Int = batchTh
}

data class EtsConfigImpl(
    override val isEnabled: Boolean,
    override val eventLt: Int,
    override val batchTth: Long,
    override val batchTh: Int,
    override val generalParamsSendingEnabled: Boolean,
) : EtsConfig {

    /** Starts from the defaults that stand while the config says nothing. */
    class Builder {
        private var enabled = true
        private var eventLt = 30
        private var batchTth = 60L
        private var batchTh = 20
        private var generalParamsSendingEnabled = false

        fun setEnabled(value: Boolean) = apply { enabled = value }

        fun setEventLt(value: Int) = apply { eventLt = value }

        fun setBatchTth(value: Long) = apply { batchTth = value }

        fun setBatchTh(value: Int) = apply { batchTh = value }

        fun setGeneralParamsSendingEnabled(value: Boolean) = apply { generalParamsSendingEnabled = value }

        fun build(): EtsConfig = EtsConfigImpl(enabled, eventLt, batchTth, batchTh, generalParamsSendingEnabled)
    }
}
