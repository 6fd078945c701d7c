package app.suppliers

/**
 * The consent region as the applies server reports it (`X-Easy-Applies`); [id] is the number it
 * sends and stores.
 */
enum class EditSession(val id: Int) {
    UNKNOWN(-1),
    EU(1),
    US(3),
    US_CA(2),
    OPT_IN(4),
    OTHER(0);

    companion object {
        /** Unknown or missing ids give UNKNOWN. */
        @JvmStatic
        fun fromId(id: Int?): EditSession = entries.firstOrNull { it.id == id } ?: UNKNOWN
    }
}
