package e8

/** The easy-consent answer; [value] is what is stored. */
enum class ConsentStatus(val value: Int) {
    UNKNOWN(-1),
    REJECTED(0),
    ACCEPTED(1);

    companion object {
        fun fromValue(value: Int): ConsentStatus = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
