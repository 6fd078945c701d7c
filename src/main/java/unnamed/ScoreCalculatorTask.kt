/*
 * Builds a combined partner score from four counts: IAB vendors, the vendor list's size, AGAP
 * partners and visible analytics entries. Each cached count is used when its source says it is
 * valid. Otherwise the task logs a wait and suspends until a lambda on the default dispatcher
 * returns it.
 */
package unnamed

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import java.util.logging.Level

class ScoreCalculatorTask(
  host: TaskHost,
  app: AppInitializer,
  consent: ConsentManager2,
  config: TaskConfig,
  scope: TaskScope,
  enabled: Boolean,
) : BaseTask(host, app, consent, config, scope, enabled) {
  /**
   * Acts only while active: it clears the flag first, then opens the default ads preferences once.
   */
  override fun reset() {
    val consent = active
    if (consent) {
      active = false
      val host = (this.host as TaskHost).hub as ObfuscatedHub
      host.openAdsPreferences(PreferencesTarget.DEFAULT)
    }
  }

  public suspend fun computeScore(consent: ConsentManager2): Int {
    val kind = consent.gdprConsent as GppConsentController
    val settings = kind.settings
    val vendors: Int
    // A valid specification lets the count be read straight from stored preferences, with no
    // suspension.
    if (settings.isVendorListSpecificationValid()) {
      val store = settings.storage.primaryStorage as VendorPrefsStore
      vendors = ((store.dataSource as TaggedHolder2).getIntCampaignStore(store
        .intKey("vendorsCount")).current() as Number).toInt()
    } else {
      val log = ConsentLog.log
      if (log.enabled) {
        log.logger.log(Level.FINE, "[VendorList] getVendorsCount wait...")
      }
      vendors =
        (CoroutineLauncher2.launchAndAwait(
          VendorCountLambda(settings, null, 1.toByte()),
          Defaults2.DEFAULT_DISPATCHER,
        ) as Number).toInt()
    }

    // The bool count is simply the size of the full vendor list.
    val bools = (kind.vendorList.all as List<*>).size
    val factory = (consent.adsConsent as AgapConsentManager).quaternary as StepFactory
    val agapPartners: Int
    if (factory.isCachedListValid()) {
      agapPartners = ((factory.secondary as PartnerList).partnersCount.value() as Number).toInt()
    } else {
      val log = ConsentLog.log
      if (log.enabled) {
        log.logger.log(Level.FINE, "AGAP getPartnersCount wait...")
      }
      agapPartners =
        (CoroutineLauncher2.launchAndAwait(
          PartnersCountLambda(factory, null, 2.toByte()),
          Defaults2.DEFAULT_DISPATCHER,
        ) as Number).toInt()
    }

    var analytics = 0
    // Analytics counts only visible entries and stays 0 when the analytics list is disabled.
    if ((consent.privacyConsent as PrivacyConsentManager).isAnalyticsListEnabled()) {
      analytics = AnalyticsData.entries.count { it.isVisible() }
    }

    val log = ConsentLog.log
    if (log.enabled) {
      log.logger.log(Level.FINE, "Partners count: iab=$vendors, bool=$bools, agap=$agapPartners, analytics=$analytics")
    }
    // The combine arguments are ordered vendors, bools, analytics, agap, which differs from the
    // log line's order.
    return LogUtils.combine(vendors, bools, analytics, agapPartners)
  }
}
