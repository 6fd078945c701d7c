package unnamed

/** Adds the parameters that every event of a controller carries. */
object EventParams {
    @JvmStatic
    fun appendTo(commonParams: Map<String, String>, builder: EventBuilder) {
        for ((key, value) in commonParams) {
            builder.put(value, key)
        }
    }
}
