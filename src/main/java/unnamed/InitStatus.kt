package unnamed

/** The phase of a format's init gate. */
class InitStatus(@JvmField val phase: InitPhase)
