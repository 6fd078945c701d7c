package dg

/** A duration in milliseconds as a count of whole steps of [scale]. */
object TimeConverter {
    @JvmStatic
    fun convert(timeMs: Long, scale: TimeScale): Long = timeMs / scale.stepMs
}

/** The step a duration is reported in (`time_01s`: tenths of a second). */
enum class TimeScale(val stepMs: Long) {
    STEP_01S(100L)
}
