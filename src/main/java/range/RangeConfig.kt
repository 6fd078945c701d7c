package range

/**
 * The ranges sent in `X-Easy-A-Range`: numbers split by ':' within a group and ';' between groups,
 * e.g. "13:16;18" gives [[13, 16], [18]].
 */
data class RangeConfig(val groups: List<List<Int>>)
