package unnamed

/** The ads manager as the engine's plug-in drives it. */
interface AdsControl
