package range

object RangeConfigParser {
    /** Empty text gives no groups; parts that are not numbers are skipped. */
    fun parse(text: String): RangeConfig =
        RangeConfig(
            text.split(';')
                .map { group -> group.split(':').mapNotNull { it.toIntOrNull() } }
                .filter { it.isNotEmpty() }
        )
}
