package unnamed

/** The ads analytics parts, in the slots AnalyticsControllerImpl reads. */
class AnalyticsModules(
    device: Any,
    session: Any,
    extra: Any,
    activity: Any,
    ad: Any,
    impression: Any,
    @Suppress("UNUSED_PARAMETER") flags: Int
) : ComponentHolder(device, session, extra, activity, ad, impression)
