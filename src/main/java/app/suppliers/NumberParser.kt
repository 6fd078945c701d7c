/*
 * Parses ints leniently, giving 0 for null, empty, non-numeric or overflowing text, and matches
 * digit lists joined by ':' or ';'.
 */
package app.suppliers

object NumberParser {
    fun parseIntOrZero(number: String?): Int = number?.toIntOrNull() ?: 0

    val versionPattern = Regex("^\\d+([:;]\\d+)*$")
}
