package unnamed

/** The ads manager as the modules around it see it. */
interface AdsApi
