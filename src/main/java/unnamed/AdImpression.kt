package unnamed

/** Which network filled an ad, as the show log names it. */
class AdImpression(@JvmField val network: String?)
