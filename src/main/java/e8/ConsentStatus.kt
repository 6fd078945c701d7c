package e8

/** The easy-consent answer; [value] is what is stored. */
enum class ConsentStatus(val value: Int) {
    UNKNOWN(-1),
    REJECTED(0),
    ACCEPTED(1),

    /** Some purposes or vendors chosen on the ad preferences screen. */
    PARTIAL(2);

    companion object {
        fun fromValue(value: Int): ConsentStatus = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
