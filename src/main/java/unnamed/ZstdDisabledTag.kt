package unnamed

/** Tags an ETS request that goes out without zstd compression. */
internal object ZstdDisabledTag
