package unnamed

/** The lazy values of the ads manager that need nothing from it; the kind picks which. */
class StaticProvider(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        5 -> ModuleEventLogger(AdsEventTracker.instance)
        else -> throw IllegalArgumentException("Unknown provider: $kind")
    }
}
