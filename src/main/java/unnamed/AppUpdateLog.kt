package unnamed

/** The app-update module's logger. */
object AppUpdateLog {
    @JvmField
    val log = Logger2("AppUpdate")
}
