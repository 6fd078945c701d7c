package unnamed

/** The ads module's event logger, built once by [StaticProvider]. */
class ModuleEventLogger(@JvmField val eventTracker: AdsEventTracker)
