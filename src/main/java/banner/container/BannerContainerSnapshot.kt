/*
 * Value record of a container's context and layout hashes, height, offset and position, compared
 * by equality.
 */
package banner.container

internal data class BannerContainerSnapshot(
    val contextHashCode: Int,
    val frameLayoutHashCode: Int,
    val bannerHeight: Int,
    val verticalOffsetPx: Int,
    val bannerPosition: AdUnitConfig
)
