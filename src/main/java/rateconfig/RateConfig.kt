package rateconfig

/**
 * The rate dialog's settings from remote config. Gson fills the fields by name; a key that is
 * absent keeps its default here: disabled, from the first request on, at most 10 showings, and
 * the default texts.
 */
class RateConfig {
    @JvmField var id: Int = 0
    @JvmField var version: Int = 0
    @JvmField var enabled: Boolean = false
    @JvmField var minLaunches: Int = 1
    @JvmField var maxViewCount: Int = 10
    @JvmField var title: String = "Hello"
    @JvmField var message: String = "Do you like our app?"
    @JvmField var positiveText: String = "Yes, Rate it!"
    @JvmField var negativeText: String = "Cancel"

    override fun toString(): String =
        "RateConfig(id=$id, version=$version, enabled=$enabled, minLaunches=$minLaunches, maxViewCount=$maxViewCount)"
}
