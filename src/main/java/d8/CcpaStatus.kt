package d8

/**
 * The CCPA answer: REJECTED means "do not sell my data" is on.
 */
enum class CcpaStatus(val value: Int) {
    UNKNOWN(0),
    ACCEPTED(1),
    REJECTED(2);

    fun isEnabled(): Boolean = this == REJECTED

    companion object {
        fun fromValue(value: Int): CcpaStatus = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
