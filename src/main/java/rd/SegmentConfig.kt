package rd

/** The segment part of the analytics section: whether the config names a segment. */
data class SegmentConfig(val isEnabled: Boolean)
