/*
 * Models a banner click as either a protection event, carrying an issue and an optional time
 * string, or a misclick with a millisecond time.
 */
package banner.container

internal sealed class BannerClickEvent {
    internal data class CCProtectionClickEvent(
        val issue: BannerClickIssue,
        val time1s: String?
    ) : BannerClickEvent()

    internal data class MisclickEvent(val timeMs: Long) : BannerClickEvent()
}
