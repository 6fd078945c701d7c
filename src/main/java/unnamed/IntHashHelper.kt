package unnamed

/** One step of a data class's hashCode: adds [value] to the running hash [acc], then multiplies. */
object IntHashHelper {
    @JvmStatic
    fun mix(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
}
