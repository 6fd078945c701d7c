/*
 * Implements BannerConfig by passing analytics, application tracker, clock, AdMob dependencies and
 * value holder calls to the bannerConfig of the given BannerDependencies, so each result comes
 * from that object.
 */
package app.wrapper

import application.ApplicationComponents
import components.BannerConfig
import dependencies.BannerDependencies

class ForwardingAdComponents(
    private val appComponents: ApplicationComponents,
    private val adComponents: BannerDependencies
) : BannerConfig {
    override fun analytics() = adComponents.bannerConfig.analytics()

    override fun applicationTracker() = adComponents.bannerConfig.applicationTracker()

    override fun clock() = adComponents.bannerConfig.clock()

    override fun adMobDependencies() = adComponents.bannerConfig.adMobDependencies()

    override fun valueHolder() = adComponents.bannerConfig.valueHolder()
}
