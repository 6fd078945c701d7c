package unnamed

/** What a banner was shown with; a banner is reused only for an equal request. */
data class BannerShowParams(
    val activityHash: Int,
    val containerHash: Int,
    val height: Int,
    val offset: Int,
    val position: BannerPosition
)
