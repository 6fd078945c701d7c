package b8

import agate.AgateMode
import agate.isValid
import app.suppliers.EditSession
import e8.ConsentStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Ads personalization: personalized ads, or non-personalized (NPA). */
enum class AdsMode { PERSONALIZED, NPA }

data class AdsConsent(val mode: AdsMode)

/** The ads consent, refreshed whenever an answer or the region changes. */
class AdsStateHolder(private val settings: ConsentSettings) {
    private val state = MutableStateFlow(compute())
    val flow: StateFlow<AdsConsent> get() = state

    fun refresh() {
        state.value = compute()
    }

    /**
     * The age gate's non-personalized mode wins over the region checks; where consent applies, ads
     * are personalized only after GDPR consent (the opt-in in opt-in regions).
     */
    private fun compute(): AdsConsent =
        if (settings.agateSettings.isValid() && settings.agateSettings.state.value.blockConsent == AgateMode.NPA ||
            ConsentStateChecks.applies(settings.region) &&
            (if (settings.region == EditSession.OPT_IN) settings.optInConsent else settings.gdprConsent) != ConsentStatus.ACCEPTED
        ) {
            AdsConsent(AdsMode.NPA)
        } else {
            AdsConsent(AdsMode.PERSONALIZED)
        }
}

class ConsentStateHolder(val settings: ConsentSettings) {
    val adsState = AdsStateHolder(settings)
}

object ConsentStateChecks {
    /** Consent is asked in the EU and in opt-in regions. */
    fun applies(region: EditSession): Boolean = region == EditSession.EU || region == EditSession.OPT_IN

    fun isApplicable(state: ConsentStateHolder): Boolean = applies(state.settings.region)
}
